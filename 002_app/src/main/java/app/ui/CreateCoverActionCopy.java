/*
 * Presents cover creation as a two-argument callable that takes an edit model reference and an
 * editor state.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CreateCoverActionCopy extends FunctionReferenceBase implements Function2<EditModelRef, EditorState4, Unit> {

    public CreateCoverActionCopy(CoverCreator coverCreator) {
        super(2, coverCreator, CoverCreator.class, "createCover",
                "createCover(Lcom/bytedance/creationmodel/core/Model;Lcom/ss/android/ugc/asve/editor/IASVEEditor;)V", 0);
    }

    public Unit invoke(EditModelRef editModel, EditorState4 editorState) {
        // Both arguments go to the static CoverCreator.createCover in the order they were
        // received, and Unit is returned.
        CoverCreator.createCover(editModel, editorState);
        return Unit.INSTANCE;
    }
}
