/*
 * Supplies a new TarsToolSet on every invoke; the TarsAgentToolServiceImpl given to the
 * constructor is stored as $this_apply.
 */
package app.ui;

import com.ss.android.ugc.aweme.agent.tools.spi.TarsAgentToolServiceImpl;

import kotlin.jvm.functions.Function0;

public final class ToolSetFactory extends Lambda implements Function0<TarsToolSet> {
    public final TarsAgentToolServiceImpl $this_apply;

    public ToolSetFactory(TarsAgentToolServiceImpl tarsAgentToolServiceImpl) {
        this.$this_apply = tarsAgentToolServiceImpl;
        super(0);
    }

    @Override
    public final TarsToolSet invoke() {
        return new TarsToolSet();
    }
}
