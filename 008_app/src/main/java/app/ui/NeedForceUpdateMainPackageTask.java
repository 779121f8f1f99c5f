/*
 * Coroutine body that decides whether the main package must be fetched again, returning true if
 * any one of three conditions holds. One compares the current time with the fetcher's maximum age,
 * one compares the SDK version stored at the last update with the current one, and one checks that
 * the path from the draft save controller is non-empty and points to a valid file. All three are
 * computed and logged before being combined, so the log always shows every condition.
 */
package app.ui;

import com.bytedance.keva.Keva;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@CoroutineMetadata(c="com.bytedance.effectcreatormobile.creatortiktok.launcher.tasks.MainPackageAndScriptFetcher$needForceUpdateMainPackage$2", f="MainPackageAndScriptFetcher.kt", l={}, m="invokeSuspend")
public final class NeedForceUpdateMainPackageTask extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Boolean>, Object> {
    public final MainPackageAndScriptFetcher fetcher;

    public NeedForceUpdateMainPackageTask(MainPackageAndScriptFetcher fetcher, Continuation<? super NeedForceUpdateMainPackageTask> c) {
        super(2, c);
        this.fetcher = fetcher;
    }

    @Override
    public final Object invoke(CoroutineScope p1, Continuation<? super Boolean> p2) {
        return ((NeedForceUpdateMainPackageTask)this.create(p1, p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        TraceLogger.begin("MainPackageAndScriptFetcher@cb75.needForceUpdateMainPackage$2");
        CoroutineSingletons.getCOROUTINE_SUSPENDED();
        ResultUtils.throwOnFailure($result);
        long now = TimeUtils.getNowMillis();
        long threshold = MainPackageAndScriptFetcher.getMaxAgeMillis();
        boolean timeCondition = now > threshold;

        long currentSdkVersion = SdkVersionUtils.getSdkVersion();
        // A missing stored version reads as 0, which differs from any non-zero current version, so
        // the first run reports a version change.
        boolean versionCondition = Keva.getRepo("cke_repo_xx").getLong("cke_main_draft_update_sdk_version", 0L) != currentSdkVersion;

        String path = this.fetcher.draftSaveController.getRequireContext();
        // An empty path counts as invalid without touching the file system; the condition is true
        // when the path is empty or the file check fails.
        boolean fileCondition = !(path.length() > 0 && DraftFileUtils.isFileValid(path));
        TagLogger.log("MainPackageAndScriptFetcher", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("needForceUpdateMainPackage timeCondition:").append(timeCondition).append(" versionCondition:").append(versionCondition).append(" fileCondition:").append(fileCondition)));
        // For example, time false, an unchanged version and a valid file give false; a changed
        // version alone is enough for true.
        Boolean needForceUpdateMainPackage = timeCondition || versionCondition || fileCondition;
        TraceLogger.end("MainPackageAndScriptFetcher@cb75.needForceUpdateMainPackage$2");
        return needForceUpdateMainPackage;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return new NeedForceUpdateMainPackageTask(this.fetcher, (Continuation)completion);
    }
}
