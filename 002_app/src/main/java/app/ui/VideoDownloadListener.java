/*
 * Download listener for one video fetch by the frames component. On success, it joins the
 * directory and file name into a full path, reports the elapsed time as a successful network
 * download and hands the path to the success callback. On failure, it reports the elapsed time as
 * failed and runs the failure callback, and either outcome is logged.
 */
package app.ui;

import com.ss.android.socialbase.downloader.depend.AbsDownloadListener;
import com.ss.android.socialbase.downloader.exception.BaseException;
import com.ss.android.socialbase.downloader.model.DownloadInfo;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

public final class VideoDownloadListener extends AbsDownloadListener {
    public final String directory;
    public final String fileName;
    /**
     * Wall-clock milliseconds when the download began; both outcomes measure elapsed time against
     * it.
     */
    public final long startTime;
    public final AiChatExtractFramesComp owner;
    public final ExtractVideoInfo item;
    public final Function1<String, Unit> successCallback;
    public final Function0<Unit> failureCallback;

    public VideoDownloadListener(String path, String fileName2, long startTime2, AiChatExtractFramesComp aiChatExtractFramesComp, ExtractVideoInfo extractVideoInfo, Function1<? super String, Unit> function1, Function0<Unit> function0) {
        this.directory = path;
        this.fileName = fileName2;
        this.startTime = startTime2;
        this.owner = aiChatExtractFramesComp;
        this.item = extractVideoInfo;
        this.successCallback = (Function1<String, Unit>) function1;
        this.failureCallback = function0;
    }

    @Override // com.ss.android.socialbase.downloader.depend.AbsDownloadListener
    public final void onSuccessed(DownloadInfo downloadInfo) {
        super.onSuccessed(downloadInfo);
        String path = this.directory;
        // A separator is added only when the directory lacks one, so /data/v/ and /data/v with
        // clip.mp4 both give /data/v/clip.mp4 where the separator is a slash.
        if (StringsKt.endsWith(path, File.separator, false)) {
            StringBuilder append = StringBuilderUtils.create();
            StringBuilder append2 = append.append(path);
            StringBuilder append3 = append2.append(this.fileName);
            path = StringBuilderUtils.build(append3);
        } else {
            StringBuilder append4 = StringBuilderUtils.create();
            StringBuilder append5 = append4.append(path);
            StringBuilder append6 = append5.append(File.separator);
            StringBuilder append7 = append6.append(this.fileName);
            path = StringBuilderUtils.build(append7);
        }
        AiChatExtractFramesComp aiChatExtractFramesComp = this.owner;
        ExtractVideoInfo extractVideoInfo = this.item;
        // The difference is turned into text and parsed back into a Long, and if parsing yields
        // null, 0 is reported instead.
        Long elapsed = LongParser.parseLong(String.valueOf(System.currentTimeMillis() - this.startTime));
        aiChatExtractFramesComp.reportDownloadResult(extractVideoInfo, elapsed != null ? elapsed.longValue() : 0, true, "network");
        // The result is reported before the callback runs, so the report stands even if the
        // callback throws.
        this.successCallback.invoke(path);
        AppLog.log("AiChatExtractFramesComp", "startDownload: onSuccessed");
    }

    @Override // com.ss.android.socialbase.downloader.depend.AbsDownloadListener
    public final void onFailed(DownloadInfo downloadInfo, BaseException baseException) {
        super.onFailed(downloadInfo, baseException);
        AiChatExtractFramesComp aiChatExtractFramesComp = this.owner;
        ExtractVideoInfo extractVideoInfo = this.item;
        Long elapsed = LongParser.parseLong(String.valueOf(System.currentTimeMillis() - this.startTime));
        // Failures are reported the same way but with success false, and then the failure callback
        // runs without any path.
        aiChatExtractFramesComp.reportDownloadResult(extractVideoInfo, elapsed != null ? elapsed.longValue() : 0, false, "network");
        this.failureCallback.invoke();
        AppLog.logError("AiChatExtractFramesComp", "startDownload: onFailed", baseException);
    }
}
