/*
 * Decides, as a coroutine body, whether the main package must be force-updated, and returns a
 * Boolean. The answer starts as true. It becomes false only when the last update is at most one
 * day old, the SDK version saved in a key-value repository equals the current one, and the task's
 * package path is non-empty and exists on disk.
 */
package app.ui;

import com.bytedance.keva.Keva;

import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.bytedance.effectcreatormobile.creatortiktok.launcher.tasks.AMEMainPackageFetchTask$needForceUpdateMainPackage$2", f = "AMEMainPackageFetchTask.kt", l = {}, m = "invokeSuspend")
public final class NeedForceUpdateMainPackageContinuation extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Boolean>, Object> {
    public final MainPackageFetchTask task;

    public NeedForceUpdateMainPackageContinuation(MainPackageFetchTask task, Continuation<? super NeedForceUpdateMainPackageContinuation> continuation) {
        super(2, continuation);
        this.task = task;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return new NeedForceUpdateMainPackageContinuation(this.task, (Continuation<? super NeedForceUpdateMainPackageContinuation>) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((NeedForceUpdateMainPackageContinuation) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("AMEMainPackageFetchTask@1fcd.needForceUpdateMainPackage$2");
        CoroutineSingletons.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        long elapsed = MainPackageStore.getTimeSinceLastUpdate();
        // Because the test uses <=, exactly one day still counts as recent. For example,
        // 86,400,000 ms elapsed goes on to the version check, while one millisecond more forces
        // the update.
        long toMillis = TimeUnit.DAYS.toMillis(1L);
        boolean z = true;
        // A force update is skipped only for a recent package built with the current SDK version that still exists on disk
        if (elapsed <= toMillis) {
            long sdkVersion = SdkVersionProvider.getVersion();
            // A missing stored version reads as 0, which matches only if SdkVersionProvider also
            // returns 0.
            if (Keva.getRepo("cke_repo_xx").getLong("cke_main_draft_update_sdk_version", 0L) == sdkVersion) {
                String packagePath = this.task.packageStore.getPackagePath();
                // The empty check runs first, so an empty path never reaches FileUtils5.exists.
                if (packagePath.length() > 0 && FileUtils5.exists(packagePath)) {
                    z = false;
                }
            }
        }
        Boolean b = z;
        TraceLogger.end("AMEMainPackageFetchTask@1fcd.needForceUpdateMainPackage$2");
        return b;
    }
}
