/*
 * Trims the district picker back to the tab the user selects. Later tabs are removed, regionNames
 * and districtItems are cut to the selected position plus one, and selectedRegions is cut to the
 * selected position. The tab's text is then restored from regionNames. Example: selecting position
 * 1 with four tabs and four entries in each list leaves two tabs, two names, two items and one
 * selected region. Reselect and unselect events are ignored.
 */
package app.ui;

import com.bytedance.mt.protector.impl.collections.ListProtector;

public final class TabSelectionHandler implements TabListener {
    public final DistrictPickerView owner;

    public TabSelectionHandler(DistrictPickerView owner) {
        this.owner = owner;
    }

    @Override
    public final void onReselected(ChartTab tab) {
    }

    @Override
    public final void onSelected(ChartTab tab) {
        int selectedPosition = tab.position;
        // The selected index is stored before any trimming.
        owner.lastSelectedIndex = selectedPosition;
        int regionPosition = selectedPosition + 1;
        // Drop every tab after the selected one
        for (int i = owner.getTabBar().getTabCount() - 1; i >= regionPosition; i--) {
            owner.getTabBar().removeTabAt(i);
        }
        // region
        int regionCount = owner.regionNames.size();
        // The count is read once, so this removes old size minus regionPosition names; a list that
        // is already short loses nothing.
        for (int i = regionPosition; i < regionCount; i++) {
            ListUtils.removeLast(owner.regionNames);
        }
        // item
        int currentIds = owner.districtItems.size();
        for (int j = regionPosition; j < currentIds; j++) {
            ListUtils.removeLast(owner.districtItems);
        }
        int something = owner.selectedRegions.size();
        // Starts at selectedPosition, not regionPosition, so the choice on the selected tab itself
        // is dropped as well.
        for (int k = selectedPosition; k < something; k++) {
            ListUtils.removeLast(owner.selectedRegions);
        }
        // After trimming, this index is present only if names had reached the selected position;
        // otherwise the tab text is left unchanged.
        if (selectedPosition >= 0 && selectedPosition < owner.regionNames.size()) {
            tab.setText(ListProtector.get(owner.regionNames, selectedPosition));
        }
    }

    @Override
    public final void onUnselected(ChartTab tab) {
    }
}
