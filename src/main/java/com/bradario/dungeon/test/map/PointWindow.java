/*
 * Point details window: a full-stage dark quad behind a background panel, with name, icon,
 * description, power, a play button that enters a dungeon for the shown point, and two debug
 * buttons. The constructor lays everything out once from the given size and leaves the window
 * hidden. show binds a point model and the calling map view, refreshes the widgets through
 * updateView and rebinds the button listeners to that model. The debug buttons change capture
 * state through the game's map model and then redraw the map view.
 */
package com.bradario.dungeon.test.map;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.bradario.dungeon.common.DarkUtils;
import com.bradario.dungeon.common.SceneManager;
import com.bradario.dungeon.dungeon.model.DungeonData;
import com.bradario.dungeon.engine.Engine;
import com.bradario.dungeon.engine.LabelStyles;
import com.bradario.dungeon.ext.DarkButton;
import com.bradario.dungeon.ext.DarkGroup;
import com.bradario.dungeon.ext.DarkImage;
import com.bradario.dungeon.ext.DarkStage;
import com.bradario.dungeon.test.GameManager;
import com.bradario.dungeon.test.translation.Tr;

public class PointWindow extends DarkGroup {

    public Label nameLabel = new Label("Noob Mine", LabelStyles.showcard_gothicoutline25);
    public DarkImage icon = new DarkImage("bitcoin");
    public Label descriptionLabel = new Label("Desc Desc Desc Desc Desc Desc", LabelStyles.showcard_gothicoutline25);
    public Label powerLabel = new Label("100", LabelStyles.showcard_gothicoutline25);
    public DarkImage powerIcon = new DarkImage("power");
    public DarkButton battleButton = new DarkButton("upgrade_btn", LabelStyles.showcard_gothicoutline25, Tr.get("PLAY"));
    public DarkImage closeButton = new DarkImage("close_btn");

    /**
     * Sized to the whole stage and centered on the window, so it covers the screen around the
     * panel.
     */
    protected DarkImage blackQuad = new DarkImage("quad", 5, 5, 5, 5, DarkStage.w, DarkStage.h);
    protected DarkImage iconBack = new DarkImage("gui_holder", 20, 20, 20, 20, 150, 150);
    protected DarkImage descBack = new DarkImage("gui_holder", 20, 20, 20, 20, 400, 200);

    protected PointModel model;
    protected Table powerTable = new Table();

    //captured
    public DarkImage capturedFlag = new DarkImage("capture_flag");
    //debug
    public DarkButton debugCaptureButton = new DarkButton("upgrade_btn", LabelStyles.showcard_gothicoutline20, "CAPTURE", 10, 10, 10, 10, 300, 150);
    public DarkButton debugCaptureZoneButton = new DarkButton("upgrade_btn", LabelStyles.showcard_gothicoutline20, "CAPTURE zone", 10, 10, 10, 10, 300, 150);

    public PointWindow(float w, float h) {
        // Added before the background panel so it draws underneath it, since a group draws its
        // children in the order they were added.
        addActor(blackQuad);
        setSizeAndBack(w, h);
        //top
        nameLabel.setAlignment(Align.center);
        nameLabel.setPosition(getWidth() / 2, getHeight() - 20, Align.top);
        descriptionLabel.setAlignment(Align.center);
        descriptionLabel.setSize(400, 200);
        descriptionLabel.setWrap(true);
        // Anchored by its top-right corner, 20 units in from the right edge and 20 below the name
        // label's bottom.
        descriptionLabel.setPosition(getWidth() - 20, nameLabel.getY() - 20, Align.topRight);
        descBack.setPosition(descriptionLabel.getX(Align.center), descriptionLabel.getY(Align.center), Align.center);
        //left
        icon.setPosition((descriptionLabel.getX() + 20) / 2, descriptionLabel.getY(Align.center), Align.center);
        iconBack.setPosition(icon.getX(Align.center), icon.getY(Align.center), Align.center);
        //right
        battleButton.setPosition(getWidth() - 20, 20, Align.bottomRight);

        capturedFlag.setPosition(this.iconBack.getX(Align.left), this.iconBack.getY(Align.top), Align.topLeft);
        // Anchored bottom-right at 4 below the top edge, so the close button rises above the
        // panel's top-right corner.
        closeButton.setPosition(getWidth(), getHeight() - 4, Align.bottomRight);
        blackQuad.setPosition(getWidth() / 2, getHeight() / 2, Align.center);


        powerTable.setSize(200, 100);
        powerTable.setPosition(20, 20, Align.bottomLeft);

        // Placed 100 units above the panel with the zone button to its right; show makes both
        // visible only when Engine.debugAll is set.
        debugCaptureButton.setPosition(0, getHeight() + 100);
        debugCaptureZoneButton.setPosition(debugCaptureButton.getX(Align.right) + 10, debugCaptureButton.getY(Align.center), Align.left);

        addActor(nameLabel);
        //left
        addActor(iconBack);
        addActor(icon);
        //center
        addActor(descBack);
        addActor(descriptionLabel);
        //right
        addActor(battleButton);
        addActor(capturedFlag);
        addActor(closeButton);
        addActor(powerTable);

        addActor(debugCaptureButton);
        addActor(debugCaptureZoneButton);

        closeButton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                hide();
            }
        });
        hide();
    }

    /**
     * Appends cells without clearing powerTable, so callers clear it first, as updateView does.
     */
    protected void addPower() {
        powerTable.add(powerIcon).pad(5);
        powerTable.add(powerLabel).pad(5);
    }

    public void openDungeon() {
        // DungeonData is initialised from the current model before switching scenes, so show must
        // have set model first.
        DungeonData.INS.initFromNormalPoint(model);
        SceneManager.showDungeon();
    }

    protected void setSizeAndBack(float w, float h) {
        setSize(w, h);
        // The background takes the size already set, so setSize must run before it is created.
        DarkImage back = new DarkImage("gui_back", 20, 20, 20, 20, getWidth(), getHeight());
        addActor(back);
    }

    public void show(MapView mapView, PointModel pointModel) {
        super.show();
        this.model = pointModel;
        updateView();

        DarkUtils.log("battleButton clearListeners");
        // Clearing first stops listeners from earlier show calls, bound to other points, from
        // firing along with the new one.
        battleButton.clearListeners();
        battleButton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                openDungeon();
            }
        });
        debugCaptureButton.setVisible(Engine.debugAll);
        debugCaptureButton.updateListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                String id = pointModel.getId();
                // Flips the point's current captured state, stores it through the map model by id,
                // then redraws the map so the markers match.
                boolean newValue = !pointModel.captured;
                GameManager.getInstance().getMapModel().setCaptured(id, newValue);
                mapView.updateView();
                DarkUtils.log("Point " + id + " was capture." + newValue);
            }
        });

        debugCaptureZoneButton.setVisible(Engine.debugAll);
        debugCaptureZoneButton.updateListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                String zone = pointModel.getZone();
                // Completes the whole zone derived from the point id, then redraws the map.
                GameManager.getInstance().getMapModel().completeZone(zone, true, false);
                mapView.updateView();
                DarkUtils.log("Zone " + zone + " was capture.");
            }
        });

    }

    @Override
    public void updateView() {
        boolean captured = model.isCaptured();
        capturedFlag.setVisible(captured);
        nameLabel.setText(model.getName());
        icon.set(model.getType());
        powerLabel.setText("" + model.getPower());

        //power view
        powerTable.clear();
        {
            addPower();
        }


    }
}
