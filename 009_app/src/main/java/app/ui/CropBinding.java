/*
 * Routes a no-argument Kotlin call to reportEntranceClick on the bound crop panel and returns
 * Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CropBinding extends FunctionReferenceBase implements Function0<Unit> {
    public CropBinding(Object obj) {
        super(0, obj, VideoCropPanel2.class, "showCrop", "showCrop()V", 0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        ((VideoCropPanel2) ((BoundReceiver) (Object) this).receiver).reportEntranceClick();
        // Unit.INSTANCE is the required result for Function0<Unit>.
        return Unit.INSTANCE;
    }
}
