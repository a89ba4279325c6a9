/*
 * Box2D contact listener that turns the first damaging contact into lost life. When a contact
 * begins and no hit has been recorded yet, it asks GlobalSingleton for a wound value at each
 * contact point and keeps the largest. It then subtracts that value once and sets the hit flag, so
 * later contacts do nothing until something elsewhere clears the flag. The other three callbacks
 * are empty.
 */
package sunny_day.FoxvsTigerLite;

import android.util.Log;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.ContactImpulse;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.Manifold;
import com.badlogic.gdx.physics.box2d.WorldManifold;

import org.anddev.andengine.entity.sprite.AnimatedSprite;

public class CollisioinDetectListener implements ContactListener {
	private AnimatedSprite hideBone = null;
	@Override
	public void beginContact(final Contact contact) {
		final WorldManifold worldManifold = contact.getWorldManifold();
		if (!GlobalSingleton.instance.isHitted() && worldManifold.getNumberOfContactPoints() > 0) {
			Log.e("Count", "Count: Count ");
			int hurted = 0;
			final Vector2[] points = worldManifold.getPoints();
			for (int ii = 0; ii < worldManifold.getNumberOfContactPoints(); ii++) {
				Vector2 point = points[ii];
				int woundedPoint = GlobalSingleton.instance.getWoundedPoint(point);
				// The largest value is taken rather than a sum. For example, two points worth 10
				// and 20 cost 20 life, not 30.
				if (hurted < woundedPoint) {
					hurted = woundedPoint;
				}
			}

			// A contact that touches no wound area leaves the flag unset, so the bone can still
			// hit on a later contact.
			if (hurted > 0) {
				GlobalSingleton.instance.decreaseLife(hurted);
				GlobalSingleton.instance.setHitted(true);
			}
		}
	}
	
	@Override
	public void endContact(Contact contact) {
	}
	
	@Override
	public void preSolve(Contact contact, Manifold oldManifold) {
	}
	
	@Override
	public void postSolve(Contact contact, ContactImpulse impulse) {
	}

}
