/*
 * Shows a details panel for one map point over a full-stage dimming quad. The constructor sizes
 * the panel through initLayout, places every widget relative to that size, adds them in drawing
 * order and then hides itself. open() shows it, stores the point, fills the title, icon and action
 * table from it in refreshRecursive, and rebinds the battle and capture click handlers to that
 * point. A battle click loads the point's level into DungeonData and switches to the dungeon
 * screen.
 */
package com.bradario.dungeon.map;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.bradario.dungeon.audio.GameRenderer;
import com.bradario.dungeon.audio.GameStyles;
import com.bradario.dungeon.localization2.Translator;
import com.bradario.dungeon.misc.GameProfile;
import com.bradario.dungeon.spawn2.DungeonData;
import com.bradario.dungeon.ui.BaseGroup;
import com.bradario.dungeon.ui.DarkButton;
import com.bradario.dungeon.ui.GameStage;
import com.bradario.dungeon.ui.TextureImage;
import com.bradario.dungeon.util.GameUtils;
import com.bradario.dungeon.util.ScreenRouter;

/**
 * Info window for one map point. Callers must go through open(), since refreshRecursive() reads
 * model, which stays null until then.
 */
public class PointWindow extends BaseGroup {
    public Label title = new Label("Noob Mine", GameStyles.outlineStyle);
    public TextureImage bitcoinIcon = new TextureImage("bitcoin");

    public Label description = new Label("Desc Desc Desc Desc Desc Desc", GameStyles.outlineStyle);

    public Label valueLabel = new Label("100", GameStyles.outlineStyle);
    public TextureImage powerIcon = new TextureImage("power");

    public DarkButton battleButton = new DarkButton("upgrade_btn", GameStyles.outlineStyle, Translator.translate("battle"));
    public TextureImage closeButton = new TextureImage("close_btn");

    /**
     * Sized to the whole stage and centred on the panel at construction; it is added before
     * anything else, so it is drawn beneath every other widget.
     */
    protected TextureImage quadBackground = new TextureImage("quad", 5, 5, 5, 5, GameStage.worldWidth, GameStage.worldHeight);
    protected TextureImage innerHolder = new TextureImage("gui_holder", 20, 20, 20, 20, 150, 150);
    protected TextureImage descHolder = new TextureImage("gui_holder", 20, 20, 20, 20, 400, 200);
    protected Table actionTable = new Table();
    public TextureImage captureFlag = new TextureImage("capture_flag");
    private Label captureLabel = new Label("!capture!", GameStyles.highlightStyle);
    protected PointModel model;

    public PointWindow(float width, float height) {
        addActor(quadBackground);
        // Must run before the positioning below, because every position reads getWidth() and
        // getHeight(). It also adds the panel background after the quad, so the background draws
        // above the quad.
        initLayout(width, height);

        title.setAlignment(Align.center);

        title.setPosition(getWidth() / 2, getHeight() - 20, Align.top);
        description.setAlignment(Align.center);
        description.setSize(400, 200);
        description.setWrap(true);
        // The description's top-right corner sits 20 in from the right edge and 20 below the
        // title's bottom. descHolder is then centred on it and added earlier, so it draws behind
        // the text.
        description.setPosition(getWidth() - 20, title.getY() - 20, Align.topRight);
        descHolder.setPosition(description.getX(Align.center), description.getY(Align.center), Align.center);

        // Centres the icon halfway between x = -20 and the description's left edge. Example: with
        // a panel 800 wide, the 400-wide description starts at 380, so the icon centres at x =
        // 200.
        bitcoinIcon.setPosition((description.getX() + 20) / 2, description.getY(Align.center), Align.center);
        innerHolder.setPosition(bitcoinIcon.getX(Align.center), bitcoinIcon.getY(Align.center), Align.center);

        battleButton.setPosition(getWidth() - 20, 20, Align.bottomRight);
        // The flag's top-left corner is pinned to the top-left of innerHolder, so it overlaps the
        // icon's frame.
        captureFlag.setPosition(innerHolder.getX(), innerHolder.getY(Align.top), Align.topLeft);
        // The button's bottom edge is 4 below the panel top, so most of the button sits above the
        // panel.
        closeButton.setPosition(getWidth(), getHeight() - 4, Align.bottomRight);
        quadBackground.setPosition(getWidth() / 2, getHeight() / 2, Align.center);

        actionTable.setSize(200, 100);
        actionTable.setPosition(20, 20, Align.bottomLeft);

        // Placed 100 above the panel's top edge at x = 0, outside the panel area.
        captureLabel.setPosition(0, getHeight() + 100);
        addActor(title);
        addActor(innerHolder);
        addActor(bitcoinIcon);
        addActor(descHolder);
        addActor(description);
        addActor(battleButton);
        addActor(captureFlag);
        addActor(closeButton);
        addActor(actionTable);
        addActor(captureLabel);

        //listeners
        closeButton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                hide();
            }
        });
        // The panel starts hidden, and only open() makes it visible.
        hide();
    }

    @Override
    public void refreshRecursive() {
        // A captured point hides the battle button and shows the flag instead.
        boolean captured = model.isCaptured();
        battleButton.setVisible(!captured);
        captureFlag.setVisible(captured);

        title.setText(model.getName());
        // The point's kind is used directly as the icon's texture region name.
        bitcoinIcon.setTextureRegion(model.getKind());
        valueLabel.setText("" + model.getPower());
        // Clearing before addButtons keeps repeated refreshes from stacking icons in the table.
        actionTable.clear();
        addButtons();
    }

    /**
     * Subclasses can override this to add other actions. A captured point leaves the table empty.
     */
    protected void addButtons() {
        if (!model.isCaptured()) {
            actionTable.add(powerIcon).pad(5);
            actionTable.add(valueLabel).pad(5);
        }
    }

    /**
     * The point's level is applied to DungeonData before the screen switch, so the dungeon opens
     * with that point's data.
     */
    protected void startBattle() {
        DungeonData.INS.applyLevelFresh(model);
        ScreenRouter.showDungeon();
    }

    protected void initLayout(float width, float height) {
        setSize(width, height);
        addActor(new TextureImage("gui_back", 20, 20, 20, 20, getWidth(), getHeight()));
    }

    public void open(ZoneScreen zone, PointModel point) {
        // model is assigned after show(), so show() must not depend on it.
        super.show();
        model = point;
        refreshRecursive();
        // Each open() replaces the previous handler, so a reopened panel fires a single battle
        // start for the current point.
        battleButton.clearListeners();
        battleButton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                startBattle();
            }
        });
        // The capture label is shown only while GameRenderer.overlayEnabled is set. Its handler is
        // replaced on each open for the same reason as the battle handler's.
        captureLabel.setVisible(GameRenderer.overlayEnabled);
        captureLabel.clearListeners();
        captureLabel.addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // Uses the point passed to this call, not the model field.
                String id = point.getId();
                // Marks the point captured in the profile map by id. The panel is not refreshed
                // here, so the flag shows only after the next refreshRecursive.
                GameProfile.getInstance().getMap().setPointState(id, true);
                GameUtils.log("Point " + id + " was capture.");
            }
        });
    }
}
