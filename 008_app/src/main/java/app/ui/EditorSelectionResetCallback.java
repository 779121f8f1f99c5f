/*
 * Callback that takes a Boolean, ignores its value, and resets the editor selection for the stored
 * object id through the default-argument overload of resetSelection.
 */
package app.ui;

import com.bytedance.effectcreatormobile.editcore.feature.service.CKEffectEditorContext;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class EditorSelectionResetCallback extends LambdaBase implements Function1<Boolean, Unit> {
    /**
     * Can be null; it is passed unchanged to resetSelection.
     */
    public final Long objectId;

    @Override
    public final Object invoke(Object dismissed) {
        ((Boolean) dismissed).booleanValue();
        // 62 is the mask of arguments left at their defaults
        CKEffectEditorContext.resetSelection$default(CKEffectEditorContext.INSTANCE, this.objectId, false, null, 62);
        return Unit.INSTANCE;
    }

    public EditorSelectionResetCallback(Long l) {
        super(1);
        this.objectId = l;
    }
}
