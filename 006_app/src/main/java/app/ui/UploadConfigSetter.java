/*
 * Unlike the other config setters shown, this one hands the holder the UploadConfigProvider itself
 * through set instead of storing a finished config. When the config gets built is therefore up to
 * the holder.
 */
package app.ui;

import com.ss.android.ugc.aweme.aigc.graph.nodes.node.AIGCWorkflowUploadConfig;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class UploadConfigSetter extends Lambda implements Function1<ConfigHolder<AIGCWorkflowUploadConfig>, Unit> {
    public UploadConfigSetter() {
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Unit invoke(ConfigHolder<AIGCWorkflowUploadConfig> configHolder) {
        configHolder.set(new UploadConfigProvider());
        return Unit.INSTANCE;
    }
}
