package com.pelvalix.vfighter;

import java.util.Timer;
import java.util.TimerTask;

/**
 * A four-vertex wireframe ship. flashTimer, turn and dive are static, so they are shared by every
 * instance, and EnemyWave reads flashTimer through the class.
 */
public class PlayerShip
    extends Layer
{
    /**
     * Holds x, y, z triples: 12 ints give pointCount 4. render and drawFrame project and draw
     * points 0 to 3 by fixed index, so a different vertex count needs changes there too.
     */
    int[] vertexData = {
        0,  -12,    0,
        20, 12,     0,
        -20,    12, 0,
        0,  0,      0
    };

    /**
     * render and drawFrame draw these same four edges by fixed indices, so editing this array
     * alone does not change the drawn lines.
     */
    int[] edgeIndices = {
        0, 1,
        0, 2,
        1, 3,
        2, 3
    };

    private FighterGameCanvas game = null;
    final int rollStep = 10;
    final int pitchStep = 10;
    final int yawStep = 10;
    final int shotLimit = 4;
    /**
     * Holds exactly four shots, and render and handleKey index slots 0 to 3 directly. The slots
     * stay null until start has run once without a restart request.
     */
    private Particle[] shots = new Particle[shotLimit];
    ProjectedPoint[] points;
    int pointCount;
    int edgeCount;
    boolean active;
    int tilt;
    int heading;
    int lift;
    int zoom = 100;
    int bank;

    static boolean[] keyStates = new boolean[5];

    long pitchSpeed = 90;
    long yawSpeed = 105;

    /**
     * A value above zero suppresses enemy collision checks in EnemyWave. destroy sets it to 25.
     */
    static int flashTimer = 0;
    int lives;
    static int turn;
    static int dive;
    int pendingKey;
    int weaponMode;

    TransformMatrix renderer;
    boolean animated = true;

    boolean boosting = false;
    boolean boostReady = false;
    
    Timer boostTimer;
    TimerTask boostTask;
    
    public PlayerShip(FighterGameCanvas game)
    {
        super();

        this.game = game;

        renderer = new TransformMatrix();

        pointCount = vertexData.length / 3;
        edgeCount = edgeIndices.length / 2;

        points = new ProjectedPoint[pointCount];

        for ( int i = 0; i < pointCount; i++)
        {
            points[i] = new ProjectedPoint();
            points[i].x = vertexData[(i * 3) + 0];
            points[i].y = vertexData[(i * 3 ) + 1];
            points[i].z = vertexData[(i * 3) + 2];
        }

    }

    /**
     * Perform startup initialization
     */
    public void start()
    {
        lives = 3;
        
        // On a restart the shots from the earlier start are kept, but lives are still reset to 3.
        if (game.restartRequested)
        {
            return;
        }
        
        for (int i = 0; i < shotLimit; i++)
        {
            shots[i] = new Particle(0xFF0000);
        }
    }

    /**
     * Perform cleanup before shutdown
     */
    public void release()
    {
    }


    public Particle[] getShots()
    {
        return shots;
    }

    public void render(javax.microedition.lcdui.Graphics g)
    {
        if( active)
        {
            if( animated)
            {
                // Reset first so this frame's rotation and translation do not stack on the
                // previous frame's.
                renderer.reset();
                renderer.rotate( tilt, lift, heading);
                // The position comes from the inherited worldX, worldY and worldZ fields, which
                // launch and updatePosition set.
                renderer.translate( worldX, worldY, worldZ);

                // The transform path depends on whether worldX is exactly zero. drawFrame makes the
                // same choice.
                if( worldX == 0)
                    renderer.transformPointsChecked( points, pointCount);
                else
                    renderer.transformPointsDivided( points, pointCount);

                points[0].project();
                points[1].project();
                points[2].project();
                points[3].project();
            }

            // When worldX is zero, a black line from point 0 to point 3 is drawn first, and the yellow
            // outline is then drawn over it.
            if( worldX == 0)
            {
                g.setColor(0x00000000);
                g.drawLine( points[0].screenX, points[0].screenY, points[3].screenX, points[3].screenY);
            }

            g.setColor(0x00FFFF00);
            g.drawLine( points[0].screenX, points[0].screenY, points[1].screenX, points[1].screenY);
            g.drawLine( points[0].screenX, points[0].screenY, points[2].screenX, points[2].screenY);
            g.drawLine( points[1].screenX, points[1].screenY, points[3].screenX, points[3].screenY);
            g.drawLine( points[2].screenX, points[2].screenY, points[3].screenX, points[3].screenY);

        }

        // Shots are drawn even while the ship is inactive, so they stay visible while the ship
        // blinks after a hit.
        shots[0].draw(g);
        shots[1].draw(g);
        shots[2].draw(g);
        shots[3].draw(g);

    }

    /**
     * Draw the ship with a fresh transform at the current zoom and step the zoom.
     */
    public void drawFrame(javax.microedition.lcdui.Graphics g)
    {
        // Uses a fresh matrix and zoom as the depth instead of worldZ, leaving the shared
        // renderer untouched.
        TransformMatrix local = new TransformMatrix();

        local.rotate( tilt, lift, heading);
        local.translate( worldX, worldY, zoom);

        if( worldX == 0)
            local.transformPointsChecked( points, pointCount);
        else
            local.transformPointsDivided( points, pointCount);

        points[0].project();
        points[1].project();
        points[2].project();
        points[3].project();

        if( worldX == 0)
        {
            g.setColor(0x00000000);
            g.drawLine( points[0].screenX, points[0].screenY, points[3].screenX, points[3].screenY);
        }

        g.setColor(0x00FFFF00);
        g.drawLine( points[0].screenX, points[0].screenY, points[1].screenX, points[1].screenY);
        g.drawLine( points[0].screenX, points[0].screenY, points[2].screenX, points[2].screenY);
        g.drawLine( points[1].screenX, points[1].screenY, points[3].screenX, points[3].screenY);
        g.drawLine( points[2].screenX, points[2].screenY, points[3].screenX, points[3].screenY);

        // While boosting, zoom stays put until the timer sets boostReady. It then grows by 15 per
        // frame until it reaches 900, which ends the boost. Outside a boost, zoom climbs by 10 per
        // frame up to worldZ.
        if( boosting)
        {
            if( boostReady)
            {
                if( zoom < 900)
                {
                    zoom += 15;
                }
                else
                {
                    boosting = false;
                    boostReady = false;
                }

            }
            else
            {
                return;
            }
        }
        else
        {
           if( zoom < worldZ)
               zoom += 10;
        }
    }

    public void reset()
    {
        zoom = 100;
        boostReady = false;
    }
    /**
     * zoom restarts from worldZ. The task cancels its own timer on the first run, so it fires
     * once after milis ms and the 1000 ms repeat never comes.
     */
    public void startBoost( int milis)
    {
        boosting = true;
        zoom = worldZ;

        boostTimer = new Timer();
        boostTask = new TimerTask()
        {
            public void run()
            {
                boostTimer.cancel();
                boostReady = true;

                // The sound plays only when the background is not animated.
                if( !game.background.animating)
                    game.soundPlayer.play( 9, 0);

                boostTimer = null;
            }
        };

        boostTimer.schedule(boostTask, milis, 1000L);

    }

    /**
     * Move the player ship
     * @param key
     */
    public boolean handleKey( int key)
    {
        // Every call advances all four shots. In weapon mode 1 the first free slot is refilled on
        // every call while the ship is active, with no key needed.
        pendingKey = key;

        shots[0].rise();
        shots[1].rise();
        shots[2].rise();
        shots[3].rise();

         if( weaponMode == 1)
         {
             if( active)
             {
                for( int i = 0; i < 4; i++)
                {
                    if( !shots[i].active)
                    {
                        shots[i].spawn( (int)points[0].projX, (int)points[0].projY, (int)points[0].depth);
                        break;
                    }
                }
             }

         }

        // destroy sets 25 with active false. Calls at 25 down to 20 only count down and skip
        // movement (6 calls). The next 19 calls flip active each time, and an odd count of flips
        // leaves the ship active at the end.
        if( flashTimer > 0)
        {
            if( flashTimer > 19)
            {
                flashTimer--;
                return true;
            }

            flashTimer--;
            active = !active;
        }



        updatePosition();

        // The key mapping is: -1/'2' dives deeper, -2/'8' backs out, -3/'4' turns one way, -4/'6'
        // the other, and space/'1'/'5'/'3'/-5 fire.
        if( (pendingKey != -1) && (pendingKey != '2'))
        {
            if (!((pendingKey == -2) || (pendingKey == '8')))
            {
                if (!((pendingKey == -3) || (pendingKey == '4')))
                {
                    if (!((pendingKey == -4) || (pendingKey == '6')))
                    {
                        // Check for any key that triggers a shot.
                        if ((pendingKey == ' ') || (pendingKey == '1') || (pendingKey == '5') || (pendingKey == '3') || (pendingKey == -5))
                        {
                            if( weaponMode == 0)
                            {
                                // The key is consumed, so one press launches at most one shot,
                                // taking the first free slot.
                                pendingKey = 0;

                                for( int i = 0; i < 4; i++)
                                {
                                    // First shot that's still inactive should be launched...
                                    if( !shots[i].active)
                                    {
                                        shots[i].spawnFromGame( (int)points[0].projX, (int)points[0].projY, (int)points[0].depth, game);
                                        return true;
                                    }
                                }
                            }
                        }
                    }
                    else
                    {
                        // Turning stops once worldX reaches the limit of 88 on this side. The other
                        // direction stops at -88.
                        if( worldX >= 88)
                            return true;

                        // turn stays within -32..32, and heading and bank wrap into 0..359.
                        if( turn > -32)
                        {
                            turn--;

                            heading -= pitchStep;

                            if( heading < 0)
                                heading += 360;

                            bank += 10;

                            if( bank >= 360)
                                bank -= 360;

                            if( turn >= 0)
                            {
                                // For turn 10: tilt = 10 + 400/100 = 14 and lift = 2500/100 = 25.
                                // For turn -10: tilt = 6 and lift = 360 - 25 = 335.
                                tilt = rollStep + ((turn * 10 * 4) / 100);

                                if( tilt < 0)
                                    tilt += 360;

                                lift = (turn * 10 * 25) / 100;
                            }
                            else
                            {
                                tilt = rollStep + ((turn * 10 * 4) / 100);

                                if( tilt < 0)
                                    tilt += 360;

                                lift = 360 + ((turn * 10 * 25) / 100);
                            }

                            updatePosition();
                        }
                    }
                }
                else
                {
                    if( worldX <= -88)
                        return true;

                    if( turn < 32)
                    {
                        turn++;
                        heading += pitchStep;

                        if( heading >= 360)
                            heading -= 360;

                        bank -= 10;

                        if( bank < 0)
                            bank += 360;

                        if( turn >= 0)
                        {
                            tilt = rollStep + ((turn * 10 * 4) / 100);
                            if( tilt < 0)
                                tilt += 360;

                            lift = (turn * 10 * 25) / 100;
                        }
                        else
                        {
                            // For turn -10 this gives tilt = 6, as in the other direction.
                            tilt = rollStep + ((turn * 10 * 4) / 100);

                            if( tilt < 0)
                                tilt += 360;

                            lift = 360 + ((turn * 10 * 25) / 100);
                        }

                        updatePosition();
                    }
                }
            }
            else
            {
                if( dive > 0)
                {
                    dive--;

                    worldZ -= 10;
                    updatePosition();
                }
            }
        }
        else
        {
            // dive caps the depth at 32 steps of 10, so worldZ rises by at most 320 above its
            // launch value.
            if (dive < 32)
            {
                dive++;
                worldZ += 10;
                updatePosition();
            }
        }

        return true;
    }

    /**
     * Recalculate the player ships position, based on whichever way the ship is
     * turned.
     */
    public void updatePosition()
    {
        // Both position axes follow bank through sin and cos, scaled by pitchSpeed and yawSpeed
        // and then divided by 1000. Call this after every change to bank.
        worldX = (int)((pitchSpeed * TransformMatrix.sin(bank)) / 1000);
        worldY = (int)((yawSpeed * TransformMatrix.cos(bank)) / 1000);
    }


    /**
     * Runs when we take a hit from an enemy.
     */
    public void destroy()
    {
        // The 25 starts the skip-then-blink sequence in handleKey. The game ends only when lives
        // reaches exactly 0.
        flashTimer = 25;
        active = false;
        game.effects.addDefaultSegments( 0x00FFFF00, worldX, worldY, worldZ);
        game.soundPlayer.play( 1, 0);

        lives--;

        if( lives == 0)
            game.endGame(false);
    }

    /**
     * Place a fresh ship at the given position.
     */
    public void launch( int x, int y, int z, int mode)
    {
        // The parameters x, y, z go into the fields worldX, worldY and worldZ. The static turn
        // and dive are cleared, so they must not carry over between ships.
        this.worldX = x;
        this.worldY = y;
        this.worldZ = z;
        tilt = 0;
        heading = 0;
        lift = 0;
        flashTimer = 0;
        turn = 0;
        dive = 0;
        active = true;
        // The final tilt is rollStep, not the 0 set above.
        tilt = rollStep;
        bank = 0;
        weaponMode = mode;
    }
}
