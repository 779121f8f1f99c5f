/*
 * Tracking fields for an event; groupId and requestId are fixed at construction, while the other
 * fields can be changed later.
 */
package app.ui;

public final class TrackingParams {
    public String eventName;
    public String pageName;
    public final String groupId;
    public String authorId;
    public Integer position;
    public String enterFrom;
    public final String requestId;

    public TrackingParams(int i) {
        // The int parameter is ignored; this and the no-argument constructor both leave every
        // field null.
        this(null, null, null, null, null, null, null);
    }

    /**
     * position comes first, ahead of the six strings, which follow field order from eventName to
     * requestId.
     */
    public TrackingParams(Integer num, String str, String str2, String str3, String str4, String str5, String str6) {
        this.eventName = str;
        this.pageName = str2;
        this.groupId = str3;
        this.authorId = str4;
        this.position = num;
        this.enterFrom = str5;
        this.requestId = str6;
    }

    public TrackingParams() {
        this(0);
    }
}
