/*
 * One ranked row in a gift-score applier list. Any two instances count as the same item, so
 * updates hinge on the contents check: rank, score, user id, both position flags and selfRank.
 */
package app.ui

import com.bytedance.android.live.liveinteract.multilive.model.ListByTypeResponse

/**
 * Applier gifter user data class
 */
data class ApplierGifterUserInfo(
    val rank: Int,
    val applier: ListByTypeResponse.GiftScoreAppliedUser,
    val isSelfTop: Boolean = false,
    val isBottom: Boolean = false,
    val selfRank: Int?
) : DiffItem<Any> {
    override fun areItemsTheSame(other: Any): Boolean = other is ApplierGifterUserInfo

    /**
     * The user id is compared through safe calls, so two rows whose listUser or mUser is null are
     * equal on that field.
     */
    override fun areContentsTheSame(other: Any): Boolean =
        other is ApplierGifterUserInfo
                && other.rank == rank
                && other.applier.giftScore == applier.giftScore
                && other.applier.listUser?.mUser?.id == applier.listUser?.mUser?.id
                && other.isSelfTop == isSelfTop
                && other.isBottom == isBottom
                && other.selfRank == selfRank
}
