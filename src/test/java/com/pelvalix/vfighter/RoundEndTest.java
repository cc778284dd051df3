/*
 * Plays a game from level 9 to level 11 and checks the score at each step on the way. Clearing
 * level 9 adds a 10000 round bonus and enters the ready phase of level 10. Clearing level 10 opens
 * a bonus stage, and the test waits for it to finish moving into place. While the host is paused,
 * Aim calls hit the stage directly. After resuming, the test expects the stage to burst, the
 * player to boost and level 11 to start with the bonus over.
 */
package com.pelvalix.vfighter;

import static com.pelvalix.vfighter.Phone.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class RoundEndTest {

  @Test
  public void clearedWaveScoresTheRoundBonusAndTheBossWaveOpensTheBonusStage() {
    final Phone phone = Phone.start();
    final FighterGameCanvas game = phone.play(8);
    assertEquals(9, game.level);

    final long before = game.score;
    phone.clearWave(game);
    waitUntil("the next wave", 15000, () -> game.level == 10 && game.score != before);
    // The bonus is fixed, so a score of 5000 before the clear must read 15000 once level 10 is
    // reached.
    assertEquals("round bonus", before + 10000, game.score);
    assertTrue(game.readyPhase);

    waitUntil("the wave", 15000, () -> game.playing);
    phone.clearWave(game);
    waitUntil("the bonus stage", 15000, () -> game.bonusRound != null);
    final BattleStage stage = game.bonusRound;
    waitUntil("the stage in position", 15000, () -> !stage.needsTransform);

    // Between pauseHost and resumeHost the score may move only by what the Aim calls award, so
    // each check compares against the value read here.
    phone.pauseHost();
    long score = game.score;
    Aim.destroySegments(stage, 2);
    assertFalse(((GuardShape) stage.guards.firstElement()).exposed);
    // Each call destroys one segment worth 133. After one segment the first guard is still
    // covered. After the second the shield is exposed, giving score + 266.
    Aim.destroySegments(stage, 3);
    assertTrue(stage.shieldExposed);
    assertEquals("segments score", score + 2 * 133, game.score);
    Aim.breakShield(stage);
    assertEquals("the shield bar is empty", 0, stage.barWidth);
    // Breaking the shield empties its bar and adds 32000 on top of the segments, so score + 266 +
    // 32000 = score + 32266.
    assertEquals("breaking the shield scores", score + 2 * 133 + 32000, game.score);
    phone.resumeHost();

    waitUntil("the burst and boost", 10000, () -> !stage.alive && game.player.boosting);
    // The burst leaves at least four effect segments behind.
    assertTrue(game.effects.segments.size() >= 4);
    waitUntil("the next wave", 20000, () -> game.level == 11 && !game.bonusActive);
  }
}
