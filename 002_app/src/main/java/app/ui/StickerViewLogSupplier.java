/*
 * Log message supplier that always returns the fixed sticker view first-frame render text.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class StickerViewLogSupplier extends FunctionBase implements Function0<Object> {

    public StickerViewLogSupplier() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return "[onRenderFirstFrame] stickerView";
    }
}
