/*
 * Rebuilds the background gradient of the property's view whenever a layout pass moves the view's
 * top edge. It uses the alphas kept in the shared BgAnimationSpec and a middle-stop offset fixed
 * at construction.
 */
package app.ui;

import android.animation.Animator;
import android.view.View;

import com.bytedance.ies.sdk.widgets.ConstraintProperty;

import java.util.ArrayList;

public final class GradientLayoutChangeListener implements View.OnLayoutChangeListener {
    /**
     * The middle-stop offset in layout units. It is divided by the current height on each layout
     * to give its 0..1 position.
     */
    public final /* synthetic */ float $midStop;
    public final /* synthetic */ ConstraintProperty $property;
    public final /* synthetic */ BgAnimationSpec this$0;

    public GradientLayoutChangeListener(ConstraintProperty constraintProperty, BgAnimationSpec bgAnimationSpec, float f) {
        this.$property = constraintProperty;
        this.this$0 = bgAnimationSpec;
        this.$midStop = f;
    }

    @Override // android.view.View.OnLayoutChangeListener
    public final void onLayoutChange(View view, int i, int i2, int i3, int i4, int i5, int i6, int i7, int i8) {
        // Only rebuild the gradient when the top edge moved
        if (i2 != i6) {
            ConstraintProperty constraintProperty = this.$property;
            float f = this.$midStop;
            BgAnimationSpec bgAnimationSpec = this.this$0;
            View view2 = constraintProperty.getView();
            if (!(view2 instanceof GradientView)) {
                return;
            }
            GradientDrawView gradientDrawView = (GradientDrawView) view2;
            ArrayList<Integer> arrayList = new ArrayList<>();
            ArrayList<Float> arrayList2 = new ArrayList<>();
            // While animating, a two-stop gradient runs from fully transparent to endAlpha.
            // Otherwise a three-stop gradient also passes through midAlpha. Each color is black
            // with only its alpha byte set; for example, endAlpha 0.4 rounds to 102 and becomes
            // 0x66000000.
            if (bgAnimationSpec.animating) {
                arrayList.add(Integer.valueOf(DimenUtils.roundToInt(0.0f * 255) << 24));
                arrayList.add(Integer.valueOf(DimenUtils.roundToInt(bgAnimationSpec.endAlpha * 255) << 24));
                arrayList2.add(Float.valueOf(0.0f));
                arrayList2.add(Float.valueOf(1.0f));
            } else {
                arrayList.add(Integer.valueOf(DimenUtils.roundToInt(0.0f * 255) << 24));
                arrayList.add(Integer.valueOf(DimenUtils.roundToInt(bgAnimationSpec.midAlpha * 255) << 24));
                arrayList.add(Integer.valueOf(DimenUtils.roundToInt(bgAnimationSpec.endAlpha * 255) << 24));
                arrayList2.add(Float.valueOf(0.0f));
                // The position is midStop over the new height, bottom minus top; midStop 60 with a
                // height of 300 gives 0.2. The division is done in float, so a zero height yields
                // Infinity or NaN instead of throwing.
                arrayList2.add(Float.valueOf(f / (i4 - i2)));
                arrayList2.add(Float.valueOf(1.0f));
            }
            // A running alpha animation is cancelled before the new stops are set, but only when
            // animationEnabled is on.
            if (bgAnimationSpec.animationEnabled) {
                Animator bgAnimator = bgAnimationSpec.bgAnimator;
                if (bgAnimator != null && bgAnimator.isRunning()) {
                    bgAnimator.cancel();
                }
            }
            gradientDrawView.setGradientStops(PrimitiveArrayUtils.toFloatArray(arrayList2), PrimitiveArrayUtils.toIntArray(arrayList));
        }
    }
}
