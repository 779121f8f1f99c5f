/*
 * Supplies views for markdown placeholders. A data type is supported when the registry's
 * supportedTypes contains it. View creation reuses the resolver's view for the span, and builds a
 * new RemixMarkdownGroupWidget only when the resolver returns null.
 */
package app.ui;

import android.text.Spanned;
import android.widget.FrameLayout;
import android.widget.TextView;

public final class RemixMarkdownFactory implements MarkdownWidgetFactory {

    public final boolean isSupportedType(String dataType) {
        return RemixMarkdownRegistry.supportedTypes.contains(dataType);
    }

    public final MarkdownReusedView createView(FrameLayout parent, TextView textView, Spanned builder, MarkdownPlaceholderSpan span) {
        MarkdownReusedView reusedView = RemixMarkdownResolver.getReusedView(parent, builder, span);
        return reusedView == null ? new RemixMarkdownGroupWidget(parent.getContext()) : reusedView;
    }
}
