package app.ui;

import com.bytedance.android.live.publicscreen.impl.widget.PublicScreenWidget;

/**
 * Switches the widget's public screen on a state event. A non-zero value detaches the message
 * callback, empties the buffer and marks the screen disabled. Zero reattaches the widget's own
 * callback and clears the disabled flag.
 */
public final class PublicScreenStateListener implements Listener2 {

    public PublicScreenStateListener(PublicScreenWidget widget) {
        this.widget = widget;
    }

    public final PublicScreenWidget widget;

    @Override
    public final void onEvent(ResultEvent2 publicScreenState) {
        PublicScreenWidget widget = this.widget;
        if (publicScreenState.value.intValue() != 0) {
            widget.setMessageCallback(null);
            widget.messageBuffer.reset();
            widget.screenDisabled = true;
            return;
        }
        widget.setMessageCallback(widget.messageCallback);
        widget.screenDisabled = false;
    }
}
