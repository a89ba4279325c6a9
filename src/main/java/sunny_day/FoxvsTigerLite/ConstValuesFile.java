/*
 * Shared compile-time constants for a 960×640 screen. They cover the pixel positions of each
 * animal's sprites, clock, life bar and bone start point, plus the status codes that Cat switches
 * between. They also hold the wound values, the bone styles, the throw power range and the
 * game-mode codes. Cat reads the CAT_ group and the shared values; the DOG_ group mirrors it with
 * positions on the right side of the screen.
 */
package sunny_day.FoxvsTigerLite;

public class ConstValuesFile {	
	final static String CATVSDOG = "Cat_Vs_Dog";
	/**
	 * All positions below are screen pixels in this frame, with y increasing downward.
	 */
	public static final int CAMERA_WIDTH = 960;
	public static final int CAMERA_HEIGHT = 640;
	
	public static final int GROUND_Y = 600;

	
	/**
	 * LAYER_COUNT is derived as one past the highest layer index, so a new layer must become the
	 * highest index or the count must change with it.
	 */
	public static final int LAYER_Level0 =  0;
	public static final int LAYER_Level1 =  1;
	public static final int LAYER_Level2 = 2;
	public static final int LAYER_COUNT = LAYER_Level2 + 1;
	

	/**
	 * The wind rectangle and the wind sprite use one position for both animals.
	 */
	public static final int ANIMAL_WINDRECTANGLE_X = 429;
	public static final int ANIMAL_WINDRECTANGLE_Y = 123;
	public static final int ANIMAL_WINDRECTANGLE_WIDTH = 104;
	public static final int ANIMAL_WINDRECTANGLE_HEIGHT = 11;
	public static final int ANIMAL_WIND_START_X = 436;
	public static final int ANIMAL_WIND_START_Y = 162;

	public static final int CAT_MISSING_HITTED_X = 58;
	public static final int CAT_MISSING_HITTED_Y = 368;
	public static final int CAT_HEAVY_HITTED_X = 41;
	public static final int CAT_HEAVY_HITTED_Y = 339;
	public static final int CAT_SLIGHTED_HITTED_X = 68;
	public static final int CAT_SLIGHTED_HITTED_Y = 372;
	public static final int CAT_POWER_X = 90;
	public static final int CAT_POWER_Y = 346;
	/**
	 * 120 px is the clock bar's width at full time; updateTimeBar scales it by the time left over
	 * MAX_TIME_TO_THROW.
	 */
	public static final int CAT_CLOCK_LEFT_WIDTH = 120;
	public static final int CAT_CLOCK_LEFT_HEIGHT = 13;
	public static final int CAT_CLOCK_LEFT_X = 76;
	public static final int CAT_CLOCK_LEFT_Y = 333;
	public static final int CAT_CLOCK_X = 39;
	public static final int CAT_CLOCK_Y = 318;
	/**
	 * At full life the bar is 337 px wide, so the cat's bar spans x 66 to 403 and the dog's spans
	 * 558 to 895.
	 */
	public static final int CAT_BLOOD_START_X = 66;
	public static final int CAT_BLOOD_START_Y = 47;
	public static final int CAT_BLOOD_HEIGHT = 13;
	public static final int CAT_BLOOD_WIDTH = 337;
	/**
	 * These are indices into the three-tile throwing strip, in the order prepare (0), throwing (1)
	 * and thrown (2).
	 */
	public static final int CAT_THROWED_BONE_INDEX = 2;
	public static final int CAT_THROWING_BONE_INDEX = 1;
	public static final int CAT_PREPARE_THROW_BONE_INDEX = 0;
	/**
	 * This is the top-left corner of the bone image; throwedBone adds half the sprite size to get
	 * the body centre.
	 */
	public static final int CAT_BONE_START_X = 160;
	public static final int CAT_BONE_START_Y = 316;
	public static final int CAT_TRHOWING_X = 30;
	public static final int CAT_TRHOWING_Y = 346;
	public static final int CAT_STANDBY_X = 72;
	public static final int CAT_STANDBY_Y = 365;
	public static final int CAT_FINDING_BONE_X = 75;
	public static final int CAT_FINDING_BONE_Y = 359;
	public static final int CAT_WIN_X = 73;
	public static final int CAT_WIN_Y = 369;
	public static final int CAT_LOSE_X = 70;
	public static final int CAT_LOSE_Y = 368;

	
	public static final int DOG_MISSING_HITTED_X = 792;
	public static final int DOG_MISSING_HITTED_Y = 438;
	public static final int DOG_HEAVY_HITTED_X = 798;
	public static final int DOG_HEAVY_HITTED_Y = 401;
	public static final int DOG_SLIGHTED_HITTED_X = 776;
	public static final int DOG_SLIGHTED_HITTED_Y = 479;
	public static final int DOG_POWER_X = 875;
	public static final int DOG_POWER_Y = 403;
	public static final int DOG_CLOCK_LEFT_WIDTH = 120;
	public static final int DOG_CLOCK_LEFT_HEIGHT = 13;
	public static final int DOG_CLOCK_LEFT_X = 826;
	public static final int DOG_CLOCK_LEFT_Y = 390;
	public static final int DOG_CLOCK_X = 790;
	public static final int DOG_CLOCK_Y = 375;
	public static final int DOG_BLOOD_START_X = 558;
	public static final int DOG_BLOOD_START_Y = 47;
	public static final int DOG_BLOOD_HEIGHT = 13;
	public static final int DOG_BLOOD_WIDTH = 337;
	public static final int DOG_THROWED_BONE_INDEX = 2;
	public static final int DOG_THROWING_BONE_INDEX = 1;
	public static final int DOG_PREPARE_THROW_BONE_INDEX = 0;
	public static final int DOG_BONE_START_X = 808;
	public static final int DOG_BONE_START_Y = 387;
	public static final int DOG_TRHOWING_X = 792;
	public static final int DOG_TRHOWING_Y = 419;
	public static final int DOG_STANDBY_X = 798;
	public static final int DOG_STANDBY_Y = 440;
	public static final int DOG_FINDING_BONE_X = 775;
	public static final int DOG_FINDING_BONE_Y = 430;
	public static final int DOG_WIN_X = 781;
	public static final int DOG_WIN_Y = 416;
	public static final int DOG_LOSE_X = 768;
	public static final int DOG_LOSE_Y = 487;
	

	/**
	 * These are the wound values the collision listener subtracts from life; when points differ,
	 * it keeps the larger one.
	 */
	public static final int SERIOUSLYWOUNDED = 20;
	public static final int SLIGHTWOUNDED = 10;
	
	/**
	 * Bone style codes; getSeriousRect picks a narrower target zone for NORMAL_BONE than for
	 * BIG_BONE.
	 */
	public static final int BIG_BONE = 1;
	public static final int NORMAL_BONE = 0;
	
	public static final int ANIMAL_WIND_MAX = 4;
	public static final int ANIMAL_WIND_SHUNFENG = 1;
	public static final int ANIMAL_WIND_NIFENG = -1;
	
	/**
	 * Status codes are distinct integers but are not numbered in the order of play; STATUS_INVALID
	 * (-1) lies outside that range.
	 */
	public static final int STATUS_THROWED_BONE = 4;
	public static final int STATUS_PREPARE_BONE = 6;
	public static final int STATUS_LOSE = 9;
	public static final int STATUS_WIN = 8;
	public static final int STATUS_MISSING_HITTED = 7;
	public static final int STATUS_SLIGHTED_HITTED = 5;
	public static final int STATUS_HEAVY_HITTED = 3;
	public static final int STATUS_STAND_BY = 2;
	public static final int STATUS_THROWING_BONE = 1;
	public static final int STATUS_FINDING_BONE = 0;
	public static final int STATUS_INVALID = -1;
		
	/**
	 * With a step of 0.1 per unit of angle, reaching the maximum of 18 takes an angle of 180.
	 */
	public static final int MIN_CAT_POWER = 0;
	public static final int MAX_CAT_POWER = 18;
	
	public static final int MIN_DOG_POWER = 0;
	public static final int MAX_DOG_POWER = 18;
	
	// 猫，狗最大的仍骨头的时间
	public static final int MAX_TIME_TO_THROW = 60000;
		
	// 猫
	public static final float CAT_POWER_STEP = 0.1f;
	// 狗
	public static final float DOG_POWER_STEP = 0.1f;
	
	/**
	 * CAT_ modes use 3 to 5 and TWO_PLAYER uses 6, but DOG_EASY, DOG_MIDDLE and DOG_HARD hold the
	 * same values as EASY, MIDDLE and HARD.
	 */
	public static final int TWO_PLAYER  = 6;
	public static final int HARD = 2;
	public static final int MIDDLE = 1;
	public static final int EASY = 0;
	
	public static final int CAT_HARD = 5;
	public static final int CAT_MIDDLE = 4;
	public static final int CAT_EASY = 3;
	
	public static final int DOG_HARD = 2;
	public static final int DOG_MIDDLE = 1;
	public static final int DOG_EASY = 0;
	
}
