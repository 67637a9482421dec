/*
 * Ties a result dialog's x2 button to rewarded-video availability. As a default listener, it
 * disables the button with a loading label during a load. It then either enables the button
 * showing x2, or leaves it disabled with a no-video label.
 */
package com.bradario.dungeon.ads;

import com.bradario.dungeon.controls.ResultDialog;
import com.bradario.dungeon.localization2.Translator;
import com.bradario.dungeon.ui.DarkButton;

public class DoubleRewardAdListener implements AdCallback {

    private DarkButton button;

    public DoubleRewardAdListener(ResultDialog resultDialog) {
        button = resultDialog.x2Button;
        AdListenerRegistry.register(this);
    }

    @Override
    public void showResult(boolean connected) {
        button.setEnabledState(connected);
        button.setText(connected ? "x2" : Translator.translate("no_video"));
    }

    @Override
    public void showLoading() {
        button.setEnabledState(false);
        button.setText(Translator.translate("loading"));
    }
}
