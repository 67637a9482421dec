/*
 * Extends the skill info window for active skills with a mana-cost label in the bottom-left and a
 * price label laid over the upgrade button. It sends an analytics event when opened. On each
 * refresh it writes the current cost and mana use, and hides both the button and the price once
 * the skill is at max upgrade or its price is not positive.
 */
package com.bradario.dungeon.test.heroui;

import com.talmetec.Analytic;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.bradario.dungeon.engine.LabelStyles;
import com.bradario.dungeon.test.model.ActiveSkill;
import com.bradario.dungeon.test.model.Skill;
import com.bradario.dungeon.test.ui.LabelWithIcon;

public class ActiveSkillInfoWindow extends SkillInfoWindow {
    private LabelWithIcon price = new LabelWithIcon(true);
    private Label manaConsume = new Label("MP: 0", LabelStyles.showcard_gothicoutline25);

    public ActiveSkillInfoWindow() {
        manaConsume.setPosition(40, 40, Align.bottomLeft);
        manaConsume.setAlignment(Align.bottomLeft);

        // The price is centered on the upgrade button and made untouchable, so clicks on it fall
        // through to the button beneath.
        price.setPosition(upgradeBtn.getX(Align.center), upgradeBtn.getY(Align.center), Align.center);
        price.setTouchable(Touchable.disabled);

        addActor(manaConsume);
        addActor(price);
    }

    @Override
    public void show(Skill skill, ClickListener buyBtnListener) {
        super.show(skill, buyBtnListener);
        if (skillRef != null) {
            // Logged only if super.show left a skill reference set.
            Analytic.ins.ActiveSkillInfoOpen(skillRef.getId());
        }
    }

    @Override
    public void updateView() {
        super.updateView();
        if (hasSkill()) {
            // The cast assumes this window is only ever shown for ActiveSkill instances.
            ActiveSkill skill = (ActiveSkill) skillRef;
            long cost = skill.calcPrice();
            boolean isVisible = !skillRef.isMaxUpgrade() && cost > 0;
            // The button's own text is cleared because the price label shows the cost instead; a
            // cost of 0, for example, hides both.
            upgradeBtn.label.setText("");
            upgradeBtn.setVisible(isVisible);
            price.setVisible(isVisible);
            price.setText("" + cost);

            manaConsume.setText("MP:" + skill.getManaConsume().getValue());
        }
    }
}
