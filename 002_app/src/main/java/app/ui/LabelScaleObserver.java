/*
 * Reacts to a step index by building a scale animation for a label and handing it to the scene
 * host. The index selects one entry from each of several parallel lists. When that animation's X
 * part ends, a StepAdvanceListener moves the host on, which can feed the next index back here.
 */
package app.ui;

import android.content.Context;

import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.bytedance.tux.input.TuxTextView;

import java.util.List;

public final class LabelScaleObserver<T> implements ValueObserver {
    public final List<Float> $alphaEnds;
    public final List<Float> $alphaStarts;
    public final List<Long> $durations;
    public final List<Float> $endScales;
    public final TuxTextView $label;
    public final List<Float> $scaleEnds;
    public final List<Float> $scaleStarts;
    public final List<Float> $startScales;
    public final AnimSceneHost host;

    /**
     * All list arguments are read by the same index, so the lists must stay aligned by step. The
     * host is shared and is written to on each change.
     */
    public LabelScaleObserver(List<Float> list, AnimSceneHost animSceneHost, TuxTextView tuxTextView, List<Float> list2, List<Float> list3, List<Float> list4, List<Float> list5, List<Float> list6, List<Long> list7) {
        this.$endScales = list;
        this.host = animSceneHost;
        this.$label = tuxTextView;
        this.$startScales = list2;
        this.$alphaStarts = list3;
        this.$scaleStarts = list4;
        this.$alphaEnds = list5;
        this.$scaleEnds = list6;
        this.$durations = list7;
    }

    @Override
    public void onChanged(Object obj) {
        Integer num = (Integer) obj;
        // Negative indexes and indexes at or past the size of endScales are ignored, and no
        // animation is built for them.
        if (num.intValue() >= 0 && num.intValue() < this.$endScales.size()) {
            AnimSceneHost animSceneHost = this.host;
            TuxTextView tuxTextView = this.$label;
            // X and Y scale both run from the startScales entry to the endScales entry for this
            // step, so the label scales evenly.
            float floatValue = ((Number) ListProtector.get(this.$startScales, num)).floatValue();
            float floatValue2 = ((Number) ListProtector.get(this.$endScales, num)).floatValue();
            float floatValue3 = ((Number) ListProtector.get(this.$startScales, num)).floatValue();
            float floatValue4 = ((Number) ListProtector.get(this.$endScales, num)).floatValue();
            // The four Bezier curve values come from the alphaStarts, scaleStarts, alphaEnds and
            // scaleEnds lists, and the duration comes from durations.
            float floatValue5 = ((Number) ListProtector.get(this.$alphaStarts, num)).floatValue();
            float floatValue6 = ((Number) ListProtector.get(this.$scaleStarts, num)).floatValue();
            float floatValue7 = ((Number) ListProtector.get(this.$alphaEnds, num)).floatValue();
            float floatValue8 = ((Number) ListProtector.get(this.$scaleEnds, num)).floatValue();
            long longValue = ((Number) ListProtector.get(this.$durations, num)).longValue();
            Context sceneContext = animSceneHost.getSceneContext();
            // Without a scene context nothing is created and the host's current labelAnimator is
            // left unchanged.
            if (sceneContext != null) {
                SpringAnimator springAnimator = new SpringAnimator(sceneContext, tuxTextView, new AnimationConfig(AnimationType.BEZIER, new BezierInterpolator(new FloatValue(floatValue5), new FloatValue(floatValue6), new FloatValue(floatValue7), new FloatValue(floatValue8), longValue), ListUtils.listOf(new AnimationProperty[]{new AnimationProperty("continue_btn_label_scale_animator_tag", new ScaleXAnimation(floatValue, floatValue2)), new AnimationProperty("continue_btn_label_scale_y_animator_tag", new ScaleYAnimation(floatValue3, floatValue4))})), false);
                // The new animator replaces any earlier one on the host, and it is re-read from
                // the host before it is made visible.
                animSceneHost.labelAnimator = springAnimator;
                // Only the X-scale tag gets the step listener, so the step advances once per
                // animation rather than once per axis.
                springAnimator.addListener("continue_btn_label_scale_animator_tag", new StepAdvanceListener(animSceneHost));
                SpringAnimator springAnimator2 = animSceneHost.labelAnimator;
                if (springAnimator2 != null) {
                    springAnimator2.setVisible(true);
                }
            }
        }
    }
}
