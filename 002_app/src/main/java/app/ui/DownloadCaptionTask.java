/*
 * Callable that configures one download for the URL with the given file name and save path,
 * priority 1 and resume enabled, executes it and returns its Integer result. Trace begin and end
 * markers surround the work.
 */
package app.ui;

import com.ss.android.ugc.aweme.download.component_api.DownloadServiceManager;

import java.util.concurrent.Callable;

public final class DownloadCaptionTask<V> implements Callable {
    public final String url;
    public final String fileName;
    public final String savePath;

    public DownloadCaptionTask(String url, String fileName, String savePath) {
        this.url = url;
        this.fileName = fileName;
        this.savePath = savePath;
    }

    @Override
    public final Object call() {
        TraceLogger.begin("DownloadEditPostVideoManager@f4bd.downloadCaptionInBackground$1");
        DownloadTask5 task = DownloadServiceManager.INSTANCE.getDownloadService().with(this.url);
        task.fileName = this.fileName;
        task.savePath = this.savePath;
        task.priority = 1;
        task.resumable = true;
        // The shared default listener is attached, so the outcome is also reported through
        // DownloadCallbacks, not only through the returned value.
        task.listener = DownloadCallbacks.DEFAULT_LISTENER;
        Integer result = task.execute();
        TraceLogger.end("DownloadEditPostVideoManager@f4bd.downloadCaptionInBackground$1");
        return result;
    }
}
