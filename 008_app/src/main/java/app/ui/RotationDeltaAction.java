/*
 * Applies a rotation delta, taken from the stored float, to the bounding box of the receiver's
 * target.
 */
package app.ui;

import com.bytedance.ies.effectcreator.swig.EESetPropertyParams;
import com.bytedance.ies.effectcreator.swig.UIAnnotationTransformData;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RotationDeltaAction extends LambdaBase implements Function2<StaticPropertyRepresentative, UIAnnotationTransformData, Unit> {
    public final float degrees;

    @Override
    public final Unit invoke(StaticPropertyRepresentative receiver, UIAnnotationTransformData it) {
        PropertyRepresentative $this$updateBoundingBoxRotationDelta = (PropertyRepresentative) receiver;
        // The float is widened to double for the feature interface call. For example, 15.5f
        // becomes 15.5.
        double temp = (double) degrees;
        // When the representative is not valid, the update is skipped silently and nothing is
        // reported.
        if ($this$updateBoundingBoxRotationDelta.isValid()) {
            // The target's feature id and meta identify what to rotate, and a fresh
            // EESetPropertyParams is passed each time.
            $this$updateBoundingBoxRotationDelta.feature.getFeatureInterface()
                    .updateBoundingBoxRotationDelta($this$updateBoundingBoxRotationDelta.target.getIdFeature(),
                            $this$updateBoundingBoxRotationDelta.target.getOMeta(), temp, new EESetPropertyParams());
        }
        return Unit.INSTANCE;
    }

    public RotationDeltaAction(float degrees) {
        super(2);
        this.degrees = degrees;
    }
}
