package com.ss.android.ugc.aweme.relation.recommend

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import callback.SharedScrollListener
import com.bytedance.assem.arch.view.UIContentAssem
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.bytedance.tux.navigation.TuxNavBar
import com.ss.android.ugc.aweme.relation.usercard.IRelationUserCardInternalService
import com.ss.android.ugc.aweme.relation.viewmodel.SocialRecFlowModel
import common.AdapterItem
import common.AssemLazyValue
import common.BulletinRecyclerView
import common.ButtonView
import common.CaptionLoadingPanel
import common.CardDismissEvent
import common.CardInteractionEvent
import common.ChunkConfigBuilder
import common.ChunkParams
import common.DensityUtils
import common.DimensionUtils
import common.EmptyUpdate
import common.ErrorResult
import app.ui.ErrorTipType
import common.EventLogger
import common.EventLoggerHelper
import common.EventParams
import common.FragmentFinder
import common.HostActivity
import common.LazyFactory
import common.LazyInitConfig
import common.LazyValue
import common.NavActions
import common.NavBarItemModel
import common.NetworkTipsHelper
import common.NewVersionRecommendFlag
import common.RecFriendsConfig
import app.ui.RecFriendsDetail
import common.RecyclerListener
import common.RelationMobHelper
import common.RelationUserCardServices
import common.StateEvent
import common.StateProviderFactory
import common.SuccessResult
import common.ToastBuilder
import common.TouchEffects
import common.UiEventLoading
import common.UserCardChunk
import common.UserCardFeedChunk
import common.UserCardGridChunk
import common.UserCardListChunk
import common.UserCardPageChunk
import common.UserCardPanelChunk
import common.UserCardRowChunk
import app.ui.ViewHostResolver
import common.ViewUtils
import common.applyRadius
import kotlin.jvm.internal.AFwS192S0000000_24_I1
import kotlin.jvm.internal.AwS527S0100000_24_I1
import kotlin.jvm.internal.AwS545S0100000_11_I1
import online.lihon.tiktok.R

class NewVersionRecFriendsListAssem : UIContentAssem(), RecyclerListener {
    @JvmField
    var cachedActivity: HostActivity? = null

    @JvmField
    var cachedConfig: RecFriendsConfig? = null

    lateinit var navBar: TuxNavBar

    lateinit var loadingView: CaptionLoadingPanel

    lateinit var currentChunk: UserCardListChunk

    // A negative mode reads config and activity through shared lazy holders instead of the cached fields
    @JvmField
    val lazyMode: Int = LazyInitConfig.strategy

    @JvmField
    val lazyConfig =
        AssemLazyValue<RecFriendsDetail>(
            checkSupervisorPrepared(),
            StateProviderFactory(this, RecFriendsDetail::class.java, null)
        )

    @JvmField
    val configViewModel: LazyValue<*>? =
        if (lazyMode < 0) LazyFactory.create(AwS527S0100000_24_I1(this, 651)) else null

    @JvmField
    val lazyActivity: LazyValue<*>? =
        if (lazyMode < 0) LazyFactory.create(AwS527S0100000_24_I1(this, 650)) else null

    @JvmField
    val lazyRecycler: LazyValue<*> =
        LazyFactory.create(AwS527S0100000_24_I1(this, 652))

    override fun get_assem_onStop_isOnStopEmpty_combytedanceassemarchcoreAssem(): Boolean {
        return false
    }

    override fun onStop() {
        super.onStop()
        RelationMobHelper.logStop("follow_rec", "background")
    }

    val config: RecFriendsConfig
        get() {
            if (lazyMode < 0) {
                return configViewModel!!.value as RecFriendsConfig
            }
            return cachedConfig ?: lazyConfig.value.config.also {
                cachedConfig = it
            }
        }

    val activity: HostActivity
        get() {
            if (lazyMode < 0) {
                return lazyActivity!!.value as HostActivity
            }
            return cachedActivity ?: (FragmentFinder.findFragmentActivity(this)
                ?: error("cur assem can not find activity!")).also {
                cachedActivity = it
            }
        }

    val recyclerView: BulletinRecyclerView
        get() = lazyRecycler.value as BulletinRecyclerView

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        val recycler = recyclerView
        ViewUtils.setLayoutParams(0, recycler)
        val inflater = ViewUtils.getInflater(recycler.context)
        val layout = ViewUtils.inflateView(R.layout.cc5, inflater, null)
        (layout.findViewById<View>(R.id.title) as TextView).text = config.title
        (layout.findViewById<View>(R.id.vld) as TextView).text = config.subTitle
        (layout.findViewById<View>(R.id.title) as TuxTextView).setFontSize(38f)
        recycler.addHeader(0, layout)
        val linearLayoutManager = LinearLayoutManager(context)
        recyclerView.layoutManager = linearLayoutManager

        val backIcon = view.findViewById<View>(R.id.e_h) as TuxIconView
        ViewUtils.applyVisibility(backIcon, 0)
        ViewUtils.bind(backIcon) { activity.onBackPressed() }
        navBar = view.findViewById<View>(R.id.z7o) as TuxNavBar
        val navActions = NavActions()
        val model = NavBarItemModel()
        model.title = config.title
        navActions.model = model
        navBar.setNavActions(navActions)

        recyclerView.addOnScrollListener(SharedScrollListener(linearLayoutManager, this, 1))
        val button = view.findViewById<ButtonView>(R.id.cgp)
        button.setButtonVariant(1)
        button.setText(config.buttonText)
        TouchEffects.setPressAlpha(button, 0.75f)
        ViewUtils.bindClick(button) { notifyFlowFinished(activity) }
        loadingView = view.findViewById<CaptionLoadingPanel>(R.id.oar)
        recyclerView.applyRadius(topRadius = DensityUtils.roundToInt(DimensionUtils.dp(8)))

        val fragment: Fragment? = FragmentFinder.findFragment(this)
        val hostActivity: HostActivity? =
            if (fragment == null) FragmentFinder.findFragmentActivity(this) else null
        val host = ViewHostResolver.resolveHost(fragment, hostActivity)
        val builder = ChunkConfigBuilder(hostActivity, fragment, host)
        AwS545S0100000_11_I1(this, 109).invoke(builder.listConfig)
        AwS545S0100000_11_I1(this, 110).invoke(builder.eventConfig)
        builder.setFactory(AFwS192S0000000_24_I1.`get$arr$`(584))
        val relationService: IRelationUserCardInternalService =
            RelationUserCardServices.get()
        val preloadConfig = builder.preloadConfig
        // Default threshold: page size minus ten, but at least five
        if (preloadConfig.preloadThreshold == -1) {
            val threshold = builder.listConfig.pageSize - 10
            preloadConfig.preloadThreshold = if (threshold < 5) 5 else threshold
        }
        val chunkType = UserCardListChunk::class
        if (chunkType != UserCardGridChunk::class && chunkType != UserCardRowChunk::class &&
            (chunkType == UserCardListChunk::class || chunkType == UserCardFeedChunk::class)
        ) {
            val listConfig = builder.listConfig
            if (listConfig.useListStyle == null) {
                listConfig.useListStyle = true
            }
        }
        val params = ChunkParams(
            hostActivity,
            fragment,
            host,
            builder.eventConfig,
            builder.preloadConfig,
            builder.uiConfig,
            builder.listConfig,
            null,
            builder.callback
        )
        currentChunk = when (chunkType) {
            UserCardGridChunk::class -> relationService.createCardChunk(params, 1).layout
            UserCardRowChunk::class -> relationService.createCardChunk(params, 0).layout
            UserCardListChunk::class -> relationService.createListChunk(params)
            UserCardFeedChunk::class -> relationService.createFeedChunk(params)
            UserCardPanelChunk::class -> relationService.createPanelChunk(params)
            UserCardPageChunk::class -> relationService.createPageChunk(params)
            else -> error("type is error!")
        } as UserCardListChunk
        (currentChunk as UserCardChunk).bind(null)
        (currentChunk as UserCardChunk).attach(this)
        (currentChunk as UserCardChunk).setEnabled(false)

        val platforms = lazyConfig.value.platformsRaw
        val event = EventParams()
        event.putEncoded("enter_from", "version_update")
        val desc = when (platforms) {
            "1" -> "contact"
            "2" -> "facebook"
            "1,2" -> "facebook&contact"
            else -> ""
        }
        event.putEncoded("platform", desc)
        EventLogger.logEvent("show_rec_page", event.values)
        val flag = NewVersionRecommendFlag.RECOMMEND
        EventLoggerHelper.logRecommend(2, flag.value)
        EventLoggerHelper.logRecommend(1, flag.value)
    }

    fun notifyFlowFinished(activity: HostActivity?) {
        activity?.let {
            ViewModelProviders.of(it)[SocialRecFlowModel::class.java]
                .flowSignal.postValue(Bundle())
        }
    }

    fun setLoading(toggle: Boolean) {
        if (toggle) {
            ViewUtils.setVisibility(loadingView, View.VISIBLE)
            loadingView.showLoading()
        } else {
            ViewUtils.setVisibility(loadingView, View.GONE)
            loadingView.hideLoading()
        }
    }

    override fun onChunkEvent(event: StateEvent<*>) {
        if (event is CardInteractionEvent || event is CardDismissEvent) {
            EventLoggerHelper.logRecommend(3, NewVersionRecommendFlag.NEW_VERSION_RECOMMEND.value)
        }
    }

    override fun onDataStateChanged(state: AdapterItem) {
        val listState = state.listHolder
        val isListEmpty = listState.list?.isEmpty() ?: false
        when (val loadState = state.loadState) {
            is UiEventLoading, is EmptyUpdate -> setLoading(true)
            is SuccessResult -> {
                if (listState !is SuccessResult) return
                if (state.isEmptyResult()) return showToastAndExit(activity)
                if (!recyclerView.allChunks.contains(currentChunk)) {
                    (currentChunk as UserCardChunk).bindRecyclerView(recyclerView)
                    recyclerView.addChunk(currentChunk)
                    recyclerView.setItemAnimator((currentChunk as UserCardChunk).itemAnimator)
                }
                setLoading(false)
            }
            is ErrorResult -> {
                if (!isListEmpty) {
                    NetworkTipsHelper.triggerNetworkTips(
                        activity,
                        ErrorTipType.DEFAULT,
                        loadState.error as? Exception,
                        null
                    )
                } else {
                    showToastAndExit(activity)
                }
            }
            else -> {}
        }
    }

    fun showToastAndExit(fragmentActivity: HostActivity?) {
        ToastBuilder(fragmentActivity).apply {
            setText(config.toast)
            setCancelable(true)
        }.show()
        HandlerHook.viewPostDelay(
            containerView,
            Runnable {
                notifyFlowFinished(fragmentActivity)
            }, 1000L
        )
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
    }
}
