/*
 * Reports the page the image preview list settles on: when scrolling stops, it asks the fragment's
 * snap helper for the snapped view and passes that view's adapter position to onPageSelected.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.aweme.aiuikit.impl.imagepreview.ImagePreviewFragment;

public final class PageChangeListener13 extends ScrollListenerBase {
    public final ImagePreviewFragment imagePreviewFragment;

    public PageChangeListener13(ImagePreviewFragment imagePreviewFragment) {
        this.imagePreviewFragment = imagePreviewFragment;
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        RecyclerView.LayoutManager layoutManager;
        // State 0 is RecyclerView.SCROLL_STATE_IDLE; the dragging and settling states, or a
        // missing layout manager, report nothing.
        if (newState != 0 || (layoutManager = recyclerView.getLayoutManager()) == null) {
            return;
        }
        ImagePreviewFragment imagePreviewFragment = this.imagePreviewFragment;
        View view = ((TabLayoutHelper) imagePreviewFragment.snapHelper).findSnapView(layoutManager);
        if (view != null) {
            int pos = layoutManager.getPosition(view);
            imagePreviewFragment.onPageSelected(pos);
        }
    }
}
