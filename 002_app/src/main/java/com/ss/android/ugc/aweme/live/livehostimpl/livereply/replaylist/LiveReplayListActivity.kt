package com.ss.android.ugc.aweme.live.livehostimpl.livereply.replaylist

import X._03zp
import Y.HistoryScrollListener
import lambdas.ReplayRunnable
import lambdas.ViewModelFactoryLambda
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.view.View
import androidx.lifecycle.viewModelScope
import app.ui.AppSettings3
import app.ui.AttrResolver
import app.ui.AudiencePeriodTracker
import app.ui.AssemVMFactory
import app.ui.BroadcastController
import app.ui.CoroutineLauncher
import app.ui.CoroutineLauncher5
import app.ui.CustomFrameView
import app.ui.DarkModeChecker
import app.ui.DelayedPageLoader
import app.ui.DpUtils
import app.ui.DrawableBuilder
import app.ui.EventTracker2
import app.ui.FooterCellFactory
import app.ui.FooterConfig
import app.ui.GridSpacingDecoration4
import app.ui.GuideConditions
import app.ui.LinkSpan
import app.ui.LiveBaseActivity
import app.ui.ListConfig
import app.ui.MainHandler2
import app.ui.NavAction
import app.ui.NavActionsBuilder
import app.ui.NavIconAction
import app.ui.NavTitle
import app.ui.NewListFactory
import app.ui.ParamBuilder
import app.ui.PageTracker
import app.ui.PopupBuilder3
import app.ui.PopupPosition
import app.ui.PowerListView
import app.ui.Preference
import app.ui.PublishParams
import app.ui.ReplayAnalytics
import app.ui.ReplayConstants
import app.ui.ReplayFlags
import app.ui.ReplayFooterListener
import app.ui.ReplayHeaderItem
import app.ui.ReplayStatusProp
import app.ui.ReplayPageProp
import app.ui.ReplayErrorProp
import app.ui.ReplayLoadingProp
import app.ui.ReplayHighlightProp
import app.ui.ReplayDeleteProp
import app.ui.ReplayShareProp
import app.ui.ReplayRefreshProp
import app.ui.ReplayEmptyProp
import app.ui.ReplayCountProp
import app.ui.ReplayBBStateProp
import app.ui.ReplayVmKey
import app.ui.ReplayBBVmKey
import app.ui.ReplayFetchTask
import app.ui.ReplayLoadTask
import app.ui.ReplayTextFormatter
import app.ui.ReplayTipEvent
import app.ui.ReplayViewEvent
import app.ui.ResourceUtils
import app.ui.StatusModel
import app.ui.StatusView
import app.ui.ThemeHelper
import app.ui.ThemeUtils
import app.ui.ThemeVersion
import app.ui.ViewUtils4
import app.ui.ThemeVersionProvider
import app.ui.ThemeFlags
import com.bytedance.android.livesdk.livesetting.highlight.LiveReplayVideoPreloadSetting
import com.bytedance.android.livesdk.livesetting.roomfunction.LiveReplayShareSetting
import com.bytedance.android.livesdk.livesetting.roomfunction.LiveReplaySupportCacheSetting
import com.bytedance.android.livesdk.userservice.UserService
import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent
import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.bytedance.ies.powerlist.PowerAdapter
import com.bytedance.immersionbar.ImmersionBar
import com.bytedance.router.SmartRouter
import com.bytedance.sysoptimizer.EnterTransitionCrashOptimizer
import com.bytedance.tux.navigation.TuxNavBar
import com.bytedance.tux.system.TuxImmersionBar
import com.ss.android.ugc.aweme.app.crash.resources.HonorActivityResourcesLancet
import com.ss.android.ugc.aweme.live.livehostimpl.livereply.replaylist.data.LiveReplayListBBViewModel
import com.ss.android.ugc.aweme.live.livehostimpl.livereply.replaylist.data.LiveReplayListViewModel
import com.ss.android.ugc.aweme.live.livehostimpl.livereply.replaylist.ui.LiveReplayCell
import com.ss.android.ugc.aweme.live.livehostimpl.livereply.replaylist.ui.LiveReplayCellFromBB
import com.ss.android.ugc.aweme.live.livehostimpl.livereply.replaylist.ui.LiveReplayListFooterCell
import kotlin.jvm.internal.AFwS200S0000000_28_I1
import kotlin.jvm.internal.AwS531S0100000_28_I1
import kotlin.jvm.internal.AwS562S0100000_28_I1
import kotlin.jvm.internal.AwS593S0100000_28_I1
import online.lihon.tiktok.R
import org.greenrobot.eventbus.EventBus
import org.json.JSONException
import org.json.JSONObject

class LiveReplayListActivity : LiveBaseActivity(), ReplayFooterListener {


    var tuxStatusView: StatusView? = null

    var recyclerView: PowerListView? = null

    var navBar: TuxNavBar? = null

    var refreshLayout: CustomFrameView? = null

    var styleId: Int? = null

    var taskId: String? = null

    var anchorBusinessTitle: String? = null


    var isFromOwner: Boolean = false


    var isFromBulletinBoard: Boolean = false

    var isFromSfvCampaign: Boolean = false

    var isReplayActive: Boolean = false

    var shouldShowSettingTip: Boolean = false

    var pendingHighlightView: View? = null

    var highlightView: View? = null


    var exposureHelper: DelayedPageLoader? = null

    val vm: LiveReplayListViewModel by AssemVMLazy(
        AssemVMFactory.vmClass(this, LiveReplayListViewModel::class),
        ViewModelFactoryLambda(LiveReplayListViewModel::class, 92),
        NewListFactory(),
        AssemVMFactory.lifecycleOwner(this),
        AssemVMFactory.storeOwner(this),
        ViewModelFactoryLambda(this, 93),
        ReplayVmKey
    )

    val vmBB: LiveReplayListBBViewModel by AssemVMLazy(
        AssemVMFactory.vmClass(this, LiveReplayListBBViewModel::class),
        ViewModelFactoryLambda(LiveReplayListBBViewModel::class, 94),
        NewListFactory(),
        AssemVMFactory.lifecycleOwner(this),
        AssemVMFactory.storeOwner(this),
        ViewModelFactoryLambda(this, 95),
        ReplayBBVmKey
    )

    var roomId: String = ""

    val idleTask = AwS531S0100000_28_I1(this, 680)


    override val themeResId: Int
        get() = ThemeHelper.getActivityTheme(this)


    override fun isSupported(): Boolean = true


    override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(newBase)
        try {
            HonorActivityResourcesLancet.refreshResources(this)
        } catch (ignored: Throwable) {
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        ActivityAgent.onTrace(
            "com.ss.android.ugc.aweme.live.livehostimpl.livereply.replaylist.LiveReplayListActivity",
            "onCreate",
            true
        )
        super.onCreate(savedInstanceState)
        PageTracker.enter("live_replay")
        AudiencePeriodTracker.enterPeriod()
        val monitor = AudiencePeriodTracker.createMonitor("replay_list_page_enter")
        monitor?.start(null)


        MainHandler2.postDelayed(ReplayRunnable(idleTask, 124), 3000L)

        EventBus.getDefault().LJIJJ(this)

        if (LiveReplaySupportCacheSetting.enable()) {
            setContentView(R.layout.dg2)
        } else {
            setContentView(R.layout.dfw)
        }
        ReplayAnalytics.pendingEvents.clear()
        ReplayFlags.reset()
        ReplayAnalytics.enterFromPage =
            getStringExtraSafe(
                intent,
                "enter_from_page"
            ) ?: ""

        ReplayAnalytics.enterFrom =
            getStringExtraSafe(
                intent,
                "enter_from"
            ) ?: ""

        taskId = getStringExtraSafe(
            intent,
            "task_id"
        ) ?: ""

        anchorBusinessTitle =
            getStringExtraSafe(
                intent,
                "anchor_business_title"
            ) ?: ""

        isFromBulletinBoard = getStringExtraSafe(intent, "enter_from") == "bulletin_board"
        isFromSfvCampaign = intent.getBooleanExtra("is_from_sfv_campaign", false)
        isFromOwner = intent.getBooleanExtra("is_from_owner", false)
        enterMode = if (!isFromOwner) {
            if (isFromBulletinBoard && !isFromSfvCampaign) {
                5
            } else if (isFromSfvCampaign) {
                6
            } else {
                0
            }
        } else {
            0
        }

        vm.replayListSource =
            getStringExtraSafe(
                intent,
                "source_params"
            ) ?: ""
        val roomIdStr =
            getStringExtraSafe(
                intent,
                "room_id"
            ) ?: ""

        roomId = roomIdStr

        vmBB.roomId = roomId
        vmBB.ascending = !isFromOwner
        vmBB.reverse = isFromSfvCampaign
        vmBB.replayType = enterMode
        val publishParamsJson = getStringExtraSafe(intent, "publish_params") ?: ""
        if (publishParamsJson.isEmpty()) {
            PublishParams.publishUser(null, null, null)
        } else {
            try {
                val paramsJson = JSONObject(publishParamsJson)
                var tagList: ArrayList<String>? = null
                val hashTagArray = paramsJson.optJSONArray("hash_tag")
                if (hashTagArray != null) {
                    tagList = ArrayList<String>()
                    val count = hashTagArray.length()
                    for (i in 0 until count) {
                        val tag = hashTagArray.optString(i)
                        if (tag.isNotEmpty()) {
                            tagList.add(tag)
                        }
                    }
                }

                val uid = paramsJson.optString("uid") ?: ""
                val displayName = paramsJson.optString("user_name") ?: ""
                val anchorBusinessType = paramsJson.optInt("anchor_business_type")
                val anchorBusinessTitle = paramsJson.optString("anchor_business_title") ?: ""
                val anchorBusinessContent = paramsJson.optString("anchor_content") ?: ""
                if (anchorBusinessTitle.isNotEmpty() && anchorBusinessContent.isNotEmpty() && anchorBusinessType != 0) {
                    PublishParams.publishAnchor(
                        anchorBusinessType,
                        anchorBusinessContent,
                        anchorBusinessTitle
                    )
                }
                PublishParams.publishUser(uid, displayName, tagList)
            } catch (e: JSONException) {
                PublishParams.publishUser(null, null, null)
            }
        }

        tuxStatusView = findViewById(R.id.tux_status_view)
        recyclerView = findViewById(R.id.sn9)
        navBar = findViewById(R.id.nuf)
        refreshLayout = findViewById(R.id.u3x)
        val immersionBar = ImmersionBar.LJIIZILJ(this)
        val tuxImmersionBar = TuxImmersionBar(this, immersionBar)
        tuxImmersionBar.LIZ(true)
        immersionBar.LJIILIIL(false)
        tuxImmersionBar.LJIIIIZZ(R.attr.a0_)
        immersionBar.LJIIIIZZ(false)
        tuxImmersionBar.LJ(R.attr.a0_)
        tuxImmersionBar.LIZLLL()
        if (isFromBulletinBoard) {
            navBar?.let { bar ->
                bar.setNavActions(NavActionsBuilder().apply {
                    startActions = arrayOf<NavAction>(NavIconAction().apply {
                        defaults()
                        iconRes = R.raw.icon_chevron_left_offset_ltr
                        showLabel = true
                        setOnClick(AwS531S0100000_28_I1(this@LiveReplayListActivity, 1393))
                    })
                    title = NavTitle().apply { title = getString(2131852859) }
                })
                val resolveAttr =
                    AttrResolver.resolveAttr(R.attr.a0_, this)
                bar.setNavBackground(resolveAttr?.toInt() ?: 0)
            }
            EventTracker2.logEvent(
                "livesdk_viewer_live_replay_page_show",
                ParamBuilder().apply {
                    val userId =
                        UserService.getInstance().user().getCurrentUserId().toString()
                    if (isFromOwner) putEncoded(
                        "anchor_id",
                        userId
                    ) else putEncoded("viewer_user_id", userId)
                    putEncoded("enter_from", "bulletin_board")
                }.values
            )
        } else {
            navBar?.let { bar ->
                bar.setNavActions(NavActionsBuilder().apply {
                    startActions = arrayOf<NavAction>(NavIconAction().apply {
                        defaults()
                        iconRes = R.raw.icon_chevron_left_offset_ltr
                        showLabel = true
                        setOnClick(AwS531S0100000_28_I1(this@LiveReplayListActivity, 1389))
                    })
                    title = NavTitle().apply { title = getString(2131852859) }
                    if (LiveReplayShareSetting.enable()) {
                        setEndActions(
                            listOf(
                                NavIconAction()
                                    .apply {
                                        defaults()
                                        iconRes = R.raw.icon_star_on_feed
                                        showLabel = true
                                        setOnClick(AwS531S0100000_28_I1(bar, 1390))
                                    },
                                NavIconAction() // 设置按钮
                                    .apply {
                                        defaults()
                                        iconRes = R.raw.icon_toothed_gear
                                        showLabel = true
                                        tag = "setting"
                                        setOnClick(AwS531S0100000_28_I1(this@LiveReplayListActivity, 1391))
                                    }
                            ))
                    } else {
                        setEndActionsArray(
                            arrayOf<NavAction>(
                                NavIconAction() // 设置按钮
                                    .apply {
                                        defaults()
                                        iconRes = R.raw.icon_toothed_gear
                                        showLabel = true
                                        tag = "setting"
                                        setOnClick(AwS531S0100000_28_I1(this@LiveReplayListActivity, 1392))
                                    }
                            )
                        )
                    }

                })
                val resolveAttr =
                    AttrResolver.resolveAttr(R.attr.a0_, this)
                bar.setNavBackground(resolveAttr?.toInt() ?: 0)
                if (ViewUtils4.isTrue(AppSettings3.replayGuideShown.get())) {
                    bar.LJIILLIIL(0, 0, "setting")
                }
            }
        }
        recyclerView?.let { recyclerView ->
            if (isFromBulletinBoard) {
                recyclerView.registerCell(LiveReplayCellFromBB::class.java)
            } else {
                recyclerView.registerCell(LiveReplayCell::class.java)
                if (LiveReplayVideoPreloadSetting.isEnable()) {
                    recyclerView.addOnScrollListener(HistoryScrollListener(this, 19))
                }
                exposureHelper =
                    DelayedPageLoader(
                        1,
                        0.0,
                        recyclerView,
                        AwS593S0100000_28_I1(this, 125)
                    )
            }
            (recyclerView.adapter as PowerAdapter<*>).LLLJIL(
                this,
                LiveReplayListActivity::class.java
            )

            recyclerView.setListConfig(ListConfig().apply {
                showFooter = !LiveReplaySupportCacheSetting.enable()
                footerCellClass = LiveReplayListFooterCell::class.java
            })
            recyclerView.addItemDecoration(
                GridSpacingDecoration4(30)
            )

            if (isFromBulletinBoard) {
                vmBB.setListState(recyclerView.state)
                recyclerView.applyConfig(vmBB.getConfig())
            } else {

                vm.setListState(recyclerView.state)
                recyclerView.applyConfig(
                    vm.getConfig()
                )
            }
        }

        if (LiveReplaySupportCacheSetting.enable()) {
            refreshLayout?.setRefreshing(false)
            refreshLayout?.setOnRefreshListener(AwS531S0100000_28_I1(this, 1394))
        }

        if (isFromBulletinBoard) {
            vmBB.asyncSubscribe(
                prop = ReplayBBStateProp,
                owner = this,
                onFail = AwS562S0100000_28_I1(this, 403),
                onLoading = AwS531S0100000_28_I1(this, 683),
                onSuccess = AwS562S0100000_28_I1(this, 404)
            )
        } else {
            if (LiveReplaySupportCacheSetting.enable()) {
                vm.asyncSubscribe(
                    prop = ReplayPageProp,
                    owner = this,
                    onFail = AwS562S0100000_28_I1(this, 392),
                    onLoading = AwS531S0100000_28_I1(this, 681),
                    onSuccess = AwS562S0100000_28_I1(this, 393)
                )
                val model = vm
                model.setState(AFwS200S0000000_28_I1.`get$arr$`(330))
                CoroutineLauncher.launch(model.viewModelScope, ReplayLoadTask(model, null))
            }

            vm.asyncSubscribe(
                prop = ReplayErrorProp,
                owner = this,
                onFail = AwS562S0100000_28_I1(this, 394),
                onLoading = AwS531S0100000_28_I1(this, 682),
                onSuccess = AwS562S0100000_28_I1(this, 395)
            )
            vm.asyncSubscribe(
                prop = ReplayLoadingProp,
                owner = this,
                onSuccess = AwS562S0100000_28_I1(this, 396)
            )
            vm.asyncSubscribe(
                prop = ReplayStatusProp,
                owner = this,
                onSuccess = AwS562S0100000_28_I1(this, 397)
            )

            vm.asyncSubscribe(
                prop = ReplayHighlightProp,
                owner = this,
                onSuccess = AwS562S0100000_28_I1(this, 398)
            )

            vm.asyncSubscribe(
                prop = ReplayDeleteProp,
                owner = this,
                onSuccess = AwS562S0100000_28_I1(this, 399)
            )

            vm.asyncSubscribe(
                prop = ReplayShareProp,
                owner = this,
                onSuccess = AFwS200S0000000_28_I1.`get$arr$`(136)
            )

            vm.asyncSubscribe(
                prop = ReplayRefreshProp,
                owner = this,
                onSuccess = AwS562S0100000_28_I1(this, 400)
            )

            vm.asyncSubscribe(
                prop = ReplayEmptyProp,
                owner = this,
                onSuccess = AwS562S0100000_28_I1(this, 401)
            )

            vm.asyncSubscribe(
                prop = ReplayCountProp,
                owner = this,
                onSuccess = AwS562S0100000_28_I1(this, 402)
            )
        }

        ActivityAgent.onTrace(
            "com.ss.android.ugc.aweme.live.livehostimpl.livereply.replaylist.LiveReplayListActivity",
            "onCreate",
            false
        )
    }

    fun openReplaySettings(enterMethod: String, fromGuideDialog: Boolean) {
        AppSettings3.replayGuideShown.let {
            if (ViewUtils4.isTrue(it.get())) it.set(
                true
            )
        }
        SmartRouter.buildRoute(this, "//webcast_replay_setting").apply {
            withParam("enter_from_page", ReplayAnalytics.enterFromPage)
            withParam("enter_from", ReplayAnalytics.enterFrom)
            withParam("is_from_guide_dialog", fromGuideDialog)
            withParam("enter_method", enterMethod)
            styleId?.toString()?.let { withParam("style", it) }
        }.open()
        ReplayAnalytics.report("settings", "", "")
        navBar?.LJIIIZ("setting")
    }

    fun showStatusPlaceholder() {
        ViewUtils4.hide(recyclerView)
        ViewUtils4.show(tuxStatusView)
        tuxStatusView?.apply {
            val statusIcon = DrawableBuilder().apply {
                iconRes = R.drawable.na
            }.build(context)
            setStatus(StatusModel().apply {
                statusType = 2
                icon = statusIcon
                titleRes = 2131852857
                descRes = 2131852856
            })
        }
    }

    override fun getFooterConfig(): FooterConfig? {
        if (isFromBulletinBoard) return null
        recyclerView?.let { return FooterConfig(it, FooterCellFactory(this)) }
        return null
    }


    override fun onDestroy() {
        super.onDestroy()
        BroadcastController.release()
        PageTracker.leave(roomId, "live_replay")
        EventBus.getDefault().LJJI(this)
        PublishParams.anchorCallback = null
        PublishParams.tagCallback = null
        PublishParams.userCallback = null
        ReplayAnalytics.pendingEvents.clear()
        GuideConditions.reset()
    }

    @_03zp
    fun onEvent(event: ReplayTipEvent) {
        if (!isReplayActive) {
            shouldShowSettingTip = true
        }
    }

    @_03zp
    fun onEvent(event: ReplayViewEvent) {
        pendingHighlightView?.let { recyclerView?.removeExtraView(it) }
    }

    override fun onPause() {
        super.onPause()
        PageTracker.pause("live_replay")
        MainHandler2.post(ReplayRunnable(this, 123))
        if (!hasPaused) {
            AudiencePeriodTracker.pausePeriod()
        }
        hasPaused = true
        AudiencePeriodTracker.leavePeriod()
    }


    override fun onStart() {
        ActivityAgent.onTrace(
            "com.ss.android.ugc.aweme.live.livehostimpl.livereply.replaylist.LiveReplayListActivity",
            "onStart",
            true
        )
        super.onStart()
        ActivityAgent.onTrace(
            "com.ss.android.ugc.aweme.live.livehostimpl.livereply.replaylist.LiveReplayListActivity",
            "onStart",
            false
        )
    }


    var hasPaused: Boolean = false

    var enterMode = 0


    override fun onResume() {
        ActivityAgent.onTrace(
            "com.ss.android.ugc.aweme.live.livehostimpl.livereply.replaylist.LiveReplayListActivity",
            "onResume",
            true
        )
        super.onResume()
        if (hasPaused) {
            AudiencePeriodTracker.enterPeriod()
            AudiencePeriodTracker.periodName = "replay_list_page_period"
            AudiencePeriodTracker.resumePeriod()
        }

        BroadcastController.resume("live_replay")
        PageTracker.resume("live_replay")

        if (isFromBulletinBoard) {
            // 没有待处理标记且列表里没有类型为 1 的高光时不重新拉取
            if (!ReplayFlags.loaded && !ReplayFlags.pending && !ReplayFlags.cached) {
                val hasHighlight = vmBB.state?.items()
                    ?.any { u -> (u as ReplayHeaderItem).highlights.any { it.kind == 1 } } ?: false
                if (!hasHighlight) {
                    ActivityAgent.onTrace(
                        "com.ss.android.ugc.aweme.live.livehostimpl.livereply.replaylist.LiveReplayListActivity",
                        "onResume",
                        false
                    )
                    return
                }
            }
            val model = vmBB
            CoroutineLauncher5.launch(model.assemVMScope, null, null, ReplayFetchTask(model, null), 3)
            ReplayFlags.reset()
        } else {
            exposureHelper?.setActive(false)

            if (shouldShowSettingTip) {
                val tipPref: Preference<Boolean> = AppSettings3.settingTipShown
                if (ViewUtils4.isTrue(tipPref.get()))
                navBar?.LJII("setting")?.let { tagView ->
                    PopupBuilder3(this@LiveReplayListActivity).apply {
                        titleText = ResourceUtils.getStringById(2131857466)
                        config.outsideTouchable = true
                        config.anchorView = tagView
                        config.offsetX = -DpUtils.dp(8)
                        config.offsetY = DpUtils.dp(6)
                        setBackgroundColor(AttrResolver.resolveAttr(R.attr.a23, ThemeUtils.resolveTheme(this@LiveReplayListActivity, !DarkModeChecker.isDark(
                            this@LiveReplayListActivity))).let { attr -> attr?.toInt() ?: 0 })
                        config.position = PopupPosition.BOTTOM
                    }.create().show()
                    tipPref.set(true)
                    shouldShowSettingTip = false
                }
            }


            vm.pendingItem?.let {
                if (ReplayConstants.DEFAULT_ID == it.info.id) {
                    vm.listRemoveItem(it)
                } else {
                    vm.reportReplayIds(-1, it.info.id)
                    vm.pendingItem = null
                }
            }
        }

        ActivityAgent.onTrace(
            "com.ss.android.ugc.aweme.live.livehostimpl.livereply.replaylist.LiveReplayListActivity",
            "onResume",
            false
        )
    }

    override fun onStop() {
        super.onStop()
        exposureHelper?.stop()
        if (EnterTransitionCrashOptimizer.getContext() != null) {
            try {
                window.decorView.viewTreeObserver.dispatchOnPreDraw()
            } catch (ignored: Throwable) {
            }
        }
        try {
            window.decorView.viewTreeObserver.dispatchOnPreDraw()
        } catch (ignored: Throwable) {
        }
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        ActivityAgent.onTrace(
            "com.ss.android.ugc.aweme.live.livehostimpl.livereply.replaylist.LiveReplayListActivity",
            "onWindowFocusChanged",
            true
        )
        super.onWindowFocusChanged(hasFocus)
    }

    override fun setTheme(resid: Int) {
        super.setTheme(resid)
        if (ThemeFlags.value() != 0) {
            if (!listOf(R.style.a_0, R.style.a_1, R.style.a_2, R.style.a9z).contains(resid)) {
                val primaryAttr = AttrResolver.resolveInt(R.attr.g5f, this)
                val usePrimaryAlt = primaryAttr != null && primaryAttr == -1
                val secondaryAttr = AttrResolver.resolveInt(R.attr.g5g, this)
                val useSecondaryAlt = secondaryAttr == null || secondaryAttr != 0
                if (usePrimaryAlt) {
                    theme.applyStyle(R.style.a_1, true)
                } else {
                    theme.applyStyle(R.style.a_0, true)
                }
                if (useSecondaryAlt) {
                    theme.applyStyle(R.style.a_2, true)
                } else {
                    theme.applyStyle(R.style.a9z, true)
                }
            }
        }
        val version = ThemeVersionProvider.get()
        if (version == ThemeVersion.V1) {
            theme.applyStyle(R.style.a_4, true)
        } else if (version == ThemeVersion.V2) {
            theme.applyStyle(R.style.a_5, true)
        }
    }


    companion object {

        const val _pnsPageId =
            "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZiklPyp9JCw6LCc8OzElJD8/ZiHELIOSklPyohLTUgMGEhLTUgKDY/ITY4ZwM6PiAeLD8/KTwAIDwnCSY4IDk6PDw="

        @JvmStatic
        fun getStringExtraSafe(intent: Intent, str: String): String? {
            return try {
                intent.getStringExtra(str)
            } catch (e: Exception) {
                null
            }
        }

        @JvmStatic
        fun buildHighlightText(
            context: Context,
            count: Int,
            urlTemplate: String,
            textId: Int,
            replayId: String
        ): SpannableStringBuilder {
            val template = ResourceUtils.getStringById(textId)
            val full = ResourceUtils.formatTemplate(count, template)
            val url = ReplayTextFormatter.buildUri(urlTemplate, replayId)
                .appendQueryParameter(
                    "enter_from",
                    "live_replay"
                ).build().toString()
            val start = full.indexOf(template)
            val span = SpannableStringBuilder(full)
            try {
                span.setSpan(LinkSpan(context, url), start, start + template.length, 33)
            } catch (ignored: Throwable) {
            }
            try {
                span.setSpan(StyleSpan(1), start, start + template.length, 33)
            } catch (ignored: Throwable) {
            }
            return span
        }
    }
}
