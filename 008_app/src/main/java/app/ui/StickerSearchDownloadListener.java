/*
 * Reports a sticker file download to a StickerSearchCallback and logs the time elapsed since
 * startTime. Success hands over a file path, and failure reports -1 with an empty message, passing
 * on neither the exception nor the DownloadInfo.
 */
package app.ui;

import com.ss.android.socialbase.downloader.depend.AbsDownloadListener;
import com.ss.android.socialbase.downloader.exception.BaseException;
import com.ss.android.socialbase.downloader.model.DownloadInfo;

import java.io.File;

public final class StickerSearchDownloadListener extends AbsDownloadListener {
    public final StickerSearchCallback callback;
    public final StickerPanelItem item;
    public final long startTime;

    @Override
    public final void onSuccessed(DownloadInfo info) {
        super.onSuccessed(info);
        // The path joins folder and fileName with File.separator; for example, folder
        // /data/stickers and fileName a.zip give /data/stickers/a.zip.
        this.callback.onFileReady(StringBuilderCache.build(StringBuilderCache.obtain().append(this.item.folder).append(File.separator).append(this.item.fileName)), false);
        // Measured after the callback returns, so the time includes the callback's own work. A
        // startTime of 1000 read at 1350 logs download search time=350.
        long cost = System.currentTimeMillis() - this.startTime;
        DebugLog.log("CreatorStickerSearch", StringBuilderCache.build(StringBuilderCache.obtain().append("download search time=").append(cost)));
    }

    @Override
    public final void onFailed(DownloadInfo downloadInfo, BaseException e) {
        super.onFailed(downloadInfo, e);
        this.callback.onError(-1, "");
        long cost = System.currentTimeMillis() - this.startTime;
        DebugLog.log("CreatorStickerSearch", StringBuilderCache.build(StringBuilderCache.obtain().append("download search fail time=").append(cost)));
    }

    public StickerSearchDownloadListener(StickerSearchCallback stickerSearchCallback, StickerPanelItem stickerPanelItem, long startTime) {
        this.callback = stickerSearchCallback;
        this.item = stickerPanelItem;
        this.startTime = startTime;
    }
}
