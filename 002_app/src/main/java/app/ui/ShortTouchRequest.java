/*
 * Mutable builder for a banner request. The ids and search tab are fixed at construction.
 * Operation, urgency, delay, persistence and dismiss policy can be set before build copies them
 * into a new BannerRequest together with the given popup action.
 */
package app.ui;

public final class ShortTouchRequest {
    public final String ownerKey;
    public BannerJumpType operation;
    public final SearchTabType searchTab;
    public boolean persistent;
    public DismissPolicy dismissPolicy;
    public final String requestId;
    public long delayMillis;
    public boolean isUrgent;

    public ShortTouchRequest(String requestId, String ownerKey, SearchTabType searchTab) {
        this.requestId = requestId;
        this.ownerKey = ownerKey;
        this.searchTab = searchTab;
        // By default there is no jump operation and the dismiss policy is unspecified. The delay
        // stays 0 and both flags stay false until they are set.
        this.operation = BannerJumpType.NO_OPERATION;
        this.dismissPolicy = DismissPolicy.DISMISS_ON_UNSPECIFIED;
    }

    public final BannerRequest build(PopupDialog action) {
        BannerRequest req = new BannerRequest(this.requestId, this.ownerKey,
                this.searchTab, this.isUrgent, this.delayMillis, this.operation, action, null, 128);
        // persistent and dismissPolicy are assigned after construction because the BannerRequest
        // constructor does not take them.
        req.persistent = this.persistent;
        req.dismissPolicy = this.dismissPolicy;
        return req;
    }

    static {
        new ShortTouchRequestCompanion();
    }

    public static final int DEFAULT_PRIORITY = 0;
}
