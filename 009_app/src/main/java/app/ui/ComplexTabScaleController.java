/*
 * Drives the size and selected styling of record tab views as the indicator moves. updateTabScales
 * sizes each RecordTabView by its horizontal distance from the indicator's centre, and
 * resetTabScales returns all of them to scale 1. onTabSelected forwards a tap to the assem and
 * then plays haptic feedback. Only children of the assem's tab container that are RecordTabView
 * instances are touched.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import com.ss.android.ugc.aweme.im.creative.record.impl.tab.ui.IMRecordComplexTabAssem;

import recordtab.RecordTabView;

public final class ComplexTabScaleController implements TabScaleListener {
    public final IMRecordComplexTabAssem tabAssem;
    public final Context context;

    public ComplexTabScaleController(IMRecordComplexTabAssem iMRecordComplexTabAssem, Context context) {
        this.tabAssem = iMRecordComplexTabAssem;
        this.context = context;
    }

    @Override
    public final void onDetach() {

    }

    @Override
    public final void onTabSelected(int i) {
        IMRecordComplexTabAssem iMRecordComplexTabAssem = this.tabAssem;
        DelegatedProperty<Object>[] properties = IMRecordComplexTabAssem.tabProperties;
        // Selection is delegated to the assem first, so feedback problems cannot affect it.
        iMRecordComplexTabAssem.selectTab(i, Boolean.FALSE);
        // Any exception thrown while triggering haptics is discarded, so tab selection still
        // completes.
        try {
            new HapticHelper(this.context).perform(50, 61);
        } catch (Exception unused) {
        }
    }

    @Override
    public final void resetTabScales() {
        int childCount = this.tabAssem.getTabContainer().getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childAt = this.tabAssem.getTabContainer().getChildAt(i);
            if (childAt instanceof RecordTabView) {
                RecordTabView tabView = (RecordTabView) childAt;
                if (tabView != null) {
                    ViewUtils.setTabScale(tabView, 1.0f);
                }
            }
        }
    }

    @Override
    public final void updateTabScales() {
        int childCount = this.tabAssem.getTabContainer().getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childAt = this.tabAssem.getTabContainer().getChildAt(i);
            if (childAt instanceof RecordTabView) {
                RecordTabView tabView = (RecordTabView) childAt;
                if (tabView != null) {
                    // Distance between the indicator centre and this tab's centre
                    int iAbs = Math.abs(ViewEnabler.getCenterX((View) this.tabAssem.indicatorViewLazy.getValue()) - ViewEnabler.getCenterX(tabView));
                    // Tabs whose centre lies within half their width of the indicator are marked
                    // selected and scaled by (width - distance) * 2 / width. With width 100 this
                    // gives 2.0 when centred, 1.6 at distance 20 and 1.0 at distance 50. The half
                    // width uses integer division.
                    if (iAbs <= tabView.getMeasuredWidth() / 2) {
                        IMRecordComplexTabAssem.setTextSelected(tabView.getTextView(), true);
                        ViewUtils.setTabScale(tabView, (tabView.getMeasuredWidth() - iAbs) * 2.0f / tabView.getMeasuredWidth());
                        tabView.onCentered();
                    } else if (iAbs > tabView.getMeasuredWidth() / 2 && iAbs <= tabView.getMeasuredWidth()) {
                        IMRecordComplexTabAssem.setTextSelected(tabView.getTextView(), false);
                        ViewUtils.setTabScale(tabView, (iAbs - tabView.getMeasuredWidth() / 2) * 2.0f / tabView.getMeasuredWidth());
                    } else {
                        IMRecordComplexTabAssem.setTextSelected(tabView.getTextView(), false);
                        // Tabs more than one full width away are shown unselected at the normal
                        // scale 1.
                        ViewUtils.setTabScale(tabView, 1.0f);
                    }
                }
            }
        }
    }
}
