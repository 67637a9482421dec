/*
 * A full-screen overlay that draws the zone's tiled map in a scroll pane and places one
 * PointButton on every object of its "objects" layer that has point data. Point models come from
 * the profile's map model, or are created from the registry on first sight and stored there. A
 * point is clickable only if its zone is in the map's color chain. Clicking a point, or the loupe
 * (which picks the cheapest uncaptured one), opens the window for its kind, saves it as the
 * selected point in GameProfile and scrolls to it. Every frame, actors far off screen are hidden
 * and the map view gets the scroll offset.
 */
package com.bradario.dungeon.map;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.maps.MapLayer;
import com.badlogic.gdx.maps.MapObject;
import com.badlogic.gdx.maps.MapObjects;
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
import com.bradario.dungeon.audio.GameStyles;
import com.bradario.dungeon.localization.DataRegistry;
import com.bradario.dungeon.misc.GameProfile;
import com.bradario.dungeon.misc.OverlayScreen;
import com.bradario.dungeon.misc.effects.AimMapActor;
import com.bradario.dungeon.data.PointWrapper;
import com.bradario.dungeon.hud.GameHud;
import com.bradario.dungeon.hud.TimedMessageWindow;
import com.bradario.dungeon.localization2.Translator;
import com.bradario.dungeon.spawn.TiledMapActor;
import com.bradario.dungeon.ui.BaseGroup;
import com.bradario.dungeon.ui.GameStage;
import com.bradario.dungeon.ui.TextureImage;
import com.bradario.dungeon.events.EventSink;

public class ZoneScreen extends OverlayScreen {
    // close button
    public TextureImage closeButton = new TextureImage("close_btn");
    // loupe button
    public TextureImage loupeButton = new TextureImage("loupe");
    private MapModel mapModel = GameProfile.getInstance().getMap();
    private TextureImage backgroundImage = new TextureImage("gui_back", 20, 20, 20, 20, getWidth(), getHeight());
    /**
     * There is one shared window per point kind; capture picks the window by the point's
     * getKind().
     */
    private ObjectMap<String, PointWindow> windows = new ObjectMap<>();
    private TiledMapActor mapView = null;
    private GameProfile gameState = GameProfile.getInstance();
    private TimedMessageWindow notifier = GameHud.getInstance().getMessageWindow();
    /**
     * This vector is reused for each stage-position check in updateVisibility.
     */
    private Vector2 tmpPosition = new Vector2();
    private AimMapActor selector = new AimMapActor();
    private Array<PointButton> pointButtons = new Array<>();
    private TiledMap tiledMap;
    private BaseGroup contentGroup;
    private ScrollPane scrollPane;
    private Label resourceLabel;
    private Label flagLabel;

    public ZoneScreen(TiledMap tiledMap) {
        super(GameStage.worldWidth, GameStage.worldHeight);
        this.tiledMap = tiledMap;

        mapView = new TiledMapActor(tiledMap);
        windows.put(MapTypes.mineKey, new MineWindow());
        windows.put(MapTypes.bossKey, new BossWindow());
        windows.put(MapTypes.bonusKey, new BonusWindow());
        windows.put(MapTypes.openKey, new OpenWindow());

        closeButton.setPosition(getWidth() - 10, getHeight() - 10, Align.topRight);
        closeButton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                hide();
            }
        });

        // The screen starts hidden; at construction only autoCaptureIfReady below can show it.
        hide();


        // This leaves 25 pixels of margin on each side around the centered map.
        contentGroup = new BaseGroup(mapView.getWidth() + 50, mapView.getHeight() + 50);
        contentGroup.addActor(mapView);
        mapView.setPosition(contentGroup.getWidth() / 2, contentGroup.getHeight() / 2, Align.center);


        scrollPane = new ScrollPane(contentGroup);

        scrollPane.setOverscroll(false, false);
        scrollPane.setSize(getWidth() - 60, getHeight() - 60);
        scrollPane.setPosition(getWidth() / 2, getHeight() / 2, Align.center);

        // The holder is a free actor behind the cells, giving the label strip its translucent
        // background.
        TextureImage resourceHolder = new TextureImage("gui_holder", 20, 20, 20, 20, 600, 75);
        resourceHolder.setColor(new Color(1, 1, 1, 0.5f));
        TextureImage bitcoinImage = new TextureImage("bitcoin");
        resourceLabel = new Label("1234", GameStyles.outlineStyle);
        TextureImage flagImage = new TextureImage("capture_flag");
        flagLabel = new Label("1234", GameStyles.outlineStyle);

        Table unitsTable = new Table();
        unitsTable.setSize(resourceHolder.getWidth(), resourceHolder.getHeight());
        unitsTable.addActor(resourceHolder);
        unitsTable.add(bitcoinImage).padRight(5);
        unitsTable.add(resourceLabel).padRight(20);
        unitsTable.add(flagImage).maxSize(45, 45).padRight(5);
        unitsTable.add(flagLabel);
        unitsTable.setPosition(15, getHeight() - 15, Align.topLeft);

        addActor(backgroundImage);
        addActor(scrollPane);
        addActor(unitsTable);
        addActor(closeButton);
        addActor(loupeButton);

        loupeButton.setPosition(unitsTable.getX() + loupeButton.getHalfWidth(), unitsTable.getY(Align.center), Align.left);
        loupeButton.addListener(nearestPointListener());

        // init windows
        for (PointWindow w : windows.values()) {
            w.setPosition(getWidth() / 2, getHeight() / 2, Align.center);
            addActor(w);
        }

        // The buttons must exist before the auto-capture, since it finds the selected button by
        // name in mapView.
        refreshRecursive();
        autoCaptureIfReady();

    }

    // TABLE
    private void updateLabels() {
        // The income label shows getMineTotal per hour, and the flag label shows completed points
        // over the map's size.
        resourceLabel.setText(mapModel.getMineTotal() + "/" + Translator.translate("hour"));
        flagLabel.setText(mapModel.countCompleted() + "/" + mapModel.size());
    }

    // SCROLL
    private void refreshScroll(PointButton actor) {
        // The pane is laid out first so the scroll limits fit the current content before
        // scrolling.
        scrollPane.layout();

        if (actor != null) {
            scrollToPoint(actor);
        } else {
            scrollPane.setScrollPercentX(0);
            scrollPane.setScrollPercentY(100);
        }
        // This applies the new scroll at once instead of easing toward it.
        scrollPane.updateVisualScroll();
    }

    // ACTIONS
    private void autoCaptureIfReady() {
        // The auto-capture runs only when a point is selected and the profile's flag asks for it.
        boolean couldCapture = !getSelectedId().isEmpty() && canAutoCapture();

        if (couldCapture) {
            // The flag is cleared first so the automatic capture happens once.
            clearAutoCapture();
            onAutoCapture();
            show();
        }
    }

    private ClickListener lockedPointListener() {
        return new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                notifier.show(Translator.translate("finished_previous_zone"));
            }
        };
    }

    private ClickListener pointListener(PointButton b) {
        return new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                capture(b);
            }
        };
    }

    private void rebuildPoints() {
        Array<String> chain = mapModel.getColorChain();
        // Everything is rebuilt from scratch, including the selector, which is re-added first so
        // it draws beneath the buttons.
        mapView.clear();
        pointButtons.clear();

        ObjectMap<String, PointModel> points = mapModel.getPoints();


        // The map must have an "objects" layer in which every object is a tile object, given the
        // cast below.
        MapLayer mapObjectLayers = tiledMap.getLayers().get("objects");

        MapObjects mapObjects = mapObjectLayers.getObjects();

        mapView.addActor(selector);
        for (int i = 0; i < mapObjects.getCount(); i++) {
            MapObject object = mapObjects.get(i);
            TiledMapTileMapObject tileMapObject = (TiledMapTileMapObject) object;
            String name = object.getName();

            float x = tileMapObject.getX();
            float y = tileMapObject.getY();
            PointModel model = null;

            if (points.containsKey(name)) {
                model = points.get(object.getName());
            } else {
                PointWrapper wrapper = DataRegistry.getAs(PointWrapper.class, name);

                // Objects with no point data in the registry get no button.
                if (wrapper == null) {
                    continue;
                }

                // The wrapper's type picks the model class, and the object's name becomes the
                // model's id.
                if (wrapper.type.equals(MapTypes.mineKey)) {
                    model = new MinePoint(name);
                } else if (wrapper.type.equals(MapTypes.bossKey)) {
                    model = new BossPoint(name);
                } else if (wrapper.type.equals(MapTypes.bonusKey)) {
                    model = new BonusPoint(name);
                } else if (wrapper.type.equals(MapTypes.openKey)) {
                    model = new ResourcePoint(name);
                }
                // The model is stored so later rebuilds reuse it and keep its captured state and
                // level.
                points.put(name, model);
            }

            // Array.contains with identity true compares with ==, so the zone must be the same
            // String instance as the chain entry.
            boolean isUnlocked = chain.contains(model.getZone(), true);

            PointButton b = new PointButton(model);
            // findActor with the selected point id looks buttons up by this name.
            b.setName(name);
            b.setPosition(x, y);
            b.setUnlocked(isUnlocked);

            // Locked buttons only show a message asking to finish the previous zone.
            if (isUnlocked) b.addListener(pointListener(b));
            else b.addListener(lockedPointListener());

            mapView.addActor(b);
            pointButtons.add(b);
        }
    }

    private void refreshSelection() {
        // This is null when nothing is selected or the id matches no button; refreshScroll then
        // falls back to a fixed scroll and the selector stays where it was.
        PointButton selectedPoint = (PointButton) mapView.findActor(getSelectedId());

        refreshScroll(selectedPoint);
        if (selectedPoint != null) selector.alignTo(selectedPoint);
    }

    private boolean canAutoCapture() {
        return gameState.isMapNeedGrats();
    }

    private void clearAutoCapture() {
        gameState.setMapNeedGrats(false);
    }

    private void scrollToPoint(PointButton actor) {
        // The rectangle is one pane-size wide and high and centered on the button, so scrollTo
        // centers the view on it.
        scrollPane.scrollTo(actor.getX(Align.center) - scrollPane.getWidth() / 2, actor.getY(Align.center) - scrollPane.getHeight() / 2, scrollPane.getWidth(), scrollPane.getHeight());
    }

    private ClickListener nearestPointListener() {
        return new ClickListener() {

            @Override
            public void clicked(InputEvent event, float x, float y) {
                PointButton nearest = null;
                // Picks the uncaptured point with the lowest getPower(); ties keep the first in
                // list order, and values of 9999999 or more are never picked. Locked points are
                // not skipped.
                int minPrice = 9999999;
                for (PointButton b : pointButtons) {

                    if (b.getPoint().isCaptured()) continue;

                    int price = b.getPoint().getPower();
                    if (price < minPrice) {
                        nearest = b;
                        minPrice = price;
                    }
                }

                if (nearest != null) {
                    capture(nearest);
                } else {
                    notifier.showFor(Translator.translate("all_points_captured"), 0.5f, 5f);
                }

                // The event is reported whether or not a point was found.
                EventSink.onLoupeClicked();
            }
        };
    }


    /**
     * The selection is kept in GameProfile, so it outlives rebuilds of the buttons.
     */
    private String getSelectedId() {
        return gameState.getSelectedPoint();
    }

    private void onAutoCapture() {
        // This announces the capture, then opens the selected point's window.
        notifier.showFor(Translator.translate("point_captured"), 0.5f, 5f);
        captureSelected();
    }

    /**
     * Opens the window for the point's kind, marks the point selected and scrolls to it; it does
     * not change isCaptured itself.
     */
    private void capture(PointButton button) {
        PointModel point = button.getPoint();
        String kind = point.getKind();

        windows.get(kind).open(this, point);

        gameState.setSelectedPoint(point.getId());
        refreshSelection();
    }

    private void captureSelected() {
        PointButton captured = (PointButton) mapView.findActor(getSelectedId());
        // Nothing happens if the selected id has no button.
        if (captured == null) return;
        capture(captured);
    }

    private void updateVisibility() {
        // No culling happens while the screen is hidden.
        if (!isVisible()) return;

        Array<Actor> points = mapView.getChildren();

        for (Actor a : points) {
            tmpPosition.set(0, 0);
            // This converts the actor's local origin, its bottom-left corner, to stage space. The
            // actor stays visible within 100 pixels of the world bounds, so a button at stage x
            // -150 is hidden and one at -50 is shown.
            tmpPosition = a.localToStageCoordinates(tmpPosition);
            boolean visible = tmpPosition.x >= -100 && tmpPosition.x < GameStage.worldWidth + 100 && tmpPosition.y >= -100 && tmpPosition.y < GameStage.worldHeight + 100;
            a.setVisible(visible);
        }

        // Both the horizontal and the vertical scroll are passed on.
        float offset = -contentGroup.getX();
        float offsetY = -contentGroup.getY();

        // Negating contentGroup's position gives how far the pane has shifted it; that offset and
        // the world size are passed to mapView as its view bounds.
        mapView.setViewBounds(offset, offsetY, GameStage.worldWidth, GameStage.worldHeight);
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        // Culling runs after super.act so it uses positions from this frame's actions.
        updateVisibility();
    }

    @Override
    public void show() {
        // Buttons and labels are rebuilt before scrolling, so the selection is found among the
        // current buttons.
        refreshRecursive();
        refreshSelection();
        super.show();
    }

    @Override
    public void refreshRecursive() {
        // This recreates every button, so a new capture or mine level appears on the map;
        // MineWindow calls this after an upgrade.
        rebuildPoints();
        updateLabels();
    }

    /**
     * Uses the same choice as the loupe: the uncaptured point with the lowest power, taking the
     * first in list order on ties, from the buttons of the last rebuild. Returns null when none
     * remains.
     */
    public PointModel getNextPoint() {
        int minPrice = 9999999;
        PointButton nearest = null;
        for (PointButton b : pointButtons) {
            if (b.getPoint().isCaptured()) continue;

            int price = b.getPoint().getPower();
            if (price < minPrice) {
                nearest = b;
                minPrice = price;
            }
        }

        if (nearest == null) return null;
        return nearest.getPoint();
    }
}
