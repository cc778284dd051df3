/*
 * Offers the sound calls the game makes, but every method returns at once, so play, playSfx, stop,
 * pause and close have no effect for any index or repeat count.
 */
package com.pelvalix.vfighter;

public class MusicPlayer
{
    String[] tracks = 
        { "changemenu.mid", "explosion.mid", "explosion_big.mid",
          "extralife.mid",  "laser.mid",     "mothership.mid",
          "scrollmenu.mid", "transition.mid", "vfighter.mid",
          "warp.mid", "vfighter2.mid", "tunnel.mid", "credits.mid"
        };

    public void play( int index, int repeat)
    {
        return;
    }

    public void playSfx( int index, int repeat)
    {
        return;
    }

    public void stop(int index)
    {
        return;
    }

    public void pause()
    {
        return;
    }

    public void close()
    {
        return;
    }

}
