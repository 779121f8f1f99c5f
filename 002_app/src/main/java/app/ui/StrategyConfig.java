/*
 * Immutable description of a strategy: its name, its version and the set of action configs it
 * registers.
 */
package app.ui;

import java.util.Set;

public final class StrategyConfig {
    /**
     * 策略名
     */
    public final String name;
    
    /**
     * 策略版本
     */
    public final String version;
    
    /**
     * 策略可用的 Actions
     */
    public final Set<ActionConfig> actions;

    /**
     * Arguments come in the order actions, name, version, which differs from the field order.
     */
    public StrategyConfig(Set actions, String name, String version) {
        this.name = name;
        this.version = version;
        this.actions = actions;
    }
}
