/*
 * Keeps the wave-end window's double-coins button in step with rewarded-video loading. The button
 * is disabled and shows a loading label while a video loads, then is enabled only if a video is
 * ready. It registers itself with VideoManager on construction.
 */
package com.bradario.dungeon.test.monetisation;

import com.bradario.dungeon.ext.DarkButton;
import com.bradario.dungeon.test.translation.Tr;
import com.bradario.dungeon.test.ui.WaveEndWindow;

public class X2ButtonVideoLoader implements IVideoLoader {
    private DarkButton x2Button;

    public X2ButtonVideoLoader(WaveEndWindow waveEndWindow) {
        x2Button = waveEndWindow.coins2x;
        VideoManager.add(this);
    }

    @Override
    public void onVideoLoadStart() {
        x2Button.setEnabled(false);
        x2Button.setText(Tr.get("loading"));
    }

    @Override
    public void onVideoLoadEnd(boolean isVideoReady) {
        x2Button.setEnabled(isVideoReady);
        // The ready label is the literal "x2" and is not translated, unlike the other two labels.
        x2Button.setText(isVideoReady ? "x2" : Tr.get("no_video"));
    }

    @Override
    public String getId() {
        return "X2Button";
    }
}
