/*
 * Names the in-game HUD pieces by string and groups them into three arrays that are filled once
 * when the class loads. allTags holds all 17 names, uiTags the 8 buttons and views, and
 * controlTags the 5 movement and shooting pads. The arrays keep the order in which the names are
 * added.
 */
package com.bradario.dungeon.test.settings;

import com.badlogic.gdx.utils.Array;

public class UiImagesTags {

    public static final String myMovingPad = "myMovingPad";
    public static final String leftMovingPad = "leftMovingPad";
    public static final String rightMovingPad= "rightMovingPad";
    public static final String circleTouchpad = "circleTouchpad";
    public static final String shootPad = "shootPad";

    public static final String bagBtn = "bagBtn";
    public static final String pauseBtn = "pauseBtn";
    public static final String reloadBtn = "reloadBtn";
    public static final String timeButton = "timeButton";
    public static final String coinsWidget = "coinsWidget";

    public static final String weaponView = "weaponView";

    public static final String statsView = "statsView";
    public static final String waveStatus = "waveStatus";
    /**
     * These three string values start with a capital letter, unlike the names of their constants;
     * any lookup uses the string value.
     */
    public static final String activeSkillsView0 = "ActiveSkillsView0";
    public static final String activeSkillsView1 = "ActiveSkillsView1";
    public static final String activeSkillsView2 = "ActiveSkillsView2";

	public static final String boosters = "boosters";

    /**
     * The three arrays are empty until the static block below runs and are public and static, so
     * all users share the same instances.
     */
    public static Array<String> allTags = new Array<>();
    public static Array<String> uiTags = new Array<>();
    public static Array<String> controlTags = new Array<>();

    static {
        allTags.add(myMovingPad);
        allTags.add(leftMovingPad);
        allTags.add(rightMovingPad);
        allTags.add(circleTouchpad);
        allTags.add(shootPad);
        allTags.add(bagBtn);
        allTags.add(pauseBtn);
        allTags.add(reloadBtn);
        allTags.add(timeButton);
        allTags.add(coinsWidget);
        allTags.add(weaponView);
        allTags.add(statsView);
        allTags.add(waveStatus);
        allTags.add(activeSkillsView0);
        allTags.add(activeSkillsView1);
        allTags.add(activeSkillsView2);
		allTags.add(boosters);


        // waveStatus and the three active-skill views appear only in allTags, not here.
        uiTags.add(bagBtn);
        uiTags.add(pauseBtn);
        uiTags.add(reloadBtn);
        uiTags.add(timeButton);
        uiTags.add(coinsWidget);
        uiTags.add(weaponView);
        uiTags.add(statsView);
		uiTags.add(boosters);

        // Holds the five pads, in the same order as in allTags.
        controlTags.add(myMovingPad);
        controlTags.add(leftMovingPad);
        controlTags.add(rightMovingPad);
        controlTags.add(circleTouchpad);
        controlTags.add(shootPad);
    }
}
