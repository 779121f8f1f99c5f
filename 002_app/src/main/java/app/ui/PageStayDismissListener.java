/*
 * Measures the time from the given enter timestamp to the dismiss callback. It reports that time
 * through the fragment view model's tracking state, merged with the common params and the sheet
 * params.
 */
package app.ui;

import android.content.DialogInterface;

import com.bytedance.pipo.stellar.base.fragment.StellarFragment;
import com.bytedance.pipo.stellar.base.fragment.StellarViewModel;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * PageStayDismissListener：ActionSheet 关闭监听器。
 *
 * Sheet 关闭时，根据 pageEnterTimestamp 计算页面停留时长并上报 pipo_page_stay 事件
 * （event_type = "leave"，page_type = "action_sheet"，quit_type = "return"）。
 */
public final class PageStayDismissListener implements DialogInterface.OnDismissListener {
    public final long pageEnterTimestamp;
    public final StellarFragment fragment;
    public final StellarSheetContent sheetContent;

    public PageStayDismissListener(long pageEnterTimestamp, StellarFragment fragment, StellarSheetContent sheetContent) {
        this.pageEnterTimestamp = pageEnterTimestamp;
        this.fragment = fragment;
        this.sheetContent = sheetContent;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        // This is a wall-clock difference in milliseconds. For example, entering at 1,000 and
        // dismissing at 4,500 gives 3500, which is sent as the string "3500".
        long stayTime = System.currentTimeMillis() - pageEnterTimestamp;
        StellarViewModel viewModel = fragment.getViewModel();
        Map<String, Object> sheetParams = sheetContent.params;
        PageTrackingState trackingState = viewModel.trackingState;
        Map extraParams = PageTrackingState.normalizeParams(sheetParams);
        HashMap eventParams = new LinkedHashMap<>();
        eventParams.put("event_type", "leave");
        eventParams.put("page_type", "action_sheet");
        eventParams.put("stay_time", String.valueOf(stayTime));
        eventParams.put("quit_type", "return");
        // The maps are merged in this order: common params, event params, normalised sheet params.
        trackingState.report("pipo_page_stay", MapHelper.plus(MapHelper.plus(trackingState.commonParams, eventParams), extraParams));
    }
}
