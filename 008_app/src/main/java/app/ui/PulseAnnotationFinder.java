/*
 * Scans the held effect's parameters and stores the one whose UI type is Pulse as the holder's
 * pulse property.
 */
package app.ui;

import com.bytedance.ies.effectcreator.swig.UIAnnotationUIType;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PulseAnnotationFinder extends LambdaBase implements Function0<Unit> {
    public final PulseHolder holder;

    @Override
    public final Unit invoke() {
        List list0 = FeatureUtils.getParams(((EffectHolder9) this.holder).effect);
        PulseHolder pulseHolder = this.holder;
        // The loop does not stop at a match, so with several Pulse parameters the last one wins.
        // With none, pulseProperty keeps its old value.
        for(Object object: list0) {
            if(FeatureUtils.getUiType(((EffectParam2) object)) == UIAnnotationUIType.UIAnnotationUIType_Pulse) {
                pulseHolder.pulseProperty = StringPropertyCast.from(((EffectParam2) object));
            }
        }
        return Unit.INSTANCE;
    }

    public PulseAnnotationFinder(PulseHolder holder) {
        super(0);
        this.holder = holder;
    }
}
