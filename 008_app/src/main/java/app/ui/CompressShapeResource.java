/*
 * Coroutine body that returns a path to a PNG version of the shape at the captured url, reusing
 * earlier output when it exists. The file is named after the captured timestamp inside
 * FilePathHelper.SHAPE_DIR. Before compressing, it checks two candidates in order: the plain
 * result path, then a second path built from it that ends in com.png. Only when neither exists
 * does it call ShapeCompressor. It returns null if that call gave back an empty path or a path
 * with no file.
 */
package app.ui;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.text.b0;

import coroutines.BaseContinuation;

@DebugMetadata(c = "com.bytedance.effectcreatormobile.creatortiktok.prefab.edit.PrefabEditViewModel$compressShapeResource$2", f = "PrefabEditViewModel.kt", l = {}, m = "invokeSuspend")
public final class CompressShapeResource extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super String>, Object> {
    public final long $timeStamp;
    public final String $url;
    
    public CompressShapeResource(final long $timeStamp, final String $url, final Continuation<? super CompressShapeResource> continuation) {
        super(2, (Continuation) continuation);
        this.$timeStamp = $timeStamp;
        this.$url = $url;
    }
    
    @Override
    public final Continuation<Unit> create(final Object o, final Continuation<?> continuation) {
        return new CompressShapeResource(this.$timeStamp, this.$url, (Continuation<? super CompressShapeResource>)continuation);
    }
    
    @Override
    public final Object invoke(final Object o, final Object o1) {
        return ((BaseContinuation) ((BaseContinuation) this).create(o, (Continuation) o1)).invokeSuspend(Unit.INSTANCE);
    }
    
    @Override
    public final Object invokeSuspend(final Object o) {
        TraceLogger.begin("PrefabEditViewModel@58ec.compressShapeResource$2");
        CoroutineSingletons.coroutineSuspended();
        ResultUtils.throwOnFailure(o);
        // Example: timestamp 1700 gives the name 1700.png. Two runs with the same timestamp
        // therefore share one output file, even if their urls differ.
        final String adaptPath = StringBuilderUtils.build(StringBuilderUtils.obtain().append(this.$timeStamp).append(".png"));
        final String resultPath = FilePathHelper.resolve(FilePathHelper.SHAPE_DIR, adaptPath);
        // A file already at the primary path is returned before any compression work.
        if (((File)new LocalFile(resultPath)).exists()) {
            AppLogger.info("PrefabEditViewModel", StringBuilderUtils.build(StringBuilderUtils.obtain().append("already compressed result ").append(resultPath)));
            TraceLogger.end("PrefabEditViewModel@58ec.compressShapeResource$2");
            return resultPath;
        }
        // Second candidate path, built from resultPath and ending in com.png. It is checked only
        // when the primary path is missing.
        final String adaptResult = StringBuilderUtils.build(StringBuilderUtils.obtain().append(b0.LJLIL(resultPath, ".", resultPath)).append("com.png"));
        if (((File)new LocalFile(adaptResult)).exists()) {
            AppLogger.info("PrefabEditViewModel", StringBuilderUtils.build(StringBuilderUtils.obtain().append("already compressed adaptResult ").append(adaptResult)));
            TraceLogger.end("PrefabEditViewModel@58ec.compressShapeResource$2");
            return adaptResult;
        }
        // Compression aims at resultPath, but the path it returns is what gets checked and
        // returned, and it may differ from resultPath.
        final String resultPath2 = ShapeCompressor.compress(this.$url, resultPath, 0.0f, 0, CompressFormat.PNG, 28);
        AppLogger.info("PrefabEditViewModel", StringBuilderUtils.build(StringBuilderUtils.obtain().append("first compressed resultPath ").append(resultPath2)));
        // Length is tested first, so an empty result skips the file test. A null return from
        // compress would throw here.
        if (resultPath2.length() > 0 && ((File)new LocalFile(resultPath2)).exists()) {
            TraceLogger.end("PrefabEditViewModel@58ec.compressShapeResource$2");
            return resultPath2;
        }
        TraceLogger.end("PrefabEditViewModel@58ec.compressShapeResource$2");
        // Null tells the caller no usable file exists. Every return path in this method ends the
        // trace section before returning.
        return null;
    }
}
