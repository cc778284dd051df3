/*
 * Shows the options screen: three selector rows (AutoFire, Stages, Level) and a centred Credits
 * label, backed by the "opt" record store. The constructor builds the rows, then loads the stored
 * values into both the rows and GameConfig. The back soft key saves the rows and returns to the
 * menu; opening the credits saves too. onNotice keeps the Stages and Level rows in step, and the
 * Level row offers real levels only after the "Beat" record is 1, which the game canvas writes on
 * a win.
 */
package com.pelvalix.vfighter;

import com.torlalin.ui.Action;
import com.torlalin.ui.BaseScreen;
import com.torlalin.ui.ImageItem;
import com.torlalin.ui.ItemEvent;
import com.torlalin.ui.Panel;
import com.torlalin.ui.SelectionListener;
import com.torlalin.ui.SoftKey;
import com.torlalin.ui.VisibilityListener;
import com.torlalin.ui.Widget;

import java.io.IOException;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public class OptionsMenu extends BaseScreen implements SelectionListener {
    private final VFighterMIDlet midlet;

    /**
     * Used here for WAVE_COUNT, the number of levels listed once the game is beaten.
     */
    FighterMoveData settings = new FighterMoveData();
    private Panel itemList;
    private OptionSelectorItem currentItem;
	private LabelItem creditsItem;
    
    /**
     * Repeat delay in milliseconds handed to each selector row.
     */
    private long repeatDelay;
    private int width;
    /**
     * Opened by loadOptions during buildUi and closed by closeStore at the end of
     * saveItemsToStore.
     */
    SaveDataStore optionsStore = null;
    boolean dirty = false;
    
    /**
     * Static, so the value outlives each OptionsMenu instance. It is 3 after entering credits and
     * 0 after leaving through the back action; the constructor copies it into GameConfig.focusIndex.
     */
    private static int lastSelected=0;
    VisibilityListener pendingCallback=null;
    
    /**
     * Bound to the select soft key; openCredits acts only when the Credits label has focus.
     */
    private Action creditsAction = new Action() {
        private final OptionsMenu menu;

        {
            menu = OptionsMenu.this;
        }

        public void run() {
            menu.openCredits();
        }
    };		
    
    private Action backAction = new Action() {
        private final OptionsMenu menu;

        {
            menu = OptionsMenu.this;
        }

        // Saves the three rows, clears the shared label width, resets lastSelected so the next
        // OptionsMenu copies 0 into GameConfig.focusIndex, then returns to the menu.
        public void run() {
        menu.saveItemsToStore();
        OptionSelectorItem.maxLabelWidth = 0;
        
        lastSelected=0;
            menu.midlet.showMenuFromOptions();
        }
    };
    
    /**
     * Bound to the blank first soft key so pressing it does nothing.
     */
    private Action emptyAction = new Action() {
        private final OptionsMenu menu;

        {
            menu = OptionsMenu.this;
        }

        public void run() {
        
        }
    };
     
    
    /**
     * buildUi runs first, so the rows and stored values are in place before the focus index is
     * published.
     */
    public OptionsMenu(VFighterMIDlet midlet1) {
        super(1);
        super.backKey = new SoftKey("BACK");
        super.selectKey = new SoftKey("SELECT");
        super.extraKey = new SoftKey(" ");
        midlet = midlet1;
        repeatDelay = 500L;
        width = super.getWidth();
        itemList = new Panel();
        buildUi();
        GameConfig.focusIndex = lastSelected;
    }

    /**
     * Stacks the rows vertically: each row's y is the previous row's y plus its height plus 10
     * pixels, and Credits gets 10 more. Example: a first row at y 10 with height 20 puts the
     * second at 40. The rows must stay in the order AutoFire, Stages, Level, since the other
     * methods read them as items 0, 1 and 2.
     */
    private void buildUi() {
        int viewY = 0;
        int layoutX = 20;
        int layoutY = 10;
        int itemHeight = 10;
        int itemYOffset = 8;

        Font labelFont = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_BOLD, Font.SIZE_MEDIUM);
        Font valueFont = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_BOLD, Font.SIZE_SMALL);
        
        // Must come before isBeatUnlocked and reloadOptions, which both read optionsStore.
        loadOptions();
        ImageItem titleImage;
        try {
							// If the title image cannot be loaded, the screen is built without it.
							titleImage = new ImageItem("/com/pelvalix/vfighter/res/toptions.png");
                            append(titleImage, 0, viewY, Graphics.HCENTER);   
        } catch (IOException ioexception) {
        }
        viewY++;
        
        currentItem = new OptionSelectorItem("AutoFire", labelFont, 0xff0000, 0xffff00, 8, GameConfig.controlNames, valueFont, 0xff0000, 0xffffff, itemYOffset, GameConfig.redImagePaths, repeatDelay, this);
        currentItem.setListener(this);
        int row = 0;
        itemList.add(currentItem, layoutX, layoutY);
        
        currentItem = new OptionSelectorItem("Stages", labelFont, 0xff0000, 0xffff00, 8, GameConfig.difficultyNames, valueFont, 0xff0000, 0xffffff, itemYOffset, GameConfig.redImagePaths, repeatDelay, this);
        currentItem.setListener(this);
        layoutY = itemList.getItem(row).getY() + itemList.getItem(row).getHeight() + itemHeight;
        itemList.add(currentItem, layoutX, layoutY);
        row+=1;
        
        
        
        
        String levelNames[];
        int defaultColor;
        // Level choices are the labels "1".."WAVE_COUNT", where index i shows i+1. Until the
        // game has been beaten there is a single "N/A" entry.
        if(isBeatUnlocked()) {
        	 levelNames = new String[settings.WAVE_COUNT];
            for(int i = 0; i < settings.WAVE_COUNT; i++) {
				levelNames[i] = String.valueOf(i+1);
			}
            defaultColor = 0xff00;
        } else {
            levelNames = new String[1];
            levelNames[0] = "N/A";
            defaultColor = 0xffff00;
        }
        
        currentItem = new OptionSelectorItem("Level", labelFont, 0xff0000, defaultColor, 8, levelNames, valueFont, 0xff0000, 0xffffff, itemYOffset, GameConfig.redImagePaths, repeatDelay, this);
        currentItem.setListener(this);
        layoutY = itemList.getItem(row).getY() + itemList.getItem(row).getHeight() + itemHeight;
        itemList.add(currentItem, layoutX, layoutY);
        
row+=1;
		
String credit = "Credits";
// row is 2 here, the Level row; Credits gets an extra 10 px of space.
layoutY = itemList.getItem(row).getY() + itemList.getItem(row).getHeight() + itemHeight + 10;
    creditsItem = new LabelItem(credit, labelFont, null,  0, 0xff0000, 0xffff00, this, width);
    creditsItem.attachTo(this);
	itemList.add(creditsItem, creditsItem.getCenteredX(), layoutY);
		
       	
       	// Runs after all rows are added, because it indexes items 0 to 2.
       	reloadOptions();
       	   append(itemList, 0, viewY ++, Graphics.LEFT);
        // Soft keys: backKey (labelled BACK) saves and returns through backAction, and
        // selectKey (labelled SELECT) runs creditsAction, which opens credits.
        super.extraKey.setAction(emptyAction);
        bindKey(super.extraKey, SOFT_1);
        super.backKey.setAction(backAction);
        bindKey(super.backKey, SOFT_2);
        super.selectKey.setAction(creditsAction);
        repaint();
        serviceRepaints();
    }
    
    /*Loads the options record store*/
    public void loadOptions() { 
    	// Opens the "opt" store; it stays open until saveItemsToStore closes it.
    	optionsStore = new SaveDataStore("opt");
    }
    
    /*Initializes the Options settings */
    public void reloadOptions() {
        optionsStore.loadSettings();
        readOptionsIntoItems();
    }
    
    /* Checks the DB to see if Beat Game flag has been set to 1 */
    public boolean isBeatUnlocked() {
        boolean status = false;
        // Only an exact value of 1 unlocks the level list.
        int beatMark = optionsStore.getIntRecord("Beat");
        if(beatMark == 1) {
            status = true;
        }
        return status;
    }
    
    /*Reads records from the DB to the Menu Items.
     * Called on Menu init
     */
    public void readOptionsIntoItems() {
        // Copies the stored "Fire", "Stage" and "CLevel" indices into the three rows and into
        // GameConfig's choices, in row order.
        Widget aitem[] = itemList.getItems();
        int shown,value,levelValue;
        
        value = optionsStore.getIntRecord("Fire");
        shown = optionsStore.getIntRecord("Fire");
        ((OptionSelectorItem)aitem[0]).selectedIndex = shown;
        GameConfig.controlChoice = value;
        
        value = optionsStore.getIntRecord("Stage");
        shown = optionsStore.getIntRecord("Stage");
        ((OptionSelectorItem)aitem[1]).selectedIndex = shown;
        GameConfig.difficultyChoice = value;
        
        levelValue = optionsStore.getIntRecord("CLevel");
        shown = optionsStore.getIntRecord("CLevel");
        ((OptionSelectorItem)aitem[2]).selectedIndex = shown;
        GameConfig.levelChoice = levelValue;
        
        
    }
    
    /*Saves the current menu item values as records to the DB.
    * Called on menu Exit.  
    */
    public void saveItemsToStore() {
        // Writes each row's selected index back under the same record names and into GameConfig. A
        // stored level index of 0 makes the game start at the first level of the chosen stage; any
        // other index i starts at level i+1.
        Widget aitem[] = itemList.getItems();
        int value;

            value = ((OptionSelectorItem)aitem[0]).selectedIndex;
            optionsStore.setIntRecord("Fire", value);
            GameConfig.controlChoice = value;
            
            value = ((OptionSelectorItem)aitem[1]).selectedIndex;
            optionsStore.setIntRecord("Stage", value);
            GameConfig.difficultyChoice = value;
            
            value = ((OptionSelectorItem)aitem[2]).selectedIndex;
            optionsStore.setIntRecord("CLevel", value);
            GameConfig.levelChoice = value;
    
        // The store is closed after saving, so loadOptions has to run again before it is used.
        closeStore();
    }
    
    public void closeStore() {
        optionsStore.closeStore();
    }
    
    /* Focus callbacks from the listener interface; nothing to do here. */
    public void onItemEnter(ItemEvent itemevent) {

    }

    public void onItemLeave(ItemEvent itemevent) {
    	

		
    }

    /**
     * Called with the row label after a selection changes.
     */
    public void onNotice(String s) {
        /*Keeps the Stages and Level options in step when either one changes*/
        Widget aitem[] = itemList.getItems();
        if(s.equals("Stages")) { 
        	int selected = ((OptionSelectorItem)aitem[1]).selectedIndex; 
            // difficultyLevels holds the 1-based first level of each stage, so the Level row index
            // is that value minus 1; for example, if it were 11, index 10, shown as "11", would be
            // selected.
            int firstLevel = GameConfig.difficultyLevels[selected];
            if(((OptionSelectorItem)aitem[2]).options[0] != "N/A") {
            	((OptionSelectorItem)aitem[2]).selectedIndex = firstLevel-1;
            }
            requestRepaint();
        } else if(s.equals("Level")) {   
        	int levelIndex = ((OptionSelectorItem)aitem[2]).selectedIndex;
        	int level = levelIndex+1;
        	// The level is mapped back to the stage whose range holds it; a level below
        	// difficultyLevels[0] leaves the Stages row unchanged.
        	if(level >= GameConfig.difficultyLevels[0] && level < GameConfig.difficultyLevels[1]) {
        		((OptionSelectorItem)aitem[1]).selectedIndex = 0;
        	} else if(level >= GameConfig.difficultyLevels[1] && level < GameConfig.difficultyLevels[2]) {
        		((OptionSelectorItem)aitem[1]).selectedIndex = 1;
        	} else if(level >= GameConfig.difficultyLevels[2]) {
        		((OptionSelectorItem)aitem[1]).selectedIndex = 2;
        	} 

        	requestRepaint();
		}



    }

    public void keyPressed(int btn) {
        int evt = getGameAction(btn);
        // Key code -10 is treated as FIRE. Every other key goes to the superclass.
        if((evt == Canvas.FIRE) || (btn == -10)) {
            openCredits();
    } else {
			super.keyPressed(btn);
		}
        
    }
	
	/**
	 * Scans the items for the focused label whose text is "Credits"; if found it records 3 in
	 * lastSelected, pauses the sound, saves the options and shows the credits. With any other row
	 * focused nothing happens.
	 */
	public void openCredits() {
			Widget aitem[] = itemList.getItems();
        	for(int i=0; i<aitem.length; i++) {
        		if(aitem[i].getClass() == creditsItem.getClass()) {
        			if(((LabelItem)aitem[i]).isFocused()==true) {
        				if(((LabelItem)aitem[i]).getText().equals("Credits")) {
        				lastSelected=3;
        				
         midlet.sound.pause();
                    saveItemsToStore();
        midlet.showCredits();
      	
            	
        				}
        			}
        		}
        	} 
	}
	



}
