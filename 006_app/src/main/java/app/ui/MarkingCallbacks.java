/*
 * Wraps an optional AnimationSpec2. Every show or hide first sets darkCardColors on the shared
 * MarkingState, cast to ClickListener, and then forwards to the delegate if there is one.
 */
package app.ui;

import android.view.View;

import java.util.List;
import java.util.Map;

public final class MarkingCallbacks implements AnimationSpec2 {

    public final MarkingState state;
    public final AnimationSpec2 delegate;

    public MarkingCallbacks(MarkingState state, AnimationSpec2 delegate) {
        this.state = state;
        this.delegate = delegate;
    }

    @Override
    public final void onShow(View view, MarkdownContext markdownContext, List<? extends CharSequence> list, Map<String, ? extends Object> map) {
        ((ClickListener) state).darkCardColors = true;
        // The delegate is read into a local and null-checked, so a missing delegate only skips
        // forwarding. The flag above is set either way.
        AnimationSpec2 delegate = this.delegate;
        if (delegate != null) {
            delegate.onShow(view, markdownContext, list, map);
        }
    }

    @Override
    public final void onHide(View view, MarkdownContext markdownContext, CharSequence from, CharSequence to) {
        ((ClickListener) state).darkCardColors = true;
        AnimationSpec2 delegate = this.delegate;
        if (delegate != null) {
            delegate.onHide(view, markdownContext, from, null);
        }
    }
}
