/*
 * Zero-argument callable that calls revealPreviewWindow on its receiver and returns Unit. The
 * receiver is cast to the preview fragment at call time, so any other receiver throws
 * ClassCastException.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.ai.canvas.preview.AiCanvasResultPreviewFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RevealPreviewWindowRef extends FunctionReferenceBase implements Function0 {

    public RevealPreviewWindowRef(Object obj) {
        super(0, obj, AiCanvasResultPreviewFragment.class, "revealPreviewWindow", "revealPreviewWindow()V", 0);
    }

    @Override
    public final Object invoke() {
        ((AiCanvasResultPreviewFragment) this.receiver).revealPreviewWindow();
        return Unit.INSTANCE;
    }
}
