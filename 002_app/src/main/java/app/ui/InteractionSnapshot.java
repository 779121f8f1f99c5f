/*
 * Immutable value holding seven session interaction counters: comments, watch duration, host
 * profile clicks, shares, anchor follows, likes and gifts sent. Equality, hash and text form cover
 * all seven, so snapshots with equal counters compare equal. The no-argument and single-int
 * constructors both produce an all-zero snapshot.
 */
package app.ui;

public final class InteractionSnapshot {
    public static final int DEFAULT_COUNT = 0;
    public final int commentCount;
    public final int likeCount;
    public final int sendGiftCount;
    public final int followAnchorCount;
    public final int shareCount;
    public final int hostProfileClickCount;
    public final int watchDuration;

    public InteractionSnapshot() {
        this(0);
    }

    public InteractionSnapshot(int defaults) {
        this(0, 0, 0, 0, 0, 0, 0);
    }

    /**
     * Parameter order differs from field declaration order: watch duration comes second and gifts
     * last. The parser, equals, hashCode and toString all follow this constructor order.
     */
    public InteractionSnapshot(int commentCount, int watchDuration, int hostProfileClickCount, int shareCount, int followAnchorCount, int likeCount, int sendGiftCount) {
        this.commentCount = commentCount;
        this.watchDuration = watchDuration;
        this.hostProfileClickCount = hostProfileClickCount;
        this.shareCount = shareCount;
        this.followAnchorCount = followAnchorCount;
        this.likeCount = likeCount;
        this.sendGiftCount = sendGiftCount;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof InteractionSnapshot)) {
            return false;
        }
        InteractionSnapshot other = (InteractionSnapshot) o;
        if (commentCount != other.commentCount) {
            return false;
        }
        if (watchDuration != other.watchDuration) {
            return false;
        }
        if (hostProfileClickCount != other.hostProfileClickCount) {
            return false;
        }
        if (shareCount != other.shareCount) {
            return false;
        }
        if (followAnchorCount != other.followAnchorCount) {
            return false;
        }
        if (likeCount != other.likeCount) {
            return false;
        }
        return sendGiftCount == other.sendGiftCount;
    }

    @Override
    public final int hashCode() {
        // 31-multiplier hash in constructor order; commentCount 1 with all else 0 gives 31^6 =
        // 887503681, and larger counts wrap in int arithmetic.
        return (((((commentCount * 31 + watchDuration) * 31 + hostProfileClickCount) * 31 + shareCount) * 31 + followAnchorCount) * 31 + likeCount) * 31 + sendGiftCount;
    }

    @Override
    public final String toString() {
        // Builds the text on a pooled builder, e.g. InteractionSnapshot(commentCount=0,
        // watchDuration=0, ...), and returns the string that release yields.
        return StringBuilderPool.release(StringBuilderPool.obtain().append("InteractionSnapshot(commentCount=").append(commentCount)
                .append(", watchDuration=").append(watchDuration).append(", hostProfileClickCount=").append(hostProfileClickCount)
                .append(", shareCount=").append(shareCount).append(", followAnchorCount=").append(followAnchorCount).append(", likeCount=")
                .append(likeCount).append(", sendGiftCount=").append(sendGiftCount).append(')'));
    }
}
