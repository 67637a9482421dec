/*
 * Keeps a fixed pool of seven Rainbow actors that share one texture and shader and wait hidden on
 * the game stage. drawRainbow starts the first free one at a given position. update must run each
 * frame to advance every rainbow's animation and collision polygon, and getRainbows exposes the
 * pool for overlap checks.
 */
package com.bradario.dungeon.test.rainbow;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Array;
import com.bradario.dungeon.engine.Assets;
import com.bradario.dungeon.engine.Engine;
import com.bradario.dungeon.test.AssetPath;

public class RainbowController {
    private static String rainbowTextureName = "rainbow_texture.png";
    private static int RAINBOW_WIDTH = 1000;
    private static int HEIGHT = 20;
    private static int COUNT = 7;

    private Texture texture;
    private ShaderProgram shader;
    private Array<Rainbow> rainbows = new Array<>();

    public RainbowController() {
        // The texture and shader must be ready before createRainbows, since each Rainbow keeps the
        // references it is given.
        texture = loadTexture();
        shader = Assets.get(ShaderProgram.class, AssetPath.RAINBOW_FRAG);
        createRainbows();
    }

    private void createRainbows() {
        for (int i = 0; i < COUNT; i++) {
            Rainbow r = new Rainbow(HEIGHT, shader, texture);
            r.setVisible(false);
            Engine.instance.gameStage.addActor(r);
            rainbows.add(r);
        }
    }

    /**
     * Stores the texture in the field as well as returning it.
     */
    private Texture loadTexture() {
        texture = Assets.loadNow(rainbowTextureName, Texture.class);
        texture.setWrap(Texture.TextureWrap.Repeat, Texture.TextureWrap.Repeat);
        texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        return texture;
    }

    /**
     * Удаление всех объектов
     */
    public void dispose() {
        // Only the actors are removed from the stage and the pool emptied; afterwards drawRainbow
        // finds nothing to start.
        for (Rainbow rainbow : rainbows) {
            rainbow.remove();
        }
        rainbows.clear();
    }

    /**
     * Берёт из пула первую свободную радугу и запускает её отрисовку
     */
    public void drawRainbow(float posX, float posY, boolean direction, float rotation) {
        // If all seven are busy, nothing starts; break limits each call to one rainbow, and
        // direction true mirrors the arc across its local x axis through a negative y scale.
        for (Rainbow i : rainbows) {
            if (!i.isAvailable) continue;

            i.setPosition(posX, posY, Align.bottomLeft);
            i.setScaleY(direction ? -1 : 1);
            i.setRotation(rotation);
            i.drawRainbow(RAINBOW_WIDTH);
            i.setVisible(true);
            i.toFront();
            break;
        }
    }

    /**
     * Returns the pool array itself, so callers see the live objects.
     */
    public Array<Rainbow> getRainbows() {
        return rainbows;
    }

    /**
     * Вызываем все обновления
     */
    public void update(float dt) {
        // Rainbows advance only through this call; free ones keep too few centre points to report
        // overlaps.
        for (Rainbow r : rainbows) {
            r.update(dt);
        }
    }
}
