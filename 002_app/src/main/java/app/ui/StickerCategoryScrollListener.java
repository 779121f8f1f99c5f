/*
 * Scroll listener that starts and stops image prefetching on a sticker category list by scroll
 * state and speed, and redraws the selected item when scrolling stops. onScrollStateChanged drives
 * prefetch by state, then records the state and a pending-refresh flag on the fragment; onScrolled
 * measures speed and resumes prefetch while that flag is set. The two callbacks share scrollState,
 * lastScrollTimeMillis and scrollSpeed.
 */
package app.ui;

import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.aweme.sticker.view.internal.pager.pages.StickerCategoryFragment;

public final class StickerCategoryScrollListener extends ScrollListenerBase {
  public final StickerCategoryFragment fragment;
  /**
   * Last measured speed in pixels per millisecond; it keeps its old value when no new speed can be
   * computed.
   */
  public float scrollSpeed;
  public int scrollState;
  public long lastScrollTimeMillis;

  public StickerCategoryScrollListener(StickerCategoryFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onScrollStateChanged(RecyclerView recyclerView, int state) {
    if (this.fragment.getPageParams().prefetchConfig.enabled) {
      // RecyclerView states: 0 idle, 1 dragging, 2 settling.
      if (state != 0) {
        if (state != 1) {
          if (state == 2) {
            this.fragment.getClass();
            if (!DraweeControllerFactory.getInstance().isPrefetching()) {
              DraweeControllerFactory.getInstance().startPrefetch();
            }
            this.fragment.refreshVisibleItems();
          }
        } else {
          // A drag that begins while the list is still settling keeps prefetch going; a drag from
          // rest stops it.
          if (this.scrollState == 2) {
            this.fragment.getClass();
            if (!DraweeControllerFactory.getInstance().isPrefetching()) {
              DraweeControllerFactory.getInstance().startPrefetch();
            }
          } else if (DraweeControllerFactory.getInstance().isPrefetching()) {
            this.fragment.getClass();
            StickerCategoryFragment.stopPrefetch();
          }
          this.fragment.refreshVisibleItems();
        }
      } else {
        if (DraweeControllerFactory.getInstance().isPrefetching()) {
          this.fragment.getClass();
          StickerCategoryFragment.stopPrefetch();
        }
        StickerCategoryFragment fragment = this.fragment;
        // Only when more pages can load is the refresh flag cleared and the selected item redrawn.
        if (fragment.getConfig().getPaging().hasMore) {
          MutableLiveData<Boolean> refreshFlag = fragment.getDataSource().getRefreshFlag();
          Boolean flag = Boolean.FALSE;
          refreshFlag.setValue(flag);
          Object selectedItem = fragment.getConfig().getDataCenter().getSelectedItemLiveData().getValue();
          if (selectedItem != null) {
            BaseEffectAdapter2 effectAdapter = fragment.adapter;
            if (effectAdapter != null) {
              Integer position = effectAdapter.findPosition(selectedItem);
              // A position of -1 also passes this check and becomes index 0.
              if (position.intValue() >= -1) {
                int index = position;
                RecyclerAdapter recyclerAdapter = fragment.adapter;
                if (recyclerAdapter != null) {
                  // adapter positions are shifted by one relative to the data position
                  index++;
                  recyclerAdapter.notifyItemChanged(index, flag);
                }
              }
            }
          }
        }
      }
    }

    // Stored after the prefetch logic so the dragging branch above still sees the previous state.
    this.scrollState = state;
    if (state == 0) {
      StickerCategoryFragment fragment = this.fragment;
      if (fragment.pendingRefresh) {
        fragment.pendingRefresh = false;
      }
    } else if (1 == state) {
      // Dragging sets pendingRefresh, so each onScrolled during the drag calls resumePrefetch;
      // reaching idle clears it.
      this.fragment.pendingRefresh = true;
      return;
    }
  }

  @Override
  public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
    if (this.fragment.getPageParams().prefetchConfig.enableSpeedCheck) {
      long currentTimeMillis = System.currentTimeMillis();
      long lastTimeMillis = this.lastScrollTimeMillis;
      // The first call only stores the time, so the speed keeps its earlier value, 0 at the start.
      if (lastTimeMillis > 0L) {
        long timeDelta = currentTimeMillis - lastTimeMillis;
        if (timeDelta > 0L) {
          // Example: dy of 30 over 10 ms gives 3.0; upward scrolls count the same.
          this.scrollSpeed = Math.abs((float) dy / timeDelta);
        }
      }

      this.lastScrollTimeMillis = currentTimeMillis;
      float speedThreshold = this.fragment.getPageParams().prefetchConfig.speedThreshold;
      // Below the threshold a running prefetch is stopped; exceeding it never starts one here.
      if (this.scrollSpeed < speedThreshold && DraweeControllerFactory.getInstance().isPrefetching()) {
        this.fragment.getClass();
        StickerCategoryFragment.stopPrefetch();
      }
    }

    StickerCategoryFragment fragment = this.fragment;
    if (fragment.pendingRefresh) {
      fragment.resumePrefetch();
    }
  }
}
