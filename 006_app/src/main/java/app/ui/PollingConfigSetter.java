/*
 * Fills a polling config holder by running PollingConfigProvider at once with the captured wait
 * time and storing the result in the holder's config field. The settings fallback is therefore
 * read when this setter runs.
 */
package app.ui;

import com.ss.android.ugc.aweme.aigc.graph.nodes.node.AIGCWorkflowPollingConfig;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PollingConfigSetter extends Lambda implements Function1<ConfigHolder<AIGCWorkflowPollingConfig>, Unit> {
    public final Integer waitTimeSeconds;

    public PollingConfigSetter(Integer num) {
        super(1);
        this.waitTimeSeconds = num;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Unit invoke(ConfigHolder<AIGCWorkflowPollingConfig> configHolder) {
        configHolder.config = new PollingConfigProvider(this.waitTimeSeconds).invoke();
        return Unit.INSTANCE;
    }
}
