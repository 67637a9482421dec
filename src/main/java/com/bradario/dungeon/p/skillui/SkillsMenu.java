/*
 * Base for a skill screen: a centred background, SkillSlots keyed by item id, and one shared
 * UpgradePanel. Subclasses build their slots in init through createSlot, which wires each slot's
 * click to onSlotClicked; a locked slot shows a message and an open slot goes to purchase.
 * refreshRecursive updates every slot, then the panel, then the lock states from the profile's
 * open-state map, so setPanel must run before any refresh.
 */
package com.bradario.dungeon.p.skillui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.ObjectMap;
import com.bradario.dungeon.audio.GameStyles;
import com.bradario.dungeon.misc.GameProfile;
import com.bradario.dungeon.hero.SkillItem;
import com.bradario.dungeon.hud.GameHud;
import com.bradario.dungeon.ui.BaseGroup;
import com.bradario.dungeon.ui.GameStage;
import com.bradario.dungeon.ui.TextureImage;
import com.bradario.dungeon.ui.TouchableLabel;

/**
 * Abstract skill menu.
 * To create new, you should fill {@link SkillsMenu#init()} method with creating slots.
 */
public class SkillsMenu extends BaseGroup {

    public static float width = 1230, height = 550;
    public TouchableLabel titleLabel;

    protected GameProfile player;
    protected ObjectMap<String, SkillSlot> slots = new ObjectMap<String, SkillSlot>();
    protected UpgradePanel panel;
    /**
     * Holds the items behind the slots; createSlot reads from it, and updateLockStates does
     * nothing while it is empty.
     */
    protected ObjectMap<String, ? extends SkillItem> items;

    protected TextureImage background;

    private Group pressedActor;

    public SkillsMenu(GameProfile p, ObjectMap<String, ? extends SkillItem> items) {
        titleLabel = new TouchableLabel(" ", GameStyles.outlineStyle);
        this.player = p;
        this.items = items;
        titleLabel.setColor(Color.YELLOW);
        addActor(background = new TextureImage("gui_back", 20, 20, 20, 20, width, height));
        background.setPosition(GameStage.centerX, GameStage.centerY, Align.center);

        // init runs inside this constructor, so in a subclass it executes before that subclass's
        // own field initializers have run.
        init();
    }

    /**
     * Here you should create slots for skills.
     */
    public void init() {
    }

    private void updateLockStates() {
        if (items.size <= 0 || slots.size <= 0) {
            return;
        }

        for (SkillSlot slot : slots.values()) {
            // A slot is locked exactly when isUnlocked returns false for its item, so items
            // missing from the open-state map stay open.
            slot.setLocked(!isUnlocked(slot.getItem()));
        }
    }

    @Override
    public void refreshRecursive() {
        for (SkillSlot slot : slots.values()) {
            slot.refreshRecursive();
        }
        // panel stays null until setPanel, so this call needs setPanel to have run; setPanel
        // itself calls refreshRecursive after adding the panel.
        panel.refreshRecursive();
        updateLockStates();
    }

    protected void addClickHandler(final Group group, final SkillItem item) {
        group.addListener(new ClickListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // Only the first pointer starts a press.
                if (pointer != 0) {
                    return false;
                }
                pressedActor = group;
                // Returning the superclass result keeps ClickListener's own press tracking, which
                // is what later fires clicked.
                return super.touchDown(event, x, y, pointer, button);
            }

            @Override
            public void clicked(InputEvent event, float x, float y) {
                onSlotClicked(item);
            }
        });
    }

    public void setPanel(UpgradePanel panel) {
        this.panel = panel;
        this.panel.setPosition(GameStage.centerX, GameStage.centerY, Align.center);
        // When setPanel follows construction, the panel is added after the slots built in init, so
        // it draws above them.
        addActor(this.panel);
        refreshRecursive();
    }

    protected SkillSlot createSlot(String id) {
        // The id must be a key in items. onSlotClicked finds the slot by item.getId(), so the id
        // should equal that key.
        SkillItem item = items.get(id);
        SkillSlot slot = new SkillSlot(item);
        slots.put(id, slot);
        addActor(slot);
        addClickHandler(slot, item);
        return slot;
    }

    protected boolean isUnlocked(SkillItem item) {
        ObjectMap<String, Boolean> purchases = this.player.getOpenStates();
        // An id absent from the open-state map counts as unlocked. A present key returns its
        // stored flag, with true as the fallback for a null value.
        if (purchases.containsKey(item.getId())) {
            return purchases.get(item.getId(), true);
        } else {
            return true;
        }
    }

    /**
     * Subclasses supply the purchase flow.
     */
    public void purchase(SkillItem item) {
        throw null;
    }

    public void onSlotClicked(SkillItem item) {
        // A locked slot only shows a hint message and never reaches purchase.
        if (slots.get(item.getId()).isLocked()) {
            GameHud.getInstance().getMessageWindow().show("You can find it on the map.");
        } else {
            purchase(item);
        }
    }

}
