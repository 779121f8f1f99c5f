/*
 * Deferred compile-error handler. When invoked, it first reports the stored error code, subcode,
 * progress and message to the listener, and then asks the presenter's editor state to prepare.
 * Every value is captured in the constructor and is final, so each invocation repeats the same
 * report.
 */
package app.ui;

import com.ss.android.ugc.aweme.shortvideo.cut.VECutVideoPresenter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CompileErrorTask extends LambdaBase implements Function0 {
    public final CompileCallback listener;
    public final int errorCode;
    public final int errorSubcode;
    public final float progress;
    public final String message;
    public final VECutVideoPresenter presenter;

    @Override
    public final Object invoke() {
        listener.onCompileError(errorCode, errorSubcode, progress, message);
        EditorState4 g = presenter.editorState;
        // The editor state may be absent; in that case only the listener is notified, and the
        // result is still Unit.
        if (g != null) {
            g.prepare();
            return Unit.INSTANCE;
        }
        return Unit.INSTANCE;
    }

    public CompileErrorTask(CompileCallback listener, int errorCode, int errorSubcode, float progress, String message, VECutVideoPresenter presenter) {
        super(0);
        this.listener = listener;
        this.errorCode = errorCode;
        this.errorSubcode = errorSubcode;
        this.progress = progress;
        this.message = message;
        this.presenter = presenter;
    }
}
