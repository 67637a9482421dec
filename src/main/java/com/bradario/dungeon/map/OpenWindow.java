/*
 * A window for points that unlock a stat or an upgrade. It shows the point's text key (translated
 * when possible), an icon for what the point opens, and a button leading to the matching skill
 * menu tab. A key containing "ps_" is treated as a stat: it is looked up as SpriteStatWrapper and
 * leads to the passive tab. Any other key is looked up as UpgradeData and leads to the active tab.
 * The button appears only once the point is captured.
 */
package com.bradario.dungeon.map;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.bradario.dungeon.audio.GameStyles;
import com.bradario.dungeon.localization.DataRegistry;
import com.bradario.dungeon.data.SpriteStatWrapper;
import com.bradario.dungeon.data.UpgradeData;
import com.bradario.dungeon.hud.GameHud;
import com.bradario.dungeon.localization2.Translator;
import com.bradario.dungeon.ui.DarkButton;
import com.bradario.dungeon.ui.TextureImage;

public class OpenWindow extends PointWindow {
    private TextureImage skillIcon = new TextureImage("max_health");
    private DarkButton showButton = new DarkButton("upgrade_btn", GameStyles.outlineStyle, Translator.translate("show"));

    public OpenWindow() {
        super(600, 400);
        addActor(skillIcon);
        addActor(showButton);

        // The show button sits over the inherited battleButton at the same center.
        showButton.setPosition(battleButton.getX(Align.center), battleButton.getY(Align.center), Align.center);
        // The description takes the upper half of descHolder with its bottom edge at the holder's
        // center, and the icon is centered in the lower half at a quarter of the height.
        description.setSize(description.getWidth(), descHolder.getHeight() / 2);
        description.setPosition(descHolder.getX(Align.center), descHolder.getY(Align.center), Align.bottom);
        skillIcon.setPosition(descHolder.getX(Align.center), descHolder.getY() + descHolder.getHeight() / 4,
                Align.center);
    }

    @Override
    public void refreshRecursive() {
        super.refreshRecursive();
        title.setText(Translator.translate("open_window_name"));

        ResourcePoint point = (ResourcePoint) model;
        // This local title shadows the inherited title label from here on, so later uses mean the
        // point's text key.
        String title = point.getTitle();

        boolean isStat = title.contains("ps_");
        String localDesc = Translator.hasTranslation(title) ? Translator.translate(title) : title;
        description.setText(localDesc);

        // The listeners are cleared on every refresh so the button keeps a single handler for the
        // current point's type.
        showButton.clearListeners();
        if (isStat) {
            SpriteStatWrapper data = DataRegistry.getAs(SpriteStatWrapper.class, title);

            skillIcon.setTextureRegion(data.sprite);
            showButton.addListener(new ClickListener() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    GameHud.getInstance().getSkillMenu().openPassiveTab();
                }
            });
        } else {
            UpgradeData data = DataRegistry.getAs(UpgradeData.class, title);

            skillIcon.setTextureRegion(data.uiSprite);
            showButton.addListener(new ClickListener() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    GameHud.getInstance().getSkillMenu().openActiveTab();
                }
            });
        }

        showButton.setVisible(point.isCaptured());
    }
}
