/*
 * Callback that draws an item at given offsets.
 */
package com.torlalin.ui;

import javax.microedition.lcdui.Graphics;

public interface Renderer {
  public abstract void draw(Graphics g, int xoffset, int yoffset, int offset,
                            Object item);
}
