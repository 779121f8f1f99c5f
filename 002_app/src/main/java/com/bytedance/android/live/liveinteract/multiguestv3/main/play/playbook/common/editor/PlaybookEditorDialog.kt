package com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.common.editor

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.callback.IndexedClickListener
import app.callback.IndexedConsumer
import app.callback.IndexedObserver
import app.callback.IndexedRunnable
import app.callback.ModelConsumer
import app.click.ClickGuardWrapper
import app.click.TrackedClickListener
import app.ui.ActionItem
import app.ui.ActionItemListener
import app.ui.ActionViewHolder
import app.ui.AddStepItem
import app.ui.AddStepListener
import app.ui.AddStepViewHolder
import app.ui.AddTagItem
import app.ui.AddTagListener
import app.ui.ApiServiceProvider
import app.ui.BuildEnv
import app.ui.CardItemListener
import app.ui.ClickGuardConfig
import app.ui.ColorUtils3
import app.ui.DebugLogger2
import app.ui.EmptyItemViewHolder
import app.ui.EventTracker13
import app.ui.ExtraActionItem
import app.ui.ExtraActionViewHolder
import app.ui.ExtraKeyValueItem
import app.ui.ExtraKeyValueViewHolder
import app.ui.FeatureFlags52
import app.ui.GuestAdapter
import app.ui.HeaderItemListener
import app.ui.ImageCompressor
import app.ui.InsetsListenerHolder
import app.ui.KeyboardWatcherState
import app.ui.LazyFactory
import app.ui.ListenerRegistry
import app.ui.LoadingView3
import app.ui.MainThreadSchedulers
import app.ui.NetworkRequestWrapper
import app.ui.OperationTagItem
import app.ui.OperationTagListener
import app.ui.OperationTagViewHolder
import app.ui.PlaybookButtonHolder
import app.ui.PlaybookCardItem
import app.ui.PlaybookCardViewHolder
import app.ui.PlaybookCloseCallback
import app.ui.PlaybookDismissCallback
import app.ui.PlaybookEditorExtraModel
import app.ui.PlaybookEditorItem
import app.ui.PlaybookEditorUtils
import app.ui.PlaybookExtraListener
import app.ui.PlaybookHeaderItem
import app.ui.PlaybookHeaderViewHolder
import app.ui.PlaybookHelper
import app.ui.PlaybookHelperBase
import app.ui.PlaybookItemViewHolder
import app.ui.PlaybookSaveConsumer
import app.ui.PlaybookSheetUtils
import app.ui.PlaybookStepState
import app.ui.PlaybookTagUtils
import app.ui.PlaybookViewModelFactory
import app.ui.PublishCallback
import app.ui.RedDotType
import app.ui.RepublishCallback
import app.ui.ResourceUtils
import app.ui.ResponseMapper
import app.ui.RoomInfoHelper
import app.ui.RxSchedulers
import app.ui.RxSubscribeHelper
import app.ui.SectionCallback
import app.ui.SheetConfig
import app.ui.SheetConfig4
import app.ui.SheetOptionsBuilder
import app.ui.SheetTab
import app.ui.StepItemListener
import app.ui.TagGroupItem
import app.ui.TagGroupViewHolder
import app.ui.TagItem
import app.ui.ViewInjector
import app.ui.ViewInsetsHelper
import app.ui.ViewUtils
import app.ui.ViewUtils4
import com.bytedance.android.live.design.view.sheet.SheetOptions
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.common.PlaybookImageWidthHeightConfigSetting
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.common.BasePlaybookService
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.common.BasePlaybookSheetFragment
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.common.IPlaybookApi
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.common.editor.event.PlaybookEditorInterceptEvent
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.common.editor.extra.PlaybookEditorBizExtraDialog
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.common.editor.pgc.PGCPlaybookEditorViewModel
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.common.editor.select.PlaybookEditorSelectEntityDialog
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.common.editor.settings.PlaybookEditorConfigSetting
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.common.editor.sort.PlaybookEditorSortDialog
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.common.editor.tag.PlaybookEditorAddOperationTagDialog
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.common.editor.tag.PlaybookEditorAddTagDialog
import com.bytedance.android.live.liveinteract.multilive.model.PlaybookCreateInfoParams
import com.bytedance.android.live.uikit.reddot.addRedDot
import com.bytedance.android.livesdk.livesetting.linkmic.LinkMicPlaybookUGCAISetting
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.ies.sdk.datachannel.DataChannel
import kotlin.jvm.internal.AFwS152S0000000_28_I1
import kotlin.jvm.internal.AwS250S0300000_28_I1
import kotlin.jvm.internal.AwS280S0300000_28_I1
import kotlin.jvm.internal.AwS531S0100000_28_I1
import online.lihon.tiktok.R
import webcast.data.multi_guest_play.Playbook
import java.lang.ref.WeakReference

class PlaybookEditorDialog : BasePlaybookSheetFragment() {
    companion object {
        @JvmField
        val _pnsPageId: String = "KyohZy0qPCAoKCEwLWstJyshJywoZyM6PiBiJSYlLSwiPSohKSY4ZyImJDElLjo2OzE6emE+HELIOSKSwiZz8/KTxiOSMyMScjJiR9KyohJCA9ZiAoIDs8OmscJS4qKiojIgo3ITEjOws6KSkjLg=="

        @JvmStatic
        fun publishPlaybook(js: PlaybookButtonHolder, model: BasePlaybookEditorViewModel, dialog: PlaybookEditorDialog) {
            dialog.loadingView?.let {
                ViewUtils.setViewVisibility(it, 0)
            }
            js.setEnabled(false)
            dialog.dataChannel?.wI0(PlaybookEditorInterceptEvent::class.java, true)
            val editorSteps = dialog.editorState?.presetStepIds
            val mPublishCallback = PublishCallback(js, model, dialog)
            DebugLogger2.log(12, "Editor_PlaybookEditorViewModel", "publishPlaybook", null, null)
            PlaybookEditorUtils.logPublishStep(0, "publishPlaybook", "start", "", null)
            if (model.editorModel.hasReadyStartRules()) {
                PlaybookEditorUtils.logPublishStep(-1, "publishPlaybook", "check", "hasReadyStartRules", null)
                mPublishCallback.onFailed(Throwable("You must wait for all feature configuration processes to complete."))
                return
            }
            val publish = AwS250S0300000_28_I1(editorSteps, model, mPublishCallback, 18)
            val coverPath = model.editorLiveData.localCoverPath.value
            if (coverPath != null) {
                // The local cover is resized before the playbook is sent
                val setting = PlaybookImageWidthHeightConfigSetting
                ImageCompressor.compress(coverPath, setting.getWidth(), setting.getHeight(), AwS280S0300000_28_I1(model, publish, mPublishCallback, 7))
                return
            }
            publish.invoke()
        }

        @JvmStatic
        fun republishPlaybook(js: PlaybookButtonHolder, model: BasePlaybookEditorViewModel, dialog: PlaybookEditorDialog) {
            dialog.loadingView?.let {
                ViewUtils.setViewVisibility(it, 0)
            }
            js.setEnabled(false)
            val editorSteps = dialog.editorState?.presetStepIds
            val mRepublishCallback = RepublishCallback(js, model, dialog)
            DebugLogger2.log(12, "Editor_PlaybookEditorViewModel", "republishPlaybook", null, null)
            PlaybookEditorUtils.logPublishStep(0, "republishPlaybook", "start", "", null)
            if (model.editorModel.hasReadyStartRules()) {
                PlaybookEditorUtils.logPublishStep(-1, "republishPlaybook", "check", "hasReadyStartRules", null)
                mRepublishCallback.onFailed(Throwable("You must wait for all feature configuration processes to complete."))
                return
            }
            val republish = AwS250S0300000_28_I1(editorSteps, model, mRepublishCallback, 19)
            val coverPath = model.editorLiveData.localCoverPath.value
            if (coverPath != null) {
                val setting = PlaybookImageWidthHeightConfigSetting
                ImageCompressor.compress(coverPath, setting.getWidth(), setting.getHeight(), AwS280S0300000_28_I1(model, republish, mRepublishCallback, 8))
                return
            }
            republish.invoke()
        }
    }

    @JvmField
    var viewModel: BasePlaybookEditorViewModel? = null
    @JvmField
    var adapter: GuestAdapter? = null
    @JvmField
    var playbookHelper: PlaybookHelper? = null
    @JvmField
    var panelFlag: Boolean = false
    @JvmField
    var rootView: View? = null
    @JvmField
    var loadingView: LoadingView3? = null
    @JvmField
    var publishOption: PlaybookButtonHolder? = null
    @JvmField
    var recyclerView: RecyclerView? = null
    @JvmField
    var layoutManager: LinearLayoutManager? = null
    @JvmField
    var keyboardWatcherState: KeyboardWatcherState? = null
    @JvmField
    var editorState: PlaybookStepState? = null
    @JvmField
    var dataChannel: DataChannel? = null
    @JvmField
    var playbookService: BasePlaybookService<*>? = null
    @JvmField
    var playbook: Playbook? = null
    @JvmField
    var onTagClickCallback: (() -> Unit)? = null
    @JvmField
    var hasCloseButton: Boolean = false
    @JvmField
    var loadStartTime: Long = 0
    @JvmField
    var sectionCallback: SectionCallback? = null
    @JvmField
    var parentSheet: BasePlaybookSheetFragment? = null
    @JvmField
    var sortDialog: PlaybookEditorSortDialog? = null
    @JvmField
    var selectEntityDialog: PlaybookEditorSelectEntityDialog? = null
    @JvmField
    var addTagDialog: PlaybookEditorAddTagDialog? = null
    @JvmField
    var addOperationTagDialog: PlaybookEditorAddOperationTagDialog? = null
    @JvmField
    var bizExtraDialog: PlaybookEditorBizExtraDialog? = null

    // A negative value makes the adapter, helper and view model come from lazy holders
    @JvmField
    val featureFlag: Int = FeatureFlags52.lazyInitMode
    @JvmField
    val isCancelable: Boolean = true
    @JvmField
    val pageName: String = "playbook_editor_panel"

    @JvmField
    val headerViewHolderProvider = LazyFactory.create(AwS531S0100000_28_I1(this, 201))
    @JvmField
    val cardViewHolderProvider = LazyFactory.create(AwS531S0100000_28_I1(this, 202))
    @JvmField
    val playbookItemProvider = LazyFactory.create(AwS531S0100000_28_I1(this, 207))
    @JvmField
    val tagSelectorProvider = if (featureFlag < 0) LazyFactory.create(AwS531S0100000_28_I1(this, 208)) else null
    @JvmField
    val addItemProvider = LazyFactory.create(AwS531S0100000_28_I1(this, 199))
    @JvmField
    val extraProvider = LazyFactory.create(AwS531S0100000_28_I1(this, 206))
    @JvmField
    val emptyItemProvider = LazyFactory.create(AwS531S0100000_28_I1(this, 200))
    @JvmField
    val operationTagProvider = LazyFactory.create(AwS531S0100000_28_I1(this, 198))
    @JvmField
    val extraListener = PlaybookExtraListener(this)
    @JvmField
    val adapterProvider = if (featureFlag < 0) LazyFactory.create(AwS531S0100000_28_I1(this, 203)) else null
    @JvmField
    val viewModelProvider = if (featureFlag < 0) LazyFactory.create(AwS531S0100000_28_I1(this, 204)) else null

    fun getViewModel(): BasePlaybookEditorViewModel? {
        if (featureFlag < 0) {
            return viewModelProvider!!.value as BasePlaybookEditorViewModel?
        }
        var model = viewModel
        if (model == null) {
            val channel = dataChannel
            val service = playbookService
            model = if (channel != null && service != null) {
                ViewModelProviders.of(this, PlaybookViewModelFactory(channel, service, WeakReference(activity)))
                    .get(BasePlaybookEditorViewModel::class.java)
            } else {
                null
            }
            viewModel = model
        }
        return model
    }

    fun getPlaybookHelper(): PlaybookHelperBase? {
        if (featureFlag < 0) {
            return tagSelectorProvider!!.value as PlaybookHelperBase?
        }
        var helper = playbookHelper
        if (helper == null) {
            val model = getViewModel()
            helper = if (model != null) PlaybookHelper(context, model) else null
            playbookHelper = helper
        }
        return helper
    }

    fun hasPlaybookFlag(): Boolean = ViewUtils4.isTrue(playbook?.hasFlag())

    override fun getSheetBackgroundColor(context: Context): Int = ColorUtils3.resolveColor(R.attr.f2r, context)

    fun getActionName(): String = if (playbook == null) "create" else "edit"

    fun getPlaybookId(): Long? = playbook?.playbookId

    fun buildItems(function: (() -> Unit)?) {
        val model = getViewModel() ?: return
        val onHeaderShown = AwS531S0100000_28_I1(this, 205)
        val list = ArrayList<Any>()

        val value = model.editorLiveData.showHeader.value
        if (value == true) {
            list.add(PlaybookHeaderItem())
            onHeaderShown.invoke()
        }

        val cardData = model.editorLiveData.editorData.value
        if (cardData != null) {
            val editingPlaybook = cardData.playbook
            if (editingPlaybook != null) {
                list.add(PlaybookCardItem(model.editorLiveData.localCoverPath.value, editingPlaybook.content?.coverUrl, editingPlaybook))
            }
        }

        val modelIsPgc = model is PGCPlaybookEditorViewModel
        val tags: Collection<Any> = if (!modelIsPgc) {
            emptyList()
        } else {
            val displayTags = ArrayList<Any>()
            model.editorLiveData.selectedTags.value?.keys?.let { keys ->
                for (firstLevelType in keys) {
                    val firstLevelName = model.editorLiveData.tagAggregations.value
                        ?.firstOrNull { it.playbookFirstLevelTagType == firstLevelType }
                        ?.firstLevelTagTranslatedName ?: "Unknown"
                    val groupTag = TagItem(firstLevelType, firstLevelName, true)
                    val childItems = ArrayList<TagItem>()
                    model.editorLiveData.selectedTags.value?.get(firstLevelType)?.forEach { tagType ->
                        val tagName = model.editorLiveData.tagAggregations.value
                            ?.firstOrNull { it.playbookFirstLevelTagType == firstLevelType }
                            ?.tags
                            ?.firstOrNull { it.tagType == tagType }
                            ?.tagTranslatedName ?: "Unknown"
                        childItems.add(TagItem(tagType, tagName, false))
                    }
                    displayTags.add(TagGroupItem(groupTag, childItems))
                }
            }
            displayTags.add(AddTagItem())
            displayTags
        }
        if (tags.isNotEmpty()) {
            list.addAll(tags)
        }

        val operationTagRes: Collection<Any> = if (!modelIsPgc) {
            emptyList()
        } else {
            val deps = ArrayList<Any>()
            var modifiedEndTag = "Add operation tag"
            val tag = model.editorLiveData.editorData.value?.playbook?.content?.contentExtra?.operationTag?.firstOrNull()
            if (tag != null) {
                if (tag.operationTagId != 0L) {
                    val tagTranslatedName = tag.tagTranslatedName
                    val label = if (tagTranslatedName.isBlank()) tag.operationTagId.toString() else tagTranslatedName
                    deps.add(ExtraKeyValueItem("operationTag", label))
                }
                if (tag.operationTagId != 0L) {
                    modifiedEndTag = "Change operation tag"
                }
            }
            deps.add(OperationTagItem(modifiedEndTag))
            deps
        }
        if (operationTagRes.isNotEmpty()) {
            list.addAll(operationTagRes)
        }

        val extras: Collection<Any> = if (!modelIsPgc) {
            emptyList()
        } else {
            val extraResults = ArrayList<Any>()
            val flowData = model.editorLiveData.editorData.value?.playbook?.content?.contentExtra
            if (flowData != null) {
                val coverInfo = flowData.coverInfo
                if (coverInfo != null) {
                    if (!coverInfo.starlingKey.isBlank()) {
                        extraResults.add(ExtraKeyValueItem("starlingKey", coverInfo.starlingKey))
                    }
                    if (!coverInfo.iconUrl.isBlank()) {
                        extraResults.add(ExtraKeyValueItem("iconUrlKey", coverInfo.iconUrl))
                    }
                }
                if (flowData.headerStyle == 1) {
                    extraResults.add(ExtraKeyValueItem("headerStyle", "SIMPLE_WITH_TAGS"))
                }
                if (flowData.sectionTitleFontStyle == 1) {
                    extraResults.add(ExtraKeyValueItem("sectionTitleFontStyle", "P1_SEMIBOLD"))
                }
            }
            extraResults.add(ExtraActionItem(if (extraResults.isEmpty()) "Add extra" else "Modify extra"))
            extraResults
        }
        if (extras.isNotEmpty()) {
            list.addAll(extras)
        }

        list.add(ActionItem(AwS531S0100000_28_I1(model, 835)))

        val tagMap = LinkedHashMap<String, Int>()
        val emptyBodySteps = ArrayList<Int>()
        val blankTitleSteps = ArrayList<Long>()
        val headOuter = model.editorLiveData.editorData.value?.flow
        val sizeFull: Int
        if (headOuter != null) {
            sizeFull = headOuter.steps.size
            headOuter.steps.forEachIndexed { i, step ->
                val order = i + 1
                val extraList = step.tasks.map { task ->
                    val inner = task.detail
                    val extraModel = PlaybookEditorExtraModel(task, task.id, task.name, task.type, inner.requiredCount, inner.optionalCount, task.extra)
                    PlaybookTagUtils.collectTag(extraModel, tagMap)
                    extraModel
                }
                list.add(PlaybookEditorItem(step, step.id, order, step.content, step.contentHint, model.isTitleRequired(step), model.isContentRequired(step), extraList))
                if (PlaybookEditorUtils.isPresetStep(step)) {
                    blankTitleSteps.add(step.id)
                } else {
                    val titleText = step.title
                    if (titleText.isNullOrBlank()) {
                        emptyBodySteps.add(list.size - 1)
                    }
                }
            }
            val itemsWithTags = list.filterIsInstance<PlaybookEditorItem>()
            itemsWithTags.forEach { item ->
                for (ee in item.tasks) {
                    PlaybookTagUtils.applyTagIndex(ee, tagMap)
                }
            }
        } else {
            sizeFull = 0
        }

        if (sizeFull < PlaybookEditorConfigSetting.getSettingValue().maxSteps) {
            list.add(AddStepItem())
        }
        val pair = Pair(list, PlaybookStepState(sizeFull, emptyBodySteps, blankTitleSteps))
        val newItems: List<Any> = pair.first
        val state = pair.second
        editorState = state
        getAdapter().submitList(newItems, function, AFwS152S0000000_28_I1.`get$arr$`(52))
        ViewUtils4.setVisible(loadingView, false)
        val isEnabled = PlaybookEditorUtils.canPublish(state, model) && state.blankTitlePositions?.isEmpty() == true
        PlaybookEditorUtils.setButtonEnabled(publishOption, isEnabled)
    }

    override fun getSheetStyle(): Int = 1

    override fun getSheetConfig(): SheetConfig {
        val sc = SheetConfig()
        sc.buttonLayout = 0
        val btns = ArrayList<PlaybookButtonHolder>()
        if (playbook == null) {
            val title = ResourceUtils.getString(R.string.i9x)
            val button = PlaybookButtonHolder(title, R.style.ajz, PlaybookSaveConsumer(this, 0))
            PlaybookEditorUtils.setButtonEnabled(button, false)
            publishOption = button
            btns.add(button)
        } else {
            val saveTitle = ResourceUtils.getString(R.string.jd7)
            btns.add(PlaybookButtonHolder(saveTitle, R.style.ak0, PlaybookSaveConsumer(this, 2)))
            val title = ResourceUtils.getString(R.string.i8y)
            val button = PlaybookButtonHolder(title, R.style.ajz, PlaybookSaveConsumer(this, 1))
            PlaybookEditorUtils.setButtonEnabled(button, false)
            publishOption = button
            btns.add(button)
        }
        sc.setButtons(btns)
        return sc
    }

    override fun getTitleConfig(): SheetConfig4 {
        val config = SheetConfig4()
        if (hasCloseButton) {
            val tabs = ArrayList<SheetTab>()
            tabs.add(SheetTab(R.attr.d6d, IndexedClickListener(this, 44)))
            config.leftIcons = tabs
        }
        config.setTitle(ResourceUtils.getString(R.string.i8f))
        config.showDivider = false
        if (LinkMicPlaybookUGCAISetting.isEnable() && playbook == null) {
            EventTracker13.logIconShow("edit_playbook", "ai_generate_playbook", getPlaybookId(), getActionName(), hasPlaybookFlag(), 32)
            val aiTabs = ArrayList<SheetTab>()
            if (getParentHost() != null) {
                aiTabs.add(SheetTab(R.attr.ejp, IndexedClickListener(this, 45)))
            }
            config.rightIcons = aiTabs
        }
        return config
    }

    override fun getSheetOptions(context: Context): SheetOptions {
        val options = SheetOptionsBuilder.build(hasCloseButton)
        if (!hasCloseButton) {
            options.canceledOnTouchOutside = true
        }
        return options
    }

    override fun getLayoutId(): Int = R.layout.hjo

    override fun onSheetBack() {
        if (playbook == null) {
            PlaybookEditorUtils.hideKeyboard(rootView)
            val vm = getViewModel()
            if (vm != null && !PlaybookEditorUtils.showDiscardConfirm(vm, context, PlaybookCloseCallback(this))) {
                super.onSheetBack()
            }
            return
        }
        PlaybookSheetUtils.dismissSheet(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        val state = keyboardWatcherState
        if (state != null) {
            val observer = state.view?.viewTreeObserver
            if (observer != null) {
                val listener = state.layoutListener.value as ViewTreeObserver.OnGlobalLayoutListener
                observer.removeOnGlobalLayoutListener(listener)
                ListenerRegistry.onListenerRemoved(observer, listener, ViewTreeObserver.OnGlobalLayoutListener::class.java)
            }
            state.keyboardHeight = 0
            state.callback = null
            state.view = null
        }
        keyboardWatcherState = null
        getAdapter().release()
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        if (LinkMicPlaybookUGCAISetting.isEnable() && playbook == null) {
            val model = getViewModel()
            if (model != null) {
                DebugLogger2.log(12, "Editor_PlaybookEditorViewModel", "getCreateInfo", null, null)
                DebugLogger2.log(12, "Editor_PlaybookEditorModel", "getCreateInfo start", null, null)
                ApiServiceProvider.getInstance()
                val api = ApiServiceProvider.createApi(IPlaybookApi::class.java) as IPlaybookApi
                val params = PlaybookCreateInfoParams()
                params.roomId = RoomInfoHelper.getRoomId()
                RxSubscribeHelper.subscribe(
                    NetworkRequestWrapper.wrap(
                        NetworkRequestWrapper.withLog(api.getCreateInfo(params), "Editor_PlaybookEditorModel", "getCreateInfo")
                            .subscribeOn(RxSchedulers.io)
                            .observeOn(MainThreadSchedulers.main)
                    ).compose(ResponseMapper()),
                    model.editorModel.getDisposables(),
                    ModelConsumer(model, 12),
                    IndexedConsumer(82),
                    24
                )
            }
        }
        if (hasCloseButton) {
            val inner = view.findViewById<View>(R.id.nv5)
            if (inner != null) {
                ViewUtils.setVisibility(8, inner)
            }
            val accept = view.findViewById<View>(R.id.f16)
            if (accept != null) {
                ViewInsetsHelper.setOnApplyInsetsListener(accept, InsetsListenerHolder.insetsListener)
                accept.setBackgroundColor(getSheetBackgroundColor(requireContext()))
            }
        }
        rootView = view
        loadingView = view.findViewById<View>(R.id.qt0) as LoadingView3?
        ViewUtils4.setVisible(loadingView, true)
        getViewModel()?.initPlaybook(playbook)
        recyclerView = view.findViewById(R.id.uzn)
        val lm = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        layoutManager = lm
        recyclerView?.layoutManager = lm
        recyclerView?.adapter = getAdapter()
        recyclerView?.overScrollMode = 2
        val clickView = headerActionView
        if (clickView != null) {
            val listener: View.OnClickListener = IndexedClickListener(this, 46)
            val guarded: View.OnClickListener = if (ClickGuardConfig.enabled) ClickGuardWrapper(listener) else listener
            val tracked = TrackedClickListener(guarded)
            if (BuildEnv.current.isOffline()) {
                ViewInjector.instance.injectViewListener(clickView)
            }
            clickView.setOnClickListener(tracked)
        }
        // observers
        getViewModel()?.editorLiveData?.showHeader?.observe(this, IndexedObserver(this, 28))
        getViewModel()?.editorLiveData?.editorData?.observe(this, IndexedObserver(this, 29))
        val tagModel = getViewModel()
        if (tagModel is PGCPlaybookEditorViewModel) {
            tagModel.editorLiveData?.selectedTags?.observe(this, IndexedObserver(this, 30))
        }
        val extraModel = getViewModel()
        if (extraModel is PGCPlaybookEditorViewModel) {
            extraModel.editorLiveData?.extraData?.observe(this, IndexedObserver(this, 31))
        }
        keyboardWatcherState = KeyboardWatcherState(rootView)
        rootView?.let {
            HandlerHook.viewPost(it, IndexedRunnable(this, 67))
        }
        RedDotType.PLAYBOOK_UGC_ENTRANCE.addRedDot()
        RedDotType.PLAYBOOK_UGC_ENTRANCE_DIRECT.addRedDot()
        RedDotType.PLAYBOOK_UGC_GO_LIVE_ENTRANCE_DIRECT.addRedDot()
        EventTracker13.logPanelShow(getPlaybookId(), "edit_playbook", getActionName(), null, hasPlaybookFlag())
    }

    override fun onTagClick(index: Int) {
        onTagClickCallback?.invoke()
    }

    override fun isSheetCancelable(): Boolean {
        return isCancelable
    }

    override fun getPageName(): String {
        return pageName
    }

    override fun onSheetClose() {
        if (playbook == null) {
            PlaybookEditorUtils.hideKeyboard(rootView)
            val vm = getViewModel()
            if (vm != null && !PlaybookEditorUtils.showDiscardConfirm(vm, context, PlaybookDismissCallback(this))) {
                PlaybookSheetUtils.dismissSheet(this)
            }
            return
        }
        PlaybookSheetUtils.dismissSheet(this)
    }

    fun getAdapter(): GuestAdapter {
        if (featureFlag < 0) {
            return adapterProvider!!.value as GuestAdapter
        }
        var adapter = this.adapter
        if (adapter == null) {
            adapter = GuestAdapter()
            adapter.register(PlaybookHeaderItem::class.java, PlaybookHeaderViewHolder(headerViewHolderProvider.value as HeaderItemListener))
            adapter.register(PlaybookCardItem::class.java, PlaybookCardViewHolder(cardViewHolderProvider.value as CardItemListener))
            adapter.register(PlaybookEditorItem::class.java, PlaybookItemViewHolder(playbookItemProvider.value as StepItemListener))
            adapter.register(AddStepItem::class.java, AddStepViewHolder(addItemProvider.value as AddStepListener))
            adapter.register(AddTagItem::class.java, EmptyItemViewHolder(emptyItemProvider.value as AddTagListener))
            adapter.register(OperationTagItem::class.java, OperationTagViewHolder(operationTagProvider.value as OperationTagListener))
            adapter.register(TagGroupItem::class.java, TagGroupViewHolder(getPlaybookHelper()))
            adapter.register(ActionItem::class.java, ActionViewHolder(extraProvider.value as ActionItemListener))
            adapter.register(ExtraKeyValueItem::class.java, ExtraKeyValueViewHolder())
            adapter.register(ExtraActionItem::class.java, ExtraActionViewHolder(extraListener))
            this.adapter = adapter
        }
        return adapter
    }
}
