/*
 * Handles the report action on a sticker set detail fragment. If the fragment's arguments mark
 * has_custom_report_flow as true, it opens the report flow and returns. Otherwise it feeds the
 * host activity into the fragment's view model and sends a report_sticker analytics event when a
 * start time is known. It then marks an analytics report as pending.
 */
package app.ui;

import android.os.BaseBundle;

import androidx.fragment.app.Fragment;

import com.bytedance.assem.arch.viewModel.AssemVMLazy;
import com.bytedance.assem.arch.viewModel.AssemViewModel;
import com.bytedance.tux.sheet.sheet.TuxSheet;
import com.ss.android.ugc.aweme.im.sticker.api.IMStickerApi;
import com.ss.android.ugc.aweme.im.sticker.df.stickerstore.panel.setdetail.fragment.StickerSetDetailFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StickerSetReportClickAction extends Lambda implements Function0<Unit> {
    public StickerSetReportClickAction(StickerSetDetailFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        BaseBundle arguments = ((Fragment) fragment).getArguments();
        // Null arguments are treated the same as the flag being false, so they take the default
        // path below.
        if (arguments != null && arguments.getBoolean("has_custom_report_flow")) {
            String pageId = TuxSheet._pnsPageId;
            ViewBinder2.openReportFlow(fragment, ReportFlowKey.INSTANCE);
            return Unit.INSTANCE;
        }
        AssemVMLazy lazy = fragment.viewModelLazy;
        KProperty<Object>[] delegates = StickerSetDetailFragment.propertyDelegates;
        AssemViewModel model = lazy.LIZ();
        HostActivity activity = ((Fragment) fragment).getActivity();
        if (activity != null) {
            // The view model only receives an ActivityStateMapper when a host activity exists.
            model.withState(new ActivityStateMapper(activity));
        }
        HostActivity hostActivity = ((Fragment) fragment).getActivity();
        if (hostActivity != null) {
            StickerApiHolder stickerApi = IMStickerApi.INSTANCE;
            // The start time is looked up by the activity's hashCode as a string, and no event is
            // sent when none is recorded.
            Long l = stickerApi.getApi().getImStickerAnalytics().getStartTime(String.valueOf(((Object) hostActivity).hashCode()));
            if (l != null) {
                long longValue = l;
                stickerApi.getApi().getImStickerAnalytics().reportEvent(longValue, "report_sticker", AnalyticsParams.commonParams());
            }
        }
        // This is set even when there is no host activity. It is never set on the custom-flow
        // path, which returns earlier.
        fragment.pendingAnalyticsReport = true;
        return Unit.INSTANCE;
    }

    public final StickerSetDetailFragment fragment;
}
