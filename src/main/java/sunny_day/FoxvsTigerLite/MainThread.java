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
		if (currentAnimal.getStatus() == ConstValuesFile.STATUS_PREPARE_BONE) {
			currentAnimal.updateTimeBar();
		}

		if (currentAnimal.getStatus() == ConstValuesFile.STATUS_THROWING_BONE && hittedAnimal.getStatus() == ConstValuesFile.STATUS_STAND_BY ||
				currentAnimal.getStatus() == ConstValuesFile.STATUS_THROWED_BONE && hittedAnimal.getStatus() == ConstValuesFile.STATUS_STAND_BY) {
			if (currentAnimal.getStatus() == ConstValuesFile.STATUS_THROWING_BONE) {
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
				// The gauge is drawn beside whichever side is throwing.
				if (GlobalSingleton.instance.getWhosChance() == GlobalSingleton.enumDog) {
					// on dog's screen
					fullPower.setPosition(ConstValuesFile.DOG_POWER_X, ConstValuesFile.DOG_POWER_Y);
					power.setPosition(ConstValuesFile.DOG_POWER_X, ConstValuesFile.DOG_POWER_Y);
				}
				else if (GlobalSingleton.instance.getWhosChance() == GlobalSingleton.enumCat) {
					// on cat's screen
					fullPower.setPosition(ConstValuesFile.CAT_POWER_X, ConstValuesFile.CAT_POWER_Y);
					power.setPosition(ConstValuesFile.CAT_POWER_X, ConstValuesFile.CAT_POWER_Y);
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
					// already heavily or slightly hit, so missingHitted is not called on a hit
					// already handled.
					if (!GlobalSingleton.isInScreen(currentAnimal.getBoneX(), currentAnimal.getBoneY()) && currentAnimal.getBoneSprite() != null) {
						// skip if power bone was inside the battle field
						if (hittedAnimal.getStatus() != ConstValuesFile.STATUS_HEAVY_HITTED && hittedAnimal.getStatus() != ConstValuesFile.STATUS_SLIGHTED_HITTED) {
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
