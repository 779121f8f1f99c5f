/*
 * Pairs a set of reaction types with a count; the constructor takes the set before the count.
 */
package app.ui;

import java.util.Set;

public final class ReactionSnapshot {
    public final int count;
    public final Set<ReactionType> reactionTypes;

    public ReactionSnapshot(Set set, int i) {
        this.count = i;
        this.reactionTypes = set;
    }
}
