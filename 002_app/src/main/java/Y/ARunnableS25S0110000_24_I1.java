/*
 * Delivers a boolean cache lookup result to a ResultCallback3 from inside a Runnable, so the
 * result reaches the callback on whichever thread runs it. Kinds 0 and 1 make the same onResult
 * call and differ only in the trace label for the memory or disk check. There is no exception
 * filter, so a callback that throws propagates and skips TraceLogger.end.
 */
package Y;

import app.ui.TraceLogger;
import app.ui.ResultCallback3;

public class ARunnableS25S0110000_24_I1 implements Runnable {
    public final int kind;
    public Object callback;
    public boolean result;

    public ARunnableS25S0110000_24_I1(ResultCallback3 callback, boolean result, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.result = result;
    }

    public static final void runMemoryCacheResult(ARunnableS25S0110000_24_I1 task) {
        ResultCallback3 callback = (ResultCallback3) task.callback;
        boolean result = task.result;
        TraceLogger.begin("FrescoCache@d725.isInMemoryCacheAsync$3L$1L");
        // The fields are read before the trace begins, so a ClassCastException on callback happens
        // outside the traced section.
        callback.onResult(result);
        TraceLogger.end("FrescoCache@d725.isInMemoryCacheAsync$3L$1L");
    }

    public static final void runDiskCacheResult(ARunnableS25S0110000_24_I1 task) {
        ResultCallback3 callback = (ResultCallback3) task.callback;
        boolean result = task.result;
        TraceLogger.begin("FrescoCache@d725.isInDiskCacheAsync$1L$1L");
        callback.onResult(result);
        TraceLogger.end("FrescoCache@d725.isInDiskCacheAsync$1L$1L");
    }

    @Override
    public final void run() {
        // Any other kind does nothing, and the callback never fires.
        switch (this.kind) {
            case 0:
                runMemoryCacheResult(this);
                return;
            case 1:
                runDiskCacheResult(this);
                return;
            default:
                return;
        }
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(this.kind);
        sb.append("_");
        sb.append(super.toString());
        return sb.toString();
    }
}
