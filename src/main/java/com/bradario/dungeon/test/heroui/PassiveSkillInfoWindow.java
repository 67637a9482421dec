package com.bradario.dungeon.test.heroui;

import com.bradario.dungeon.events.EventSink;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.bradario.dungeon.hero.SkillItem;
import com.bradario.dungeon.p.skillui.UpgradePanel;

/**
 * Class shows window with information about passive skill.
 */
public class PassiveSkillInfoWindow extends UpgradePanel {

    /**
     * Logs the open only when super.showItem left a skill set.
     */
    @Override
    public void showItem(SkillItem skill, ClickListener buyBtnListener) {
        super.showItem(skill, buyBtnListener);
        if (item != null) {
            EventSink.onPassiveSkillInfoOpen(item.getId());
        }
    }
}
