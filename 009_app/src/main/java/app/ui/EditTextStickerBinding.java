/*
 * Routes a no-argument Kotlin call to reportConfirmClick on the bound crop panel and returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class EditTextStickerBinding extends FunctionReferenceBase implements Function0<Unit> {
    public EditTextStickerBinding(Object obj) {
        // The arity and receiver go to the base, and invoke reads the receiver back.
        super(0, obj, VideoCropPanel2.class, "showEditTextSticker", "showEditTextSticker()V", 0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        ((VideoCropPanel2) ((BoundReceiver) (Object) this).receiver).reportConfirmClick();
        return Unit.INSTANCE;
    }
}
