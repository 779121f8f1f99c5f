/*
 * Builds the server node's configuration from the URL in the callback factory's config, read at
 * invoke time so the current URL is used.
 */
package app.ui;

import com.ss.android.ugc.aweme.aigc.graph.nodes.node.AIGCWorkflowServerConfig;

import kotlin.jvm.functions.Function0;

public final class ServerConfigProvider extends Lambda implements Function0<AIGCWorkflowServerConfig> {
    public final CallbackFactory2 callbackFactory;

    public ServerConfigProvider(CallbackFactory2 callbackFactory) {
        super(0);
        this.callbackFactory = callbackFactory;
    }

    @Override // kotlin.jvm.functions.Function0
    public final AIGCWorkflowServerConfig invoke() {
        return new AIGCWorkflowServerConfig(this.callbackFactory.config.url);
    }
}
