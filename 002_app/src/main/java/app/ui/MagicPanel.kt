package app.ui

import Y.AObjectS235S0100000_23_I1
import Y.AObjectS294S0200000_23_I1
import Y.AObserverS211S0100000_23_I1
import android.app.Activity
import android.app.Dialog
import android.view.View
import androidx.core.view.doOnLayout
import androidx.lifecycle.lifecycleScope
import com.bytedance.ies.nle.editor_jni.NLEResType
import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.ss.android.ugc.aweme.services.uikit.CreativeToastBuilder
import com.ss.android.ugc.aweme.shortvideo.edit.enterFrom
import com.ss.android.ugc.gamora.editorpro.components.asyncedit.logic.AsyncTasksPanelViewModel
import com.ss.ugc.android.editor.base.resource.ResourceItem
import kotlin.jvm.internal.AFwS144S0000000_23_I1
import kotlin.jvm.internal.AFwS191S0000000_23_I1
import kotlin.jvm.internal.AwS10S0211000_23_I1
import kotlin.jvm.internal.AwS119S1100000_23_I1
import kotlin.jvm.internal.AwS21S0010000_23_I1
import kotlin.jvm.internal.AwS388S0200000_23_I1
import kotlin.jvm.internal.AwS47S1000000_23_I1
import kotlin.jvm.internal.AwS526S0100000_23_I1
import kotlin.jvm.internal.AwS557S0100000_23_I1
import kotlin.jvm.internal.AwS56S0210000_14_I1
import kotlin.jvm.internal.AwS64S0210000_23_I1
import kotlin.jvm.internal.Ref

class MagicPanel(
    host: SceneHost,
    val activity: Activity,
    private val diContainer: DiContainer
) : BaseMagicPanel(host, diContainer, true), MagicPanelApi {

    var lazyMode: Int = CogoFactory.flag

    // A negative mode uses the lazy holders below, otherwise the values are cached on first access.
    var featureEnabledLazy: Lazy<Boolean>? =
        if (lazyMode < 0) lazy(AFwS144S0000000_23_I1.`get$arr$`(434) as () -> Boolean) else null
    var panelLazy: Lazy<EditorPanelHolder>? =
        if (lazyMode < 0) lazy(AwS526S0100000_23_I1(this, 776) as () -> EditorPanelHolder) else null
    var asyncTasksLazy: Lazy<AsyncTasksPanelViewModel>? =
        if (lazyMode < 0) lazy(AwS526S0100000_23_I1(this, 773) as () -> AsyncTasksPanelViewModel) else null

    val trackFilter = TrackFilter()
    val panelDataApi: VideoAnimPanel? by DiProvider.inject(getDiContainer(), VideoAnimPanel::class.java, null)
    val panelContext: ActiveSoundState? by DiProvider.inject(getDiContainer(), ActiveSoundState::class.java, null)
    val trackApi: TimelineView2? by DiProvider.inject(getDiContainer(), TimelineView2::class.java, null)
    var currentResourceId: String? = ""
    val previewPanelApi: PreviewPanelApi2? by DiProvider.inject(getDiContainer(), PreviewPanelApi2::class.java, null)
    val panelListState: PanelListState by lazy(AwS526S0100000_23_I1(this, 775) as () -> PanelListState)
    val listViewModel: ListViewModel3 by lazy(AwS526S0100000_23_I1(this, 778) as () -> ListViewModel3)
    val panelState: AsyncTaskStateStore by lazy(AwS526S0100000_23_I1(this, 774) as () -> AsyncTaskStateStore)
    val magicDataViewModel: MagicDataViewModel by lazy(AwS526S0100000_23_I1(this, 772) as () -> MagicDataViewModel)
    val callback = DownloadCallback5(this)
    private val epPanelHeightApi: CategoryPresenter2? by DiProvider.inject(getDiContainer(), CategoryPresenter2::class.java, null)
    val previewListener = MagicPreviewListener(this)
    var lastSlotId: String = ""

    var asyncTasksModel: AsyncTasksPanelViewModel? = null
    var featureEnabledCache: Boolean? = null
    var editorPanelHolder: EditorPanelHolder? = null
    var loadingDialog: LoadingDialog4? = null
    var pendingHint: String? = null
    var exitReported = false

    fun getScrollMode(str: String?, showDialog: Boolean): ScrollMode3 {
        if (!isFeatureEnabled()) return ScrollMode3.DIRECT_SCROLL
        return when {
            StringUtils4.isNotEmpty(str) -> ScrollMode3.DIRECT_SCROLL
            showDialog -> ScrollMode3.DIRECT_SCROLL
            else -> ScrollMode3.NO_SCROLL
        }
    }

    private fun hasSelection(): Boolean {
        val listView = getEditorPanel().resourceListView
        val isNotEmpty = listView != null && !listView.currentSelectItems.isEmpty()
        val hasAnimType = getSelectedItemInfo().first
        return isNotEmpty || hasAnimType
    }

    private fun showEmptyHint() {
        val listView = getEditorPanel().resourceListView
        if (listView != null && listView.currentSelectItems.isEmpty()) {
            return
        }
        showMagicHint(MusicSyncAction.MAGIC, activity.getString(2131852419))
    }

    private fun reportPanelExit(isPanelClosing: Boolean) {
        exitReported = true
        if (isPanelClosing) {
            resetPanelOnClose()
        }
        setState(AFwS191S0000000_23_I1.`get$arr$`(256))
        val slot = getEditorContext()?.getSelectedSlot()
        if (slot != null) {
            val state = panelContext
            if (state != null) {
                val currentStart = EditorLogger.getSlotLongExtra(slot, "add_magic_duration")
                val duration = currentStart + (System.currentTimeMillis() - state.enterTime)
                EditorLogger.putSlotExtra(slot, "add_magic_duration", duration.toString())
            }
            val resourceId = slot.getExtra("ep_magic_resource_id")
            if (MagicSlotUtil.isEnabled()) {
                val editModel = getEditModel()
                if (editModel != null && currentResourceId != resourceId) {
                    if (EffectSourceUtil.isServerMagicSlot(slot)) {
                        currentResourceId = ""
                        CoroutineHelper.launch(
                            ScopeFactory.create(DispatcherHolder.io),
                            null,
                            null,
                            MagicUploadTask(editModel, slot, null),
                            3
                        )
                    }
                }
            }
        }
        if (panelContext?.entrance == "bottom_item_root_magic") {
            trackApi?.updateUiState(AFwS191S0000000_23_I1.`get$arr$`(257))
            getEditorContext()?.getTrackManager()
                ?.post(SlotEditParams(null, 0, null, false, 0, 254), "select_slot_event", false)
        }
        val editModel = getEditModel() ?: return
        val context = getEditorContext() ?: return
        val eventParams = EditorLogger.buildParams(-1L, editModel, context, Pair(-1, -1))
        eventParams.append("is_editor_pro", "1")
        eventParams.append("enter_from", "video_edit_page")
        EventTracker2.logEvent("magic_panel_exit", eventParams.params)
    }

    private fun selectOrScroll(scrollCategoryId: String?, showDialog: Boolean) {
        if (!isFeatureEnabled()) return
        when {
            StringUtils4.isNotEmpty(scrollCategoryId) -> setState(AwS47S1000000_23_I1(scrollCategoryId, 8))
            showDialog -> setState(AwS557S0100000_23_I1(this, 649))
        }
    }

    fun selectByEffectId(effectId: String?, isRePickMaterial: Boolean, isPanelInitialized: Boolean) {
        if (effectId == null || !StringUtils4.isNotEmpty(effectId)) return
        val items = getEditorPanel().resourceListView?.resourceListAdapter?.getItems()
        val anchorResourceId = panelContext?.anchorData?.resourceId
        if (items == null) return
        val anchorItem = items.firstOrNull { it.resourceId == anchorResourceId }
        if (anchorItem != null) {
            selectResource(anchorItem.resourceId, anchorItem.category?.categoryId, isRePickMaterial, isPanelInitialized)
            return
        }
        val effectItem = items.firstOrNull { it.effectId == effectId }
        if (effectItem != null) {
            selectResource(effectItem.resourceId, effectItem.category?.categoryId, isRePickMaterial, isPanelInitialized)
        }
    }

    private fun syncResourceId() {
        val node = getEditorContext()?.getSelectedSlot()
        if (node != null) {
            currentResourceId = node.getExtra("ep_magic_resource_id")
        }
    }

    private fun checkUploadAuthorization(onResult: Function1<Boolean, Unit>) {
        val currentUserID = ServiceLocator5.get().getAccountService().getCurrentUserID()
        if (!ConsentPrefs.keva.getBoolean("server_rendering_consent_$currentUserID", false)) {
            val builder = AlertBuilder(activity)
            builder.setTitle(2131830591)
            builder.setMessage(2131829977)
            DialogButtons.addConfirmButton(builder, AwS388S0200000_23_I1(this, onResult, 167))
            CommonAlertDialog(builder).show()
            val editModel = getEditModel()
            if (editModel != null) {
                val context = getEditorContext()
                if (context != null) {
                    val eventParams = EditorLogger.buildParams(-1L, editModel, context, Pair(-1, -1))
                    eventParams.append("creation_tool", "magic")
                    eventParams.append("is_editor_pro", "1")
                    EventTracker2.logEvent("upload_authorization_popup_show", eventParams.params)
                }
            }
            return
        }
        val isLogin = ServiceLocator5.get().getAccountService().isLogin()
        checkLoginThen(true, true, AwS56S0210000_14_I1(this, onResult, isLogin, 4) as Function1<Boolean, Unit>)
    }

    private fun syncSelectedSlot() {
        val context = getEditorContext() ?: return
        if (MagicAbUtils.isMultiSlotEnabled(getEditModel())) {
            val magicContext = panelContext
            if (magicContext == null || !magicContext.isFromPip) {
                trackApi?.unselectSlot()
                return
            }
        }
        if (MagicAbUtils.isMultiSlotEnabled(getEditModel())) {
            val magicContext = panelContext
            if (magicContext != null && magicContext.isFromPip) {
                val nleModel = EditPageUtils.getNleModel(context)
                for (slotId in CollectionUtils4.toList(trackFilter.slotIds)) {
                    val slot = NleSlotFinder.findSlot(nleModel, slotId as String)
                    if (slot != null) {
                        val seekInfo = trackApi?.getSeekInfo()?.value ?: return
                        val position = seekInfo.position
                        val startTime = slot.getStartTime()
                        if (position <= slot.getMeasuredEndTime() && startTime <= position) {
                            context.getTrackManager()
                                .post(SlotEditParams(slot, 1, null, false, 0, 234), "select_slot_event", false)
                        }
                    }
                }
                return
            }
        }
        val magicContext = panelContext
        if (magicContext != null && magicContext.isFromPip) {
            val slotId = context.getSelectedSlot()?.getUUID()
            val slot = NleSlotFinder.findSlot(EditPageUtils.getNleModel(context), slotId)
            context.getTrackManager().post(SlotEditParams(slot, 1, null, false, 0, 234), "select_slot_event", false)
        }
    }

    private fun observeLiveData() {
        getEditorContext()?.getTrackManager()?.getLiveData("selected_nle_track_slot")
            ?.observe(this, AObserverS211S0100000_23_I1(this, 203))
        getEditorContext()?.getTrackManager()?.getLiveData("magic_changed_event")
            ?.observe(this, AObserverS211S0100000_23_I1(this, 204))
        getTaskKey()?.getApplyEvent()?.LIZ(this, AObjectS235S0100000_23_I1(this, 230))
        val dismissEvent = getPopupWindow()?.getDismissEvent()
        if (dismissEvent != null) {
            val observer = AObjectS235S0100000_23_I1(this, 231)
            dismissEvent.LIZ(this, AObjectS294S0200000_23_I1(observer, dismissEvent, 16))
        }
    }

    private fun showMagicHint(action: MusicSyncAction, hint: String?) {
        getEditorPanel().resourceListView?.setScrollMode(ScrollMode3.NO_SCROLL)
        panelDataApi?.showHint(action, hint)
        refreshPanel()
    }

    fun notifyMagicChanged(isRePickMaterial: Boolean, effectId: String?, slot: NLETrackSlot?) {
        val animType = panelDataApi?.getSlotAnimType(slot) ?: return
        val animPayload = panelDataApi?.getSlotAnimPayload(slot) ?: return
        val animId = CollectionUtils4.firstOrNull(animType.split(",")) as String? ?: ""
        if (StringUtils4.isNotEmpty(effectId)) {
            val hasAnchor = panelContext?.anchorData != null
            if (!MagicApplySwitch.isEnabled()) {
                selectByEffectId(effectId, false, hasAnchor)
                return
            }
            selectByEffectId(effectId, isRePickMaterial, hasAnchor)
        } else {
            getEditorContext()?.getTrackManager()
                ?.post(MagicChangedEvent(animId, animPayload, isRePickMaterial, 8), "magic_changed_event", false)
        }
    }

    private fun getSelectedItemInfo(): Pair<Boolean, String?> {
        val slot = getEditorContext()?.getSelectedSlot() ?: return Pair(false, null)
        val animType = panelDataApi?.getSlotAnimType(slot) ?: return Pair(false, null)
        val animId = CollectionUtils4.firstOrNull(animType.split(",")) as String?
        if (animId.isNullOrEmpty()) return Pair(false, null)
        val item = listViewModel.resourceItems.firstOrNull { it.resourceId == animId }
        return Pair(true, item?.name)
    }

    private fun findResourceItem(resourceId: String?): ResourceItem? {
        return getEditorPanel().resourceListView?.resourceListAdapter?.getItems()?.firstOrNull { it.resourceId == resourceId }
    }

    fun refreshPanel() {
        val hasSelection = hasSelection()
        setState(AwS21S0010000_23_I1(hasSelection, 25))
    }

    override fun getPanelSizeFunction(): Function0<FragmentManager2> =
        AFwS144S0000000_23_I1.`get$arr$`(433) as Function0<FragmentManager2>

    fun getSelectedCategory(): String {
        val items = getEditorPanel().resourceListView?.resourceListAdapter?.getItems() ?: return ""
        val item = CollectionUtils4.firstOrNull(items) as ResourceItem?
        return item?.category?.categoryId ?: ""
    }

    override fun getPanelViewFactory(): Function0<MagicPanelHolder> =
        AwS526S0100000_23_I1(this, 770) as Function0<MagicPanelHolder>

    fun selectResource(
        targetId: String?,
        initialSelectedId: String?,
        isRePickMaterial: Boolean,
        isPanelInitialized: Boolean
    ) {
        val selectedId = Ref.ObjectRef<String?>()
        selectedId.element = initialSelectedId
        val adapter = getEditorPanel().resourceListView?.resourceListAdapter
        val categoryIds = if (adapter != null) {
            CollectionUtils4.distinct(adapter.getItems().map { it.category?.categoryId })
        } else {
            null
        }
        val isValid = categoryIds != null && categoryIds.contains(selectedId.element)
        if (!isValid) selectedId.element = ""

        run selectItem@{
            if (targetId == null) return@selectItem
            val item = findResourceItem(targetId) ?: return@selectItem
            if (DownloadChecker.isServerResource(item)) {
                val slot = getEditorContext()?.getSelectedSlot() ?: return@selectItem
                if (!isRePickMaterial && !SlotUtils2.isProcessed(slot) && StringUtils4.isNotEmpty(SlotUtils2.getTaskId(slot))) {
                    return
                }
            }
            if (isPanelInitialized) {
                val pos = getEditorPanel().resourceListView?.listAdapter?.getItems()
                    ?.indexOfFirst { it.effectId == item.effectId } ?: -1
                val states = getEditorPanel().resourceListView?.resourceListAdapter?.itemStates
                val listItem = if (states != null) CollectionUtils4.getOrNull(pos, states) as ResourceSelectItem? else null
                getEditorPanel().resourceListView?.resourceListAdapter?.itemClickListener?.onItemClick(listItem, pos)
            }
        }

        val shouldScrollToTop = Ref.BooleanRef()
        if (targetId.isNullOrEmpty()) {
            val selectedCategory = selectedId.element
            if (selectedCategory.isNullOrEmpty()) {
                val currentSlotId = getEditorContext()?.getSelectedSlot()?.getUUID() ?: ""
                shouldScrollToTop.element = lastSlotId != currentSlotId
                lastSlotId = currentSlotId
            }
        }

        val panel: View? = getEditorPanel().resourceListView
        panel?.doOnLayout {
            getEditorPanel().resourceListView?.selectResource(
                AwS119S1100000_23_I1(targetId, selectedId, 6),
                getScrollMode(targetId, shouldScrollToTop.element),
                null
            )
            refreshPanel()
        }
        selectOrScroll(selectedId.element, shouldScrollToTop.element)
    }

    fun showDownloadDialog(resourceItem: ResourceItem, sourcePosition: Int) {
        magicDataViewModel.downloadingItem = Pair(resourceItem, sourcePosition)
        val dialog = loadingDialog
        if (dialog != null) {
            dialog.setProgress(0.0f, false)
        } else {
            val newDialog = LoadingDialog4(activity)
            newDialog.setMessage(
                activity.getString(if (DownloadChecker.isServerResource(resourceItem)) 2131851712 else 2131830593)
            )
            newDialog.setShowCloseButton(true)
            newDialog.onCancelListener = DownloadCallback5Listener(this)
            loadingDialog = newDialog
        }
        val current = loadingDialog
        if (current != null) {
            ViewUtils.showDialog(current)
        }
    }

    fun indexOfResource(resourceItem: ResourceItem): Int {
        val adapter = getEditorPanel().resourceListView?.resourceListAdapter ?: return -1
        return adapter.getItems()
            .filter { it.category?.categoryId == resourceItem.category?.categoryId }
            .indexOfFirst { it.resourceId == resourceItem.resourceId }
    }

    fun applyMagicEffect(fromClick: Boolean, resourceItem: ResourceItem?, sourcePosition: Int) {
        if (MagicApplySwitch.isEnabled()) {
            val viewModel = magicDataViewModel
            val scope = lifecycleScope
            CoroutineHelper.launch(
                scope,
                null,
                null,
                ApplyMagicTask(viewModel, resourceItem, fromClick, sourcePosition, callback, scope, null),
                3
            )
            return
        }
        val viewModel = magicDataViewModel
        val scope = lifecycleScope
        CoroutineHelper.launch(
            scope,
            null,
            null,
            LegacyApplyMagicTask(viewModel, resourceItem, fromClick, sourcePosition, callback, scope, null),
            3
        )
    }

    fun getEditorPanel(): EditorPanelHolder {
        if (lazyMode < 0) {
            return panelLazy!!.value
        }
        var panel = editorPanelHolder
        if (panel == null) {
            panel = EditorPanelHolder(isFeatureEnabled(), activity, getDiContainer())
            editorPanelHolder = panel
        }
        return panel
    }

    fun updateSlotSelection(slot: NLETrackSlot) {
        val listView = getEditorPanel().resourceListView ?: return
        val adapter = listView.resourceListAdapter ?: return
        val items = adapter.getItems()
        val viewModel = listViewModel
        val host = activity
        val states = ArrayList<Pair<Int, Boolean>>()
        val resType = EffectSourceUtil.getResType(slot)
        val typeName = MagicResourceTypes.toTypeName(EffectSourceUtil.getResType(slot))
        val isLocked = SlotLockHelper.isLocked(slot)
        items.forEachIndexed { index, item ->
            if (!ResourceFilter2.isFiltered(item, host)) {
                val isMultiSlot = MagicAbUtils.isMultiSlotEnabled(viewModel.editModel)
                var enabled = true
                // Photo effects may also be used on video slots when multi-slot editing is on.
                val photoOnVideo = isMultiSlot && resType == NLEResType.VIDEO &&
                        item.magicResourceTypeList.contains("photo")
                if (!item.magicResourceTypeList.contains(typeName) && !photoOnVideo || isLocked) {
                    enabled = false
                }
                states.add(Pair(index, enabled))
            }
        }
        for (state in states) {
            listView.setItemEnabled(state.first, state.second)
        }
    }

    override fun getFragmentFactory(): Function0<EditorPanelHolder> =
        AwS526S0100000_23_I1(this, 771) as Function0<EditorPanelHolder>

    fun onResourceClick(resourceItem: ResourceItem?, sourcePosition: Int, fromClick: Boolean) {
        val slot = getEditorContext()?.getSelectedSlot() ?: return
        val currentId: Any = panelDataApi?.getSlotAnimType(null)?.split(',')
            ?.let { CollectionUtils4.firstOrNull(it) } ?: ""
        if (slot.getAIMatting() != null && currentId != resourceItem?.resourceId || SlotUtils.hasMattingEffect(slot)) {
            val builder = AlertBuilder(activity)
            builder.setTitle(2131830938)
            builder.cancelable = false
            builder.setMessage(2131830937)
            DialogButtons.addConfirmButton(builder, AwS10S0211000_23_I1(sourcePosition, this, resourceItem, fromClick, 0))
            CommonAlertDialog(builder).show()
            return
        }
        applyMagicEffect(fromClick, resourceItem, sourcePosition)
    }

    fun onResourceSelected(resource: ResourceItem?, sourcePosition: Int, fromClick: Boolean, resultCallback: BoolCallback) {
        if (resource == null) return
        if (fromClick) {
            getEditorContext()?.getPlayer()?.pause(false)
            if (resource.gameplayType != GameplayType.SERVER_GAME_PLAY.getTypeName() &&
                resource.gameplayType != GameplayType.COMBINE_GAME_PLAY.getTypeName()
            ) {
                if (ResourceFilter2.isFiltered(resource, activity)) {
                    resultCallback.onResult(false)
                    return
                }
                val isLogin = ServiceLocator5.get().getAccountService().isLogin()
                checkLoginThen(
                    false,
                    null,
                    AwS64S0210000_23_I1(this, resultCallback, isLogin, 5) as Function1<Boolean, Unit>
                )
                return
            }
            checkUploadAuthorization(AwS557S0100000_23_I1(resultCallback, 650) as Function1<Boolean, Unit>)
            return
        }
        val slot = getEditorContext()?.getSelectedSlot()
        if (slot == null || !SlotLockHelper.isLocked(slot)) {
            val types = resource.magicResourceTypeList
            if (types != null) {
                val type = CollectionUtils4.getOrNull(0, types)
                if (type != null) {
                    val toastRes = if (type == "photo") 2131829976 else 2131829980
                    val builder = CreativeToastBuilder()
                    builder.messageRes(toastRes)
                    builder.isTuxToast(true)
                    ToastHelper10.show(activity, 5012, builder)
                }
            }
        }
        val editModel = getEditModel()
        val context = getEditorContext()
        val index = indexOfResource(resource)
        val isPip = panelContext?.isFromPip ?: false
        MagicReporter.report(editModel, context, resource, sourcePosition, false, index, isPip, null)
        resultCallback.onResult(true)
    }

    fun syncAndSelect() {
        syncSelectedSlot()
        notifyMagicChanged(false, null, null)
    }

    fun syncSelectedSlotLabel() {
        syncSelectedSlot()
        val slot = getEditorContext()?.getSelectedSlot() ?: return
        val label = panelDataApi?.getSlotAnimId(slot)?.split(",")
            ?.let { CollectionUtils4.firstOrNull(it) as String? }
        notifyMagicChanged(true, label, slot)
    }

    override fun getApiComponent(): ApiComponent {
        asApiComponent()
        return this
    }

    override fun getDiContainer(): DiContainer = diContainer

    fun isPhotoVideoSlot(resourceItem: ResourceItem?): Boolean {
        var result = false
        if (resourceItem != null) {
            val resourceTypes = magicDataViewModel.getResourceTypes(resourceItem)
            val slot = getEditorContext()?.getSelectedSlot()
            if (slot != null) {
                val resType = EffectSourceUtil.getResType(slot)
                val containsPhoto = resourceTypes.contains(ResourceType3.PHOTO)
                if (resType == NLEResType.VIDEO && containsPhoto) {
                    result = true
                }
            }
        }
        return result
    }

    fun checkLoginThen(requirePhotoConsent: Boolean, isNeedPrivacyDes: Boolean?, callback: Function1<Boolean, Unit>) {
        if (!ServiceLocator5.get().getAccountService().isLogin()) {
            val enterFrom = getEditModel()?.enterFrom ?: ""
            EventSender2.showLogin(
                activity,
                "video_edit_page",
                enterFrom,
                null,
                LoginCallback2(requirePhotoConsent, isNeedPrivacyDes, callback)
            )
            return
        }
        if (requirePhotoConsent && isNeedPrivacyDes == false) {
            val userId = ServiceLocator5.get().getAccountService().getCurrentUserID()
            ConsentStore.saveConsent(userId)
        }
        callback.invoke(false)
    }

    fun refreshResourceList(slot: NLETrackSlot?) {
        val items: List<ResourceItem> = if (isFeatureEnabled()) {
            listViewModel.resourceItems
        } else {
            getEditorPanel().resourceListView?.resourceListAdapter?.getItems() ?: emptyList()
        }
        val newItems = listViewModel.filterForSlot(slot, items)
        val isSameList = run compare@{
            val adapter = getEditorPanel().resourceListView?.resourceListAdapter ?: return@compare false
            adapter.getItems().forEachIndexed { index, item ->
                val newItem = CollectionUtils4.getOrNull(index, newItems) as ResourceItem?
                if (newItem?.resourceId != item.resourceId) return@compare false
            }
            true
        }
        if (!isSameList) {
            getEditorPanel().resourceListView?.setResourceList(newItems)
            getEditorPanel().refresh()
        }
        val context = getEditorContext()
        if (context != null) {
            val current = getEditorContext()
            EditPageUtils.postEvent(
                context,
                "magic_changed_event",
                current?.getTrackManager()?.getValue("magic_changed_event", null)
            )
        }
    }

    fun closePanel() {
        reportPanelExit(true)
        getPopupWindow()?.close()
    }

    override fun onExit() {
        reportPanelExit(true)
    }

    fun asApiComponent(): MagicPanelApi = this

    override fun onCreate() {
        super.onCreate()
        if (FeatureChecker.isEnabled()) {
            epPanelHeightApi?.adjustPanelHeight(false, true)
        }
        previewPanelApi?.setOperationEnabled(false)
        panelDataApi?.init(activity, null)
        getTaskKey()?.setActive(true)
        observeLiveData()
        syncResourceId()
        val editModel = getEditModel()
        if (editModel != null) {
            val context = getEditorContext()
            if (context != null) {
                val isPip = panelContext?.isFromPip ?: false
                val params = EditorLogger.buildParams(-1L, editModel, context, Pair(-1, -1))
                params.append("is_editor_pro", "1")
                params.append("is_from_pip", if (!isPip) "0" else "1")
                params.append("enter_from", "video_edit_page")
                EventTracker2.logEvent("magic_panel_show", params.params)
            }
        }
        previewPanelApi?.addPreviewListener(previewListener)
        getPopupWindow()?.setCloseInterceptor(AwS526S0100000_23_I1(this, 777))
    }

    override fun onDestroy() {
        loadingDialog = null
        panelDataApi?.release()
        previewPanelApi?.setOperationEnabled(true)
        previewPanelApi?.removePreviewListener(previewListener)
        if (FeatureChecker.isEnabled()) {
            epPanelHeightApi?.resetPanelHeight()
        }
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        magicDataViewModel.isResumed = false
    }

    override fun onResume() {
        super.onResume()
        val viewModel = magicDataViewModel
        val dialog: Dialog? = loadingDialog
        val isDialogShowing = dialog != null && dialog.isShowing
        val downloadCallback = callback
        if (isDialogShowing && viewModel.isStopped) {
            viewModel.resumeDownload(downloadCallback)
            viewModel.isStopped = false
        }
        viewModel.isResumed = true
        val pendingAppliedItem = viewModel.pendingItem
        if (pendingAppliedItem != null && viewModel.hasPendingApply) {
            viewModel.applyPendingItem(pendingAppliedItem)
            viewModel.hasPendingApply = false
            viewModel.pendingItem = null
        }
    }

    override fun onStop() {
        super.onStop()
        magicDataViewModel.isStopped = true
    }

    override fun onPanelClosing(triggeredByUser: Boolean) {
        reportPanelExit(false)
        super.onPanelClosing(triggeredByUser)
    }

    fun getAsyncTasksViewModel(): AsyncTasksPanelViewModel {
        if (lazyMode < 0) {
            return asyncTasksLazy!!.value
        }
        var model = asyncTasksModel
        if (model == null) {
            model = EditModelFlags.getViewModel(getDiContainer(), AsyncTasksPanelViewModel::class.java) as AsyncTasksPanelViewModel
            asyncTasksModel = model
        }
        return model
    }

    fun isFeatureEnabled(): Boolean {
        if (lazyMode < 0) {
            return featureEnabledLazy!!.value
        }
        var enabled = featureEnabledCache
        if (enabled == null) {
            enabled = MagicAbUtils.isPanelFeatureEnabled()
            featureEnabledCache = enabled
        }
        return enabled
    }

    fun removeMagic() {
        val selectItem = getEditorPanel().resourceListView?.currentSelectItem
        val (isSelected, animName) = getSelectedItemInfo()
        if (selectItem == null && !isSelected) return

        val slot = getEditorContext()?.getSelectedSlot()
        if (slot != null) {
            slot.setAIMatting(null)
            val context = getEditorContext()
            if (context != null) {
                EditPageUtils.commit(context, false)
            }
        }

        val resourceName = selectItem?.resourceItem?.name ?: animName ?: ""

        showMagicHint(MusicSyncAction.REMOVE_MAGIC, resourceName)

        if (resourceName.length > 0) {
            val builder = CreativeToastBuilder()
            builder.message(ViewUtils.formatString(activity.getString(2131838025), *arrayOf<Any>(resourceName)))
            builder.isTuxToast(true)
            ToastHelper10.show(activity, 5012, builder)
        }
    }

    companion object
}
