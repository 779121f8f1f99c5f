/*
 * Reports a tab launch as a coroutine body by passing the stored host activity to the helper
 * singleton's reportTabLaunch, between begin and end trace marks. invoke builds a fresh instance
 * through create holding the same activity and runs it with Unit, so the report happens in one
 * pass.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.nuj.HomeTabNujLaunchHelper$checkAndReportTabLaunch$1", f = "HomeTabNujLaunchHelper.kt", l = {}, m = "invokeSuspend")
public final class TabLaunchReportJob extends SuspendLambda implements Function2 {
    // Holds the HostActivity passed in, so the job keeps a reference to it for as long as the job
    // itself is referenced.
    public final HostActivity tabInfo;

    public TabLaunchReportJob(HostActivity hostActivity, Continuation<? super TabLaunchReportJob> continuation) {
        super(2, (Continuation) continuation);
        this.tabInfo = hostActivity;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new TabLaunchReportJob(this.tabInfo, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((TabLaunchReportJob) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("HomeTabNujLaunchHelper@afd.checkAndReportTabLaunch$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        HomeTabNujLaunchHelper.INSTANCE.reportTabLaunch(this.tabInfo);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("HomeTabNujLaunchHelper@afd.checkAndReportTabLaunch$1");
        return unit;
    }
}
