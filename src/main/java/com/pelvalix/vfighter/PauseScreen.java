package com.pelvalix.vfighter;

import com.torlalin.ui.Action;
import com.torlalin.ui.BaseCanvas;
import com.torlalin.ui.BaseScreen;
import com.torlalin.ui.ImageItem;
import com.torlalin.ui.ItemEvent;
import com.torlalin.ui.Panel;
import com.torlalin.ui.SelectionListener;
import com.torlalin.ui.SoftKey;
import com.torlalin.ui.Widget;

import java.io.IOException;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/**
 * Pause menu with four entries: Continue, Restart, Exit and Help. SELECT, the fire key and key
 * code -10 all run handleSelection on the focused entry. BACK resumes the game.
 */
public class PauseScreen
    extends BaseScreen
    implements SelectionListener {
  private VFighterMIDlet midlet;
  private int width;
  private Panel menu;
  private LabelItem button;

  private SaveDataStore scores = null;

  /**
   * Static, so every instance shares it. The constructor without a score keeps whatever value was
   * stored last.
   */
  private static long score = 0;

  boolean dirty3 = false;

  /**
   * Static, so it survives between pause screens. It holds the index of the entry chosen last: 1
   * for Restart, 2 for Exit, 3 for Help. Continue leaves it unchanged. It must stay below the
   * number of menu entries.
   */
  private static int lastSelected = 0;

  // bind the select button
  private Action selectAction = new Action() {
    public void run() {
      handleSelection();
    }
  };

  // bind the back button
  private Action backAction = new Action() {
    public void run() {
      midlet.resumeGame();
    }
  };

  // constructor which accepts a reference to the midlet object and the score
  public PauseScreen(VFighterMIDlet midlet, long score) {

    // call the super constructor
    // set column number to 1
    super(1);

    // initialise the softkeys
    this.backKey = new SoftKey("BACK");
    this.selectKey = new SoftKey("SELECT");

    // save a reference to the midlet
    this.midlet = midlet;

    // This writes the shared static field, not an instance copy.
    this.score = score;

    // get the width of the screen
    this.width = getWidth();

    // instantiate a new panel to be used for the menu
    this.menu = new Panel();

    // build the menu
    this.buildMenu();

    // FocusManager reads GameConfig.focusIndex as the index of the entry focused first, so the menu
    // reopens on the entry chosen last time.
    GameConfig.focusIndex = this.lastSelected;

  }

  // contructor which accepts just reference to the midlet object
  public PauseScreen(VFighterMIDlet midlet) {

    // call the super constructor
    // set column number to 1
    super(1);

    // initialise the softkeys
    this.backKey = new SoftKey("BACK");
    this.selectKey = new SoftKey("SELECT");

    // save a reference to the midlet
    this.midlet = midlet;

    // get the width of the screen
    this.width = getWidth();

    // instantiate a new panel to be used for the menu
    this.menu = new Panel();

    // build the menu
    this.buildMenu();

    // Same focus carry-over as in the constructor that takes a score.
    GameConfig.focusIndex = this.lastSelected;

  }

  // builds the menu
  public void buildMenu() {
    // variables to store the menu items location, style, etc.
    int y = 0;
    int labelColor = 0x00FF0000;
    int labelSelected = 0x00FFFFFF;
    Font menuFont = null;
    int interval = 5; // the vertical interval between each row in a menu
    ImageItem topImage = null;

    // append a logo in the first row
    try {
    // The logo goes in row 0. A missing image is ignored, so the menu still builds without it.
    topImage = new ImageItem("/com/pelvalix/vfighter/res/tpaused.png");
    this.append(topImage,0,y,Graphics.HCENTER); }
    catch (IOException e) {}

    // initiate a font to be used for the menu
    menuFont = Font.getFont(Font.FACE_PROPORTIONAL,Font.STYLE_BOLD,Font.SIZE_MEDIUM);

    // vertical position of the first label item
    y = 17;

    // add continue button to the panel
    this.button = new LabelItem("Continue",menuFont,null,0,labelColor,
                               labelSelected,this,this.width);
    this.button.attachTo(this);
    this.menu.add(button,button.getCenteredX(),y);
    // Label positions are relative to the panel until layout adds the panel's position. Each label
    // starts 5 pixels below the previous one's bottom. For example, a first label of height 20 at
    // y 17 puts the next at 17 + 20 + 5 = 42.
    y = this.menu.getItem(0).getY() + this.menu.getItem(0).
        getHeight() + interval;

    // The button field is reassigned for each entry. handleSelection uses only its class.
    this.button = new LabelItem("Restart",menuFont,null,0,labelColor,
                               labelSelected,this,this.width);
    this.button.attachTo(this);
    this.menu.add(button,button.getCenteredX(),y);
    y = this.menu.getItem(1).getY() + this.menu.getItem(1).
        getHeight() + interval;

    this.button = new LabelItem("Exit",menuFont,null,0,labelColor,
                               labelSelected,this,this.width);
    this.button.attachTo(this);
    this.menu.add(button,button.getCenteredX(),y);
    y = this.menu.getItem(2).getY() + this.menu.getItem(2).
        getHeight() + interval;

    this.button = new LabelItem("Help",menuFont,null,0,labelColor,
                               labelSelected,this,this.width);
    this.button.attachTo(this);
    this.menu.add(button,button.getCenteredX(),y);

    // append the panel to the screen in the second row
    this.append(menu,0,1,Graphics.LEFT);

    // SOFT_2 binds the right soft key and SOFT_1 the left, so BACK shows on the right and SELECT
    // on the left.
    backKey.setAction(backAction);
    this.bindKey(backKey, BaseCanvas.SOFT_2);
    selectKey.setAction(selectAction);
    this.bindKey(selectKey, BaseCanvas.SOFT_1);

    // display the pause screen
    this.repaint();
    this.serviceRepaints();

  }

  // handles the menu selection event
  public void handleSelection() {
    LabelItem item = null;
    String itemText = "";
    int i = 0;
    Widget items[] = this.menu.getItems();

    // loop through all the components to find which one was selected and react to that
    for (i = 0; i < items.length; i++) {
      // if the component present on the screen is the one we were looking for
      if (items[i].getClass() == this.button.getClass()) {
        // Entries are matched by their text, so the labels here must equal the strings compared
        // below.
        item = (LabelItem) items[i];
        if (item.isFocused()) {

          // get the text of the component which was selected
          itemText = item.getText();

          // compare with the first option
          if (itemText.equals("Continue")) {

            // ask the midlet to resume the game
            midlet.resumeGame();
          }
          else if (itemText.equals("Restart")) { //compare with the second option
            // lastSelected is set before the midlet call so that the next pause screen focuses this
            // entry.
            lastSelected = 1;
            midlet.restartGame();

          }
          else if (itemText.equals("Exit")) { //compare with the third option
            // Exit and Help store the score before leaving. Continue and Restart do not.
            saveScore();
            lastSelected = 2;
            midlet.endGame();
          }
          else if (itemText.equals("Help")) { //compare with the fourth option
            saveScore();

            lastSelected = 3;
            midlet.showHelpFromPause();
          }

        }
      }
    }
  }

  // method to handle notices triggered from the menu items
  public void onNotice(String notice) {

  }

  // method to handle focus on a menu item
  public void onItemEnter(ItemEvent e) {
  }

  // method to handle focus-off on a menu item
  public void onItemLeave(ItemEvent e) {

  }

  /**
   * Opens the "scores" store, adds the current score and closes the store again on every call.
   */
  public void saveScore() {


    scores = new SaveDataStore("scores");
    scores.addScore(this.score);
    scores.closeStore();

  }

  // handle key press event
  public void keyPressed(int code) {
    // if the press was on the fire key or key code -10, handle it by calling the handleSelection method
    if ( (getGameAction(code) == Canvas.FIRE) || (code == -10) ) {
      handleSelection();
    }
    else { // else call the parent's keyPressed method to handle the event
      // Soft keys and focus movement are handled by BaseScreen.keyPressed.
      super.keyPressed(code);
    }
  }
}
