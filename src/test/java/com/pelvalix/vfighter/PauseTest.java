/*
 * Walks the pause menu in one game. Restart builds a new game canvas, and the menu reopens on the
 * entry chosen last. Continue resumes the same canvas and its loop. Help returns to the pause menu
 * with the game still stopped, and the right soft key resumes. The exit entry returns to the main
 * menu after storing the score.
 */
package com.pelvalix.vfighter;

import static com.pelvalix.vfighter.Phone.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Vector;

import org.junit.Test;

public class PauseTest {

  @Test
  public void pauseMenuContinuesRestartsHelpsAndExitsWithTheScore() {
    Phone phone = Phone.start();
    FighterGameCanvas first = phone.play(0);
    phone.press(SOFT_LEFT);
    PauseScreen pause = phone.waitFor(PauseScreen.class, 2000);
    assertEquals("Continue", focused(pause));
    phone.press(DOWN, FIRE);
    final FighterGameCanvas game = phone.waitForNew(FighterGameCanvas.class, first, 2000);
    waitUntil("the wave", 15000, () -> game.playing);

    phone.shootUntilAHit(game);
    // During play the right soft key also opens the pause menu, not only the left one.
    phone.press(SOFT_RIGHT);
    pause = phone.waitFor(PauseScreen.class, 2000);
    assertEquals("the entry chosen last", "Restart", focused(pause));
    int ticks = stillTicks("the loop stands still", game);
    // UP from Restart reaches Continue, which resumes this same canvas.
    phone.press(UP, FIRE);
    assertSame(game, phone.waitFor(FighterGameCanvas.class, 2000));
    waitUntil("the loop to run", 2000, () -> game.spawner.ticks > ticks);

    phone.press(SOFT_LEFT);
    pause = phone.waitFor(PauseScreen.class, 2000);
    assertEquals("Continue leaves the entry chosen last", "Restart", focused(pause));
    phone.press(DOWN, DOWN, FIRE);
    phone.waitFor(HelpForm.class, 2000);
    phone.command("Back");
    pause = phone.waitForNew(PauseScreen.class, pause, 2000);
    assertEquals("Help", focused(pause));
    stillTicks("the game stays paused after Help", game);
    // On the pause menu the right soft key resumes the game without choosing an entry.
    phone.press(SOFT_RIGHT);
    assertSame(game, phone.waitFor(FighterGameCanvas.class, 2000));
    assertTrue(game.frameReady);

    phone.press(SOFT_LEFT);
    pause = phone.waitFor(PauseScreen.class, 2000);
    long score = game.score;
    phone.press(UP, FIRE);
    phone.waitFor(MainMenuScreen.class, 2000);
    // Leaving stops the game's loop, and the score held at pause time is the last one stored.
    assertFalse(game.running);
    SaveDataStore scores = new SaveDataStore("scores");
    Vector stored = scores.getAllScores();
    scores.closeStore();
    assertEquals(Long.toString(score), ((IdLabel) stored.lastElement()).scoreText);
  }
}
