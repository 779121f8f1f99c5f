/*
 * One-shot layout listener that truncates a RichTextView2's text once a layout exists and the text
 * overflows the view's max lines, then unregisters itself.
 */
package app.ui;

import android.text.Layout;
import android.view.ViewTreeObserver;

public final class EllipsizeLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final RichTextView2 view;

    public EllipsizeLayoutListener(RichTextView2 view) {
        this.view = view;
    }

    @Override
    public final void onGlobalLayout() {
        Layout layout = view.getLayout();

        if (layout != null && !view.fitsInMaxLines(layout)) {

            int paddingLeft = view.getPaddingLeft();

            // The width for the text is the measured width minus both paddings, clamped at zero so
            // that a too-narrow view never yields a negative width.
            int available = view.getMeasuredWidth() - paddingLeft - view.getPaddingRight();

            if (available < 0) {
                available = 0;
            }

            try {
                view.truncateToFit(available);
            } catch (Exception e) {

                ErrorReporter8.report(
                        ErrorModule.COMMON,
                        ErrorSource3.VIEW,
                        e,
                        "CustomEllipsizeTextViewProcessTextError",
                        MapUtils2.emptyMap(),
                        MapUtils2.emptyMap(),
                        "search"
                );
            }
        }

        // Removal runs on every callback, including when no layout exists yet, so the check
        // happens at most once per registration.
        ViewUtils.removeGlobalLayoutListener(view.getViewTreeObserver(), this);
    }
}
