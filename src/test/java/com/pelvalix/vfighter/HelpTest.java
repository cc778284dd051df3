/*
 * Opens Help from the main menu with UP then FIRE, checks the heading of its text, and checks that
 * Back returns to the main menu.
 */
package com.pelvalix.vfighter;

import static com.pelvalix.vfighter.Phone.*;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.StringItem;

import org.junit.Test;

public class HelpTest {

  @Test
  public void helpShowsTheHelpTextAndBackGoesToTheMenu() {
    Phone phone = Phone.start();
    phone.press(UP, FIRE);
    HelpForm help = phone.waitFor(HelpForm.class, 2000);
    String text = ((StringItem) help.get(0)).getText();
    assertTrue(text, text.startsWith("HOW TO PLAY\n\n"));
    phone.command("Back");
    phone.waitFor(MainMenuScreen.class, 2000);
  }
}
