/*
 * Loads the dog's texture regions into a shared atlas, then builds its sprites, bars and physics
 * bodies on the Level1 layer of the scene held by GlobalSingleton.instance. onLoadResources must
 * run before addToScene, because every sprite there is built from a region set here. A turn runs
 * findingBone, then either an automatic throw or prepareThrowBone followed by throwingBone and
 * throwedBone, which launches the active bone's body. The three hit reactions each play a sound
 * and an animation, and when it ends they pass the turn on through switchChance. updateTimeBar
 * passes the turn to the cat when the throw time runs out.
 */
package sunny_day.FoxvsTigerLite;

import static org.anddev.andengine.extension.physics.box2d.util.constants.PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT;

import javax.microedition.khronos.opengles.GL10;

import android.app.Activity;
import android.graphics.Rect;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;

import org.anddev.andengine.entity.primitive.Rectangle;
import org.anddev.andengine.entity.shape.Shape;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.entity.sprite.AnimatedSprite.IAnimationListener;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.extension.physics.box2d.PhysicsConnector;
import org.anddev.andengine.extension.physics.box2d.PhysicsFactory;
import org.anddev.andengine.extension.physics.box2d.util.Vector2Pool;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;

/**
 * Supplies the dog's own assets, positions, body outlines, hit areas and power range to the Animal
 * methods it overrides.
 */
public class Dog extends Animal {

	/**
	 * Each tiled region is cut from the atlas at a fixed pixel offset with the given column and
	 * row count. The columns must match the frames used later, e.g. four findbone tiles for the
	 * four 200 ms durations in findingBone and six heavy-hit tiles for heavyHitted. All regions
	 * share one atlas, so their rectangles must not overlap.
	 */
	@Override
	public void onLoadResources(Activity act, BitmapTextureAtlas levelTexture) {
		
		mThrowingRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(levelTexture, act, 
				"throwingbone.png", 0, 0, 3, 1);
		mBoneRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(levelTexture, act, 
				"bone.png", 0, 170, 1, 1);
		mBoneFindRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(levelTexture, act, 
				"dog_findbone.png", 62, 172, 4, 1);
		
		
		mAnimalStandByRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(levelTexture,
				act, "dogstand.png", 0, 338, 1, 1);
			  
		mAnimalMissingHittedRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(levelTexture,
				act, "dog_missing.png", 125, 349, 2, 1);
		mAnimalSlightedHittedRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(levelTexture,
				act, "dogslighted.png", 409, 364, 3, 1);
		mAnimalHeavyHittedRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(levelTexture,
				act, "dog_heavy_hitted.png", 0, 514, 6, 1);
		
		// Clock, win and lose use untiled regions because plain Sprites draw them, not
		// AnimatedSprites.
		mClockRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(levelTexture,
				act, "clock.png", 722, 315);
		
		mAnimalWindRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(levelTexture,
				act, "dogwind.png", 0, 713, 2, 1);
	
		mAnimalWinRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(levelTexture,
				act, "dogwincha.png", 0, 766);
		
		mAnimalLoseRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(levelTexture,
				act, "doglose.png", 182, 718);
		
		mBigBoneRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(levelTexture,
				act, "dogbigbone.png", 490, 820, 1, 1);
		
		
	}
	
	@Override
	public void addToScene()
	{
		// createStandByBody reads the mAnimalStandBySprite field rather than only its argument, so
		// the field has to be assigned before that call.
		mAnimalStandBySprite = new AnimatedSprite(ConstValuesFile.DOG_STANDBY_X, ConstValuesFile.DOG_STANDBY_Y, mAnimalStandByRegion);
		Body standByBody = createStandByBody(mAnimalStandBySprite);
	    // Standard alpha blending lets the transparent pixels of the PNG show the layer beneath;
	    // most sprites below repeat this setting.
	    mAnimalStandBySprite.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
	    GlobalSingleton.instance.getScene().getChild(ConstValuesFile.LAYER_Level1).attachChild(mAnimalStandBySprite);
	    // The two true flags make the sprite follow both the position and the rotation of the body
	    // on each physics step.
	    GlobalSingleton.instance.getPhysicalWorld().registerPhysicsConnector(new PhysicsConnector(mAnimalStandBySprite, standByBody, true, true));
	    
	    // The throw sprite has no body; prepareThrowBone, throwingBone and throwedBone change its
	    // tile by index.
	    mThrowingBoneSprite =  new AnimatedSprite(ConstValuesFile.DOG_TRHOWING_X, ConstValuesFile.DOG_TRHOWING_Y, mThrowingRegion);
	    mThrowingBoneSprite.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
	    GlobalSingleton.instance.getScene().getChild(ConstValuesFile.LAYER_Level1).attachChild(mThrowingBoneSprite);
	    
	    mBoneFindSprite =  new AnimatedSprite(ConstValuesFile.DOG_FINDING_BONE_X, ConstValuesFile.DOG_FINDING_BONE_Y, mBoneFindRegion);
	    mBoneFindSprite.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
	    GlobalSingleton.instance.getScene().getChild(ConstValuesFile.LAYER_Level1).attachChild(mBoneFindSprite);
	    
	    mAnimalMissingHittedSprite = new AnimatedSprite(ConstValuesFile.DOG_MISSING_HITTED_X, ConstValuesFile.DOG_MISSING_HITTED_Y, mAnimalMissingHittedRegion);
	    mAnimalMissingHittedSprite.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
	    GlobalSingleton.instance.getScene().getChild(ConstValuesFile.LAYER_Level1).attachChild(mAnimalMissingHittedSprite);
	    
	    mAnimalSlightedHittedSprite = new AnimatedSprite(ConstValuesFile.DOG_SLIGHTED_HITTED_X, ConstValuesFile.DOG_SLIGHTED_HITTED_Y, mAnimalSlightedHittedRegion);
	    mAnimalSlightedHittedSprite.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
	    GlobalSingleton.instance.getScene().getChild(ConstValuesFile.LAYER_Level1).attachChild(mAnimalSlightedHittedSprite);
	    
	    mAnimalHeavyHittedSprite = new AnimatedSprite(ConstValuesFile.DOG_HEAVY_HITTED_X, ConstValuesFile.DOG_HEAVY_HITTED_Y, mAnimalHeavyHittedRegion);
	    mAnimalHeavyHittedSprite.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
	    GlobalSingleton.instance.getScene().getChild(ConstValuesFile.LAYER_Level1).attachChild(mAnimalHeavyHittedSprite);
	    
	    // The wind sprite and its red bar are attached here but start hidden.
	    mAnimalWindSprite = new AnimatedSprite(ConstValuesFile.ANIMAL_WIND_START_X, ConstValuesFile.ANIMAL_WIND_START_Y, mAnimalWindRegion);
		GlobalSingleton.instance.getScene().getChild(ConstValuesFile.LAYER_Level1).attachChild(mAnimalWindSprite);
		
		mAnimalWindRectangle = new Rectangle(ConstValuesFile.ANIMAL_WINDRECTANGLE_X, ConstValuesFile.ANIMAL_WINDRECTANGLE_Y, ConstValuesFile.ANIMAL_WINDRECTANGLE_WIDTH, ConstValuesFile.ANIMAL_WINDRECTANGLE_HEIGHT);
		GlobalSingleton.instance.getScene().getChild(ConstValuesFile.LAYER_Level1).attachChild(mAnimalWindRectangle);
		mAnimalWindRectangle.setColor(1.0f, 0.0f, 0.0f);
	
		mAnimalWindSprite.setVisible(false);
		mAnimalWindRectangle.setVisible(false);
		
		// Red life bar whose width updateLifeBar rescales from a 0 to 100 life value.
		mBloodRectangle = new Rectangle(ConstValuesFile.DOG_BLOOD_START_X, ConstValuesFile.DOG_BLOOD_START_Y, ConstValuesFile.DOG_BLOOD_WIDTH, ConstValuesFile.DOG_BLOOD_HEIGHT);
		GlobalSingleton.instance.getScene().getChild(ConstValuesFile.LAYER_Level1).attachChild(mBloodRectangle);
		mBloodRectangle.setColor(1.0f, 0.0f, 0.0f);
		
		mBoneSprite = new AnimatedSprite(ConstValuesFile.DOG_BONE_START_X, ConstValuesFile.DOG_BONE_START_Y, mBoneRegion);
		mBoneSprite.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
	    final Body boneBody = createBoneBody(mBoneSprite);
	    GlobalSingleton.instance.getScene().getChild(ConstValuesFile.LAYER_Level1).attachChild(mBoneSprite);
	    GlobalSingleton.instance.getPhysicalWorld().registerPhysicsConnector(new PhysicsConnector(mBoneSprite, boneBody, true, true));
	    
	    // The big bone starts at the same point as the normal bone and gets its own dynamic body.
	    // throwedBone moves whichever one getActiveBoneSprite returns.
	    mBigBoneSprite = new AnimatedSprite(ConstValuesFile.DOG_BONE_START_X, ConstValuesFile.DOG_BONE_START_Y, mBigBoneRegion);
		mBigBoneSprite.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
	    final Body bigBoneBody = createBigBoneBody(mBigBoneSprite);
	    GlobalSingleton.instance.getScene().getChild(ConstValuesFile.LAYER_Level1).attachChild(mBigBoneSprite);
	    GlobalSingleton.instance.getPhysicalWorld().registerPhysicsConnector(new PhysicsConnector(mBigBoneSprite, bigBoneBody, true, true));
	    
	    // This is called only after both bone bodies are created and connected.
	    stopBone();
	    
	    mClockSprite = new Sprite(ConstValuesFile.DOG_CLOCK_X, ConstValuesFile.DOG_CLOCK_Y, mClockRegion);
	    GlobalSingleton.instance.getScene().getChild(ConstValuesFile.LAYER_Level1).attachChild(mClockSprite);
	    
	    // Red countdown bar whose width updateTimeBar shrinks as the throw time runs out.
	    mClockTimerLeft = new Rectangle(ConstValuesFile.DOG_CLOCK_LEFT_X, ConstValuesFile.DOG_CLOCK_LEFT_Y, ConstValuesFile.DOG_CLOCK_LEFT_WIDTH, ConstValuesFile.DOG_CLOCK_LEFT_HEIGHT);
	    GlobalSingleton.instance.getScene().getChild(ConstValuesFile.LAYER_Level1).attachChild(mClockTimerLeft);
	    mClockTimerLeft.setColor(1.0f, 0.0f, 0.0f);
	    
	    mAnimalWinSprite = new Sprite(ConstValuesFile.DOG_WIN_X, ConstValuesFile.DOG_WIN_Y, mAnimalWinRegion);
	    GlobalSingleton.instance.getScene().getChild(ConstValuesFile.LAYER_Level1).attachChild(mAnimalWinSprite);
		
	    mAnimalLoseSprite = new Sprite(ConstValuesFile.DOG_LOSE_X, ConstValuesFile.DOG_LOSE_Y, mAnimalLoseRegion);
	    GlobalSingleton.instance.getScene().getChild(ConstValuesFile.LAYER_Level1).attachChild(mAnimalLoseSprite);
	    // Stand-by is the state the dog is left in after setup.
	    setStatus(ConstValuesFile.STATUS_STAND_BY);
	}

	@Override
	public void findingBone() {
		
		// Wind power is generated before the search animation, so it is already set when either
		// throw path runs.
		generateWindPower();
		clearAnimation();
		setStatus(ConstValuesFile.STATUS_FINDING_BONE);
		// Four frames of 200 ms each with a loop count of 2; the listener runs only after the
		// whole animation has finished.
		mBoneFindSprite.animate(new long[] {200, 200, 200, 200}, 2, new IAnimationListener(){

			@Override
			public void onAnimationEnd(AnimatedSprite pAnimatedSprite) {
				
				// In auto mode the throw is chained at once. Otherwise aiming and the timer wait
				// for the player.
				if (isAuto()) {
					// throwingBone only sets the status and the throwing frame. throwedBone
					// follows at once with the power from autoThrow, so the bone launches without
					// waiting on the timer.
					throwingBone();
					throwedBone(autoThrow());
				} else {
					prepareThrowBone();
				}
			}
			
		});
		
	}

	@Override
	public void prepareThrowBone() {
		// The start time is reset when this state begins, so the countdown that updateTimeBar
		// reads through timeLeft starts here.
		resetStartTime();
		setStatus(ConstValuesFile.STATUS_PREPARE_BONE);
        mThrowingBoneSprite.setCurrentTileIndex(ConstValuesFile.DOG_PREPARE_THROW_BONE_INDEX);
		 
	}

	@Override
	public void throwingBone() {
		setStatus(ConstValuesFile.STATUS_THROWING_BONE);
        // The sprite is enlarged to 1.2 while throwing, and throwedBone sets the scale back to
        // 1.0.
        mThrowingBoneSprite.setScale(1.2f);
	    mThrowingBoneSprite.setCurrentTileIndex(ConstValuesFile.DOG_THROWING_BONE_INDEX);

	}

	@Override
	public void slightHitted() {
		
		clearAnimation();
		setStatus(ConstValuesFile.STATUS_SLIGHTED_HITTED);
		SoundManager.getInstance().playSound(SoundManager.LIGHT_HIT_DOG);
		// Each frame lasts 300 ms and plays once, so the three tiles take about 900 ms before the
		// listener runs.
		mAnimalSlightedHittedSprite.animate(300, false, new IAnimationListener(){

			@Override
			public void onAnimationEnd(AnimatedSprite pAnimatedSprite) {
				
				// The turn passes only when showFinishDialog returns false, so a finishing hit
				// starts no new turn.
				if (!GlobalSingleton.instance.showFinishDialog()) {
					GlobalSingleton.instance.switchChance(GlobalSingleton.enumDog);
				}
				
			}
			
		});
		
	}

	@Override
	public void missingHitted() {
		
		clearAnimation();
		setStatus(ConstValuesFile.STATUS_MISSING_HITTED);
		SoundManager.getInstance().playSound(SoundManager.NOT_HIT_DOG);
		// Two 200 ms frames with a loop count of 5. Unlike the other hit reactions, its end
		// handler switches the turn without checking showFinishDialog.
		mAnimalMissingHittedSprite.animate(new long[] {200, 200}, 5, new IAnimationListener(){

			@Override
			public void onAnimationEnd(AnimatedSprite pAnimatedSprite) {
				
				GlobalSingleton.instance.switchChance(GlobalSingleton.enumDog);
				
			}
			
		});
		
	}
	 
	
	@Override
	public void heavyHitted() {
		
		clearAnimation();
		setStatus(ConstValuesFile.STATUS_HEAVY_HITTED);
		SoundManager.getInstance().playSound(SoundManager.STRONG_HIT);
		// Six tiles at 400 ms each, played once, take about 2.4 s before the listener runs.
		mAnimalHeavyHittedSprite.animate(400, false, new IAnimationListener(){

			@Override
			public void onAnimationEnd(AnimatedSprite pAnimatedSprite) {
				
				if (!GlobalSingleton.instance.showFinishDialog()) {
					GlobalSingleton.instance.switchChance(GlobalSingleton.enumDog);
				}
				
			}
			
		});
		
	}

	@Override
	public boolean isAuto() {
		// Auto mode is read from the shared singleton, not from any state kept in this class.
		return GlobalSingleton.instance.isDogAuto();
	}

	@Override
	public void throwedBone(float power) {
		 
			// startBone runs and the launch frame is set before the body is moved and given speed.
			startBone();
		    mThrowingBoneSprite.setScale(1.0f);
		    mThrowingBoneSprite.setCurrentTileIndex(ConstValuesFile.DOG_THROWED_BONE_INDEX);
		    
		    final Body body = getSpriteBody(getActiveBoneSprite());
	        // Box2D places a body by its centre: half the active bone's size is added to its start
	        // point.
	        body.setTransform((ConstValuesFile.DOG_BONE_START_X+getActiveBoneSprite().getWidth()/2)/ PIXEL_TO_METER_RATIO_DEFAULT, 
	        		(ConstValuesFile.DOG_BONE_START_Y+getActiveBoneSprite().getHeight()/2)/ PIXEL_TO_METER_RATIO_DEFAULT, 0);
	        
	        // The velocity is negative in both axes, so the bone heads left and up. Only the
	        // horizontal part depends on power, and the vertical part is fixed at -19.85.
	        final Vector2 velocity = Vector2Pool.obtain(-power, -19.85f);
			// Example: a power of 12 gives a velocity of (-12, -19.85) metres per second.
			body.setLinearVelocity(velocity);
			// The vector goes back to the pool only after setLinearVelocity has used it, since a
			// later obtain may hand out the same vector again.
			Vector2Pool.recycle(velocity);
	           
	        // Every throw gets the same spin of -10 radians per second.
	        body.setAngularVelocity(-10);
	        
	        // The thrown status is set last, after the body is already moving.
	        setStatus(ConstValuesFile.STATUS_THROWED_BONE);
		
	}

	@Override
	protected Body createBoneBody(AnimatedSprite sprite) {
		// w and h are half of the scaled sprite size in metres. Subtracting them moves each
		// outline point from the sprite's top-left corner to the body's centre, which is where the
		// polygon vertices are measured from.
		float w = sprite.getWidthScaled() * 0.5f / PIXEL_TO_METER_RATIO_DEFAULT;
		float h = sprite.getHeightScaled() * 0.5f / PIXEL_TO_METER_RATIO_DEFAULT;

		// Four outline points in sprite pixels divided by 32. For a 40 px wide sprite, w is 20/32
		// and the first x is (3 - 20)/32, about -0.53.
		Vector2[] vertices = {		 
				new Vector2( 3.0f/32 - w, 5.0f/32 - h), 
				new Vector2(11.0f/32 - w, 2.0f/32 - h), 
				new Vector2(34.0f/32 - w, 21.0f/32 - h), 
				new Vector2(30.0f/32 - w,  37.0f/32 - h)
        };
        
		Body boneBody = PhysicsFactory.createPolygonBody(GlobalSingleton.instance.getPhysicalWorld(), sprite, vertices, 
				BodyType.DynamicBody, GlobalSingleton.instance.getDogBoneFixtureDef());
		// Linking the sprite and the body both ways lets either one be looked up from the other.
		sprite.setUserData(boneBody);
		boneBody.setUserData(sprite);
		
	    return boneBody;
	}

	@Override
	protected Body createBigBoneBody(AnimatedSprite sprite) {
		float w = sprite.getWidthScaled() * 0.5f / PIXEL_TO_METER_RATIO_DEFAULT;
		float h = sprite.getHeightScaled() * 0.5f / PIXEL_TO_METER_RATIO_DEFAULT;

		// Eight points, the default Box2D limit for one polygon, trace the larger bone the same
		// way createBoneBody traces the normal one.
		Vector2[] vertices = {		 
				new Vector2(18.0f/32 - w, 2.0f/32 - h), 
				new Vector2(36.0f/32 - w, 3.0f/32 - h), 
				new Vector2(53.0f/32 - w, 21.0f/32 - h), 
				new Vector2(50.0f/32 - w, 40.0f/32 - h),
				new Vector2(34.0f/32 - w, 48.0f/32 - h), 
				new Vector2(13.0f/32 - w, 42.0f/32 - h),
				new Vector2(3.0f/32 - w, 29.0f/32 - h),
				new Vector2(2.0f/32 - w, 17.0f/32 - h)
        };
        
		// The big bone uses the same bone fixture definition as the normal bone.
		Body boneBody = PhysicsFactory.createPolygonBody(GlobalSingleton.instance.getPhysicalWorld(), sprite, vertices, 
				BodyType.DynamicBody, GlobalSingleton.instance.getDogBoneFixtureDef());
		sprite.setUserData(boneBody);
		boneBody.setUserData(sprite);
		
	    return boneBody;
	}

	@Override
	public Rect getSeriousRect() {
		// Rect takes left, top, right and bottom. The normal bone gets a 49×18 px area, and any
		// other style gets a 59×18 px area with the same left, top and bottom.
		if (getBoneStyle() == ConstValuesFile.NORMAL_BONE) 
			return new Rect(89, 365, 138, 383);
		else 
			return new Rect(89, 365, 148, 383);
	}

	@Override
	public Rect getSlightWoundedRect() {
		// A fixed 87×128 px area, the same whatever the bone style.
		return new Rect(75, 366, 162, 494);
	}
	
	@Override
	protected void updateLifeBar(int life) {
		
		// Life counts as a percentage: 50 gives half of DOG_BLOOD_WIDTH, and a negative value is
		// clamped to an empty bar.
		if (life < 0) life = 0;
		mBloodRectangle.setWidth(life * ConstValuesFile.DOG_BLOOD_WIDTH / 100.0f); 
	}

	@Override
	public void updateTimeBar() {

		long timeleft = timeLeft();
		if  (timeleft > 0) {
			mClockSprite.setVisible(true);
			// The width scales with the time left, e.g. half of MAX_TIME_TO_THROW left gives half
			// the full bar width.
			mClockTimerLeft.setWidth(ConstValuesFile.DOG_CLOCK_LEFT_WIDTH * timeleft / ConstValuesFile.MAX_TIME_TO_THROW);
		} else {
			mClockTimerLeft.setWidth(0);
			mClockSprite.setVisible(false);
			// When time runs out the bar empties, the clock hides and the turn passes to the cat.
			GlobalSingleton.instance.switchChance(GlobalSingleton.enumCat);
		}
	}

	@Override
	protected float minPower() {
		return ConstValuesFile.MIN_DOG_POWER;
	}
	
	@Override
	protected float maxPower() {
		return ConstValuesFile.MAX_DOG_POWER;
	}
	
	@Override
	public float getPower(float angle) {
		// Power rises linearly with the angle from minPower(); an angle of 0 gives exactly
		// MIN_DOG_POWER.
		return minPower() + ConstValuesFile.DOG_POWER_STEP * angle;
	}

	/**
	 * Builds the dog's own collision outline as a static body, so the physics world keeps it in
	 * place. It uses the dog fixture definition, not the bone one.
	 */
	private Body createStandByBody(Shape pShape)
    {
			float w = pShape.getWidthScaled() * 0.5f / PIXEL_TO_METER_RATIO_DEFAULT;
			float h = pShape.getHeightScaled() * 0.5f / PIXEL_TO_METER_RATIO_DEFAULT;

			// Six outline points in sprite pixels over 32, shifted by the half size in w and h so
			// they are centred like the bone outlines.
			Vector2[] vertices = {		 
					new Vector2(15.0f/32 - w,  5.0f/32 - h), 
					new Vector2(55.0f/32 - w,  2.0f/32 - h), 
					new Vector2(91.0f/32 - w,  5.0f/32 - h), 
					new Vector2(93.0f/32 - w,  138.0f/32 - h),
					new Vector2(14.0f/32 - w,  138.0f/32 - h),
					new Vector2( 7.0f/32 - w,  116.0f/32 - h)
	        };
	        
			// The body and the user data use the mAnimalStandBySprite field while pShape only
			// supplies the size, so both must be the same sprite, as addToScene arranges.
			Body body = PhysicsFactory.createPolygonBody(GlobalSingleton.instance.getPhysicalWorld(), mAnimalStandBySprite, vertices, 
					BodyType.StaticBody, GlobalSingleton.instance.getDogFixtureDef());
			mAnimalStandBySprite.setUserData(body);
			body.setUserData(mAnimalStandBySprite);
			
		    return body;
	 }
	
	  

}
