/*
 * Moves the app bar from a start offset toward an end offset, one animation frame at a time, by
 * sending nested pre-scroll through the helper's RecyclerView. On each frame it compares the
 * interpolated target with the offset the helper last recorded, scrolls by the difference, and
 * then reports the animated fraction to an optional listener.
 */
package app.ui;

import android.animation.ValueAnimator;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class OffsetAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final int[] consumedArray;
    public final int endOffset;
    public final Function1<Float, Unit> fractionListener;
    public final NestedOffsetHelper owner;
    public final int startOffset;

    public OffsetAnimatorUpdateListener(NestedOffsetHelper nestedOffsetHelper, int i, int i2, int[] iArr, Function1<? super Float, Unit> function1) {
        owner = nestedOffsetHelper;
        startOffset = i;
        endOffset = i2;
        consumedArray = iArr;
        fractionListener = (Function1<Float, Unit>) function1;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        float animatedFraction = valueAnimator.getAnimatedFraction();
        NestedOffsetHelper nestedOffsetHelper = owner;
        int i = startOffset;
        int i2 = endOffset;
        int[] iArr = consumedArray;
        nestedOffsetHelper.getClass();
        // Example: start 0, end -300 and fraction 0.5 give a target of -150. With a current offset
        // of -100, dy is -100 - (-150) = 50.
        int i3 = owner.offset - (int) (i + ((i2 - i) * animatedFraction));
        if (i3 != 0) {
            // The consumed array is shared across frames, so it is zeroed before each dispatch.
            iArr[0] = 0;
            iArr[1] = 0;
            owner.recyclerView.dispatchNestedPreScroll(0, i3, iArr, null, 1);
        }
        if (fractionListener != null) {
            fractionListener.invoke(Float.valueOf(animatedFraction));
        }
    }
}
