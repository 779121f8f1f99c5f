/*
 * Scroll offset that moves a target view so its center meets the box center; snapPreference plays
 * no part.
 */
package app.ui;

import android.content.Context;

public final class CenterOffsetLayoutManager extends PanelSmoothScroller {
	public CenterOffsetLayoutManager(Context context) {
		super(context);
	}

	// centers the target view inside the box
	@Override
	public final int getOffsetForPosition(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
		// Example: box 0 to 100 and view 120 to 140 give 0 + (100 - 20) / 2 - 120 = -80, which
		// moves the view to 40 to 60.
		return boxStart + (boxEnd - boxStart - (viewEnd - viewStart)) / 2 - viewStart;
	}
}
