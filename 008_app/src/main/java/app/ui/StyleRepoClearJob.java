/*
 * Deletes the directory at the captured path if it exists, then logs that the clear has ended. The
 * info message is written whether or not the directory was present, so an already missing
 * directory still counts as a finished clear.
 */
package app.ui;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/* compiled from: EffectImgCreatorStyleRepoImpl.kt */
@SuspendDebugInfo(c = "com.bytedance.effectcreatormobile.effectimgcreator.impl.EffectImgCreatorStyleRepoImpl$clear$1", f = "EffectImgCreatorStyleRepoImpl.kt", l = {}, m = "invokeSuspend")
public final class StyleRepoClearJob extends SuspendBlock implements Function2<TaskScope, TaskContinuation<? super Unit>, Object> {
    public final String $dirPath;

    public StyleRepoClearJob(String string, TaskContinuation<? super StyleRepoClearJob> $completion) {
        super(2, $completion);
        this.$dirPath = string;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        TraceLogger.begin("EffectImgCreatorStyleRepoImpl@eb15.clear$1");
        CoroutineMarkers.suspendedMarker();
        ResultUtils.throwOnFailure($result);
        // The existence check on this wrapper keeps deleteFile from being called for a path that
        // is not there.
        File dir = new LocalFile(this.$dirPath);
        if (dir.exists()) {
            FileCopier.deleteFile(dir);
        }
        Logger41.info("EffectImgCreatorStyleRepoImpl", "clear end. delete success.");
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("EffectImgCreatorStyleRepoImpl@eb15.clear$1");
        return unit;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((StyleRepoClearJob) create(p1, (TaskContinuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final TaskContinuation<Unit> create(Object $receiver, TaskContinuation<?> $completion) {
        return new StyleRepoClearJob(this.$dirPath, (TaskContinuation) $completion);
    }
}
