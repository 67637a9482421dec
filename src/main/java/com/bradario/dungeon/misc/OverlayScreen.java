/*
 * Base for overlay panels that, while shown, suppress the banner ad during gameplay and hide the
 * mine screen's gamepad view, restoring both on hide.
 */
package com.bradario.dungeon.misc;

import com.bradario.dungeon.mine.MineScreen;
import com.bradario.dungeon.screens.GameplayScreen;
import com.bradario.dungeon.ui.BaseGroup;
import com.bradario.dungeon.util.PlatformServices;

/**
 * Base class for overlay screens.Used for disabling and enabling Ads, etc.
 */
public class OverlayScreen extends BaseGroup {

    public OverlayScreen() {
    }

    public OverlayScreen(float width, float height) {
        super(width, height);
    }

    @Override
    public void show() {
        super.show();
        if (GameplayScreen.active) PlatformServices.disableBanner();
        if (MineScreen.instance != null)
            MineScreen.instance.gamepadView.setVisible(false);
    }

    @Override
    public void hide() {
        super.hide();
        // Both banner calls test GameplayScreen.active at the moment of each call, so the show and
        // hide calls pair up only if that flag holds the same value at both.
        if (GameplayScreen.active) PlatformServices.toggleBanner();
        if (MineScreen.instance != null)
            MineScreen.instance.gamepadView.setVisible(true);
    }
}
