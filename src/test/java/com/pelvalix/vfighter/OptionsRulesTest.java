/*
 * Builds Options screens directly on the running MIDlet after writing the stored Beat flag, and
 * checks the rules that link the Stages row and the Level row. The rows come from the screen's
 * second item, a Panel, in the order control, Stages, Level.
 */
package com.pelvalix.vfighter;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.BeforeClass;
import org.junit.Test;

import com.torlalin.ui.BaseCanvas;
import com.torlalin.ui.Panel;
import com.torlalin.ui.Widget;

public class OptionsRulesTest {
  private static Phone phone;

  @BeforeClass
  public static void startPhone() {
    phone = Phone.start();
  }

  private static OptionSelectorItem row(OptionsMenu options, int i) {
    Widget[] rows = ((Panel) options.getItems()[1]).getItems();
    return (OptionSelectorItem) rows[i];
  }

  /**
   * The screen reads Beat when it is built, so each test writes it before constructing one.
   */
  private static void setBeat(int beat) {
    SaveDataStore opt = new SaveDataStore("opt");
    opt.setIntRecord("Beat", beat);
    opt.closeStore();
  }

  @Test
  public void levelIsNotAvailableUntilTheGameIsWon() {
    setBeat(0);
    OptionsMenu options = new OptionsMenu(phone.midlet);
    // With Beat 0 the Level row offers only N/A, and moving Stages leaves it there.
    assertArrayEquals(new String[] {"N/A"}, row(options, 2).options);
    row(options, 1).onKeyAction(BaseCanvas.rightKeyCode);
    assertEquals("Stages leave N/A alone", 0, row(options, 2).selectedIndex);

    setBeat(1);
    options = new OptionsMenu(phone.midlet);
    // With Beat 1 the Level row offers 40 levels, labelled 1 to 40.
    assertEquals(40, row(options, 2).options.length);
    assertEquals("40", row(options, 2).options[39]);
  }

  @Test
  public void stagesAndLevelKeepInStep() {
    setBeat(1);
    OptionsMenu options = new OptionsMenu(phone.midlet);
    OptionSelectorItem stages = row(options, 1);
    OptionSelectorItem level = row(options, 2);
    stages.selectedIndex = 0;
    level.selectedIndex = 0;

    // Each Stages step jumps Level to the first level of that stage: first 11, then 21.
    stages.onKeyAction(BaseCanvas.rightKeyCode);
    assertEquals("11", level.options[level.selectedIndex]);
    stages.onKeyAction(BaseCanvas.rightKeyCode);
    assertEquals("21", level.options[level.selectedIndex]);

    // Level index 20 shows 21, so one LEFT gives 20 and pulls Stages back to index 1. Index 9
    // shows 10, so LEFT gives 9 and Stages goes to 0.
    level.onKeyAction(BaseCanvas.leftKeyCode);
    assertEquals("level 20 is in Stages 2", 1, stages.selectedIndex);
    level.selectedIndex = 9;
    level.onKeyAction(BaseCanvas.leftKeyCode);
    assertEquals("level 9 is in Stages 1", 0, stages.selectedIndex);
    level.selectedIndex = 38;
    level.onKeyAction(BaseCanvas.rightKeyCode);
    assertEquals(2, stages.selectedIndex);
    // At level 40 a further RIGHT does not move the Level row past it.
    level.onKeyAction(BaseCanvas.rightKeyCode);
    assertEquals("the last level stops there", "40", level.options[level.selectedIndex]);
  }
}
