/*
 * Removes a click key from the shared ClickRecordStore.pendingKeys collection when run. The $id
 * chosen at construction picks one of four wrappers, which differ only in the label they pass to
 * TraceLogger begin and end. Each wrapper hands any throwable to ExceptionFilter.handle and
 * rethrows it only when handle returns false. In that rethrow case TraceLogger.end is not reached.
 */
package Y;

import X.ClickRecordStore;
import X.ExceptionFilter;
import X.TraceLogger;

public class ARunnableS3S0001000_28_I1 implements Runnable {
    /**
     * Selects the branch in run: 0 to 3 map to the four removal wrappers, and any other value
     * makes run return without doing anything.
     */
    public final int $id;

    public ARunnableS3S0001000_28_I1(int key, int id) {
        this.$id = id;
        this.key = key;
    }

    /**
     * The key to drop from pendingKeys; it is read only when run executes, so a change made after
     * construction but before run is the value removed.
     */
    public int key;

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.$id) {
            case 0:
                removeBottomDialogKey(this);
                return;
            case 1:
                removeRetryActionKey(this);
                return;
            case 2:
                removeSmallStatusKey(this);
                return;
            case 3:
                removePopListKey(this);
                return;
            default:
                return;
        }
    }

    public static final void removeBottomDialogKey(ARunnableS3S0001000_28_I1 runnable) {
        TraceLogger.begin("BottomDialog@d6d3.initAction$$inlined$onClick$default$1$1");
        try {
            // The int is boxed with Integer.valueOf, so the call passes an Integer object rather
            // than a primitive int.
            ClickRecordStore.pendingKeys.remove(Integer.valueOf(runnable.key));
        } catch (Throwable throwable) {
            if (!ExceptionFilter.handle(throwable)) {
                throw throwable;
            }
        }
        TraceLogger.end("BottomDialog@d6d3.initAction$$inlined$onClick$default$1$1");
    }

    public static final void removeRetryActionKey(ARunnableS3S0001000_28_I1 runnable) {
        TraceLogger.begin("PageStatusView@4afa.setRetryAction$$inlined$onClick$default$1$1");
        try {
            ClickRecordStore.pendingKeys.remove(Integer.valueOf(runnable.key));
        } catch (Throwable throwable) {
            if (!ExceptionFilter.handle(throwable)) {
                throw throwable;
            }
        }
        TraceLogger.end("PageStatusView@4afa.setRetryAction$$inlined$onClick$default$1$1");
    }

    public static final void removeSmallStatusKey(ARunnableS3S0001000_28_I1 runnable) {
        TraceLogger.begin("StatusPageProviderImpl$SmallStatusView@e4c9.show$lambda$1$$inlined$onClick$default$1$1");
        try {
            ClickRecordStore.pendingKeys.remove(Integer.valueOf(runnable.key));
        } catch (Throwable throwable) {
            if (!ExceptionFilter.handle(throwable)) {
                throw throwable;
            }
        }
        TraceLogger.end("StatusPageProviderImpl$SmallStatusView@e4c9.show$lambda$1$$inlined$onClick$default$1$1");
    }

    public static final void removePopListKey(ARunnableS3S0001000_28_I1 runnable) {
        TraceLogger.begin("PopListWindow@a198.setData$$inlined$onClick$default$1$1");
        try {
            ClickRecordStore.pendingKeys.remove(Integer.valueOf(runnable.key));
        } catch (Throwable throwable) {
            if (!ExceptionFilter.handle(throwable)) {
                throw throwable;
            }
        }
        TraceLogger.end("PopListWindow@a198.setData$$inlined$onClick$default$1$1");
    }

    @Override // java.lang.Object
    public String toString() {
        // Puts $id in front of the default identity string, so two instances of this class built
        // for different branches can be told apart in logs.
        return this.$id + "_" + super.toString();
    }
}
