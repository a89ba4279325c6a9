/*
 * Plays whole matches from the menu and checks what the screen listing shows, the game state, the
 * stored settings and the clips played. Each test opens with match(...), which taps a side and
 * level (or two players) and then takes the singleton's animals. Engine time moves only through
 * pass, until and untilAiming, so each assertion is made at a known time after the last touch.
 * Positions and bar sizes are in scene units, so the numbers below can be checked by hand.
 */
package sunny_day.FoxvsTigerLite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import org.junit.Test;

public class MatchTest extends GameTest {
	@Test
	public void startScalesInTheBannerThenTheCatBeginsAgainstTheComputerDog() {
		match(CAT, EASY);
		this.device.pass(1);
		// One second in, the banner is still scaling up, so only the start of its scale is
		// matched, and the storage setting is still -1.
		assertTrue(shows("gamestart.png at 330,250 scale 0.") && shows("bk.png") && shows("dogstand.png") && shows("catstand.png"));
		assertEquals(-1, this.game.getStorageSetting(this.device.front()));
		assertFalse(played(R.raw.start_game));
		// At 3.1 s in all, the clip has played, the banner is gone and the cat, facing the
		// computer dog, has the first turn.
		this.device.pass(2.1);
		assertTrue(played(R.raw.start_game));
		assertFalse(shows("gamestart.png"));
		assertEquals(GlobalSingleton.enumCat, this.game.getWhosChance());
		assertTrue(shows("catfinding.png") && shows("dogstand.png") && shows("toolpowerful.png at 61,114"));
		assertFalse(this.game.isGameOver());
		assertEquals(1, this.game.getStorageSetting(this.device.front()));
	}

	@Test
	public void computerFindsRollsTheWindAndThrowsWithItsDifficultysPower() {
		match(CAT, EASY);
		untilAiming(this.cat);
		// Seeding the computer dog's random makes its wind and throw repeat from run to run.
		this.dog.random.setSeed(3);
		this.device.tap(PRESS[0], PRESS[1]); // a throw with almost no power
		until(() -> this.dog.getStatus() == ConstValuesFile.STATUS_FINDING_BONE, 8);
		final float wind = this.dog.getWindPower();
		// The tile gives the wind's sign, 0 for positive and 1 for negative, and the bar is 26
		// units per wind unit, so a wind of -2.5 draws a 65x11 bar.
		assertTrue(shows("dog_findbone.png") && shows("dogwind.png at 436,162 tile " + (wind > 0 ? 0 : 1)));
		assertTrue(shows(String.format("bar at 429,123 size %.0fx11", 26 * Math.abs(wind))));
		until(() -> this.dog.getStatus() == ConstValuesFile.STATUS_THROWED_BONE, 3);
		// The dog throws leftward, so the x velocity is negated to give the power; for the easy
		// computer it lies between 9.5 and 13.49.
		final float power = -this.dog.getSpriteBody(this.dog.getBoneSprite()).getLinearVelocity().x;
		assertTrue(power >= 9.5f && power < 13.5f);
		assertTrue(shows("throwingbone.png at 792,419 tile 2") && shows("bone.png"));
	}

	@Test
	public void playerAimsWithTheClockThenPressesAndReleasesToThrow() {
		match(CAT, EASY);
		untilAiming(this.cat);
		assertTrue(shows("throwingcatbone.png at 30,346 tile 0") && shows("clock.png at 39,318") && shows("bar at 76,333 size 1"));
		// y 240 is the highest row that still starts a throw; RulesTest shows that 239 is refused.
		this.device.touch(MotionEvent.ACTION_DOWN, PRESS[0], 240);
		this.device.pass(0.5);
		assertTrue(shows("throwingcatbone.png at 30,346 tile 1 scale 1.20") && shows("power gauge at 90,346 angle 6"));
		this.device.touch(MotionEvent.ACTION_UP, PRESS[0], 240);
		final float speed = this.cat.getSpriteBody(this.cat.getBoneSprite()).getLinearVelocity().x;
		// After half a second of holding, the release speed is the wind plus about 6.2.
		assertEquals(this.cat.getWindPower() + 6.2f, speed, 0.3f);
		assertEquals(ConstValuesFile.STATUS_THROWED_BONE, this.cat.getStatus());
		this.device.pass(0.1);
		assertTrue(shows("catbone.png") && !shows("power gauge"));
	}

	@Test
	public void hitsTakeTwentyOrTenAndPassTheTurnToTheHitAnimal() {
		match(TWO);
		untilAiming(this.dog);
		throwWith(12);
		until(() -> this.cat.getStatus() == ConstValuesFile.STATUS_HEAVY_HITTED, 4);
		assertEquals(80, this.cat.getLifeValue());
		// A full life bar is 337 units, about 3.37 a point, so the cat at 80 gives 269.6, printed
		// as 270. The cat's bar keeps its right end at 403, so x is 403 - 270 = 133, while the
		// dog's bar keeps x 558, and 90 life gives 303.
		assertTrue(shows("cat_heavy_hitted.png") && shows("bar at 133,47 size 270x13"));
		untilAiming(this.cat);
		throwWith(10.6f);
		until(() -> this.dog.getStatus() == ConstValuesFile.STATUS_SLIGHTED_HITTED, 4);
		assertEquals(90, this.dog.getLifeValue());
		assertTrue(shows("dogslighted.png") && shows("bar at 558,47 size 303x13"));
		untilAiming(this.dog);
	}

	@Test
	public void aBoneLeavingTheScreenIsAMissAndTheTurnPasses() {
		match(TWO);
		untilAiming(this.dog);
		// A bare tap gives almost no power, so the bone misses and the cat keeps all 100 life.
		this.device.tap(PRESS[0], PRESS[1]);
		until(() -> this.cat.getStatus() == ConstValuesFile.STATUS_MISSING_HITTED, 5);
		assertTrue(shows("cat_missing.png"));
		assertEquals(100, this.cat.getLifeValue());
		untilAiming(this.cat);
	}

	@Test
	public void theClockRunsDownAndTakesTheTurnAfterSixtySeconds() {
		match(CAT, EASY);
		untilAiming(this.cat);
		this.device.pass(30);
		// 30 of the clock's 60 s have gone, so the bar is about 120 * 30000 / 60000 = 60 units;
		// the 100 ms tolerance covers the engine's 16 ms steps.
		assertEquals(30000, this.cat.timeLeft(), 100);
		assertTrue(shows("bar at 76,333 size " + 120 * this.cat.timeLeft() / 60000 + "x13"));
		this.device.pass(30.1);
		assertEquals(ConstValuesFile.STATUS_STAND_BY, this.cat.getStatus());
		assertEquals(GlobalSingleton.enumDog, this.game.getWhosChance());
	}

	@Test
	public void toolsGiveTheBigBoneTwoThrowsAndBloodEachOnce() {
		match(CAT, EASY);
		untilAiming(this.cat);
		assertFalse(shows("toolpowerful.png at 575,114"));
		tap(CAT_POWER);
		// Only one tool is allowed a turn: the power tool disappears, but the two-throws tool
		// stays shown.
		tap(CAT_TWICE); // one tool a turn
		assertTrue(played(R.raw.double_attack) && !shows("toolpowerful.png at 61,114") && shows("tooltwotimes.png at 151,114"));
		this.device.tap(PRESS[0], PRESS[1]);
		assertTrue(shows("catbigbone.png") && !shows("catbone.png"));
		untilAiming(this.cat);
		tap(CAT_POWER); // used up
		assertEquals(ConstValuesFile.NORMAL_BONE, this.cat.getBoneStyle());
		tap(CAT_TWICE);
		this.device.tap(PRESS[0], PRESS[1]);
		// This second throw also misses, but the two-throws tool keeps the turn, so the cat goes
		// back to finding.
		until(() -> this.dog.getStatus() == ConstValuesFile.STATUS_MISSING_HITTED, 5);
		until(() -> this.cat.getStatus() == ConstValuesFile.STATUS_FINDING_BONE, 3);
		assertEquals(GlobalSingleton.enumCat, this.game.getWhosChance());
		untilAiming(this.cat);
		this.cat.setLifeValue(70);
		tap(CAT_BLOOD);
		assertEquals(100, this.cat.getLifeValue());
		// Every cat tool is now used, and the computer dog has no tool row, so no tool picture is
		// left.
		assertFalse(shows("toolblood.png") || shows("tooltwotimes.png") || shows("toolpowerful.png"));
	}

	@Test
	public void aLifeAtZeroEndsTheMatchWithTheWinnerShownAndNoMoreThrows() {
		// catWins leaves the dog at 20 life before its heavy hit, so the life ends at exactly 0.
		catWins(false);
		assertEquals(0, this.dog.getLifeValue());
		assertTrue(shows("gameoverbk.png") && shows("catwin.png") && shows("replay.png") && shows("return.png"));
		assertTrue(shows("catwincha.png") && shows("doglose.png") && !shows("dogwin.png"));
		assertEquals(View.VISIBLE, ((BaseExample) this.device.front()).getAdView().getVisibility());
		// A held press after the end must not start a throw.
		this.device.touch(MotionEvent.ACTION_DOWN, PRESS[0], PRESS[1]);
		this.device.pass(1);
		this.device.touch(MotionEvent.ACTION_UP, PRESS[0], PRESS[1]);
		assertEquals(ConstValuesFile.STATUS_WIN, this.cat.getStatus());
		assertFalse(shows("power gauge"));
	}

	@Test
	public void replayStartsAgainWithFullLivesAndTheTools() {
		// The power tool was used in the win, so seeing it again shows that replay restores tools
		// as well as lives.
		catWins(true);
		tap(REPLAY);
		this.device.pass(0.1);
		assertFalse(this.game.isGameOver() || shows("gameoverbk.png") || shows("catwin.png") || shows("replay.png"));
		assertEquals(View.INVISIBLE, ((BaseExample) this.device.front()).getAdView().getVisibility());
		assertEquals(100, this.dog.getLifeValue());
		assertEquals(100, this.cat.getLifeValue());
		assertEquals(ConstValuesFile.STATUS_FINDING_BONE, this.cat.getStatus());
		assertTrue(shows("toolpowerful.png at 61,114") && shows("bar at 558,47 size 337x13"));
	}

	@Test
	public void returnLeavesTheMatchForTheMenu() {
		catWins(false);
		tap(OVER_RETURN);
		// Return finishes the play activity, and Device resumes the menu below it.
		assertTrue(this.device.front() instanceof StartUpActivity);
	}

	@Test
	public void pauseStoresWhoseTurnComesNextAndResumeRestoresIt() {
		match(CAT, EASY);
		untilAiming(this.cat);
		this.device.pauseAndResume();
		// Pausing writes whose turn it is into Cat_Vs_Dog, and resuming sends the aiming cat back
		// to finding.
		assertEquals(GlobalSingleton.enumCat, this.device.front().getSharedPreferences("Cat_Vs_Dog", Context.MODE_PRIVATE).getInt("WhosChance", -1));
		assertEquals(ConstValuesFile.STATUS_FINDING_BONE, this.cat.getStatus());
		untilAiming(this.cat);
		throwWith(12);
		until(() -> this.dog.getStatus() == ConstValuesFile.STATUS_HEAVY_HITTED, 4);
		this.device.pauseAndResume();
		assertEquals(GlobalSingleton.enumDog, this.device.front().getSharedPreferences("Cat_Vs_Dog", Context.MODE_PRIVATE).getInt("WhosChance", -1));
		assertEquals(ConstValuesFile.STATUS_FINDING_BONE, this.dog.getStatus());
		assertEquals(ConstValuesFile.STATUS_STAND_BY, this.cat.getStatus());
		assertEquals(80, this.dog.getLifeValue());
	}

	@Test
	public void eachEventPlaysItsClip() {
		match(TWO);
		untilAiming(this.dog);
		// wasResourcePlayed stays true once a clip has played, so each check only proves its clip
		// has played by then; the steps are ordered so that each new clip first comes due after
		// the step before it.
		assertTrue(played(R.raw.start_game) && played(R.raw.turn_change));
		tap(DOG_POWER);
		assertTrue(played(R.raw.double_attack));
		throwWith(12);
		assertTrue(played(R.raw.throw_bone));
		untilAiming(this.cat);
		assertTrue(played(R.raw.strong_hit));
		throwWith(10.6f);
		untilAiming(this.dog);
		// Hit and miss clips are named for the animal hit: the cat's slight hit on the dog plays
		// light_hit_dog.
		assertTrue(played(R.raw.light_hit_dog));
		throwWith(10.6f);
		untilAiming(this.cat);
		assertTrue(played(R.raw.light_hit_cat));
		this.device.tap(PRESS[0], PRESS[1]);
		untilAiming(this.dog);
		assertTrue(played(R.raw.not_hit_dog));
		this.device.tap(PRESS[0], PRESS[1]);
		untilAiming(this.cat);
		assertTrue(played(R.raw.not_hit_cat));
	}

	@Test
	public void twoPlayersAreBothHumanWithBothToolRows() {
		match(TWO);
		untilAiming(this.dog);
		assertTrue(shows("toolpowerful.png at 61,114") && shows("toolpowerful.png at 575,114") && shows("toolblood.png at 755,114"));
		this.device.tap(PRESS[0], PRESS[1]);
		untilAiming(this.cat);
		// Both sides have had a turn, and neither was played by the computer.
		assertFalse(this.cat.isAuto() || this.dog.isAuto());
	}

	@Test
	public void adBannerIsAcrossTheTopHiddenInPlay() {
		final View menuAd = ((BaseExample) this.device.front()).getAdView();
		final RelativeLayout.LayoutParams top = (RelativeLayout.LayoutParams) menuAd.getLayoutParams();
		assertEquals(RelativeLayout.TRUE, top.getRule(RelativeLayout.ALIGN_PARENT_TOP));
		assertEquals(RelativeLayout.LayoutParams.MATCH_PARENT, top.width);
		assertEquals(View.VISIBLE, menuAd.getVisibility());
		match(CAT, EASY);
		// The play activity's own banner is hidden while the match runs.
		assertEquals(View.INVISIBLE, ((BaseExample) this.device.front()).getAdView().getVisibility());
	}
}
