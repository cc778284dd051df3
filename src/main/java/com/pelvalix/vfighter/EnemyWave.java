package com.pelvalix.vfighter;

import java.util.Vector;

/**
 * Keeps the wave's enemies in spawn-time order, plus a fixed set of maxShots enemy shots.
 */
public class EnemyWave
{
    FighterGameCanvas game = null;
    WireframeSprite enemy = null;
    int maxShots = 6;
    int waveNumber;
    FighterMoveData levels;
    int[] spawnData;
    int ticks;
    int spawnCount;
    java.util.Vector enemies = new java.util.Vector();
    Particle[] enemyShots = new Particle[maxShots];
    int entryCount;
    int visibleCount;
    int liveCount;
    Particle[] playerShots;
    boolean waveDone;
    int waveDelay = 80;
    boolean started;
    BattleStage pendingEntry = null;
    boolean skipped = false;
    int countdown;
    int respawnCount;

    public EnemyWave( FighterGameCanvas game)
    {
        this.game = game;
        levels = new FighterMoveData();
        enemies = new Vector();

        // The player must exist first. This holds the same array that PlayerShip returns from
        // getShots, so tryHit deactivates the player's shots directly.
        playerShots = game.player.getShots();
    }

    public void startWave( int s)
    {
        waveNumber = s;
        started = false;
        countdown = 3;
        
        // On a restart the enemy shots from the earlier start are kept. update and paint need them
        // filled at least once.
        if (game.restartRequested)
        {
            return;
        }
        
        for( int i = 0; i < maxShots; i++)
        {
            enemyShots[i] = new Particle();
        }
    }

    public void loadWave()
    {
        ticks = 0;
        spawnCount = 0;
        visibleCount = 0;
        respawnCount = 0;
        waveDone = false;
        pendingEntry = null;
        skipped = false;

        waveNumber++;

        spawnData = levels.getWaveTable( waveNumber);
        // Each entry is 8 ints, so 40 ints give 5 entries.
        entryCount = spawnData.length / 8;

        for( int i = 0; i < entryCount; i++)
        {
            // Entries of these boss kinds are not spawned. They set skipped, so the wave end
            // opens a bonus stage. The decrement also shortens the loop, so such an entry must
            // come last, and startStage then reads it at index entryCount.
            int kind = spawnData[(i * 8) + levels.KIND];
            if( ( kind == levels.BOSS_STAGE1)  || ( kind == levels.BOSS_STAGE2) ||
                ( kind == levels.BOSS_STAGE3)|| ( kind == levels.BOSS_STAGE4) )
            {
                skipped = true;
                entryCount--;
                continue;
            }

            enemy = new WireframeSprite(
                spawnData[( i * 8) + levels.SPAWN_TIME],
                spawnData[( i * 8) + levels.ORBIT_ANGLE],
                spawnData[( i * 8) + levels.ORBIT_TILT],
                spawnData[( i * 8) + levels.ORBIT_STEP_A],
                spawnData[( i * 8) + levels.ORBIT_STEP_B],
                spawnData[( i * 8) + levels.FADE_STEP],
                levels.KIND_POINTS[kind],
                spawnData[( i * 8) + levels.FIRE_INTERVAL],
                levels.colors[kind],
                kind,
                i
            );

            enemy.setWave( this);
            enemies.addElement( enemy);
        }

        game.soundPlayer.stop( 7);
    }

    public void update()
    {
        for( int i = 0; i < maxShots; i++)
        {
            Particle current = enemyShots[i];

            if( !current.active)
                continue;

            current.fall();

            if( (PlayerShip.flashTimer == 0) && current.collidesWith( game.player))
            {
                game.player.destroy();
            }

        }

        if( !waveDone)
        {
            // The last respawnCount elements are respawned replacements appended at the tail.
            // They are left out of this pass.
            liveCount = enemies.size();
            liveCount -= respawnCount;
            for( int i = 0; i < liveCount; i++)
            {
                Layer current = ((Layer)enemies.elementAt(i));

                // The list must be in ascending spawnTime. The scan stops at the first enemy
                // not yet due.
                if( ticks < current.spawnTime)
                    break;

                if( current.isVisible())
                {
                    if( tryHit( current))
                    {
                        // An ENEMY_EXTRA_LIFE enemy grants an extra life instead of the hit sound.
                        if( current.kind == levels.ENEMY_EXTRA_LIFE)
                        {
                            game.player.lives++;
                            game.showExtraLifeBanner();
                            game.soundPlayer.play( 3, 0);
                        }
                        else
                            game.soundPlayer.play( 1, 0);

                        game.addScore( current.scoreValue);
                        // Removal shifts later elements down. i-- and liveCount-- keep the loop on
                        // the element that moved into slot i.
                        enemies.removeElementAt( i);

                        liveCount--;
                        i--;
                    }
                    else
                        visibleCount++;
                }
                else
                {
                    // Recycle the enemies coming back for seconds
                    respawnEnemy( i, current.kind);
                    // respawnEnemy removes slot i and, unless the kind is ENEMY_EXTRA_LIFE, appends
                    // a replacement. The paint count is left alone: this enemy was never counted.
                    i--;
                    liveCount--;
                }
            }

            if( liveCount == 0)
            {
                // Only respawns are left. Counters and ticks restart so they replay from their
                // spawn times.
                if (respawnCount > 0)
                {
                    respawnCount = 0;
                    ticks = 0;
                    visibleCount = 0;
                    return;
                }

                if (!canAdvance())
                {
                    ticks = 0;
                    waveDone = true;
                    return;
                }
                else
                {
                    return;
                }
            }
            else
            {
                ticks++;
            }

        }
        else
        {
            // After waveDone, wait waveDelay (80) ticks before a bonus stage or the next round.
            // targetDifficulty must be at least 1 to index ROUND_BONUS.
            if( ticks >= waveDelay)
            {
                if( skipped)
                    this.startStage();
                else
                {
                    game.resetRound();
                    game.addScore( levels.ROUND_BONUS[game.targetDifficulty - 1]);
                }
            }
            else
                ticks++;
        }
    }

    /**
     * ENEMY_EXTRA_LIFE enemies are removed, not respawned. The first respawn halves scoreValue, for
     * example 200 to 100, and later respawns keep it. The new spawn time comes from entry
     * respawnCount, not from index.
     */
    public void respawnEnemy( int j, int kind)
    {
        if( kind == levels.ENEMY_EXTRA_LIFE)
        {
            enemies.removeElementAt( j);
            return;
        }

        Layer previous = ( (Layer)enemies.elementAt( j) );

        int index = previous.entryIndex;

        if( previous.state == 0)
        {
            previous.state++;
            previous.scoreValue = previous.scoreValue >> 1;
        }

        enemy = new WireframeSprite(
            spawnData[( index * 8) + levels.SPAWN_TIME],
            spawnData[( index * 8) + levels.ORBIT_ANGLE],
            spawnData[( index * 8) + levels.ORBIT_TILT],
            spawnData[( index * 8) + levels.ORBIT_STEP_A],
            spawnData[( index * 8) + levels.ORBIT_STEP_B],
            spawnData[( index * 8) + levels.FADE_STEP],
            previous.scoreValue,
            spawnData[( index * 8) + levels.FIRE_INTERVAL],
            previous.color,
            previous.kind,
            index
        );

        enemy.spawnTime = spawnData[( respawnCount * 8) + levels.SPAWN_TIME];
        enemy.state = previous.state;
        enemy.setWave( this);
        enemies.addElement( enemy);
        enemies.removeElementAt( j);

        respawnCount++;
    }

    /**
     * The first active shot that collides is consumed. A ram is checked only when no shot hit and
     * flashTimer is 0, so a blinking ship cannot be hit.
     */
    public boolean tryHit( Layer current)
    {
        for( int i = 0;i < playerShots.length; i++)
        {
            if( !playerShots[i].active)
                continue;

            if( current.onCollide( playerShots[i]))
            {
                playerShots[i].active = false;
                game.effects.addDefaultSegments( 0x00999999, current.worldX, current.worldY, current.worldZ);
                return true;
            }
        }
        if( (PlayerShip.flashTimer == 0) && current.onHit(game.player))
        {
            game.effects.addDefaultSegments( 0x00999999, current.worldX, current.worldY, current.worldZ);
            game.player.destroy();
            return true;
        }
        return false;
    }

    /**
     * Returns true, ending the game as won, only on the last wave with no bonus entry.
     */
    public boolean canAdvance()
    {
        if( (levels.WAVE_COUNT == waveNumber) & (!skipped))
        {
            if( waveNumber + 1 > levels.WAVE_COUNT)
                game.gameOverTimeout = true;

            game.endGame(true);
            return true;
        }

        return false;
    }

    /**
     * entryCount points at the bonus entry only under the ordering rule in loadWave.
     */
    public void startStage()
    {
        int i = entryCount;
        int kind = spawnData[(i * 8) + levels.KIND];

        game.startBonusRound(
            spawnData[(i * 8) + levels.SPAWN_TIME],
            spawnData[(i * 8) + levels.ORBIT_ANGLE],
            spawnData[(i * 8) + levels.ORBIT_TILT],
            spawnData[(i * 8) + levels.ORBIT_STEP_A],
            spawnData[(i * 8) + levels.ORBIT_STEP_B],
            levels.KIND_POINTS[kind],
            spawnData[(i * 8) + levels.FIRE_INTERVAL],
            kind,
            levels);
        game.soundPlayer.playSfx( 5, 1);
    }

    /**
     * Draws only the enemies counted visible in the last update, then clears the count. An index
     * past the current list size is caught and skipped.
     */
    public synchronized void paint(javax.microedition.lcdui.Graphics g)
    {
        for( int i = 0; i < visibleCount; i++)
        {
            try
            {
                ((Layer)enemies.elementAt(i)).render( g);
            }
            catch(java.lang.ArrayIndexOutOfBoundsException ie)
            {

            }

        }
        visibleCount = 0;

        for( int i = 0; i < maxShots; i++)
        {
            enemyShots[i].draw( g);
        }
   }
}
