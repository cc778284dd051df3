/*
 * Widgets implementing this hear when their BaseScreen is shown or hidden.
 */
package com.torlalin.ui;

public interface VisibilityListener {
  public void onShow();

  public void onHide();
}
