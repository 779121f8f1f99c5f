/*
 * Wraps a click handler: each event first sets darkCardColors on the flag holder, then forwards
 * the same arguments to the delegate, which may be null. The holder must be a FlagHolderImpl for
 * the cast to succeed.
 */
package app.ui;

import android.view.View;

public final class FlagMarkingClickListener implements TextMeasure {
    public final FlagHolder flagHolder;
    public final TextMeasure delegate;

    public FlagMarkingClickListener(FlagHolder flagHolder, TextMeasure delegate) {
        this.flagHolder = flagHolder;
        this.delegate = delegate;
    }

    @Override
    public final void onEvent(CachedSpans trigger, View view, BindParams bindParams) {
        ((FlagHolderImpl) this.flagHolder).darkCardColors = true;
        var d = delegate;
        if (d != null) d.onEvent(trigger, view, bindParams);
    }
}
