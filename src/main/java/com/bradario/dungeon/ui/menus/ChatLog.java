/*
 * Shows the three most recent chat lines as a fixed stack of labels in a table, newest at the
 * bottom. addLine shifts every older text up one row and drops the oldest, and clearMessages
 * blanks all rows. The group ignores touches so it never blocks controls beneath it.
 */
package com.bradario.dungeon.ui.menus;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Array;
import com.bradario.dungeon.audio.GameStyles;
import com.bradario.dungeon.ui.BaseGroup;
import com.bradario.dungeon.ui.TouchableLabel;

public class ChatLog extends BaseGroup {
    private Array<TouchableLabel> rows = new Array<>();
    private Table table = new Table();
    private static float rowPadding = -5;
    private static int rowCount = 3;

    public ChatLog() {
        setTouchable(Touchable.disabled);
        // With rowPadding -5 and rowCount 3 the height is (50 - 5) * 3 = 135.
        setSize(400, (50 + rowPadding) * rowCount);
        addActor(table);
        buildRows();
        table.setSize(getWidth(), getHeight());
        table.align(Align.left);
        table.setPosition(getWidth() / 2, getHeight() / 2, Align.center);
    }

    private void buildRows() {
        for (int i = 0; i < rowCount; i++) {
            TouchableLabel label = new TouchableLabel("", GameStyles.outlineStyle);
            // each row gets a different transparency
            label.setColor(new Color(1, 1, 1, (i + 1) / (float) (rowCount + 5)));
            rows.add(label);
            if (i != 0) table.row();
            table.add(label).pad(rowPadding).align(Align.left);
        }

        // After reversing, rows.get(0) is the bottom, most opaque label, which addLine fills
        // with the newest text.
        rows.reverse();
    }

    public void addLine(String msg) {
        // Copying runs from the highest index down so each label takes its neighbour's text before
        // that neighbour is overwritten; texts [c, b, a] become [msg, c, b].
        for (int i = rows.size - 1; i >= 1; i--) {
            rows.get(i).setText(rows.get(i - 1).getText());
        }

        rows.get(0).setText(msg);
    }

    public void clearMessages(){
        for (TouchableLabel label: rows){
            label.setText("");
        }
    }
}
