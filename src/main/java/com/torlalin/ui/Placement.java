/*
 * Records where BaseScreen lays out a widget: column, row and horizontal alignment.
 */
package com.torlalin.ui;

class Placement {
  public Widget item;
  public int col;
  public int row;
  public int align;

  public Placement(Widget item, int col, int row, int align) {
    this.item = item;
    this.align = align;
    this.col = col;
    this.row = row;
  }
}
