/*
 * Coroutine body that compresses the image at a source path into a target path and returns the
 * resulting path string. invoke builds a fresh instance through create, which copies the encode
 * type and both paths, then runs invokeSuspend once with Unit. The body never suspends, so the
 * compressor's path goes straight back to the awaiting caller, between trace begin and end
 * markers.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@CoroutineMetadata(c="com.bytedance.effectcreatormobile.effectimgcreator.publish.imgpage.controller.EffectImgToolsEditController$compressBitmap$resultPath$1", f="EffectImgToolsEditController.kt", l={}, m="invokeSuspend")
public final class CompressBitmapTask extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super String>, Object> {
    public final EncodeType $encodeType;
    public final String $sourcePath;
    public final String $targetPath;

    public CompressBitmapTask(EncodeType $encodeType, String $sourcePath, String $targetPath, Continuation<? super CompressBitmapTask> c) {
        super(2, c);
        this.$encodeType = $encodeType;
        this.$sourcePath = $sourcePath;
        this.$targetPath = $targetPath;
    }

    @Override
    public final Object invoke(CoroutineScope p1, Continuation<? super String> p2) {
        return ((CompressBitmapTask)this.create(p1, p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        TraceLogger.begin("EffectImgToolsEditController@c679.compressBitmap$resultPath$1");
        CoroutineSingletons.getCOROUTINE_SUSPENDED();
        // Rethrows if the coroutine resumed with a failure, so compression never starts after a
        // failed resume.
        ResultUtils.throwOnFailure($result);
        TagLogger.log("EffectImgToolsEditController", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("compress start, maxSliderPixel = ").append(512.0F).append(", encodeType = ").append(this.$encodeType)));
        // Passes the same 512 limit that the log line above reports, along with the captured
        // encode type; whatever path BitmapCompressor returns becomes this coroutine's result
        // unchanged.
        String path = BitmapCompressor.compress(this.$sourcePath, this.$targetPath, 512.0F, 0, this.$encodeType, 24);
        TraceLogger.end("EffectImgToolsEditController@c679.compressBitmap$resultPath$1");
        return path;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return new CompressBitmapTask(this.$encodeType, this.$sourcePath, this.$targetPath, (Continuation)completion);
    }
}
