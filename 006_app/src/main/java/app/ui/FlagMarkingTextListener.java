/*
 * Wraps a markdown action listener so that both action callbacks set darkCardColors on the flag
 * holder before forwarding to the delegate, if there is one. The flag is set even when there is no
 * delegate, and the holder must be a FlagHolderImpl.
 */
package app.ui;

import android.view.View;

import java.util.List;
import java.util.Map;

public final class FlagMarkingTextListener implements AnimationSpec2 {
    public final FlagHolder flagHolder;
    public final AnimationSpec2 delegate;

    public FlagMarkingTextListener(FlagHolder flagHolder, AnimationSpec2 delegate) {
        this.flagHolder = flagHolder;
        this.delegate = delegate;
    }

    @Override
    public final void onAction(View view, MarkdownContext markdownContext, List<? extends CharSequence> list, Map<String, ?> extra) {
        ((FlagHolderImpl) this.flagHolder).darkCardColors = true;
        var d = this.delegate;
        if (d != null) d.onAction(view, markdownContext, list, extra);
    }

    @Override
    public final void onTextAction(View view, MarkdownContext markdownContext, CharSequence text, CharSequence charSequence2) {
        ((FlagHolderImpl) this.flagHolder).darkCardColors = true;
        var d = this.delegate;
        // Only the view, context and text are forwarded; the delegate receives null as the last
        // argument.
        if (d != null) d.onTextAction(view, markdownContext, text, null);
    }
}
