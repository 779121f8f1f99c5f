/*
 * Applies a scale delta with separate x and y factors to the bounding box of the receiver's
 * target, through its feature interface.
 */
package app.ui;

import com.bytedance.ies.effectcreator.swig.EEScale;
import com.bytedance.ies.effectcreator.swig.EESetPropertyParams;
import com.bytedance.ies.effectcreator.swig.UIAnnotationTransformData;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScaleDeltaAction extends LambdaBase implements Function2<StaticPropertyRepresentative, UIAnnotationTransformData, Unit> {
    public final float scaleX;
    public final float scaleY;

    @Override
    public final Unit invoke(StaticPropertyRepresentative receiver, UIAnnotationTransformData $this$with) {
        PropertyRepresentative representative = (PropertyRepresentative) receiver;
        // The scale object is built before the validity check, so it is created even when no
        // update follows.
        EEScale scale = new EEScale();
        float x = this.scaleX;
        float y = this.scaleY;
        scale.setX(x);
        scale.setY(y);
        // Invalid representatives are skipped without error. Valid ones pass the target's feature
        // id, its meta and new default parameters.
        if (representative.isValid()) {
            representative.feature.getFeatureInterface()
                    .updateBoundingBoxScaleDelta(representative.target.getIdFeature(),
                            representative.target.getOMeta(), scale, new EESetPropertyParams());
        }
        return Unit.INSTANCE;
    }

    public ScaleDeltaAction(float x, float y) {
        super(2);
        this.scaleX = x;
        this.scaleY = y;
    }
}
