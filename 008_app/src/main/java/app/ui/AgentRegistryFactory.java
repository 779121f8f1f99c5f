/*
 * Supplies a new AgentToolRegistry on every invoke; no instance is kept here, so callers decide
 * whether to share one.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class AgentRegistryFactory extends Lambda implements Function0<AgentToolRegistry> {
    public AgentRegistryFactory() {
        super(0);
    }

    @Override
    public final AgentToolRegistry invoke() {
        return new AgentToolRegistry();
    }
}
