/*
 * Reducer run by the selection view model's withState: it reads the current
 * ParagraphSelectionState and, only when its active index differs from the target, sets a new
 * state through an IndexToSelectionState.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.core.contenteditor.richtextandbullet.edititem.vm.ParagraphSelectionViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SelectionStateReducer extends LambdaBase implements Function1 {
    public final ParagraphSelectionViewModel model;
    public final int paragraphIndex;

    public SelectionStateReducer(int paragraphIndex2, ParagraphSelectionViewModel model) {
        super(1);
        this.paragraphIndex = paragraphIndex2;
        this.model = model;
    }

    @Override
    public final Object invoke(Object arg1) {
        ParagraphSelectionState state = (ParagraphSelectionState) arg1;
        // Equal indexes are skipped, so selecting paragraph 2 while 2 is already active does not
        // set a new state.
        if (state.activeParagraphIndex != this.paragraphIndex) {
            this.model.setState(new IndexToSelectionState(this.paragraphIndex));
        }
        return Unit.INSTANCE;
    }
}
