package com.bradario.dungeon.tests;

import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.TextureData;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.GridPoint2;
import com.badlogic.gdx.math.Polygon;
import com.badlogic.gdx.utils.Array;
import com.esotericsoftware.spine.Slot;
import com.esotericsoftware.spine.attachments.Attachment;
import com.esotericsoftware.spine.attachments.RegionAttachment;

/**
 * Traces the outline of the filled pixels of a Spine region attachment with marching squares,
 * simplifies it with Ramer-Douglas-Peucker, and returns x,y vertices in the region's own pixel
 * coordinates.
 */
public class ImageToPolygon {

    /**
     * Tolerance in pixels. A larger value drops more points and gives a coarser polygon.
     */
    public static float DEFAULT_EPSILON = 3;
    public static int MIN_POLYGON_POINTS = 3;


    // Ramer-Douglas-Peucker algorithm
    private static Array<GridPoint2> RDP(Array<GridPoint2> line, float epsilon) {
        // With fewer than 3 points there is nothing between the ends to drop, so the same array is
        // returned.
        if (line.size < 3) {
            return line;
        }

        GridPoint2 first = line.first();
        GridPoint2 last = line.peek();

        int index = -1;
        float dist = 0;

        // Only interior points are tested. The two endpoints are always kept.
        for (int i = 1; i < line.size - 1; i++) {
            float cDist = findPerpendicularDistance(line.get(i), first, last);

            if (cDist > dist) {
                dist = cDist;
                index = i;
            }
        }

        // The line is split at the farthest point, and both halves include that point.
        if (dist > epsilon) {
            Array<GridPoint2> l1 = slice(line, 0, index + 1);
            Array<GridPoint2> l2 = slice(line, index);

            Array<GridPoint2> r1 = RDP(l1, epsilon);
            Array<GridPoint2> r2 = RDP(l2, epsilon);

            // The last point of r1 is the split point, which is also r2's first, so it is dropped
            // to keep it only once. For example, [A,P] and [P,B] give [A,P,B].
            return concat(slice(r1, 0, r1.size - 1), r2);
        } else {
            // Every interior point lies within epsilon, so the run collapses to its two endpoints.
            Array<GridPoint2> ret = new Array<GridPoint2>();
            ret.add(first);
            ret.add(last);
            return ret;
        }
    }

    private static Array<GridPoint2> concat(Array<GridPoint2> a1, Array<GridPoint2> a2) {
        Array<GridPoint2> newArray = new Array<GridPoint2>();

        for (GridPoint2 p : a1) {
            newArray.add(p);
        }

        for (GridPoint2 p : a2) {
            newArray.add(p);
        }

        return newArray;
    }

    public static Polygon convertToPolygon(Slot slot) {
        return convertToPolygon(slot, DEFAULT_EPSILON);
    }

    public static float[] convertToVerts(Slot slot) {
        return convertToVerts(slot, DEFAULT_EPSILON);
    }


    // Find the distance between a point and a line
    // lineA = starting point of line
    // lineB = ending point of line
    // pnt = point to check
    private static float findPerpendicularDistance(GridPoint2 pnt, GridPoint2 lineA, GridPoint2 lineB) {
        float slope;
        float intercept;
        float retVal;

        // A vertical line has no slope, so the distance is the horizontal gap.
        if (lineA.x == lineB.x) {
            retVal = Math.abs(pnt.x - lineA.x);
        } else {
            slope = (lineB.y - (float) lineA.y) / (lineB.x - (float) lineA.x);
            intercept = lineA.y - (slope * lineA.x);
            // Distance from a point to y = m*x + b is |m*x - y + b| / sqrt(m^2 + 1). For y = x and
            // point (2,0) that is 2 / sqrt(2), about 1.41.
            retVal = (float) (Math.abs(slope * pnt.x - pnt.y + intercept) / Math.sqrt(Math.pow(slope, 2) + 1));
        }

        return retVal;
    }

    // Used in marching squares algorithm
    // Mashes the 4 pixels into a single value in order to tell edge direction
    private static int getSquareValue(Pixmap imgIn, int x, int y) {
        // Weights are 1 for (x-1,y-1), 2 for (x,y-1), 4 for (x-1,y) and 8 for (x,y), giving 0 to
        // 15. Any pixel whose RGBA value is not 0 counts as filled.
        int sv = 0;
        // checking
        if (imgIn.getPixel(x - 1, y - 1) != 0) {
            sv += 1;
        }
        if (imgIn.getPixel(x, y - 1) != 0) {
            sv += 2;
        }
        if (imgIn.getPixel(x - 1, y) != 0) {
            sv += 4;
        }
        if (imgIn.getPixel(x, y) != 0) {
            sv += 8;
        }
        return sv;
    }

    // Gets starting pixel for Marching Squares algorithm
    private static GridPoint2 getStartingPixel(Pixmap imgIn) {
        GridPoint2 ret = null;
        // The scan goes column by column, so the start is the topmost filled pixel of the leftmost
        // filled column.
        for (int x = 0; x < imgIn.getWidth(); x++) {
            for (int y = 0; y < imgIn.getHeight(); y++) {
                if (imgIn.getPixel(x, y) != 0) {
                    ret = new GridPoint2();
                    ret.x = x;
                    ret.y = y;
                    return ret;
                }
            }
        }
        return null;
    }

    // Marching Squares algorithm - finds edge path of contiguous area of color on an image
    // End - Starting pixel aka inner pixel barely inside the shape
    // Return - Array of points inside image (0,0=top left, width-1,height-1 = right bottom)
    private static Array<GridPoint2> marchingSquares(Pixmap imgIn) {
        Array<GridPoint2> ret = new Array<GridPoint2>();
        GridPoint2 start = getStartingPixel(imgIn);

        // An image with no filled pixel gives an empty path.
        if (start == null) {
            return ret;
        }

        // initiating continue loop, and setting x and y ready for checks
        boolean continueLoop = true;
        int x = start.x;
        int y = start.y;
        int px = 0;
        int py = 0;

        // These store the last movement used to calculate next movement
        int lastX = 0;
        int lastY = 0;

        // process points along edge
        while (continueLoop) {
            // On the first pass this is always 8. The start is the first filled pixel in scan
            // order, so the pixels left of it and above it are empty.
            int sv = getSquareValue(imgIn, x, y);

            // Each case steps so the filled area stays on the same side. Cases 6 and 9 are the two
            // diagonal saddles, and the previous step decides which way to turn.
            switch (sv) {
                case 1: // 0001
                    px = 0;
                    py = -1;
                    break;
                case 2: // 0010
                    px = 1;
                    py = 0;
                    break;
                case 3: // 0011
                    px = 1;
                    py = 0;
                    break;
                case 4: // 0100
                    px = -1;
                    py = 0;
                    break;
                case 5: // 0101
                    px = 0;
                    py = -1;
                    break;
                case 6: // 0110
                    if (lastX == 0 && lastY == -1) {
                        px = -1;
                        py = 0;
                    } else {
                        px = 1;
                        py = 0;
                    }
                    break;
                case 7: // 0111
                    px = 1;
                    py = 0;
                    break;
                case 8: // 1000
                    px = 0;
                    py = 1;
                    break;
                case 9: // 1001
                    if (lastX == 1 && lastY == 0) {
                        px = 0;
                        py = -1;
                    } else {
                        px = 0;
                        py = 1;
                    }
                    break;
                case 10: // 1010
                    px = 0;
                    py = 1;
                    break;
                case 11: // 1011
                    px = 0;
                    py = 1;
                    break;
                case 12: // 1100
                    px = -1;
                    py = 0;
                    break;
                case 13: // 1101
                    px = 0;
                    py = -1;
                    break;
                case 14: // 1110
                    px = -1;
                    py = 0;
                    break;
                // For 0 and 15, px and py keep the previous step.
                default:
                    break;
            }

            x += px;
            y += py;

            // The point is added after moving, so the path ends on the start point rather than
            // beginning with it.
            ret.add(new GridPoint2(x, y));

            // if endPath is reached, end loop
            if (x == start.x && y == start.y) {
                continueLoop = false;
            }

            // set last values for diff detection
            lastX = px;
            lastY = py;
        }

        return ret;
    }


    /**
     * The end index is exclusive.
     */
    private static Array<GridPoint2> slice(Array<GridPoint2> vec, int start, int end) {
        Array<GridPoint2> slice = new Array<GridPoint2>();

        for (int i = start; i < end; i++) {
            slice.add(vec.get(i));
        }

        return slice;
    }

    private static Array<GridPoint2> slice(Array<GridPoint2> vec, int start) {
        Array<GridPoint2> slice = new Array<GridPoint2>();

        for (int i = start; i < vec.size; i++) {
            slice.add(vec.get(i));
        }

        return slice;
    }

    /**
     * Output layout is x0, y0, x1, y1 and so on, two floats per point.
     */
    private static float[] toFlatVerts(Array<GridPoint2> verts) {
        float[] floatArray = new float[verts.size * 2];
        int i = 0;

        for (GridPoint2 vert : verts) {
            floatArray[i++] = vert.x;
            floatArray[i++] = vert.y;
        }

        return floatArray;
    }

    public static Polygon convertToPolygon(Slot slot, float epsilon) {
        return new Polygon(convertToVerts(slot, epsilon));
    }

    /**
     * Returns null unless the slot's attachment is a RegionAttachment.
     */
    public static float[] convertToVerts(Slot slot, float epsilon) {
        // Tjekker om slotten har en attachment
        Attachment attachment = slot.getAttachment();
        if (attachment instanceof RegionAttachment) {
            // Henter attachmentRegionen -> TextureRegion
            // Med TextureRegion har vi bredden, højden og mere.
            // TextureRegion er klasse i LibGDX til texture data
            TextureRegion textureRegion = ((RegionAttachment) attachment).getRegion();

            // Her henter vi texturen som bruges af TextureRegionen
            // og texturedaten.
            Texture t = textureRegion.getTexture();
            final TextureData textureData = t.getTextureData();
            // prepare() must run before consumePixmap() for TextureData.
            textureData.prepare();

            // 1. Her konvertere vi den til billede data, pixmap
            // og laver så en ny pixmap med kun regionens data.
            Pixmap fullImage = textureData.consumePixmap();
            // The region is copied into its own pixmap so traced coordinates start at the region's
            // corner, not the atlas page's.
            Pixmap imgMap = new Pixmap(textureRegion.getRegionWidth(), textureRegion.getRegionHeight(), Pixmap.Format.RGBA8888);

            // 2. Herefter laves der pixel orperationer og alle pixels i textregionens højde og bredde læses
            // fra source pixmapen og skrives til out pixmapen.
            for (int x = 0; x < textureRegion.getRegionWidth(); x++) {
                for (int y = 0; y < textureRegion.getRegionHeight(); y++) {
                    int rgb = fullImage.getPixel(textureRegion.getRegionX() + x, textureRegion.getRegionY() + y);
                    imgMap.drawPixel(x, y, rgb);
                }
            }

            // kører Marching Squares algoritmen
            Array<GridPoint2> simpleLine = RDP(marchingSquares(imgMap), epsilon);

            // Fewer than 3 points cannot form an area, so the full region rectangle is used
            // instead. A 64x32 region gives (0,0), (0,32), (64,32), (64,0).
            if (simpleLine.size < MIN_POLYGON_POINTS) {
                simpleLine = new Array<GridPoint2>(new GridPoint2[]{new GridPoint2(0, 0), new GridPoint2(0, textureRegion.getRegionHeight()),
                        new GridPoint2(textureRegion.getRegionWidth(), textureRegion.getRegionHeight()), new GridPoint2(textureRegion.getRegionWidth(), 0)});
            }

            // Both pixmaps are freed before returning. Only the float array leaves this method.
            fullImage.dispose();
            imgMap.dispose();

            float[] vertices = toFlatVerts(simpleLine);

            return vertices;
        }

        return null;
    }
}
