/*
 * FrameLayout base for menu items whose hooks do nothing by default. Item clicks are ignored and
 * consumeTouch reports false until a subclass overrides them.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MenuItemFrameLayout extends FrameLayout {

	public MenuItemFrameLayout(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public MenuItemFrameLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public void onItemClick(GameActionType action) {}

	public boolean consumeTouch() {
		return false;
	}

}
