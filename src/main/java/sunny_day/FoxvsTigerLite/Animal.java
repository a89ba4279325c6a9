/*
 * Base for a character in a bone-throwing game. It holds the pose sprites, a life value, a signed
 * wind value, a throw timer and a status code, and it switches which pose sprite is visible
 * whenever the status changes. Subclasses load the textures, build the sprites and the Box2D
 * bodies kept in each bone sprite's user data, and supply the power limits, the hit rectangles and
 * the drawing of the life and time bars. startBone activates the chosen bone body, getBoneX and
 * getBoneY read its position in pixels, and stopBone or standBy deactivates both bones.
 */
package sunny_day.FoxvsTigerLite;

import static org.anddev.andengine.extension.physics.box2d.util.constants.PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT;

import android.app.Activity;
import android.graphics.Rect;

import com.badlogic.gdx.physics.box2d.Body;

import java.util.Random;

import org.anddev.andengine.entity.primitive.Rectangle;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

/**
 * The sprite and region fields below start null and are left for subclasses to set. hideAll and
 * setStatus check each one for null, but the wind, hit and bone-finding helpers call their sprites
 * directly, so those sprites must be loaded before the helpers run.
 */
public abstract class Animal {
	protected TiledTextureRegion mThrowingRegion = null;
	protected AnimatedSprite mThrowingBoneSprite = null;	

	protected TiledTextureRegion mBoneFindRegion = null;
	protected AnimatedSprite mBoneFindSprite = null;

	protected TiledTextureRegion mAnimalStandByRegion = null;
	protected AnimatedSprite mAnimalStandBySprite = null;
	
	protected TiledTextureRegion mAnimalHeavyHittedRegion = null;
	protected AnimatedSprite mAnimalHeavyHittedSprite = null;
	
	protected TiledTextureRegion mAnimalMissingHittedRegion = null;
	protected AnimatedSprite mAnimalMissingHittedSprite = null;
	
	protected TiledTextureRegion mAnimalSlightedHittedRegion = null;
	protected AnimatedSprite mAnimalSlightedHittedSprite = null;
	
	protected TiledTextureRegion mAnimalWindRegion = null;
	protected AnimatedSprite mAnimalWindSprite = null;
	/**
	 * Its width is scaled to the wind magnitude by updateWindPowerBar.
	 */
	protected Rectangle mAnimalWindRectangle = null;

	protected TiledTextureRegion mBoneRegion = null;
	protected AnimatedSprite mBoneSprite = null;
	
	protected TiledTextureRegion mBigBoneRegion = null;
	protected AnimatedSprite mBigBoneSprite = null;
	
	protected TextureRegion mAnimalWinRegion = null;
	protected Sprite mAnimalWinSprite = null;
	
	protected TextureRegion mAnimalLoseRegion = null;
	protected Sprite mAnimalLoseSprite = null;
	
	protected TextureRegion mClockRegion = null;
	protected Sprite mClockSprite = null;
	
	/**
	 * Shown together with the clock sprite only in the prepare status.
	 */
	protected Rectangle mClockTimerLeft = null;
	protected Rectangle mBloodRectangle = null;

	/**
	 * Starts full at 100. setLifeValue caps it at 100 and decreaseLife floors it at 0.
	 */
	private int mLifeValue = 100;
	/**
	 * Stays STATUS_INVALID until setStatus first runs, through standBy, winCarton, loseCarton or a
	 * subclass.
	 */
	private int mStatus = ConstValuesFile.STATUS_INVALID;
	/**
	 * Wall-clock milliseconds stored by resetStartTime. Until that runs it is 0.
	 */
	private long mStartTime = 0;
	
	private float mWindPower = 0.0f;
	/**
	 * Only ever replaced by one of the two wind constants. getWindPower multiplies it with the
	 * magnitude, so the two fields are read together.
	 */
	private int mWindDirection = 1;
	
	// 0 = normal bone, 1 = big bone
	private int mBoneStyle = 0;
	/**
	 * A single generator shared by autoThrow and generateWindPower, so their draws interleave in
	 * one sequence.
	 */
	final Random random = new Random();
	
	//////////////////// Bone
	public AnimatedSprite getBoneSprite() {
		return mBoneSprite;
	}
	
	public AnimatedSprite getBigBoneSprite() {
		return mBigBoneSprite;
	}

	public AnimatedSprite getActiveBoneSprite() {
		// NORMAL_BONE selects the normal bone, and every other style selects the big bone.
		return (getBoneStyle() == ConstValuesFile.NORMAL_BONE) ?  getBoneSprite() : getBigBoneSprite();
	}
	
	public Body getSpriteBody(AnimatedSprite pSprite)
	{
		// Expects the sprite's user data to hold its Box2D Body. Any other non-null user data
		// makes the cast throw ClassCastException, while a null sprite yields null.
		return (pSprite == null) ? null : (Body) pSprite.getUserData();
	}
	
	public int getBoneStyle() {
		return mBoneStyle;
	}

	/**
	 * The value is not checked here. startBone and getActiveBoneSprite each map unknown values to
	 * a different bone.
	 */
	public void setBoneStyle(int mBoneStyle) {
		this.mBoneStyle = mBoneStyle;
	}

	/////////////////Logic
	public int getLifeValue() {
		return mLifeValue;
	}
	
	public void setLifeValue(int nLifeValue) {
		// Values above 100 are capped. Any other value is stored as given, and the bar is then
		// redrawn from the stored value.
		mLifeValue = nLifeValue;
		if(mLifeValue > 100) { mLifeValue = 100; }
		updateLifeBar(mLifeValue);
	}
	
	public void decreaseLife(int nLifeValue) {
		// For example, life 30 minus 45 gives -15, which is floored to 0 before the bar is
		// redrawn.
		mLifeValue -= nLifeValue;
		if(mLifeValue < 0) { mLifeValue = 0; }
		updateLifeBar(mLifeValue);
	}
	
	public void standBy() {		
		// Zero falls under the 0.001 threshold in updateWindPowerBar, so this hides the wind
		// sprite and bar rather than drawing an empty one.
		updateWindPowerBar(0);		
		
		// Both bones are stopped and the style is reset before the pose switches, so the next
		// throw starts from the normal bone.
		stopBone();
		setStatus(ConstValuesFile.STATUS_STAND_BY);
	}
	
	public void winCarton() {
		setStatus(ConstValuesFile.STATUS_WIN);
	}
	
	public void loseCarton() {
		setStatus(ConstValuesFile.STATUS_LOSE);
	}

	protected abstract float minPower();
	protected abstract float maxPower();
	protected abstract void updateLifeBar(int nLifeValue);
	public abstract void updateTimeBar();
	
	public abstract boolean isAuto();

	/**
	 * Computer-controlled players get a random power, and human players get 0 here because their
	 * power comes from getPower.
	 */
	protected float autoThrow() {
		if(!isAuto())
		{
			return 0.0f;
		}
		
		float power = 11.0f;
		int tt = 150;
		
		// Difficulty 0 and 1 get a lower base power with a wider random spread
		if(GlobalSingleton.instance.getComplicated() == 0)
		{
			power = 9.5f;
			tt = 400;
		}
		else if(GlobalSingleton.instance.getComplicated() == 1)
		{
			power = 10.5f;
			tt = 240;			
		}
	
		// nextInt(tt) adds 0.00 up to (tt-1)/100. That gives 11.00..12.49 by default, 9.50..13.49
		// on difficulty 0 and 10.50..12.89 on difficulty 1.
		power += random.nextInt(tt) * 1.0f / 100;

		return power;
	}
	
	public abstract float getPower(float bonePosition);
	
	public void generateWindPower() {
		
		//Random[-4.0, 4.0]
		// nextInt(41) yields 0..40, giving a magnitude of 0.0..4.0 in steps of 0.1. The sign is
		// kept apart in mWindDirection, so mWindPower itself is never negative.
		mWindPower = random.nextInt(41) * 1.0f / 10;
		// The direction is drawn apart from the magnitude, so each magnitude is equally likely to
		// pair with either direction.
		if(random.nextBoolean())
		{
			mWindDirection = ConstValuesFile.ANIMAL_WIND_SHUNFENG;
		}
		else
		{
			mWindDirection = ConstValuesFile.ANIMAL_WIND_NIFENG;
		}
		
		// mWindDirection is already set at this point, which matters because updateWindPowerBar
		// picks its arrow tile from that field and not from its argument.
		updateWindPowerBar(mWindPower);
	}
	
	public float getWindPower() {
		// Returns the signed wind. For example, magnitude 2.5 comes back as 2.5 times whichever
		// direction constant was drawn.
		return mWindPower * mWindDirection;		
	}
	
	/////////////Animation
	public void updateWindPowerBar(float fWindPower) {
		// Callers pass the magnitude, so zero or a negative value hides the indicator instead of
		// drawing a zero-width bar.
		if(fWindPower < 0.001) {
			mAnimalWindSprite.setVisible(false);
			mAnimalWindRectangle.setVisible(false);
		} else {
			mAnimalWindRectangle.setPosition(ConstValuesFile.ANIMAL_WINDRECTANGLE_X, ConstValuesFile.ANIMAL_WINDRECTANGLE_Y);
			// The width is proportional to power over ANIMAL_WIND_MAX: a power equal to that
			// maximum fills ANIMAL_WINDRECTANGLE_WIDTH, and half of it fills half the width.
			mAnimalWindRectangle.setWidth(ConstValuesFile.ANIMAL_WINDRECTANGLE_WIDTH * fWindPower / ConstValuesFile.ANIMAL_WIND_MAX);

			// Tile 0 is used for ANIMAL_WIND_SHUNFENG and tile 1 for every other direction value.
			if( mWindDirection == ConstValuesFile.ANIMAL_WIND_SHUNFENG ) {
				mAnimalWindSprite.setCurrentTileIndex(0);
			} else {
				mAnimalWindSprite.setCurrentTileIndex(1);
			}

			mAnimalWindSprite.setVisible(true);
			mAnimalWindRectangle.setVisible(true);
		}
	}
	
	public abstract Rect getSlightWoundedRect();
	public abstract Rect getSeriousRect();
	public boolean inSeriouslyWounded(int x, int y)
	{
		// The rectangle is fetched anew on each call, so a subclass may return a moved one.
		// Android's Rect.contains includes the left and top edges but excludes the right and
		// bottom, and an empty rectangle never contains a point.
		return getSeriousRect().contains(x,y); 
	}
	
	public boolean inSlightWounded(int x, int y)
	{
		return getSlightWoundedRect().contains(x,y);	
	}
	
	public float getBoneX()
	{
		
		Body boneBody = getSpriteBody(getActiveBoneSprite());
		// Box2D positions are in meters. The ratio converts them to pixels and must match the
		// ratio used when the bone bodies were created. The value -1 means there is no active bone
		// body.
		return  (boneBody == null) ? -1 : boneBody.getPosition().x * PIXEL_TO_METER_RATIO_DEFAULT;
	}
	
	public float getBoneY()
	{
		Body boneBody = getSpriteBody(getActiveBoneSprite());
		return (boneBody == null) ? -1 : boneBody.getPosition().y * PIXEL_TO_METER_RATIO_DEFAULT;
	}
	
	public void stopBone()
	{
		// Both sprites are deactivated whatever the current style, so a style change during a
		// throw cannot leave the other bone simulating.
		disactiveBone(getBoneSprite());

		disactiveBone(getBigBoneSprite());
		
		// After this reset, getActiveBoneSprite returns the normal bone until a style is set
		// again.
		setBoneStyle(ConstValuesFile.NORMAL_BONE);
	}
	
	private void disactiveBone(AnimatedSprite bone)
	{
		if(bone != null)
		{
			Body boneBody = getSpriteBody(bone);
			// Deactivating and hiding happen only for an active body, so calling this on a bone
			// that is already stopped changes nothing.
			if(boneBody.isActive())
			{
				
				boneBody.setActive(false);				
				bone.setVisible(false);
			}
		}
	}
	
	public void startBone()
	{
		SoundManager.getInstance().playSound(SoundManager.THROW_BONE);
		// Clears the shared hit flag in GlobalSingleton before the new bone flies, so a hit from a
		// previous throw is not carried over.
		GlobalSingleton.instance.setHitted(false);
		
		AnimatedSprite bone = getBoneSprite();
		// Any style other than the big bone falls back to the normal bone. getActiveBoneSprite
		// instead treats any style other than the normal bone as the big bone.
		if(getBoneStyle() == ConstValuesFile.BIG_BONE)
		{
			bone = getBigBoneSprite();						
		}
		
		if(bone != null)
		{
			Body boneBody = getSpriteBody(bone);
			// An active Box2D body takes part in the physics step again. Its position and velocity
			// are not reset here.
			boneBody.setActive(true);				
			bone.setVisible(true);
		}
	}
	
	public void clearAnimation()
	{
		// Only stops motion: animations freeze and the bones are deactivated, but sprite
		// visibility and mStatus keep their current values.
		stopBone();		
		mAnimalHeavyHittedSprite.stopAnimation();
		mAnimalMissingHittedSprite.stopAnimation();
		mAnimalSlightedHittedSprite.stopAnimation();
		
		mBoneFindSprite.stopAnimation();
	}
	
	public abstract void onLoadResources(final Activity pContext, final BitmapTextureAtlas pTextureBackground);
	public abstract void addToScene();
	public abstract void prepareThrowBone(); //Bone con` trong tay + Animal ready to throw
	public abstract void throwingBone();
	public abstract void throwedBone(float force);
	
	public abstract void findingBone(); //Tim xuong
	public abstract void missingHitted();
	public abstract void slightHitted();
	public abstract void heavyHitted();
	
	protected abstract Body createBoneBody(AnimatedSprite pSprite);
	protected abstract Body createBigBoneBody(AnimatedSprite pSprite);
	
	public int getStatus() {
		return mStatus;
	}

	public void resetStartTime() { //mili second
		mStartTime = System.currentTimeMillis();
	}
	
	public long timeLeft() {
		// Milliseconds remaining for the current throw, negative once time is up. Before
		// resetStartTime the start is 0, so the result is a very large negative number.
		return mStartTime + ConstValuesFile.MAX_TIME_TO_THROW - System.currentTimeMillis();
	}
	
	/**
	 * Hides each pose, the clock and the timer bar without touching mStatus, the wind indicator or
	 * the bones, so getStatus still reports the earlier state.
	 */
	public void hideAll() {
		if(mBoneFindSprite != null) {
			mBoneFindSprite.setVisible(false);
		}
		
		if(mThrowingBoneSprite != null) {
			mThrowingBoneSprite.setVisible(false);
		}
		
		if(mAnimalStandBySprite != null) {
			mAnimalStandBySprite.setVisible(false);
		}
		
		if(mAnimalHeavyHittedSprite != null) {
			mAnimalHeavyHittedSprite.setVisible(false);
		}
		
		if(mAnimalMissingHittedSprite != null) {
			mAnimalMissingHittedSprite.setVisible(false);
		}
		
		if(mAnimalSlightedHittedSprite != null) {
			mAnimalSlightedHittedSprite.setVisible(false);
		}
		
		if(mClockSprite != null) {
			mClockSprite.setVisible(false);
		}
		
		if(mClockTimerLeft != null) {
			mClockTimerLeft.setVisible(false);
		}
		
		if(mAnimalLoseSprite != null) {
			mAnimalLoseSprite.setVisible(false);
		}
		
		if(mAnimalWinSprite != null) {
			mAnimalWinSprite.setVisible(false);
		}		
	}
	
	/**
	 * The status is stored before the sprites are switched, so getStatus already reports the new
	 * state. Each case shows exactly one pose sprite and hides the rest. The thrown-bone status and
	 * any other unlisted value store the status without changing any visibility. Null sprites are skipped,
	 * so states can be set before every resource exists.
	 */
	protected void setStatus(int nStatus) {
		mStatus = nStatus;
		
		// STATUS_THROWING_BONE and STATUS_PREPARE_BONE both show the throwing sprite, but only the
		// prepare case also shows the clock and timer bar.
		switch(nStatus) {
		case ConstValuesFile.STATUS_FINDING_BONE:
			if(mBoneFindSprite != null) {
				mBoneFindSprite.setVisible(true);
			}
			
			if(mThrowingBoneSprite != null) {
				mThrowingBoneSprite.setVisible(false);
			}
			
			if(mAnimalStandBySprite != null) {
				mAnimalStandBySprite.setVisible(false);
			}
			
			if(mAnimalHeavyHittedSprite != null) {
				mAnimalHeavyHittedSprite.setVisible(false);
			}
			
			if(mAnimalMissingHittedSprite != null) {
				mAnimalMissingHittedSprite.setVisible(false);
			}
			
			if(mAnimalSlightedHittedSprite != null) {
				mAnimalSlightedHittedSprite.setVisible(false);
			}
			
			if(mClockSprite != null) {
				mClockSprite.setVisible(false);
			}
			
			if(mClockTimerLeft != null) {
				mClockTimerLeft.setVisible(false);
			}
			
			if(mAnimalLoseSprite != null) {
				mAnimalLoseSprite.setVisible(false);
			}
			
			if(mAnimalWinSprite != null) {
				mAnimalWinSprite.setVisible(false);
			}
						
			break;
			
		case ConstValuesFile.STATUS_THROWING_BONE:
			if(mBoneFindSprite != null) {
				mBoneFindSprite.setVisible(false);
			}
			
			if(mThrowingBoneSprite != null) {
				mThrowingBoneSprite.setVisible(true);
			}
			
			if(mAnimalStandBySprite != null) {
				mAnimalStandBySprite.setVisible(false);
			}
			
			if(mAnimalHeavyHittedSprite != null) {
				mAnimalHeavyHittedSprite.setVisible(false);
			}
			
			if(mAnimalMissingHittedSprite != null) {
				mAnimalMissingHittedSprite.setVisible(false);
			}
			
			if(mAnimalSlightedHittedSprite != null) {
				mAnimalSlightedHittedSprite.setVisible(false);
			}
			
			if(mClockSprite != null) {
				mClockSprite.setVisible(false);
			}
			
			if(mClockTimerLeft != null) {
				mClockTimerLeft.setVisible(false);
			}
			
			if(mAnimalLoseSprite != null) {
				mAnimalLoseSprite.setVisible(false);
			}
			
			if(mAnimalWinSprite != null) {
				mAnimalWinSprite.setVisible(false);
			}
			
			break;
			
		case ConstValuesFile.STATUS_STAND_BY:
			if(mBoneFindSprite != null) {
				mBoneFindSprite.setVisible(false);
			}
			
			if(mThrowingBoneSprite != null) {
				mThrowingBoneSprite.setVisible(false);
			}
			
			if(mAnimalStandBySprite != null) {
				mAnimalStandBySprite.setVisible(true);
			}
			
			if(mAnimalHeavyHittedSprite != null) {
				mAnimalHeavyHittedSprite.setVisible(false);
			}
			
			if(mAnimalMissingHittedSprite != null) {
				mAnimalMissingHittedSprite.setVisible(false);
			}
			
			if(mAnimalSlightedHittedSprite != null) {
				mAnimalSlightedHittedSprite.setVisible(false);
			}
			
			if(mClockSprite != null) {
				mClockSprite.setVisible(false);
			}
			
			if(mClockTimerLeft != null) {
				mClockTimerLeft.setVisible(false);
			}
			
			if(mAnimalLoseSprite != null) {
				mAnimalLoseSprite.setVisible(false);
			}
			
			if(mAnimalWinSprite != null) {
				mAnimalWinSprite.setVisible(false);
			}
			
			break;
			
		case ConstValuesFile.STATUS_HEAVY_HITTED:
			if(mBoneFindSprite != null) {
				mBoneFindSprite.setVisible(false);
			}
			
			if(mThrowingBoneSprite != null) {
				mThrowingBoneSprite.setVisible(false);
			}
			
			if(mAnimalStandBySprite != null) {
				mAnimalStandBySprite.setVisible(false);
			}
			
			if(mAnimalHeavyHittedSprite != null) {
				mAnimalHeavyHittedSprite.setVisible(true);
			}
			
			if(mAnimalMissingHittedSprite != null) {
				mAnimalMissingHittedSprite.setVisible(false);
			}
			
			if(mAnimalSlightedHittedSprite != null) {
				mAnimalSlightedHittedSprite.setVisible(false);
			}
			
			if(mClockSprite != null) {
				mClockSprite.setVisible(false);
			}
			
			if(mClockTimerLeft != null) {
				mClockTimerLeft.setVisible(false);
			}
			
			if(mAnimalLoseSprite != null) {
				mAnimalLoseSprite.setVisible(false);
			}
			
			if(mAnimalWinSprite != null) {
				mAnimalWinSprite.setVisible(false);
			}
			
			break;
			
		case ConstValuesFile.STATUS_MISSING_HITTED:
			if(mBoneFindSprite != null) {
				mBoneFindSprite.setVisible(false);
			}
			
			if(mThrowingBoneSprite != null) {
				mThrowingBoneSprite.setVisible(false);
			}
			
			if(mAnimalStandBySprite != null) {
				mAnimalStandBySprite.setVisible(false);
			}
			
			if(mAnimalHeavyHittedSprite != null) {
				mAnimalHeavyHittedSprite.setVisible(false);
			}
			
			if(mAnimalMissingHittedSprite != null) {
				mAnimalMissingHittedSprite.setVisible(true);
			}
			
			if(mAnimalSlightedHittedSprite != null) {
				mAnimalSlightedHittedSprite.setVisible(false);
			}
			
			if(mClockSprite != null) {
				mClockSprite.setVisible(false);
			}
			
			if(mClockTimerLeft != null) {
				mClockTimerLeft.setVisible(false);
			}
			
			if(mAnimalLoseSprite != null) {
				mAnimalLoseSprite.setVisible(false);
			}
			
			if(mAnimalWinSprite != null) {
				mAnimalWinSprite.setVisible(false);
			}
			
			break;
			

		case ConstValuesFile.STATUS_SLIGHTED_HITTED:
			if(mBoneFindSprite != null) {
				mBoneFindSprite.setVisible(false);
			}
			
			if(mThrowingBoneSprite != null) {
				mThrowingBoneSprite.setVisible(false);
			}
			
			if(mAnimalStandBySprite != null) {
				mAnimalStandBySprite.setVisible(false);
			}
			
			if(mAnimalHeavyHittedSprite != null) {
				mAnimalHeavyHittedSprite.setVisible(false);
			}
			
			if(mAnimalMissingHittedSprite != null) {
				mAnimalMissingHittedSprite.setVisible(false);
			}
			
			if(mAnimalSlightedHittedSprite != null) {
				mAnimalSlightedHittedSprite.setVisible(true);
			}
			
			if(mClockSprite != null) {
				mClockSprite.setVisible(false);
			}
			
			if(mClockTimerLeft != null) {
				mClockTimerLeft.setVisible(false);
			}
			
			if(mAnimalLoseSprite != null) {
				mAnimalLoseSprite.setVisible(false);
			}
			
			if(mAnimalWinSprite != null) {
				mAnimalWinSprite.setVisible(false);
			}
			
			break;
			
		case ConstValuesFile.STATUS_PREPARE_BONE: // throwing bone with the clock shown
			if(mBoneFindSprite != null) {
				mBoneFindSprite.setVisible(false);
			}
			
			if(mThrowingBoneSprite != null) {
				mThrowingBoneSprite.setVisible(true);
			}
			
			if(mAnimalStandBySprite != null) {
				mAnimalStandBySprite.setVisible(false);
			}
			
			if(mAnimalHeavyHittedSprite != null) {
				mAnimalHeavyHittedSprite.setVisible(false);
			}
			
			if(mAnimalMissingHittedSprite != null) {
				mAnimalMissingHittedSprite.setVisible(false);
			}
			
			if(mAnimalSlightedHittedSprite != null) {
				mAnimalSlightedHittedSprite.setVisible(false);
			}
			
			if(mClockSprite != null) {
				mClockSprite.setVisible(true);
			}
			
			if(mClockTimerLeft != null) {
				mClockTimerLeft.setVisible(true);
			}
			
			if(mAnimalLoseSprite != null) {
				mAnimalLoseSprite.setVisible(false);
			}
			
			if(mAnimalWinSprite != null) {
				mAnimalWinSprite.setVisible(false);
			}
			
			break;
			
		case ConstValuesFile.STATUS_LOSE:
			if(mBoneFindSprite != null) {
				mBoneFindSprite.setVisible(false);
			}
			
			if(mThrowingBoneSprite != null) {
				mThrowingBoneSprite.setVisible(false);
			}
			
			if(mAnimalStandBySprite != null) {
				mAnimalStandBySprite.setVisible(false);
			}
			
			if(mAnimalHeavyHittedSprite != null) {
				mAnimalHeavyHittedSprite.setVisible(false);
			}
			
			if(mAnimalMissingHittedSprite != null) {
				mAnimalMissingHittedSprite.setVisible(false);
			}
			
			if(mAnimalSlightedHittedSprite != null) {
				mAnimalSlightedHittedSprite.setVisible(false);
			}
			
			if(mClockSprite != null) {
				mClockSprite.setVisible(false);
			}
			
			if(mClockTimerLeft != null) {
				mClockTimerLeft.setVisible(false);
			}
			
			if(mAnimalLoseSprite != null) {
				mAnimalLoseSprite.setVisible(true);
			}
			
			if(mAnimalWinSprite != null) {
				mAnimalWinSprite.setVisible(false);
			}
			
			break;
			
		case ConstValuesFile.STATUS_WIN:
			if(mBoneFindSprite != null) {
				mBoneFindSprite.setVisible(false);
			}
			
			if(mThrowingBoneSprite != null) {
				mThrowingBoneSprite.setVisible(false);
			}
			
			if(mAnimalStandBySprite != null) {
				mAnimalStandBySprite.setVisible(false);
			}
			
			if(mAnimalHeavyHittedSprite != null) {
				mAnimalHeavyHittedSprite.setVisible(false);
			}
			
			if(mAnimalMissingHittedSprite != null) {
				mAnimalMissingHittedSprite.setVisible(false);
			}
			
			if(mAnimalSlightedHittedSprite != null) {
				mAnimalSlightedHittedSprite.setVisible(false);
			}
			
			if(mClockSprite != null) {
				mClockSprite.setVisible(false);
			}
			
			if(mClockTimerLeft != null) {
				mClockTimerLeft.setVisible(false);
			}
			
			if(mAnimalLoseSprite != null) {
				mAnimalLoseSprite.setVisible(false);
			}
			
			if(mAnimalWinSprite != null) {
				mAnimalWinSprite.setVisible(true);
			}
			break;
		}

	}
}
