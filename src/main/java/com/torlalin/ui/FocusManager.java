package com.torlalin.ui;

import com.pelvalix.vfighter.GameConfig;

import java.util.Vector;

/**
 * Collects focusable widgets once, at construction. It looks at direct items and the children of
 * containers, one level deep.
 */
public class FocusManager {
  public Vector focusables = new Vector(6);
  private BaseScreen screen;
  private int top, bottom;
  public int index = 0;
  private FocusableWidget current = null;

  public FocusManager(BaseScreen screen) {
    this.screen = screen;

    top = screen.getTopOffset();
    bottom = top + screen.getVisibleHeight();

    Widget[] items = screen.getItems();
    for (int i = 0; i < items.length; i++) {
      Widget w = items[i];
      if (w instanceof ItemContainer) {
        Widget[] pts = ( (ItemContainer) w).getItems();
        for (int j = 0; j < pts.length; j++) {
          Widget pt = pts[j];
          if (pt instanceof FocusableWidget) {
            focusables.addElement(pt);
          }
        }
      }
      else if (w instanceof FocusableWidget) {
        focusables.addElement(w);
      }
    }

    if (focusables.size() > 0) {
      // GameConfig.focusIndex must be a valid index into the focusables, otherwise elementAt throws.
      current = (FocusableWidget) focusables.elementAt(GameConfig.focusIndex);
      index = GameConfig.focusIndex;
      current.changeFocus(Widget.FOCUS_ON);
    }
  }

  public void handleKey(int code) {
    if (current == null) {
      return;
    }

    // The focus flags of the current widget say which arrow directions move focus. Other keys go
    // to the widget itself.
    int focusFlags = current.getFocusFlags();
    if ( (code == BaseCanvas.rightKeyCode) && ( (focusFlags & Widget.RIGHT) > 0)) {
      focusNext();
    }
    else if ( (code == BaseCanvas.leftKeyCode) && (focusFlags & Widget.LEFT) > 0) {
      focusPrev();
    }
    else if ( (code == BaseCanvas.downKeyCode) && (focusFlags & Widget.BOTTOM) > 0) {
      focusNext();
    }
    else if ( (code == BaseCanvas.upKeyCode) && (focusFlags & Widget.TOP) > 0) {
      focusPrev();
    }
    else {
      current.onKeyAction(code);
    }
  }

  protected void focusNext() {
    //check whether the current index is before the last element in the vector
    if (index < focusables.size() - 1) {
      //if this is not the last element increment the pointer and set the focus to the next element in the vector
      FocusableWidget next = (FocusableWidget) focusables.elementAt(++index);

      //check whether the next element is the special list item
      if (isSpecialItem(next)) {
        //if it is, set the focus to the first element in the list
        next = (FocusableWidget) focusables.elementAt(0); //this is the home item in the vector
        //reset the pointer
        index = 0;
        focusItem(next); //call the focus item method to set the focus to this item
      }
      else {
        //else set the focus to next
        focusItem(next);
      }

    }
    else if (index == focusables.size() - 1) { //check if the pointer is currently at the last element in vector //
      //set the pointer to the first element in the vector(i.e. the home or zeroth element)
      FocusableWidget next = (FocusableWidget) focusables.elementAt(0); //this is home menu item
      //reset the pointer
      index = 0;
      focusItem(next);
    }
  }

  /**
   * True only for an exact class match. If the class cannot be loaded, the result is false.
   */
  protected boolean isSpecialItem(FocusableWidget next) {
    boolean isNotSame = false;
    try {
      Class listClass = Class.forName("com.pelvalix.vfighter.ad");
      if (next.getClass() != listClass) {
        isNotSame = false;
      }
      else {
        isNotSame = true;
      }
    }
    catch (Exception e) {}
    return isNotSame;
  }

  protected void focusPrev() {
    if (index > 0) {
      FocusableWidget next = (FocusableWidget)focusables.elementAt(--index);
      focusItem(next);
    }
    else if (index == 0) {
//set the pointer to the last element in the vector, or the one before it if the last is the special item
      int currIndex = focusables.size() - 1;
      FocusableWidget next = (FocusableWidget)focusables.elementAt(currIndex);
      if (isSpecialItem(next)) {
        currIndex = focusables.size() - 2;
        next = (FocusableWidget) focusables.elementAt(currIndex);
      }
      //reset the pointer
      index = currIndex;
      focusItem(next);
    }
  }

  /**
   * Turns off the old focus, then turns on the new one and scrolls it into view.
   */
  public void focusItem(FocusableWidget item) {
    current.changeFocus(Widget.FOCUS_OFF);

    item.changeFocus(Widget.FOCUS_ON);

    current = item;
    screen.scrollTo(item);
  }

  FocusableWidget getCurrent() {
    return current;
  }
}
