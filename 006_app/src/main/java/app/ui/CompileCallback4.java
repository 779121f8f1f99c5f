/*
 * Adapts compile listener callbacks to a suspended coroutine. Both completion and error first
 * destroy and clear the editor state held in elementRef. They then resume the continuation with
 * the output path or with a coded failure. Progress callbacks are ignored.
 */
package app.ui;

import java.io.File;

public final class CompileCallback4 implements CompileListener2 {
    public final String outputPath;
    public final CompileStateHolder stateHolder;
    public final ObjectRefHolder<EditorState4> elementRef;
    public final CancellableSuspendContinuation<Outcome<String>> continuation;

    public final void onCompileDone() {
        File file = new SafeFile(outputPath);
        // A file that exists but is empty counts as missing: length 0 gives valid false and leads
        // to the 2004 failure below.
        boolean valid = file.exists() && file.length() > 0L;
        EditorState4 element = elementRef.element;
        if (element != null) {
            try {
                element.destroy();
            } catch (Throwable e) {
                // destroy failures are ignored
            }
        }
        // This is cleared even when destroy throws, so a later callback on the same holder finds
        // null and destroys nothing.
        elementRef.element = null;
        // Once the continuation is no longer active, for example after cancellation, no resume is
        // attempted.
        if (!continuation.isActive()) {
            return;
        }
        if (valid) {
            continuation.resumeWith(new OutcomeSuccess(outputPath));
            return;
        }
        continuation.resumeWith(new OutcomeFailure(
                new IllegalStateException("compile done but output missing/empty: " + outputPath),
                2004));
    }

    public CompileCallback4(String outputPath, CompileStateHolder stateHolder, ObjectRefHolder elementRef,
            CancellableSuspendContinuationImpl continuation) {
        this.outputPath = outputPath;
        this.stateHolder = stateHolder;
        this.elementRef = elementRef;
        this.continuation = (CancellableSuspendContinuation) continuation;
    }

    public final void onCompileError(int code, int extCode, float progress, String errMsg) {
        EditorState4 element = elementRef.element;
        if (element != null) {
            try {
                element.destroy();
            } catch (Throwable e) {
                // destroy failures are ignored
            }
        }
        elementRef.element = null;
        if (continuation.isActive()) {
            // A null errMsg becomes empty; for example, code 5 and ext 7 give the message "VE
            // compile error=5 ext=7 msg=".
            continuation.resumeWith(new OutcomeFailure(
                    new RuntimeException("VE compile error=" + code + " ext=" + extCode + " msg=" + (errMsg == null ? "" : errMsg)),
                    2003));
        }
    }

    public final void onCompileProgress(float progress) {}
}
