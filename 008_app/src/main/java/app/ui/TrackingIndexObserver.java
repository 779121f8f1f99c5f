/*
 * Reacts to changes of the selected tracking index by updating the tracking panel's adapter. The
 * new index becomes selected only when it is in range and equals the adapter's focus position. The
 * row selected before the change is redrawn in any case if it is still in range.
 */
package app.ui;

import androidx.lifecycle.Observer;

import com.bytedance.effectcreatormobile.creatortiktok.fragment.tracking.TTTrackingPanelFragment;

public final class TrackingIndexObserver<T> implements Observer {
    public final TTTrackingPanelFragment trackingFragment;
    public TrackingIndexObserver(TTTrackingPanelFragment trackingFragment) {
        this.trackingFragment = trackingFragment;
    }

    public final void onChanged(Object newIndex) {
        // Read before any update so the previously selected row can be redrawn.
        int currentIndex = trackingFragment.trackingAdapter.selectedPosition;
        int selectedIndex = ((Integer) newIndex).intValue();
        EffectListAdapter6 listAdapter = trackingFragment.trackingAdapter;
        if (selectedIndex >= 0 && selectedIndex < listAdapter.getItemCount() && selectedIndex == listAdapter.focusPosition) {
            listAdapter.selectedPosition = selectedIndex;
            listAdapter.notifyItemChanged(selectedIndex);
        }
        if (currentIndex >= 0 && currentIndex < listAdapter.getItemCount()) {
            listAdapter.notifyItemChanged(currentIndex);
        }
    }
}
