/*
 * Countdown callback shared by several tasks that use one fetch key. Each invoke decrements the
 * shared counter and removes the key from the service's pendingFetches once the counter reaches
 * zero.
 */
package app.ui;

import com.ss.android.ugc.aweme.videohotswap.service.PaidContentVideoHotSwapServiceImpl;

import java.util.concurrent.atomic.AtomicInteger;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RemoveAwemeKeyAction extends FunctionBase implements Function0 {
    public final AtomicInteger remaining;
    public final PaidContentVideoHotSwapServiceImpl impl;
    public final String key;

    public RemoveAwemeKeyAction(AtomicInteger atomicInteger, PaidContentVideoHotSwapServiceImpl paidContentVideoHotSwapServiceImpl, String str) {
        super(0);
        this.remaining = atomicInteger;
        this.impl = paidContentVideoHotSwapServiceImpl;
        this.key = str;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The last finished callback drops the pending entry.
        if (this.remaining.decrementAndGet() == 0) {
            // Example: with the counter at 3, the third call reaches 0 and removes the key. Any
            // further calls push the counter negative and never remove the key again.
            this.impl.pendingFetches.remove(this.key);
        }
        return Unit.INSTANCE;
    }
}
