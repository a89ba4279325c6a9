/*
 * Builds a game-over panel on the Level2 layer: a background, dog-win and cat-win banners at the
 * same spot, and replay and return buttons. onLoadResources must run first, because it stores the
 * activity and the regions that addToScene and the button handlers use. addToScene leaves every
 * part hidden. showWinnnerGameOver shows the panel, one banner and the ad view, and the
 * background's visibility then serves as the game-over flag.
 */
package sunny_day.FoxvsTigerLite;

import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

public class GameOverBackground {

	private TextureRegion mGameOverBkRegion = null;
	private Sprite mGameOverBkSprite = null;
	
	private TextureRegion mDogWinRegion = null;
	private Sprite mDogWinSprite = null;

	private TextureRegion mCatWinRegion = null;
	private Sprite mCatWinSprite = null;
	
	private TextureRegion mReturnRegion = null;
	private Sprite mReturnSprite = null;
	
	private TextureRegion mReplayRegion = null;
	private Sprite mReplaySprite = null;
	
	
	/**
	 * Used for the ad view, the replay handler and the return handler.
	 */
	private MainPlayActivity mMainActivity = null;

	public void onLoadResources(MainPlayActivity act, BitmapTextureAtlas levelTexture) {
		
		mGameOverBkRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(levelTexture, act, 
					"gameoverbk.png", 170, 680);
		mDogWinRegion  = BitmapTextureAtlasTextureRegionFactory.createFromAsset(levelTexture, act, 
				"dogwin.png", 656, 670);
		mCatWinRegion  = BitmapTextureAtlasTextureRegionFactory.createFromAsset(levelTexture, act, 
				"catwin.png", 646, 837);
		mReplayRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(levelTexture, act, 
				"replay.png", 572, 982);
		mReturnRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(levelTexture, act, 
				"return.png", 767, 982);
		
		mMainActivity = act;
	}
	
	public void addToScene()
	{
		mGameOverBkSprite = new Sprite(254, 152, mGameOverBkRegion);
			GlobalSingleton.instance.getScene().getChild(ConstValuesFile.LAYER_Level2).attachChild(mGameOverBkSprite);
		
			mDogWinSprite = new Sprite(325, 190, mDogWinRegion);
		GlobalSingleton.instance.getScene().getChild(ConstValuesFile.LAYER_Level2).attachChild(mDogWinSprite);
		
			mCatWinSprite = new Sprite(325, 190, mCatWinRegion);
		GlobalSingleton.instance.getScene().getChild(ConstValuesFile.LAYER_Level2).attachChild(mCatWinSprite);
		
	  			mReplaySprite = new Sprite (364, 339, mReplayRegion) {
			@Override
	        public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY)
	        {
				// The touch area stays registered while the button is hidden, so an invisible
				// button returns false and leaves the touch unhandled.
				if (!mReplaySprite.isVisible()) 
					  return false;
	            // Only the down action triggers the replay, but every event on a visible button is
	            // reported as handled.
	            if(pSceneTouchEvent.isActionDown())
	            {
	            	mMainActivity.setAdViewVisible(false);
	            	// The ad view is hidden and the game reset before the tools are shown again.
	            	GlobalSingleton.instance.reset();
	            	mMainActivity.showTools();
	            }
	            return true;
	        }
	    };
		GlobalSingleton.instance.getScene().getChild(ConstValuesFile.LAYER_Level2).attachChild(mReplaySprite);
		GlobalSingleton.instance.getScene().registerTouchArea(mReplaySprite);
				
		mReturnSprite = new Sprite (357, 413, mReturnRegion) {
			@Override
	        public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY)
	        {  if (!mReturnSprite.isVisible()) 
					  return false;
	            if(pSceneTouchEvent.isActionDown())
	            {
	            	// Return closes the play activity.
	            	mMainActivity.finish();
	            }
	            return true;
	        }
	    };
		
			GlobalSingleton.instance.getScene().getChild(ConstValuesFile.LAYER_Level2).attachChild(mReturnSprite);
			GlobalSingleton.instance.getScene().registerTouchArea(mReturnSprite);
			
		// Starts the panel hidden, which also hides the ad view.
		hideGameOver();
	}

	public void showWinnnerGameOver(int winner) {
		
		mMainActivity.setAdViewVisible(true);
		
		mGameOverBkSprite.setVisible(true);
		
		mReplaySprite.setVisible(true);
		mReturnSprite.setVisible(true);
		
		// 0 selects the dog banner, and any other value selects the cat banner.
		if (winner == 0) {
			mDogWinSprite.setVisible(true);
			mCatWinSprite.setVisible(false);
		} else {
			mDogWinSprite.setVisible(false);
			mCatWinSprite.setVisible(true);
		}
		
	}
	
	public void hideGameOver() {
		mMainActivity.setAdViewVisible(false);
		
		mGameOverBkSprite.setVisible(false);
		
		mDogWinSprite.setVisible(false);
	
		mCatWinSprite.setVisible(false);

		mReplaySprite.setVisible(false);
		mReturnSprite.setVisible(false);
	}
	
	public boolean isGameOver() {
		// There is no separate flag: the background is visible from showWinnnerGameOver until
		// hideGameOver.
		return mGameOverBkSprite.isVisible();
	}
	
}
