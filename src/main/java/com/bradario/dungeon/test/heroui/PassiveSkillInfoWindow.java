package com.bradario.dungeon.test.heroui;

import com.talmetec.Analytic;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.bradario.dungeon.test.model.Skill;

/**
 * Class shows window with information about passive skill.
 */
public class PassiveSkillInfoWindow extends SkillInfoWindow {

    /**
     * Logs the open only when super.show left a skill set.
     */
    @Override
    public void show(Skill skill, ClickListener buyBtnListener) {
        super.show(skill, buyBtnListener);
        if (skillRef != null) {
            Analytic.ins.PassiveSkillInfoOpen(skillRef.getId());
        }
    }
}
