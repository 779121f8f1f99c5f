/*
 * Supplies a new AppCommonAgentToolImpl on every invoke with no caching, so each caller gets its
 * own instance.
 */
package app.ui;

import com.ss.android.ugc.aweme.agent.tools.business.AppCommonAgentToolImpl;

import kotlin.jvm.functions.Function0;

public final class AppCommonAgentToolFactory extends Lambda implements Function0<AppCommonAgentToolImpl> {
    public AppCommonAgentToolFactory() {
        super(0);
    }

    @Override
    public final AppCommonAgentToolImpl invoke() {
        return new AppCommonAgentToolImpl();
    }
}
