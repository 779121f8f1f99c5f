/*
 * Two-argument function reference that forwards a media item and a selection flag to the
 * presenter's selectItem and returns Unit, so the method fits a Function2.
 */
package app.ui;

import com.ss.android.ugc.aweme.creative.model.editorpro.aigc.EditorProAIGCMediaItemModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SelectItemAdapter extends FunctionReferenceImpl implements Function2<EditorProAIGCMediaItemModel, Boolean, Unit> {
    public SelectItemAdapter(AigcPanelPresenter presenter) {
        super(2, presenter, AigcPanelPresenter.class, "selectItem", "selectItem(Lcom/ss/android/ugc/aweme/creative/model/editorpro/aigc/EditorProAIGCMediaItemModel;Z)V", 0);
    }

    @Override
    public final Unit invoke(EditorProAIGCMediaItemModel editorProAIGCMediaItemModel, Boolean bool) {
        // The Boolean is unboxed before the call, so a null flag throws here rather than in
        // selectItem.
        EditorProAIGCMediaItemModel editorProAIGCMediaItemModel2 = editorProAIGCMediaItemModel;
        ((AigcPanelPresenter) this.receiver).selectItem(editorProAIGCMediaItemModel2, bool.booleanValue());
        return Unit.INSTANCE;
    }
}
