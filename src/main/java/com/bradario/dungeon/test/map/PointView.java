/*
 * Builds the map marker for one point from its model. It shows an optional capture flag on its own
 * row, then the point icon, then a row with the power icon and value, plus a lock that starts
 * hidden. setOpened later switches between the opened look and the locked look.
 */
package com.bradario.dungeon.test.map;

import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;
import com.bradario.dungeon.engine.LabelStyles;
import com.bradario.dungeon.ext.DarkImage;

public class PointView extends Table {
    private static final String UBER_TEXTURE_NAME = "uber_dot";
    //ui
    private DarkImage lock = new DarkImage("lock");
    private DarkImage captureFlag = new DarkImage("capture_flag");
    private DarkImage circleIcon = new DarkImage("bitcoin");
    private DarkImage powerIcon = new DarkImage("power");
    private Label powerLabel = new Label("100", LabelStyles.showcard_gothicoutline25);
    private Label upgradeLevelLabel = new Label("LV 1", LabelStyles.showcard_gothicoutline25);
    private Table powerTable = new Table();
    private PointModel model;

    public PointView(PointModel model) {
        this.model = model;
        setSize(150, 150);
        align(Align.bottom);
        String type = model.getType();

        boolean isBoss = type.equals(EPointType.BOSS);
        boolean miningPoint = type.equals(EPointType.MINE);
        //-- flag
        if (model.isCaptured()) {
            add(captureFlag);
            row();
        }

        //-- circle
        String iconName = model.isUber() ? UBER_TEXTURE_NAME : type;
        circleIcon.setOrigin(Align.center);
        circleIcon.set(iconName);
        add(circleIcon);


        //-- power
        powerLabel.setText("" + model.getPower());
        {
            row();
            //create table for dmg and power text;
            powerTable.add(powerIcon);
            powerTable.add(powerLabel);
            add(powerTable);
        }
        //-- lock
        addActor(lock);
        lock.setVisible(false);
    }

    public PointModel getModel() {
        return model;
    }

    /**
     * Passing false hides the flag, icons, labels and power table and shows only the lock; passing
     * true does the reverse.
     */
    public void setOpened(boolean opened) {
        captureFlag.setVisible(opened);
        circleIcon.setVisible(opened);
        powerIcon.setVisible(opened);
        powerLabel.setVisible(opened);
        upgradeLevelLabel.setVisible(opened);
        powerTable.setVisible(opened);
        lock.setVisible(!opened);
    }

}
