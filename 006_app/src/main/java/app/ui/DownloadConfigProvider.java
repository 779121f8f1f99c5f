/*
 * Builds the download node's configuration from the creative info. The target path comes from
 * PathBuilder2 using the path service and the AI live photo directory. The remaining arguments are
 * fixed at 3, 3 and true.
 */
package app.ui;

import com.ss.android.ugc.aweme.aigc.graph.nodes.node.AIGCWorkflowDownloadConfig;
import com.ss.android.ugc.aweme.creative.model.CreativeInfo;

import kotlin.jvm.functions.Function0;

public final class DownloadConfigProvider extends Lambda implements Function0<AIGCWorkflowDownloadConfig> {
    public final CreativeInfo creativeInfo;

    public DownloadConfigProvider(CreativeInfo creativeInfo) {
        super(0);
        this.creativeInfo = creativeInfo;
    }

    @Override // kotlin.jvm.functions.Function0
    public final AIGCWorkflowDownloadConfig invoke() {
        // The path is built anew on each invoke, using the services current at that moment.
        return new AIGCWorkflowDownloadConfig(PathBuilder2.build(ServiceLocator5.getInstance().getServices().getPathService(), this.creativeInfo, AiChatEditorDir.AI_LIVE_PHOTO, null, 12), 3, 3, true);
    }
}
