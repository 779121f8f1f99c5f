/*
 * Suspend lambda that deletes the files directly inside a lazily provided thumbnail directory. It
 * proceeds only if the directory exists, is a directory and can be listed, and then deletes each
 * entry. File.delete does not recurse, so a subdirectory is removed only when it is empty, and
 * failed deletes are ignored. Any throwable raised while deleting is caught and wrapped in a
 * result that is discarded, so the lambda returns Unit. invoke skips create and builds the
 * instance directly.
 */
package app.ui;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.search.detail.keyframe.util.SearchThumbImageLoadUtil$loadImagesFromThumb$4$1", f = "SearchThumbImageLoadUtil.kt", l = {}, m = "invokeSuspend")
public final class SearchThumbClearCoroutine extends SuspendLambda implements Function2 {
    public SearchThumbClearCoroutine(Continuation<? super SearchThumbClearCoroutine> completion) {
        super(2, completion);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new SearchThumbClearCoroutine((Continuation) completion);
    }

    @Override
    public final Object invoke(Object value, Object completionObj) {
        Continuation completion = (Continuation) completionObj;
        return new SearchThumbClearCoroutine(completion).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Unit unit;
        TraceLogger.beginSection("SearchThumbImageLoadUtil@484c.loadImagesFromThumb$4$1");
        CoroutineSingletons.getCoroutineSuspended();
        ResultUtils.throwOnFailure(result);
        try {
            LazyValue lazyValue = KeyframeMapper.thumbDirLazy;
            File dir = (File) lazyValue.getValue();
            if (dir.exists()) {
                // listFiles returns null when the path is not a directory or an I/O error occurs,
                // hence the null check below.
                File[] files = ((File) lazyValue.getValue()).listFiles();
                if (((File) lazyValue.getValue()).isDirectory() && files != null) {
                    ArrayIterator fileIterator = new ArrayIterator<>(files);
                    while (fileIterator.hasNext()) {
                        ((File) fileIterator.next()).delete();
                    }
                }
            }
            Result2.constructor_impl(Unit.INSTANCE);
        } catch (Throwable e) {
            // The failure result is created and dropped, so deletion errors never reach the
            // caller.
            Result2.constructor_impl(new ResultFailure(e));
        }
        unit = Unit.INSTANCE;
        TraceLogger.endSection("SearchThumbImageLoadUtil@484c.loadImagesFromThumb$4$1");
        return unit;
    }
}
