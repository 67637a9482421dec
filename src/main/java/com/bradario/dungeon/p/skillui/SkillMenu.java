package com.bradario.dungeon.p.skillui;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.ObjectMap;
import com.bradario.dungeon.audio.AudioManager;
import com.bradario.dungeon.audio.GameRenderer;
import com.bradario.dungeon.misc.AssetPaths;
import com.bradario.dungeon.misc.CoinCounter;
import com.bradario.dungeon.misc.GameProfile;
import com.bradario.dungeon.misc.OverlayScreen;
import com.bradario.dungeon.inventory.InventoryScreen;
import com.bradario.dungeon.controls.SkillPointsLabel;
import com.bradario.dungeon.ui.BaseGroup;
import com.bradario.dungeon.ui.GameStage;
import com.bradario.dungeon.ui.ScaleClickListener;
import com.bradario.dungeon.ui.TextureImage;

public class SkillMenu extends OverlayScreen {
    public static int TAB_BASE = 0, TAB_PASSIVE = 1, TAB_ACTIVE = 2;
    public CoinCounter coinCounter;
    public SkillPointsLabel tabHint;
    public SkillResetPanel passivePanel;
    public TextureImage closeButton;
    /**
     * Keyed by tab constant. showPanel hides every entry here, so a panel must be registered
     * through addPanel to take part in switching.
     */
    private ObjectMap<Integer, BaseGroup> panels = new ObjectMap<>();
    private ObjectMap<Integer, TextureImage> tabButtons = new ObjectMap<>();
    public TextureImage tabBase = new TextureImage("tab_base"), tabPassive = new TextureImage("tab_ps"), tabActive = new TextureImage("tab_as");
    public Table tabBar = new Table();

    Vector2 hintPos = new Vector2();

    /**
     * Panels must be added before addTabs and addCloseButton, which read the base panel's bounds.
     * addTabs must run before addTabHint, which reads the passive tab. The menu starts hidden.
     */
    public SkillMenu(final GameProfile player) {
        super(GameStage.worldWidth, GameStage.worldHeight);
        TextureImage quadBack = new TextureImage("quad", 5, 5, 5, 5, GameStage.worldWidth, GameStage.worldHeight);
        addActor(quadBack);

        addActor(tabBar);

        addPanel(TAB_BASE, new InventoryScreen(player));

        passivePanel = new SkillGridPanel(player);
        addPanel(TAB_PASSIVE, passivePanel);

        addPanel(TAB_ACTIVE, new SkillShopPanel(player));

        addTabs();
        addInfoPanel();

        addTabHint();
        addCloseButton();
        hide();
    }

    private void addTab(final int tabType, TextureImage image) {
        tabButtons.put(tabType, image);
        tabBar.add(image).padRight(30);

        image.addListener(new ScaleClickListener() {

            @Override
            public void clicked(InputEvent event, float x, float y) {
                selectTab(tabType);
            }
        });
    }

    private void addPanel(int tabIndex, BaseGroup group) {
        panels.put(tabIndex, group);
        addActor(group);
    }

    private void addCloseButton() {
        Actor panel = panels.get(TAB_BASE);
        closeButton = new TextureImage("close_btn");
        closeButton.setPosition(panel.getX(Align.right), panel.getY(Align.top) - 4, Align.bottomRight);
        addActor(closeButton);
        closeButton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                hide();
                AudioManager.getInstance().playSound(AssetPaths.openWindowSound);
            }
        });
    }

    private void addInfoPanel() {
        coinCounter = new CoinCounter();
        coinCounter.setPosition(20, GameStage.worldHeight - 20, Align.topLeft);

        addActor(coinCounter);
    }

    private void addTabHint() {
        TextureImage tab = tabButtons.get(TAB_PASSIVE);
        // Converts the passive tab's bottom-right corner from the tab's own coordinates into this
        // menu's, then places the skill points label 110 to the right of it and 5 below it.
        hintPos = tab.localToAscendantCoordinates(this, hintPos.set(tab.getWidth(), 0));

        tabHint = new SkillPointsLabel();
        tabHint.setPosition(hintPos.x + 110, hintPos.y - 5, Align.bottomRight);
        addActor(tabHint);
    }

    private void addTabs() {
        Actor panel = panels.get(TAB_BASE);
        addTab(TAB_BASE, tabBase);
        addTab(TAB_PASSIVE, tabPassive);
        addTab(TAB_ACTIVE, tabActive);

        // With three tabs the bar is 3 * 105 = 315 wide and 74 tall. Its bottom centre sits a
        // quarter of the way across the base panel, 4 below the panel's top edge.
        tabBar.setSize(tabButtons.size * 105, 74);
        tabBar.setPosition(panel.getX() + panel.getWidth() / 4, panel.getY(Align.top) - 4, Align.bottom);
    }

    private void selectTab(Integer tabType) {
        updateTabScales(tabType);
        showPanel(tabType);
        refreshRecursive();
        AudioManager.getInstance().playSound(AssetPaths.openWindowSound);
    }

    private void updateTabScales(Integer panelType) {
        //update scales
        for (Integer tabType : tabButtons.keys()) {
            // The selected tab is drawn at 1.3 times its size and the others at 1. The cell's
            // minimum size uses the actor's unscaled width and height, and the bar is re-packed
            // once all cells are set.
            float scale = 1;
            if (tabType.equals(panelType)) {
                scale = 1.3f;
            }
            TextureImage tb = tabButtons.get(tabType);
            tb.setScale(scale);
            tabBar.getCell(tb).minSize(tb.getWidth(), tb.getHeight()).fill().expand();
        }
        tabBar.pack();
    }

    private void showPanel(Integer panelType) {
        BaseGroup selectedPanel = panels.get(panelType);
        //Close all panels
        for (Integer group : panels.keys()) {
            panels.get(group).hide();
        }

        selectedPanel.show();
        selectedPanel.toFront();
    }


    @Override
    public void act(float delta) {
        super.act(delta);
        if (Gdx.input.isKeyJustPressed(Input.Keys.I)) {
            if (isVisible()) {
                hide();

                GameRenderer.instance.resume();
            } else {
                show();
                GameRenderer.instance.pause();
            }
        }
        if (Gdx.input.isKeyJustPressed(Input.Keys.ESCAPE) && isVisible()) {
            hide();
            GameRenderer.instance.resume();
        }
    }

    @Override
    public void show() {
        // Every show starts on the inventory tab, and through selectTab this also refreshes all
        // panels.
        super.show();
        selectTab(TAB_BASE);
    }

    @Override
    public void refreshRecursive() {
        // Refreshes only the tab panels, not the other children of this overlay.
        for (BaseGroup group : panels.values()) {
            group.refreshRecursive();
        }
    }

    @Override
    public void hide() {
        super.hide();
        // The base panel is hidden explicitly, in addition to the overlay itself.
        panels.get(TAB_BASE).hide();
    }


    public BaseGroup getPanel(int type) {
        return panels.get(type);
    }

    public void openActiveTab() {
        // Visibility is set directly instead of through show(), so the override that switches to
        // the inventory tab does not run. This method does not pause the renderer either.
        selectTab(TAB_ACTIVE);
        setVisible(true);
    }

    public void openPassiveTab() {
        selectTab(TAB_PASSIVE);
        setVisible(true);
    }
}
