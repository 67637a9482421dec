/*
 * Turns move and jump requests into a physics body's velocity once per update and reports a
 * combined movement state to a listener. Callers make a request before the update; onUpdate
 * applies it to the BodyBehavior's velocity, keeping the vertical speed, then clears it, so a
 * request lasts one frame. A push sets the velocity directly and suspends request handling until
 * contact with the GROUND object, which also marks the object as on the ground. The state is a set
 * of bit flags compared with the previous update's flags so the listener fires only on change.
 */
package com.bradario.dungeon.dungeon.behaviors;

import com.badlogic.gdx.math.Vector2;
import com.bradario.dungeon.common.BitState;
import com.bradario.dungeon.dungeon.GONames;
import com.bradario.dungeon.dungeon.behaviors.weapon.BodyBehavior;
import com.bradario.dungeon.engine.Behavior;
import com.bradario.dungeon.engine.GameObject;

public class MovingJumping extends Behavior {
    /**
     * Starts at 10, so isRight is true before any move; after each update it is reset to 0, which
     * still counts as right.
     */
    public float moveValue = 10;
    private State state;

    // this's on ground?
    public boolean onGround = false;

    boolean canJump = false, canMove = false;
    Vector2 deltaVelocity = new Vector2();
    float jumpValue = 0;
    private State prevState;

    // hero is jumping?
    boolean jumping = false;
    private BodyBehavior bodyBehavior;
    private GameObject ground;
    private boolean pushing = false;
    /**
     * Either 1 or -1; multiplies every move request to flip horizontal direction.
     */
    private float inversion = 1;
    private float moveScale = 1;
    private boolean jumpDebaf = false;
    private boolean canPush = true;
    StateListener listener;


    public MovingJumping() {
        state = new State();
        prevState = new State();
    }


    public State getState() {
        return state;
    }

    public boolean isRight() {
        return moveValue >= 0;
    }

    public void move(float x) {
        // E.g. x = 3 with inversion on and a scale of 0.5 gives -1.5.
        moveValue = x * inversion * moveScale;
        canMove = true;
    }

    private void resetMove() {
        canMove = false;
        moveValue = 0;
    }

    @Override
    public void onStart() {
        // Body and ground are looked up once here, so both must exist at start; onUpdate relies on
        // bodyBehavior being set.
        bodyBehavior = go.getBehavior(BodyBehavior.class);
        ground = GameObject.find(GONames.GROUND);
    }

    @Override
    public void onUpdate(float delta) {
        Vector2 oldVel = bodyBehavior.getLinearVelocity();
        deltaVelocity.set(0, oldVel.y);
        if (canMove)
            deltaVelocity.x = moveValue;
        // Landing ends the jump before a new request is checked, so a jump asked for on the
        // landing frame can start the next one.
        if (jumping && onGround) jumping = false;
        // Starting a jump sets onGround false at once, so a second request waits for the next
        // ground contact.
        if (canJump && onGround && !jumpDebaf) {
            jumping = true;
            setAir();
            deltaVelocity.y = jumpValue;
        }
        // While pushed, the push velocity is left untouched and the state comes from the body's
        // current velocity.
        if (!pushing) {
            bodyBehavior.setLinearVelocity(deltaVelocity);
            updateState(deltaVelocity);
        } else {
            updateState(oldVel);
        }
        // Requests are cleared every update, so a held control must call move or jump again each
        // frame.
        resetMove();
        resetJump();
    }

    private void updateState(Vector2 deltaVelocity) {
        prevState.set(state);
        state.reset();

        // Flags combine, for example moving right while jumping up. Direction uses the given
        // velocity's x.
        if (deltaVelocity.x == 0 && !jumping)
            state.add(State.IDLE);
        // Vertical flags need jumping or pushing, so falling off a ledge without either sets no
        // vertical flag.
        if (deltaVelocity.y < 0 && (jumping || pushing))
            state.add(State.JUMP_DOWN);
        if (deltaVelocity.y > 0 && (jumping || pushing))
            state.add(State.JUMP_UP);

        if (deltaVelocity.x > 0) state.add(State.MOVE_RIGHT);
        if (deltaVelocity.x < 0) state.add(State.MOVE_LEFT);

        onChangeState();
    }

    private void resetJump() {
        canJump = false;
        jumpValue = 0;
    }

    public void setAir() {
        onGround = false;
    }

    private void setGround() {
        onGround = true;
    }

    @Override
    public void onContactBegin(GameObject other, Object data) {
        // Only contact with the ground object lands the body and ends a push; other contacts
        // change nothing.
        if (other == ground) {
            setGround();
            pushing = false;
        }
    }


    public void onChangeState() {
        // prevState is copied before the reset, so the listener fires only when some flag differs;
        // e.g. IDLE to MOVE_RIGHT fires, two MOVE_RIGHT frames in a row do not.
        if (listener != null && prevState.notEqual(state)) {
            listener.onChangeState(state);
        }

    }

    public void push(Vector2 v) {
        // Does nothing when pushing is disabled; a push also clears any jump requested earlier in
        // the frame.
        if (canPush) {
            bodyBehavior.setLinearVelocity(v);
            pushing = true;
            setAir();
            resetJump();
        }
    }

    public boolean canPush() {
        return canPush;
    }

    public void setCanPush(boolean canPush) {
        this.canPush = canPush;
    }

    public void jump(float v) {
        jumpValue = v;
        canJump = true;
    }

    public void setInversion(boolean inversion) {
        this.inversion = inversion ? -1 : 1;
    }

    public void setMoveScale(float moveScale) {
        this.moveScale = moveScale;
    }

    public float getMoveValue() {
        return moveValue;
    }

    public void setListener(StateListener listener) {
        this.listener = listener;
    }

    public void setJumpDebuff(boolean v) {
        jumpDebaf = v;

    }

    public interface StateListener {
        void onChangeState(MovingJumping.State newState);
    }

    public static class State extends BitState {
        /**
         * Each flag is a distinct bit so several can be held together, e.g. moving right while
         * jumping up sets bits 4 and 8.
         */
        public static final BitState IDLE = new BitState(1 << 0);
        public static final BitState MOVE_LEFT = new BitState(1 << 1);
        public static final BitState MOVE_RIGHT = new BitState(1 << 2);
        public static final BitState JUMP_UP = new BitState(1 << 3);
        public static final BitState JUMP_DOWN = new BitState(1 << 4);

        public boolean isIdle() {
            return has(IDLE);
        }

        public boolean isMoving() {
            return has(MOVE_LEFT) || has(MOVE_RIGHT);
        }

        public boolean isJumping() {
            return has(JUMP_DOWN) || has(JUMP_UP);
        }

        public State() {
            super(0);
        }

        public State(BitState give_state) {
            super(give_state);
        }

        public State(int otherBit) {
            super(otherBit);
        }

        public String toString() {
            // category is the raw flag value from BitState; each set flag's name follows with a
            // leading comma.
            String str = "State.toString(): dex: " + category + " bin: " + Integer.toBinaryString(category);
            str += " [";
            if (has(IDLE)) {
                str += ",IDLE ";
            }
            if (has(MOVE_LEFT)) {
                str += ",MOVE_LEFT ";
            }
            if (has(MOVE_RIGHT)) {
                str += ",MOVE_RIGHT ";
            }
            if (has(JUMP_UP)) {
                str += ",JUMP_UP ";
            }
            if (has(JUMP_DOWN)) {
                str += ",JUMP_DOWN ";
            }
            str += "]";
            return str;
        }
    }
}
