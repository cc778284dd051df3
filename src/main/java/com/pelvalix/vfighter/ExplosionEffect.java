package com.pelvalix.vfighter;

/**
 * ExplosionEffect
 * 
 * A five-point wireframe outline that drifts by a fixed velocity each frame
 * and recedes into the distance until it fades out or its frame limit is reached.
 */
public class ExplosionEffect
{
    /**
     * Holds edge pairs. paint always draws a closed loop through vertices 0 to 4, so vd must hold
     * at least 15 ints.
     */
    int[] edges;
    int fadeSpeed = 35;
    int frameLimit = 10;
    int velY;
    int x;
    int y;
    int z;
    int vertexCount;
    int edgeCount;

    int age;

    int velX;

    int color;
    // Perspective projection data
    ProjectedPoint[] vertices;

    // Transformation matrix
    TransformMatrix renderer;

    /**
     * Constructor
     *
     * @param vd The vertex data.
     * @param pd The connected lines
     * @param c The line color
     * @param originX The starting X point
     * @param originY The starting Y point
     * @param z The starting depth.
     * @param vx X velocity per frame.
     * @param vy Y velocity per frame.
     */
    public ExplosionEffect( int[] vd, int[] pd, int c, int originX, int originY, int z, int vx, int vy)
    {
        this.x = originX;
        this.y = originY;
        this.z = z;
        color = c;
        velX = vx;
        velY = vy;

        age = 0;

        renderer = new TransformMatrix();

        edges = pd;

        vertexCount = vd.length / 3;
        edgeCount = edges.length / 2;

        vertices =  new ProjectedPoint[vertexCount];

        for ( int i = 0; i < vertexCount; i++)
        {
            vertices[i] = new ProjectedPoint();
            vertices[i].x = vd[(i * 3) + 0];
            vertices[i].y = vd[(i * 3 ) + 1];
            vertices[i].z = vd[(i * 3) + 2];
        }
    }


    /**
     * Same as the constructor above, but frameLimit is passed in instead of the default 10.
     */
    public ExplosionEffect( int[] vd, int[] pd, int c, int originX, int originY, int z, int vx, int vy, int frameLimit)
    {
        this.frameLimit = frameLimit;
        this.x = originX;
        this.y = originY;
        this.z = z;
        color = c;
        velX = vx;
        velY = vy;

        age = 0;

        renderer = new TransformMatrix();

        edges = pd;

        vertexCount = vd.length / 3;
        edgeCount = edges.length / 2;

        vertices =  new ProjectedPoint[vertexCount];

        for ( int i = 0; i < vertexCount; i++)
        {
            vertices[i] = new ProjectedPoint();
            vertices[i].x = vd[(i * 3) + 0];
            vertices[i].y = vd[(i * 3 ) + 1];
            vertices[i].z = vd[(i * 3) + 2];
        }
    }

    public void paint(javax.microedition.lcdui.Graphics g)
    {
        // Reset so the translation does not stack across frames. This shape is never rotated.
        renderer.reset();

        renderer.translate( x, y, z);

        g.setColor(color);

        // All five vertices must be transformed before project reads their projected values.
        renderer.transformPoints( vertices, vertexCount);

        vertices[0].project();
        vertices[1].project();
        vertices[2].project();
        vertices[3].project();
        vertices[4].project();

        g.drawLine( vertices[0].screenX, vertices[0].screenY, vertices[1].screenX, vertices[1].screenY);
        g.drawLine( vertices[1].screenX, vertices[1].screenY, vertices[2].screenX, vertices[2].screenY);
        g.drawLine( vertices[2].screenX, vertices[2].screenY, vertices[3].screenX, vertices[3].screenY);
        g.drawLine( vertices[3].screenX, vertices[3].screenY, vertices[4].screenX, vertices[4].screenY);
        g.drawLine( vertices[4].screenX, vertices[4].screenY, vertices[0].screenX, vertices[0].screenY);
    }

    /**
     * Advance one frame; returns false once the shape has faded or expired.
     */
    public boolean update()
    {
        // z is checked before age. z = 450 expires on the 10th update (450 - 350 = 100). With
        // z = 1000 the frame limit ends it at update 10 instead. The shape moves only on updates
        // that return true.
        z -= fadeSpeed;

        if( z <= 100)
        {
            return false;
        }

        age++;

        if( age >= frameLimit)
        {
            return false;
        }

        x += velX;
        y += velY;

        return true;
    }
}
