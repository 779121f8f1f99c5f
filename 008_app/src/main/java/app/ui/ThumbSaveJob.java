/*
 * Writes a thumbnail bitmap to a new temporary JPEG file and returns the file's path as the
 * coroutine's String result. The file name is tmp_ followed by a random UUID and .jpeg, and
 * FilePathHelper resolves it under the temp directory. The path is logged at debug level, and the
 * bitmap of the captured ThumbRequest2 is then compressed into a LocalFile at that path.
 */
package app.ui;

import android.graphics.Bitmap;

import java.util.UUID;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.bytedance.effectcreatormobile.effectimgcreator.thumb.OffScreenThumbGenerator$initRecorder$2$saveJob$1", f = "OffScreenThumbGenerator.kt", l = {}, m = "invokeSuspend")
public final class ThumbSaveJob extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super String>, Object> {

    public final ThumbRequest2 result;

    @Override
    public final Object invokeSuspend(Object previousResult) {
        TraceLogger.begin("OffScreenThumbGenerator@4b96.initRecorder$2$saveJob$1");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(previousResult);
        // A fresh random UUID on each call keeps concurrent saves from writing to the same file.
        // Example: tmp_ plus a 36-character UUID plus .jpeg.
        String fileName = StringBuilders.build(StringBuilders.obtain().append("tmp_").append(UUID.randomUUID()).append(".jpeg"));
        String path = FilePathHelper.getTempPath(FilePathHelper.INSTANCE, fileName);
        CreatorLog.debug("OffScreenThumbGenerator", StringBuilders.build(StringBuilders.obtain().append("mock img path:").append(path)));
        Bitmap bitmap = result.bitmap;
        LocalFile file = new LocalFile(path);
        // The write finishes before the path is returned, so a caller only receives the path after
        // this call has completed.
        BitmapCompressor.compress(100, Bitmap.CompressFormat.JPEG, bitmap, file);
        TraceLogger.end("OffScreenThumbGenerator@4b96.initRecorder$2$saveJob$1");
        return path;
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super String> completion) {
        return ((ThumbSaveJob) this.create(scope, completion)).invokeSuspend(Unit.INSTANCE);
    }

    public ThumbSaveJob(ThumbRequest2 result, Continuation<? super ThumbSaveJob> completion) {
        super(2, (Continuation) completion);
        this.result = result;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // The new instance keeps the same ThumbRequest2 and is bound to the given completion.
        return new ThumbSaveJob(this.result, (Continuation<? super ThumbSaveJob>) completion);
    }
}
