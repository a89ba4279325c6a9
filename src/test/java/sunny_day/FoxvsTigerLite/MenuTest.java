/*
 * Drives the start menu with taps and Back presses, then checks which menu pictures the screen
 * listing shows, which activity is in front and which intents leave the app. mainMenu() is the
 * test for the top menu: all five of its buttons are shown, and the Return button and both sides'
 * difficulty rows are hidden.
 */
package sunny_day.FoxvsTigerLite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class MenuTest extends GameTest {
	private boolean mainMenu() {
		return shows("dogoneplayer.png") && shows("catoneplayer.png") && shows("twoplayer.png") && shows("exitgame.png")
				&& shows("removead.png") && !shows("returnmain.png") && !shows("dogeasy.png") && !shows("cateasy.png");
	}

	@Test
	public void startShowsTheMainMenu() {
		assertTrue(this.mainMenu());
		assertFalse(shows("dogmiddle.png") || shows("doghard.png") || shows("catmiddle.png") || shows("cathard.png"));
	}

	@Test
	public void dogMenuOpensAndReturnOrBackGoesBack() {
		tap(DOG);
		assertTrue(shows("dogeasy.png") && shows("dogmiddle.png") && shows("doghard.png") && shows("returnmain.png"));
		assertFalse(shows("dogoneplayer.png") || shows("cateasy.png") || shows("exitgame.png"));
		tap(RETURN);
		assertTrue(this.mainMenu());
		tap(DOG);
		// Back from a side's difficulty menu returns to the top menu, and the app keeps running.
		this.device.back();
		assertTrue(this.device.running() && this.mainMenu());
	}

	@Test
	public void catMenuOpensAndReturnGoesBack() {
		tap(CAT);
		assertTrue(shows("cateasy.png") && shows("catmiddle.png") && shows("cathard.png") && shows("returnmain.png"));
		assertFalse(shows("catoneplayer.png") || shows("dogeasy.png"));
		tap(RETURN);
		assertTrue(this.mainMenu());
	}

	@Test
	public void difficultyStartsTheMatchAtItsLevelWithTheSettingReset() {
		// The index is both the side and level pair and the level it must set: the dog's easy,
		// middle and hard are 0 to 2, and the cat's are 3 to 5.
		final float[][] sides = {DOG, DOG, DOG, CAT, CAT, CAT};
		final float[][] levels = {EASY, MIDDLE, HARD, EASY, MIDDLE, HARD};
		for (int level = 0; level < 6; level++) {
			match(sides[level], levels[level]);
			assertTrue(this.device.front() instanceof MainPlayActivity);
			assertEquals(level, this.game.getLevel());
			// The setting reads -1 until the start banner has run and 1 by 3.5 s later.
			assertEquals(-1, this.game.getStorageSetting(this.device.front()));
			this.device.pass(3.5);
			assertEquals(1, this.game.getStorageSetting(this.device.front()));
			this.device.back();
			this.device.back();
			assertTrue(this.mainMenu());
		}
	}

	@Test
	public void twoPlayersStartsLevelSix() {
		match(TWO);
		assertTrue(this.device.front() instanceof MainPlayActivity);
		assertEquals(6, this.game.getLevel());
	}

	@Test
	public void exitAndBackOnTheMainMenuLeaveTheApp() {
		tap(EXIT);
		assertFalse(this.device.running());
		// Exit ended the app, so a new Device launches it again to check Back on the top menu.
		this.device = new Device();
		this.device.back();
		assertFalse(this.device.running());
	}

	@Test
	public void removeAdsOpensTheStoreOrElseItsWebPage() {
		tap(ADS);
		assertEquals(Uri.parse("market://details?id=sunny_day.FoxvsTiger"), this.device.mOutside.get(0).getData());

		// Where no app takes market: addresses, the web page opens instead.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		final ResolveInfo browser = new ResolveInfo();
		browser.activityInfo = new ActivityInfo();
		browser.activityInfo.packageName = "browser";
		browser.activityInfo.name = "Browser";
		final Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("http://market.android.com/details?id=sunny_day.FoxvsTiger"));
		// Only the web address resolves, so once the market intent is refused, the web intent is
		// the next one recorded outside the app.
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(web, browser);
		tap(ADS);
		assertEquals(web.getData(), this.device.mOutside.get(1).getData());
	}

	@Test
	public void hiddenButtonsDoNothingWhereTheyLie() {
		// Each spot lies only on a button of a hidden menu, so none of these taps may change the
		// screen.
		this.device.tap(330, 300); // only the hidden easy buttons lie here
		this.device.tap(330, 460); // only the hidden middle buttons
		this.device.tap(160, 600); // only the hidden hard buttons
		this.device.tap(265, 857); // only the hidden Return
		assertTrue(this.device.front() instanceof StartUpActivity && this.mainMenu());
		tap(DOG);
		// EXIT and RETURN are 2 units apart, so this tap hits the shown Return and goes back to
		// the menu instead of ending the app.
		tap(EXIT); // Exit is hidden under the shown Return
		assertTrue(this.device.running() && this.mainMenu());
	}
}
