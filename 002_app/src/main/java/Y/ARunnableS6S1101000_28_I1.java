/*
 * Runs one of three UI-side callbacks, chosen by kind, using an object, an int and a string. Kinds
 * 0 and 1 report a media-choose failure, with intArg as the code and stringArg as the message, to
 * one of two callback interfaces. Kind 2 stores intArg as the progress for stringArg in a
 * HighlightManager and refreshes its display. Each runs inside a TraceLogger section, with
 * ExceptionFilter deciding what is rethrown.
 */
package Y;

import X.ChooseMediaCallback;
import X.ExceptionFilter;
import X.HighlightManager;
import X.TraceLogger;

import com.bytedance.ies.xbridge.base.runtime.depend.IChooseMediaResultCallback;

public class ARunnableS6S1101000_28_I1 implements Runnable {
    // Selects which of the merged tasks run() executes
    public final int kind;
    /**
     * Must be an IChooseMediaResultCallback for kind 0, a ChooseMediaCallback for kind 1, or a
     * HighlightManager for kind 2. A mismatch throws ClassCastException, which goes to
     * ExceptionFilter.
     */
    public Object objectArg;
    public int intArg;
    public String stringArg;

    public ARunnableS6S1101000_28_I1(Object obj, int i, String str, int i2) {
        this.kind = i2;
        this.objectArg = obj;
        this.intArg = i;
        this.stringArg = str;
    }

    public static final void runXHostMediaFailed(ARunnableS6S1101000_28_I1 task) {
        TraceLogger.beginSection("XHostMediaDependImpl@223b.handleJsInvoke$1$onFailed$1");
        try {
            ((IChooseMediaResultCallback) task.objectArg).onFailure(task.intArg, task.stringArg);
        } catch (Throwable th) {
            if (!ExceptionFilter.shouldSwallow(th)) {
                throw th;
            }
        }
        TraceLogger.endSection("XHostMediaDependImpl@223b.handleJsInvoke$1$onFailed$1");
    }

    public static final void runBdxHostMediaFailed(ARunnableS6S1101000_28_I1 task) {
        TraceLogger.beginSection("BDXHostMediaDependImpl@474.handleJsInvoke$1$onFailed$1");
        try {
            ((ChooseMediaCallback) task.objectArg).onFailure(task.intArg, task.stringArg);
        } catch (Throwable th) {
            if (!ExceptionFilter.shouldSwallow(th)) {
                throw th;
            }
        }
        TraceLogger.endSection("BDXHostMediaDependImpl@474.handleJsInvoke$1$onFailed$1");
    }

    /**
     * The value is stored before refreshProgress is called, so the refresh reads the new progress
     * for stringArg.
     */
    public static final void runUpdateProgress(ARunnableS6S1101000_28_I1 task) {
        TraceLogger.beginSection("LiveQuickPostProgressView@21a3.startProgressTimer$1$1");
        try {
            ((HighlightManager) task.objectArg).progressMap.put(task.stringArg, task.intArg);
            ((HighlightManager) task.objectArg).refreshProgress();
        } catch (Throwable th) {
            if (!ExceptionFilter.shouldSwallow(th)) {
                throw th;
            }
        }
        TraceLogger.endSection("LiveQuickPostProgressView@21a3.startProgressTimer$1$1");
    }

    @Override
    public String toString() {
        return this.kind + "_" + super.toString();
    }

    @Override
    public final void run() {
        // Kinds 0 to 2 are handled; other kinds return without action.
        switch (this.kind) {
            case 0:
                runXHostMediaFailed(this);
                return;
            case 1:
                runBdxHostMediaFailed(this);
                return;
            case 2:
                runUpdateProgress(this);
                return;
            default:
                return;
        }
    }
}
