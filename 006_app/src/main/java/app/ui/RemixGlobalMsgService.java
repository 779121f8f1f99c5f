/*
 * Counts open pages by reference and keeps one global message observer registered with the social
 * IM conversation filter while any page is alive. Each page create increments the count and
 * registers an observer only if none is held. Each destroy decrements the count, and once it
 * reaches zero or below, the observer is unregistered and dropped. If the core service or its
 * filter is null, registration and removal are skipped, but the log line is still written.
 */
package app.ui;

import com.bytedance.ies.im.core.api.proxy.IIMCoreProxyService;
import com.ss.android.agilelogger.ALog;

import java.util.concurrent.atomic.AtomicInteger;

public final class RemixGlobalMsgService implements PageLifecycleListener {
    public final RefCountTracker tracker;
    public final AtomicInteger refCount = new AtomicInteger(0);
    public DraftBoxListener listener;

    public RemixGlobalMsgService() {
        this.tracker = new RefCountTracker(refCount);
    }

    // ==================== PageLifecycleListener 实现 ====================

    @Override
    public void onPageCreate() {
        int count = refCount.incrementAndGet();
        ALog.i("AIRemixGlobalMsgService", "onPageCreate, refCount=" + count);
        // Only the first create after the listener was cleared registers a new observer; later
        // pages share the one already held.
        if (listener == null) {
            RemixGlobalMsgObserver observer = new RemixGlobalMsgObserver(this);
            listener = observer;
            registerObserver(observer);
        }
    }

    @Override
    public void onPageDestroyed() {
        int count = refCount.decrementAndGet();
        ALog.i("AIRemixGlobalMsgService", "onPageDestroyed, refCount=" + count);
        // A destroy without a matching create can push the count below zero, and resetting it
        // keeps the next create at one. Example: count 0, destroy gives -1, reset to 0, next
        // create gives 1.
        if (count <= 0) {
            refCount.set(0);
            DraftBoxListener ld = listener;
            if (ld != null) {
                unregisterObserver(ld);
                listener = null;
            }
        }
    }

    private void registerObserver(RemixGlobalMsgObserver l) {
        IIMCoreProxyService imCore = IMCoreProxyHolder.getService();
        if (imCore != null) {
            ConversationFilterImpl filter = imCore.LIZIZ(ImBizType.TIKTOK_SOCIAL_IM);
            if (filter != null) {
                filter.addObserver(l);
            }
        }
        ALog.i("AIRemixGlobalMsgService", "registerObserver");
    }

    private void unregisterObserver(DraftBoxListener l) {
        IIMCoreProxyService imCore = IMCoreProxyHolder.getService();
        if (imCore != null) {
            ConversationFilterImpl filter = imCore.LIZIZ(ImBizType.TIKTOK_SOCIAL_IM);
            if (filter != null) {
                filter.removeListener(l);
            }
        }
        ALog.i("AIRemixGlobalMsgService", "unregisterObserver");
    }
}
