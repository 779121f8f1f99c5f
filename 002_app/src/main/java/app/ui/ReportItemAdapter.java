/*
 * One-argument function reference that forwards a media item to the presenter's report method and
 * returns Unit, so report can be passed as a Function1.
 */
package app.ui;

import com.ss.android.ugc.aweme.creative.model.editorpro.aigc.EditorProAIGCMediaItemModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ReportItemAdapter extends FunctionReferenceImpl implements Function1<EditorProAIGCMediaItemModel, Unit> {
    public ReportItemAdapter(AigcPanelPresenter presenter) {
        super(1, presenter, AigcPanelPresenter.class, "report", "report(Lcom/ss/android/ugc/aweme/creative/model/editorpro/aigc/EditorProAIGCMediaItemModel;)V", 0);
    }

    @Override
    public final Unit invoke(EditorProAIGCMediaItemModel editorProAIGCMediaItemModel) {
        // The item goes through unchanged, and this adapter adds no null check of its own.
        EditorProAIGCMediaItemModel editorProAIGCMediaItemModel2 = editorProAIGCMediaItemModel;
        ((AigcPanelPresenter) this.receiver).report(editorProAIGCMediaItemModel2);
        return Unit.INSTANCE;
    }
}
