/*
 * Puts the game into an aiming mode for throwing one grenade. onStart shows a centred tip,
 * disables the hero's weapon controller and shooting pad, hides several HUD controls, and swaps
 * all listeners on the game stage root for grenadeListener. The first touch shows an arrow, and
 * onUpdate points it from the hero toward that pointer. Releasing the same pointer throws from the
 * hero's position and removes the behavior. onDetach then restores the HUD and the saved
 * listeners, and re-enables shooting if the hero is alive.
 */
package com.bradario.dungeon.dungeon.behaviors.activeskills;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.EventListener;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Array;
import com.bradario.dungeon.dungeon.GOFactory;
import com.bradario.dungeon.dungeon.behaviors.handling.HeroWeaponController;
import com.bradario.dungeon.dungeon.behaviors.weapon.BodyBehavior;
import com.bradario.dungeon.engine.Behavior;
import com.bradario.dungeon.engine.Engine;
import com.bradario.dungeon.engine.GameObject;
import com.bradario.dungeon.engine.LabelStyles;
import com.bradario.dungeon.ext.DarkImage;
import com.bradario.dungeon.ext.DarkStage;
import com.bradario.dungeon.test.GameManager;
import com.bradario.dungeon.test.dungeongame.DungeonUILayer;
import com.bradario.dungeon.test.model.ActiveSkill;
import com.bradario.dungeon.test.model.EStats;
import com.bradario.dungeon.test.model.Hero;
import com.bradario.dungeon.test.translation.Tr;
import com.bradario.dungeon.test.ui.GamepadView;

public class GrenadeSkillBehavior extends Behavior {
    protected static float
            CAMERA_SHAKE_DURATION = 1,
            CAMERA_SHAKE_INTENSITY = 1, GRENADE_VELOCITY = 40,
            KABOOM_SIZE = 200, PUSH_FORCE_SCALE_FACTOR = 2;
    protected ActiveSkill skill;
    protected HeroWeaponController heroWeaponController;

    protected Label tipLabel = new Label(
            Tr.get("grenade_tip"),
            LabelStyles.showcard_gothicoutline50);

    protected DungeonUILayer ui = DungeonUILayer.instance;
    protected Group gameStageRoot = Engine.instance.gameStage.getRoot();
    private Hero hero = GameManager.getInstance().getHero();
    /**
     * currentPointer -1 means no touch is being tracked. Returning false for any other pointer
     * keeps those touches from reaching touchUp.
     */
    protected InputListener grenadeListener = new InputListener() {
        @Override
        public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
            if (currentPointer == -1) {
                currentPointer = pointer;
                tipLabel.remove();
                Engine.instance.gameStage.addActor(arrow);
                return true;
            } else {
                return false;
            }
        }

        @Override
        public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
            if (pointer == currentPointer) {
                arrow.remove();
                // x and y arrive in the root group's coordinates.
                throwGrenade(x, y);
                remove();
            }
        }
    };

    /**
     * Holds the root's original listeners from onStart until onDetach puts them back.
     */
    protected Array<EventListener> savedListeners = new Array<EventListener>();
    protected Vector2 shootDir = new Vector2(0, 0);
    protected DarkImage arrow = new DarkImage("white_arrow");
    protected int currentPointer = -1;
    protected String TEXTURE_NAME = "grenade_skill_game";
    private GamepadView gamepadView;
    // constructor
    public GrenadeSkillBehavior(ActiveSkill skill) {
        this.skill = skill;
        gamepadView = GamepadView.FindGamePadView();
    }

    // private
    private void onDetachGrenadeListener() {
        gameStageRoot.removeListener(grenadeListener);
        for (EventListener savedListener : savedListeners) {
            gameStageRoot.addListener(savedListener);
        }
    }

    private void onDetachUI() {
        ui.bagBtn.show();
        ui.pauseBtn.show();
        ui.reloadBtn.show();
        ui.psPointsLabel.enable(true);
        ui.activeSkillsView.setVisible(true);
    }

    private void onStartGrenadeListener() {
        // The listeners must be copied before clearing, otherwise clearing the live array would
        // lose them.
        savedListeners.addAll(gameStageRoot.getListeners());
        gameStageRoot.clearListeners();
        gameStageRoot.addListener(grenadeListener);
    }

    private void onStartUI() {
        ui.bagBtn.hide();
        ui.pauseBtn.hide();
        ui.reloadBtn.hide();
        ui.psPointsLabel.enable(false);
        ui.activeSkillsView.setVisible(false);
    }

    private void updateShootDir() {
        // Screen coordinates are converted to stage coordinates, then turned into a unit direction
        // from the hero. For example, the hero at (100,100) with the touch at (200,100) gives
        // (1,0) and an arrow angle of 0.
        shootDir.set(Gdx.input.getX(currentPointer), Gdx.input.getY(currentPointer));
        shootDir = Engine.instance.gameStage.screenToStageCoordinates(shootDir);
        shootDir.sub(go.position).nor();
        // The arrow's origin and anchor are its left edge, so it rotates around the hero and
        // points outward.
        arrow.setPosition(go.position, Align.left);
        arrow.setRotation(shootDir.angle());
    }

    @Override
    public void onDetach() {
        tipLabel.remove();
        arrow.remove();
        onDetachUI();
        onDetachGrenadeListener();
        // If the hero has died, the shooting pad and weapon controller stay off.
        if (!hero.isDie()) {
            gamepadView.shootPadVisible(true);
            heroWeaponController.setActive(true);
        }
    }

    @Override
    public void onStart() {
        Engine.instance.uiStage.addActor(tipLabel);
        // Sent to the back so the tip does not cover other UI actors.
        tipLabel.toBack();
        tipLabel.setAlignment(Align.center);
        tipLabel.setPosition(DarkStage.halfW, DarkStage.halfH, Align.center);

        heroWeaponController = go.getBehavior(HeroWeaponController.class);
        heroWeaponController.setActive(false);

        onStartUI();
        onStartGrenadeListener();
        arrow.setOrigin(Align.left);
        gamepadView.shootPadVisible(false);
    }

    @Override
    public void onUpdate(float delta) {
        if (currentPointer != -1) {
            updateShootDir();
        }
        // Raised every frame so actors added later cannot hide the arrow.
        arrow.toFront();
    }


    protected void throwGrenade(float x, float y) {
        // Uses half the DAMAGE stat, so a stat of 40 deals 20.
        final float damage = skill.getStat(EStats.DAMAGE).getValue() / 2;
        shootDir.set(x, y);
        shootDir.sub(go.position).nor();
        // scl changes shootDir itself, so vel is the same vector. A direction of (0.6,0.8) becomes
        // (24,32).
        Vector2 vel = shootDir.scl(GRENADE_VELOCITY);
        GameObject grenadeGO = GOFactory.createDamageGrenade(TEXTURE_NAME,
                damage,
                KABOOM_SIZE, CAMERA_SHAKE_INTENSITY, CAMERA_SHAKE_DURATION, PUSH_FORCE_SCALE_FACTOR);
        BodyBehavior bb = grenadeGO.getBehavior(BodyBehavior.class);
        bb.setWorldTransform(go.position.x, go.position.y,
                shootDir.angle());
        bb.setLinearVelocity(vel);
    }
}
