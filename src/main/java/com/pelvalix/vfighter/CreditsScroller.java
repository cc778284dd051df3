/*
 * Loads the credits text into a list of lines in the constructor and scrolls it up one pixel per
 * paint call. The caller keeps calling paint while it returns true. Once the bottom of the last
 * line is above the top edge, finished is set and paint returns false from then on.
 */
package com.pelvalix.vfighter;

import java.io.IOException;
import java.io.InputStream;

public class CreditsScroller
{
    java.util.Vector lines = null;
    int scrollY;
    int lineGap = 2;
    int textY;
    javax.microedition.lcdui.Font font;
    boolean finished;

    public CreditsScroller()
    {
        lines = new java.util.Vector();

        // Text starts 30 px above the row given by GameConfig.screenHeight.
        scrollY = GameConfig.screenHeight - 30;
        font = javax.microedition.lcdui.Font.getFont(
            javax.microedition.lcdui.Font.FACE_PROPORTIONAL,
            javax.microedition.lcdui.Font.STYLE_PLAIN,
            javax.microedition.lcdui.Font.SIZE_MEDIUM);

        finished = false;

        try
        {
            InputStream stream = getClass().getResourceAsStream("/com/pelvalix/vfighter/res/credits.txt");

            StringBuffer lineBuf = new StringBuffer();

            byte[] b = new byte[1];
            // Reads one byte at a time. Byte 13 closes the current line and byte 10 is dropped, so
            // only text followed by a 13 becomes a line.
            while ((stream.read(b)) != -1)
            {
                if( b[0] == Byte.parseByte("10"))
                    continue;
                else if( b[0] == Byte.parseByte("13"))
                {
                    lines.addElement(lineBuf.toString());
                    lineBuf = new StringBuffer();
                    continue;
                }

                lineBuf.append(new String(b));

            }
            stream.close();
        }
        catch (IOException ex)
        {

        }
    }

    public boolean paint(javax.microedition.lcdui.Graphics g)
    {
        if( finished)
            return false;

        g.setColor(0x00FFFF00);
        g.setFont(font);

        textY = scrollY;

        for( int i = 0; i < lines.size(); i++)
        {

            // textY moves down before each draw. With font height 14 and lineGap 2, the first
            // line's bottom is at scrollY + 16 and the third line's bottom is at scrollY + 48.
            textY = textY + font.getHeight() + lineGap;

            g.drawString( (String)lines.elementAt(i), GameConfig.screenWidth >> 1, textY, javax.microedition.lcdui.Graphics.BOTTOM | javax.microedition.lcdui.Graphics.HCENTER);

        }

        scrollY--;

        if( textY < 0)
        {
            finished = true;
            return false;
        }

        return true;
    }

}
