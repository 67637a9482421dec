/*
 * A 150 by 150 map marker for one point, stacked from the bottom up. It holds a flag when
 * captured, the kind's icon (or "uber_dot" for uber points), the power needed while uncaptured or
 * for any boss, and the level text for a captured mine. The layout is fixed at construction from
 * the point's state, so a changed point needs a new button. setUnlocked swaps all of this for a
 * lock icon.
 */
package com.bradario.dungeon.map;

import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;
import com.bradario.dungeon.audio.GameStyles;
import com.bradario.dungeon.ui.TextureImage;

public class PointButton extends Table {
    private TextureImage lockIcon = new TextureImage("lock");
    private TextureImage flagIcon = new TextureImage("capture_flag");
    private TextureImage bitcoinIcon = new TextureImage("bitcoin");
    private TextureImage powerIcon = new TextureImage("power");
    private Label costLabel = new Label("100", GameStyles.outlineStyle);
    private Label levelLabel = new Label("LV 1", GameStyles.outlineStyle);
    private Table statsTable = new Table();
    private PointModel point;


    public PointButton(PointModel point) {
        this.point = point;
        setSize(150, 150);
        align(Align.bottom);

        boolean isBoss = point.getKind().equals(MapTypes.bossKey);
        boolean isMine = point.getKind().equals(MapTypes.mineKey);

        if (point.isCaptured()) {
            add(flagIcon);
            row();
        }

        String icon = point.isUber() ? "uber_dot" : point.getKind();
        bitcoinIcon.setOrigin(Align.center);
        bitcoinIcon.setTextureRegion(icon);
        add(bitcoinIcon);

        // Bosses keep showing their power after capture; other kinds drop this row once captured.
        if (!point.isCaptured() || isBoss) {
            costLabel.setText("" + point.getPower());

            row();
            statsTable.add(powerIcon);
            statsTable.add(costLabel);
            add(statsTable);
        }

        if (point.isCaptured() && isMine) {
            row();
            add(levelLabel);
            levelLabel.setText(((MinePoint) point).getLevelText());
        }


        // The lock is a free actor, not a cell, so the table layout doesn't place it, and it
        // starts hidden until setUnlocked(false).
        addActor(lockIcon);
        lockIcon.setVisible(false);
    }

    public PointModel getPoint() {
        return point;
    }

    public void setUnlocked(boolean unlocked){
        flagIcon.setVisible(unlocked);
        bitcoinIcon.setVisible(unlocked);
        powerIcon.setVisible(unlocked);
        costLabel.setVisible(unlocked);
        levelLabel.setVisible(unlocked);
        statsTable.setVisible(unlocked);

        lockIcon.setVisible(!unlocked);

    }
}
