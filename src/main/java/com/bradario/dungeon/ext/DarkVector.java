package com.bradario.dungeon.ext;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Matrix3;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.GdxRuntimeException;

/** A {@link Vector2} whose chaining methods return a DarkVector.
 * <p>
 * Implements the {@link HashPools.Poolable} interface; instances are obtained from {@link HashPools} through
 * {@link #create(float, float)}, {@link #create()} and {@link #create(Vector2)}, and returned with {@link #free()}.</p>
 * When this vector is no longer required, call the {@link #free()} method. */
public class DarkVector extends Vector2 implements HashPools.Poolable {

    /**
     * Private so instances only come through create, which draws from the pool.
     */
    private DarkVector() {
    }

    /**
     * Obtains a vector from the pool, or creates one if the pool is empty, with the specified x and y components.
     *
     * @param x the x-component
     * @param y the y-component
     * @see #create(Vector2) */
    public static DarkVector create(final float x, final float y) {
        // The key is the class, and free uses the same key, so both reach the same pool.
        DarkVector vector = (DarkVector) HashPools.obtain(DarkVector.class);
        if (vector == null) vector = new DarkVector();
        // A pooled vector still holds its old values until this set.
        return vector.set(x, y);
    }

    /**
     * Returns this vector to the pool for reuse.
     *
     * @see HashPools#free(Object, HashPools.Poolable) */
    public void free() {
        // Do not use the vector after this. Freeing it twice puts it in the pool twice, and two
        // later create calls would return the same object.
        HashPools.free(DarkVector.class, this);
    }

    /** @return this vector as a {@link Vector2}. */
    public Vector2 getVector2() {
        return this;
    }

    /** {@inheritDoc} */
    @Override
    public void onPoolDispose() {}

    /** {@inheritDoc} */
    @Override
    public DarkVector fromString(String v) {
        // The search starts after the '(' and expects "(x,y)", e.g. "(1.5,-2)". An empty or
        // comma-less string throws before any charAt. Float.parseFloat trims spaces, so "(1, 2)"
        // also parses.
        int s = v.indexOf(',', 1);
        if (s != -1 && v.charAt(0) == '(' && v.charAt(v.length() - 1) == ')') {
            try {
                float x = Float.parseFloat(v.substring(1, s));
                float y = Float.parseFloat(v.substring(s + 1, v.length() - 1));
                return this.set(x, y);
            } catch (NumberFormatException ignored) {
            }
        }
        throw new GdxRuntimeException("Malformed DarkVector: " + v);
    }

    /** {@inheritDoc} */
    @Override
    public DarkVector mul(Matrix3 matrix) {
        // Affine 2D transform; M02 and M12 supply the translation.
        float x_ = this.x * matrix.val[Matrix3.M00] + this.y * matrix.val[Matrix3.M01] + matrix.val[Matrix3.M02];
        float y_ = this.x * matrix.val[Matrix3.M10] + this.y * matrix.val[Matrix3.M11] + matrix.val[Matrix3.M12];
        this.x = x_;
        this.y = y_;
        return this;
    }

    /** {@inheritDoc} */
    @Override
    public DarkVector rotate(final float degrees) {
        return rotateRad(degrees * MathUtils.degreesToRadians);
    }

    /** {@inheritDoc} */
    @Override
    public DarkVector rotate90(int dir) {
        // x is saved first because it is overwritten before y is set. dir >= 0 turns (1,0) into
        // (0,1).
        float x = this.x;
        if (dir >= 0) {
            this.x = -y;
            y = x;
        } else {
            this.x = y;
            y = -x;
        }
        return this;
    }

    /** {@inheritDoc} */
    @Override
    public DarkVector rotateRad(float radians) {
        float cos = (float)Math.cos(radians);
        float sin = (float)Math.sin(radians);

        float newX = this.x * cos - this.y * sin;
        float newY = this.x * sin + this.y * cos;

        this.x = newX;
        this.y = newY;

        return this;
    }

    /** {@inheritDoc} */
    @Override
    public DarkVector setAngle(float degrees) {
        return setAngleRad(degrees * MathUtils.degreesToRadians);
    }

    /** {@inheritDoc} */
    @Override
    public DarkVector setAngleRad(float radians) {
        // Keeps the length and only changes direction; a zero vector stays zero.
        float l = len();
        set(l, 0);
        rotateRad(radians);
        return this;
    }

    /** {@inheritDoc} */
    @Override
    public DarkVector clamp(final float min, final float max) {
        // A zero vector is returned unchanged. Example: (3,4) has length 5; with max 2 it is
        // scaled by 0.4 to (1.2,1.6).
        final float l2 = len2();
        if (l2 == 0f) return this;
        float max2 = max * max;
        if (l2 > max2) return scl((float)Math.sqrt(max2 / l2));
        float min2 = min * min;
        if (l2 < min2) return scl((float)Math.sqrt(min2 / l2));
        return this;
    }

    /** {@inheritDoc} */
    @Override
    public DarkVector cpy() {
        // The copy comes from the pool and should be freed by the caller.
        return create(this);
    }

    /** {@inheritDoc} */
    @Override
    public DarkVector interpolate(Vector2 target, float alpha, Interpolation interpolation) {
        return lerp(target, interpolation.apply(alpha));
    }

    /** {@inheritDoc} */
    @Override
    public DarkVector lerp(final Vector2 target, final float alpha) {
        final float invAlpha = 1.0f - alpha;
        this.x = (this.x * invAlpha) + (target.x * alpha);
        this.y = (this.y * invAlpha) + (target.y * alpha);
        return this;
    }

    /** {@inheritDoc} */
    @Override
    public DarkVector limit(float limit) {
        return limit2(limit * limit);
    }

    /** {@inheritDoc} */
    @Override
    public DarkVector limit2(float limit2) {
        float len2 = len2();
        if (len2 > limit2) {
            return scl((float)Math.sqrt(limit2 / len2));
        }
        return this;
    }

    /** {@inheritDoc} */
    @Override
    public DarkVector nor() {
        float len = len();
        // A zero vector is left unchanged, which avoids NaN.
        if (len != 0) {
            x /= len;
            y /= len;
        }
        return this;
    }

    /** {@inheritDoc} */
    @Override
    public DarkVector setLength(float len) {
        return setLength2(len * len);
    }

    /** {@inheritDoc} */
    @Override
    public DarkVector setLength2(float len2) {
        float oldLen2 = len2();
        // A zero vector has no direction to stretch, so it stays zero.
        return (oldLen2 == 0 || oldLen2 == len2) ? this : scl((float)Math.sqrt(len2 / oldLen2));
    }

    /** {@inheritDoc} */
    @Override
    public DarkVector setToRandomDirection() {
        // Always unit length.
        float theta = MathUtils.random(0f, MathUtils.PI2);
        return this.set(MathUtils.cos(theta), MathUtils.sin(theta));
    }

    /** {@inheritDoc} */
    @Override
    public DarkVector setZero() {
        x = 0f;
        y = 0f;
        return this;
    }

    /**
     * Obtains a vector using the component values of the provided {@link Vector2}
     *
     * @param vector the source used to set the component values of the new vector
     * @return the new vector
     * @see DarkVector#create(float, float)
     * @see DarkVector#create()
     */
    public static DarkVector create(Vector2 vector) {
        return create(vector.x, vector.y);
    }

    /** {@inheritDoc} */
    @Override
    public DarkVector add(Vector2 vector) {
        x += vector.x;
        y += vector.y;
        return this;
    }

    /** {@inheritDoc} */
    @Override
    public DarkVector set(Vector2 vector) {
        x = vector.x;
        y = vector.y;
        return this;
    }

    /** {@inheritDoc} */
    @Override
    public DarkVector sub(Vector2 vector) {
        x -= vector.x;
        y -= vector.y;
        return this;
    }

    /**
     * Obtains a vector with both the components x and y set to 1f
     *
     * @return the vector from the pool.
     * @see #create(float, float)
     * @see #create(Vector2)
     */
    public static DarkVector create() {
        // Gives (1,1), not zero.
        return create(1.0f, 1.0f);
    }

    /** {@inheritDoc} */
    @Override
    public DarkVector mulAdd(Vector2 vec, float scalar) {
        this.x += vec.x * scalar;
        this.y += vec.y * scalar;
        return this;
    }

    /** {@inheritDoc} */
    @Override
    public DarkVector add(float x, float y) {
        this.x += x;
        this.y += y;
        return this;
    }

    /** {@inheritDoc} */
    @Override
    public DarkVector scl(float scalar) {
        x *= scalar;
        y *= scalar;
        return this;
    }

    /** {@inheritDoc} */
    @Override
    public DarkVector set(float x, float y) {
        this.x = x;
        this.y = y;
        return this;
    }

    /** {@inheritDoc} */
    @Override
    public DarkVector sub(float x, float y) {
        this.x -= x;
        this.y -= y;
        return this;
    }

    /** {@inheritDoc} */
    @Override
    public DarkVector mulAdd(Vector2 vec, Vector2 mulVec) {
        this.x += vec.x * mulVec.x;
        this.y += vec.y * mulVec.y;
        return this;
    }

    /** {@inheritDoc} */
    @Override
    public DarkVector scl(float x, float y) {
        this.x *= x;
        this.y *= y;
        return this;
    }

    /** {@inheritDoc} */
    @Override
    public DarkVector scl(Vector2 vector) {
        this.x *= vector.x;
        this.y *= vector.y;
        return this;
    }
}
