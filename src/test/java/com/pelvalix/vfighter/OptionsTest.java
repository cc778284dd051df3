/*
 * Changes options by keys on the Options screen and checks that leaving with the right soft key
 * stores them in the opt store. It then checks that initSound reads them back into GameConfig and
 * that the next game starts at the chosen level with auto fire.
 */
package com.pelvalix.vfighter;

import static com.pelvalix.vfighter.Phone.*;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class OptionsTest {

  @Test
  public void optionsChangeWithLeftRightAreStoredOnBackAndUsedByTheNextGame() {
    Phone phone = Phone.start();
    phone.press(DOWN, FIRE);
    OptionsMenu options = phone.waitFor(OptionsMenu.class, 2000);
    assertEquals("Manual", shown(options, 0));
    assertEquals("1 (easy)", shown(options, 1));
    assertEquals("N/A", shown(options, 2));
    // Two RIGHTs on the first row land on Auto. On the second row, RIGHT, RIGHT, LEFT leaves it at
    // 2 (med). The Level row stays N/A without Beat.
    phone.press(RIGHT, RIGHT, DOWN, RIGHT, RIGHT, LEFT);
    assertEquals("Auto", shown(options, 0));
    assertEquals("2 (med)", shown(options, 1));
    phone.press(DOWN, RIGHT);
    assertEquals("N/A", shown(options, 2));

    phone.press(SOFT_RIGHT);
    phone.waitFor(MainMenuScreen.class, 2000);
    SaveDataStore opt = new SaveDataStore("opt");
    assertEquals(1, opt.getIntRecord("Fire"));
    assertEquals(1, opt.getIntRecord("Stage"));
    assertEquals(0, opt.getIntRecord("CLevel"));
    opt.closeStore();

    // The next start reads them back before any screen.
    GameConfig.controlChoice = 0;
    GameConfig.difficultyChoice = 0;
    phone.midlet.initSound();
    assertEquals(1, GameConfig.controlChoice);
    assertEquals(1, GameConfig.difficultyChoice);

    phone.press(UP);
    // play passes in the level choice loaded from the store, and the game starts at 11.
    FighterGameCanvas game = phone.play(GameConfig.levelChoice);
    assertEquals("the first level of Stages 2", 11, game.level);
    assertEquals("AutoFire", 1, game.player.weaponMode);
  }
}
