package com.ss.android.ugc.aweme.ui.fragment

import X.AbilityBindings
import X.AbilityLazies
import X.AbilityLoadListener
import X.AbilityOwners
import X.AbilityProvider
import X.AbilityRegistry
import X.AbilityScopeChecks
import X.AbilityScopeProvider
import X.ActivityStoreProducers
import X.ActivityWindowFix
import X.AssemReceiver
import X.AssemState
import X.AssemSubscriptions
import X.AssemVMOwner
import X.AssemVMProducers
import X.AwemeCommentRules
import X.AwemeTypes
import X.BottomToastController
import X.CloseCommentLynxEvent
import X.CommentAbilityFinder
import X.CommentContextSourceDelegate
import X.CommentDurationTracker
import X.CommentEventLogger
import X.CommentKeyboardEvent
import X.CommentListGestureListener
import X.CommentListHost
import X.CommentListParam
import X.CommentListWarmUp
import X.CommentPanelPrefetchExperiment
import X.CommentPanelPrefetchSettings
import X.CommentPanelPrefetcher
import X.CommentPreloadConfig
import X.CommentPublishObserveExperiment
import X.CommentScene
import X.CommentSmoothScroller
import X.CommentTranslationExperiment
import X.CustomScopeVMLazy
import X.CustomVMScope
import X.DarkModeUtils
import X.DeviceLevel
import X.DpUnits
import X.EmojiRules
import X.EventBusHelper
import X.ExposureEvent
import X.FpsReporter
import X.FpsSceneFilter
import X.FpsTracers
import X.FragmentVMScope
import X.GestureItemTouchListener
import X.HierarchyVMScope
import X.HolidayThemeExperiment
import X.IdleTaskRunner
import X.LayoutParamsHooks
import X.LifecycleLaunchers
import X.LifecycleOwnerHolder
import X.MainThreadHandler
import X.PostModeCleanupConfig
import X.PostModeCommentHost
import X.PostModeCommentRecyclerView
import X.PostModeContentWidget
import X.PostModeContentWidgets
import X.PostModeDarkModeConfig
import X.PostModeFpsListener
import X.PostModeHolidayTheme
import X.PostModeLayoutCalculator
import X.PostModePageChangeListener
import X.PostModePageViewModels
import X.PostModePhotoContainer
import X.PostModeViewModelConfig
import X.PxConverter
import X.ReceiverHolder
import X.RootFragmentFinder
import X.ScreenUtils
import X.ScrollFpsConfig
import X.ShareFailEvent
import X.ShareResultEvent
import X.ShareSuccessEvent
import X.ShareToastOffsets
import X.ShareToastPresenter
import X.SharedAssemVMLazy
import X.StatusBarHelper
import X.StringBuilderCache
import X.SubscriptionConfig
import X.SubscriptionConfigs
import X.SubscriptionHandle
import X.TextChecks
import X.ThemeAttrs
import X.ToastBuilder
import X.TuxImmersionBars
import X.Tuple1
import X.Tuple2
import X.Tuple3
import X.Tuple4
import X.Tuple5
import X.ViewInflater
import X.ViewVisibilityChecker
import X.VisibleAreaCalculator
import X._02dv
import X._02pJ
import X._02qL
import X._02qS
import X._02qU
import X._02qe
import X._02qf
import X._02qg
import X._02qh
import X._03XZ
import X._03zp
import X._04fh
import X._04r6
import X._07Gy
import X._07Gz
import X._07H2
import X._07H3
import X._07H5
import X._07HW
import X._0yDA
import X._0yE7
import X._0yIR
import X._0yIp
import X._0yIr

import Y.AObjectS89S0100000_24_I1
import Y.AObjectS91S0100000_26_I1
import Y.AObserverS185S0200000_26_I1
import Y.AObserverS214S0100000_26_I1
import Y.ARunnableS117S0100000_21_I1
import Y.ARunnableS122S0100000_26_I1
import Y.ARunnableS38S0300000_21_I1
import Y.ARunnableS72S0200000_21_I1
import Y.AsS40S0100000_26_I1

import android.content.Context
import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.ViewTreeViewModelStoreOwner
import androidx.recyclerview.widget.LinearLayoutManager

import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.bytedance.assem.arch.viewModel.AssemViewModel
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.ies.uikit.base.AbsFragment
import com.bytedance.keva.Keva
import com.ss.android.ugc.aweme.ability.IPostModeCommentListAbility
import com.ss.android.ugc.aweme.awemeservice.api.IAwemeService
import com.ss.android.ugc.aweme.comment.model.Comment
import com.ss.android.ugc.aweme.comment.model.CommentCommonModel
import com.ss.android.ugc.aweme.comment.model.CommentContextSource
import com.ss.android.ugc.aweme.comment.model.CommentEventModel
import com.ss.android.ugc.aweme.comment.perfmonitor.CommentPerfMonitorUtil
import com.ss.android.ugc.aweme.comment.translation.TranslationCommentAssemVM
import com.ss.android.ugc.aweme.commentv2.CommentPageScope
import com.ss.android.ugc.aweme.commentv2.commentlist.ui.ICommentFloatAdAbility
import com.ss.android.ugc.aweme.commentv2.commentlist.ui.ICommentListAssemAbility
import com.ss.android.ugc.aweme.commentv2.commentlist.viewmodel.CommentExposureVM
import com.ss.android.ugc.aweme.commentv2.commentlist.viewmodel.CommentPublishViewModel
import com.ss.android.ugc.aweme.commentv2.commentlist.viewmodel.ICommentExposureAbility
import com.ss.android.ugc.aweme.commentv2.commentlist.viewmodel.ICommentListVMAbility
import com.ss.android.ugc.aweme.feed.bottom.BottomToastVM
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.getAuthorUid
import com.ss.android.ugc.aweme.feed.model.isAdTraffic
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.model.PostModeDetailParams
import com.ss.android.ugc.aweme.ui.activity.PostModeDetailActivity
import com.ss.android.ugc.aweme.ui.common.PhotoSharedViewModel
import com.ss.android.ugc.aweme.viewmodel.PostModePageViewModel
import com.ss.android.ugc.aweme.views.WrapLinearLayoutManager

import java.lang.ref.WeakReference

import kotlin.jvm.internal.AFwS149S0000000_26_I1
import kotlin.jvm.internal.AFwS196S0000000_26_I1
import kotlin.jvm.internal.AwS128S0110000_26_I1
import kotlin.jvm.internal.AwS422S0200000_26_I1
import kotlin.jvm.internal.AwS527S0100000_24_I1
import kotlin.jvm.internal.AwS529S0100000_26_I1
import kotlin.jvm.internal.AwS560S0100000_26_I1
import kotlin.jvm.internal.AwS591S0100000_26_I1
import kotlin.jvm.internal.AwS60S0500000_24_I1

import online.lihon.tiktok.R

open class PostModeCommentListFragmentV2 : AbsFragment(), AssemVMOwner, CommentListHost, IPostModeCommentListAbility,
    PostModeCommentHost, AbilityScopeProvider, AbilityProvider {

    var deferredLoadCache: Boolean? = null
    var cachedPageViewModel: PostModePageViewModel? = null
    var headerScrollHandled: Boolean = false
    var smoothScrollOffset: Int = 0
    var detailParams: PostModeDetailParams? = null
    var commentShowLogged: Boolean = false
    var commentListShown: Boolean = false
    var commentListReady: Boolean = false
    var listStateFlag: Boolean = false
    var commentRecyclerView: PostModeCommentRecyclerView? = null
    var rootContainer: ViewGroup? = null
    var listLayoutManager: WrapLinearLayoutManager? = null
    var bottomToastController: BottomToastController? = null
    var pendingJob: _03XZ? = null
    var keyboardShowing: Boolean = false
    var postContentWidget: PostModeContentWidget? = null
    var clearRedPointCost: Boolean = false
    var currentAweme: Aweme? = null
    var headerView: View? = null
    var commentFloatAdAbility: ICommentFloatAdAbility? = null
    var commentListAssemAbility: ICommentListAssemAbility? = null
    var commentExposureAbility: ICommentExposureAbility? = null
    var commentListVMAbility: ICommentListVMAbility? = null
    val viewModelMode: Int = PostModeViewModelConfig.mode

    // A negative mode resolves the page view model through a lazy instead of the view tree
    val pageViewModelLazy = if (viewModelMode < 0) _02pJ.LIZIZ(AwS529S0100000_26_I1(this, 1179)) else null

    val photoSharedViewModelLazy = run {
        val vmClass = PhotoSharedViewModel::class
        val keyProducer = _0yE7(this)
        val factoryProducer = _0yDA()
        val ownerData = _07H2(this, false)
        val storeData = _07H3(this, true)
        val hostData = _07HW(this)
        SharedAssemVMLazy(vmClass, keyProducer, _04fh(), AssemVMProducers.ownerProducer(this),
            ActivityStoreProducers.of(this), factoryProducer, ownerData, storeData, hostData)
    }

    val commentPublishViewModelLazy = run {
        val vmClass = CommentPublishViewModel::class
        val keyProducer = AwS527S0100000_24_I1(vmClass, 991)
        val stateProducer = AFwS196S0000000_26_I1.`get$arr$`(410)
        _02pJ.LIZIZ(AwS60S0500000_24_I1(this, vmClass, keyProducer, stateProducer, null, 11))
    }

    val contextSourceDelegate: CommentContextSourceDelegate = CommentContextSourceDelegate()

    val exposeVMLazy = run {
        val vmClass = CommentExposureVM::class
        val keyProducer = AObjectS89S0100000_24_I1(vmClass, 574)
        val initializer = _0yIp.LL
        when (val scope: Any = FragmentVMScope) {
            HierarchyVMScope -> AssemVMLazy(AssemVMProducers.vmClassOf(this, vmClass), keyProducer, _04fh(),
                _07Gy(this, true), _07Gz(this, true), AObjectS91S0100000_26_I1(this, 233), initializer,
                _07H2(this, true), _07H3(this, true), _07H5(this, true))
            is CustomVMScope -> {
                val argumentsProducer = AObjectS91S0100000_26_I1(this, 234)
                CustomScopeVMLazy.create(this, scope, AssemVMProducers.vmClassOf(this, vmClass), keyProducer,
                    argumentsProducer, initializer, null, null, null)
            }
            FragmentVMScope -> AssemVMLazy(AssemVMProducers.vmClassOf(this, vmClass), keyProducer, _04fh(),
                AssemVMProducers.ownerProducer(this), AssemVMProducers.storeProducer(this),
                AObjectS91S0100000_26_I1(this, 235), initializer, _07H2(this, false), _07H3(this, false),
                _07H5(this, false))
            else -> throw IllegalArgumentException("Do not support this scope here.")
        }
    }

    var commentListParam: CommentListParam = CommentListParam("")
    val durationTracker: CommentDurationTracker = CommentDurationTracker("PostModeCommentListFragmentV2")

    val translationVMLazy = run {
        val vmClass = TranslationCommentAssemVM::class
        val keyProducer = AObjectS89S0100000_24_I1(vmClass, 575)
        val initializer = _0yIr.LL
        when (val scope: Any = FragmentVMScope) {
            HierarchyVMScope -> AssemVMLazy(AssemVMProducers.vmClassOf(this, vmClass), keyProducer, _04fh(),
                _07Gy(this, true), _07Gz(this, true), AObjectS91S0100000_26_I1(this, 236), initializer,
                _07H2(this, true), _07H3(this, true), _07H5(this, true))
            is CustomVMScope -> {
                val argumentsProducer = AObjectS91S0100000_26_I1(this, 231)
                CustomScopeVMLazy.create(this, scope, AssemVMProducers.vmClassOf(this, vmClass), keyProducer,
                    argumentsProducer, initializer, null, null, null)
            }
            FragmentVMScope -> AssemVMLazy(AssemVMProducers.vmClassOf(this, vmClass), keyProducer, _04fh(),
                AssemVMProducers.ownerProducer(this), AssemVMProducers.storeProducer(this),
                AObjectS91S0100000_26_I1(this, 232), initializer, _07H2(this, false), _07H3(this, false),
                _07H5(this, false))
            else -> throw IllegalArgumentException("Do not support this scope here.")
        }
    }

    val abilityLazy = AbilityLazies.lazyAbility(AwS529S0100000_26_I1(this, 1178))
    val deferredTaskLazy = _02pJ.LIZIZ(AwS529S0100000_26_I1(this, 1177))
    val deferredLoadLazy = if (viewModelMode < 0) _02pJ.LIZIZ(AFwS149S0000000_26_I1.`get$arr$`(436)) else null
    val delayedTask: ARunnableS122S0100000_26_I1 = ARunnableS122S0100000_26_I1(this, 119)

    open fun initHeader() {
        createHeaderView()
        commentRecyclerView?.addHeader(0, headerView)
        val view = headerView
        val recyclerView = commentRecyclerView
        if (view != null) {
            val photoContainer = view.findViewById<PostModePhotoContainer>(R.id.r97)
            if (photoContainer != null && recyclerView != null) {
                recyclerView.setOnHorizontalSlopExceeded(AwS422S0200000_26_I1(photoContainer, recyclerView, 47))
                recyclerView.setOnActionUpLambda(AwS422S0200000_26_I1(photoContainer, recyclerView, 48))
            }
        }
        getPageViewModel().headerReady.postValue(true)
    }

    open fun resetImmersionBar() {
        if (PostModeDarkModeConfig.isEnabled()) {
            val widget = getContentWidget()
            if (widget != null) {
                val postModeModel = widget.getPostModeModel()
                if (postModeModel != null) {
                    val activity = postModeModel.activity
                    if (activity != null && DarkModeUtils.isDarkMode(activity)) {
                        StatusBarHelper.restore(activity)
                    }
                }
            }
        }
    }

    open fun onReleaseExtras() {}

    open fun onContextSourceConfigured(source: CommentContextSource?) {}

    fun getHostContext(): Context {
        val fragment = getRootFragment()
        if (fragment != null) {
            val scene = fragment.Ca()
            if (scene != null) {
                val sceneContext = scene.getSceneContext()
                if (sceneContext != null) {
                    return sceneContext
                }
            }
        }
        return requireContext()
    }

    fun getExposeVM(): CommentExposureVM {
        return exposeVMLazy.value as CommentExposureVM
    }

    open fun findHeaderPhotoContainer(): View? {
        val view = headerView
        return view?.findViewById<View>(R.id.r97)
    }

    open fun getContentWidget(): PostModeContentWidget? {
        return postContentWidget
    }

    final override fun getCommentListView(): View? {
        return commentRecyclerView
    }

    fun getRootFragment(): PostModeDetailRootFragment? {
        val view = getView()
        if (view != null) {
            return RootFragmentFinder.find(view)
        }
        return null
    }

    // On a profile page a tap on the author's own comment closes the detail page
    final override fun interceptAuthorCommentClick(comment: Comment): Boolean {
        val user = comment.getUser()
        val params = detailParams
        if (params?.previousPage != "others_homepage") {
            val latestParams = detailParams
            if (latestParams?.previousPage != "personal_homepage") {
                return false
            }
        }
        val aweme = currentAweme
        if (aweme?.getAuthorUid() == user.getUid()) {
            val widget = getContentWidget()
            if (widget != null) {
                val postModeModel = widget.getPostModeModel()
                postModeModel?.closeDetail(null)
            }
            return true
        }
        return false
    }

    open fun getPhotoContainer(): PostModePhotoContainer? {
        val widget = getContentWidget()
        if (widget != null) {
            val view = widget.getView()
            if (view != null) {
                return view.findViewById<PostModePhotoContainer>(R.id.r97)
            }
        }
        return null
    }

    open fun inflateContentView(inflater: LayoutInflater, group: ViewGroup?): View? {
        val view = ViewInflater.inflate(inflater.getContext(), R.layout.egc, group, false)
        if (view is ViewGroup) {
            val color = getListBackgroundColor()
            val listView = view.findViewById<View>(R.id.u28)
            LayoutParamsHooks.setRelativeParams(listView, RelativeLayout.LayoutParams(-1, -1))
            listView.setBackgroundColor(color)
            view.findViewById<View>(R.id.ijw).setBackgroundColor(color)
        }
        return view
    }

    fun shouldDeferCommentPreload(): Boolean {
        val params = detailParams
        if (params != null) {
            val eventType = params.eventType
            if (eventType != null && (eventType == "homepage_explore" || eventType == "explore_preview"
                        || eventType == "explore_in_feed")) {
                val latestParams = detailParams
                if (latestParams != null && latestParams.quickShowDeferCommentPreload) {
                    return true
                }
            }
        }
        return false
    }

    open fun isCompactLayout(): Boolean {
        return false
    }

    fun getListBackgroundColor(): Int {
        val context = getContext()
        if (context == null) {
            return -1
        }
        if (DarkModeUtils.isDarkMode(context) && PostModeDarkModeConfig.isEnabled()) {
            val color = ThemeAttrs.resolveColor(R.attr.a06, context)
            return color ?: -16777216
        }
        val color = ThemeAttrs.resolveColor(R.attr.a04, context)
        return color ?: -1
    }

    final override fun isCommentListReady(): Boolean {
        return commentListReady
    }

    open fun scrollToCommentSection(list: List<*>) {
        if (!list.isEmpty()) {
            val view = commentRecyclerView
            if (view != null) {
                val holder = view.findViewHolderForAdapterPosition(2)
                if (holder != null) {
                    val itemView = holder.itemView
                    if (ViewVisibilityChecker.isVisibleOnScreen(itemView)) {
                        getPageViewModel().scrollToCommentsEvent.setValue(Unit)
                        return
                    }
                }
            }
            val scroller = CommentSmoothScroller(getHostContext(), smoothScrollOffset)
            scroller.LIZ = 2
            val recyclerView = commentRecyclerView
            if (recyclerView != null) {
                HandlerHook.viewPost(recyclerView, ARunnableS72S0200000_21_I1(this, scroller, 14))
                return
            }
        } else {
            val view = commentRecyclerView
            if (view != null) {
                val model = getPageViewModel()
                val adapter = view.getAdapter()
                if (adapter != null) {
                    val itemCount = adapter.getItemCount()
                    val layoutManager = view.getLayoutManager()
                    if (layoutManager is LinearLayoutManager) {
                        if (layoutManager.findLastCompletelyVisibleItemPosition() == itemCount - 1) {
                            model.scrollToCommentsEvent.setValue(Unit)
                            return
                        }
                    }
                    val lastPosition = itemCount - 1
                    if (lastPosition >= 0) {
                        view.smoothScrollToPosition(lastPosition)
                        return
                    }
                }
            }
        }
    }

    // Accumulates how long the description stays visible
    fun updateDescVisibleTime(visible: Boolean) {
        val aweme = currentAweme
        if (TextChecks.hasText(aweme?.getDesc())) {
            val model = getPageViewModel()
            if (!visible) {
                val startTime = model.descVisibleStartTime
                if (startTime != null) {
                    model.descVisibleDuration = model.descVisibleDuration + (System.currentTimeMillis() - startTime)
                }
                model.descVisibleStartTime = null
                return
            }
            if (model.descVisibleStartTime == null) {
                model.descVisibleStartTime = System.currentTimeMillis()
            }
        }
    }

    fun onCommentListShown(bySlide: Boolean) {
        val model = getPageViewModel()
        AwS128S0110000_26_I1(true, model, 9)
        if (!commentListShown && commentShowLogged) {
            durationTracker.restart()
            durationTracker.onShow(true, AbilityOwners.of(this, null), this, false)
        }
        commentListShown = true
        if (!commentShowLogged) {
            durationTracker.onShow(true, AbilityOwners.of(this, null), this, false)
            if (commentListParam.getTempEnterMethod() != "click_actionbar") {
                val enterMethod = if (bySlide) "slide" else "detail_expo"
                commentListParam.setTempEnterMethod(enterMethod)
            }
            val source = getContextSource()
            if (source != null) {
                val commonModel = source.getCommonModel()
                commonModel?.setTempEnterMethod(commentListParam.getTempEnterMethod())
            }
            val currentSource = getContextSource()
            CommentEventLogger.logShowComment(currentSource, null)
            commentShowLogged = true
            durationTracker.markShown(0L)
        }
        val latestModel = getPageViewModel()
        latestModel.commentListVisible = commentListShown
    }

    fun checkFirstExposure() {
        if (commentShowLogged) {
            return
        }
        val recyclerView = commentRecyclerView
        val listItems = recyclerView?.getListItems()
        val size = if (listItems != null) listItems.size else 0
        if (getPageViewModel().contentLoaded.getValue() == true) {
            return
        }
        if (size > 1) {
            val manager = listLayoutManager
            if (manager != null) {
                manager.onLayoutCompletedCallback = null
            }
            val listView = commentRecyclerView
            if (listView != null) {
                HandlerHook.viewPostDelay(listView, ARunnableS117S0100000_21_I1(this, 30), 100L)
            }
        }
    }

    override fun bindAbility(ability: Any?, clazz: Class<*>?) {
        if (clazz == ICommentFloatAdAbility::class.java) {
            commentFloatAdAbility = ability as ICommentFloatAdAbility?
        } else if (clazz == ICommentListAssemAbility::class.java) {
            commentListAssemAbility = ability as ICommentListAssemAbility?
        } else if (clazz == ICommentExposureAbility::class.java) {
            commentExposureAbility = ability as ICommentExposureAbility?
        } else if (clazz == ICommentListVMAbility::class.java) {
            commentListVMAbility = ability as ICommentListVMAbility?
        }
        AbilityBindings.onBind(this, ability, clazz)
    }

    override fun checkParentScope() {
        AbilityScopeChecks.checkParentScope(this, arrayOf<Class<*>>(CommentPageScope::class.java))
    }

    open fun clearContentBackgrounds() {
        val widget = getContentWidget()
        if (widget != null) {
            val postModeModel = widget.getPostModeModel()
            if (postModeModel != null) {
                val view = postModeModel.interactionBar
                if (view != null) {
                    view.findViewById<View>(R.id.t1w)?.setBackground(null)
                    view.findViewById<View>(R.id.k1_)?.setBackground(null)
                    view.findViewById<View>(R.id.k2w)?.setBackground(null)
                    view.findViewById<View>(R.id.tdo)?.setBackground(null)
                    view.findViewById<View>(R.id.x73)?.setBackground(null)
                }
            }
        }
        val titleWidget = getContentWidget()
        if (titleWidget != null) {
            val postModeModel = titleWidget.getPostModeModel()
            if (postModeModel != null) {
                val view = postModeModel.titleBar
                if (view != null) {
                    view.findViewById<View>(R.id.sju)?.setBackground(null)
                }
            }
        }
        val rootWidget = getContentWidget()
        if (rootWidget != null) {
            rootWidget.getView()?.setBackground(null)
        }
        val innerWidget = getContentWidget()
        if (innerWidget != null) {
            val view = innerWidget.getView()
            if (view != null) {
                view.findViewById<View>(R.id.k1i)?.setBackground(null)
            }
        }
        getPhotoContainer()?.setBackground(null)
    }

    fun refreshVisibleStats() {
        if (getPageViewModel().contentLoaded.getValue() != true) {
            return
        }
        val model = getPageViewModel()
        model.pageStartTime = null
        model.listStartTime = null
        model.descVisibleStartTime = null
        model.pageDuration = 0L
        model.listDuration = 0L
        model.descVisibleDuration = 0L
        val manager = listLayoutManager
        if (manager != null) {
            val firstVisible = manager.findFirstVisibleItemPosition()
            val latestModel = getPageViewModel()
            val listVisible = getPageViewModel().commentListVisible
            AwS128S0110000_26_I1(listVisible, latestModel, 9)
            val recyclerView = commentRecyclerView
            if (recyclerView != null) {
                getPageViewModel().updateListVisible(VisibleAreaCalculator.visibleRatio(recyclerView) > 0.5)
            }
            updateDescVisibleTime(firstVisible <= 0)
        }
    }

    override fun getAbility(clazz: Class<*>?): Any? {
        if (clazz == ICommentFloatAdAbility::class.java) {
            return commentFloatAdAbility
        }
        if (clazz == ICommentListAssemAbility::class.java) {
            return commentListAssemAbility
        }
        if (clazz == ICommentExposureAbility::class.java) {
            return commentExposureAbility
        }
        if (clazz == ICommentListVMAbility::class.java) {
            return commentListVMAbility
        }
        return null
    }

    final override fun getActualLifecycleOwner(): LifecycleOwner {
        return this
    }

    final override fun getActualLifecycleOwnerHolder(): LifecycleOwnerHolder {
        return this
    }

    final override fun getActualReceiver(): AssemReceiver {
        return this
    }

    final override fun getActualReceiverHolder(): ReceiverHolder<AssemReceiver> {
        return this
    }

    final override fun getHostLifecycleOwner(): LifecycleOwner? {
        return null
    }

    final override fun getOwnLifecycleOwner(): LifecycleOwner {
        return this
    }

    override fun getParentScopes(): MutableList<Any?> {
        val list = ArrayList<Any?>()
        list.add(CommentPageScope::class.java)
        return list
    }

    override fun getRealPageViewPagerLis(): PostModePageChangeListener? {
        return null
    }

    final override fun getReceiverForHostVM(): AssemReceiver? {
        return null
    }

    override fun getScopes(): MutableList<Any?> {
        val list = ArrayList<Any?>()
        list.add(CommentPageScope::class.java)
        return list
    }

    final override fun getUniqueOnlyDefault(): Boolean {
        return true
    }

    fun scrollBelowContent() {
        val view = findHeaderPhotoContainer()
        if (!headerScrollHandled && (view == null || view.getHeight() != 0)) {
            headerScrollHandled = true
            val offset = if (view != null) (view.getHeight() - ScreenUtils.dp2px(72.0f, getHostContext())).toFloat() else null
            val recyclerView = commentRecyclerView
            if (recyclerView != null) {
                HandlerHook.viewPost(recyclerView, ARunnableS38S0300000_21_I1(this, recyclerView, offset, 1))
                return
            }
        }
    }

    open fun setContentWidget(widget: PostModeContentWidget?) {
        postContentWidget = widget
    }

    open fun prefetchCommentPanel() {
        if (CommentPanelPrefetchExperiment.isEnabled() && CommentPanelPrefetchSettings.isAllowed()) {
            CommentPanelPrefetcher.prefetch(getContext())
        }
    }

    open fun applyImmersionBar() {
        if (PostModeDarkModeConfig.isEnabled()) {
            val widget = getContentWidget()
            if (widget != null) {
                val postModeModel = widget.getPostModeModel()
                if (postModeModel != null) {
                    val activity = postModeModel.activity
                    if (activity != null && DarkModeUtils.isDarkMode(activity)) {
                        val bar = TuxImmersionBars.of(this)
                        val color = ThemeAttrs.resolveColor(R.attr.a06, activity)
                        bar.setStatusBarColor(color ?: -16777216)
                        bar.setDarkMode(true)
                        bar.commit()
                    }
                }
            }
        }
    }

    fun getPageViewModel(): PostModePageViewModel {
        if (viewModelMode < 0) {
            return pageViewModelLazy!!.value as PostModePageViewModel
        }
        var model = cachedPageViewModel
        if (model == null) {
            model = PostModePageViewModels.get(getView(), requireActivity())
            cachedPageViewModel = model
        }
        return model
    }

    @_03zp
    fun onCloseCommentLynxEvent(event: CloseCommentLynxEvent?) {
        val ability = CommentAbilityFinder.findListAssemAbility(this, AbilityOwners.of(this, null))
        if (ability != null) {
            val commentId = event?.commentId ?: ""
            ability.deleteItem(commentId)
        }
        if (event != null && event.showToast) {
            val toast = ToastBuilder(this)
            toast.setText(getString(R.string.bcf))
            toast.setImmediate(true)
            toast.show()
        }
    }

    @_03zp
    fun onCommentKeyboardEvent(event: CommentKeyboardEvent) {
        if (getUserVisibleHint() && isVisible() && commentListShown) {
            val awemeId = event.awemeId
            val aweme = currentAweme
            if (awemeId != aweme?.getAid()) {
                return
            }
            val widget = getContentWidget()
            if (widget != null) {
                val postModeModel = widget.getPostModeModel()
                if (postModeModel != null && event.eventKey == postModeModel.getKeyboardEventKey()) {
                    val state = event.state
                    if (state != 0) {
                        if (state == 1) {
                            if (keyboardShowing) {
                                return
                            }
                            keyboardShowing = true
                            getExposeVM().onExposureEvent(ExposureEvent.TAB_UNSELECT)
                        }
                        return
                    }
                    if (!keyboardShowing) {
                        return
                    }
                    keyboardShowing = false
                    getExposeVM().onExposureEvent(ExposureEvent.TAB_SELECT)
                }
            }
        }
    }

    final override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        EventBusHelper.register(this)
        AbilityRegistry.register(AbilityOwners.of(this, null), this, IPostModeCommentListAbility::class.java, null, null)
        CommentScene.current = "graphic_detail"
    }

    final override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, bundle: Bundle?): View? {
        val startTime = System.currentTimeMillis()
        val pageRecord = CommentPerfMonitorUtil.pageRecord
        pageRecord.createViewStart = startTime
        val listRecord = CommentPerfMonitorUtil.listRecord
        listRecord.createViewStart = startTime
        val view = inflateContentView(inflater, group)
        val endTime = System.currentTimeMillis()
        pageRecord.createViewEnd = endTime
        listRecord.createViewEnd = endTime
        runCatching {
            if (view != null) {
                ViewTreeLifecycleOwner.set(view, getViewLifecycleOwner())
                ViewTreeViewModelStoreOwner.set(view, this)
                view.setTag(R.id.view_tree_saved_state_registry_owner, this)
                val activity = getActivity()
                ActivityWindowFix.apply(activity as? _02dv)
            }
        }
        return view
    }

    final override fun onDestroy() {
        super.onDestroy()
        if (ScrollFpsConfig.isEnabled()) {
            val eventType = detailParams?.eventType ?: ""
            FpsReporter.report(0L, "photomode_fullpage_comment_scroll", null, eventType)
        }
        resetImmersionBar()
        onReleaseExtras()
        keyboardShowing = false
        val job = pendingJob
        if (job != null) {
            job.LIZ(null)
            pendingJob = null
        }
        listLayoutManager = null
        CommentScene.current = ""
        EventBusHelper.unregister(this)
        AbilityRegistry.unregister(AbilityOwners.of(this, null), IPostModeCommentListAbility::class.java, null)
    }

    final override fun onDestroyView() {
        super.onDestroyView()
        durationTracker.detach(this, AbilityOwners.of(this, null))
        if (PostModeCleanupConfig.releaseViewsOnDestroy()) {
            val recyclerView = commentRecyclerView
            if (recyclerView != null) {
                recyclerView.upperThresholdCallback = null
                recyclerView.flingDownCallback = null
                recyclerView.longPressFrozen = null
                recyclerView.onLongPressFreezeReset = null
                recyclerView.onDragOutOfBounds = null
                recyclerView.onHorizontalSlopExceeded = null
                recyclerView.onActionUpLambda = null
                recyclerView.scrollStateCallback = null
                recyclerView.touchStateCallback = null
            }
            commentRecyclerView = null
            rootContainer = null
            headerView = null
            setContentWidget(null)
        }
        if (isDeferredLoadEnabled()) {
            val task = deferredTaskLazy.value as Runnable
            MainThreadHandler.get().removeCallbacks(task)
        }
    }

    @_03zp
    fun onEvent(event: ShareResultEvent) {
        if (TextUtils.equals("comment", event.itemType)) {
            if ("comment_share_panel" == event.enterFrom) {
                val controller = bottomToastController
                val baseOffset = PxConverter.toPx(DpUnits.dp(12))
                val aweme = currentAweme
                ShareToastOffsets.setBottomOffset(controller, baseOffset + ShareToastOffsets.extraOffsetFor(aweme?.getAuthor()))
                ShareToastPresenter.showShareResult(event, bottomToastController, currentAweme, 0L)
                return
            }
            val targetCount = event.targetCount
            var displayName = event.target.getDisplayName()
            if (displayName == null || displayName.length == 0) {
                return
            }
            // Long names are cut to 50 characters
            if (displayName.length >= 50) {
                displayName = StringBuilderCache.toStringAndRelease(
                    StringBuilderCache.acquire().append(displayName.substring(0, 50)).append("..."))
            }
            val message: String
            if (targetCount == 1) {
                message = getResources().getString(R.string.i39, displayName)
            } else {
                val otherCount = targetCount - 1
                message = getResources().getQuantityString(R.plurals.b70, otherCount, displayName, otherCount)
            }
            val toast = ToastBuilder(this)
            toast.setText(message)
            toast.show()
        } else if (TextUtils.equals("gif", event.itemType) || TextUtils.equals("set_sticker", event.itemType)
            || TextUtils.equals("aigc_avatar", event.itemType)) {
            val toast = ToastBuilder(this)
            toast.setTextRes(R.string.eq7)
            toast.show()
            return
        }
    }

    @_03zp
    fun onEvent(event: ShareSuccessEvent) {
        if ("comment_share_panel" == event.enterFrom) {
            val controller = bottomToastController
            val baseOffset = PxConverter.toPx(DpUnits.dp(12))
            val aweme = currentAweme
            ShareToastOffsets.setBottomOffset(controller, baseOffset + ShareToastOffsets.extraOffsetFor(aweme?.getAuthor()))
            ShareToastPresenter.showShareSuccess(event, bottomToastController)
        }
    }

    @_03zp
    fun onEvent(event: ShareFailEvent) {
        if ("comment_share_panel" == event.enterFrom) {
            val controller = bottomToastController
            val baseOffset = PxConverter.toPx(DpUnits.dp(12))
            val aweme = currentAweme
            ShareToastOffsets.setBottomOffset(controller, baseOffset + ShareToastOffsets.extraOffsetFor(aweme?.getAuthor()))
            ShareToastPresenter.showShareFail(event, bottomToastController)
        }
    }

    override fun onResume() {
        super.onResume()
        if (getUserVisibleHint() && isVisible()) {
            getExposeVM().onExposureEvent(ExposureEvent.RESUME)
            durationTracker.restart()
            val manager = listLayoutManager
            if (manager != null) {
                manager.onLayoutCompletedCallback = this::checkFirstExposure
            }
            refreshVisibleStats()
            return
        }
    }

    final override fun onStop() {
        super.onStop()
        getExposeVM().onExposureEvent(ExposureEvent.STOP)
        if (commentListShown) {
            val tracker = durationTracker
            tracker.stopTime = SystemClock.elapsedRealtime()
        }
    }

    final override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        val startTime = System.currentTimeMillis()
        val pageRecord = CommentPerfMonitorUtil.pageRecord
        pageRecord.viewCreatedStart = startTime
        val listRecord = CommentPerfMonitorUtil.listRecord
        listRecord.viewCreatedStart = startTime
        val sharedParams = (photoSharedViewModelLazy.value as PhotoSharedViewModel).detailParams
        detailParams = sharedParams ?: PostModeDetailParams(null, null, null, 0, 0, null, null, 0, 0, null, 0, null,
            null, false, null, false, null, null, null, false, false, false, null, false, 0, 0, false, false, null,
            null, null, null, null, null, null, false, false, null, null, null, null, null, null, null, null, false, 0,
            false, false, false, false, false, null, false, false, false, -1, -1, 1)
        clearRedPointCost = Keva.getRepo("ab_repo_cold_boot").getBoolean("clear_red_point_cost", false)
        currentAweme = (photoSharedViewModelLazy.value as PhotoSharedViewModel).aweme
        val arguments = getArguments()
        val serializable = arguments?.getSerializable("id")
        val listParam = serializable as? CommentListParam
        val source = getContextSource()
        val aweme = currentAweme
        if (listParam != null && source != null) {
            if (PostModeCleanupConfig.finishWhenAwemeMissing() && getRootFragment() != null && aweme == null) {
                val fragment = getRootFragment()
                fragment?.finish()
            } else {
                val requestId = listParam.getRequestId()
                val enterFrom = listParam.getEnterFrom()
                val videoFrom = listParam.getVideoFrom()
                val enterMethod = listParam.getEnterMethod()
                val eventType = listParam.getEventType()
                val myProfile = listParam.isMyProfile()
                val tabName = listParam.getTabName()
                val splitMode = listParam.isSplitMode()
                val commentClose = listParam.isCommentClose()
                val commentLimited = listParam.isCommentLimited()
                val enableComment = listParam.isEnableComment()
                val landscapeMode = listParam.isLandscapeMode()
                val commentNotice = listParam.getCommentNotice()
                val forceHideBatchManagementView = listParam.isForceHideBatchManagementView()
                val forceAutoOpenKeyboard = listParam.isForceAutoOpenKeyboard()
                val forceHideCommentDesc = listParam.isForceHideCommentDesc()
                val forceHideDonation = listParam.isForceHideDonation()
                val forceHidePoi = listParam.isForceHidePoi()
                val sessionId = listParam.getSessionId()
                val splitContainerTag = listParam.getSplitContainerTag()
                val locatePageType = listParam.getLocatePageType()
                val smoothScrollLocate = listParam.isSmoothScrollLocate()
                val onShowHeightChangeListener = listParam.getOnShowHeightChangeListener()
                val onScrollStateChangedListener = listParam.getOnScrollStateChangedListener()
                val noPermissionVideo = listParam.isNoPermissionVideo()
                val showCommentPostCid = listParam.getShowCommentPostCid()
                val preCreate = listParam.isPreCreate()
                val preBind = listParam.isPreBind()
                val channelNameForServer = listParam.getChannelNameForServer()
                val latestParams = detailParams
                val fromViewPost = latestParams != null && latestParams.fromViewPost
                val model = CommentCommonModel(aweme, requestId, enterFrom, videoFrom, enterMethod, null,
                    "graphic_detail", fromViewPost, eventType, myProfile, tabName, splitMode, 0, null, commentClose,
                    commentLimited, enableComment, landscapeMode, commentNotice, -1, -1, -1,
                    forceHideBatchManagementView, forceAutoOpenKeyboard, false, forceHideCommentDesc, false,
                    forceHideDonation, forceHidePoi, sessionId, splitContainerTag, locatePageType, smoothScrollLocate,
                    noPermissionVideo, onShowHeightChangeListener, onScrollStateChangedListener, null, null,
                    showCommentPostCid, preCreate, preBind, channelNameForServer, null, null, null, null, null, false,
                    false, false, false, false, null, null, -1, null, null, null, "", false, false, false, "", null,
                    null, false, 0, true, false, false, null, null, null, null, null, false)
                var requestIdValue = listParam.getRequestId()
                if (requestIdValue == null) {
                    requestIdValue = ""
                }
                var previousPage = listParam.getPreviousPage()
                if (previousPage == null) {
                    previousPage = ""
                }
                var videoFromValue = listParam.getVideoFrom()
                if (videoFromValue == null) {
                    videoFromValue = ""
                }
                var playListType = listParam.getPlayListType()
                if (playListType == null) {
                    playListType = ""
                }
                var playListIdKey = listParam.getPlayListIdKey()
                if (playListIdKey == null) {
                    playListIdKey = ""
                }
                var playListId = listParam.getPlayListId()
                if (playListId == null) {
                    playListId = ""
                }
                var searchId = listParam.getSearchId()
                if (searchId == null) {
                    searchId = ""
                }
                var searchResultId = listParam.getSearchResultId()
                if (searchResultId == null) {
                    searchResultId = ""
                }
                var fromGroupId = listParam.getFromGroupId()
                if (fromGroupId == null) {
                    fromGroupId = ""
                }
                var tagId = listParam.getTagId()
                if (tagId == null) {
                    tagId = ""
                }
                var parentTagId = listParam.getParentTagId()
                if (parentTagId == null) {
                    parentTagId = ""
                }
                val videoDuration = listParam.getVideoDuration()
                val playLoops = listParam.getPlayLoops()
                val playPct = listParam.getPlayPct()
                val awemeType = AwemeTypes.typeOf(aweme)
                val isEnterGraphicDetail = listParam.getIsEnterGraphicDetail()
                val fromPostMode = listParam.getIsFromPostMode()
                var creationId = listParam.getCreationId()
                if (creationId == null) {
                    creationId = ""
                }
                var newsId = listParam.getNewsId()
                if (newsId == null) {
                    newsId = ""
                }
                val hotPlayer = listParam.isHotPlayer()
                val isLongItem = listParam.getIsLongItem()
                val enterFullScreen = listParam.isEnterFullScreen()
                var commentEnterMethod = listParam.getCommentEnterMethod()
                if (commentEnterMethod == null) {
                    commentEnterMethod = ""
                }
                var lastGroupId = listParam.getLastGroupId()
                if (lastGroupId == null) {
                    lastGroupId = ""
                }
                val exploreParams = detailParams
                val exploreFromGroupId = exploreParams?.exploreFromGroupId ?: ""
                val exploreTabId = exploreParams?.exploreTabId ?: 0L
                val tabParams = detailParams
                val exploreTabName = tabParams?.exploreTabName ?: ""
                val fromExplorePage = tabParams?.fromExplorePage ?: ""
                val list = ArrayList<String>()
                val eventModel = CommentEventModel(requestIdValue, "graphic_detail", previousPage, videoFromValue,
                    playListType, playListIdKey, playListId, searchId, searchResultId, fromGroupId, tagId,
                    parentTagId, videoDuration, playLoops, playPct, awemeType, isEnterGraphicDetail, fromPostMode,
                    creationId, newsId, hotPlayer, isLongItem, enterFullScreen, "", commentEnterMethod, lastGroupId,
                    false, "", 5, exploreFromGroupId, exploreTabId, exploreTabName, fromExplorePage, "", "", "",
                    0, null, null, list)
                source.setCommonModel(model)
                source.setEventModel(eventModel)
                val listModel = source.getListModel()
                listModel.setCommentEnable(listParam.isEnableComment() && !AwemeCommentRules.isCommentRestricted(listParam.getAweme()))
                listModel.setCommentEnable(listParam.isEnableComment())
                val service = pluggableSpi(IAwemeService::class.java) as IAwemeService?
                val adAreaSwitch: Boolean
                if (service != null) {
                    val adCommentStruct = listParam.getAdCommentStruct()
                    val adAweme = service.getAwemeById(adCommentStruct?.getAid())
                    if (adAweme != null && adAweme.isAdTraffic()) {
                        val awemeRawAd = adAweme.getAwemeRawAd()
                        adAreaSwitch = awemeRawAd != null && awemeRawAd.isCommentAreaSwitch()
                    } else {
                        adAreaSwitch = false
                    }
                } else {
                    adAreaSwitch = false
                }
                listModel.setCommentAdAreaSwitch(adAreaSwitch)
                listModel.setInsertCid(listParam.getInsertCids())
                listModel.setShouldShowVideoDesc(listParam.shouldShowVideoDesc())
                val outerCommentCount = aweme?.getStatistics()?.getCommentCount() ?: 0L
                listModel.setOutterCommentCount(outerCommentCount)
                val commentCount = aweme?.getStatistics()?.getCommentCount() ?: 0L
                listModel.setCommentCount(commentCount)
                listModel.setShowReplyWithInsert(listParam.showReplyWithInsertCid())
                listModel.setExposedCommentUseCacheData(listParam.isExposedCommentUseCache())
                val keyboardModel = source.getKeyboardModel()
                keyboardModel.setForceDisableExposedEmoji(listParam.isLandscapeMode())
                keyboardModel.setHideExposedEmojiInNonePanel(EmojiRules.shouldHideExposedEmoji(aweme?.getAuthor()))
                keyboardModel.setForceDisableCommentPhoto(listParam.forceHideCommentPhoto)
                keyboardModel.setForceDisableReplyWithVideo(listParam.isForceHideReplyWithVideo())
                keyboardModel.setForceDisableMention(listParam.isLandscapeMode())
                keyboardModel.setLandscapeMode(listParam.isLandscapeMode())
                onContextSourceConfigured(source)
            }
        }
        commentRecyclerView = view.findViewById<PostModeCommentRecyclerView>(R.id.u28)
        val context = getHostContext()
        val manager = WrapLinearLayoutManager(context)
        listLayoutManager = manager
        commentRecyclerView?.setLayoutManager(manager)
        rootContainer = view.findViewById<ViewGroup>(R.id.ijw)
        val eventType = listParam?.getEventType()
        val fromExplore = eventType == "homepage_explore" || eventType == "explore_preview"
                || eventType == "explore_in_feed"
        val deferPreload = shouldDeferCommentPreload()
        var deferLoad = false
        if (isDeferredLoadEnabled()) {
            deferLoad = true
            if (!deferPreload && CommentPreloadConfig.get().switch_ == 2) {
                val compact = isCompactLayout()
                val contentHeight = PostModeLayoutCalculator.estimateContentHeight(currentAweme, compact, fromExplore)
                val screenHeight = ScreenUtils.getScreenHeight(getHostContext())
                val title = currentAweme?.getPhotoModeImageInfo()?.getTitle() ?: ""
                var markupText = currentAweme?.getOriginalClientText()?.markupText ?: ""
                if (markupText.length == 0) {
                    markupText = currentAweme?.getDesc() ?: ""
                }
                val textLength = title.length + markupText.length
                // Short text with a small content area loads the list right away
                if ((!isCompactLayout() || textLength < 120)
                    && (isCompactLayout() || !(contentHeight / screenHeight > 0.7) && textLength < 150)) {
                    deferLoad = false
                }
            }
            if (deferLoad) {
                val loadedRef = _04r6()
                getPageViewModel().contentLoaded.observe(getViewLifecycleOwner(), AObserverS185S0200000_26_I1(loadedRef, this, 6))
            }
        }
        if (!deferLoad) {
            val pageEventType = detailParams?.eventType ?: ""
            CommentListWarmUp.prepare(pageEventType, commentRecyclerView)
            LifecycleLaunchers.launchDefault(this, false, null, AwS560S0100000_26_I1(this, 340), 3)
        }
        if (CommentTranslationExperiment.isEnabled()) {
            val translatedAweme = currentAweme
            if (translatedAweme != null) {
                (translationVMLazy.value as TranslationCommentAssemVM).bindAweme(translatedAweme)
            }
        }
        val latestArguments = getArguments()
        val latestSerializable = latestArguments?.getSerializable("id")
        if (latestSerializable is CommentListParam) {
            latestSerializable.setAweme(currentAweme)
            commentListParam = latestSerializable
        }
        setupGestures()
        commentRecyclerView?.addOnScrollListener(AsS40S0100000_26_I1(this, 15))
        if (ScrollFpsConfig.isEnabled()) {
            val fpsEventType = detailParams?.eventType ?: ""
            val scrollView = commentRecyclerView
            if (scrollView != null) {
                val tracer = FpsTracers.create("photomode_fullpage_comment_scroll", false)
                if (FpsSceneFilter.isTracked(fpsEventType)) {
                    tracer.setListener(PostModeFpsListener())
                }
                scrollView.addOnScrollListener(AsS40S0100000_26_I1(tracer, 13))
            }
        }
        val recyclerView = commentRecyclerView
        if (recyclerView != null) {
            recyclerView.setUpperThresholdCallback(AwS529S0100000_26_I1(this, 1538))
            recyclerView.setFlingDownCallback(AwS560S0100000_26_I1(this, 511))
            recyclerView.setLongPressFrozen(AwS529S0100000_26_I1(this, 1539))
            recyclerView.setOnLongPressFreezeReset(AwS529S0100000_26_I1(this, 1540))
        }
        getPageViewModel().scrollTopEvent.observe(getViewLifecycleOwner(), AObserverS214S0100000_26_I1(this, 83))
        getPageViewModel().pageSelectedEvent.observe(getViewLifecycleOwner(), AObserverS214S0100000_26_I1(this, 85))
        getPageViewModel().contentLoaded.observe(getViewLifecycleOwner(), AObserverS214S0100000_26_I1(this, 89))
        getPageViewModel().commentCountEvent.observe(getViewLifecycleOwner(), AObserverS214S0100000_26_I1(this, 90))
        getPageViewModel().panelStateEvent.observe(getViewLifecycleOwner(), AObserverS214S0100000_26_I1(this, 91))
        getPageViewModel().layoutChangeEvent.observe(getViewLifecycleOwner(), AObserverS214S0100000_26_I1(this, 78))
        if (CommentPublishObserveExperiment.isEnabled()) {
            getPageViewModel().publishEvent.observe(getViewLifecycleOwner(), AObserverS214S0100000_26_I1(this, 79))
            val publishViewModel = commentPublishViewModelLazy.value as CommentPublishViewModel
            val subscriber = AwS591S0100000_26_I1(this, 173)
            subscribe(publishViewModel, SubscriptionConfigs.create(publishViewModel.usedInReusedScene), null, subscriber)
        }
        setupListBackground()
        initHeader()
        applyImmersionBar()
        val widget = getContentWidget()
        if (widget != null) {
            val postModeModel = widget.getPostModeModel()
            if (postModeModel != null) {
                postModeModel.floatContainer = view.findViewById<ViewGroup>(R.id.skt)
            }
        }
        val endTime = System.currentTimeMillis()
        pageRecord.viewCreatedEnd = endTime
        listRecord.viewCreatedEnd = endTime
        IdleTaskRunner.post(_0yIR.LL)
        val bottomToastVM = ViewModelProviders.of(this).get(BottomToastVM::class.java)
        bottomToastVM.attachFragment(this)
        bottomToastController = BottomToastController(bottomToastVM)
        if (HolidayThemeExperiment.isEnabled()) {
            val holidaySource = getContextSource()
            if (holidaySource != null) {
                val commonModel = holidaySource.getCommonModel()
                if (commonModel != null) {
                    commonModel.setHolidayModel(PostModeHolidayTheme.current())
                }
            }
        }
        prefetchCommentPanel()
    }

    fun getContextSource(): CommentContextSource? {
        return contextSourceDelegate.get(this)
    }

    open fun setupGestures() {
        val detector = GestureDetector(getContext(), CommentListGestureListener(this))
        val recyclerView = commentRecyclerView
        if (recyclerView != null) {
            recyclerView.setBackgroundColor(getListBackgroundColor())
            recyclerView.addOnItemTouchListener(GestureItemTouchListener(detector))
        }
    }

    open fun isGestureExitEnabled(): Boolean {
        val params = detailParams
        return params != null && params.enableGestureExit
    }

    final override fun registerAbilityLoadListener(listener: AbilityLoadListener?) {}

    fun isDeferredLoadEnabled(): Boolean {
        val enabled: Boolean
        if (viewModelMode < 0) {
            enabled = deferredLoadLazy!!.value as Boolean
        } else {
            var cached = deferredLoadCache
            if (cached == null) {
                cached = CommentPreloadConfig.get().switch_ != 0 && CommentPreloadConfig.get().score <= 0.0f
                        || CommentPreloadConfig.isEnabledForLevel(DeviceLevel.get())
                deferredLoadCache = cached
            }
            enabled = cached
        }
        return enabled || shouldDeferCommentPreload()
    }

    final override fun <S : AssemState?, A, B, C, D, E> selectSubscribe(model: AssemViewModel<S>?, prop1: _02qS<S, out A>?, prop2: _02qS<S, out B>?, prop3: _02qS<S, out C>?, prop4: _02qS<S, out D>?, prop5: _02qS<S, out E>?, config: SubscriptionConfig<Tuple5<A, B, C, D, E>>?, onError: Function1<Throwable, Unit>?, subscriber: _02qh<in AssemReceiver, in A, in B, in C, in D, in E, Unit>?): SubscriptionHandle? {
        return AssemSubscriptions.selectSubscribe5(this, model, prop1, prop2, prop3, prop4, prop5, config, onError, subscriber)
    }

    final override fun <S : AssemState?, A, B, C, D> selectSubscribe(model: AssemViewModel<S>?, prop1: _02qS<S, out A>?, prop2: _02qS<S, out B>?, prop3: _02qS<S, out C>?, prop4: _02qS<S, out D>?, config: SubscriptionConfig<Tuple4<A, B, C, D>>?, onError: Function1<Throwable, Unit>?, subscriber: _02qg<in AssemReceiver, in A, in B, in C, in D, Unit>?): SubscriptionHandle? {
        return AssemSubscriptions.selectSubscribe4(this, model, prop1, prop2, prop3, prop4, config, onError, subscriber)
    }

    final override fun <S : AssemState?, A, B, C> selectSubscribe(model: AssemViewModel<S>?, prop1: _02qS<S, out A>?, prop2: _02qS<S, out B>?, prop3: _02qS<S, out C>?, config: SubscriptionConfig<Tuple3<A, B, C>>?, onError: Function1<Throwable, Unit>?, subscriber: _02qf<in AssemReceiver, in A, in B, in C, Unit>?): SubscriptionHandle? {
        return AssemSubscriptions.selectSubscribe3(this, model, prop1, prop2, prop3, config, onError, subscriber)
    }

    final override fun <S : AssemState?, A, B> selectSubscribe(model: AssemViewModel<S>?, prop1: _02qS<S, out A>?, prop2: _02qS<S, out B>?, config: SubscriptionConfig<Tuple2<A, B>>?, onError: Function1<Throwable, Unit>?, subscriber: _02qe<in AssemReceiver, in A, in B, Unit>?): SubscriptionHandle? {
        return AssemSubscriptions.selectSubscribe2(model, this, config, onError, subscriber, prop1, prop2)
    }

    final override fun <S : AssemState?, A> selectSubscribe(model: AssemViewModel<S>?, prop1: _02qS<S, out A>?, config: SubscriptionConfig<Tuple1<A>>?, onError: Function1<Throwable, Unit>?, subscriber: Function2<AssemReceiver, A, Unit>?): SubscriptionHandle? {
        return AssemSubscriptions.selectSubscribe1(this, model, prop1, config, onError, subscriber)
    }

    final override fun <S : AssemState?, A> selectSubscribeOnAsync(model: AssemViewModel<S>?, prop1: _02qS<S, out A>?, config: SubscriptionConfig<Tuple1<A>>?, onError: Function1<Throwable, Unit>?, subscriber: Function2<AssemReceiver, A, Unit>?): SubscriptionHandle? {
        return AssemSubscriptions.selectSubscribeOnAsync(this, model, prop1, config, onError, subscriber)
    }

    final override fun <S : AssemState?> subscribe(model: AssemViewModel<S>?, config: SubscriptionConfig<S>?, onError: Function1<Throwable, Unit>?, subscriber: Function2<AssemReceiver, S, Unit>?): SubscriptionHandle? {
        return AssemSubscriptions.subscribe(this, model, config, onError, subscriber)
    }

    override fun unbindAbility(ability: Any?, clazz: Class<*>?) {
        if (clazz == ICommentFloatAdAbility::class.java) {
            commentFloatAdAbility = null
        } else if (clazz == ICommentListAssemAbility::class.java) {
            commentListAssemAbility = null
        } else if (clazz == ICommentExposureAbility::class.java) {
            commentExposureAbility = null
        } else if (clazz == ICommentListVMAbility::class.java) {
            commentListVMAbility = null
        }
        AbilityBindings.onUnbind(this, ability, clazz)
    }

    final override fun unregisterAbilityLoadListener(listener: AbilityLoadListener?) {}

    // Builds the header holding the post content above the comment list
    fun createHeaderView() {
        val layout = FrameLayout(getHostContext())
        LayoutParamsHooks.setFrameParams(layout, FrameLayout.LayoutParams(-1, -2))
        headerView = layout
        val reference = WeakReference(this)
        val context = getHostContext()
        val view = headerView
        var widget: PostModeContentWidget? = null
        if (view is FrameLayout) {
            try {
                if ((photoSharedViewModelLazy.value as PhotoSharedViewModel).inRootFragment) {
                    val fragment = getRootFragment()
                    if (fragment != null) {
                        widget = PostModeContentWidgets.createInRootFragment(fragment, context, view, AwS529S0100000_26_I1(reference, 1175))
                    }
                } else {
                    val activity = requireActivity()
                    if (activity is PostModeDetailActivity) {
                        widget = PostModeContentWidgets.createInActivity(activity, context, view, AwS529S0100000_26_I1(this, 1176))
                    }
                }
                setContentWidget(widget)
                return
            } catch (e: IllegalStateException) {
            }
        }
    }

    final override fun markCommentListOpened() {
        getPageViewModel().commentListOpened = true
    }

    open fun setupListBackground() {
        val view = rootContainer
        if (view != null) {
            val color = ThemeAttrs.resolveColor(R.attr.a04, getHostContext())
            view.setBackgroundColor(color ?: -1)
        }
        val params = detailParams
        if (params != null && params.enableGestureExit) {
            val recyclerView = commentRecyclerView
            var dragAreaHeight: Int? = null
            if (recyclerView != null) {
                val upperThreshold = recyclerView.getUpperThreshold()
                val activity = requireActivity()
                dragAreaHeight = ((upperThreshold + PostModeLayoutCalculator.topBarHeight(activity)) * 1.3).toInt()
            }
            val group = rootContainer
            val dragArea = ImageView(getHostContext())
            val dragAreaParams = RelativeLayout.LayoutParams(-1, -1)
            dragAreaParams.addRule(10, -1)
            dragAreaParams.height = dragAreaHeight ?: (ScreenUtils.getScreenHeight(getHostContext()) / 3)
            LayoutParamsHooks.setImageRelativeParams(dragArea, dragAreaParams)
            group!!.addView(dragArea, 0)
            val listView = commentRecyclerView
            if (listView != null) {
                listView.setOnDragOutOfBounds(AwS560S0100000_26_I1(dragArea, 339))
            }
            return
        }
        val recyclerView = commentRecyclerView
        if (recyclerView != null) {
            recyclerView.setOverScrollMode(0)
            recyclerView.closeTouchSlop = true
        }
    }

    companion object {
        const val _pnsPageId: String = "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZjAlZykhKSIhHELIOSLCEnZhUjOjseJyEpCiA+JSAiPQM6OzEKOy40JSAiPRlh"

        @JvmField
        val delegatedProperties: Array<_02qL<*>> = arrayOf(
            _02qU(PostModeCommentListFragmentV2::class.java, "contextSource",
                "getContextSource()Lcom/ss/android/ugc/aweme/comment/model/CommentContextSource;", 0),
            _02qU(PostModeCommentListFragmentV2::class.java, "exposeVM",
                "getExposeVM()Lcom/ss/android/ugc/aweme/commentv2/commentlist/viewmodel/CommentExposureVM;", 0),
            _02qU(PostModeCommentListFragmentV2::class.java, "translationCommentAssemVM",
                "getTranslationCommentAssemVM()Lcom/ss/android/ugc/aweme/comment/translation/TranslationCommentAssemVM;", 0)
        )
    }
}
