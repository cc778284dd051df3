/*
 * Full-screen canvas that paints a white background with the splash image centred. After
 * scheduleExit it waits 3000 ms before handing over to the menu.
 */
package com.pelvalix.vfighter;

import com.nokia.mid.ui.FullCanvas;

import java.util.TimerTask;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class SplashCanvas
    extends FullCanvas
{
    private final VFighterMIDlet midlet;
    private java.util.Timer timer = null;
    private javax.microedition.lcdui.Image splash;

    SplashCanvas( VFighterMIDlet midlet, Image splashScreen)
    {
        this.midlet = midlet;
        splash = splashScreen;
    }

    public void paint( Graphics g)
    {
        g.setColor(0xFFFFFF);
        g.fillRect(0, 0, getWidth(), getHeight());

        g.drawImage(splash, this.getWidth() / 2, this.getHeight() / 2, Graphics.VCENTER | Graphics.HCENTER);
    }

    void scheduleExit()
    {
        // Calling scheduleExit again cancels the pending timer, so only the latest call leads to
        // showMenuFromSplash, and only once. The task also cancels its own timer when it runs.
        if (timer != null)
        {
            timer.cancel();
        }
        timer = new java.util.Timer();

        TimerTask task = new TimerTask()
        {
            public void run()
            {
                timer.cancel();
                midlet.showMenuFromSplash();
            }
        };

        timer.schedule(task, 3000);
    }
    
}
