/*
 * Player callback listener that reacts only to event 4143. When the holder's current filter
 * carries the flag FilterFlagChecker looks for, it posts a holder task onto a handler it creates
 * on first need.
 */
package app.ui;

import lambda.HolderRunnable;

import android.os.Handler;

import com.ss.android.ugc.aweme.filter.FilterBean;
import com.ss.android.ugc.aweme.shortvideo.SafeHandler;

public final class PlayerCallbackFilter implements PlayerCallbackListener {
    public final EditorHolder3 holder;

    public PlayerCallbackFilter(EditorHolder3 editorHolder3) {
        this.holder = editorHolder3;
    }

    @Override
    public final void onCallback(int callbackEvent, int extra, float value, String message) {
        if (callbackEvent == 4143) {
            FilterBean currentFilter = this.holder.currentFilter;
            if (currentFilter != null && FilterFlagChecker.hasFlag(currentFilter)) {
                EditorHolder3 editorHolder3 = this.holder;
                // The SafeHandler is created lazily from the holder's callback and kept on the
                // holder, so later events reuse it.
                if (editorHolder3.handler == null) {
                    editorHolder3.handler = new SafeHandler(this.holder.handlerCallback);
                }
                EditorHolder3 editorHolder32 = this.holder;
                Handler handler = editorHolder32.handler;
                if (handler != null) {
                    handler.post(new HolderRunnable(editorHolder32, 130));
                }
            }
        }
    }
}
