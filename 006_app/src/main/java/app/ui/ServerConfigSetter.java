/*
 * Fills a server config holder by running ServerConfigProvider immediately and storing the result
 * in the holder's config field. The URL is therefore taken from the callback factory when this
 * setter runs, not later.
 */
package app.ui;

import com.ss.android.ugc.aweme.aigc.graph.nodes.node.AIGCWorkflowServerConfig;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ServerConfigSetter extends Lambda implements Function1<ConfigHolder<AIGCWorkflowServerConfig>, Unit> {
    public final CallbackFactory2 callbackFactory;

    public ServerConfigSetter(CallbackFactory2 callbackFactory) {
        super(1);
        this.callbackFactory = callbackFactory;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Unit invoke(ConfigHolder<AIGCWorkflowServerConfig> configHolder) {
        configHolder.config = new ServerConfigProvider(this.callbackFactory).invoke();
        return Unit.INSTANCE;
    }
}
