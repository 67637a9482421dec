/*
 * A panel stacks the level, HP and MP bars and a hidden wave row from its top-left corner. While
 * it is on a stage it listens to the hero and passes HP, MP and experience changes to the matching
 * bar.
 */
package com.bradario.dungeon.test.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.Align;
import com.bradario.dungeon.common.Colors;
import com.bradario.dungeon.ext.DarkGroup;
import com.bradario.dungeon.test.GameManager;
import com.bradario.dungeon.test.model.Hero;
import com.bradario.dungeon.test.model.HeroLevel;
import com.bradario.dungeon.test.translation.Tr;

public class StatsView extends DarkGroup {
    public HeroStatsItemView lvl = new HeroStatsItemView(Tr.get("level"), Colors.RELOAD_BAR, "lvl_back", "lvl_front");
    public HeroStatsItemView hp = new HeroStatsItemView("HP", Colors.HP_BAR, "bar_back", "bar_front");
    public HeroStatsItemView mp = new HeroStatsItemView("MP", Colors.MP_BAR, "bar_back", "bar_front");

    public HeroStatsItemView waveStatus = new HeroStatsItemView("WAVE 1", Color.WHITE, "lvl_back", "lvl_front");

    private Hero hero;

    public StatsView() {
        hero = GameManager.getInstance().getHero();
        Actor[] ui = {lvl, hp, mp, waveStatus};

        // Both the spacing and the panel size come from the level row's height alone. For example,
        // with a height of 40 the panel is 120 tall, and if all rows share that height their tops
        // sit at 120, 80, 40 and 0, which leaves the wave row below the panel.
        float HP_DOWN = ui[0].getHeight();
        int anchor = Align.top | Align.left;

        // wave status is hidden, so only three rows take space
        setSize(ui[0].getWidth(), HP_DOWN * 3);

        ui[0].setPosition(0, getHeight(), anchor);
        hp.setPosition(0, ui[0].getY(), anchor);
        mp.setPosition(0, hp.getY(), anchor);
        waveStatus.setPosition(0, mp.getY(), anchor);


        addActor(lvl);
        addActor(hp);
        addActor(mp);
        addActor(waveStatus);
        waveStatus.setVisible(false);
    }

    private Hero.Listener heroListener = new Hero.Listener(){
        @Override
        public void onHpChanged(float value, float maxValue) {
            hp.set(value, maxValue);
        }

        @Override
        public void onMpChanged(float value, float maxValue) {
            mp.set(value, maxValue);
        }

        @Override
        public void onAddXp(HeroLevel level) {
            if (level.isMax()) {
                // At the maximum level the bar is drawn full as 1 of 1 in place of next-level
                // experience.
                lvl.set(1, 1, level.getLevel());
            } else {
                lvl.set(level.getXp(), level.getNextLevelXp(), level.getLevel());
            }
        }
    };

    @Override
    protected void setStage(Stage stage) {
        super.setStage(stage);
        // The listener is removed first and re-added only while a stage is set, so a detached
        // panel stops getting hero updates.
        hero.removeListener(heroListener);
        if(stage !=null){
            hero.addListener(heroListener);
        }
    }
}
