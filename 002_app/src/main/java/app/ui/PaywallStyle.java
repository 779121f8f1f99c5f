/*
 * A serializable set of four anchor identifiers (author, group, type and video), stored as given
 * with no checks; SeriesParams keeps one as anchorInfo.
 */
package app.ui;

import java.io.Serializable;

public final class PaywallStyle implements Serializable {
    public final String anchorAuthorId;
    public final String anchorGroupId;
    public final String anchorType;
    public final String anchorVideoId;

    public PaywallStyle(String anchorAuthorId, String anchorGroupId, String anchorType, String anchorVideoId) {
        this.anchorAuthorId = anchorAuthorId;
        this.anchorGroupId = anchorGroupId;
        this.anchorType = anchorType;
        this.anchorVideoId = anchorVideoId;
    }
}
