/*
 * Swap callback that installs a re-rendered view in its container only when the container was
 * showing at creation. Then, if a duration was given, it asks the action handler for a view update
 * of the container's module type over that duration.
 */
package app.ui;

import android.view.View;

import java.util.Collections;

public final class ReRenderOnSizeChangedListener implements SwapCallback {
    public final boolean wasShowing;
    public final UGenContainer container;
    public final Float duration;

    public ReRenderOnSizeChangedListener(boolean wasShowing, UGenContainer container, Float duration) {
        this.wasShowing = wasShowing;
        this.container = container;
        this.duration = duration;
    }

    @Override
    public final void onSwap(View view) {
        if (this.wasShowing && view != null) {
            UGenContainer container = this.container;
            Float duration = this.duration;
            UGenActions.swapView(container, view);
            if (duration != null) {
                float newDuration = duration;
                container.actionHandler.handle(new ViewUpdate(Collections.singletonList(container.module.type), newDuration, null), container);
            }
        } else {
            // Also reached when wasShowing is true but the view is null.
            StringBuilderUtils.log(StringBuilderUtils.obtain().append("reRenderOnSizeChanged() skip swap, wasShowing=").append(this.wasShowing));
        }
    }
}
