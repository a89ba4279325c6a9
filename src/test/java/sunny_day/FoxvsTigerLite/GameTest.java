package sunny_day.FoxvsTigerLite;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.SoundPool;
import android.view.MotionEvent;

import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

/** Runs the app from its launcher in a fresh process, with the player's points on both screens. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "sunny_day.FoxvsTigerLite")
public abstract class GameTest {
	/**
	 * Points are in camera units of the front screen, as Device.touch expects.
	 */
	static final float[] DOG = {218, 316}, CAT = {422, 328}, TWO = {320, 611}, EXIT = {321, 857}, RETURN = {319, 857},
			ADS = {105, 927}, EASY = {317, 286}, MIDDLE = {317, 456}, HARD = {317, 645},
			CAT_POWER = {101, 154}, CAT_TWICE = {191, 154}, CAT_BLOOD = {281, 154}, DOG_POWER = {615, 154},
			REPLAY = {459, 359}, OVER_RETURN = {452, 433}, PRESS = {480, 500};

	Device device;
	GlobalSingleton game;
	Dog dog;
	Cat cat;

	@Before
	public void freshProcess() {
		// New singletons each time, so no match state carries over from another test.
		GlobalSingleton.instance = new GlobalSingleton();
		SoundManager._INSTANCE = new SoundManager();
		this.device = new Device();
	}

	void tap(final float[] pPoint) {
		this.device.tap(pPoint[0], pPoint[1]);
	}

	/** Starts a match from the menu's buttons. */
	void match(final float[]... pButtons) {
		for (final float[] button : pButtons) {
			this.tap(button);
		}
		this.game = GlobalSingleton.instance;
		this.dog = this.game.getDog();
		this.cat = this.game.getCat();
	}

	void until(final BooleanSupplier pCondition, final double pSeconds) {
		// Waits in 0.05 s steps, so 8 s is at most 160 steps. Fails with "still waiting" if the
		// condition never holds.
		for (double t = 0; t < pSeconds && !pCondition.getAsBoolean(); t += 0.05) {
			this.device.pass(0.05);
		}
		assertTrue("still waiting", pCondition.getAsBoolean());
	}

	void untilAiming(final Animal pAnimal) {
		this.until(() -> pAnimal.getStatus() == ConstValuesFile.STATUS_PREPARE_BONE, 70);
	}

	boolean shows(final String pWhat) {
		return this.device.screen().contains("  " + pWhat);
	}

	/** The human side whose turn it is holds the press until the gauge and the wind give this power. */
	void throwWith(final float pPower) {
		// Gauge angle that, with the wind, gives the wanted power: power 12 with wind 2 gives
		// angle 100. The hold is angle / 2 steps of 0.016 s, which is 0.8 s here, and never
		// negative.
		final float angle = (pPower - this.game.getCurrentAnimal().getWindPower()) * 10;
		this.device.touch(MotionEvent.ACTION_DOWN, PRESS[0], PRESS[1]);
		this.device.pass(Math.max(0, angle / 2 * 0.016));
		this.device.touch(MotionEvent.ACTION_UP, PRESS[0], PRESS[1]);
	}

	/** A cat-easy match that the cat wins with a heavy hit, optionally with the power bone. */
	void catWins(final boolean pPowerTool) {
		this.match(CAT, EASY);
		this.untilAiming(this.cat);
		// This leaves the dog 20, so one heavy hit of 20 ends the match.
		this.dog.decreaseLife(80);
		if (pPowerTool) {
			this.tap(CAT_POWER);
		}
		this.throwWith(12);
		this.until(() -> this.game.isGameOver(), 8);
	}

	boolean played(final int pRawId) {
		// The pool is a private field, read by reflection.
		final SoundPool pool = ReflectionHelpers.getField(SoundManager.getInstance(), "mSoundPool");
		return shadowOf(pool).wasResourcePlayed(pRawId);
	}
}
