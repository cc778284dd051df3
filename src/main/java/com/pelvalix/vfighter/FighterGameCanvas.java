/*
 * Runs the game screen: a full-screen canvas whose own thread steps the background, the bonus
 * round or the enemy wave, and the player once per frame, then repaints and sleeps for the rest of
 * frameDelay. startLevel sets up score, difficulty and the first round, and starts a new loop
 * thread unless restartRequested is set, in which case it only clears that flag; resetRound
 * prepares each later round. Plain flags shared by the loop thread, paint and the key callbacks
 * (readyPhase, playing, gameOver, bonusActive) choose what each frame updates and draws.
 * pauseGame, resume, stopLoop, shutdown and abort steer the loop through frameReady and running.
 */
package com.pelvalix.vfighter;

import com.nokia.mid.ui.FullCanvas;
import com.torlalin.ui.BaseCanvas;

import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class FighterGameCanvas extends FullCanvas implements Runnable {

    VFighterMIDlet midlet;
    GridBackground background;
    PlayerShip player;
    EnemyWave spawner;
    SegmentEffects effects;
    BattleStage bonusRound;
    MusicPlayer soundPlayer;
    /**
     * False holds the loop thread at the end of its current frame; pauseGame and the soft keys
     * clear it, resume, stopLoop and abort set it.
     */
    boolean frameReady;
    /**
     * Volatile because it is written from the UI thread by shutdown and abort.
     */
    private volatile Thread loopThread;
    /**
     * The loop condition in run; the loop also checks it after each update and after a pause.
     */
    boolean running;
    /**
     * Target frame length in milliseconds; run sleeps for whatever part of it the frame did not
     * use.
     */
    int frameDelay;
    /**
     * Number of painted frames the GET READY banner lasts; readyCounter counts them up in paint.
     */
    int readyFrames;
    int readyCounter;
    /**
     * Level shown in the HUD and banner; 1-based, and taken from spawner.waveNumber by resetRound.
     */
    int level;
    boolean readyPhase;
    boolean playing;
    boolean gameOver;
    /**
     * While true the ready phase draws the player with drawFrame instead of render.
     */
    boolean showFront;
    /**
     * paint redraws the HUD strip only while this is set, then clears it.
     */
    boolean needsFullRedraw;
    boolean bonusActive;
    boolean hasHighScore;
    boolean levelStarted;
    long score;
    long highScoreValue;
    String highScoreName;
    /**
     * Points per extra life, taken from STAGE_TARGETS in startLevel.
     */
    long stageTarget;
    /**
     * Count of stageTarget multiples already rewarded with a life, not a score.
     */
    long lastBonusScore;
    /**
     * Holds the frame's start time, then the frame's elapsed time once the frame has been painted.
     */
    long frameStart;
    Font labelFont;
    Font scoreFont;
    Image highScoreImage;
    Image rankImage;
    boolean restartRequested;
    boolean extraLifeBanner;
    boolean pointBonusBanner;
    /**
     * Toggled on every drawExtraLifeBanner call, so the banner text shows on every other frame.
     */
    boolean blinkState;
    /**
     * In the game-over state, true switches paint from the game-over menu to drawing the player
     * over the background.
     */
    boolean gameOverTimeout;
    int blinkTimer;
    int bannerShown;
    /**
     * The key currently held, passed to player.handleKey every frame; 0 when none.
     */
    int lastKey;
    String scoreLabel;
    String levelLabel;
    String livesLabel;
    String hiScoreLabel;
    Timer gameOverTimer;
    TimerTask gameOverTask;
    /**
     * Stage number 1 to 4 for the current level, shown in the ready banner.
     */
    int difficultyLevel;
    /**
     * Stage band at game start, used to pick stageTarget.
     */
    int targetDifficulty;
    int centerX;
    /**
     * Entry of GameConfig.controlIndices chosen by the AutoFire option, handed to player.launch.
     */
    int fireMode;

    /**
     * Sets the projection origin and GameConfig screen size before building the background, player
     * and wave, which receive this canvas; the sound player passed in is kept for score sounds and
     * abort.
     */
    public FighterGameCanvas(VFighterMIDlet midlet1, MusicPlayer soundplayer) {
        background = null;
        player = null;
        spawner = null;
        effects = null;
        bonusRound = null;
        soundPlayer = null;
        loopThread = null;
        running = false;
        // Default only; the MIDlet-Refresh value read below always replaces it.
        frameDelay = 90;
        readyFrames = 60;
        readyCounter = 0;
        bonusActive = false;
        lastKey = 0;
        scoreLabel = "Score";
        levelLabel = "Level";
        livesLabel = "Lives";
        hiScoreLabel = "HiScore";
        midlet = midlet1;
        restartRequested = false;
        // paint and the HUD read the screen size from GameConfig.
        ProjectedPoint.originX = getWidth() / 2;
        ProjectedPoint.originY = getHeight() / 2;
        GameConfig.screenWidth = getWidth();
        GameConfig.screenHeight = getHeight();
        centerX = GameConfig.screenWidth >> 1;
        background = new GridBackground(0, 300, 200, this);
        player = new PlayerShip(this);
        spawner = new EnemyWave(this);
        effects = new SegmentEffects();
        labelFont = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_PLAIN, Font.SIZE_SMALL);
        scoreFont = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_PLAIN, Font.SIZE_SMALL);
        // A missing or non-numeric MIDlet-Refresh property makes construction fail with a
        // RuntimeException. The parsed value becomes the frame delay in milliseconds, except that
        // 1000 is taken as 90.
        Integer integer = Integer.valueOf("1000");
        try {
            integer = Integer.valueOf(midlet1.getAppProperty("MIDlet-Refresh"));
        } catch (Exception exception) {
            throw new RuntimeException((new StringBuffer()).append("MIDLET refresh Value : ").append(integer).toString());
        }

        if(integer.toString().equals("1000")) {
            integer = Integer.valueOf("90");
        }

        frameDelay = integer.intValue();
        soundPlayer = soundplayer;
    }

    /**
     * Starts a game from the option settings: start level, stage band, life threshold, player
     * launch, first round and a reset score and HUD state. The thread is started last, after every
     * field it reads has been set.
     */
    public void startLevel() {
        // 0-based; see getStartLevel.
        int startLevel = getStartLevel();
        spawner.startWave(startLevel);
        // The 1-based level is needed by computeDifficulty on the next line; resetRound later
        // replaces it with spawner.waveNumber.
        level = startLevel + 1;
        targetDifficulty = computeDifficulty();
        FighterMoveData fightermovedata = new FighterMoveData();
        // computeDifficulty yields 1 to 4, and 4 is folded into 3, so the STAGE_TARGETS index stays
        // within 0 to 2.
        if(targetDifficulty == 4) {
            targetDifficulty = 3;
        }
        // Example: a band of 3 selects STAGE_TARGETS[2]; the folded band 4 selects the same entry.
        stageTarget = fightermovedata.STAGE_TARGETS[targetDifficulty - 1];
        fightermovedata = null;
        player.start();
        fireMode = GameConfig.controlIndices[GameConfig.controlChoice];
        player.launch(0, 0, 150, fireMode);
        // resetRound loads the wave and replaces level and difficultyLevel set above.
        resetRound();
        score = 0L;
        lastBonusScore = 0L;
        running = true;
        showFront = true;
        needsFullRedraw = true;
        levelStarted = true;
        hasHighScore = false;
        // The stored best score is shown in the HUD by drawHud when it is non-zero.
        highScoreValue = loadTopScore();
        rankImage = null;
        highScoreImage = null;
        frameReady = true;
        readyPhase = true;
        playing = false;
        blinkTimer = 30;
        blinkState = false;
        extraLifeBanner = false;
        pointBonusBanner = false;
        gameOverTimeout = false;
        // A restart from the game-over menu keeps the loop thread that is already running, so no
        // second thread is started.
        if(restartRequested) {
            restartRequested = false;
            return;
        } else {
            loopThread = new Thread(this);
            loopThread.start();
            return;
        }
    }

    /**
     * Returns a 0-based start level. A levelChoice of 0 means the first level of the chosen
     * difficulty band, difficultyLevels[difficultyChoice] minus 1; for example, if that entry were
     * 5, this returns 4 and startLevel sets level to 5. Any other levelChoice is returned as it
     * is, so index i from the Level option starts at level i+1.
     */
    public int getStartLevel() {
        int levelSelect = GameConfig.levelChoice;
        if(levelSelect == 0) {
            levelSelect = GameConfig.difficultyChoice;
            levelSelect = GameConfig.difficultyLevels[levelSelect];
            levelSelect--;
            return levelSelect;
        } else {
            return levelSelect;
        }
    }

    /**
     * Opens the "scores" store, reads its best score and closes it again before returning.
     */
    public long loadTopScore() {
        SaveDataStore datastore = new SaveDataStore("scores");
        long best = datastore.getBestScore();
        datastore.closeStore();
        datastore = null;
        return best;
    }

    /**
     * Used by startLevel and after each bonus round: it releases the player, loads the next wave,
     * takes the level from the wave's number and recomputes the stage band for that level. Setting
     * needsFullRedraw makes the next paint redraw the HUD with the new level.
     */
    public void resetRound() {
        readyPhase = true;
        playing = false;
        gameOver = false;
        levelStarted = true;
        player.release();
        spawner.loadWave();
        level = spawner.waveNumber;
        midlet.collectGarbage();
        difficultyLevel = computeDifficulty();
        needsFullRedraw = true;
    }

    /**
     * A stage below STAGE_STARTS[0] leaves difficultyLevel at its previous value.
     */
    public int computeDifficulty() {
        FighterMoveData fightermovedata = new FighterMoveData();
        // Bands are half-open: level in [STAGE_STARTS[k], STAGE_STARTS[k+1]) gives k+1, and any
        // level at or above STAGE_STARTS[3] gives 4. It also writes difficultyLevel, so
        // startLevel's call changes it too.
        if(level >= fightermovedata.STAGE_STARTS[0] && level < fightermovedata.STAGE_STARTS[1]) {
            difficultyLevel = 1;
        } else if(level >= fightermovedata.STAGE_STARTS[1] && level < fightermovedata.STAGE_STARTS[2]) {
            difficultyLevel = 2;
        } else if(level >= fightermovedata.STAGE_STARTS[2] && level < fightermovedata.STAGE_STARTS[3]) {
            difficultyLevel = 3;
        } else if(level >= fightermovedata.STAGE_STARTS[3]) {
            difficultyLevel = 4;
        }
        fightermovedata = null;
        return difficultyLevel;
    }

    /**
     * Setting bonusActive switches run and paint to the new stage; run calls endBonusRound once
     * the stage is no longer visible and the player is not boosting.
     */
    public void startBonusRound(int spawnTime, int segmentHits, int segmentPoints, int targetHits, int guardHits, int shieldPoints, int attackDelay, int mode, FighterMoveData levels) {
        bonusActive = true;
        bonusRound = new BattleStage(this, spawnTime, segmentHits, segmentPoints, targetHits, guardHits, shieldPoints, attackDelay, mode, levels);
    }

    public void endBonusRound() {
        bonusActive = false;
        bonusRound = null;
    }

    /**
     * Ends play and stores the score. On a win it also writes "Beat" = 1 to the "opt" store, which
     * unlocks the Level option, and schedules a one-shot task after 5 seconds that starts the
     * background transition. Without a win gameOverTimeout keeps the value startLevel gave it,
     * false, so paint shows the game-over menu.
     */
    public void endGame(boolean won) {
        gameOver = true;
        playing = false;
        saveHighScore();
        midlet.collectGarbage();
        if(won) {
            SaveDataStore datastore = new SaveDataStore("opt");
            datastore.setIntRecord("Beat", 1);
            datastore.closeStore();
            datastore = null;
            GameConfig.beaten = 1;
            gameOverTimeout = true;
            gameOverTimer = new Timer();
            gameOverTask = new TimerTask() {

                private final FighterGameCanvas canvas;


                public void run() {
                    // The timer repeats every second, so the first run cancels it to make the task
                    // run once.
                    canvas.gameOverTimer.cancel();
                    canvas.gameOverTimeout = true;
                    canvas.gameOverTimer = null;
                    // With animating set, keyPressed sends the soft keys to the pause menu instead
                    // of restart or exit.
                    canvas.background.animating = true;
                    canvas.background.startTransition();
                }

                 {
                    canvas = FighterGameCanvas.this;
                }
            };
            bonusRound = null;
            gameOverTimer.schedule(gameOverTask, 5000L, 1000L);
        }
    }

    // Records the score if it makes the table and loads the images for the result screen.
    public void saveHighScore() {
        // A zero score is never recorded, so hasHighScore stays false and the short menu is shown.
        if(score == 0L) {
            return;
        }
        SaveDataStore datastore = new SaveDataStore("scores");
        // On a qualifying score, insertScore returns the name string drawn under the rank image in
        // the game-over menu.
        if(datastore.isHighScore(score)) {
            highScoreName = datastore.insertScore(score);
            highScoreValue = score;
            hasHighScore = true;
            try {
                rankImage = Image.createImage("/com/pelvalix/vfighter/res/rank.png");
                highScoreImage = Image.createImage("/com/pelvalix/vfighter/res/highscore.png");
            } catch(IOException ioexception) {
            }
        }
        datastore.closeStore();
        datastore = null;
    }

    /**
     * Grants one life each time the score passes a new multiple of stageTarget, relying on
     * startLevel to have set it. Example: stageTarget 10000 and score 9900 plus 300 gives 10200 /
     * 10000 = 1 > 0, so a life is added and lastBonusScore becomes 1; the next life comes at
     * 20000. A single add that passes two multiples gives only one life, since lastBonusScore
     * jumps straight to the new count.
     */
    public void addScore(int points) {
        score += points;
        if(score / stageTarget > lastBonusScore) {
            player.lives++;
            lastBonusScore = score / stageTarget;
            pointBonusBanner = true;
            soundPlayer.play(3, 0);
            showExtraLifeBanner();
        }
    }

    /**
     * Per frame: update the background, then the bonus stage or (during play) the wave, drop
     * finished effects, feed the held key to the player, paint synchronously, then pause if needed
     * and sleep to keep the frame rate.
     */
    public void run() {
        try {

            while(running) {
                frameStart = System.currentTimeMillis();
                background.update();
                if(bonusActive) {
                    // The bonus round ends once it is no longer visible and the player is not
                    // boosting. Going past WAVE_COUNT ends the game as won.
                    if(!bonusRound.isVisible() && !player.boosting) {
                        endBonusRound();
                        // Example: after the bonus round of the last wave, level + 1 exceeds
                        // WAVE_COUNT and the game ends as won; otherwise the player is relaunched
                        // and a ready phase begins for the next wave.
                        int nextLevel = level + 1;
                        if(nextLevel > spawner.levels.WAVE_COUNT && !gameOver) {
                            endGame(true);
                        }
                        if(!gameOver) {
                            player.launch(0, 0, 150, GameConfig.controlIndices[GameConfig.controlChoice]);
                            player.reset();
                            readyCounter = 0;
                            readyPhase = true;
                            showFront = true;
                            resetRound();
                        }
                    }
                } else if(playing && !readyPhase) {
                    // Enemies move only in active play, not during the ready banner or after game
                    // over.
                    spawner.update();
                }
                effects.removeFinished();
                player.handleKey(lastKey);
                // shutdown or abort on another thread may have cleared running during the update;
                // returning here skips the repaint.
                if(!running) {
                    return;
                }
                repaint();
                // serviceRepaints blocks until paint has run, so the measured time below includes
                // drawing.
                serviceRepaints();
                frameStart = System.currentTimeMillis() - frameStart;
                // While paused (frameReady false), the loop polls every 2 ms under the monitor
                // that wait requires. It resumes when resume or stopLoop sets frameReady.
                if(!frameReady) {
                    synchronized(this) {
                        for(; !frameReady; wait(2L));
                        if(!running) {
                            return;
                        }
                    }
                }
                // Example: frameDelay 90 and a frame that took 30 ms sleeps 60 ms; a frame over 90
                // ms is not followed by any sleep.
                if(frameStart < frameDelay) {
                    Thread.sleep(frameDelay - frameStart);
                }
            }
            return;
        } catch(Exception exception) {
            System.err.println("Exit");
        }
        stopLoop();
    }

    /**
     * Draws the HUD strip (only on full redraw), clears the 171-pixel play area below the 37-pixel
     * HUD, draws the background and then one state: bonus stage, active play, game over, the ready
     * banner, or the single frame that switches from ready to play. The score and lives boxes are
     * refreshed on every frame except after game over.
     */
    public void paint(Graphics graphics) {
        try {
            if(needsFullRedraw) {
                drawHud(graphics);
                needsFullRedraw = false;
            }
            graphics.setColor(0);
            graphics.setClip(0, 37, GameConfig.screenWidth, 171);
            graphics.fillRect(0, 37, GameConfig.screenWidth, 171);
            background.paint(graphics);
            if(bonusActive) {
                if(bonusRound != null) {
                    bonusRound.render(graphics);
                }
                if(!player.boosting) {
                    player.render(graphics);
                } else {
                    player.drawFrame(graphics);
                }
            } else if(playing && !readyPhase) {
                spawner.paint(graphics);
                player.render(graphics);
                if(extraLifeBanner) {
                    drawExtraLifeBanner(graphics);
                }
            } else if(gameOver) {
                if(gameOverTimeout) {
                    if(player.boosting) {
                        player.drawFrame(graphics);
                    } else if(!background.boostStarted) {
                        player.render(graphics);
                    }
                } else {
                    // The whole screen, HUD included, is cleared before the game-over menu is
                    // drawn over it.
                    graphics.setColor(0);
                    graphics.setClip(0, 0, GameConfig.screenWidth, GameConfig.screenHeight);
                    graphics.fillRect(0, 0, GameConfig.screenWidth, GameConfig.screenHeight);
                    drawGameOver(graphics);
                    drawGameOverMenu(graphics);
                }
            } else if(readyPhase && readyCounter < readyFrames) {
                drawReadyBanner(graphics);
                if(showFront) {
                    player.drawFrame(graphics);
                } else {
                    player.render(graphics);
                }
                // The ready phase therefore lasts readyFrames painted frames, 60 unless changed.
                readyCounter++;
            } else {
                // This frame only switches state: play begins and the wave starts updating on the
                // next loop pass.
                readyCounter = 0;
                readyPhase = false;
                playing = true;
                showFront = false;

                bonusActive = false;
                player.reset();
            }
            if(!gameOver) {
                drawScore(graphics);
            }

            // Effects are clipped to the play area so they never draw over the HUD.
            graphics.setClip(0, 37, GameConfig.screenWidth, 171);
            effects.drawAll(graphics);

            
        } catch(Exception exception) {
            // Any painting error stops the game through abort.
            System.err.println("dam");
            abort();
        }
    }

    public void drawReadyBanner(Graphics graphics) {
        graphics.setColor(0xffff00);
        graphics.setFont(Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_BOLD, Font.SIZE_MEDIUM));
        graphics.drawString("GET READY!", centerX, 62, Graphics.BASELINE | Graphics.HCENTER);
        graphics.setColor(0xffffff);
        // Example: band 2 at level 7 reads "STAGE 2: Level 7".
        graphics.drawString((new StringBuffer()).append("STAGE ").append(difficultyLevel).append(": ").append(levelLabel).append(" ").append(Integer.toString(level)).toString(), centerX, 80, Graphics.BASELINE | Graphics.HCENTER);
    }

    public void showExtraLifeBanner() {
        extraLifeBanner = true;
    }

    public void drawGameOver(Graphics graphics) {
        graphics.setColor(0xff0000);
        graphics.setFont(Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_BOLD, Font.SIZE_MEDIUM));
        graphics.drawString("GAME OVER", GameConfig.screenWidth >> 1, 20, Graphics.BASELINE | Graphics.HCENTER);
        readyCounter++;
    }

    /**
     * Called once per frame while the banner is on: blinkTimer counts 30 calls, of which every
     * other one draws the text, 15 visible frames in all. The call after the count runs out draws
     * nothing, reloads the timer and clears both banner flags.
     */
    public void drawExtraLifeBanner(Graphics graphics) {
        if(blinkTimer > 0) {
            blinkTimer--;
            blinkState = !blinkState;
            if(blinkState) {
                graphics.setColor(0xff0000);
                graphics.setFont(Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_BOLD, Font.SIZE_MEDIUM));
                graphics.drawString("EXTRA LIFE", GameConfig.screenWidth >> 1, 77, Graphics.BASELINE | Graphics.HCENTER);
                if(pointBonusBanner) {
                    graphics.drawString("POINT BONUS", GameConfig.screenWidth >> 1, 90, Graphics.BASELINE | Graphics.HCENTER);
                }
                bannerShown = 1;
            }
        } else {
            blinkTimer = 30;

            extraLifeBanner = false;
            pointBonusBanner = false;
        }
    }

    /**
     * The box reaches to 20 pixels above the screen bottom when a high score was set, with its
     * images, value and name; otherwise it is 90 pixels tall with only the prompt. YES sits on the
     * left and NO on the right, matching the soft keys that keyPressed maps to restart and exit.
     */
    public void drawGameOverMenu(Graphics graphics) {
        int y = 30;
        int left = 10;
        int boxWidth = GameConfig.screenWidth - 20;
        int boxHeight = GameConfig.screenHeight - 20 - y;
        if(!hasHighScore) {
            boxHeight = 90;
        }
        graphics.setColor(0);
        graphics.fillRect(left, y, boxWidth + 1, boxHeight + 1);
        graphics.setColor(65280);
        graphics.drawRect(left, y, boxWidth, boxHeight);

        if(hasHighScore) {
            y += 15;
            graphics.setColor(0xff0000);
            graphics.setFont(Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_BOLD, Font.SIZE_SMALL));
            graphics.drawImage(highScoreImage, GameConfig.screenWidth >> 1, y, Graphics.VCENTER | Graphics.HCENTER);
            y += highScoreImage.getHeight() + 10;
            graphics.drawString(Long.toString(highScoreValue), GameConfig.screenWidth >> 1, y, Graphics.BASELINE | Graphics.HCENTER);
            y += 20;
            graphics.drawImage(rankImage, GameConfig.screenWidth >> 1, y, Graphics.VCENTER | Graphics.HCENTER);
            y += rankImage.getHeight() + 10;
            graphics.drawString(highScoreName, GameConfig.screenWidth >> 1, y, Graphics.BASELINE | Graphics.HCENTER);
            y += 30;
            graphics.setColor(0xffffff);
            graphics.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
            graphics.drawString("PLAY AGAIN?", GameConfig.screenWidth >> 1, y, Graphics.BASELINE | Graphics.HCENTER);
            y += 45;
            graphics.setColor(0xff0000);
            Font font = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_BOLD, Font.SIZE_LARGE);
            graphics.setFont(font);
            graphics.drawString("YES", left + 25, y, Graphics.BASELINE | Graphics.HCENTER);
            graphics.drawString("NO", GameConfig.screenWidth - 15 - font.stringWidth("NO"), y, Graphics.BASELINE | Graphics.HCENTER);
        } else {
            y += 40;
            graphics.setColor(0xffffff);
            graphics.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
            graphics.drawString("PLAY AGAIN?", GameConfig.screenWidth >> 1, y, Graphics.BASELINE | Graphics.HCENTER);
            y += 40;
            graphics.setColor(0xff0000);
            Font font1 = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_BOLD, Font.SIZE_LARGE);
            graphics.setFont(font1);
            graphics.drawString("YES", left + 25, y, Graphics.BASELINE | Graphics.HCENTER);
            graphics.drawString("NO", GameConfig.screenWidth - 15 - font1.stringWidth("NO"), y, Graphics.BASELINE | Graphics.HCENTER);
        }
    }

    /**
     * Clears and redraws only the inner score and lives boxes each frame, so the rest of the HUD
     * need not be repainted. Box x is 5 + label width + 5; widths fit seven digits for the score
     * and two for the lives, and the text starts 2 pixels inside.
     */
    public void drawScore(Graphics graphics) {
        graphics.setClip(5 + labelFont.stringWidth(scoreLabel) + 5, 3, 3 + scoreFont.stringWidth("0000000"), 1 + scoreFont.getHeight());
        graphics.setColor(0);
        graphics.fillRect(5 + labelFont.stringWidth(scoreLabel) + 5, 3, 3 + scoreFont.stringWidth("0000000"), 1 + scoreFont.getHeight());
        graphics.setColor(0xffffff);
        graphics.setFont(scoreFont);
        graphics.drawString(Long.toString(score), 5 + labelFont.stringWidth(scoreLabel) + 7, 5, Graphics.TOP | Graphics.LEFT);
        graphics.setClip(5 + labelFont.stringWidth(scoreLabel) + 5, 20, 3 + scoreFont.stringWidth("00"), 1 + scoreFont.getHeight());
        graphics.setColor(0);
        graphics.fillRect(5 + labelFont.stringWidth(scoreLabel) + 5, 20, 3 + scoreFont.stringWidth("00"), 1 + scoreFont.getHeight());
        graphics.setColor(0xffffff);
        graphics.setFont(scoreFont);
        graphics.drawString(Integer.toString(player.lives), 5 + labelFont.stringWidth(scoreLabel) + 7, 22, Graphics.TOP | Graphics.LEFT);
    }

    /**
     * Draws the 37-pixel HUD strip: labels, then each value box as a light-blue rectangle with a
     * black one drawn 1 pixel right and down over it, leaving a border on the top and left. The
     * level and high-score values are drawn only here, so they change on screen only after
     * needsFullRedraw.
     */
    public void drawHud(Graphics graphics) {
        graphics.setColor(102);
        graphics.fillRect(0, 0, GameConfig.screenWidth, 37);
        graphics.setColor(65280);
        graphics.setFont(labelFont);
        graphics.drawString(scoreLabel, 5, 5, Graphics.TOP | Graphics.LEFT);
        graphics.drawString(levelLabel, 95, 5, Graphics.TOP | Graphics.LEFT);
        graphics.drawString(livesLabel, 5, 22, Graphics.TOP | Graphics.LEFT);
        graphics.setColor(0xff0000);
        graphics.drawString(hiScoreLabel, (95 - labelFont.stringWidth(hiScoreLabel)) + labelFont.stringWidth(levelLabel), 22, Graphics.TOP | Graphics.LEFT);
        graphics.setColor(0x9999ff);
        graphics.fillRect(5 + labelFont.stringWidth(scoreLabel) + 4, 2, 3 + scoreFont.stringWidth("0000000"), 1 + scoreFont.getHeight());
        graphics.setColor(0);
        graphics.fillRect(5 + labelFont.stringWidth(scoreLabel) + 5, 3, 3 + scoreFont.stringWidth("0000000"), 1 + scoreFont.getHeight());
        graphics.setColor(0x9999ff);
        graphics.fillRect(5 + labelFont.stringWidth(scoreLabel) + 4, 19, 3 + scoreFont.stringWidth("00"), 1 + scoreFont.getHeight());
        graphics.setColor(0);
        graphics.fillRect(5 + labelFont.stringWidth(scoreLabel) + 5, 20, 3 + scoreFont.stringWidth("00"), 1 + scoreFont.getHeight());
        graphics.setColor(0x9999ff);
        graphics.fillRect(87 + labelFont.stringWidth(levelLabel) + 12, 2, 3 + (scoreFont.charWidth('9') << 1), 1 + scoreFont.getHeight());
        graphics.setColor(0);
        graphics.fillRect(87 + labelFont.stringWidth(levelLabel) + 13, 3, 3 + (scoreFont.charWidth('9') << 1), 1 + scoreFont.getHeight());
        graphics.setColor(0xffffff);
        graphics.setFont(scoreFont);
        graphics.drawString(Integer.toString(level), 87 + labelFont.stringWidth(levelLabel) + 15, 5, Graphics.TOP | Graphics.LEFT);
        graphics.setColor(0x9999ff);
        graphics.fillRect(87 + labelFont.stringWidth(levelLabel) + 12, 19, 3 + scoreFont.stringWidth("0000000"), 1 + scoreFont.getHeight());
        graphics.setColor(0);
        graphics.fillRect(87 + labelFont.stringWidth(levelLabel) + 13, 20, 3 + scoreFont.stringWidth("0000000"), 1 + scoreFont.getHeight());
        if(highScoreValue != 0L) {
            graphics.setColor(0xffffff);
            graphics.setFont(scoreFont);
            graphics.drawString(Long.toString(highScoreValue), 87 + labelFont.stringWidth(levelLabel) + 15, 22, Graphics.TOP | Graphics.LEFT);
        }
    }

    /**
     * Setting frameReady wakes a paused loop, which then sees running false and returns.
     */
    public void stopLoop() {
        running = false;
        frameReady = true;
    }

    /**
     * Forces a HUD redraw and releases the paused loop; the sound action depends on
     * GameConfig.musicChoice.
     */
    public void resume() {
        needsFullRedraw = true;
        frameReady = true;
        if(GameConfig.musicChoice == 0) {
            midlet.sound.playSfx(8, 1);
        } else if(GameConfig.musicChoice == 1) {
            midlet.sound.playSfx(10, 1);
        } else if(GameConfig.musicChoice == 2) {
            midlet.sound.stop(-1);
        }
    }

    /**
     * The loop keeps running until the end of its current frame, then waits until resume.
     */
    public void pauseGame() {
        frameReady = false;
        midlet.sound.close();
    }

    /**
     * Stops the loop and drops the game objects; the loop thread returns at its next running
     * check.
     */
    public void shutdown() {
        stopLoop();
        midlet.sound.close();
        midlet = null;
        loopThread = null;
        background = null;
        player = null;
        spawner = null;
        effects = null;
        bonusRound = null;
    }

    public void abort() {
        running = false;
        // As in stopLoop, a loop that would pause sees running is false and returns.
        frameReady = true;
        // The canvas's own player: a paint that fails after shutdown lands here with no midlet.
        soundPlayer.close();
        midlet = null;
        loopThread = null;
        background = null;
        player = null;
        spawner = null;
        effects = null;
        bonusRound = null;
    }

    /**
     * lastKey is passed to the player every loop iteration until keyReleased clears it. During
     * play the soft keys -6 and -7 pause the game and show the pause menu. After game over they
     * do the same once the background is animating. Before that, -6 restarts and -7 exits.
     */
    protected void keyPressed(int btn) {
        // Stored before the state checks, so the player also receives soft-key presses.
        lastKey = btn;
        if(!gameOver) {
            if(btn == BaseCanvas.FULL_CANVAS_SOFT_1 || btn == BaseCanvas.FULL_CANVAS_SOFT_2) {
                frameReady = false;
                midlet.sound.close();
                midlet.showPauseMenu(score);
            }
        } else if(background.animating) {
            if(btn == BaseCanvas.FULL_CANVAS_SOFT_1 || btn == BaseCanvas.FULL_CANVAS_SOFT_2) {
                frameReady = false;
                midlet.sound.close();
                midlet.showPauseMenu(score);
            }
        } else if(btn == BaseCanvas.FULL_CANVAS_SOFT_1) {
            // Makes the next startLevel clear this flag instead of starting another loop thread.
            restartRequested = true;
            midlet.restartLevel();
        } else if(btn == BaseCanvas.FULL_CANVAS_SOFT_2) {
            midlet.exitGame();
        }

    }

    /**
     * Any release clears the held key, even if another key is still down.
     */
    protected void keyReleased(int i) {
        lastKey = 0;
    }

    protected void keyRepeated(int i) {
    }

    protected void pointerDragged(int i, int j) {
    }

    protected void pointerPressed(int i, int j) {
    }

    protected void pointerReleased(int i, int j) {
    }

}
