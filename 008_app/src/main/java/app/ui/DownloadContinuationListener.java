/*
 * Bridges a download task's callbacks to a continuation. Success and failure each resume the
 * stored continuation with a DownloadResult. Its flag says which of the two happened, and its
 * payload is DownloadInfoMapper's view of the DownloadInfo, or null when none was given. Start and
 * progress only reach the base listener.
 */
package app.ui;

import com.ss.android.socialbase.downloader.depend.AbsDownloadListener;
import com.ss.android.socialbase.downloader.exception.BaseException;
import com.ss.android.socialbase.downloader.model.DownloadInfo;

public final class DownloadContinuationListener extends AbsDownloadListener {
    public final _03X3<DownloadResult> continuation;

    public DownloadContinuationListener(_0CFw continuation) {
        this.continuation = (_03X3) continuation;
    }

    @Override
    public final void onProgress(DownloadInfo info) {
        super.onProgress(info);
    }

    @Override
    public final void onStart(DownloadInfo info) {
        super.onStart(info);
    }

    @Override
    public final void onSuccessed(DownloadInfo info) {
        super.onSuccessed(info);
        _03X3<DownloadResult> cont = this.continuation;
        DownloadResult it = new DownloadResult(true, info != null ? DownloadInfoMapper.fromInfo(info) : null);
        _02rB.constructor_impl(it);
        cont.resumeWith(it);
    }

    @Override
    public final void onFailed(DownloadInfo info, BaseException e) {
        // The BaseException is not carried into the result, so callers see only false and the
        // mapped info.
        super.onFailed(info, e);
        _03X3<DownloadResult> cont = this.continuation;
        DownloadResult it = new DownloadResult(false, info != null ? DownloadInfoMapper.fromInfo(info) : null);
        _02rB.constructor_impl(it);
        cont.resumeWith(it);
    }
}
