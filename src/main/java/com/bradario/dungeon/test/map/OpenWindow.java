/*
 * Point window for points that unlock a skill. It shows the unlock id (translated when a
 * translation exists), the skill's icon, and a show button that opens the hero's passive or active
 * skill screen. The choice depends on whether the id contains "ps_": such ids are read as passive
 * skills, and all others as active skills. The show button appears only once the point is
 * captured.
 */
package com.bradario.dungeon.test.map;

import com.talmetec.Analytic;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.bradario.dungeon.db.Database;
import com.bradario.dungeon.engine.LabelStyles;
import com.bradario.dungeon.ext.DarkButton;
import com.bradario.dungeon.ext.DarkImage;
import com.bradario.dungeon.test.commoui.CommonUI;
import com.bradario.dungeon.test.jsonwrappers.ActiveSkillWrapper;
import com.bradario.dungeon.test.jsonwrappers.PassiveSkillWrapper;
import com.bradario.dungeon.test.translation.Tr;

public class OpenWindow extends PointWindow {
    private DarkImage skillIcon = new DarkImage("max_health");
    private DarkButton showButton = new DarkButton("upgrade_btn", LabelStyles.showcard_gothicoutline25, Tr.get("show"));

    public OpenWindow() {
        super(650, 400);
        addActor(skillIcon);
        addActor(showButton);
        showButton.setPosition(battleButton.getX(Align.left) - 25, battleButton.getY(Align.center),
                Align.right);
        // The description takes the upper half of descBack, with its bottom edge at descBack's
        // centre. The icon is centred at a quarter of the height, in the lower half. Example:
        // descBack at y = 100 with height 200 puts the label's bottom at y = 200 and the icon's
        // centre at y = 150.
        descriptionLabel.setSize(descriptionLabel.getWidth(), descBack.getHeight() / 2);
        descriptionLabel.setPosition(descBack.getX(Align.center), descBack.getY(Align.center), Align.bottom);
        float centerY = descBack.getY() + descBack.getHeight() / 4;
        skillIcon.setPosition(descBack.getX(Align.center), centerY, Align.center);
    }

    @Override
    public void updateView() {
        super.updateView();
        nameLabel.setText(Tr.get("open_window_name"));

        OpenPointModel openPoint = (OpenPointModel) this.model;
        String whatOpen = openPoint.getWhatOpen();
        boolean isPS = whatOpen.contains("ps_");
        // The raw id is shown whenever there is no translation key for it.
        String content = Tr.has(whatOpen) ? Tr.get(whatOpen) : whatOpen;
        descriptionLabel.setText(content);
        // The window is reused and updateView runs repeatedly, so the old listener is removed
        // before the matching one is added.
        showButton.clearListeners();

        if (isPS) {
            //Get skill.
            PassiveSkillWrapper skill = Database.get(PassiveSkillWrapper.class, whatOpen);
            skillIcon.set(skill.sprite);
            showButton.addListener(new ClickListener() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    CommonUI.getInstance().getHeroUI().showPS();
                    //analytic
                    Analytic.ins.MapPointShowSkill("ps");
                }
            });

        } else {
            //Get skill.
            ActiveSkillWrapper skill = Database.get(ActiveSkillWrapper.class, whatOpen);
            skillIcon.set(skill.uiSprite);
            showButton.addListener(new ClickListener() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    CommonUI.getInstance().getHeroUI().showAS();
                    //analytic
                    Analytic.ins.MapPointShowSkill("as");
                }
            });
        }

        // The show button is visible only for captured points.
        showButton.setVisible(openPoint.isCaptured());
    }

}
