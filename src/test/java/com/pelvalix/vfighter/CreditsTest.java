/*
 * Goes from the main menu to Options and then to Credits, and checks the credits text. It also
 * checks that Back brings up a new Options screen still focused on Credits.
 */
package com.pelvalix.vfighter;

import static com.pelvalix.vfighter.Phone.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.StringItem;

import org.junit.Test;

public class CreditsTest {

  @Test
  public void creditsShowNameVersionEditionAndAboutAndBackReturnsToOptions() {
    Phone phone = Phone.start();
    phone.press(DOWN, FIRE);
    OptionsMenu options = phone.waitFor(OptionsMenu.class, 2000);
    // One UP from where the Options screen opens focuses Credits.
    phone.press(UP);
    assertEquals("Credits", focused(options));
    phone.press(FIRE);
    CreditsForm credits = phone.waitFor(CreditsForm.class, 2000);
    String text = ((StringItem) credits.get(0)).getText();
    assertTrue(text, text.startsWith("\nVFIGHTER 1.0.0\nSTANDARD EDITION\n"));
    assertTrue(text, text.contains("A wireframe 3D shooter"));

    phone.command("Back");
    options = phone.waitForNew(OptionsMenu.class, options, 2000);
    assertEquals("Credits", focused(options));
  }
}
