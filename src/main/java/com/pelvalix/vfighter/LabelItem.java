package com.pelvalix.vfighter;

import com.torlalin.ui.BaseCanvas;
import com.torlalin.ui.BaseScreen;
import com.torlalin.ui.FocusableWidget;
import com.torlalin.ui.SelectionListener;
import com.torlalin.ui.SoftKey;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * 
 * This class provides an expanding FormItem that can hold text or icons.
 * 
 */
public class LabelItem extends FocusableWidget{

    private Font font;
    private String[] lines;
    private int height;
    private int width;
    private Image icon = null;      
    /**
     * Gap in pixels between the icon (or the left edge) and the text.
     */
    private int textGap;
    private int selectedColor, normalColor;
    /**
     * Width of the area this item is centred in. It is used only by getCenteredX.
     */
    private int containerWidth;
    private SoftKey focusBorder = null;
    BaseScreen parent = null;
    SelectionListener listener = null;
    
    
    /**
     * Constructor for the LabelItem, used to initialise the text and font for paint operations.
     * @param label The text displayed on the item
     * @param f The font displayed for the item
     * 
     */
    public LabelItem(String label, Font f, Image i, int textGap, int selected, 
    		         int unselected, int containerWidth){

        this.font = f;
        this.icon = i;
        this.textGap = textGap;
        this.selectedColor = selected;
        this.normalColor = unselected;
        this.containerWidth = containerWidth;

        this.lines = new String[1];
        this.lines[0] = label;
        
        // Size has to be known before the item is laid out, so it is measured here once the text,
        // font and icon are set.
        recalcSize();
    }
    
    /**
     * Constructor for the LabelItem, used to initialise the text and font for paint operations.
     * @param label The text displayed on the item
     * @param f The font displayed for the item
     * 
     */
    public LabelItem(String label, Font f, Image i, int textGap, 
    		         int selected, int unselected, BaseScreen parent, int containerWidth){

        this.font = f;
        this.icon = i;
        this.textGap = textGap;
        this.selectedColor = selected;
        this.normalColor = unselected;

        this.lines = new String[1];
        this.lines[0] = label;

        // Only this constructor sets parent. Items built with the other constructor skip the focus
        // rebinding in changeFocus().
        this.parent = parent;
        this.containerWidth = containerWidth;
        recalcSize();
    }
        
    /**
     * Measure the item 
     */
    public void recalcSize() {
       
        // Only the first line sets the width. Height is line count * font height + 2. For example,
        // a 12 px font gives 14, and a 20 px tall icon raises it to 20.
        width = font.stringWidth(lines[0]) + this.textGap;
        height = lines.length * font.getHeight() + 2;
        
        if(icon != null){
           
           // increase to style padding after image width           
           width += icon.getWidth();
                   
           // store image height if its greater than text height
           if( height < icon.getHeight() ){
              height = icon.getHeight(); 
           }

        }
    }
    
  
    /**
     * Return this items height so that it can be arranged on the screen
     * @return int Height of the item in pixels
     */
    public int getHeight(){
       return this.height;
    }
    
    /**
     * Return this items width so that it can be arranged on the screen
     * @return int Width of the item in pixels
     */
    public int getWidth(){
       return this.width;
    }
    
    /**
     * key actions defined by class
     * @param keyCode int the keycode that as returned by the midp keypress event
     */
    protected void onKeyAction(int keyCode){
        
   	}
        
    /**
     * Return the text of the item
     * @return String the selected option 
     * 
     */
    public String getText(){
       return lines[0];
    }
    
    /**
     * Paints the text and optional image on the passed graphics context
     * @param graphics Graphics the game graphics context to draw the item on to
     */
    public void paint(Graphics graphics){

        graphics.setFont(font);
        // Drawing starts 2 px down, matching the 2 px added to the height in recalcSize.
        int drawY = getY() + 2;
        
        if (isFocused()){        
            if(this.icon != null){
            	graphics.setColor(selectedColor);
            	graphics.drawImage(this.icon, getX(), drawY, Graphics.TOP | Graphics.LEFT);  
            	// Text sits a quarter of the icon height lower. A 16 px icon moves it 4 px down.
            	graphics.drawString(lines[0], 
            			getX() + this.icon.getWidth() + textGap, 
            			drawY + this.icon.getHeight() / 4, 
            			Graphics.TOP | Graphics.LEFT);
            }else{
               graphics.setColor(selectedColor);
               graphics.drawString(lines[0], getX() + textGap, drawY, 
            		               Graphics.TOP | Graphics.LEFT);
            }
        } else {
            if(this.icon != null){
               // When not selected, the item area is filled black and the icon is not drawn. Only
               // the text appears, still offset by the icon width.
               graphics.setColor(0);
               graphics.fillRect(getX(), drawY, width, height);
               graphics.setColor(normalColor);
               graphics.drawString(lines[0], 
            		               getX() + this.icon.getWidth() + textGap,
            		               drawY + this.icon.getHeight() / 4, 
            		               Graphics.TOP | Graphics.LEFT);
            }else{
              graphics.setColor(normalColor);
              graphics.drawString(lines[0], getX() + textGap, drawY, 
            		                Graphics.TOP | Graphics.LEFT);
            }
        }
    }
    
    /**
     * Change focus bindings 
     */
    public void changeFocus(int dir){
    	// Only FOCUS_ON and FOCUS_OFF rebind. super.changeFocus runs for every dir, with or without
    	// a parent.
    	if(parent != null){
    	  if(dir == FOCUS_ON){
    	     parent.unbindKey(BaseCanvas.SOFT_2);
    	     parent.unbindKey(BaseCanvas.SOFT_1);
    	     parent.bindKey(parent.backKey, BaseCanvas.SOFT_2);
    	     parent.bindKey(parent.selectKey, BaseCanvas.SOFT_1);
    	  }else if(dir == FOCUS_OFF){
     	     parent.unbindKey(BaseCanvas.SOFT_2);
    	     parent.unbindKey(BaseCanvas.SOFT_1);
    	     parent.bindKey(parent.extraKey, BaseCanvas.SOFT_1);
    	     parent.bindKey(parent.backKey, BaseCanvas.SOFT_2);
    	  }
    	}
    	super.changeFocus(dir); 	
    }
    
    /**
     * Gets the x position of the item if it is horizontally centralized
     */
    public int getCenteredX(){
    	// Integer halves. A 176 px container and a 60 px item give 88 - 30 = 58.
    	return (containerWidth / 2) - (width / 2);
    }
    
    /**
     * Setup listeners to receive events from this form
     */
    public void attachTo(SelectionListener listener){
    	// The listener is kept in a field as well as being passed to addListener().
    	this.listener = listener;
    	addListener(listener);
    	
    }
    
}
