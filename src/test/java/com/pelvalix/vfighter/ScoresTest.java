/*
 * Stores three scores and closes the store, then opens the scores screen from the main menu with
 * DOWN, DOWN, FIRE. The screen is painted into a TextGraphics, which records each drawn string in
 * order. The left soft key then returns to the main menu.
 */
package com.pelvalix.vfighter;

import static com.pelvalix.vfighter.Phone.*;
import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import org.junit.Test;

public class ScoresTest {

  @Test
  public void scoresListHighestFirstWithRankNamesAndBackGoesToTheMenu() {
    Phone phone = Phone.start();
    SaveDataStore store = new SaveDataStore("scores");
    store.addScore(450000);
    store.addScore(1200);
    store.addScore(750000);
    store.closeStore();

    phone.press(DOWN, DOWN, FIRE);
    ScoresScreen scores = phone.waitFor(ScoresScreen.class, 2000);
    TextGraphics screen = new TextGraphics();
    scores.paint(screen);
    // After the BACK label and a spacer, each score is drawn highest first, followed by its rank
    // name. Here 750000 ranks Ship Captain and 450000 ranks Ship Ensign.
    assertEquals(Arrays.asList("BACK", " ", "750000", "Ship Captain", "450000", "Ship Ensign",
        "1200", "Space Cadet"), screen.texts);

    phone.press(SOFT_LEFT);
    phone.waitFor(MainMenuScreen.class, 2000);
  }
}
