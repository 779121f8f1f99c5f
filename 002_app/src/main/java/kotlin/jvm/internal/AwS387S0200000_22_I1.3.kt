package kotlin.jvm.internal

import app.ViewUtils
import app.MutableState
import app.LambdaBase
import app.Reflection
import app.ObjectRef
import app.ui.ListUtils3
import app.ui.RtlUtils
import app.ui.AssemBinding
import app.ComponentBuilder
import app.ui.LoadState
import app.ui.ListState3
import app.ui.ViewUtils4
import app.ui.ResponseMapper
import app.ui.DataChannelHolder2
import app.ui.NinePatchUtils
import app.ui.FeatureGate22
import app.ui.DialogBuilder4
import app.ui.LayoutItem4
import app.ui.FrozenCoinData
import app.ui.SlotComponentType
import app.ui.WalletBottomFixedBodyState
import app.ui.Show
import app.ui.PaymentResult4
import app.QuizBindingAction
import app.QuizLayerAction
import app.SparkSetupConfig
import app.ui.PaymentEvent
import app.ui.StringResError
import app.ui.PaymentPageParams
import app.ui.AnchorInfo4
import app.ui.SeriesVipSubscriptionState
import app.ui.VipFooterState
import app.FragmentDelegate
import app.ui.SourceWay
import app.ui.CollectionEventLogger
import app.ui.HierarchyData
import app.CountdownTime
import app.ui.FeedConfigState
import app.ui.PaidContentCollection
import app.ui.CardBuilder2
import app.ui.CacheSubject
import Y.DispatchingConsumer4
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.fragment.app.Fragment
import com.bytedance.android.live.walletclean.presentation.assem.bottom.viewmodel.WalletBottomFixedBodyViewModel
import com.bytedance.android.livesdk.chatroom.api.SpaceTopicContent
import com.bytedance.android.livesdk.model.Gift
import com.bytedance.android.livesdk.quiz.ActQuizWidget
import com.bytedance.android.livesdk.widget.LiveSubscribeMaskWidget
import com.bytedance.android.livesdk.widgets.giftwidget.presenter.FastGiftConfirmDialog
import com.bytedance.assem.arch.core.Assembler
import com.bytedance.hybrid.spark.SparkContext
import com.ss.android.ugc.aweme.favorites.base.ui.BaseFavoritePage
import com.ss.android.ugc.aweme.model.CollectionDetailModel
import com.ss.android.ugc.aweme.model.DramaExtraTrackingParams
import com.ss.android.ugc.aweme.model.PurchaseCategory
import com.ss.android.ugc.aweme.model.PurchaseOption
import com.ss.android.ugc.aweme.poi.PoiBaseFragment
import com.ss.android.ugc.aweme.series.seriesdetail.assem.SeriesDetailDescriptionAssem
import com.ss.android.ugc.aweme.series.seriesdetail.fragment.SeriesDetailFragment
import com.ss.android.ugc.aweme.series.serieslist.fragment.SeriesListFragment
import com.ss.android.ugc.aweme.series.singleepisode.fragment.SeriesPurchaseOptionFragment
import com.ss.android.ugc.aweme.series.vip.fragment.SeriesVipSubscriptionFragment
import com.ss.android.ugc.aweme.series.vip.serviceimpl.SeriesSubscriptionServiceImpl
import com.ss.android.ugc.aweme.subscription.pgc.business.perks.subspace.newpost.vm.SubSpaceNewPostVM
import com.ss.android.ugc.aweme.tako.camera.record.pageui.TakoPhotoPreviewAssem
import com.ss.android.ugc.aweme.tako.camera.record.pageui.TakoRecordFragment
import com.ss.android.ugc.aweme.tako.camera.record.pageui.TakoRecordUIAssem
import online.lihon.tiktok.R

import unnamed.ContentConfig

open class AwS387S0200000_22_I1 : LambdaBase, Function1<Any?, Any?> {

    @JvmField
    var firstCapture: Any? = null

    @JvmField
    var secondCapture: Any? = null

    companion object {

        @JvmStatic
        fun setupSparkContext(i: AwS387S0200000_22_I1, o: Any?): Any {
            val context = o as SparkContext
            context.setSetupConfig(SparkSetupConfig())
            context.putIntParam(1, "ignore_keyboard_status_change")
            context.putIntParam(1, "force_dialog_non_cancelable")
            val quizWidget = i.firstCapture as ActQuizWidget
            val layer = quizWidget.layeredElementContext
            if (layer is DataChannelHolder2) {
                val holder = layer
                holder.apply {
                    context.putHeightParam(topHeight + offset, "top_element_height")
                    context.putHeightParam(
                        commentsBase() + commentsPadding + toolbarHeight + offset,
                        "comments_element_height"
                    )
                    context.putHeightParam(toolbarHeight + offset, "toolbar_element_height")
                }
            }
            val boundOutput = i.secondCapture as ObjectRef
            val widget = i.firstCapture as ActQuizWidget
            context.setBindingAction(QuizBindingAction(widget, boundOutput))
            val actionWidget = i.firstCapture as ActQuizWidget
            context.setLayerAction(QuizLayerAction(actionWidget))
            return Unit
        }

        @JvmStatic
        fun notifyFullscreenState(i: AwS387S0200000_22_I1, o: Any?): Any {
            val z = !FeatureGate22.isFullscreen((i.firstCapture as LiveSubscribeMaskWidget).dataChannel)
            (i.secondCapture as Function1<Any?, Any>).invoke(z)
            return Unit
        }

        @JvmStatic
        fun handleBooleanResult(i: AwS387S0200000_22_I1, o: Any?): Any {
            val result = o as Boolean
            val fastGiftConfirmDialog = i.firstCapture as FastGiftConfirmDialog
            if (!fastGiftConfirmDialog.isPortraitMode) {
                if (result) {
                    fastGiftConfirmDialog.actionButton?.let { ViewUtils4.hide(it) }
                    fastGiftConfirmDialog.giftImage?.let { ViewUtils4.hide(it) }
                    val disposables = (i.firstCapture as FastGiftConfirmDialog).disposables
                    val imageSource = NinePatchUtils.load((i.secondCapture as Gift).image)
                    val mapped = imageSource.map(ResponseMapper())
                    disposables.add(
                        mapped.subscribe(
                            DispatchingConsumer4(
                                i.firstCapture as FastGiftConfirmDialog,
                                1
                            )
                        )
                    )
                }
            }
            return Unit
        }

        @JvmStatic
        fun invokeWithArguments(i: AwS387S0200000_22_I1, o: Any?): Any? {
            return (i.firstCapture as Function2<Any?, Any?, Any?>).invoke(o, (i.secondCapture as Fragment).arguments)
        }

        @JvmStatic
        fun configureDialog(i: AwS387S0200000_22_I1, o: Any?): Any? {
            val dialogBuilder = o as DialogBuilder4
            dialogBuilder.setPositiveButton(2131854366, AwS556S0100000_22_I1(i.firstCapture as Function0<Unit>, 3))
            dialogBuilder.setNegativeButton(2131854365, AwS556S0100000_22_I1(i.secondCapture as Function0<Unit>, 4))
            return Unit
        }

        @JvmStatic
        fun attachFavoritePage(i: AwS387S0200000_22_I1, o: Any?): Any {
            val assembler = o as Assembler
            val basePage1 = i.firstCapture as BaseFavoritePage
            assembler.bindViewModel(basePage1, AwS556S0100000_22_I1(basePage1, 205))
            val basePage2 = i.firstCapture as BaseFavoritePage
            assembler.bindAssem(basePage2, AwS387S0200000_22_I1(basePage2, i.secondCapture as View, 31))
            return Unit
        }

        @JvmStatic
        fun bindFavoritePageView(i: AwS387S0200000_22_I1, o: Any?): Any {
            val binding = o as AssemBinding
            binding.viewModel = (i.firstCapture as BaseFavoritePage).getPageViewModel()
            val view = i.secondCapture as View
            binding.rootView = view
            return Unit
        }

        @JvmStatic
        fun bindFragment(i: AwS387S0200000_22_I1, o: Any?): Any? {
            val assembler = o as Assembler

            val fragment = i.firstCapture as Fragment
            assembler.bindViewModel(fragment, AwS556S0100000_22_I1(i.secondCapture as FragmentDelegate, 218))
            assembler.bindAssem(fragment, AFwS189S0000000_22_I1.`get$arr$`(45))
            return Unit
        }

        @JvmStatic
        fun buildActions(i: AwS387S0200000_22_I1, o: Any?): Any? {
            val builder = o as CardBuilder2
            builder.setContent(AwS387S0200000_22_I1(i.firstCapture as View, i.secondCapture as PoiBaseFragment, 34))
            return Unit
        }

        @JvmStatic
        fun configureBuilder(i: AwS387S0200000_22_I1, o: Any?): Any? {
            val builder = o as ContentConfig
            builder.view = i.firstCapture as View
            builder.callback = AwS525S0100000_22_I1(i.secondCapture as PoiBaseFragment, 312)
            return Unit
        }

        @JvmStatic
        fun copySeriesState(i: AwS387S0200000_22_I1, o: Any?): Any? {
            val state = o as FeedConfigState
            val l = i.firstCapture as LoadState
            return FeedConfigState.copy(
                state,
                ListState3(l, null, null, i.secondCapture as List<Any?>, 6),
                null,
                null,
                l,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                false,
                l,
                null,
                null,
                false,
                null,
                null,
                null,
                null,
                null,
                false,
                null,
                null,
                null,
                null,
                null,
                -131082
            )
        }

        @JvmStatic
        fun updateCountdownText(i: AwS387S0200000_22_I1, o: Any?): Any? {
            val countdown = o as CountdownTime
            val tvCountdown = (i.firstCapture as SeriesDetailDescriptionAssem).countdownView
            tvCountdown?.apply {
                val context = i.secondCapture as Context
                // Remaining time in milliseconds
                val millis = countdown.seconds * 1000 +
                        countdown.minutes * 60 * 1000 +
                        countdown.hours * 60 * 60 * 1000 +
                        countdown.days * 60 * 60 * 24 * 1000
                setText(
                    when {
                        millis <= 0 -> context.getString(2131829970)
                        millis > 172800000 -> {
                            ViewUtils.format(
                                context.resources.getQuantityString(
                                    2131755748,
                                    countdown.days
                                ),
                                *arrayOf<Any?>(countdown.days)
                            )
                        }
                        millis < 60000 -> {
                            context.getString(2131848961, countdown.seconds)
                        }
                        millis < 3600000 -> {
                            context.getString(
                                2131848960,
                                countdown.minutes,
                                countdown.seconds
                            )
                        }
                        else -> {
                            context.getString(
                                2131848959,
                                Integer.valueOf(countdown.days * 24 + countdown.hours),
                                countdown.minutes,
                                countdown.seconds
                            )
                        }
                    }
                )
            }
            return Unit
        }

        @JvmStatic
        fun bindSeriesDetail(i: AwS387S0200000_22_I1, o: Any?): Any {
            val assembler = o as Assembler

            val fragment1 = i.firstCapture as SeriesDetailFragment
            assembler.bindAssem(fragment1, AFwS189S0000000_22_I1.`get$arr$`(72))

            val fragment2 = i.firstCapture as SeriesDetailFragment
            assembler.bindAssem(fragment2, AFwS189S0000000_22_I1.`get$arr$`(73))

            val fragment3 = i.firstCapture as SeriesDetailFragment
            assembler.bindAssem(fragment3, AFwS189S0000000_22_I1.`get$arr$`(74))

            val fragment4 = i.firstCapture as SeriesDetailFragment
            val hData = i.secondCapture as HierarchyData
            assembler.bindViewModel(fragment4, AwS556S0100000_22_I1(hData, 251))
            return Unit
        }

        @JvmStatic
        fun bindSeriesList(i: AwS387S0200000_22_I1, o: Any?): Any? {
            val assembler = o as Assembler

            val fragment1 = i.firstCapture as SeriesListFragment
            assembler.bindAssem(fragment1, AFwS189S0000000_22_I1.`get$arr$`(83))

            val fragment2 = i.firstCapture as SeriesListFragment
            val collection = i.secondCapture as PaidContentCollection
            assembler.bindViewModel(fragment2, AwS549S0100000_15_I1(collection, 424))
            return Unit
        }

        // Logs the purchase option click and forwards the chosen option to the fragment
        @JvmStatic
        fun logPurchaseClick(i: AwS387S0200000_22_I1, o: Any?): Any? {
            val option = o as PurchaseOption
            if (!(i.secondCapture as MutableState<Boolean>).value) {
                val logger = CollectionEventLogger.instance
                val config1 = (i.firstCapture as SeriesPurchaseOptionFragment).purchaseParams
                var detailModel: CollectionDetailModel? = null
                if (config1 != null) {
                    detailModel = config1.collectionDetailModel
                }
                val config2 = (i.firstCapture as SeriesPurchaseOptionFragment).purchaseParams
                var isFromAnchor: Boolean? = null
                if (config2 != null) {
                    isFromAnchor = config2.isFromAnchor()
                }
                val config3 = (i.firstCapture as SeriesPurchaseOptionFragment).purchaseParams
                var enterFrom: String? = null
                if (config3 != null) {
                    enterFrom = config3.enterFrom
                }
                val bundleSize = option.numVideos
                val price = option.price
                var priceInUsd: String? = null
                if (price != null) {
                    priceInUsd = price.priceInUsd
                }
                val config4 = (i.firstCapture as SeriesPurchaseOptionFragment).purchaseParams
                var sourceWayKey: String? = null
                if (config4 != null) {
                    val sourceWay = config4.sourceWay
                    if (sourceWay != null) {
                        sourceWayKey = sourceWay.key
                    }
                }
                val config5 = (i.firstCapture as SeriesPurchaseOptionFragment).purchaseParams
                var index: Int? = null
                if (config5 != null) {
                    index = config5.index
                }
                val config6 = (i.firstCapture as SeriesPurchaseOptionFragment).purchaseParams
                var autoDisplay: Boolean? = null
                if (config6 != null) {
                    autoDisplay = config6.isAutoDisplay()
                }
                val config7 = (i.firstCapture as SeriesPurchaseOptionFragment).purchaseParams
                var groupId: String? = null
                if (config7 != null) {
                    groupId = config7.groupId
                }
                val isEntire = option.purchaseCategory == PurchaseCategory.PURCHASE_CATEGORY_ENTIRE_COLLECTION
                val discountId = option.discountId
                var hasDiscount = "1"
                if (discountId == null) {
                    hasDiscount = "0"
                }
                var bundleTitle: String? = option.bundleTitle
                if (bundleTitle == null) {
                    bundleTitle = option.title
                }
                val discountedPrice = option.discountedPrice
                var finalPriceInUsd: String? = null
                if (discountedPrice != null) {
                    finalPriceInUsd = discountedPrice.priceInUsd
                } else {
                    val originalPrice = option.price
                    if (originalPrice != null) {
                        finalPriceInUsd = originalPrice.priceInUsd
                    }
                }
                val config8 = (i.firstCapture as SeriesPurchaseOptionFragment).purchaseParams
                var clickGroupId: String? = null
                if (config8 != null) {
                    clickGroupId = config8.groupId
                }
                val config9 = (i.firstCapture as SeriesPurchaseOptionFragment).purchaseParams
                var fromSdp: Boolean? = null
                if (config9 != null) {
                    fromSdp = config9.isFromSdp()
                }
                val config10 = (i.firstCapture as SeriesPurchaseOptionFragment).purchaseParams
                var fromBottomBanner: Boolean? = null
                if (config10 != null) {
                    fromBottomBanner = config10.isFromBottomBanner()
                }
                val config11 = (i.firstCapture as SeriesPurchaseOptionFragment).purchaseParams
                var fromDramaComponent: Boolean? = null
                if (config11 != null) {
                    fromDramaComponent = config11.isFromDramaComponent()
                }
                val config12 = (i.firstCapture as SeriesPurchaseOptionFragment).purchaseParams
                var anchorInfo: AnchorInfo4? = null
                if (config12 != null) {
                    anchorInfo = config12.anchorInfo
                }
                val config13 = (i.firstCapture as SeriesPurchaseOptionFragment).purchaseParams
                var isLimitedFree: Boolean? = null
                if (config13 != null) {
                    isLimitedFree = config13.isLimitedFree()
                }
                val config14 = (i.firstCapture as SeriesPurchaseOptionFragment).purchaseParams
                var isFromHotZone: Boolean? = null
                if (config14 != null) {
                    isFromHotZone = config14.isFromHotZone()
                }
                val config15 = (i.firstCapture as SeriesPurchaseOptionFragment).purchaseParams
                var sourceCard: String? = null
                if (config15 != null) {
                    sourceCard = config15.sourceCard
                }
                (i.firstCapture as SeriesPurchaseOptionFragment).purchaseParams
                val config16 = (i.firstCapture as SeriesPurchaseOptionFragment).purchaseParams
                var seriesEnterEntrance: String? = null
                if (config16 != null) {
                    seriesEnterEntrance = config16.seriesEnterEntrance
                }
                val config17 = (i.firstCapture as SeriesPurchaseOptionFragment).purchaseParams
                var dramaExtraTrackingParams: DramaExtraTrackingParams? = null
                if (config17 != null) {
                    dramaExtraTrackingParams = config17.dramaExtraTrackingParams
                }
                val listPrice = option.price
                var listPriceInUsd: String? = null
                if (listPrice != null) {
                    listPriceInUsd = listPrice.priceInUsd
                }
                var discountPercentText: String? = null
                val discountPercentage = option.discountPercentage
                if (discountPercentage.toInt() > 0) {
                    discountPercentText = discountPercentage.toString()
                }

                logger.logPurchaseOptionClick(
                    detailModel,
                    isFromAnchor,
                    enterFrom,
                    bundleSize,
                    priceInUsd,
                    sourceWayKey,
                    autoDisplay,
                    index,
                    groupId,
                    isEntire,
                    hasDiscount,
                    hasDiscount,
                    bundleTitle,
                    finalPriceInUsd,
                    clickGroupId,
                    fromSdp,
                    fromBottomBanner,
                    fromDramaComponent,
                    anchorInfo,
                    isLimitedFree,
                    isFromHotZone,
                    sourceCard,
                    seriesEnterEntrance,
                    null,
                    dramaExtraTrackingParams,
                    listPriceInUsd,
                    null,
                    discountPercentText
                )
                val fragment = i.firstCapture as SeriesPurchaseOptionFragment
                val config18 = fragment.purchaseParams
                var seqId = 0
                if (config18 != null) {
                    seqId = config18.firstUnpurchasedSeqId
                }
                val config19 = (i.firstCapture as SeriesPurchaseOptionFragment).purchaseParams
                var pageIndex: Int? = null
                if (config19 != null) {
                    pageIndex = config19.index
                }
                val config20 = (i.firstCapture as SeriesPurchaseOptionFragment).purchaseParams
                var pageAutoDisplay: Boolean? = null
                if (config20 != null) {
                    pageAutoDisplay = config20.isAutoDisplay()
                }
                val config21 = (i.firstCapture as SeriesPurchaseOptionFragment).purchaseParams
                var pageGroupId: String? = null
                if (config21 != null) {
                    pageGroupId = config21.groupId
                }
                val config22 = (i.firstCapture as SeriesPurchaseOptionFragment).purchaseParams
                var pageSourceWay: SourceWay? = null
                if (config22 != null) {
                    pageSourceWay = config22.sourceWay
                }
                val config23 = (i.firstCapture as SeriesPurchaseOptionFragment).purchaseParams
                var pageEnterFrom: String? = null
                if (config23 != null) {
                    pageEnterFrom = config23.enterFrom
                }
                fragment.onOptionSelected.invoke(
                    PaymentPageParams(
                        seqId,
                        option,
                        pageIndex,
                        pageAutoDisplay,
                        pageGroupId,
                        pageSourceWay,
                        pageEnterFrom,
                        null
                    )
                )
            }
            return Unit
        }

        @JvmStatic
        fun onCallbackInvoked(i: AwS387S0200000_22_I1, o: Any?): Any? {
            (i.firstCapture as Function1<Any?, Any>).invoke(o)
            (i.secondCapture as LayoutItem4).inProgress = false
            return Unit
        }

        @JvmStatic
        fun bindVipSubscription(i: AwS387S0200000_22_I1, o: Any?): Any {
            val assembler = o as Assembler

            val fragment2 = i.firstCapture as SeriesVipSubscriptionFragment
            val vipFooterState = i.secondCapture as VipFooterState
            assembler.bindViewModel(fragment2, AwS556S0100000_22_I1(vipFooterState, 260))

            val fragment3 = i.firstCapture as SeriesVipSubscriptionFragment
            assembler.bindAssem(fragment3, AFwS189S0000000_22_I1.`get$arr$`(90))

            val fragment4 = i.firstCapture as SeriesVipSubscriptionFragment
            assembler.bindAssem(fragment4, AFwS189S0000000_22_I1.`get$arr$`(91))

            return Unit
        }

        @JvmStatic
        fun handleRawResult(i: AwS387S0200000_22_I1, o: Any?): Any? {
            val eventData = o as PaymentEvent
            val rawResult = eventData.rawResult
            if (rawResult is PaymentResult4) {
                (i.firstCapture as CacheSubject).onSuccess(rawResult)
            } else {
                (i.secondCapture as SeriesSubscriptionServiceImpl).eventSubject.onNext(
                    StringResError(
                        (i.secondCapture as SeriesSubscriptionServiceImpl).source,
                        2131835924
                    )
                )
                (i.firstCapture as CacheSubject).onError(IllegalStateException("iap rawResult null"))
            }
            return Unit
        }

        @JvmStatic
        fun copyProductList(i: AwS387S0200000_22_I1, o: Any?): Any {
            val vipSubscriptionState = o as SeriesVipSubscriptionState
            return SeriesVipSubscriptionState.copy(
                vipSubscriptionState,
                null,
                null,
                null,
                null,
                false,
                null,
                false,
                false,
                null,
                null,
                null,
                null,
                ListUtils3.concat(
                    (i.firstCapture as SeriesVipSubscriptionState).trending,
                    i.secondCapture as List<Any?>
                ),
                null,
                null,
                false,
                null,
                null,
                520191
            )
        }

        @JvmStatic
        fun setSpaceTopicState(i: AwS387S0200000_22_I1, o: Any?): Any? {
            (i.firstCapture as SubSpaceNewPostVM).setState(AwS556S0100000_22_I1(i.secondCapture as SpaceTopicContent, 302))
            return Unit
        }

        @JvmStatic
        fun configureRecordUi(i: AwS387S0200000_22_I1, o: Any?): Any {
            val builder = o as ComponentBuilder

            builder.assemClass = Reflection.getOrCreateKotlinClass(TakoRecordUIAssem::class.java)

            builder.containerId = R.id.ui_layout
            builder.bindProperty(
                (i.firstCapture as TakoRecordFragment).hideGalleryEntrance,
                "hideGalleryEntrance"
            )

            val assembler = i.secondCapture as Assembler
            val fragment = i.firstCapture as TakoRecordFragment
            assembler.bindViewModel(fragment, AwS556S0100000_22_I1(fragment, 311))
            return Unit
        }

        @JvmStatic
        fun configurePhotoPreview(i: AwS387S0200000_22_I1, o: Any?): Any? {
            val builder = o as ComponentBuilder

            builder.assemClass = Reflection.getOrCreateKotlinClass(TakoPhotoPreviewAssem::class.java)

            builder.containerId = R.id.srm

            val assembler = i.firstCapture as Assembler
            val fragment = i.secondCapture as TakoRecordFragment
            assembler.bindViewModel(fragment, AwS556S0100000_22_I1(fragment, 312))
            return Unit
        }

        @JvmStatic
        fun updateMarginParams(i: AwS387S0200000_22_I1, o: Any) : Any {
            val params = o as ViewGroup.MarginLayoutParams
            val position = IntArray(2)
            val v = i.firstCapture as View
            v.getLocationOnScreen(position)
            val frameLayout = i.secondCapture as FrameLayout
            params.setMarginStart(
                if (RtlUtils.isRtl(frameLayout)) {
                    frameLayout.width - v.width - position[0]
                } else {
                    position[0]
                }
            )
            params.topMargin = position.get(1)
            return Unit
        }

        @JvmStatic
        fun updateFrozenCoin(
            i: AwS387S0200000_22_I1,
            o: Any?
        ): Any {
            val state = o as WalletBottomFixedBodyState
            val viewModel = i.firstCapture as WalletBottomFixedBodyViewModel
            val frozenCoin = viewModel.getFrozenCoin(state)
            return if (frozenCoin == null || frozenCoin.isHidden) {
                state
            } else {
                state.withSlot(
                    SlotComponentType.FROZEN_COIN,
                    Show(
                        FrozenCoinData.copy(
                            frozenCoin,
                            null,
                            i.secondCapture as CharSequence,
                            false,
                            13
                        )
                    )
                )
            }
        }
    }
}
