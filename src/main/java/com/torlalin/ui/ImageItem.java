/*
 * Wraps an image loaded from a resource path at construction, where a missing resource throws
 * IOException; the image's size is the widget's size.
 */
package com.torlalin.ui;

import java.io.IOException;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class ImageItem
    extends Widget {
  private Image image;

  public ImageItem(String s) throws IOException {
    image = Image.createImage(s);
  }

  public void paint(Graphics g) {
    g.drawImage(image, getX(), getY(), Graphics.TOP | Graphics.LEFT);
  }

  public int getHeight() {
    return image.getHeight();
  }

  public int getWidth() {
    return image.getWidth();
  }
}
