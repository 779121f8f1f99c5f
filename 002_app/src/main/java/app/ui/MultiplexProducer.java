/*
 * Merges concurrent requests that have the same task key. The first request for a key records a
 * ListenerRegistry11 in the shared task.inFlight map and is forwarded downstream, wrapped in a
 * MultiplexResultConsumer. Later requests for that key only add their task and handler to that
 * registry and go no further. MultiplexResultConsumer removes the entry when the result arrives
 * and hands the result to the waiters.
 */
package app.ui;

import com.bytedance.android.livesdk.livesetting.gift.LiveGiftResourceOptSetting;
import com.bytedance.common.utility.Logger;

import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.Pair;

public final class MultiplexProducer extends ForwardingStage {
    public MultiplexProducer(TimeoutProducer nextProducer) {
        super(nextProducer);
    }

    @Override
    public final void handle(ResultHandler resultHandler, DownloadTask6 task) {
        String key = task.key();
        // Tasks that share one inFlight map and produce equal keys are merged; tasks with separate
        // maps never are.
        if (task.inFlight.containsKey(key)) {
            // A request for the same key is already running; wait for its result.
            ListenerRegistry11 existing = task.inFlight.get(key);
            if (existing != null) {
                CopyOnWriteArrayList listeners = existing.listeners;
                if (listeners != null) {
                    // Nothing is forwarded for this task, so its handler runs only when the
                    // running task's result fans out.
                    listeners.add(new Pair(task, resultHandler));
                }
            }
            if (Logger.debug()) {
                Logger7.logInfo("LiveGiftResourceManageMultiplexProducer_ttlive_gift_render",
                        StringBuilderUtils.build(StringBuilderUtils.newBuilder()
                                .append("produceResult, merged into in-flight task, key=")
                                .append(key)));
            }
        } else {
            ListenerRegistry11 entry = new ListenerRegistry11();
            // The entry must be in place before forwarding, so that duplicates arriving during the
            // download find it.
            task.inFlight.put(key, entry);
            // With per-waiter callbacks off, the consumer delivers only to registered listeners,
            // so the originator registers itself here to receive its own result.
            if (!LiveGiftResourceOptSetting.INSTANCE.getEnableMultiplexCallback()) {
                entry.listeners.add(new Pair(task, resultHandler));
            }
            ForwardingStage nextStage = next;
            if (nextStage != null) {
                // The consumer wraps the originator's handler and removes the map entry once a
                // result arrives.
                nextStage.handle(new MultiplexResultConsumer(resultHandler), task);
            }
        }
    }
}
