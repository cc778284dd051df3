package com.pelvalix.vfighter;

import java.util.ArrayList;
import java.util.List;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/** Test helper: a Graphics that keeps the strings drawn on it, in order, and draws nothing else. */
class TextGraphics extends Graphics {
  final List<String> texts = new ArrayList<String>();
  private int color;
  private Font font = Font.getDefaultFont();

  public void drawString(String s, int x, int y, int anchor) {
    texts.add(s);
  }

  public void drawImage(Image img, int x, int y, int anchor) {
    img.getWidth(); // a missing image fails here as it does on the screen
  }

  public void drawRegion(Image img, int xs, int ys, int w, int h, int t, int x, int y, int a) {
    img.getWidth();
  }

  public void setColor(int rgb) {
    color = rgb;
  }

  public int getColor() {
    return color;
  }

  public void setFont(Font f) {
    font = f;
  }

  public Font getFont() {
    return font;
  }

  public void setClip(int x, int y, int w, int h) {}

  public void clipRect(int x, int y, int w, int h) {}

  public void fillRect(int x, int y, int w, int h) {}

  public void drawRect(int x, int y, int w, int h) {}

  public void drawLine(int x1, int y1, int x2, int y2) {}
}
