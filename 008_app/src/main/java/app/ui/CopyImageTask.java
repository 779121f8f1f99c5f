/*
 * Copies the cutout input image into a directory resolved from the input's creative info. On
 * success it records the new path in input.targetPath. The copy is named with the current time in
 * milliseconds plus the source file's extension. Whether the copy succeeds or fails, it logs how
 * long the step took and the targetPath it ended with. A failed copy leaves the earlier targetPath
 * in place.
 */
package app.ui;

import com.ss.android.ugc.aweme.creative.model.ame.AMEImageCutoutInput;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.BaseContinuationImpl;

@DebugMetadata(c = "com.bytedance.effectcreatormobile.creatortiktok.preview.image.logic.AMEImageCutoutEditor$copyImage$2", f = "AMEImageCutoutEditor.kt", l = {}, m = "invokeSuspend")
public final class CopyImageTask extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final AMEImageCutoutInput $input;

    public CopyImageTask(AMEImageCutoutInput aMEImageCutoutInput, Continuation<? super CopyImageTask> continuation) {
        super(2, (Continuation) continuation);
        this.$input = aMEImageCutoutInput;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return new CopyImageTask(this.$input, (Continuation<? super CopyImageTask>) continuation);
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        return ((BaseContinuationImpl) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.enter("AMEImageCutoutEditor@22c0.copyImage$2");
        CoroutineIntrinsics.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        AMEImageCutoutInput input = this.$input;
        long currentTimeMillis = System.currentTimeMillis();
        // The extension is taken from the source path and reused after the '.', so the copy keeps
        // the same suffix.
        String fileExt = FileUtils.extensionOf(input.imagePath, false);
        // The resolved path is used directly as a prefix, with nothing added before the file name.
        // It must end with a separator for the file to land inside that directory.
        String targetDir = CreativeServices.get().getDependencies().getPathAdapter().resolvePath(input.creativeInfo, "");
        if (!((File) new LocalFile(targetDir)).exists()) {
            ((File) new LocalFile(targetDir)).mkdirs();
        }
        // Example: targetDir "/data/cut/" at time 123456 with extension "png" gives
        // "/data/cut/123456.png". The clock is read again here, not reused from the start time.
        String copyDestPath = RampUtils.build(RampUtils.newBuilder().append(targetDir).append(System.currentTimeMillis()).append('.').append(fileExt));
        if (FileUtils.copyFile(input.imagePath, copyDestPath)) {
            Logger.info("AMEImageCutoutEditor", RampUtils.build(RampUtils.newBuilder().append("copyImage success, copyDestPath ").append(copyDestPath)));
            input.targetPath = copyDestPath;
        } else {
            Logger.error("AMEImageCutoutEditor", "copyImage failed");
        }
        // The cost covers directory creation and the copy. It is measured from the start time
        // taken above.
        long costMillis = System.currentTimeMillis() - currentTimeMillis;
        Logger.info("AMEImageCutoutEditor", RampUtils.build(RampUtils.newBuilder().append("copyImage, cost ").append(costMillis).append(", targetPath ").append(this.$input.targetPath)));
        Unit unit = Unit.INSTANCE;
        TraceLogger.exit("AMEImageCutoutEditor@22c0.copyImage$2");
        return unit;
    }
}
