/*
 * Turns a no-argument Kotlin call into imageLoadFail on the bound ImageLoadTarget and returns
 * Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ImageLoadFailBinding extends FunctionReferenceBase implements Function0<Unit> {
    public ImageLoadFailBinding(Object obj) {
        super(0, obj, ImageLoadTarget.class, "imageLoadFail", "imageLoadFail()V", 0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        ((ImageLoadTarget) ((BoundReceiver) (Object) this).receiver).imageLoadFail();
        // Returning Unit.INSTANCE satisfies the Function0<Unit> contract.
        return Unit.INSTANCE;
    }
}
