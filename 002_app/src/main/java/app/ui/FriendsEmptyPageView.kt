package app.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import com.bytedance.bpea.transmit.delegate.BPEAHandler
import com.bytedance.hox.Hox
import com.ss.android.ugc.aweme.friendstab.tab.StateOwner
import com.ss.android.ugc.aweme.friendstab.ui.FriendsEmptyPageMainSectionVM
import com.ss.android.ugc.aweme.friendstab.ui.FriendsEmptyPageRootVM
import com.ss.android.ugc.aweme.relation.monitor.RecUserBehaviorMonImpl
import com.ss.android.ugc.aweme.relation.usercard.IRelationUserCardInternalService
import kotlin.jvm.internal.AFwS146S0000000_24_I1
import kotlin.jvm.internal.AFwS170S0000000_11_I1
import kotlin.jvm.internal.AwS376S0200000_11_I1
import kotlin.jvm.internal.AwS558S0100000_24_I1
import kotlin.jvm.internal.AwS560S0100000_26_I1
import online.lihon.tiktok.R

class FriendsEmptyPageView(context: Context) : FrameLayout(context, null, 0), CollabFeedCallback {

    var emptyPagePowerListFromXml: EmptyPowerListView? = null
        get() {
            if (field == null) {
                field = findViewById(R.id.hgq)
            }
            return field
        }

    var loadingViewFromXml: CaptionLoadingPanel? = null
        get() {
            if (field == null) {
                field = findViewById(R.id.od2)
            }
            return field
        }

    var recUserBehaviorMon: RecUserBehaviorMonitor? = null
    lateinit var fragment: Fragment
    lateinit var emptyPageDelegate: EmptyPageDelegate
    lateinit var rootVM: FriendsEmptyPageRootVM
    var presenter: PresenterRef? = null
    var pageLoadingAnimator: Animator? = null
    var pageListener: ((Boolean) -> Unit)? = null
    val bpeaHandler: BPEAHandler = BPEAHandler(Looper.getMainLooper())
    var statusBarHeight: Float = -1f

    init {
        ViewPreloadTracker.mark("friends_tab_empty")
        StoryCircleViewHolder.inflate(R.layout.ccj, StoryCircleViewHolder.getInflater(context), this)
        emptyPagePowerListFromXml?.let {
            RecyclerPoolHelper.bindPool(it, SharedPools.emptyPagePool.value)
        }
        if (FriendsTabSettings.isNewStyle && !FriendsGate.isEnabled()) {
            emptyPagePowerListFromXml?.let {
                ViewMarginUtils.setTopMargin(ViewMarginUtils.dp(47), it)
            }
        }
        statusBarHeight = ScreenUtils.getStatusBarHeight(context)
        val height = statusBarHeight
        if (!FriendsGate.isEnabled()) {
            emptyPagePowerListFromXml?.let {
                ViewMarginUtils.setTopPadding(height.toInt() + ViewMarginUtils.dp(56), it)
            }
        }
        if (FriendsGate.isEnabled()) {
            findViewById<View>(R.id.j3f).background = null
        }
    }

    override fun bind(i: Fragment, contentOffset: EmptyStateType) {
        val monitor: RecUserBehaviorMonImpl? = SearchServiceHolder.instance.getRecUserBehaviorService().createMonitor(
            i.lifecycle,
            EventParams10("homepage_friends", null, null, null, false, null, null, null, 0, 33554430),
            -1
        )
        this.recUserBehaviorMon = monitor
        if (contentOffset == EmptyStateType.EMPTY_STATE) {
            monitor?.enterScene("FRIENDS_FEED")
            recUserBehaviorMon?.setExtra(contentOffset.value.toString())
        }
        this.fragment = i
        val vm = ViewModelProviders.of(i).get(FriendsEmptyPageRootVM::class.java)
        rootVM = vm
        vm.mode = contentOffset

        if (contentOffset == EmptyStateType.EMPTY_STATE) {
            if (!FriendsGate.isEnabled()) {
                emptyPagePowerListFromXml?.let {
                    ViewMarginUtils.setTopPadding(
                        if (LayoutConfig.isCompactLayout) ViewMarginUtils.dp(100) else statusBarHeight.toInt() + ViewMarginUtils.dp(56),
                        it
                    )
                }
                emptyPagePowerListFromXml?.let {
                    ViewMarginUtils.setTopMargin(DensityUtils.toPx(DimensionUtils.dp(58)), it)
                }
            }

            if (!FriendsGate.isEnabled()) {
                FriendsTracker.logEmptyPageShow(1, "homepage_friends", hasFriendsFeedContent())
            }
        }

        emptyPagePowerListFromXml?.setMode(contentOffset)
        emptyPageDelegate = EmptyPageDelegate(rootVM.mode)
        val emptyPagePowerList = emptyPagePowerListFromXml
        emptyPagePowerList?.addChunk(emptyPageDelegate)

        val rootViewModel = rootVM
        val hostFragment = fragment
        val builder: UserCardConfigBuilder
        if (FriendsGate.isEnabled()) {
            builder = UserCardConfigBuilder(null, hostFragment, LifecycleScopes.of(hostFragment, null), 1)
            builder.configureList(AFwS170S0000000_11_I1.`get$arr$`(62))
            builder.configureCard(AFwS170S0000000_11_I1.`get$arr$`(63))
            builder.configureEvent(AFwS170S0000000_11_I1.`get$arr$`(64))
            AwS558S0100000_24_I1(rootViewModel, 631).invoke(builder.dataConfig)
            builder.onFinish = AFwS146S0000000_24_I1.`get$arr$`(598)
        } else {
            builder = UserCardConfigBuilder(null, hostFragment, LifecycleScopes.of(hostFragment, null), 1)
            builder.configureList(AFwS170S0000000_11_I1.`get$arr$`(60))
            builder.configureCard(AFwS170S0000000_11_I1.`get$arr$`(61))
            AwS376S0200000_11_I1(rootViewModel, hostFragment, 14).invoke(builder.cardViewConfig)
            AwS558S0100000_24_I1(rootViewModel, 630).invoke(builder.dataConfig)
            builder.onFinish = AFwS146S0000000_24_I1.`get$arr$`(597)
        }

        val service: IRelationUserCardInternalService = RelationUserCardServiceProvider.get()
        val dataConfig = builder.dataConfig
        if (dataConfig.preloadThreshold == -1) {
            val threshold = builder.listConfig.pageSize - 10
            dataConfig.preloadThreshold = if (threshold >= 5) threshold else 5
        }

        val chunkClass = PresenterRef::class
        if (chunkClass != VerticalUserCardChunk::class && chunkClass != HorizontalUserCardChunk::class &&
            (chunkClass == PresenterRef::class || chunkClass == GridUserCardChunk::class)
        ) {
            val listConfig = builder.listConfig
            if (listConfig.useAsyncDiff == null) {
                listConfig.useAsyncDiff = true
            }
        }

        val config = UserCardConfig(
            builder.activity,
            builder.fragment,
            builder.scope,
            builder.cardViewConfig,
            builder.dataConfig,
            builder.eventParams,
            builder.listConfig,
            null,
            builder.onFinish
        )
        // Picks the card factory matching the requested chunk type
        val layout: Any? = when (PresenterRef::class) {
            VerticalUserCardChunk::class -> service.createCardLayout(config, 1).getLayout()
            HorizontalUserCardChunk::class -> service.createCardLayout(config, 0).getLayout()
            PresenterRef::class -> service.createListChunk(config)
            GridUserCardChunk::class -> service.createGridChunk(config)
            CompactUserCardChunk::class -> service.createCompactChunk(config)
            FeedUserCardChunk::class -> service.createFeedChunk(config)
            else -> error("type is error!")
        }
        val cardChunk = layout as PresenterRef

        val listChunk = cardChunk as BaseListChunk
        listChunk.setEmptyView(null)
        listChunk.attachToList(emptyPagePowerList!!)
        emptyPagePowerList.addChunk(cardChunk)
        emptyPagePowerList.setItemAnimator(listChunk.getItemAnimator())
        listChunk.addListener(EmptyPageChunkListener(this))
        recUserBehaviorMon?.let { listChunk.addListener(it) }
        listChunk.setLoadMoreEnabled(false)
        presenter = cardChunk
        RtlUtils.updatePadding(
            emptyPagePowerList,
            bottom = DensityUtils.toPx(DimensionUtils.dp(if (FriendsGate.isEnabled()) 1 else 114))
        )
        emptyPagePowerList.setClipToPadding(false)
        rootVM.pageLoadingState.observe(fragment) { setPageLoading(it == true) }

        if (FriendsGate.isEnabled()) {
            findViewById<View>(R.id.j3f).layoutParams.height = -2
            findViewById<View>(R.id.hgq).layoutParams.height = -2
            return
        }
        findViewById<View>(R.id.j3f).layoutParams.height = -1
        findViewById<View>(R.id.hgq).layoutParams.height = -1
    }

    override fun doOnUnbind() {
        StringBuilderUtils.release(StringBuilderUtils.acquire().append("unbind, mode:").append(rootVM.mode))
        if (rootVM.mode == EmptyStateType.LAST_ITEM) {
            recUserBehaviorMon?.exitScene()
            val mainSection: FriendsEmptyPageMainSectionVM? = rootVM.mainSectionVM
            mainSection?.stateLiveData?.postValue(EmptyPageState(false, null))
        }
    }

    override fun onBind() {
        StringBuilderUtils.release(StringBuilderUtils.acquire().append("onBind, mode:").append(rootVM.mode))
        if (rootVM.mode == EmptyStateType.LAST_ITEM) {
            recUserBehaviorMon?.enterScene("FRIENDS_FEED")
            recUserBehaviorMon?.setExtra(rootVM.mode.value.toString())
            val vm = rootVM
            val emptyPageDiffItem = EmptyPageDiffItem(rootVM.mode)
            vm.resetState()
            val mainSection: FriendsEmptyPageMainSectionVM? = vm.mainSectionVM
            mainSection?.stateLiveData?.postValue(EmptyPageState(true, emptyPageDiffItem))
            FriendsTracker.logEmptyPageShow(0, "homepage_friends", hasFriendsFeedContent())
        }
    }

    override fun doOnReport(z: Boolean) {
        FriendsTracker.logEmptyPageShow(1, "homepage_friends", z)
    }

    override fun doOnSetPageListener(function: AwS560S0100000_26_I1) {
        pageListener = function
    }

    override fun doOnRelease() {
        pageListener = null
    }

    fun setPageLoading(z: Boolean) {
        if (FriendsGate.isEnabled()) return

        val animator = pageLoadingAnimator
        animator?.cancel()

        if (z) {
            if (loadingViewFromXml!!.getVisibility() != 0) {
                loadingViewFromXml!!.startLoading()
                StoryCircleViewHolder.fadeInView(0, loadingViewFromXml!!)
            }
        } else if (loadingViewFromXml!!.getVisibility() == 0) {
            loadingViewFromXml!!.stopLoading()
            StoryCircleViewHolder.fadeInView(8, loadingViewFromXml!!)
            val valueAnimator = ValueAnimator.ofFloat(1.0f, 0.0f, 1.0f)
            valueAnimator.duration = 300L
            valueAnimator.setInterpolator(InterpolatorCreator.getStandard())
            valueAnimator.addUpdateListener { animation ->
                emptyPagePowerListFromXml?.alpha = animation.animatedValue as Float
            }
            valueAnimator.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    pageLoadingAnimator = null
                }
            })
            valueAnimator.start()
            this.pageLoadingAnimator = valueAnimator
        }
    }

    companion object {
        const val DEFAULT_STATE = 0

        @JvmStatic
        fun hasFriendsFeedContent(): Boolean {
            val activity = StateOwner.instance.getCurrentActivity() ?: return false
            val fragment = Hox.creationVmLazy.of(activity).getFragment("FRIENDS_FEED")
            return if (fragment is FriendsFeedFragment) {
                fragment.hasFeedContent()
            } else {
                false
            }
        }
    }
}
