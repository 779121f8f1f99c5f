/*
 * Predicate that returns Boolean true exactly when its argument is an AiCanvasInput.Image, so null
 * gives false.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.ai.canvas.api.model.AiCanvasInput;

import kotlin.jvm.functions.Function1;

public final class ImageInputFilter implements Function1 {
    public static final ImageInputFilter INSTANCE = new ImageInputFilter();

    @Override
    public final Object invoke(Object it) {
        return Boolean.valueOf(it instanceof AiCanvasInput.Image);
    }
}
