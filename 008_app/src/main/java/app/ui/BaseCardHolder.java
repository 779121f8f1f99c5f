/*
 * Abstract card holder over a META config: subclasses supply the click action, and onBind, onEvent
 * and onUnbind are empty hooks to override.
 */
package app.ui;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public abstract class BaseCardHolder<META extends AbstractTimingConfig> {
    public View rootView;
    public TabFragmentHolder tabHolder;
    public EnterFromInfo3 enterInfo;
    public META model;

    public abstract Function1<View, Unit> getClickAction();

    public void onBind() {
    }

    public void onEvent(Event8 messageEvent) {
    }

    public void onUnbind() {
    }

    /**
     * Does nothing before rootView is set; otherwise it shows the child as VISIBLE or hides it as
     * GONE.
     */
    public final void setVisible(boolean z) {
        View view = this.rootView;
        if (view == null) {
            return;
        }
        View findViewById = view.findViewById(1678115559);
        ViewUtils.setVisibility(z ? 0 : 8, findViewById);
    }
}
