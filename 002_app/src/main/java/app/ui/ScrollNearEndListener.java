/*
 * Scroll listener that posts a follow-up task to the host's message list view once the reported
 * position reaches the last index.
 */
package app.ui;

import Y.ARunnableS38S0101000_37_I1;

import android.view.View;

import com.bytedance.bpea.transmit.hook.HandlerHook;

public final class ScrollNearEndListener extends ScrollListener2 {
    public final MessageListScene host;

    @Override
    public final void onScrollNearEnd(int position, int size) {
        int tailPosition = size - 1;
        // With size 10 the tail index is 9, so positions 9 and above trigger; size 0 gives tail
        // -1, so any non-negative position triggers.
        if (position >= tailPosition) {
            View listView = this.host.getMessageListView();
            Runnable task = new ARunnableS38S0101000_37_I1(position, this.host, 7);

            HandlerHook.viewPost(listView, task);
        }
    }

    public ScrollNearEndListener(MessageListScene messageListScene) {
        this.host = messageListScene;
    }
}
