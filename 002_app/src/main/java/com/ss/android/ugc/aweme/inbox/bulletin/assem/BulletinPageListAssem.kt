package com.ss.android.ugc.aweme.inbox.bulletin.assem

import Y.ADListenerS426S0100000_15_I1
import Y.AObjectS81S0100000_15_I1
import Y.ARunnableS1S1201000_15_I1
import Y.ARunnableS32S0300000_15_I1
import Y.ARunnableS66S0200000_15_I1
import Y.ATListenerS347S0200000_15_I1
import Y.AsS30S0100000_15_I1
import android.os.Bundle
import android.view.GestureDetector
import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.ext_power_list.UIListContentAssem
import com.ss.android.ugc.aweme.im.viewmodel.PanelStateViewModel
import com.ss.android.ugc.aweme.inbox.bulletin.BulletinFragmentScope
import com.ss.android.ugc.aweme.inbox.bulletin.comment.BulletinCommentSheetFragment
import com.ss.android.ugc.aweme.inbox.bulletin.data.item.BulletinBaseItem
import com.ss.android.ugc.aweme.inbox.bulletin.pat.viewmodel.PatInteractionViewModel
import com.ss.android.ugc.aweme.inbox.bulletin.setting.BulletinLynxTechMobSettingConfig
import com.ss.android.ugc.aweme.inbox.bulletin.view.cell.BulletinHybridMessageCardCell
import com.ss.android.ugc.aweme.inbox.bulletin.view.cell.BulletinInlineMsgCell
import com.ss.android.ugc.aweme.inbox.bulletin.view.cell.BulletinLiveRoomCell
import com.ss.android.ugc.aweme.inbox.bulletin.view.cell.BulletinPhotoCell
import com.ss.android.ugc.aweme.inbox.bulletin.view.cell.BulletinPollCell
import com.ss.android.ugc.aweme.inbox.bulletin.view.cell.BulletinProfileCell
import com.ss.android.ugc.aweme.inbox.bulletin.view.cell.BulletinTextCell
import com.ss.android.ugc.aweme.inbox.bulletin.view.cell.BulletinTimeStampCell
import com.ss.android.ugc.aweme.inbox.bulletin.view.cell.BulletinTipsCell
import com.ss.android.ugc.aweme.inbox.bulletin.view.cell.BulletinUnavailableCell
import com.ss.android.ugc.aweme.inbox.bulletin.view.cell.BulletinVideoCell
import com.ss.android.ugc.aweme.inbox.bulletin.view.cell.BulletinVoiceCell
import com.ss.android.ugc.aweme.inbox.bulletin.viewmodel.BulletinInputStateViewModel
import com.ss.android.ugc.aweme.inbox.bulletin.viewmodel.BulletinListPageStatusViewModel
import com.ss.android.ugc.aweme.inbox.bulletin.viewmodel.BulletinListViewModel
import com.ss.android.ugc.aweme.inbox.bulletin.viewmodel.BulletinProfileViewModel
import com.ss.android.ugc.aweme.inbox.bulletin.vscope.BulletinAnimationCoordinatorAbility
import com.ss.android.ugc.aweme.inbox.bulletin.vscope.BulletinInteractionAbility
import com.ss.android.ugc.aweme.notice.repo.list.bean.BulletinItem
import com.ss.android.ugc.aweme.tux.business.powerlist.LoadingFooterCell
import common.AbilityBinder
import common.AbilityBinder2
import common.AbilityHost
import common.AbilityHost3
import common.AbilityLocator
import common.ActivityResolver
import app.ui.AnchorChecker
import common.AnimationExtras
import common.AnimationOrigin
import common.AnimationStage
import common.AssemConfig
import common.AssemContextProvider
import common.AssemLazyConfig
import common.AssemLazyValue
import app.ui.AssemLifecycleHooks
import common.AssemScopes
import common.AssemViewModelFactory
import app.ui.BackgroundScene
import common.BoardParamKey
import common.BulletinAdapterObserver
import common.BulletinAnchor
import common.BulletinBarState
import common.BulletinBoardParam
import common.BulletinChannelStatus
import common.BulletinCommentUIOverviewHolder
import common.BulletinDividerDecoration
import common.BulletinExperimentSettings
import common.BulletinGestureListener
import common.BulletinItemDecoration
import common.BulletinLayoutManager
import common.BulletinListCallbackImpl
import common.BulletinListState
import common.BulletinLoadJob
import common.BulletinLogger
import common.BulletinLynxSettings
import common.BulletinPageStatusState
import app.ui.BulletinProfileState
import common.BulletinScrollRunnable
import common.BulletinSheetOpener
import common.CachedViewModelFactory
import common.CaptionLoadingPanel
import common.CellType
import common.CommentUtils
import common.ConsumeBinding
import common.ContactSelectionCallback
import common.CoroutineLauncher
import common.EmptyCallback
import common.FeatureFlags9
import app.ui.FeatureToggles3
import common.FlagHolder
import common.FpsFrameListener
import common.FpsMonitors
import common.FpsSample
import common.FpsSampler
import common.FpsScrollListener
import common.HybridCardTemplates
import common.HybridCardTypes
import common.InputStateVmInit
import common.IntParser
import common.LayoutSpec
import common.ListConfig
import common.ListStateProp
import common.ListUtils2
import common.ListVmInit
import common.LoadSuccess
import common.OptimizedItemDecoration
import common.PageListStateListener
import common.PageStatusLoadProp
import common.PageStatusVmInit
import common.PanelStateVmInit
import common.PatVmInit
import app.ui.PowerListView
import common.PreDrawCallbacks
import common.ProfileAsyncProp
import common.ProfileChannelProp
import common.ProfileInfoProp
import common.ProfileRoleProp
import app.ui.ProfileViewContract
import app.ui.ScreenMode
import common.StateSubscriptions
import common.TextParser
import app.ui.TransitionArgs
import common.ValueHolder
import common.ViewModelDelegate
import common.ViewTransition
import common.ViewUtils
import kotlin.jvm.internal.AFwS135S0000000_15_I1
import kotlin.jvm.internal.AFwS177S0000000_15_I1
import kotlin.jvm.internal.AwS518S0100000_15_I1
import kotlin.jvm.internal.AwS549S0100000_15_I1
import kotlin.jvm.internal.AwS580S0100000_15_I1

class BulletinPageListAssem : UIListContentAssem<BulletinListViewModel>(), ProfileViewContract, AssemLifecycleHooks,
    AbilityBinder {

    var bulletinChannelStatusRef: BulletinBarState? = null
    var listAssemRef: View? = null
    var listViewRef: View? = null
    var listHeightWeight: Float = 0f
    var currentBulletinItem: BulletinAnchor? = null
    var anchorLayoutScheduled = false
    var panelStateOffset: Pair<BulletinAnchor, Boolean>? = null
    var pendingAnchor: Pair<String?, Int?>? = null
    var listLaidOut = false
    var listHeightLayout: Float = 0f
    var captionPanel: CaptionLoadingPanel? = null
    var listRefreshed = false
    var adapterObserverAttached = false
    var layoutManagerRef: BulletinLayoutManager? = null
    var vmFactoryCache: CachedViewModelFactory? = null
    var abilityHostRef: AbilityHost? = null
    var abilityHost3Ref: AbilityHost3? = null

    val buildFlag: Int = FeatureFlags9.trackerMode
    val backgroundScene: BackgroundScene = BackgroundScene.PAGE_LIST
    var layoutParamHeight: Int = LinearLayout.LayoutParams.WRAP_CONTENT
    var layoutParamHeight2: Int = LinearLayout.LayoutParams.WRAP_CONTENT
    val isRefine: AssemLazyValue<BulletinBoardParam?> = AssemLazyValue(
        checkSupervisorPrepared(),
        BoardParamKey(this, BulletinBoardParam::class.java, "bulletin_board_param"),
    )

    // Next view type handed out to a dynamic hybrid card.
    var aimeRepository: Int = 50000

    val adData: MutableMap<String, Int> = run {
        val map = mutableMapOf<String, Int>()
        val cardMap = HybridCardTemplates.templates.value as Map<*, *>
        for ((_, typeName) in cardMap) {
            val cardName = HybridCardTypes.typeOf(typeName as String)
            if (cardName.isNotEmpty()) {
                map[cardName] = aimeRepository++
            }
        }
        map
    }

    override val vm: BulletinListViewModel by AssemViewModelFactory.create(
        this,
        AssemViewModelFactory.scopeOwnerOf(this, BulletinListViewModel::class),
        AssemConfig,
        AssemLazyConfig.DEFAULT,
        AObjectS81S0100000_15_I1(BulletinListViewModel::class, 110),
        ListVmInit,
        null,
        true,
    )

    val pageStatusVM: BulletinListPageStatusViewModel by AssemViewModelFactory.create(
        this,
        AssemViewModelFactory.scopeOwnerOf(this, BulletinListPageStatusViewModel::class),
        AssemConfig,
        AssemLazyConfig.DEFAULT,
        AObjectS81S0100000_15_I1(BulletinListPageStatusViewModel::class, 111),
        PageStatusVmInit,
        null,
        true,
    )

    val panelStateVM: PanelStateViewModel by AssemViewModelFactory.create(
        this,
        AssemViewModelFactory.scopeOwnerOf(this, PanelStateViewModel::class),
        AssemConfig,
        AssemLazyConfig.DEFAULT,
        AObjectS81S0100000_15_I1(PanelStateViewModel::class, 112),
        PanelStateVmInit,
        null,
        true,
    )

    val patVm: PatInteractionViewModel by AssemViewModelFactory.create(
        this,
        AssemViewModelFactory.scopeOwnerOf(this, PatInteractionViewModel::class),
        AssemConfig,
        AssemLazyConfig.DEFAULT,
        AObjectS81S0100000_15_I1(PatInteractionViewModel::class, 113),
        PatVmInit,
        null,
        true,
    )

    val adapterObserver = BulletinAdapterObserver(this)

    val inputStateVm: BulletinInputStateViewModel by AssemViewModelFactory.create(
        this,
        AssemViewModelFactory.scopeOwnerOf(this, BulletinInputStateViewModel::class),
        AssemConfig,
        AssemLazyConfig.DEFAULT,
        AObjectS81S0100000_15_I1(BulletinInputStateViewModel::class, 114),
        InputStateVmInit,
        null,
        true,
    )

    val listViewLazy: Lazy<Any?> = lazy(AwS518S0100000_15_I1(this, 314))

    val profileVmLazy = ViewModelDelegate(
        BulletinProfileViewModel::class,
        AwS518S0100000_15_I1(this, 316),
        EmptyCallback(),
        AssemViewModelFactory.ownerOf(this),
        AssemContextProvider.of(this),
        AFwS177S0000000_15_I1.`get$arr$`(130),
        AwS518S0100000_15_I1(this, 317),
        ConsumeBinding(this, true, true),
        ContactSelectionCallback(this),
    )

    val editModel: Lazy<Any?>? = if (buildFlag < 0) lazy(AwS518S0100000_15_I1(this, 315)) else null

    /** Returns true unless the item id is the anchor item of the board parameters. */
    fun isStaleAnchor(itemId: String?): Boolean {
        return itemId.isNullOrEmpty() || getBoardParam()?.anchorItemId != itemId
    }

    fun getAbilityHost(): AbilityHost3 {
        return abilityHost3Ref ?: run {
            val host = abilityHostRef ?: AbilityBinder2.hostOf(this).also { abilityHostRef = it }
            AbilityBinder2.scopeOf(host, arrayOf<Class<*>>(BulletinFragmentScope::class.java)).also { abilityHost3Ref = it }
        }
    }

    /** Handles the anchor once its item was looked up; [found] tells whether it is in the list. */
    fun onAnchorResolved(anchor: BulletinAnchor, found: Boolean) {
        if (found && anchor.params.openSheet &&
            (getProfileVm().getState_2() as BulletinProfileState).channelStatus == BulletinChannelStatus.UNINITIALIZED
        ) {
            // Wait for the channel status before opening the comment sheet.
            panelStateOffset = Pair(anchor, found)
            return
        }
        if (!AnchorChecker.tryConsume(anchor)) return
        var contentType: String? = null
        panelStateOffset = null
        val model = vm
        synchronized(model) {
            if (model.hasAnchor()) {
                model.anchorConsumed = true
                model.notifyAnchorConsumed()
            }
        }
        if (!listRefreshed) {
            listRefreshed = true
            ViewUtils.setVisibility(0, getListView())
        }
        if (!found) {
            setPendingToast(anchor, 2131828469)
            return
        }
        if (anchor.params.openSheet && !getProfileVm().isIdentityCreator() && getProfileVm().canOpenInteraction()) {
            val ability = AbilityLocator.find(AbilityLocator.hostOf(this), BulletinInteractionAbility::class.java, null)
            ability?.showInteractionPanel(anchor.params.itemId ?: "", "comment_panel", null)
            return
        }
        if (anchor.params.openSheet) {
            var item = anchor.item
            if (item == null) {
                val state = vm.getState_2() as BulletinListState
                item = state.listState.items
                    ?.filterIsInstance<BulletinBaseItem>()
                    ?.firstOrNull { child -> child.getItemId()?.toString() == anchor.params.itemId }
            }
            val activity = ActivityResolver.fromContext(containerView.context)
            val params = anchor.params
            val isIdentityCreator = getProfileVm().isIdentityCreator()
            val totalCommentCount = item?.getCommentOverview()?.total ?: 0
            val enableComment = item?.getCommentOverview()?.enableComment ?: true
            val isChannelOpen = getProfileVm().isChannelOpen()
            val enableAction = getBoardParam()?.enableAction ?: true
            if (item != null) {
                val comments = item.getCommentOverview()?.comments
                val comment = if (comments != null) ListUtils2.pickOrNull(comments) else null
                contentType = comment?.getContentType() ?: CommentUtils.contentTypeOf(item)
            }
            val dismissCallback = AFwS135S0000000_15_I1.`get$arr$`(19)
            if (activity != null) {
                val targetCommentId = BulletinCommentUIOverviewHolder.targetCommentIdOf(params)
                val pageId = BulletinCommentSheetFragment._pnsPageId
                val bundle = Bundle()
                bundle.putLong("bulletin_board_id", IntParser.parseLongOrNull(params.boardId) ?: 0L)
                bundle.putLong("bbItemId", IntParser.parseLongOrNull(params.itemId) ?: 0L)
                bundle.putBoolean("isIdentityCreator", isIdentityCreator)
                bundle.putInt("totalCommentCount", totalCommentCount)
                bundle.putBoolean("enableComment", enableComment)
                bundle.putBoolean("isChannelOpen", isChannelOpen)
                bundle.putBoolean("enableAction", enableAction)
                ViewUtils.putString("content_type", contentType ?: "", bundle)
                bundle.putBoolean("openKeyboard", params.openKeyboard)
                ViewUtils.putString("enterFrom", params.enterFrom, bundle)
                if (targetCommentId != null) {
                    ViewUtils.putString("targetCommentId", targetCommentId, bundle)
                    bundle.putBoolean("pinToTop", params.pinToTop)
                }
                val rootCommentId = params.rootCommentId
                if (rootCommentId != null) {
                    ViewUtils.putString("targetRootCommentId", rootCommentId, bundle)
                }
                val replyId = params.replyId
                if (replyId != null) {
                    ViewUtils.putString("targetReplyId", replyId, bundle)
                }
                val toast = params.toastMessage
                if (toast != null && params.showToast && toast.isNotEmpty()) {
                    ViewUtils.putString("entryToastMessage", toast, bundle)
                }
                BulletinSheetOpener.open(activity, bundle, ADListenerS426S0100000_15_I1(dismissCallback, 0))
            }
            BulletinLogger.info(
                "BBNav anchor action consumed: openSheet=${anchor.params.openSheet}, pin=${anchor.params.pinToTop}"
            )
        }
    }

    fun setPendingToast(anchor: BulletinAnchor, resId: Int?) {
        val params = anchor.params
        val message = params.toastMessage
        val toast = if (message == null || !params.showToast || message.isEmpty()) null else message
        pendingAnchor = Pair(toast, resId)
        showPendingToast()
    }

    override fun updateReadTimestamp(timestamp: Long) {
        vm.getReadRecord().lastReadTimestamp = timestamp
    }

    fun getBoardParam(): BulletinBoardParam? {
        return isRefine.value
    }

    fun buildTransitions(mode: ScreenMode): List<ViewTransition> {
        val parentView = listAssemRef ?: return emptyList()
        val contentView = listViewRef ?: return emptyList()
        return when (mode) {
            ScreenMode.FULL_SCREEN -> listOf(
                ViewTransition(parentView, LayoutSpec(0.0f, 0, 8)),
                ViewTransition(contentView, LayoutSpec(1.0f, 0, 0)),
            )
            else -> listOf(
                ViewTransition(parentView, LayoutSpec(listHeightLayout, layoutParamHeight2, 0)),
                ViewTransition(contentView, LayoutSpec(listHeightWeight, layoutParamHeight, 0)),
            )
        }
    }

    override fun onPostFailed(item: BulletinBaseItem, code: Int, message: String?, extras: Map<String, String>?) {}

    override fun onPostSucceeded(item: BulletinItem, baseItem: BulletinBaseItem?, extras: Map<String, String>?) {
        getPageTracker()?.apply {
            val now = System.currentTimeMillis()
            extraParams.put("post_content_type", item.type.toString())
            recordEvent(1, -1, now)
        }
        getPageTracker()?.startTiming()
    }

    fun getPageTracker(): BulletinBarState? {
        if (buildFlag < 0) {
            return editModel?.value as BulletinBarState?
        }
        bulletinChannelStatusRef?.let { return it }
        val boardId = getBoardParam()?.boardId
        bulletinChannelStatusRef = if (boardId == null) {
            null
        } else {
            BulletinBarState(boardId, vm, vm.viewModelScope)
        }
        return bulletinChannelStatusRef
    }

    fun getProfileVm(): BulletinProfileViewModel = profileVmLazy.value as BulletinProfileViewModel

    fun retryScrollToAnchor(retries: Int, itemId: String?, callback: (Boolean) -> Unit) {
        if (retries <= 0) {
            BulletinLogger.info("BBNav anchor item not committed or laid out, itemId=$itemId")
            callback(false)
            return
        }
        HandlerHook.viewPostDelay(getListView(), ARunnableS1S1201000_15_I1(this, itemId, callback, retries, 1), 100L)
    }

    /** Scrolls to the pending anchor once the page has loaded. */
    fun tryScrollToAnchor() {
        val anchor = currentBulletinItem ?: return
        if (!anchorLayoutScheduled &&
            (pageStatusVM.getState_2() as BulletinPageStatusState).loadState is LoadSuccess
        ) {
            val view = containerView.findViewById<View>(online.lihon.tiktok.R.id.d6h)
            anchorLayoutScheduled = true
            PreDrawCallbacks.add(view, ARunnableS32S0300000_15_I1(view, this, anchor, 3))
        }
    }

    override fun onPostUpdated(item: BulletinItem, baseItem: BulletinBaseItem?, extras: Map<String, String>?) {
        getPageTracker()?.apply {
            val now = System.currentTimeMillis()
            extraParams.put("post_content_type", item.type.toString())
            recordEvent(1, -1, now)
        }
        getPageTracker()?.startTiming()
    }

    fun scrollToAnchor(retries: Int, itemId: String?, callback: (Boolean) -> Unit) {
        val index = itemId?.let { id ->
            getListView().listItems?.indexOfFirst { child ->
                val item = child as? BulletinBaseItem
                item?.getItemId()?.toString() == id
            }
        } ?: -1
        val total = getListView().adapter?.itemCount ?: 0
        if (index >= 0 && index < total && !getListView().hasPendingAdapterUpdates()) {
            if (isStaleAnchor(itemId)) {
                callback(false)
                return
            }
            getListView().stopScroll()
            val layoutManager = getListView().layoutManager as? LinearLayoutManager
            layoutManager?.scrollToPositionWithOffset(index, 0)
            HandlerHook.viewPost(getListView(), BulletinScrollRunnable(this, itemId, callback, layoutManager, index, retries))
            return
        }
        retryScrollToAnchor(retries, itemId, callback)
    }

    fun showPendingToast() {
        if (listLaidOut && pendingAnchor != null) {
            val listView = getListView()
            PreDrawCallbacks.add(listView, ARunnableS66S0200000_15_I1(this, listView, 11))
        }
    }

    override fun checkParentScope() {
        AbilityBinder2.checkParentScope(this, arrayOf<Class<*>>(BulletinFragmentScope::class.java))
    }

    override fun currentScene(): BackgroundScene {
        return backgroundScene
    }

    override fun startTransitions(mode: ScreenMode, args: TransitionArgs?): List<ViewTransition> {
        return emptyList()
    }

    override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory {
        val defaultFactory = super.getDefaultViewModelProviderFactory()
        val cached = vmFactoryCache
        if (cached != null) return cached
        synchronized(this) {
            val current = vmFactoryCache
            if (current != null) return current
            val pairs = arrayOf<Any>(BulletinListViewModel::class.java, AObjectS81S0100000_15_I1(this, 453))
            return CachedViewModelFactory(pairs, defaultFactory).also { vmFactoryCache = it }
        }
    }

    override fun getParentScopes(): List<Class<*>> {
        return ArrayList<Class<*>>().apply { add(BulletinFragmentScope::class.java) }
    }

    override fun get_assem_onResume_isOnResumeEmpty_combytedanceassemarchcoreAssem(): Boolean = false

    override fun get_assem_onStart_isOnStartEmpty_combytedanceassemarchcoreAssem(): Boolean = false

    override fun get_assem_onStop_isOnStopEmpty_combytedanceassemarchcoreAssem(): Boolean = false

    override fun endTransitions(mode: ScreenMode, args: TransitionArgs?): List<ViewTransition> {
        return buildTransitions(mode)
    }

    override fun buildStatusLabel(first: Boolean, second: Boolean): String = ""

    override fun onCreate() {
        super.onCreate()
        val block = BulletinListCallbackImpl(this)
        vm.listCallback = block
        TextParser.listeners.add(this)
        val pollingTask = vm.getPollingTask()
        pollingTask.cancel()
        pollingTask.start()
    }

    override fun onDestroy() {
        if (adapterObserverAttached) {
            getListView().adapter?.unregisterAdapterDataObserver(adapterObserver)
            adapterObserverAttached = false
        }
        super.onDestroy()
        TextParser.currentCallback = null
        TextParser.listeners.remove(this)
        vm.getPollingTask().cancel()
        AbilityLocator.find(AbilityLocator.hostOf(this), BulletinAnimationCoordinatorAbility::class.java, null)
            ?.unregister(backgroundScene)
        getPageTracker()?.release()
    }

    override fun onResume() {
        super.onResume()
        if (getProfileVm().isIdentityCreator()) {
            TextParser.currentCallback = vm.listCallback
        }
    }

    override fun onStart() {
        super.onStart()
        getPageTracker()?.startTiming()
    }

    override fun onStop() {
        super.onStop()
        getPageTracker()?.stopTiming()
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        val ability = AbilityLocator.find(AbilityLocator.hostOf(this), BulletinAnimationCoordinatorAbility::class.java, null)
        ability?.register(this)
        val parent = getListView().parent
        listAssemRef = parent as? View
        val contentView: View? = containerView.findViewById(online.lihon.tiktok.R.id.d6l)
        listViewRef = contentView
        val layoutParams = contentView?.layoutParams
        if (layoutParams is LinearLayout.LayoutParams) {
            listHeightWeight = layoutParams.weight
            layoutParamHeight = layoutParams.height
        }
        val parentLayoutParams = listAssemRef?.layoutParams
        if (parentLayoutParams is LinearLayout.LayoutParams) {
            listHeightLayout = parentLayoutParams.weight
            layoutParamHeight2 = parentLayoutParams.height
        }
        val fpsMonitor = FpsMonitors.create("bulletin_board_list_page", false)
        fpsMonitor.attachTo(getListView())
        if ((BulletinLynxSettings.config.value as BulletinLynxTechMobSettingConfig).enableFpsMonitorCustomParam == true) {
            var shouldTrack = true
            if (FeatureToggles3.isEnabled()) {
                val rate = BulletinExperimentSettings.current().enableFpsSampleRate
                if (rate != null && rate == 1 && !FpsSampler.isSampled()) {
                    shouldTrack = false
                }
            }
            if (shouldTrack) {
                val scrolling = FlagHolder()
                val samplesRef = ValueHolder<List<Any?>>()
                samplesRef.element = emptyList()
                val samples = ArrayList<FpsSample>()
                fpsMonitor.setFrameCallback(FpsFrameListener(scrolling, samples, samplesRef, this, fpsMonitor))
                getListView().addOnScrollListener(FpsScrollListener(scrolling, samples, this))
            }
        }
        layoutManagerRef = BulletinLayoutManager(this)
        getListView().layoutManager = layoutManagerRef
        getListView().let { listView ->
            listView.itemAnimator = null
            var useDefaultDecorations = true
            if (FeatureToggles3.isEnabled()) {
                val opt = BulletinExperimentSettings.current().enableRainbowOpt
                if (opt != null && opt == 1) {
                    listView.addItemDecoration(OptimizedItemDecoration())
                    useDefaultDecorations = false
                }
            }
            if (useDefaultDecorations) {
                listView.addItemDecoration(BulletinItemDecoration())
                listView.addItemDecoration(BulletinDividerDecoration())
            }
            listView.registerCells(
                BulletinTextCell::class.java,
                BulletinPhotoCell::class.java,
                BulletinVideoCell::class.java,
                BulletinHybridMessageCardCell::class.java,
                BulletinTimeStampCell::class.java,
                BulletinProfileCell::class.java,
                BulletinInlineMsgCell::class.java,
                BulletinTipsCell::class.java,
                BulletinUnavailableCell::class.java,
                BulletinLiveRoomCell::class.java,
                BulletinPollCell::class.java,
                BulletinVoiceCell::class.java,
            )

            if (vm.hasAnchor()) {
                val sharedModel = vm
                // Keep the list hidden until the anchor has been consumed.
                if (sharedModel.hasAnchor() && !sharedModel.anchorConsumed) {
                    ViewUtils.setVisibility(4, listView)
                } else {
                    listRefreshed = true
                }
                captionPanel = containerView.findViewById(online.lihon.tiktok.R.id.d8y)
            }
            listView.addStateListener(PageListStateListener(this))
            BulletinLogger.debug(adData.toString())
            for ((_, viewType) in adData.entries) {
                BulletinLogger.debug("BulletinPageListAssem registerDynamicCell$viewType")
                listView.registerDynamicCell(CellType(viewType, BulletinHybridMessageCardCell::class.java))
            }
            val detector = GestureDetector(listView.context, BulletinGestureListener(this))
            listView.setOnTouchListener(ATListenerS347S0200000_15_I1(listView, detector, 5))
            getListView().addOnScrollListener(AsS30S0100000_15_I1(this, 17))
            listView.adapter?.registerAdapterDataObserver(adapterObserver)
            adapterObserverAttached = listView.adapter != null

            pageStatusVM.asyncSubscribe(
                PageStatusLoadProp, this, AssemScopes.mainConfig(),
                onSuccess = AwS549S0100000_15_I1(this, 887),
            )
            StateSubscriptions.subscribe(this, vm, ListStateProp, null, AwS580S0100000_15_I1(this, 261), 6)
            getProfileVm().asyncSubscribe(
                ProfileInfoProp, this,
                onSuccess = AwS549S0100000_15_I1(this, 889),
            )
            getProfileVm().asyncSubscribe(
                ProfileAsyncProp, this, AssemScopes.mainConfig(),
                onSuccess = AwS549S0100000_15_I1(this, 891),
            )
            StateSubscriptions.subscribe(this, getProfileVm(), ProfileChannelProp, null, AwS580S0100000_15_I1(this, 257), 6)
            StateSubscriptions.subscribe(this, getProfileVm(), ProfileRoleProp, null, AwS580S0100000_15_I1(this, 259), 6)
            val boardParam = getBoardParam()
            if (boardParam != null) {
                val preloadId = boardParam.preloadId
                if (preloadId != null) {
                    CoroutineLauncher.launch(lifecycleScope, null, null, BulletinLoadJob(preloadId, this, null), 3)
                }
            }
        }
    }

    override fun onPostStarted(item: BulletinBaseItem) {
    }

    override fun onAnimationStage(stage: AnimationStage, origin: AnimationOrigin, extras: AnimationExtras) {
    }

    override fun getListView(): PowerListView = listViewLazy.value as PowerListView

    override fun createListConfig(): ListConfig {
        val config = ListConfig()
        config.loadMoreThreshold = 3
        config.asyncDiff = if (FeatureToggles3.isEnabled()) {
            BulletinExperimentSettings.current().enableAsyncDiff == 1
        } else false
        config.loadingCell = LoadingFooterCell::class.java
        if (vm.hasAnchor()) {
            config.loadLatestThreshold = 3
        }
        return config
    }

    override fun getAnimationView(): View {
        return getListView()
    }
}
