/*
 * Selects the stored style item in the preview view model and then calls onSelected, so the
 * callback runs only after the selection is made.
 */
package app.ui;

import com.ss.android.ugc.aweme.aime.aimegeneration.viewmodel.StylePreviewViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StylePreviewSelectAction extends Lambda implements Function0 {
    public final Function0 onSelected;
    public final StylePreviewViewModel viewModel;
    public final StyleEditCallback item;

    @Override
    public final Object invoke() {
        // If selectStyle throws, onSelected is never called.
        this.viewModel.selectStyle(this.item);
        this.onSelected.invoke();
        return Unit.INSTANCE;
    }

    public StylePreviewSelectAction(StyleEditCallback styleEditCallback, StylePreviewViewModel stylePreviewViewModel, Function0 function0) {
        super(0);
        this.viewModel = stylePreviewViewModel;
        this.item = styleEditCallback;
        this.onSelected = function0;
    }
}
