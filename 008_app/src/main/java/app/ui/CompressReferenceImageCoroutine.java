/*
 * Makes a compressed JPEG copy of a picked reference image in the app cache directory and returns
 * the path to use: the copy when compression produced an existing file, else the original file if
 * it exists, else null. Compression errors are caught, logged as a warning and turned into that
 * fallback instead of being thrown.
 */
package app.ui;

import android.content.Context;

import java.io.File;

import coroutines.BaseContinuation;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@SuspendDebugMetadata(c = "com.bytedance.effectcreatormobile.creatortiktok.aige.compose.AIGEComposeFragment$pickReferenceImage$1$localPath$1", f = "AIGEComposeFragment.kt", l = {}, m = "invokeSuspend")
public final class CompressReferenceImageCoroutine extends SuspendBlock implements Function2<WorkScope, CoroutineContinuation<? super String>, Object> {
    // Set by create to the scope argument; invokeSuspend does not read it.
    public Object scope;
    public final Context $ctx;
    public final String $localPath;

    @Override
    public final Object invoke(WorkScope workScope, CoroutineContinuation<? super String> continuation) {
        // Each call builds a fresh instance through create and runs it straight through, resuming
        // with Unit.
        return ((BaseContinuation) create(workScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final CoroutineContinuation<Unit> create(Object obj, CoroutineContinuation<?> continuation) {
        CompressReferenceImageCoroutine coroutine = new CompressReferenceImageCoroutine(this.$ctx, this.$localPath, (CoroutineContinuation<? super CompressReferenceImageCoroutine>) continuation);
        coroutine.scope = obj;
        return coroutine;
    }

    public CompressReferenceImageCoroutine(Context context, String str, CoroutineContinuation<? super CompressReferenceImageCoroutine> continuation) {
        super(2, (CoroutineContinuation) continuation);
        this.$ctx = context;
        this.$localPath = str;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("AIGEComposeFragment@c711.pickReferenceImage$1$localPath$1");
        CoroutineMarkers.suspended();
        ResultUtils.throwOnFailure(obj);
        Context context = this.$ctx;
        File dir = ViewUtils.cacheDirOf(context);
        StringBuilder builder = StringBuilderPool.acquire();
        builder.append("aige_ref_image_");
        // The current time in milliseconds keeps names apart for calls made in different
        // milliseconds.
        builder.append(System.currentTimeMillis());
        builder.append(".jpg");
        File target = new LocalFile(dir, StringBuilderPool.release(builder));
        String source = this.$localPath;
        Object result;
        try {
            // On success result is the path returned by ImageCompressor; on a throw it becomes a
            // ResultFailure.
            result = ImageCompressor.compress(source, target.getAbsolutePath(), 512.0f, 90, ImageEncoding.JPEG, 16);
            ResultBox.constructor_impl(result);
        } catch (Throwable th) {
            result = new ResultFailure(th);
            ResultBox.constructor_impl(result);
        }
        Throwable failure = ResultBox.exceptionOrNull_impl(result);
        if (failure != null) {
            AppLog.warn("AIGEComposeFragment", "pickReferenceImage: compress failed: " + failure.getMessage());
            // Turning a failure into the empty string sends it down the fallback path below.
            result = "";
        }
        String path = (String) result;
        // Prefer the compressed copy; fall back to the original file, or null if neither exists.
        Object value = (path.length() <= 0 || !new LocalFile(path).exists()) ? null : path;
        // Example: compression throws, so path is empty and value is null; the original path is
        // returned if that file exists, otherwise null.
        if (value == null) {
            value = this.$localPath;
            if (!new LocalFile((String) value).exists()) {
                value = null;
            }
        }
        TraceLogger.end("AIGEComposeFragment@c711.pickReferenceImage$1$localPath$1");
        return value;
    }
}
