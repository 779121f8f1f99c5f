/*
 * Describes one layout variant of a RefactorTTReviewCell. Subclasses supply the layout resource,
 * the list of sub-binders, the header and footer, and the bind, refresh and content-comparison
 * logic. The lifecycle hooks default to no-ops, so a subclass overrides only those it needs.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;

import com.ss.android.ugc.aweme.poi.reviews.PoiReviewsApi;
import com.ss.android.ugc.aweme.poi.reviews.refactorv1.cell.RefactorTTReviewCell;

import java.util.List;

public abstract class ReviewScene2 {
    public abstract List<ReviewTranslatable> createBinders(RefactorTTReviewCell refactorTTReviewCell);

    public abstract CellClickActions createFooter(RefactorTTReviewCell refactorTTReviewCell);

    public abstract MenuPanelConfig createHeader(RefactorTTReviewCell refactorTTReviewCell);

    public abstract int getLayoutRes();

    public abstract void onReady(RefactorTTReviewCell refactorTTReviewCell);

    public abstract void bind(RefactorTTReviewCell refactorTTReviewCell, PoiReviewsApi.PoiReviewModel poiReviewModel);

    public abstract void onRefresh(RefactorTTReviewCell refactorTTReviewCell);

    public abstract boolean isSameContent(List<? extends Object> list);

    /**
     * Inflates getLayoutRes() with the parent's context, so the subclass must return a valid
     * layout id before any view is created.
     */
    public View createView(ViewGroup viewGroup) {
        return ViewInflater5.inflate(viewGroup.getContext(), getLayoutRes(), viewGroup);
    }

    public void onCreate(RefactorTTReviewCell refactorTTReviewCell) {
    }

    public void onRecycle(RefactorTTReviewCell refactorTTReviewCell) {
    }

    public void onAttached(RefactorTTReviewCell refactorTTReviewCell) {
    }

    public void onViewRecycled(RefactorTTReviewCell refactorTTReviewCell) {
    }

    public void onDetached(RefactorTTReviewCell refactorTTReviewCell) {
    }

    /**
     * Any subclass that can be asked for a delete config must override this; the default always
     * throws IllegalStateException, with a message that starts with this scene's toString and is
     * built in a pooled StringBuilder.
     */
    public CellActions2 deleteConfig(RefactorTTReviewCell refactorTTReviewCell) {
        StringBuilder builder = StringBuilderUtils.obtain();
        builder.append(this);
        builder.append(" scene has no binders; deleteConfig should not be called.");
        String message = StringBuilderUtils.release(builder);
        throw new IllegalStateException(message);
    }
}
