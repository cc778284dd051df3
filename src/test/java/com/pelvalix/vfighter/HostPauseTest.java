/*
 * Checks host pause and resume. During play the wave's tick counter stops and then runs again.
 * Behind the pause menu it stays stopped after resume. On the main menu, resume leaves the same
 * screen current.
 */
package com.pelvalix.vfighter;

import static com.pelvalix.vfighter.Phone.*;
import static org.junit.Assert.assertSame;

import javax.microedition.lcdui.Displayable;

import org.junit.Test;

public class HostPauseTest {

  @Test
  public void hostPauseStopsTheGameLoopAndResumePicksItUpOrPutsTheMenuBack() {
    Phone phone = Phone.start();
    final FighterGameCanvas game = phone.play(0);
    phone.pauseHost();
    final int ticks = stillTicks("the loop stands still", game);
    phone.resumeHost();
    waitUntil("the loop to run", 2000, () -> game.spawner.ticks > ticks);
    assertSame(game, phone.current());

    phone.press(SOFT_LEFT);
    phone.waitFor(PauseScreen.class, 2000);
    phone.pauseHost();
    phone.resumeHost();
    stillTicks("the loop stays paused behind the pause menu", game);
    // From Continue, DOWN, DOWN, FIRE picks the entry that leaves to the main menu.
    phone.press(DOWN, DOWN, FIRE);
    Displayable menu = phone.waitFor(MainMenuScreen.class, 2000);
    phone.pauseHost();
    phone.resumeHost();
    assertSame(menu, phone.current());
  }
}
