// Stand-in for the GLES1 AndEngine's Box2D extension PhysicsWorld, over libgdx's real World.
// Each update steps the world, then hands the begin-contacts of that step to the game's listener,
// then moves the connected shapes. The contacts wait for the end of the step because libgdx's
// natives abort the JVM when a body is (de)activated inside a step, as the game's listener does on
// every hit; each keeps the world manifold that it had during the step.
package org.anddev.andengine.extension.physics.box2d;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.ContactImpulse;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.Manifold;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.physics.box2d.WorldManifold;

import java.util.ArrayList;

import org.anddev.andengine.engine.handler.IUpdateHandler;

public class PhysicsWorld implements IUpdateHandler {
	private static final int VELOCITY_ITERATIONS = 8;
	private static final int POSITION_ITERATIONS = 3;

	protected final World mWorld;
	private final ArrayList<PhysicsConnector> mPhysicsConnectors = new ArrayList<PhysicsConnector>();
	private final ArrayList<Contact> mBegunContacts = new ArrayList<Contact>();
	private ContactListener mContactListener;

	public PhysicsWorld(final Vector2 pGravity, final boolean pAllowSleep) {
		this.mWorld = new World(pGravity, pAllowSleep);
		this.mWorld.setContactListener(new ContactListener() {
			@Override
			public void beginContact(final Contact pContact) {
				PhysicsWorld.this.mBegunContacts.add(new SteppedContact(PhysicsWorld.this.mWorld, pContact.getWorldManifold()));
			}

			@Override
			public void endContact(final Contact pContact) {
				if (PhysicsWorld.this.mContactListener != null) {
					PhysicsWorld.this.mContactListener.endContact(pContact);
				}
			}

			@Override
			public void preSolve(final Contact pContact, final Manifold pOldManifold) {
				if (PhysicsWorld.this.mContactListener != null) {
					PhysicsWorld.this.mContactListener.preSolve(pContact, pOldManifold);
				}
			}

			@Override
			public void postSolve(final Contact pContact, final ContactImpulse pImpulse) {
				if (PhysicsWorld.this.mContactListener != null) {
					PhysicsWorld.this.mContactListener.postSolve(pContact, pImpulse);
				}
			}
		});
	}

	public World getWorld() {
		return this.mWorld;
	}

	public void setContactListener(final ContactListener pContactListener) {
		this.mContactListener = pContactListener;
	}

	public void registerPhysicsConnector(final PhysicsConnector pPhysicsConnector) {
		this.mPhysicsConnectors.add(pPhysicsConnector);
	}

	@Override
	public void onUpdate(final float pSecondsElapsed) {
		this.mWorld.step(pSecondsElapsed, VELOCITY_ITERATIONS, POSITION_ITERATIONS);
		final ArrayList<Contact> begunContacts = new ArrayList<Contact>(this.mBegunContacts);
		this.mBegunContacts.clear();
		for (final Contact contact : begunContacts) {
			if (this.mContactListener != null) {
				// AndEngine's PhysicsWorld calls the listener inside the step with libgdx's live
				// contact; here it comes after.
				this.mContactListener.beginContact(contact);
			}
		}
		for (final PhysicsConnector physicsConnector : this.mPhysicsConnectors) {
			physicsConnector.onUpdate();
		}
	}

	@Override
	public void reset() {
	}

	/** A begun contact as it was during the step: only its world manifold is kept. */
	private static class SteppedContact extends Contact {
		private final SteppedWorldManifold mSteppedWorldManifold;

		SteppedContact(final World pWorld, final WorldManifold pWorldManifold) {
			super(pWorld, 0);
			this.mSteppedWorldManifold = new SteppedWorldManifold(pWorldManifold);
		}

		@Override
		public WorldManifold getWorldManifold() {
			return this.mSteppedWorldManifold;
		}
	}

	private static class SteppedWorldManifold extends WorldManifold {
		SteppedWorldManifold(final WorldManifold pWorldManifold) {
			this.numContactPoints = pWorldManifold.getNumberOfContactPoints();
			this.normal.set(pWorldManifold.getNormal());
			for (int i = 0; i < this.numContactPoints; i++) {
				this.points[i].set(pWorldManifold.getPoints()[i]);
				this.separations[i] = pWorldManifold.getSeparations()[i];
			}
		}
	}
}
