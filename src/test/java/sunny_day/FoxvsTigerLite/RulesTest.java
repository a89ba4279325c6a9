/*
 * Checks the game's rules one at a time, mostly by calling GlobalSingleton and the animals
 * directly instead of through touches: the level table, who throws first, passing the turn, wound
 * areas, the limits on life and wind, computer throw powers, and the touches and tools that must
 * be refused. Several tests write state straight into the game (level, throw count, life), so a
 * rule can be checked without playing up to it.
 */
package sunny_day.FoxvsTigerLite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import com.badlogic.gdx.math.Vector2;

import org.junit.Test;

public class RulesTest extends GameTest {
	@Test
	public void eachLevelSetsTheComputersSideAndDifficulty() {
		// Levels 0 to 2 make the cat the computer and levels 3 to 5 the dog, at difficulties 0, 1
		// and 2; level 6 is two players at difficulty 1. So level 4, for example, is a computer
		// dog at middle.
		final boolean[] catAuto = {true, true, true, false, false, false, false};
		final boolean[] dogAuto = {false, false, false, true, true, true, false};
		final int[] difficulty = {0, 1, 2, 0, 1, 2, 1};
		for (int level = 0; level <= 6; level++) {
			GlobalSingleton.instance.setLevel(level);
			assertEquals(catAuto[level], GlobalSingleton.instance.isCatAuto());
			assertEquals(dogAuto[level], GlobalSingleton.instance.isDogAuto());
			assertEquals(level == 6, GlobalSingleton.instance.isTwoPlayer());
			assertEquals(difficulty[level], GlobalSingleton.instance.getComplicated());
		}
	}

	@Test
	public void theFirstTurnIsTheDogsUnlessTheDogIsTheComputer() {
		final float[][][] modes = {{DOG, EASY}, {CAT, HARD}, {TWO}};
		final int[] first = {GlobalSingleton.enumDog, GlobalSingleton.enumCat, GlobalSingleton.enumDog};
		for (int i = 0; i < modes.length; i++) {
			match(modes[i]);
			// 3.1 s lets the start banner finish, so the first turn has begun.
			this.device.pass(3.1);
			assertEquals(first[i], this.game.getWhosChance());
			assertEquals(ConstValuesFile.STATUS_FINDING_BONE, this.game.getCurrentAnimal().getStatus());
			this.device.back();
			this.device.back();
		}
	}

	@Test
	public void twoThrowsKeepTheTurnOnceThenItPasses() {
		match(TWO);
		untilAiming(this.dog);
		// With a throw count of 2, the first switch keeps the dog's turn and sends it back to
		// finding, and the second passes the turn.
		this.game.setThrowTimes(2);
		this.game.switchChance(GlobalSingleton.enumCat);
		assertEquals(GlobalSingleton.enumDog, this.game.getWhosChance());
		assertEquals(ConstValuesFile.STATUS_FINDING_BONE, this.dog.getStatus());
		this.game.switchChance(GlobalSingleton.enumCat);
		assertEquals(GlobalSingleton.enumCat, this.game.getWhosChance());
		assertEquals(ConstValuesFile.STATUS_STAND_BY, this.dog.getStatus());
	}

	@Test
	public void woundAreasGiveTwentyTenOrNothingAndTheBigBoneWidensTheSeriousOne() {
		final GlobalSingleton game = GlobalSingleton.instance;
		game.setup();
		// {x, y, normal bone, big bone} in pixels; the dog throws at the cat, then the cat at the dog
		final int[][][] cases = {
				{{100, 370, 20, 20}, {140, 370, 10, 20}, {120, 450, 10, 10}, {200, 370, 0, 0}},
				{{830, 440, 20, 20}, {880, 445, 10, 20}, {850, 550, 10, 10}, {700, 500, 0, 0}}};
		for (int side = 0; side < 2; side++) {
			game.setWhosChance(side);
			for (final int[] c : cases[side]) {
				for (int style = 0; style < 2; style++) {
					game.getCurrentAnimal().setBoneStyle(style);
					// Pixels are divided by 32 to give the world point, so (140, 370) becomes
					// (4.375, 11.5625), which scores 10 with the normal bone and 20 with the big
					// one.
					assertEquals(c[2 + style], game.getWoundedPoint(new Vector2(c[0] / 32f, c[1] / 32f)));
				}
			}
		}
	}

	@Test
	public void theFinishDialogShowsTheHitAnimalsRivalAsWinnerOnlyAtZero() {
		match(TWO);
		untilAiming(this.dog);
		// This leaves the cat at 10, so the match goes on; the next 10 brings it to 0, and its
		// rival, the dog, is shown as the winner.
		this.cat.decreaseLife(90);
		assertFalse(this.game.showFinishDialog());
		this.cat.decreaseLife(10);
		assertTrue(this.game.showFinishDialog());
		assertTrue(shows("dogwin.png") && !shows("catwin.png") && shows("dogwincha.png") && shows("catlose.png"));
	}

	@Test
	public void lifeStaysBetweenZeroAndHundredOnItsBar() {
		match(TWO);
		untilAiming(this.dog);
		// 150 is more than a full life, so both lives stop at 0: the cat's bar shrinks to 0 at its
		// right end, 403, and the dog's at its left end, 558.
		this.cat.decreaseLife(150);
		this.dog.decreaseLife(150);
		assertEquals(0, this.cat.getLifeValue());
		assertTrue(shows("bar at 403,47 size 0x13") && shows("bar at 558,47 size 0x13"));
		// Values over 100 are held at 100, which gives the full 337-unit bar from x 66.
		this.cat.setLifeValue(140);
		assertEquals(100, this.cat.getLifeValue());
		assertTrue(shows("bar at 66,47 size 337x13"));
	}

	@Test
	public void theWindsSignPicksTheTileAndItsSizeTheBar() {
		match(TWO);
		untilAiming(this.dog);
		// Seed 1 makes the 200 rolls repeat; the final check needs at least one negative wind and
		// one zero among them.
		this.dog.random.setSeed(1);
		boolean blowsBothWays = false, calm = false;
		for (int roll = 0; roll < 200; roll++) {
			this.dog.generateWindPower();
			final float wind = this.dog.getWindPower();
			assertTrue(Math.abs(wind) <= 4);
			if (wind == 0) {
				calm = true;
				assertFalse(shows("dogwind.png") || shows("bar at 429,123"));
			} else {
				blowsBothWays |= wind < 0;
				assertTrue(shows("dogwind.png at 436,162 tile " + (wind > 0 ? 0 : 1)));
				assertTrue(shows(String.format("bar at 429,123 size %.0fx11", 26 * Math.abs(wind))));
			}
		}
		assertTrue(blowsBothWays && calm);
	}

	@Test
	public void autoThrowsStayInTheirDifficultysRangeAndAHumanGetsNone() {
		final Dog computer = new Dog();
		computer.random.setSeed(2);
		// Each row holds a level with the dog as the computer, then the lowest and highest power
		// it may throw; harder levels narrow the range.
		final float[][] ranges = {{3, 9.5f, 13.49f}, {4, 10.5f, 12.89f}, {5, 11.0f, 12.49f}};
		for (final float[] range : ranges) {
			GlobalSingleton.instance.setLevel((int) range[0]);
			float low = 99, high = 0;
			// With seed 2, 3000 rounds of two draws reach each end of each range to within 0.001.
			for (int i = 0; i < 3000; i++) {
				low = Math.min(low, computer.autoThrow());
				high = Math.max(high, computer.autoThrow());
			}
			assertEquals(range[1], low, 0.001f);
			assertEquals(range[2], high, 0.001f);
		}
		// At level 0 a human plays the dog, so autoThrow gives 0.
		GlobalSingleton.instance.setLevel(0);
		assertEquals(0, computer.autoThrow(), 0);
	}

	@Test
	public void toolsAreRefusedOffTurnAndWhileNotAiming() {
		match(TWO);
		until(() -> this.dog.getStatus() == ConstValuesFile.STATUS_FINDING_BONE, 4);
		// This tap comes while the dog is finding, not aiming, and the cat's tap comes on the
		// dog's turn, so both are refused: both tools stay shown and the dog keeps the normal
		// bone.
		tap(DOG_POWER);
		untilAiming(this.dog);
		tap(CAT_POWER);
		assertTrue(shows("toolpowerful.png at 575,114") && shows("toolpowerful.png at 61,114"));
		assertEquals(ConstValuesFile.NORMAL_BONE, this.dog.getBoneStyle());
	}

	@Test
	public void pressesAboveTheLineOrOnTheComputersTurnTakeNoThrow() {
		match(CAT, EASY);
		untilAiming(this.cat);
		// 239 is just above the line that starts a throw, so the cat keeps aiming.
		this.device.touch(MotionEvent.ACTION_DOWN, PRESS[0], 239);
		assertEquals(ConstValuesFile.STATUS_PREPARE_BONE, this.cat.getStatus());
		this.device.tap(PRESS[0], PRESS[1]);
		until(() -> this.dog.getStatus() == ConstValuesFile.STATUS_FINDING_BONE, 8);
		// A press on the computer's turn is ignored: the dog keeps finding and the cat stays at
		// stand-by.
		this.device.tap(PRESS[0], PRESS[1]);
		assertEquals(ConstValuesFile.STATUS_FINDING_BONE, this.dog.getStatus());
		assertEquals(ConstValuesFile.STATUS_STAND_BY, this.cat.getStatus());
	}

	@Test
	public void hiddenOverlayButtonsIgnoreTouches() {
		match(CAT, EASY);
		untilAiming(this.cat);
		// Replay and Return are hidden while the match runs, so tapping them leaves the match in
		// front and the dog at 50.
		this.dog.decreaseLife(50);
		tap(REPLAY);
		tap(OVER_RETURN);
		assertTrue(this.device.front() instanceof MainPlayActivity);
		assertEquals(50, this.dog.getLifeValue());
	}
}
