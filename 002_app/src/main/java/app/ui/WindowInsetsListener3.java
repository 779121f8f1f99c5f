/*
 * Shared singleton insets listener. It replaces the view's padding with the four inset edges and
 * returns the insets it received unchanged.
 */
package app.ui;

import android.view.View;

public final class WindowInsetsListener3 implements WindowInsetsListener {
	public static final WindowInsetsListener3 INSTANCE;

	static {
		INSTANCE = new WindowInsetsListener3();
	}

	@Override
	public final WindowInsetsCompat onApplyInsets(final View view, final WindowInsetsCompat windowInsets) {
		// pads the view by the insets of the requested inset types
		final Insets2 insets = windowInsets.getInsets(519);
		view.setPadding(insets.left, insets.top, insets.right, insets.bottom);
		return windowInsets;
	}
}
