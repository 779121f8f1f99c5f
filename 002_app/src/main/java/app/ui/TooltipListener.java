/*
 * Callbacks a tooltip host implements; only the view event carries arguments.
 */
package app.ui;

import android.view.View;

import java.util.Map;

public interface TooltipListener {
    void onView(View view, Map<String, ?> map);
    void onHide();
    void onAnchorChange();
    void onClick();
    void onAutoClose();
}
