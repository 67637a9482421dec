/*
 * Keeps three lists of HUD element names, filled once by the static initializer when the class
 * first loads. hudElements holds every name, while padElements and nonPadElements repeat subsets
 * of the same strings, so a renamed element must be changed in each list that contains it.
 */
package com.bradario.dungeon.setup;

import com.badlogic.gdx.utils.Array;

public class HudLayout {

    /**
     * All 17 names: five pads, five buttons and widgets, then the views, wave status, three
     * indexed skill views and boosters.
     */
    public static Array<String> hudElements;
    public static Array<String> nonPadElements;
    public static Array<String> padElements;

    static {

        hudElements = new Array<>();
        hudElements.add("myMovingPad");
        hudElements.add("leftMovingPad");
        hudElements.add("rightMovingPad");
        hudElements.add("circleTouchpad");
        hudElements.add("shootPad");

        hudElements.add("bagBtn");
        hudElements.add("pauseBtn");
        hudElements.add("reloadBtn");
        hudElements.add("timeButton");
        hudElements.add("coinsWidget");

        hudElements.add("weaponView");
        hudElements.add("statsView");
        hudElements.add("waveStatus");
        // Concatenation yields ActiveSkillsView0 through ActiveSkillsView2.
        hudElements.add("ActiveSkillsView" + 0);
        hudElements.add("ActiveSkillsView" + 1);
        hudElements.add("ActiveSkillsView" + 2);

        hudElements.add("boosters");

        // Eight names. Besides the pads it also leaves out waveStatus and the three
        // ActiveSkillsView entries, so it is not hudElements minus padElements.
        nonPadElements = new Array<>();
        nonPadElements.add("bagBtn");
        nonPadElements.add("pauseBtn");
        nonPadElements.add("reloadBtn");
        nonPadElements.add("timeButton");
        nonPadElements.add("coinsWidget");

        nonPadElements.add("weaponView");
        nonPadElements.add("statsView");
        nonPadElements.add("boosters");

        padElements = new Array<>();
        padElements.add("myMovingPad");
        padElements.add("leftMovingPad");
        padElements.add("rightMovingPad");
        padElements.add("circleTouchpad");
        padElements.add("shootPad");


    }
}
