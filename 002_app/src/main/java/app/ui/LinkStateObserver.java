/*
 * Observer that logs every received link state, then stores each non-null integer state on the
 * full-video button widget and refreshes the button.
 */
package app.ui;

import com.bytedance.android.livesdk.chatroom.viewmodule.FullVideoButtonWidget;

public final class LinkStateObserver implements LiveObserver {
    public final FullVideoButtonWidget widget;

    public LinkStateObserver(FullVideoButtonWidget fullVideoButtonWidget) {
        this.widget = fullVideoButtonWidget;
    }

    @Override
    public final void onChanged(Object obj) {
        FullVideoButtonWidget widget = this.widget;
        Integer state = (Integer) obj;
        Logger13.debug("DebugFullVideoButton", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("linkStateObserver state = ").append(state)));
        // A null state is logged but leaves the widget's link state and button untouched.
        if (state != null) {
            widget.linkState = state;
            widget.refreshButtonState();
        }
    }
}
