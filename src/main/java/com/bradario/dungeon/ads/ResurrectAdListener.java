/*
 * Binds a result dialog's resurrect button to rewarded-video availability. As a default listener,
 * it shows a disabled loading state during a load. It then shows either an enabled resurrect label
 * or a disabled no-video label.
 */
package com.bradario.dungeon.ads;

import com.bradario.dungeon.controls.ResultDialog;
import com.bradario.dungeon.localization2.Translator;
import com.bradario.dungeon.ui.DarkButton;

public class ResurrectAdListener implements AdCallback {
    private DarkButton button;

    public ResurrectAdListener(ResultDialog resultDialog) {
        button = resultDialog.resurrectButton;
        AdListenerRegistry.register(this);
    }

    @Override
    public void showResult(boolean connected) {
        button.setEnabledState(connected);
        button.setText(Translator.translate(connected ? "resurrect" : "no_video"));
    }

    @Override
    public void showLoading() {
        button.setEnabledState(false);
        button.setText(Translator.translate("loading"));
    }
}
