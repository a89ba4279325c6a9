// Stand-in for the GLES1 AndEngine's AnimatedSprite: shows one tile of a tiled region; frames
// advance with engine time. loopCount counts plays, and the listener runs when the last play ends.
package org.anddev.andengine.entity.sprite;

import java.util.Arrays;

import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

public class AnimatedSprite extends Sprite {
	public interface IAnimationListener {
		void onAnimationEnd(AnimatedSprite pAnimatedSprite);
	}

	private int mCurrentTileIndex;
	private boolean mAnimationRunning;
	private long[] mFrameDurations;
	private int mFirstTileIndex;
	private int mPlaysLeft;
	private boolean mLoopForever;
	private long mFrameElapsed;
	private int mFrame;
	private IAnimationListener mAnimationListener;

	public AnimatedSprite(final float pX, final float pY, final TiledTextureRegion pTiledTextureRegion) {
		super(pX, pY, pTiledTextureRegion.getTileWidth(), pTiledTextureRegion.getTileHeight(), pTiledTextureRegion);
	}

	public int getCurrentTileIndex() {
		return this.mCurrentTileIndex;
	}

	public void setCurrentTileIndex(final int pTileIndex) {
		this.mCurrentTileIndex = pTileIndex;
	}

	public void stopAnimation() {
		this.mAnimationRunning = false;
	}

	public void animate(final long[] pFrameDurations, final int pLoopCount, final IAnimationListener pAnimationListener) {
		this.animate(pFrameDurations, 0, pFrameDurations.length - 1, pLoopCount, pAnimationListener);
	}

	public void animate(final long pFrameDuration, final boolean pLoop, final IAnimationListener pAnimationListener) {
		final long[] frameDurations = new long[((TiledTextureRegion) this.getTextureRegion()).getTileCount()];
		Arrays.fill(frameDurations, pFrameDuration);
		this.animate(frameDurations, 0, frameDurations.length - 1, 1, pAnimationListener);
		this.mLoopForever = pLoop;
	}

	public void animate(final long[] pFrameDurations, final int pFirstTileIndex, final int pLastTileIndex, final int pLoopCount, final IAnimationListener pAnimationListener) {
		this.mFrameDurations = pFrameDurations;
		this.mFirstTileIndex = pFirstTileIndex;
		// pLoopCount counts plays here, so 0, 1 or -1 all play once; AndEngine plays pLoopCount +
		// 1 times and loops forever on -1.
		this.mPlaysLeft = pLoopCount;
		this.mLoopForever = false;
		this.mAnimationListener = pAnimationListener;
		this.mFrame = 0;
		this.mFrameElapsed = 0;
		this.mCurrentTileIndex = pFirstTileIndex;
		this.mAnimationRunning = true;
	}

	@Override
	public void onUpdate(final float pSecondsElapsed) {
		if (this.mAnimationRunning) {
			// Each tick is rounded to whole milliseconds (0.0166 s adds 17); AndEngine counts
			// nanoseconds.
			this.mFrameElapsed += Math.round(pSecondsElapsed * 1000);
			while (this.mAnimationRunning && this.mFrameElapsed >= this.mFrameDurations[this.mFrame]) {
				this.mFrameElapsed -= this.mFrameDurations[this.mFrame];
				this.mFrame++;
				if (this.mFrame == this.mFrameDurations.length) {
					this.mFrame = 0;
					if (!this.mLoopForever && --this.mPlaysLeft <= 0) {
						this.mAnimationRunning = false;
						if (this.mAnimationListener != null) {
							this.mAnimationListener.onAnimationEnd(this);
						}
						break;
					}
				}
				this.mCurrentTileIndex = this.mFirstTileIndex + this.mFrame;
			}
		}
		super.onUpdate(pSecondsElapsed);
	}
}
