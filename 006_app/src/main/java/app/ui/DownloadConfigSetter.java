/*
 * Fills a download config holder by running DownloadConfigProvider immediately and storing its
 * result in the holder's config field. The path is therefore computed when this setter runs, not
 * later. NodeGraphBuilder pairs this setter with the download node.
 */
package app.ui;

import com.ss.android.ugc.aweme.aigc.graph.nodes.node.AIGCWorkflowDownloadConfig;
import com.ss.android.ugc.aweme.creative.model.CreativeInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DownloadConfigSetter extends Lambda implements Function1<ConfigHolder<AIGCWorkflowDownloadConfig>, Unit> {
    public final CreativeInfo creativeInfo;

    public DownloadConfigSetter(CreativeInfo creativeInfo) {
        super(1);
        this.creativeInfo = creativeInfo;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Unit invoke(ConfigHolder<AIGCWorkflowDownloadConfig> configHolder) {
        configHolder.config = new DownloadConfigProvider(this.creativeInfo).invoke();
        return Unit.INSTANCE;
    }
}
