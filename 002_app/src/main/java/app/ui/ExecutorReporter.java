/*
 * Builds a one-item execution report from an executor dispatch and sends it through the executor
 * API. The success and error callbacks are bound to that dispatch, and each request's subscription
 * is collected in a DisposableBag shared by all calls.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.common.executor.api.IExecutorApi;
import com.bytedance.android.live.liveinteract.multilive.model.ReportExecutorStateParams;

import webcast.data.multi_guest_play.ExecutorDispatch;
import webcast.data.multi_guest_play.ExecutorErrorInfo;
import webcast.data.multi_guest_play.ExecutorExecutionReport;

public final class ExecutorReporter {
    public final DisposableBag requestSender = new DisposableBag();

    /**
     * reportType and executionStatus are copied through unchanged; RoomPlayExecutorManager sends
     * 1/1 for an acknowledgement and 2/2 for a start. errorInfo may be null.
     */
    public final void report(ExecutorDispatch dispatch, int reportType, int executionStatus, ExecutorErrorInfo errorInfo) {
        ExecutorExecutionReport report = new ExecutorExecutionReport();
        report.executorType = dispatch.executorType;
        report.executorUniqueKey = dispatch.executorUniqueKey;
        report.executorDataVersion = dispatch.executorDataVersion;
        report.reportType = reportType;
        report.executionStatus = executionStatus;
        report.errorInfo = errorInfo;
        report.playId = dispatch.playId;
        report.playRoundId = dispatch.playRoundId;
        report.roomId = dispatch.roomId;
        // The timestamp is taken when the report is built.
        report.reportTimeMs = System.currentTimeMillis();

        ReportExecutorStateParams body = new ReportExecutorStateParams();
        body.reports = ListFactory.listOf(new ExecutorExecutionReport[]{report});

        IExecutorApi apiService = (IExecutorApi) RetrofitProvider.create(IExecutorApi.class);
        // Every call creates its own API service and subscription, and requestSender holds the
        // subscription.
        RightRequestHelper.subscribe(NetworkRequestWrapper.wrap(NetworkRequestWrapper.withTag(apiService.reportExecutorState(body),
                "ExecutorReporter", "reportExecutorState")).compose(new EmptyObserver<>()), this.requestSender,
                new ReportSuccessCallback<>(dispatch, reportType), new ReportErrorCallback<>(dispatch), 24);
    }
}
