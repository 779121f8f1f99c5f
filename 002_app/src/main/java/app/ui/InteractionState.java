/*
 * Immutable view state for the like, dislike and share controls of a search top card: one like
 * state and two enable flags. The no-argument and int constructors both produce the DEFAULT like
 * state with sharing and liking disabled. copy$default builds changed copies, and equals, hashCode
 * and toString all use the three fields.
 */
package app.ui;

public final class InteractionState implements ViewState {
    public final boolean likeEnable;
    public final LikeState likeState;
    public final boolean shareEnable;

    /**
     * The int argument is ignored.
     */
    public InteractionState(int defaultConstructorMarker) {
        this(LikeState.DEFAULT, false, false);
    }

    public InteractionState(LikeState likeState, boolean shareEnable, boolean likeEnable) {
        this.likeState = likeState;
        this.shareEnable = shareEnable;
        this.likeEnable = likeEnable;
    }

    public InteractionState() {
        this(0);
    }

    // Each set bit in mask keeps the current value of the matching field
    public static InteractionState copy$default(InteractionState interactionState, LikeState nLikeState, boolean nShareEnable, boolean nLikeEnable, int mask) {
        // For example, mask 5 sets bits 1 and 4, so the copy keeps likeState and likeEnable from
        // the original and takes shareEnable from nShareEnable.
        LikeState nLikeState2 = (mask & 1) != 0 ? interactionState.likeState : nLikeState;
        boolean nShareEnable2 = (mask & 2) != 0 ? interactionState.shareEnable : nShareEnable;
        boolean nLikeEnable2 = (mask & 4) != 0 ? interactionState.likeEnable : nLikeEnable;
        return new InteractionState(nLikeState2, nShareEnable2, nLikeEnable2);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof InteractionState)) {
            return false;
        }
        InteractionState interactionState = (InteractionState) other;
        // likeState is compared by reference, not with equals.
        if (this.likeState != interactionState.likeState) {
            return false;
        }
        if (this.shareEnable != interactionState.shareEnable) {
            return false;
        }
        return this.likeEnable == interactionState.likeEnable;
    }

    @Override
    public final int hashCode() {
        // 961 is 31 squared, so the result is the likeState hash times 961, plus the shareEnable
        // hash times 31, plus the likeEnable hash: a base-31 combination of the three fields.
        int result = this.likeState.hashCode() * 961;
        return result + (CompatUtils.booleanHash(this.shareEnable) * 31) + CompatUtils.booleanHash(this.likeEnable);
    }

    @Override
    public final String toString() {
        StringBuilder sb = StringBuilderPool.acquire();
        // The label written is SearchInteractionState, not this class's name.
        sb.append("SearchInteractionState(likeState=").append(this.likeState);
        sb.append(", shareEnable=").append(this.shareEnable);
        sb.append(", likeEnable=").append(this.likeEnable).append(')');
        return StringBuilderPool.release(sb);
    }
}
