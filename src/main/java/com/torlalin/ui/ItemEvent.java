/*
 * Pairs a focusable widget with an integer code for listeners.
 */
package com.torlalin.ui;

public class ItemEvent {
  FocusableWidget item;
  private int code;

  public ItemEvent(FocusableWidget item, int code) {
    this.item = item;
    this.code = code;
  }

}
