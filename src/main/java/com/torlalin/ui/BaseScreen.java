/*
 * Lays out widgets in fixed-width columns and rows, paints them with vertical scrolling, and
 * routes keys either to soft-key actions or to the focus manager. Widgets are appended as
 * placements; layout and FocusManager creation wait for the first paint that finds widgets. The
 * fullRepaint flag decides whether a paint clears the background and redraws every widget, or
 * redraws only those flagged for redraw.
 */
package com.torlalin.ui;

import java.util.Enumeration;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Graphics;

public class BaseScreen
    extends BaseCanvas
    implements ItemContainer {

  /**
   * Pixels the content is scrolled up; widgets are drawn at their y minus this value.
   */
  private int scrollOffset;
  private ComponentList content;
  private boolean firstPaint = true;
  private boolean needsLayout = true;
  private boolean fullRepaint = true;
  public FocusManager focus;

  private int columns;

  public Command firstCommand = null;
  public Command secondCommand = null;
  public Command thirdCommand = null;

  public SoftKey backKey;
  public SoftKey selectKey;
  public SoftKey extraKey;

  public BaseScreen(int columns) {
    setColumns(columns);
  }

  protected void setColumns(int columns) {
    this.columns = columns;
    this.content = new ComponentList(this);
  }

  /**
   * A newly shown screen is redrawn in full; only top-level widgets get onShow, not Panel
   * children.
   */
  protected void showNotify() {
    fullRepaint = true;
    Widget[] items = getItems();
    for (int i = 0; i < items.length; i++) {
      if (items[i] instanceof VisibilityListener) {
        ( (VisibilityListener) items[i]).onShow();
      }
    }
  }

  protected void hideNotify() {
    Widget[] items = getItems();
    for (int i = 0; i < items.length; i++) {
      if (items[i] instanceof VisibilityListener) {
        ( (VisibilityListener) items[i]).onHide();
      }
    }
  }

  protected int scrollFlags() {
    int ret = 0;
    if (scrollOffset > 0) {
      ret |= SCROLL_UP;
    }
    if (scrollOffset + getVisibleHeight() < content.contentHeight()) {
      ret |= SCROLL_DOWN;
    }
    return ret;
  }

  protected void paintContent(Graphics g) {
    // The FocusManager is created on the first paint that finds widgets.
    if (firstPaint && itemCount() > 0) {
      focus = new FocusManager(this);
      firstPaint = false;
    }

    // Layout runs once, because running it again would shift Panel children by their panel's
    // position a second time.
    if (itemCount() > 0) {
      if (needsLayout) {
        needsLayout = false;
        layoutColumns(getTopOffset());
      }

      if (fullRepaint) {
        paintBackground(g);
      }
      // With fullRepaint false, only widgets still flagged for redraw are painted, plus the
      // focused widget.
      content.paintForced(g, fullRepaint);
    }

    fullRepaint = false;
  }

  protected void paintBackground(Graphics g) {
    if (fullRepaint) {
      super.paintBackground(g);
    }
  }

  public boolean skipPaint(Graphics g) {
    return false;
  }

  /**
   * A soft key with no binding just repaints; a bound key with an action runs it; a bound key with
   * a null action falls through to the focus manager like any other key. Exceptions are swallowed.
   */
  public void keyPressed(int code) {
    try {
      if ( (code == FULL_CANVAS_SOFT_1) || (code == FULL_CANVAS_SOFT_2)) {

        if (getKey(code) == null) {
          repaint();
          serviceRepaints();
          return;
        }
        Action action = getKey(code).getAction();
        if (action != null) {
          action.run();
          repaint();
          serviceRepaints();
          return;
        }
      }
      if (itemCount() > 0) {
        focus.handleKey(code);
      }
      repaint();
      serviceRepaints();
    }
    catch (Throwable t) {
    }
  }

  public int itemCount() {
    return content.size();
  }

  public Widget[] getItems() {
    return content.getItems();
  }

  public BaseScreen getScreen() {
    return this;
  }

  public void setScreen(BaseScreen screen) {
    if (screen != this) {
      throw new RuntimeException("Attempted to change screen setting");
    }
  }

  /**
   * The third argument is stored as the Placement row; layoutColumns only starts a new row when a
   * placement's row is greater than the previous one.
   */
  public void append(Widget item, int col, int alignment, int halign) {
    item.setContainer(this);
    if (item instanceof ItemContainer) {
      ( (ItemContainer) item).setScreen(this);
    }

    content.addPlacement(new Placement(item, col, alignment, halign));

  }

  private void layoutColumns(int topOffset) {
    // Leftover width becomes a margin split on both sides: width 176 with 3 columns gives
    // columnWidth 58 and margin 1.
    int columnWidth = getWidth() / columns;
    int margin = getWidth() % columns / 2;
    int y = topOffset;
    int row = 0;
    int rowHeight = 0;
    Enumeration e = content.elements();
    while (e.hasMoreElements()) {
      Placement p = (Placement) e.nextElement();
      if (p.row > row) {
        y += rowHeight + 2;
        row = p.row;
        rowHeight = p.item.getHeight();
      }
      else {
        rowHeight = Math.max(rowHeight, p.item.getHeight());
      }
      int x = margin + p.col * columnWidth;
      if (p.align == Graphics.HCENTER) {
        x += (columnWidth - p.item.getWidth()) / 2;
      }
      else if (p.align == Graphics.RIGHT) {
        x += columnWidth - p.item.getWidth() - 1;
      }

      p.item.setX(x);
      p.item.setY(y);
      // Panel children hold coordinates relative to the panel until here, where they become
      // absolute.
      if (p.item instanceof Panel) {
        Widget[] items = ( (Panel) p.item).getItems();
        for (int j = 0; j < items.length; j++) {
          Widget item = items[j];
          item.setX(item.getX() + x);
          item.setY(item.getY() + y);
        }
      }
    }
  }

  public void requestRepaint() {
    fullRepaint = true;
    repaint();
  }

  public FocusManager getFocus() {
    return focus;
  }

  /**
   * Scrolls just enough to bring the widget fully into view: with top offset 0, visible height 193
   * and offset 0, a widget at y 200 of height 20 gives offset 220 - 193 = 27.
   */
  void scrollTo(FocusableWidget item) {
    int yOffset = item.getY();
    if (yOffset < getTopOffset() + scrollOffset) {
      scrollOffset = item.getY() - getTopOffset();
      requestRepaint();
    }
    else if (yOffset + item.getHeight() >
             scrollOffset + getVisibleHeight() +
             getTopOffset()) {
      scrollOffset = item.getY() + item.getHeight() - getVisibleHeight() -
          getTopOffset();
      requestRepaint();
    }
  }

  int getScrollOffset() {
    return scrollOffset;
  }

}
