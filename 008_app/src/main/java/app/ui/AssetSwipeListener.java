/*
 * Logs an asset item swipe each time the list settles.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

public final class AssetSwipeListener extends RecyclerTrackerA {
  public final EnterFromHolder enterFrom;

  public AssetSwipeListener(EnterFromHolder holder) {
    this.enterFrom = holder;
  }

  @Override
  public final void onScrollStateChanged(RecyclerView view, int newState) {
    // State 0 is RecyclerView's idle state; enterFrom.value is read at this moment, not at
    // construction.
    if (newState == 0) {
      DiscoverEventTracker.INSTANCE.onEventAMEDiscoverAssetItemSwipe(this.enterFrom.value);
    }
  }
}
