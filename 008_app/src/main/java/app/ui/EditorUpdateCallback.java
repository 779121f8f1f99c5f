/*
 * Boolean callback that ignores its argument's value and asks the shared editor context instance
 * to update the editor.
 */
package app.ui;

import com.bytedance.effectcreatormobile.editcore.feature.service.CKEffectEditorContext;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class EditorUpdateCallback extends LambdaBase implements Function1<Boolean, Unit> {
    @Override
    public final Object invoke(Object p1) {
        ((Boolean) p1).booleanValue();
        CKEffectEditorContext.updateEditor(CKEffectEditorContext.instance, null, false, null, 62);
        return Unit.INSTANCE;
    }

    public EditorUpdateCallback() {
        super(1);
    }
}
