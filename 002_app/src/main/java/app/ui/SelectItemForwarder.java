/*
 * Does the same two-argument forwarding as SelectItemAdapter, but is bound to an AigcEditor
 * instead of the presenter and calls that editor's selectItem. It returns Unit so the method can
 * be passed as a Function2.
 */
package app.ui;

import com.ss.android.ugc.aweme.creative.model.editorpro.aigc.EditorProAIGCMediaItemModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SelectItemForwarder extends FunctionReferenceImpl implements Function2<EditorProAIGCMediaItemModel, Boolean, Unit> {
    public SelectItemForwarder(AigcEditor aigcEditor) {
        super(2, aigcEditor, AigcEditor.class, "selectItem", "selectItem(Lcom/ss/android/ugc/aweme/creative/model/editorpro/aigc/EditorProAIGCMediaItemModel;Z)V", 0);
    }

    @Override
    public final Unit invoke(EditorProAIGCMediaItemModel editorProAIGCMediaItemModel, Boolean bool) {
        // Unboxing the flag means a null Boolean throws before the AigcEditor is reached.
        EditorProAIGCMediaItemModel editorProAIGCMediaItemModel2 = editorProAIGCMediaItemModel;
        ((AigcEditor) this.receiver).selectItem(editorProAIGCMediaItemModel2, bool.booleanValue());
        return Unit.INSTANCE;
    }
}
