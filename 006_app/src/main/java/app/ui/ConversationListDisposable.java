/*
 * Cancels a conversation-list-ready observation. Disposing sets a shared disposed flag, logs the
 * first disposal, and disposes any pending handle held in the shared reference.
 */
package app.ui;

import com.ss.android.agilelogger.ALog;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

/**
 * 会话列表 Disposable — 幂等退订
 */
public final class ConversationListDisposable implements ObservationHandle {

    public final AtomicBoolean disposed;
    public final AtomicReference<ObservationHandle> pending;
    public final ConversationListReadyCallback readyCallback;

    public ConversationListDisposable(AtomicBoolean disposed,
                                      ConversationListReadyCallback c,
                                      AtomicReference<ObservationHandle> pending) {
        this.disposed = disposed;
        this.readyCallback = c;
        this.pending = pending;
    }

    @Override
    public void dispose() {
        // compareAndSet lets only the first dispose call log, even across threads; later calls
        // skip the log.
        if (disposed.compareAndSet(false, true)) {
            ALog.i("AIChatAggregationManager",
                    "observeConversationListReady: dispose, observer=" + readyCallback.hashCode());
        }
        // getAndSet(null) takes the pending handle out of the shared reference, so a later dispose
        // call does not dispose that same handle again.
        ObservationHandle p = pending.getAndSet(null);
        if (p != null) {
            p.dispose();
        }
    }
}
