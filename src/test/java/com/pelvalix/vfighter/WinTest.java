/*
 * Plays level 40 to the end. Clearing the wave opens the bonus stage, and with the host paused,
 * eight segments are destroyed and the shield broken. The win must set GameConfig.beaten to 1 and
 * store 1 under "Beat" in the "opt" store. The grid then animates and the credits scroll. The test
 * goes back through the pause screen and main menu to the options menu to check the level choice.
 */
package com.pelvalix.vfighter;

import static com.pelvalix.vfighter.Phone.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class WinTest {

  @Test
  public void passingTheLastWaveStoresTheWinScrollsTheCreditsAndOpensEveryLevel() {
    final Phone phone = Phone.start();
    final FighterGameCanvas game = phone.play(39);
    assertEquals(40, game.level);
    phone.clearWave(game);
    waitUntil("the bonus stage", 15000, () -> game.bonusRound != null);
    final BattleStage stage = game.bonusRound;
    waitUntil("the stage in position", 15000, () -> !stage.needsTransform);

    phone.pauseHost();
    Aim.destroySegments(stage, 1, 8, 9, 6, 12, 13, 10, 11);
    Aim.breakShield(stage);
    phone.resumeHost();

    waitUntil("the win", 15000, () -> game.gameOver && GameConfig.beaten == 1);
    SaveDataStore opt = new SaveDataStore("opt");
    assertEquals(1, opt.getIntRecord("Beat"));
    opt.closeStore();
    waitUntil("the grid to animate", 10000, () -> game.background.animating);
    waitUntil("the credits", 15000, () -> game.background.exiting);
    final CreditsScroller credits = game.background.transition;
    assertEquals("CONGRATULATIONS", credits.lines.firstElement());
    final int y = credits.scrollY;
    // The credits open with CONGRATULATIONS and scroll upward, so scrollY must drop below its
    // first reading within two seconds.
    waitUntil("the credits to scroll", 2000, () -> credits.scrollY < y);

    phone.press(SOFT_LEFT);
    phone.waitFor(PauseScreen.class, 2000);
    // UP from Continue wraps to Help, and a second UP lands on the item before it, which leads to
    // the main menu.
    phone.press(UP, UP, FIRE);
    phone.waitFor(MainMenuScreen.class, 2000);
    phone.press(DOWN, FIRE);
    OptionsMenu options = phone.waitFor(OptionsMenu.class, 2000);
    // The third focusable on the options menu is the level selector. After the win it offers all
    // 40 levels.
    OptionSelectorItem level = (OptionSelectorItem) options.getFocus().focusables.elementAt(2);
    assertEquals(40, level.options.length);
  }
}
