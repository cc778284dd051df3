/*
 * A labelled soft key with an optional Action; with a null action its key press does nothing.
 */
package com.torlalin.ui;

import javax.microedition.lcdui.Font;

public class SoftKey {

  /**
   * Shared with BaseCanvas, which sizes the soft-key bar from this font's height.
   */
  public static final Font font = Font.getFont(Font.FACE_PROPORTIONAL,
      Font.STYLE_BOLD,
      Font.SIZE_MEDIUM);

  public static final int labelWidth = font.stringWidth("WWWWWWW");

  private String label;

  private Action action;

  public SoftKey(String label) {
    this.label = label;
  }

  public String getLabel() {
    return label;
  }

  public Action getAction() {
    return action;
  }

  public void setAction(Action action) {
    this.action = action;
  }

}
