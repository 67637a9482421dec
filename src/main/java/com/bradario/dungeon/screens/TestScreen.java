/*
 * Drives the per-frame stress update: the constructor builds TextureImage actors into the stage
 * and into actorArray, and render then walks actorArray, nudging each actor's position, rotation
 * and scale. render only updates; it draws nothing itself. The Sprite variant keeps its own list
 * outside the stage and is drawn and updated only through renderAndUpdateSprites. Both
 * testPosition overloads share the one tmp vector.
 */
package com.bradario.dungeon.screens;

import com.badlogic.gdx.ScreenAdapter;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Array;
import com.bradario.dungeon.audio.Assets;
import com.bradario.dungeon.ui.TextureImage;
import com.bradario.dungeon.ui.GameStage;

/**
 * Stress test that moves, rotates and rescales COUNT copies of the "hero" region at random every
 * frame. The variants are TextureImage actors, TestActor actors with transforms off, or bare Sprites.
 */
public class TestScreen extends ScreenAdapter {
    /**
     * Shared by all three create methods, so each creates this many objects per call.
     */
    static final int COUNT = 5000;
    GameStage stage;
    /**
     * Scratch vector reused by both testPosition overloads instead of allocating a new one per
     * call.
     */
    Vector2 tmp=new Vector2();

    /**
     * Filled only by createSprites.
     */
    Array<Sprite> spriteArray=new Array<>();
    /**
     * Filled by both createActors and createFastActors, so calling both leaves 2 * COUNT actors
     * being updated.
     */
    Array<Actor> actorArray=new Array<>();

    public TestScreen(GameStage stage) {
        this.stage = stage;
        // Only the TextureImage variant is built here, and render only updates actors. Sprites are
        // drawn only through renderAndUpdateSprites.
        createActors();
    }

    private float clampScale(float value){
        // Scales start at 1, so they can only shrink and drift back up to 1; for example 1 + 0.04
        // clamps back to 1.
        return MathUtils.clamp(value,0,1);
    }

   private float clampStage(float value){
        // Used for both x and y, so both coordinates are held within 0..GameStage.worldHeight.
        return MathUtils.clamp(value,0,GameStage.worldHeight);
    }

    private float rand(){
        // The int overload returns a whole number from -3 to 3 inclusive, so positions move in
        // whole units.
        return MathUtils.random(-3,3);
    }

    public void createActors(){
        for (int i = 0; i <COUNT ; i++) {
            Actor a=new TextureImage("hero");
            a.setPosition(GameStage.centerX,GameStage.centerY);
            stage.addActor(a);
            actorArray.add(a);
        }
    }

    public void createFastActors(){
        for (int i = 0; i <COUNT ; i++) {
            // Each TestActor owns its own Sprite built from the same region.
            Actor a=new TestActor(Assets.findRegion("hero"));
            a.setPosition(GameStage.centerX,GameStage.centerY);
            stage.addActor(a);
            actorArray.add(a);
        }
        // With the root's transform off, the root group does not push a transform matrix to the
        // batch; TestActor draws from its own mirrored position, rotation and scale.
        stage.getRoot().setTransform(false);
    }

    public void createSprites(){
        for (int i = 0; i <COUNT ; i++) {
            Sprite a=new Sprite(Assets.findRegion("hero"));
            // These sprites are never added to the stage.
            a.setPosition(GameStage.centerX,GameStage.centerY);
            spriteArray.add(a);
        }
    }

    @Override
    public void render(float delta) {
        updateActors();
    }


    public void renderAndUpdateSprites() {
        // Opens and closes the stage's batch itself, so call it outside any other begin/end of
        // that batch.
        Batch b=stage.getBatch();
        b.begin();
        for (int i = 0; i < spriteArray.size; i++) {
            Sprite a = spriteArray.get(i);
            // Drawn before being moved, so each frame shows the state from the previous call.
            a.draw(b);
            testPosition(a);
            testRotation(a);
            testScaling(a);
        }
        b.end();
    }

    public void testPosition(Sprite sprite){
        tmp.set(sprite.getX(),sprite.getY());
        tmp.set(clampStage(sprite.getX()+rand()),clampStage(sprite.getY()+rand()));
        sprite.setPosition(tmp.x,tmp.y);
    }
    public void testRotation(Sprite sprite){
        // The int overload gives -1, 0 or 1, so rotation drifts by whole degrees.
        sprite.setRotation(sprite.getRotation()+MathUtils.random(-1,1));
    }

    public void testScaling(Sprite sprite){
        sprite.setScale(clampScale(sprite.getScaleX()+MathUtils.random(-0.05f,0.05f))
        ,clampScale(sprite.getScaleY()+MathUtils.random(-0.05f,0.05f)));
    }

    public void updateActors(){
        for (int i = 0; i < actorArray.size; i++) {
            Actor a = actorArray.get(i);
            // Actor overloads are picked from the static type of a.
            testPosition(a);
            testRotation(a);
            testScaling(a);
        }
    }

    public void testRotation(Actor actor){
        actor.setRotation(actor.getRotation()+MathUtils.random(-1,1));
    }

    public void testScaling(Actor actor){
        actor.setScale(clampScale(actor.getScaleX()+MathUtils.random(-0.05f,0.05f)),
                clampScale(actor.getScaleY()+MathUtils.random(-0.05f,0.05f)));
    }

    public void testPosition(Actor actor){
        tmp.set(actor.getX(),actor.getY());
        tmp.set(clampStage(actor.getX()+rand()),clampStage(actor.getY()+rand()));
        actor.setPosition(tmp.x,tmp.y);
    }


    /**
     * Copies every position, rotation and scale change into its sprite, so draw does no per-frame
     * math. The sprite rotates and scales around its own center, which Sprite(TextureRegion) sets.
     */
    public class TestActor extends Actor {
        Sprite sprite;

        public TestActor(TextureRegion region) {
            sprite = new Sprite(region);
        }

        @Override
        public void draw(Batch batch, float parentAlpha) {
            // Ignores parentAlpha and the actor's color.
            sprite.draw(batch);
        }

        @Override
        public void setPosition(float x, float y) {
            super.setPosition(x, y);
            sprite.setPosition(x, y);
        }

        @Override
        public void setRotation(float degrees) {
            super.setRotation(degrees);
            sprite.setRotation(degrees);
        }

        @Override
        public void setScale(float scaleX, float scaleY) {
            super.setScale(scaleX, scaleY);
            sprite.setScale(scaleX,scaleY);
        }

        @Override
        public void setVisible(boolean visible) {
            super.setVisible(visible);
        }
    }

}
