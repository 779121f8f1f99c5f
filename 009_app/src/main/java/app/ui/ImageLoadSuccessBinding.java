/*
 * Forwards four image-load results through a QuadFunction to imageLoadSuccess on the bound
 * ImageLoadTarget.
 */
package app.ui;

import kotlin.Unit;

public final class ImageLoadSuccessBinding extends FunctionReferenceBase implements QuadFunction<Boolean, Integer, Integer, Long, Unit> {
    public ImageLoadSuccessBinding(Object obj) {
        super(4, obj, ImageLoadTarget.class, "imageLoadSuccess", "imageLoadSuccess(ZLjava/lang/Integer;Ljava/lang/Integer;Ljava/lang/Long;)V", 0);
    }

    @Override
    public final Object invoke(Object p0, Object p1, Object p2, Object p3) {
        // Only the flag is unboxed, so a null here throws NullPointerException.
        boolean z = ((Boolean) p0).booleanValue();
        // The two Integers and the Long stay boxed, so null values reach imageLoadSuccess
        // unchanged.
        Integer num = (Integer) p1;
        Integer num2 = (Integer) p2;
        Long l = (Long) p3;
        ((ImageLoadTarget) ((BoundReceiver) (Object) this).receiver).imageLoadSuccess(z, num, num2, l);
        return Unit.INSTANCE;
    }
}
