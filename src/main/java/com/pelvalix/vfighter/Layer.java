package com.pelvalix.vfighter;

import javax.microedition.lcdui.Graphics;

/**
 * Base with a no-op render; the visibility, hit and collision callbacks all default to true.
 */
public class Layer {
    public Layer () {      
    }
    
    public void render(Graphics g){}
    
    int x      = 0;
    int y      = 0;
    
    public boolean isVisible() { return true; }
    
    public boolean onHit(PlayerShip ship) { return true; }
    public boolean onCollide (Particle bullet) { return true; }
    
    int     hitFrames  = 0;
    int     frameIndex = 0;
    int     velocityX  = 0;
    int     velocityY  = 0;
    int     timer      = 0;
    int     zOrder     = 0;
    int     state      = 0;
}
