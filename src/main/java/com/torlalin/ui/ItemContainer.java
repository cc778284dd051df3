/*
 * Lets painting and focus code reach a container's child widgets.
 */
package com.torlalin.ui;

public interface ItemContainer {
  public BaseScreen getScreen();

  public void setScreen(BaseScreen screen);

  public Widget[] getItems();
}
