/*
 * Builds the main menu: a logo image above a panel of four labelled entries, with select and exit
 * soft keys. The constructor stores the midlet and screen width, then runs buildMenu, which pauses
 * music, puts the last chosen index and the screen height into GameConfig, lays out the entries
 * and binds the keys. FIRE, key -10 or the select soft key all reach activateSelection. It finds
 * the focused LabelItem, records its index in the static lastSelected so a later menu starts
 * there, and calls the matching midlet method.
 */
package com.pelvalix.vfighter;

import com.torlalin.ui.Action;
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
import javax.microedition.lcdui.Image;

public class MainMenuScreen extends BaseScreen implements SelectionListener
{
    private int width;
    private Panel menu;
    private LabelItem currentItem;
    
    private final VFighterMIDlet midlet;
    
    /**
     * Static, so it outlives each instance; the midlet builds a new MainMenuScreen every time it
     * returns to the menu.
     */
    private static int lastSelected = 0;
    
    private SoftKey exitCommand = new SoftKey("EXIT");
    private Action selectListener = new Action(){
        public void run(){activateSelection();}
    };
    
    private Action exitListener = new Action(){
        public void run(){ midlet.quit();}
    };
    
    public MainMenuScreen(final VFighterMIDlet midlet) 
    {
        super(1);

        // selectKey must exist before buildMenu runs, because buildMenu attaches its action and
        // binds it.
        super.selectKey = new SoftKey("SELECT");

        this.midlet = midlet;
        
        // Read once and passed to every LabelItem as its width.
        this.width = getWidth();
        this.menu = new Panel();
        
        buildMenu();
    }
    
    private void buildMenu()
    {
       midlet.sound.pause(); // Stop music
       
       int y = 0;
       int leftX = 3;
       int spacing = 10;  
       int itemStyle = Font.STYLE_BOLD;
       int baseFontSize = Font.SIZE_MEDIUM;
       
       Font labelFont = Font.getFont(Font.FACE_PROPORTIONAL, 
                                     itemStyle, 
                                     baseFontSize);

       // MenuList.paint places itself from GameConfig.screenHeight, which is set here.
       GameConfig.focusIndex = lastSelected;
       GameConfig.screenHeight = getHeight();
       
       try 
       {
          // If the logo fails to load, the exception is dropped and the menu shows without it.
          append(new ImageItem("/com/pelvalix/vfighter/res/vlogob.png"), 0, y, Graphics.LEFT | Graphics.TOP);
       } 
       catch (IOException e) 
       {}
       
       y++;
       
       // Main menu items
       final int menuItemCount = 4;
       final String[] menuStrings = { "Play", "Options", "Scores", "Help" };
       final Image[] menuImages = new Image[menuItemCount];
       
       // Every entry is added at this x offset.
       leftX = 11;
       
       try
       {
          // Only one image is loaded. The loop below copies it into all four slots, so every entry
          // shows the same icon, and all four are null if loading fails.
          menuImages[0] = Image.createImage("/com/pelvalix/vfighter/res/enemy2.png");          
       }
       catch (IOException e) {}
       
       for (int i=0; i<menuImages.length; ++i)
          menuImages[i] = menuImages[0];

       currentItem = new LabelItem(menuStrings[0], labelFont, menuImages[0],
             7, 0xFF0000, 0xFFFFFF, width);
       
       currentItem.attachTo(this);
       // The first entry sits at y -80. Each later entry is placed from the previous one's getY() and
       // getHeight() plus spacing 10, so the order of these additions matters.
       menu.add(currentItem, leftX, -80);

       currentItem = new LabelItem(menuStrings[1], labelFont, menuImages[1],
             7, 0xFF0000, 0xFFFFFF, width);
       currentItem.attachTo(this);
       menu.add(currentItem, leftX, menu.getItem(0).getY() + menu.getItem(0).getHeight() + spacing);

       currentItem = new LabelItem(menuStrings[2], labelFont, menuImages[2],
             7, 0xFF0000, 0xFFFFFF, width);
       currentItem.attachTo(this);
       menu.add(currentItem, leftX, menu.getItem(1).getY() + menu.getItem(1).getHeight() + spacing);
    
       currentItem = new LabelItem(menuStrings[3], labelFont, menuImages[3],
             7, 0xFF0000, 0xFFFFFF, width);
       currentItem.attachTo(this);
       menu.add(currentItem, leftX, menu.getItem(2).getY() + menu.getItem(2).getHeight() + spacing);
    
       // The panel goes below the logo, which is appended first.
       append(menu, 0, 1, Graphics.LEFT);
       
       // Exit goes on SOFT_2 and select on SOFT_1; both actions are plain callbacks defined in the
       // fields above.
       exitCommand.setAction(exitListener);
       bindKey(exitCommand, SOFT_2);
       super.selectKey.setAction(selectListener);
       bindKey(super.selectKey, SOFT_1);
 
       repaint();
       serviceRepaints();
    }

    public void onItemEnter(ItemEvent itemevent){}
    
    public void onItemLeave(ItemEvent itemevent){}
    
    public void onNotice(String s){}
    
    public void keyPressed(int key)
    {   
       // Raw key code -10 is accepted alongside the FIRE game action. Any other key falls through
       // to BaseScreen handling.
       if(getGameAction(key) == Canvas.FIRE   || key == -10)
          activateSelection();
       else
          super.keyPressed(key);
    }
    
    public void activateSelection()
    {
       // The class check against currentItem (the last LabelItem built) picks out the LabelItems
       // before the cast. If none is focused, nothing happens.
       Widget[] items = menu.getItems();
       
       for(int i = 0; i < items.length; i++)
       {
          if(items[i].getClass() == currentItem.getClass())
          {
             if (((LabelItem)items[i]).isFocused())
             {
                final String title = ((LabelItem)items[i]).getText();

                // Matching is on the exact text from menuStrings, so renaming an entry there needs
                // the same change here.
                if (title.equals("Play"))
                {
                   // The index is written before the screen changes, so the next MainMenuScreen
                   // passes it through GameConfig.focusIndex.
                   lastSelected = 0;
                   midlet.startGame();
                }
                else if (title.equals("Options"))
                {
                   lastSelected = 1;
                   midlet.showOptions();
                }
                else if (title.equals("Scores"))
                {
                   lastSelected = 2;
                   midlet.showScores();
                }
                else if (title.equals("Help"))
                {
                   lastSelected = 3;
                   midlet.showHelp(); 
                }
             }
          }
       }
    }
}
