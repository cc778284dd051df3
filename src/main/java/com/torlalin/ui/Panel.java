/*
 * Groups widgets at positions relative to itself and grows its size to cover them; BaseScreen
 * later shifts the children to absolute positions.
 */
package com.torlalin.ui;

import javax.microedition.lcdui.Graphics;

public class Panel
    extends Widget
    implements ItemContainer {
  private ComponentList list;
  private int offsetX = 0;
  private int offsetY = 0;
  private int width, height;
  private int spacing = 1;

  public Panel() {
    list = new ComponentList();
  }

  /**
   * A child at (10, 17) of width 60 and height 15 makes the panel at least 70 by 32.
   */
  public void add(Widget item, int x, int y) {
    item.setX(x);
    item.setY(y);
    item.setContainer(this);
    // The size reaches the right and bottom edges of the children at their positions.
    width = Math.max(width, offsetX + x + item.getWidth());
    height = Math.max(height, offsetY + y + item.getHeight());
    list.add(item);
  }

  public int getHeight() {
    return height;
  }

  public int getWidth() {
    return width;
  }

  public void paint(Graphics g) {
    list.paintAll(g);
  }

  public Widget getItem(int i) {
    return list.itemAt(i);
  }

  public Widget[] getItems() {
    return list.getItems();
  }

  /**
   * Set only once the panel is appended to a screen, which passes the screen down.
   */
  public BaseScreen getScreen() {
    return list.getScreen();
  }

  public void setScreen(BaseScreen screen) {
    list.setScreen(screen);
  }

}
