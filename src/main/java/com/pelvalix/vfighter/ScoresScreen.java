/*
 * Shows the saved score table under a header image. The constructor loads the image, reads all
 * entries from the "scores" store and closes it. It binds BACK to return to the menu and a blank
 * soft key to an action that does nothing. paint then draws one row per entry, with the score to
 * the left of centre and the label to the right.
 */
package com.pelvalix.vfighter;

public class ScoresScreen
    extends com.torlalin.ui.BaseScreen
{
    VFighterMIDlet midlet;
    javax.microedition.lcdui.Image headerImage = null;
    javax.microedition.lcdui.Image logo = null;
    SaveDataStore scoreStore = null;
    java.util.Vector scores = null;

    private com.torlalin.ui.Action backCommand = new com.torlalin.ui.Action()
    {
        public void run()
        {
            midlet.showMenuFromScores();
        }
    };

    private com.torlalin.ui.Action noopCommand = new com.torlalin.ui.Action()
    {
        public void run() {}
    };

    public ScoresScreen( VFighterMIDlet midlet1)
    {
        super( 1);
        midlet = midlet1;
        super.backKey = new com.torlalin.ui.SoftKey("BACK");
        super.extraKey = new com.torlalin.ui.SoftKey( " ");

        loadScores();
    }

    public void loadScores()
    {
        try
        {
            headerImage = javax.microedition.lcdui.Image.createImage("/com/pelvalix/vfighter/res/tscores.png");
        }
        catch (java.io.IOException ex)
        {

        }

        // The store is opened only long enough to copy its entries into scores, then closed and
        // dropped.
        scoreStore = new SaveDataStore("scores");
        scores = scoreStore.getAllScores();
        scoreStore.closeStore();
        scoreStore = null;

        super.extraKey.setAction( noopCommand);
        bindKey( super.extraKey, SOFT_2);

        super.backKey.setAction( backCommand);
        bindKey( super.backKey, SOFT_1);
    }

    public void paint(javax.microedition.lcdui.Graphics g)
    {
        super.paint(g);

        g.setColor(0x00000000);

        
        g.drawImage(headerImage, 0, 0, javax.microedition.lcdui.Graphics.TOP | javax.microedition.lcdui.Graphics.LEFT);

        // With no score list, only the header is drawn.
        if( scores == null)
            return;

        javax.microedition.lcdui.Font scoreFont = javax.microedition.lcdui.Font.getFont(javax.microedition.lcdui.Font.FACE_PROPORTIONAL, javax.microedition.lcdui.Font.STYLE_PLAIN, javax.microedition.lcdui.Font.SIZE_SMALL);
        javax.microedition.lcdui.Font rankFont = javax.microedition.lcdui.Font.getFont(javax.microedition.lcdui.Font.FACE_PROPORTIONAL, javax.microedition.lcdui.Font.STYLE_PLAIN, javax.microedition.lcdui.Font.SIZE_SMALL);

        // With a BASELINE anchor, the first row's text sits just above the header's bottom edge.
        int y = headerImage.getHeight();

        // Entries are drawn from the last element of the vector to the first, so the last one
        // stored appears at the top.
        for( int i = scores.size()-1; i >= 0; i--)
        {
            IdLabel entry = ((IdLabel)scores.elementAt(i));

            g.setColor(0x00FF0000);
            g.setFont(scoreFont);
            
            // Score text ends 3 px left of centre and the label starts 2 px right of it. On a 176
            // px wide screen these are 85 and 90.
            int lx = (this.getWidth() >> 1) - 3 - scoreFont.stringWidth(entry.scoreText);
            
            g.drawString(entry.scoreText,
                    lx, y, javax.microedition.lcdui.Graphics.BASELINE | javax.microedition.lcdui.Graphics.LEFT);

            g.setColor(0x0000FF00);
            g.setFont(rankFont);

            int rx = (this.getWidth() >> 1) + 2;

            g.drawString(entry.label,
                    rx, y, javax.microedition.lcdui.Graphics.BASELINE|javax.microedition.lcdui.Graphics.LEFT);
            
            // Each row is one small-font height plus 1 px lower than the row before it.
            y += rankFont.getHeight() + 1;
        }

    }
}
