/*
 * Pairs a BatchHeader with a list of MentionUser entries; both references are stored as passed in.
 */
package app.ui;

import java.util.List;

public final class RecommendationBatch {
    public final BatchHeader header;
    public final List<MentionUser> users;

    public RecommendationBatch(BatchHeader batchHeader, List<MentionUser> list) {
        this.header = batchHeader;
        this.users = list;
    }
}
