/*
 * Plays a real game to the end twice. The first time, the final score goes into the score store
 * and onto the game-over screen, and the left soft key at PLAY AGAIN starts a new game with score
 * 0 and three lives. The second time, the right soft key leaves to the main menu.
 */
package com.pelvalix.vfighter;

import static com.pelvalix.vfighter.Phone.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import java.util.Vector;

import org.junit.Test;

public class GameOverTest {

  /** Puts the ship on its last life and waits for the enemy that takes it. */
  private static void playToTheEnd(FighterGameCanvas game) {
    game.player.lives = 1;
    waitUntil("GAME OVER", 60000, () -> game.gameOver);
  }

  @Test
  public void lastLifeLostStoresATopTenScoreAndPlayAgainRestartsOrLeaves() {
    Phone phone = Phone.start();
    final FighterGameCanvas game = phone.play(0);
    // Score a hit first, so there is a nonzero score to store.
    phone.shootUntilAHit(game);
    playToTheEnd(game);
    assertEquals(0, game.player.lives);
    waitUntil("the stored score", 2000, () -> game.hasHighScore && game.highScoreImage != null);

    TextGraphics screen = new TextGraphics();
    game.drawGameOver(screen);
    game.drawGameOverMenu(screen);
    assertEquals("GAME OVER", screen.texts.get(0));
    assertTrue(screen.texts.contains(Long.toString(game.highScoreValue)));
    assertTrue(screen.texts.contains("Space Cadet"));
    assertTrue(screen.texts.contains("PLAY AGAIN?"));
    SaveDataStore scores = new SaveDataStore("scores");
    Vector stored = scores.getAllScores();
    scores.closeStore();
    // Exactly one score is stored, and it matches the value the game-over screen shows.
    assertEquals(1, stored.size());
    assertEquals(Long.toString(game.highScoreValue), ((IdLabel) stored.elementAt(0)).scoreText);

    phone.press(SOFT_LEFT);
    FighterGameCanvas again = phone.waitForNew(FighterGameCanvas.class, game, 2000);
    assertNotSame(game, again);
    assertEquals(0, again.score);
    assertEquals(3, again.player.lives);
    waitUntil("the wave", 15000, () -> again.playing);

    playToTheEnd(again);
    phone.press(SOFT_RIGHT);
    phone.waitFor(MainMenuScreen.class, 2000);
  }
}
