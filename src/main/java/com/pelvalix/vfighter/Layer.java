/*
 * Default object whose render draws nothing and whose isVisible, onHit and onCollide always return
 * true. Its package fields hold world coordinates, color, score value, kind, entry index, spawn
 * time and state.
 */
package com.pelvalix.vfighter;

import javax.microedition.lcdui.Graphics;

public class Layer {
    public Layer () {      
    }
    
    public void render(Graphics g){}
    
    int spawnTime = 0;
    int worldX    = 0;
    
    public boolean isVisible() { return true; }
    
    public boolean onHit(PlayerShip ship) { return true; }
    public boolean onCollide (Particle bullet) { return true; }
    
    int     worldY     = 0;
    int     worldZ     = 0;
    int     color      = 0;
    int     scoreValue = 0;
    int     kind       = 0;
    int     entryIndex = 0;
    int     state      = 0;
}
