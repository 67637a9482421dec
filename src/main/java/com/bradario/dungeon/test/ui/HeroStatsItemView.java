/*
 * A thin wrapper around a LevelBar that passes value, name and line-text calls straight to it.
 */
package com.bradario.dungeon.test.ui;

import com.badlogic.gdx.graphics.Color;
import com.bradario.dungeon.ext.DarkGroup;
import com.bradario.dungeon.test.LevelBar;

public class HeroStatsItemView extends DarkGroup {
    private StringBuilder stringBuilder = new StringBuilder("9999999");

    public LevelBar bar;

    /**
     * Only title and color are used; the bar is fixed at 400 by 34, and the group takes its size.
     */
    public HeroStatsItemView(String title, Color color, String imageName, String b) {
        bar = new LevelBar(title, color, "wave_bar", 400, 34);
        addActor(bar);
        setSize(bar.getWidth(), bar.getHeight());
    }

    public void set(float now, float max, int levelNumber) {
        bar.set(now, max, levelNumber);
    }

    public void setNameText(String name) {
        bar.name.setText(name);
    }

    public void showLineText(boolean show){
        bar.showLineText(show);
    }
    /**
     * The two-argument form passes -1 as the level number to the three-argument set.
     */
    public void set(float now, float max) {
        set(now, max, -1);
    }
}
