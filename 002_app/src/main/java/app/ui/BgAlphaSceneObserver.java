/*
 * Animates the alpha of a gradient background toward the stops carried by each
 * PublicScreenBackgroundAlphaV2 event. onEvent reads the current colors from the element's
 * GradientView and turns them into start and target alpha lists. It records the requested middle
 * and end alphas in the shared BgAnimationSpec. It then runs one 0-to-1 ValueAnimator whose
 * GradientAnimationListener blends between the two lists. The spec's bgAnimator field holds the
 * single live animation: a new event cancels it before replacing it, and dispose cancels it when
 * the observer is torn down.
 */
package app.ui;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.view.View;

import com.bytedance.android.live.dynamicstrategy.PublicScreenBackgroundAlphaV2;
import com.bytedance.ies.sdk.widgets.ConstraintProperty;
import com.bytedance.ies.sdk.widgets.DataChannelSceneObserver;
import com.bytedance.ies.sdk.widgets.LayeredElementContext;

import java.util.ArrayList;
import java.util.List;

public final class BgAlphaSceneObserver extends DataChannelSceneObserver {
    public final BgAnimationSpec owner;

    public BgAlphaSceneObserver(BgAnimationSpec bgAnimationSpec) {
        super(true);
        this.owner = bgAnimationSpec;
    }

    /**
     * Takes the top byte of an ARGB int and scales it to 0..1. For example, 0x80FFFFFF gives 128 /
     * 255 ≈ 0.502.
     */
    public static float alphaOfColor(int i) {
        return ((i >> 24) & 255) / 255.0f;
    }

    @Override
    public final void dispose(LayeredElementContext layeredElementContext, ConstraintProperty constraintProperty) {
        super.dispose(layeredElementContext, constraintProperty);
        BgAnimationSpec bgAnimationSpec = this.owner;
        Animator bgAnimator = bgAnimationSpec.bgAnimator;
        // An animator that is missing or already finished needs no cancel.
        if (bgAnimator == null || !bgAnimator.isRunning()) {
            return;
        }
        bgAnimator.cancel();
    }

    @Override
    public final Class<PublicScreenBackgroundAlphaV2> getType() {
        return PublicScreenBackgroundAlphaV2.class;
    }

    @Override
    public final void onEvent(LayeredElementContext layeredElementContext, ConstraintProperty constraintProperty, Object obj) {
        View view;
        GradientColorsEvent gradientColorsEvent = (GradientColorsEvent) obj;
        // An event with fewer than three stops leaves view null, so the instanceof check fails and
        // the event is ignored. This guard also keeps the later reads of stops[1] and stops[2] in
        // range.
        if (gradientColorsEvent.stops.length < 3) {
            view = null;
        } else {
            view = constraintProperty.getView();
        }
        if (view instanceof GradientView) {
            BgAnimationSpec bgAnimationSpec = this.owner;
            GradientView gradientView = (GradientView) view;
            int[] colors = gradientView.getGradientColors();
            // Skip when the current gradient already has the requested alphas
            if (colors != null && (colors.length != 2 || alphaOfColor(colors[1]) != gradientColorsEvent.stops[1])) {
                if (colors.length != 3 || alphaOfColor(colors[1]) != gradientColorsEvent.stops[1] || alphaOfColor(colors[2]) != gradientColorsEvent.stops[2]) {
                    // The start alphas come from every current color, in order, whatever the
                    // number of colors.
                    ArrayList<Float> arrayList = new ArrayList<>();
                    for (int i : colors) {
                        arrayList.add(Float.valueOf(alphaOfColor(i)));
                    }
                    List<Float> asList = ArrayUtils.asList(PrimitiveArrayUtils.toFloatArray(arrayList));
                    ArrayList<Float> arrayList2 = new ArrayList<>();
                    // The targets keep the first color's alpha. A two-color gradient moves its
                    // second color to stops[2], and a three-color one takes stops[1] and stops[2].
                    // Any other length leaves the target list empty.
                    if (colors.length == 2) {
                        arrayList2.add(Float.valueOf(alphaOfColor(colors[0])));
                        arrayList2.add(Float.valueOf(gradientColorsEvent.stops[2]));
                    } else if (colors.length == 3) {
                        arrayList2.add(Float.valueOf(alphaOfColor(colors[0])));
                        arrayList2.add(Float.valueOf(gradientColorsEvent.stops[1]));
                        arrayList2.add(Float.valueOf(gradientColorsEvent.stops[2]));
                    }
                    bgAnimationSpec.midAlpha = gradientColorsEvent.stops[1];
                    bgAnimationSpec.endAlpha = gradientColorsEvent.stops[2];
                    Animator bgAnimator = bgAnimationSpec.bgAnimator;
                    // The old animation is cancelled before its reference in bgAnimator is
                    // overwritten, so it is stopped while it can still be reached.
                    if (bgAnimator != null && bgAnimator.isRunning()) {
                        bgAnimator.cancel();
                    }
                    ValueAnimator duration = ValueAnimator.ofFloat(0.0f, 1.0f).setDuration(bgAnimationSpec.animationDuration);
                    duration.addUpdateListener(new GradientAnimationListener(arrayList2, this, asList, gradientView));
                    bgAnimationSpec.bgAnimator = duration;
                    duration.start();
                }
            }
        }
    }
}
