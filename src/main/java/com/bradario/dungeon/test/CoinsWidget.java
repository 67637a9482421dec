/*
 * Non-touchable coin counter: an icon with a label 10 pixels to its right. The label shows the
 * number reported by the GameManager listener. The listener is registered only while the widget is
 * on a stage. setStage always unregisters first and re-registers only for a non-null stage, so
 * moving between stages never leaves duplicate registrations. Until the first change arrives, the
 * label shows its placeholder text.
 */
package com.bradario.dungeon.test;

import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.bradario.dungeon.engine.LabelStyles;
import com.bradario.dungeon.ext.DarkGroup;
import com.bradario.dungeon.ext.DarkImage;

public class CoinsWidget extends DarkGroup {

    /**
     * The placeholder digits set the label's initial width before calcSize runs; the builder is
     * then reused so each coin update allocates no new string.
     */
    private StringBuilder stringBuilder = new StringBuilder("9999999");
    private Label label = new Label(stringBuilder.toString(), LabelStyles.showcard_gothicoutline25);
    private DarkImage coin = new DarkImage("bitcoin");
    private GameManager gameManager = GameManager.getInstance();

    public CoinsWidget() {
        label.setAlignment(Align.bottomLeft);
        label.setPosition(coin.getWidth() + 10, coin.getHeight() / 2, Align.left);
        addActor(label);
        addActor(coin);
        calcSize();
        setTouchable(Touchable.disabled);
    }

    public void setIcon(String iconName) {
        coin.set(iconName);
    }


    @Override
    protected void setStage(Stage stage) {
        super.setStage(stage);
        gameManager.removeListener(gameManListener);
        if (stage != null) {
            gameManager.addListener(gameManListener);
        }
    }

    private GameManager.Listener gameManListener = new GameManager.Listener() {
        @Override
        public void onCoinsChange(long coins) {
            stringBuilder.setLength(0);
            stringBuilder.append(coins);
            label.setText(stringBuilder);
        }
    };
}
