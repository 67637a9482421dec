/*
 * Pooled 2D vector whose named methods each mutate this instance in place and return it for
 * chaining. Instances come from of, unit, copyOf or cpy, which reuse a vector from ObjectPools
 * under the DarkVector class key or construct one when that pool is empty, then overwrite both
 * coordinates; release pushes the vector back. The Vector2 overrides at the end route the
 * library's method names to these implementations, so the same math runs when the object is held
 * as a plain Vector2.
 */
package com.bradario.dungeon.ui;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Matrix3;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.GdxRuntimeException;

public class DarkVector extends Vector2 implements ObjectPools.Poolable {
    private DarkVector() {
    }

    public static DarkVector unit() {
        return of(1, 1);
    }

    /**
     * The pooled instance may still hold coordinates from its previous use, so setXY must run
     * before it is returned.
     */
    public static DarkVector of(float x, float y) {
        DarkVector res = ObjectPools.obtain(DarkVector.class);
        if (res == null) res = new DarkVector();
        res.setXY(x, y);
        return res;
    }

    public static DarkVector copyOf(Vector2 other) {
        return DarkVector.of(other.x, other.y);
    }

    public DarkVector setAngleDeg(float degAngle) {
        return setAngleRadians(MathUtils.degreesToRadians * degAngle);
    }

    /**
     * Keeps the current length and replaces the direction: the vector is laid on the x axis at its
     * length, then rotated. For example, (3, 4) has length 5, so an angle of π/2 gives roughly (0,
     * 5). A zero vector stays zero.
     */
    public DarkVector setAngleRadians(float radians) {
        setXY(this.len(), 0.0f);
        this.rotateRadians(radians);
        return this;
    }

    public DarkVector setLengthUnits(float unitsLength) {
        return this.setSquaredLength(unitsLength * unitsLength);
    }

    /**
     * Works on squared lengths and scales by sqrt(target / current): (3, 4) with a target of 100
     * has len2 25, so the factor is 2, giving (6, 8). A zero vector is left unchanged because it
     * has no direction to scale along, and a matching length skips the square root.
     */
    public DarkVector setSquaredLength(float unitsSquaredLength) {
        float currentLen2 = this.len2();
        if (currentLen2 != 0.0f && currentLen2 != unitsSquaredLength) {
            final float factor = (float) Math.sqrt(unitsSquaredLength / currentLen2);
            scaleBy(factor);
        }
        return this;
    }

    /**
     * Produces a vector of length 1 at an angle drawn from [0, 2π); the previous coordinates are
     * discarded.
     */
    public DarkVector randomizeDirection() {
        final float a = MathUtils.random(0.0f, MathUtils.PI2);
        setXY(MathUtils.cos(a), MathUtils.sin(a));
        return this;
    }

    public DarkVector resetToZero() {
        this.x = 0.0f;
        this.y = 0.0f;
        return this;
    }

    public DarkVector subtractXY(float dx, float dy) {
        this.x -= dx;
        this.y -= dy;
        return this;
    }

    public DarkVector subtractVec(Vector2 other) {
        this.x -= other.x;
        this.y -= other.y;
        return this;
    }

    public DarkVector addXY(float bx, float by) {
        this.x += bx;
        this.y += by;
        return this;
    }

    public DarkVector addVec(Vector2 other) {
        this.x += other.x;
        this.y += other.y;
        return this;
    }

    /**
     * The maximum is tested first, so a vector that is too long is only shrunk and returns before
     * the minimum check. For example, (3, 4) with a range of 1 to 2 has len2 25, above 4, so the
     * factor is sqrt(4/25) = 0.4, giving (1.2, 1.6). A zero vector is returned unchanged.
     */
    public DarkVector clampLengthRange(float unitsMinLength, float unitsMaxLength) {
        final float len2 = this.len2();
        if (len2 == 0f) return this;
        float max2 = unitsMaxLength * unitsMaxLength;
        if (len2 > max2) {
            scaleBy((float) Math.sqrt(max2 / len2));
            return this;
        }
        float min2 = unitsMinLength * unitsMinLength;
        if (len2 < min2) {
            scaleBy((float) Math.sqrt(min2 / len2));
        }
        return this;
    }

    @Override
    public DarkVector cpy() {
        return copyOf(this);
    }

    public void release() {
        ObjectPools.free(DarkVector.class, this);
    }

    /**
     * Accepts the form (x,y), and the comma search starts at index 1, past the opening
     * parenthesis, so "(1.5,-2)" sets (1.5, -2). A missing parenthesis or comma, an empty string,
     * or a number that Float.parseFloat rejects all end in the GdxRuntimeException.
     */
    public DarkVector parseVector(String text) {
        int comma = text.indexOf(',', 1);
        if (comma != -1 && text.charAt(0) == '(' && text.charAt(text.length() - 1) == ')') {
            try {
                float x = Float.parseFloat(text.substring(1, comma));
                float y = Float.parseFloat(text.substring(comma + 1, text.length() - 1));
                return this.setXY(x, y);
            } catch (NumberFormatException ignored) {
            }
        }
        throw new GdxRuntimeException("Malformed DarkVector: " + text);
    }

    public DarkVector interpolateWith(Vector2 end, float a, Interpolation interpolator) {
        this.lerpTo(end, interpolator.apply(a));
        return this;
    }

    /**
     * Alpha 0 keeps this vector and alpha 1 yields end, so alpha 0.25 from (0, 0) toward (4, 8)
     * gives (1, 2); values outside 0 to 1 extrapolate.
     */
    public DarkVector lerpTo(Vector2 end, float alpha) {
        final float t = alpha;
        this.x = this.x * (1 - t) + end.x * t;
        this.y = this.y * (1 - t) + end.y * t;
        return this;
    }

    public DarkVector limitLength(float unitsMaxLength) {
        return this.limitLengthSquared(unitsMaxLength * unitsMaxLength);
    }

    /**
     * Only shrinks, so a vector already within the squared limit is untouched. For example, (6, 8)
     * with a squared limit of 25 has len2 100, so the factor is sqrt(25/100) = 0.5, giving (3, 4).
     */
    public DarkVector limitLengthSquared(float unitsMaxLengthSquared) {
        final float oldLen2 = this.len2();
        if (oldLen2 > unitsMaxLengthSquared) {
            final float factor = (float) Math.sqrt(unitsMaxLengthSquared / oldLen2) * 1f;
            scaleBy(factor);
        }

        return this;
    }

    /**
     * Treats the vector as a point with an implicit third coordinate of 1, so the translation in
     * M02 and M12 is added. Both results are computed before assigning, because y1 needs the
     * original x.
     */
    public DarkVector transformByMatrix(Matrix3 transform) {
        float x1 = this.x * transform.val[Matrix3.M00] + y * transform.val[Matrix3.M01] + transform.val[Matrix3.M02];
        float y1 = this.x * transform.val[Matrix3.M10] + y * transform.val[Matrix3.M11] + transform.val[Matrix3.M12];
        this.x = x1;
        this.y = y1;
        return this;
    }

    public DarkVector addScaled(Vector2 operand, float scalarFactor) {
        this.x += operand.x * scalarFactor;
        this.y += operand.y * scalarFactor;
        return this;
    }

    /**
     * Multiplies component by component rather than taking a dot product: this += (a.x·b.x,
     * a.y·b.y).
     */
    public DarkVector addProduct(Vector2 aOperand, Vector2 bOperand) {
        this.x += aOperand.x * bOperand.x;
        this.y += aOperand.y * bOperand.y;
        return this;
    }

    /**
     * A zero vector is returned as is, with no division by zero.
     */
    public DarkVector normalizeSelf() {
        final float len = this.len();
        if (len != 0) {
            this.x /= len;
            this.y /= len;
        }
        return this;
    }

    public DarkVector rotateDegrees(float degs) {
        return rotateRadians(degs * MathUtils.degreesToRadians);
    }

    /**
     * Rotates by exactly 90 degrees without trigonometry. A dir of zero or above maps (x, y) to
     * (-y, x), so (1, 0) becomes (0, 1), and a negative dir maps it to (y, -x). The old x is saved
     * because x is overwritten before y is computed.
     */
    public DarkVector rotateQuarter(int dir) {
        float oldX = this.x;
        if (dir >= 0) {
            this.x = -this.y;
            this.y = oldX;
        } else {
            this.x = this.y;
            this.y = -oldX;
        }
        return this;
    }

    /**
     * Standard counterclockwise rotation; x1 and y1 are held in locals so the second formula still
     * reads the original x.
     */
    public DarkVector rotateRadians(float radAngle) {
        float cos = (float) Math.cos(radAngle);
        float sin = (float) Math.sin(radAngle);

        float x1 = x * cos - y * sin;
        float y1 = x * sin + y * cos;
        x = x1;
        y = y1;
        return this;
    }

    public DarkVector scaleBy(float factor) {
        this.x *= factor;
        this.y *= factor;
        return this;
    }

    public DarkVector scaleXY(float vx, float vy) {
        this.x *= vx;
        this.y *= vy;
        return this;
    }

    public DarkVector scaleByVec(Vector2 other) {
        this.x *= other.x;
        this.y *= other.y;
        return this;
    }

    public DarkVector setXY(float x, float y) {
        this.x = x;
        this.y = y;
        return this;
    }

    public DarkVector setFromVec(Vector2 other) {
        this.x = other.x;
        this.y = other.y;
        return this;
    }

    /**
     * Each Vector2 override below delegates to the matching named method and returns this.
     */
    @Override
    public Vector2 add(float x, float y) {
        addXY(x, y);
        return this;
    }

    @Override
    public Vector2 add(Vector2 other) {
        addVec(other);
        return this;
    }

    @Override
    public Vector2 clamp(float min, float max) {
        clampLengthRange(min, max);
        return this;
    }

    @Override
    public Vector2 fromString(String text) {
        parseVector(text);
        return this;
    }

    @Override
    public Vector2 interpolate(Vector2 target, float alpha, Interpolation interpolation) {
        interpolateWith(target, alpha, interpolation);
        return this;
    }

    @Override
    public Vector2 lerp(Vector2 target, float alpha) {
        lerpTo(target, alpha);
        return this;
    }

    @Override
    public Vector2 limit(float limit) {
        limitLength(limit);
        return this;
    }

    @Override
    public Vector2 limit2(float limit2) {
        limitLengthSquared(limit2);
        return this;
    }

    @Override
    public Vector2 mul(Matrix3 matrix) {
        transformByMatrix(matrix);
        return this;
    }

    @Override
    public Vector2 mulAdd(Vector2 operand, float scalar) {
        addScaled(operand, scalar);
        return this;
    }

    @Override
    public Vector2 mulAdd(Vector2 operand, Vector2 factors) {
        addProduct(operand, factors);
        return this;
    }

    @Override
    public Vector2 nor() {
        normalizeSelf();
        return this;
    }

    @Override
    public Vector2 rotate(float degrees) {
        rotateDegrees(degrees);
        return this;
    }

    @Override
    public Vector2 rotate90(int dir) {
        rotateQuarter(dir);
        return this;
    }

    @Override
    public Vector2 rotateRad(float radians) {
        rotateRadians(radians);
        return this;
    }

    @Override
    public Vector2 scl(float scalar) {
        scaleBy(scalar);
        return this;
    }

    @Override
    public Vector2 scl(float x, float y) {
        scaleXY(x, y);
        return this;
    }

    @Override
    public Vector2 scl(Vector2 other) {
        scaleByVec(other);
        return this;
    }

    @Override
    public Vector2 set(float x, float y) {
        setXY(x, y);
        return this;
    }

    @Override
    public Vector2 set(Vector2 other) {
        setFromVec(other);
        return this;
    }

    @Override
    public Vector2 setAngle(float degrees) {
        setAngleDeg(degrees);
        return this;
    }

    @Override
    public Vector2 setAngleRad(float radians) {
        setAngleRadians(radians);
        return this;
    }

    @Override
    public Vector2 setLength(float len) {
        setLengthUnits(len);
        return this;
    }

    @Override
    public Vector2 setLength2(float len2) {
        setSquaredLength(len2);
        return this;
    }

    @Override
    public Vector2 setToRandomDirection() {
        randomizeDirection();
        return this;
    }

    @Override
    public Vector2 setZero() {
        resetToZero();
        return this;
    }

    @Override
    public Vector2 sub(float x, float y) {
        subtractXY(x, y);
        return this;
    }

    @Override
    public Vector2 sub(Vector2 other) {
        subtractVec(other);
        return this;
    }

    /**
     * Left empty; of overwrites the coordinates whenever a pooled vector is reused.
     */
    @Override
    public void reset() {
    }

}
