package com.pelvalix.vfighter;

import java.io.IOException;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

/**
 * MIDlet that owns the one game canvas and the one sound player. It switches the display between
 * screens. Each switch builds a new screen object, so no earlier screen is kept on the heap.
 */
public class VFighterMIDlet extends MIDlet
{
   public FighterGameCanvas game = null; // Game canvas, part of the MIDlet
   public MusicPlayer sound = null; // Music player objects handle all sound and music

   Runtime runtime = Runtime.getRuntime();


   /* Setup the MIDlet
    See the javax.microedition.midlet.MIDlet documentation for details. */
   public VFighterMIDlet() {
      // Sound and saved options are set up in the constructor. This way the menu screens, which
      // call sound.pause() as they are built, always find a player, and GameConfig is filled
      // before any screen reads it.
      initSound(); // Create the sound and sound player instances 
   }


   /* Resume running the MIDlet
    See the javax.microedition.midlet.MIDlet documentation for details. */
   public void startApp() {
      // Determine which section of the MIDlet the user is in to resume
      Displayable currentMenu = Display.getDisplay(this).getCurrent();
      // A null current screen means this is the first start. Otherwise startApp is a resume after
      // pauseApp, and the screen that was showing is put back.
      if (currentMenu == null) { // Fresh startup, display cover screen
         Image cover = loadImage("/com/pelvalix/vfighter/res/vfightcover.png");  // Set cover screen as current 
         SplashCanvas sc = new SplashCanvas(this, cover);
         Display.getDisplay(this).setCurrent(sc);
         
         sc.scheduleExit();
      }
      else
      {
         // Handle game resume
         if (game != null) {
            // Only the game screen itself resumes; behind the pause menu the game stays paused.
            if (currentMenu == game) game.resume(); // Game resume 
         }
         else {
            // no game running
            // If the current screen is not the start screen, then
            // resume the menu music
            if(!Display.getDisplay(this).getCurrent().toString().startsWith("com.pelvalix.vfighter.StartScreen")) {
               // Only musicChoice 0 (track 8) and 1 (track 10) start menu music; any other value
               // leaves it silent.
               if( GameConfig.musicChoice == 0 ){ sound.playSfx(8, 1);}
               if( GameConfig.musicChoice == 1 ){ sound.playSfx(10, 1);}
            }
         }
         // Setting the same screen again brings it back to the foreground after the pause.
         Display.getDisplay(this).setCurrent(currentMenu);
      }
      collectGarbage(); // Clean up heap RAM 
   }


   /* Pause the MIDlet
    See the javax.microedition.midlet.MIDlet documentation for details. */
   public void pauseApp() {
      collectGarbage();
      // Pause the game if it is running
      if (game != null) {
         game.pauseGame();
      }
      if (sound != null) {
         // The player is closed but the reference is kept. startApp plays through this same
         // instance on resume.
         sound.close();
      }

      collectGarbage();
   }


   /* Shutdown the MIDlet
    See the javax.microedition.midlet.MIDlet documentation for details. */
   public void destroyApp(boolean unconditional) {
      // destroyApp ends the MIDlet itself, so quit() never returns to a running screen.
      notifyDestroyed(); // No MIDlet cleanup other than normal garbage collection 
   }


   /* Load an image resource from the JAR.
    @param fileName The path of the image resource
    @return The image itself, null if the file was not found */
   private Image loadImage(String fileName) {
      // Returns null when the resource cannot be read. The splash screen then gets a null cover.
      Image im = null;
      try {
         im = Image.createImage(fileName);
      }
      catch (final IOException exc) {
         // the file was not found
      }
      return im;
   }


   // !!! ------------- Menu navigation ----------------
   // These methods handle switching the display from one menu to another

   // Show main menu once the cover has been shown
   void showMenuFromSplash() {

      collectGarbage();
      // Create a new main menu, and display it
      final MainMenuScreen mm = new MainMenuScreen(this);
      Display.getDisplay(this).setCurrent(mm);
   }

   // Exit the MIDlet
   void quit() {
      // No graceful shutdown required of the MIDlet, just call it's cleanup method
      destroyApp(true);
   }

   // Show help screen
   void showHelp() {
      final HelpForm help = new HelpForm(this);
      Display.getDisplay(this).setCurrent(help);
   }

   void showScores() {
      final ScoresScreen ss = new ScoresScreen(this);
      Display.getDisplay(this).setCurrent(ss);
   }


   // Show main menu from the scores screen.
   void showMenuFromScores() {
      // Save heap RAM by not keeping the previous screen around
      collectGarbage();
      // Load another main menu and show it
      final MainMenuScreen mm = new MainMenuScreen(this);
      Display.getDisplay(this).setCurrent(mm);
   }

   // Show main menu from the help screen.
   void showMenuFromHelp() {
      // Save heap RAM by not keeping the previous screen around
      collectGarbage();

      final MainMenuScreen mm = new MainMenuScreen(this);
      Display.getDisplay(this).setCurrent(mm);
   }


    // Show the pause menu again from its help screen
   void showPauseMenu() {
      // Save heap RAM by not keeping the previous game screen around
      collectGarbage();
      // Load a pause menu and display it
      final PauseScreen pause = new PauseScreen(this);
      Display.getDisplay(this).setCurrent(pause);
   }

   // Show options menu
   void showOptions() {
      final OptionsMenu options = new OptionsMenu(this);
      Display.getDisplay(this).setCurrent(options);
   }


   void showMenuFromOptions() {
      // Save heap RAM by not keeping the previous screen around
      collectGarbage();

     final MainMenuScreen mm = new MainMenuScreen(this);
      Display.getDisplay(this).setCurrent(mm);
   }

   // Show credits screen
   void showCredits() {
      // Save heap RAM by not keeping the previous screen around
      collectGarbage();
      final CreditsForm credits = new CreditsForm(this);
      Display.getDisplay(this).setCurrent(credits);
   }

   // Show options menu from the credits screen
   void showOptionsFromCredits() {
      // Save heap RAM by not keeping the previous screen around
      collectGarbage();
      final OptionsMenu options = new OptionsMenu(this);
      Display.getDisplay(this).setCurrent(options);
   }


   // !!! ---------------- Game Execution -------------------
   // Methods to handle running the actual game 

   // Start the game
   void startGame() {
      // Handle initializing the game right at load time
      collectGarbage();
     // The game shares the MIDlet's player, so menus and game use one sound instance.
     game = new FighterGameCanvas(this, sound);
      game.startLevel();

      Display.getDisplay(this).setCurrent(game);
      collectGarbage();
   }


   void showPauseMenu(long score)  {
      // Save RAM by not keeping the previous screen
      collectGarbage();
      // Show the pause menu with the game's score
      final PauseScreen pause = new PauseScreen(this, score);
      Display.getDisplay(this).setCurrent(pause);
   }


   // Resume the game from a user request
   void resumeGame() {
      // Show the existing game canvas again and resume it
      collectGarbage();
      Display.getDisplay(this).setCurrent(game);
      game.resume();
   }


   // User requested restart of game
   void restartGame() {
     // Dropping the reference before collecting lets the old canvas be freed before the new one is
     // allocated. The heap then holds only one game at a time. Requires game to be non-null.
     game.shutdown(); // Shutting down a Canvas object is done via it's class
      game = null;
      collectGarbage(); // Remove old game from heap to start fresh
      game = new FighterGameCanvas(this, sound); // Load new game
      game.startLevel();
      Display.getDisplay(this).setCurrent(game);
   }

   // User requested endgame
   void endGame() {
      // Shutting down a Canvas object is done via it's class method
      game.shutdown();
      game = null;
      collectGarbage(); // Clear up heap RAM, reload game when startGame is called
      // "Back to menu" or "End game" -- back to main menu
      final MainMenuScreen mm = new MainMenuScreen(this);
      Display.getDisplay(this).setCurrent(mm);
   }


   void showHelpFromPause() {
      collectGarbage(); // Discard old menu
      final HelpForm help = new HelpForm(this);
      Display.getDisplay(this).setCurrent(help);
   }


   void exitGame() {
     // Uses abort rather than shutdown; game must not be null.
     game.abort(); // A full abort of the game is done via the Canvas class 
   

      game = null;
      // Call heap cleanup, user will create a new game to restart
      collectGarbage();
      // Exit the game back to the game menu 
      final MainMenuScreen mm = new MainMenuScreen(this);
      Display.getDisplay(this).setCurrent(mm);
   }


   // User wants to restart the game from the beginning
   void restartLevel() {
      game.shutdown(); // Must first shut down the game
      game = null;
      // Heap cleanup, then fresh start
      collectGarbage();
     // Same steps as restartGame: shut down, clear, collect, then build and start a new canvas.
     game = new FighterGameCanvas(this, sound);
      game.startLevel();
      Display.getDisplay(this).setCurrent(game);
   }


   // !!! ------------ Heap Management -----------------
   // Handles device-specific music
   void initSound() {
      // The first forName is only a probe. If the vendor MIDI class is absent it throws, and the
      // catch uses the standard MusicPlayer. A failure creating MotoPlayer falls back the same
      // way.
      try {
         // Try to load a proprietary player for Motorola devices
         Class.forName("com.motorola.midi.MidiPlayer");
         sound = (MusicPlayer)Class.forName("com.pelvalix.vfighter.MotoPlayer").newInstance();
      }
      catch (final Exception exc) {
         // Fall back to the standard music player
         sound = new MusicPlayer();
      }

      // Options are read once at startup from the "opt" store, and the store is closed at once.
      SaveDataStore data = new SaveDataStore("opt");
      data.loadSettings(); // Store saved options into key options variables
      data.closeStore();
      data = null;
   }


   // Can be called to clean up wasted RAM, used during menu navigation
   void collectGarbage() {
      // Be nice to the JME, give 'er a hint that you need more RAM and CPU time
      System.gc();
   }
}
