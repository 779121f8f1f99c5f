/*
 * Supplies a new TarsAgentToolServiceImpl on every invoke; each call builds a separate instance
 * and nothing is cached.
 */
package app.ui;

import com.ss.android.ugc.aweme.agent.tools.spi.TarsAgentToolServiceImpl;

import kotlin.jvm.functions.Function0;

public final class TarsAgentToolServiceFactory extends Lambda implements Function0<TarsAgentToolServiceImpl> {
    public TarsAgentToolServiceFactory() {
        super(0);
    }

    @Override
    public final TarsAgentToolServiceImpl invoke() {
        return new TarsAgentToolServiceImpl();
    }
}
