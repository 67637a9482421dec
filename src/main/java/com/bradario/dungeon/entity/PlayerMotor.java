package com.bradario.dungeon.entity;

import com.badlogic.gdx.math.Vector2;
import com.bradario.dungeon.audio.Effect;
import com.bradario.dungeon.audio.GameObject;
import com.bradario.dungeon.entity.weapon.PhysicsBodyActor;
import com.bradario.dungeon.spawn.GameIds;
import com.bradario.dungeon.util.ByteFlags;

/**
 * Drives the owner's body velocity and reports movement state changes
 */
public class PlayerMotor extends Effect {
    private GameObject groundSensor;
    private PhysicsBodyActor body;

    // Movement and flags
    private MoveState currentState = new MoveState();
    private MoveState nextState = new MoveState();
    
    Vector2 velocity = new Vector2();

    boolean jumping = false;
    boolean jumpRequested = false;
    boolean speedOverride = false;

    public float moveSpeed = 10f;
    float jumpForce = 0f;

    public boolean landed = false;
    private boolean pushed = false;
    private float flipScale = 1;
    private float speedScale = 1;
    private boolean jumpLocked = false;

    private boolean pushEnabled = true;
    StateListener listener;
    
    public interface StateListener {
        void onStateChanged(MoveState state);
    }

    /**
     * State without animations logic
     */
    public static class MoveState extends ByteFlags {
        public static final ByteFlags IDLE = new ByteFlags(0x1);
        public static final ByteFlags MOVE_LEFT = new ByteFlags(0x2);
        public static final ByteFlags MOVE_RIGHT = new ByteFlags(0x4);
        public static final ByteFlags JUMP_UP = new ByteFlags(0x8);
        public static final ByteFlags JUMP_DOWN = new ByteFlags(0x10);

        public MoveState() {
            super(0);
        }

        public boolean isIdle() {
            return intersects(IDLE);
        }

        public boolean isMoving() {
            return intersects(MOVE_LEFT) || intersects(MOVE_RIGHT);
        }

        @Override
        public String toString() {
            String message = "State.toString(): dex: " + value + " bin: " + Integer.toBinaryString(value);
            message += " [";
            if (intersects(IDLE)) {
                message += ",IDLE ";
            }
            if (intersects(MOVE_LEFT)) {
                message += ",MOVE_LEFT ";
            }
            if (intersects(MOVE_RIGHT)) {
                message += ",MOVE_RIGHT ";
            }
            if (intersects(JUMP_UP)) {
                message += ",JUMP_UP ";
            }
            if (intersects(JUMP_DOWN)) {
                message += ",JUMP_DOWN ";
            }
            return message + "]";
        }
    }

    private void resetJumpRequest() {
        jumpRequested = false;
        jumpForce = 0f;
    }

    private void resetSpeedOverride() {
        speedOverride = false;
        moveSpeed = 0f;
    }

    private void updateState(Vector2 velocity) {
        // The previous state is kept only so the listener fires on a change, not on every frame.
        currentState.copyFrom(nextState);
        // Each flag is toggled at most once on a cleared state, so xorWith here simply sets it.
        nextState.clear();

        // ground checks, state flags
        if (velocity.x == 0 && !jumping) {
            nextState.xorWith(MoveState.IDLE);
        }
        if (velocity.y < 0 && (jumping || pushed)) {
            nextState.xorWith(MoveState.JUMP_DOWN);
        }
        if (velocity.y > 0 && (jumping || pushed)) {
            nextState.xorWith(MoveState.JUMP_UP);
        }

        // The sign of the horizontal speed picks the direction; zero sets neither flag.
        if (velocity.x > 0) {
            nextState.xorWith(MoveState.MOVE_RIGHT);
        }
        if (velocity.x < 0) {
            nextState.xorWith(MoveState.MOVE_LEFT);
        }

        notifyListener();
    }

    /**
     * Sets horizontal speed
     */
    public void setSpeed(float speed) {
        // Horizontal speed lives in moveSpeed and is cleared after every update, so call this
        // each frame to keep moving. Example: speed 4, flipped, speedScale 0.5 gives -2, which
        // marks MOVE_LEFT.
        this.moveSpeed = speed * flipScale * speedScale;
        this.speedOverride = true;
    }

    public void notifyListener() {
        // The listener gets the live nextState object, which is rewritten on the next update.
        if (listener != null && currentState.differs(nextState)) {
            listener.onStateChanged(nextState);
        }
    }

    /**
     * Applies an external velocity to the body
     */
    public void move(Vector2 velocity) {
        if (pushEnabled) {
            // Has no effect while pushes are disabled. Marks the motor as pushed, so
            // onUpdate stops writing velocity until the ground sensor reports.
            body.setVelocityVector(velocity);
            pushed = true;

            clearLanded();
            // An external push cancels any pending jump and the landed flag.
            resetJumpRequest();
        }
    }

    public void clearLanded() {
        landed = false;
    }

    public void setPushEnabled(boolean pushEnabled) {
        this.pushEnabled = pushEnabled;
    }

    public void setFlipped(boolean isFlipped) {
        this.flipScale = isFlipped ? -1 : 1;
    }

    public void setJumpLocked(boolean locked) {
        this.jumpLocked = locked;
    }

    public void setListener(StateListener listener) {
        this.listener = listener;
    }

    public void setSpeedScale(float speedScale) {
        this.speedScale = speedScale;
    }

    @Override
    public void onContactBegin(GameObject sender, Object data) {
        // Only the ground sensor found in onStart counts as landing; other senders are ignored.
        if (sender == groundSensor) {
            landed = true;
            pushed = false;
        }
    }

    @Override
    public void onStart() {
        // body stays null until this runs, so onUpdate must not run before it.
        body = owner.getBehavior(PhysicsBodyActor.class);
        groundSensor = GameObject.find(GameIds.groundName);
    }

    @Override
    public void onUpdate(float delta) {
        Vector2 vector = body.getVelocity();
        // Vertical speed is kept from the body, but horizontal speed is zero unless setSpeed was
        // called this frame.
        velocity.set(0, vector.y);

        // changing attributes
        if (speedOverride) velocity.x = moveSpeed;
        // jumping is set by a jump and cleared on the first frame that sees landed again.
        if (jumping && landed) {
            jumping = false;
        }
        // A jump is consumed here: it needs a landing and no jump lock, and it clears landed
        // so one landing allows one jump.
        if (jumpRequested && landed && !jumpLocked) {
            jumping = true;
            clearLanded();

            velocity.y = jumpForce;
        }

        // applying velocity
        if (!pushed) {
            body.setVelocityVector(velocity);
            updateState(velocity);
        } else {
            // While pushed, the state comes from the body's real velocity, which is left
            // unchanged.
            updateState(vector);
        }

        // Speed and jump requests last one frame only.
        resetSpeedOverride();
        resetJumpRequest();
    }

    public float getMoveSpeed() {
        return moveSpeed;
    }

    public MoveState getState() {
        return nextState;
    }

    public void requestJump(float speed) {
        jumpForce = speed;
        jumpRequested = true;
    }
}
