/*
 * Coupon section of the campaign payload: a list of reward tiers, an invite description, an
 * invitee count and a background image. All are final and bound to JSON keys by SerializedName.
 */
package com.ss.android.ugc.aweme.poi.content.poicampaign;

import X.SerializedName;

import java.util.List;

public final class CouponInfo {
    @SerializedName("coupon_tier")
    public final List<CouponTier> couponTier;

    @SerializedName("invite_desc")
    public final String inviteDesc;

    /**
     * The Java name numValidInvitee is read from the key num_invitee.
     */
    @SerializedName("num_invitee")
    public final Integer numValidInvitee;

    @SerializedName("coupon_background_image")
    public final String couponBackgroundImage;

    public CouponInfo(List<CouponTier> tiers, String inviteDesc, Integer numValidInvitee, String bgImage) {
        this.couponTier = tiers;
        this.inviteDesc = inviteDesc;
        this.numValidInvitee = numValidInvitee;
        this.couponBackgroundImage = bgImage;
    }
}
