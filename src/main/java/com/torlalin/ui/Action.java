/*
 * Callback type that a soft key runs when its key is pressed.
 */
package com.torlalin.ui;

public interface Action {
  public void run();
}
