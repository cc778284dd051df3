package com.torlalin.ui;

import java.util.Enumeration;
import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/**
 * Defines a widget that can gain and lose focus and notifies its registered
 * listeners about focus changes and notices.
 */
public abstract class FocusableWidget extends Widget {
  private boolean focused;
  private Vector listeners;
  
  private int mode;
  private int focusFlags;
  
  protected FocusableWidget() {
    this.focused = false;
    this.listeners = new Vector();
    this.mode = 0;
    this.focusFlags = TOP | BOTTOM | RIGHT | LEFT;
  }
  
  public void addListener(SelectionListener item) {
    // Duplicates are kept; a listener added twice is notified twice, in registration order.
    listeners.addElement(item);
  }
  
  protected void fillStateRect(Graphics g, int x, int y, int w, int h,
      int focused, int unfocused) {
    // Color and font are saved and restored so the caller's Graphics state is unchanged after the
    // fill.
    int color = g.getColor();
    Font font = g.getFont();
    
    g.setColor(isFocused() ? focused : unfocused);
    g.fillRect(x, y, w, h);
    
    g.setFont(font);
    g.setColor(color);
  }
  
  public int getFocusFlags() {
    return focusFlags;
  }
  
  public boolean isFocused() {
    return focused;
  }
  
  protected abstract void onKeyAction(int keys);
  
  public void notifyTextChanged(String message) {
    Enumeration enumer = listeners.elements();
    
    while (enumer.hasMoreElements()) {
      SelectionListener listener = (SelectionListener)enumer.nextElement();
      listener.onNotice(message);
    }
  }
  
  protected void notifyFocusGained(ItemEvent event) {
    Enumeration enumer = listeners.elements();
    
    while (enumer.hasMoreElements()) {
      SelectionListener listener = (SelectionListener)enumer.nextElement();
      listener.onItemEnter(event);
    }
  }
  
  protected void notifyFocusLost(ItemEvent event) {
    Enumeration enumer = listeners.elements();
    
    while (enumer.hasMoreElements()) {
      SelectionListener listener = (SelectionListener)enumer.nextElement();
      listener.onItemLeave(event);
    }
  }
  
  public abstract void paint(Graphics g);
  
  /**
   * Changes the focus state: FOCUS_ON gains focus, FOCUS_OFF loses it.
   */
  public void changeFocus(int state) {
    ItemEvent event = new ItemEvent(this, state);
    
    // Only a real transition acts: gaining focus while focused, losing it while unfocused, or any
    // state other than FOCUS_ON or FOCUS_OFF changes nothing and notifies no one.
    if (!focused && state == FOCUS_ON) {
      focused = true;
      // The flag is updated and a repaint requested before listeners run, so they already see the
      // new focus state.
      requestRepaint();
      notifyFocusGained(event);
    }
    else if (focused && state == FOCUS_OFF) {
      focused = false;
      requestRepaint();
      notifyFocusLost(event);
    }
  }
  
  public void setFocusFlags(int focusFlags) {
    this.focusFlags = focusFlags;
  }
}
