/*
 * While a finger is held, each frame turns the held pointer's screen position into a world-stage
 * direction from the owner and rotates the arrow to match. On release the grenade is created
 * through EntityFactory at the owner and given a fixed-length velocity toward the release point.
 * During aiming the owner's AimSystem and the gamepad are turned off. onRemove turns them back on
 * only if the hero is alive. Subclasses change the thrown entity through projectileName and by
 * overriding throwGrenade.
 */
package com.bradario.dungeon.skills;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.EventListener;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Array;
import com.bradario.dungeon.audio.Effect;
import com.bradario.dungeon.audio.GameRenderer;
import com.bradario.dungeon.audio.GameStyles;
import com.bradario.dungeon.controls.GamepadView;
import com.bradario.dungeon.e.e.aim.AimSystem;
import com.bradario.dungeon.entity.weapon.PhysicsBodyActor;
import com.bradario.dungeon.hero.ActiveSkill;
import com.bradario.dungeon.hero.Hero;
import com.bradario.dungeon.hero.StatIds;
import com.bradario.dungeon.localization2.Translator;
import com.bradario.dungeon.misc.GameProfile;
import com.bradario.dungeon.spawn.EntityFactory;
import com.bradario.dungeon.ui.GameStage;
import com.bradario.dungeon.ui.TextureImage;
import com.bradario.dungeon.ui.hud.GameHud;

/**
 * Aim mode. Hides the HUD, routes all world-stage root touches to aimListener and shows an arrow
 * while a finger is held. Throws on release, then removes itself. onRemove restores the HUD and
 * listeners.
 */
public class GrenadeSkill extends Effect {
    /**
     * Length of the thrown grenade's starting velocity.
     */
    protected static float AIM_SCALE = 40f;
    protected static float RESTITUTION = 1;
    protected static float DRAG_FACTOR = 1;
    protected static float TIME_SCALE = 2f;
    protected static float THROW_SPEED = 200;

    protected AimSystem aimer;
    protected Label tipLabel = new Label(Translator.translate("grenade_tip"), GameStyles.largeOutlineStyle);
    protected GameHud hud = GameHud.instance;
    protected Group stageRoot = GameRenderer.instance.worldStage.getRoot();

    private Hero hero = GameProfile.getInstance().getHero();
    protected InputListener aimListener = new InputListener() {

        @Override
        public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
            // A pointer of -1 means no finger is held, so only the first touch counts. Returning
            // true makes scene2d send that touch's touchUp here.
            if (touchPointer == -1) {
                touchPointer = pointer;
                tipLabel.remove();
                GameRenderer.instance.worldStage.addActor(arrow);
                return true;
            }

            return false;
        }

        @Override
        public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
            // Releases of other fingers are ignored, and the release point in root coordinates
            // sets the throw.
            if (pointer == touchPointer) {
                arrow.remove();
                throwGrenade(x, y);
                // Removing the effect runs onRemove, which restores the HUD and listeners.
                remove();
            }
        }

    };
    protected Array<EventListener> savedListeners = new Array<EventListener>();
    protected Vector2 aimDirection = new Vector2(0, 0);
    protected TextureImage arrow = new TextureImage("white_arrow");
    protected int touchPointer = -1;
    protected String projectileName = "grenade_skill_game";

    protected ActiveSkill skill;
    private GamepadView gamepad;

    public GrenadeSkill(ActiveSkill skill) {
        this.skill = skill;
        gamepad = GamepadView.getInstance();

    }

    private void hideHud() {
        hud.backpackButton.hide();
        hud.optionsButton.hide();
        hud.reloadButton.hide();
        hud.skillPointsLabel.setVisible(false);
        hud.skillsView.setVisible(false);
    }

    private void updateAim() {
        // Reads the held pointer's live screen position each frame, and screenToStageCoordinates
        // turns it into stage space.
        aimDirection.set(Gdx.input.getX(touchPointer), Gdx.input.getY(touchPointer));
        aimDirection = GameRenderer.instance.worldStage.screenToStageCoordinates(aimDirection);
        aimDirection.sub(owner.position).nor();
        // The arrow's left edge sits on the owner, and its left origin, set in onStart, makes it
        // pivot around the owner.
        arrow.setPositionAligned(owner.position, Align.left);
        arrow.setRotation(aimDirection.angle());
    }

    private void restoreListeners() {
        stageRoot.removeListener(aimListener);
        for (EventListener e : savedListeners) {
            stageRoot.addListener(e);
        }
    }

    private void showHud() {
        hud.backpackButton.show();
        hud.optionsButton.show();
        hud.reloadButton.show();
        hud.skillPointsLabel.setVisible(true);
        hud.skillsView.setVisible(true);
    }

    private void startAiming() {
        // The listeners are copied before clearing so restoreListeners can add them back in the
        // same order.
        savedListeners.addAll(stageRoot.getListeners());
        stageRoot.clearListeners();
        stageRoot.addListener(aimListener);
    }

    protected void throwGrenade(float x, float y) {
        // Uses half the damage stat, e.g. 80 gives 40.
        float dmg = skill.getStat(StatIds.damage).getCurrentValue() / 2f;
        aimDirection.set(x, y).sub(owner.position).nor();
        // scl changes aimDirection in place, so velocity is that same vector with length 40 and
        // the angle read next is unchanged.
        Vector2 velocity = aimDirection.scl(AIM_SCALE);
        PhysicsBodyActor g = EntityFactory.createGrenade(projectileName, dmg,
                THROW_SPEED, RESTITUTION, DRAG_FACTOR, TIME_SCALE).getBehavior(PhysicsBodyActor.class);
        g.setPositionAndAngle(owner.position.x, owner.position.y, aimDirection.angle());
        g.setVelocityVector(velocity);
    }

    @Override
    public void onRemove() {
        showHud();
        restoreListeners();
        tipLabel.remove();
        arrow.remove();

        // If the hero is dead, the pad and normal aiming stay off.
        if (!hero.isDead()) {
            gamepad.setPadVisible(true);
            aimer.setActive(true);
        }
    }

    @Override
    public void onStart() {
        GameRenderer.instance.hudStage.addActor(tipLabel);
        // Sends the tip behind the other HUD actors.
        tipLabel.toBack();
        tipLabel.setAlignment(Align.center);
        tipLabel.setPosition(GameStage.centerX, GameStage.centerY, Align.center);

        aimer = owner.getBehavior(AimSystem.class);
        // Turning off normal aiming keeps it from reacting to touches during the throw.
        aimer.setActive(false);

        hideHud();
        startAiming();

        arrow.setOrigin(Align.left);

        gamepad.setPadVisible(false);
    }

    @Override
    public void onUpdate(float delta) {
        if (touchPointer != -1) updateAim();

        // Keeps the arrow above actors added to the world stage later.
        arrow.toFront();
    }
}
