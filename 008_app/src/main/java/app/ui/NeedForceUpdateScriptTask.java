/*
 * Coroutine body that decides whether the script must be fetched again and returns the answer as a
 * boxed Boolean. Unlike the main package check, it stops at the first condition that holds:
 * elapsed time since the stored update time above the fetcher's maximum age, then a stored script
 * SDK version that differs from the current one, and only then a check of the script path. Nothing
 * is logged along the way.
 */
package app.ui;

import com.bytedance.keva.Keva;

import java.util.Calendar;
import java.util.TimeZone;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@CoroutineMetadata(c="com.bytedance.effectcreatormobile.creatortiktok.launcher.tasks.MainPackageAndScriptFetcher$needForceUpdateScript$2", f="MainPackageAndScriptFetcher.kt", l={}, m="invokeSuspend")
public final class NeedForceUpdateScriptTask extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Boolean>, Object> {
    public final MainPackageAndScriptFetcher fetcher;

    public NeedForceUpdateScriptTask(MainPackageAndScriptFetcher fetcher, Continuation<? super NeedForceUpdateScriptTask> c) {
        super(2, c);
        this.fetcher = fetcher;
    }

    @Override
    public final Object invoke(CoroutineScope p1, Continuation<? super Boolean> p2) {
        return ((NeedForceUpdateScriptTask)this.create(p1, p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        TraceLogger.begin("MainPackageAndScriptFetcher@cb75.needForceUpdateScript$2");
        CoroutineSingletons.getCOROUTINE_SUSPENDED();
        ResultUtils.throwOnFailure($result);
        // A missing update time reads as 0, so the elapsed time becomes the whole current epoch
        // time in milliseconds.
        long lastUpdateTime = Keva.getRepo("cke_repo_xx").getLong("cke_main_script_update_time", 0L);
        // For example, a stored time of 1000 and a current time of 5000 give 4000, which is then
        // compared against the maximum age.
        long timeSinceUpdate = Calendar.getInstance(TimeZone.getTimeZone("Asia/Shanghai")).getTimeInMillis() - lastUpdateTime;
        long maxAge = MainPackageAndScriptFetcher.getMaxAgeMillis();
        boolean needUpdate;
        if (timeSinceUpdate > maxAge) {
            needUpdate = true;
        } else {
            long currentSdkVersion = SdkVersionUtils.getSdkVersion();
            // Reads its own stored version key, separate from the one the main package check
            // reads, so the two updates are tracked independently.
            boolean sdkVersionChanged = Keva.getRepo("cke_repo_xx").getLong("cke_main_script_update_sdk_version", 0L) != currentSdkVersion;
            if (sdkVersionChanged) {
                needUpdate = true;
            } else {
                String path = this.fetcher.draftSaveController.getEffectHintViewModel();
                // An empty path or a file that fails the validity check both require an update.
                needUpdate = !(path.length() > 0 && DraftFileUtils.isFileValid(path));
            }
        }
        Boolean needForceUpdateScript = needUpdate;
        TraceLogger.end("MainPackageAndScriptFetcher@cb75.needForceUpdateScript$2");
        return needForceUpdateScript;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return new NeedForceUpdateScriptTask(this.fetcher, (Continuation)completion);
    }
}
