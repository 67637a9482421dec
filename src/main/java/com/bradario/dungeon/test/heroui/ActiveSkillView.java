/*
 * Shows the active-skill tab: a scrolling grid on the left with every active skill cell, and a
 * column of equip slots on the right. Clicking a cell opens the info window, whose buy button
 * first checks mana and then coins before upgrading. Clicking a slot opens a picker listing opened
 * skills that are not yet equipped. Slots write the hero's slot-to-skill mapping and rebuild the
 * in-dungeon skill bar when the game is not in the menu.
 */
package com.bradario.dungeon.test.heroui;

import com.talmetec.Analytic;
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
import com.bradario.dungeon.common.DarkUtils;
import com.bradario.dungeon.common.SceneManager;
import com.bradario.dungeon.engine.Assets;
import com.bradario.dungeon.engine.LabelStyles;
import com.bradario.dungeon.engine.SoundManager;
import com.bradario.dungeon.ext.DarkGroup;
import com.bradario.dungeon.ext.DarkImage;
import com.bradario.dungeon.ext.DarkStage;
import com.bradario.dungeon.test.AssetPath;
import com.bradario.dungeon.test.GameManager;
import com.bradario.dungeon.test.commoui.CommonUI;
import com.bradario.dungeon.test.dungeongame.DungeonUILayer;
import com.bradario.dungeon.test.model.ActiveSkill;
import com.bradario.dungeon.test.model.ActiveSkillSystem;
import com.bradario.dungeon.test.model.Hero;
import com.bradario.dungeon.test.model.Skill;
import com.bradario.dungeon.test.translation.Tr;

public class ActiveSkillView extends SkillsView {

    static float LEFT_WINDOW_W = 900;
    static float DY = 20, DX = 20;

    /**
     * Stored as a float, so the modulo in createLeftWindow is float arithmetic; with 4, rows start
     * at columns 0, 4, 8 and so on.
     */
    static float MAX_COLS = 4;
    static float PADX_BETWEEN_ELS = 40;
    static float PADY_BETWEEN_ELS = 75;
    static float SCROLL_KNOB_SIZE = 60f;
    /**
     * Whatever width is left after the left window and a 40 gap; for example, if W were 1800 this
     * would be 860.
     */
    static float RIGHT_WINDOW_W = W - LEFT_WINDOW_W - 40;
    static float PADX_BETWEEN_WINDOWS = 40;
    static float PAD_R_WINDOW_ELS = 30;
    private Table leftTable;
    private Table rightTable;
    /**
     * Holds both panel backgrounds and the right table, and is sent to the back so the cells and
     * windows draw above it.
     */
    private DarkGroup windowsGrp = new DarkGroup(W, H);
    private SelectActiveSkillWindow selectSkillWindow = new SelectActiveSkillWindow();
    private Array<Skill> possibleSkillsForSelect = new Array<>();
    private DarkImage lWindowBack;
    private DarkImage rWindowBack;

    public ActiveSkillView(GameManager manager) {
        // The hero's active skills become the inherited skills map used by the grid and by the
        // slot picker.
        super(manager, manager.getHero().getActiveSkills());
        addInfoWindow(new ActiveSkillInfoWindow());

        // Removed from display only; createLeftWindow still reads back's bounds to size and place
        // the scroll pane.
        back.remove();
        addActor(windowsGrp);
        windowsGrp.setPosition(DarkStage.halfW, DarkStage.halfH, Align.center);
        windowsGrp.toBack();

        lWindowBack = new DarkImage("gui_back", 20, 20, 20, 20, LEFT_WINDOW_W, H);
        rWindowBack = new DarkImage("gui_back", 20, 20, 20, 20, RIGHT_WINDOW_W, H);
        // The right panel's bottom-right corner sits on the group's right edge, while the left
        // panel stays at the origin.
        rWindowBack.setPosition(windowsGrp.getWidth(), 0, Align.bottomRight);

        windowsGrp.addActor(lWindowBack);
        windowsGrp.addActor(rWindowBack);
        createLeftWindow();
        createRightWindow();

        // The info window is raised above the scroll pane added earlier, and the picker is added
        // last so it draws over everything.
        window.toFront();
        addActor(selectSkillWindow);
        selectSkillWindow.setPosition(DarkStage.halfW, DarkStage.halfH, Align.center);
    }

    private void buySkill(ActiveSkill skill) {
        // The upgrade, view refresh and buy sound happen only if buy reports the price could be
        // paid.
        boolean canBuy = gameManager.buy(skill.calcPrice());

        if (canBuy) {
            //if player has enough coins
            gameManager.getHero().upgradeActiveSkill(skill.getId());
            updateView();
            SoundManager.ins().playSound(AssetPath.BUY);
        } else {
            CommonUI.getInstance().getMessage().show(Tr.get("no_coins"));
            SoundManager.ins().playSound(AssetPath.CANT_BUY);
        }
        // Logged in both cases; after a successful buy the level read here is the upgraded one.
        Analytic.ins.UpgradeActiveSkill(skill.getId(), canBuy ? "finish" : "fail", skill.getUpgradeLevel());
    }

    /**
     * Returns false after showing the no-mana message and sound, and true otherwise.
     */
    private boolean checkHasMpForSkill(ActiveSkill skill) {
        boolean hasMp = gameManager.getHero().hasMp(skill.getManaConsume().getValue());
        if (!hasMp) {
            //if player does not have enough mana
            CommonUI.getInstance().getMessage().show(Tr.get("no_mana"));
            SoundManager.ins().playSound(AssetPath.CANT_BUY);
            return false;
        }
        return true;
    }

    private void createLeftWindow() {
        leftTable = new Table();
        leftTable.align(Align.top);
        int col = 0;
        for (Skill s : skills.values()) {
            Actor cell = createSkillCell(s.getId());
            // Detaches the cell from any parent it was given so the table can own it.
            cell.remove();
            if (col % MAX_COLS == 0) {
                leftTable.row();
            }
            leftTable.add(cell).padRight(PADX_BETWEEN_ELS).padBottom(PADY_BETWEEN_ELS);
            col++;
        }

        ScrollPane scrollPane = new ScrollPane(leftTable);
        scrollPane.setOverscroll(false, false);
        // A negative fling time keeps flings from scrolling; together with no overscroll and no
        // smooth scrolling, the pane moves only while dragged.
        scrollPane.setFlingTime(-1);
        scrollPane.setSmoothScrolling(false);
        scrollPane.setFadeScrollBars(false);

        NinePatchDrawable kDr = new NinePatchDrawable(DarkUtils.createNinePatch(Assets.getRegion("cell_round"),
                20, 20, 20, 20,
                SCROLL_KNOB_SIZE, SCROLL_KNOB_SIZE));
        scrollPane.getStyle().vScrollKnob = kDr;

        NinePatchDrawable bDr = new NinePatchDrawable(DarkUtils.createNinePatch(Assets.getRegion("gui_back"),
                20, 20, 20, 20,
                SCROLL_KNOB_SIZE, SCROLL_KNOB_SIZE));
        scrollPane.getStyle().vScroll = bDr;

        // Height is back's height less a DY margin top and bottom; for example, 1000 gives 960.
        // The top-left corner sits DX in from back's left edge and DY below its top.
        scrollPane.setSize(LEFT_WINDOW_W - 50, back.getHeight() - DY * 2);
        scrollPane.setPosition(DX + back.getX(), back.getY(Align.top) - DY, Align.left | Align.top);
        // Lays out now so the scroll bounds are known before the first draw.
        scrollPane.layout();
        addActor(scrollPane);
    }

    private void createRightWindow() {
        Hero hero = gameManager.getHero();
        ObjectMap<String, ActiveSkill> usedSkills = hero.getUsedActiveSkills();

        //create rightTable
        rightTable = new Table();
        rightTable.setSize(RIGHT_WINDOW_W, H);
        rightTable.setPosition(rWindowBack.getX(Align.center), rWindowBack.getY(Align.center), Align.center);
        windowsGrp.addActor(rightTable);

        for (int i = 0; i < ActiveSkillSystem.MAX_USED_SKILLS; i++) {
            // Slot ids are the index as a string ("0", "1", …), the same keys used in the hero's
            // used-skill map.
            String skillSlotId = i + "";
            //slot may be empty
            ActiveSkill skill = usedSkills.containsKey(skillSlotId) ? usedSkills.get(skillSlotId) : null;
            SkillSlotView slot = new SkillSlotView(skillSlotId);
            if (skill != null) {
                // setSkill writes the same mapping back to the hero and, outside the menu,
                // rebuilds the dungeon skill bar once per equipped slot.
                slot.setSkill(skill);
            }
            rightTable.add(slot).pad(PAD_R_WINDOW_ELS).row();
            slot.addListener(new ClickListener() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    // The same Array is cleared and refilled on every click and handed to the
                    // picker each time.
                    possibleSkillsForSelect.clear();
                    //fill possibleSkillsForSelect with opened skills that are not equipped
                    for (Skill s : skills.values()) {
                        // Assumes every entry in skills is an ActiveSkill.
                        ActiveSkill sk = (ActiveSkill) s;
                        if (!hero.isSkillUsed(sk) && isSkillOpened(s)) {
                            possibleSkillsForSelect.add(s);
                        }
                    }

                    selectSkillWindow.show(slot, possibleSkillsForSelect);
                }
            });
        }
    }

    @Override
    public void showInfoWindow(Skill s) {
        // Each call installs a fresh buy listener that captures this skill.
        ActiveSkill activeSkill = (ActiveSkill) s;

        window.show(s, new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // Buying requires the hero to have the skill's mana cost; otherwise it logs a
                // no_mp event and stops without charging coins.
                if (!checkHasMpForSkill(activeSkill)) {
                    Analytic.ins.UpgradeActiveSkill(activeSkill.getId(), "no_mp", activeSkill.getUpgradeLevel());
                    return;
                }
                buySkill(activeSkill);

            }
        });
    }

    /**
     * An equip slot that shows the equip label when empty and the skill icon when filled. Its
     * children are untouchable, so clicks land on the group and reach the listener added in
     * createRightWindow.
     */
    public static class SkillSlotView extends DarkGroup {
        private String slotId = "";
        private DarkImage back = new DarkImage("skill_slot");
        private DarkImage icon = new DarkImage();
        private Label label = new Label(Tr.get("equip"), LabelStyles.showcard_gothic25);

        public SkillSlotView(String slotId) {
            this.slotId = slotId;
            setSize(back.getWidth(), back.getHeight());
            addActor(back);
            addActor(label);
            addActor(icon);

            back.setTouchable(Touchable.disabled);

            label.setAlignment(Align.center);
            label.setPosition(getWidth() / 2, getHeight() / 2, Align.center);
            label.setName("label");
            label.setTouchable(Touchable.disabled);

            icon.setName("icon");
            icon.setTouchable(Touchable.disabled);
        }

        public void removeSkill() {
            // Clears the slot by storing an empty skill id for this slot id.
            GameManager.getInstance().getHero().setUseSkill(slotId, "");
            // Outside the menu, the dungeon layer's skill bar is rebuilt, so
            // DungeonUILayer.instance must exist then.
            if (!SceneManager.isMenu) {
                DungeonUILayer.instance.activeSkillsView.create(true);
            }
            label.setVisible(true);
            icon.setVisible(false);
        }

        public void setSkill(ActiveSkill skill) {
            GameManager.getInstance().getHero().setUseSkill(slotId, skill.getId());
            if (!SceneManager.isMenu) {
                DungeonUILayer.instance.activeSkillsView.create(true);
            }
            label.setVisible(false);
            icon.set(skill.getUISprite());
            icon.setVisible(true);
            // Re-centered on every set, since each skill's sprite can differ in size.
            icon.setPosition(back.getX(Align.center), back.getY(Align.center), Align.center);
        }
    }

}
