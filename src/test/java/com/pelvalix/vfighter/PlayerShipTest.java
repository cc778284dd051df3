/*
 * Tests the ship on its own, on an idle game with no loop. Every test first relaunches it at depth
 * 150. Each handleKey call stands for one frame, and key 0 is a frame with no key held. The ship
 * and game are shared, so each test sets the lives and score it relies on.
 */
package com.pelvalix.vfighter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

public class PlayerShipTest {
  private static FighterGameCanvas game;
  private static PlayerShip ship;

  @BeforeClass
  public static void startPhone() {
    game = Phone.start().idleGame();
    ship = game.player;
  }

  @Before
  public void launch() {
    // The last argument picks the fire mode: 0 fires once per press, and 1 is auto fire, as the
    // fire test relaunch shows.
    ship.launch(0, 0, 150, 0);
  }

  private static void keys(int key, int times) {
    for (int i = 0; i < times; i++) {
      ship.handleKey(key);
    }
  }

  private static int activeShots() {
    int active = 0;
    for (int i = 0; i < 4; i++) {
      active += ship.getShots()[i].active ? 1 : 0;
    }
    return active;
  }

  @Test
  public void turningStopsAtTheTunnelWallOnEitherSide() {
    // Forty '6' presses reach the right wall at x 88 or more, where one more press no longer
    // changes the turn. '4' does the same on the left.
    keys('6', 40);
    assertTrue(ship.worldX >= 88);
    int turn = PlayerShip.turn;
    keys('6', 1);
    assertEquals(turn, PlayerShip.turn);
    keys('4', 80);
    assertTrue(ship.worldX <= -88);
    turn = PlayerShip.turn;
    keys('4', 1);
    assertEquals(turn, PlayerShip.turn);
  }

  @Test
  public void depthGoesAtMost32StepsDeeperAndBackNoFurtherThanLaunch() {
    // Forty '2' presses stop 32 steps of 10 deeper, at 150 + 320 = 470. Forty '8' presses return
    // only to 150.
    keys('2', 40);
    assertEquals(150 + 320, ship.worldZ);
    keys('8', 40);
    assertEquals(150, ship.worldZ);
  }

  @Test
  public void manualFireShootsOnePerKeyAndAutoFireFillsEverySlot() {
    // After idle frames, one '5' gives one shot, and a frame with no key adds none. In auto mode,
    // four empty frames fill all four slots.
    keys(0, 20);
    keys('5', 1);
    assertEquals(1, activeShots());
    keys(0, 1);
    assertEquals(1, activeShots());
    ship.launch(0, 0, 150, 1);
    keys(0, 4);
    assertEquals(4, activeShots());
  }

  @Test
  public void aHitCostsALifeAndBlinksTheShipAndTheLastOneEndsTheGame() {
    ship.lives = 3;
    ship.destroy();
    assertEquals(2, ship.lives);
    assertFalse(ship.active);
    // A hit sets flashTimer to 25, and 25 empty frames count it down to 0 and make the ship active
    // again. From 2 lives, two more hits end the game.
    assertEquals(25, PlayerShip.flashTimer);
    keys(0, 25);
    assertEquals(0, PlayerShip.flashTimer);
    assertTrue(ship.active);
    assertFalse(game.gameOver);
    ship.destroy();
    ship.destroy();
    assertTrue(game.gameOver);
    game.gameOver = false;
  }

  @Test
  public void anExtraLifeComesOnceForEachMultipleOfTheStageTargetReached() {
    ship.lives = 3;
    game.score = 0;
    game.lastBonusScore = 0;
    // With stageTarget 50000, reaching 50000 adds a life. Going from 50000 to 170000 crosses two
    // multiples but gives only one life, and reaching 200000 gives another.
    game.addScore(49999);
    assertEquals(3, ship.lives);
    game.addScore(1);
    assertEquals(4, ship.lives);
    game.addScore(120000);
    assertEquals("two multiples at once give one life", 5, ship.lives);
    game.addScore(30000);
    assertEquals(6, ship.lives);
  }
}
