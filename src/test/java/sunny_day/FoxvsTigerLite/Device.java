package sunny_day.FoxvsTigerLite;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;

import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.primitive.Rectangle;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.extension.physics.box2d.util.Ellipse;
import org.anddev.andengine.opengl.view.RenderSurfaceView;
import org.anddev.andengine.ui.activity.BaseGameActivity;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Does a device's part for the app under Robolectric: starts the launcher activity, starts the
 * activities that the app asks for, brings back the one below when the front one finishes,
 * delivers touches to the render view (in the front screen's camera units) and the Back key, and
 * lets engine time pass on the main looper. screen() is the stand-in renderer's output.
 */
class Device {
	/**
	 * Top of the stack is the front activity. Started screens are pushed, finished ones popped, so
	 * the stack mirrors the app's task.
	 */
	private final ArrayDeque<ActivityController<? extends Activity>> mStack = new ArrayDeque<>();
	/** Intents that no activity of the app takes, such as the store page. */
	final List<Intent> mOutside = new ArrayList<>();

	Device() {
		final String pkg = RuntimeEnvironment.getApplication().getPackageName();
		// The first screen is the one the manifest marks as launcher, as when the app is opened
		// from the home screen.
		this.start(RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(pkg));
	}

	private void start(final Intent pIntent) {
		final Class<? extends Activity> type;
		try {
			type = Class.forName(pIntent.getComponent().getClassName()).asSubclass(Activity.class);
		} catch (final ClassNotFoundException e) {
			throw new IllegalStateException(e);
		}
		// The order follows Android's: the activity below pauses before the new one is created,
		// and stops only after the new one has window focus.
		final ActivityController<? extends Activity> below = this.mStack.peek();
		if (below != null) {
			below.pause();
		}
		final ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, pIntent).setup();
		controller.windowFocusChanged(true);
		if (below != null) {
			below.stop();
		}
		this.mStack.push(controller);
	}

	boolean running() {
		return !this.mStack.isEmpty();
	}

	BaseGameActivity front() {
		// Call this only while running(): on an empty stack peek gives null and this throws.
		return (BaseGameActivity) this.mStack.peek().get();
	}

	/** Starts what the app asked for, and closes what it finished. */
	private void follow() {
		// Each pass settles one started intent or one finish, so a chain such as "finish, then the
		// one below starts another" is followed to rest.
		while (this.running()) {
			final Intent next = shadowOf(this.front()).getNextStartedActivity();
			// An intent with no component names no class of the app, so it is recorded instead of
			// started.
			if (next != null && next.getComponent() != null) {
				this.start(next);
			} else if (next != null) {
				this.mOutside.add(next);
			} else if (this.front().isFinishing()) {
				this.mStack.pop().pause().stop().destroy();
				if (this.running()) {
					// The activity below comes back as on a device: restart, resume, then focus,
					// so its engine and ads see a normal return.
					this.mStack.peek().restart().resume().windowFocusChanged(true);
				}
			} else {
				return;
			}
		}
	}

	void touch(final int pAction, final float pX, final float pY) {
		final View view = renderView(this.front().getWindow().getDecorView());
		final Camera camera = this.front().getEngine().getEngineOptions().getCamera();
		final long now = SystemClock.uptimeMillis();
		// Camera units become view pixels here, and the Engine's onTouch scales them back. With a
		// 960-unit camera on a 480-pixel view, x 480 is sent as 240.
		final MotionEvent event = MotionEvent.obtain(now, now, pAction, pX * view.getWidth() / camera.getWidth(), pY * view.getHeight() / camera.getHeight(), 0);
		view.dispatchTouchEvent(event);
		event.recycle();
		// A touch may start or finish activities, so the stack is brought up to date before the
		// next step.
		this.follow();
	}

	void tap(final float pX, final float pY) {
		this.touch(MotionEvent.ACTION_DOWN, pX, pY);
		// The down may have finished the last activity (Exit), and front() would then fail.
		if (this.running()) {
			this.touch(MotionEvent.ACTION_UP, pX, pY);
		}
	}

	void back() {
		this.front().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		this.front().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		this.follow();
	}

	void pass(final double pSeconds) {
		// Advances the looper clock and runs every task due on the way, engine ticks included;
		// 0.05 s becomes 50 ms.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.round(pSeconds * 1000)));
	}

	/** Leaves the front activity for the home screen and comes back to it. */
	void pauseAndResume() {
		// No follow() here: a pause and resume alone starts and finishes nothing.
		this.mStack.peek().pause().stop();
		this.mStack.peek().restart().resume().windowFocusChanged(true);
	}

	/**
	 * Depth-first through the decor view. Gives null when there is no render view, and touch()
	 * then fails.
	 */
	private static View renderView(final View pView) {
		if (pView instanceof RenderSurfaceView) {
			return pView;
		}
		if (pView instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) pView).getChildCount(); i++) {
				final View found = renderView(((ViewGroup) pView).getChildAt(i));
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	/** What the screen shows: the front activity, then each visible sprite, bar and gauge in drawing order. */
	String screen() {
		final StringBuilder out = new StringBuilder(this.front().getClass().getSimpleName()).append('\n');
		draw(this.front().getEngine().getScene(), out);
		return out.toString();
	}

	private static void draw(final Entity pEntity, final StringBuilder pOut) {
		for (int i = 0; i < pEntity.getChildCount(); i++) {
			final Entity child = pEntity.getChild(i);
			if (!child.isVisible()) {
				continue;
			}
			if (child instanceof Sprite) {
				// Positions are rounded to whole units, and the tests match on these exact
				// strings.
				pOut.append(String.format("  %s at %.0f,%.0f", ((Sprite) child).getTextureRegion().getAssetPath(), child.getX(), child.getY()));
				if (child instanceof AnimatedSprite) {
					pOut.append(" tile ").append(((AnimatedSprite) child).getCurrentTileIndex());
				}
				// Scale is printed only when it differs from 1, with two decimals.
				pOut.append(child.getScale() == 1 ? "\n" : String.format(" scale %.2f%n", child.getScale()));
			} else if (child instanceof Rectangle) {
				pOut.append(String.format("  bar at %.0f,%.0f size %.0fx%.0f%n", child.getX(), child.getY(), ((Rectangle) child).getWidth(), ((Rectangle) child).getHeight()));
			} else if (child instanceof Ellipse) {
				pOut.append(String.format("  power gauge at %.0f,%.0f angle %.0f%n", child.getX(), child.getY(), ((Ellipse) child).getAngle()));
			}
			// A hidden entity is skipped with its whole subtree; a shown one's children follow
			// right after it.
			draw(child, pOut);
		}
	}
}
