/*
 * Error consumer that passes the throwable to the widget's onSkylightRequestError between trace
 * begin and end markers.
 */
package app.ui;

import com.ss.android.ugc.aweme.inbox.skylight.InboxSkylightWidgetV2;

public final class SkylightErrorHandler<T> implements Consumer2 {
    public final InboxSkylightWidgetV2 widget;


    public SkylightErrorHandler(InboxSkylightWidgetV2 inboxSkylightWidgetV2) {
        this.widget = inboxSkylightWidgetV2;
    }


    @Override
    public final void accept(Object obj) {
        TraceLogger.begin("InboxSkylightWidgetV2@8936.makeSkylightRequest$1$3");
        // An argument that is not a Throwable fails the cast before the widget is called.
        widget.onSkylightRequestError((Throwable) obj);
        TraceLogger.end("InboxSkylightWidgetV2@8936.makeSkylightRequest$1$3");
    }
}
