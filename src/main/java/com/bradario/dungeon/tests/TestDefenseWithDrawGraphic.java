/*
 * Samples 13 defense values from 0 to 1200 in steps of 100, passes each through Hero.softCap, and
 * draws both series as blue and red polylines over a square grid through a debug-draw effect
 * attached to a new game object. testConsole only calls softCap over the same values and keeps no
 * result. testGraphic fills the arrays before the effect is created, and the drawing reads them.
 */
package com.bradario.dungeon.tests;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.bradario.dungeon.audio.Effect;
import com.bradario.dungeon.audio.GameObject;
import com.bradario.dungeon.hero.Hero;

public class TestDefenseWithDrawGraphic {
    int defCount = 13;
    float defStart = 0;
    float defDelta = 100;
    float defFinish = defStart + defCount * defDelta;
    float[] defs = new float[defCount];
    float[] absorbs = new float[defCount];
    float startX = 100;
    float startY = 100;
    float deltaX = 50;

    public void testConsole() {
        for (float i = defStart; i < defFinish; i += defDelta) {
            Hero.softCap(i);
        }

    }

    public void testGraphic() {
        for (int i = 0; i < defCount; i++) {
            defs[i] = defStart + i * defDelta;
            absorbs[i] = Hero.softCap(defs[i]);
            // Halved after softCap has used the raw value, so the blue curve shows half the
            // defense: 1200 plots at 600, the full grid height, while the absorbs stay unscaled.
            defs[i] /= 2;
        }

        GameObject.create("testDefense")
                .addBehavior(new Effect() {
                    @Override
                    public void drawDebug(ShapeRenderer renderer) {
                        float vertHeight = defCount * deltaX - deltaX;
                        renderer.setColor(Color.WHITE);
                        // гор и вертик линии
                        for (int i = 0; i < defCount; i++) {
                            float x = startX + deltaX * i;
                            float y = startY;
                            renderer.line(x, startY, x, startY + vertHeight);
                            renderer.line(startX, y + i * deltaX, startX + vertHeight, y + i * deltaX);
                        }

                        for (int i = 0; i < defCount; i++) {
                            // точки и линии
                            float x = startX + i * deltaX;
                            float nextX = startX + (i + 1) * deltaX;
                            // рисуем точку
                            renderer.setColor(Color.BLUE);
                            renderer.circle(x, startY + defs[i], 10);
                            // рисуем линию, если не последняя
                            if (i < defCount - 1)
                                renderer.line(x, startY + defs[i], nextX, startY + defs[i + 1]);

                            // с абсорбом
                            renderer.setColor(Color.RED);
                            renderer.circle(x, startY + absorbs[i], 10);
                            if (i < defCount - 1)
                                renderer.line(x, startY + absorbs[i], nextX, startY + absorbs[i + 1]);
                        }
                    }
                });
    }

}
