/*
 * Reacts to streamed message chunk results by passing each result's suggestion, copied with this
 * observer's isInitial flag, to whatever is waiting on the conversation id. The handoff goes
 * through two static maps on ActionLogger3. A callback found under the id is taken out and
 * invoked. Otherwise the copy is parked in pendingSugs for a later reader. Completion and failure
 * signals do nothing.
 */
package app.ui;

import com.ss.android.ugc.aweme.tako.ccl.model.api.MessageChunkResult;
import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoSug;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ChunkResultObserver implements ChunkObserver {
    public final String conversationId;
    public final boolean isInitial;

    public ChunkResultObserver(String conversationId, boolean isInitial) {
        this.conversationId = conversationId;
        this.isInitial = isInitial;
    }

    @Override
    public final void onNext(Object value) {
        // The cast throws ClassCastException for any other type, while null results and results
        // without a sug are dropped silently.
        MessageChunkResult result = (MessageChunkResult) value;
        if (result != null) {
            TakoSug sug = result.sug;
            if (sug != null) {
                String key = conversationId;
                TakoSug updated = TakoSug.copy(
                        sug,
                        true,
                        null,
                        null,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        false,
                        false,
                        null,
                        0,
                        0L,
                        null,
                        isInitial,
                        false,
                        false,
                        false,
                        false,
                        null,
                        null,
                        null,
                        2147483646,
                        2047
                );
                // With a null conversationId the copy is built but discarded, since it can be
                // neither matched to a callback nor stored.
                if (key != null) {
                    // 有等待中的回调则直接交付，否则先缓存起来
                    Function1<TakoSug, Unit> callback = ActionLogger3.sugCallbacks.remove(key);
                    if (callback == null) {
                        ActionLogger3.pendingSugs.put(key, updated);
                        return;
                    }
                    callback.invoke(updated);
                }
            }
        }
    }

    @Override
    public final void onComplete() {}

    @Override
    public final void onFailed(Throwable error) {}
}
