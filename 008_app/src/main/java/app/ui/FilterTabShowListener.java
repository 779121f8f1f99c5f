/*
 * Logs a filter_adjust_entry_show event whenever a filter-adjust tab is reported as shown, and
 * tracks it under the fragment's page context. The shown tab's string value is sent as tab_name,
 * matching the entry-click event that FilterTabSelectionListener records.
 */
package app.ui;

import com.bytedance.effectcreatormobile.creatortiktok.filteradjust.FilterAdjustPanelFragment;

import java.util.HashMap;
import java.util.LinkedHashMap;

public final class FilterTabShowListener implements ValueListener<FilterTab> {
    public final FilterAdjustPanelFragment fragment;

    public FilterTabShowListener(FilterAdjustPanelFragment filterAdjustPanelFragment) {
        super();
        this.fragment = filterAdjustPanelFragment;
    }

    @Override
    public final void onShow(IndexedItem5<FilterTab> indexedItem5) {
        Logger41.log("FilterAdjustPanelFragment", "onShow, " + indexedItem5);
        FilterAdjustPanelFragment filterAdjustPanelFragment = this.fragment;
        FilterTab filterTab = (FilterTab) indexedItem5.value;
        // A LinkedHashMap keeps parameters in insertion order.
        HashMap map = new LinkedHashMap<>();
        map.put("tab_name", filterTab.getStringValue());
        EventTracker.track(PageContexts.of(filterAdjustPanelFragment), "filter_adjust_entry_show", map);
    }
}
