/*
 * Draws a three-frame grid image twice along the bottom of the screen, the second copy mirrored,
 * and steps one frame on each paint. Once animating is true, paint clears the screen to black and
 * runs an ending sequence across calls. It calls game.player.startBoost(1000), waits for the boost
 * to end, stops drawing the grid and schedules a 3 second timer. When the timer fires, exiting is
 * set and the CreditsScroller made by startTransition paints until its paint returns false, which
 * clears game.background.animating and game.gameOverTimeout. Nothing in this class sets animating
 * to true.
 */
package com.pelvalix.vfighter;

import com.nokia.mid.ui.DirectGraphics;
import com.nokia.mid.ui.DirectUtils;

import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class GridBackground {
 
    private FighterGameCanvas game = null;
    int                      alpha = 255;
    private Image[]          frames;
    int                      frameCount = 3;
    int                      frameIndex = 0;
    int                      tick       = 0;
    int                      yOffset;
    boolean                  animating  = false;
    int                      phase      = 0;
    boolean                  boostStarted  = false;
    boolean                  paused     = false;
    boolean                  pendingTimer = false;
    boolean                  firstRun = true;
    boolean                  finished   = false;
    boolean                  exiting    = false;
    CreditsScroller          transition = null;
    
    Timer                    timer;
    TimerTask                task;
    int                      stage = 5;
    boolean                  active = false;
    DirectGraphics           graphics = null; 
    boolean                  visible = true;
    boolean                  done = false;
    
    public GridBackground(int rate, int w, int h, FighterGameCanvas game) {         
        this.game = game;
        this.frames = new Image[frameCount];
        
        for (int i = 0; i < frameCount; i++) {
            try {
                frames[i] = Image.createImage("/com/pelvalix/vfighter/res/grid1"
                                                                + (i + 1) + ".png");                             
            } catch (IOException e) {
            }
        }
        // frames[0] must have loaded, because its height is read here and a failed load leaves its
        // slot null. yOffset puts the image's bottom on the screen's bottom: a screen height of
        // 208 and an image height of 60 give 148.
        yOffset = frames[0].getHeight();
        yOffset = GameConfig.screenHeight - yOffset;
    }
    
    public void paint(final Graphics g) {
        
        if (!animating) {
            ++frameIndex;
            if (frameIndex >= frames.length) {
                frameIndex = 0;
            }
        } else {
            // boostStarted limits startBoost to the first animating paint. firstRun lets the
            // end-of-boost check fire only once, because the scheduling block below clears it in
            // the same paint.
            if (!boostStarted) {
                game.player.startBoost(1000);
                boostStarted = true;
            } else if (firstRun && !game.player.boosting) {
                pendingTimer = true;
                done = true;
            }
            
            // The timer runs once, after 3000 ms, on its own thread. It cancels itself and sets
            // exiting and stage 7, which the next paint picks up.
            if (pendingTimer) {
                pendingTimer = false;
                firstRun = false;             
               timer = new Timer();
               task = new TimerTask() {
                    public void run() {
                        timer.cancel();
                        timer = null;
                        finished = true;
                        paused   = false;
                        exiting = true;                    
                        stage = 7;
                    }
               };                
               timer.schedule(task, 3000);            
            }
        }

        graphics = DirectUtils.getDirectGraphics(g);    
        
        if (!animating) {      
       
            // The copy at x 88 is mirrored to form the right half.
            graphics.drawImage(frames[frameIndex], 0, yOffset, Graphics.TOP | Graphics.LEFT, 0); 
            graphics.drawImage(frames[frameIndex], 88, yOffset, Graphics.TOP | Graphics.LEFT, DirectGraphics.FLIP_HORIZONTAL);
        }
        else {
            g.setColor(0x000000);
            g.setClip(0, 0, GameConfig.screenWidth, GameConfig.screenHeight);
            g.fillRect(0, 0,GameConfig.screenWidth, GameConfig.screenHeight);
            ++frameIndex;
            if (frameIndex >= frames.length) {
                frameIndex = 0;
            }
            if (!done) {
                graphics.drawImage(frames[frameIndex], 0, yOffset, Graphics.TOP | Graphics.LEFT, 0); 
                graphics.drawImage(frames[frameIndex], 88, yOffset, Graphics.TOP | Graphics.LEFT, DirectGraphics.FLIP_HORIZONTAL);
            }
            // transition is created only by startTransition, so startTransition must be called
            // before the timer sets exiting.
            if (exiting) {
                if (!transition.paint(g)) {
                    game.background.animating = false;
                    game.gameOverTimeout = false;
                }
            }
        }
    }
    
    public void update() {
    }
    
    public void startTransition() {
        visible = false;
        transition = new CreditsScroller(); 
    }
}
