/*
 * Shows the game map as a scrollable window of clickable points read from the TiledMap's "objects"
 * layer. Each point gets a model: a saved one from the map model, or a new one built from its
 * Database entry according to its type. updateView rebuilds every point view from those models and
 * refreshes the header labels; show() does this first and then scrolls to the selected point.
 * Clicking a point opens the one shared window for that point type, which also records the point
 * as selected in GameManager. On every frame, act() hides map children that are far outside the
 * stage.
 */
package com.bradario.dungeon.test.map;

import com.talmetec.Analytic;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.maps.MapObject;
import com.badlogic.gdx.maps.MapObjects;
import com.badlogic.gdx.maps.objects.TextureMapObject;
import com.badlogic.gdx.maps.tiled.TiledMap;
import com.badlogic.gdx.maps.tiled.objects.TiledMapTileMapObject;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.ObjectMap;
import com.bradario.dungeon.common.DarkUtils;
import com.bradario.dungeon.db.Database;
import com.bradario.dungeon.dungeon.MapActor;
import com.bradario.dungeon.engine.LabelStyles;
import com.bradario.dungeon.ext.DarkGroup;
import com.bradario.dungeon.ext.DarkImage;
import com.bradario.dungeon.ext.DarkStage;
import com.bradario.dungeon.test.GameManager;
import com.bradario.dungeon.test.Window;
import com.bradario.dungeon.test.actors.MapTargetActor;
import com.bradario.dungeon.test.commoui.CommonUI;
import com.bradario.dungeon.test.commoui.Message;
import com.bradario.dungeon.test.jsonwrappers.PointWrapper;
import com.bradario.dungeon.test.mainmenu.PortalController;
import com.bradario.dungeon.test.mainmenu.PortalWindow;
import com.bradario.dungeon.test.translation.Tr;

public class MapView extends Window {
    private GameManager gameMan;

    private MapModel mapModel;

    public ScrollPane mapPane;

    private DarkImage back;

    private DarkGroup padMapGrp;

    /**
     * One window per point type, keyed by the EPointType strings and reused for every point of
     * that type; getPointWindow returns null for any other key.
     */
    private ObjectMap<String, PointWindow> windowMap = new ObjectMap<>();

    private Label coinsLabel;
    private Label pointLabel;
    private TiledMap map;
    public DarkImage closeBtn = new DarkImage("close_btn");
    public MapActor mapActor = null;
    private Vector2 tmp = new Vector2();
    public DarkImage search = new DarkImage("loupe");
    private MapTargetActor mapTargetActor;
    private Array<PointView> pointViews;
    private Message msg;
    public PortalController portalController;

    public MapView(TiledMap map) {
        super(DarkStage.w - 250, DarkStage.h);
        portalController = new PortalController();
        mapTargetActor = new MapTargetActor();
        pointViews = new Array<>();
        gameMan = GameManager.getInstance();
        msg = CommonUI.getInstance().getMessage();
        mapModel = GameManager.getInstance().getMapModel();
        back = new DarkImage("gui_back", 20, 20, 20, 20, getWidth(), getHeight());
        DarkUtils.addBlackQuad(this, DarkStage.halfW, DarkStage.halfH, Align.center);
        addPortalWindow();
        this.map = map;
        mapActor = new MapActor(map);
        windowMap.put(EPointType.MINE, new MineWindow());
        windowMap.put(EPointType.BOSS, new BossWindow());
        windowMap.put(EPointType.BONUS, new BonusWindow());
        windowMap.put(EPointType.OPEN, new OpenWindow());
        closeBtn.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                hide();
            }
        });

        // Hiding here also sets Window.needSwitchGamepadView; the window only ends up shown if
        // checkNeedGratsAndShowIfNeed calls show() at the end of the constructor.
        hide();

        // Adds 25 px of padding on each side of the map, with the map centred in it, so scrolling
        // stops with a margin around the map edges.
        padMapGrp = new DarkGroup(mapActor.getWidth() + 50, mapActor.getHeight() + 50);
        padMapGrp.addActor(mapActor);
        mapActor.setPosition(padMapGrp.getWidth() / 2, padMapGrp.getHeight() / 2, Align.center);

        mapPane = new ScrollPane(padMapGrp);
        mapPane.setOverscroll(false, false);
        mapPane.setSize(getWidth() - 60, getHeight() - 60);
        mapPane.setPosition(getWidth() / 2, getHeight() / 2, Align.center);

        // This local deliberately shadows the field: it is the translucent plate behind the coins
        // and points row, while the field (added with this.back) is the full-window background.
        DarkImage back = new DarkImage("gui_holder", 20, 20, 20, 20, 600, 75);
        back.setColor(new Color(1, 1, 1, 0.5f));
        DarkImage coinIcon = new DarkImage("bitcoin");
        coinsLabel = new Label("1234", LabelStyles.showcard_gothicoutline25);
        DarkImage pointIcon = new DarkImage("capture_flag");
        pointLabel = new Label("1234", LabelStyles.showcard_gothicoutline25);
        Table table = new Table();
        table.setSize(back.getWidth(), back.getHeight());
        // Added with addActor rather than add, so the plate sits behind the row as a background
        // instead of taking a layout cell.
        table.addActor(back);
        table.add(coinIcon).padRight(5);
        table.add(coinsLabel).padRight(20);
        table.add(pointIcon).padRight(5).maxSize(45, 45);
        table.add(pointLabel);
        table.setPosition(15, getHeight() - 15, Align.topLeft);
        // Add order is draw order: background, map, header, close button, search button, and then
        // the point windows, which draw above everything.
        addActor(this.back);
        addActor(mapPane);
        addActor(table);
        addActor(closeBtn);
        addActor(search);
        // Places the search icon half its scaled width inside the header's left edge, vertically
        // centred on the header.
        search.setPosition(table.getX() + search.getHalfScaleWidth(), table.getY(Align.center), Align.left);
        search.addListener(searchListener());
        for (Actor window : windowMap.values()) {
            window.setPosition(DarkStage.halfW, DarkStage.halfH, Align.center);
            addActor(window);
        }
        // The map must be filled before the congratulation check, because that check finds the
        // point view by its actor name.
        updateView();
        checkNeedGratsAndShowIfNeed();
    }

    private void addPortalWindow() {
        PortalWindow window = portalController.getWindow();
        addActor(window);
        window.show();
        float xOffset = -15;
        float yOffset = -15;
        // Puts the close button at the portal window's top-right corner, 15 px inward on both
        // axes.
        closeBtn.setPosition(window.getX(Align.topRight) + xOffset, window.getY(Align.topRight) + yOffset, Align.topRight);
    }

    private void checkNeedGratsAndShowIfNeed() {
        // Only runs when a point is selected and the flag is set. The flag is cleared before
        // showing, so the congratulation appears once; show() then rebuilds the map and focuses
        // the point.
        if (!selectedPoint().isEmpty() && needGrats()) {
            offGrats();
            showGrats();
            show();
        }
    }

    private ClickListener createListenerPointClosed() {
        return new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                msg.show(Tr.get("finished_previous_zone"));
            }
        };
    }

    private ClickListener createListenerToShowWindow(final PointView pointView) {
        return new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                PointModel model = pointView.getModel();
                //analytic
                Analytic.ins.MapPointOpen(model.id, model.getType(), model.wrapper.power);
                showPointWindow(pointView);
            }
        };
    }

    /**
     * Read the model info of points and add points to the view
     */
    private void fillMap() {
        // Rebuilds from scratch on every call. clear() also removes the target marker, so it is
        // re-added first, which keeps it drawn beneath the point views.
        Array<String> zones = mapModel.getOpenedZones();
        mapActor.clear();
        pointViews.clear();
        PointModel model;
        ObjectMap<String, PointModel> points = mapModel.getPoints();
        //Add points
        MapObjects mapObjects = map.getLayers().get("objects").getObjects();
        mapActor.addActor(mapTargetActor);
        for (int i = 0; i < mapObjects.getCount(); i++) {
            MapObject object = mapObjects.get(i);
            // Every object on the layer is cast to a tile object; its name is used as the point
            // id.
            TextureMapObject obj = (TiledMapTileMapObject) object;
            String id = object.getName();
            float x = obj.getX();
            float y = obj.getY();
            // Is the point already in the model?
            if (points.containsKey(id)) {
                model = points.get(object.getName());
            } else {
                PointWrapper wrapper = Database.get(PointWrapper.class, id);
                //Is the point described in the Database (points)?
                if (wrapper == null) continue;
                if (wrapper.type.equals(EPointType.MINE)) {
                    model = new MinePointModel(id);
                } else if (wrapper.type.equals(EPointType.BOSS)) {
                    model = new BossPointModel(id);
                } else if (wrapper.type.equals(EPointType.BONUS)) {
                    model = new BonusPointModel(id);
                } else if (wrapper.type.equals(EPointType.OPEN)) {
                    model = new OpenPointModel(id);
                } else {
                    model = null;
                }
                points.put(id, model);
            }
            // contains with identity false compares zone names with equals.
            boolean isOpen = zones.contains(model.getZone(), false);
            //add point to the view
            PointView miniActor = new PointView(model);
            // The actor name is the point id, so findActor(selectedPoint()) can locate this view.
            miniActor.setName(id);
            miniActor.setPosition(x, y);
            miniActor.setOpened(isOpen);
            if (isOpen) {
                miniActor.addListener(createListenerToShowWindow(miniActor));
            } else {
                miniActor.addListener(createListenerPointClosed());
            }
            mapActor.addActor(miniActor);
            pointViews.add(miniActor);
        }
    }

    private void focusToSelectedPoint() {
        focusToSelectedPoint((PointView) mapActor.findActor(selectedPoint()));
    }

    /**
     * was the last captured point remains unseen?
     */
    private boolean needGrats() {
        return gameMan.isMapNeedGrats();
    }

    /**
     * the last captured point will not shown? (if can be shown)
     */
    private void offGrats() {
        gameMan.setMapNeedGrats(false);
    }

    /**
     * Builds a pane-sized rectangle whose corner is the point's centre minus half the pane size,
     * which centres the point. Example: a point centred at (800,600) in a 1000x700 pane gives a
     * rectangle at (300,250).
     */
    private void scrollToView(PointView v) {
        float x = v.getX(Align.center) - mapPane.getWidth() / 2;
        float y = v.getY(Align.center) - mapPane.getHeight() / 2;
        mapPane.scrollTo(x, y, mapPane.getWidth(), mapPane.getHeight());
    }

    /**
     * Opens the window of the not captured point with the lowest power.
     */
    private ClickListener searchListener() {
        return new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                //Analytic.
                Analytic.ins.MapPointSearch();
                // The starting sentinel means a point whose power is 9999999 or more is never
                // picked. Because the comparison is strict, the first point in pointViews order
                // wins a tie.
                int powerToSort = 9999999;
                PointView f = null;
                for (PointView v : pointViews) {
                    PointModel m = v.getModel();
                    if (m.isCaptured()) {
                        continue;
                    }
                    if (m.getPower() < powerToSort) {
                        f = v;
                        powerToSort = m.getPower();
                    }
                }
                if (f != null) {
                    showPointWindow(f);
                } else {
                    msg.show(Tr.get("all_points_captured"), 0.5f, 5f);
                }
            }
        };
    }

    private String selectedPoint() {
        return gameMan.getSelectedPointMap();
    }

    private void showGrats() {
        //show msg
        msg.show(Tr.get("point_captured"), 0.5f, 5f);
        showSelectedPointWindowWithNullCheck();
    }

    private void showSelectedPointWindowWithNullCheck() {
        PointView point = (PointView) mapActor.findActor(selectedPoint());
        if (point != null) {
            showPointWindow(point);
        }
    }

    /**
     * Updates mapActor visible borders.
     */
    private void updateBounds() {
        // Does no culling while the window is hidden.
        if (!isVisible()) {
            return;
        }
        // Each child's origin is converted to stage coordinates and kept visible within a 100 px
        // margin around the stage. A child at stage x = -80 stays visible; one at x = -120 is
        // hidden.
        float appear = 100;
        // Reuses one vector, so this per-frame loop does not allocate.
        Vector2 tmp = this.tmp;
        for (Actor a : mapActor.getChildren()) {
            tmp.set(0, 0);
            a.localToStageCoordinates(tmp);
            boolean visibility = tmp.x >= -appear && tmp.x < DarkStage.w + appear;
            visibility = visibility && tmp.y >= -appear && tmp.y < DarkStage.h + appear;
            a.setVisible(visibility);
        }
        // The left and top bounds are padMapGrp's position negated, while the right and bottom
        // bounds are the full stage size.
        float left = -padMapGrp.getX();
        float top = -padMapGrp.getY();
        float right = DarkStage.w;
        float bottom = DarkStage.h;
        mapActor.setViewBounds(left, top, right, bottom);
    }

    @Override
    public void act(float delta) {
        // super.act runs first, so positions changed this frame are culled with their new values.
        super.act(delta);
        updateBounds();
    }

    private void updateLabels() {
        coinsLabel.setText(mapModel.calcMineCoinsPerHour() + "/" + Tr.get("hour"));
        int count = mapModel.getCapturedPointsCount();
        pointLabel.setText(count + "/" + mapModel.getPointsCount());
    }

    private void updateScrollPosition(PointView point) {
        // layout() is needed so the pane knows the size of the freshly filled map before it
        // scrolls.
        mapPane.layout();
        if (point != null) {
            scrollToView(point);
        } else {
            // With no point, the pane scrolls to the left edge. ScrollPane clamps the Y percent to
            // its range, so 100 behaves like the far end, the bottom.
            mapPane.setScrollPercentX(0);
            mapPane.setScrollPercentY(100);
        }
        // Applies the scroll at once rather than animating towards it.
        mapPane.updateVisualScroll();
    }

    /**
     * @return the not captured point with the lowest power, or null if all points are captured
     */
    public PointModel GetNextNeedToBattleMapPoint() {
        PointModel f = null;
        int powerToSort = 9999999;
        for (PointView v : pointViews) {
            PointModel model = v.getModel();
            if (model.isCaptured()) {
                continue;
            }
            if (model.getPower() < powerToSort) {
                f = model;
                powerToSort = model.getPower();
            }
        }
        return f;
    }

    /**
     * GETTERS
     */
    public PointView getPointView(String id) {
        // A linear scan by model id; returns null when nothing matches.
        for (int i = 0; i < pointViews.size; i++) {
            PointView q = pointViews.get(i);
            if (q.getModel().id.equals(id)) {
                return q;
            }
        }
        return null;
    }

    public Array<PointView> getPointViews() {
        return pointViews;
    }

    public PointWindow getPointWindow(String type) {
        return windowMap.get(type);
    }

    @Override
    public void hide() {
        // needSwitchGamepadView is a static flag on Window: it is set to true here and set to
        // false after show().
        Window.needSwitchGamepadView = true;
        super.hide();
    }

    @Override
    public void show() {
        // The rebuild comes first so that focusing finds the new views. If the selected id has no
        // view, the map scrolls to its default corner instead.
        updateView();
        focusToSelectedPoint();
        super.show();
        Window.needSwitchGamepadView = false;
    }

    public void showPointWindow(PointView point) {
        PointModel m = point.getModel();
        String type = m.getType();
        // The window is shown first, then the id is stored as selected, then the map focuses on
        // the point, because the focus step looks the point up by that stored id.
        windowMap.get(type).show(this, m);
        gameMan.setSelectedPointMap(m.getId());
        focusToSelectedPoint();
    }

    @Override
    public void updateView() {
        fillMap();
        updateLabels();
    }

    public void focusToSelectedPoint(PointView point) {
        // The scroll position is always updated, but the target marker only moves when a point was
        // found.
        updateScrollPosition(point);
        if (point != null) {
            mapTargetActor.setTarget(point);
        }
    }
}
