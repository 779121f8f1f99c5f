package app.ui;

import android.view.View;
import android.view.ViewGroup;

/**
 * Container contract: bind to a StatePanel with layout params, expose its view and size, and add
 * or remove child views.
 */
public interface ViewContainer3 {

    void bind(StatePanel statePanel, ViewGroup.LayoutParams params);

    View getView();

    int getContainerHeight();

    int getContainerWidth();

    void addView(View child);

    void removeView(View child);

}
