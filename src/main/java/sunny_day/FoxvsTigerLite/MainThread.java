package sunny_day.FoxvsTigerLite;

import com.badlogic.gdx.physics.box2d.Body;

import org.anddev.andengine.engine.handler.IUpdateHandler;
import org.anddev.andengine.extension.physics.box2d.util.Ellipse;

public class MainThread implements IUpdateHandler {
	private Ellipse fullPower;
	private Ellipse power;
	
	//----------------------------
	// CONSTRUCTOR
	//----------------------------
	public MainThread(final Ellipse fPower, final Ellipse cPower) {
		fullPower = fPower;
		power = cPower;
	}
	
	//----------------------------
	// METHOD
	//----------------------------
	@Override
	public void onUpdate(final float pSecondsElapsed) {
		final Animal currentAnimal = GlobalSingleton.instance.getCurrentAnimal();
		final Animal hittedAnimal = GlobalSingleton.instance.getHittedAnimal();
		if (currentAnimal == null || hittedAnimal == null || GlobalSingleton.instance.isGameOver()) {
			// start or finish some animal dead
			return;
		}
		if (currentAnimal.getStatus() == 6) {
			currentAnimal.updateTimeBar();
		}

		if (currentAnimal.getStatus() == 1 && hittedAnimal.getStatus() == 2 ||
				currentAnimal.getStatus() == 4 && hittedAnimal.getStatus() == 2) {
			if (currentAnimal.getStatus() == 1) {
				if (!fullPower.isVisible()) {
					fullPower.setVisible(true);
					power.setVisible(true);
				}
				// The gauge grows by 2 each frame and stops at the full-power angle, so holding
				// longer never passes the maximum.
				if (power.getAngle() + 2.0f > fullPower.getAngle()) {
					power.setAngle(fullPower.getAngle());
				}
				else {
					power.setAngle(power.getAngle() + 2.0f);
				}
				// The gauge is drawn beside whichever side is throwing: turn 0 is the dog, turn 1
				// is the cat.
				if (GlobalSingleton.instance.getWhosChance() == 0) {
					// on dog's screen
					fullPower.setPosition(875,403);
					power.setPosition(875,403);
				}
				else if (GlobalSingleton.instance.getWhosChance() == 1) {
					// on cat's screen
					fullPower.setPosition(90,346);
					power.setPosition(90,346);
				}
			}
			else {
				// When the throw starts the gauge is hidden and set back to 0, so the next charge
				// starts from empty.
				if (fullPower.isVisible()) {
					fullPower.setVisible(false);
					power.setVisible(false);
					power.setAngle(0);
				}
				final Body boneBody = currentAnimal.getSpriteBody(currentAnimal.getActiveBoneSprite());
				if (boneBody != null) {
					// A bone that leaves the screen counts as a miss, unless the hit animal is
					// already in status 3 or 5, so missingHitted is not called on a hit already
					// handled.
					if (!GlobalSingleton.isInScreen(currentAnimal.getBoneX(), currentAnimal.getBoneY()) && currentAnimal.getBoneSprite() != null) {
						// skip if power bone was inside the battle field
						if (hittedAnimal.getStatus() != 3 && hittedAnimal.getStatus() != 5) {
							hittedAnimal.missingHitted();
						}
					}
				}
			}
		}
	}

	@Override
	public void reset() {
	}
}
