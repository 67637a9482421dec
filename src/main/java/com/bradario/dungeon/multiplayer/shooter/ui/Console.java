/*
 * Three-row, non-touchable message log. Labels are built top to bottom with rising alpha, then
 * reversed so that index 0 is the bottom, most opaque row. addMessage moves each text one row up,
 * dropping the top one, and puts the new message at the bottom.
 */
package com.bradario.dungeon.multiplayer.shooter.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Array;
import com.bradario.dungeon.engine.LabelStyles;
import com.bradario.dungeon.ext.DarkGroup;
import com.bradario.dungeon.ext.DarkLabel;

public class Console extends DarkGroup {
    private static float PAD = -5;
    private static int ROW = 3;

    private Array<DarkLabel> labels = new Array<>();
    private Table table = new Table();

    public Console() {
        setTouchable(Touchable.disabled);
        // Height is 3 × (−5 + 50) = 135. The negative pad pulls the rows closer together.
        setSize(400, ROW * (PAD + 50));
        addActor(table);
        createLabels();
        table.setSize(getWidth(), getHeight());
        table.align(Align.left);
        table.setPosition(getWidth() / 2, getHeight() / 2, Align.center);
    }

    private void createLabels() {
        for (int row = 0; row < ROW; row++) {
            DarkLabel label = new DarkLabel("", LabelStyles.showcard_gothicoutline25);
            // Alpha is (row + 1) / 8: 1/8 for the top row, then 2/8, and 3/8 for the bottom row.
            label.setColor(new Color(1, 1, 1, (float) (row + 1) / (float) (ROW + 5)));
            labels.add(label);

            if (row != 0) table.row();
            table.add(label).pad(PAD).align(Align.left);
        }
        labels.reverse();
    }

    public void addMessage(String message) {
        // The loop runs from the top index down, so each text is copied before its slot is
        // overwritten.
        for (int i = labels.size - 1; i >= 1; i--) labels.get(i).setText(labels.get(i - 1).getText());

        labels.get(0).setText(message);
    }

    public void clearText() {
        for (DarkLabel label : labels) label.setText("");
    }
}
