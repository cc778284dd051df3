package com.pelvalix.vfighter;

import com.torlalin.ui.d;
import com.torlalin.ui.f;
import com.torlalin.ui.h;
import com.torlalin.ui.j;
import com.torlalin.ui.k;
import com.torlalin.ui.m;
import com.torlalin.ui.o;
import com.torlalin.ui.p;

import java.io.IOException;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Main menu with four labelled entries. Fire, key -10 or the SELECT soft key opens the entry that
 * reports itself selected.
 */
public class MainMenuScreen extends f implements m
{
    private int screenWidth2;
    private h menu;
    private LabelItem currentItem;
    
    private final VFighterMIDlet midlet;
    
    /**
     * Static, so the value outlives each MainMenuScreen. The MIDlet builds a new one on every
     * return to the menu.
     */
    private static int lastSelected = 0;
    
    private j exitCommand = new j("EXIT");
    private k exitListener = new k(){
        // exitListener runs the selection and is attached to SELECT. selectListener quits and is
        // attached to EXIT.
        public void a(){activateSelection();}
    };
    
    private k selectListener = new k(){
        public void a(){ midlet.quit();}
    };
    
    public MainMenuScreen(final VFighterMIDlet midlet) 
    {
        super(1);

        super.v = new j("SELECT");

        this.midlet = midlet;
        
        this.screenWidth2 = getWidth();
        this.menu = new h();
        
        buildMenu();
    }
    
    private void buildMenu()
    {
       // Every path back to the menu builds this screen, so music is paused each time the menu
       // appears.
       midlet.sound.pause(); // Stop music
       
       int y = 0;
       int leftX = 3;
       int spacing = 10;  
       int itemStyle = Font.STYLE_BOLD;
       int baseFontSize = Font.SIZE_MEDIUM;
       
       Font labelFont = Font.getFont(Font.FACE_PROPORTIONAL, 
                                     itemStyle, 
                                     baseFontSize);

       // GameConfig.score is set to the screen height here. MenuList.a places itself from
       // GameConfig.score.
       GameConfig.lives = lastSelected;
       GameConfig.score = getHeight();
       
       try 
       {
          a(new d("/com/pelvalix/vfighter/res/vlogob.png"), 0, y, Graphics.LEFT | Graphics.TOP);
       } 
       catch (IOException e) 
       {}
       
       y++;
       
       // Main menu items
       final int menuItemCount = 4;
       final String[] menuStrings = { "Play", "Options", "Scores", "Help" };
       final Image[] menuImages = new Image[menuItemCount];
       
       leftX = 11;
       
       try
       {
          // Only one image is loaded; the loop below shares it across all four entries.
          menuImages[0] = Image.createImage("/com/pelvalix/vfighter/res/enemy2.png");          
       }
       catch (IOException e) {}
       
       for (int i=0; i<menuImages.length; ++i)
          menuImages[i] = menuImages[0];

       currentItem = new LabelItem(menuStrings[0], labelFont, menuImages[0],
             7, 0xFF0000, 0xFFFFFF, screenWidth2);
       
       currentItem.attachTo(this);
       // The first entry sits at y -80. Each later entry is placed from the previous one's f() and
       // c() plus spacing 10, so the order of these additions matters.
       menu.a(currentItem, leftX, -80);

       currentItem = new LabelItem(menuStrings[1], labelFont, menuImages[1],
             7, 0xFF0000, 0xFFFFFF, screenWidth2);
       currentItem.attachTo(this);
       menu.a(currentItem, leftX, menu.c(0).f() + ((LabelItem)menu.c(0)).c() + spacing);

       currentItem = new LabelItem(menuStrings[2], labelFont, menuImages[2],
             7, 0xFF0000, 0xFFFFFF, screenWidth2);
       currentItem.attachTo(this);
       menu.a(currentItem, leftX, menu.c(1).f() + ((LabelItem)menu.c(1)).c() + spacing);
    
       currentItem = new LabelItem(menuStrings[3], labelFont, menuImages[3],
             7, 0xFF0000, 0xFFFFFF, screenWidth2);
       currentItem.attachTo(this);
       menu.a(currentItem, leftX, menu.c(2).f() + ((LabelItem)menu.c(2)).c() + spacing);
    
       a(menu, 0, 1, Graphics.LEFT);
       
       exitCommand.a(selectListener);
       a(exitCommand, 8);
       super.v.a(exitListener);
       a(super.v, 4);
 
       repaint();
       serviceRepaints();
    }

    public void a(p itemevent){}
    
    public void b(p itemevent){}
    
    public void a(String s){}
    
    public void keyPressed(int key)
    {   
       if(getGameAction(key) == Canvas.FIRE   || key == -10)
          activateSelection();
       else
          super.keyPressed(key);
    }
    
    public void activateSelection()
    {
       o[] items = menu.a();
       
       for(int i = 0; i < items.length; i++)
       {
          // Only entries of the LabelItem class are checked.
          if(items[i].getClass() == currentItem.getClass())
          {
             if (((LabelItem)items[i]).a())
             {
                final String title = ((LabelItem)items[i]).getText();

                // Entries are matched by label text, so these strings must equal menuStrings.
                if (title.equals("Play"))
                {
                   lastSelected = 0;
                   midlet.startGame();
                }
                else if (title.equals("Options"))
                {
                   lastSelected = 1;
                   midlet.showLoading();
                }
                else if (title.equals("Scores"))
                {
                   lastSelected = 2;
                   midlet.showScores();
                }
                else if (title.equals("Help"))
                {
                   lastSelected = 3;
                   midlet.showCredits(); 
                }
             }
          }
       }
    }
}
