/*
 * A serializable, immutable bundle of how a series page was entered: entry source and flags,
 * purchase scope, anchor and card details, paywall parameters and tracking extras. The primitive
 * flags always hold a value. The boxed Boolean, Integer and Long fields, and every reference
 * field, may be null. Three fields store constructor parameters under other names: paywallStyle
 * becomes anchorInfo, paywallExtra becomes sourceInfo, and paywallParams becomes iapETParams.
 */
package app.ui;

import com.ss.android.ugc.aweme.model.CollectionDetailModel;
import com.ss.android.ugc.aweme.model.DramaExtraTrackingParams;

import java.io.Serializable;

/**
 * Writing an instance with Java serialization requires every non-null field value to be
 * serializable, as PaywallStyle and PaywallParams declare.
 */
public final class SeriesParams implements Serializable {
    public final String enterFrom;
    public final boolean isFromBottomBanner;
    public final boolean isFromAnchor;
    public final boolean isFromAd;
    public final boolean isFromSDP;
    /**
     * Boxed, so null means no room id was given.
     */
    public final Long roomId;
    public final PaywallClickSource sourceWay;

    /**
     * Boxed, so null is possible and distinct from zero.
     */
    public final Integer videoCountToPurchase;

    public final boolean isPurchaseFullSeries;

    public final boolean isInLockVideo;

    /**
     * Filled from the constructor's paywallStyle parameter.
     */
    public final PaywallStyle anchorInfo;

    public final boolean isUrlLess;

    public final CollectionDetailModel collectionDetailModel;

    public final Integer anchorNumber;

    public final String anchorId;

    public final Boolean isLimitedFree;

    public final Boolean isFromHotZone;

    public final String sourceCard;

    /**
     * Filled from the constructor's paywallExtra parameter.
     */
    public final PaywallExtra sourceInfo;

    public final String seriesEnterEntrance;

    /**
     * Filled from the constructor's paywallParams parameter; PaymentPageParams carries the same
     * PaywallParams type as iapETParams.
     */
    public final PaywallParams iapETParams;

    public final String ifOfferBundleDiscount;

    public final Boolean isFromDramaComponent;

    public final DramaExtraTrackingParams dramaExtraTrackingParams;

    public SeriesParams(
            String enterFrom,
            boolean isFromBottomBanner,
            boolean isFromAnchor,
            boolean isFromAd,
            boolean isFromSDP,
            Long roomId,
            PaywallClickSource sourceWay,
            Integer videoCountToPurchase,
            boolean isPurchaseFullSeries,
            boolean isInLockVideo,
            PaywallStyle paywallStyle,
            boolean isUrlLess,
            CollectionDetailModel collectionDetailModel,
            Integer anchorNumber,
            String anchorId,
            Boolean isLimitedFree,
            Boolean isFromHotZone,
            String sourceCard,
            PaywallExtra paywallExtra,
            String seriesEnterEntrance,
            PaywallParams paywallParams,
            String ifOfferBundleDiscount,
            Boolean isFromDramaComponent,
            DramaExtraTrackingParams dramaExtraTrackingParams) {
        // Assignments follow the parameter order one to one; only anchorInfo, sourceInfo and
        // iapETParams differ from their parameter names.
        this.enterFrom = enterFrom;
        this.isFromBottomBanner = isFromBottomBanner;
        this.isFromAnchor = isFromAnchor;
        this.isFromAd = isFromAd;
        this.isFromSDP = isFromSDP;
        this.roomId = roomId;
        this.sourceWay = sourceWay;
        this.videoCountToPurchase = videoCountToPurchase;
        this.isPurchaseFullSeries = isPurchaseFullSeries;
        this.isInLockVideo = isInLockVideo;
        this.anchorInfo = paywallStyle;
        this.isUrlLess = isUrlLess;
        this.collectionDetailModel = collectionDetailModel;
        this.anchorNumber = anchorNumber;
        this.anchorId = anchorId;
        this.isLimitedFree = isLimitedFree;
        this.isFromHotZone = isFromHotZone;
        this.sourceCard = sourceCard;
        this.sourceInfo = paywallExtra;
        this.seriesEnterEntrance = seriesEnterEntrance;
        this.iapETParams = paywallParams;
        this.ifOfferBundleDiscount = ifOfferBundleDiscount;
        this.isFromDramaComponent = isFromDramaComponent;
        this.dramaExtraTrackingParams = dramaExtraTrackingParams;
    }

    /**
     * Every field must be passed in and nothing is taken from this instance, so the result depends
     * only on the arguments. Neighbouring parameters often share a type, such as the four booleans
     * after enterFrom, so a swapped argument still compiles.
     */
    public final SeriesParams copy(
            String enterFrom,
            boolean isFromBottomBanner,
            boolean isFromAnchor,
            boolean isFromAd,
            boolean isFromSDP,
            Long roomId,
            PaywallClickSource sourceWay,
            Integer videoCountToPurchase,
            boolean isPurchaseFullSeries,
            boolean isInLockVideo,
            PaywallStyle paywallStyle,
            boolean isUrlLess,
            CollectionDetailModel collectionDetailModel,
            Integer anchorNumber,
            String anchorId,
            Boolean isLimitedFree,
            Boolean isFromHotZone,
            String sourceCard,
            PaywallExtra paywallExtra,
            String seriesEnterEntrance,
            PaywallParams paywallParams,
            String ifOfferBundleDiscount,
            Boolean isFromDramaComponent,
            DramaExtraTrackingParams dramaExtraTrackingParams) {
        return new SeriesParams(
                enterFrom, isFromBottomBanner, isFromAnchor, isFromAd, isFromSDP, roomId,
                sourceWay, videoCountToPurchase, isPurchaseFullSeries, isInLockVideo,
                paywallStyle, isUrlLess, collectionDetailModel, anchorNumber, anchorId,
                isLimitedFree, isFromHotZone, sourceCard, paywallExtra, seriesEnterEntrance, paywallParams,
                ifOfferBundleDiscount, isFromDramaComponent, dramaExtraTrackingParams);
    }

    public final boolean isFromAd() {
        return this.isFromAd;
    }

    public final boolean isFromAnchor() {
        return this.isFromAnchor;
    }

    public final boolean isFromBottomBanner() {
        return this.isFromBottomBanner;
    }

    /**
     * Boxed getters such as this one may return null; unboxing the result into a boolean throws
     * NullPointerException.
     */
    public final Boolean isFromDramaComponent() {
        return this.isFromDramaComponent;
    }

    public final Boolean isFromHotZone() {
        return this.isFromHotZone;
    }

    public final boolean isFromSDP() {
        return this.isFromSDP;
    }

    public final boolean isInLockVideo() {
        return this.isInLockVideo;
    }

    public final Boolean isLimitedFree() {
        return this.isLimitedFree;
    }

    public final boolean isPurchaseFullSeries() {
        return this.isPurchaseFullSeries;
    }

    public final boolean isUrlLess() {
        return this.isUrlLess;
    }
}
