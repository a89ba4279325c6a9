// Stand-in for the GLES1 AndEngine's IUpdateHandler: run by the scene on every engine tick.
package org.anddev.andengine.engine.handler;

public interface IUpdateHandler {
	void onUpdate(float pSecondsElapsed);

	void reset();
}
