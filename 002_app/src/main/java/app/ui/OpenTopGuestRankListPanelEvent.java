/*
 * Carries a play id as a top-guest event, with value equality so two events for the same play
 * compare equal.
 */
package app.ui;

public final class OpenTopGuestRankListPanelEvent extends TopGuestEvent {
    public final long playId;

    public OpenTopGuestRankListPanelEvent(long playId) {
        this.playId = playId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof OpenTopGuestRankListPanelEvent)) return false;
        OpenTopGuestRankListPanelEvent other = (OpenTopGuestRankListPanelEvent) obj;
        return playId == other.playId;
    }

    @Override
    public final int hashCode() {
        // Hashes only playId, matching equals, which compares only that field.
        return ViewUtils.hash(playId);
    }

    @Override
    public final String toString() {
        // release turns the pooled builder into the returned string; for example, playId 7 gives
        // "OpenTopGuestRankListPanel(playId=7)".
        StringBuilder sb = StringBuilderPool.obtain();
        sb.append("OpenTopGuestRankListPanel(playId=");
        sb.append(playId);
        sb.append(')');
        return StringBuilderPool.release(sb);
    }
}
