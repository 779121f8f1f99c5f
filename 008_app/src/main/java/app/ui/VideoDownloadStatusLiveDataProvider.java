/*
 * Supplier that looks up the LiveEventBus entry under the key video_download_status on every
 * invocation, typed as download-status live data.
 */
package app.ui;

import com.ss.android.ugc.aweme.arch.widgets.base.NextLiveData;

import kotlin.jvm.functions.Function0;

public final class VideoDownloadStatusLiveDataProvider extends LambdaBase implements Function0<NextLiveData<DownloadStatus>> {
    @Override
    public final Object invoke() {
        return LiveEventBus.INSTANCE.get("video_download_status");
    }

    public VideoDownloadStatusLiveDataProvider() {
        super(0);
    }
}
