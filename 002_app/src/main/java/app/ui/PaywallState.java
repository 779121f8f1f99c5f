/*
 * Immutable snapshot of how a paywall was opened: entry flags, source way and index, anchor and
 * source info, ids and tracking parameters. PaywallTracker.buildPurchaseSourceDataJson reads it to
 * fill the source fields. That method prefers anchorInfo over sourceInfo for video and author ids,
 * and uses sourceWay only when no tab source key is given. hasVoucher and isHotZone are boxed and
 * may be null.
 */
package app.ui;

import com.ss.android.ugc.aweme.model.DramaExtraTrackingParams;

public final class PaywallState {

    public final boolean isAutoTriggered;

    public final PaywallStyle anchorInfo;

    public final Boolean hasVoucher;

    public final String extraKey;

    public final boolean fromAnchor;

    public final boolean fromBottomBanner;

    public final boolean fromTopBanner;

    public final boolean fromEntry;

    public final PaywallClickSource sourceWay;

    public final int sourceIndex;

    public final PaywallExtra sourceInfo;

    public final String sourceGroupId;

    public final Boolean isHotZone;

    public final String enterFrom;

    public final String groupId;

    public final String seriesEnterEntrance;

    public final DramaExtraTrackingParams trackingParams;

    /**
     * Arguments come in a different order from the field declarations, so callers must follow this
     * parameter list; several neighbouring parameters share a type and can be swapped without a
     * compile error.
     */
    public PaywallState(
            boolean fromAnchor, boolean fromBottomBanner, boolean fromTopBanner, boolean fromEntry,
            String enterFrom, PaywallClickSource sourceWay, int sourceIndex, boolean isAutoTriggered,
            String groupId, PaywallStyle anchorInfo, Boolean hasVoucher, Boolean isHotZone, String extraKey,
            PaywallExtra sourceInfo, String sourceGroupId, String seriesEnterEntrance,
            DramaExtraTrackingParams trackingParams) {
        this.fromAnchor = fromAnchor;
        this.fromBottomBanner = fromBottomBanner;
        this.fromTopBanner = fromTopBanner;
        this.fromEntry = fromEntry;
        this.enterFrom = enterFrom;
        this.sourceWay = sourceWay;
        this.sourceIndex = sourceIndex;
        this.isAutoTriggered = isAutoTriggered;
        this.groupId = groupId;
        this.anchorInfo = anchorInfo;
        this.hasVoucher = hasVoucher;
        this.isHotZone = isHotZone;
        this.extraKey = extraKey;
        this.sourceInfo = sourceInfo;
        this.sourceGroupId = sourceGroupId;
        this.seriesEnterEntrance = seriesEnterEntrance;
        this.trackingParams = trackingParams;
    }
}
