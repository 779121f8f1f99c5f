/*
 * A Runnable that reports a successful resource fetch to an NLEResourceCallback; the kind fixed at
 * construction picks one of three variants, which differ in their trace label and in how they
 * treat a null path. Kinds 0 and 2 replace a null path with an empty string, while kind 1 passes
 * the path unchanged. Every variant skips the call when the callback is null, and swallows any
 * throwable that ExceptionFilter.isExpected accepts.
 */
package Y;

import X.TraceLogger;
import X.ExceptionFilter;

import com.bytedance.ies.nle.editor_jni.NLEResourceCallback;

public class ARunnableS0S2110000_21_I1 implements Runnable {
    public final int kind;
    /**
     * Typed Object, but the constructor accepts only an NLEResourceCallback, so the cast in the
     * helpers holds for instances built here.
     */
    public Object callback;
    public String resourceId;
    public String resourcePath;
    public boolean flagValue;

    /**
     * A null resourcePath reaches the callback as "", e.g. (id, null, true) is delivered as (id,
     * "", true).
     */
    public static final void runFetchResourceSuccess(ARunnableS0S2110000_21_I1 runnable) {
        TraceLogger.beginSection("AutoCutNLEResourceManagerImpl@446c.fetchResource$taskId$singleCallback$1$onSuccess$1");
        try {
            NLEResourceCallback resourceCallback = (NLEResourceCallback) runnable.callback;
            if (resourceCallback != null) {
                String resourcePath = runnable.resourcePath;
                resourceCallback.onSuccess(runnable.resourceId, resourcePath == null ? "" : resourcePath, runnable.flagValue);
            }
        } catch (Throwable throwable) {
            // An unexpected throwable is rethrown before endSection, leaving the trace section
            // open.
            if (!ExceptionFilter.isExpected(throwable)) {
                throw throwable;
            }
        }
        TraceLogger.endSection("AutoCutNLEResourceManagerImpl@446c.fetchResource$taskId$singleCallback$1$onSuccess$1");
    }

    /**
     * Unlike kinds 0 and 2, a null resourcePath is passed on as null here.
     */
    public static final void runDavinciSuccess(ARunnableS0S2110000_21_I1 runnable) {
        TraceLogger.beginSection("AutoCutNLEResourceManagerImpl@446c.fetchDavinciResource$2$onSuccess$1");
        try {
            NLEResourceCallback resourceCallback = (NLEResourceCallback) runnable.callback;
            if (resourceCallback != null) {
                resourceCallback.onSuccess(runnable.resourceId, runnable.resourcePath, runnable.flagValue);
            }
        } catch (Throwable throwable) {
            if (!ExceptionFilter.isExpected(throwable)) {
                throw throwable;
            }
        }
        TraceLogger.endSection("AutoCutNLEResourceManagerImpl@446c.fetchDavinciResource$2$onSuccess$1");
    }

    public static final void runDavinciSuccessWithId(ARunnableS0S2110000_21_I1 runnable) {
        TraceLogger.beginSection("AutoCutNLEResourceManagerImpl@446c.fetchDavinciResource$3$onSuccess$1");
        try {
            NLEResourceCallback resourceCallback = (NLEResourceCallback) runnable.callback;
            if (resourceCallback != null) {
                String resourcePath = runnable.resourcePath;
                resourceCallback.onSuccess(runnable.resourceId, resourcePath == null ? "" : resourcePath, runnable.flagValue);
            }
        } catch (Throwable throwable) {
            if (!ExceptionFilter.isExpected(throwable)) {
                throw throwable;
            }
        }
        TraceLogger.endSection("AutoCutNLEResourceManagerImpl@446c.fetchDavinciResource$3$onSuccess$1");
    }

    /**
     * kind comes last and must be 0, 1 or 2; any other value makes run() a no-op.
     */
    public ARunnableS0S2110000_21_I1(NLEResourceCallback callback, String resourceId, String resourcePath, boolean flagValue, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.resourceId = resourceId;
        this.resourcePath = resourcePath;
        this.flagValue = flagValue;
    }

    @Override // java.lang.Object
    public String toString() {
        return this.kind + "_" + super.toString();
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Each case delegates to a static helper so that each variant records its own trace label.
        switch (this.kind) {
            case 0:
                runFetchResourceSuccess(this);
                return;
            case 1:
                runDavinciSuccess(this);
                return;
            case 2:
                runDavinciSuccessWithId(this);
                return;
            default:
                return;
        }
    }
}
