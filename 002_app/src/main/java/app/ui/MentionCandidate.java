/*
 * An immutable record that ties a keyword to a User, together with a long timestamp and an int
 * rank.
 */
package app.ui;

import com.ss.android.ugc.aweme.profile.model.User;

public final class MentionCandidate {
    public final String keyword;
    public final int rank;
    public final long timestamp;
    public final User user;

    /**
     * The parameter order is keyword, user, timestamp, rank; the field declarations list them in a
     * different order.
     */
    public MentionCandidate(String keyword, User user, long j, int i) {
        this.keyword = keyword;
        this.user = user;
        this.timestamp = j;
        this.rank = i;
    }
}
