/*
 * Reacts to a purchase status by rebinding the detail description's purchase info. When the status
 * is successful and refund is enabled, it copies the collection model with both the whole-series
 * and single-episode purchased flags cleared. It pushes that copy to the series list view model
 * and then rebinds the description with purchased set to false. The model, flag and callback are
 * fixed at construction, so each invocation starts again from the same model, never from the
 * cleared copy.
 */
package app.ui

import com.ss.android.ugc.aweme.model.CollectionDetailModel
import com.ss.android.ugc.aweme.series.seriesdetail.assem.SeriesDetailDescriptionAssem
import com.ss.android.ugc.aweme.series.serieslist.viewmodel.SeriesListAssemViewModel

/**
 * Implements Function1 so an instance can be passed as a (PurchaseStatus) -> Unit callback; the
 * four constructor values feed every bindPurchaseInfo call.
 */
class SeriesDetailPurchaseUpdater(
    private val detailAssem: SeriesDetailDescriptionAssem,
    private val model: CollectionDetailModel,
    private val purchaseFlag: Boolean,
    private val purchaseCallback: ICollectionInfo
) : Function1<PurchaseStatus, Unit> {

    override fun invoke(status: PurchaseStatus) {
        // Runs for every status, success or not, using the model's own hasPurchasedCollection; a
        // failed status therefore leaves the display as the model states.
        detailAssem.bindPurchaseInfo(
            model.priceInfo?.priceInUsd,
            purchaseFlag,
            model.hasPurchasedCollection,
            purchaseCallback,
            model.enableSingleVideoPurchase
        )
        // Only a successful status with enableRefund set reaches the reset below; success without
        // refund stops after the first bind.
        if (status.isSuccess == true && status.enableRefund) {
            // Reads the list view model from the assem at call time, so the update goes to
            // whichever list model is current when the status arrives.
            val currentModel: SeriesListAssemViewModel = detailAssem.seriesListViewModel.value
            // 清除整部与单集的已购状态后同步给列表
            val seriesModel = model.copy(
                collectionId = model.collectionId,
                collectionName = model.collectionName,
                collectionDescription = model.collectionDescription,
                collectionCover = model.collectionCover,
                collectionCreator = model.collectionCreator,
                collectionPublishTimestamp = model.collectionPublishTimestamp,
                collectionCreateTimestamp = model.collectionCreateTimestamp,
                collectionStatus = model.collectionStatus,
                collectionSalesNum = model.collectionSalesNum,
                collectionRatingNum = model.collectionRatingNum,
                collectionRating = model.collectionRating,
                collectionVideoNum = model.collectionVideoNum,
                collectionTotalDuration = model.collectionTotalDuration,
                hasPurchasedCollection = false,
                canReviewCollection = model.canReviewCollection,
                shouldPromptReview = model.shouldPromptReview,
                canCollectionRefund = model.canCollectionRefund,
                paidVideoList = model.paidVideoList,
                paidContentReviewSection = model.paidContentReviewSection,
                isEagerReviewDisplayed = model.isEagerReviewDisplayed,
                isStandardReviewDisplayed = model.isStandardReviewDisplayed,
                replaceRatingWithCta = model.replaceRatingWithCta,
                priceInfo = model.priceInfo,
                discountedPriceInfo = model.discountedPriceInfo,
                hasVoucher = model.hasVoucher,
                voucherId = model.voucherId,
                voucherStatus = model.voucherStatus,
                voucherTag = model.voucherTag,
                voucherDescription = model.voucherDescription,
                voucherIsCountdown = model.voucherIsCountdown,
                voucherExpireTimestamp = model.voucherExpireTimestamp,
                voucherUrgencyType = model.voucherUrgencyType,
                videoCompletionThreshold = model.videoCompletionThreshold,
                webPaymentLink = model.webPaymentLink,
                isFavorite = model.isFavorite,
                enableSingleVideoPurchase = model.enableSingleVideoPurchase,
                singleVideoPriceInfo = model.singleVideoPriceInfo,
                hasPurchasedSingleVideo = false,
                purchasedVideosText = model.purchasedVideosText,
                hasConfirmedEpisodePurchase = model.hasConfirmedEpisodePurchase,
                numPurchasedVideos = model.numPurchasedVideos,
                numWatched = model.numWatched,
                tvRatingInfo = model.tvRatingInfo,
                category = model.category,
                discountDescription = model.discountDescription,
                tabRange = model.tabRange,
                isLimitedFree = model.isLimitedFree,
                bottomBarSubTitle = model.bottomBarSubTitle,
                episodePanelSubtitle = model.episodePanelSubtitle,
                shouldHideShareButton = model.shouldHideShareButton,
                shouldHideFavoriteButton = model.shouldHideFavoriteButton,
                shouldHideReportButton = model.shouldHideReportButton,
                freeTagText = model.freeTagText,
                bottomBarTitle = model.bottomBarTitle,
                bottomBarDesc = model.bottomBarDesc,
                lastWatched = model.lastWatched
            )
            // The block only forwards the cleared copy to updateCollectionDetail and reads nothing
            // else.
            currentModel.withState {
                currentModel.updateCollectionDetail(seriesModel)
            }
            // Passes false instead of model.hasPurchasedCollection so the description matches the
            // cleared copy, overwriting the first bind of this call even though this.model itself
            // is unchanged.
            detailAssem.bindPurchaseInfo(
                model.priceInfo?.priceInUsd,
                purchaseFlag,
                false,
                purchaseCallback,
                model.enableSingleVideoPurchase
            )
        }
    }
}
