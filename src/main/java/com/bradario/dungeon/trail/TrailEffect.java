/*
 * A scene2d actor that draws a textured ribbon along a randomized quadratic Bézier curve,
 * rendering its own mesh with its own shader outside the sprite batch. start builds 26 curve
 * points in local space. update ticks a CooldownTimer whose callback appends one segment (a vertex
 * pair) while growing. After the last point it switches to fading and removes the oldest pair on
 * each callback until one pair is left, then hides and marks itself idle. update also rebuilds a
 * polygon from the ribbon's centre points for overlap tests. The idle, growing and fading flags
 * are public so a pool can pick idle trails.
 */
package com.bradario.dungeon.trail;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Mesh;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.VertexAttribute;
import com.badlogic.gdx.graphics.VertexAttributes;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;
import com.badlogic.gdx.math.Bezier;
import com.badlogic.gdx.math.Intersector;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.math.Polygon;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.FloatArray;
import com.bradario.dungeon.audio.GameRenderer;
import com.bradario.dungeon.ui.CooldownTimer;

public class TrailEffect extends Actor {

    /**
     * 25 segments give 26 curve points; MAX_VERTICES (52) is two vertices per point, which is the
     * mesh capacity.
     */
    private static int SEGMENTS = 25;
    private static float UPDATE_STEP = .01f;
    private static int MIN_POINTS = 6;
    private static String TEXTURE_UNIFORM = "u_texture";
    private static String PROJ_TRANS_UNIFORM = "u_projTrans";

    private static int SEGMENTS_PLUS_ONE = SEGMENTS + 1;
    private static int MAX_VERTICES = SEGMENTS_PLUS_ONE * 2;

    /**
     * Flat x,y pairs of the curve centre points currently in the ribbon, used as the bounds
     * polygon's vertices.
     */
    private FloatArray trailPoints = new FloatArray();
    private int index = 0;
    private Matrix4 transform = new Matrix4();

    private ShaderProgram shader;
    private Texture texture;
    private Mesh mesh;

    private Vector2 controlPoint = new Vector2();
    private Vector2 endPoint = new Vector2();

    private Array<Vector2> curve = new Array<Vector2>();
    /**
     * Four floats per vertex: position x, y, then two texture coordinates.
     */
    private FloatArray vertices = new FloatArray();
    private Vector2 currentPoint = new Vector2();
    private Vector2 previousPoint = new Vector2();
    private Vector2 direction = new Vector2();
    private Vector2 leftOffset = new Vector2();
    private Vector2 rightOffset = new Vector2();
    private Vector2 tmpControl = new Vector2();

    private float width;

    private Polygon bounds = new Polygon();

    public boolean idle = true;
    public boolean growing = false;
    public boolean fading = false;

    private boolean hasBounds = false;

    private CooldownTimer timer = new CooldownTimer(UPDATE_STEP, new CooldownTimer.Callback() {
        @Override
        public void onFinished() {
            if (growing) {
                appendSegment();
            }
            if (fading) {
                trimTail();
            }
        }
    });

    public TrailEffect(float width, ShaderProgram shader, Texture texture) {
        setTouchable(Touchable.disabled);
        this.width = width;
        this.shader = shader;
        this.texture = texture;
        createMesh();
    }

    private void buildCurve() {
        for (int i = 0; i <= SEGMENTS; i++) {
            float delta = (float) i / SEGMENTS;
            // The curve starts at the local origin and ends on the +x axis; tmpControl is scratch
            // space for Bezier.quadratic.
            Vector2 p = Bezier.quadratic(new Vector2(), delta, Vector2.Zero, controlPoint, endPoint, tmpControl);
            curve.add(p);
        }
    }

    private void randomizeControl(float totalLength) {
        // Example: length 1000 gives a control point with x in 250..500 and y in 50..150, and an
        // end point at (1000, 0).
        float yOffset = MathUtils.random(0.05f * totalLength, 0.15f * totalLength);
        float xOffset = MathUtils.random(0.25f * totalLength, 0.5f * totalLength);
        controlPoint.set(xOffset, yOffset);
        endPoint.set(totalLength, 0);
    }

    private void trimTail() {
        // the oldest segment: two vertices of four floats each and one trail point
        int tailSize = 2;
        // Eight floats are one vertex pair; the first two removals also drop one x,y centre point.
        int removeAmount = 8;


        // When eight or fewer floats remain, only one pair is left, so the trail finishes instead
        // of shrinking further.
        if (vertices.size > removeAmount) {
            for (int i = 0; i < removeAmount; i++) {
                if (i < tailSize) {
                    trailPoints.removeIndex(0);
                }
                vertices.removeIndex(0);
            }

            // The index buffer is rebuilt as 0..n-1 in order, because the triangle strip uses
            // vertices sequentially.
            int indicesCount = vertices.size / 4;
            short[] indices = new short[indicesCount];
            for (int i = 0; i < indicesCount; i++) {
                indices[i] = (short) i;
            }

            mesh.setVertices(vertices.toArray());
            mesh.setIndices(indices);
        } else {
            setVisible(false);
            idle = true;
            fading = false;
        }
    }

    private void renderTrail() {
        // The model transform is the world camera's combined matrix, then the actor's bottom-left
        // position, rotation and scale.
        transform.set(GameRenderer.instance.worldStage.getCamera().combined);
        transform.translate(getX(Align.bottomLeft), getY(Align.bottomLeft), 0);
        transform.rotate(0, 0, 1, getRotation());
        transform.scale(getScaleX(), getScaleY(), 0);
        shader.begin();
        shader.setUniformi(TEXTURE_UNIFORM, 0);
        shader.setUniformMatrix(PROJ_TRANS_UNIFORM, transform);
        // Alpha blending is enabled only around this draw and disabled afterwards.
        Gdx.gl.glEnable(GL20.GL_BLEND);
        Gdx.gl.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
        texture.bind();
        mesh.render(shader, GL20.GL_TRIANGLE_STRIP);
        Gdx.gl.glDisable(GL20.GL_BLEND);
        shader.end();
    }

    private void appendSegment() {
        // Once all 26 points are appended, the next callback adds nothing and only switches from
        // growing to fading.
        if (index >= curve.size && !fading) {
            growing = false;
            fading = true;
            return;
        }
        currentPoint = curve.get(index);
        // The first point has no predecessor, so the direction is zero, its angle is 0, and the
        // first pair is perpendicular to the x axis.
        previousPoint = currentPoint;
        if (index > 0) {
            previousPoint = curve.get(index - 1);
        }

        direction.set(currentPoint.x, currentPoint.y);
        direction.sub(previousPoint);

        float angle = direction.angle();
        // (1,1) gives setAngle a non-zero vector to rotate; its length of √2 is kept, so width 20
        // offsets each side by about 14.1, or 7.1 for the first pair.
        leftOffset.set(1, 1);
        rightOffset.set(1, 1);
        float factor = 2;
        // The first pair uses a quarter width instead of a half, so the ribbon starts narrower.
        if (index == 0) {
            factor = 4;
        }
        leftOffset.setAngle(angle - 90).scl(width / factor);
        leftOffset.add(currentPoint);
        rightOffset.setAngle(angle + 90).scl(width / factor);
        rightOffset.add(currentPoint);

        // The first texture coordinate alternates between 0.5 on even points and 0 on odd points
        // along the length; the second is 0 on the left edge and 1 on the right.
        float v = 0;
        if (index % 2 == 0) {
            v = 0.5f;
        }

        vertices.add(leftOffset.x);
        vertices.add(leftOffset.y);
        vertices.add(v);
        vertices.add(0);

        vertices.add(rightOffset.x);
        vertices.add(rightOffset.y);
        vertices.add(v);
        vertices.add(1);

        trailPoints.add(currentPoint.x);
        trailPoints.add(currentPoint.y);

        int indicesCount = vertices.size / 4;
        short[] indices = new short[indicesCount];
        for (int i = 0; i < indicesCount; i++) {
            indices[i] = (short) i;
        }
        mesh.setVertices(vertices.toArray());
        mesh.setIndices(indices);
        index++;
    }

    private void updateBounds() {
        // Six floats is three points, the fewest that make a polygon; below that, overlaps returns
        // false.
        hasBounds = trailPoints.size >= MIN_POINTS;
        if (hasBounds) {
            bounds.setVertices(trailPoints.toArray());
            // The polygon copies the actor's position, origin, scale and rotation, so overlap
            // tests work in the parent's coordinates rather than local space.
            bounds.setPosition(getX(), getY());
            bounds.setOrigin(getOriginX(), getOriginY());
            bounds.setScale(getScaleX(), getScaleY());
            bounds.setRotation(getRotation());
        }
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        // The batch is ended so the raw GL draw doesn't interleave with batched sprites, then it
        // is restarted for later actors.
        batch.end();
        renderTrail();
        batch.begin();
    }

    public void createMesh() {
        // The mesh is static, with room for 52 vertices and 52 indices.
        mesh = new Mesh(true, MAX_VERTICES, MAX_VERTICES,
                new VertexAttribute(VertexAttributes.Usage.Position, 2, ShaderProgram.POSITION_ATTRIBUTE),
                new VertexAttribute(VertexAttributes.Usage.TextureCoordinates, 2, ShaderProgram.TEXCOORD_ATTRIBUTE));
    }

    public void start(float length) {
        index = 0;
        growing = true;
        fading = false;
        idle = false;
        // Clearing vertices, curve points and centre points lets a trail be reused from scratch.
        vertices.clear();
        curve.clear();
        trailPoints.clear();
        randomizeControl(length);
        buildCurve();
    }

    public boolean overlaps(Polygon polygon) {
        if (!hasBounds) return false;
        return Intersector.overlapConvexPolygons(polygon, bounds, null);
    }

    public void update(float delta) {
        timer.tick(delta);
        updateBounds();
    }
}
