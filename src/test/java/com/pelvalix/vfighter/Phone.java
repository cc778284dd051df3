package com.pelvalix.vfighter;

import java.util.Enumeration;
import java.util.function.BooleanSupplier;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;

import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;
import org.microemu.device.ui.CommandUI;

import com.torlalin.ui.BaseScreen;

/**
 * Test helper: starts the MIDlet in MicroEmulator, in-process and headless, the way the host
 * starts it, and drives it as a user would, by key codes and commands.
 */
final class Phone {
  static final int SOFT_LEFT = -6;
  static final int SOFT_RIGHT = -7;
  static final int UP = -1;
  static final int DOWN = -2;
  static final int LEFT = -3;
  static final int RIGHT = -4;
  static final int FIRE = -5;

  final VFighterMIDlet midlet;

  private Phone(VFighterMIDlet midlet) {
    this.midlet = midlet;
  }

  /** Starts the MIDlet with the project's descriptor and waits for the main menu. */
  static Phone start() {
    Phone phone = startOnCover();
    phone.waitFor(MainMenuScreen.class, 5000);
    return phone;
  }

  static Phone startOnCover() {
    Headless.main(new String[] {"--rms", "memory", "--appclassloader", "system", "--propertiesjad",
        "src/main/jad/VFighter.jad", VFighterMIDlet.class.getName()});
    return new Phone((VFighterMIDlet) MIDletBridge.getCurrentMIDlet());
  }

  Displayable current() {
    return Display.getDisplay(midlet).getCurrent();
  }

  /** Waits until the current screen is of the given class, and returns it. */
  <T> T waitFor(Class<T> type, long millis) {
    return waitForNew(type, null, millis);
  }

  /** Waits until the current screen is a new one of the given class, and returns it. */
  <T> T waitForNew(final Class<T> type, final Object old, long millis) {
    waitUntil(type.getSimpleName() + " on screen", millis,
        () -> type.isInstance(current()) && current() != old);
    Object screen = current();
    if (screen instanceof BaseScreen && ((BaseScreen) screen).itemCount() > 0) {
      waitUntil("first paint", 2000, () -> ((BaseScreen) screen).getFocus() != null);
    }
    return type.cast(screen);
  }

  static void waitUntil(String what, long millis, BooleanSupplier condition) {
    long end = System.currentTimeMillis() + millis;
    while (!condition.getAsBoolean()) {
      if (System.currentTimeMillis() > end) {
        throw new AssertionError("timed out waiting for " + what);
      }
      sleep(20);
    }
  }

  /** The text of the focused entry of a menu screen. */
  static String focused(BaseScreen screen) {
    Object item = screen.getFocus().focusables.elementAt(screen.getFocus().index);
    return item instanceof LabelItem ? ((LabelItem) item).getText() : ((OptionSelectorItem) item).getLabel();
  }

  /** The value an option row of the Options screen shows. */
  static String shown(OptionsMenu options, int row) {
    OptionSelectorItem item = (OptionSelectorItem) options.getFocus().focusables.elementAt(row);
    return item.options[item.selectedIndex];
  }

  /** False once the MIDlet has ended. */
  boolean running() {
    return MIDletBridge.getMIDletContext(midlet) != null;
  }

  private DisplayAccess display() {
    return MIDletBridge.getMIDletAccess(midlet).getDisplayAccess();
  }

  /** Presses and releases keys, letting the screen handle each one. */
  Phone press(int... keys) {
    for (int key : keys) {
      hold(key, 150);
    }
    return this;
  }

  /** Holds a key down for a while, as the game reads the key held on each frame. */
  Phone hold(int key, long millis) {
    display().keyPressed(key);
    sleep(millis);
    if (running()) {
      display().keyReleased(key);
    }
    sleep(100);
    return this;
  }

  /** The host pauses the MIDlet, as for a call, and waits for the game loop to settle. */
  void pauseHost() {
    MIDletBridge.getMIDletAccess(midlet).pauseApp();
    sleep(400);
  }

  void resumeHost() {
    try {
      MIDletBridge.getMIDletAccess(midlet).startApp();
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
    sleep(200);
  }

  /** Starts a game on the given zero-based level, as the Options' Level choice does. */
  FighterGameCanvas play(int level) {
    GameConfig.levelChoice = level;
    press(FIRE);
    final FighterGameCanvas game = waitFor(FighterGameCanvas.class, 2000);
    waitUntil("the wave", 15000, () -> game.playing);
    return game;
  }

  /** Lets the game loop settle, checks that its wave's tick counter stands still, and returns it. */
  static int stillTicks(String what, FighterGameCanvas game) {
    sleep(300);
    int ticks = game.spawner.ticks;
    sleep(1000);
    if (game.spawner.ticks != ticks) {
      throw new AssertionError(what + ": the ticks went from " + ticks + " to " + game.spawner.ticks);
    }
    return ticks;
  }

  /** Keeps pressing fire until a shot hits an enemy and scores. */
  void shootUntilAHit(FighterGameCanvas game) {
    long end = System.currentTimeMillis() + 60000;
    while (game.score == 0 && System.currentTimeMillis() < end) {
      press(FIRE);
    }
    if (game.score == 0) {
      throw new AssertionError("no shot hit in a minute");
    }
  }

  /** A game screen as startGame builds it, with the ship's shots and a stage target, and no loop. */
  FighterGameCanvas idleGame() {
    FighterGameCanvas game = new FighterGameCanvas(midlet, midlet.sound);
    game.player.start();
    game.stageTarget = 50000;
    return game;
  }

  /** Loads the given wave, 1 to 40, as the game's next wave. */
  static EnemyWave loadWave(FighterGameCanvas game, int number) {
    EnemyWave wave = new EnemyWave(game);
    game.spawner = wave;
    wave.startWave(number - 1);
    wave.loadWave();
    return wave;
  }

  /** With the host paused, takes every enemy of the wave off, as if all were shot down. */
  void clearWave(FighterGameCanvas game) {
    pauseHost();
    game.spawner.enemies.removeAllElements();
    game.spawner.respawnCount = 0;
    resumeHost();
  }

  /** Chooses the current form's command with the given label. */
  Phone command(String label) {
    Enumeration e = display().getCurrentUI().getCommandsUI().elements();
    while (e.hasMoreElements()) {
      Command c = ((CommandUI) e.nextElement()).getCommand();
      if (c.getLabel().equals(label)) {
        display().commandAction(c, current());
        sleep(200);
        return this;
      }
    }
    throw new AssertionError("no command " + label + " on " + current());
  }

  static void sleep(long millis) {
    try {
      Thread.sleep(millis);
    } catch (InterruptedException e) {
      throw new RuntimeException(e);
    }
  }
}
