package app.ui;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Static, thread-shared table mapping each cashier controller to its block entry.
 */
public final class CheckoutBlockRegistry {
    public static final AtomicLong idGenerator = new AtomicLong();
    public static final ConcurrentHashMap<CashierController, CacheEntry8> blocks = new ConcurrentHashMap<>();

    public static CashierPaymentInfo2 releaseBlock(CashierController controller) {
        CacheEntry8 cashierBlockHandle;
        // ConcurrentHashMap rejects null keys, so a null controller returns null early; removal
        // means a second release of the same controller also returns null.
        if (controller == null || (cashierBlockHandle = blocks.remove(controller)) == null) {
            return null;
        }
        return cashierBlockHandle.info;
    }
}
