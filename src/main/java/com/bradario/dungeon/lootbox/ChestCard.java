/*
 * Builds a 240x200 card that shows a chest picture above a translated caption, choosing the elite
 * or common art and text from one flag.
 */
package com.bradario.dungeon.lootbox;

import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;
import com.bradario.dungeon.audio.GameStyles;
import com.bradario.dungeon.localization2.Translator;
import com.bradario.dungeon.ui.Frame;
import com.bradario.dungeon.ui.TextureImage;
import com.bradario.dungeon.ui.TouchableLabel;

public class ChestCard extends Table {
    private static final Frame cardDrawable = new Frame(20, 20, 20, 20, 240, 200);
    /**
     * Added with addActor instead of add, so it is a plain child drawn behind the table cells and
     * takes no layout cell.
     */
    private TextureImage background = new TextureImage("upgrade_btn", cardDrawable);
    /**
     * Starts on the common texture; the constructor switches it when isElite is true.
     */
    public TextureImage chestImage = new TextureImage("common_chest");
    public TouchableLabel descLabel = new TouchableLabel("desc", GameStyles.outlineStyle);

    public ChestCard(boolean isElite) {
        setSize(240, 200);
        addActor(background);
        add(chestImage);
        row();
        add(descLabel);

        chestImage.setTextureRegion(isElite ? "elite_chest" : "common_chest");
        descLabel.setAlignment(Align.center);
        descLabel.setText(Translator.translate(isElite ? "open_elite_chest" : "open_common_chest"));
    }
}
