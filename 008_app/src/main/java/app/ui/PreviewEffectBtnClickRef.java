/*
 * Binds onPreviewEffectBtnClick of an AIEffectPresetEditPageComponent into a Kotlin () -> Unit
 * value, so the preview-effect button can trigger it through a plain function callback.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class PreviewEffectBtnClickRef extends FunctionReferenceImpl implements Function0<Unit> {
    public PreviewEffectBtnClickRef(Object obj) {
        super(0, obj, AIEffectPresetEditPageComponent.class, "onPreviewEffectBtnClick", "onPreviewEffectBtnClick()V", 0);
    }

    @Override
    public final Unit invoke() {
        ((AIEffectPresetEditPageComponent) this.receiver).onPreviewEffectBtnClick();
        return Unit.INSTANCE;
    }
}
