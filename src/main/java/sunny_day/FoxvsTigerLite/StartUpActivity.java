/*
 * Runs the game's start menu on an AndEngine scene. It has a main page with one-player dog,
 * one-player cat, two-player and exit buttons, and two sub-pages that each offer three difficulty
 * buttons plus a return button. Every button sprite is built once in onLoadScene from two texture
 * atlases filled in onLoadResources, and it stays attached. updateScreen only flips visibility and
 * records the page in mStatus. Touch handlers act only while their sprite, or its set, is visible,
 * so buttons sharing a screen spot never fire together. Picking a level goes through startGame,
 * which stores the level in GlobalSingleton and opens MainPlayActivity.
 */
package sunny_day.FoxvsTigerLite;

import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

public class StartUpActivity extends BaseExample {
	private BitmapTextureAtlas mLevelTexture, mLevel1Texture;
	private TextureRegion mBackRegion, mDogOnePlayerRegion, mCatOnePlayerRegion, mTwoPlayerRegion, mExitRegion, 
	mDogEasyRegion,	mDogMiddleRegion, mDogHardRegion, mReturnRegion, mCatEasyRegion, mCatMiddleRegion, mCatHardRegion;
	private TextureRegion mAdsRegion;
	private Sprite mDogEasySprite, mDogMiddleSprite, mDogHardSprite, mDogOnePlayerSprite, mCatOnePlayerSprite, mTwoPlayerSprite, mExitSprite,
	mReturnSprite, mCatEasySprite, mCatMiddleSprite, mCatHardSprite;
	private Camera mCamera;
	private Sprite mAdsSprite;
	/**
	 * Page ids passed to updateScreen. mStatus holds the last one shown, and onKeyDown reads it to
	 * decide what Back does.
	 */
	private static final int Status_Main=0, Status_Dog=1, Status_Cat=2;
	private int mStatus = Status_Main;

	@Override
	public Engine onLoadEngine() {
		// The camera covers a fixed 640x960 world, so every sprite position below is in these
		// units whatever the device's screen size.
		this.mCamera = new Camera(0, 0, 640, 960);
		// The ratio policy keeps the 2:3 shape of that world when scaling to the display. The
		// first argument asks for full screen.
		return new Engine(new EngineOptions(true, EngineOptions.ScreenOrientation.PORTRAIT, new RatioResolutionPolicy(640, 960), this.mCamera));
	}

	@Override
	public void onLoadResources() {
		// Each createFromAsset call places its image at the given pixel offset inside this
		// 1024x1024 atlas. The image must fit within the atlas from that offset.
		this.mLevelTexture = new BitmapTextureAtlas(1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// This must be set before any createFromAsset call, because the file names below are
		// resolved under this folder.
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		this.mBackRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mLevelTexture, this, "startupbk.png", 0, 0);
		this.mDogOnePlayerRegion=BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mLevelTexture, this, "dogoneplayer.png", 641, 0);
		this.mCatOnePlayerRegion=BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mLevelTexture, this, "catoneplayer.png", 859, 0);
		this.mTwoPlayerRegion=BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mLevelTexture, this, "twoplayer.png", 644, 237);
		this.mCatEasyRegion=BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mLevelTexture, this, "cateasy.png", 641, 496);
		this.mCatMiddleRegion=BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mLevelTexture, this, "catmiddle.png", 641, 633);
		this.mCatHardRegion=BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mLevelTexture, this, "cathard.png", 641, 789);
		this.mExitRegion=BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mLevelTexture, this, "exitgame.png", 641, 935);
		this.mAdsRegion=BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mLevelTexture, this, "removead.png", 641, 928);

		// The dog difficulty images and the return image go in a second, smaller atlas.
		this.mLevel1Texture = new BitmapTextureAtlas(512, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.mDogEasyRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mLevel1Texture, this, "dogeasy.png", 0, 0);
		this.mDogMiddleRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mLevel1Texture, this, "dogmiddle.png", 0, 132);
		this.mDogHardRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mLevel1Texture, this, "doghard.png", 162, 285);
		this.mReturnRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mLevel1Texture, this, "returnmain.png", 0, 419);
		
		// Both atlases are handed to the texture manager only after all their regions are placed,
		// so the sprites built in onLoadScene can draw from them.
		this.mEngine.getTextureManager().loadTextures(this.mLevelTexture, this.mLevel1Texture);
	}

	@Override
	public Scene onLoadScene() {
		final Scene scene = new Scene();
		// Background clearing is off. The back sprite is attached first, and children draw in
		// attach order, so it sits under every button.
		scene.setBackgroundEnabled(false);
		final Sprite back = new Sprite(0,0,mBackRegion);
		scene.attachChild(back);
		mDogOnePlayerSprite = new Sprite(118,216,mDogOnePlayerRegion){
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX,
					final float pTouchAreaLocalY) {
				// The handler reacts only to the press, not to moves or the release, and only
				// while this sprite's page is shown. Returning true marks the touch as handled.
				if (pSceneTouchEvent.isActionDown() && mDogOnePlayerSprite.isVisible()) {
					updateScreen(Status_Dog);
					return true;
				}
				return false;
			}
		};
		scene.registerTouchArea(mDogOnePlayerSprite);
		scene.attachChild(mDogOnePlayerSprite);
		
		mCatOnePlayerSprite = new Sprite(342,248,mCatOnePlayerRegion){
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX,
					final float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown() && mCatOnePlayerSprite.isVisible()) {
					updateScreen(Status_Cat);
					return true;
				}
				return false;
			}
		};
		scene.registerTouchArea(mCatOnePlayerSprite);
		scene.attachChild(mCatOnePlayerSprite);
		
		mTwoPlayerSprite = new Sprite(185,511,mTwoPlayerRegion){
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX,
					final float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown() && mTwoPlayerSprite.isVisible()) {
					// Two-player skips the difficulty pages and starts a game at once.
					startGame(ConstValuesFile.TWO_PLAYER);
					return true;
				}
				return false;
			}
		};
		scene.registerTouchArea(mTwoPlayerSprite);
		scene.attachChild(mTwoPlayerSprite);
		
		// Exit and return sit at nearly the same spot (x 271 vs 259, y 817). Each page shows only
		// one of them, so their visibility checks decide which one answers.
		mExitSprite = new Sprite(271,817,mExitRegion){
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX,
					final float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown() && mExitSprite.isVisible()) {
					finish();
					return true;
				}
				return false;
			}
		};
		scene.registerTouchArea(mExitSprite);
		scene.attachChild(mExitSprite);
		
		mReturnSprite = new Sprite(259,817,mReturnRegion){
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX,
					final float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown() && mReturnSprite.isVisible()) {
					updateScreen(Status_Main);
					return true;
				}
				return false;
			}
		};
		scene.registerTouchArea(mReturnSprite);
		scene.attachChild(mReturnSprite);

		// updateScreen never changes this sprite, so it stays visible and active on all three
		// pages.
		mAdsSprite = new Sprite(5,902,mAdsRegion){
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX,
					final float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown() && mAdsSprite.isVisible()) {
					try {
						// The store page is first requested through the market scheme. If starting
						// that intent throws, the same page is requested over http.
						Uri uriMarket = Uri.parse("market://details?id=sunny_day.FoxvsTiger");
						Intent intent = new Intent(Intent.ACTION_VIEW, uriMarket);
						startActivity(intent);
					} catch (Exception e) {
						// No market app available, open the store page in a browser
						Uri uriURL = Uri.parse("http://market.android.com/details?id=sunny_day.FoxvsTiger");
						Intent intent = new Intent(Intent.ACTION_VIEW, uriURL);
						startActivity(intent);
					}
					return true;
				}
				return false;
			}
		};
		scene.registerTouchArea(mAdsSprite);
		scene.attachChild(mAdsSprite);
		
		// Dog and cat level buttons share the same three positions (y 221, 381, 580). Only the set
		// for the current page is visible.
		mDogEasySprite = AddSpriteAndRegisterTouchArea(scene,142,221,mDogEasyRegion,ConstValuesFile.DOG_EASY);
		mDogMiddleSprite = AddSpriteAndRegisterTouchArea(scene,142,381,mDogMiddleRegion,ConstValuesFile.DOG_MIDDLE);
		mDogHardSprite = AddSpriteAndRegisterTouchArea(scene,142,580,mDogHardRegion,ConstValuesFile.DOG_HARD);
		mCatEasySprite = AddSpriteAndRegisterTouchArea(scene,142,221,mCatEasyRegion,ConstValuesFile.CAT_EASY);
		mCatMiddleSprite = AddSpriteAndRegisterTouchArea(scene,142,381,mCatMiddleRegion,ConstValuesFile.CAT_MIDDLE);
		mCatHardSprite = AddSpriteAndRegisterTouchArea(scene,142,580,mCatHardRegion,ConstValuesFile.CAT_HARD);
		// This must run after every sprite above exists, because updateScreen calls setVisible on
		// each field. It opens the menu on the main page.
		updateScreen(Status_Main);
		return scene;
	}
	/**
	 * Builds one difficulty button at (xx, yy), registers and attaches it, and returns it so the
	 * caller can keep it for updateScreen. The handler tests mDogEasySprite or mCatEasySprite
	 * rather than its own sprite, which relies on updateScreen showing and hiding the three
	 * buttons of a set together. For example, a press at (142,221) on the cat page is ignored by
	 * the dog easy button, since mDogEasySprite is hidden, while the cat easy button calls
	 * startGame(CAT_EASY).
	 */
	private Sprite AddSpriteAndRegisterTouchArea(Scene scene,int xx,int yy,TextureRegion txtRegion,final int level) {
		Sprite sprite = new Sprite(xx,yy,txtRegion){
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX,
					final float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()) {
					// Levels 0-2 belong to the dog menu, 3-5 to the cat menu
					if(level >=ConstValuesFile.DOG_EASY && level <= ConstValuesFile.DOG_HARD && mDogEasySprite.isVisible()){
						startGame(level);
						return true;
					} else if(level >=ConstValuesFile.CAT_EASY && level <= ConstValuesFile.CAT_HARD && mCatEasySprite.isVisible()){
						startGame(level);
						return true;
					}
				}
				return false;
			}
		};
		scene.registerTouchArea(sprite);
		scene.attachChild(sprite);
		return sprite;
	}
	/**
	 * Resets the shared game state, makes the storage call, and only then sets the level, so the
	 * chosen level is the last value written before MainPlayActivity starts.
	 */
	private void startGame(int level){
		GlobalSingleton.instance.clear();
		GlobalSingleton.instance.saveStorageSetting(this, -1);
		GlobalSingleton.instance.setLevel(level);
		Intent intent = new Intent();
		intent.setClass(this,MainPlayActivity.class);
		startActivity(intent);
	}	
	@Override
	public void onLoadComplete() {
		initVolumeStream();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean ret;
		if(keyCode==KeyEvent.KEYCODE_BACK){
			if (mStatus == Status_Main) {
				ret = super.onKeyDown(keyCode, event);
			} else {
				updateScreen(Status_Main);
				ret = true;
			}
		} else ret = super.onKeyDown(keyCode, event);
		return ret;
	}

	/**
	 * Sets the visibility of all eleven menu sprites for the page; the ads sprite is left alone.
	 * An id outside the three pages still updates mStatus but leaves visibility unchanged.
	 */
	private void updateScreen(int status) {
		mStatus = status;
		switch (status) {
		case Status_Main:
			this.mDogOnePlayerSprite.setVisible(true);
			this.mCatOnePlayerSprite.setVisible(true);
			this.mTwoPlayerSprite.setVisible(true);
			this.mExitSprite.setVisible(true);
			this.mDogEasySprite.setVisible(false);
			this.mDogMiddleSprite.setVisible(false);
			this.mDogHardSprite.setVisible(false);
			this.mReturnSprite.setVisible(false);
			this.mCatEasySprite.setVisible(false);
			this.mCatMiddleSprite.setVisible(false);
			this.mCatHardSprite.setVisible(false);
			break;
		// The return button shows on both sub-pages, while exit shows only on the main page.
		case Status_Dog:
			this.mDogOnePlayerSprite.setVisible(false);
			this.mCatOnePlayerSprite.setVisible(false);
			this.mTwoPlayerSprite.setVisible(false);
			this.mExitSprite.setVisible(false);
			this.mDogEasySprite.setVisible(true);
			this.mDogMiddleSprite.setVisible(true);
			this.mDogHardSprite.setVisible(true);
			this.mReturnSprite.setVisible(true);
			this.mCatEasySprite.setVisible(false);
			this.mCatMiddleSprite.setVisible(false);
			this.mCatHardSprite.setVisible(false);
			break;
		case Status_Cat:
			this.mDogOnePlayerSprite.setVisible(false);
			this.mCatOnePlayerSprite.setVisible(false);
			this.mTwoPlayerSprite.setVisible(false);
			this.mExitSprite.setVisible(false);
			this.mDogEasySprite.setVisible(false);
			this.mDogMiddleSprite.setVisible(false);
			this.mDogHardSprite.setVisible(false);
			this.mReturnSprite.setVisible(true);
			this.mCatEasySprite.setVisible(true);
			this.mCatMiddleSprite.setVisible(true);
			this.mCatHardSprite.setVisible(true);
			break;
		default:
			break;
		}
	}
}
