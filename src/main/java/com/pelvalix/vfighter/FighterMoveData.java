/*
 * Keeps forty wave tables as flat int arrays of eight-int records, together with small lookup
 * arrays for colours, per-kind points, stage starts, round bonuses and stage targets. getWaveTable
 * is the only method, and it maps a wave number to one of those tables. The offset constants name
 * positions inside a record, so the int at offset k of record r sits at index r * 8 + k. Each
 * record's last int is a kind value copied from the kind fields when the object is built. No
 * method here writes any field after construction, but getWaveTable hands out the arrays
 * themselves, so callers share them with this object.
 */
package com.pelvalix.vfighter;

/**
 * Holds the waves' number tables, one wave table for each wave number from 1 to 40. All are
 * package-private instance fields built when the object is constructed, so each object owns its
 * own arrays.
 */
public class FighterMoveData {
	/**
	 * These are plain instance fields, not static or final, so any class in the package can
	 * reassign them. getWaveTable switches on literal numbers and does not read these constants.
	 * They name the positions in a record. A boss entry puts the bonus stage's segment hits,
	 * segment points, target hits, guard hits and attack delay at positions 1 to 4 and 6.
	 */
	int SPAWN_TIME = 0;
	/**
	 * With SPAWN_TIME at 0, offsets 0 to 7 cover all eight ints of a record. For example, record 2
	 * of wave1Data starts at index 16, so its ORBIT_ANGLE int is at 2 * 8 + 1 = 17 and holds 55.
	 */
	int ORBIT_ANGLE = 1;
	/**
	 * In many records offset 2 repeats offset 1, as 85/85 and 70/70 do in wave1Data. wave5Data,
	 * though, has 0 at offset 1 and 70 to 120 at offset 2, so code must not assume the two match.
	 */
	int ORBIT_TILT = 2;
	/**
	 * Offsets 3 and 4 are signed. wave2Data has -7 and -7 in every record, and wave39Data
	 * alternates 10, 30 with -10, -30 from record to record.
	 */
	int ORBIT_STEP_A = 3;
	/**
	 * In the four boss records offsets 3 and 4 are 30/60, 40/60, 50/30 and 60/20, so offset 3
	 * rises by 10 from one boss to the next.
	 */
	int ORBIT_STEP_B = 4;
	/**
	 * Each of the four boss records has 0 at offset 5, while the records around them hold positive
	 * values here, such as 15 in every non-boss record of wave10Data.
	 */
	int FADE_STEP = 5;
	/**
	 * Across the boss records of waves 10, 20, 30 and 40, offset 6 falls by one each time: 26, 25,
	 * 24, 23.
	 */
	int FIRE_INTERVAL = 6;
	/**
	 * Because records are eight ints and KIND is the last offset, a table's length divided by 8
	 * gives its record count. wave1Data has 88 ints, so it holds 11 records, and its kinds sit at
	 * indexes 7, 15, and so on up to 87.
	 */
	int KIND = 7;
	/**
	 * The kind fields must stay above every table. Instance initializers run top to bottom, and
	 * Java rejects reading a field by its simple name before its declaration, so moving them lower
	 * will not compile. Each table copies the kind values when the object is built, so a later
	 * assignment to a kind field does not change any table.
	 */
	int ENEMY_NONE = 0;
	/**
	 * The enemy kinds run from 0 to 5 and the boss kinds from 6 to 9, so every kind value is a
	 * valid index into the ten-entry KIND_POINTS. For example, KIND_POINTS[ENEMY_STAGE1] is 1040.
	 */
	int ENEMY_STAGE1 = 1;
	int ENEMY_STAGE2 = 2;
	int ENEMY_STAGE3 = 3;
	int ENEMY_STAGE4 = 4;
	/**
	 * Value 5 appears in every wave table except those for waves 1, 4, 5 and 13. KIND_POINTS[5] is
	 * 1500.
	 */
	int ENEMY_EXTRA_LIFE = 5;
	/**
	 * The boss values 6 to 9 are all above the enemy values 0 to 5, so comparing a record's kind
	 * with BOSS_STAGE1 separates boss records from the rest.
	 */
	int BOSS_STAGE1 = 6;
	int BOSS_STAGE2 = 7;
	int BOSS_STAGE3 = 8;
	int BOSS_STAGE4 = 9;
	// RGB colours
	int[] colors = new int[] {10092288,65535,16711935,3407769,10092288,16744448};
	/**
	 * The colours array just above packs each colour into one int as 0xRRGGBB, so 65535 is
	 * 0x00FFFF. Its first and fifth entries hold the same value. This points table has ten
	 * entries, indexes 0 to 9, and its largest value, 200000, fits easily in an int.
	 */
	int[] KIND_POINTS = new int[] { 760, 1040, 1320, 1640, 1920, 1500, 32000, 64000, 96000, 200000 };
	/**
	 * The entries 1, 11, 21 and 31 are ten apart. Each is the first wave whose table uses a new
	 * stage kind: waves 1 to 10 use ENEMY_STAGE1, waves 11 to 20 use ENEMY_STAGE2, waves 21 to 30
	 * use ENEMY_STAGE3 and waves 31 to 40 use ENEMY_STAGE4.
	 */
	int[] STAGE_STARTS = new int[] { 1, 11, 21, 31 };
	/**
	 * ROUND_BONUS and STAGE_TARGETS each hold three rising entries, so their valid indexes are 0
	 * to 2.
	 */
	int[] ROUND_BONUS = new int[] { 10000, 19000, 33000 };
	/**
	 * The valid indexes here, 0 to 2, cover one fewer entry than STAGE_STARTS, whose indexes run
	 * from 0 to 3.
	 */
	int[] STAGE_TARGETS = new int[] { 50000, 60000, 85000 };
	/**
	 * This matches the highest case in getWaveTable, so a loop from 1 to WAVE_COUNT inclusive gets
	 * a non-null table for each wave. The field is mutable, and raising it would let such a loop
	 * reach 41, where getWaveTable returns null.
	 */
	int WAVE_COUNT = 40;
	// Each wave table is a sequence of records of eight ints; the last int of a record is a kind.
	int[] wave1Data = new int[] { 0, 85, 85, 0, 0, 25, 20, ENEMY_STAGE1, 30, 70, 70, 0, 0, 18, 0, ENEMY_STAGE1, 60, 55, 55, 0, 0, 25, 20, ENEMY_STAGE1, 90, 35, 35, 0, 0, 18, 0, ENEMY_STAGE1, 120, 20, 20, 0, 0, 25, 20, ENEMY_STAGE1, 150, 0, 0, 0, 0, 20, 0, ENEMY_STAGE1, 180, 350, 350, 0, 0, 25, 20, ENEMY_STAGE1, 210, 330, 330, 0, 0, 20, 0, ENEMY_STAGE1, 240, 310, 310, 0, 0, 25, 20, ENEMY_STAGE1, 270, 290, 290, 0, 0, 25, 0, ENEMY_STAGE1, 300, 275, 275, 0, 0, 22, 20, ENEMY_STAGE1 };
	/**
	 * Waves 2, 3 and 4 use a step of 40, 20 or 35 and hold twelve records each. Only one
	 * record in each of these ends in ENEMY_EXTRA_LIFE.
	 */
	int[] wave2Data = new int[] { 0, 0, 0, -7, -7, 10, 15, ENEMY_STAGE1, 40, 40, 0, -7, -7, 10, 21, ENEMY_STAGE1, 80, 0, 0, -7, -7, 10, 14, ENEMY_STAGE1, 120, 0, 0, -7, -7, 10, 23, ENEMY_STAGE1, 160, 50, 0, -7, -7, 10, 15, ENEMY_STAGE1, 200, 40, 0, -7, -7, 10, 20, ENEMY_STAGE1, 240, 0, 0, -7, -7, 10, 16, ENEMY_EXTRA_LIFE, 280, 50, 0, -7, -7, 10, 21, ENEMY_STAGE1, 320, 0, 0, -7, -7, 10, 22, ENEMY_STAGE1, 360, 0, 0, -7, -7, 10, 15, ENEMY_STAGE1, 400, 50, 0, -7, -7, 10, 19, ENEMY_STAGE1, 440, 40, 0, -7, -7, 10, 20, ENEMY_STAGE1 };
	/**
	 * Spawn times here rise unevenly, going 0, 20, 70, 90, 140, 170 and so on, while offsets 3 and
	 * 4 stay at 7 in every record.
	 */
	int[] wave3Data = new int[] { 0, 250, 275, 7, 7, 12, 20, ENEMY_STAGE1, 20, 270, 290, 7, 7, 12, 17, ENEMY_STAGE1, 70, 255, 275, 7, 7, 12, 25, ENEMY_STAGE1, 90, 265, 290, 7, 7, 12, 19, ENEMY_STAGE1, 140, 260, 275, 7, 7, 12, 22, ENEMY_STAGE1, 170, 265, 295, 7, 7, 12, 18, ENEMY_STAGE1, 220, 245, 275, 7, 7, 12, 16, ENEMY_EXTRA_LIFE, 240, 270, 295, 7, 7, 12, 15, ENEMY_STAGE1, 290, 250, 275, 7, 7, 12, 17, ENEMY_STAGE1, 310, 260, 295, 7, 7, 12, 25, ENEMY_STAGE1, 360, 255, 275, 7, 7, 12, 18, ENEMY_STAGE1, 380, 275, 295, 7, 7, 12, 16, ENEMY_STAGE1 };
	/**
	 * Records alternate between 90/90 with offset 4 of 3 and 270/270 with offset 4 of -3. Spawn
	 * times rise by 35 from 0 to 385.
	 */
	int[] wave4Data = new int[] { 0, 90, 90, 8, 3, 13, 19, ENEMY_STAGE1, 35, 270, 270, 8, -3, 13, 25, ENEMY_STAGE1, 70, 90, 90, 8, 3, 13, 11, ENEMY_STAGE1, 105, 270, 270, 8, -3, 13, 20, ENEMY_STAGE1, 140, 90, 90, 8, 3, 13, 15, ENEMY_STAGE1, 175, 270, 270, 8, -3, 13, 24, ENEMY_STAGE1, 210, 90, 90, 8, 3, 13, 25, ENEMY_STAGE1, 245, 270, 270, 8, -3, 13, 11, ENEMY_STAGE1, 280, 90, 90, 8, 3, 13, 16, ENEMY_STAGE1, 315, 270, 270, 8, -3, 13, 17, ENEMY_STAGE1, 350, 90, 90, 8, 3, 13, 20, ENEMY_STAGE1, 385, 270, 270, 8, -3, 13, 18, ENEMY_STAGE1 };
	/**
	 * Offset 1 is 0 and offsets 3, 4 and 5 are 7, 1 and 13 in every record. The records therefore
	 * differ only in spawn time (a step of 40), offset 2 and offset 6.
	 */
	int[] wave5Data = new int[] { 0, 0, 80, 7, 1, 13, 10, ENEMY_STAGE1, 40, 0, 80, 7, 1, 13, 16, ENEMY_STAGE1, 80, 0, 110, 7, 1, 13, 18, ENEMY_STAGE1, 120, 0, 90, 7, 1, 13, 15, ENEMY_STAGE1, 160, 0, 90, 7, 1, 13, 22, ENEMY_STAGE1, 200, 0, 115, 7, 1, 13, 10, ENEMY_STAGE1, 240, 0, 120, 7, 1, 13, 16, ENEMY_STAGE1, 280, 0, 70, 7, 1, 13, 18, ENEMY_STAGE1, 320, 0, 70, 7, 1, 13, 21, ENEMY_STAGE1, 360, 0, 110, 7, 1, 13, 15, ENEMY_STAGE1, 400, 0, 90, 7, 1, 13, 10, ENEMY_STAGE1, 440, 0, 90, 7, 1, 13, 15, ENEMY_STAGE1 };
	/**
	 * Offsets 1 and 2 cycle through 0/0, 0/0, 85/85 and 275/275 in groups of four records. Offsets
	 * 3 and 4 flip between 7 and -7 on each record, and spawn times step by 35.
	 */
	int[] wave6Data = new int[] { 0, 0, 0, 7, 7, 10, 12, ENEMY_STAGE1, 35, 0, 0, -7, -7, 10, 18, ENEMY_STAGE1, 70, 85, 85, 7, 7, 10, 20, ENEMY_STAGE1, 105, 275, 275, -7, -7, 10, 13, ENEMY_STAGE1, 140, 0, 0, 7, 7, 10, 15, ENEMY_STAGE1, 175, 0, 0, -7, -7, 10, 21, ENEMY_STAGE1, 210, 85, 85, 7, 7, 10, 14, ENEMY_EXTRA_LIFE, 245, 275, 275, -7, -7, 10, 13, ENEMY_STAGE1, 280, 0, 0, 7, 7, 10, 16, ENEMY_STAGE1, 315, 0, 0, -7, -7, 10, 22, ENEMY_STAGE1, 350, 85, 85, 7, 7, 10, 18, ENEMY_STAGE1, 385, 275, 275, -7, -7, 10, 13, ENEMY_STAGE1    };
	/**
	 * Spawn times step by 50. Most records reuse 230/240 with 7/7 and offset 5 of 9. The three
	 * records at 150, 350 and 550 break that pattern with offset 5 of 15, and the one at 350 also
	 * has -1/-1.
	 */
	int[] wave7Data = new int[] { 0, 230, 240, 7, 7, 9, 19, ENEMY_STAGE1, 50, 230, 240, 7, 7, 9, 23, ENEMY_STAGE1, 100, 230, 240, 7, 7, 9, 15, ENEMY_STAGE1, 150, 40, 40, 0, 0, 15, 26, ENEMY_STAGE1, 200, 230, 240, 7, 7, 9, 24, ENEMY_STAGE1, 250, 230, 240, 7, 7, 9, 21, ENEMY_STAGE1, 300, 230, 240, 7, 7, 9, 17, ENEMY_EXTRA_LIFE, 350, 320, 320, -1, -1, 15, 25, ENEMY_STAGE1, 400, 230, 240, 7, 7, 9, 22, ENEMY_STAGE1, 450, 230, 240, 7, 7, 9, 18, ENEMY_STAGE1, 500, 230, 240, 7, 7, 9, 15, ENEMY_STAGE1, 550, 30, 30, 0, 0, 15, 25, ENEMY_STAGE1 };
	/**
	 * Every record has 18 and 17 at offsets 5 and 6, and offsets 3 and 4 alternate between 2/2 and
	 * -2/-2. The tenth record, at 270, is the extra-life entry.
	 */
	int[] wave8Data = new int[] { 0, 330, 330, 2, 2, 18, 17, ENEMY_STAGE1, 30, 30, 30, -2, -2, 18, 17, ENEMY_STAGE1, 60, 340, 340, 2, 2, 18, 17, ENEMY_STAGE1, 90, 0, 0, -2, -2, 18, 17, ENEMY_STAGE1, 120, 330, 330, 2, 2, 18, 17, ENEMY_STAGE1, 150, 40, 40, -2, -2, 18, 17, ENEMY_STAGE1, 180, 0, 0, 2, 2, 18, 17, ENEMY_STAGE1, 210, 30, 30, -2, -2, 18, 17, ENEMY_STAGE1, 240, 330, 330, 2, 2, 18, 17, ENEMY_STAGE1, 270, 0, 0, -2, -2, 18, 17, ENEMY_EXTRA_LIFE, 300, 340, 340, 2, 2, 18, 17, ENEMY_STAGE1, 330, 40, 40, -2, -2, 18, 17, ENEMY_STAGE1   };
	/**
	 * Offset 3 is 17 and offset 4 is 0 throughout, while offset 2 takes only the values 0, 45, 50
	 * and 55.
	 */
	int[] wave9Data = new int[] { 0, 20, 55, 17, 0, 10, 20, ENEMY_STAGE1, 40, 320, 55, 17, 0, 10, 14, ENEMY_STAGE1, 80, 40, 0, 17, 0, 10, 17, ENEMY_STAGE1, 120, 340, 45, 17, 0, 10, 16, ENEMY_STAGE1, 160, 30, 45, 17, 0, 10, 21, ENEMY_STAGE1, 200, 330, 0, 17, 0, 10, 20, ENEMY_STAGE1, 240, 50, 50, 17, 0, 10, 15, ENEMY_STAGE1, 280, 340, 50, 17, 0, 10, 20, ENEMY_STAGE1, 320, 20, 0, 17, 0, 10, 13, ENEMY_EXTRA_LIFE, 360, 320, 55, 17, 0, 10, 19, ENEMY_STAGE1, 400, 50, 55, 17, 0, 10, 15, ENEMY_STAGE1, 440, 340, 0, 17, 0, 10, 17, ENEMY_STAGE1  };
	/**
	 * The last record breaks the rising first column: its first int drops back to 30. It is also
	 * the only record in this table that ends in BOSS_STAGE1. Code that walks the table in order
	 * reaches it last, after the record at 360.
	 */
	int[] wave10Data = new int[] { 0, 0, 0, 9, 9, 15, 13, ENEMY_STAGE1, 30, 330, 330, 9, 9, 15, 15, ENEMY_STAGE1, 60, 270, 270, 9, 9, 15, 14, ENEMY_STAGE1, 90, 0, 0, 9, 9, 15, 16, ENEMY_STAGE1, 120, 320, 320, 9, 9, 15, 15, ENEMY_STAGE1, 150, 0, 0, 9, 9, 15, 12, ENEMY_STAGE1, 180, 300, 300, 9, 9, 15, 16, ENEMY_STAGE1, 210, 0, 0, 9, 9, 15, 14, ENEMY_STAGE1, 240, 290, 290, 9, 9, 15, 14, ENEMY_STAGE1, 270, 50, 50, 9, 9, 15, 11, ENEMY_EXTRA_LIFE, 300, 310, 310, 9, 9, 15, 14, ENEMY_STAGE1, 330, 0, 0, 9, 9, 15, 15, ENEMY_STAGE1, 360, 40, 40, 9, 9, 15, 13, ENEMY_STAGE1, 30, 6, 133, 30, 60, 0, 26, BOSS_STAGE1     };
	/**
	 * This is the first table using ENEMY_STAGE2. Every record except the tenth has that kind, and
	 * offsets 3 and 4 alternate between -7/-7 and 7/7, starting with the negative pair.
	 */
	int[] wave11Data = new int[] { 0, 20, 20, -7, -7, 12, 16, ENEMY_STAGE2, 30, 300, 300, 7, 7, 12, 16, ENEMY_STAGE2, 60, 60, 60, -7, -7, 12, 17, ENEMY_STAGE2, 90, 270, 270, 7, 7, 12, 14, ENEMY_STAGE2, 120, 40, 40, -7, -7, 12, 13, ENEMY_STAGE2, 150, 255, 255, 7, 7, 12, 17, ENEMY_STAGE2, 180, 90, 90, -7, -7, 12, 15, ENEMY_STAGE2, 210, 255, 255, 7, 7, 12, 17, ENEMY_STAGE2, 240, 20, 20, -7, -7, 12, 16, ENEMY_STAGE2, 270, 300, 300, 7, 7, 12, 12, ENEMY_EXTRA_LIFE, 300, 80, 80, -7, -7, 12, 14, ENEMY_STAGE2, 330, 265, 265, 7, 7, 12, 13, ENEMY_STAGE2    };
	/**
	 * Offsets 3 and 4 are -7 and offset 5 is 13 in every record. The single extra-life record
	 * comes third, at spawn time 60.
	 */
	int[] wave12Data = new int[] { 0, 40, 40, -7, -7, 13, 15, ENEMY_STAGE2, 30, 60, 60, -7, -7, 13, 16, ENEMY_STAGE2, 60, 0, 0, -7, -7, 13, 12, ENEMY_EXTRA_LIFE, 90, 50, 50, -7, -7, 13, 14, ENEMY_STAGE2, 120, 300, 300, -7, -7, 13, 15, ENEMY_STAGE2, 150, 0, 0, -7, -7, 13, 13, ENEMY_STAGE2, 180, 50, 50, -7, -7, 13, 14, ENEMY_STAGE2, 210, 320, 320, -7, -7, 13, 15, ENEMY_STAGE2, 240, 0, 0, -7, -7, 13, 13, ENEMY_STAGE2, 270, 60, 60, -7, -7, 13, 14, ENEMY_STAGE2, 300, 0, 0, -7, -7, 13, 15, ENEMY_STAGE2, 330, 40, 40, -7, -7, 13, 13, ENEMY_STAGE2     };
	/**
	 * This table has seventeen records, 136 ints, spawning 25 apart from 0 to 400, and none of
	 * them is an extra-life record. Offsets 3 and 4 alternate in sign up to the record at 275, and
	 * from 300 onward they are all -7.
	 */
	int[] wave13Data = new int[] { 0, 40, 40, 7, 7, 13, 16, ENEMY_STAGE2, 25, 300, 300, -7, -7, 13, 15, ENEMY_STAGE2, 50, 0, 0, 7, 7, 13, 16, ENEMY_STAGE2, 75, 0, 0, -7, -7, 13, 16, ENEMY_STAGE2, 100, 40, 40, 7, 7, 13, 13, ENEMY_STAGE2, 125, 300, 300, -7, -7, 13, 16, ENEMY_STAGE2, 150, 0, 0, 7, 7, 13, 16, ENEMY_STAGE2, 175, 0, 0, -7, -7, 13, 14, ENEMY_STAGE2, 200, 40, 40, 7, 7, 13, 16, ENEMY_STAGE2, 225, 300, 300, -7, -7, 13, 16, ENEMY_STAGE2, 250, 0, 0, 7, 7, 13, 17, ENEMY_STAGE2, 275, 0, 0, -7, -7, 13, 16, ENEMY_STAGE2, 300, 40, 40, -7, -7, 13, 18, ENEMY_STAGE2, 325, 300, 300, -7, -7, 13, 14, ENEMY_STAGE2, 350, 0, 0, -7, -7, 13, 13, ENEMY_STAGE2, 375, 0, 0, -7, -7, 13, 15, ENEMY_STAGE2, 400, 300, 300, -7, -7, 13, 13, ENEMY_STAGE2      };
	/**
	 * Records come in runs that share offsets 1 to 4: two at 320/320 with 2/2, two at 30/30 with
	 * -2/-2, three at 340/310, three at 40/40, two at 330/330 and two at 20/20.
	 */
	int[] wave14Data = new int[] { 0, 320, 320, 2, 2, 18, 18, ENEMY_STAGE2, 20, 320, 320, 2, 2, 18, 16, ENEMY_STAGE2, 40, 30, 30, -2, -2, 18, 20, ENEMY_STAGE2, 60, 30, 30, -2, -2, 18, 19, ENEMY_STAGE2, 80, 340, 310, 2, 2, 18, 20, ENEMY_STAGE2, 100, 340, 310, 2, 2, 18, 15, ENEMY_STAGE2, 120, 340, 310, 2, 2, 18, 17, ENEMY_STAGE2, 140, 40, 40, -2, -2, 18, 20, ENEMY_STAGE2, 160, 40, 40, -2, -2, 18, 15, ENEMY_STAGE2, 180, 40, 40, -2, -2, 18, 18, ENEMY_STAGE2, 200, 330, 330, 2, 2, 18, 15, ENEMY_EXTRA_LIFE, 220, 330, 330, 2, 2, 18, 19, ENEMY_STAGE2, 240, 20, 20, -2, -2, 18, 15, ENEMY_STAGE2, 260, 20, 20, -2, -2, 18, 20, ENEMY_STAGE2    };
	/**
	 * This table follows wave13Data's step of 25 and its sign pattern, including the switch to -7
	 * at 300. It holds sixteen records, though, with extra-life entries at 100 and 250.
	 */
	int[] wave15Data = new int[] { 0, 30, 30, 7, 7, 13, 16, ENEMY_STAGE2, 25, 300, 300, -7, -7, 13, 10, ENEMY_STAGE2, 50, 0, 0, 7, 7, 13, 15, ENEMY_STAGE2, 75, 0, 0, -7, -7, 13, 10, ENEMY_STAGE2, 100, 30, 30, 7, 7, 13, 12, ENEMY_EXTRA_LIFE, 125, 300, 300, -7, -7, 13, 11, ENEMY_STAGE2, 150, 0, 0, 7, 7, 13, 14, ENEMY_STAGE2, 175, 0, 0, -7, -7, 13, 10, ENEMY_STAGE2, 200, 30, 30, 7, 7, 13, 15, ENEMY_STAGE2, 225, 300, 300, -7, -7, 13, 10, ENEMY_STAGE2, 250, 0, 0, 7, 7, 13, 12, ENEMY_EXTRA_LIFE, 275, 0, 0, -7, -7, 13, 10, ENEMY_STAGE2, 300, 30, 30, -7, -7, 13, 11, ENEMY_STAGE2, 325, 300, 300, -7, -7, 13, 13, ENEMY_STAGE2, 350, 0, 0, -7, -7, 13, 10, ENEMY_STAGE2, 375, 0, 0, -7, -7, 13, 10, ENEMY_STAGE2    };
	/**
	 * Two record shapes alternate: 0/100 with 7/7 and offset 5 of 10, and 130/60 with -7/-7 and
	 * offset 5 of 9. Offset 6 is mostly 24 but drops to 10, 15 and 16 in the last three records.
	 */
	int[] wave16Data = new int[] { 0, 0, 100, 7, 7, 10, 24, ENEMY_STAGE2, 40, 130, 60, -7, -7, 9, 24, ENEMY_STAGE2, 80, 0, 100, 7, 7, 10, 16, ENEMY_STAGE2, 120, 130, 60, -7, -7, 9, 20, ENEMY_STAGE2, 160, 0, 100, 7, 7, 10, 24, ENEMY_STAGE2, 200, 130, 60, -7, -7, 9, 24, ENEMY_STAGE2, 240, 0, 100, 7, 7, 10, 24, ENEMY_STAGE2, 280, 130, 60, -7, -7, 9, 24, ENEMY_STAGE2, 320, 0, 100, 7, 7, 10, 24, ENEMY_EXTRA_LIFE, 360, 130, 60, -7, -7, 9, 10, ENEMY_STAGE2, 400, 0, 100, 7, 7, 10, 15, ENEMY_STAGE2, 440, 130, 60, -7, -7, 9, 16, ENEMY_STAGE2    };
	/**
	 * Spawn times rise in gaps of 35, except for a gap of 25 before 130 and before 260 and a gap
	 * of 40 before 300.
	 */
	int[] wave17Data = new int[] { 0, 330, 330, 5, 5, 10, 14, ENEMY_STAGE2, 35, 40, 40, -5, -5, 10, 18, ENEMY_STAGE2, 70, 30, 30, -2, -2, 18, 20, ENEMY_STAGE2, 105, 20, 20, -2, -2, 18, 10, ENEMY_EXTRA_LIFE, 130, 320, 320, 5, 5, 10, 20, ENEMY_STAGE2, 165, 20, 20, -5, -5, 10, 20, ENEMY_STAGE2, 200, 325, 325, 2, 2, 18, 15, ENEMY_STAGE2, 235, 30, 30, -2, -2, 18, 20, ENEMY_STAGE2, 260, 315, 315, 5, 5, 10, 10, ENEMY_STAGE2, 300, 25, 25, -5, -5, 10, 15, ENEMY_STAGE2, 335, 310, 310, 2, 2, 18, 10, ENEMY_STAGE2, 370, 20, 20, -2, -2, 18, 15, ENEMY_STAGE2    };
	/**
	 * Offsets 3, 4 and 5 are 7, 7 and 15 in every record, and offset 6 takes only 10 or 15.
	 */
	int[] wave18Data = new int[] { 0, 60, 80, 7, 7, 15, 10, ENEMY_STAGE2, 35, 65, 75, 7, 7, 15, 15, ENEMY_STAGE2, 70, 300, 270, 7, 7, 15, 15, ENEMY_STAGE2, 105, 55, 65, 7, 7, 15, 15, ENEMY_STAGE2, 140, 60, 80, 7, 7, 15, 10, ENEMY_STAGE2, 175, 310, 280, 7, 7, 15, 15, ENEMY_STAGE2, 210, 330, 300, 7, 7, 15, 15, ENEMY_STAGE2, 245, 50, 60, 7, 7, 15, 10, ENEMY_STAGE2, 280, 320, 290, 7, 7, 15, 15, ENEMY_STAGE2, 315, 65, 75, 7, 7, 15, 15, ENEMY_EXTRA_LIFE, 350, 60, 80, 7, 7, 15, 15, ENEMY_STAGE2, 385, 330, 300, 7, 7, 15, 10, ENEMY_STAGE2    };
	/**
	 * Every record has -9/-9 and offset 5 of 13. Offset 2 is 25 above offset 1 in every record
	 * except the one at 210, where both are 250.
	 */
	int[] wave19Data = new int[] { 0, 200, 225, -9, -9, 13, 15, ENEMY_STAGE2, 30, 225, 250, -9, -9, 13, 15, ENEMY_STAGE2, 60, 75, 100, -9, -9, 13, 13, ENEMY_STAGE2, 90, 225, 250, -9, -9, 13, 12, ENEMY_EXTRA_LIFE, 120, 200, 225, -9, -9, 13, 15, ENEMY_STAGE2, 150, 100, 125, -9, -9, 13, 17, ENEMY_STAGE2, 180, 200, 225, -9, -9, 13, 17, ENEMY_STAGE2, 210, 250, 250, -9, -9, 13, 15, ENEMY_STAGE2, 240, 125, 150, -9, -9, 13, 17, ENEMY_STAGE2, 270, 225, 250, -9, -9, 13, 13, ENEMY_STAGE2, 300, 200, 225, -9, -9, 13, 15, ENEMY_EXTRA_LIFE, 330, 150, 175, -9, -9, 13, 13, ENEMY_STAGE2   };
	/**
	 * As in wave10Data, the final record starts again at 30 and is the only one here that
	 * ends in a different kind, BOSS_STAGE2. The other sixteen records step by 21 from 0 to 315.
	 */
	int[] wave20Data = new int[] { 0, 90, 90, 8, 3, 20, 14, ENEMY_STAGE2, 21, 270, 270, 8, -3, 20, 15, ENEMY_STAGE2, 42, 90, 90, 8, 3, 20, 10, ENEMY_STAGE2, 63, 270, 270, 8, -3, 20, 10, ENEMY_STAGE2, 84, 90, 90, 8, 3, 20, 12, ENEMY_STAGE2, 105, 270, 270, 8, -3, 20, 15, ENEMY_STAGE2, 126, 90, 90, 8, 3, 20, 11, ENEMY_STAGE2, 147, 270, 270, 8, -3, 20, 13, ENEMY_STAGE2, 168, 90, 90, 8, 3, 20, 10, ENEMY_STAGE2, 189, 270, 270, 8, -3, 20, 12, ENEMY_EXTRA_LIFE, 210, 90, 90, 8, 3, 20, 11, ENEMY_STAGE2, 231, 270, 270, 8, -3, 20, 10, ENEMY_STAGE2, 252, 90, 90, 8, 3, 20, 15, ENEMY_EXTRA_LIFE, 273, 270, 270, 8, -3, 20, 10, ENEMY_STAGE2, 294, 90, 90, 8, 3, 20, 14, ENEMY_STAGE2, 315, 270, 270, 8, -3, 20, 10, ENEMY_STAGE2, 30, 7, 166, 40, 60, 0, 25, BOSS_STAGE2      };
	/**
	 * This is the first table using ENEMY_STAGE3. Its records come in pairs six apart (0 and 6, 40
	 * and 46, and so on), with each pair starting 40 after the previous one.
	 */
	int[] wave21Data = new int[] { 0, 320, 320, 1, 1, 14, 25, ENEMY_STAGE3, 6, 40, 30, -1, -1, 15, 15, ENEMY_STAGE3, 40, 30, 30, -2, -2, 17, 15, ENEMY_STAGE3, 46, 30, 20, -1, -1, 16, 10, ENEMY_STAGE3, 80, 320, 320, 2, 2, 14, 15, ENEMY_STAGE3, 86, 50, 30, -1, -1, 16, 20, ENEMY_STAGE3, 120, 310, 310, 1, 1, 13, 25, ENEMY_STAGE3, 126, 50, 40, -1, -1, 16, 15, ENEMY_STAGE3, 160, 315, 315, 2, 2, 13, 10, ENEMY_EXTRA_LIFE, 166, 50, 25, -1, -1, 17, 15, ENEMY_STAGE3, 200, 310, 310, 2, 2, 14, 25, ENEMY_STAGE3, 206, 30, 30, -1, -1, 16, 15, ENEMY_STAGE3, 240, 320, 320, 2, 2, 15, 20, ENEMY_STAGE3, 246, 40, 40, -1, -1, 14, 13, ENEMY_STAGE3     };
	/**
	 * Two records are extra-life entries, the seventh at 210 and the last at 385. Offset 5 ranges
	 * from 8 to 18 here.
	 */
	int[] wave22Data = new int[] { 0, 35, 25, 7, 7, 13, 20, ENEMY_STAGE3, 35, 35, 50, 7, 7, 11, 20, ENEMY_STAGE3, 70, 50, 75, 7, 7, 13, 10, ENEMY_STAGE3, 105, 30, 20, -1, -1, 18, 16, ENEMY_STAGE3, 140, 75, 100, 7, 7, 13, 25, ENEMY_STAGE3, 175, 100, 125, 7, 7, 11, 10, ENEMY_STAGE3, 210, 125, 150, 7, 7, 13, 15, ENEMY_EXTRA_LIFE, 245, 310, 310, 1, 1, 18, 15, ENEMY_STAGE3, 280, 150, 175, 7, 7, 13, 20, ENEMY_STAGE3, 315, 275, 300, 7, 7, 11, 10, ENEMY_STAGE3, 350, 300, 300, 7, 7, 8, 10, ENEMY_STAGE3, 385, 40, 40, -1, -1, 18, 15, ENEMY_EXTRA_LIFE   };
	/**
	 * Fourteen records spawn 15 apart, from 0 to 195, with extra-life records at 75 and 150.
	 * Offset 5 is 18 throughout.
	 */
	int[] wave23Data = new int[] { 0, 320, 320, 2, 2, 18, 17, ENEMY_STAGE3, 15, 320, 320, 2, 2, 18, 15, ENEMY_STAGE3, 30, 30, 30, -2, -2, 18, 14, ENEMY_STAGE3, 45, 30, 30, -2, -2, 18, 16, ENEMY_STAGE3, 60, 0, 0, 2, 2, 18, 15, ENEMY_STAGE3, 75, 310, 310, 2, 2, 18, 13, ENEMY_EXTRA_LIFE, 90, 310, 310, 2, 2, 18, 17, ENEMY_STAGE3, 105, 40, 40, -2, -2, 18, 14, ENEMY_STAGE3, 120, 40, 40, -2, -2, 18, 16, ENEMY_STAGE3, 135, 40, 40, -2, -2, 18, 15, ENEMY_STAGE3, 150, 0, 0, 2, 2, 18, 17, ENEMY_EXTRA_LIFE, 165, 300, 300, 2, 2, 18, 14, ENEMY_STAGE3, 180, 20, 20, -2, -2, 18, 14, ENEMY_STAGE3, 195, 20, 20, -2, -2, 18, 15, ENEMY_STAGE3   };
	/**
	 * Spawn times step by 15 until the last record, which comes at 205, 25 after 180. Offsets 1
	 * and 2 alternate between 90/100 (90/90 in the first record) with +5 at offset 4 and 270/250
	 * with -5.
	 */
	int[] wave24Data = new int[] { 0, 90, 90, 8, 5, 20, 15, ENEMY_STAGE3, 15, 270, 250, 8, -5, 20, 11, ENEMY_STAGE3, 30, 90, 100, 8, 5, 20, 14, ENEMY_STAGE3, 45, 270, 250, 8, -5, 20, 11, ENEMY_STAGE3, 60, 90, 100, 8, 5, 20, 10, ENEMY_STAGE3, 75, 270, 250, 8, -5, 20, 15, ENEMY_STAGE3, 90, 90, 100, 8, 5, 20, 13, ENEMY_STAGE3, 105, 270, 250, 8, -5, 20, 10, ENEMY_STAGE3, 120, 90, 100, 8, 5, 20, 12, ENEMY_STAGE3, 135, 270, 250, 8, -5, 20, 10, ENEMY_STAGE3, 150, 90, 100, 8, 5, 20, 13, ENEMY_STAGE3, 165, 270, 250, 8, -5, 20, 11, ENEMY_EXTRA_LIFE, 180, 90, 100, 8, 5, 20, 10, ENEMY_STAGE3, 205, 270, 250, 8, -5, 20, 10, ENEMY_STAGE3    };
	/**
	 * Spawn times step by 17 from 0 to 221. Offsets 3 and 4 are 30 and 0 in every record, the same
	 * shape as wave9Data's 17 and 0.
	 */
	int[] wave25Data = new int[] { 0, 20, 60, 30, 0, 19, 16, ENEMY_STAGE3, 17, 340, 0, 30, 0, 19, 10, ENEMY_STAGE3, 34, 40, 0, 30, 0, 19, 11, ENEMY_STAGE3, 51, 30, 55, 30, 0, 19, 15, ENEMY_STAGE3, 68, 30, 55, 30, 0, 19, 14, ENEMY_STAGE3, 85, 330, 0, 30, 0, 19, 10, ENEMY_STAGE3, 102, 50, 65, 30, 0, 19, 12, ENEMY_STAGE3, 119, 320, 50, 30, 0, 19, 15, ENEMY_STAGE3, 136, 20, 0, 30, 0, 19, 10, ENEMY_EXTRA_LIFE, 153, 340, 50, 30, 0, 19, 16, ENEMY_STAGE3, 170, 50, 55, 30, 0, 19, 10, ENEMY_STAGE3, 187, 340, 0, 30, 0, 19, 14, ENEMY_STAGE3, 204, 20, 60, 30, 0, 19, 11, ENEMY_STAGE3, 221, 20, 60, 30, 0, 19, 10, ENEMY_STAGE3    };
	/**
	 * This table has the same 17 step and fourteen records as wave25Data. It alternates 90/100
	 * with 11/3 and 270/250 with 11/-3, and offset 6 drops to 5 in three records.
	 */
	int[] wave26Data = new int[] { 0, 90, 100, 11, 3, 21, 15, ENEMY_STAGE3, 17, 270, 250, 11, -3, 21, 10, ENEMY_STAGE3, 34, 90, 100, 11, 3, 21, 5, ENEMY_STAGE3, 51, 270, 250, 11, -3, 21, 12, ENEMY_STAGE3, 68, 90, 100, 11, 3, 21, 10, ENEMY_STAGE3, 85, 270, 250, 11, -3, 21, 15, ENEMY_STAGE3, 102, 90, 100, 11, 3, 21, 12, ENEMY_STAGE3, 119, 270, 250, 11, -3, 21, 5, ENEMY_EXTRA_LIFE, 136, 90, 100, 11, 3, 21, 14, ENEMY_STAGE3, 153, 270, 250, 11, -3, 21, 15, ENEMY_STAGE3, 170, 90, 100, 11, 3, 21, 13, ENEMY_STAGE3, 187, 270, 250, 11, -3, 21, 15, ENEMY_STAGE3, 204, 90, 100, 11, 3, 21, 5, ENEMY_STAGE3, 221, 270, 250, 11, -3, 21, 9, ENEMY_STAGE3      };
	/**
	 * Offset 1 is 0 throughout. The four shapes 150 with -4/4, 180 with -8/4, 190 with -6/5 and
	 * 160 with -3/3 repeat every four records, with spawn times 20 apart.
	 */
	int[] wave27Data = new int[] { 0, 0, 150, -4, 4, 20, 10, ENEMY_STAGE3, 20, 0, 180, -8, 4, 22, 13, ENEMY_STAGE3, 40, 0, 190, -6, 5, 20, 12, ENEMY_STAGE3, 60, 0, 160, -3, 3, 20, 10, ENEMY_STAGE3, 80, 0, 150, -4, 4, 22, 13, ENEMY_EXTRA_LIFE, 100, 0, 180, -8, 4, 20, 12, ENEMY_STAGE3, 120, 0, 190, -6, 5, 20, 10, ENEMY_STAGE3, 140, 0, 160, -3, 3, 22, 12, ENEMY_EXTRA_LIFE, 160, 0, 150, -4, 4, 20, 10, ENEMY_STAGE3, 180, 0, 180, -8, 4, 20, 11, ENEMY_STAGE3, 200, 0, 190, -6, 5, 22, 12, ENEMY_STAGE3, 220, 0, 160, -3, 3, 20, 10, ENEMY_STAGE3, 240, 0, 150, -4, 4, 20, 13, ENEMY_STAGE3, 260, 0, 180, -8, 4, 22, 10, ENEMY_STAGE3    };
	/**
	 * Fourteen records spawn 15 apart. Offset 2 comes in equal pairs (110, 110, 120, 120, 95, 95,
	 * 130, 130 and so on), while offsets 3, 4 and 5 stay at 10, 3 and 20.
	 */
	int[] wave28Data = new int[] { 0, 0, 110, 10, 3, 20, 13, ENEMY_STAGE3, 15, 0, 110, 10, 3, 20, 16, ENEMY_STAGE3, 30, 0, 120, 10, 3, 20, 12, ENEMY_STAGE3, 45, 0, 120, 10, 3, 20, 11, ENEMY_STAGE3, 60, 0, 95, 10, 3, 20, 12, ENEMY_STAGE3, 75, 0, 95, 10, 3, 20, 15, ENEMY_STAGE3, 90, 0, 130, 10, 3, 20, 14, ENEMY_STAGE3, 105, 0, 130, 10, 3, 20, 12, ENEMY_STAGE3, 120, 0, 95, 10, 3, 20, 15, ENEMY_STAGE3, 135, 0, 95, 10, 3, 20, 12, ENEMY_STAGE3, 150, 0, 120, 10, 3, 20, 11, ENEMY_EXTRA_LIFE, 165, 0, 120, 10, 3, 20, 14, ENEMY_STAGE3, 180, 0, 110, 10, 3, 20, 12, ENEMY_STAGE3, 195, 0, 110, 10, 3, 20, 12, ENEMY_STAGE3     };
	/**
	 * Records come in pairs that share a spawn time (0, 60, 120, 180, 240), with offset 1 of 30
	 * and 330 and opposite signs at offset 3. Code walking the table must therefore allow two
	 * records with the same first int.
	 */
	int[] wave29Data = new int[] { 0, 30, 30, 3, 25, 12, 13, ENEMY_EXTRA_LIFE, 0, 330, 30, -3, 25, 12, 15, ENEMY_STAGE3, 60, 30, 30, 3, 25, 12, 15, ENEMY_STAGE3, 60, 330, 30, -3, 25, 12, 7, ENEMY_EXTRA_LIFE, 120, 30, 30, 3, 25, 12, 13, ENEMY_STAGE3, 120, 330, 30, -3, 25, 12, 8, ENEMY_STAGE3, 180, 30, 30, 3, 25, 12, 11, ENEMY_EXTRA_LIFE, 180, 330, 30, -3, 25, 12, 9, ENEMY_STAGE3, 240, 30, 30, 3, 25, 12, 7, ENEMY_STAGE3, 240, 330, 30, -3, 25, 12, 6, ENEMY_STAGE3    };
	/**
	 * As in the other trailing-record tables, the last record starts at 30 and is the only one
	 * that ends in BOSS_STAGE3. The records before it step by 17 from 0 to 221.
	 */
	int[] wave30Data = new int[] { 0, 0, 150, 4, -5, 20, 10, ENEMY_STAGE3, 17, 0, 180, 8, -4, 22, 12, ENEMY_STAGE3, 34, 0, 190, 6, -5, 20, 12, ENEMY_STAGE3, 51, 0, 160, 4, -5, 20, 10, ENEMY_EXTRA_LIFE, 68, 0, 150, 4, -5, 22, 11, ENEMY_STAGE3, 85, 0, 180, 8, -4, 20, 13, ENEMY_STAGE3, 102, 0, 190, 6, -5, 20, 10, ENEMY_EXTRA_LIFE, 119, 0, 160, 3, -5, 22, 12, ENEMY_STAGE3, 136, 0, 150, 4, -5, 20, 10, ENEMY_STAGE3, 153, 0, 180, 8, -4, 20, 11, ENEMY_EXTRA_LIFE, 170, 0, 190, 6, -5, 22, 13, ENEMY_STAGE3, 187, 0, 160, 4, -5, 20, 10, ENEMY_STAGE3, 204, 0, 150, 4, -5, 20, 11, ENEMY_STAGE3, 221, 0, 180, 8, -4, 22, 10, ENEMY_STAGE3, 30, 7, 199, 50, 30, 0, 24, BOSS_STAGE3   };
	/**
	 * Offsets 3 and 4 are 20 or -20, alternating in sign from record to record, and offset 6 stays
	 * between 1 and 8. The seventh and twelfth records are extra-life entries.
	 */
	int[] wave31Data = new int[] { 0, 40, 40, 20, 20, 13, 5, ENEMY_STAGE4, 30, 0, 0, -20, -20, 13, 4, ENEMY_STAGE4, 60, 0, 0, 20, 20, 13, 8, ENEMY_STAGE4, 90, 30, 30, -20, -20, 13, 6, ENEMY_STAGE4, 120, 50, 50, 20, 20, 13, 4, ENEMY_STAGE4, 150, 0, 0, -20, -20, 13, 7, ENEMY_STAGE4, 180, 0, 0, 20, 20, 13, 2, ENEMY_EXTRA_LIFE, 210, 50, 50, -20, -20, 13, 4, ENEMY_STAGE4, 240, 40, 40, 20, 20, 13, 3, ENEMY_STAGE4, 270, 0, 0, -20, -20, 13, 4, ENEMY_STAGE4, 300, 0, 0, 20, 20, 13, 2, ENEMY_STAGE4, 330, 30, 30, -20, -20, 13, 1, ENEMY_EXTRA_LIFE    };
	/**
	 * Spawn times step by 22, except that the ninth record, at 178, comes 24 after 154; the next
	 * record, at 200, is 22 later again.
	 */
	int[] wave32Data = new int[] { 0, 0, 80, 10, 30, 22, 4, ENEMY_STAGE4, 22, 300, 80, 10, 30, 22, 6, ENEMY_STAGE4, 44, 270, 80, 10, 30, 22, 5, ENEMY_STAGE4, 66, 300, 80, 10, 30, 22, 7, ENEMY_STAGE4, 88, 0, 80, 10, 30, 22, 6, ENEMY_STAGE4, 110, 300, 80, 10, 30, 22, 5, ENEMY_STAGE4, 132, 270, 80, 10, 30, 22, 4, ENEMY_STAGE4, 154, 300, 80, 10, 30, 22, 7, ENEMY_STAGE4, 178, 0, 80, 10, 30, 22, 4, ENEMY_STAGE4, 200, 300, 80, 10, 30, 22, 5, ENEMY_STAGE4, 222, 270, 80, 10, 30, 22, 6, ENEMY_STAGE4, 244, 300, 80, 10, 30, 22, 3, ENEMY_EXTRA_LIFE    };
	/**
	 * Offset 2 uses the same values as wave9Data (0, 45, 50, 55), but here offset 3 is 30 and
	 * spawn times step by 20.
	 */
	int[] wave33Data = new int[] { 0, 320, 55, 30, 0, 20, 7, ENEMY_STAGE4, 20, 320, 55, 30, 0, 20, 9, ENEMY_STAGE4, 40, 40, 0, 30, 0, 20, 8, ENEMY_STAGE4, 60, 340, 45, 30, 0, 20, 7, ENEMY_STAGE4, 80, 320, 45, 30, 0, 20, 6, ENEMY_EXTRA_LIFE, 100, 330, 0, 30, 0, 20, 9, ENEMY_STAGE4, 120, 40, 0, 30, 0, 20, 7, ENEMY_STAGE4, 140, 340, 50, 30, 0, 20, 8, ENEMY_STAGE4, 160, 20, 0, 30, 0, 20, 9, ENEMY_STAGE4, 180, 320, 55, 30, 0, 20, 6, ENEMY_EXTRA_LIFE, 200, 320, 55, 30, 0, 20, 9, ENEMY_STAGE4, 220, 40, 0, 30, 0, 20, 9, ENEMY_STAGE4, 240, 330, 45, 30, 0, 20, 7, ENEMY_STAGE4, 260, 320, 45, 30, 0, 20, 7, ENEMY_STAGE4     };
	/**
	 * This table is paired like wave29Data. Both records of a pair share their first int, and
	 * the fifth int grows from pair to pair: 20, 22, 25, 27, 30.
	 */
	int[] wave34Data = new int[] { 0, 30, 30, 3, 20, 12, 10, ENEMY_STAGE4, 0, 330, 30, -3, 20, 12, 15, ENEMY_STAGE4, 60, 30, 30, 3, 22, 12, 10, ENEMY_STAGE4, 60, 330, 30, -3, 22, 12, 13, ENEMY_EXTRA_LIFE, 120, 30, 30, 3, 25, 12, 10, ENEMY_STAGE4, 120, 330, 30, -3, 25, 12, 11, ENEMY_STAGE4, 180, 30, 30, 3, 27, 12, 7, ENEMY_STAGE4, 180, 330, 30, -3, 27, 12, 6, ENEMY_STAGE4, 240, 30, 30, 3, 30, 12, 8, ENEMY_STAGE4, 240, 330, 30, -3, 30, 12, 5, ENEMY_EXTRA_LIFE    };
	/**
	 * Offsets 3 and 4 are -22 in every record. Offset 5 is 21 in every record except the last,
	 * which has 20.
	 */
	int[] wave35Data = new int[] { 0, 30, 30, -22, -22, 21, 5, ENEMY_STAGE4, 20, 0, 0, -22, -22, 21, 7, ENEMY_STAGE4, 40, 0, 0, -22, -22, 21, 4, ENEMY_STAGE4, 60, 40, 40, -22, -22, 21, 6, ENEMY_STAGE4, 80, 0, 0, -22, -22, 21, 5, ENEMY_STAGE4, 100, 30, 30, -22, -22, 21, 1, ENEMY_EXTRA_LIFE, 120, 25, 25, -22, -22, 21, 7, ENEMY_STAGE4, 140, 0, 0, -22, -22, 21, 4, ENEMY_STAGE4, 160, 0, 0, -22, -22, 21, 6, ENEMY_STAGE4, 180, 30, 30, -22, -22, 21, 7, ENEMY_STAGE4, 200, 40, 40, -22, -22, 21, 1, ENEMY_EXTRA_LIFE, 220, 0, 0, -22, -22, 21, 6, ENEMY_STAGE4, 240, 40, 40, -22, -22, 21, 7, ENEMY_STAGE4, 260, 0, 0, -22, -22, 21, 5, ENEMY_STAGE4, 280, 0, 0, -22, -22, 20, 4, ENEMY_STAGE4   };
	/**
	 * Offset 1 stays between 165 and 185 while offset 2 varies from 80 to 200. Every record has
	 * 35/10 at offsets 3 and 4 and 15 at offset 5.
	 */
	int[] wave36Data = new int[] { 0, 180, 180, 35, 10, 15, 8, ENEMY_STAGE4, 25, 175, 80, 35, 10, 15, 7, ENEMY_STAGE4, 50, 170, 150, 35, 10, 15, 5, ENEMY_STAGE4, 75, 185, 200, 35, 10, 15, 6, ENEMY_STAGE4, 100, 175, 150, 35, 10, 15, 8, ENEMY_STAGE4, 125, 165, 180, 35, 10, 15, 8, ENEMY_STAGE4, 150, 180, 80, 35, 10, 15, 2, ENEMY_EXTRA_LIFE, 175, 175, 150, 35, 10, 15, 6, ENEMY_STAGE4, 200, 170, 200, 35, 10, 15, 2, ENEMY_EXTRA_LIFE, 225, 185, 150, 35, 10, 15, 5, ENEMY_STAGE4, 250, 175, 180, 35, 10, 15, 8, ENEMY_STAGE4, 275, 165, 80, 35, 10, 15, 6, ENEMY_STAGE4    };
	/**
	 * Offset 2 is 0 in every record, and offset 1 is always 320, 0 or 40. Offsets 3, 4 and 5 stay
	 * at 25, 25 and 20, and the only extra-life record is at 200.
	 */
	int[] wave37Data = new int[] { 0, 320, 0, 25, 25, 20, 4, ENEMY_STAGE4, 20, 0, 0, 25, 25, 20, 5, ENEMY_STAGE4, 40, 0, 0, 25, 25, 20, 7, ENEMY_STAGE4, 60, 40, 0, 25, 25, 20, 4, ENEMY_STAGE4, 80, 0, 0, 25, 25, 20, 5, ENEMY_STAGE4, 100, 320, 0, 25, 25, 20, 6, ENEMY_STAGE4, 120, 0, 0, 25, 25, 20, 5, ENEMY_STAGE4, 140, 40, 0, 25, 25, 20, 6, ENEMY_STAGE4, 160, 0, 0, 25, 25, 20, 4, ENEMY_STAGE4, 180, 320, 0, 25, 25, 20, 7, ENEMY_STAGE4, 200, 0, 0, 25, 25, 20, 1, ENEMY_EXTRA_LIFE, 220, 40, 0, 25, 25, 20, 7, ENEMY_STAGE4, 240, 0, 0, 25, 25, 20, 6, ENEMY_STAGE4, 260, 0, 0, 25, 25, 20, 5, ENEMY_STAGE4, 280, 320, 0, 25, 25, 20, 4, ENEMY_STAGE4    };
	/**
	 * Offset 4 is 50 in every record, twice offset 3's 25. The three extra-life records are at 60,
	 * 120 and 180.
	 */
	int[] wave38Data = new int[] { 0, 30, 30, 25, 50, 17, 5, ENEMY_STAGE4, 20, 320, 320, 25, 50, 17, 7, ENEMY_STAGE4, 40, 30, 30, 25, 50, 17, 4, ENEMY_STAGE4, 60, 0, 0, 25, 50, 17, 2, ENEMY_EXTRA_LIFE, 80, 40, 40, 25, 50, 17, 5, ENEMY_STAGE4, 100, 310, 310, 25, 50, 17, 7, ENEMY_STAGE4, 120, 40, 40, 25, 50, 17, 1, ENEMY_EXTRA_LIFE, 140, 0, 0, 25, 50, 17, 7, ENEMY_STAGE4, 160, 30, 30, 25, 50, 17, 6, ENEMY_STAGE4, 180, 320, 320, 25, 50, 17, 2, ENEMY_EXTRA_LIFE, 200, 30, 30, 25, 50, 17, 6, ENEMY_STAGE4, 220, 0, 0, 25, 50, 17, 4, ENEMY_STAGE4    };
	/**
	 * Four of the twelve records are extra-life entries, at 40, 80, 120 and 160. All four are on
	 * the 300/80 side with positive offsets 3 and 4.
	 */
	int[] wave39Data = new int[] { 0, 300, 80, 10, 30, 22, 6, ENEMY_STAGE4, 20, 50, 80, -10, -30, 22, 5, ENEMY_STAGE4, 40, 300, 80, 10, 30, 22, 4, ENEMY_EXTRA_LIFE, 60, 50, 80, -10, -30, 22, 8, ENEMY_STAGE4, 80, 300, 80, 10, 30, 22, 3, ENEMY_EXTRA_LIFE, 100, 40, 80, -10, -30, 22, 7, ENEMY_STAGE4, 120, 300, 80, 10, 30, 22, 3, ENEMY_EXTRA_LIFE, 140, 40, 80, -10, -30, 22, 8, ENEMY_STAGE4, 160, 300, 80, 10, 30, 22, 4, ENEMY_EXTRA_LIFE, 180, 60, 80, -10, -30, 22, 6, ENEMY_STAGE4, 200, 300, 80, 10, 30, 22, 5, ENEMY_STAGE4, 220, 60, 80, -10, -30, 22, 4, ENEMY_STAGE4    };
	/**
	 * The final record starts at 30 and is the only one here ending in BOSS_STAGE4. Four tables
	 * end in a boss record: waves 10, 20, 30 and this one. Across them the second
	 * ints are 6, 7, 7 and 8, and the third ints are 133, 166, 199 and 232, which are 33 apart.
	 */
	int[] wave40Data = new int[] { 0, 0, 0, 50, 25, 10, 5, ENEMY_STAGE4, 40, 0, 0, 50, 25, 10, 6, ENEMY_STAGE4, 80, 0, 0, 50, 25, 10, 2, ENEMY_EXTRA_LIFE, 120, 0, 0, 50, 25, 10, 5, ENEMY_STAGE4, 160, 0, 0, 50, 25, 10, 7, ENEMY_STAGE4, 200, 0, 0, 50, 25, 10, 4, ENEMY_EXTRA_LIFE, 240, 0, 0, 50, 25, 10, 7, ENEMY_STAGE4, 280, 0, 0, 50, 25, 10, 6, ENEMY_STAGE4, 320, 0, 0, 50, 25, 10, 1, ENEMY_EXTRA_LIFE, 360, 0, 0, 50, 25, 10, 7, ENEMY_STAGE4, 400, 0, 0, 50, 25, 10, 6, ENEMY_STAGE4, 440, 0, 0, 50, 25, 10, 1, ENEMY_EXTRA_LIFE, 480, 0, 0, 50, 25, 10, 7, ENEMY_STAGE4, 30, 8, 232, 60, 20, 0, 23, BOSS_STAGE4      };
	// Returns the table for wave numbers 1 to 40, or null for any other number.
	public int[] getWaveTable(int wave) {
		// Wave numbers 1 to 40 are contiguous and each maps to a distinct table. The method
		// returns the field's array itself, not a copy. A caller that writes into it changes that
		// table for every later lookup on this object, but not on other FighterMoveData objects.
		switch (wave) {
		// Each case n returns waveNData. For example, wave 10 gives wave10Data, a table of 112
		// ints whose last eight, at indexes 104 to 111, form its boss record.
		case 1:
			return wave1Data;
		case 2:
			return wave2Data;
		case 3:
			return wave3Data;
		case 4:
			return wave4Data;
		case 5:
			return wave5Data;
		case 6:
			return wave6Data;
		case 7:
			return wave7Data;
		case 8:
			return wave8Data;
		case 9:
			return wave9Data;
		case 10:
			// Wave 10 is the first of the four waves whose table ends in a boss record. The wave
			// after it, 11, is STAGE_STARTS[1].
			return wave10Data;
		case 11:
			return wave11Data;
		case 12:
			return wave12Data;
		case 13:
			return wave13Data;
		case 14:
			return wave14Data;
		case 15:
			return wave15Data;
		case 16:
			return wave16Data;
		case 17:
			return wave17Data;
		case 18:
			return wave18Data;
		case 19:
			return wave19Data;
		case 20:
			// wave20Data holds seventeen records, 136 ints, and its boss record sits at indexes
			// 128 to 135.
			return wave20Data;
		case 21:
			return wave21Data;
		case 22:
			return wave22Data;
		case 23:
			return wave23Data;
		case 24:
			return wave24Data;
		case 25:
			return wave25Data;
		case 26:
			return wave26Data;
		case 27:
			return wave27Data;
		case 28:
			return wave28Data;
		case 29:
			return wave29Data;
		case 30:
			// wave30Data holds fourteen ordinary records plus the boss record, 120 ints, so the
			// boss record occupies indexes 112 to 119.
			return wave30Data;
		case 31:
			return wave31Data;
		case 32:
			return wave32Data;
		case 33:
			return wave33Data;
		case 34:
			return wave34Data;
		case 35:
			return wave35Data;
		case 36:
			return wave36Data;
		case 37:
			return wave37Data;
		case 38:
			return wave38Data;
		case 39:
			return wave39Data;
		case 40:
			// wave40Data holds thirteen ordinary records spawning 40 apart, from 0 to 480, plus
			// the boss record at indexes 104 to 111.
			return wave40Data;
		default:
			// This branch handles 0, negative numbers and anything above 40. A caller that indexes
			// the result without checking for null gets a NullPointerException, so wave numbers
			// must stay within 1 to 40.
			return null;
		}
	}
}
