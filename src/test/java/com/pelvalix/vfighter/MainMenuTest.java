/*
 * Drives the main menu by keys. It checks how focus moves, that Scores and Options reopen the menu
 * focused on the entry just chosen, and that the right soft key ends the MIDlet.
 */
package com.pelvalix.vfighter;

import static com.pelvalix.vfighter.Phone.*;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class MainMenuTest {

  @Test
  public void arrowsMoveFocusEntriesOpenAndMenuReopensOnTheLastChosen() {
    final Phone phone = Phone.start();
    MainMenuScreen menu = phone.waitFor(MainMenuScreen.class, 1000);
    assertEquals("Play", focused(menu));
    phone.press(DOWN, DOWN);
    assertEquals("Scores", focused(menu));
    phone.press(UP, UP, UP);
    assertEquals("Help", focused(menu));
    phone.press(DOWN);
    assertEquals("Play", focused(menu));

    phone.press(DOWN, DOWN, FIRE);
    phone.waitFor(ScoresScreen.class, 2000);
    phone.press(SOFT_LEFT);
    menu = phone.waitForNew(MainMenuScreen.class, menu, 2000);
    assertEquals("Scores", focused(menu));

    // On the main menu the left soft key opens the focused entry, just as FIRE does.
    phone.press(UP, SOFT_LEFT);
    phone.waitFor(OptionsMenu.class, 2000);
    phone.press(SOFT_RIGHT);
    menu = phone.waitForNew(MainMenuScreen.class, menu, 2000);
    assertEquals("Options", focused(menu));

    // The right soft key on the main menu ends the MIDlet itself.
    phone.press(SOFT_RIGHT);
    waitUntil("the MIDlet to end", 2000, () -> !phone.running());
  }
}
