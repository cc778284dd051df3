/*
 * A focusable row that draws a label, an animated arrow graphic and the chosen string from
 * options; left and right keys step selectedIndex through the options. layout fixes the row's
 * width and height from the fonts, the arrow animation and the widest option. paint places the
 * arrows and the value at a column set by the static maxLabelWidth, which all instances share, so
 * rows line up behind the widest label. Focus decides the colors and whether the arrow animation
 * runs.
 */
package com.pelvalix.vfighter;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public class OptionSelectorItem extends com.torlalin.ui.FocusableWidget {

    private String[] label;
   
    static int frameCounter = 0;
    /**
     * Shared by all instances and only ever raised, in layout, to the widest label width plus
     * padding. paint reads it on every call, so rows laid out earlier also shift once a wider
     * label appears.
     */
    static int maxLabelWidth = 0;
    
    private Font labelFont;
    private int labelColor;
    private int inactiveColor;

    
    private int labelPadding;
    int selectedIndex;
    private long frameDelay;
    
    String[] options;
    private Font valueFont;
    private int valueColor;
    private int idleValueColor;
    private int gap;
      
    private int height;
    private int width;
    
    private int maxValueWidth;
    private String[] iconPaths;
    FrameAnimation arrows = null;
    
    Canvas canvas;
    com.torlalin.ui.SelectionListener listener = null;
    
    public OptionSelectorItem(String    label,
            Font      labelFont, 
                    int       labelColor, 
                    int       inactiveColor, 
                    int       labelPadding, 
                    String[]  options,
                    Font      valueFont,                    
                    int       valueColor,
                    int       idleValueColor,
                    int       gap,
                    String[]  iconPaths,
                    long      frameDelay,
                    Canvas     canvas

    ) {
        this.labelFont = labelFont;
        this.labelColor = labelColor;
        this.inactiveColor = inactiveColor;
        this.labelPadding = labelPadding;

        
        this.options = options;
        this.valueFont = valueFont;
        this.valueColor = valueColor;
        this.idleValueColor = idleValueColor;
        this.gap = gap;
        
        this.iconPaths = iconPaths;
        this.frameDelay = frameDelay;
        this.canvas = canvas;
 
        this.label = new String[1];
        this.label[0] = label;
        
        this.selectedIndex = 0;
        maxValueWidth = 0;
        
        setFocusFlags(TOP | BOTTOM);
        
        layout();     
    }
    
    /**
     * Called from the constructor, and each call builds a new FrameAnimation from iconPaths. Width
     * is label width plus labelPadding, arrow width, gap and widest option. Height is the largest
     * of label font height plus 2, arrow height, and value font height plus 2.
     */
    public void layout() {

        width  = labelFont.stringWidth(this.label[ 0 ]) + labelPadding;   
        height = labelFont.getHeight() + 2;

        if (width > maxLabelWidth) {
            maxLabelWidth = width;
        }
        
        // If FrameAnimation throws, the exception is printed and arrows is not assigned. Its width
        // is read right below, so the icon paths must load.
        try {
            arrows = new FrameAnimation(iconPaths, this.frameDelay, this.canvas);
        } catch (Exception e) {
            e.printStackTrace();
        }
        
        width += arrows.getWidth();
        if (height < arrows.getHeight()) {
            height = arrows.getHeight();
        }
  
       
        // maxValueWidth is reset only in the constructor, so repeated layout calls can only widen
        // it.
        int l = options.length;
        for (int i = 0; i < l; ++i) {
            int w = valueFont.stringWidth(options[i]);
            if (w > maxValueWidth) {
                maxValueWidth = w;
            }
        }
        width += gap + maxValueWidth;

        int valueHeight = valueFont.getHeight() + 2;
        if (valueHeight > height) {
            height = valueHeight;
        }       
    }
    
    public int getHeight() {
        return this.height;
    }

    public int getWidth() {
        return this.width;
    }
    
    public String getLabel() {
        return this.label[0];
    }

    public void paint(Graphics g) {
           if (isFocused()) {
               g.setFont(labelFont);
               g.setColor(labelColor); 
               int y = getY() + 2;
               g.drawString(label[0], getX(), y, Graphics.LEFT | Graphics.TOP);
               if (!arrows.isRunning()) {
                   arrows.start();
               }
               arrows.draw(g, (getX() +  maxLabelWidth), y - (arrows.getHeight() / 4));
              
               // clear text area first
               g.setColor(0x000000);
               // Blacks out the widest-value area before drawing, so a shorter option does not
               // leave pixels from a longer one drawn earlier.
               g.fillRect(getX() + maxLabelWidth + arrows.getWidth() + gap,
                          y, 
                          maxValueWidth, 
                          valueFont.getHeight());               
               // draw option text
               g.setFont(valueFont);  
               g.setColor(valueColor);             
               // Centers the value font against the label font: a label height of 16 and a value
               // height of 12 move y down by 8 - 6 = 2.
               y += (labelFont.getHeight() >> 1) - (valueFont.getHeight() >> 1);
               g.drawString(options[selectedIndex],
                            getX()  + maxLabelWidth + arrows.getWidth() + gap, 
                            y, 
                            Graphics.LEFT | Graphics.TOP);                                
           }
           else {        
               g.setFont(labelFont);
               g.setColor(inactiveColor); 
               int y = getY() + 2;
               g.drawString(label[0], getX(), y, Graphics.LEFT | Graphics.TOP);
               if (arrows.isRunning()) {
                 arrows.stop();
               }
               g.setColor(0x000000);
               // Clears the area where the arrows were drawn while focused, because the stopped
               // animation is not drawn here.
               g.fillRect((getX() +  maxLabelWidth),
                          y - (arrows.getHeight() / 4),
                          arrows.getWidth(),
                          arrows.getHeight());               
               // draw option text          
               g.setColor(idleValueColor); 
               g.setFont(valueFont);
               y += (labelFont.getHeight() >> 1) - (valueFont.getHeight() >> 1);
               g.drawString(options[selectedIndex],
                                             getX() + maxLabelWidth + arrows.getWidth() + gap, 
                                             y, 
                                             Graphics.LEFT | Graphics.TOP);            
           }     
    }
    
    public void onKeyAction(int keyCode) { 
        if (keyCode == com.torlalin.ui.BaseCanvas.downKeyCode || keyCode == com.torlalin.ui.BaseCanvas.upKeyCode) {
            // Ignoring these keys.
            return;
        }
        
        else if (keyCode == com.torlalin.ui.BaseCanvas.leftKeyCode) {
            if (selectedIndex > 0) {
                selectedIndex -= 1;
                notifyTextChanged(getLabel());
            }
        }
       
        else if (keyCode == com.torlalin.ui.BaseCanvas.rightKeyCode) {
            // The index stops at both ends. With three options, right at index 2 changes nothing
            // and sends no notification, but still reaches requestRepaint below. Listeners get the
            // row's label, not the selected option.
            if (selectedIndex < (options.length - 1)) {
                selectedIndex += 1;
                notifyTextChanged(getLabel());
            }
        }

        else {
            // Keys other than the four directions return without a repaint.
            return;
        }

        requestRepaint();
    }
    
    public void setListener(com.torlalin.ui.SelectionListener listener) {
        this.listener = listener;
        // The listener is kept in this.listener and is also registered with the base class through
        // addListener.
        addListener(listener);
    }
}
