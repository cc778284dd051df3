/*
 * Paints every screen in a fixed order: black background, subclass content, an optional centred
 * header of text lines, then a bottom soft-key bar with scroll arrows. Soft keys are kept on one
 * stack per side, so the newest binding is shown and unbinding restores the one below it. Screen
 * size, arrow key codes and font metrics are read once, statically, and shared by all instances.
 */
package com.torlalin.ui;

import java.util.Stack;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public abstract class BaseCanvas
    extends com.nokia.mid.ui.FullCanvas {

  public static final int screenWidth;
  public static final int screenHeight;
  public static final int leftKeyCode;
  public static final int rightKeyCode;
  public static final int upKeyCode;
  public static final int downKeyCode;

  public static Font menuFont = null;
  private static final int charWidth;
  public static final Font plainFont;

  private static final int indicatorHeight;
  private static final int softKeyHeight;

  private Font listFont;

  private String lines[];

  static {
    // A throwaway Canvas is made only to read the screen size and the arrow key codes, then
    // dropped.
    Canvas c = new Canvas() {
      public void paint(Graphics g) {}
    };
    screenWidth = c.getWidth();
    screenHeight = c.getHeight();
    leftKeyCode = c.getKeyCode(Canvas.LEFT);
    rightKeyCode = c.getKeyCode(Canvas.RIGHT);
    upKeyCode = c.getKeyCode(Canvas.UP);
    downKeyCode = c.getKeyCode(Canvas.DOWN);
    c = null;

    menuFont = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_PLAIN, Font.SIZE_SMALL);
    charWidth = menuFont.charWidth('W');

    plainFont = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_PLAIN,
                             Font.SIZE_MEDIUM);
    // Arrow height is the smaller of the plain font height and half the W width rounded up plus
    // one; charWidth 9 gives (9+1)/2+1 = 6.
    indicatorHeight = Math.min(plainFont.getHeight(), (charWidth + 1) / 2 + 1);
    softKeyHeight = SoftKey.font.getHeight();
  }

  private int lineCount;

  public static final int SCROLL_UP = 0x01;
  public static final int SCROLL_DOWN = 0x02;

  // key codes of the left and right soft keys
  public static final int FULL_CANVAS_SOFT_1 = -6;
  public static final int FULL_CANVAS_SOFT_2 = -7;

  // soft key positions accepted by bindKey and unbindKey
  public static final int SOFT_1 = 4;
  public static final int SOFT_2 = 8;

  /**
   * Per-side binding stacks; the top of each is mirrored in leftKey or rightKey.
   */
  private Stack leftKeys = new Stack();
  private Stack rightKeys = new Stack();

  private SoftKey leftKey;
  private SoftKey rightKey;

  private boolean dirty = true;

  protected BaseCanvas() {}

  protected abstract int scrollFlags();

  protected abstract void paintContent(Graphics g);

  /**
   * Content starts below the header lines; this is 0 while no list font is set.
   */
  protected int getTopOffset() {
    return getLinesHeight();
  }

  protected int getVisibleHeight() {
    // One pixel is added back. For example, height 208, offset 0 and soft keys 16 give 193.
    return getHeight() - getTopOffset() - softKeyHeight + 1;
  }

  private int getLinesHeight() {
    return (listFont == null ? 0 : lineCount * listFont.getHeight());
  }

  /**
   * Needs listFont set, since its height is used unconditionally. Each line is drawn centred in
   * black one font height apart over a white band, with a rule under the band when any line
   * exists.
   */
  protected void paintLines(Graphics g) {
    lineCount = lines.length;

    g.setColor(0xffffff);
    g.fillRect(0, 0, getWidth(), lineCount * listFont.getHeight());
    g.setColor(0);
    g.setFont(listFont);
    for (int i = 0; i < lineCount; i++) {
      g.drawString(lines[i], getWidth() / 2, i * listFont.getHeight(),
                   Graphics.HCENTER | Graphics.TOP);
    }
    if (lineCount > 0) {
      g.setFont(Font.getFont(Font.FACE_PROPORTIONAL,
                             Font.STYLE_PLAIN,
                             Font.SIZE_SMALL));
      g.drawLine(0, getLinesHeight(),
                 getWidth(), getLinesHeight());
    }
  }

  /**
   * The up arrow goes just left of centre and the down arrow just right, both at the bottom edge;
   * the caller's colour is restored afterwards.
   */
  protected void paintScrollArrows(Graphics g) {
    int flags = scrollFlags();
    int color = g.getColor();
    g.setColor(0xffffff);
    if ( (flags & SCROLL_UP) > 0) {
      Widget.drawArrow(g, (getWidth() - charWidth) / 2 - 2,
                       getHeight() - indicatorHeight, charWidth,
                       indicatorHeight, Widget.UP);
    }
    if ( (flags & SCROLL_DOWN) > 0) {
      Widget.drawArrow(g, (getWidth() + charWidth) / 2 + 2,
                       getHeight() - 1, charWidth,
                       indicatorHeight, Widget.DOWN);
    }
    g.setColor(color);
  }

  public void addCommand(Command c) {
    super.addCommand(c);
  }

  public void removeCommand(Command c) {
    super.removeCommand(c);
  }

  public boolean skipPaint(Graphics g) {
    return false;
  }

  /**
   * Soft keys are painted last so content and header lines never cover them.
   */
  public void paint(Graphics g) {
    paintBackground(g);

    if (skipPaint(g)) {
      return;
    }

    paintContent(g);

    if (lines != null) {
      paintLines(g);
    }

    paintSoftKeys(g);
  }

  protected void paintBackground(Graphics g) {
    g.setColor(0);
    g.fillRect(0, 0, getWidth(), getHeight());
  }

  protected void paintSoftKeys(Graphics g) {
   g.setColor(0xffffff);
   g.fillRect(0, getHeight() - softKeyHeight - 2,
		getWidth(), softKeyHeight + 2);

   g.setColor(0x0000ff);
   g.setFont(SoftKey.font);
   if (leftKey != null) {
     g.drawString(leftKey.getLabel(), 0, getHeight(),
                  Graphics.BOTTOM | Graphics.LEFT);
   }
   if (rightKey != null) {
     g.drawString(rightKey.getLabel(), getWidth(), getHeight(),
                  Graphics.BOTTOM | Graphics.RIGHT);
   }

    dirty = false;

    paintScrollArrows(g);
  }

  /**
   * Accepts either a position constant (SOFT_1, SOFT_2) or a raw soft-key code; any other type is
   * ignored. The new key becomes the one shown and the screen is repainted.
   */
  public void bindKey(SoftKey key, int type) {
    if ( (type == SOFT_1) ||
        (type == FULL_CANVAS_SOFT_1)) {
      leftKeys.push(key);
      leftKey = key;
      dirty = true;
      repaint();
    }
    else if ( (type == SOFT_2) ||
             (type == FULL_CANVAS_SOFT_2)) {
      rightKeys.push(key);
      rightKey = key;
      dirty = true;
      repaint();
    }
  }

  /**
   * Popping an empty side throws EmptyStackException, so each unbind must follow a bind on the
   * same side.
   */
  public void unbindKey(int type) {
    // Accepts the same two forms as bindKey.
    if ( (type == SOFT_1) || (type == FULL_CANVAS_SOFT_1)) {
      leftKeys.pop();
      leftKey = leftKeys.empty() ? null : (SoftKey) leftKeys.peek();
      dirty = true;
      repaint();
    }
    else if ( (type == SOFT_2) || (type == FULL_CANVAS_SOFT_2)) {
      rightKeys.pop();
      rightKey = rightKeys.empty() ? null : (SoftKey) rightKeys.peek();
      dirty = true;
      repaint();
    }
  }

  /**
   * Only the two soft-key codes do anything here; a missing key or a null action does nothing, and
   * anything the action throws is swallowed so it never leaves the key handler.
   */
  public void keyPressed(int code) {
    try {
      Action action = null;
      if (code == FULL_CANVAS_SOFT_1) {
        if (leftKey != null) {
          action = leftKey.getAction();
        }
      }
      else if (code == FULL_CANVAS_SOFT_2) {
        if (rightKey != null) {
          action = rightKey.getAction();
        }
      }
      if (action != null) {
        action.run();
      }
    }
    catch (Throwable t) {

    }
  }

  /**
   * Maps a raw soft-key code to the key currently shown on that side, or null for other codes or
   * an unbound side.
   */
  protected SoftKey getKey(int code) {
    if (code == FULL_CANVAS_SOFT_1) {
      return leftKey;
    }
    if (code == FULL_CANVAS_SOFT_2) {
      return rightKey;
    }
    return null;
  }
}
