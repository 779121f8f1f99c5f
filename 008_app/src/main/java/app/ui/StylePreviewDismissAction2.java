/*
 * Handles a dismissal by first running the onDismiss callback and then selecting the stored style
 * item in the preview view model. The argument is ignored.
 */
package app.ui;

import com.ss.android.ugc.aweme.aime.aimegeneration.viewmodel.StylePreviewViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class StylePreviewDismissAction2 extends Lambda implements Function1 {
    public final Function0 onDismiss;
    public final StylePreviewViewModel viewModel;
    public final StyleEditCallback item;

    @Override
    public final Object invoke(Object obj) {
        // The order is dismiss first, then select, which is the reverse of
        // StylePreviewSelectAction. onDismiss therefore runs before the selection changes.
        this.onDismiss.invoke();
        this.viewModel.selectStyle(this.item);
        return Unit.INSTANCE;
    }

    public StylePreviewDismissAction2(StyleEditCallback styleEditCallback, StylePreviewViewModel stylePreviewViewModel, Function0 function0) {
        super(1);
        this.onDismiss = function0;
        this.viewModel = stylePreviewViewModel;
        this.item = styleEditCallback;
    }
}
