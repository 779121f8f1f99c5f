/*
 * Karaoke event carrying a song's download progress, with value equality over the song id and the
 * progress.
 */
package app.ui;

public final class DownloadProgressChange extends KaraokeEvent {
    public final long songId;
    public final int progress;

    public DownloadProgressChange(long songId, int progress) {
        this.songId = songId;
        this.progress = progress;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof DownloadProgressChange)) return false;
        DownloadProgressChange other = (DownloadProgressChange) obj;
        return this.songId == other.songId && this.progress == other.progress;
    }

    @Override
    public final int hashCode() {
        // Both fields feed the hash, as in equals. The progress is added to 31 times
        // ViewUtils.longHash of the song id, so equal events always hash equally.
        return this.progress + ViewUtils.longHash(this.songId) * 31;
    }

    @Override
    public final String toString() {
        StringBuilder sb = StringBuilderUtils.newBuilder();
        sb.append("DownloadProgressChange(songId=");
        sb.append(this.songId);
        sb.append(", progress=");
        sb.append(this.progress);
        sb.append(')');
        return StringBuilderUtils.toText(sb);
    }
}
