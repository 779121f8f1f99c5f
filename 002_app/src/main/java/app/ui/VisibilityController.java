/*
 * Applies a view's visibility from two inputs that are fetched again on every apply call: an
 * override flag and the last requested visibility. Both the view and the flag come through
 * providers, so apply can be rerun whenever either changes. setDesiredVisibility stores the
 * request and applies it at once.
 */
package app.ui;

import android.view.View;

import kotlin.jvm.functions.Function0;

/**
 * Applies a view's visibility: while the override is active the view is hidden,
 * otherwise the last desired visibility is used.
 */
public final class VisibilityController {

    /**
     * Null until setDesiredVisibility is first called; while it is null and there is no override,
     * apply leaves the view untouched.
     */
    public Integer desiredVisibility;

    public final Function0<View> viewProvider;
    public final Function0<Boolean> overrideProvider;
    public final int defaultVisibility;
    public final String tag;

    public VisibilityController(
            Function0<View> viewProvider,
            Function0<Boolean> overrideProvider,
            String tag) {
        this.viewProvider = viewProvider;
        this.overrideProvider = overrideProvider;
        // Always View.GONE; this is the visibility forced while the override is active.
        this.defaultVisibility = View.GONE;
        this.tag = tag;
    }

    public final void setDesiredVisibility(int visibility) {
        desiredVisibility = visibility;
        apply();
    }

    public final void apply() {
        View view = viewProvider.invoke();
        // With no view there is nothing to apply, but desiredVisibility keeps the request for a
        // later call.
        if (view == null) return;

        boolean override = overrideProvider.invoke();

        Integer visibility;
        if (override) {
            visibility = defaultVisibility;
        } else {
            Integer desired = desiredVisibility;
            if (desired == null) return;
            visibility = desired;
        }

        View target = view;
        // Only real changes are logged and applied. For example, override false, desired VISIBLE
        // and a view already VISIBLE does nothing, while override true on a VISIBLE view logs the
        // change and sets GONE.
        if (target.getVisibility() != visibility) {
            Logger13.log(
                    tag,
                    StringBuilderUtils.build(
                            StringBuilderUtils.newBuilder()
                                    .append("visibility apply: ").append(visibility)
                                    .append(" (override=").append(override)
                                    .append(", desired=").append(desiredVisibility)
                                    .append(')')
                    )
            );
            ViewUtils.setVisibility(visibility, target);
        }
    }
}
