/*
 * Base for everything drawn on a screen: it keeps a position, an owning container and a visible
 * flag that marks it for redraw, and provides a shared arrow-drawing helper.
 */
package com.torlalin.ui;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

public abstract class Widget {
  private boolean visible = true;
  private int x, y;
  private ItemContainer container;

  public abstract void paint(Graphics g);

  /**
   * y is shifted by the scroll offset only while painting, then restored, so stored positions stay
   * absolute.
   */
  final void paintAt(Graphics g, int offset) {
    int saveY = getY();
    setY(saveY - offset);
    paint(g);
    setY(saveY);
  }

  public abstract int getHeight();

  public abstract int getWidth();

  boolean isVisible() {
    return visible;
  }

  void setVisible(boolean isVisible) {
    this.visible = isVisible;
  }

  /**
   * Flags the widget for redraw and asks its screen to repaint; without a container that has a
   * screen, only the flag is set.
   */
  public final void requestRepaint() {
    visible = true;
    if ( (container != null) && (container.getScreen() != null)) {
      container.getScreen().repaint();
    }
  }

  public ItemContainer getContainer() {
    return container;
  }

  public int getX() {
    return x;
  }

  public int getY() {
    return y;
  }

  public void setContainer(ItemContainer container) {
    this.container = container;
  }

  void setX(int x) {
    this.x = x;
  }

  void setY(int y) {
    this.y = y;
  }

  /**
   * Draws stacked lines that widen by 2 and stay centred on x, tip first; w 8 becomes 7, giving
   * widths 1, 3, 5, 7. Any dir other than DOWN points the tip up.
   */
  public static void drawArrow(Graphics g, int x, int y, int w, int h,
                               int dir) {
    if (w % 2 == 0) {
      w--;
    }

    int dy = 1;
    if (dir == DOWN) {
      dy = -1;
    }

    int dx = 0;
    int i = 0;
    while (dx <= w && i <= h) {
      g.drawLine(x, y, x + dx, y);
      x--;
      dx += 2;
      y += dy;
      i++;
    }
  }

  // focus movement flags checked by the focus manager
  public static final int RIGHT = 4;
  public static final int LEFT = 8;
  public static final int TOP = 1;
  public static final int BOTTOM = 2;
  public static final int FOCUS_ON = 1;
  public static final int FOCUS_OFF = -1;
  // arrow directions for drawArrow
  public static final int UP = 1;
  public static final int DOWN = 2;
}
