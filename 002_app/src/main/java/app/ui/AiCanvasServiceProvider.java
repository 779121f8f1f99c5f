/*
 * Zero-argument factory that returns a new AiCanvasServiceImpl each time it is invoked, so any
 * sharing must come from the caller.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.ai.canvas.AiCanvasServiceImpl;

import kotlin.jvm.functions.Function0;

public final class AiCanvasServiceProvider extends Lambda implements Function0<AiCanvasServiceImpl> {

    public AiCanvasServiceProvider() {
        super(0);
    }

    @Override
    public final AiCanvasServiceImpl invoke() {
        return new AiCanvasServiceImpl();
    }
}
