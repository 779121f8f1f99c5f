/*
 * Logs an "attach" event on the end-card widget each time the observed view is attached to a
 * window. Detaching does nothing, so only attaches show up in that log.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.livesdk.chatroom.end.newaudienceend.LiveEndCardWidget;

public final class CardAttachListener implements View.OnAttachStateChangeListener {
    public final LiveEndCardWidget widget;

    public CardAttachListener(LiveEndCardWidget liveEndCardWidget) {
        this.widget = liveEndCardWidget;
    }

    @Override // android.view.View.OnAttachStateChangeListener
    public final void onViewAttachedToWindow(View v) {
        this.widget.logEvent("attach");
    }

    @Override // android.view.View.OnAttachStateChangeListener
    public final void onViewDetachedFromWindow(View v) {
    }
}
