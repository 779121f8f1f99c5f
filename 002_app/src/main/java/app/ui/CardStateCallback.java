/*
 * Forwards end-page callbacks to the LiveEndCardWidget. Only setInteractive does work: it posts a
 * WidgetRunnable carrying the flag and code 1 through ViewUtils.postOnMainThread on the handler
 * from MainHandler2.get(). hideEndPage and showEndPage are empty.
 */
package app.ui;

import shared.WidgetRunnable;

import android.os.Handler;

import com.bytedance.android.livesdk.chatroom.end.newaudienceend.LiveEndCardWidget;

public final class CardStateCallback implements EndPageHelperCallbacks {
    public final LiveEndCardWidget widget;

    public CardStateCallback(LiveEndCardWidget liveEndCardWidget) {
        this.widget = liveEndCardWidget;
    }

    @Override
    public final void hideEndPage() {
    }

    @Override
    public final void setInteractive(boolean z) {
        Handler handlerMainHandler = MainHandler2.get();
        final LiveEndCardWidget liveEndCardWidget = this.widget;
        ViewUtils.postOnMainThread(handlerMainHandler, new WidgetRunnable(liveEndCardWidget, z, 1));
    }

    @Override
    public final void showEndPage() {
    }
}
