/*
 * Holds a point's model and transformed coordinates, and turns the transformed ones into screen
 * pixels around the shared static origin.
 */
package com.pelvalix.vfighter;

public class ProjectedPoint
{
    // Perspective projection
    public int screenX;
    public int screenY;

    static int originX;
    static int originY;

    public long x;
    public long y;
    public long z;
    public long projX;
    public long projY;
    public long depth;

    /**
     * Perform the scaling to compute screen coordinates
     */
    public void project()
    {
        if( depth == 0)
        {
            screenX = 0;
            screenY = 0;
        }
        else
        {
            // Scales by 128 over depth, so projX 50 at depth 200 gives 32 plus originX.
            screenX = (int)((projX << 7) / depth) + originX;
            screenY = (int)((projY << 7) / depth) + originY;
        }
    }

}
