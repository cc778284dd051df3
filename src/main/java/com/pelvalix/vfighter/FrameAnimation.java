/*
 * Cycles a fixed set of images on a java.util.Timer and redraws the owning Canvas on each tick.
 * The constructor loads every image and takes the size from the first one. start() resets to frame
 * 0 and schedules a repeating task that advances the index and forces a repaint; draw(), called
 * from the canvas paint, clears the frame area to black and draws the current image. stop()
 * cancels the task and timer that start() created.
 */
package com.pelvalix.vfighter;

import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class FrameAnimation {
  private Image[] frames;
  private int frameWidth;
  private int frameHeight;
  private int frameIndex;
  private boolean running = false;
  private long delay;
  private Timer timer;
  private TimerTask animationTask;
  Canvas canvas;

  public FrameAnimation(String[] frameNames, long duration, Canvas canvas) {
    this.canvas = canvas;
    int count = frameNames.length;
    frames = new Image[count];
    
    try {
       for (int i=0; i<count; ++i) frames[i] = Image.createImage(frameNames[i]);
    } catch (IOException e) {}
    delay = duration;
    // The size comes from the first image only, so draw clears just that area and a larger later
    // frame extends past the black box.
    frameWidth = frames[0].getWidth();
    frameHeight = frames[0].getHeight();
    running = false;
  }
  
  public int getWidth() {
    return frameWidth;
  }
  
  public int getHeight() {
    return frameHeight;
  }
  
  public boolean isRunning() {
    return running;
  }
  
  public void start() {
    running = true;
    frameIndex = 0;
    
    animationTask = new TimerTask() {
      public final void run() {
        // Wraps after the last frame. With 3 frames the order is 0, 1, 2, 0. One write, so a
        // paint on another thread never reads an index past the last frame.
        frameIndex = (frameIndex + 1) % frames.length;
        canvas.repaint();
        canvas.serviceRepaints();
      }
    };
    timer = new Timer();
    // The first advance comes after one delay, then one every delay ms; with duration 100, frame 1
    // shows at 100 ms and frame 2 at 200 ms.
    timer.schedule(animationTask, delay, delay);
  }
  
  public void stop() {
    running = false;
    
    // stop relies on start having run, since both fields are set only there.
    animationTask.cancel();
    timer.cancel();
  }
  
  public void draw(Graphics g, int x, int y) {
    g.setColor(0x000000);
    // The black fill covers the previous frame, so it doesn't show through transparent pixels of
    // the new one.
    g.fillRect(x, y, frameWidth, frameHeight);
    g.drawImage(frames[frameIndex], x, y, Graphics.LEFT | Graphics.TOP);
  }
}
