/*
 * Callback that turns on the material-editing flag of the shared editor context and then asks the
 * controller to show the preview for the held screen model.
 */
package app.ui;

import com.bytedance.effectcreatormobile.editcore.feature.service.CKEffectEditorContext;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class EditorStateResetAction extends LambdaBase implements Function0 {

    public final TTCreatorController controller;
    public final ScreenModel screenModel;

    public EditorStateResetAction(TTCreatorController controller, ScreenModel screenModel) {
        super(0);
        this.controller = controller;
        this.screenModel = screenModel;
    }

    @Override
    public final Object invoke() {
        TTCreatorController creator = this.controller;
        ScreenModel model = this.screenModel;
        // These getClass() calls keep no result; they throw NullPointerException early if the
        // controller or the shared context instance is null.
        creator.getClass();
        CKEffectEditorContext.instance.getClass();
        // The flag is set before showPreview, so that call already sees material editing switched
        // on.
        CKEffectEditorContext.setMaterialEditing(true);
        creator.showPreview(model);
        return Unit.INSTANCE;
    }
}
