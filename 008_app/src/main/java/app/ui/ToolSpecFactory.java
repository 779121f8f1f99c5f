/*
 * Builds the tool specs for a TarsAgentToolServiceImpl: a fresh ToolSpecBuilder is filled by
 * ToolSpecUtils.populate using the service's gson, and its specs are then wrapped in a
 * ToolSpecHolder. The holder is made only after population so it receives the filled specs.
 */
package app.ui;

import com.ss.android.ugc.aweme.agent.tools.spi.TarsAgentToolServiceImpl;

import kotlin.jvm.functions.Function0;

public final class ToolSpecFactory extends Lambda implements Function0<ToolSpecSource> {
    public final TarsAgentToolServiceImpl $this_apply;

    public ToolSpecFactory(TarsAgentToolServiceImpl tarsAgentToolServiceImpl) {
        this.$this_apply = tarsAgentToolServiceImpl;
        super(0);
    }

    @Override
    public final ToolSpecSource invoke() {
        ToolSpecBuilder toolSpecBuilder = new ToolSpecBuilder();
        ToolSpecUtils.populate(toolSpecBuilder, this.$this_apply.gson);
        return new ToolSpecHolder(toolSpecBuilder.specs);
    }
}
