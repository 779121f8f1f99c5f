/*
 * Wraps an optional TextMeasure. When a view is requested, it sets darkCardColors on the shared
 * MarkingState, cast to ClickListener, then forwards the same arguments to the delegate when one
 * is present.
 */
package app.ui;

import android.view.View;

public final class MarkingClickListener implements TextMeasure {

    public final MarkingState state;
    public final TextMeasure delegate;

    public MarkingClickListener(MarkingState state, TextMeasure delegate) {
        this.state = state;
        this.delegate = delegate;
    }

    @Override
    public final void onViewRequested(CachedSpans value, View view, BindParams dispatcher) {
        ((ClickListener) state).darkCardColors = true;
        TextMeasure delegate = this.delegate;
        if (delegate != null) {
            delegate.onViewRequested(value, view, dispatcher);
        }
    }
}
