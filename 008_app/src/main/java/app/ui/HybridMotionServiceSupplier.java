/*
 * Factory that builds a new HybridInteractionMotionService on every call. A caller that needs one
 * shared instance must cache it.
 */
package app.ui;

import com.bytedance.hybrid.interaction.motion.impl.HybridInteractionMotionService;

import kotlin.jvm.functions.Function0;

public final class HybridMotionServiceSupplier extends LambdaBase implements Function0<HybridInteractionMotionService> {
    public HybridMotionServiceSupplier() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new HybridInteractionMotionService();
    }
}
