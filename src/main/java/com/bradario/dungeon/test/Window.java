/*
 * Hides the main menu's gamepad view while the window is shown and shows it again on hide, but
 * only when a main menu instance exists and the static flag is set.
 */
package com.bradario.dungeon.test;

import com.bradario.dungeon.ext.DarkGroup;
import com.bradario.dungeon.test.mainmenu.MainMenuView;

public class Window extends DarkGroup {
    /**
     * Static and shared by all windows, so setting it false stops every window from toggling the
     * gamepad view.
     */
    public static boolean needSwitchGamepadView = true;
    public Window() {
    }

    public Window(float width, float height) {
        super(width, height);
    }

    @Override
    public void hide() {
        super.hide();
        MainMenuView mainMenuView = MainMenuView.instance;
        if (mainMenuView != null && needSwitchGamepadView)
            mainMenuView.gamepadView.setVisible(true);
    }

    @Override
    public void show() {
        super.show();
        MainMenuView mainMenuView = MainMenuView.instance;
        if (mainMenuView != null && needSwitchGamepadView)
            mainMenuView.gamepadView.setVisible(false);
    }
}
