package com.pelvalix.vfighter;

import static com.pelvalix.vfighter.Phone.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.Arrays;

import org.junit.Test;

public class PlayTest {

  @Test
  public void waveComesInAndTheShipTurnsDivesShootsScoresAndLosesLives() throws Exception {
    Phone phone = Phone.start();
    phone.press(FIRE);
    final FighterGameCanvas game = phone.waitFor(FighterGameCanvas.class, 2000);
    // GET READY shows stage 1, level 1, with the HUD at level 1, score 0, 3 lives and no hiscore.
    assertTrue(game.readyPhase);
    TextGraphics screen = new TextGraphics();
    game.drawReadyBanner(screen);
    game.drawHud(screen);
    game.drawScore(screen);
    assertEquals(Arrays.asList("GET READY!", "STAGE 1: Level 1", "Score", "Level", "Lives",
        "HiScore", "1", "0", "3"), screen.texts);
    waitUntil("the wave", 15000, () -> game.playing);
    // Enemies come in by their spawn time: the first is on its way while the last waits.
    final Layer first = (Layer) game.spawner.enemies.firstElement();
    Layer last = (Layer) game.spawner.enemies.lastElement();
    waitUntil("the first enemy", 2000, () -> first.worldZ < 1000);
    assertEquals(1000, last.worldZ);

    final PlayerShip ship = game.player;
    phone.hold('4', 400);
    assertTrue(PlayerShip.turn > 0 && ship.worldX < 0);
    phone.hold(RIGHT, 800);
    assertTrue(PlayerShip.turn < 0 && ship.worldX > 0);
    int depth = ship.worldZ;
    phone.hold('2', 400);
    assertTrue(ship.worldZ > depth);
    phone.hold(DOWN, 800);
    assertEquals("backs out no further than the launch depth", depth, ship.worldZ);

    phone.press('5');
    assertTrue(ship.getShots()[0].active);
    phone.shootUntilAHit(game);
    assertTrue("with an explosion", game.effects.segments.size() > 0);
    waitUntil("an enemy shot or ram", 60000, () -> ship.lives < 3);

    // A paint that fails tears the game down through abort, and its loop then ends.
    Field loopThread = FighterGameCanvas.class.getDeclaredField("loopThread");
    loopThread.setAccessible(true);
    Thread loop = (Thread) loopThread.get(game);
    game.scoreFont = null;
    loop.join(2000);
    assertFalse(loop.isAlive());
  }
}
