/*
 * A window shows one ThingModel: its name in quality colour, an icon with an upgrade label, the
 * passive skill view, the required level, the description and, for items with damage stats, ammo,
 * attack speed, reload, dps and grade. The constructor fixes the layout once and leaves the window
 * hidden. show(model) or setThingModel stores the model and calls updateView, which fills the
 * widgets and then calls updateExtLabels to show or hide the stat labels, and it does nothing
 * while no model is set.
 */
package com.bradario.dungeon.test.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.bradario.dungeon.engine.LabelStyles;
import com.bradario.dungeon.ext.DarkGroup;
import com.bradario.dungeon.ext.DarkImage;
import com.bradario.dungeon.ext.DarkLabel;
import com.bradario.dungeon.ext.DarkStage;
import com.bradario.dungeon.test.GameManager;
import com.bradario.dungeon.test.ThingIconWithUpgradeLabel;
import com.bradario.dungeon.test.heroui.ThingPassiveSkillView;
import com.bradario.dungeon.test.model.EStats;
import com.bradario.dungeon.test.model.Hero;
import com.bradario.dungeon.test.model.ThingModel;
import com.bradario.dungeon.test.translation.Tr;

public class ThingWindow extends DarkGroup {
    /**
     * Height of the wrapped description label, which its table cell keeps as a minimum.
     */
    static float STATS_H = 150;
    protected ThingModel thingModelRef = null;
    /**
     * The 800 by 550 background sets the window's size in the constructor and is added without a
     * position, so it sits at the group's origin and covers the window.
     */
    public DarkImage back = new DarkImage("gui_back", 20, 20, 20, 20, 800, 550), close = new DarkImage("close_btn");
    public Label
            thingName = new Label("123456789", LabelStyles.showcard_gothicoutline25),
            stats = new Label("", LabelStyles.showcard_gothicoutline25);

    public DarkGroup iconsGrp = new DarkGroup(),
            btnsGroup = new DarkGroup();
    public Table table = new Table();

    public ThingIconWithUpgradeLabel icon = new ThingIconWithUpgradeLabel();
    public Label requiredLevel = new Label("REQ LV: 1", LabelStyles.showcard_gothicoutline25);
    /**
     * Placeholder texts that updateView and updateExtLabels replace.
     */
    public DarkLabel grade = new DarkLabel("grade", LabelStyles.showcard_gothicoutline25),
            reload = new DarkLabel("ammo", LabelStyles.showcard_gothicoutline25),
            shootDelay = new DarkLabel("ammo", LabelStyles.showcard_gothicoutline25),
            ammo = new DarkLabel("ammo", LabelStyles.showcard_gothicoutline25),
            dps = new DarkLabel("ammo", LabelStyles.showcard_gothicoutline25);

    public ThingPassiveSkillView passiveSkillView = new ThingPassiveSkillView();

    public ThingWindow() {
        Actor blackQuad;
        {
            setSize(back.getWidth(), back.getHeight());
            // It has the DarkStage.w by DarkStage.h size and is centred on the window, so it
            // reaches past the window's bounds, and being added first it is drawn under everything
            // else.
            blackQuad = new DarkImage("quad_pause", 5, 5, 5, 5, DarkStage.w, DarkStage.h);
            blackQuad.setPosition(getWidth() / 2, getHeight() / 2, Align.center);
            addActor(blackQuad);

            addActor(back);
            // Puts the button's bottom-right corner 4 units below the background's top-right
            // corner, so the button sits mostly above the top edge.
            close.setPosition(back.getX(Align.topRight), back.getY(Align.top) - 4, Align.bottomRight);


            iconsGrp.setSize(getWidth() - 50, 200);
            iconsGrp.addActor(icon);
            iconsGrp.addActor(passiveSkillView);
            iconsGrp.addActor(requiredLevel);
            iconsGrp.addActor(grade);
            iconsGrp.addActor(ammo);
            iconsGrp.addActor(shootDelay);
            iconsGrp.addActor(reload);
            iconsGrp.addActor(dps);

            // With the 800-wide background the group is 750 by 200, so the icon is 325 by 200 and
            // centred at (375, 100).
            icon.setSize(iconsGrp.getWidth() / 2 - 50, iconsGrp.getHeight());
            icon.setPosition(iconsGrp.getWidth() / 2, iconsGrp.getHeight() / 2, Align.center);


            // 750 - 220 gives 530, the shared left edge of the stat column.
            float indentX = iconsGrp.getWidth() - 220,
                    indentY = 10;


            requiredLevel.setAlignment(Align.left);
            grade.setAlignment(Align.left);
            ammo.setAlignment(Align.left);
            shootDelay.setAlignment(Align.left);
            reload.setAlignment(Align.left);
            dps.setAlignment(Align.left);


            requiredLevel.setPosition(indentX, 30, Align.left);
            // Each row's bottom sits 10 units below the top of the row before it, so the column
            // climbs upward from y 30. The spacing uses the sizes the labels have with their
            // placeholder text and is not redone when their text changes.
            grade.setPosition(indentX, requiredLevel.getY(Align.top) - indentY, Align.bottom | Align.left);
            ammo.setPosition(indentX, grade.getY(Align.top) - indentY, Align.bottom | Align.left);
            shootDelay.setPosition(indentX, ammo.getY(Align.top) - indentY, Align.bottom | Align.left);
            reload.setPosition(indentX, shootDelay.getY(Align.top) - indentY, Align.bottom | Align.left);
            dps.setPosition(indentX, reload.getY(Align.top) - indentY, Align.bottom | Align.left);

            thingName.setAlignment(Align.center);

            stats.setAlignment(Align.top);
            stats.setWrap(true);
            stats.setSize(back.getWidth() - 40, STATS_H);

            btnsGroup.setSize(iconsGrp.getWidth(), 90);


            table.setSize(getWidth(), getHeight());
            table.setPosition(back.getX(Align.center), back.getY(Align.center), Align.center);
            table.align(Align.center);

            table.add(thingName).row();
            table.add(iconsGrp).row();
            table.add(new DarkImage("white_quad", 1, 1, 1, 1, getWidth() - 50, 3)).pad(8).row();
            // The min size keeps the cell at least 760 by 150 whatever the text.
            table.add(stats).minSize(stats.getWidth(), stats.getHeight()).row();
            table.add(new DarkImage("white_quad", 1, 1, 1, 1, getWidth() - 50, 3)).pad(8).row();
            table.add(btnsGroup);

            addActor(table);
            addActor(close);
            close.addListener(new ClickListener() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    hide();
                }
            });

            hide();
        }
    }

    public void setThingModel(ThingModel thingModel) {
        thingModelRef = thingModel;
        updateView();
    }

    protected void setVisibleForExtLabels(boolean v) {
        ammo.setVisible(v);
        shootDelay.setVisible(v);
        reload.setVisible(v);
        dps.setVisible(v);
        grade.setVisible(v);
    }

    public void show(ThingModel thingModel) {
        setThingModel(thingModel);
        show();
    }

    protected void updateExtLabels() {
        // Ammo, attack speed, reload, dps and grade appear only when the model has damage stats,
        // and otherwise they are hidden and keep their last text.
        boolean haveStats = thingModelRef.hasDpsStats();
        if (haveStats) {
            // saved ammo amount, falls back to the full magazine
            int ammoTotal = (int) thingModelRef.getStat(EStats.AMMO).getValue();
            Object savedAmmo = thingModelRef.getOtherData(EStats.AMMO);

            // The saved value is cast to int, so it must be an Integer; for example, a stat of 30
            // with 12 saved reads "ammo: 12/30".
            int ammoAmount = savedAmmo != null ? (int) savedAmmo : ammoTotal;
            ammo.setText("ammo: " + ammoAmount + "/" + ammoTotal);
            shootDelay.setText("atk spd: " + thingModelRef.getStat(EStats.SHOT_DELAY).getValue() + " " + Tr.get("second"));
            reload.setText("reload: " + thingModelRef.getStat(EStats.RELOAD_DELAY).getValue() + " " + Tr.get("second"));
            // The cast drops the fraction, so 45.8 shows as 45.
            dps.setText("dps: " + (int) thingModelRef.getDPS());
            grade.setText(Tr.get("grade") + ": " + thingModelRef.getQualityName());
        }
        setVisibleForExtLabels(haveStats);
    }

    @Override
    public void updateView() {
        if (thingModelRef != null) {
            // The model id serves as the translation key, and without a translation the model's
            // own name is used.
            String name = Tr.has(thingModelRef.getId()) ? Tr.get(thingModelRef.getId()) : thingModelRef.getName();
            thingName.setText(name);
            thingName.setColor(thingModelRef.getQualityColor());

            icon.set(thingModelRef.getUiSprite(), thingModelRef.getPlusUpgradeLabel());
            stats.setText(thingModelRef.getDescription() + "\n" + thingModelRef.getTrAdditionalDescription());
            passiveSkillView.updateView(thingModelRef.getPassiveSkillMods());

            requiredLevel.setText(Tr.get("req_lv") + ": " + thingModelRef.getRequiredLevel());

            Hero h = GameManager.getInstance().getHero();
            // Green when the hero's level meets or passes the requirement, for example level 5 for
            // a requirement of 5, and red at level 4.
            Color levelColor = h.getLevel() >= thingModelRef.getRequiredLevel() ? Color.GREEN : Color.RED;
            requiredLevel.setColor(levelColor);

            requiredLevel.setVisible(!thingModelRef.isMaterial());

            // grade gets text for every model, but updateExtLabels then hides it unless the model
            // has damage stats.
            grade.setText(Tr.get("grade") + ": " + thingModelRef.getQualityName());

            updateExtLabels();
        }
    }
}
