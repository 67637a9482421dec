/*
 * Steps call ShowMessage with the translated text of their key when they start and HideMessage
 * when their target is pressed. Both helpers go through the GameHud singleton's message window.
 */
package com.bradario.dungeon.dungeon.behaviors.tutorial;

import com.bradario.dungeon.hud.GameHud;

/**
 * Translation keys for each tutorial step's message, plus show and hide helpers around GameHud's
 * message window.
 */
public class TutorialUtils {
    public static final String step0Message = "step0Message";
    public static final String step1Message = "step1Message";
    public static final String step2Message = "step2Message";
    public static final String step3Message = "step3Message";
    public static final String step4Message = "step4Message";
    public static final String step5Message = "step5Message";
    public static final String step6Message = "step6Message";
    public static final String step7Message = "step7Message";
    public static final String step8Message = "step8Message";
    public static final String step9Message = "step9Message";
    public static final String step10Message = "step10Message";

    public static void ShowMessage(String message) {
        // Every message goes to showFor with the same fixed arguments, 0.5f and 60, and callers
        // have no way to change them.
        GameHud.getInstance().getMessageWindow().showFor(message, 0.5f, 60);
    }

    public static void HideMessage() {
        GameHud.getInstance().getMessageWindow().hide();
    }
}
