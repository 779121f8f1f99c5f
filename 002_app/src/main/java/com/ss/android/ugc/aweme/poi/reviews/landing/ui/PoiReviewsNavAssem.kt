package com.ss.android.ugc.aweme.poi.reviews.landing.ui

import shared.AbilityLocator
import shared.AbilityScopes
import shared.AccountServices
import shared.AccountUserService
import shared.AssemChecks
import shared.AssemFragmentFinder
import shared.AssemFragmentUtils
import app.ui.AssemVMFactory
import shared.AttrResolver
import app.ui.BattleStateListener
import shared.DefaultVMOwner
import shared.DefaultVMStore
import shared.EventBusHelper
import shared.ExperimentManager
import shared.JsEvent
import shared.JsEventCenter
import shared.JsParamsUtils
import shared.JsonHelper
import app.ui.LifecycleAwareHost
import shared.PoiMobLogger
import shared.PoiReviewCache
import shared.PoiReviewMobHelper
import shared.PoiReviewStorage
import shared.PoiTrackParamsUtils
import app.ui.PopupContext
import app.ui.PopupDialog
import shared.ReviewLynxCallback
import shared.ReviewPageCloser
import shared.ReviewPageMatcher
import shared.ReviewPageMatcherA
import shared.ReviewPageMatcherB
import shared.ReviewRefreshEvent
import shared.ReviewStyleConfig
import shared.ReviewSubmitPageClosedEvent
import app.ui.SceneIdProvider
import app.ui.SparkLauncher
import shared.StringBuilderPool
import app.ui.SubscribeHelper
import shared.TextChecks
import shared.UiExt

import X._03zp
import X._0vGV
import X._0vGW
import X._0vGZ
import X._0wYH

import Y.ACListenerS152S0100000_25_I1
import Y.AObjectS90S0100000_25_I1
import Y.ARunnableS121S0100000_25_I1

import android.view.View

import androidx.lifecycle.Lifecycle

import com.bytedance.android.btm.api.model.PageFinder
import com.bytedance.assem.arch.view.UIContentAssem
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.hybrid.spark.SparkContext
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.tux.badge.TuxAlertBadgeLayout
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.base.model.UrlModel
import com.ss.android.ugc.aweme.poi.experiment.TiktokPoiLynxSettings
import com.ss.android.ugc.aweme.poi.reviews.PoiReviewsApi
import com.ss.android.ugc.aweme.poi.reviews.landing.ability.PoiReviewsListAbility
import com.ss.android.ugc.aweme.poi.reviews.landing.viewmodel.PoiReviewsLandingViewModel

import app.ui.click.AbS64S0100000_25_I1

import kotlin.jvm.internal.AFwS194S0000000_25_I1
import kotlin.jvm.internal.AwS559S0100000_25_I1
import kotlin.jvm.internal.AwS590S0100000_25_I1

import online.lihon.tiktok.R

import org.greenrobot.eventbus.ThreadMode

class PoiReviewsNavAssem : UIContentAssem(), LifecycleAwareHost, BattleStateListener, PoiReviewNavAbility {
    val contentVM: PoiReviewsLandingViewModel by run {
        val vmClass = PoiReviewsLandingViewModel::class
        AssemVMFactory.assemViewModel(
            this,
            AssemVMFactory.defaultKey(this, vmClass),
            DefaultVMStore,
            DefaultVMOwner,
            AObjectS90S0100000_25_I1(vmClass, 479),
            _0vGZ.LL,
            null,
            true
        )
    }
    var titleView: TuxTextView? = null
    var smileIcon: TuxIconView? = null
    var closeIcon: TuxIconView? = null
    var badgeLayout: TuxAlertBadgeLayout? = null
    var reviewBadgeFlag: Boolean = false
    var coinBubbleState: PopupDialog? = null
    var imageView: SmartImageView? = null

    var reviewSource: Int = 3

    fun trackClick() {
        val pageSource = contentVM.pageSource
        val fragment = AssemFragmentFinder.findFragment(this)
        PoiMobLogger.logEntryClick(
            pageSource,
            "click",
            fragment?.let { AbilityScopes.scopeOf(it, null) },
            "poi_secondary_reviews_page",
            "poi_review",
            PageFinder.via(LJJIZ())
        )
    }

    override fun registerBridgeHandlers() {
        JsEventCenter.addHandler("syncReviewToNative", this)
        JsEventCenter.addHandler("closeReviewSubmitPage", this)
        JsEventCenter.addHandler("syncPOIReviewDeleted", this)
    }

    override fun isFragmentCreated(): Boolean {
        return AssemFragmentUtils.getHostFragment(this)?.lifecycle?.currentState
            ?.isAtLeast(Lifecycle.State.CREATED) == true
    }

    override fun createTaskContext(): PopupContext? {
        val context = getContext_2()
        if (context != null) {
            return PopupContext(context, this, null)
        }
        return null
    }

    override fun getSceneId(): String {
        return SceneIdProvider.getSceneId(this)
    }

    override fun onReceiveJsEvent(event: JsEvent) {
        StringBuilderPool.release(
            StringBuilderPool.acquire().append("onReceiveJsEvent - name: ").append(event.name)
                .append(", params: ").append(event.params)
        )
        if (event.name == "syncReviewToNative") {
            val params = event.params
            if (params != null) {
                val rawReviewId = JsParamsUtils.getString(params, "review_id", "")
                // review_id may arrive either as a string or as a number
                val reviewId = if (!rawReviewId.isNullOrEmpty()) {
                    JsParamsUtils.getString(params, "review_id", "")
                } else {
                    JsParamsUtils.getDouble(params, "review_id", 0.0).toString()
                }
                val poiId = JsParamsUtils.getString(params, "poi_id", "")
                StringBuilderPool.release(
                    StringBuilderPool.acquire().append("onReceiveJsEvent - poi_id: ")
                        .append(JsParamsUtils.getString(params, "poi_id", ""))
                        .append(", review_id: ").append(reviewId)
                        .append(", create_time: ").append(JsParamsUtils.getInt(params, "create_time", 0))
                        .append(", rating: ").append(JsParamsUtils.getInt(params, "rating", 0))
                        .append(", review_text: ").append(JsParamsUtils.getString(params, "review_text", ""))
                        .append(' ')
                )
                if (AssemChecks.isInvalid(this)) return
                if (poiId == contentVM.poiId) {
                    val lastReview = PoiReviewCache.lastReview
                    if (lastReview != null && lastReview.reviewId == JsParamsUtils.getString(params, "review_id", "")) {
                        return
                    }
                    if (TextChecks.isNotEmpty(reviewId) && JsParamsUtils.getInt(params, "create_time", 0) > 0 &&
                        (JsParamsUtils.getInt(params, "rating", 0) > 0 ||
                            TextChecks.isNotEmpty(JsParamsUtils.getString(params, "review_text", "")))
                    ) {
                        val fragment = AssemFragmentUtils.getHostFragment(this)
                        if (fragment != null) {
                            val ability = AbilityLocator.locate(
                                AbilityScopes.scopeOf(fragment, null),
                                PoiReviewsListAbility::class.java,
                                null
                            )
                            ability?.onReviewUpdated(
                                PoiReviewCache.buildReview(
                                    JsParamsUtils.getString(params, "poi_id", ""),
                                    JsParamsUtils.getString(params, "review_id", ""),
                                    JsParamsUtils.getInt(params, "rating", 0).toDouble(),
                                    JsParamsUtils.getString(params, "review_text", ""),
                                    JsParamsUtils.getInt(params, "create_time", 0).toLong(),
                                    PoiReviewCache.toImageList(
                                        JsParamsUtils.getArray(params, "review_images", null)
                                    ),
                                    JsParamsUtils.getBoolean(params, "anonymous", false),
                                    PoiReviewsApi.PoiReviewUserLevelInfoModel(
                                        JsParamsUtils.getObject(params, "user_level_info")
                                            ?.let { JsParamsUtils.getInt(it, "level", 0) },
                                        null,
                                        UrlModel().apply {
                                            this.urlList = PoiReviewCache.toImageList(
                                                JsParamsUtils.getObject(params, "user_level_info")
                                                    ?.let { JsParamsUtils.getObject(it, "level_badge") }
                                                    ?.let { JsParamsUtils.getArray(it, "url_list", null) }
                                            )
                                        },
                                        null
                                    )
                                )
                            )
                        }

                        EventBusHelper.post(ReviewRefreshEvent(JsParamsUtils.getString(params, "poi_id", "")))
                        return
                    }
                }
            }
        } else if (event.name == "closeReviewSubmitPage") {
            val pageId = event.params?.let { JsParamsUtils.getString(it, "originalPostSource", "") } ?: ""
            val isSuccess = event.params?.let { JsParamsUtils.getBoolean(it, "isSubmitReviewSuccess", false) }
            // 只要逻辑上属于点评页面体系，都需要处理标志
            val matcherB = ReviewPageMatcherB::class.java.newInstance() as ReviewPageMatcher
            val matcherA = ReviewPageMatcherA::class.java.newInstance() as ReviewPageMatcher
            if (!matcherB.matches(pageId) && !matcherA.matches(pageId)) {
                return
            }
            if (AssemChecks.isInvalid(this)) return
            // 只有提交成功才关闭页面
            if (isSuccess == true) {
                AssemFragmentUtils.getHostFragment(this)?.let {
                    ReviewPageCloser.close(it)
                }

                // 发事件
                EventBusHelper.post(ReviewRefreshEvent(event.params?.let { JsParamsUtils.getString(it, "poiID", "") }))
            }
        } else if (event.name == "syncPOIReviewDeleted") {
            val params = event.params
            if (params != null) {
                val rawReviewId = JsParamsUtils.getString(params, "review_id", "")
                val reviewId = if (!rawReviewId.isNullOrEmpty()) {
                    JsParamsUtils.getString(params, "review_id", "")
                } else {
                    JsParamsUtils.getDouble(params, "review_id", 0.0).toString()
                }
                val poiId = JsParamsUtils.getString(params, "poi_id", "")
                StringBuilderPool.release(
                    StringBuilderPool.acquire().append("onReceiveJsEvent - poi_id: ").append(poiId)
                        .append(", review_id: ").append(reviewId)
                        .append(", create_time: ").append(JsParamsUtils.getInt(params, "create_time", 0))
                        .append(", rating: ").append(JsParamsUtils.getInt(params, "rating", 0))
                        .append(", review_text: ").append(JsParamsUtils.getString(params, "review_text", ""))
                        .append(' ')
                )
                if (AssemChecks.isInvalid(this)) return
                val fragment = AssemFragmentUtils.getHostFragment(this)
                if (fragment != null) {
                    AbilityLocator.locate(
                        AbilityScopes.scopeOf(fragment, null), PoiReviewsListAbility::class.java, null
                    )?.onFilterChanged(reviewId, poiId)
                }
            }
        }
    }

    override fun shouldListenBattleState(): Boolean {
        return true
    }

    // 生命周期方法：onDestroy
    override fun onDestroy() {
        // 调用父类的 onDestroy
        super.onDestroy()
        JsEventCenter.removeHandler("syncReviewToNative", this)
        JsEventCenter.removeHandler("closeReviewSubmitPage", this)
        JsEventCenter.removeHandler("syncPOIReviewDeleted", this)
    }

    // 提交成功后关闭逻辑
    @_03zp(threadMode = ThreadMode.MAIN)
    @Throws(IllegalAccessException::class, InstantiationException::class)
    fun onReviewsSubmitPageClosed(event: ReviewSubmitPageClosedEvent) {
        val pageId = event.pageId
        val isSuccess = event.success

        val matcherB = ReviewPageMatcherB::class.java.newInstance() as ReviewPageMatcher
        val matcherA = ReviewPageMatcherA::class.java.newInstance() as ReviewPageMatcher
        if (!matcherB.matches(pageId.toString()) && !matcherA.matches(pageId.toString())) {
            return
        }
        if (AssemChecks.isInvalid(this)) return
        // 仅在提交成功时执行关闭逻辑
        if (isSuccess) {
            AssemFragmentUtils.getHostFragment(this)?.let {
                ReviewPageCloser.close(it)
            }

            EventBusHelper.post(ReviewRefreshEvent(event.poiId))
        }
    }

    override fun onViewCreated(rootView: View) {
        super.onViewCreated(rootView)

        AssemFragmentUtils.getHostFragment(this)?.let {
            AbilityLocator.register(
                AbilityScopes.scopeOf(it, null), this, PoiReviewNavAbility::class.java, null, null
            )
        }

        rootView.findViewById<View>(R.id.bs3)?.let {
            UiExt.setOnClick(ACListenerS152S0100000_25_I1(this, 84), it)
        }
        rootView.findViewById<View>(R.id.kjk)?.let {
            UiExt.setOnClick(AbS64S0100000_25_I1(this, 23, 42), it)
        }
        titleView = rootView.findViewById(R.id.title)
        smileIcon = rootView.findViewById(R.id.kke)

        closeIcon = rootView.findViewById(R.id.kjk)
        badgeLayout = rootView.findViewById(R.id.uir)
        imageView = rootView.findViewById(R.id.kjx)

        // 初始化 badgeLayout
        badgeLayout?.setMaxCount(2)
        badgeLayout?.LIZIZ()

        titleView?.let { UiExt.setViewAlpha(it, 1.0f) }
        titleView?.setTuxFont(33)

        // 星星图标初始隐藏
        smileIcon?.let { UiExt.setVisibility(it, 8) }

        // 根据 ReviewStyleConfig 变量更新星星图标颜色
        if (ReviewStyleConfig.styleType == 1) {
            smileIcon?.setIconRes(R.raw.icon_star_smile)
            smileIcon?.setTintColor(getContext_2()?.let { AttrResolver.resolve(R.attr.a2a, it) } ?: 0)
        }

        smileIcon?.let {
            HandlerHook.viewPostDelay(it, ARunnableS121S0100000_25_I1(this, 41), 2000L)
        }

        SubscribeHelper.selectSubscribe(this, contentVM, _0vGV.LL, null, AwS590S0100000_25_I1(this, 125), 6)
        SubscribeHelper.selectSubscribe(this, contentVM, _0vGW.LL, null, AwS590S0100000_25_I1(this, 126), 6)
    }

    // Badge count is only reported for experiment group 2
    fun getBadgeCount(): Int? {
        if (ExperimentManager.getInstance().getIntValue(31744, 0, "review_center_mvp", false) == 2) {
            val layout = badgeLayout
            if (layout != null && layout.LLJJJJ) {
                return layout.count
            }
            return 0
        }
        return null
    }

    fun openReviewCenter() {
        withState(contentVM, AFwS194S0000000_25_I1.`get$arr$`(367))
        val context = LJJIZ().context
        val sparkContext = SparkContext()
        val schema = TiktokPoiLynxSettings.getLynxSchema("poi_review_center")
        sparkContext.LJJLIIJ(schema ?: "")
        sparkContext.LJJJZ("enter_method", "icon")
        sparkContext.LJJJZ("enter_from", "poi_reviews")
        withState(contentVM, AwS559S0100000_25_I1(sparkContext, 396))
        sparkContext.LJJJZ(
            "poi_review_landing_params",
            UiExt.toJson(contentVM.buildLandingParams(null, AbilityLocator.trackNodeOf(this)))
        )
        val fromGroupId = contentVM.fromGroupId
        sparkContext.LJJJZ("from_group_id", fromGroupId ?: "")
        runCatching {
            val trackParams = PoiTrackParamsUtils.toMap(AbilityLocator.trackNodeOf(this))
            if (!trackParams.isEmpty()) {
                sparkContext.LJJJZ("poi_general_track_params", JsonHelper.toJsonString(trackParams))
                sparkContext
            } else {
                null
            }
        }
        sparkContext.LJJJLIIL(ReviewLynxCallback(this))
        sparkContext.LJJJJZI(_0wYH(this, 5))
        SparkLauncher(context, sparkContext).launch()
        trackClick()
        PoiReviewMobHelper.logReviewCenterEntry(
            false,
            getBadgeCount(),
            reviewSource,
            AbilityLocator.trackNodeOf(this),
            PageFinder.via(AssemFragmentUtils.getHostFragment(this))
        )
        withState(contentVM, AwS559S0100000_25_I1(this, 397))
        PoiReviewStorage.getKeva().storeInt(
            StringBuilderPool.release(
                StringBuilderPool.acquire().append("poi_review_center_anime_has_shown_")
                    .append((AccountServices.get() as AccountUserService).curUserId)
            ),
            999
        )
    }
}
