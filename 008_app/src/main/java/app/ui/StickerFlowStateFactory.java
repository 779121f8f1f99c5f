/*
 * Supplier that returns a new StickerFlowState on every call, taking no inputs.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

// 创建新的 StickerFlowState
public final class StickerFlowStateFactory extends Lambda implements Function0<StickerFlowState> {
    public StickerFlowStateFactory() {
        super(0);
    }

    @Override
    public final StickerFlowState invoke() {
        return new StickerFlowState();
    }
}
