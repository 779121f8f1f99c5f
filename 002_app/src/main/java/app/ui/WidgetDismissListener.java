/*
 * Dismiss listener that forwards onDismiss to the delegate's dismissWidget, so a dismissal
 * reported through AdDismissListener closes the delegate's widget.
 */
package app.ui;

import com.ss.android.ugc.aweme.commercialize.feed.CommerceVideoDelegateKt;

    public final class WidgetDismissListener implements AdDismissListener {
        public final CommerceVideoDelegateKt delegate;

        public WidgetDismissListener(CommerceVideoDelegateKt commerceVideoDelegateKt) {
            this.delegate = commerceVideoDelegateKt;
        }

        @Override
        public final void onDismiss() {
            this.delegate.dismissWidget();
        }
    }
