/*
 * Shows a modal detail panel for one ThingModel. The constructor builds the panel once: a
 * full-screen dimming quad, a background, a title, a content strip (icon, bonus grid and a column
 * of detail labels), a description, and a footer, all arranged by a Table. It then hides itself.
 * showUnit and setUnit store the model and call refresh, which fills every widget from it and ends
 * with refreshStats for the weapon-style lines. The close button's click only calls hide.
 */
package com.bradario.dungeon.controls;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.bradario.dungeon.audio.GameStyles;
import com.bradario.dungeon.misc.GameProfile;
import com.bradario.dungeon.misc.TextBanner;
import com.bradario.dungeon.hero.StatIds;
import com.bradario.dungeon.hero.ThingModel;
import com.bradario.dungeon.localization2.Translator;
import com.bradario.dungeon.p.skillui.BonusGrid;
import com.bradario.dungeon.ui.BaseGroup;
import com.bradario.dungeon.ui.GameStage;
import com.bradario.dungeon.ui.TextureImage;
import com.bradario.dungeon.ui.TouchableLabel;

public class ItemInfoPanel extends BaseGroup {
    /**
     * Fixed height of the description area, also used below as the minimum cell size, so the table
     * reserves the same space for short and long texts; static and shared by all instances.
     */
    static float textAreaHeight = 150;

    protected ThingModel unit = null;
    public TextureImage background
            = new TextureImage("gui_back", 20, 20, 20, 20, 860, 550);

    public TextureImage closeButton = new TextureImage("close_btn");
    public Label titleLabel;
    public BaseGroup contentGroup;

    public Label descriptionLabel;
    public BonusGrid bonusGrid;

    public BaseGroup footerGroup;
    public Table layout;

    public Label reqLevelLabel;

    public TouchableLabel gradeLabel;

    public TextBanner itemIcon;

    public TouchableLabel reloadLabel;
    public TouchableLabel atkSpeedLabel;
    public TouchableLabel ammoLabel;
    public TouchableLabel dpsLabel;


    public ItemInfoPanel() {
        // Placeholder text only; refresh replaces it with the item name.
        titleLabel = new Label("123456789", GameStyles.outlineStyle);

        contentGroup = new BaseGroup();
        itemIcon = new TextBanner();

        descriptionLabel = new Label("", GameStyles.outlineStyle);
        bonusGrid = new BonusGrid();
        footerGroup = new BaseGroup();
        layout = new Table();
        reqLevelLabel = new Label("REQ LV: 1", GameStyles.outlineStyle);

        gradeLabel = new TouchableLabel("grade", GameStyles.outlineStyle);
        reloadLabel = new TouchableLabel("ammo", GameStyles.outlineStyle);
        atkSpeedLabel = new TouchableLabel("ammo", GameStyles.outlineStyle);
        ammoLabel = new TouchableLabel("ammo", GameStyles.outlineStyle);
        dpsLabel = new TouchableLabel("ammo", GameStyles.outlineStyle);



        // The panel takes the background's 860x550 size, and every position below is measured from
        // it.
        setSize(background.getWidth(), background.getHeight());

//        pause quad
        Actor pauseQuad = new TextureImage("quad_pause", 5, 5, 5, 5, GameStage.worldWidth, GameStage.worldHeight);
        pauseQuad.setPosition(getWidth() / 2, getHeight() / 2, Align.center);
        addActor(pauseQuad);

        addActor(background);

        // The button's bottom-right corner sits at the background's right edge, 4 units below its
        // top.
        closeButton.setPosition(background.getX(Align.right), background.getY(Align.top) - 4, Align.bottomRight);

        contentGroup.setSize(getWidth() - 50, 200);
        contentGroup.addActor(itemIcon);
        contentGroup.addActor(bonusGrid);
        contentGroup.addActor(reqLevelLabel);
        contentGroup.addActor(gradeLabel);
        contentGroup.addActor(ammoLabel);
        contentGroup.addActor(atkSpeedLabel);
        contentGroup.addActor(reloadLabel);
        contentGroup.addActor(dpsLabel);


        // The icon is half the content width minus 50, uses the full content height, and is
        // centred in the content strip.
        itemIcon.setSize(contentGroup.getWidth() / 2 - 50, contentGroup.getHeight());
        itemIcon.setPosition(contentGroup.getWidth() / 2, contentGroup.getHeight() / 2, Align.center);

        // The detail column starts 220 units in from the content strip's right edge, leaving the
        // left side to the icon and bonus grid.
        float shiftX = contentGroup.getWidth() - 220;
        reqLevelLabel.setAlignment(Align.left);
        gradeLabel.setAlignment(Align.left);
        ammoLabel.setAlignment(Align.left);
        atkSpeedLabel.setAlignment(Align.left);
        reloadLabel.setAlignment(Align.left);
        dpsLabel.setAlignment(Align.left);

        // Detail labels are stacked upwards from the required level label.
        reqLevelLabel.setPosition(shiftX, 30, Align.left);
        // Each label's bottom edge goes 10 units below the previous label's top edge. These
        // heights come from the placeholder texts at construction and are not recomputed on
        // refresh.
        gradeLabel.setPosition(shiftX, reqLevelLabel.getY(Align.top) - 10, Align.bottomLeft);
        ammoLabel.setPosition(shiftX, gradeLabel.getY(Align.top) - 10, Align.bottomLeft);
        atkSpeedLabel.setPosition(shiftX, ammoLabel.getY(Align.top) - 10, Align.bottomLeft);

        reloadLabel.setPosition(shiftX, atkSpeedLabel.getY(Align.top) - 10, Align.bottomLeft);
        dpsLabel.setPosition(shiftX, reloadLabel.getY(Align.top) - 10, Align.bottomLeft);


        titleLabel.setAlignment(Align.center);
        descriptionLabel.setAlignment(Align.top);
        descriptionLabel.setWrap(true);
        // Width is the background width less 40; wrapping keeps long descriptions inside that
        // width.
        descriptionLabel.setSize(background.getWidth() - 40, textAreaHeight);
        footerGroup.setSize(contentGroup.getWidth(), 90);

        layout.setSize(getWidth(), getHeight());
        layout.setPosition(background.getX(Align.center), background.getY(Align.center), Align.center);
        layout.align(Align.center);
        layout.add(titleLabel).row();
        layout.add(contentGroup).row();
        // A thin 3-unit separator with 8 units of padding, repeated below the description.
        layout.add(new TextureImage("white_quad", 1, 1, 1, 1, getWidth() - 50, 3)).pad(8).row();
        // minSize stops the table from shrinking the cell to the text's own size.
        layout.add(descriptionLabel).minSize(descriptionLabel.getWidth(), descriptionLabel.getHeight()).row();
        layout.add(new TextureImage("white_quad", 1, 1, 1, 1, getWidth() - 50, 3)).pad(8).row();
        layout.add(footerGroup);

        addActor(layout);
        addActor(closeButton);

        closeButton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                hide();
            }
        });

        // Starts hidden; showUnit is the call that fills and reveals it.
        hide();
    }


    @Override
    public void refresh() {
        // With no unit set, refresh changes nothing and the widgets keep their previous content.
        if (unit != null) {
            String name;
            // A translation keyed by the item id takes priority over the name generated with its
            // quality.
            if (Translator.hasTranslation(unit.getId())) {
                name = Translator.translate(unit.getId());
            } else {
                name = unit.getNameWithQuality();
            }

            titleLabel.setText(name);
            titleLabel.setColor(unit.getUiColor());


            itemIcon.show(unit.getUiSprite(), unit.getSignedLevel());
            descriptionLabel.setText(unit.getDisplayName() + "\n" + unit.getMaterialText());
            bonusGrid.populate(unit.getProceduralStats());


            String reqLv = Translator.translate("req_lv") + ": " + unit.getRequiredLevel();
            reqLevelLabel.setText(reqLv);

            // Green when the hero meets the requirement, e.g. hero level 5 for required level 5;
            // red at level 4.
            Color c = GameProfile.getInstance().getHero().getLevel() >= unit.getRequiredLevel() ? Color.GREEN : Color.RED;
            reqLevelLabel.setColor(c);
            // Materials carry no level requirement, so the line is hidden for them.
            reqLevelLabel.setVisible(!unit.isMaterial());

            // Set here for every item; refreshStats sets it again but hides it when required stats
            // are missing.
            gradeLabel.setText(Translator.translate("grade") + ": " + unit.getQualityName());

            refreshStats();
        }
    }

    /**
     * Updates the content without changing visibility, so an open panel can switch items in place.
     */
    public void setUnit(ThingModel unit) {
        this.unit = unit;
        refresh();
    }

    /**
     * Includes the grade label but not the required-level label, which refresh handles separately.
     */
    protected void setDetailsVisible(boolean state) {
        ammoLabel.setVisible(state);
        atkSpeedLabel.setVisible(state);
        reloadLabel.setVisible(state);
        dpsLabel.setVisible(state);
        gradeLabel.setVisible(state);
    }

    public void showUnit(ThingModel unit) {
        setUnit(unit);
        show();
    }

    protected void refreshStats() {
        // Called only from refresh after the null check, so unit is non-null here.
        boolean hasRequiredStats = unit.hasAllRequired();

        if (hasRequiredStats) {
            // Maximum ammo is the ammo stat truncated to int. The current count comes from other
            // data stored under the same id, or equals the maximum when nothing is stored. For
            // example, a stat of 12.0 gives "12/12", and a stored 5 gives "5/12".
            int maxAmmo = (int) unit.getStat(StatIds.ammo).getCurrentValue();
            Object ammoObj = unit.getOtherData(StatIds.ammo);
            // Casting an Object to int needs a boxed Integer; any other stored type throws
            // ClassCastException.
            int ammo = (ammoObj != null) ? (int) ammoObj : maxAmmo;


            ammoLabel.setText("ammo" + ": " + ammo + "/" + maxAmmo);
            atkSpeedLabel.setText("atk spd: " + unit.getStat(StatIds.shotDelay).getCurrentValue() + " " + Translator.translate("second"));
            reloadLabel.setText("reload: " + unit.getStat(StatIds.reloadDelay).getCurrentValue() + " " + Translator.translate("second"));
            // The score is truncated toward zero for display.
            dpsLabel.setText("dps: " + (int) unit.getScore());
            gradeLabel.setText(Translator.translate("grade") + ": " + unit.getQualityName());

        }
        // Runs in both cases, so items without the required stats hide the detail lines left over
        // from a previous item.
        setDetailsVisible(hasRequiredStats);

    }

}
