/*
 * Handles the string result of a model download. It records the time since $startTime, sets the
 * shared ModelStatus.status and reports through $callback. A null or empty string counts as
 * failure. On success, it reuses the compressed model file if it already exists under the base
 * directory; otherwise it hands the work to DownloadFinishCoroutine on an IO scope.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.b0;

public final class ModelDownloadHandler extends LambdaBase implements Function1<String, Unit> {
    public final Function1<Boolean, Unit> $callback;
    public final ModelDownloader $downloader;
    public final ModelInfo $modelInfo;
    public final boolean $needCompress;
    public final long $startTime;

    @Override
    public final Unit invoke(String str) {
        return onDownloadResult(str);
    }

    public ModelDownloadHandler(long j, Function1<? super Boolean, Unit> function1, ModelDownloader modelDownloader, ModelInfo modelInfo, boolean z) {
        super(1);
        this.$startTime = j;
        this.$callback = (Function1<Boolean, Unit>) function1;
        this.$downloader = modelDownloader;
        this.$modelInfo = modelInfo;
        this.$needCompress = z;
    }

    public final Unit onDownloadResult(String str) {
        ClockSource clockSourceCreate = ClockFactory.create();
        clockSourceCreate.recordElapsed(System.currentTimeMillis() - this.$startTime);
        // On failure the clock gets code -999 and is reported and finished, and then the callback
        // receives false.
        if (str == null || str.length() == 0) {
            ModelStatus.status = "download_model_fail";
            AppLogger.log("Selector", "download fail");
            clockSourceCreate.stats.code = -999;
            clockSourceCreate.report();
            clockSourceCreate.finish();
            this.$callback.invoke(false);
        } else {
            ModelStatus.status = "download_model_success";
            AppLogger.log("Selector", "download success");
            clockSourceCreate.markSuccess();
            // For modelName "seg" and version "2", this gives "seg-2.png"; the target path then
            // puts it in the model/ folder under the directory derived from dirName.
            String fileName = StringBuilderUtils.build(StringBuilderUtils.create().append(this.$modelInfo.modelName).append('-').append(this.$modelInfo.version).append(".png"));
            String dirName = this.$modelInfo.dirName;
            // Target file of the compressed model below the base directory
            String str2 = FilePathHelper.join(FilePathHelper.join(FilePathHelper.baseDir, b0.LJJZZIII(dirName, "/", dirName)), StringBuilderUtils.build(StringBuilderUtils.create().append("model/").append(fileName)));
            if (new LocalFile(str2).exists()) {
                AppLogger.log("Selector", "already compressed");
                // The existing file is stored on the model info before the callback receives true,
                // and before the info is saved through the downloader.
                this.$modelInfo.compressedPath = str2;
                this.$callback.invoke(true);
                this.$downloader.save(this.$modelInfo);
            } else {
                AppLogger.log("Selector", "compress start");
                // This runs on the IO dispatcher, off the calling thread; the string result,
                // target path, model info, callback, downloader and compress flag are all passed
                // along.
                CoroutineLauncher.launch$default(CoroutineScopeFactory.create(AppDispatchers.IO), null, null, new DownloadFinishCoroutine(str, str2, this.$modelInfo, this.$callback, this.$downloader, this.$needCompress, null), 3);
            }
        }
        return Unit.INSTANCE;
    }
}
