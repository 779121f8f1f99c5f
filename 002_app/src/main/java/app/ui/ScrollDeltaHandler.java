/*
 * Per-frame callback for an animated scroll that feeds each animation step to a ScrollEasing. It
 * stops the animation when the scroll keeps falling short. The frame counter, previous value,
 * stable-frame counter and target value live in shared Ref holders, so state carries across frames
 * and remains visible to the code that built this handler. When more than three frames in a row
 * consume under half their delta, it records the animation target and cancels the animation.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ScrollDeltaHandler extends LambdaBase implements Function1 {
    /**
     * Counts every frame seen, whether or not the scroll kept up.
     */
    public final IntRef $animationFrames;
    public final AutoPickSheetScope $listHelper;
    /**
     * Last animation value, used to turn absolute values into per-frame deltas; it must start at
     * the animation's initial value.
     */
    public final FloatRef $previousValue;
    /**
     * Consecutive short frames; reset to 0 by any frame that is not short.
     */
    public final IntRef $stableFrames;
    /**
     * Written with the animation target only when the animation is cancelled here.
     */
    public final FloatRef $targetValue;
    public final ScrollEasing $this_alignLastToBottom;

    public ScrollDeltaHandler(FloatRef floatRef, IntRef intRef, ScrollEasing scrollEasing, IntRef intRef2, FloatRef floatRef2, AutoPickSheetScope autoPickSheetScope) {
        super(1);
        this.$previousValue = floatRef;
        this.$animationFrames = intRef;
        this.$this_alignLastToBottom = scrollEasing;
        this.$stableFrames = intRef2;
        this.$targetValue = floatRef2;
        this.$listHelper = autoPickSheetScope;
    }

    @Override
    public final Object invoke(Object value) {
        AnimationValue animationValue = (AnimationValue) value;
        float currentValue = ((Number) animationValue.getValue()).floatValue();
        FloatRef previousValue = this.$previousValue;
        // Example: values 100 then 130 give a delta of 30.
        float delta = currentValue - previousValue.element;
        previousValue.element = ((Number) animationValue.getValue()).floatValue();
        this.$animationFrames.element++;
        // Passes the delta to ease; the result is compared with the delta below to judge how much
        // was applied.
        float eased = this.$this_alignLastToBottom.ease(delta);
        int frames = this.$animationFrames.element;
        // Count consecutive frames where the scroll consumed less than half of the requested delta
        if (Math.abs(eased) < Math.abs(delta) * 0.5f && Math.abs(delta) > 0.5f) {
            IntRef intRef = this.$stableFrames;
            int i = intRef.element + 1;
            intRef.element = i;
            // Cancels on the fourth short frame in a row. For example, deltas of 30 that ease to
            // 10 each pass the test, so the fourth such frame cancels.
            if (i > 3) {
                FloatRef floatRef = this.$targetValue;
                // Saves the target before cancelling so the caller can still see where the scroll
                // was heading.
                floatRef.element = ((Number) animationValue.getTarget()).floatValue();
                ListItem lastVisible = CollectionUtils.lastOrNull(this.$listHelper.getItems().getVisibleItems());
                if (lastVisible != null) {
                    lastVisible.getIndex();
                }
                // Cancelling stops further frames, so this callback is not run again for this
                // animation.
                animationValue.cancel();
            }
        } else {
            // Tiny deltas of 0.5 or less also reset the count, so a slow tail alone never triggers
            // cancellation.
            this.$stableFrames.element = 0;
        }
        return Unit.INSTANCE;
    }
}
