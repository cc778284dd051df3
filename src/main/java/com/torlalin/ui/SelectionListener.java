/*
 * Receives notices and focus enter or leave events from widgets.
 */
package com.torlalin.ui;

public interface SelectionListener {
  public void onNotice(String notice);

  public void onItemEnter(ItemEvent e);

  public void onItemLeave(ItemEvent e);

}
