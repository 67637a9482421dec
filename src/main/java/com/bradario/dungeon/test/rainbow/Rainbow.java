/*
 * Draws a textured ribbon that grows point by point along a random quadratic Bezier curve, then
 * shrinks from its start until it vanishes, while keeping a polygon of its centre line for overlap
 * tests. drawRainbow resets the state and samples the curve. Each update call advances
 * updateMeshTimer, whose ticks either append a vertex pair (updateMesh) or drop the oldest pair
 * (cutMesh), and then rebuilds worldPolygon from lineVertex. isDraw, isCut and isAvailable form a
 * cycle: drawing, then cutting, then free again for reuse. draw renders the mesh directly with the
 * shared shader, outside the batch.
 */
package com.bradario.dungeon.test.rainbow;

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
import com.bradario.dungeon.engine.Engine;
import com.bradario.dungeon.ext.DarkTimer;

public class Rainbow extends Actor {

    private static String U_PROJ_TRANS = "u_projTrans";
    private static String U_TEXTURE = "u_texture";

    /**
     * Six floats are three centre points, the fewest that make a polygon for intersection tests.
     */
    private static int VALID_LINE_VERTEX_SIZE = 6;
    private static int SEGMENT_COUNT = 25;
    /**
     * With 25 segments the curve has 26 sampled points, and the mesh needs two vertices per point,
     * so 52 vertices at most.
     */
    private static int MAX_POINTS = SEGMENT_COUNT + 1;
    private static int MAX_VERTS = MAX_POINTS * 2;

    private static float UPDATE_MESH_TIME = 0.01f;
    private static float UPDATE_COLLISION_TIME = 0.1f;


    // Точки средней линии радуги, необходимые для вычисления пересечений
    private FloatArray lineVertex = new FloatArray();

    private Mesh mesh;
    private ShaderProgram shader;
    private Texture texture;

    /**
     * Index of the next Bezier point that updateMesh will turn into vertices.
     */
    private int pointIndex = 0;
    private float height;
    private Matrix4 mat = new Matrix4();

    private Vector2 p1 = new Vector2();
    private Vector2 p2 = new Vector2();
    private Array<Vector2> bezierPoints = new Array<>();

    /**
     * Interleaved mesh data with four floats per vertex: x, y and two texture coordinates.
     */
    private FloatArray meshVertex = new FloatArray();

    private Vector2 currentPoint = new Vector2();
    private Vector2 previousPoint = new Vector2();
    private Vector2 copyPoint = new Vector2();
    private Vector2 topPoint = new Vector2();
    private Vector2 bottomPoint = new Vector2();
    private Vector2 tmp = new Vector2();
    private Polygon worldPolygon = new Polygon();

    // Свободен ли элемент
    public boolean isAvailable = true;

    // Рисуем ли в данный момент времени меш
    public boolean isDraw = false;

    // Обрезаем ли в данный момент времени меш
    public boolean isCut = false;

    /**
     * Set by updateWorldPolygon; while it is false, intersectPolygons reports no hit whatever
     * worldPolygon holds.
     */
    private boolean validSize = false;

    public Rainbow(float height, ShaderProgram shader, Texture texture) {
        setTouchable(Touchable.disabled);

        this.height = height;
        this.shader = shader;
        this.texture = texture;

        createMesh();
    }

    /**
     * Fills bezierPoints with SEGMENT_COUNT + 1 samples at alpha 0, 0.04, ... 1, starting at the
     * local origin and ending at p2; a new vector is allocated for each sample, so every stored
     * point is distinct.
     */
    private void addBezierPointsToArray() {
        for (int i = 0; i <= SEGMENT_COUNT; i++) {
            Vector2 t = new Vector2();
            float alpha = (float) i / (float) SEGMENT_COUNT;
            Bezier.quadratic(t, alpha, Vector2.Zero, p1, p2, tmp);
            bezierPoints.add(t);
        }
    }

    /**
     * For width 1000 the control point lands at x 250–500 and y 50–150, and the curve ends at
     * (1000, 0), so the arc bulges toward positive local y.
     */
    private void calculatePoints(float width) {
        float controlY = MathUtils.random(0.05f * width, 0.15f * width);
        float controlX = MathUtils.random(0.25f * width, 0.5f * width);
        p1.set(controlX, controlY);
        p2.set(width, 0);
    }

    /**
     * Each tick removes the oldest point from the start of the ribbon; once only one vertex pair
     * (8 floats) or fewer remains, the actor is hidden and returned to the pool instead.
     */
    private void cutMesh() {
        if (meshVertex.size <= 8) {
            setVisible(false);
            isAvailable = true;
            isCut = false;
            return;
        }

        // Eight floats are the two vertices of one point and two floats are its centre point, so
        // both arrays stay in step.
        for (int i = 0; i < 8; i++) {
            if (i < 2) {
                lineVertex.removeIndex(0);
            }
            meshVertex.removeIndex(0);
        }

        // The strip uses sequential indices 0..n-1, one per remaining vertex.
        int size = meshVertex.size / 4;
        short j = 0;
        short[] indices = new short[size];
        for (int i = 0; i < size; i++) {
            indices[i] = j;
            j++;
        }
        mesh.setVertices(meshVertex.toArray());
        mesh.setIndices(indices);
    }

    /**
     * Vertices are in local space, so the camera matrix is translated to the actor's bottom-left,
     * rotated about z and scaled to match the actor before rendering.
     */
    private void drawMesh() {
        mat.set(Engine.instance.gameStage.getCamera().combined);
        mat.translate(getX(Align.bottomLeft), getY(Align.bottomLeft), 0);
        mat.rotate(0, 0, 1, getRotation());
        mat.scale(getScaleX(), getScaleY(), 0);

        shader.begin();
        shader.setUniformi(U_TEXTURE, 0);
        shader.setUniformMatrix(U_PROJ_TRANS, mat);
        Gdx.gl.glEnable(GL20.GL_BLEND);
        Gdx.gl.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
        texture.bind();
        mesh.render(shader, GL20.GL_TRIANGLE_STRIP);
        Gdx.gl.glDisable(GL20.GL_BLEND);
        shader.end();
    }

    /**
     * Appends the vertex pair for bezierPoints[pointIndex]; once every point has been used, it
     * switches from drawing to cutting.
     */
    private void updateMesh() {
        // Если достигли границы линии
        if (pointIndex >= bezierPoints.size && !isCut) {
            isDraw = false;
            isCut = true;
            return;
        }

        currentPoint = bezierPoints.get(pointIndex);
        // At index 0 the previous point is the current one, which gives a zero direction whose
        // angle is 0 degrees.
        previousPoint = currentPoint;

        if (pointIndex > 0) {
            previousPoint = bezierPoints.get(pointIndex - 1);
        }
        copyPoint.set(currentPoint.x, currentPoint.y);
        float angle = copyPoint.sub(previousPoint).angle();

        // (1,1) has length √2 and setAngle keeps length, so each offset is √2·height/k; with
        // height 20 that is about 14.1 per side normally and 7.07 at the first point, which tapers
        // the ribbon's start.
        topPoint.set(1, 1);
        bottomPoint.set(1, 1);

        float k = (pointIndex == 0) ? 4.0f : 2.0f;
        // angle - 90 places this vertex on the clockwise side of the travel direction, and angle +
        // 90 places the other on the counter-clockwise side.
        topPoint.setAngle(angle - 90).scl(height / k);
        topPoint.add(currentPoint);
        bottomPoint.setAngle(angle + 90).scl(height / k);
        bottomPoint.add(currentPoint);

        // The first texture coordinate alternates between 0.5 and 0 on even and odd points; the
        // second is 0 on one edge and 1 on the other.
        float v = (pointIndex % 2 == 0) ? 0.5f : 0;

        meshVertex.add(topPoint.x);
        meshVertex.add(topPoint.y);
        meshVertex.add(v);
        meshVertex.add(0);

        meshVertex.add(bottomPoint.x);
        meshVertex.add(bottomPoint.y);
        meshVertex.add(v);
        meshVertex.add(1);

        lineVertex.add(currentPoint.x);
        lineVertex.add(currentPoint.y);

        int size = meshVertex.size / 4;
        short j = 0;
        short[] indices = new short[size];
        for (int i = 0; i < size; i++) {
            indices[i] = j;
            j++;
        }
        mesh.setVertices(meshVertex.toArray());
        mesh.setIndices(indices);
        pointIndex++;
    }

    // Обновляем полигон для проверки пересечений
    private void updateWorldPolygon() {
        // The polygon is closed by an edge from the last centre point back to the first.
        validSize = (lineVertex.size >= VALID_LINE_VERTEX_SIZE);
        if (!validSize) {
            return;
        }
        // Uses the same transform as the actor, so the polygon sits in the same place the mesh is
        // drawn.
        worldPolygon.setVertices(lineVertex.toArray());
        worldPolygon.setPosition(getX(), getY());
        worldPolygon.setOrigin(getOriginX(), getOriginY());
        worldPolygon.setScale(getScaleX(), getScaleY());
        worldPolygon.setRotation(getRotation());
    }

    public void createMesh() {
        mesh = new Mesh(true, MAX_VERTS, MAX_VERTS,
                new VertexAttribute(VertexAttributes.Usage.Position, 2, "a_position"),
                new VertexAttribute(VertexAttributes.Usage.TextureCoordinates, 2, "a_texCoord"));
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        // Ending the batch draws its pending sprites before the mesh and keeps its shader state
        // apart; beginning it again lets later actors draw normally.
        batch.end();
        drawMesh();
        batch.begin();
    }

    private DarkTimer updateMeshTimer = new DarkTimer(UPDATE_MESH_TIME, new DarkTimer.TimerListener() {
        @Override
        public void onFinish() {
            // isCut is checked after updateMesh, so the tick that reaches the curve's end also
            // removes the first point.
            if (isDraw) {
                updateMesh();
            }
            if (isCut) {
                cutMesh();
            }
        }
    });

    /**
     * Resets all state for reuse from the pool; vertices appear only as later timer ticks call
     * updateMesh.
     */
    public void drawRainbow(float width) {
        pointIndex = 0;
        isDraw = true;
        isCut = false;
        isAvailable = false;
        meshVertex.clear();
        bezierPoints.clear();
        lineVertex.clear();
        calculatePoints(width);
        addBezierPointsToArray();
    }

    /**
     * Returns false until the centre line has three points; overlapConvexPolygons treats both
     * shapes as convex.
     */
    public boolean intersectPolygons(Polygon polygon) {
        if (!validSize) {
            return false;
        }
        return Intersector.overlapConvexPolygons(polygon, worldPolygon, null);
    }

    /**
     * Must be called every frame; the polygon is rebuilt after the timer runs, so it reflects this
     * tick's points.
     */
    public void update(float dt) {
        updateMeshTimer.update(dt);
        updateWorldPolygon();
    }
}
