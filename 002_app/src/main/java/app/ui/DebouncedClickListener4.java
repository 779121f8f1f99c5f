/*
 * Click handler that logs a click for a RefSourceModel and then dispatches it from the stored
 * view, but only when its optional gate allows it; the constructor passes 1000L to the superclass.
 */
package app.ui;

import android.view.View;

import kotlin.jvm.functions.Function0;

public final class DebouncedClickListener4 extends DebouncedClickListener2 {
    public final Function0 canClick;
    public final RefSourceModel clickTarget;
    public final String trackLabel;
    public final View targetView;

    @Override
    public final void doClick(View view) {
        Function0 function0 = this.canClick;
        // A null gate lets the click through. Otherwise the gate's Boolean result decides, and
        // false skips both logging and dispatch.
        if (function0 == null || ((Boolean) function0.invoke()).booleanValue()) {
            RefSourceModel refSourceModel = this.clickTarget;
            ClickTracker.logClickWithDefaults(refSourceModel.trackId, false, this.trackLabel, null, null, 24);
            ClickDispatcher.dispatch(this.targetView, this.clickTarget, false, null);
        }
    }

    public DebouncedClickListener4(Function0 function0, RefSourceModel refSourceModel, String str, View view) {
        super(1000L);
        this.canClick = function0;
        this.clickTarget = refSourceModel;
        this.trackLabel = str;
        this.targetView = view;
    }
}
