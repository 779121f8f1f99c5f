/*
 * Copies a local user image into the user-image cache under a key. It does nothing when the source
 * is not a regular file or a non-empty cached copy already exists. It catches any error and always
 * completes with Unit.
 */
package app.ui;

import java.io.File;

import coroutines.BaseContinuation;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@SuspendDebugMetadata(c = "com.bytedance.effectcreatormobile.creatortiktok.aige.compose.viewmodel.AIGESessionViewModel$sendUserMessage$resolve$1$2$1", f = "AIGESessionViewModel.kt", l = {}, m = "invokeSuspend")
public final class CopyUserImageCoroutine extends SuspendBlock implements Function2<WorkScope, CoroutineContinuation<? super Unit>, Object> {
    public final String $cacheKey;
    public final String $localPath;

    @Override
    public final Object invoke(WorkScope workScope, CoroutineContinuation<? super Unit> continuation) {
        return ((BaseContinuation) create(workScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final CoroutineContinuation<Unit> create(Object obj, CoroutineContinuation<?> continuation) {
        // Every new instance carries the same cache key and source path.
        return new CopyUserImageCoroutine(this.$cacheKey, this.$localPath, (CoroutineContinuation<? super CopyUserImageCoroutine>) continuation);
    }

    public CopyUserImageCoroutine(String str, String str2, CoroutineContinuation<? super CopyUserImageCoroutine> continuation) {
        super(2, (CoroutineContinuation) continuation);
        this.$cacheKey = str;
        this.$localPath = str2;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("AIGESessionViewModel@da8a.sendUserMessage$resolve$1$2$1");
        CoroutineMarkers.suspended();
        ResultUtils.throwOnFailure(obj);
        String key = this.$cacheKey;
        String path = this.$localPath;
        try {
            File srcFile = new LocalFile(path);
            if (srcFile.isFile()) {
                // Creates the aige_user_images directory under the root if it is absent, before
                // the destination file is resolved.
                File dir = new LocalFile(FilePathHelper.childPath(FilePathHelper.rootDir, "aige_user_images"));
                if (!dir.exists()) {
                    dir.mkdirs();
                }
                File dstFile = UserImageCache.fileFor(key);
                // Only copy when no non-empty cached copy exists yet.
                if (!(dstFile.isFile() && dstFile.length() > 0)) {
                    FileCopier.copy(srcFile, dstFile, true, 4);
                    ResultBox.constructor_impl(dstFile);
                }
            }
        } catch (Throwable th) {
            ResultBox.constructor_impl(new ResultFailure(th));
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("AIGESessionViewModel@da8a.sendUserMessage$resolve$1$2$1");
        return unit;
    }
}
