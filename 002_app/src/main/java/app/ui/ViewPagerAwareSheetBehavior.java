package app.ui;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.bytedance.scene.sheet.widgets.CreativeBottomSheetBehavior;

/**
 * Bottom sheet behaviour that, for a ViewPager, first searches the pager's current page for the
 * scrolling child, recursing so that nested pagers are handled.
 */
public final class ViewPagerAwareSheetBehavior
extends CreativeBottomSheetBehavior<View> {
    @Override
    public final View findScrollingChild(View view) {
        if (view instanceof ViewPager) {
            View currentChild = ViewPagerUtils.getCurrentChild((ViewPager)view);
            // A pager with no current page returns null, so the sheet gets no scrolling child at
            // all.
            if (currentChild == null) {
                return null;
            }
            View scrollingChild = this.findScrollingChild(currentChild);
            if (scrollingChild != null) {
                return scrollingChild;
            }
        }
        // Falls back to the default search when the view is not a pager or its current page has no
        // scrolling child.
        return super.findScrollingChild(view);
    }
}
