/*
 * Karaoke event marking a successful start, with a flag telling whether the start came from
 * entering. Equality, hashing and printing use only that flag.
 */
package app.ui;

public final class StartKaraokeSuccess extends KaraokeEvent {
    public final boolean startByEnter;

    /**
     * The no-argument form defaults startByEnter to false.
     */
    public StartKaraokeSuccess() {
        this(false);
    }

    public StartKaraokeSuccess(boolean startByEnter) {
        this.startByEnter = startByEnter;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof StartKaraokeSuccess)) return false;
        StartKaraokeSuccess o = (StartKaraokeSuccess) other;
        if (this.startByEnter != o.startByEnter) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash comes from ViewUtils.booleanHash of the flag, so equal events hash alike.
        return ViewUtils.booleanHash(this.startByEnter);
    }

    @Override
    public final String toString() {
        StringBuilder sb = StringBuilderUtils.newBuilder();
        sb.append("StartKaraokeSuccess(startByEnter=");
        sb.append(this.startByEnter);
        sb.append(')');
        return StringBuilderUtils.toText(sb);
    }
}
