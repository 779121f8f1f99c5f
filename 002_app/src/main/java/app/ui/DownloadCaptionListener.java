/*
 * Forwards download results to the shared callback in DownloadCallbacks: success passes the
 * downloaded file's target path, failure passes an empty string, and nothing is sent when no
 * callback is set.
 */
package app.ui;

import com.ss.android.socialbase.downloader.depend.AbsDownloadListener;
import com.ss.android.socialbase.downloader.exception.BaseException;
import com.ss.android.socialbase.downloader.model.DownloadInfo;

import kotlin.jvm.functions.Function1;

public final class DownloadCaptionListener extends AbsDownloadListener {
    @Override
    public final void onSuccessed(DownloadInfo info) {
        super.onSuccessed(info);
        Function1 callback = DownloadCallbacks.onDownloadComplete;
        if (callback != null) {
            // A null info on success passes null, so the callback must handle both null and the
            // empty string.
            callback.invoke(info != null ? info.getTargetFilePath() : null);
        }
    }

    @Override
    public final void onFailed(DownloadInfo info, BaseException e) {
        super.onFailed(info, e);
        Function1 callback = DownloadCallbacks.onDownloadComplete;
        if (callback != null) {
            callback.invoke("");
        }
    }
}
