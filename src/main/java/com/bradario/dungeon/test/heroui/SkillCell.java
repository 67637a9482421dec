/*
 * A square tile that shows a skill's icon over a background, with a label strip along the bottom
 * holding the skill's upgrade text. The skill can be given at construction or later through
 * setSkillRef. setLock swaps the icon for a lock sprite, turns off touch and hides the upgrade
 * strip. updateView rewrites the label from the current skill.
 */
package com.bradario.dungeon.test.heroui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.bradario.dungeon.engine.LabelStyles;
import com.bradario.dungeon.ext.DarkGroup;
import com.bradario.dungeon.ext.DarkImage;
import com.bradario.dungeon.test.model.Skill;

public class SkillCell extends DarkGroup {

    protected DarkImage back;
    public DarkImage icon;

    protected DarkImage upgradeLabelBack;
    protected Label upgradeLabel;
    protected Skill skillRef;

    protected boolean locked = false;

    public SkillCell(Skill skillRef) {
        back = new DarkImage("ps_skill_back");
        icon = new DarkImage();
        icon.setName("icon");
        upgradeLabelBack = new DarkImage("ps_skill_label");
        upgradeLabel = new Label("0/0", LabelStyles.showcard_gothic25);
        upgradeLabel.setColor(Color.valueOf("CAC0BD"));

        // The strip starts a quarter of the background width in, and its vertical centre lies on
        // the cell's bottom edge.
        upgradeLabelBack.setPosition(back.getX() + back.getWidth() / 4, 0, Align.left);
        upgradeLabel.setAlignment(Align.center);
        upgradeLabel.setPosition(upgradeLabelBack.getX(Align.center), upgradeLabelBack.getY(Align.center), Align.center);

        addActor(back);
        addActor(icon);
        addActor(upgradeLabelBack);
        addActor(upgradeLabel);
        // The group takes its size from the background before setSkillRef, because setSkillRef
        // centres the icon using getWidth and getHeight.
        setSize(back.getWidth(), back.getHeight());
        // A null skill is accepted here; the icon and label keep their defaults until a skill is
        // set.
        setSkillRef(skillRef);
    }

    public Skill getSkillRef() {
        return skillRef;
    }

    public void hideUpgradeInfo() {
        upgradeLabelBack.setVisible(false);
        upgradeLabel.setVisible(false);
    }

    public boolean isLock() {
        return locked;
    }

    public void setLock(boolean flag) {
        locked = flag;
        // Unlocking reads the skill's sprite, so skillRef must be set by then.
        icon.set(locked ? "skill_lock" : skillRef.getUISprite());
        setTouchable(locked ? Touchable.disabled : Touchable.enabled);
        upgradeLabelBack.setVisible(!locked);
        upgradeLabel.setVisible(!locked);
    }

    public void setSkillRef(Skill skillRef) {
        this.skillRef = skillRef;
        // A null skill only clears the reference, and the icon keeps its previous image.
        if (skillRef != null) {
            icon.set(skillRef.getUISprite());
            icon.setPosition(getWidth() / 2, getHeight() / 2, Align.center);
            updateView();
        }
    }

    @Override
    public void updateView() {
        upgradeLabel.setText(skillRef.upgradeAsString());
    }
}
