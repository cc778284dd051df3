package com.pelvalix.vfighter;

/**
 * Holds the fighters' number tables, one move table for each move number from 1 to 40. All are
 * package-private instance fields built when the object is constructed, so each object owns its
 * own arrays.
 */
public class FighterMoveData {
	/**
	 * These are plain instance fields, not static or final, so any class in the package can
	 * reassign them. getMoveTable switches on literal numbers and does not read these constants.
	 */
	int KIND_NONE = 0;
	int KIND_LOW = 1;
	int KIND_MID = 2;
	int KIND_HIGH = 3;
	int KIND_SPECIAL = 4;
	int KIND_THROW = 5;
	int KIND_AIR = 6;
	int KIND_GUARD = 7;
	/**
	 * The HIT_* fields must stay above every table. Instance initializers run top to bottom, and
	 * Java rejects reading a field by its simple name before its declaration, so moving them lower
	 * will not compile. Each table copies the HIT_* values when the object is built, so a later
	 * assignment to a HIT_* field does not change any table.
	 */
	int HIT_NONE = 0;
	int HIT_LIGHT = 1;
	int HIT_MEDIUM = 2;
	int HIT_HEAVY = 3;
	int HIT_KNOCKDOWN = 4;
	int HIT_LAUNCH = 5;
	int HIT_SWEEP = 6;
	int HIT_CRUMPLE = 7;
	int HIT_SPECIAL = 8;
	int HIT_WALLBOUNCE = 9;
	// RGB colours
	int[] colors = new int[] {10092288,65535,16711935,3407769,10092288,16744448};
	/**
	 * The colours array just above packs each colour into one int as 0xRRGGBB, so 65535 is
	 * 0x00FFFF. Its first and fifth entries hold the same value. This threshold table has ten
	 * entries, indexes 0 to 9, and its largest value, 200000, fits easily in an int.
	 */
	int[] DAMAGE_THRESHOLDS = new int[] { 760, 1040, 1320, 1640, 1920, 1500, 32000, 64000, 96000, 200000 };
	int[] FRAME_STARTS = new int[] { 1, 11, 21, 31 };
	/**
	 * HEALTH_LEVELS and SCORE_LEVELS each hold three rising entries, so their valid indexes are 0
	 * to 2.
	 */
	int[] HEALTH_LEVELS = new int[] { 10000, 19000, 33000 };
	int[] SCORE_LEVELS = new int[] { 50000, 60000, 85000 };
	int ROUND_LENGTH = 40;
	// Each move table is a sequence of records of eight ints; the last int of a record is a HIT_* value.
	int[] idleMoveData = new int[] { 0, 85, 85, 0, 0, 25, 20, HIT_LIGHT, 30, 70, 70, 0, 0, 18, 0, HIT_LIGHT, 60, 55, 55, 0, 0, 25, 20, HIT_LIGHT, 90, 35, 35, 0, 0, 18, 0, HIT_LIGHT, 120, 20, 20, 0, 0, 25, 20, HIT_LIGHT, 150, 0, 0, 0, 0, 20, 0, HIT_LIGHT, 180, 350, 350, 0, 0, 25, 20, HIT_LIGHT, 210, 330, 330, 0, 0, 20, 0, HIT_LIGHT, 240, 310, 310, 0, 0, 25, 20, HIT_LIGHT, 270, 290, 290, 0, 0, 25, 0, HIT_LIGHT, 300, 275, 275, 0, 0, 22, 20, HIT_LIGHT };
	/**
	 * Walk, crouch and jump use a step of 40, 20 or 35 and hold twelve records each. Only one
	 * record in each of these ends in HIT_LAUNCH.
	 */
	int[] walkMoveData = new int[] { 0, 0, 0, -7, -7, 10, 15, HIT_LIGHT, 40, 40, 0, -7, -7, 10, 21, HIT_LIGHT, 80, 0, 0, -7, -7, 10, 14, HIT_LIGHT, 120, 0, 0, -7, -7, 10, 23, HIT_LIGHT, 160, 50, 0, -7, -7, 10, 15, HIT_LIGHT, 200, 40, 0, -7, -7, 10, 20, HIT_LIGHT, 240, 0, 0, -7, -7, 10, 16, HIT_LAUNCH, 280, 50, 0, -7, -7, 10, 21, HIT_LIGHT, 320, 0, 0, -7, -7, 10, 22, HIT_LIGHT, 360, 0, 0, -7, -7, 10, 15, HIT_LIGHT, 400, 50, 0, -7, -7, 10, 19, HIT_LIGHT, 440, 40, 0, -7, -7, 10, 20, HIT_LIGHT };
	int[] crouchMoveData = new int[] { 0, 250, 275, 7, 7, 12, 20, HIT_LIGHT, 20, 270, 290, 7, 7, 12, 17, HIT_LIGHT, 70, 255, 275, 7, 7, 12, 25, HIT_LIGHT, 90, 265, 290, 7, 7, 12, 19, HIT_LIGHT, 140, 260, 275, 7, 7, 12, 22, HIT_LIGHT, 170, 265, 295, 7, 7, 12, 18, HIT_LIGHT, 220, 245, 275, 7, 7, 12, 16, HIT_LAUNCH, 240, 270, 295, 7, 7, 12, 15, HIT_LIGHT, 290, 250, 275, 7, 7, 12, 17, HIT_LIGHT, 310, 260, 295, 7, 7, 12, 25, HIT_LIGHT, 360, 255, 275, 7, 7, 12, 18, HIT_LIGHT, 380, 275, 295, 7, 7, 12, 16, HIT_LIGHT };
	int[] jumpMoveData = new int[] { 0, 90, 90, 8, 3, 13, 19, HIT_LIGHT, 35, 270, 270, 8, -3, 13, 25, HIT_LIGHT, 70, 90, 90, 8, 3, 13, 11, HIT_LIGHT, 105, 270, 270, 8, -3, 13, 20, HIT_LIGHT, 140, 90, 90, 8, 3, 13, 15, HIT_LIGHT, 175, 270, 270, 8, -3, 13, 24, HIT_LIGHT, 210, 90, 90, 8, 3, 13, 25, HIT_LIGHT, 245, 270, 270, 8, -3, 13, 11, HIT_LIGHT, 280, 90, 90, 8, 3, 13, 16, HIT_LIGHT, 315, 270, 270, 8, -3, 13, 17, HIT_LIGHT, 350, 90, 90, 8, 3, 13, 20, HIT_LIGHT, 385, 270, 270, 8, -3, 13, 18, HIT_LIGHT };
	int[] blockMoveData = new int[] { 0, 0, 80, 7, 1, 13, 10, HIT_LIGHT, 40, 0, 80, 7, 1, 13, 16, HIT_LIGHT, 80, 0, 110, 7, 1, 13, 18, HIT_LIGHT, 120, 0, 90, 7, 1, 13, 15, HIT_LIGHT, 160, 0, 90, 7, 1, 13, 22, HIT_LIGHT, 200, 0, 115, 7, 1, 13, 10, HIT_LIGHT, 240, 0, 120, 7, 1, 13, 16, HIT_LIGHT, 280, 0, 70, 7, 1, 13, 18, HIT_LIGHT, 320, 0, 70, 7, 1, 13, 21, HIT_LIGHT, 360, 0, 110, 7, 1, 13, 15, HIT_LIGHT, 400, 0, 90, 7, 1, 13, 10, HIT_LIGHT, 440, 0, 90, 7, 1, 13, 15, HIT_LIGHT };
	int[] hitstunMoveData = new int[] { 0, 0, 0, 7, 7, 10, 12, HIT_LIGHT, 35, 0, 0, -7, -7, 10, 18, HIT_LIGHT, 70, 85, 85, 7, 7, 10, 20, HIT_LIGHT, 105, 275, 275, -7, -7, 10, 13, HIT_LIGHT, 140, 0, 0, 7, 7, 10, 15, HIT_LIGHT, 175, 0, 0, -7, -7, 10, 21, HIT_LIGHT, 210, 85, 85, 7, 7, 10, 14, HIT_LAUNCH, 245, 275, 275, -7, -7, 10, 13, HIT_LIGHT, 280, 0, 0, 7, 7, 10, 16, HIT_LIGHT, 315, 0, 0, -7, -7, 10, 22, HIT_LIGHT, 350, 85, 85, 7, 7, 10, 18, HIT_LIGHT, 385, 275, 275, -7, -7, 10, 13, HIT_LIGHT    };
	int[] lightPunchMoveData = new int[] { 0, 230, 240, 7, 7, 9, 19, HIT_LIGHT, 50, 230, 240, 7, 7, 9, 23, HIT_LIGHT, 100, 230, 240, 7, 7, 9, 15, HIT_LIGHT, 150, 40, 40, 0, 0, 15, 26, HIT_LIGHT, 200, 230, 240, 7, 7, 9, 24, HIT_LIGHT, 250, 230, 240, 7, 7, 9, 21, HIT_LIGHT, 300, 230, 240, 7, 7, 9, 17, HIT_LAUNCH, 350, 320, 320, -1, -1, 15, 25, HIT_LIGHT, 400, 230, 240, 7, 7, 9, 22, HIT_LIGHT, 450, 230, 240, 7, 7, 9, 18, HIT_LIGHT, 500, 230, 240, 7, 7, 9, 15, HIT_LIGHT, 550, 30, 30, 0, 0, 15, 25, HIT_LIGHT };
	int[] heavyPunchMoveData = new int[] { 0, 330, 330, 2, 2, 18, 17, HIT_LIGHT, 30, 30, 30, -2, -2, 18, 17, HIT_LIGHT, 60, 340, 340, 2, 2, 18, 17, HIT_LIGHT, 90, 0, 0, -2, -2, 18, 17, HIT_LIGHT, 120, 330, 330, 2, 2, 18, 17, HIT_LIGHT, 150, 40, 40, -2, -2, 18, 17, HIT_LIGHT, 180, 0, 0, 2, 2, 18, 17, HIT_LIGHT, 210, 30, 30, -2, -2, 18, 17, HIT_LIGHT, 240, 330, 330, 2, 2, 18, 17, HIT_LIGHT, 270, 0, 0, -2, -2, 18, 17, HIT_LAUNCH, 300, 340, 340, 2, 2, 18, 17, HIT_LIGHT, 330, 40, 40, -2, -2, 18, 17, HIT_LIGHT   };
	int[] dashMoveData = new int[] { 0, 20, 55, 17, 0, 10, 20, HIT_LIGHT, 40, 320, 55, 17, 0, 10, 14, HIT_LIGHT, 80, 40, 0, 17, 0, 10, 17, HIT_LIGHT, 120, 340, 45, 17, 0, 10, 16, HIT_LIGHT, 160, 30, 45, 17, 0, 10, 21, HIT_LIGHT, 200, 330, 0, 17, 0, 10, 20, HIT_LIGHT, 240, 50, 50, 17, 0, 10, 15, HIT_LIGHT, 280, 340, 50, 17, 0, 10, 20, HIT_LIGHT, 320, 20, 0, 17, 0, 10, 13, HIT_LAUNCH, 360, 320, 55, 17, 0, 10, 19, HIT_LIGHT, 400, 50, 55, 17, 0, 10, 15, HIT_LIGHT, 440, 340, 0, 17, 0, 10, 17, HIT_LIGHT  };
	/**
	 * The last record breaks the rising first column: its first int drops back to 30. It is also
	 * the only record in this table that ends in HIT_SWEEP. Code that walks the table in order
	 * reaches it last, after the record at 360.
	 */
	int[] lightKickMoveData = new int[] { 0, 0, 0, 9, 9, 15, 13, HIT_LIGHT, 30, 330, 330, 9, 9, 15, 15, HIT_LIGHT, 60, 270, 270, 9, 9, 15, 14, HIT_LIGHT, 90, 0, 0, 9, 9, 15, 16, HIT_LIGHT, 120, 320, 320, 9, 9, 15, 15, HIT_LIGHT, 150, 0, 0, 9, 9, 15, 12, HIT_LIGHT, 180, 300, 300, 9, 9, 15, 16, HIT_LIGHT, 210, 0, 0, 9, 9, 15, 14, HIT_LIGHT, 240, 290, 290, 9, 9, 15, 14, HIT_LIGHT, 270, 50, 50, 9, 9, 15, 11, HIT_LAUNCH, 300, 310, 310, 9, 9, 15, 14, HIT_LIGHT, 330, 0, 0, 9, 9, 15, 15, HIT_LIGHT, 360, 40, 40, 9, 9, 15, 13, HIT_LIGHT, 30, 6, 133, 30, 60, 0, 26, HIT_SWEEP     };
	int[] heavyKickMoveData = new int[] { 0, 20, 20, -7, -7, 12, 16, HIT_MEDIUM, 30, 300, 300, 7, 7, 12, 16, HIT_MEDIUM, 60, 60, 60, -7, -7, 12, 17, HIT_MEDIUM, 90, 270, 270, 7, 7, 12, 14, HIT_MEDIUM, 120, 40, 40, -7, -7, 12, 13, HIT_MEDIUM, 150, 255, 255, 7, 7, 12, 17, HIT_MEDIUM, 180, 90, 90, -7, -7, 12, 15, HIT_MEDIUM, 210, 255, 255, 7, 7, 12, 17, HIT_MEDIUM, 240, 20, 20, -7, -7, 12, 16, HIT_MEDIUM, 270, 300, 300, 7, 7, 12, 12, HIT_LAUNCH, 300, 80, 80, -7, -7, 12, 14, HIT_MEDIUM, 330, 265, 265, 7, 7, 12, 13, HIT_MEDIUM    };
	int[] crouchKickMoveData = new int[] { 0, 40, 40, -7, -7, 13, 15, HIT_MEDIUM, 30, 60, 60, -7, -7, 13, 16, HIT_MEDIUM, 60, 0, 0, -7, -7, 13, 12, HIT_LAUNCH, 90, 50, 50, -7, -7, 13, 14, HIT_MEDIUM, 120, 300, 300, -7, -7, 13, 15, HIT_MEDIUM, 150, 0, 0, -7, -7, 13, 13, HIT_MEDIUM, 180, 50, 50, -7, -7, 13, 14, HIT_MEDIUM, 210, 320, 320, -7, -7, 13, 15, HIT_MEDIUM, 240, 0, 0, -7, -7, 13, 13, HIT_MEDIUM, 270, 60, 60, -7, -7, 13, 14, HIT_MEDIUM, 300, 0, 0, -7, -7, 13, 15, HIT_MEDIUM, 330, 40, 40, -7, -7, 13, 13, HIT_MEDIUM     };
	int[] jumpKickMoveData = new int[] { 0, 40, 40, 7, 7, 13, 16, HIT_MEDIUM, 25, 300, 300, -7, -7, 13, 15, HIT_MEDIUM, 50, 0, 0, 7, 7, 13, 16, HIT_MEDIUM, 75, 0, 0, -7, -7, 13, 16, HIT_MEDIUM, 100, 40, 40, 7, 7, 13, 13, HIT_MEDIUM, 125, 300, 300, -7, -7, 13, 16, HIT_MEDIUM, 150, 0, 0, 7, 7, 13, 16, HIT_MEDIUM, 175, 0, 0, -7, -7, 13, 14, HIT_MEDIUM, 200, 40, 40, 7, 7, 13, 16, HIT_MEDIUM, 225, 300, 300, -7, -7, 13, 16, HIT_MEDIUM, 250, 0, 0, 7, 7, 13, 17, HIT_MEDIUM, 275, 0, 0, -7, -7, 13, 16, HIT_MEDIUM, 300, 40, 40, -7, -7, 13, 18, HIT_MEDIUM, 325, 300, 300, -7, -7, 13, 14, HIT_MEDIUM, 350, 0, 0, -7, -7, 13, 13, HIT_MEDIUM, 375, 0, 0, -7, -7, 13, 15, HIT_MEDIUM, 400, 300, 300, -7, -7, 13, 13, HIT_MEDIUM      };
	int[] jumpPunchMoveData = new int[] { 0, 320, 320, 2, 2, 18, 18, HIT_MEDIUM, 20, 320, 320, 2, 2, 18, 16, HIT_MEDIUM, 40, 30, 30, -2, -2, 18, 20, HIT_MEDIUM, 60, 30, 30, -2, -2, 18, 19, HIT_MEDIUM, 80, 340, 310, 2, 2, 18, 20, HIT_MEDIUM, 100, 340, 310, 2, 2, 18, 15, HIT_MEDIUM, 120, 340, 310, 2, 2, 18, 17, HIT_MEDIUM, 140, 40, 40, -2, -2, 18, 20, HIT_MEDIUM, 160, 40, 40, -2, -2, 18, 15, HIT_MEDIUM, 180, 40, 40, -2, -2, 18, 18, HIT_MEDIUM, 200, 330, 330, 2, 2, 18, 15, HIT_LAUNCH, 220, 330, 330, 2, 2, 18, 19, HIT_MEDIUM, 240, 20, 20, -2, -2, 18, 15, HIT_MEDIUM, 260, 20, 20, -2, -2, 18, 20, HIT_MEDIUM    };
	int[] crouchPunchMoveData = new int[] { 0, 30, 30, 7, 7, 13, 16, HIT_MEDIUM, 25, 300, 300, -7, -7, 13, 10, HIT_MEDIUM, 50, 0, 0, 7, 7, 13, 15, HIT_MEDIUM, 75, 0, 0, -7, -7, 13, 10, HIT_MEDIUM, 100, 30, 30, 7, 7, 13, 12, HIT_LAUNCH, 125, 300, 300, -7, -7, 13, 11, HIT_MEDIUM, 150, 0, 0, 7, 7, 13, 14, HIT_MEDIUM, 175, 0, 0, -7, -7, 13, 10, HIT_MEDIUM, 200, 30, 30, 7, 7, 13, 15, HIT_MEDIUM, 225, 300, 300, -7, -7, 13, 10, HIT_MEDIUM, 250, 0, 0, 7, 7, 13, 12, HIT_LAUNCH, 275, 0, 0, -7, -7, 13, 10, HIT_MEDIUM, 300, 30, 30, -7, -7, 13, 11, HIT_MEDIUM, 325, 300, 300, -7, -7, 13, 13, HIT_MEDIUM, 350, 0, 0, -7, -7, 13, 10, HIT_MEDIUM, 375, 0, 0, -7, -7, 13, 10, HIT_MEDIUM    };
	int[] throwMoveData = new int[] { 0, 0, 100, 7, 7, 10, 24, HIT_MEDIUM, 40, 130, 60, -7, -7, 9, 24, HIT_MEDIUM, 80, 0, 100, 7, 7, 10, 16, HIT_MEDIUM, 120, 130, 60, -7, -7, 9, 20, HIT_MEDIUM, 160, 0, 100, 7, 7, 10, 24, HIT_MEDIUM, 200, 130, 60, -7, -7, 9, 24, HIT_MEDIUM, 240, 0, 100, 7, 7, 10, 24, HIT_MEDIUM, 280, 130, 60, -7, -7, 9, 24, HIT_MEDIUM, 320, 0, 100, 7, 7, 10, 24, HIT_LAUNCH, 360, 130, 60, -7, -7, 9, 10, HIT_MEDIUM, 400, 0, 100, 7, 7, 10, 15, HIT_MEDIUM, 440, 130, 60, -7, -7, 9, 16, HIT_MEDIUM    };
	int[] specialMoveOneData = new int[] { 0, 330, 330, 5, 5, 10, 14, HIT_MEDIUM, 35, 40, 40, -5, -5, 10, 18, HIT_MEDIUM, 70, 30, 30, -2, -2, 18, 20, HIT_MEDIUM, 105, 20, 20, -2, -2, 18, 10, HIT_LAUNCH, 130, 320, 320, 5, 5, 10, 20, HIT_MEDIUM, 165, 20, 20, -5, -5, 10, 20, HIT_MEDIUM, 200, 325, 325, 2, 2, 18, 15, HIT_MEDIUM, 235, 30, 30, -2, -2, 18, 20, HIT_MEDIUM, 260, 315, 315, 5, 5, 10, 10, HIT_MEDIUM, 300, 25, 25, -5, -5, 10, 15, HIT_MEDIUM, 335, 310, 310, 2, 2, 18, 10, HIT_MEDIUM, 370, 20, 20, -2, -2, 18, 15, HIT_MEDIUM    };
	int[] specialMoveTwoData = new int[] { 0, 60, 80, 7, 7, 15, 10, HIT_MEDIUM, 35, 65, 75, 7, 7, 15, 15, HIT_MEDIUM, 70, 300, 270, 7, 7, 15, 15, HIT_MEDIUM, 105, 55, 65, 7, 7, 15, 15, HIT_MEDIUM, 140, 60, 80, 7, 7, 15, 10, HIT_MEDIUM, 175, 310, 280, 7, 7, 15, 15, HIT_MEDIUM, 210, 330, 300, 7, 7, 15, 15, HIT_MEDIUM, 245, 50, 60, 7, 7, 15, 10, HIT_MEDIUM, 280, 320, 290, 7, 7, 15, 15, HIT_MEDIUM, 315, 65, 75, 7, 7, 15, 15, HIT_LAUNCH, 350, 60, 80, 7, 7, 15, 15, HIT_MEDIUM, 385, 330, 300, 7, 7, 15, 10, HIT_MEDIUM    };
	int[] specialMoveThreeData = new int[] { 0, 200, 225, -9, -9, 13, 15, HIT_MEDIUM, 30, 225, 250, -9, -9, 13, 15, HIT_MEDIUM, 60, 75, 100, -9, -9, 13, 13, HIT_MEDIUM, 90, 225, 250, -9, -9, 13, 12, HIT_LAUNCH, 120, 200, 225, -9, -9, 13, 15, HIT_MEDIUM, 150, 100, 125, -9, -9, 13, 17, HIT_MEDIUM, 180, 200, 225, -9, -9, 13, 17, HIT_MEDIUM, 210, 250, 250, -9, -9, 13, 15, HIT_MEDIUM, 240, 125, 150, -9, -9, 13, 17, HIT_MEDIUM, 270, 225, 250, -9, -9, 13, 13, HIT_MEDIUM, 300, 200, 225, -9, -9, 13, 15, HIT_LAUNCH, 330, 150, 175, -9, -9, 13, 13, HIT_MEDIUM   };
	/**
	 * As in lightKickMoveData, the final record starts again at 30 and is the only one here that
	 * ends in a different kind, HIT_CRUMPLE. The other sixteen records step by 21 from 0 to 315.
	 */
	int[] comboMoveOneData = new int[] { 0, 90, 90, 8, 3, 20, 14, HIT_MEDIUM, 21, 270, 270, 8, -3, 20, 15, HIT_MEDIUM, 42, 90, 90, 8, 3, 20, 10, HIT_MEDIUM, 63, 270, 270, 8, -3, 20, 10, HIT_MEDIUM, 84, 90, 90, 8, 3, 20, 12, HIT_MEDIUM, 105, 270, 270, 8, -3, 20, 15, HIT_MEDIUM, 126, 90, 90, 8, 3, 20, 11, HIT_MEDIUM, 147, 270, 270, 8, -3, 20, 13, HIT_MEDIUM, 168, 90, 90, 8, 3, 20, 10, HIT_MEDIUM, 189, 270, 270, 8, -3, 20, 12, HIT_LAUNCH, 210, 90, 90, 8, 3, 20, 11, HIT_MEDIUM, 231, 270, 270, 8, -3, 20, 10, HIT_MEDIUM, 252, 90, 90, 8, 3, 20, 15, HIT_LAUNCH, 273, 270, 270, 8, -3, 20, 10, HIT_MEDIUM, 294, 90, 90, 8, 3, 20, 14, HIT_MEDIUM, 315, 270, 270, 8, -3, 20, 10, HIT_MEDIUM, 30, 7, 166, 40, 60, 0, 25, HIT_CRUMPLE      };
	/**
	 * The first ints come in pairs six apart: 0 and 6, 40 and 46, 80 and 86, and so on. Records
	 * from two interleaved sequences alternate, so the first column rises by 6 and then by 34.
	 */
	int[] comboMoveTwoData = new int[] { 0, 320, 320, 1, 1, 14, 25, HIT_HEAVY, 6, 40, 30, -1, -1, 15, 15, HIT_HEAVY, 40, 30, 30, -2, -2, 17, 15, HIT_HEAVY, 46, 30, 20, -1, -1, 16, 10, HIT_HEAVY, 80, 320, 320, 2, 2, 14, 15, HIT_HEAVY, 86, 50, 30, -1, -1, 16, 20, HIT_HEAVY, 120, 310, 310, 1, 1, 13, 25, HIT_HEAVY, 126, 50, 40, -1, -1, 16, 15, HIT_HEAVY, 160, 315, 315, 2, 2, 13, 10, HIT_LAUNCH, 166, 50, 25, -1, -1, 17, 15, HIT_HEAVY, 200, 310, 310, 2, 2, 14, 25, HIT_HEAVY, 206, 30, 30, -1, -1, 16, 15, HIT_HEAVY, 240, 320, 320, 2, 2, 15, 20, HIT_HEAVY, 246, 40, 40, -1, -1, 14, 13, HIT_HEAVY     };
	int[] comboMoveThreeData = new int[] { 0, 35, 25, 7, 7, 13, 20, HIT_HEAVY, 35, 35, 50, 7, 7, 11, 20, HIT_HEAVY, 70, 50, 75, 7, 7, 13, 10, HIT_HEAVY, 105, 30, 20, -1, -1, 18, 16, HIT_HEAVY, 140, 75, 100, 7, 7, 13, 25, HIT_HEAVY, 175, 100, 125, 7, 7, 11, 10, HIT_HEAVY, 210, 125, 150, 7, 7, 13, 15, HIT_LAUNCH, 245, 310, 310, 1, 1, 18, 15, HIT_HEAVY, 280, 150, 175, 7, 7, 13, 20, HIT_HEAVY, 315, 275, 300, 7, 7, 11, 10, HIT_HEAVY, 350, 300, 300, 7, 7, 8, 10, HIT_HEAVY, 385, 40, 40, -1, -1, 18, 15, HIT_LAUNCH   };
	int[] comboMoveFourData = new int[] { 0, 320, 320, 2, 2, 18, 17, HIT_HEAVY, 15, 320, 320, 2, 2, 18, 15, HIT_HEAVY, 30, 30, 30, -2, -2, 18, 14, HIT_HEAVY, 45, 30, 30, -2, -2, 18, 16, HIT_HEAVY, 60, 0, 0, 2, 2, 18, 15, HIT_HEAVY, 75, 310, 310, 2, 2, 18, 13, HIT_LAUNCH, 90, 310, 310, 2, 2, 18, 17, HIT_HEAVY, 105, 40, 40, -2, -2, 18, 14, HIT_HEAVY, 120, 40, 40, -2, -2, 18, 16, HIT_HEAVY, 135, 40, 40, -2, -2, 18, 15, HIT_HEAVY, 150, 0, 0, 2, 2, 18, 17, HIT_LAUNCH, 165, 300, 300, 2, 2, 18, 14, HIT_HEAVY, 180, 20, 20, -2, -2, 18, 14, HIT_HEAVY, 195, 20, 20, -2, -2, 18, 15, HIT_HEAVY   };
	int[] knockdownMoveData = new int[] { 0, 90, 90, 8, 5, 20, 15, HIT_HEAVY, 15, 270, 250, 8, -5, 20, 11, HIT_HEAVY, 30, 90, 100, 8, 5, 20, 14, HIT_HEAVY, 45, 270, 250, 8, -5, 20, 11, HIT_HEAVY, 60, 90, 100, 8, 5, 20, 10, HIT_HEAVY, 75, 270, 250, 8, -5, 20, 15, HIT_HEAVY, 90, 90, 100, 8, 5, 20, 13, HIT_HEAVY, 105, 270, 250, 8, -5, 20, 10, HIT_HEAVY, 120, 90, 100, 8, 5, 20, 12, HIT_HEAVY, 135, 270, 250, 8, -5, 20, 10, HIT_HEAVY, 150, 90, 100, 8, 5, 20, 13, HIT_HEAVY, 165, 270, 250, 8, -5, 20, 11, HIT_LAUNCH, 180, 90, 100, 8, 5, 20, 10, HIT_HEAVY, 205, 270, 250, 8, -5, 20, 10, HIT_HEAVY    };
	int[] getUpMoveData = new int[] { 0, 20, 60, 30, 0, 19, 16, HIT_HEAVY, 17, 340, 0, 30, 0, 19, 10, HIT_HEAVY, 34, 40, 0, 30, 0, 19, 11, HIT_HEAVY, 51, 30, 55, 30, 0, 19, 15, HIT_HEAVY, 68, 30, 55, 30, 0, 19, 14, HIT_HEAVY, 85, 330, 0, 30, 0, 19, 10, HIT_HEAVY, 102, 50, 65, 30, 0, 19, 12, HIT_HEAVY, 119, 320, 50, 30, 0, 19, 15, HIT_HEAVY, 136, 20, 0, 30, 0, 19, 10, HIT_LAUNCH, 153, 340, 50, 30, 0, 19, 16, HIT_HEAVY, 170, 50, 55, 30, 0, 19, 10, HIT_HEAVY, 187, 340, 0, 30, 0, 19, 14, HIT_HEAVY, 204, 20, 60, 30, 0, 19, 11, HIT_HEAVY, 221, 20, 60, 30, 0, 19, 10, HIT_HEAVY    };
	int[] rollMoveData = new int[] { 0, 90, 100, 11, 3, 21, 15, HIT_HEAVY, 17, 270, 250, 11, -3, 21, 10, HIT_HEAVY, 34, 90, 100, 11, 3, 21, 5, HIT_HEAVY, 51, 270, 250, 11, -3, 21, 12, HIT_HEAVY, 68, 90, 100, 11, 3, 21, 10, HIT_HEAVY, 85, 270, 250, 11, -3, 21, 15, HIT_HEAVY, 102, 90, 100, 11, 3, 21, 12, HIT_HEAVY, 119, 270, 250, 11, -3, 21, 5, HIT_LAUNCH, 136, 90, 100, 11, 3, 21, 14, HIT_HEAVY, 153, 270, 250, 11, -3, 21, 15, HIT_HEAVY, 170, 90, 100, 11, 3, 21, 13, HIT_HEAVY, 187, 270, 250, 11, -3, 21, 15, HIT_HEAVY, 204, 90, 100, 11, 3, 21, 5, HIT_HEAVY, 221, 270, 250, 11, -3, 21, 9, HIT_HEAVY      };
	int[] backDashMoveData = new int[] { 0, 0, 150, -4, 4, 20, 10, HIT_HEAVY, 20, 0, 180, -8, 4, 22, 13, HIT_HEAVY, 40, 0, 190, -6, 5, 20, 12, HIT_HEAVY, 60, 0, 160, -3, 3, 20, 10, HIT_HEAVY, 80, 0, 150, -4, 4, 22, 13, HIT_LAUNCH, 100, 0, 180, -8, 4, 20, 12, HIT_HEAVY, 120, 0, 190, -6, 5, 20, 10, HIT_HEAVY, 140, 0, 160, -3, 3, 22, 12, HIT_LAUNCH, 160, 0, 150, -4, 4, 20, 10, HIT_HEAVY, 180, 0, 180, -8, 4, 20, 11, HIT_HEAVY, 200, 0, 190, -6, 5, 22, 12, HIT_HEAVY, 220, 0, 160, -3, 3, 20, 10, HIT_HEAVY, 240, 0, 150, -4, 4, 20, 13, HIT_HEAVY, 260, 0, 180, -8, 4, 22, 10, HIT_HEAVY    };
	int[] guardCrushMoveData = new int[] { 0, 0, 110, 10, 3, 20, 13, HIT_HEAVY, 15, 0, 110, 10, 3, 20, 16, HIT_HEAVY, 30, 0, 120, 10, 3, 20, 12, HIT_HEAVY, 45, 0, 120, 10, 3, 20, 11, HIT_HEAVY, 60, 0, 95, 10, 3, 20, 12, HIT_HEAVY, 75, 0, 95, 10, 3, 20, 15, HIT_HEAVY, 90, 0, 130, 10, 3, 20, 14, HIT_HEAVY, 105, 0, 130, 10, 3, 20, 12, HIT_HEAVY, 120, 0, 95, 10, 3, 20, 15, HIT_HEAVY, 135, 0, 95, 10, 3, 20, 12, HIT_HEAVY, 150, 0, 120, 10, 3, 20, 11, HIT_LAUNCH, 165, 0, 120, 10, 3, 20, 14, HIT_HEAVY, 180, 0, 110, 10, 3, 20, 12, HIT_HEAVY, 195, 0, 110, 10, 3, 20, 12, HIT_HEAVY     };
	/**
	 * Records come in pairs that share the same first int (0, 0, 60, 60, ...). The two halves of a
	 * pair mirror each other: 30 against 330 in the second int, and 3 against -3 in the fourth. A
	 * search on the first int alone can match either record of a pair.
	 */
	int[] victoryMoveData = new int[] { 0, 30, 30, 3, 25, 12, 13, HIT_LAUNCH, 0, 330, 30, -3, 25, 12, 15, HIT_HEAVY, 60, 30, 30, 3, 25, 12, 15, HIT_HEAVY, 60, 330, 30, -3, 25, 12, 7, HIT_LAUNCH, 120, 30, 30, 3, 25, 12, 13, HIT_HEAVY, 120, 330, 30, -3, 25, 12, 8, HIT_HEAVY, 180, 30, 30, 3, 25, 12, 11, HIT_LAUNCH, 180, 330, 30, -3, 25, 12, 9, HIT_HEAVY, 240, 30, 30, 3, 25, 12, 7, HIT_HEAVY, 240, 330, 30, -3, 25, 12, 6, HIT_HEAVY    };
	/**
	 * As in the other trailing-record tables, the last record starts at 30 and is the only one
	 * that ends in HIT_SPECIAL. The records before it step by 17 from 0 to 221.
	 */
	int[] finishMoveData = new int[] { 0, 0, 150, 4, -5, 20, 10, HIT_HEAVY, 17, 0, 180, 8, -4, 22, 12, HIT_HEAVY, 34, 0, 190, 6, -5, 20, 12, HIT_HEAVY, 51, 0, 160, 4, -5, 20, 10, HIT_LAUNCH, 68, 0, 150, 4, -5, 22, 11, HIT_HEAVY, 85, 0, 180, 8, -4, 20, 13, HIT_HEAVY, 102, 0, 190, 6, -5, 20, 10, HIT_LAUNCH, 119, 0, 160, 3, -5, 22, 12, HIT_HEAVY, 136, 0, 150, 4, -5, 20, 10, HIT_HEAVY, 153, 0, 180, 8, -4, 20, 11, HIT_LAUNCH, 170, 0, 190, 6, -5, 22, 13, HIT_HEAVY, 187, 0, 160, 4, -5, 20, 10, HIT_HEAVY, 204, 0, 150, 4, -5, 20, 11, HIT_HEAVY, 221, 0, 180, 8, -4, 22, 10, HIT_HEAVY, 30, 7, 199, 50, 30, 0, 24, HIT_SPECIAL   };
	int[] tauntMoveData = new int[] { 0, 40, 40, 20, 20, 13, 5, HIT_KNOCKDOWN, 30, 0, 0, -20, -20, 13, 4, HIT_KNOCKDOWN, 60, 0, 0, 20, 20, 13, 8, HIT_KNOCKDOWN, 90, 30, 30, -20, -20, 13, 6, HIT_KNOCKDOWN, 120, 50, 50, 20, 20, 13, 4, HIT_KNOCKDOWN, 150, 0, 0, -20, -20, 13, 7, HIT_KNOCKDOWN, 180, 0, 0, 20, 20, 13, 2, HIT_LAUNCH, 210, 50, 50, -20, -20, 13, 4, HIT_KNOCKDOWN, 240, 40, 40, 20, 20, 13, 3, HIT_KNOCKDOWN, 270, 0, 0, -20, -20, 13, 4, HIT_KNOCKDOWN, 300, 0, 0, 20, 20, 13, 2, HIT_KNOCKDOWN, 330, 30, 30, -20, -20, 13, 1, HIT_LAUNCH    };
	int[] counterMoveData = new int[] { 0, 0, 80, 10, 30, 22, 4, HIT_KNOCKDOWN, 22, 300, 80, 10, 30, 22, 6, HIT_KNOCKDOWN, 44, 270, 80, 10, 30, 22, 5, HIT_KNOCKDOWN, 66, 300, 80, 10, 30, 22, 7, HIT_KNOCKDOWN, 88, 0, 80, 10, 30, 22, 6, HIT_KNOCKDOWN, 110, 300, 80, 10, 30, 22, 5, HIT_KNOCKDOWN, 132, 270, 80, 10, 30, 22, 4, HIT_KNOCKDOWN, 154, 300, 80, 10, 30, 22, 7, HIT_KNOCKDOWN, 178, 0, 80, 10, 30, 22, 4, HIT_KNOCKDOWN, 200, 300, 80, 10, 30, 22, 5, HIT_KNOCKDOWN, 222, 270, 80, 10, 30, 22, 6, HIT_KNOCKDOWN, 244, 300, 80, 10, 30, 22, 3, HIT_LAUNCH    };
	int[] reversalMoveData = new int[] { 0, 320, 55, 30, 0, 20, 7, HIT_KNOCKDOWN, 20, 320, 55, 30, 0, 20, 9, HIT_KNOCKDOWN, 40, 40, 0, 30, 0, 20, 8, HIT_KNOCKDOWN, 60, 340, 45, 30, 0, 20, 7, HIT_KNOCKDOWN, 80, 320, 45, 30, 0, 20, 6, HIT_LAUNCH, 100, 330, 0, 30, 0, 20, 9, HIT_KNOCKDOWN, 120, 40, 0, 30, 0, 20, 7, HIT_KNOCKDOWN, 140, 340, 50, 30, 0, 20, 8, HIT_KNOCKDOWN, 160, 20, 0, 30, 0, 20, 9, HIT_KNOCKDOWN, 180, 320, 55, 30, 0, 20, 6, HIT_LAUNCH, 200, 320, 55, 30, 0, 20, 9, HIT_KNOCKDOWN, 220, 40, 0, 30, 0, 20, 9, HIT_KNOCKDOWN, 240, 330, 45, 30, 0, 20, 7, HIT_KNOCKDOWN, 260, 320, 45, 30, 0, 20, 7, HIT_KNOCKDOWN     };
	/**
	 * This table is paired like victoryMoveData. Both records of a pair share their first int, and
	 * the fifth int grows from pair to pair: 20, 22, 25, 27, 30.
	 */
	int[] projectileMoveData = new int[] { 0, 30, 30, 3, 20, 12, 10, HIT_KNOCKDOWN, 0, 330, 30, -3, 20, 12, 15, HIT_KNOCKDOWN, 60, 30, 30, 3, 22, 12, 10, HIT_KNOCKDOWN, 60, 330, 30, -3, 22, 12, 13, HIT_LAUNCH, 120, 30, 30, 3, 25, 12, 10, HIT_KNOCKDOWN, 120, 330, 30, -3, 25, 12, 11, HIT_KNOCKDOWN, 180, 30, 30, 3, 27, 12, 7, HIT_KNOCKDOWN, 180, 330, 30, -3, 27, 12, 6, HIT_KNOCKDOWN, 240, 30, 30, 3, 30, 12, 8, HIT_KNOCKDOWN, 240, 330, 30, -3, 30, 12, 5, HIT_LAUNCH    };
	int[] superMoveData = new int[] { 0, 30, 30, -22, -22, 21, 5, HIT_KNOCKDOWN, 20, 0, 0, -22, -22, 21, 7, HIT_KNOCKDOWN, 40, 0, 0, -22, -22, 21, 4, HIT_KNOCKDOWN, 60, 40, 40, -22, -22, 21, 6, HIT_KNOCKDOWN, 80, 0, 0, -22, -22, 21, 5, HIT_KNOCKDOWN, 100, 30, 30, -22, -22, 21, 1, HIT_LAUNCH, 120, 25, 25, -22, -22, 21, 7, HIT_KNOCKDOWN, 140, 0, 0, -22, -22, 21, 4, HIT_KNOCKDOWN, 160, 0, 0, -22, -22, 21, 6, HIT_KNOCKDOWN, 180, 30, 30, -22, -22, 21, 7, HIT_KNOCKDOWN, 200, 40, 40, -22, -22, 21, 1, HIT_LAUNCH, 220, 0, 0, -22, -22, 21, 6, HIT_KNOCKDOWN, 240, 40, 40, -22, -22, 21, 7, HIT_KNOCKDOWN, 260, 0, 0, -22, -22, 21, 5, HIT_KNOCKDOWN, 280, 0, 0, -22, -22, 20, 4, HIT_KNOCKDOWN   };
	int[] ultraMoveData = new int[] { 0, 180, 180, 35, 10, 15, 8, HIT_KNOCKDOWN, 25, 175, 80, 35, 10, 15, 7, HIT_KNOCKDOWN, 50, 170, 150, 35, 10, 15, 5, HIT_KNOCKDOWN, 75, 185, 200, 35, 10, 15, 6, HIT_KNOCKDOWN, 100, 175, 150, 35, 10, 15, 8, HIT_KNOCKDOWN, 125, 165, 180, 35, 10, 15, 8, HIT_KNOCKDOWN, 150, 180, 80, 35, 10, 15, 2, HIT_LAUNCH, 175, 175, 150, 35, 10, 15, 6, HIT_KNOCKDOWN, 200, 170, 200, 35, 10, 15, 2, HIT_LAUNCH, 225, 185, 150, 35, 10, 15, 5, HIT_KNOCKDOWN, 250, 175, 180, 35, 10, 15, 8, HIT_KNOCKDOWN, 275, 165, 80, 35, 10, 15, 6, HIT_KNOCKDOWN    };
	int[] wakeupAttackData = new int[] { 0, 320, 0, 25, 25, 20, 4, HIT_KNOCKDOWN, 20, 0, 0, 25, 25, 20, 5, HIT_KNOCKDOWN, 40, 0, 0, 25, 25, 20, 7, HIT_KNOCKDOWN, 60, 40, 0, 25, 25, 20, 4, HIT_KNOCKDOWN, 80, 0, 0, 25, 25, 20, 5, HIT_KNOCKDOWN, 100, 320, 0, 25, 25, 20, 6, HIT_KNOCKDOWN, 120, 0, 0, 25, 25, 20, 5, HIT_KNOCKDOWN, 140, 40, 0, 25, 25, 20, 6, HIT_KNOCKDOWN, 160, 0, 0, 25, 25, 20, 4, HIT_KNOCKDOWN, 180, 320, 0, 25, 25, 20, 7, HIT_KNOCKDOWN, 200, 0, 0, 25, 25, 20, 1, HIT_LAUNCH, 220, 40, 0, 25, 25, 20, 7, HIT_KNOCKDOWN, 240, 0, 0, 25, 25, 20, 6, HIT_KNOCKDOWN, 260, 0, 0, 25, 25, 20, 5, HIT_KNOCKDOWN, 280, 320, 0, 25, 25, 20, 4, HIT_KNOCKDOWN    };
	int[] airThrowMoveData = new int[] { 0, 30, 30, 25, 50, 17, 5, HIT_KNOCKDOWN, 20, 320, 320, 25, 50, 17, 7, HIT_KNOCKDOWN, 40, 30, 30, 25, 50, 17, 4, HIT_KNOCKDOWN, 60, 0, 0, 25, 50, 17, 2, HIT_LAUNCH, 80, 40, 40, 25, 50, 17, 5, HIT_KNOCKDOWN, 100, 310, 310, 25, 50, 17, 7, HIT_KNOCKDOWN, 120, 40, 40, 25, 50, 17, 1, HIT_LAUNCH, 140, 0, 0, 25, 50, 17, 7, HIT_KNOCKDOWN, 160, 30, 30, 25, 50, 17, 6, HIT_KNOCKDOWN, 180, 320, 320, 25, 50, 17, 2, HIT_LAUNCH, 200, 30, 30, 25, 50, 17, 6, HIT_KNOCKDOWN, 220, 0, 0, 25, 50, 17, 4, HIT_KNOCKDOWN    };
	int[] sideStepMoveData = new int[] { 0, 300, 80, 10, 30, 22, 6, HIT_KNOCKDOWN, 20, 50, 80, -10, -30, 22, 5, HIT_KNOCKDOWN, 40, 300, 80, 10, 30, 22, 4, HIT_LAUNCH, 60, 50, 80, -10, -30, 22, 8, HIT_KNOCKDOWN, 80, 300, 80, 10, 30, 22, 3, HIT_LAUNCH, 100, 40, 80, -10, -30, 22, 7, HIT_KNOCKDOWN, 120, 300, 80, 10, 30, 22, 3, HIT_LAUNCH, 140, 40, 80, -10, -30, 22, 8, HIT_KNOCKDOWN, 160, 300, 80, 10, 30, 22, 4, HIT_LAUNCH, 180, 60, 80, -10, -30, 22, 6, HIT_KNOCKDOWN, 200, 300, 80, 10, 30, 22, 5, HIT_KNOCKDOWN, 220, 60, 80, -10, -30, 22, 4, HIT_KNOCKDOWN    };
	/**
	 * The final record starts at 30 and is the only one here ending in HIT_WALLBOUNCE. Four tables
	 * end in such a record: light kick, first combo, finish and this one. Across them the second
	 * ints are 6, 7, 7 and 8, and the third ints are 133, 166, 199 and 232, which are 33 apart.
	 */
	int[] fatalityMoveData = new int[] { 0, 0, 0, 50, 25, 10, 5, HIT_KNOCKDOWN, 40, 0, 0, 50, 25, 10, 6, HIT_KNOCKDOWN, 80, 0, 0, 50, 25, 10, 2, HIT_LAUNCH, 120, 0, 0, 50, 25, 10, 5, HIT_KNOCKDOWN, 160, 0, 0, 50, 25, 10, 7, HIT_KNOCKDOWN, 200, 0, 0, 50, 25, 10, 4, HIT_LAUNCH, 240, 0, 0, 50, 25, 10, 7, HIT_KNOCKDOWN, 280, 0, 0, 50, 25, 10, 6, HIT_KNOCKDOWN, 320, 0, 0, 50, 25, 10, 1, HIT_LAUNCH, 360, 0, 0, 50, 25, 10, 7, HIT_KNOCKDOWN, 400, 0, 0, 50, 25, 10, 6, HIT_KNOCKDOWN, 440, 0, 0, 50, 25, 10, 1, HIT_LAUNCH, 480, 0, 0, 50, 25, 10, 7, HIT_KNOCKDOWN, 30, 8, 232, 60, 20, 0, 23, HIT_WALLBOUNCE      };
	// Returns the table for move numbers 1 to 40, or null for any other number.
	public int[] getMoveTable(int moveKind) {
		// Move numbers 1 to 40 are contiguous and each maps to a distinct table. The method
		// returns the field's array itself, not a copy. A caller that writes into it changes that
		// table for every later lookup on this object, but not on other FighterMoveData objects.
		switch (moveKind) {
		case 1:
			return idleMoveData;
		case 2:
			return walkMoveData;
		case 3:
			return crouchMoveData;
		case 4:
			return jumpMoveData;
		case 5:
			return blockMoveData;
		case 6:
			return hitstunMoveData;
		case 7:
			return lightPunchMoveData;
		case 8:
			return heavyPunchMoveData;
		case 9:
			return dashMoveData;
		case 10:
			return lightKickMoveData;
		case 11:
			return heavyKickMoveData;
		case 12:
			return crouchKickMoveData;
		case 13:
			return jumpKickMoveData;
		case 14:
			return jumpPunchMoveData;
		case 15:
			return crouchPunchMoveData;
		case 16:
			return throwMoveData;
		case 17:
			return specialMoveOneData;
		case 18:
			return specialMoveTwoData;
		case 19:
			return specialMoveThreeData;
		case 20:
			return comboMoveOneData;
		case 21:
			return comboMoveTwoData;
		case 22:
			return comboMoveThreeData;
		case 23:
			return comboMoveFourData;
		case 24:
			return knockdownMoveData;
		case 25:
			return getUpMoveData;
		case 26:
			return rollMoveData;
		case 27:
			return backDashMoveData;
		case 28:
			return guardCrushMoveData;
		case 29:
			return victoryMoveData;
		case 30:
			return finishMoveData;
		case 31:
			return tauntMoveData;
		case 32:
			return counterMoveData;
		case 33:
			return reversalMoveData;
		case 34:
			return projectileMoveData;
		case 35:
			return superMoveData;
		case 36:
			return ultraMoveData;
		case 37:
			return wakeupAttackData;
		case 38:
			return airThrowMoveData;
		case 39:
			return sideStepMoveData;
		case 40:
			return fatalityMoveData;
		default:
			// This covers 0 and all negative numbers as well as numbers above 40. Callers must
			// check for null before reading any record.
			return null;
		}
	}
}
