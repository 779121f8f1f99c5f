/*
 * Karaoke event telling whether search mode is on, with equality, hashing and printing over that
 * one flag.
 */
package app.ui;

public final class SearchModeChange extends KaraokeEvent {
    public final boolean isSearch;

    public SearchModeChange(boolean isSearch) {
        this.isSearch = isSearch;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof SearchModeChange)) return false;
        return this.isSearch == ((SearchModeChange) other).isSearch;
    }

    @Override
    public final int hashCode() {
        // ViewUtils.booleanHash of the flag means events with equal flags hash alike, as equals
        // requires.
        return ViewUtils.booleanHash(this.isSearch);
    }

    @Override
    public final String toString() {
        StringBuilder sb = StringBuilderUtils.newBuilder();
        sb.append("SearchModeChange(isSearch=");
        sb.append(this.isSearch);
        sb.append(')');
        return StringBuilderUtils.toText(sb);
    }
}
