/*
 * Wraps one SoundPool behind a shared instance: init releases any earlier pool, loads the nine raw
 * clips and maps each public sound constant to the pool's load id. playSound looks a constant up
 * in that map and plays the clip at half volume. init must run before playSound, and destroy
 * clears both the pool and the map.
 */
package sunny_day.FoxvsTigerLite;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;
import android.util.Log;

import java.util.HashMap;

public class SoundManager 
{
	private HashMap<Integer, Integer> mSoundPoolMap; 
	private SoundPool mSoundPool; 

	// ====================================================
	public final static int LIGHT_HIT_CAT = 1;
	public final static int LIGHT_HIT_DOG = 2;
	public final static int NOT_HIT_CAT = 3;
	public final static int NOT_HIT_DOG = 4;
	public final static int TOOL_SELECT = 5;
	public final static int START_GAME = 6;
	public final static int STRONG_HIT = 7;
	public final static int TURN_CHANCE = 8;
	public final static int THROW_BONE = 9;
	// ALL SOUNDS
	public static final int SOUND_CNT = 9;

	/**
	 * A global switch: when false, playSound does nothing.
	 */
	public static boolean mbSoundOn = true;
	public static SoundManager _INSTANCE = new SoundManager();
    // ====================================================
	public static SoundManager getInstance() 
	{		
		return _INSTANCE;		
	}

	// ====================================================
	public void init(Context context) {
		// Releasing first keeps a repeated init from leaving the previous pool loaded.
		destroy();
		// Up to SOUND_CNT streams can play at once, on the music stream.
		mSoundPool = new SoundPool(SOUND_CNT, AudioManager.STREAM_MUSIC, 0);
		mSoundPoolMap = new HashMap<Integer, Integer>();
		mSoundPoolMap.put(LIGHT_HIT_CAT, mSoundPool.load(context, R.raw.light_hit_cat, 1));
		mSoundPoolMap.put(LIGHT_HIT_DOG, mSoundPool.load(context, R.raw.light_hit_dog, 1));
		mSoundPoolMap.put(NOT_HIT_CAT, mSoundPool.load(context, R.raw.not_hit_cat, 1));
		mSoundPoolMap.put(NOT_HIT_DOG, mSoundPool.load(context, R.raw.not_hit_dog, 1));
		// TOOL_SELECT plays the double_attack clip.
		mSoundPoolMap.put(TOOL_SELECT, mSoundPool.load(context, R.raw.double_attack, 1));
		mSoundPoolMap.put(START_GAME, mSoundPool.load(context, R.raw.start_game, 1));
		mSoundPoolMap.put(STRONG_HIT, mSoundPool.load(context, R.raw.strong_hit, 1));
		mSoundPoolMap.put(TURN_CHANCE, mSoundPool.load(context, R.raw.turn_change, 1));
		mSoundPoolMap.put(THROW_BONE, mSoundPool.load(context, R.raw.throw_bone, 1));
	}

	// ====================================================
	public void destroy() {
		if (mSoundPool != null) {
			mSoundPool.release();
			mSoundPool=  null;
		}
		mSoundPoolMap = null;
	}

	// ====================================================
	public void playSound(int iSoundID) 
	{
	    if(mbSoundOn) 
	    {
	    	try {
				// A constant missing from the map, or a call before init, makes this unboxing
				// throw NullPointerException, which the catch logs instead of letting it
				// propagate.
				int soundId = mSoundPoolMap.get(iSoundID);
				float streamVolume = 0.5f;
				// Equal left and right volume, priority 1, no looping, normal playback rate.
				mSoundPool.play(soundId, streamVolume, streamVolume, 1, 0, 1.0f); 
	    	}
	    	catch (Exception ex) {
	    		Log.e(this.toString(), "error: " + ex.toString());
	    	}
	    }
	}
}
