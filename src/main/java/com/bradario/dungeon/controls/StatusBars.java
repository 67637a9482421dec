/*
 * Stacks the level, HP and MP bars, plus a wave bar that starts hidden, into a column. While the
 * column is on a stage, a hero listener feeds the bars: level changes animate the level bar, and
 * HP or MP changes set their bars directly.
 */
package com.bradario.dungeon.controls;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.Align;
import com.bradario.dungeon.misc.GameProfile;
import com.bradario.dungeon.hero.Hero;
import com.bradario.dungeon.hero.HeroLevel;
import com.bradario.dungeon.localization2.Translator;
import com.bradario.dungeon.ui.BaseGroup;
import com.bradario.dungeon.util.Colors;

public class StatusBars extends BaseGroup {
    public WaveBarWidget levelBar;
    public WaveBarWidget hpBar;
    public WaveBarWidget mpBar;
    public WaveBarWidget waveLabel;

    private Hero hero;

    private Hero.HeroListener listener = new Hero.HeroListener() {
        @Override
        public void onLevelChanged(HeroLevel level) {
            // At max level the bar is shown full (1 of 1) but keeps the level number; otherwise it
            // fills to xp/nextLevelXp, e.g. 30 of 100 fills 30%.
            if (level.isMaxLevel()) {
                levelBar.setValueSmoothed(1f, 1f, level.getLevel());
            } else {
                levelBar.setValueSmoothed(level.getXp(), level.getNextLevelXp(), level.getLevel());
            }
        }

        @Override
        public void onHpChanged(float newValue, float maxHp) {
            // HP and MP jump straight to the new value, with no smoothing.
            hpBar.setValue(newValue, maxHp);
        }

        @Override
        public void onMpChanged(float newValue, float maxMp) {
            mpBar.setValue(newValue, maxMp);
        }
    };

    public StatusBars() {
        levelBar = new WaveBarWidget(Translator.translate("level"), Colors.GREEN, "lvl_back", "lvl_front");
        hpBar = new WaveBarWidget("HP", Colors.RED, "bar_back", "bar_front");
        mpBar = new WaveBarWidget("MP", Colors.BLUE, "bar_back", "bar_front");
        waveLabel = new WaveBarWidget("WAVE 1", Color.WHITE, "lvl_back", "lvl_front");
        hero = GameProfile.getInstance().getHero();

        float x = 0;
        // The group's height reserves three level-bar heights. Each bar's top is placed at the
        // previous bar's bottom, so the wave bar sits below MP.
        setSize(levelBar.getWidth(), levelBar.getHeight() * 3);
        levelBar.setPosition(x, getHeight(), Align.topLeft);
        hpBar.setPosition(x, levelBar.getY(), Align.topLeft);
        mpBar.setPosition(x, hpBar.getY(), Align.topLeft);
        waveLabel.setPosition(x, mpBar.getY(), Align.topLeft);

        addActor(levelBar);
        addActor(hpBar);
        addActor(mpBar);
        addActor(waveLabel);
        waveLabel.setVisible(false);
    }

    @Override
    protected void setStage(Stage stage) {
        super.setStage(stage);
        // Removing before adding keeps the listener registered at most once; it stays removed
        // while off stage.
        hero.removeListener(listener);
        if (stage != null) {
            hero.addListener(listener);
        }
    }
}
