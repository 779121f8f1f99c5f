/*
 * Immutable record that pairs a list's fetch state with its first-level tag type and the tag type
 * it needs. Its toString lists all three fields, for use in logs.
 */
package app.ui;

public final class PlaybookFetchListLocalStateInfo {
    public final int firstLevelTagType;
    public final int needTagType;
    public final FetchListState fetchListState;

    /**
     * The constructor parameter localTagType is stored in the needTagType field.
     */
    public PlaybookFetchListLocalStateInfo(int firstLevelTagType, int localTagType, FetchListState fetchListState) {
        this.firstLevelTagType = firstLevelTagType;
        this.needTagType = localTagType;
        this.fetchListState = fetchListState;
    }

    @Override
    public final String toString() {
        // The builder comes from a pool and is given back by release, which also returns the built
        // string.
        StringBuilder sb = StringBuilderPool.acquire();
        sb.append("PlaybookFetchListLocalStateInfo(firstLevelTagType=");
        sb.append(this.firstLevelTagType);
        sb.append(", needTagType=");
        sb.append(this.needTagType);
        sb.append(", fetchListState=");
        sb.append(this.fetchListState);
        sb.append(')');
        return StringBuilderPool.release(sb);
    }
}
