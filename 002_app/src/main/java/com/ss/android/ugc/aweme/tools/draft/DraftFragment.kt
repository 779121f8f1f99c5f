package com.ss.android.ugc.aweme.tools.draft

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.ViewTreeViewModelStoreOwner
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import callbacks.ClickListenerLambda
import callbacks.ListChangeObserver
import callbacks.ListObserver
import callbacks.ListObserver2
import callbacks.PostRunnable
import callbacks.ValueCallback
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.router.SmartRouter
import com.bytedance.tux.navigation.TuxNavBar
import com.ss.android.ugc.aweme.appcompat.AmeBaseLegacyFragment
import com.ss.android.ugc.aweme.creative.model.CreativeInfo
import com.ss.android.ugc.aweme.draft.model.AwemeDraft
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.music.model.RFCDraftModel
import com.ss.android.ugc.aweme.services.IExternalService
import com.ss.android.ugc.aweme.services.draft.IDraftListener
import com.ss.android.ugc.aweme.tools.draft.viewmodel.DraftViewModel
import com.ss.android.ugc.aweme.tools.integration.plugin.integration.api.CreativeToolsPluginService
import com.ss.android.ugc.aweme.widgetcompat.WrapGridLayoutManager
import app.ui.AIResourceHolder
import app.ui.AbTestCheck
import app.ui.ActionCallbackAdapter
import app.ui.ActivityBinder
import common.ActivityHost
import app.ui.AiCapabilityCheck
import app.ui.AiFeatureCheck
import app.ui.AnalyticsTracker7
import app.ui.AnimationStyle
import common.AppLiveView
import app.ui.AsyncTaskManagerProvider
import app.ui.BannerBuilder
import app.ui.BannerItemInfo
import app.ui.ButtonStyle4
import app.ui.ButtonVisibility
import app.ui.ContextUtils
import app.ui.CreateVideoCoroutine
import common.DensityUtils
import app.ui.DetailQuery
import app.ui.DetailQueryType
import app.ui.DialogAction3
import app.ui.DialogBuilder3
import app.ui.DialogHelper3
import app.ui.DialogShower
import app.ui.DialogShower2
import app.ui.Dispatchers2
import app.ui.DraftAdapter
import app.ui.DraftBoxType
import app.ui.DraftDeleteHandler
import app.ui.DraftEditTask
import common.DraftEventHelper
import app.ui.DraftFeatureFlags
import app.ui.DraftFooterItem
import app.ui.DraftHeaderItem
import app.ui.DraftItem2
import app.ui.DraftItemAnimator
import app.ui.DraftItemMarker
import app.ui.DraftMenuHelper
import app.ui.DraftPageCallbacks
import app.ui.DraftPlaceholderItem
import app.ui.DraftPostedHeaderItem
import common.DraftQuery
import app.ui.DraftScrollListener
import app.ui.DraftSelectLogger
import app.ui.DraftSortType
import app.ui.DraftStatus
import app.ui.DraftTaskSyncer
import app.ui.DraftTimeStats
import app.ui.EditEntry
import app.ui.EditEventTracker
import common.EventParams3
import app.ui.EventTracker2
import app.ui.FeatureFlags19
import app.ui.FeatureFlags52
import app.ui.FeatureGate36
import app.ui.FlagNode
import app.ui.FontManager
import app.ui.IdGenerator4
import app.ui.InitDataCoroutine
import common.IoDispatcher
import app.ui.ListUtils12
import common.LoadingDialogFactory
import common.LoadingStyle
import app.ui.LocalStorage2
import app.ui.LogConfig4
import app.ui.Logger11
import app.ui.Logger5
import common.MagicAsyncCheck
import app.ui.MainThreadExecutor4
import app.ui.MaterialSelectHost
import app.ui.ModelInitCoroutine
import app.ui.NavActionsBuilder
import app.ui.NavIconAction
import app.ui.NavTitle
import app.ui.NoOpAction
import app.ui.PageParams
import common.PreviewEvent
import app.ui.PrivacyCheck
import app.ui.RefreshCoroutine
import app.ui.RestoreProgressCoroutine
import app.ui.ScreenUtils3
import app.ui.ScrollTracker
import app.ui.SelectCoroutine
import app.ui.ServiceHub
import app.ui.ServiceLocator5
import app.ui.SpacingDecoration5
import common.StatusView
import app.ui.TaskParams
import app.ui.TuxIconParams
import app.ui.UpdateDraftCoroutine
import app.ui.ViewAllCoroutine
import common.ViewUtils
import kotlin.jvm.internal.AFwS138S0000000_17_I1
import kotlin.jvm.internal.AFwS141S0000000_20_I1
import kotlin.jvm.internal.AFwS180S0000000_17_I1
import kotlin.jvm.internal.AwS413S0200000_17_I1
import kotlin.jvm.internal.AwS457S0200000_31_I1
import kotlin.jvm.internal.AwS518S0100000_15_I1
import kotlin.jvm.internal.AwS520S0100000_17_I1
import kotlin.jvm.internal.AwS551S0100000_17_I1
import kotlin.jvm.internal.Ref
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import online.lihon.tiktok.R
import util.ViewFinder
import java.util.ArrayList
import java.util.LinkedHashMap
import java.util.LinkedHashSet

open class DraftFragment : AmeBaseLegacyFragment(), DraftPageCallbacks, PreviewEvent {

    // A negative value makes the helpers below initialize lazily.
    val lazyFlag = FeatureFlags52.value
    var isEditMode = false
    lateinit var statusBarSpacer: View
    lateinit var navBar: TuxNavBar
    lateinit var loadingView: StatusView
    lateinit var bottomBar: FrameLayout
    lateinit var draftList: RecyclerView
    lateinit var deleteButton: TextView
    lateinit var freeUpSizeText: TextView
    lateinit var draftAdapter: DraftAdapter
    lateinit var layoutManager: WrapGridLayoutManager
    @JvmField
    var viewModel: DraftViewModel? = null
    val lazyMenuHelper: Lazy<DraftMenuHelper>? = if (lazyFlag < 0) lazy { DraftMenuHelper(this) } else null
    var menuHelper: DraftMenuHelper? = null
    val lazyViewModel: Lazy<DraftViewModel>? = if (lazyFlag < 0) lazy { ViewModelProviders.of(this).get(DraftViewModel::class.java) } else null
    @JvmField
    val pageName: String = "draft_page"
    var subTypeQuery: DetailQuery? = null
    var subTypeRecallPath: Int? = null
    var hasSubTypeQuery: Boolean = false
    var operatedDraftId: String? = ""
    val lazyAiEnabled: Lazy<Any?>? = if (lazyFlag < 0) lazy(AFwS138S0000000_17_I1.`get$arr$`(168)) else null
    var aiEnabledCache: Boolean? = null
    var expandAnimator: ObjectAnimator? = null
    var collapseAnimator: ObjectAnimator? = null
    val lazyDraftListener: Lazy<Any?> = lazy(AwS520S0100000_17_I1(this, 383))
    val uiScope = CoroutineScope(Dispatchers2.worker)
    val ioScope = CoroutineScope(IoDispatcher.instance)
    var clickDraftBoxTime = 0L
    var isDialogShowing = false
    var needsRefresh = false
    var hasLoggedShow = false
    var hasScrolled = false
    var isFirstResume = false
    var loadedCount = 0
    var isClickPending = false
    var isDiskManageMode = false
    var enteredFromSubOnlyVideos = false
    var enteredFromProfileGuide = false
    var enteredFromEditorTab = false
    var fragmentCreateTime = 0L
    var wasStopped = false
    var viewAllPending = false
    var offlineTipPopup: BannerBuilder? = null
    var detailQuery: DetailQuery? = null
    val detailRecallIds = LinkedHashSet<String>()
    var pendingDetailRecall = false
    val lazySetup: Lazy<Any?> = lazy(AwS518S0100000_15_I1(this, 999))
    var lastClickTime: Long? = 0L

    fun isAiCreationEnabled(): Boolean {
        if (lazyFlag < 0) return lazyAiEnabled!!.value as Boolean
        var enabled = aiEnabledCache
        if (enabled == null) {
            enabled = AbTestCheck.isEnabled() ||
                pluggableSpi(IExternalService::class.java)?.aiLiveService?.isAILiveEnable() == true ||
                AiCapabilityCheck.isEnabled() ||
                AiFeatureCheck.isEnabled() ||
                MagicAsyncCheck.isEnabled() ||
                AIResourceHolder.getService()?.isEnabled() == true
            aiEnabledCache = enabled
        }
        return enabled
    }

    suspend fun ensureDraftId(draftItem: DraftItem2): String {
        val draft = ServiceLocator5.get().draftService().queryService()
            .queryDraft(DraftQuery(CreativeInfo(draftItem.creationId))) ?: return ""
        if (draft.draftExtras.newDraftId.length == 0) {
            draft.draftExtras.newDraftId = IdGenerator4.newId()
            val editService = ServiceLocator5.get().draftService().editService()
            val task = DraftEditTask(draft, TaskParams(false, "DraftEditHelper"))
            editService.execute(task)
        }
        return draft.draftExtras.newDraftId
    }

    open fun getPageName(): String = pageName

    open fun getViewModel(): DraftViewModel {
        if (lazyFlag < 0) return lazyViewModel!!.value
        var model = viewModel
        if (model == null) {
            model = ViewModelProviders.of(this).get(DraftViewModel::class.java)
            viewModel = model
        }
        return model
    }

    open fun getEnterFrom(): String {
        if (isDiskManageMode) return "storage_management"
        if (enteredFromSubOnlyVideos) return "subonly_videolist"
        if (enteredFromProfileGuide) return "click_profile_guide_widget"
        if (enteredFromEditorTab) return "shoot_page_edit_tab"
        return when {
            detailQuery?.type == DetailQueryType.EFFECT -> "effect_detail_page"
            detailQuery?.type == DetailQueryType.MUSIC -> "music_detail_page"
            else -> "personal_homepage"
        }
    }

    override fun onViewAllClicked(z: Boolean) {
        if (z) {
            val enterFrom = getEnterFrom()
            val recallPage = when (enterFrom) {
                "effect_detail_page" -> "effect_detail_recall_page"
                "music_detail_page" -> "music_detail_recall_page"
                else -> ""
            }
            val params = EventParams3()
            params.appendParam("enter_from", recallPage)
            EventTracker2.onEvent("click_view_all_drafts", params.params)
        }
        viewAllPending = true
        hasSubTypeQuery = false
        subTypeQuery = null
        ListUtils12.removeIf(getViewModel().items, AFwS180S0000000_17_I1.`get$arr$`(205))
        draftAdapter.notifyItemRemoved(getViewModel().items.size - 1)
        ListProtector.add(getViewModel().items, getViewModel().items.size - 1, DraftPlaceholderItem(0))
        draftAdapter.notifyItemInserted(getViewModel().items.size - 1)
        loadedCount = 0
        CoroutineScope(Dispatchers2.worker).launch(block = ViewAllCoroutine(this))
    }

    override fun onDraftMenuClick(draftItem: DraftItem2) {
    }

    override fun onDraftLongClick(draftItem: DraftItem2) {
        if (!isEditMode) {
            DraftSelectLogger.logEnterSelect(getEnterFrom(), true)
        }
        exitEditMode()
        uiScope.launch(block = SelectCoroutine(this, draftItem, "select"))
    }

    override fun onDraftClick(position: Int, draftItem: DraftItem2) {
        val service = pluggableSpi(CreativeToolsPluginService::class.java)
        if (service == null || !service.checkPluginReady(activity, "draft_again", true)) return
        val owner = activity
        val state = owner?.lifecycle?.currentState
        if (state == Lifecycle.State.RESUMED && owner != null) {
            lastClickTime = System.currentTimeMillis()
            if (FeatureGate36.isEnabled()) {
                EditEventTracker.onEnter(EditEntry.DRAFT, null)
            }
            isClickPending = true
            loadingView.showLoading()
            ViewUtils.setStatusVisibility(loadingView, 0)
            Logger11.print("DraftFragment -> onClick: position $position, draftId ${draftItem.creationId}")
            ioScope.launch(block = CreateVideoCoroutine(this, draftItem))
        }
    }

    override fun onRefreshDrafts() {
        uiScope.launch(block = RefreshCoroutine(this))
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        val args = arguments
        if (args != null) {
            isDiskManageMode = args.getBoolean("is_disk_manage_mode", false)
            enteredFromSubOnlyVideos = args.getBoolean("entered_from_sub_only_videos_page", false)
            enteredFromProfileGuide = args.getString("enter_method", "") == "click_profile_guide_widget"
            enteredFromEditorTab = args.getString("enter_method", "") == "click_editor_tab_drafts"
            val model = getViewModel()
            model.isDiskManageMode = isDiskManageMode
            if (isDiskManageMode) {
                model.viewModelScope.launch(block = ModelInitCoroutine(model))
            }
            clickDraftBoxTime = args.getLong("click_draft_box_time")
            val keywords = args.getStringArrayList("subType_query_keyword")
            val queryType = args.getString("subType_query_type")
            val type: DetailQueryType? = when (queryType) {
                "effect_detail" -> {
                    subTypeRecallPath = 12
                    DetailQueryType.EFFECT
                }
                "music_detail" -> {
                    subTypeRecallPath = 11
                    DetailQueryType.MUSIC
                }
                else -> null
            }
            if (type != null && keywords != null && !keywords.isEmpty()) {
                hasSubTypeQuery = true
                val query = DetailQuery(type, keywords, DraftSortType.LIKE)
                subTypeQuery = query
                detailQuery = query
            } else {
                hasSubTypeQuery = false
                subTypeQuery = null
            }
            getViewModel().rfcDraftModel = args.getSerializable("wwa_rfc_draft_model") as? RFCDraftModel
        }
        DraftTimeStats.pageCreated = true
        fragmentCreateTime = System.currentTimeMillis()
        getViewModel().enterFrom = getEnterFrom()
        (requireActivity() as MaterialSelectHost).addKeyDownHandler(this)
    }

    override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, savedInstance: Bundle?): View? {
        super.onCreateView(inflater, group, savedInstance)
        val rootView = ViewUtils.inflate(inflater, R.layout.c_n, group, false) as? View
        runCatching {
            if (rootView != null) {
                ViewTreeLifecycleOwner.set(rootView, viewLifecycleOwner)
                ViewTreeViewModelStoreOwner.set(rootView, this)
                rootView.setTag(R.id.view_tree_saved_state_registry_owner, this)
                ActivityBinder.bind(activity as? ActivityHost)
            }
        }
        return rootView
    }

    override fun onViewCreated(view: View, savedInstance: Bundle?) {
        super.onViewCreated(view, savedInstance)
        navBar = ViewFinder.find(R.id.z7o, view) as TuxNavBar
        statusBarSpacer = ViewFinder.find(R.id.x5o, view)
        loadingView = ViewFinder.find(R.id.gh3, view) as StatusView
        draftList = ViewFinder.find(R.id.u2g, view) as RecyclerView
        if (isAiCreationEnabled()) draftList.itemAnimator = DraftItemAnimator()
        deleteButton = ViewFinder.find(R.id.tv_delete, view) as TextView
        if (isDiskManageMode) {
            freeUpSizeText = ViewFinder.find(R.id.tv_freeup_size, view) as TextView
            ViewUtils.setTextVisibility(0, freeUpSizeText)
            ViewUtils.setTextVisibility(0, freeUpSizeText)
        }
        bottomBar = ViewFinder.find(R.id.mz5, view) as FrameLayout
        if (isDiskManageMode) {
            ViewUtils.setFrameClickListener(bottomBar, ClickListenerLambda(this, 365))
        }
        if (isDiskManageMode) {
            val layoutParams = bottomBar.layoutParams as RelativeLayout.LayoutParams
            layoutParams.height = DensityUtils.dpToPx(60.0f, context).roundToInt()
            ViewUtils.setFrameLayoutParams(bottomBar, layoutParams)
        } else {
            val layoutParams = deleteButton.layoutParams as FrameLayout.LayoutParams
            layoutParams.gravity = 17
            layoutParams.topMargin = 0
            ViewUtils.setTextLayoutParams(deleteButton, layoutParams)
        }
        if (FeatureFlags19.isEnabled()) {
            val builder = NavActionsBuilder()
            val back = NavIconAction()
            back.applyDefaultStyle()
            back.iconRes = R.raw.icon_arrow_left_ltr
            back.tag = "back"
            back.onClick(AwS520S0100000_17_I1(this, 691))
            builder.addStartActions(back)
            val selectAll = FlagNode()
            selectAll.text = getString(2131848304)
            val style = ButtonStyle4.SECONDARY
            selectAll.variant = style
            selectAll.tag = "select_all"
            selectAll.enabled = false
            selectAll.setOnClickAction(AwS520S0100000_17_I1(this, 692))
            builder.addStartActions(selectAll)
            val select = FlagNode()
            select.text = getString(2131827303)
            select.variant = style
            select.tag = "select"
            select.setOnClickAction(AwS518S0100000_15_I1(this, 1431))
            builder.addEndActions(select)
            val settings = NavIconAction()
            settings.applyDefaultStyle()
            settings.iconRes = R.raw.icon_gear
            settings.tag = "settings"
            settings.onClick(AwS518S0100000_15_I1(this, 1432))
            builder.addEndActions(settings)
            navBar.setNavActions(builder)
        } else {
            val builder = NavActionsBuilder()
            val back = NavIconAction()
            back.applyDefaultStyle()
            back.iconRes = R.raw.icon_arrow_left_ltr
            back.tag = "back"
            back.onClick(AwS520S0100000_17_I1(this, 689))
            builder.addStartActions(back)
            val selectAll = FlagNode()
            selectAll.text = getString(2131848304)
            val style = ButtonStyle4.SECONDARY
            selectAll.variant = style
            selectAll.tag = "select_all"
            selectAll.enabled = false
            selectAll.setOnClickAction(AwS520S0100000_17_I1(this, 690))
            builder.addStartActions(selectAll)
            val title = NavTitle()
            title.title = getText(2131833228)
            builder.title = title
            val select = FlagNode()
            select.text = getString(2131827303)
            select.variant = style
            select.tag = "select"
            select.setOnClickAction(AwS518S0100000_15_I1(this, 1430))
            builder.addEndActions(select)
            builder.showTitle = true
            navBar.setNavActions(builder)
        }
        ViewUtils.setTextClickListener(deleteButton, ClickListenerLambda(this, 366))
        val hostActivity = activity
        if (hostActivity != null) {
            statusBarSpacer.layoutParams.height = ScreenUtils3.getStatusBarHeight(hostActivity)
        }
        draftList.overScrollMode = 2
        val gridActivity = activity
        val spanCount = ServiceHub.instance.settings().draftConfig().getSpanCount(3, 0)
        layoutManager = WrapGridLayoutManager(spanCount, gridActivity)
        draftList.layoutManager = layoutManager
        draftList.addItemDecoration(SpacingDecoration5(DensityUtils.dpToPx(1.0f, context).toInt()))
        DraftTimeStats.initialChildCount = layoutManager.childCount
        val adapter = DraftAdapter(this, getViewModel().draftStore,
            AwS520S0100000_17_I1(this, 687),
            AwS520S0100000_17_I1(this, 688),
            requireActivity())
        draftAdapter = adapter
        adapter.isDiskManageMode = isDiskManageMode
        draftList.adapter = adapter
        draftList.addOnScrollListener(DraftScrollListener(this, layoutManager))
        draftList.addOnScrollListener(ScrollTracker("tool_draft_scroll"))
        ServiceLocator5.get().isDebugConfigOpen()
        ServiceLocator5.get().isDebugConfigOpen()
        val rootView = getView()
        if (rootView != null) {
            HandlerHook.viewPost(rootView, PostRunnable(this, 159))
        }
    }

    override fun onActivityCreated(bundle: Bundle?) {
        super.onActivityCreated(bundle)
        FontManager.getInstance().updateStatusBar(activity, !PrivacyCheck.isEnabled())
        initData(false)
        (activity as DraftBoxActivity).activityEvent.observeEvent(this, ValueCallback(this, 9))
        getViewModel().listRefresh.observe(this, ListObserver(this, 51))
        getViewModel().deleteEvent.observeEvent(this, ValueCallback(this, 10))
        getViewModel().loadingState.observe(this, ListObserver(this, 46))
        getViewModel().draftListData.observe(this, ListObserver(this, 47))
        getViewModel().emptyState.observe(this, ListObserver(this, 48))
        getViewModel().draftChanges.observe(this, ListChangeObserver(this, 67))
        getViewModel().selectAllState.observe(this, ListObserver2(this, 71))
        getViewModel().deleteEnabled.observe(this, ListObserver(this, 49))
        getViewModel().deleteResultEvent.observeEvent(this, ValueCallback(this, 5))
        getViewModel().freeUpSize.observe(this, ListObserver(this, 50))
        getViewModel().toastEvent.observeEvent(this, ValueCallback(this, 6))
        getViewModel().postedNoticeEvent.observeEvent(this, ValueCallback(this, 7))
        LocalStorage2.offlineNoticeEvent.observeEvent(this, ValueCallback(this, 8))
    }

    override fun onConfigurationChanged(configuration: Configuration) {
        super.onConfigurationChanged(configuration)
        if (layoutManager is WrapGridLayoutManager) {
            layoutManager.updateSpanCount(ServiceHub.instance.settings().draftConfig().getSpanCount(3, 0))
        }
        draftList.invalidateItemDecorations()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        expandAnimator?.also { it.removeAllListeners(); it.cancel() }
        collapseAnimator?.also { it.removeAllListeners(); it.cancel() }
        operatedDraftId = ""
        offlineTipPopup?.dismiss()
        offlineTipPopup = null
        val listener = lazyDraftListener.value as IDraftListener?
        if (listener != null) {
            ServiceLocator5.get().draftService().listenerRegistry().unregisterListener(listener)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        (requireActivity() as MaterialSelectHost).removeKeyDownHandler(this)
    }

    override fun onKeyDown(i: Int, event: KeyEvent?): Boolean {
        hideLoadingView()
        if (isEditMode) {
            isEditMode = false
            animateBottomBarOut(null)
            refreshEditMode()
            return true
        }
        if (openEditorTab()) {
            return true
        }
        finishPage()
        return true
    }

    override fun onResume() {
        super.onResume()
        if (wasStopped) {
            wasStopped = false
            if (pendingDetailRecall) {
                pendingDetailRecall = false
                val query = detailQuery
                if (query != null) {
                    subTypeQuery = query
                    initData(true)
                    return
                }
            }
            if (ServiceLocator5.get().draftService().needRefreshDraftList()) {
                ServiceLocator5.get().draftService().setNeedRefreshDraftList(false)
                val query = detailQuery
                if (query != null) {
                    subTypeQuery = query
                    initData(true)
                    return
                }
                initData(false)
                return
            }
            if (isAiCreationEnabled()) {
                val model = getViewModel()
                val manager = AsyncTaskManagerProvider.get()
                if (manager != null) {
                    val needMerge = ArrayList<String>()
                    manager.syncTasks()
                    val checkedIds = DraftTaskSyncer.checkedDraftIds()
                    val size = model.items.size
                    var updated = false
                    for (index in 0 until size) {
                        val item = ListProtector.get(model.items, index)
                        if (item.getItemType() == 106 && item is DraftItem2) {
                            if (checkedIds.contains(item.creationId)) {
                                if (item.taskStatus != DraftStatus.NONE) {
                                    Logger11.infoTagged(LogConfig4.defaultChannel, "CreationAsyncTask",
                                        "draft checked! task status: ${item.taskStatus}, progress: ${item.taskProgress} change to NONE")
                                    item.taskStatus = DraftStatus.NONE
                                    model.progressJobs[item.creationId]?.cancel(null)
                                } else {
                                    needMerge.add(item.creationId)
                                }
                            } else {
                                needMerge.add(item.creationId)
                            }
                            updated = true
                        }
                    }
                    if (updated) AppLiveView.update(model.listRefresh, "restoreDraftProgressWithAsyncTask" to true)
                    if (needMerge.isNotEmpty()) {
                        model.viewModelScope.launch(block = RestoreProgressCoroutine(manager, needMerge, model, checkedIds))
                    }
                }
            }
        }
    }

    override fun onStart() { super.onStart() }

    override fun onStop() {
        super.onStop()
        if (isAiCreationEnabled()) {
            AsyncTaskManagerProvider.get()?.updateListener("DraftViewModel", NoOpAction(), false)
        }
        wasStopped = true
    }

    fun hideLoadingView() {
        isClickPending = false
        ViewUtils.setStatusVisibility(loadingView, 8)
    }

    open fun finishPage() {
        activity?.finish()
    }

    fun exitEditMode() {
        isEditMode = !isEditMode
        refreshEditMode()
        val model = getViewModel()
        model.isAllSelected = false
        model.showSelectAll.value = true
        model.selectedSize.value = 0L
        model.selectedCount.value = 0
        model.unselectedDrafts.clear()
        model.selectedDrafts.clear()
    }

    override fun createNewVideo(s: String) {
        val currentActivity = activity
        val model = getViewModel()
        val draft = model.draftStore.getDraft(s)
        if (draft == null) {
            Logger11.info(LogConfig4.defaultChannel, "createNewVideo -> draft is null")
            Logger5.report("queryNull -> createNewVideo")
            return
        }
        val music = draft.music
        if (music != null) {
            music.ignoreReuseAudio = false
        }
        val hostActivity = ContextUtils.resolveActivity(currentActivity)
        val loadingRef = Ref.ObjectRef<Any?>()
        LoadingDialogFactory.currentDraftId = s
        val onCancel = AFwS141S0000000_20_I1.`get$arr$`(34)
        loadingRef.element = DialogShower2.show(hostActivity, LoadingStyle.VISIBLE_AFTER_5S, ActionCallbackAdapter(onCancel))
        AnalyticsTracker7.report(1016, DialogAction3.SHOW, AnimationStyle.DUAL_BALL, ButtonVisibility.CLOSE_VISIBLE_5S)
        DraftDeleteHandler.build(hostActivity, draft, AwS457S0200000_31_I1(draft, model, 1), AwS413S0200000_17_I1(loadingRef, model, 7)).run()
    }

    override fun onDraftSelectChanged(draftItem: DraftItem2, selected: Boolean, fromLongPress: Boolean) {
        val model = getViewModel()
        draftItem.isSelected = selected
        val method = if (fromLongPress) "long_press" else "click_select"
        val isFirst = if (selected) {
            val current = model.selectedCount.value
            if (current == null || current == 0) "1" else "0"
        } else {
            "0"
        }
        if (model.isAllSelected) {
            if (selected) {
                DraftSelectLogger.logSelect(1, method, model.enterFrom, isFirst)
                model.unselectedDrafts.remove(draftItem)
            } else {
                model.unselectedDrafts.add(draftItem)
            }
            model.updateSelectAllState(!model.unselectedDrafts.isEmpty())
        } else {
            if (selected) {
                DraftSelectLogger.logSelect(1, method, model.enterFrom, isFirst)
                model.selectedDrafts.add(draftItem)
            } else {
                model.selectedDrafts.remove(draftItem)
            }
            model.updateSelectAllState(model.selectedDrafts.size != model.totalDraftCount)
        }
        val countData = model.selectedCount
        var count = countData.value ?: 0
        if (selected) count++ else count--
        countData.value = count
        if (model.isDiskManageMode) {
            val sizeData = model.selectedSize
            val size = sizeData.value ?: 0L
            sizeData.value = if (selected) size + draftItem.fileSize else size - draftItem.fileSize
        }
    }

    fun obtainMenuHelper(): DraftMenuHelper {
        if (lazyFlag < 0) return lazyMenuHelper!!.value
        var helper = menuHelper
        if (helper == null) {
            helper = DraftMenuHelper(this)
            menuHelper = helper
        }
        return helper
    }

    fun refreshEditMode() {
        if (context == null) return
        navBar.updateAction(AwS551S0100000_17_I1(this, 663), "back")
        navBar.updateAction(AwS551S0100000_17_I1(this, 664), "select")
        navBar.updateAction(AwS551S0100000_17_I1(this, 665), "select_all")
        if (!FeatureFlags19.isEnabled()) {
            val title = NavTitle()
            title.title = if (isEditMode) "" else getString(2131833228)
            navBar.updateTitle(title)
        } else {
            navBar.updateAction(AwS551S0100000_17_I1(this, 666), "settings")
        }
        if (!isEditMode) {
            animateBottomBarOut(null)
        } else {
            offlineTipPopup?.dismiss()
            offlineTipPopup = null
        }
        val adapter = draftAdapter
        adapter.isEditMode = isEditMode
        if (DraftFeatureFlags.isPartialRefreshEnabled()) {
            adapter.notifyItemRangeChanged(0, adapter.items.size, "edit_mode_change")
            return
        }
        adapter.notifyDataSetChanged()
    }

    fun showOfflineNotice() {
        if (activity != null) {
            val currentActivity = activity
            if (currentActivity == null || !currentActivity.isFinishing) {
                val enterFrom = getEnterFrom()
                val map = LinkedHashMap<String, String>()
                map["enter_from"] = enterFrom
                EventTracker2.onEvent("show_posted_draft_offline_notice", map)
                val popup = BannerBuilder(this)
                val icon = TuxIconParams()
                icon.iconRes = R.raw.icon_exclamation_mark_circle
                icon.tintColorAttr = R.attr.a2a
                popup.setIcon(icon)
                popup.config.text = getString(2131848301)
                val offset = DensityUtils.dpToPx(24.0f, requireContext()).toInt()
                val config = popup.config
                config.offset = offset
                config.cancelable = false
                config.duration = 0
                offlineTipPopup = popup
                popup.show()
                LocalStorage2.keva.storeBoolean("posted_draft_remind_feature_offline", false)
            }
        }
    }

    fun updateDraft() {
        val draftId = operatedDraftId
        if (draftId != null && draftId.length != 0) {
            ioScope.launch(block = UpdateDraftCoroutine(this))
            return
        }
        Logger11.info(LogConfig4.defaultChannel, "DraftFragment -> updateDraft: operatedDraftCreationId is null or empty")
    }

    suspend fun updateDraftData(context: Context, callFrom: String) {
        Logger11.info(LogConfig4.defaultChannel, "updateDraftData , callFrom = $callFrom")
        getViewModel().loadDrafts(PageParams(loadedCount, getViewModel().pageSize, 0), context, subTypeQuery)
    }

    fun applyRecallInfo(draft: AwemeDraft) {
        draft.creativeModel.detailPageRecallDraftModel.isDetailPageRecallDraft = if (detailRecallIds.contains(draft.getCreationId())) 1 else 0
        subTypeRecallPath?.let { draft.recallSource = it }
        if (subTypeRecallPath == 12) {
            draft.creativeModel.detailPageRecallDraftModel.isDetailPageRecallPath = 2
        } else if (subTypeRecallPath == 11) {
            draft.creativeModel.detailPageRecallDraftModel.isDetailPageRecallPath = 1
        }
    }

    fun showDeleteDialog() {
        if (isDialogShowing) return
        isDialogShowing = true
        val context = requireContext()
        val dialog = DialogBuilder3(context)
        dialog.setTitle(null)
        dialog.setMessage(requireContext().resources.getQuantityString(2131755316, 1))
        DialogHelper3.addConfirmAction(dialog, AwS551S0100000_17_I1(this, 667))
        dialog.addCancelAction(AwS551S0100000_17_I1(this, 668))
        DialogShower(dialog).show()
    }

    fun toggleSelectAll() {
        val model = getViewModel()
        val enterFrom = getEnterFrom()
        val page = getPageName()
        val selectAll = model.selectAllState.value ?: true
        if (selectAll) {
            val count = if (model.selectedDrafts.size > 0) model.totalDraftCount - model.selectedDrafts.size
                        else if (model.unselectedDrafts.size > 0) model.unselectedDrafts.size
                        else model.totalDraftCount
            val selectedCount = model.selectedCount.value
            val isFirst = if (selectedCount != null && selectedCount != 0) "0" else "1"
            DraftSelectLogger.logSelect(count, "select_all", enterFrom, isFirst)
            val map = LinkedHashMap<String, String>()
            DraftEventHelper.fillParams(enterFrom, page, map)
            EventTracker2.onEvent("select_all_draft", map)
        } else {
            val map = LinkedHashMap<String, String>()
            DraftEventHelper.fillParams(enterFrom, page, map)
            EventTracker2.onEvent("deselect_all_draft", map)
        }
        model.selectedDrafts.clear()
        model.unselectedDrafts.clear()
        model.items.forEach { if (it is DraftItem2) it.isSelected = selectAll }
        model.isAllSelected = selectAll
        model.selectionChangedEvent.post(Unit)
        model.showSelectAll.value = !selectAll
        model.selectedCount.value = if (selectAll) model.totalDraftCount else 0
        if (model.isDiskManageMode) {
            model.selectedSize.value = if (selectAll) model.totalSize else 0L
        }
    }

    fun initData(isFiltered: Boolean) {
        detailRecallIds.clear()
        DraftTimeStats.startLoadTime = System.currentTimeMillis()
        loadingView.showLoading()
        ViewUtils.setStatusVisibility(loadingView, 0)
        loadedCount = 0
        val model = getViewModel()
        model.items.clear()
        model.draftStore.draftMap.clear()
        val listModel = getViewModel()
        val withSubType = hasSubTypeQuery
        if (listModel.items.isEmpty()) {
            listModel.items.add(DraftPostedHeaderItem(listModel.getDraftBoxType() == DraftBoxType.POSTED))
            listModel.items.add(DraftPlaceholderItem(0))
            listModel.items.add(DraftHeaderItem())
            if (withSubType) listModel.items.add(DraftFooterItem(0))
        }
        listModel.itemsEvent.post(listModel.items)
        CoroutineScope(Dispatchers2.worker).launch(block = InitDataCoroutine(this, isFiltered))
        val listener = lazyDraftListener.value as IDraftListener?
        if (listener != null) {
            ServiceLocator5.get().draftService().listenerRegistry().registerListener(listener)
        }
    }

    fun reportDraftPageShow(draftListSize: Int, isPosted: Boolean) {
        val enterFrom = getEnterFrom()
        val (isFilter, filterBy) = if (isPosted) 0 to null else when (enterFrom) {
            "effect_detail_page" -> 1 to "effect"
            "music_detail_page" -> 1 to "music"
            else -> 0 to null
        }
        val params = EventParams3()
        params.appendParam("enter_from", enterFrom)
        params.appendInt(isFilter, "is_filter")
        params.appendParam("filter_by", filterBy)
        params.appendInt(draftListSize, "draft_cnt")
        EventTracker2.onEvent("draft_page_show", params.params)
    }

    fun animateBottomBarOut(view: View?) {
        if (bottomBar.visibility == 8) {
            view?.isEnabled = true
            return
        }
        val animator = ObjectAnimator.ofFloat(bottomBar, "translationY", bottomBar.measuredHeight.toFloat())
            .setDuration(200L)
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                bottomBar.visibility = View.GONE
                view?.isEnabled = true
            }
        })
        ViewUtils.startAnimator(animator)
        expandAnimator = animator
    }

    fun updateSelectTip(list: List<BannerItemInfo>) {
        if (getViewModel().totalDraftCount != 0) return
        if (list.any { it is DraftItemMarker }) {
            navBar.updateAction(AFwS180S0000000_17_I1.`get$arr$`(73), "select")
        }
    }

    fun openEditorTab(): Boolean {
        if (!enteredFromEditorTab) {
            return false
        }
        val hostActivity = activity
        if (hostActivity != null) {
            SmartRouter.buildRoute(hostActivity, "aweme://openShoot?landing_tab=editor_tab&schema_tag=draft_box").open()
            MainThreadExecutor4.postDelayed(400L, AwS520S0100000_17_I1(this, 382))
            return true
        }
        return false
    }

    companion object {
        const val _pnsPageId = "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZjHELIOSEjJiMgZiE+KCknZgE+KCknDjctLiI2JjE="
    }
}
