package app.ui;

/**
 * Holds the loop-rule config that RankEntranceManager2 parses lazily and reuses across rebuilds.
 */
public final class RankLoopHolder {
    public RankEntranceConfig loopRules;
}
