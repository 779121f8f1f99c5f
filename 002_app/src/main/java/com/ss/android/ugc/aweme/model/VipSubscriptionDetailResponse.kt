/*
 * Bundles a subscription page reply: the current detail, two background images, purchase options
 * and entitlements. Both images use the UrlModel from the base.model package, not the one beside
 * this file. Missing objects stay null while missing lists become empty, so equality and hashing
 * check nulls only on the three objects.
 */
package com.ss.android.ugc.aweme.model

import app.ui.EmptyList
import app.ui.SerializedName
import java.io.Serializable

class VipSubscriptionDetailResponse(
    @field:SerializedName("detail")
    val detail: VipSubscriptionDetail? = null,
    @field:SerializedName("card_background_img")
    val cardBackgroundImg: com.ss.android.ugc.aweme.base.model.UrlModel? = null,
    @field:SerializedName("purchase_option_background_img")
    val purchaseOptionBackgroundImg: com.ss.android.ugc.aweme.base.model.UrlModel? = null,
    @field:SerializedName("subs_options")
    val subsOptions: List<VipSubscriptionPurchaseOption> = EmptyList,
    @field:SerializedName("entitlements")
    val entitlements: List<VipSubscriptionEntitlement> = EmptyList
): Serializable {

    /**
     * Field checks run in declaration order; the detail comparison uses VipSubscriptionDetail's
     * field-by-field equals, so two replies with separately built but identical details count as
     * equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VipSubscriptionDetailResponse) return false

        if (detail != other.detail) return false
        if (cardBackgroundImg != other.cardBackgroundImg) return false
        if (purchaseOptionBackgroundImg != other.purchaseOptionBackgroundImg) return false
        if (subsOptions != other.subsOptions) return false
        if (entitlements != other.entitlements) return false

        return true
    }

    /**
     * The three nullable fields count as 0 when null, while both lists are never null and hash
     * directly; a reply built from all defaults hashes to the value of two empty-list hashes
     * folded with 31.
     */
    override fun hashCode(): Int {
        var result = detail?.hashCode() ?: 0
        result = 31 * result + (cardBackgroundImg?.hashCode() ?: 0)
        result = 31 * result + (purchaseOptionBackgroundImg?.hashCode() ?: 0)
        result = 31 * result + subsOptions.hashCode()
        result = 31 * result + entitlements.hashCode()
        return result
    }

    override fun toString(): String {
        return "VipSubscriptionDetailResponse(detail=$detail, cardBackgroundImg=$cardBackgroundImg, purchaseOptionBackgroundImg=$purchaseOptionBackgroundImg, subsOptions=$subsOptions, entitlements=$entitlements)"
    }
}
