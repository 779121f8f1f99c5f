/*
 * Reads the detector's current interaction trigger on each call and returns its last model score,
 * or 0 when there is no trigger. A new trigger's lastScore is also 0, so both cases give 0 before
 * any score arrives.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.servicerouting.ServiceRoutingDetector;

import kotlin.jvm.functions.Function0;

/* Supplies the last interaction model score, or 0 when no interaction trigger exists. */
public final class ModelScoreProvider extends LambdaBase implements Function0<Float> {
    public final ServiceRoutingDetector detector;

    public ModelScoreProvider(ServiceRoutingDetector detector) {
        super(0);
        this.detector = detector;
    }

    @Override
    public final Float invoke() {
        InteractionTrigger trigger = this.detector.interactionTrigger;
        return Float.valueOf(trigger != null ? trigger.lastScore : 0.0f);
    }
}
