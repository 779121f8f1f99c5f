/*
 * Builds a point from the stored x and y offsets and applies it as a position delta to the
 * property representative.
 */
package app.ui;

import com.bytedance.ies.effectcreator.swig.EEPoint;
import com.bytedance.ies.effectcreator.swig.UIAnnotationTransformData;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PointTransformAction extends LambdaBase implements Function2<StaticPropertyRepresentative, UIAnnotationTransformData, Unit> {
    public final float offsetX;
    public final float offsetY;

    @Override
    public final Unit invoke(StaticPropertyRepresentative receiver, UIAnnotationTransformData item) {
        // The receiver must be a PropertyRepresentative, or this cast throws ClassCastException.
        PropertyRepresentative $this$update = (PropertyRepresentative) receiver;
        EEPoint point = new EEPoint();
        float x = this.offsetX;
        float y = this.offsetY;
        point.setX(x);
        point.setY(y);
        // The point goes to updatePositionDelta as given, with no scaling of the offsets. For
        // example, 5 and -3 arrive as x 5 and y -3.
        $this$update.updatePositionDelta(point);
        return Unit.INSTANCE;
    }

    public PointTransformAction(float x, float y) {
        super(2);
        this.offsetX = x;
        this.offsetY = y;
    }
}
