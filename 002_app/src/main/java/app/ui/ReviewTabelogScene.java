/*
 * Describes a layout variant of a RefactorTabelogReviewCell. Subclasses supply the layout id,
 * whether translation applies, the media, content, header, footer and action binders, a layout
 * spec and the cell binding step. The create, recycle, attach and detach hooks are empty by
 * default.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;

import com.ss.android.ugc.aweme.poi.reviews.refactorv1.cell.vendor.RefactorTabelogReviewCell;

public abstract class ReviewTabelogScene {
    public abstract void bindCell(RefactorTabelogReviewCell refactorTabelogReviewCell);

    public abstract CellListConfig createMediaBinder(RefactorTabelogReviewCell refactorTabelogReviewCell);

    public abstract ReviewTranslatable createContentBinder(RefactorTabelogReviewCell refactorTabelogReviewCell);

    public abstract MenuPanelConfig createHeaderBinder(RefactorTabelogReviewCell refactorTabelogReviewCell);

    public abstract boolean hasTranslate();

    public abstract int getLayoutRes();

    /**
     * Inflates the subclass layout with the parent's context, so getLayoutRes must return a valid
     * layout id.
     */
    public View createView(ViewGroup viewGroup) {
        return ViewInflater5.inflate(viewGroup.getContext(), getLayoutRes(), viewGroup);
    }

    public void onCreate(RefactorTabelogReviewCell refactorTabelogReviewCell) {
    }

    public void onRecycle(RefactorTabelogReviewCell refactorTabelogReviewCell) {
    }

    public abstract CellClickActions createFooterBinder(RefactorTabelogReviewCell refactorTabelogReviewCell);

    public abstract TranslateConfig createActionBinder(RefactorTabelogReviewCell refactorTabelogReviewCell);

    public abstract CellLayoutSpec createLayoutSpec(RefactorTabelogReviewCell refactorTabelogReviewCell);

    public void onAttached(RefactorTabelogReviewCell refactorTabelogReviewCell) {
    }

    public void onDetached(RefactorTabelogReviewCell refactorTabelogReviewCell) {
    }
}
