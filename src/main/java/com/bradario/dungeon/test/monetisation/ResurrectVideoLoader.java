/*
 * Keeps the wave-end window's resurrect button in step with rewarded-video loading. The button is
 * disabled and shows a loading label while a video loads, then is enabled with its normal label
 * only if a video is ready. It registers itself with VideoManager on construction.
 */
package com.bradario.dungeon.test.monetisation;

import com.bradario.dungeon.ext.DarkButton;
import com.bradario.dungeon.test.translation.Tr;
import com.bradario.dungeon.test.ui.WaveEndWindow;

public class ResurrectVideoLoader implements IVideoLoader {
    private DarkButton resurrect;

    public ResurrectVideoLoader(WaveEndWindow waveEndWindow) {
        resurrect = waveEndWindow.resurrect;
        VideoManager.add(this);
    }

    @Override
    public void onVideoLoadStart() {
        resurrect.setEnabled(false);
        resurrect.setText(Tr.get("loading"));
    }

    @Override
    public void onVideoLoadEnd(boolean isVideoReady) {
        resurrect.setEnabled(isVideoReady);
        resurrect.setText(Tr.get(isVideoReady ? "resurrect" : "no_video"));
    }

    @Override
    public String getId() {
        return "Resurrect";
    }
}
