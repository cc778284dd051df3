/*
 * Loads waves straight into an idle game and steps them by hand with update. The tests check spawn
 * order, what happens to enemies that get past the ship, shot hits, and the end-of-wave bonus,
 * which either advances the level or opens a bonus stage. spawnData holds eight values per enemy,
 * so its length divided by eight is the enemy count.
 */
package com.pelvalix.vfighter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;

public class EnemyWaveTest {
  private static FighterGameCanvas game;

  @BeforeClass
  public static void startPhone() {
    game = Phone.start().idleGame();
  }

  private static EnemyWave wave(int number) {
    return Phone.loadWave(game, number);
  }

  private static Layer enemy(EnemyWave wave, int i) {
    return (Layer) wave.enemies.elementAt(i);
  }

  @Test
  public void enemiesComeInOrderOfTheirSpawnTime() {
    EnemyWave wave = wave(1);
    assertEquals(wave.spawnData.length / 8, wave.enemies.size());
    for (int i = 1; i < wave.enemies.size(); i++) {
      assertTrue(enemy(wave, i - 1).spawnTime <= enemy(wave, i).spawnTime);
    }
    // After 31 updates, the enemy due at tick 30 has left its starting depth of 1000, while the
    // one due at tick 60 has not.
    for (int tick = 0; tick <= 30; tick++) {
      wave.update();
    }
    assertTrue("spawn time 30 is due", enemy(wave, 1).worldZ < 1000);
    assertEquals("spawn time 60 is not", 1000, enemy(wave, 2).worldZ);
  }

  @Test
  public void anEnemyThatGetsPastComesBackAtHalfValueButALaunchKindDoesNot() {
    EnemyWave wave = wave(2);
    Layer first = enemy(wave, 0);
    int value = first.scoreValue;
    // Updating until the first enemy leaves the list lets it get past the ship. A copy with the
    // same entryIndex and half the score value then goes to the end of the list, and respawnCount
    // becomes 1.
    while (wave.enemies.contains(first)) {
      wave.update();
    }
    Layer back = (Layer) wave.enemies.lastElement();
    assertEquals(1, wave.respawnCount);
    assertEquals(first.entryIndex, back.entryIndex);
    assertEquals(value / 2, back.scoreValue);
    // Respawning that copy again keeps the halved value instead of halving it once more.
    wave.respawnEnemy(wave.enemies.size() - 1, back.kind);
    assertEquals("a second pass keeps the half value", value / 2,
        ((Layer) wave.enemies.lastElement()).scoreValue);

    int size = wave.enemies.size();
    // An extra-life enemy passed to respawnEnemy is only removed, so the list shrinks by one.
    for (int i = 0; i < size; i++) {
      if (enemy(wave, i).kind == wave.levels.ENEMY_EXTRA_LIFE) {
        wave.respawnEnemy(i, wave.levels.ENEMY_EXTRA_LIFE);
        break;
      }
    }
    assertEquals(size - 1, wave.enemies.size());
  }

  @Test
  public void aShotHitScoresTheEnemyAndALaunchKindGivesAnExtraLife() {
    EnemyWave wave = wave(2);
    Layer launch = enemy(wave, 6);
    assertEquals(wave.levels.ENEMY_EXTRA_LIFE, launch.kind);
    // With the launch enemy alone in the list and its spawn time at zero, a shot placed on it
    // lands on the next update.
    wave.enemies.removeAllElements();
    wave.enemies.addElement(launch);
    launch.spawnTime = 0;
    launch.isVisible();
    Particle shot = game.player.getShots()[0];
    shot.spawn(launch.worldX, launch.worldY, launch.worldZ);
    long score = game.score;
    int lives = game.player.lives;

    wave.update();
    assertFalse("the shot is spent", shot.active);
    assertTrue(wave.enemies.isEmpty());
    assertEquals(score + launch.scoreValue, game.score);
    assertEquals(lives + 1, game.player.lives);
  }

  @Test
  public void aClearedWaveScoresTheRoundBonusAndABossEntryOpensTheBonusStage() {
    EnemyWave wave = wave(1);
    wave.enemies.removeAllElements();
    game.targetDifficulty = 2;
    long score = game.score;
    // An empty wave ends after waveDelay plus two updates. Here that scores 19000 and raises the
    // level to 2.
    for (int tick = 0; tick <= wave.waveDelay + 1; tick++) {
      wave.update();
    }
    assertEquals(score + 19000, game.score);
    assertEquals(2, game.level);

    wave = wave(10);
    // Wave 10 is marked skipped and loads one enemy fewer than its spawn data lists. Clearing it
    // opens the bonus stage in BOSS_STAGE1 mode, worth 32000.
    assertTrue(wave.skipped);
    assertEquals(wave.spawnData.length / 8 - 1, wave.enemies.size());
    wave.enemies.removeAllElements();
    for (int tick = 0; tick <= wave.waveDelay + 1; tick++) {
      wave.update();
    }
    assertTrue(game.bonusActive);
    assertEquals(wave.levels.BOSS_STAGE1, game.bonusRound.mode);
    assertEquals(32000, game.bonusRound.scoreValue);
  }
}
