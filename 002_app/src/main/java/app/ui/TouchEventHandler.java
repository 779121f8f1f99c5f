/*
 * Contract for handling touch events: dispatch, handle, report whether handling is under way, and
 * reset.
 */
package app.ui;

import android.view.MotionEvent;

public interface TouchEventHandler {
	void dispatch(MotionEvent event);

	boolean isHandling();

	void onTouchEvent(MotionEvent event);

	void reset();
}
