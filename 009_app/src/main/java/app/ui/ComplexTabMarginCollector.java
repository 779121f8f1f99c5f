/*
 * Repositions the complex tab layout vertically whenever the flow emits. The emitted value is
 * unused; every term comes from the assem's current RecordLayoutState and its panel info.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;

import com.ss.android.ugc.aweme.im.creative.record.impl.tab.ui.IMRecordComplexTabAssem;

import kotlin.Unit;

public final class ComplexTabMarginCollector<T> implements FlowCollector {
    public final IMRecordComplexTabAssem assem;

    public ComplexTabMarginCollector(IMRecordComplexTabAssem iMRecordComplexTabAssem) {
        this.assem = iMRecordComplexTabAssem;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        IMRecordComplexTabAssem iMRecordComplexTabAssem = this.assem;
        View tabLayout = iMRecordComplexTabAssem.getTabLayout();
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) tabLayout.getLayoutParams();
        // A negative extra offset counts as zero, so this term can only increase the margin: -12
        // adds 0 and 20 adds 20.
        int extraOffset = ((RecordLayoutState) iMRecordComplexTabAssem.getStateFlow().getValue()).getExtraOffset() < 0 ? 0 : ((RecordLayoutState) iMRecordComplexTabAssem.getStateFlow().getValue()).getExtraOffset();
        // The margin is the fixed 113 dp base passed through both converters, plus bottom space
        // and bottom tab height, minus the current panel offset, plus the clamped extra offset.
        // Example: base B, space 40, tab height 60, panel offset 30 and extra 0 give B + 70.
        marginLayoutParams.bottomMargin = DimenUtils.pxToDp(DpConverter.dpToPx(113)) + ((RecordLayoutState) iMRecordComplexTabAssem.getStateFlow().getValue()).getBottomSpace()
                + ((RecordLayoutState) iMRecordComplexTabAssem.getStateFlow().getValue()).getBottomTabHeight()
                - ((PanelInfo) ((RecordLayoutState) iMRecordComplexTabAssem.getStateFlow().getValue()).getPanelInfo().getValue()).offset + extraOffset;
        View view = iMRecordComplexTabAssem.getTabLayout();
        LayoutUtils.refreshLayout(view);
        view.setLayoutParams(marginLayoutParams);
        return Unit.INSTANCE;
    }
}
