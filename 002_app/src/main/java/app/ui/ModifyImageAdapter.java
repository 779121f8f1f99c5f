/*
 * One-argument function reference that hands a media item to the presenter's modifyImage and
 * returns Unit. This lets that method be stored or passed as a Function1 of the media item type.
 */
package app.ui;

import com.ss.android.ugc.aweme.creative.model.editorpro.aigc.EditorProAIGCMediaItemModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ModifyImageAdapter extends FunctionReferenceImpl implements Function1<EditorProAIGCMediaItemModel, Unit> {
    public ModifyImageAdapter(AigcPanelPresenter presenter) {
        super(1, presenter, AigcPanelPresenter.class, "modifyImage", "modifyImage(Lcom/ss/android/ugc/aweme/creative/model/editorpro/aigc/EditorProAIGCMediaItemModel;)V", 0);
    }

    @Override
    public final Unit invoke(EditorProAIGCMediaItemModel editorProAIGCMediaItemModel) {
        // The item is forwarded unchanged, and the adapter adds no check of its own.
        EditorProAIGCMediaItemModel editorProAIGCMediaItemModel2 = editorProAIGCMediaItemModel;
        ((AigcPanelPresenter) this.receiver).modifyImage(editorProAIGCMediaItemModel2);
        return Unit.INSTANCE;
    }
}
