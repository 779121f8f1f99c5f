package com.ss.android.ugc.aweme.explore.assem

import app.ui.AbilityLookup2
import common.ActivityListWrapper
import common.ActivityScope
import app.ui.AdFeedItemType
import common.AssemConfig
import common.AssemContextProvider
import common.AssemEventBinder
import common.AssemViewModelFactory
import common.AsyncResult
import common.AttrResolver
import common.ChatContentType
import common.Combiner2
import common.Combiner3
import common.Combiner4
import common.Combiner5
import common.DefaultScope
import common.DensityUtils
import common.DimensionUtils
import common.EmptyCallback
import common.EmptyLazyProvider
import app.ui.ExploreFeedInfo
import common.ExploreInitializer
import app.ui.ExploreSearchInfo
import app.ui.FeedColdBootSwitch
import common.FlowScope
import app.ui.FooterAction
import app.ui.FooterCellHost
import common.FooterLazyConfig
import app.ui.FooterLoadMoreAction
import app.ui.FooterParent
import app.ui.FooterRefreshAction
import common.FragmentScope
import app.ui.FullSpanLayoutParams
import common.ItemDisplayAware
import common.LifecycleHolder
import app.ui.LifecycleListener3
import app.ui.LinkClickSpan
import common.ListExtractor
import common.MainScheduler
import common.Pair2
import common.Quad
import common.Quint
import common.ReceiverHolder
import common.RelationButtonBinder
import common.RelationViewModelHolder
import common.RequestIdHolder
import app.ui.ScopeResolver
import common.StringBuilderUtils
import common.SubscriptionHandle
import common.Triple2
import common.ViewModelDelegate
import common.ViewModelState
import common.ViewUtils

import Y.AObjectS168S0200000_34_I1
import Y.AObjectS99S0100000_34_I1

import android.os.SystemClock
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.LifecycleOwner

import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.bytedance.assem.arch.viewModel.AssemViewModel
import com.bytedance.ies.powerlist.footer.PowerLoadingCell
import com.bytedance.tiktok.homepage.mainfragment.HomeTabAbility
import com.bytedance.tux.input.TuxTextView
import com.bytedance.tux.status.loading.TuxSpinner
import com.ss.android.ugc.aweme.explore.vm.ExploreFeedStateSharedVM
import com.ss.android.ugc.aweme.explore.vm.ExploreTopicGeneralFeedListViewModel
import com.ss.android.ugc.aweme.scope.MainActivityScope

import kotlin.Unit
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.AFwS159S0000000_34_I1
import kotlin.jvm.internal.AFwS209S0000000_34_I1
import kotlin.jvm.internal.AwS537S0100000_34_I1
import kotlin.jvm.internal.AwS599S0100000_34_I1
import kotlin.reflect.KClass

import online.lihon.tiktok.R

class ExploreTopicFeedFooterCell : PowerLoadingCell(), ItemDisplayAware, FooterCellHost {

    @JvmField
    var parentLogInfo: ExploreFeedInfo? = null
    var homeTabAbility: HomeTabAbility? = null
    @JvmField
    var parentTrackInfo: ExploreSearchInfo? = null
    var isLoading: Boolean = false
    var isAttached: Boolean = false
    @Volatile
    var isAdReported: Boolean = false
    // A negative mode resolves parent info and the home tab ability through lazy delegates instead of cached lookups.
    val scopeMode: Int = FooterLazyConfig.mode
    val viewModelLazy: AssemVMLazy<ExploreTopicGeneralFeedListViewModel>
    val sharedViewModel: ViewModelDelegate<ExploreFeedStateSharedVM, ExploreFeedStateSharedVM>
    val parentLogInfoLazy: Lazy<ExploreFeedInfo>?
    val parentTrackInfoLazy: Lazy<ExploreSearchInfo>?
    val homeTabAbilityLazy: Lazy<HomeTabAbility?>?

    init {
        val scope: Any = AssemConfig
        val kClass: KClass<ExploreTopicGeneralFeedListViewModel> =
            ExploreTopicGeneralFeedListViewModel::class
        val function0 = AwS537S0100000_34_I1(kClass, 345)
        val lazyArr = AFwS209S0000000_34_I1.`get$arr$`(81)
        if (scope == ActivityScope) {
            this.viewModelLazy = AssemVMLazy(
                AwS537S0100000_34_I1(kClass, 336),
                function0,
                AFwS159S0000000_34_I1.`get$arr$`(146),
                AwS537S0100000_34_I1(this, 338),
                AwS537S0100000_34_I1(this, 340),
                AObjectS99S0100000_34_I1(this, 75),
                lazyArr,
                AwS537S0100000_34_I1(this, 342),
                null,
                AwS537S0100000_34_I1(this, 343)
            )
        } else if (scope is FragmentScope) {
            val ownerFunction = AwS537S0100000_34_I1(this, 339)
            val cellFunction = AObjectS99S0100000_34_I1(this, 74)
            val keyFunction = AwS537S0100000_34_I1(kClass, 341)
            val ownerLazy = lazy(AObjectS168S0200000_34_I1(scope, ownerFunction, 7))
            this.viewModelLazy = AssemVMLazy(
                keyFunction,
                function0,
                EmptyLazyProvider(),
                AObjectS99S0100000_34_I1(ownerLazy, 76),
                AObjectS99S0100000_34_I1(ownerLazy, 77),
                cellFunction,
                lazyArr,
                AObjectS99S0100000_34_I1(ownerLazy, 78),
                AObjectS99S0100000_34_I1(ownerLazy, 79),
                AObjectS99S0100000_34_I1(ownerLazy, 80)
            )
        } else if (scope == AssemConfig) {
            this.viewModelLazy = AssemVMLazy(
                AwS537S0100000_34_I1(kClass, 344),
                function0,
                AFwS159S0000000_34_I1.`get$arr$`(147),
                AwS537S0100000_34_I1(this, 346),
                AwS537S0100000_34_I1(this, 347),
                AObjectS99S0100000_34_I1(this, 81),
                lazyArr,
                AwS537S0100000_34_I1(this, 327),
                null,
                AwS537S0100000_34_I1(this, 328)
            )
        } else if (scope == DefaultScope) {
            this.viewModelLazy = AssemVMLazy(
                AwS537S0100000_34_I1(kClass, 330),
                function0,
                AFwS159S0000000_34_I1.`get$arr$`(145),
                AwS537S0100000_34_I1(this, 332),
                AwS537S0100000_34_I1(this, 333),
                AwS537S0100000_34_I1(this, 334),
                lazyArr,
                null,
                null,
                AwS537S0100000_34_I1(this, 335)
            )
        } else {
            throw IllegalArgumentException(
                StringBuilderUtils.release(
                    StringBuilderUtils.obtain()
                        .append("Don't support this VMScope: ")
                        .append(scope)
                        .append(" there")
                )
            )
        }
        this.sharedViewModel = ViewModelDelegate(
            ExploreFeedStateSharedVM::class,
            AFwS159S0000000_34_I1.`get$arr$`(144),
            EmptyCallback(),
            AssemViewModelFactory.create(this),
            AssemContextProvider.provide(this),
            AFwS209S0000000_34_I1.`get$arr$`(82),
            null,
            null,
            null
        )
        this.parentLogInfoLazy = if (scopeMode < 0) lazy(
            AwS537S0100000_34_I1(this, 337)
        ) else null
        this.parentTrackInfoLazy = if (scopeMode < 0) lazy(
            AwS537S0100000_34_I1(this, 331)
        ) else null
        this.homeTabAbilityLazy = if (scopeMode < 0) lazy(
            LazyThreadSafetyMode.NONE, AwS537S0100000_34_I1(this, 329)
        ) else null
    }

    override fun hideLoading() {
        val view = itemView
        ViewUtils.setTextViewVisibility(view.findViewById<TuxTextView>(R.id.tv_footer), 0)
        isLoading = false
        ViewUtils.setSpinnerVisibility(view.findViewById<TuxSpinner>(R.id.wzg), 8)
    }

    override fun showFooterMessage() {
        val view = itemView
        isLoading = false
        ViewUtils.setSpinnerVisibility(view.findViewById<TuxSpinner>(R.id.wzg), 8)
        val textView = view.findViewById<TuxTextView>(R.id.tv_footer)
        ViewUtils.setTextViewVisibility(textView, 0)
        val listState = exploreFeedListViewModel.state.listState
        val list = listState.items
        if (exploreFeedListViewModel.feedMode != 0 || list.isNullOrEmpty()) {
            itemView.findViewById<TuxTextView>(R.id.tv_footer)?.apply {
                this.movementMethod = null
                ViewUtils.setClickListener(this, null)
                this.setTuxFont(61)
                this.setTextColorRes(R.attr.a2d)
                this.text = this.context.getString(2131837788)
            }
            return
        }
        if (FeedColdBootSwitch.isEnabled()) {
            textView?.apply {
                val context = view.context
                val string = context.getString(2131821522).replace(' ', '\u00a0', false)
                val string2 = context.getString(2131821521).replace(' ', '\u00a0', false)
                val intValue = AttrResolver.resolveColor(R.attr.a2d, context) ?: -7829368
                val intValue2 = AttrResolver.resolveColor(R.attr.a0r, context) ?: -65536
                val spannableStringBuilder = SpannableStringBuilder()
                val length = spannableStringBuilder.length
                spannableStringBuilder.append(string)
                val foregroundColorSpan = ForegroundColorSpan(intValue)
                val length2 = spannableStringBuilder.length
                try {
                    spannableStringBuilder.setSpan(foregroundColorSpan, length, length2, 33)
                } catch (th: Throwable) {
                }
                spannableStringBuilder.append(Character.valueOf(' '))
                val length3 = spannableStringBuilder.length
                spannableStringBuilder.append(string2)
                val foregroundColorSpan2 = ForegroundColorSpan(intValue2)
                val length4 = spannableStringBuilder.length
                try {
                    spannableStringBuilder.setSpan(foregroundColorSpan2, length3, length4, 33)
                } catch (th2: Throwable) {
                }
                val linkClickSpan = LinkClickSpan(
                    this@ExploreTopicFeedFooterCell,
                    this@ExploreTopicFeedFooterCell,
                    intValue2
                )
                val length5 = spannableStringBuilder.length
                try {
                    spannableStringBuilder.setSpan(linkClickSpan, length3, length5, 33)
                } catch (th3: Throwable) {
                }
                this.setTuxFont(51)
                this.text = spannableStringBuilder
                this.movementMethod = LinkMovementMethod.getInstance()
                this.setHighlightColor(0)
            }
            return
        }
        itemView.findViewById<TuxTextView>(R.id.tv_footer)?.apply {
            this.movementMethod = null
            ViewUtils.setClickListener(this, null)
            this.setTuxFont(61)
            this.setTextColorRes(R.attr.a2d)
            this.text = this.context.getString(2131837788)
        }
    }

    override fun showLoading() {
        val view = itemView
        isLoading = true
        ViewUtils.setSpinnerVisibility(view.findViewById<TuxSpinner>(R.id.wzg), 0)
        ViewUtils.setTextViewVisibility(view.findViewById<TuxTextView>(R.id.tv_footer), 8)
        exploreFeedListViewModel.loadMoreTimer.startTime = SystemClock.elapsedRealtime()
    }

    fun getFirstAwemeId(): String? {
        val state = exploreFeedListViewModel.state
        val feedItem = ListExtractor.getItems(state)?.let {
            val activityListWrapper = ActivityListWrapper(it)
            for (next in activityListWrapper) {
                val aid: String? = next.aweme.getAid()
                if (aid == null || aid.length == 0) {
                    continue
                }
                return@let next
            }
            null
        }
            ?: return null
        return feedItem.aweme?.getAid()
    }

    override fun dispatchResume(isAutoResume: Boolean) {
        super.dispatchResume(isAutoResume)
        if (isAutoResume) {
            reportAdShowIfNeeded()
        }
    }

    fun getFirstLogPb(): String? {
        val state = exploreFeedListViewModel.state
        val feedItem = ListExtractor.getItems(state)?.let {
            val activityListWrapper = ActivityListWrapper(it)
            for (next in activityListWrapper) {
                val logPb: String? = next.logPb
                if (logPb == null || logPb.length == 0) {
                    continue
                }
                return@let next
            }
            null
        }
            ?: return null
        return feedItem.logPb
    }

    val exploreFeedListViewModel: ExploreTopicGeneralFeedListViewModel
        get() = viewModelLazy.value

    override val actualLifecycleOwner: LifecycleOwner
        get() = this
    override val actualLifecycleOwnerHolder: LifecycleHolder
        get() = this
    override val actualReceiver: ChatContentType
        get() = this
    override val actualReceiverHolder: ReceiverHolder<ChatContentType>
        get() = this
    override val hostLifecycleOwner: LifecycleOwner?
        get() = null
    override val ownLifecycleOwner: LifecycleOwner
        get() = this
    override val receiverForHostVM: ChatContentType?
        get() = null
    override val uniqueOnlyDefault: Boolean
        get() = true

    fun getParentTrackInfo(): ExploreSearchInfo? {
        if (scopeMode >= 0) {
            var trackInfo = parentTrackInfo
            if (trackInfo != null) {
                return trackInfo
            }
            val parent = getParent()
            trackInfo = if (parent is FooterParent) parent.provideTrackInfo() else null
            parentTrackInfo = trackInfo
            return trackInfo
        }
        return parentTrackInfoLazy?.value
    }

    fun getParentLogInfo(): ExploreFeedInfo? {
        if (scopeMode >= 0) {
            var logInfo = parentLogInfo
            if (logInfo != null) {
                return logInfo
            }
            val parent = getParent()
            logInfo = if (parent is FooterParent) parent.provideLogInfo() else null
            parentLogInfo = logInfo
            return logInfo
        }
        return parentLogInfoLazy?.value
    }

    fun reportAdShowIfNeeded() {
        if (isAttached) {
            if (getItem()?.itemInfo?.itemType is AdFeedItemType) {
                RequestIdHolder.logFooterShow(
                    getParentLogInfo()?.id,
                    getParentLogInfo()?.name,
                    getParentTrackInfo()?.type,
                    getParentTrackInfo()?.name
                )
                reportEndOfFeedShow()
            }
        }
        isAdReported = false
    }

    override fun onCreateItemView(parent: ViewGroup): View {
        val context = parent.context
        val inflateLayout = ExploreInitializer.inflateLayout(
            context,
            R.layout.c7i,
            parent
        )
        inflateLayout.layoutParams!!.height = -2
        ViewUtils.setLayoutParams(inflateLayout, inflateLayout.layoutParams)
        inflateLayout.minimumHeight = DensityUtils.roundToInt(
            DimensionUtils.dpToPx(64)
        )
        inflateLayout.findViewById<TuxSpinner>(R.id.wzg).setSpinnerRes(
            R.raw.icon_spinner_normal,
            AttrResolver.resolveColor(R.attr.a2i, inflateLayout.context) ?: -16777216
        )
        inflateLayout.findViewById<View>(R.id.tv_footer)?.let {
            RelationButtonBinder.bind(it, RelationViewModelHolder.defaultValue.value)
        }
        return inflateLayout
    }

    override fun onItemViewCreated() {
        super.onItemViewCreated()
        AssemEventBinder.selectSubscribeWithDefaults(
            this,
            sharedViewModel.value,
            FooterAction,
            null,
            AwS599S0100000_34_I1(this, 25),
            6
        )
        (if (scopeMode < 0) {
            homeTabAbilityLazy?.value
        } else {
            homeTabAbility ?: run {
                val mainActivityScope: MainActivityScope? = ScopeResolver.findMainActivityScope(itemView)
                val ability: HomeTabAbility? =
                    mainActivityScope?.let { AbilityLookup2.getHomeTabAbility(it) }
                homeTabAbility = ability
                ability
            }
        })?.addTabListener(LifecycleListener3(this))
    }

    override fun onViewAttachedToWindow() {
        super.onViewAttachedToWindow()
        val layoutParams = itemView.layoutParams
        if (layoutParams is FullSpanLayoutParams) {
            layoutParams.fullSpan = true
        }
        AssemEventBinder.selectSubscribeWithDefaults(
            this,
            exploreFeedListViewModel,
            FooterRefreshAction,
            null,
            AwS599S0100000_34_I1(this, 26),
            6
        )
        AssemEventBinder.selectSubscribeWithDefaults(
            this,
            exploreFeedListViewModel,
            FooterLoadMoreAction,
            null,
            AwS599S0100000_34_I1(this, 27),
            6
        )
        if (getItem()?.itemInfo?.itemType is AdFeedItemType) {
            isAttached = true
            if (isAdReported) {
                return
            }
            isAdReported = true
            RequestIdHolder.logFooterShow(
                getParentLogInfo()?.id,
                getParentLogInfo()?.name,
                getParentTrackInfo()?.type,
                getParentTrackInfo()?.name
            )
            reportEndOfFeedShow()
            return
        }
        isAttached = false
    }

    override fun onViewDetachedFromWindow() {
        super.onViewDetachedFromWindow()
        isAttached = false
    }

    fun reportEndOfFeedShow() {
        if (FeedColdBootSwitch.isEnabled()) {
            val items = exploreFeedListViewModel.state.listState.items
            if (exploreFeedListViewModel.feedMode == 0 && items != null && !items.isEmpty()) {
                RequestIdHolder.logEvent(
                    getParentLogInfo()?.id,
                    "ttexp_explore_end_of_feed_button_show",
                    getParentLogInfo()?.name,
                    getFirstAwemeId(),
                    getFirstLogPb()
                )
            }
        }
    }

    override fun <S : ViewModelState, A, B, C, D, E> selectSubscribe(
        s: AssemViewModel<S>,
        t: FlowScope<S, A>,
        t2: FlowScope<S, B>,
        t3: FlowScope<S, C>,
        t4: FlowScope<S, D>,
        t5: FlowScope<S, E>,
        mainScheduler: MainScheduler<Quint<A, B, C, D, E>>,
        function1: Function1<Throwable, Unit>,
        subscriber: Combiner5<ChatContentType?, A, B, C, D, E, Unit>
    ): SubscriptionHandle {
        return AssemEventBinder.selectSubscribe(
            this,
            s,
            t,
            t2,
            t3,
            t4,
            t5,
            mainScheduler,
            function1,
            subscriber
        )
    }

    override fun <S : ViewModelState, A, B, C, D> selectSubscribe(
        s: AssemViewModel<S>,
        t: FlowScope<S, A>,
        t2: FlowScope<S, B>,
        t3: FlowScope<S, C>,
        t4: FlowScope<S, D>,
        mainScheduler: MainScheduler<Quad<A, B, C, D>>,
        function1: Function1<Throwable, Unit>,
        subscriber: Combiner4<ChatContentType?, A, B, C, D, Unit>
    ): SubscriptionHandle {
        return AssemEventBinder.selectSubscribe(
            this,
            s,
            t,
            t2,
            t3,
            t4,
            mainScheduler,
            function1,
            subscriber
        )
    }

    override fun <S : ViewModelState, A, B, C> selectSubscribe(
        s: AssemViewModel<S>,
        t: FlowScope<S, A>,
        t2: FlowScope<S, B>,
        t3: FlowScope<S, C>,
        mainScheduler: MainScheduler<Triple2<A, B, C>>,
        function1: Function1<Throwable, Unit>,
        subscriber: Combiner3<ChatContentType?, A, B, C, Unit>
    ): SubscriptionHandle {
        return AssemEventBinder.selectSubscribe(
            this,
            s,
            t,
            t2,
            t3,
            mainScheduler,
            function1,
            subscriber
        )
    }

    override fun <S : ViewModelState, A, B> selectSubscribe(
        s: AssemViewModel<S>,
        t: FlowScope<S, A>,
        t2: FlowScope<S, B>,
        mainScheduler: MainScheduler<Pair2<A, B>>,
        function1: Function1<Throwable, Unit>,
        subscriber: Combiner2<ChatContentType?, A, B, Unit>
    ): SubscriptionHandle {
        return AssemEventBinder.selectSubscribe(
            s,
            this,
            mainScheduler,
            function1,
            subscriber,
            t,
            t2
        )
    }

    override fun <S : ViewModelState, A> selectSubscribe(
        s: AssemViewModel<S>,
        t: FlowScope<S, A>,
        mainScheduler: MainScheduler<AsyncResult<A>>,
        function1: Function1<Throwable, Unit>,
        subscriber: Function2<ChatContentType?, A, Unit>
    ): SubscriptionHandle {
        return AssemEventBinder.selectSubscribe(
            this,
            s,
            t,
            mainScheduler,
            function1,
            subscriber
        )
    }

    override fun <S : ViewModelState, A> selectSubscribeOnAsync(
        s: AssemViewModel<S>,
        t: FlowScope<S, A>,
        mainScheduler: MainScheduler<AsyncResult<A>>,
        function1: Function1<Throwable, Unit>,
        subscriber: Function2<ChatContentType?, A, Unit>
    ): SubscriptionHandle {
        return AssemEventBinder.selectSubscribeOnAsync(
            this,
            s,
            t,
            mainScheduler,
            function1,
            subscriber
        )
    }

    override fun <S : ViewModelState> subscribe(
        s: AssemViewModel<S>,
        mainScheduler: MainScheduler<S>,
        function1: Function1<Throwable, Unit>,
        subscriber: Function2<ChatContentType?, S, Unit>
    ): SubscriptionHandle {
        return AssemEventBinder.subscribe(
            this,
            s,
            mainScheduler,
            function1,
            subscriber
        )
    }
}
