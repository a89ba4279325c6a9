/*
 * Cat supplies the cat side of an Animal. It cuts its image regions out of a shared atlas at fixed
 * pixel offsets, and it builds the matching sprites and Box2D bodies on scene layer 1. It then
 * moves through a status flow. findingBone plays a short animation and then either throws on its
 * own or waits in the prepare pose. throwingBone and throwedBone launch the bone body with a set
 * velocity. Each hit reaction plays a sound and an animation, then hands the turn on through
 * GlobalSingleton.switchChance. onLoadResources must run before addToScene, because every sprite
 * is built from a region that onLoadResources assigns.
 */
package sunny_day.FoxvsTigerLite;

import android.app.Activity;
import android.graphics.Rect;
import android.opengl.GLES20;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;

import org.anddev.andengine.entity.primitive.Rectangle;
import org.anddev.andengine.entity.shape.Shape;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.extension.physics.box2d.PhysicsConnector;
import org.anddev.andengine.extension.physics.box2d.PhysicsFactory;
import org.anddev.andengine.extension.physics.box2d.util.Vector2Pool;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;

public class Cat extends Animal {
	
	@Override
	public void onLoadResources(final Activity activity, final BitmapTextureAtlas levelTexture) {

		// Each region sits at a hand-picked pixel offset in levelTexture, so a changed image size
		// must not make two regions overlap in the atlas. The tiled calls split an image into
		// columns by rows; for example, the heavy-hit image becomes six frames in one row.
		this.mAnimalHeavyHittedRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(levelTexture, activity, "cat_heavy_hitted.png", 0, 0, 6, 1);
		this.mAnimalStandByRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(levelTexture, activity, "catstand.png", 902, 0, 1, 1);
		this.mThrowingRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(levelTexture, activity, "throwingcatbone.png", 0, 165, 3, 1);
		this.mBoneRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(levelTexture, activity, "catbone.png", 923, 143, 1, 1);
		this.mAnimalMissingHittedRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(levelTexture, activity, "cat_missing.png", 528, 200, 2, 1);
		
		this.mAnimalSlightedHittedRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(levelTexture, activity, "catslighted.png", 797, 182, 2, 1);
		this.mBoneFindRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(levelTexture, activity, "catfinding.png", 779, 313, 2, 1);
		// The clock, win and lose images are single regions rather than tiled ones, so they later
		// become plain Sprites instead of AnimatedSprites.
		this.mClockRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(levelTexture, activity, "clock.png", 699, 448);
		this.mAnimalWindRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(levelTexture, activity, "catwind.png", 0, 334, 2, 1);
		this.mAnimalWinRegion= BitmapTextureAtlasTextureRegionFactory.createFromAsset(levelTexture, activity, "catwincha.png", 282, 371);
		this.mAnimalLoseRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(levelTexture, activity, "catlose.png", 157, 367);		
		this.mBigBoneRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(levelTexture, activity, "catbigbone.png", 562, 137, 1, 1);
	}
	
	@Override
	public void addToScene() {
		// The field must be assigned before createStandByBody runs, because that method builds the
		// body on this.mAnimalStandBySprite itself and not only on its argument.
		this.mAnimalStandBySprite = new AnimatedSprite(ConstValuesFile.CAT_STANDBY_X, ConstValuesFile.CAT_STANDBY_Y, this.mAnimalStandByRegion);
		
		final Body standbyBody = this.createStandByBody(this.mAnimalStandBySprite);
		
		// Standard alpha blending lets the transparent parts of the PNG show what lies behind the
		// sprite.
		this.mAnimalStandBySprite.setBlendFunction(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
		
		GlobalSingleton.instance.getScene().getChild(ConstValuesFile.LAYER_Level1).attachChild(this.mAnimalStandBySprite);
		// With both flags true, the connector copies the body's position and rotation onto the
		// sprite on every physics step.
		GlobalSingleton.instance.getPhysicalWorld().registerPhysicsConnector(new PhysicsConnector(this.mAnimalStandBySprite, standbyBody, true, true));

		this.mThrowingBoneSprite = new AnimatedSprite(ConstValuesFile.CAT_TRHOWING_X, ConstValuesFile.CAT_TRHOWING_Y, this.mThrowingRegion);
		this.mThrowingBoneSprite.setBlendFunction(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
		
		GlobalSingleton.instance.getScene().getChild(ConstValuesFile.LAYER_Level1).attachChild(this.mThrowingBoneSprite);
		
		this.mBoneFindSprite = new AnimatedSprite(ConstValuesFile.CAT_FINDING_BONE_X, ConstValuesFile.CAT_FINDING_BONE_Y, this.mBoneFindRegion);
		this.mBoneFindSprite.setBlendFunction(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
		GlobalSingleton.instance.getScene().getChild(ConstValuesFile.LAYER_Level1).attachChild(this.mBoneFindSprite);
		
		this.mAnimalHeavyHittedSprite = new AnimatedSprite(ConstValuesFile.CAT_HEAVY_HITTED_X, ConstValuesFile.CAT_HEAVY_HITTED_Y, this.mAnimalHeavyHittedRegion);
		this.mAnimalHeavyHittedSprite.setBlendFunction(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
		GlobalSingleton.instance.getScene().getChild(ConstValuesFile.LAYER_Level1).attachChild(this.mAnimalHeavyHittedSprite);
		
		this.mAnimalMissingHittedSprite = new AnimatedSprite(ConstValuesFile.CAT_MISSING_HITTED_X, ConstValuesFile.CAT_MISSING_HITTED_Y, this.mAnimalMissingHittedRegion);
		this.mAnimalMissingHittedSprite.setBlendFunction(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
		GlobalSingleton.instance.getScene().getChild(ConstValuesFile.LAYER_Level1).attachChild(this.mAnimalMissingHittedSprite);
		
		this.mAnimalSlightedHittedSprite = new AnimatedSprite(ConstValuesFile.CAT_SLIGHTED_HITTED_X, ConstValuesFile.CAT_SLIGHTED_HITTED_Y, this.mAnimalSlightedHittedRegion);
		this.mAnimalSlightedHittedSprite.setBlendFunction(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
		GlobalSingleton.instance.getScene().getChild(ConstValuesFile.LAYER_Level1).attachChild(this.mAnimalSlightedHittedSprite);
		
		// The wind sprite and its red rectangle are attached but hidden straight away, and they
		// get no alpha blend function.
		this.mAnimalWindSprite = new AnimatedSprite(ConstValuesFile.ANIMAL_WIND_START_X, ConstValuesFile.ANIMAL_WIND_START_Y, this.mAnimalWindRegion);
		GlobalSingleton.instance.getScene().getChild(ConstValuesFile.LAYER_Level1).attachChild(this.mAnimalWindSprite);
		
		this.mAnimalWindRectangle = new Rectangle(ConstValuesFile.ANIMAL_WINDRECTANGLE_X, ConstValuesFile.ANIMAL_WINDRECTANGLE_Y, ConstValuesFile.ANIMAL_WINDRECTANGLE_WIDTH, ConstValuesFile.ANIMAL_WINDRECTANGLE_HEIGHT);
		GlobalSingleton.instance.getScene().getChild(ConstValuesFile.LAYER_Level1).attachChild(this.mAnimalWindRectangle);
		this.mAnimalWindRectangle.setColor(1.0f, 0.0f, 0.0f);
		
		this.mAnimalWindSprite.setVisible(false);
		this.mAnimalWindRectangle.setVisible(false);
			
		// The red blood rectangle is the life bar; updateLifeBar later moves and narrows it as
		// life falls.
		this.mBloodRectangle = new Rectangle(ConstValuesFile.CAT_BLOOD_START_X, ConstValuesFile.CAT_BLOOD_START_Y, ConstValuesFile.CAT_BLOOD_WIDTH, ConstValuesFile.CAT_BLOOD_HEIGHT);
		GlobalSingleton.instance.getScene().getChild(ConstValuesFile.LAYER_Level1).attachChild(this.mBloodRectangle);
		this.mBloodRectangle.setColor(1.0f, 0.0f, 0.0f);
		
		// The normal bone and the big bone both start at the same point, and each gets its own
		// dynamic body and connector.
		this.mBoneSprite = new AnimatedSprite(ConstValuesFile.CAT_BONE_START_X, ConstValuesFile.CAT_BONE_START_Y, this.mBoneRegion);
		this.mBoneSprite.setBlendFunction(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
		final Body boneBody = this.createBoneBody(this.mBoneSprite);
		
		GlobalSingleton.instance.getScene().getChild(ConstValuesFile.LAYER_Level1).attachChild(this.mBoneSprite);
		GlobalSingleton.instance.getPhysicalWorld().registerPhysicsConnector(new PhysicsConnector(this.mBoneSprite, boneBody, true, true));
	
		this.mBigBoneSprite = new AnimatedSprite(ConstValuesFile.CAT_BONE_START_X, ConstValuesFile.CAT_BONE_START_Y, this.mBigBoneRegion);
		this.mBigBoneSprite.setBlendFunction(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
		final Body bigBoneBody = this.createBigBoneBody(this.mBigBoneSprite);
		
		GlobalSingleton.instance.getScene().getChild(ConstValuesFile.LAYER_Level1).attachChild(this.mBigBoneSprite);
		GlobalSingleton.instance.getPhysicalWorld().registerPhysicsConnector(new PhysicsConnector(this.mBigBoneSprite, bigBoneBody, true, true));
	
		this.stopBone();
		
		this.mClockSprite = new Sprite(ConstValuesFile.CAT_CLOCK_X, ConstValuesFile.CAT_CLOCK_Y, this.mClockRegion);
		GlobalSingleton.instance.getScene().getChild(ConstValuesFile.LAYER_Level1).attachChild(this.mClockSprite);
		
		this.mClockTimerLeft = new Rectangle(ConstValuesFile.CAT_CLOCK_LEFT_X, ConstValuesFile.CAT_CLOCK_LEFT_Y, ConstValuesFile.CAT_CLOCK_LEFT_WIDTH, ConstValuesFile.CAT_CLOCK_LEFT_HEIGHT);
		GlobalSingleton.instance.getScene().getChild(ConstValuesFile.LAYER_Level1).attachChild(this.mClockTimerLeft);
		this.mClockTimerLeft.setColor(1.0f, 0.0f, 0.0f);
		
		this.mAnimalWinSprite = new Sprite(ConstValuesFile.CAT_WIN_X, ConstValuesFile.CAT_WIN_Y, this.mAnimalWinRegion);
		GlobalSingleton.instance.getScene().getChild(ConstValuesFile.LAYER_Level1).attachChild(this.mAnimalWinSprite);
		
		this.mAnimalLoseSprite = new Sprite(ConstValuesFile.CAT_LOSE_X, ConstValuesFile.CAT_LOSE_Y, this.mAnimalLoseRegion);
		GlobalSingleton.instance.getScene().getChild(ConstValuesFile.LAYER_Level1).attachChild(this.mAnimalLoseSprite);
		
		// Everything is now attached, so the cat starts in the stand-by status.
		this.setStatus(ConstValuesFile.STATUS_STAND_BY);
	}
	
	@Override
	public void prepareThrowBone() {
		this.resetStartTime();
		this.setStatus(ConstValuesFile.STATUS_PREPARE_BONE);
		// Tile 0 of the three-frame throwing strip is the prepare pose; throwingBone and
		// throwedBone move it to tiles 1 and 2.
		this.mThrowingBoneSprite.setCurrentTileIndex(ConstValuesFile.CAT_PREPARE_THROW_BONE_INDEX);
	}
	
	@Override
	public void throwingBone() {
		this.setStatus(ConstValuesFile.STATUS_THROWING_BONE);
		// The sprite is enlarged to 1.2 while winding up, and throwedBone sets it back to 1.0.
		this.mThrowingBoneSprite.setScale(1.2f);
		this.mThrowingBoneSprite.setCurrentTileIndex(ConstValuesFile.CAT_THROWING_BONE_INDEX);
	}
	
	@Override
	public void throwedBone(final float power) {
		this.startBone();
		this.mThrowingBoneSprite.setScale(1.0f);
		this.mThrowingBoneSprite.setCurrentTileIndex(ConstValuesFile.CAT_THROWED_BONE_INDEX);

		final Body boneBody = this.getSpriteBody(this.getActiveBoneSprite());
		// The bone body is re-centred at its start point on every throw because Box2D positions a
		// body by its centre, so half the active bone sprite's size is added before converting
		// pixels to metres.
		boneBody.setTransform((ConstValuesFile.CAT_BONE_START_X + this.getActiveBoneSprite().getWidth() / 2) / PhysicsConnector.PIXEL_TO_METER_RATIO_DEFAULT, (ConstValuesFile.CAT_BONE_START_Y + this.getActiveBoneSprite().getHeight() / 2) / PhysicsConnector.PIXEL_TO_METER_RATIO_DEFAULT, 0);
		// Power sets the horizontal speed and -16 is a fixed vertical speed, upward in this y-down
		// screen frame. For example, an angle of 120 gives getPower 0 + 120 × 0.1 = 12, so the
		// velocity is (12, -16). The pooled vector can be recycled at once because its values have
		// already been handed to the body.
		final Vector2 velocity = Vector2Pool.obtain(power, -16.0f);
		boneBody.setLinearVelocity(velocity);
		Vector2Pool.recycle(velocity);
		// A fixed spin of 10 rad/s makes the bone tumble in flight whatever the power.
		boneBody.setAngularVelocity(10.0f);

		this.setStatus(ConstValuesFile.STATUS_THROWED_BONE);
	}
	
	@Override
	public void findingBone() {
		this.generateWindPower();
		this.clearAnimation();
		this.setStatus(ConstValuesFile.STATUS_FINDING_BONE);
		// This plays frames 0 to 1 at 200 ms each with a loop count of 3. When it ends, an
		// automatic cat runs the whole throw at once with the power from autoThrow; otherwise it
		// waits in the prepare state for the player.
		this.mBoneFindSprite.animate(new long[] {200, 200}, 0, 1, 3, new AnimatedSprite.IAnimationListener() {
			
			@Override
			public void onAnimationEnd(AnimatedSprite pAnimatedSprite) {
				if (Cat.this.isAuto()) {
					Cat.this.throwingBone();
					final float power = Cat.this.autoThrow();
					Cat.this.throwedBone(power);
				} else {
				Cat.this.prepareThrowBone();
				}
			}
		});
	}
		
	@Override
	protected Body createBoneBody(AnimatedSprite sprite) {
		// These are half the sprite size in metres. Each vertex is a pixel point inside the image
		// divided by 32, the default pixel-to-metre ratio, minus that half size, so the shape is
		// relative to the body centre. For example, on a 32×32 sprite sW is 0.5, and the first
		// vertex x becomes 2/32 − 0.5 = −0.4375.
		final float sW = sprite.getWidthScaled() * 0.5f / PhysicsConnector.PIXEL_TO_METER_RATIO_DEFAULT;
		final float sH = sprite.getHeightScaled() * 0.5f / PhysicsConnector.PIXEL_TO_METER_RATIO_DEFAULT;
		final Vector2[] vertices = {
		        new Vector2(  2/32.0f -  sW,  11/32.0f - sH),
				new Vector2( 14/32.0f -  sW,  13/32.0f - sH),
				new Vector2( 28/32.0f -  sW,  16/32.0f - sH),
				new Vector2( 19/32.0f -  sW,  26/32.0f - sH),
				new Vector2(  6/32.0f -  sW,  23/32.0f - sH),

		};
		
		final Body body = PhysicsFactory.createPolygonBody(GlobalSingleton.instance.getPhysicalWorld(), sprite, vertices, BodyDef.BodyType.DynamicBody, GlobalSingleton.instance.getCatBoneFixtureDef());
		// Sprite and body each store the other as user data, so code can move from either one to
		// the other.
		sprite.setUserData(body);
		body.setUserData(sprite);
		return body;
	}
	
	@Override
	protected Body createBigBoneBody(AnimatedSprite sprite) {
		final float sW = sprite.getWidthScaled() * 0.5f / PhysicsConnector.PIXEL_TO_METER_RATIO_DEFAULT;
		final float sH = sprite.getHeightScaled() * 0.5f / PhysicsConnector.PIXEL_TO_METER_RATIO_DEFAULT;
		// Eight vertices is the most a Box2D polygon accepts by default, so this outline cannot
		// gain a point without dropping another.
		final Vector2[] vertices = {
				new Vector2( 18/32.0f -  sW,  2/32.0f - sH),
				new Vector2( 36/32.0f -  sW,  3/32.0f - sH),
				new Vector2( 53/32.0f -  sW,  21/32.0f - sH),
				new Vector2( 50/32.0f -  sW,  40/32.0f - sH),
				new Vector2( 34/32.0f -  sW,  48/32.0f - sH),
				new Vector2( 13/32.0f -  sW, 42/32.0f - sH),
				new Vector2( 3/32.0f -  sW,  29/32.0f - sH),
				new Vector2( 2/32.0f -  sW,  17/32.0f - sH),
		};
		
		// The big bone uses the same fixture definition as the normal bone; only its outline
		// differs.
		final Body body = PhysicsFactory.createPolygonBody(GlobalSingleton.instance.getPhysicalWorld(), sprite, vertices, BodyDef.BodyType.DynamicBody, GlobalSingleton.instance.getCatBoneFixtureDef());
		sprite.setUserData(body);
		body.setUserData(sprite);
		return body;
	}
	
	
	@Override
	public void slightHitted() {
		this.clearAnimation();
		this.setStatus(ConstValuesFile.STATUS_SLIGHTED_HITTED );
		SoundManager.getInstance().playSound(SoundManager.LIGHT_HIT_CAT);
		// This plays two 200 ms frames with a loop count of 3. Afterwards the turn moves on only
		// if showFinishDialog returns false, so a finished match does not start another turn.
		this.mAnimalSlightedHittedSprite.animate(new long[] {200, 200}, 3, new AnimatedSprite.IAnimationListener() {
			
			@Override
			public void onAnimationEnd(AnimatedSprite pAnimatedSprite) {
				if (!GlobalSingleton.instance.showFinishDialog()) {
					GlobalSingleton.instance.switchChance(GlobalSingleton.enumCat);
				}
			}
		});
	}
	
	
	@Override
	public void missingHitted() {
		this.clearAnimation();
		this.setStatus(ConstValuesFile.STATUS_MISSING_HITTED);
		SoundManager.getInstance().playSound(SoundManager.NOT_HIT_CAT);
		// Unlike the heavy and slight hit handlers, this one calls switchChance without checking
		// showFinishDialog first.
		this.mAnimalMissingHittedSprite.animate(new long[] {200, 200}, 5, new AnimatedSprite.IAnimationListener() {
			
			@Override
			public void onAnimationEnd(AnimatedSprite pAnimatedSprite) {
				GlobalSingleton.instance.switchChance(GlobalSingleton.enumCat);
			}
		});
	}
	
	
	@Override
	public void heavyHitted() {
		this.clearAnimation();
		this.setStatus(ConstValuesFile.STATUS_HEAVY_HITTED);
		SoundManager.getInstance().playSound(SoundManager.STRONG_HIT);
		// Every frame lasts 400 ms and the animation does not loop, so the six-frame heavy-hit
		// strip runs for about 2.4 s before the listener fires.
		this.mAnimalHeavyHittedSprite.animate(400, false, new AnimatedSprite.IAnimationListener() {
			
			@Override
			public void onAnimationEnd(AnimatedSprite pAnimatedSprite) {
				if (!GlobalSingleton.instance.showFinishDialog()) {
					GlobalSingleton.instance.switchChance(GlobalSingleton.enumCat);
				}
			}
		});
	}
	
	
	@Override
	public boolean isAuto() {
		// The flag is read from the singleton on every call, so a change made there takes effect
		// from the next turn decision.
		return (GlobalSingleton.instance.isCatAuto());
	}
	
	@Override
	public Rect getSeriousRect() {
		// The rectangles are screen pixels as left, top, right, bottom. The normal bone gets a
		// zone 48 px wide (826 to 874) and the big bone a zone 65 px wide (818 to 883); both are
		// 19 px tall.
		return (this.getBoneStyle() == ConstValuesFile.NORMAL_BONE) ? new Rect(826, 438, 874, 457) : new Rect(818, 438, 883, 457);
		
	}
	
	@Override
	public Rect getSlightWoundedRect() {
		return new Rect(802, 443, 905, 585);
	}
	
	@Override
	protected void updateLifeBar(final int lifeValue) {
		// Negative life is clamped to 0 so the bar never gets a negative width. No upper clamp is
		// applied, so the bar's scale assumes life is at most 100.
		int curLife = lifeValue;
		if (curLife < 0) {
			curLife = 0;
		}
		
		// The bar shrinks from the left while its right edge stays at 66 + 337 = 403. For example,
		// at life 60 the x offset is 40 × 337 / 100 = 134.8, so x is 200.8 and the width is 202.2.
		this.mBloodRectangle.setPosition(ConstValuesFile.CAT_BLOOD_START_X + (100 - curLife) * ConstValuesFile.CAT_BLOOD_WIDTH / 100.0f, ConstValuesFile.CAT_BLOOD_START_Y);
		this.mBloodRectangle.setWidth(curLife * ConstValuesFile.CAT_BLOOD_WIDTH / 100.0f);
	}
	
	
	@Override
	public void updateTimeBar() {
		final long timeleft = this.timeLeft();

		if (timeleft > 0) {
			this.mClockSprite.setVisible(true);
			// The product 120 × timeleft is a long and the division is integer, so the width moves
			// in whole pixels. For example, 30000 ms left gives 120 × 30000 / 60000 = 60 px.
			this.mClockTimerLeft.setWidth(ConstValuesFile.CAT_CLOCK_LEFT_WIDTH * timeleft / ConstValuesFile.MAX_TIME_TO_THROW);
		} else {
			this.mClockTimerLeft.setWidth(0);
			this.mClockSprite.setVisible(false);
			
			// This runs on every update once time is up, so switchChance can be called
			// repeatedly unless the caller changes status.
			GlobalSingleton.instance.switchChance(GlobalSingleton.enumDog);
		}
	}
	
	@Override
	protected float minPower() {
		return ConstValuesFile.MIN_CAT_POWER;
	}
	@Override
	protected float maxPower() {
		return ConstValuesFile.MAX_CAT_POWER;
	}
	
	@Override
	public float getPower(final float angle) {
		// Power grows linearly with the angle at 0.1 per unit, starting from 0. An angle of 90
		// gives 9, and an angle of 180 reaches the 18 that maxPower returns, though no clamp is
		// applied here.
		return (this.minPower() + angle * ConstValuesFile.CAT_POWER_STEP);
	}
	
	/**
	 * pShape only supplies the size. The body is created on mAnimalStandBySprite as a static body,
	 * so bones striking the cat never move it.
	 */
	private Body createStandByBody(Shape pShape) {
		final float sW = pShape.getWidthScaled() * 0.5f / PhysicsConnector.PIXEL_TO_METER_RATIO_DEFAULT;
		final float sH = pShape.getHeightScaled() * 0.5f / PhysicsConnector.PIXEL_TO_METER_RATIO_DEFAULT;
		final Vector2[] vertices = {
		        new Vector2( 13/32.0f - sW  ,   7/32.0f - sH ),
				new Vector2( 76/32.0f - sW  ,   4/32.0f - sH ),
				new Vector2( 89/32.0f - sW  ,  81/32.0f - sH ),
				new Vector2( 73/32.0f - sW  , 127/32.0f - sH ),
				new Vector2( 29/32.0f - sW  , 129/32.0f - sH ),
		};

		final Body body = PhysicsFactory.createPolygonBody(GlobalSingleton.instance.getPhysicalWorld(), this.mAnimalStandBySprite, vertices, BodyDef.BodyType.StaticBody, GlobalSingleton.instance.getCatFixtureDef());
		this.mAnimalStandBySprite.setUserData(body);
		body.setUserData(this.mAnimalStandBySprite);
		
		return body;
	}
}
