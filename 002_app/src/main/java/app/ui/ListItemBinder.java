/*
 * Sets a picker tab's text to the region name at the given index in the picker's regionNames.
 */
package app.ui;

import com.bytedance.mt.protector.impl.collections.ListProtector;

public final class ListItemBinder implements ItemBinder {
    public final DistrictPickerView pickerView;

    public ListItemBinder(DistrictPickerView districtPickerView) {
        this.pickerView = districtPickerView;
    }

    @Override
    public final void bindItem(ChartTab chartTab, int i) {
        DistrictPickerView districtPickerView = this.pickerView;
        // An index outside the list leaves the tab text as it was; for example, index 2 with two
        // names changes nothing.
        if (i >= 0 && i < districtPickerView.regionNames.size()) {
            chartTab.setText(ListProtector.get(districtPickerView.regionNames, i));
        }
    }
}
