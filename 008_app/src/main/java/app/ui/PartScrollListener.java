/*
 * Accumulates horizontal scroll into the recycler's scrollDx, reports it as a fraction of the part
 * view's measured width, and moves the part view's selection range to match.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

// 将列表滚动进度同步到片段选择视图
public final class PartScrollListener extends RecyclerTrackerA {
  public final HapticRecyclerView view;
  public final PartSelectorView part;

  public PartScrollListener(HapticRecyclerView recycler, PartSelectorView partView) {
    this.view = recycler;
    this.part = partView;
  }

  @Override
  public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
    if (newState == 0) {
      HapticRecyclerView recycler = this.view;
      ScrollProgressCallback callback = recycler.scrollingListener;
      // The end is reported only after a lift sets upTouched, and both touch flags are then
      // cleared so the next gesture starts unflagged.
      if (callback != null && recycler.upTouched) {
        float scrollDx =
            ((float) recycler.getScrollDx()) * 1.0f / ((float) part.getMeasuredWidth());
        callback.onScrollEnd(scrollDx);
        this.view.upTouched = false;
        this.view.downTouched = false;
      }
    }
  }

  @Override
  public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
    // Runs for every offset change, including flings, so scrollDx keeps counting after the finger
    // lifts.
    this.view.setScrollDx(this.view.getScrollDx() + ((float) dx));
    HapticRecyclerView recycler = this.view;
    // Haptic feedback fires on each scroll step while the list is touched and haptics are enabled,
    // once the selected part reaches the view width; for example, scrollDx 450 plus a part width
    // of 150 against a width of 600 qualifies.
    if (recycler.downTouched && recycler.hapticEnabled && ((float) recycler.getScrollDx()) +
        this.part.getSelectedPartWidth() >= ((float) this.part.getMeasuredWidth()) &&
        this.view.snapHelper != null) {
      this.view.snapHelper.performHapticFeedback(0, 2);
    }
    if (recycler.scrollingListener != null && recycler.downTouched) {
      // A measured width of zero gives an infinite or NaN progress.
      float f = ((float) this.view.getScrollDx()) * 1.0f / ((float) part.getMeasuredWidth());
      ScrollProgressCallback callback = this.view.scrollingListener;
      if (callback != null) {
        callback.onScrolling(f);
      }
    }
    // The cast truncates: scrollDx 150.7 with partWidth 200 gives a range of 150 to 350.
    part.scrollOffset = (int) this.view.getScrollDx();
    part.selectionRange.end = part.scrollOffset + part.partWidth;
    part.selectionRange.start = part.scrollOffset;
    part.invalidate();
  }
}
