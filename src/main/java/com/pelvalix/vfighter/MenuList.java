/*
 * A scrolling list widget drawn as a white box with a drop shadow near the bottom of the screen.
 * It shows visibleRows items starting at scrollOffset and highlights the row selectedRow within
 * that window. onKeyAction moves the selection on the BaseCanvas up and down key codes, shifts
 * scrollOffset and windowEnd together when the selection leaves the window, then asks for a
 * repaint. paint draws the title, the frame, the visible rows through itemRenderer and two button
 * labels along the bottom. The vertical position comes from GameConfig.screenHeight, so that value
 * must be set before painting.
 */
package com.pelvalix.vfighter;

import com.torlalin.ui.BaseCanvas;
import com.torlalin.ui.FocusableWidget;
import com.torlalin.ui.Renderer;
import com.nokia.mid.ui.DirectGraphics;
import com.nokia.mid.ui.DirectUtils;

import java.io.IOException;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class MenuList extends FocusableWidget {
           /**
            * Row within the visible window, 0 to visibleRows-1; the item it points at is
            * scrollOffset + selectedRow.
            */
           private int selectedRow;
           private int scrollOffset;
           private int visibleRows;
           /**
            * Last item index the window covers; onKeyAction moves it in step with scrollOffset.
            */
           private int windowEnd;
           private int rowHeight;
           private Font itemFont;
           private Font highlightFont;
           private int scrollCount;
           private Renderer itemRenderer = defaultRenderer;
           private int drawWidth;
           /**
            * paint and onKeyAction both read its length, so it must be set before either runs.
            */
           public Object[] items;
           private int width;
           private int height;
           private int padding2;
           /**
            * paint reads entries 0 and 1, and casts entry 1 to String to measure it for right
            * alignment.
            */
           private Object[] buttonLabels;
           private int bottom;
           /**
            * When false, paint returns before drawing anything.
            */
           boolean visible2;
           private String title;
           private Font buttonFont;
           private boolean pendingRedraw;
           /**
            * When set, the next paint draws the backdrop once and clears the flag.
            */
           public boolean needsBackdrop;

         public int getHeight()
         {
            return height;
         }
         
         public int getWidth()
         {
            return width;
         }
         
         /**
          * Shared by all instances; it draws toString() for items that aren't Strings and ignores
          * width_x.
          */
         private static Renderer defaultRenderer = new Renderer() {
           
          public void draw(Graphics g, int xPos, int yPos, int width_x, Object obj) {
                      String str = obj instanceof String ? (String)obj : obj.toString();
                      g.drawString(str, xPos, yPos, Graphics.LEFT | Graphics.TOP);
                    }
         };
         
          public void onKeyAction(int key) 
          {
                      int item2 = scrollOffset + selectedRow;
                      getContainer().getScreen();
                      
                      // Moves only when not on the last item. With 5 items, visibleRows 3 and
                      // windowEnd 2, at selectedRow 2 and offset 0 the index goes to 3 > 2.
                      // windowEnd becomes 3 and offset 1, while selectedRow stays 2, so item 3 is
                      // highlighted.
                      if (key == BaseCanvas.downKeyCode) {
                        if (item2 < items.length-1) {
                          if (selectedRow < visibleRows - 1)
                            selectedRow++;
                          item2++;
                          
                          if (item2 > windowEnd)
                          {
                              windowEnd++;
                              scrollOffset++;
                          }
                          requestRepaint();
                        }
                      }
                      else if (key == BaseCanvas.upKeyCode) 
                      {
                        // Mirror of the down case: at offset 1 and selectedRow 0 the index drops
                        // to 0 < 1, so the window scrolls back to offset 0.
                        if (item2 > 0) 
                        {
                          if (selectedRow > 0)
                            selectedRow--;
                          item2--;
                          if (item2 < scrollOffset)
                          {
                              scrollOffset--;
                              windowEnd--;
                          }
                          requestRepaint();
                        }
                      }

          }
                      

          public void paint(Graphics graphics)
          {
                 int xPos = getX(); int yPos = getY();
                 // The getY() value is replaced. The box's bottom sits 5 pixels above
                 // GameConfig.screenHeight, e.g. screen height 208 and height 60 give y 143.
                 yPos = GameConfig.screenHeight - height - 5; // 5 is just spacing
                 int color;
                 Font font2;
                 if( !visible2 ) return;
                 
                if( needsBackdrop )
                {
                    DirectGraphics dg = DirectUtils.getDirectGraphics(graphics);
                    Image backdrop = null;
                    // The image is reloaded on every paint that needs the backdrop; if loading
                    // fails, backdrop stays null.
                    try { backdrop = Image.createImage("/com/pelvalix/vfighter/res/trans.png"); } catch(IOException e){}
                    dg.drawImage(backdrop, 0, 0, Graphics.LEFT | Graphics.TOP, 0);
                    needsBackdrop = false;
                }
                drawWidth = width;

                if (scrollCount < items.length&& pendingRedraw)
                   pendingRedraw = false; 

                // The caller's colour and font are saved here and restored at the end of paint.
                color = graphics.getColor();
                font2 = graphics.getFont();
                int xStart = xPos;
                int yStart = yPos;
                
                if( title != null )
                {
                    graphics.setFont(buttonFont);
                    graphics.drawString(title, xStart, yPos, Graphics.LEFT | Graphics.TOP);
                }

                // The height argument reduces to GameConfig.screenHeight, so the white fill runs
                // from yPos through the bottom of the screen.
                fillStateRect(graphics, xStart, yPos, drawWidth, height+(GameConfig.screenHeight-height), 0xffffff, 0xffffff);
                
                // The grey box drawn 2 px right of and below the white box gives a 2-pixel drop
                // shadow. The black outline matches the white box.
                graphics.setColor(0x737573);
                graphics.fillRect(xStart+4, yPos+4, drawWidth-4, height-padding2-5);
                
                graphics.setColor(0xffffff);
                graphics.fillRect(xStart+2, yPos+2, drawWidth-4, height-padding2-5);
                
                graphics.setColor(0);
                graphics.drawRect(xStart+2, yPos+2, drawWidth-4, height-padding2-5);
                
                // Shifts rows inside the border.
                yPos+=2;
                
                graphics.setColor(0);
                
                // Draws at most visibleRows items and stops at the end of items.
                for (int i = scrollOffset; i < scrollOffset + visibleRows && i < items.length; i++) 
                {
                  int rowColor = 0;
                  Font rowFont = itemFont;
                  
                  if (i == scrollOffset + selectedRow) 
                  {
                    graphics.setColor(0);
                    // The black box 2 px right of and below the coloured highlight gives the
                    // selected row its own shadow.
                    graphics.fillRect(getX()+7, yPos+7, drawWidth-10, rowHeight+3);
                    // The highlight fill colour depends on isFocused().
                    graphics.setColor(isFocused() ? 0x94BAFF : 0xFFFF00);
                    graphics.fillRect(getX()+5, yPos+5, drawWidth-10, rowHeight+3);
                    rowColor = 0;
                    rowFont = highlightFont;
                  }
                  graphics.setFont(rowFont);
                  graphics.setColor(rowColor);
                  itemRenderer.draw(graphics, xStart+7, yPos+7, getDrawWidth()-2, items[i]);
                  // Rows advance by their own font height plus 6, so the highlighted row's font
                  // height shifts every row below it; rowHeight sizes only the highlight box.
                  yPos += rowFont.getHeight() + 6;
                }
               
                graphics.setColor(0);
                graphics.setFont(buttonFont);
                itemRenderer.draw(graphics, xStart+3, bottom-padding2-1, 0, buttonLabels[0]);
                // Right-aligned 2 px from width: with width 176 and a label 30 px wide, it starts
                // at x 144.
                itemRenderer.draw(graphics, width-buttonFont.stringWidth((String)buttonLabels[1])-2, bottom-padding2-1, 0, buttonLabels[1]);

               graphics.setColor(color);
               graphics.setFont(font2);
          }

          /**
           * Set from width on each paint, so it reads 0 before the first paint.
           */
          public int getDrawWidth() { return drawWidth; }




}
