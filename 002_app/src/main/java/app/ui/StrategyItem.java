/*
 * Contract for a registered strategy: it supplies an id, an ordered ladder of allowed tier ids,
 * default tiers per level, a trigger thread and a decision setter.
 */
package app.ui;

import java.util.List;
import java.util.Map;

public interface StrategyItem {
    String getStrategyId();
    List<String> getLadder();
    Map<LevelKey, String> getLevelTiers();
    ExecutionThread getTrigger();
    void setDecision(StrategyDecision strategyDecision);
}
