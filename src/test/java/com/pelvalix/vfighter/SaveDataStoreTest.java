/*
 * Checks SaveDataStore's top-ten score table, its rank names and its integer settings records.
 * Each test opens a store under its own name, so no test reads another's records. The phone is
 * started once for the class.
 */
package com.pelvalix.vfighter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Vector;

import org.junit.BeforeClass;
import org.junit.Test;

public class SaveDataStoreTest {

  @BeforeClass
  public static void startPhone() {
    Phone.start();
  }

  /**
   * Turns the table into its score strings in stored order. A null table from getAllScores reads
   * as an empty list.
   */
  private static List<String> table(SaveDataStore store) {
    List<String> scores = new ArrayList<String>();
    Vector all = store.getAllScores();
    for (int i = 0; all != null && i < all.size(); i++) {
      scores.add(((IdLabel) all.elementAt(i)).scoreText);
    }
    return scores;
  }

  @Test
  public void scoreTableKeepsTheTopTenLowestFirst() {
    SaveDataStore store = new SaveDataStore("table");
    // While the table has room, every score counts as a high score. Ten scores added out of order
    // come back sorted lowest first.
    for (long score : new long[] {500, 100, 1000, 300, 700, 900, 200, 800, 400, 600}) {
      assertTrue(store.isHighScore(score));
      assertTrue(store.addScore(score));
    }
    assertEquals(Arrays.asList("100", "200", "300", "400", "500", "600", "700", "800", "900",
        "1000"), table(store));
    // Once the table is full, a score must beat the lowest entry, 100, to qualify, so 50 and 100
    // are refused. insertScore puts 150 in place of 100 and returns the rank name for 150. The
    // best score stays 1000.
    assertFalse("below the lowest", store.isHighScore(50));
    assertFalse("level with the lowest", store.isHighScore(100));
    assertTrue(store.isHighScore(150));
    assertEquals("Space Cadet", store.insertScore(150));
    assertEquals(Arrays.asList("150", "200", "300", "400", "500", "600", "700", "800", "900",
        "1000"), table(store));
    assertEquals(1000, store.getBestScore());
  }

  @Test
  public void aRepeatIsStoredOnceAndZeroIsRefused() {
    SaveDataStore store = new SaveDataStore("repeat");
    // A zero score is refused, and a store that has never held a score returns null rather than an
    // empty table.
    assertFalse(store.addScore(0));
    assertNull(store.getAllScores());
    // Adding the same score twice leaves a single entry.
    store.addScore(500);
    store.addScore(500);
    assertEquals(Arrays.asList("500"), table(store));
  }

  @Test
  public void rankNamesFollowTheThresholds() {
    SaveDataStore store = new SaveDataStore("ranks");
    // Scores below 300000 rank Space Cadet, and 300000 itself is Ship Ensign. 1499999 is still
    // Star Marshal, and 1500001 is V-Fighter Elite.
    assertEquals("Space Cadet", store.getRankName(1));
    assertEquals("Space Cadet", store.getRankName(299999));
    assertEquals("Ship Ensign", store.getRankName(300000));
    assertEquals("Star Marshal", store.getRankName(1499999));
    assertEquals("V-Fighter Elite", store.getRankName(1500001));
  }

  @Test
  public void settingsAreSeededOnFirstStartAndReadBack() {
    SaveDataStore store = new SaveDataStore("settings");
    // On a fresh store, loadSettings returns true and seeds "Fire" from controlChoice and "Stage"
    // from difficultyChoice.
    GameConfig.controlChoice = 1;
    GameConfig.difficultyChoice = 2;
    GameConfig.levelChoice = 0;
    assertTrue(store.loadSettings());
    assertEquals(1, store.getIntRecord("Fire"));
    assertEquals(2, store.getIntRecord("Stage"));

    store.setIntRecord("Fire", 0);
    store.setIntRecord("CLevel", 25);
    // setIntRecord changes only names the store already holds, so "Unknown" still reads 0.
    store.setIntRecord("Unknown", 3);
    assertEquals("only stored names are set", 0, store.getIntRecord("Unknown"));
    // Loading again copies the records back: Fire 0 into controlChoice, CLevel 25 into
    // levelChoice, and Stage leaves difficulty at 2.
    assertTrue(store.loadSettings());
    assertEquals(0, GameConfig.controlChoice);
    assertEquals(2, GameConfig.difficultyChoice);
    assertEquals(25, GameConfig.levelChoice);
  }
}
