/*
 * Handles taps on a geofencing history chip. When the user selects an entry, its region codes
 * replace the previous entry's codes in the region list: regions no longer wanted are deselected
 * and new ones are selected. The adapter's selected set is then replaced, the previously selected
 * chip is deselected, and the fragment's selectedPosition is updated. Finally it logs a
 * geofencing_history_click event with the entry point, the position and whether the tap selected
 * or unselected.
 */
package app.ui;

import X._02xM;
import X._038C;

import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.aweme.geofencing.data.HistoryEntry;
import com.ss.android.ugc.aweme.geofencing.model.TranslatedRegion;
import com.ss.android.ugc.aweme.geofencing.ui.GeoFencingSelectionFragment;

import java.util.Collection;
import java.util.List;
import java.util.Set;

import org.json.JSONObject;

public final class HistoryClickListener implements HistoryPageSelectCallback {
    public final String $enterFrom;
    public final GeoFencingSelectionFragment $fragment;

    public HistoryClickListener(GeoFencingSelectionFragment geoFencingSelectionFragment, String str) {
        this.$fragment = geoFencingSelectionFragment;
        this.$enterFrom = str;
    }

    @Override
    public final void onSelect(int i, boolean z, AlbumSelectionRouter cause) {
        try {
            // Only user-caused page changes are handled; selections made by code are ignored
            // completely.
            if (cause == PageChangeCauses.USER) {
                int previousPosition = this.$fragment.selectedPosition;
                Set set;
                // selectedPosition is -1 when nothing is selected. Out-of-range values use the
                // fallback _02xM.INSTANCE instead of reading the list.
                if (previousPosition >= 0 && previousPosition < this.$fragment.historyEntries.size()) {
                    set = _038C.LLIIJI(ListProtector.get(this.$fragment.historyEntries, previousPosition).regionCodes);
                } else {
                    set = _02xM.INSTANCE;
                }
                HistoryEntry historyEntry;
                List<String> regionCodes;
                Set set2;
                // When z is false (an unselect) or the tapped entry or its codes are missing, the
                // target set is the same fallback, so only deselection can happen.
                if (!z || (historyEntry = (HistoryEntry) _038C.LJJJLZIJ(i, this.$fragment.historyEntries)) == null
                        || (regionCodes = historyEntry.regionCodes) == null || (set2 = _038C.LLIIJI(regionCodes)) == null) {
                    set2 = _02xM.INSTANCE;
                }
                Collection difference = SetUtils2.difference(set, set2);
                Collection difference2 = SetUtils2.difference(set2, set);
                if (!difference.isEmpty()) {
                    RegionSelectionAdapter adapter = this.$fragment.regionAdapter;
                    if (!difference.isEmpty()) {
                        Set codes = _038C.LLIIJI(difference);
                        boolean changed = false;
                        for (TranslatedRegion region : adapter.regions) {
                            // Only regions that are currently selected are flipped. This keeps
                            // changed false when nothing moved, so no event or redraw is sent.
                            if (codes.contains(region.code) && region.selected) {
                                region.setSelected(false);
                                changed = true;
                            }
                        }
                        // One onNext(FALSE) and one notifyDataSetChanged per pass, however many
                        // regions were deselected.
                        if (changed) {
                            adapter.selectionChanges.onNext(Boolean.FALSE);
                            adapter.notifyDataSetChanged();
                        }
                    }
                }
                if (!difference2.isEmpty()) {
                    RegionSelectionAdapter adapter = this.$fragment.regionAdapter;
                    if (!difference2.isEmpty()) {
                        Set codes = _038C.LLIIJI(difference2);
                        boolean changed = false;
                        for (TranslatedRegion region : adapter.regions) {
                            if (codes.contains(region.code) && !region.selected) {
                                region.setSelected(true);
                                changed = true;
                            }
                        }
                        // Likewise, a single onNext(TRUE) and a single redraw cover every region
                        // turned on in this pass.
                        if (changed) {
                            adapter.selectionChanges.onNext(Boolean.TRUE);
                            adapter.notifyDataSetChanged();
                        }
                    }
                }
                // An empty target set clears the adapter's selection with null instead of passing
                // an empty list.
                if (!set2.isEmpty()) {
                    this.$fragment.regionAdapter.setSelectedRegions(_038C.LLIIII(set2));
                } else {
                    this.$fragment.regionAdapter.setSelectedRegions(null);
                }
                int newPosition = -1;
                if (z) {
                    // The old chip is deselected only when there was one and it differs from the
                    // tapped chip. Re-tapping the same chip leaves the chips alone.
                    if (!(previousPosition == -1 || previousPosition == i)) {
                        ChipsView selectionBar = this.$fragment.getSelectionBar();
                        if (selectionBar != null) {
                            selectionBar.selectTab(previousPosition, false, ChipClickListener.SMOOTH);
                        }
                    }
                    newPosition = i;
                }
                this.$fragment.selectedPosition = newPosition;
                // An unselect reports the previously selected position and a select reports the
                // tapped one. For example, with chip 2 selected, tapping chip 4 deselects chip 2,
                // stores 4 and logs position 4 with status 1. Unselecting chip 4 then stores -1
                // and logs the previous position, 4, with status 0.
                int clickPosition = !z ? previousPosition : i;
                JSONObject object = new JSONObject();
                object.put("enter_from", this.$enterFrom);
                object.put("click_position", clickPosition);
                object.put("click_status", z ? 1 : 0);
                EventLogger.logEvent("geofencing_history_click", object);
            }
        } catch (Throwable throwable) {
            // JSONObject.put declares the checked JSONException. Catching Throwable and passing it
            // through rethrow lets it leave onSelect unwrapped, even though onSelect declares no
            // checked exceptions.
            throw rethrow(throwable);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable is thrown as it is. The
        // RuntimeException return type exists only so callers can write throw rethrow(...).
        throw (T) thrown;
    }
}
