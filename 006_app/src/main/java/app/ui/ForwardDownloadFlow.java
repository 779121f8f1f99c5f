/*
 * Collecting this flow collects the upstream through a ForwardDownloadCollector built from the
 * downstream collector, the download config and the creative info.
 */
package app.ui;

import com.ss.android.ugc.aweme.creative.model.CreativeInfo;
import com.ss.android.ugc.aweme.services.story.forward.ForwardMediaDownloader;

import kotlin.Unit;

public final class ForwardDownloadFlow implements Flow2<String> {
    public final Flow2 upstream;
    public final ForwardMediaDownloader.DownloadConfig config;
    public final CreativeInfo creativeInfo;

    public ForwardDownloadFlow(Flow2 upstream, ForwardMediaDownloader.DownloadConfig config, CreativeInfo creativeInfo) {
        this.upstream = upstream;
        this.config = config;
        this.creativeInfo = creativeInfo;
    }

    @Override
    public Object collect(FlowCollector2 collector, CoroutineContinuation continuation) {
        Object result = upstream.collect(new ForwardDownloadCollector<>(collector, config, creativeInfo), continuation);
        // Returning the suspension marker unchanged lets the caller suspend; a collection that
        // completes without suspending is reported as Unit.
        return result == CoroutineIntrinsics.getCoroutineSuspended() ? result : Unit.INSTANCE;
    }
}
