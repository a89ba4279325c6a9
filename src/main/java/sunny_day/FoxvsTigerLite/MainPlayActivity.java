/*
 * Builds and runs the landscape battle screen in AndEngine. The engine calls onLoadEngine, then
 * onLoadResources, then onLoadScene, then onLoadComplete. onLoadResources fills three texture
 * atlases, and onLoadScene stacks the background, tool icons, both animals, two ellipse gauges and
 * a start banner into layer 0 before registering MainThread to drive the gauge on each update. A
 * press in the lower screen starts aiming and the release throws. Tool sprites grant one power-up
 * per pick to the side whose turn it is. Game state lives in GlobalSingleton.instance: onPause
 * stores it and onResume or the start timer restores it.
 */
package sunny_day.FoxvsTigerLite;

import android.opengl.GLES10;
import android.opengl.GLES11;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.handler.timer.ITimerCallback;
import org.anddev.andengine.engine.handler.timer.TimerHandler;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.modifier.ScaleModifier;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.extension.physics.box2d.util.Ellipse;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

public class MainPlayActivity extends BaseExample implements Scene.IOnSceneTouchListener{
	// ===========================================================
	//	Fields
	// ===========================================================
	private Camera mCamera;
	/**
	 * Regions are packed down the left edge at fixed y offsets (0, 641, 673, 777, 860, 942), so
	 * each image must fit in the gap before the next offset; bk.png, for example, has 641 rows
	 * before blood.png begins.
	 */
	private BitmapTextureAtlas mLevel0Texture;
	private BitmapTextureAtlas mLevel1DogTexture;
	private BitmapTextureAtlas mLevel1CatTexture;
	private TextureRegion mBackRegion;
	/**
	 * Drawn as the full-size gauge; MainThread shows it while aiming and never lets power's angle
	 * pass this one's.
	 */
	private Ellipse fullPower;
	/**
	 * The red gauge whose angle MainThread raises while aiming; onSceneTouchEvent reads that angle
	 * to get the throw strength.
	 */
	private Ellipse power;
	/**
	 * Created once in onLoadScene and kept if the scene is built again.
	 */
	private MainThread mainThread = null;
	private TextureRegion catdogRegion = null;
	private TextureRegion bloodRegion = null;
	private TextureRegion toolPowerRegion = null;
	private Sprite toolDogPowerSprite = null;
	private Sprite toolCatPowerSprite = null;
	private TextureRegion toolTwoTimesRegion = null;
	private Sprite toolDogTwoTimesSprite = null;
	private Sprite toolCatTwoTimesSprite = null;
	private TextureRegion toolbloodRegion = null;
	private Sprite toolDogbloodSprite = null;
	private Sprite toolCatbloodSprite = null;
	private TextureRegion mGameStartTextureRegion = null;

	// ===========================================================
	//	Methods for/from SuperClass/Interfaces
	// ===========================================================
	@Override
	public Engine onLoadEngine() {
		// Every sprite position in this class is given in this fixed camera space, not in device
		// pixels.
		mCamera = new Camera(0, 0, ConstValuesFile.CAMERA_WIDTH, ConstValuesFile.CAMERA_HEIGHT);
		// The ratio policy keeps the camera's aspect ratio on any screen size.
		return new Engine(new EngineOptions(true, EngineOptions.ScreenOrientation.LANDSCAPE, new RatioResolutionPolicy(ConstValuesFile.CAMERA_WIDTH, ConstValuesFile.CAMERA_HEIGHT), mCamera));
	}

	/**
	 * Sound and the singleton are set up first because the game-over screen, the dog and the cat
	 * come from GlobalSingleton.instance and load their own regions into the atlases made here.
	 */
	@Override
	public void onLoadResources() {
		//sound
		SoundManager.getInstance().init(this);
		
		//game engine object
		GlobalSingleton.instance.setup();

		//-----------------------------------------------------------------------
		//	1. the battle field
		//-----------------------------------------------------------------------
		this.mLevel0Texture = new BitmapTextureAtlas(1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		this.mBackRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mLevel0Texture, this, "bk.png", 0, 0);
		this.bloodRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mLevel0Texture, this, "blood.png", 0, 641);
		this.catdogRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mLevel0Texture, this, "catdog.png", 0, 673);
		this.toolPowerRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mLevel0Texture, this, "toolpowerful.png", 0, 777);
		this.toolTwoTimesRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mLevel0Texture, this, "tooltwotimes.png", 0, 860);
		this.toolbloodRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mLevel0Texture, this, "toolblood.png", 0, 942);
		// The game-over screen shares this atlas, so its regions must stay clear of the areas
		// claimed above.
		GlobalSingleton.instance.getGameOverScreen().onLoadResources(this, mLevel0Texture);

		//-----------------------------------------------------------------------
		//	2. the dog
		//-----------------------------------------------------------------------
		this.mLevel1DogTexture = new BitmapTextureAtlas(1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// The dog gets a whole 1024x1024 atlas and places its own regions.
		GlobalSingleton.instance.getDog().onLoadResources(this, this.mLevel1DogTexture);

		//-----------------------------------------------------------------------
		//	3. the cat
		//-----------------------------------------------------------------------
		this.mLevel1CatTexture = new BitmapTextureAtlas(1024, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// The start banner sits at (381, 364) in the cat's atlas, so the cat's loader must leave
		// that area free.
		this.mGameStartTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mLevel1CatTexture, this, "gamestart.png", 381, 364);
		GlobalSingleton.instance.getCat().onLoadResources(this, this.mLevel1CatTexture);

		// Atlases are uploaded only after every region has been defined in them.
		this.mEngine.getTextureManager().loadTextures(this.mLevel0Texture, this.mLevel1DogTexture, this.mLevel1CatTexture);
	}

	@Override
	public Scene onLoadScene() {
		// The physics world must exist before the animals add themselves and before the contact
		// listener is set below.
		GlobalSingleton.instance.setupPhysicalWorld();
		
		// three layer entities
		for(int i=0;i<ConstValuesFile.LAYER_COUNT;i++){
			// Layer entities are created empty; child 0 receives the background, tools, gauges and
			// banner.
			GlobalSingleton.instance.getScene().attachChild(new Entity());
		}
		GlobalSingleton.instance.getScene().setOnSceneTouchListener(this);
		// The scene's own background is off because the bk.png sprite covers the view.
		GlobalSingleton.instance.getScene().setBackgroundEnabled(false);
		// Attach order is draw order within a layer, so the background goes first and the blood
		// bar is drawn over it.
		GlobalSingleton.instance.getScene().getChild(0).attachChild(new Sprite(0,0,this.mBackRegion));
		GlobalSingleton.instance.getScene().getChild(0).attachChild(new Sprite(53,37,this.bloodRegion));
		// Which tool rows are created depends on the game mode read inside addTools.
		addTools(GlobalSingleton.instance.getScene());
		
		GlobalSingleton.instance.getDog().addToScene();

		GlobalSingleton.instance.getCat().addToScene();

		GlobalSingleton.instance.getPhysicalWorld().setContactListener(new CollisioinDetectListener());
		// fullPower starts hidden; MainThread makes it visible only while the current animal is
		// throwing.
		fullPower = new Ellipse(100, 100, 50, 180);
		GlobalSingleton.instance.getScene().getChild(0).attachChild(fullPower);
		fullPower.setVisible(false);
		fullPower.setBlendFunction(GLES11.GL_SRC_ALPHA, GLES10.GL_ONE_MINUS_SRC_ALPHA);
		// power differs from fullPower only in its last argument, 0 against 180; MainThread adds 2
		// to power's angle per update until it reaches fullPower's angle.
		power = new Ellipse(100, 100, 50, 0);
		GlobalSingleton.instance.getScene().getChild(0).attachChild(power);
		power.setColor(1, 0, 0);
		power.setBlendFunction(GLES11.GL_SRC_ALPHA, GLES10.GL_ONE_MINUS_SRC_ALPHA);
		power.setVisible(false);
		GlobalSingleton.instance.getScene().getChild(0).attachChild(new Sprite(384, 6, this.catdogRegion));

		// game over
		GlobalSingleton.instance.getGameOverScreen().addToScene();
		
		//MainThread
		if(this.mainThread == null){
			this.mainThread = new MainThread(this.fullPower, this.power);
		}
		// Registered on the scene, so onUpdate runs every frame from now on.
		GlobalSingleton.instance.getScene().registerUpdateHandler(this.mainThread);
		
		//Ready Go
		final float xx = (ConstValuesFile.CAMERA_WIDTH - this.mGameStartTextureRegion.getWidth()) / 2;
		final float yy = (ConstValuesFile.CAMERA_HEIGHT - this.mGameStartTextureRegion.getHeight()) / 2;
		final Sprite gamestart = new Sprite(xx, yy, this.mGameStartTextureRegion);
		gamestart.setScale(0.0f);
		// The banner grows from nothing to full size over 2 seconds; the 3-second timer below
		// hides it one second after it is full.
		gamestart.registerEntityModifier(new ScaleModifier(2, 0.0f, 1.0f));
		GlobalSingleton.instance.getScene().getChild(0).attachChild(gamestart);
		//Timer
		GlobalSingleton.instance.getScene().registerUpdateHandler(new TimerHandler(3.0f, new ITimerCallback(){
			@Override
			public void onTimePassed(final TimerHandler pTimerHandler) {
				// Unregistering inside the callback makes the timer fire only once.
				GlobalSingleton.instance.getScene().unregisterUpdateHandler(pTimerHandler);
				SoundManager.getInstance().playSound(SoundManager.START_GAME);
				gamestart.setVisible(false);
				
        		// A stored setting of -1 marks the first start. With an automatic dog the cat
        		// moves first; with an automatic cat or two players the dog moves first. Saving 1
        		// then makes later starts restore the saved game instead.
        		if (GlobalSingleton.instance.getStorageSetting(MainPlayActivity.this) == -1) {
					// 1st time, we should check the mode, then set the corresponding chance
					if (GlobalSingleton.instance.isDogAuto()) {
						// cat first
						GlobalSingleton.instance.switchChance(GlobalSingleton.enumCat);
					}
					else if (GlobalSingleton.instance.isCatAuto() || GlobalSingleton.instance.isTwoPlayer()) {
						GlobalSingleton.instance.switchChance(GlobalSingleton.enumDog);
					}
        			GlobalSingleton.instance.saveStorageSetting(MainPlayActivity.this, 1);
				}
        		else {
					if (GlobalSingleton.instance.isValid()) {
						GlobalSingleton.instance.restoreData(MainPlayActivity.this);
					}
        		}
			} 
		}));
		return GlobalSingleton.instance.getScene();
	}

	@Override
	protected void onPause() {
		// Nothing is stored when the singleton or its scene has not been created yet.
		if (GlobalSingleton.instance != null && GlobalSingleton.instance.getScene() != null) {
			GlobalSingleton.instance.storeData(this);
		}
	    super.onPause();
	}

    @Override
    protected void onResume(){
        super.onResume();
		// Restores the same saved state the start timer restores, whenever the singleton reports
		// it valid.
		if (GlobalSingleton.instance.isValid()) {
			GlobalSingleton.instance.restoreData(this);
		}
    }
	@Override
	public boolean onSceneTouchEvent(final Scene pScene, final TouchEvent pSceneTouchEvent) {
		boolean handled = false;
		// Touches with y below 240 are ignored here, which leaves the upper strip, where the tools
		// sit at y 114, to their own touch areas; only press and release are considered.
		if (!(pSceneTouchEvent.getY() < 240) && (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN || pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP)) {
			final Animal current = GlobalSingleton.instance.getCurrentAnimal();
			if(current == null)
				return handled;
			// A finished game or a computer-controlled turn takes no player input.
			if(GlobalSingleton.instance.isGameOver() || current.isAuto())
				return handled;

			switch(pSceneTouchEvent.getAction()) {
				// A press while the animal waits with its bone starts aiming; MainThread then
				// fills the gauge until release.
				case TouchEvent.ACTION_DOWN:
					//catch the bone
					if(current.getStatus() == ConstValuesFile.STATUS_PREPARE_BONE){
						current.throwingBone();
						handled = true;
					}
					break;
				case TouchEvent.ACTION_UP:
					//throwing the bone
					if(current.getStatus() == ConstValuesFile.STATUS_THROWING_BONE){
						// The throw strength is the animal's wind power plus its power for the
						// gauge angle reached at release.
						current.throwedBone(current.getWindPower() + current.getPower(this.power.getAngle()));
						handled = true;
					}
					break;
			}
			// Any press or release in the lower area counts as handled, even when the status
			// matched neither case.
			handled = true;
		}
		return handled;
	}

	@Override
	public void onLoadComplete() {
        initVolumeStream();
		// The ad view is hidden during play.
		setAdViewVisible(false);
	}

	/**
	 * A tool can be picked only when picking is enabled, the turn belongs to eChance (the dog
	 * or the cat), and the current animal is aiming.
	 */
	private boolean isCanPickTools(final int eChance) {
		if (!GlobalSingleton.instance.canPick()) {
			return false;
		}
		if (GlobalSingleton.instance.getWhosChance() != eChance) {
			return false;
		}
		final Animal current = GlobalSingleton.instance.getCurrentAnimal();
		if (current != null) {
			return (current.getStatus() == ConstValuesFile.STATUS_PREPARE_BONE);
		}
		// if the animal cannot be found, then return false
		return false;
	}
	
	/**
	 * Uses the same mode rule as addTools to make tool rows visible again. The rule must pick the
	 * same sides as when addTools ran, because a side's sprites exist only if addTools created
	 * them.
	 */
	public void showTools() {
		boolean dog, cat;
		dog = cat = false;
		// Two-player shows both rows, an automatic cat shows only the dog's row, an automatic dog
		// shows only the cat's; if none of these holds, no row is shown.
		if (GlobalSingleton.instance.getLevel() == ConstValuesFile.TWO_PLAYER) {
			dog = true;
			cat = true;
		}
		else if (GlobalSingleton.instance.isCatAuto()) {
			dog = true;
		}
		else if (GlobalSingleton.instance.isDogAuto()) {
			cat = true;
		}
		if (dog) {
			toolDogPowerSprite.setVisible(true);
			toolDogTwoTimesSprite.setVisible(true);
			toolDogbloodSprite.setVisible(true);
		}
		if (cat) {
			toolCatPowerSprite.setVisible(true);
			toolCatTwoTimesSprite.setVisible(true);
			toolCatbloodSprite.setVisible(true);
		}
	}
	
	private void addTools(final Scene scene) {
		boolean dog, cat;
		dog = cat = false;
		if (GlobalSingleton.instance.getLevel() == ConstValuesFile.TWO_PLAYER) {
			dog = true;
			cat = true;
		}
		else if (GlobalSingleton.instance.isCatAuto()) {
			dog = true;
		}
		else if (GlobalSingleton.instance.isDogAuto()) {
			cat = true;
		}
		// Each row holds three icons spaced 90 apart at y 114: the dog's at x 575, 665 and 755,
		// and the cat's at x 61, 151 and 241.
		int xx = 575;
		if (dog) {
			toolDogPowerSprite = new Sprite(xx, 114, toolPowerRegion) {
				@Override
				public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
					if (pSceneTouchEvent.isActionDown()) {
						// A picked tool stays hidden, so it cannot be picked again until showTools
						// makes it visible.
						if (toolDogPowerSprite.isVisible()) {
							if (isCanPickTools(GlobalSingleton.enumDog)) {
								toolDogPowerSprite.setVisible(false);
								// Clearing canPick blocks every other tool until the singleton
								// allows picking again.
								GlobalSingleton.instance.setCanPick(false);
								final Animal current = GlobalSingleton.instance.getCurrentAnimal();
								if (current != null) {
									// The current animal's bone style becomes BIG_BONE.
									current.setBoneStyle(ConstValuesFile.BIG_BONE);
									SoundManager.getInstance().playSound(SoundManager.TOOL_SELECT);
									return true;
								}
							}
						}
					}
					return false;
				}
			};
			scene.getChild(0).attachChild(toolDogPowerSprite);
			// Registering the touch area is what routes presses to onAreaTouched.
			GlobalSingleton.instance.getScene().registerTouchArea(toolDogPowerSprite);
			xx += 90;
			toolDogTwoTimesSprite = new Sprite(xx, 114, toolTwoTimesRegion) {
				@Override
				public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
					if (pSceneTouchEvent.isActionDown()) {
						if (toolDogTwoTimesSprite.isVisible()) {
							if (isCanPickTools(GlobalSingleton.enumDog)) {
								// Sets the throw count in the singleton to 2.
								GlobalSingleton.instance.setThrowTimes(2);
								toolDogTwoTimesSprite.setVisible(false);
								GlobalSingleton.instance.setCanPick(false);
								SoundManager.getInstance().playSound(SoundManager.TOOL_SELECT);
								return true;
							}
						}
					}
					return false;
				}
			};
			scene.getChild(0).attachChild(toolDogTwoTimesSprite);
			GlobalSingleton.instance.getScene().registerTouchArea(toolDogTwoTimesSprite);
			xx += 90;
			toolDogbloodSprite = new Sprite(xx, 114, toolbloodRegion) {
				@Override
				public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
					if (pSceneTouchEvent.isActionDown()) {
						if (toolDogbloodSprite.isVisible()) {
							if (isCanPickTools(GlobalSingleton.enumDog)) {
								final Animal current = GlobalSingleton.instance.getCurrentAnimal();
								if (current != null) {
									// Adds 40 to the current animal's life value; no upper limit
									// is applied here.
									current.setLifeValue(current.getLifeValue() + 40);
									toolDogbloodSprite.setVisible(false);
									GlobalSingleton.instance.setCanPick(false);
									SoundManager.getInstance().playSound(SoundManager.TOOL_SELECT);
									return true;
								}
							}
						}
					}
					return false;
				}
			};
			scene.getChild(0).attachChild(toolDogbloodSprite);
			GlobalSingleton.instance.getScene().registerTouchArea(toolDogbloodSprite);
		}
		if (cat) {
			// The cat's row mirrors the dog's, but each tool checks for the cat's turn with
			// enumCat.
			xx = 61;
			toolCatPowerSprite = new Sprite(xx, 114, toolPowerRegion) {
				@Override
				public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
					if (pSceneTouchEvent.isActionDown()) {
						if (toolCatPowerSprite.isVisible()) {
							if (isCanPickTools(GlobalSingleton.enumCat)) {
								toolCatPowerSprite.setVisible(false);
								GlobalSingleton.instance.setCanPick(false);
								final Animal current = GlobalSingleton.instance.getCurrentAnimal();
								if (current != null) {
									current.setBoneStyle(ConstValuesFile.BIG_BONE);
									SoundManager.getInstance().playSound(SoundManager.TOOL_SELECT);
									return true;
								}
							}
						}
					}
					return false;
				}
			};
			scene.getChild(0).attachChild(toolCatPowerSprite);
			GlobalSingleton.instance.getScene().registerTouchArea(toolCatPowerSprite);
			xx += 90;
			toolCatTwoTimesSprite = new Sprite(xx, 114, toolTwoTimesRegion) {
				@Override
				public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
					if (pSceneTouchEvent.isActionDown()) {
						if (toolCatTwoTimesSprite.isVisible()) {
							if (isCanPickTools(GlobalSingleton.enumCat)) {
								GlobalSingleton.instance.setThrowTimes(2);
								toolCatTwoTimesSprite.setVisible(false);
								GlobalSingleton.instance.setCanPick(false);
								SoundManager.getInstance().playSound(SoundManager.TOOL_SELECT);
								return true;
							}
						}
					}
					return false;
				}
			};
			scene.getChild(0).attachChild(toolCatTwoTimesSprite);
			GlobalSingleton.instance.getScene().registerTouchArea(toolCatTwoTimesSprite);
			xx += 90;
			// Like the dog's blood tool, this adds 40 life to the current animal.
			toolCatbloodSprite = new Sprite(xx, 114, toolbloodRegion) {
				@Override
				public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
					if (pSceneTouchEvent.isActionDown()) {
						if (toolCatbloodSprite.isVisible()) {
							if (isCanPickTools(GlobalSingleton.enumCat)) {
								final Animal current = GlobalSingleton.instance.getCurrentAnimal();
								if (current != null) {
									current.setLifeValue(current.getLifeValue() + 40);
									toolCatbloodSprite.setVisible(false);
									GlobalSingleton.instance.setCanPick(false);
									SoundManager.getInstance().playSound(SoundManager.TOOL_SELECT);
									return true;
								}
							}
						}
					}
					return false;
				}
			};
			scene.getChild(0).attachChild(toolCatbloodSprite);
			GlobalSingleton.instance.getScene().registerTouchArea(toolCatbloodSprite);
		}
	}
}
