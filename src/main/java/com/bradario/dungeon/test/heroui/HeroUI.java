package com.bradario.dungeon.test.heroui;

import com.talmetec.Analytic;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.ObjectMap;
import com.bradario.dungeon.engine.Engine;
import com.bradario.dungeon.engine.SoundManager;
import com.bradario.dungeon.ext.DarkGroup;
import com.bradario.dungeon.ext.DarkImage;
import com.bradario.dungeon.ext.DarkStage;
import com.bradario.dungeon.ext.ScaleTargetClickListener;
import com.bradario.dungeon.test.AssetPath;
import com.bradario.dungeon.test.CoinsWidget;
import com.bradario.dungeon.test.GameManager;
import com.bradario.dungeon.test.Window;
import com.bradario.dungeon.test.newinventory.BaseViewNew;
import com.bradario.dungeon.test.ui.PsPointsLabel;

import java.util.Iterator;

public class HeroUI extends Window {
    /**
     * Integer keys shared by the views and tabs maps.
     */
    public static int BASE = 0;
    public static int PASSIVE_SKILLS = 1;
    public static int ACTIVE_SKILLS = 2;
    public DarkImage closeButton;
    public CoinsWidget coinsWidget;
    public PsPointsLabel psPointsLabel;
    private GameManager manager;
    private ObjectMap<Integer, DarkGroup> views = new ObjectMap<>();
    private ObjectMap<Integer, DarkImage> tabs = new ObjectMap<>();
    public DarkImage baseTab = new DarkImage("tab_base");
    public DarkImage psTab = new DarkImage("tab_ps");
    public DarkImage asTab = new DarkImage("tab_as");

    public PassiveSkillsView passiveSkillsView;
    public Table tabsTable = new Table();
    Vector2 tmp = new Vector2();

    public HeroUI(GameManager manager) {
        super(DarkStage.w, DarkStage.h);
        this.manager = manager;
        // Added first so the full-screen backdrop draws behind everything.
        addActor(new DarkImage("quad", 5, 5, 5, 5, DarkStage.w, DarkStage.h));
        addActor(tabsTable);

        addView(BASE, new BaseViewNew(manager));
        addView(PASSIVE_SKILLS, passiveSkillsView = new GunnerPassiveSkillsView(manager));
        addView(ACTIVE_SKILLS, new ActiveSkillView(manager));

        // Must follow addView, since createTabs reads the BASE view, and must precede
        // createPsPoints, which reads the passive tab.
        createTabs();

        createCoinsWidget();
        createPsPoints();
        createCloseButton();

        // The window starts hidden.
        hide();
    }

    private void addTab(int view, DarkImage tab, String tabName) {
        tabs.put(view, tab);
        tabsTable.add(tab).padRight(30);
        tab.addListener(new ScaleTargetClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                showView(view);
                Analytic.ins.HomeTab(tabName);
            }
        });
    }

    private void addView(int view, DarkGroup group) {
        views.put(view, group);
        addActor(group);
    }

    private void createCloseButton() {
        Actor back = views.get(BASE);
        closeButton = new DarkImage("close_btn");
        // The close button's bottom-right corner sits at the base view's right edge, 4 below its
        // top.
        closeButton.setPosition(back.getX(Align.right), back.getY(Align.top) - 4, Align.bottomRight);
        addActor(closeButton);
        closeButton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                hide();
                SoundManager.ins().playSound(AssetPath.OPEN_WINDOW);
            }
        });
    }

    private void createCoinsWidget() {
        coinsWidget = new CoinsWidget();
        coinsWidget.setPosition(20, DarkStage.h - 20, Align.topLeft);
        addActor(coinsWidget);
    }

    private void createPsPoints() {
        DarkImage passiveTab = tabs.get(PASSIVE_SKILLS);

        // Converts the passive tab's bottom-right corner into this window's coordinates, reusing
        // tmp.
        tmp = passiveTab.localToAscendantCoordinates(this, tmp.set(passiveTab.getWidth(), 0));

        psPointsLabel = new PsPointsLabel();
        // The label's bottom-right corner is placed 110 to the right of and 5 below that point.
        psPointsLabel.setPosition(tmp.x + 110, tmp.y - 5, Align.bottomRight);
        addActor(psPointsLabel);
    }

    private void createTabs() {
        Actor back = views.get(BASE);

        addTab(BASE, baseTab, "inventory");
        addTab(PASSIVE_SKILLS, psTab, "passive");
        addTab(ACTIVE_SKILLS, asTab, "active");

        // Width is 105 per tab (3 tabs give 315) and height is 74; the table's bottom center sits
        // a quarter of the way across the base view and 4 below its top.
        tabsTable.setSize(tabs.size * 105, 74);
        tabsTable.setPosition(back.getX() + back.getWidth() / 4, back.getY(Align.top) - 4, Align.bottom);
    }

    private void showView(Integer view) {
        updateTabsFromViewIndex(view);
        updateViewsFromViewIndex(view);
        updateView();

        SoundManager.ins().playSound(AssetPath.OPEN_WINDOW);
    }

    private void updateTabsFromViewIndex(Integer index) {
        Iterator<Integer> iterator = tabs.keys().iterator();

        while (iterator.hasNext()) {
            Integer i = iterator.next();
            // The selected tab is scaled to 1.3 and the others to 1; pack then resizes the table
            // to its cells.
            float scale = i.equals(index) ? 1.3f : 1f;

            DarkImage tab = tabs.get(i);
            tab.setScale(scale);
            tabsTable.getCell(tab).minSize(tab.getWidth(), tab.getHeight()).fill().expand();
        }

        tabsTable.pack();
    }

    private void updateViewsFromViewIndex(Integer index) {
        DarkGroup group = views.get(index);
        Iterator<Integer> iterator = views.keys().iterator();
        while (iterator.hasNext()) {
            Integer i = iterator.next();
            DarkGroup g = views.get(i);
            // Every view is hidden first; the chosen one is then shown and raised so it draws
            // above the rest.
            g.hide();
        }
        group.show();
        group.toFront();
    }

    @Override
    public void act(float delta) {
        super.act(delta);

        if (Gdx.input.isKeyJustPressed(Input.Keys.I)) {
            if (isVisible()) {
                hide();
                Engine.instance.resume();
            } else {
                show();
                Engine.instance.pause();
            }
        }
        // Escape only closes, and only while the window is visible.
        if (Gdx.input.isKeyJustPressed(Input.Keys.ESCAPE) && isVisible()) {
            hide();
            Engine.instance.resume();
        }
    }

    public DarkGroup getView(int index) {
        return views.get(index);
    }

    @Override
    public void show() {
        // Always opens on the base tab, after setting the inherited gamepad flag.
        needSwitchGamepadView = true;
        showView(BASE);
        super.show();
    }

    /**
     * Opens straight on the active tab without setting the gamepad flag that show sets.
     */
    public void showAS() {
        showView(ACTIVE_SKILLS);
        super.show();
    }

    public void showBase() {
        showView(BASE);
        super.show();
    }

    public void showPS() {
        showView(PASSIVE_SKILLS);
        super.show();
    }

    @Override
    public void updateView() {
        // Refreshes every view, not just the visible one.
        for (DarkGroup v : views.values()) {
            v.updateView();
        }
    }
}
