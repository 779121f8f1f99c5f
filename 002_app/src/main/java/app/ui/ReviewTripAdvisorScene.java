/*
 * Describes a layout variant of a RefactorTripAdvisorReviewCell. Subclasses supply the layout id,
 * whether translation applies, the media, content, header, footer and action binders, a layout
 * spec and the cell binding step. The create, recycle, attach and detach hooks are empty by
 * default, so subclasses override only what they use.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;

import com.ss.android.ugc.aweme.poi.reviews.refactorv1.cell.vendor.RefactorTripAdvisorReviewCell;

public abstract class ReviewTripAdvisorScene {
    public abstract void bindCell(RefactorTripAdvisorReviewCell refactorTripAdvisorReviewCell);

    public abstract CellListConfig createMediaBinder(RefactorTripAdvisorReviewCell refactorTripAdvisorReviewCell);

    public abstract ReviewTranslatable createContentBinder(RefactorTripAdvisorReviewCell refactorTripAdvisorReviewCell);

    public abstract MenuPanelConfig createHeaderBinder(RefactorTripAdvisorReviewCell refactorTripAdvisorReviewCell);

    public abstract boolean hasTranslate();

    public abstract int getLayoutRes();

    /**
     * Inflates the subclass layout with the parent's context, so getLayoutRes must return a valid
     * layout id before any cell view is built.
     */
    public View createView(ViewGroup viewGroup) {
        return ViewInflater5.inflate(viewGroup.getContext(), getLayoutRes(), viewGroup);
    }

    public void onCreate(RefactorTripAdvisorReviewCell refactorTripAdvisorReviewCell) {
    }

    public void onRecycle(RefactorTripAdvisorReviewCell refactorTripAdvisorReviewCell) {
    }

    public abstract CellClickActions createFooterBinder(RefactorTripAdvisorReviewCell refactorTripAdvisorReviewCell);

    public abstract TranslateConfig createActionBinder(RefactorTripAdvisorReviewCell refactorTripAdvisorReviewCell);

    public abstract CellLayoutSpec createLayoutSpec(RefactorTripAdvisorReviewCell refactorTripAdvisorReviewCell);

    public void onAttached(RefactorTripAdvisorReviewCell refactorTripAdvisorReviewCell) {
    }

    public void onDetached(RefactorTripAdvisorReviewCell refactorTripAdvisorReviewCell) {
    }
}
