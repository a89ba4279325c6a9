/*
 * Holds the shared state of a two-animal, turn-based throwing game: the scene, the physics world
 * and its four fixture definitions, the Dog and Cat, the game-over screen, the level, whose turn
 * it is and how many throws remain. setup must run before setupPhysicalWorld, which registers the
 * world on mScene, and before any method that reaches the animals or the game-over screen. A turn
 * passes through getWoundedPoint, decreaseLife, showFinishDialog and switchChance, and each of
 * them reads mWhosChance to pick the current and the hit animal. storeData and restoreData keep
 * whose turn it is in SharedPreferences.
 */
package sunny_day.FoxvsTigerLite;

import static org.anddev.andengine.extension.physics.box2d.util.constants.PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT;

import android.content.Context;
import android.content.SharedPreferences;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.FixtureDef;

import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.extension.physics.box2d.PhysicsFactory;
import org.anddev.andengine.extension.physics.box2d.PhysicsWorld;

public class GlobalSingleton {
	public static final int enumDog = 0;
	public static final int enumCat = 1;
	
	/**
	 * Created eagerly when the class loads; getInstance is not static, so callers reach the object
	 * through this field.
	 */
	public static GlobalSingleton instance = new GlobalSingleton();
	
	private PhysicsWorld mPhysicsWorld = null;
	/**
	 * All four fixture definitions stay null until setupPhysicalWorld runs.
	 */
	private FixtureDef FIXTURE_DOG_DEF = null;
	private FixtureDef FIXTURE_CAT_DEF = null;
	private FixtureDef FIXTURE_DOG_BONE_DEF = null;
	private FixtureDef FIXTURE_CAT_BONE_DEF = null;
	
	private boolean mIsHitted 	= false;
	private boolean mIsCanPick  = false; 
	private int mLevel 			= 0;
	/**
	 * Throws left in the current turn; setWhosChance puts it back to 1.
	 */
	private int mThrowTimes		= 1;
	private int mWhosChance 	= GlobalSingleton.enumDog;
	private Dog mDog 			= null;
	private Cat mCat 			= null;
	private GameOverBackground mGameOverBG = null;
	private Scene mScene		= null;
	
	public GlobalSingleton getInstance() {
		return instance;
	}
	
	// Memory
	public void setup() {
		// Every call builds a new Scene and new animals, replacing any earlier ones.
		mScene = new Scene();
		
		mDog = new Dog();
		mCat = new Cat();
		mGameOverBG = new GameOverBackground();
		
	}
	/**
	 * After this, the animal, scene and game-over getters return null and isValid returns false,
	 * so setup must run again before play.
	 */
	public void clear() {
		mScene = null;
		mDog = null;
		mCat = null;
		mGameOverBG = null;
		System.gc();
	}
	// Physical
	public void setupPhysicalWorld() {
		// Gravity of 20 acts along positive y, which is downward on screen, and sleeping bodies
		// are turned off.
		mPhysicsWorld = new PhysicsWorld(new Vector2(0, 20.0f), false); 
		mScene.registerUpdateHandler(mPhysicsWorld);
		// FIXTURE_DOG_DEF // Cat can collide with the Dog
		FIXTURE_DOG_DEF = PhysicsFactory.createFixtureDef(0, 0.8f, 0f);
		// Animal fixtures have density 0 and keep the default mask, so they accept contact from
		// any category whose own mask includes them.
		FIXTURE_DOG_DEF.filter.categoryBits = 1;
		// FIXTURE_CAT_DEF // Dog can collide with the Cat
		FIXTURE_CAT_DEF = PhysicsFactory.createFixtureDef(0, 0.8f, 0f);
		FIXTURE_CAT_DEF.filter.categoryBits = 16;
		// FIXTURE_DOG_BONE_DEF // Dog's Bone collides only with the Cat
		FIXTURE_DOG_BONE_DEF = PhysicsFactory.createFixtureDef(1, 0.8f, 0f);
		FIXTURE_DOG_BONE_DEF.filter.categoryBits = 2;
		// Box2D lets two fixtures collide only when each one's mask holds the other's category. So
		// the Dog's bone (category 2, mask 16) touches only Cat fixtures, and never the Dog or the
		// other bone.
		FIXTURE_DOG_BONE_DEF.filter.maskBits = FIXTURE_CAT_DEF.filter.categoryBits;
		// FIXTURE_CAT_BONE_DEF // Cat's Bone collides only with the Dog
		FIXTURE_CAT_BONE_DEF = PhysicsFactory.createFixtureDef(1, 0.8f, 0f);
		FIXTURE_CAT_BONE_DEF.filter.categoryBits = 32;
		// The Cat's bone (category 32, mask 1) likewise touches only Dog fixtures.
		FIXTURE_CAT_BONE_DEF.filter.maskBits = FIXTURE_DOG_DEF.filter.categoryBits;
	}
	public PhysicsWorld getPhysicalWorld() {
		return mPhysicsWorld;
	}
	
	//nLevel: 0 is eazy for Dog, 1 is middle for Dog, 2 is whard for Dog,
	//      3 is eazy for Cat, 4 is middle for Cat, 5 is whard for Cat
	//		6 is two players
	public int getLevel() {
		return mLevel;
	}
	
	//nLevel: 0 is eazy for Dog, 1 is middle for Dog, 2 is whard for Dog,
	//      3 is eazy for Cat, 4 is middle for Cat, 5 is whard for Cat
	//		6 is two players
	public void setLevel(int nLevel) {
		mLevel = nLevel;
	}
	
	public void setCanPick(boolean bPick) {
		mIsCanPick = bPick;
	}
	
	public boolean canPick() {
		return mIsCanPick;
	}
	
	// Throw the bone times
	public int getThrowTimes() {
		return mThrowTimes;
	}
	
	public void setThrowTimes(int nTimes) {
		mThrowTimes = nTimes;
	}
	
	public void decreaseTimes() {
		mThrowTimes--;
	}
	
	// Auto animal
	public boolean isCatAuto() {
		// Levels 0 to 2 make the Cat computer-driven, and levels 3 to 5 the Dog; level 6 and any
		// other value leave both manual.
		return (mLevel >= 0 && 
				mLevel <= 2)?true:false;
	}
	public boolean isDogAuto() {
		return (mLevel >= 3 && 
				mLevel <= 5)?true:false;
	}
	
	public int getComplicated()
	{
		// Gives difficulty 0, 1 or 2 from the level modulo the animal: 0 or 3 gives 0, 2 or 5
		// gives 2, and 1, 4, the two-player level or any other value gives 1.
		if ((mLevel == 0) || 
			(mLevel == 3))
		{
			return 0;
		}
		else if ((mLevel == 1) || 
				(mLevel == 4))
		{
			return 1;
		}
		else if ((mLevel == 2) || 
				(mLevel == 5))
		{
			return 2;
		}
		else
		{
			return 1;
		}
	}
	// Two players
	public boolean isTwoPlayer() {
		return (mLevel == ConstValuesFile.TWO_PLAYER);
	}
	// Animal
	public Dog getDog() {
		return mDog;
	}
	public Cat getCat() {
		return mCat;
	}
	public void hideAll() {
		mDog.hideAll();
		mCat.hideAll();
	}
	// GameOver or Reset Round
	public GameOverBackground getGameOverScreen() {
		return mGameOverBG;
	}
	//Hitted
	public boolean isHitted() {
		return mIsHitted;
	}
	public void setHitted(boolean bHitted) {
		mIsHitted = bHitted;
	}
	
	public FixtureDef getDogFixtureDef() {
		return FIXTURE_DOG_DEF;
	}
	public FixtureDef getCatFixtureDef() {
		return FIXTURE_CAT_DEF;
	}
	public FixtureDef getDogBoneFixtureDef() {
		return FIXTURE_DOG_BONE_DEF;
	}
	public FixtureDef getCatBoneFixtureDef() {
		return FIXTURE_CAT_BONE_DEF;
	}
	
	public Scene getScene() {
		return mScene;
	}
	// Whos Chance
	public int getWhosChance() {
		return mWhosChance;
	}
	public void setWhosChance(int nWhos) {
		mWhosChance = nWhos;
		setThrowTimes(1);
	}
	public Animal getCurrentAnimal() {
		// enumDog makes the Dog current; any other value makes the Cat current, and
		// getHittedAnimal returns the other animal.
		return (getWhosChance() == GlobalSingleton.enumDog)?getDog():getCat();
	}
	public Animal getHittedAnimal() {
		return (getWhosChance() == GlobalSingleton.enumDog)?getCat():getDog();
	}
	// Converts a physics position to pixels and returns the wound value at that spot
	public int getWoundedPoint(Vector2 vStartPos) {
		Animal animal = getCurrentAnimal();
		if(animal == null) {
			return 0;
		}
		// The cast truncates toward zero; with a ratio of 32, a position of (2.5, 4) metres
		// becomes pixels (80, 128).
		int px = (int)(vStartPos.x * PIXEL_TO_METER_RATIO_DEFAULT);
		int py = (int)(vStartPos.y * PIXEL_TO_METER_RATIO_DEFAULT);
		// The serious zone is tested first, so a point inside both zones counts as serious.
		if(animal.inSeriouslyWounded(px, py)) {
			return ConstValuesFile.SERIOUSLYWOUNDED;
		}
		if(animal.inSlightWounded(px, py)) {
			return ConstValuesFile.SLIGHTWOUNDED;
		}
		return 0;
	}
	//Game Over
	public boolean isGameOver() {
		return getGameOverScreen().isGameOver();
	}
	public void decreaseLife(int nLife) {
		// Life is reduced first; a value matching neither wound constant still lowers life but
		// plays no hit animation.
		Animal hittedAnimal = getHittedAnimal();
		if(hittedAnimal != null) {
			hittedAnimal.decreaseLife(nLife);
			if(nLife == ConstValuesFile.SERIOUSLYWOUNDED) {
				hittedAnimal.heavyHitted();
			} else {
				if(nLife == ConstValuesFile.SLIGHTWOUNDED) {
					hittedAnimal.slightHitted();
				}
			}
		}
	}
	
	
	public boolean showFinishDialog() {
		Animal hittedAnimal = getHittedAnimal();
		if(hittedAnimal == null) {
			return false;
		}
		// Passes 1, the enumCat value, when the Dog has lost and 0, enumDog, when the Cat has
		// lost; it returns true so the caller can end the round.
		if(hittedAnimal.getLifeValue() <= 0) {
			if(hittedAnimal instanceof Dog) {
				mGameOverBG.showWinnnerGameOver(1);
			} else {
				mGameOverBG.showWinnnerGameOver(0);
			}
			hittedAnimal.loseCarton();
			getCurrentAnimal().winCarton();
			return true;
		}
		return false;
	}
	
	public void switchChance(int nWhos) {
		// Decrements first: with mThrowTimes at 1 it drops to 0, the turn passes to nWhos and the
		// switch sound plays. With 2 it drops to 1, nWhos is ignored and the same animal throws
		// again.
		decreaseTimes();
		int nNextWhos = nWhos;
		if(getThrowTimes() > 0) {
			nNextWhos = getWhosChance();
		} else {
			// Play Switch sound
			SoundManager.getInstance().playSound(SoundManager.TURN_CHANCE);
		}
		// A value other than the two constants sets no animation but is still stored by
		// setWhosChance.
		if(nNextWhos == GlobalSingleton.enumDog) {
			instance.getDog().findingBone();
			instance.getCat().standBy();
		} else if(nNextWhos == GlobalSingleton.enumCat) {
			instance.getDog().standBy();
			instance.getCat().findingBone();
		}
		setWhosChance(nNextWhos);
		setCanPick(true);
	}
	public void reset() {
		getGameOverScreen().hideGameOver();
		// Both lives return to 100 before the turn is handed over.
		getCurrentAnimal().setLifeValue(100);
		getHittedAnimal().setLifeValue(100);
		// if dog is auto we always start the Cat
		if(isDogAuto()) {
			switchChance(GlobalSingleton.enumCat);
		} else if(isCatAuto() || isTwoPlayer()) {
			switchChance(GlobalSingleton.enumDog);
		}
	}
	
	public void storeData(Context context) {
		if(context == null) {
			return;
		}
		Animal hittedAnimal = getHittedAnimal();
		if(hittedAnimal == null) {
			return;
		}
		// When the hit animal shows a hit or miss status, that animal's side is saved as next to
		// throw. For example, after the Dog throws and the Cat is heavily hit, enumCat is stored;
		// otherwise the current turn is kept.
		if(hittedAnimal.getStatus() == ConstValuesFile.STATUS_HEAVY_HITTED ||
				hittedAnimal.getStatus() == ConstValuesFile.STATUS_MISSING_HITTED ||
				hittedAnimal.getStatus() == ConstValuesFile.STATUS_SLIGHTED_HITTED) {
			if(hittedAnimal instanceof Dog) {
				this.setIntValue(context, "WhosChance", GlobalSingleton.enumDog);
			} else {
				this.setIntValue(context, "WhosChance", GlobalSingleton.enumCat);
			}
		} else {
			this.setIntValue(context, "WhosChance", getWhosChance());
		}
		
		// Animations on both animals are cleared after the turn is saved.
		hittedAnimal.clearAnimation();
		Animal currentAnimal = getCurrentAnimal();
		if(currentAnimal != null) {
			currentAnimal.clearAnimation();
		}
	}
	
	public boolean isValid() {
		return (mDog == null || mCat == null)?false:true;
	}
	public void restoreData(Context context) {
		if(context == null) {
			return;
		}
		// Defaults to the Dog if nothing was saved. switchChance decrements first, so the saved
		// value takes effect only when one throw or fewer remains.
		int whosNextChance = this.getIntValue(context, "WhosChance", GlobalSingleton.enumDog);
		instance.switchChance(whosNextChance);// Dog or Cat Finding the bone
		
		Animal currentAnimal = getCurrentAnimal();
		if(currentAnimal != null) {
			currentAnimal.decreaseLife(0);// we just show the life string
		}
		
		Animal hittedAnimal = getHittedAnimal();
		if(hittedAnimal != null) {
			hittedAnimal.decreaseLife(0);// we just show life string
		}
		
	}
	
	public void saveStorageSetting(Context ctx, int nSetting) {
		if(ctx != null) {
			setIntValue(ctx, "StoreageSetting", nSetting);
		}
	}
	
	public int getStorageSetting(Context ctx) {
		if(ctx == null) {
			return -1;
		}
		// Returns -1 both without a context and when no setting has been saved.
		return getIntValue(ctx, "StoreageSetting", -1);
	}
	
    public int getIntValue(Context context, String item, int value)
    {
    	// Reads and writes all use the same preferences name and mode, so values saved by the
    	// setters are the ones these getters read.
    	SharedPreferences settings = context.getSharedPreferences(ConstValuesFile.CATVSDOG, Context.MODE_WORLD_READABLE);
   	 	return settings.getInt(item, value);
    }
	public void setIntValue(Context context, String item, int value)
	{
		//Save the data through name that can be shared between applications
		SharedPreferences settings = context.getSharedPreferences(ConstValuesFile.CATVSDOG, Context.MODE_WORLD_READABLE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putInt(item, value);
        // commit writes synchronously before the method returns.
        editor.commit();
	}
    
    public float getFloatValue(Context context, String item, float value)
    {
    	SharedPreferences settings = context.getSharedPreferences(ConstValuesFile.CATVSDOG, Context.MODE_WORLD_READABLE);
    	return settings.getFloat(item, value);
    }
	public void setFloatValue(Context context, String item, float value)
	{
		//Save the data through name that can be shared between applications
		SharedPreferences settings = context.getSharedPreferences(ConstValuesFile.CATVSDOG, Context.MODE_WORLD_READABLE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putFloat(item, value);
        editor.commit();
	}
	
	public static boolean isInScreen(float x, float y){
		// Only x is bounded on both sides; y is checked against the bottom edge alone, so (10,
		// -50) counts as in the screen.
		if(x < 0 || x > ConstValuesFile.CAMERA_WIDTH){
			return false;
		}
		if(y > ConstValuesFile.CAMERA_HEIGHT){
			return false;
		}
		return true;
	}
}
