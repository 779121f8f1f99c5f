/*
 * Passes a float from a one-argument Kotlin function to the crop panel's onProgressChanged.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SelectTimeBinding extends FunctionReferenceBase implements Function1<Float, Unit> {
    public SelectTimeBinding(Object obj) {
        super(1, obj, VideoCropPanel2.class, "updateSelectTime", "updateSelectTime(F)V", 0);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object p0) {
        // Any Number is narrowed to float, so a Double 0.25 arrives as 0.25f.
        float f = ((Number) p0).floatValue();
        ((VideoCropPanel2) ((BoundReceiver) (Object) this).receiver).onProgressChanged(f);
        return Unit.INSTANCE;
    }
}
