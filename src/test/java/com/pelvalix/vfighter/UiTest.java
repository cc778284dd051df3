/*
 * Exercises the com.torlalin.ui widgets directly rather than through the phone's keys. It covers
 * menu focus wrapping, painting widgets appended after a first empty paint, panel sizing from
 * child offsets, and the order in which soft-key bindings are stacked and removed. The phone is
 * started once so PauseScreen has a midlet to use.
 */
package com.pelvalix.vfighter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import java.util.ArrayList;
import java.util.List;

import javax.microedition.lcdui.Graphics;

import org.junit.BeforeClass;
import org.junit.Test;

import com.torlalin.ui.Action;
import com.torlalin.ui.BaseCanvas;
import com.torlalin.ui.BaseScreen;
import com.torlalin.ui.FocusManager;
import com.torlalin.ui.ImageItem;
import com.torlalin.ui.Panel;
import com.torlalin.ui.SoftKey;

public class UiTest {
  private static Phone phone;

  @BeforeClass
  public static void startPhone() {
    phone = Phone.start();
  }

  @Test
  public void focusWrapsAroundAtBothEndsOfAMenu() {
    // The focus manager is attached by hand. The PauseScreen items run from Continue first through
    // Restart to Help last.
    PauseScreen menu = new PauseScreen(phone.midlet);
    FocusManager focus = new FocusManager(menu);
    menu.focus = focus;
    assertEquals("Continue", Phone.focused(menu));
    // UP from the first item wraps to the last, and DOWN from the last wraps back to the first.
    focus.handleKey(BaseCanvas.upKeyCode);
    assertEquals("Help", Phone.focused(menu));
    focus.handleKey(BaseCanvas.downKeyCode);
    assertEquals("Continue", Phone.focused(menu));
    focus.handleKey(BaseCanvas.downKeyCode);
    assertEquals("Restart", Phone.focused(menu));
  }

  @Test
  public void aScreenFirstPaintedEmptyPaintsTheWidgetsAppendedLater() throws Exception {
    BaseScreen screen = new BaseScreen(1);
    // The first paint happens while the screen is empty. The second paint, after the image is
    // appended, must still lay it out so that a focus exists.
    screen.paint(new TextGraphics());
    screen.append(new ImageItem("/com/pelvalix/vfighter/res/tpaused.png"), 0, 0, Graphics.LEFT);
    screen.paint(new TextGraphics());
    assertNotNull(screen.getFocus());
  }

  @Test
  public void aPanelReachesTheFarEdgesOfAChildPlacedInsideIt() throws Exception {
    Panel panel = new Panel();
    ImageItem image = new ImageItem("/com/pelvalix/vfighter/res/tpaused.png");
    panel.add(image, 10, 40);
    // A panel's size reaches the far edge of its child. An image at (10, 40) makes the panel 10 +
    // width wide and 40 + height tall.
    assertEquals(10 + image.getWidth(), panel.getWidth());
    assertEquals(40 + image.getHeight(), panel.getHeight());
  }

  @Test
  public void aSoftKeyRunsItsLatestBindingAndUnbindRestoresTheEarlierOne() {
    final List<String> ran = new ArrayList<String>();
    BaseScreen screen = new BaseScreen(1);
    SoftKey first = key("first", ran);
    SoftKey second = key("second", ran);
    // SOFT_1 and FULL_CANVAS_SOFT_1 address the same left key, and a press runs the latest
    // binding, here "second".
    screen.bindKey(first, BaseCanvas.SOFT_1);
    screen.bindKey(second, BaseCanvas.FULL_CANVAS_SOFT_1);
    screen.keyPressed(BaseCanvas.FULL_CANVAS_SOFT_1);
    // Unbinding removes the latest binding, so the next press runs "first" again. The right key
    // has nothing bound and runs nothing, which gives ran = [second, first].
    screen.unbindKey(BaseCanvas.SOFT_1);
    screen.keyPressed(BaseCanvas.FULL_CANVAS_SOFT_1);
    screen.keyPressed(BaseCanvas.FULL_CANVAS_SOFT_2);
    assertEquals("the right key has no binding", 2, ran.size());
    assertEquals("second", ran.get(0));
    assertEquals("first", ran.get(1));
    // A second unbind removes "first" as well, so a further press adds nothing.
    screen.unbindKey(BaseCanvas.SOFT_1);
    screen.keyPressed(BaseCanvas.FULL_CANVAS_SOFT_1);
    assertEquals("nothing is left bound", 2, ran.size());
  }

  /**
   * Builds a soft key whose action appends its own name to the shared list, so the list records
   * which bindings ran and in what order.
   */
  private static SoftKey key(final String name, final List<String> ran) {
    SoftKey key = new SoftKey(name);
    key.setAction(new Action() {
      public void run() {
        ran.add(name);
      }
    });
    return key;
  }
}
