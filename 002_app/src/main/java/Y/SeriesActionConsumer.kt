/*
 * Handles results for paid-series removal and series favoriting, chosen by caseIndex. Depending on
 * the case, target is a view model or one of two service implementations; id names the series and
 * flag is the new state. Both favorite handlers push the flag to a paid-content API and post
 * favorite events. They then rewrite the cached collection for id with the flag in place and save
 * it back. Removal updates state only when the response status code is 0.
 */
package Y

import X.Consumer2
import X.EventBus4
import X.FavoriteChangedEvent
import X.MiniDramaOperatorProvider
import X.SeriesRefreshEvent
import X.SeriesState
import X.TraceLogger
import com.ss.android.ugc.aweme.base.api.BaseResponse
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.model.SeriesFavoriteResponse
import com.ss.android.ugc.aweme.paidseries.broadcaster.before.viewmodel.PaidSeriesAddedSeriesViewModel
import com.ss.android.ugc.aweme.series.common.serviceimpl.MiniDramaNetworkApiServiceImpl
import com.ss.android.ugc.aweme.series.favorite.serviceimpl.SeriesFavoriteServiceImpl
import com.ss.android.ugc.aweme.service.IPaidContentService

/**
 * Handles paid-series removal and series favorite responses; [caseIndex] selects the handler.
 */
class SeriesActionConsumer(var target: Any?, var id: Long, var flag: Boolean, val caseIndex: Int) :
    Consumer2 {
    fun handleRemove(o: Any?) {
        TraceLogger.begin("PaidSeriesAddedSeriesViewModel@10d0.onRemoveClick$2")
        // Only status_code 0 sets the new SeriesState. Any other code leaves state unchanged, and
        // no error path runs.
        if ((o as BaseResponse).status_code == 0) { val vm = target as PaidSeriesAddedSeriesViewModel; vm.setState(SeriesState(id, flag)) }
        TraceLogger.end("PaidSeriesAddedSeriesViewModel@10d0.onRemoveClick$2")
    }
    fun handleFavorite(o: Any?) {
        TraceLogger.begin("SeriesFavoriteServiceImpl@185c.reportSeriesFavoriteAction$1")
        val r = o as SeriesFavoriteResponse
        val impl = target as SeriesFavoriteServiceImpl
        // A non-negative serviceVersion uses the cached service, looking it up from ServiceManager
        // and storing it on first use. A negative one uses the lazy service instead.
        val svc: IPaidContentService = if (impl.serviceVersion >= 0) {
            impl.cachedService ?: ServiceManager.get().getService(IPaidContentService::class.java).also { impl.cachedService = it }
        } else impl.lazyService.value
        svc.setSeriesFavorite(id, flag)
        // FavoriteChangedEvent is posted only when isAdd is exactly true, so null or false skips
        // it. SeriesRefreshEvent is always posted.
        if (r.isAdd == true) EventBus4.post(FavoriteChangedEvent(flag))
        EventBus4.post(SeriesRefreshEvent(flag))
        // The collection update needs both a current provider and a cached collection for id. If
        // either is null, the handler ends after posting the events.
        val model = MiniDramaOperatorProvider.current()
        if (model != null) {
            val coll = model.fetchCollection(id)
            if (coll != null) {
                // The copy passes every field back unchanged except the one after webPaymentLink,
                // which takes flag, so only that field changes.
                val updated = coll.copy(coll.collectionId, coll.collectionName, coll.collectionDescription, coll.collectionCover,
                    coll.collectionCreator, coll.collectionPublishTimestamp, coll.collectionCreateTimestamp, coll.collectionStatus,
                    coll.collectionSalesNum, coll.collectionRatingNum, coll.collectionRating, coll.collectionVideoNum,
                    coll.collectionTotalDuration, coll.hasPurchasedCollection, coll.canReviewCollection, coll.shouldPromptReview,
                    coll.canCollectionRefund, coll.paidVideoList, coll.paidContentReviewSection, coll.isEagerReviewDisplayed,
                    coll.isStandardReviewDisplayed, coll.replaceRatingWithCta, coll.priceInfo, coll.discountedPriceInfo,
                    coll.hasVoucher, coll.voucherId, coll.voucherStatus, coll.voucherTag, coll.voucherDescription,
                    coll.voucherIsCountdown, coll.voucherExpireTimestamp, coll.voucherUrgencyType, coll.videoCompletionThreshold,
                    coll.webPaymentLink, flag, coll.enableSingleVideoPurchase, coll.singleVideoPriceInfo,
                    coll.hasUserPartialPurchased, coll.purchasedVideosText, coll.hasConfirmedEpisodePurchase,
                    coll.numPurchasedVideos, coll.numWatched, coll.tvRatingInfo, coll.category, coll.discountDescription,
                    coll.tabRange, coll.isLimitedFree, coll.bottomBarSubTitle, coll.episodePanelSubtitle,
                    coll.shouldHideShareButton, coll.shouldHideFavoriteButton, coll.shouldHideReportButton,
                    coll.freeTagText, coll.bottomBarTitle, coll.bottomBarDesc, coll.lastWatched)
                // The provider is read again at save time, so if it has become null the updated
                // copy is dropped.
                MiniDramaOperatorProvider.current()?.saveCollection(updated)
            }
        }
        TraceLogger.end("SeriesFavoriteServiceImpl@185c.reportSeriesFavoriteAction$1")
    }
    /**
     * Unlike handleFavorite, this handler does not read the response and calls the API from target
     * directly. It always posts FavoriteChangedEvent and never posts SeriesRefreshEvent.
     */
    fun handleNetworkFavorite(o: Any?) {
        TraceLogger.begin("MiniDramaNetworkApiServiceImpl@2a59.reportSeriesFavoriteAction$2")
        val impl = target as MiniDramaNetworkApiServiceImpl
        impl.api().setSeriesFavorite(id, flag)
        EventBus4.post(FavoriteChangedEvent(flag))
        val model = MiniDramaOperatorProvider.current()
        if (model != null) {
            val coll = model.fetchCollection(id)
            if (coll != null) {
                // This is the same field-for-field copy as in handleFavorite, with flag in the
                // slot after webPaymentLink.
                val updated = coll.copy(coll.collectionId, coll.collectionName, coll.collectionDescription, coll.collectionCover,
                    coll.collectionCreator, coll.collectionPublishTimestamp, coll.collectionCreateTimestamp, coll.collectionStatus,
                    coll.collectionSalesNum, coll.collectionRatingNum, coll.collectionRating, coll.collectionVideoNum,
                    coll.collectionTotalDuration, coll.hasPurchasedCollection, coll.canReviewCollection, coll.shouldPromptReview,
                    coll.canCollectionRefund, coll.paidVideoList, coll.paidContentReviewSection, coll.isEagerReviewDisplayed,
                    coll.isStandardReviewDisplayed, coll.replaceRatingWithCta, coll.priceInfo, coll.discountedPriceInfo,
                    coll.hasVoucher, coll.voucherId, coll.voucherStatus, coll.voucherTag, coll.voucherDescription,
                    coll.voucherIsCountdown, coll.voucherExpireTimestamp, coll.voucherUrgencyType, coll.videoCompletionThreshold,
                    coll.webPaymentLink, flag, coll.enableSingleVideoPurchase, coll.singleVideoPriceInfo,
                    coll.hasUserPartialPurchased, coll.purchasedVideosText, coll.hasConfirmedEpisodePurchase,
                    coll.numPurchasedVideos, coll.numWatched, coll.tvRatingInfo, coll.category, coll.discountDescription,
                    coll.tabRange, coll.isLimitedFree, coll.bottomBarSubTitle, coll.episodePanelSubtitle,
                    coll.shouldHideShareButton, coll.shouldHideFavoriteButton, coll.shouldHideReportButton,
                    coll.freeTagText, coll.bottomBarTitle, coll.bottomBarDesc, coll.lastWatched)
                MiniDramaOperatorProvider.current()?.saveCollection(updated)
            }
        }
        TraceLogger.end("MiniDramaNetworkApiServiceImpl@2a59.reportSeriesFavoriteAction$2")
    }
    override fun accept(value: Any) {
        // caseIndex values outside 0..2 do nothing.
        when (caseIndex) { 0 -> handleRemove(value); 1 -> handleFavorite(value); 2 -> handleNetworkFavorite(value); }
    }
}
