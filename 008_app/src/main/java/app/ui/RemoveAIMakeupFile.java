/*
 * Deletes the file or directory tree at a given path if it exists, then returns Unit. Only a
 * SecurityException is caught and logged, and the return value of deleteRecursively is not looked
 * at.
 */
package app.ui;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.bytedance.effectcreatormobile.creatortiktok.makeup.aimakeup.AIMakeupRepo$remove$2", f = "AIMakeupRepo.kt", l = {}, m = "invokeSuspend")
public final class RemoveAIMakeupFile extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final String $path;

    public RemoveAIMakeupFile(String str, Continuation<? super RemoveAIMakeupFile> continuation) {
        super(2, (Continuation) continuation);
        this.$path = str;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return new RemoveAIMakeupFile(this.$path, (Continuation<? super RemoveAIMakeupFile>) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((RemoveAIMakeupFile) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("AIMakeupRepo@5ae4.remove$2");
        CoroutineIntrinsics.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        try {
            File fileInstance = new FileWrapper(this.$path);
            // Checking exists first skips the delete call for a path that is already gone.
            if (fileInstance.exists()) {
                FileTreeUtils.deleteRecursively(fileInstance);
            }
        } catch (SecurityException e) {
            LogUtils.e("AIMakeupRepo", "remove file failed" + ", path:" + this.$path + ", error:" + e.getMessage());
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("AIMakeupRepo@5ae4.remove$2");
        return unit;
    }
}
