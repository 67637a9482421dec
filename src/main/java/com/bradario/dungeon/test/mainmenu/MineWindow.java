/*
 * Shows the mine's stats in a 500×600 window: a level label, a coins-per-hour row, a worker count
 * with a WorkerGrp preview, the required coins and contracts, and an upgrade button, arranged in
 * nested Tables. The labels start with placeholder text that callers replace through the public
 * fields. The window hides itself at the end of the constructor, and the close image hides it
 * again with a sound.
 */
package com.bradario.dungeon.test.mainmenu;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.bradario.dungeon.engine.LabelStyles;
import com.bradario.dungeon.engine.SoundManager;
import com.bradario.dungeon.ext.DarkButton;
import com.bradario.dungeon.ext.DarkGroup;
import com.bradario.dungeon.ext.DarkImage;
import com.bradario.dungeon.ext.DarkStage;
import com.bradario.dungeon.ext.SpineSkeletonActor;
import com.bradario.dungeon.test.AssetPath;
import com.bradario.dungeon.test.Window;
import com.bradario.dungeon.test.translation.Tr;

public class MineWindow extends Window {
    public Label mineLevelLabel = new Label("Mine 5 lvl", LabelStyles.showcard_gothicoutline25);

    public DarkImage coinsPerHourIcon = new DarkImage("bitcoin");
    public Label coinsPerHourLabel = new Label("999999/hour", LabelStyles.showcard_gothicoutline25);

    public Label catCount = new Label("0/0", LabelStyles.showcard_gothicoutline25);
    public WorkerGrp coinWorker = new WorkerGrp(true, false);
    public DarkButton upgradeBtn = new DarkButton("upgrade_btn", LabelStyles.showcard_gothicoutline25, Tr.get("upgrade"));

    public DarkImage requiredCoinIcon = new DarkImage("bitcoin");
    public Label requiredCoinLabel = new Label("999999", LabelStyles.showcard_gothicoutline25);
    public DarkImage requiredHashIcon = new DarkImage("contract");
    public Label requiredContractsLabel = new Label("99999", LabelStyles.showcard_gothicoutline25);

    public DarkImage closeBtn = new DarkImage("close_btn");


    public Table mainTable = new Table();
    public Table upTable = new Table();
    public Table catTable = new Table();
    public Table requiredTable = new Table();
    public Table reqAndUpgradeTable = new Table();
    private DarkImage darkQuad;

    public MineWindow() {
        super(500, 600);

        // A stage-sized dimming image centred on the window and added first, so it draws behind
        // the panel and covers the scene around it.
        darkQuad = new DarkImage("quad", 5, 5, 5, 5, DarkStage.w, DarkStage.h);

        DarkImage back = new DarkImage("gui_back", 20, 20, 20, 20, getWidth(), getHeight());

        darkQuad.setPosition(getWidth() / 2, getHeight() / 2, Align.center);
        addActor(darkQuad);

        DarkImage line = new DarkImage("white_quad", 1, 1, 1, 1, getWidth() - 50, 3);
        DarkImage line2 = new DarkImage("white_quad", 1, 1, 1, 1, getWidth() - 50, 3);

        addActor(back);
        addActor(mainTable);
        addActor(closeBtn);


        mineLevelLabel.setPosition(getWidth() / 2, getHeight() - 20, Align.top);

        upTable.add(coinsPerHourIcon).minSize(coinsPerHourIcon.getWidth(), coinsPerHourIcon.getHeight());
        upTable.add(coinsPerHourLabel).pad(0).row();

        upTable.setPosition(getWidth() / 2, mineLevelLabel.getY(), Align.top);

        // The worker preview's cell is at least half the window wide, 250.
        catTable.add(coinWorker).minWidth(getWidth() / 2);

        catTable.setPosition(getWidth() / 2, getHeight() / 2, Align.center);

        // A 2×2 grid: required coins with their icon in the first row, required contracts with
        // their icon in the second.
        requiredTable.add(requiredCoinLabel).expand();
        requiredTable.add(requiredCoinIcon).expand();
        requiredTable.row();
        requiredTable.add(requiredContractsLabel).expand();
        requiredTable.add(requiredHashIcon).expand();

        // The requirements and the upgrade button each take at least half the window width, 250
        // apiece.
        reqAndUpgradeTable.add(requiredTable).minWidth(getWidth() / 2);
        reqAndUpgradeTable.add(upgradeBtn).minWidth(getWidth() / 2);

        // mainTable lays out the children that were positioned above, in column order. Rows marked
        // expand share the spare height, while the divider lines and the worker count keep their
        // preferred height.
        mainTable.setFillParent(true);
        mainTable.setSize(getWidth(), getHeight());
        mainTable.add(mineLevelLabel).expand().row();
        mainTable.add(upTable).expand().row();
        mainTable.add(line).row();
        mainTable.add(catCount).row();
        mainTable.add(catTable).expand().row();
        mainTable.add(line2).row();
        mainTable.add(reqAndUpgradeTable).expand();


        // The close image's bottom-right corner is at the window's right edge, 15 below the top,
        // so it sticks out above the panel.
        closeBtn.setPosition(getWidth(), getHeight() - 15, Align.bottomRight);
        closeBtn.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                hide();
                SoundManager.ins().playSound(AssetPath.OPEN_WINDOW);
            }
        });


        // Starts hidden, so it appears only after an explicit show.
        hide();
    }

    /**
     * A 200×200 tile with a looping mining animation and a bottom-right count label. Its children
     * take no touches.
     */
    public static class WorkerGrp extends DarkGroup {
        private DarkImage back = new DarkImage("upgrade_btn", 20, 20, 20, 20, 200, 200);
        private SpineSkeletonActor cat = SpineSkeletonActor.create(AssetPath.OTHER + "stickman_mining");
        private Label label = new Label("0", LabelStyles.showcard_gothicoutline25);

        /**
         * coin sets whether the count label is visible, and flip mirrors the animation
         * horizontally.
         */
        public WorkerGrp(boolean coin, boolean flip) {
            setSize(back.getWidth(), back.getHeight());

            cat.setPosition(getWidth() / 2, getHeight() / 2, Align.center);
            cat.setFlipX(flip);
            cat.playAnimation("walk_coin", true);

            label.setAlignment(Align.bottomRight);
            label.setPosition(getWidth() - 25, 25, Align.bottomRight);
            label.setAlignment(Align.bottomRight);

            addActor(back);
            addActor(cat);
            addActor(label);
            label.setVisible(coin);

            calcSize();

            back.setTouchable(Touchable.disabled);
            cat.setTouchable(Touchable.disabled);
            label.setTouchable(Touchable.disabled);
        }

        /**
         * Writes the count as plain decimal text, for example 12 becomes "12".
         */
        public void setCount(int count) {
            label.setText(count + "");
        }
    }
}
