/*
 * Delivers one finished download to every request that was merged under its key. It removes the
 * key's registry from task.inFlight so later requests start a new download. It then fans out in
 * one of two ways, chosen by the multiplex-callback setting: either to each waiter's own handler,
 * or through this consumer's next handler once per registered task.
 */
package app.ui;

import com.bytedance.android.livesdk.livesetting.gift.LiveGiftResourceOptSetting;
import com.bytedance.common.utility.Logger;

import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.Pair;

public final class MultiplexResultConsumer extends ResultHandler {
    public MultiplexResultConsumer(ResultHandler next) {
        super(next);
    }

    /**
     * Copies the result fields from the finished task into a waiting task. The URL list and byte
     * total are copied only when copyMeta is true.
     */
    public static void copyResult(DownloadTask6 source, DownloadTask6 dest, boolean copyMeta) {
        dest.trackFile = source.trackFile;
        dest.timeoutActive = source.timeoutActive;
        dest.lastError = source.lastError;
        dest.downloadedBytes = source.downloadedBytes;
        dest.directory = source.directory;
        dest.json = source.json;
        dest.stringValue = source.stringValue;
        // The non-callback path passes false, so waiters keep their own urls and totalBytes.
        if (copyMeta) {
            dest.urls = source.urls;
            dest.totalBytes = source.totalBytes;
        }
    }

    @Override
    public final void handle(DownloadTask6 task) {
        // The entry is removed before any callback runs, so a callback that issues a new request
        // for the key starts a new download and is not merged into this one.
        ListenerRegistry11 registry = task.inFlight.remove(task.key());
        if (registry != null) {
            CopyOnWriteArrayList<Pair<DownloadTask6, ResultHandler>> listeners = registry.listeners;
            if (listeners != null) {
                int count = listeners.size();
                if (count > 0 && Logger.debug()) {
                    boolean multiplexCallbackEnabled =
                            LiveGiftResourceOptSetting.INSTANCE.getEnableMultiplexCallback();
                    Logger7.logInfo("LiveGiftResourceManageMultiplexProducer_ttlive_gift_render",
                            StringBuilderUtils.build(StringBuilderUtils.newBuilder()
                                    .append("onNewResult, fan out, key=").append(task.key())
                                    .append(", waiters=").append(count)
                                    .append(", perWaiterCallback=").append(multiplexCallbackEnabled)));
                }
            }
        }
        // The setting is read again here, apart from the read made when the request was
        // registered, so the delivery mode follows its value at result time.
        if (LiveGiftResourceOptSetting.INSTANCE.getEnableMultiplexCallback()) {
            ResultHandler nextHandler = next;
            if (nextHandler != null) {
                // The originator's chain gets the real task first; each waiter then gets a
                // filled-in copy of its own task.
                nextHandler.handle(task);
            }
            if (registry != null) {
                CopyOnWriteArrayList<Pair<DownloadTask6, ResultHandler>> listeners = registry.listeners;
                if (listeners != null) {
                    for (Pair<DownloadTask6, ResultHandler> pair : listeners) {
                        DownloadTask6 clientTask = pair.getFirst();
                        ResultHandler clientHandler = pair.getSecond();
                        // The copy includes the URL list and byte total, so metric consumers that
                        // handle waiter tasks see the download's totals.
                        copyResult(task, clientTask, true);
                        if (clientHandler != null) {
                            clientHandler.handle(clientTask);
                        }
                    }
                }
            }
        } else if (registry != null) {
            CopyOnWriteArrayList<Pair<DownloadTask6, ResultHandler>> listeners = registry.listeners;
            if (listeners != null) {
                for (Pair<DownloadTask6, ResultHandler> pair : listeners) {
                    DownloadTask6 clientTask = pair.getFirst();
                    // Example: an originator plus two waiters gives three calls to next, one per
                    // task; for the originator, source and dest are the same object.
                    copyResult(task, clientTask, false);
                    ResultHandler nextHandler = next;
                    if (nextHandler != null) {
                        nextHandler.handle(clientTask);
                    }
                }
            }
        }
    }
}
