/*
 * Sends a single report that the drama center was entered. It builds a request carrying only the
 * enter event type and gets the series center API from ApiProvider3. The report call's result is
 * then passed through LJLI with SchedulerProvider's scheduler, and through LJJZ with shared
 * success and error actions.
 */
package app.ui;

import com.ss.android.ugc.aweme.base.api.BaseResponse;
import com.ss.android.ugc.aweme.series.feed.api.MiniDramaReportRequest;
import com.ss.android.ugc.aweme.series.feed.api.SeriesListApi;

import X._02um;

public final class SeriesDramaCenterReporter {

    public static void reportEnterDramaCenter() {
        MiniDramaReportRequest miniDramaReportRequest = new MiniDramaReportRequest(Integer.valueOf(ReportEventType.MINI_DRAMA_REPORT_EVENT_TYPE_ENTER_DRAMA_CENTER.getValue()), null, null, null);

        SeriesListApi.GetSeriesCenterListApi api = ApiProvider3.getSeriesCenterListApi();
        // If either the API or the observable returned by report is null, the method returns
        // quietly and no report is sent.
        if (api == null) return;

        _02um<BaseResponse> observable = api.report(miniDramaReportRequest);
        if (observable == null) return;

        observable
                .LJLI(SchedulerProvider.getScheduler())
                .LJJZ(
                        ReportSuccessAction.INSTANCE,
                        ReportErrorAction.INSTANCE
                );
    }
}
