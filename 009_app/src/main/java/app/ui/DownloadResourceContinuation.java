/*
 * Holds the suspended state of the service's downloadResource and resumes it. invokeSuspend stores
 * the resume value in result, sets the high bit of label, and re-enters downloadResource with this
 * object, wrapping the call in a trace span.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.creative.common.api.analytics.GameMainFlowEventParameters;

import X._02y2;
import X._03X3;
import X._03X5;
import X._0ACI;

@_0ACI(c = "com.ss.android.ugc.aweme.service.IMGameChallengeService", f = "IMGameChallengeService.kt", l = {92, 96}, m = "downloadResource")
public final class DownloadResourceContinuation extends _03X5 {
    // Locals kept across suspension points.
    public Object spill0;
    public Object spill1;
    public Object spill2;
    // eventParameters, resultRef, loadingDialog and the spill fields are never read or written in
    // this class; only downloadResource itself uses them.
    public GameMainFlowEventParameters eventParameters;
    public _02y2 resultRef;
    public LoadingDialog3 loadingDialog;
    public Object result;
    public int label;
    public final ChatThemeStore service;

    public DownloadResourceContinuation(ChatThemeStore service, _03X3<? super DownloadResourceContinuation> completion) {
        super((_03X3) completion);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("IMGameChallengeService@b509.downloadResource$1");
        this.result = obj;
        // Marks the call as a resumption of the suspended function.
        this.label |= Integer.MIN_VALUE;
        // The return value of downloadResource passes through unchanged after the trace span ends.
        Object downloadResource = this.service.downloadResource(null, null, null, null, this);
        TraceLogger.end("IMGameChallengeService@b509.downloadResource$1");
        return downloadResource;
    }
}
