/*
 * Reacts to hide and show changes of the widget with id R.id.j9r. It records visibility in
 * widgetVisible and attaches the controller's hiddenLayoutListener to that widget's view while it
 * is shown. It detaches that listener when the widget is hidden, then refreshes the controller on
 * every change.
 */
package app.ui;

import android.view.View;

import com.bytedance.ies.sdk.widgets.ConstraintProperty;
import com.bytedance.ies.sdk.widgets.LayeredElementContext;
import com.bytedance.ies.sdk.widgets.WidgetHiddenChangedSceneObserver;

import online.lihon.tiktok.R;

public final class HiddenChangedLayoutObserver extends WidgetHiddenChangedSceneObserver {

    public final LayoutController owner;

    public HiddenChangedLayoutObserver(LayoutController owner) {
        // The super call binds this observer to widget R.id.j9r, the same id that onHiddenChanged
        // looks up again.
        super(R.id.j9r);
        this.owner = owner;
    }

    @Override
    public final void onHiddenChanged(LayeredElementContext context, ConstraintProperty property, boolean hidden) {
        // Store the new visibility and listen to layout changes only while the widget is shown
        if (owner.widgetVisible = !hidden) {
            ConstraintProperty cp = context.getConstraintPropertyById(R.id.j9r);
            if (cp != null) {
                View view = cp.getView();
                if (view != null) {
                    view.addOnLayoutChangeListener(owner.hiddenLayoutListener);
                }
            }
        } else {
            ConstraintProperty cp = context.getConstraintPropertyById(R.id.j9r);
            if (cp != null) {
                View view = cp.getView();
                if (view != null) {
                    view.removeOnLayoutChangeListener(owner.hiddenLayoutListener);
                }
            }
        }
        // This runs even when no property or view was found, so the controller still sees the new
        // widgetVisible value.
        LayoutController.refresh(owner, false, false, 3);
    }
}
