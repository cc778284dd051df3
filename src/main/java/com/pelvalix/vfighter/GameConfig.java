/*
 * Holds the game's settings and screen size as static fields, which every class reads without an
 * instance. Each name array runs in parallel with its index array, and each choice field selects a
 * position in them.
 */
package com.pelvalix.vfighter;

public class GameConfig
{

    public static final String[] redImagePaths = new String[]{ "/com/pelvalix/vfighter/res/red1.png", "/com/pelvalix/vfighter/res/red2.png" };
    public static String[] musicNames = new String[]{ "Music 1", "Music 2", "FX", "None"};
    public static int[] musicIndices = new int[]{0, 1, 2, 3};
    public static int musicChoice = 0;
    public static String[] controlNames = new String[]{ "Manual", "Auto"};
    public static int[] controlIndices = new int[]{0, 1};
    public static int controlChoice = 0;
    public static String[] difficultyNames = new String[]{ "1 (easy)", "2 (med)", "3 (hard)" };
    /**
     * Difficulty choice 0, 1 or 2 maps to level 1, 11 or 21.
     */
    public static int[] difficultyLevels = new int[]{1, 11, 21};
    public static int difficultyChoice = 0;
    public static int levelChoice = 0;
    public static int beaten = 0;
    public static int focusIndex = 0;

    public static String[] rankNames = new String[]{
            "Space Cadet",
            "Ship Ensign",
            "Space Lieutenant",
            "Ship Captain",
            "Space Commander",
            "Star Admiral",
            "Star Marshal",
            "V-Fighter Elite"    
    };

    /**
     * Runs parallel to rankNames, with eight entries each, in ascending order of score.
     */
    public static long[] rankThresholds = new long[]{
            1,
            300000,
            500000,
            700000,
            900000,
            1100000,
            1300000,
            1500000    
    };

    /**
     * CreditsScroller uses screenWidth >> 1 as its text centre x and screenHeight - 30 as its start
     * y.
     */
    public static int screenWidth;
    /**
     * Both start at 0, as nothing in this class assigns them.
     */
    public static int screenHeight;

    private GameConfig()
    {
        // Do not construct
    }
}
