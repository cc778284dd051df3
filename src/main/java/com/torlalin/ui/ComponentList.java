/*
 * Holds either a screen's Placements or a Panel's bare Widgets, hands them out as a widget array,
 * and paints them for BaseScreen with scroll culling. A widget's visible flag acts as a redraw
 * request: painting clears it, and forced paints ignore it.
 */
package com.torlalin.ui;

import java.util.Enumeration;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;

class ComponentList
    implements ItemContainer {
  private Vector items = new Vector(6);
  private boolean forceDraw = true;
  private BaseScreen screen;
  private int slots[] = new int[50];

  public ComponentList() {}

  public ComponentList(BaseScreen screen) {
    this();
    this.screen = screen;
  }

  void addPlacement(Placement p) {
    items.addElement(p);
  }

  void add(Widget item) {
    items.addElement(item);
  }

  public Widget itemAt(int i) {
    Object o = items.elementAt(i);
    return ( (o == null) ? null : (Widget) o);
  }

  public int size() {
    return items.size();
  }

  /**
   * Unwraps Placements so callers get widgets whichever kind of element the list holds.
   */
  public Widget[] getItems() {
    Widget[] itemsList = new Widget[items.size()];
    int i = 0;
    Enumeration e = items.elements();
    while (e.hasMoreElements()) {
      Object o = e.nextElement();
      if (o instanceof Widget) {
        itemsList[i] = (Widget) o;
      }
      else {
        itemsList[i] = ( (Placement) o).item;
      }
      i++;
    }
    return itemsList;
  }

  Enumeration elements() {
    return items.elements();
  }

  public BaseScreen getScreen() {
    return screen;
  }

  public void setScreen(BaseScreen screen) {
    this.screen = screen;
  }

  /**
   * Elements are cast to Placement, so this suits screen-owned lists. The focused widget is
   * flagged and painted again last so it ends up on top.
   */
  public void paintAll(Graphics g) {
    Enumeration e = items.elements();
    while (e.hasMoreElements()) {
      Placement p = (Placement) e.nextElement();
      paintItem(g, p.item);
    }

    Widget w = screen.getFocus().getCurrent();
    if (w != null) {
      w.setVisible(true);
      paintItem(g, w);
    }
  }

  public void paintForced(Graphics g, boolean force) {
    forceDraw = force;
    paintAll(g);
    forceDraw = false;
  }

  /**
   * Widgets lying wholly outside the visible window are skipped; containers are not drawn
   * themselves, but each of their children is visited.
   */
  protected void paintItem(Graphics g, Widget pi) {
    int topOffset = screen.getTopOffset() +
        screen.getScrollOffset();
    if ( (pi.getY() + pi.getHeight() < topOffset) ||
        (pi.getY() > topOffset + screen.getVisibleHeight())) {
      return;
    }

    if (pi instanceof ItemContainer) {
      Widget[] ptItems = ( (ItemContainer) pi).getItems();
      for (int i = 0; i < ptItems.length; i++) {
        paintItem(g, ptItems[i]);
      }
      return;
    }

    if (forceDraw || pi.isVisible()) {
      pi.paintAt(g, screen.getScrollOffset());
      pi.setVisible(false);
    }
  }

  /**
   * Height from the top offset down to the lowest bottom edge of any top-level widget.
   */
  public int contentHeight() {
    int maxY = 0;
    Widget[] items = getItems();
    for (int i = 0, n = items.length; i < n; i++) {
      Widget item = items[i];
      maxY = Math.max(maxY, item.getY() + item.getHeight());
    }
    return maxY - screen.getTopOffset();
  }
}
