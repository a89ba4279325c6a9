package sunny_day.FoxvsTigerLite;

import android.content.Intent;
import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The start: runs the app in its host, Robolectric, with the player's steps from the command
 * line, and prints what the screen shows after each (see the README). Kept out of the test run.
 * -Dtouches: steps apart by spaces; "x,y" taps, "x,y,ms" holds a press, "back" presses Back and
 * "wait" touches nothing. -Dwait: seconds of engine time after each step (3).
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "sunny_day.FoxvsTigerLite")
public class Play {
	@Test
	public void play() {
		final double wait = Double.parseDouble(System.getProperty("wait", "3"));
		final Device device = new Device();
		device.pass(wait);
		System.out.print(device.screen());
		// An empty property splits to one empty step, which the check below skips.
		for (final String step : System.getProperty("touches", "").trim().split("\\s+")) {
			// Once the app has ended, the remaining steps are skipped without output.
			if (step.isEmpty() || !device.running()) {
				continue;
			}
			System.out.println("> " + step);
			if (step.equals("back")) {
				device.back();
			} else if (!step.equals("wait")) {
				final String[] p = step.split(",");
				// A step without a comma or with a non-number throws; fields after the third are
				// ignored.
				final float x = Float.parseFloat(p[0]), y = Float.parseFloat(p[1]);
				device.touch(MotionEvent.ACTION_DOWN, x, y);
				// The hold runs only if the press did not end the app.
				if (p.length > 2 && device.running()) {
					device.pass(Long.parseLong(p[2]) / 1000.0);
					System.out.print("(held) " + device.screen());
				}
				if (device.running()) {
					device.touch(MotionEvent.ACTION_UP, x, y);
				}
			}
			for (final Intent outside : device.mOutside) {
				System.out.println("opens " + outside.getData());
			}
			// Cleared so each outside intent is printed only after the step that made it.
			device.mOutside.clear();
			device.pass(wait);
			System.out.print(device.running() ? device.screen() : "the app has ended\n");
		}
	}
}
