/*
 * Starts the phone on the cover and expects the splash canvas within a second and the main menu
 * within five.
 */
package com.pelvalix.vfighter;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class StartTest {

  @Test
  public void coverShowsThenMainMenuThreeSecondsLater() {
    long started = System.currentTimeMillis();
    Phone phone = Phone.startOnCover();
    phone.waitFor(SplashCanvas.class, 1000);
    phone.waitFor(MainMenuScreen.class, 5000);
    // The menu must not appear before 3000 ms have passed since start, so the splash holds for at
    // least three seconds.
    assertTrue(System.currentTimeMillis() - started >= 3000);
  }
}
