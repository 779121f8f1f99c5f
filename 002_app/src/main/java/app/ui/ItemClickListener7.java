/*
 * Click handler for a template cell. When the cell has a bound TemplateItem, it first puts the
 * cell's lazily created state holder into PreviewLoadingState. It then runs a PreviewAction for
 * that item against the preview view model's current state.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.biz.shell.templates.intelligent.managepage.IntelligentBoardTemplatePreviewViewModel;
import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.biz.shell.templates.intelligent.managepage.IntelligentTemplateForYouDecorationCell;

public final class ItemClickListener7 implements View.OnClickListener {
    public final IntelligentTemplateForYouDecorationCell cell;

    public ItemClickListener7(IntelligentTemplateForYouDecorationCell intelligentTemplateForYouDecorationCell) {
        this.cell = intelligentTemplateForYouDecorationCell;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        TemplateItem recTemplateItem = (TemplateItem) this.cell.getItem();
        // A click on a cell with no item does nothing, so no loading state is shown.
        if (recTemplateItem != null) {
            this.cell.stateLazy.getValue().setState(new PreviewLoadingState());
            IntelligentBoardTemplatePreviewViewModel previewViewModel = this.cell.getPreviewViewModel();
            previewViewModel.withState(new PreviewAction(previewViewModel, recTemplateItem));
        }
    }
}
