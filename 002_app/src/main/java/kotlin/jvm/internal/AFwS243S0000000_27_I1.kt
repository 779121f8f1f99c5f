package kotlin.jvm.internal

import Y.ACListenerS25S1300000_27_I1
import Y.ARunnableS3S0402000_27_I1
import Y.ARunnableS75S0200000_24_I1
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.bytedance.assem.arch.core.UIAssem
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.hox.Hox
import com.bytedance.hybrid.spark.SparkContext
import com.bytedance.hybrid.spark.page.SparkPopup
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.bnpl.IBNPLService
import com.ss.android.ugc.aweme.ecommerce.base.address.common.selectitem.SelectItemFragment
import com.ss.android.ugc.aweme.ecommerce.mall.customdot.bean.ReachCfg
import com.ss.android.ugc.aweme.ecommerce.mall.feedreach.ecvideoguide.EcVideoGuideAssem
import com.ss.android.ugc.aweme.ecommerce.mall.feedreach.ecvideoguide.bottom.EcVideoGuideBottomButtonAssem
import com.ss.android.ugc.aweme.ecommerce.search.videoguide.bean.EcSearchFeedVideoGuideFrequency
import com.ss.android.ugc.aweme.ecommerce.search.videoguide.bean.WithoutCartButtonImageInfo
import com.ss.android.ugc.aweme.ecommerce.search.videoguide.trigger.EcSearchNoCartFypBottomButtonTriggerV2
import com.ss.android.ugc.aweme.ecommerce.search.videoguide.ui.EcSearchNoCartFeedVideoGuideAssem
import com.ss.android.ugc.aweme.ecommerce.search.videoguide.ui.EcSearchNoCartFypBottomButtonAssem
import com.ss.android.ugc.aweme.ecommerce.search.videoguide.ui.EcSearchNoCartFypBottomButtonAssemV2
import com.ss.android.ugc.aweme.ecommerce.ug.btm.IEcUgBtmService
import com.ss.android.ugc.aweme.ecommerce.ug.popup.view.ShopTabOverlayActivity
import com.ss.android.ugc.aweme.ecommerce.ug.trending.list.card.live.view.ECTrendingLiveAssem
import com.ss.android.ugc.aweme.ecommerce.ug.trending.list.card.voucher.view.ECTrendingVoucherAssem
import com.ss.android.ugc.aweme.feed.assem.ability.IFeedPanelPlatformAbility
import com.ss.android.ugc.aweme.feed.assem.live.LiveNoticeCTAButtonAssem
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.aweme.feed.model.getAuthorUid
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.effect2.model.TemplateFieldProduct
import com.ss.android.ugc.aweme.profile.model.FollowStatusEvent
import com.ss.android.ugc.aweme.screenshot.IScreenshotService
import java.util.concurrent.atomic.AtomicReferenceArray
import kotlin.coroutines.resume
import navbar.CustomerNavBarService
import online.lihon.tiktok.R
import org.greenrobot.eventbus.EventBus
import shared.AbilityFinder
import shared.Abilities
import shared.AccountIds
import shared.AnchorProductTracker
import shared.AppDispatchers
import shared.AssemHosts
import shared.AssemItems
import shared.AutoScrollAbilities
import app.ui.AutoScrollState
import shared.ActionEvent
import shared.BtmBinder
import shared.BtmIds
import shared.BtmPageInfoFactory
import shared.ClickBinder
import shared.ContentionResult
import shared.ContinuationResumer
import shared.CoroutineLaunch
import shared.Dimens
import shared.DismissReason
import app.ui.DpConverter
import shared.DrawDirection
import shared.EntranceAction
import shared.EventCenters
import shared.EventLogger
import shared.EventPoster
import shared.ExceptionReporter
import shared.GuideFrequencyJob
import shared.GuideProgressSetting
import shared.GuideTimeSetting
import shared.GuideTimerJob
import shared.GuideTriggerModeSetting
import shared.HideHelper
import shared.ImageLoader
import shared.IntHolder
import shared.JsonUtils
import shared.KeyNormalizer
import shared.LambdaBase
import shared.LayoutParamsUtils
import shared.ListChecks
import shared.ListItems
import shared.MainThread
import shared.MallEntranceEvent
import shared.MathUtils
import shared.NoCartButtonAnimator
import shared.NoCartButtonClickListener
import shared.NoCartGuideChecker
import shared.NoCartGuideLogger
import shared.NoCartGuideSettings
import shared.NoCartGuideStore
import shared.NoCartSearchParams
import shared.PendingShowState
import shared.ProductSelectAbility
import shared.ReachCfgJob
import shared.RegionItem
import shared.ResourceStrings
import shared.RoundedDrawableBuilder
import shared.ScrollChange
import shared.SearchBtmPages
import shared.SearchContentionResult
import shared.SelectListAssem
import shared.SheetCloseReason
import shared.SheetDismisser
import shared.SparkLifecycleCallback
import shared.SparkNavBarProvider
import shared.SparkPopupHandler
import shared.SparkUrlHandler
import shared.StateEvent
import shared.StringBuilderPool
import shared.TextChecks
import shared.TextMatcher
import shared.ThemeColors
import shared.ThemeUtils
import shared.TriggerReason
import shared.ViewExtensions
import shared.ViewModelLaunch
import shared.ViewResetter
import shared.ViewSize
import shared.VisibilityHelper

open class AFwS243S0000000_27_I1(@JvmField val `$t`: Int) : LambdaBase(2), Function2<Any?, Any?, Any?> {
    companion object {
        // One shared instance per lambda index, created on first use.
        @JvmField
        val `arr$` = AtomicReferenceArray<AFwS243S0000000_27_I1>(66)

        @JvmStatic
        fun `get$arr$`(index: Int): AFwS243S0000000_27_I1 {
            `arr$`.get(index)?.let { return it }
            `arr$`.compareAndSet(index, null, AFwS243S0000000_27_I1(index))
            return `arr$`.get(index)
        }

        @JvmStatic
        fun `invoke$0`(this1: AFwS243S0000000_27_I1, p0: Any?, p1: Any?): Any? {
            PendingShowState.isShowing = false
            PendingShowState.isScheduled = false
            PendingShowState.pendingData = null
            return Unit
        }

        @JvmStatic
        fun `invoke$1`(this1: AFwS243S0000000_27_I1, p0: Any?, p1: Any?): Any? {
            val assem = p0 as EcVideoGuideAssem
            if (p1 != null) {
                val uiState = AutoScrollAbilities.find(AssemHosts.hostOf(assem))?.getAutoScrollState()
                if (uiState == AutoScrollState.AUTO_SCROLL_STATE_START) {
                    if (assem.currentGuide != null) {
                        assem.dismissGuide(4)
                        EcVideoGuideAssem.resetGuide(-1, null, null)
                    }
                } else {
                    assem.isManualSelected = true
                    ContinuationResumer.resume(Pair(1, 1), assem.selectContinuation)
                    ContinuationResumer.resumeUnit(assem.progressContinuation)
                }
            }
            return Unit
        }

        @JvmStatic
        fun `invoke$10`(this1: AFwS243S0000000_27_I1, p0: Any?, p1: Any?): Any? = Unit

        @JvmStatic
        fun `invoke$11`(this1: AFwS243S0000000_27_I1, p0: Any?, p1: Any?): Any? {
            val trigger = p0 as EcSearchNoCartFypBottomButtonTriggerV2
            if (p1 != null) {
                trigger.isTriggered = false
            }
            return Unit
        }

        @JvmStatic
        fun `invoke$12`(this1: AFwS243S0000000_27_I1, p0: Any?, p1: Any?): Any? {
            val shown = p0 as Boolean
            val key = p1 as String?
            ShopTabOverlayActivity.resultCallback?.onResult(key, shown)
            return Unit
        }

        @JvmStatic
        fun `invoke$13`(this1: AFwS243S0000000_27_I1, p0: Any?, p1: Any?): Any? {
            val assem = p0 as ECTrendingLiveAssem
            val mute = p1 as Boolean
            assem.livePlayer?.setMute(mute)
            return Unit
        }

        @JvmStatic
        fun `invoke$14`(this1: AFwS243S0000000_27_I1, p0: Any?, p1: Any?): Any? {
            val decor = p0 as UIAssem
            decor.getContainerView()?.findViewById<TextView>(R.id.tvPreviewContent)!!.setText(p1 as String?)
            return Unit
        }

        @JvmStatic
        fun `invoke$15`(this1: AFwS243S0000000_27_I1, p0: Any?, p1: Any?): Any? {
            val decor = p0 as UIAssem
            decor.getContainerView()?.findViewById<TextView>(R.id.tvPreviewTitle)!!.setText(p1 as String?)
            return Unit
        }

        @JvmStatic
        fun `invoke$16`(this1: AFwS243S0000000_27_I1, p0: Any?, p1: Any?): Any? {
            val decor = p0 as UIAssem
            decor.getContainerView()?.findViewById<TextView>(R.id.tvPreviewContent)!!.setText(p1 as String?)
            return Unit
        }

        @JvmStatic
        fun `invoke$17`(this1: AFwS243S0000000_27_I1, p0: Any?, p1: Any?): Any? {
            val decor = p0 as UIAssem
            decor.getContainerView()?.findViewById<TextView>(R.id.tvContent)!!.setText(p1 as String?)
            return Unit
        }

        @JvmStatic
        fun `invoke$18`(this1: AFwS243S0000000_27_I1, p0: Any?, p1: Any?): Any? {
            val decor = p0 as UIAssem
            decor.getContainerView()?.findViewById<TextView>(R.id.tvFlashDealPrice)!!.setText(p1 as String?)
            return Unit
        }

        @JvmStatic
        fun `invoke$19`(this1: AFwS243S0000000_27_I1, p0: Any?, p1: Any?): Any? {
            val decor = p0 as UIAssem
            decor.getContainerView()?.findViewById<TextView>(R.id.tvOriginPrice)!!.setText(p1 as String?)
            return Unit
        }

        @JvmStatic
        fun `invoke$2`(this1: AFwS243S0000000_27_I1, p0: Any?, p1: Any?): Any? {
            val assem = p0 as EcVideoGuideAssem
            val event = p1 as StateEvent<*>?
            if (event != null) {
                val time = (event.payload as Number).toLong()
                if (time > assem.maxPlayTime) {
                    assem.maxPlayTime = time.toInt()
                }
                val hasWatchedLong = if (time > 10000L) {
                    time * 2 >= ((assem.itemState?.item as VideoItemParams).getAweme().getVideo()?.getDuration() ?: 0)
                } else false
                assem.checkGuide(3, hasWatchedLong)
                if (time >= 0) {
                    ContinuationResumer.resumeUnit(assem.progressContinuation)
                }
            }
            return Unit
        }

        @JvmStatic
        fun `invoke$20`(this1: AFwS243S0000000_27_I1, p0: Any?, p1: Any?): Any? {
            (p0 as UIAssem).getContainerView()?.findViewById<TextView>(R.id.tvContent)?.setText(p1 as String?)
            return Unit
        }

        @JvmStatic
        fun `invoke$21`(this1: AFwS243S0000000_27_I1, p0: Any?, p1: Any?): Any? {
            (p0 as UIAssem).getContainerView()?.findViewById<TextView>(R.id.tvTitle)!!.setText(p1 as String?)
            return Unit
        }

        @JvmStatic
        fun `invoke$22`(this1: AFwS243S0000000_27_I1, p0: Any?, p1: Any?): Any? {
            (p0 as UIAssem).getContainerView()?.findViewById<TextView>(R.id.tvText1)!!.setText(p1 as String?)
            return Unit
        }

        @JvmStatic
        fun `invoke$23`(this1: AFwS243S0000000_27_I1, p0: Any?, p1: Any?): Any? {
            (p0 as UIAssem).getContainerView()?.findViewById<TextView>(R.id.tvText2)!!.setText(p1 as String?)
            return Unit
        }

        @JvmStatic
        fun `invoke$24`(this1: AFwS243S0000000_27_I1, p0: Any?, p1: Any?): Any? {
            (p0 as UIAssem).getContainerView()?.findViewById<TextView>(R.id.tvText3)!!.setText(p1 as String?)
            return Unit
        }

        @JvmStatic
        fun `invoke$25`(this1: AFwS243S0000000_27_I1, p0: Any?, p1: Any?): Any? {
            (p0 as UIAssem).getContainerView()?.findViewById<TextView>(R.id.tvContent)!!.setText(p1 as String?)
            return Unit
        }

        @JvmStatic
        fun `invoke$26`(this1: AFwS243S0000000_27_I1, p0: Any?, p1: Any?): Any? {
            val assem = p0 as UIAssem
            val product = p1 as TemplateFieldProduct?
            val confirmButton = (AbilityFinder.find(assem, ProductSelectAbility::class, null) as ProductSelectAbility)
                .getConfirmButton()
            if (product != null && TextChecks.isNotEmpty(product.productImage)) {
                val selectedView = assem.getContainerView()?.findViewById<TextView>(R.id.tvSelected)
                selectedView!!.setText(ResourceStrings.getString(2131822150)?.replace("{%d}", "1", false))
                assem.getContainerView()?.findViewById<TextView>(R.id.tvSelect)!!
                    .setText(ResourceStrings.getString(2131821389))
                ThemeColors.resolveColor(R.attr.a2d, assem.getContainerView()!!.context)?.let {
                    assem.getContainerView()?.findViewById<TextView>(R.id.tvSelected)!!.setTextColor(it)
                }
                if (TextChecks.isNotEmpty(product.productOriginImage)) {
                    val request = ImageLoader.load(product.productOriginImage)
                    request.into(assem.getContainerView()?.findViewById<SmartImageView>(R.id.ltv))
                    request.lowResUrl = product.productImage
                    ViewExtensions.load(request)
                } else {
                    val request = ImageLoader.load(product.productImage)
                    request.into(assem.getContainerView()?.findViewById<SmartImageView>(R.id.ltv))
                    ViewExtensions.load(request)
                }
                confirmButton?.setEnabled(true)
                product.getProductNo()?.let { productNumber ->
                    if (productNumber > 0) {
                        VisibilityHelper.setVisibility(0, assem.getContainerView()?.findViewById(R.id.tvProductNo))
                        assem.getContainerView()?.findViewById<TextView>(R.id.tvProductNo)!!
                            .setText(productNumber.toString())
                        assem.getContext()?.let { context ->
                            val badgeView = assem.getContainerView()?.findViewById<View>(R.id.tvProductNo)
                            val builder = RoundedDrawableBuilder()
                            builder.color = ThemeColors.resolveColor(R.attr.ef, context)
                            builder.startRadius = Dimens.dp(6.0).toFloat()
                            builder.endRadius = Dimens.dp(6.0).toFloat()
                            badgeView!!.background = builder.build(context)
                        }
                    }
                }
            } else {
                confirmButton?.setEnabled(false)
            }
            return Unit
        }

        @JvmStatic
        fun `invoke$27`(this1: AFwS243S0000000_27_I1, p0: Any?, p1: Any?): Any? {
            val decor = p0 as UIAssem
            decor.getContainerView()?.findViewById<TextView>(R.id.tvContent)!!.setText(p1 as String?)
            val isEmpty = (p1 as String).isEmpty()
            if (isEmpty) {
                HideHelper.hide(decor.getContainerView()?.findViewById(R.id.tvContent))
            } else {
                VisibilityHelper.setVisibility(0, decor.getContainerView()?.findViewById(R.id.tvContent))
            }
            return Unit
        }

        @JvmStatic
        fun `invoke$28`(this1: AFwS243S0000000_27_I1, p0: Any?, p1: Any?): Any? {
            val decor = p0 as UIAssem
            decor.getContainerView()?.findViewById<TextView>(R.id.tvContent)!!.setText(p1 as String?)
            return Unit
        }

        @JvmStatic
        fun `invoke$29`(this1: AFwS243S0000000_27_I1, p0: Any?, p1: Any?): Any? {
            (p0 as UIAssem).getContainerView()?.findViewById<TextView>(R.id.tvRow2Value)!!.setText(p1 as String?)
            return Unit
        }

        @JvmStatic
        fun `invoke$3`(this1: AFwS243S0000000_27_I1, p0: Any?, p1: Any?): Any? {
            val decor = p0 as SparkPopupHandler
            return decor.onShow(p1 as SparkPopup)
        }

        @JvmStatic
        fun `invoke$30`(this1: AFwS243S0000000_27_I1, p0: Any?, p1: Any?): Any? {
            (p0 as UIAssem).getContainerView()?.findViewById<TextView>(R.id.tvRow3Key)!!.setText(p1 as String?)
            return Unit
        }

        @JvmStatic
        fun `invoke$31`(this1: AFwS243S0000000_27_I1, p0: Any?, p1: Any?): Any? {
            (p0 as UIAssem).getContainerView()?.findViewById<TextView>(R.id.tvRow3Value)!!.setText(p1 as String?)
            return Unit
        }

        @JvmStatic
        fun `invoke$32`(this1: AFwS243S0000000_27_I1, p0: Any?, p1: Any?): Any? {
            (p0 as UIAssem).getContainerView()?.findViewById<TextView>(R.id.tvRow4Key)!!.setText(p1 as String?)
            return Unit
        }

        @JvmStatic
        fun `invoke$33`(this1: AFwS243S0000000_27_I1, p0: Any?, p1: Any?): Any? {
            (p0 as UIAssem).getContainerView()?.findViewById<TextView>(R.id.tvRow4Value)!!.setText(p1 as String?)
            return Unit
        }

        @JvmStatic
        fun `invoke$34`(this1: AFwS243S0000000_27_I1, p0: Any?, p1: Any?): Any? {
            val decor = p0 as UIAssem
            val isVisible = p1 as Boolean
            val container = decor.getContainerView()
            if (isVisible) {
                VisibilityHelper.setVisibility(0, container?.findViewById(R.id.o01))
            } else {
                HideHelper.hide(container?.findViewById(R.id.o01))
            }
            return Unit
        }

        @JvmStatic
        fun `invoke$35`(this1: AFwS243S0000000_27_I1, p0: Any?, p1: Any?): Any? {
            val decor = p0 as UIAssem
            val isVisible = p1 as Boolean
            val container = decor.getContainerView()
            if (isVisible) {
                VisibilityHelper.setVisibility(0, container?.findViewById(R.id.o02))
            } else {
                HideHelper.hide(container?.findViewById(R.id.o02))
            }
            return Unit
        }

        @JvmStatic
        fun `invoke$36`(this1: AFwS243S0000000_27_I1, p0: Any?, p1: Any?): Any? {
            val decor = p0 as UIAssem
            val isVisible = p1 as Boolean
            val container = decor.getContainerView()
            if (isVisible) {
                VisibilityHelper.setVisibility(0, container?.findViewById(R.id.o03))
            } else {
                HideHelper.hide(container?.findViewById(R.id.o03))
            }
            return Unit
        }

        @JvmStatic
        fun `invoke$37`(this1: AFwS243S0000000_27_I1, p0: Any?, p1: Any?): Any? {
            val decor = p0 as UIAssem
            val isVisible = p1 as Boolean
            val container = decor.getContainerView()
            if (isVisible) {
                VisibilityHelper.setVisibility(0, container?.findViewById(R.id.o04))
            } else {
                HideHelper.hide(container?.findViewById(R.id.o04))
            }
            return Unit
        }

        @JvmStatic
        fun `invoke$38`(this1: AFwS243S0000000_27_I1, p0: Any?, p1: Any?): Any? {
            val decor = p0 as UIAssem
            decor.getContainerView()?.findViewById<TextView>(R.id.tvTitle)!!.setText(p1 as String?)
            return Unit
        }

        @JvmStatic
        fun `invoke$39`(this1: AFwS243S0000000_27_I1, p0: Any?, p1: Any?): Any? {
            (p0 as UIAssem).getContainerView()?.findViewById<TextView>(R.id.tvRow1Key)!!.setText(p1 as String?)
            return Unit
        }

        @JvmStatic
        fun `invoke$4`(this1: AFwS243S0000000_27_I1, p0: Any?, p1: Any?): Any? {
            val decor = p0 as SparkPopupHandler
            return decor.onDismiss(p1 as SparkPopup)
        }

        @JvmStatic
        fun `invoke$40`(this1: AFwS243S0000000_27_I1, p0: Any?, p1: Any?): Any? {
            (p0 as UIAssem).getContainerView()?.findViewById<TextView>(R.id.tvRow1Value)!!.setText(p1 as String?)
            return Unit
        }

        @JvmStatic
        fun `invoke$41`(this1: AFwS243S0000000_27_I1, p0: Any?, p1: Any?): Any? {
            (p0 as UIAssem).getContainerView()?.findViewById<TextView>(R.id.tvRow2Key)!!.setText(p1 as String?)
            return Unit
        }

        @JvmStatic
        fun `invoke$42`(this1: AFwS243S0000000_27_I1, p0: Any?, p1: Any?): Any? {
            val assem = p0 as EcVideoGuideBottomButtonAssem
            val result = p1 as ContentionResult
            val config = assem.guideConfig
            val builder = StringBuilderPool.obtain().append("step: contention callback,").append(result.aid)
                .append(",currentAid:")
            StringBuilderPool.release(builder.append((assem.itemState?.item as VideoItemParams).getAweme().getAid())
                .append(",hasWonContention:").append(result.hasWonContention).append(", config: ").append(config != null))
            if (TextChecks.isNotEmpty(result.aid)) {
                if ((assem.itemState?.item as VideoItemParams).getAweme().getAid() == result.aid
                    && result.hasWonContention && config != null) {
                    runCatching {
                        val parent = assem.getContainerView()!!.parent
                        if (parent is View && parent.visibility == 0) {
                            val stateBuilder = StringBuilderPool.obtain().append("showShopGuide, containerView: ")
                                .append(assem.getContainerView()!!.visibility).append(", btnContainer: ")
                                .append(assem.getButtonContainer()?.visibility).append(", parent: ")
                            val currentParent = assem.getContainerView()!!.parent
                            val parentVisible: Boolean? = if (currentParent is View) currentParent.visibility == 0 else null
                            StringBuilderPool.release(stateBuilder.append(parentVisible))
                            // The guide text view is looked up once and cached on the assem.
                            var guideTextView: View? = assem.guideTextView
                            if (guideTextView == null) {
                                val found: View? = assem.getContainerView()?.findViewById(R.id.wbs)
                                assem.guideTextView = found as TuxTextView?
                                guideTextView = found
                            }
                            (guideTextView as TuxTextView?)?.setText(config.buttonText)
                            val buttonContainer = assem.getButtonContainer()
                            if (buttonContainer != null) {
                                val animator = assem.getButtonAnimator()
                                val containerView = assem.getContainerView()
                                val animatorSet = animator.animatorSet
                                if ((animatorSet == null || !animatorSet.isRunning) && buttonContainer.parent is ViewGroup) {
                                    val params = LayoutParamsUtils.marginParamsOf(containerView)
                                    if (params != null) {
                                        buttonContainer.measure(0, 0)
                                        val measuredHeight = buttonContainer.measuredHeight
                                        val bottomMargin = params.bottomMargin
                                        val showRunnable = ARunnableS3S0402000_27_I1(containerView, measuredHeight,
                                            bottomMargin, animator, params, buttonContainer, 0)
                                        HandlerHook.viewPost(buttonContainer,
                                            ARunnableS75S0200000_24_I1(buttonContainer, showRunnable, 29))
                                    }
                                }
                            }
                            val bcmParams = AnchorProductTracker.buildBcmParams(config.anchorProducts)
                            val pageInfo = BtmPageInfoFactory.create(AssemHosts.fragmentOf(assem), 3, bcmParams)
                            pluggableSpi(IEcUgBtmService::class.java)?.getBtmParams(pageInfo)?.let {
                                config.trackParams.putAll(it)
                            }
                            val anchorProducts = config.anchorProducts
                            if (ListChecks.isNotEmpty(anchorProducts)) {
                                config.trackParams.putAll(AnchorProductTracker.buildProductParams(anchorProducts))
                            }
                            BtmBinder.bind(assem.getButtonContainer(), BtmIds.mallEntranceButton.value)
                            assem.getButtonContainer()?.let {
                                ViewExtensions.setOnDebounceClickListener(it,
                                    ACListenerS25S1300000_27_I1(assem, config, pageInfo, 1))
                            }
                            EventLogger.log("tiktokec_mall_entrance_show", config.trackParams)
                            EventPoster.post(MallEntranceEvent(EntranceAction.SHOW))
                            val viewModel = assem.getGuideViewModel()
                            val reachCfg = viewModel.reachData?.reachInfo?.config
                            if (reachCfg != null) {
                                val copy = ReachCfg.copyOf(reachCfg)
                                ViewModelLaunch.launch(viewModel, AppDispatchers.background,
                                    ReachCfgJob(copy, viewModel, 1, 1, null))
                            }
                        }
                    }
                }
            }
            return Unit
        }

        @JvmStatic
        fun `invoke$43`(this1: AFwS243S0000000_27_I1, p0: Any?, p1: Any?): Any? =
            KeyNormalizer.normalize(p0 as String) == KeyNormalizer.normalize(p1 as String)

        @JvmStatic
        fun `invoke$44`(this1: AFwS243S0000000_27_I1, p0: Any?, p1: Any?): Any? {
            val assem = p0 as ECTrendingVoucherAssem
            val voucherMap = assem.cardItem?.voucherListData?.voucher?.voucherList?.let {
                ListItems.firstOrNull(it) as Map<*, *>?
            }
            if (voucherMap != null) {
                assem.discountTextView?.setText(voucherMap["discount_text"].toString())
                assem.thresholdTextView?.setText(StringBuilderPool.release(StringBuilderPool.obtain()
                    .append(voucherMap["threshold_text"])
                    .append(',').append(voucherMap["discount_limit_text"])))
                assem.claimButton?.let { button ->
                    button.setText(voucherMap["button_text"].toString())
                    button.setEnabled(!assem.getCardViewModel().getState().isClaimed)
                    button.setSupportClickWhenDisable(true)
                }
            }
            return Unit
        }

        @JvmStatic
        fun `invoke$45`(this1: AFwS243S0000000_27_I1, p0: Any?, p1: Any?): Any? =
            TextMatcher.matches(p0 as String, p1 as String)

        @JvmStatic
        fun `invoke$46`(this1: AFwS243S0000000_27_I1, p0: Any?, p1: Any?): Any? =
            TextMatcher.matches(p0 as String, p1 as String)

        @JvmStatic
        fun `invoke$47`(this1: AFwS243S0000000_27_I1, p0: Any?, p1: Any?): Any? {
            val assem = p0 as LiveNoticeCTAButtonAssem
            val event = p1 as StateEvent<*>?
            if (event != null && event.consume() == true) {
                assem.reportAction("like")
            }
            return Unit
        }

        @JvmStatic
        fun `invoke$48`(this1: AFwS243S0000000_27_I1, p0: Any?, p1: Any?): Any? {
            val assem = p0 as LiveNoticeCTAButtonAssem
            val event = p1 as StateEvent<*>?
            if (event != null && (event.payload as Number).toFloat() >= 80.0f && !assem.hasReportedWatchCompleted) {
                assem.hasReportedWatchCompleted = true
                assem.reportAction("watch_completed")
            }
            return Unit
        }

        @JvmStatic
        fun `invoke$49`(this1: AFwS243S0000000_27_I1, p0: Any?, p1: Any?): Any? {
            val assem = p0 as EcSearchNoCartFypBottomButtonAssem
            val event = p1 as ActionEvent?
            val currentAweme = (AssemItems.itemOf(assem) as VideoItemParams).getAweme()
            if (NoCartGuideChecker.canShow(currentAweme, assem.getEnterFrom()) && assem.isSelected
                && event != null && event.isSuccess) {
                assem.trigger(TriggerReason(2, 6), null)
            }
            return Unit
        }

        @JvmStatic
        fun `invoke$5`(this1: AFwS243S0000000_27_I1, p0: Any?, p1: Any?): Any? {
            (p0 as SparkPopupHandler).release()
            return Unit
        }

        @JvmStatic
        fun `invoke$50`(this1: AFwS243S0000000_27_I1, p0: Any?, p1: Any?): Any? {
            val assem = p0 as EcSearchNoCartFypBottomButtonAssemV2
            val result = p1 as SearchContentionResult
            if (result.aid.length > 0) {
                val currentAid = (AssemItems.itemOf(assem) as VideoItemParams?)?.getAweme()?.getAid()
                if (result.aid == currentAid && result.hasWonContention) {
                    val videoInfo = (assem.itemState?.item as VideoItemParams).getAweme()
                        ?.getContentModel()?.standardBusinessModel?.getWithoutCartVideoInfo()
                    if (videoInfo != null) {
                        runCatching {
                            val parent = assem.getContainerView()!!.parent
                            if (parent is View && parent.visibility == 0) {
                                assem.isGuideShown = true
                                val buttonStruct = NoCartSearchParams.toSearchStruct(videoInfo)
                                val findMoreText = videoInfo.withoutCartSuggestWordInfos
                                    ?.let { ListItems.firstOrNull(it) }?.findMoreText
                                val daParams = videoInfo.withoutCartSuggestWordInfos
                                    ?.let { ListItems.firstOrNull(it) }?.daParams
                                assem.findMoreTextView?.setText(findMoreText)
                                var imgInfo: WithoutCartButtonImageInfo? = null
                                var url: String? = null
                                val buttonImage = buttonStruct?.buttonImage
                                if (buttonImage != null) {
                                    val context = assem.getContext()
                                    imgInfo = if (context != null && ThemeUtils.isDarkMode(context)) buttonImage.dark
                                    else buttonImage.light
                                    url = imgInfo?.url
                                }
                                if (buttonStruct != null) {
                                    buttonStruct.fontSize?.let { fontSize ->
                                        assem.findMoreTextView?.setFontSize(fontSize)
                                    }
                                    if (imgInfo != null) {
                                        imgInfo.height?.let { height ->
                                            assem.buttonIconView?.let {
                                                ViewSize.setHeight(MathUtils.round(DpConverter.toPx(height)), it)
                                            }
                                        }
                                        imgInfo.width?.let { width ->
                                            assem.buttonIconView?.let {
                                                ViewSize.setWidth(it, MathUtils.round(DpConverter.toPx(width)))
                                            }
                                        }
                                    }
                                }
                                val aweme = (assem.itemState?.item as VideoItemParams).getAweme()
                                val query = NoCartSearchParams.buildQuery(videoInfo, aweme)
                                val idPair = NoCartSearchParams.buildIds(aweme)
                                val first = idPair.first
                                val second = idPair.second
                                val pageInfo = SearchBtmPages.pageInfoOf(AssemHosts.fragmentOf(assem))
                                val btmParams = pluggableSpi(IEcUgBtmService::class.java)?.getBtmParams(pageInfo)
                                    ?: emptyMap()
                                // Counts how often the guide was shown for the same frequency timestamp.
                                val times = IntHolder()
                                times.element = 1
                                val frequency = NoCartGuideStore.lastFrequency
                                val timestamp = videoInfo.frequencyTimeStamp
                                if (TextChecks.isNotEmpty(timestamp)) {
                                    if (timestamp == frequency?.timestamp) {
                                        times.element = (frequency?.times ?: 0) + 1
                                    }
                                    NoCartGuideStore.saveFrequency(EcSearchFeedVideoGuideFrequency(timestamp, times.element))
                                }
                                BtmBinder.bind(assem.buttonContainer, BtmIds.noCartSearchButton.value)
                                assem.buttonContainer?.let { container ->
                                    ViewExtensions.setOnDebounceClickListener(container, NoCartButtonClickListener(
                                        daParams,
                                        times,
                                        assem,
                                        buttonStruct,
                                        videoInfo,
                                        findMoreText,
                                        query,
                                        first,
                                        second,
                                        btmParams
                                    ))
                                }
                                assem.buttonContainer?.let { container ->
                                    val animator = if (assem.animationStyle < 0) {
                                        assem.defaultAnimator.value
                                    } else {
                                        assem.customAnimator ?: NoCartButtonAnimator().also { assem.customAnimator = it }
                                    }
                                    animator.show(container, assem.getContainerView())
                                }
                                CoroutineLaunch.launchDefault(NoCartGuideStore.scope, null, null, GuideFrequencyJob(1, null), 3)
                                val routeScene = buttonStruct?.routeScene
                                if (buttonStruct == null || routeScene == null || routeScene != 1) {
                                    NoCartGuideLogger.logShow(findMoreText ?: "", query, first, assem.getPageName(), btmParams)
                                }
                                assem.findMoreTextView?.let { view ->
                                    ClickBinder.bind(view,
                                        AwS8S2400000_27_I1(url, daParams, times, assem, findMoreText, imgInfo, 2))
                                }
                            }
                        }
                    }
                }
            }
            return Unit
        }

        @JvmStatic
        fun `invoke$51`(this1: AFwS243S0000000_27_I1, p0: Any?, p1: Any?): Any? {
            val assem = p0 as EcSearchNoCartFypBottomButtonAssem
            val event = p1 as FollowStatusEvent?
            val currentAweme = (AssemItems.itemOf(assem) as VideoItemParams).getAweme()
            if (NoCartGuideChecker.canShow(currentAweme, assem.getEnterFrom()) && assem.isSelected && event != null) {
                val status = event.status
                if (status != null) {
                    if (status.getUserId() == (assem.itemState?.item as VideoItemParams).getAweme().getAuthorUid()
                        && status.getFollowStatus() == 1) {
                        assem.trigger(TriggerReason(2, 5), null)
                    }
                }
            }
            return Unit
        }

        @JvmStatic
        fun `invoke$52`(this1: AFwS243S0000000_27_I1, p0: Any?, p1: Any?): Any? {
            val assem = p0 as EcSearchNoCartFypBottomButtonAssem
            val result = p1 as SearchContentionResult
            val currentAweme = (AssemItems.itemOf(assem) as VideoItemParams).getAweme()
            if (NoCartGuideChecker.canShow(currentAweme, assem.getEnterFrom()) && assem.isSelected
                && TextChecks.isNotEmpty(result.aid)) {
                if ((assem.itemState?.item as VideoItemParams).getAweme().getAid() == result.aid
                    && result.hasWonContention && assem.isSelected) {
                    val guideInfo = assem.getGuideViewModel().getState().guideData.get()
                    if (guideInfo != null) {
                        MainThread.postDelayed(0L, AwS423S0200000_27_I1(assem, guideInfo, 80))
                    }
                }
            }
            return Unit
        }

        @JvmStatic
        fun `invoke$53`(this1: AFwS243S0000000_27_I1, p0: Any?, p1: Any?): Any? = false

        @JvmStatic
        fun `invoke$54`(this1: AFwS243S0000000_27_I1, p0: Any?, p1: Any?): Any? {
            val assem = p0 as EcSearchNoCartFeedVideoGuideAssem
            val event = p1 as ActionEvent?
            if (event != null && event.isSuccess) {
                assem.trigger(TriggerReason(2, 6))
            }
            return Unit
        }

        @JvmStatic
        fun `invoke$55`(this1: AFwS243S0000000_27_I1, p0: Any?, p1: Any?): Any? {
            val assem = p0 as EcSearchNoCartFeedVideoGuideAssem
            val event = p1 as FollowStatusEvent?
            if (event != null) {
                val status = event.status
                if (status != null
                    && status.getUserId() == (AssemItems.itemOf(assem) as VideoItemParams).getAweme().getAuthorUid()
                    && status.getFollowStatus() == 1) {
                    assem.trigger(TriggerReason(2, 5))
                }
            }
            return Unit
        }

        @JvmStatic
        fun `invoke$56`(this1: AFwS243S0000000_27_I1, p0: Any?, p1: Any?): Any? {
            val assem = p0 as EcSearchNoCartFypBottomButtonAssem
            if (p1 != null) {
                val currentAweme = (AssemItems.itemOf(assem) as VideoItemParams).getAweme()
                if (NoCartGuideChecker.canShow(currentAweme, assem.getEnterFrom())) {
                    runCatching {
                        val bus = EventBus.getDefault()
                        if (!bus.isRegistered(assem)) {
                            bus.register(assem)
                        }
                    }
                    val host = AssemHosts.hostOf(assem)
                    runCatching {
                        if (host != null) {
                            val registry = Hox.registry
                            registry.of(host).registerPageListener("page_profile", assem.profileListener)
                            registry.of(host).registerListener(assem.pageListener)
                            pluggableSpi(IScreenshotService::class.java)?.addScreenshotListener(assem.screenshotListener)
                        }
                    }
                    val counts = assem.triggerCounts
                    counts[1] = 0
                    counts[2] = 0
                    counts[3] = 0
                    counts[4] = 0
                    counts[5] = 0
                    counts[6] = 0
                    counts[9] = 0
                    counts[10] = 0
                    assem.timeThresholds.value.forEach { it.isTriggered = false }
                    assem.progressThresholds.value.forEach { it.isTriggered = false }
                    EcSearchNoCartFypBottomButtonAssem.triggeredRecords.clear()
                    SearchBtmPages.lastPageInfo = null
                    assem.isSelected = true
                    assem.updateSelected(true)
                    assem.isManualSwipe = false
                    assem.hasClicked = false
                    assem.maxPlayTime = 0
                    assem.trackParams["scene"] = 2
                    assem.trackParams["aweme_id"] = (assem.itemState?.item as VideoItemParams).getAweme().getAid() ?: ""
                    assem.trackParams["relation_type"] =
                        (assem.itemState?.item as VideoItemParams).getAweme().getProductRecallType()
                    assem.timerJob?.cancel(null)
                    assem.timerJob = CoroutineLaunch.launchDefault(assem, null, null, GuideTimerJob(assem, null), 3)
                }
            }
            return Unit
        }

        @JvmStatic
        fun `invoke$57`(this1: AFwS243S0000000_27_I1, p0: Any?, p1: Any?): Any? {
            val assem = p0 as EcSearchNoCartFypBottomButtonAssem
            val event = p1 as StateEvent<*>?
            if (event != null) {
                val scrollChange = event.payload as ScrollChange?
                if (scrollChange != null) {
                    val currentAweme = (AssemItems.itemOf(assem) as VideoItemParams).getAweme()
                    if (NoCartGuideChecker.canShow(currentAweme, assem.getEnterFrom()) && assem.isSelected) {
                        (assem.trackParams as LinkedHashMap<*, *>).clear()
                        assem.pendingTriggers.clear()
                        EcSearchNoCartFypBottomButtonAssem.resetViews(assem)
                        assem.unregisterListeners(AssemHosts.hostOf(assem))
                        assem.isSelected = false
                        assem.updateSelected(false)
                        assem.timerJob?.cancel(null)
                        assem.delayJob?.cancel(null)
                        assem.timerJob = null
                        assem.delayJob = null
                        val drawDirection = if (scrollChange.isScrollUp) DrawDirection.DRAW_UP else DrawDirection.DRAW_DOWN
                        MainThread.postDelayed(0L, AwS530S0100000_27_I1(assem, drawDirection, 870))
                        val viewModel = assem.getGuideViewModel()
                        viewModel.setState(AFwS198S0000000_27_I1.`get$arr$`(209))
                        viewModel.isShowing = false
                        viewModel.isPending = false
                    }
                }
            }
            return Unit
        }

        @JvmStatic
        fun `invoke$58`(this1: AFwS243S0000000_27_I1, p0: Any?, p1: Any?): Any? {
            val assem = p0 as EcSearchNoCartFypBottomButtonAssem
            val currentAweme = (AssemItems.itemOf(assem) as VideoItemParams).getAweme()
            if (NoCartGuideChecker.canShow(currentAweme, assem.getEnterFrom()) && assem.isSelected && p1 != null) {
                val ability = AutoScrollAbilities.find(AssemHosts.hostOf(assem))
                if (ability?.getAutoScrollState() == AutoScrollState.AUTO_SCROLL_STATE_START) {
                    if (assem.timerJob != null) {
                        NoCartGuideLogger.logDismiss(DismissReason.AUTOSCROLL, assem.trackParams, null, null)
                    }
                } else {
                    assem.isManualSwipe = true
                    assem.trigger(TriggerReason(1, 1), null)
                }
            }
            return Unit
        }

        @JvmStatic
        fun `invoke$59`(this1: AFwS243S0000000_27_I1, p0: Any?, p1: Any?): Any? {
            val assem = p0 as EcSearchNoCartFypBottomButtonAssem
            val event = p1 as StateEvent<*>?
            val currentAweme = (AssemItems.itemOf(assem) as VideoItemParams).getAweme()
            if (NoCartGuideChecker.canShow(currentAweme, assem.getEnterFrom()) && assem.isSelected && event != null) {
                val time = (event.payload as Number).toLong()
                if (time > assem.maxPlayTime) {
                    assem.maxPlayTime = time.toInt()
                }
                if (NoCartGuideSettings.multiThresholdEnabled) {
                    val loopCount = runCatching {
                        Abilities.find(Abilities.storeOf(assem), IFeedPanelPlatformAbility::class.java, null)
                            ?.getPlayerAbility()?.getLoopCount()
                    }.getOrNull() ?: 0
                    // Played time including earlier loops of the video.
                    val totalTime = time + loopCount *
                        ((assem.itemState?.item as VideoItemParams).getAweme().getVideo()?.getDuration() ?: 0)
                    assem.timeThresholds.value.forEach {
                        if (it.threshold.toInt() <= totalTime && !it.isTriggered) {
                            assem.trigger(TriggerReason(2, 7), it)
                        }
                    }
                    val percent = totalTime * 1.0f /
                        ((assem.itemState?.item as VideoItemParams).getAweme().getVideo()?.getDuration() ?: 1)
                    assem.progressThresholds.value.forEach {
                        if (it.threshold.toFloat() <= percent && !it.isTriggered) {
                            assem.trigger(TriggerReason(2, 8), it)
                        }
                    }
                    if (assem.progressContinuation?.isActive == true) {
                        assem.progressContinuation?.resume(Unit)
                    }
                } else {
                    val timeSetting = GuideTimeSetting.lazyValue.value
                    val timeLimit = if (timeSetting > 0) timeSetting else 10
                    val progressSetting = GuideProgressSetting.lazyValue.value
                    val progressLimit = if (progressSetting > 0.0f && progressSetting < 1.0f) progressSetting else 0.5f
                    if (GuideTriggerModeSetting.lazyValue.value == 1) {
                        if (time > timeLimit * 1000) {
                            assem.trigger(TriggerReason(2, 7), null)
                        }
                        val duration = (assem.itemState?.item as VideoItemParams).getAweme().getVideo()?.getDuration() ?: 0
                        if (time.toFloat() > duration * progressLimit) {
                            assem.trigger(TriggerReason(2, 8), null)
                        }
                    } else if (time > 10000L) {
                        if (time * 2 >= ((assem.itemState?.item as VideoItemParams).getAweme().getVideo()?.getDuration() ?: 0)) {
                            assem.trigger(TriggerReason(2, 3), null)
                        }
                    }
                    if (assem.progressContinuation?.isActive == true) {
                        assem.progressContinuation?.resume(Unit)
                    }
                }
            }
            return Unit
        }

        @JvmStatic
        fun `invoke$6`(this1: AFwS243S0000000_27_I1, p0: Any?, p1: Any?): Any? = Unit

        @JvmStatic
        fun `invoke$60`(this1: AFwS243S0000000_27_I1, p0: Any?, p1: Any?): Any? {
            val assem = p0 as EcSearchNoCartFeedVideoGuideAssem
            if (p1 != null) {
                val ability = AutoScrollAbilities.find(AssemHosts.hostOf(assem))
                if (ability?.getAutoScrollState() == AutoScrollState.AUTO_SCROLL_STATE_START) {
                    if (assem.guideJob != null) {
                        NoCartGuideLogger.logDismiss(DismissReason.AUTOSCROLL, assem.trackParams, null, null)
                    }
                } else {
                    assem.isManualSwipe = true
                    assem.trigger(TriggerReason(1, 1))
                }
            }
            return Unit
        }

        @JvmStatic
        fun `invoke$61`(this1: AFwS243S0000000_27_I1, p0: Any?, p1: Any?): Any? {
            val assem = p0 as EcSearchNoCartFeedVideoGuideAssem
            val event = p1 as StateEvent<*>?
            if (event != null) {
                val time = (event.payload as Number).toLong()
                if (time > assem.maxPlayTime) {
                    assem.maxPlayTime = time.toInt()
                }
                if (time > 10000L) {
                    if (time * 2 >= ((assem.itemState?.item as VideoItemParams).getAweme().getVideo()?.getDuration() ?: 0)) {
                        assem.trigger(TriggerReason(2, 3))
                    }
                }
                if (assem.progressContinuation?.isActive == true) {
                    assem.progressContinuation?.resume(Unit)
                }
            }
            return Unit
        }

        @JvmStatic
        fun `invoke$62`(this1: AFwS243S0000000_27_I1, p0: Any?, p1: Any?): Any? {
            val assem = p0 as EcSearchNoCartFypBottomButtonAssemV2
            if (p1 != null) {
                val currentAid = (AssemItems.itemOf(assem) as VideoItemParams?)?.getAweme()?.getAid()
                StringBuilderPool.release(StringBuilderPool.obtain()
                    .append("step: assem onSelected ")
                    .append(currentAid)
                    .append(", ").append(assem))
                assem.isGuideShown = false
            }
            return Unit
        }

        @JvmStatic
        fun `invoke$63`(this1: AFwS243S0000000_27_I1, p0: Any?, p1: Any?): Any? {
            val decor = p0 as EcSearchNoCartFypBottomButtonAssemV2
            if (p1 != null) {
                val currentAid = (AssemItems.itemOf(decor) as VideoItemParams?)?.getAweme()?.getAid()
                StringBuilderPool.release(StringBuilderPool.obtain()
                    .append("step: assem onUnSelected ")
                    .append(currentAid)
                    .append(", ").append(decor))
                if (decor.isGuideShown) {
                    CoroutineLaunch.launchDefault(NoCartGuideStore.scope, null, null, GuideFrequencyJob(3, null), 3)
                    val animator = if (decor.animationStyle < 0) {
                        decor.defaultAnimator.value
                    } else {
                        decor.customAnimator ?: NoCartButtonAnimator().also { decor.customAnimator = it }
                    }
                    val animatorSet = animator.animatorSet
                    if (animatorSet != null && animatorSet.isRunning) {
                        animatorSet.cancel()
                    }
                    decor.findMoreTextView?.setText("")
                    decor.isAnimated = false
                    decor.buttonIconView?.let { ViewResetter.reset(it) }
                    decor.arrowTextView?.let { ViewResetter.reset(it) }
                    ViewResetter.reset(decor.getContainerView())
                }
            }
            return Unit
        }

        @JvmStatic
        fun `invoke$64`(this1: AFwS243S0000000_27_I1, p0: Any?, p1: Any?): Any? {
            val listAssem = p0 as SelectListAssem
            if (p1 != null) {
                val fragment = AssemHosts.fragmentOf(listAssem)
                if (fragment is SelectItemFragment) {
                    runCatching {
                        fragment.onItemSelected.invoke(p1 as RegionItem)
                        if (fragment.selectionState?.selectedItem != p1) {
                            fragment.selectAction = "next"
                        }
                        SheetDismisser.dismiss(fragment, SheetCloseReason.SELECTED)
                        EventCenters.get().post("ec_address_region_select", JsonUtils.toJson(p1) ?: "")
                    }.onFailure { cause ->
                        ExceptionReporter.report(cause)
                    }
                }
            }
            return Unit
        }

        @JvmStatic
        fun `invoke$65`(this1: AFwS243S0000000_27_I1, p0: Any?, p1: Any?): Any? {
            val context = p0 as SparkContext
            val baseParams = pluggableSpi(IBNPLService::class.java)?.getBnplConfig()
                ?.getGlobalProps() ?: LinkedHashMap<String, Any>()
            context.addGlobalProps(baseParams)
            context.addGlobalProps(
                Pair(
                    "tt_uid",
                    AccountIds.currentUid()
                ).let { mapOf(it) }
            )
            context.setUrlHandler(SparkUrlHandler(context))
            context.setLifecycleCallback(SparkLifecycleCallback(context))
            if (context.getUrl().contains("pipo_customer_nav_bar", false)) {
                try {
                    context.registerService(CustomerNavBarService::class.java, SparkNavBarProvider(context))
                } catch (e: Throwable) {}
            }
            return Unit
        }

        @JvmStatic
        fun `invoke$7`(this1: AFwS243S0000000_27_I1, p0: Any?, p1: Any?): Any? = Unit

        @JvmStatic
        fun `invoke$8`(this1: AFwS243S0000000_27_I1, p0: Any?, p1: Any?): Any? = Unit

        @JvmStatic
        fun `invoke$9`(this1: AFwS243S0000000_27_I1, p0: Any?, p1: Any?): Any? = p0 == p1
    }

    // Dispatches to the lambda body selected by the index.
    final override fun invoke(p1: Any?, p2: Any?): Any? = when (`$t`) {
        0 -> `invoke$0`(this, p1, p2)
        1 -> `invoke$1`(this, p1, p2)
        2 -> `invoke$2`(this, p1, p2)
        3 -> `invoke$3`(this, p1, p2)
        4 -> `invoke$4`(this, p1, p2)
        5 -> `invoke$5`(this, p1, p2)
        6 -> `invoke$6`(this, p1, p2)
        7 -> `invoke$7`(this, p1, p2)
        8 -> `invoke$8`(this, p1, p2)
        9 -> `invoke$9`(this, p1, p2)
        10 -> `invoke$10`(this, p1, p2)
        11 -> `invoke$11`(this, p1, p2)
        12 -> `invoke$12`(this, p1, p2)
        13 -> `invoke$13`(this, p1, p2)
        14 -> `invoke$14`(this, p1, p2)
        15 -> `invoke$15`(this, p1, p2)
        16 -> `invoke$16`(this, p1, p2)
        17 -> `invoke$17`(this, p1, p2)
        18 -> `invoke$18`(this, p1, p2)
        19 -> `invoke$19`(this, p1, p2)
        20 -> `invoke$20`(this, p1, p2)
        21 -> `invoke$21`(this, p1, p2)
        22 -> `invoke$22`(this, p1, p2)
        23 -> `invoke$23`(this, p1, p2)
        24 -> `invoke$24`(this, p1, p2)
        25 -> `invoke$25`(this, p1, p2)
        26 -> `invoke$26`(this, p1, p2)
        27 -> `invoke$27`(this, p1, p2)
        28 -> `invoke$28`(this, p1, p2)
        29 -> `invoke$29`(this, p1, p2)
        30 -> `invoke$30`(this, p1, p2)
        31 -> `invoke$31`(this, p1, p2)
        32 -> `invoke$32`(this, p1, p2)
        33 -> `invoke$33`(this, p1, p2)
        34 -> `invoke$34`(this, p1, p2)
        35 -> `invoke$35`(this, p1, p2)
        36 -> `invoke$36`(this, p1, p2)
        37 -> `invoke$37`(this, p1, p2)
        38 -> `invoke$38`(this, p1, p2)
        39 -> `invoke$39`(this, p1, p2)
        40 -> `invoke$40`(this, p1, p2)
        41 -> `invoke$41`(this, p1, p2)
        42 -> `invoke$42`(this, p1, p2)
        43 -> `invoke$43`(this, p1, p2)
        44 -> `invoke$44`(this, p1, p2)
        45 -> `invoke$45`(this, p1, p2)
        46 -> `invoke$46`(this, p1, p2)
        47 -> `invoke$47`(this, p1, p2)
        48 -> `invoke$48`(this, p1, p2)
        49 -> `invoke$49`(this, p1, p2)
        50 -> `invoke$50`(this, p1, p2)
        51 -> `invoke$51`(this, p1, p2)
        52 -> `invoke$52`(this, p1, p2)
        53 -> `invoke$53`(this, p1, p2)
        54 -> `invoke$54`(this, p1, p2)
        55 -> `invoke$55`(this, p1, p2)
        56 -> `invoke$56`(this, p1, p2)
        57 -> `invoke$57`(this, p1, p2)
        58 -> `invoke$58`(this, p1, p2)
        59 -> `invoke$59`(this, p1, p2)
        60 -> `invoke$60`(this, p1, p2)
        61 -> `invoke$61`(this, p1, p2)
        62 -> `invoke$62`(this, p1, p2)
        63 -> `invoke$63`(this, p1, p2)
        64 -> `invoke$64`(this, p1, p2)
        65 -> `invoke$65`(this, p1, p2)
        else -> null
    }
}
