/*
 * Keeps the record screen's bottom tab view above the reserved bottom space. On each emission the
 * emitted value is ignored: the bottom margin is recomputed from the assem's current
 * RecordLayoutState and reapplied to the tab view.
 */
package app.ui;

import android.os.Build;
import android.view.View;
import android.view.ViewGroup;

import com.ss.android.ugc.aweme.im.creative.record.impl.tab.ui.IMRecordBottomTabAssem;

import kotlin.Unit;

public final class BottomTabMarginCollector<T> implements FlowCollector {
    public final IMRecordBottomTabAssem assem;

    public BottomTabMarginCollector(IMRecordBottomTabAssem iMRecordBottomTabAssem) {
        this.assem = iMRecordBottomTabAssem;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        IMRecordBottomTabAssem iMRecordBottomTabAssem = this.assem;
        View value = (View) iMRecordBottomTabAssem.tabViewLazy.getValue();
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) value.getLayoutParams();
        // Below API level 35 the navigation bar height is subtracted from the bottom space; from
        // 35 up nothing is subtracted. Example: bottomSpace 120 and navigation bar 48 give 72 on
        // API 34 and 120 on API 35.
        marginLayoutParams.bottomMargin = ((RecordLayoutState) iMRecordBottomTabAssem.getStateFlow().getValue()).getBottomSpace()
                - (Build.VERSION.SDK_INT < 35 ? ((RecordLayoutState) iMRecordBottomTabAssem.getStateFlow().getValue()).getNavigationBarHeight() : 0);
        LayoutUtils.refreshLayout(value);
        value.setLayoutParams(marginLayoutParams);
        return Unit.INSTANCE;
    }
}
