/*
 * Active skill shop with a scrollable list of every active skill on the left and a column of equip
 * slots on the right, drawn over a content group that replaces the inherited background. Selecting
 * a skill shows it in a ManaHud panel. Its button upgrades the skill by spending energy at the
 * skill's price, but only when the hero has at least the skill's MP cost. Clicking an equip slot
 * gathers unlocked skills the hero does not already hold and opens the selection popup, which
 * writes the choice back into the hero through SkillSlot.
 */
package com.bradario.dungeon.p.skillui;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.NinePatchDrawable;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.ObjectMap;
import com.bradario.dungeon.audio.Assets;
import com.bradario.dungeon.audio.AudioManager;
import com.bradario.dungeon.audio.GameStyles;
import com.bradario.dungeon.misc.AssetPaths;
import com.bradario.dungeon.misc.GameProfile;
import com.bradario.dungeon.hero.ActiveSkill;
import com.bradario.dungeon.hero.ActiveSkillSystem;
import com.bradario.dungeon.hero.Hero;
import com.bradario.dungeon.hero.SkillItem;
import com.bradario.dungeon.hud.GameHud;
import com.bradario.dungeon.localization2.Translator;
import com.bradario.dungeon.ui.BaseGroup;
import com.bradario.dungeon.ui.GameStage;
import com.bradario.dungeon.ui.TextureImage;
import com.bradario.dungeon.util.GameUtils;
import com.bradario.dungeon.util.ScreenRouter;

public class SkillShopPanel extends SkillsMenu {
    static float scrollBarSize = 60;
    static float listWidth = 900;
    static float padX = 20, padY = 20, panelGap = 40;
    static float cellPadX = 40, cellPadY = 75;
    static float slotPad = 30, columns = 4;
    /**
     * The right column gets whatever inherited width remains after the 900-wide list and the 40
     * gap.
     */
    static float sideWidth = width - listWidth - panelGap;
    private Table skillTable, slotTable;
    private BaseGroup content = new BaseGroup(width, height);
    private SkillSelectPopup selectPopup = new SkillSelectPopup();
    private Array<SkillItem> candidates = new Array<>();
    private TextureImage leftBack, rightBack;

    public SkillShopPanel(GameProfile profile) {
        super(profile, profile.getHero().getActiveSkills());

        setPanel(new ManaHud());
        // The background is no longer drawn, but buildSkillList still uses its bounds to size and
        // place the scroll pane.
        background.remove();
        addActor(content);
        content.setPosition(GameStage.centerX, GameStage.centerY, Align.center);
        // Kept behind every other child so the two panel backs never cover the list or the item
        // panel.
        content.toBack();

        leftBack = new TextureImage("gui_back", 20, 20, 20, 20, listWidth, height);
        rightBack = new TextureImage("gui_back", 20, 20, 20, 20, sideWidth, height);
        rightBack.setPosition(content.getWidth(), 0, Align.bottomRight);
        content.addActor(leftBack);
        content.addActor(rightBack);

        buildSkillList();
        buildSlots();
        // Raised after the list is added so the item panel stays above the scroll pane. The popup
        // is added last and sits over everything.
        panel.toFront();

        addActor(selectPopup);
        selectPopup.setPosition(GameStage.centerX, GameStage.centerY, Align.center);
    }


    private void buySkill(final ActiveSkill skill) {
        // spendEnergy reports whether the price could be paid. The skill is upgraded and the view
        // refreshed only in that case.
        if (player.spendEnergy(skill.getPrice())) {
            player.getHero().upgradeActiveSkill(skill.getId());
            refreshRecursive();
            AudioManager.getInstance().playSound(AssetPaths.buySound);
        } else {
            GameHud.getInstance().getMessageWindow().showMessage(Translator.translate("no_coins"));
            AudioManager.getInstance().playSound(AssetPaths.cantBuySound);
        }
    }

    private boolean hasMana(ActiveSkill skill) {
        // Compares the hero's MP with the skill's current mana cost and shows the shortage message
        // itself, so callers only need the boolean.
        boolean isEnoughMana = player.getHero().isMpAtLeast(skill.getManaCostStat().getCurrentValue());
        if (!isEnoughMana) {
            GameHud.getInstance().getMessageWindow().showMessage(Translator.translate("no_mana"));
            AudioManager.getInstance().playSound(AssetPaths.cantBuySound);
        }
        return isEnoughMana;
    }

    private void buildSkillList() {
        skillTable = new Table();
        skillTable.align(Align.top);

        int counter = 0;
        for (SkillItem skillItem : items.values()) {
            Actor slot = createSlot(skillItem.getId());
            slot.remove();

            // columns is 4, so a new row starts before items 0, 4, 8 and so on.
            if (counter % columns == 0) {
                skillTable.row();
            }
            skillTable.add(slot).padRight(cellPadX).padBottom(cellPadY);
            counter++;
        }

        ScrollPane scrollPane = new ScrollPane(skillTable);
        scrollPane.setOverscroll(false, false);
        // A fling time of -1 stops flick scrolling. Together with no overscroll and no smoothing,
        // the list moves only as far as it is dragged or scrolled.
        scrollPane.setFlingTime(-1);
        scrollPane.setSmoothScrolling(false);
        scrollPane.setFadeScrollBars(false);

        // The pane was built without a style argument, so it owns its style object, and these knob
        // and track drawables change only this pane.
        ScrollPane.ScrollPaneStyle style = scrollPane.getStyle();
        NinePatchDrawable np = new NinePatchDrawable(GameUtils.createNinePatch(Assets.findRegion("cell_round"), 20, 20, 20, 20, scrollBarSize, scrollBarSize));
        style.vScrollKnob = np;

        style = scrollPane.getStyle();
        NinePatchDrawable back = new NinePatchDrawable(GameUtils.createNinePatch(Assets.findRegion("gui_back"), 20, 20, 20, 20, scrollBarSize, scrollBarSize));
        style.vScroll = back;

        // The pane is 850 wide and 40 shorter than the background, with its top-left corner 20 in
        // from the background's left edge and 20 below its top. Layout is forced so the size
        // applies at once.
        scrollPane.setSize(listWidth - 50, background.getHeight() - 2 * padY);
        scrollPane.setPosition(padX + background.getX(), background.getY(Align.top) - padY, Align.topLeft);
        scrollPane.layout();

        addActor(scrollPane);
    }

    private void buildSlots() {
        Hero hero = player.getHero();
        ObjectMap<String, ActiveSkill> skillObjectMap = hero.getActiveSkillList();

        slotTable = new Table();
        slotTable.setSize(sideWidth, height);
        slotTable.setPosition(rightBack.getX(Align.center), rightBack.getY(Align.center), Align.center);
        content.addActor(slotTable);

        // Slots are keyed "0", "1" and so on up to slotCount - 1, and are looked up by these keys
        // in the hero's active skill list. A slot with no entry keeps its equip label.
        for (int i = 0; i < ActiveSkillSystem.slotCount; i++) {
            ActiveSkill activeSkill = null;
            String id = "" + i;

            if (skillObjectMap.containsKey(id)) {
                activeSkill = skillObjectMap.get(id);
            }

            final SkillSlot slot = new SkillSlot(id);
            if (activeSkill != null) {
                // equip also links the skill into the hero again under the same slot id and,
                // outside menus, refreshes the fight HUD.
                slot.equip(activeSkill);
            }

            slotTable.add(slot).pad(slotPad).row();
            slot.addListener(new ClickListener() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    // The candidates array is rebuilt on every click. Skills the hero already
                    // holds and skills not yet unlocked are left out.
                    candidates.clear();
                    for (SkillItem skillItem : items.values()) {
                        ActiveSkill skill = (ActiveSkill) skillItem;
                        if (!hero.containsActiveSkill(skill) && isUnlocked(skillItem)) {
                            candidates.add(skillItem);
                        }
                    }
                    selectPopup.showCandidates(slot, candidates);
                }
            });
        }

    }

    @Override
    public void purchase(final SkillItem item) {
        final ActiveSkill skill = (ActiveSkill) item;

        panel.showItem(item, new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                if (!hasMana(skill)) {
                    return;
                }
                buySkill(skill);
            }
        });
    }

    /**
     * One equip slot of the active skill bar, identified by its slot index string. Its children
     * ignore touch so clicks reach the slot's own listener, and two of them are named for lookup
     * by name.
     */
    public static class SkillSlot extends BaseGroup {
        private String skillId = "";
        private TextureImage slotBack = new TextureImage("skill_slot");
        private TextureImage icon = new TextureImage();
        private Label equipLabel = new Label(Translator.translate("equip"), GameStyles.whiteStyle);

        public SkillSlot(String id) {
            this.skillId = id;
            setSize(slotBack.getWidth(), slotBack.getHeight());

            addActor(slotBack);
            addActor(equipLabel);
            addActor(icon);
            slotBack.setTouchable(Touchable.disabled);

            equipLabel.setAlignment(Align.center);
            equipLabel.setPosition(getWidth() / 2f, getHeight() / 2f, Align.center);
            equipLabel.setName("label");
            equipLabel.setTouchable(Touchable.disabled);

            icon.setName("icon");
            icon.setTouchable(Touchable.disabled);
        }

        public void unequip() {
            // Linking the empty string clears this slot on the hero, after which the view falls
            // back to the equip label.
            GameProfile.getInstance().getHero().linkActiveSkill(skillId, "");
            // The in-game skills view is only toggled when ScreenRouter.inMenu is false, because
            // the fight HUD is reached directly here.
            if (!ScreenRouter.inMenu) com.bradario.dungeon.ui.hud.GameHud.instance.skillsView.refresh(true);

            equipLabel.setVisible(true);
            icon.setVisible(false);
        }

        public void equip(ActiveSkill skill) {
            GameProfile.getInstance().getHero().linkActiveSkill(skillId, skill.getId());
            if (!ScreenRouter.inMenu) com.bradario.dungeon.ui.hud.GameHud.instance.skillsView.refresh(true);

            equipLabel.setVisible(false);
            icon.setTextureRegion(skill.getSpriteName());
            icon.setVisible(true);
            icon.setPosition(slotBack.getX(Align.center), slotBack.getY(Align.center), Align.center);
        }
    }
}
