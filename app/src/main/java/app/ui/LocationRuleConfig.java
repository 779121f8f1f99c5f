/*
 * Holds one location rule in public final fields set once by the constructor: a name, three ids, a
 * timestamp, a version, allowed signal names and a map of string extras.
 */
package app.ui;

import java.util.List;
import java.util.Map;

/**
 * Immutable container for location rule data.
 */
public final class LocationRuleConfig {
    public static final int DEFAULT_RULE_VERSION = 0;

    public final String ruleName;

    public final long l0Id;

    public final long l1Id;

    public final long l2Id;

    public final List<String> allowedSignals;

    public final long ruleTimestamp;

    public final Map<String, String> ruleExtras;

    public final int ruleVersion;

    /**
     * Parameter order differs from field order, with the version first and the three ids before
     * timestamp and name, so positional calls must follow this list.
     */
    public LocationRuleConfig(
            int ruleVersion,
            long l0Id,
            long l1Id,
            long l2Id,
            long ruleTimestamp,
            String ruleName,
            List<String> allowedSignals,
            Map<String, String> ruleExtras
    ) {
        this.ruleName = ruleName;
        this.l0Id = l0Id;
        this.l1Id = l1Id;
        this.l2Id = l2Id;
        this.allowedSignals = allowedSignals;
        this.ruleTimestamp = ruleTimestamp;
        this.ruleExtras = ruleExtras;
        this.ruleVersion = ruleVersion;
    }
}
