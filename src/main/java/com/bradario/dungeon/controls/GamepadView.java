/*
 * Holds the on-screen joystick images for every control mode and shows only those matching the
 * chosen movement and aim modes. joysticks keeps five images in a fixed order that refreshBindings
 * pairs by index with HudLayout.padElements and with the profile's handling image stats. The
 * constructor adds and positions the actors, sets initial visibility, registers and tints the
 * images, applies a one-time default layout to the circle joystick and then applies stored
 * layouts. getInstance looks the view up by name on the menu stage first, then on the HUD stage.
 */
package com.bradario.dungeon.controls;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Array;
import com.bradario.dungeon.audio.GameRenderer;
import com.bradario.dungeon.misc.GameProfile;
import com.bradario.dungeon.setup.HudLayout;
import com.bradario.dungeon.setup.ImageStats;
import com.bradario.dungeon.setup.LayoutStorage;
import com.bradario.dungeon.ui.BaseGroup;
import com.bradario.dungeon.ui.Colors;
import com.bradario.dungeon.ui.GameStage;
import com.bradario.dungeon.ui.TextureImage;

public class GamepadView extends BaseGroup {

    public TextureImage leftJoystick = new TextureImage("joystick5"),
                        rightJoystick = new TextureImage("joystick6"),
                        touchJoystick = new TextureImage("joystick6"),
                        padUnderlayer = new TextureImage("joystick_underlayer"),
                        padStick = new TextureImage("joystick_stick"),
                        secondUnderlayer = new TextureImage("joystick_underlayer"),
                        secondStick = new TextureImage("joystick_stick");
    public TextureImage circleJoystick=new TextureImage("joystick2");
    private GameProfile settings=GameProfile.getInstance();
    public Array<TextureImage> joysticks = new Array<>();
    /**
     * Cleared by disable() and never set back to true here; showPad is the only reader.
     */
    private boolean padEnabled=true;
    public static String viewName = "GamepadView";

    public GamepadView() {
        setName(viewName);
        addActor(circleJoystick);
        addActor(leftJoystick);
        addActor(rightJoystick);
        addActor(touchJoystick);
        addActor(padUnderlayer);
        addActor(padStick);


        leftJoystick.setPosition(0, 0, Align.bottomLeft);
        rightJoystick.setPosition(0, 0, Align.bottomLeft);
        touchJoystick.setPosition(GameStage.worldWidth, 0, Align.bottomRight);
        padUnderlayer.setPosition(GameStage.worldWidth, 0, Align.bottomRight);
        // Centres the stick on the underlayer; refreshBindings recentres it after applying stored
        // layouts.
        padStick.setPosition(padUnderlayer.getX(Align.center), padUnderlayer.getY(Align.center), Align.center);
        // Untouchable actors are skipped by hit detection, so touches pass to whatever lies
        // beneath the stick.
        padStick.setTouchable(Touchable.disabled);

        addActor(secondUnderlayer);
        addActor(secondStick);
        secondUnderlayer.setTouchable(Touchable.disabled);
        secondStick.setTouchable(Touchable.disabled);

        showHandling(0);
        showPad(0);
        registerJoysticks();
        applyColors();

        layoutCircleJoystick();
        refreshBindings();
    }

    public static GamepadView getInstance() {
        // The menu stage is searched first; if the view is on neither stage, the result is null.
        GamepadView view = (GamepadView) GameRenderer.instance.menuStage.getRoot().findActor(viewName);
        return view == null ? (GamepadView) GameRenderer.instance.hudStage.getRoot().findActor(viewName) : view;
    }

    // Applies the default layout only once per element; a stored "_reset" flag marks it as done.
    private void applyDefaultLayout(float scale, float x, float y, int align, String profileName, Actor actor){
        // The flag lives in the profile preferences under profileName plus _reset, for example
        // circleTouchpad_reset.
        if(GameProfile.getInstance().getPrefs().getBoolean(profileName+"_reset", false))return;
        actor.setScale(scale);
        actor.setPosition(x, y, align);
        LayoutStorage.saveActorLayout(actor,profileName);
        GameProfile.getInstance().getPrefs().putBoolean(profileName+"_reset",true);
    }

    private void layoutCircleJoystick() {
        applyDefaultLayout(1, 0, 0, Align.bottomLeft, "circleTouchpad", circleJoystick);
    }

    /**
     * Tints the registered joysticks plus the unregistered stick images. It must run after
     * registerJoysticks, as in the constructor, or the loop finds an empty array.
     */
    private void applyColors(){
        for(TextureImage a : joysticks){
            a.setColor(Colors.HALF_FADED);
        }
        padStick.setColor(Colors.HALF_FADED);
        secondStick.setColor(Colors.HALF_FADED);
        secondUnderlayer.setColor(Colors.HALF_FADED);
    }

    public void disable(){
        padEnabled=false;
    }

    /**
     * Index i here pairs with HudLayout.padElements index i and stats index i in refreshBindings,
     * so the order must match those lists. Each call appends all five images again.
     */
    public void registerJoysticks(){
        joysticks.add(leftJoystick);
        joysticks.add(rightJoystick);
        joysticks.add(touchJoystick);
        joysticks.add(circleJoystick);
        joysticks.add(padUnderlayer);
    }

    /**
     * Hides every movement-specific image, then shows the set for the given movement id. An id
     * that matches no movement constant leaves them all hidden. The pad pair is handled by
     * showPad.
     */
    public void showHandling(int id){
        leftJoystick.setVisible(false);
        rightJoystick.setVisible(false);
        touchJoystick.setVisible(false);
        secondUnderlayer.setVisible(false);
        secondStick.setVisible(false);
        circleJoystick.setVisible(false);


        if(id==GameProfile.tapMove){
            rightJoystick.setVisible(true);
            // The touch joystick shows only when the aim mode is screenAim.
            if(settings.getAimHandling()==GameProfile.screenAim)
                touchJoystick.setVisible(true);
        }
        else if(id==GameProfile.stickMove){
            circleJoystick.setVisible(true);
            secondUnderlayer.setVisible(true);
            secondStick.setVisible(true);
        }
        else if(id==GameProfile.dragMove){
            leftJoystick.setVisible(true);
        }
    }

    public void showPad(int id){
        // The pad shows only for padAim, and only while disable() has not been called.
        boolean visible = (id==GameProfile.padAim)&&padEnabled;
        padUnderlayer.setVisible(visible);
        padStick.setVisible(visible);
    }

    /**
     * Ignores disable() and acts only when the stored aim mode is padAim.
     */
    public void setPadVisible(boolean padVisible){
        if(settings.getAimHandling()==GameProfile.padAim){
            padUnderlayer.setVisible(padVisible);
            padStick.setVisible(padVisible);

        }
    }

    public void refreshBindings() {
        Array<ImageStats> stats = GameProfile.getInstance().getHandlingImageStats();
        // customized is true when the profile holds any handling stats. Those stats serve as the
        // per-joystick fallback when the joystick's own stored stats are not enabled. Both lookups
        // use index i, so a non-empty stats array needs at least five entries.
        boolean customized = stats.size>0;
        for(int i = 0; i<joysticks.size; i++) {
            String key = HudLayout.padElements.get(i);
            ImageStats padStats = LayoutStorage.loadImageStats(key);
            if(padStats.isEnabled()){
                padStats.applyTo(joysticks.get(i));
            }
            else if(customized){
                stats.get(i).applyTo(joysticks.get(i));
            }
        }
        // localToParentCoordinates accounts for the underlayer's position, scale and rotation
        // after the stats are applied, so the stick lands on the underlayer's visual centre.
        Vector2 padCenter = padUnderlayer.localToParentCoordinates(
                new Vector2(padUnderlayer.getWidth()/2, padUnderlayer.getHeight()/2));
        padStick.setPosition(padCenter.x, padCenter.y, Align.center);
    }
}
