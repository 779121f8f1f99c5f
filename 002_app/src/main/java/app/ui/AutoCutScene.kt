/*
 * Runs the auto-cut editing panel. In onActivityCreated it inflates the view stubs, feeds a
 * horizontal theme RecyclerView through AutoCutThemeAdapter, registers state observers, and
 * mirrors save and export progress from the publish service. Derived values (feature gate, publish
 * edit model, toolbar logic, template-first position, save state holder) are each resolved once:
 * through lazy delegates when hybridVersion is negative, and through nullable cache fields
 * otherwise. The theme list may gain a synthetic chat entry marked by indexFromSource -4. The
 * index helpers convert between adapter positions that include that entry and positions that skip
 * it, and between flat indices and per-category offsets. themeAdapter is lateinit and set in
 * onActivityCreated, so the index helpers and refreshThemeData need that method to have run first.
 */
package app.ui

import Y.ACListenerS148S0100000_21_I1
import Y.AsS29S0200000_21_I1
import android.animation.Animator
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.als.FeatureAlsLogicContainer
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.compliance.api.ComplianceServiceProvider
import com.ss.android.ugc.aweme.creative.model.AutoCutCategory
import com.ss.android.ugc.aweme.creative.model.AutoCutThemeData
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.tools.aichateditor.api.IAutoCutChatEditorService
import insets.DmConfig
import kotlin.jvm.internal.AwS555S0100000_21_I1
import online.lihon.tiktok.R

/**
 * A scene typed by AutoCutOptions and AutoCutEditState. It implements PublishListener so that it
 * can receive save and export callbacks, but it registers itself only when the local save entrance
 * is set up.
 */
class AutoCutScene :
    BaseFragment2<AutoCutOptions, AutoCutEditState>(),
    PublishListener {

    /**
     * Read once at construction. A negative value selects the lazy path for every derived value
     * below; otherwise those Lazy fields are null. The !! in the accessors holds only because each
     * accessor repeats this same check.
     */
    private val hybridVersion = HybridVersionManager.CURRENT_HYBRID_VERSION

    /**
     * Holds the save status, starting at IDLE. NONE thread-safety mode means it is assumed to be
     * first read on one thread.
     */
    private val saveStateLazy: Lazy<StateHolder<SaveStatus>>? = if (hybridVersion < 0) {
        lazy(LazyThreadSafetyMode.NONE) { StateHolders.create(SaveStatus.IDLE) }
    } else {
        null
    }

    /**
     * The view is looked up on first access to .value, not at construction, so it must not be read
     * before the scene's view exists.
     */
    private val titleHintLazy = lazy { requireViewById<View>(R.id.zgw) }

    /**
     * Created on first use when the template tab is bound in onActivityCreated.
     */
    private val templateTabLazy = lazy { TemplateTabHolder(this) }

    /**
     * Insertion order matters, because both category helpers walk the entries in order and add up
     * list sizes. For example, with A holding 3 themes and B holding 2, flat index 4 maps to B at
     * offset 1.
     */
    private val categoryThemeMap = LinkedHashMap<AutoCutCategory, List<AutoCutThemeData>>()

    private var selectedIndex = -1

    /**
     * The comparison with true makes a missing chat editor service count as disabled instead of
     * failing.
     */
    private val abFeatureEnabledLazy: Lazy<Boolean>? = if (hybridVersion < 0) {
        lazy { pluggableSpi(IAutoCutChatEditorService::class.java)?.isEnabled() == true }
    } else {
        null
    }

    /**
     * Looks the edit model up in the logic store of the parent scene's container. A parent that is
     * not an AlsLogicHolder is passed as null. Because it reads parentScene, this must not be
     * evaluated before the scene is attached.
     */
    private val publishServiceLazyHolder: Lazy<VideoPublishEditModel?>? = if (hybridVersion < 0) {
        lazy {
            ActivityHelper.logicContainerOf(parentScene as? AlsLogicHolder).logicStore()
                ?.findLogic(null, VideoPublishEditModel::class.java) as VideoPublishEditModel?
        }
    } else {
        null
    }

    /**
     * This is a hard cast to FeatureAlsLogicContainer, so a container of any other type throws
     * ClassCastException instead of yielding null.
     */
    private val autoCutServiceLazy: Lazy<EditToolbarView?>? = if (hybridVersion < 0) {
        lazy {
            (ActivityHelper.logicContainerOf(parentScene as? AlsLogicHolder) as FeatureAlsLogicContainer).store
                ?.findLogic(null, EditToolbarView::class.java) as EditToolbarView?
        }
    } else {
        null
    }

    /**
     * Same gate as the cache path in isFeatureEnabled, computed once from the publish edit model.
     */
    private val featureEnabledLazy: Lazy<Boolean>? = if (hybridVersion < 0) {
        lazy { ReuseMusicGate.check(publishEditModel()) }
    } else {
        null
    }

    /**
     * True only when the remote setting equals 1; any other value, including the default 0, gives
     * false.
     */
    private val templateFirstLazy: Lazy<Boolean>? = if (hybridVersion < 0) {
        lazy {
            SettingsManager2.getSettings()
                .getInt(31744, 0, "studio_autocut_switch_pop_none_pos", true) == 1
        }
    } else {
        null
    }

    // 对话入口项，indexFromSource 固定为 -4
    private val chatEntryLazy = lazy { AutoCutThemeData().apply { indexFromSource = -4 } }

    /**
     * With a null argument, resolvePosition can produce FIRST_IN_TEMPLATE_LIST only through its
     * unsupported-device fallback. Every other outcome makes this false.
     */
    private val templateFirstValue: Lazy<Boolean>? = if (hybridVersion < 0) {
        lazy { resolvePosition(null) == ButtonPosition.FIRST_IN_TEMPLATE_LIST }
    } else {
        null
    }

    /**
     * Bound in onActivityCreated; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var topView: View
    private var titleHintView: View? = null
    private var titleHintActionView: View? = null
    private var videoLayoutView: View? = null
    private var pauseImageView: ImageView? = null
    private var hintTextView: TuxTextView? = null
    private var closeIconView: TuxIconView? = null
    private var themeRecyclerView: RecyclerView? = null
    private var avatarView: AvatarView? = null
    private var avatarRingView: AvatarRingView? = null
    private var publishIconView: TuxIconView? = null
    private var secondaryIconView: TuxIconView? = null
    private var barIconView: TuxIconView? = null
    /**
     * Every index helper reads this adapter's items, so they all depend on onActivityCreated
     * having run.
     */
    private lateinit var themeAdapter: AutoCutThemeAdapter
    private var selectedCategory: AutoCutCategory? = null
    private lateinit var contentLayout: LinearLayout
    private var selectedThemeData: AutoCutThemeData? = null
    private var lastThemeData: AutoCutThemeData? = null
    private var templateEntryView: View? = null
    private var templateTabView: TabsContainer? = null
    private var barRightView: View? = null
    private var barRightEdgeView: View? = null
    private var bottomRegionView: View? = null
    private var bottomContainer: View? = null
    private var saveContainer: FrameLayout? = null
    private var saveIconView: TuxIconView? = null
    private var saveProgressBar: SaveProgressView? = null
    private var saveLabelView: TuxTextView? = null
    private var publishLabelView: View? = null
    private var publishGroup: ViewGroup? = null
    private var entryAnimator: Animator? = null
    private var bellIconView: View? = null
    private var entryContainer: LinearLayout? = null

    /**
     * Caches for the path where hybridVersion is not negative. A null means not yet resolved. The
     * model and service lookups run again on every call while they keep returning null.
     */
    private var cachedAutoCutService: EditToolbarView? = null
    private var saveStateData: StateHolderImpl<SaveStatus>? = null
    private var cachedFeatureEnabled: Boolean? = null
    private var cachedPublishEditModel: VideoPublishEditModel? = null
    private var cachedTemplateListFirst: Boolean? = null

    /**
     * Returns null whenever the feature gate is off. If auto-cut is unsupported and publish is not
     * hidden, the remote setting decides and alwaysShow is ignored: 1 gives FIRST_IN_TEMPLATE_LIST
     * and any other value gives LEFT_TOP_CORNER. Otherwise alwaysShow maps true to LEFT_IN_BAR,
     * false to LEFT_TOP_CORNER and null to null. Every caller in this class passes null.
     */
    fun resolvePosition(alwaysShow: Boolean?): ButtonPosition? {
        if (!isFeatureEnabled()) return null
        val autoCutNotSupported = !AutoCutSupport.isSupported() && !uiState().value.isPublishHidden
        if (autoCutNotSupported) {
            val fallback = SettingsManager2.getSettings()
                .getInt(31744, 0, "studio_autocut_switch_pop_none_pos", true)
            return if (fallback == 1) {
                ButtonPosition.FIRST_IN_TEMPLATE_LIST
            } else {
                ButtonPosition.LEFT_TOP_CORNER
            }
        }
        return when (alwaysShow) {
            true -> ButtonPosition.LEFT_IN_BAR
            false -> ButtonPosition.LEFT_TOP_CORNER
            null -> null
        }
    }

    /**
     * Scans from end down to start and returns the first position that is not the chat entry.
     * Returns null for a negative start, an inverted range, or a range holding only the entry.
     * With the entry at 2, the range 0..2 gives 1 and the range 2..2 gives null.
     */
    fun findLastValidIndex(start: Int, end: Int): Int? {
        if (start < 0 || end < start) return null
        for (i in end downTo start) {
            if (toAdjustedIndex(i) != null) return i
        }
        return null
    }

    /**
     * Mirror of findLastValidIndex, scanning upward. With the entry at 0, the range 0..3 gives 1.
     */
    fun findFirstValidIndex(start: Int, end: Int): Int? {
        if (start < 0 || end < start) return null
        for (i in start..end) {
            if (toAdjustedIndex(i) != null) return i
        }
        return null
    }

    /**
     * Turns an index that ignores the chat entry into an adapter position; it is the inverse of
     * toAdjustedIndex. With the entry at 2, index 1 stays 1 and index 2 becomes 3. With no entry
     * (-1), the index is returned unchanged.
     */
    fun shiftIndexForEntry(index: Int): Int {
        val entryIndex = findEntryIndex()
        return index + if (entryIndex >= 0 && index >= entryIndex) 1 else 0
    }

    // 对话入口在适配器数据中的位置，不存在时为 -1
    fun findEntryIndex(): Int =
        themeAdapter.items.indexOfFirst { it?.indexFromSource == -4 }

    /**
     * Turns an adapter position into an index that skips the chat entry. With the entry at 2, 1
     * gives 1, 2 gives null (the entry itself) and 3 gives 2. A negative position gives null, and
     * with no entry every non-negative position maps to itself.
     */
    fun toAdjustedIndex(index: Int): Int? {
        if (index < 0) return null
        val entryIndex = findEntryIndex()
        if (entryIndex == index) return null
        return index - if (entryIndex >= 0 && index > entryIndex) 1 else 0
    }

    /**
     * Subtracts each category's size until the remainder fits. With A holding 3 themes and B
     * holding 2, index 3 gives (B, 0). An index past the total, or an empty map, gives null paired
     * with the original index.
     */
    fun findCategoryForIndex(index: Int): Pair<AutoCutCategory?, Int> {
        var remaining = index
        for ((category, items) in categoryThemeMap) {
            if (remaining < items.size) return category to remaining
            remaining -= items.size
        }
        return null to index
    }

    /**
     * Adds the sizes of the categories before the match to index, without checking index against
     * that category's size. With A holding 3 and B holding 2, (B, 1) gives 4. An unknown category
     * returns the total size, 5 here. An empty map or a null category returns index unchanged.
     */
    fun getIndexForCategory(category: AutoCutCategory?, index: Int): Int {
        if (categoryThemeMap.isEmpty() || category == null) {
            return index
        }
        var offset = 0
        for ((itemCategory, itemList) in categoryThemeMap) {
            if (itemCategory == category) return offset + index
            offset += itemList.size
        }
        return offset
    }

    /**
     * Despite its name, this toggles the bottom save controls. True passes 8 to the icon helper
     * and shows the progress bar and the percentage label; false passes 0 and hides the bar and
     * the label. Each view is null-guarded because it is bound only when the local save entrance
     * is enabled.
     */
    fun setTitleHintVisible(isHeaderVisible: Boolean) {
        if (isHeaderVisible) {
            saveIconView?.let { view -> ViewUtils.setIconVisibility(view, 8) }
            saveProgressBar?.let { view ->
                val previousVisibility = view.visibility
                // The old visibility is captured before assignment so that ViewAnimator2 receives
                // the real transition, not the same value twice.
                view.visibility = View.VISIBLE
                ViewAnimator2.notifyVisibilityChanged(previousVisibility, View.VISIBLE, view)
            }
            saveLabelView?.let { view -> ViewUtils.setTextVisibility(view, View.VISIBLE) }
        } else {
            saveIconView?.let { view -> ViewUtils.setIconVisibility(view, 0) }
            saveProgressBar?.let { view ->
                val previousVisibility = view.visibility
                view.visibility = View.GONE
                ViewAnimator2.notifyVisibilityChanged(previousVisibility, View.GONE, view)
            }
            saveLabelView?.let { view -> ViewUtils.setTextVisibility(view, View.GONE) }
        }
    }

    /**
     * Shows the hint text if it was bound, then the lazily looked-up title hint view.
     */
    fun showTitleHint() {
        hintTextView?.let { view -> ViewUtils.setTextVisibility(view, View.VISIBLE) }
        ViewVisibility3.show(titleHintLazy.value)
    }

    /**
     * The gate is evaluated at most once per scene on either path, so a publish model that appears
     * later does not change the result.
     */
    fun isFeatureEnabled(): Boolean {
        if (hybridVersion < 0) {
            return featureEnabledLazy!!.value
        }
        return cachedFeatureEnabled ?: ReuseMusicGate.check(publishEditModel()).also {
            cachedFeatureEnabled = it
        }
    }

    /**
     * Caches only a found model. A null lookup is repeated on the next call.
     */
    fun publishEditModel(): VideoPublishEditModel? {
        if (hybridVersion < 0) {
            return publishServiceLazyHolder!!.value
        }
        var model = cachedPublishEditModel
        if (model == null) {
            model = ActivityHelper.logicContainerOf(parentScene as? AlsLogicHolder).logicStore()
                ?.findLogic(null, VideoPublishEditModel::class.java) as VideoPublishEditModel?
            cachedPublishEditModel = model
        }
        return model
    }

    /**
     * Caches the first result, including false, so later changes to the setting are not seen.
     */
    fun isTemplateListFirst(): Boolean {
        if (hybridVersion < 0) {
            return templateFirstValue!!.value
        }
        return cachedTemplateListFirst
            ?: (resolvePosition(null) == ButtonPosition.FIRST_IN_TEMPLATE_LIST)
                .also { cachedTemplateListFirst = it }
    }

    /**
     * Same caching rule as publishEditModel, with the same hard cast to FeatureAlsLogicContainer
     * as the lazy path.
     */
    fun getAutoCutService(): EditToolbarView? {
        if (hybridVersion < 0) {
            return autoCutServiceLazy!!.value
        }
        var service = cachedAutoCutService
        if (service == null) {
            val container = ActivityHelper.logicContainerOf(parentScene as? AlsLogicHolder) as FeatureAlsLogicContainer
            service = container.store?.findLogic(null, EditToolbarView::class.java) as EditToolbarView?
            cachedAutoCutService = service
        }
        return service
    }

    // =========================================================================
    // 主题数据刷新
    // =========================================================================
    fun refreshThemeData(rawList: List<AutoCutThemeData>) {
        // Resets the adapter from the UI state first. The merged list built below then replaces
        // those items at the end of this method.
        themeAdapter.setData(uiState().value.themes)

        // Works on a copy, so inserting the chat entry never changes the caller's list.
        val list = ArrayList(rawList)

        // 满足条件时在列表中插入对话入口
        val chatService = pluggableSpi(IAutoCutChatEditorService::class.java)
        // The entry is inserted only if every gate passes, in this order: chat service enabled,
        // not returning from a chat result, coordinator present, not a business account, not
        // children mode, restrict mode off. Each failure is logged with its reason and leaves the
        // list unchanged.
        val abEnabled = chatService != null && chatService.isEnabled()
        val model = publishEditModel()
        val isFromChatResult = model?.creativeModel?.aiChatEditorConversationContext?.isFromChatResult == true
        LogUtils.info(
            EditLogger.DEFAULT,
            "EditAutoCutScene",
            "AutoCutChatEntry withConversationEntry: themes.size=${rawList.size}, abEnabled=$abEnabled, isFromChatResult=$isFromChatResult"
        )
        if (!abEnabled) {
            LogUtils.info(
                EditLogger.DEFAULT,
                "EditAutoCutScene",
                "AutoCutChatEntry withConversationEntry: inserted=false, reason=ab_disabled, finalSize=${list.size}"
            )
        } else if (isFromChatResult) {
            LogUtils.info(
                EditLogger.DEFAULT,
                "EditAutoCutScene",
                "AutoCutChatEntry withConversationEntry: inserted=false, reason=from_chat_result, finalSize=${list.size}"
            )
        } else {
            // A parent that is not an AlsLogicHolder skips the lookup and is logged as
            // coordinator_unavailable.
            val holder = parentScene as? AlsLogicHolder
            val coordinator = holder?.let {
                (ActivityHelper.logicContainerOf(it) as FeatureAlsLogicContainer).store
                    ?.findLogic(null, ChatCoordinator::class.java)
            }
            if (coordinator != null) {
                val accountService = ServiceLocator.instance().accountService
                if (accountService.isBusinessAccount()) {
                    LogUtils.info(
                        EditLogger.DEFAULT,
                        "EditAutoCutScene",
                        "AutoCutChatEntry withConversationEntry: inserted=false, reason=business_account, finalSize=${list.size}"
                    )
                } else if (accountService.isChildrenMode()) {
                    LogUtils.info(
                        EditLogger.DEFAULT,
                        "EditAutoCutScene",
                        "AutoCutChatEntry withConversationEntry: inserted=false, reason=children_mode, finalSize=${list.size}"
                    )
                } else if (!ComplianceServiceProvider.service().isRestrictModeOn()) {
                    // 入口插在开头的 -1、无图片模式和幻灯片主题之后
                    var insertIndex = list.indexOfFirst { data ->
                        val indexFromSource = data.indexFromSource
                        // Finds the first theme outside the leading group of -1, photo-mode-none
                        // and slide-show items. For source indices [-1, SLIDE_SHOW, 5, -1] this
                        // gives 2, so the entry goes right after the slide show. A later -1 does
                        // not move it.
                        !(indexFromSource == -1 ||
                            indexFromSource == ThemeSourceType.PHOTO_MODE_NONE.index ||
                            indexFromSource == ThemeSourceType.SLIDE_SHOW.index)
                    }
                    // When every theme belongs to the leading group, or the list is empty, the
                    // entry is appended at the end.
                    if (insertIndex < 0) insertIndex = list.size
                    ListProtector.add(list, insertIndex, chatEntryLazy.value)
                    LogUtils.info(
                        EditLogger.DEFAULT,
                        "EditAutoCutScene",
                        "AutoCutChatEntry withConversationEntry: inserted=true, insertIndex=$insertIndex, finalSize=${list.size}"
                    )
                } else {
                    LogUtils.info(
                        EditLogger.DEFAULT,
                        "EditAutoCutScene",
                        "AutoCutChatEntry withConversationEntry: inserted=false, reason=restrict_mode, finalSize=${list.size}"
                    )
                }
            } else {
                LogUtils.info(
                    EditLogger.DEFAULT,
                    "EditAutoCutScene",
                    "AutoCutChatEntry withConversationEntry: inserted=false, reason=coordinator_unavailable, finalSize=${list.size}"
                )
            }
        }

        // Only logged; the branches below run whether or not the entry was inserted.
        val containsEntry = list.any { it?.indexFromSource == -4 }
        LogUtils.info(
            EditLogger.DEFAULT,
            "EditAutoCutScene",
            "AutoCutChatEntry refreshThemeData: inputSize=${rawList.size}, containsEntry=$containsEntry, finalSize=${list.size}"
        )

        val adapter = themeAdapter
        val chatEditorService = pluggableSpi(IAutoCutChatEditorService::class.java)
        // The chat service is queried again. Incremental updates happen only while it is enabled,
        // which matches the item animator installed in onActivityCreated.
        if (chatEditorService != null && chatEditorService.isEnabled()) {
            val oldList = adapter.items.toList()
            // The selected theme's key is taken from a snapshot of the old items so that the
            // selection can follow that theme after the items are replaced.
            val selectedKey = oldList.getOrNull(adapter.selectedPosition)
                ?.let { AutoCutThemeAdapter.themeKey(it) }
            adapter.onThemesUpdated(list)

            // 仅在新增模板且旧列表顺序保持不变时做增量刷新
            var diffResult: DiffResultHolder? = null
            // An incremental diff is considered only when the old list is not empty and the new
            // one is longer.
            if (oldList.isNotEmpty() && list.size > oldList.size) {
                // Template ids already shown. A theme counts as new only if it is a template whose
                // id is absent here.
                val oldIdSet = oldList.mapNotNull { AutoCutThemeAdapter.templateId(it) }.toSet()
                val hasNewTemplate = list.any { data ->
                    AutoCutThemeAdapter.isTemplateTheme(data) &&
                        AutoCutThemeAdapter.templateId(data).let { id -> id != null && !oldIdSet.contains(id) }
                }
                if (hasNewTemplate) {
                    val oldKeys = oldList.map { AutoCutThemeAdapter.themeKey(it) }
                    val newKeys = list.map { AutoCutThemeAdapter.themeKey(it) }
                    // Checks that the old keys appear in the new list in their old order, with
                    // only insertions between them. Old [a, b] and new [a, x, b] give matched 2,
                    // so a diff is computed. New [b, a, x] gives matched 1, so the list falls back
                    // to a full refresh.
                    var matched = 0
                    for (key in newKeys) {
                        if (matched < oldKeys.size && ListProtector.get(oldKeys, matched) == key) {
                            matched++
                        }
                    }
                    if (matched == oldKeys.size) {
                        // The diff compares the snapshot oldList against list. The snapshot stays
                        // valid after adapter.items is cleared below.
                        diffResult = DiffHelper.calculate(ThemeDiffCallback(adapter, oldList, list), false)
                    }
                }
            }

            // If the selected theme is no longer present, selectedPosition keeps its old value.
            if (selectedKey != null) {
                val newIndex = list.indexOfFirst { AutoCutThemeAdapter.themeKey(it) == selectedKey }
                if (newIndex >= 0) {
                    adapter.selectedPosition = newIndex
                }
            }

            // Items must be replaced before the diff is dispatched, so that the adapter already
            // holds the new data when the insert notifications arrive.
            adapter.items.clear()
            adapter.items.addAll(list)
            val result = diffResult
            if (result != null) {
                result.dispatchTo(adapter)
                return
            }
            adapter.notifyDataSetChanged()
            return
        }
        // Path without the chat service: always a full refresh, and no attempt to keep the
        // selection.
        adapter.onThemesUpdated(list)
        adapter.items.clear()
        adapter.items.addAll(list)
        adapter.notifyDataSetChanged()
    }

    /**
     * Both paths create the holder on first call in the IDLE state and return the same instance
     * afterwards.
     */
    fun getSaveState(): StateHolder<SaveStatus> {
        if (hybridVersion < 0) {
            return saveStateLazy!!.value
        }
        return saveStateData ?: StateHolders.create(SaveStatus.IDLE).also { saveStateData = it }
    }

    // =========================================================================
    // View 初始化 & 配置
    // =========================================================================
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // These three views are required and bound first; later steps change contentLayout's
        // padding and layout params.
        topView = requireViewById(R.id.j4z)
        contentLayout = requireViewById(R.id.ckf)
        bottomRegionView = requireViewById(R.id.sqi)

        // Checks the gate directly instead of through the isFeatureEnabled cache, but with the
        // same inputs.
        if (ReuseMusicGate.check(publishEditModel())) {
            contentLayout.setBackgroundResource(R.drawable.bp8)
        }

        // 标题拦截提示
        if (!isFeatureEnabled() && !uiState().value.isTitleHintHidden) {
            // The title hint stub is inflated only when the feature gate is off and the UI state
            // does not hide the hint. Otherwise the hint views are bound to page views further
            // down, or stay null.
            val stubView = ViewUtils.inflateStub(requireViewById(R.id.zgw))
            titleHintView = stubView.findViewById(R.id.dix)
            titleHintActionView = stubView.findViewById(R.id.v2n)
        }

        // 模板入口
        if (isFeatureEnabled() && !ReuseMusicGate.isEnabled()) {
            // The template entry appears only when the feature is on and the reuse-music gate's
            // global switch is off. With the feature off, the video-with-pause layout is inflated
            // instead.
            val entryView = ViewUtils.inflateStub(requireViewById(R.id.ss7))
            templateEntryView = entryView
            entryView?.let { ViewUtils.setClickListener(ACListenerS148S0100000_21_I1(this, 46), it) }
        } else if (!isFeatureEnabled()) {
            val videoStub = ViewUtils.inflateStub(requireViewById(R.id.video_with_pause_layout_view_stub))
            videoLayoutView = videoStub.findViewById(R.id.video_layout)
            pauseImageView = videoStub.findViewById(R.id.mei)
        }

        // 顶部按钮
        if (isFeatureEnabled()) {
            // Top buttons for the feature-on case. The publish icon always gets a listener; the
            // secondary icon is wired only when the template list is not first.
            ViewUtils.inflateStub(requireViewById(R.id.shf))?.let { stubView ->
                publishIconView = stubView.findViewById(R.id.hvm)
                secondaryIconView = stubView.findViewById(R.id.pxp)
            }
            publishIconView?.let { view ->
                ViewUtils.setIconClickListener(view, ACListenerS148S0100000_21_I1(this, 49))
            }
            // When the template list is not first, resolvePosition(null) returns either
            // LEFT_TOP_CORNER, via the unsupported fallback, or null. So the secondary icon is
            // shown only in that fallback case, although its click listener is always set.
            if (!isTemplateListFirst()) {
                val pos = resolvePosition(null)
                if (pos == ButtonPosition.LEFT_TOP_CORNER) {
                    secondaryIconView?.let { view -> ViewUtils.setIconVisibility(view, 0) }
                }
                secondaryIconView?.let { view ->
                    ViewUtils.setIconClickListener(view, ACListenerS148S0100000_21_I1(this, 51))
                }
            }
        } else {
            // With the feature off, auto-cut mode shows an exit icon. Otherwise a close stub
            // provides the hint text and the close icon used by showTitleHint and the click wiring
            // below.
            if (AutoCutModeChecker.isAutoCutMode(publishEditModel())) {
                val exitStub = ViewUtils.inflateStub(requireViewById(R.id.r7a))
                exitStub?.let { secondaryIconView = it.findViewById(R.id.q2e) }
                secondaryIconView?.let { view -> ViewUtils.setIconVisibility(view, 0) }
                secondaryIconView?.let { view ->
                    ViewUtils.setIconClickListener(view, ACListenerS148S0100000_21_I1(this, 53))
                }
            } else {
                val closeStubView = requireViewById<ViewStub>(R.id.jtn)?.let { stub ->
                    ViewUtils.inflateStub(stub)
                }
                hintTextView = closeStubView?.findViewById(R.id.jto)
                closeIconView = closeStubView?.findViewById(R.id.q2e)
            }
        }

        // 模板 Tab
        val tabStub = ViewUtils.inflateStub(requireViewById(R.id.by3))
        // The tab views are bound unconditionally, so the position and margin tweaks below can
        // rely on them whenever the stub holds those ids.
        templateTabView = tabStub.findViewById(R.id.ypt)
        barRightView = tabStub.findViewById(R.id.dqx)
        barRightEdgeView = tabStub.findViewById(R.id.q2m)
        barIconView = tabStub.findViewById(R.id.dqq)
        barIconView?.let { view ->
            ViewUtils.setIconClickListener(view, ACListenerS148S0100000_21_I1(this, 47))
        }

        // In the bar layout, the bar's right-side views and icon are shown and the tab strip's
        // edge is switched off. invalidate forces the strip to redraw without the edge.
        if (resolvePosition(null) == ButtonPosition.LEFT_IN_BAR) {
            barRightView?.let { view -> ViewUtils.setViewVisibility(View.VISIBLE, view) }
            barRightEdgeView?.let { view -> ViewUtils.setViewVisibility(View.VISIBLE, view) }
            barIconView?.let { view -> ViewUtils.setIconVisibility(view, 0) }
            templateTabView?.let { view ->
                val templateTabLayout = view.templateTabLayout
                templateTabLayout.showEdge = false
                templateTabLayout.stripView.invalidate()
            }
        }
        // With the feature on, the tab sits flush at the top. The params are assigned back after
        // the change so that the view applies the new margin.
        if (isFeatureEnabled()) {
            templateTabView?.let { view ->
                val layoutParams = view.layoutParams as FrameLayout.LayoutParams
                layoutParams.topMargin = 0
                ViewUtils2.refresh(view)
                view.layoutParams = layoutParams
            }
        }

        // 底部区域
        val inviterStub = ViewUtils.inflateStub(requireViewById(R.id.ci7))
        // The inviter stub supplies the avatar entry, the publish label and the bottom container.
        // Click listeners for these are attached near the end of this method.
        bottomContainer = inviterStub.findViewById(R.id.pz8)
        avatarView = inviterStub.findViewById(R.id.lwg)
        avatarRingView = inviterStub.findViewById(R.id.bmc)
        entryContainer = inviterStub.findViewById(R.id.chy)
        publishLabelView = inviterStub.findViewById(R.id.tn0)

        // Only relabels the quick-publish text; no click behaviour changes.
        if (DspExperimentFlag.isEnabled()) {
            inviterStub.findViewById<TextView>(R.id.tv_quick_publish).text =
                getString(R.string.bln)
        }

        // isTitleHintHidden 时使用页面中的发布区域
        if (uiState().value.isTitleHintHidden) {
            // When the title hint is hidden, the page's own publish group and hint views are used.
            // This does not clash with the stub above, which is inflated only when the hint is not
            // hidden.
            publishGroup = requireView().findViewById(R.id.ci8)
            ViewVisibility3.show(publishGroup)
            titleHintView = requireView().findViewById(R.id.kzh)
            titleHintActionView = requireView().findViewById(R.id.kzi)
        } else if (isFeatureEnabled()) {
            entryContainer?.let { container ->
                container.context?.let { ctx ->
                    AttrResolver.resolveColor(R.attr.a1z, ctx)?.let { color ->
                        container.setBackgroundColor(color)
                    }
                }
            }
        }

        // 另存为
        val currentModel = publishEditModel()
        // The local save entrance needs a model, permission to save locally, and the remote
        // setting equal to 1. Only this branch binds the save views, launches the save-state
        // collector and registers this scene for publish callbacks, which is why every save view
        // is null-guarded elsewhere.
        if (
            currentModel != null &&
            AdvancedEditChecker.isLocalSaveAllowed(currentModel) &&
            SettingsManager2.getSettings()
                .getInt(31744, 0, "edit_save_local_entrance_bottom_in_autocut", true) == 1
        ) {
            // Removes start spacing on the content layout and gives the publish label and the
            // bottom container an 8dp start margin instead, to make room for the save control.
            RtlUtils.updateSpacing(contentLayout, null, 0, null, null)
            (publishLabelView?.layoutParams as? ViewGroup.MarginLayoutParams)
                ?.marginStart = DensityUtils.roundToPx(DpConverter.toPx(8))
            (bottomContainer?.layoutParams as? ViewGroup.MarginLayoutParams)
                ?.marginStart = DensityUtils.roundToPx(DpConverter.toPx(8))
            saveContainer = requireViewById(R.id.v2x)
            saveIconView = requireViewById(R.id.v32)
            saveProgressBar = requireViewById(R.id.v34)
            saveLabelView = requireViewById(R.id.v35)
            saveContainer?.let { view -> ViewUtils.setFrameVisibility(View.VISIBLE, view) }
            saveProgressBar?.initProgress()
            // The click action depends on whether bottom save is enabled and the publish option is
            // not the default. That case also switches the icon to a forward arrow.
            if (
                AdvancedEditChecker.isBottomSaveEnabled(currentModel) &&
                !AutoPickHelper2.isDefaultOption(currentModel, PublishSettings.DEFAULT)
            ) {
                saveIconView?.setIconRes(R.raw.icon_arrow_turn_up_right_fill)
                saveContainer?.let { view -> ViewUtils.setFrameClickListener(view, ACListenerS148S0100000_21_I1(this, 48)) }
            } else {
                saveContainer?.let { view -> ViewUtils.setFrameClickListener(view, ACListenerS148S0100000_21_I1(this, 50)) }
            }
            // The collector runs on lifecycleScope, so it stops when the scene's lifecycle ends.
            CoroutineLauncher.launch(
                lifecycleScope = lifecycleScope,
                block = SaveStateCollector(this, null)
            )
            ServiceLocator.instance().publishService.registerSaveListener(this)
        }

        bellIconView = requireViewById(R.id.bho)

        // Default ring width; the avatar entry branch below widens it to 2.5dp.
        avatarRingView?.setRingWidth(DpConverter.toPx(1.5))

        // 主题列表 RecyclerView
        val recyclerHolder = ViewUtils.inflateStub(requireViewById(R.id.yoh))
        themeRecyclerView = recyclerHolder.findViewById(R.id.yzt)

        // The adapter is created after all the views are bound, and its flags are set before
        // setData so that the first bind sees them.
        themeAdapter = AutoCutThemeAdapter(
            AwS555S0100000_21_I1(this, 298),
            ConsumerAction(this, 14)
        ).apply {
            isAbEnabled = isFeatureEnabled()
            isAutoCutEnabled = AutoCutModeChecker.isAutoCutMode(publishEditModel())
            creationId = publishEditModel()?.creationId.orEmpty()
            onItemClick = AwS555S0100000_21_I1(this@AutoCutScene, 291)
            setData(uiState().value.themes)
        }
        themeRecyclerView?.adapter = themeAdapter

        val layoutManager = LinearLayoutManager(requireSceneContext())
        layoutManager.orientation = LinearLayoutManager.HORIZONTAL
        themeRecyclerView?.layoutManager = layoutManager
        val chatService = pluggableSpi(IAutoCutChatEditorService::class.java)
        // The custom item animator is installed only when the chat service is enabled, which is
        // the only case where refreshThemeData dispatches incremental diffs.
        if (chatService != null && chatService.isEnabled()) {
            themeRecyclerView?.itemAnimator = AutoCutItemAnimator()
        }

        // The scroll listener receives the layout manager, which it can use to read visible
        // positions.
        themeRecyclerView?.addOnScrollListener(AsS29S0200000_21_I1(layoutManager, this, 1))

        // The tab is bound after the RecyclerView has both its adapter and its layout manager.
        templateTabView?.bind(
            themeRecyclerView,
            publishEditModel(),
            this,
            templateTabLazy.value
        )

        // The avatar entry shows a 24dp avatar inside a 33dp ring, 2.5dp wide. On low-end devices
        // the bottom padding uses the navigation bar inset, or 11dp when there is none. The
        // content layout then wraps its height and drops its bottom padding.
        if (uiState().value.showAvatarEntry && !uiState().value.isTitleHintHidden) {
            ViewVisibility3.show(entryContainer)
            ServiceLocator.instance().accountService.currentUser?.let { user ->
                user.avatarThumb?.let { url ->
                    ImageLoader9.loadImage(avatarView, url, -1, -1)
                }
            }
            avatarRingView?.setRingWidth(DpConverter.toPx(2.5))
            avatarView?.updateLayoutParams<FrameLayout.LayoutParams> {
                width = DensityUtils.roundToPx(DpConverter.toPx(24))
                height = DensityUtils.roundToPx(DpConverter.toPx(24))
            }
            avatarRingView?.updateLayoutParams<FrameLayout.LayoutParams> {
                width = DensityUtils.roundToPx(DpConverter.toPx(33))
                height = DensityUtils.roundToPx(DpConverter.toPx(33))
            }
            avatarRingView?.requestLayout()
            if (FeatureFlags61.isLowEnd()) {
                entryContainer?.let { view ->
                    view.setPadding(
                        view.paddingLeft,
                        view.paddingTop,
                        view.paddingRight,
                        DmConfig.navigationBar?.bottomInset()
                            ?: DensityUtils.roundToPx(DpConverter.toPx(11))
                    )
                }
            }
            contentLayout.updateLayoutParams<LinearLayout.LayoutParams> {
                height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
            contentLayout.setPadding(
                contentLayout.paddingLeft,
                contentLayout.paddingTop,
                contentLayout.paddingRight,
                0
            )
        }

        // 观察者注册
        observeEvent(uiState(), ObserveKey34, AwS555S0100000_21_I1(this, 318))
        // Observers are registered after every view and the adapter exist, so their callbacks can
        // touch them. The state observers are active only while the scene is at least STARTED.
        observeEvent(uiState(), ObserveKey2t, AwS555S0100000_21_I1(this, 251))
        observeState(uiState(), ObserveKey35, Lifecycle.State.STARTED, AwS555S0100000_21_I1(this, 270))
        observeState(uiState(), ObserveKey2v, Lifecycle.State.STARTED, AwS555S0100000_21_I1(this, 271))
        observeState(uiState(), ObserveKey32, Lifecycle.State.STARTED, StateListener(this))
        observeEvent(uiState(), ObserveKey1e, AwS555S0100000_21_I1(this, 323))
        observeState(uiState(), ObserveKey2q, Lifecycle.State.STARTED, AwS555S0100000_21_I1(this, 246))
        observeState(uiState(), ObserveKey1b, Lifecycle.State.STARTED, AwS555S0100000_21_I1(this, 249))
        observeState(uiState(), ObserveKey2r, Lifecycle.State.STARTED, AwS555S0100000_21_I1(this, 252))
        observeEvent(uiState(), ObserveKey2u, AwS555S0100000_21_I1(this, 272))
        observeEvent(uiState(), ObserveKey2w, AwS555S0100000_21_I1(this, 290))
        observeEvent(uiState(), ObserveKey2x, AwS555S0100000_21_I1(this, 296))
        observeState(uiState(), ObserveKey2y, Lifecycle.State.STARTED, AwS555S0100000_21_I1(this, 314))
        observeEvent(uiState(), ObserveKey2z, AwS555S0100000_21_I1(this, 315))
        observeEvent(uiState(), ObserveKey30, AwS555S0100000_21_I1(this, 319))
        observeEvent(uiState(), ObserveKey31, AwS555S0100000_21_I1(this, 320))
        observeState(uiState(), ObserveKey1n, Lifecycle.State.STARTED, AwS555S0100000_21_I1(this, 322))
        observeState(uiState(), ObserveKey2s, Lifecycle.State.STARTED, AwS555S0100000_21_I1(this, 245))
        observeState(uiState(), ObserveKey33, Lifecycle.State.STARTED, AwS555S0100000_21_I1(this, 247))

        // 点击事件
        titleHintView?.let { view -> ViewUtils.setClickListener(HintClickListener(this), view) }
        // Listeners are attached only to views that were bound above; null views are skipped.
        titleHintActionView?.let { view -> ViewUtils.setClickListener(HintActionClickListener(this), view) }
        videoLayoutView?.let { view -> ViewUtils.setClickListener(ACListenerS148S0100000_21_I1(this, 54), view) }
        closeIconView?.let { view -> ViewUtils.setIconClickListener(view, ACListenerS148S0100000_21_I1(this, 55)) }
        bottomContainer?.let { view -> ViewUtils.setClickListener(AvatarClickListener(this), view) }
        publishLabelView?.let { view -> ViewUtils.setClickListener(SaveClickListener(this), view) }

        // Rounds these four views after all their branches have run; null views are ignored.
        applyRoundedCorners(titleHintView)
        applyRoundedCorners(titleHintActionView)
        applyRoundedCorners(publishLabelView)
        applyRoundedCorners(bottomContainer)
    }

    /**
     * A null progress is shown and applied as 0%. The status stays SAVING until onSaveFinish.
     */
    override fun onExportProgress(progress: Int?, message: String?) {
        val state = getSaveState()
        state.value = SaveStatus.SAVING
        saveLabelView?.text = "${progress ?: 0}%"
        saveProgressBar?.setProgress(progress ?: 0)
    }

    /**
     * Same as onExportProgress, but progress cannot be null.
     */
    override fun onSaveProgress(progress: Int, message: String?) {
        val state = getSaveState()
        state.value = SaveStatus.SAVING
        saveLabelView?.text = "$progress%"
        saveProgressBar?.setProgress(progress)
    }

    /**
     * Resets the label and the bar to 0 at the start of a save.
     */
    override fun onSaveStart(event: String?) {
        val state = getSaveState()
        state.value = SaveStatus.SAVING
        saveLabelView?.text = "0%"
        saveProgressBar?.setProgress(0)
    }

    /**
     * Returns the status to IDLE and fills the bar to 100.
     */
    override fun onSaveFinish(event: String?) {
        val state = getSaveState()
        state.value = SaveStatus.IDLE
        saveLabelView?.text = "100%"
        saveProgressBar?.setProgress(100)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ViewGroup {
        // attachToRoot is false, so the container decides placement. The cast throws if the
        // layout's root is not a ViewGroup.
        val view = ViewUtils.inflateLayout(inflater, R.layout.vr, container, false)
        return view as ViewGroup
    }

    companion object {
        /**
         * Exposed as a constant.
         */
        const val DEFAULT_INDEX = 0

        /**
         * Only GradientDrawable backgrounds get the 200dp corner radius; views with any other
         * background, or a null view, are left unchanged.
         */
        fun applyRoundedCorners(view: View?) {
            val background = view?.background
            if (background is GradientDrawable) {
                background.cornerRadius = DpConverter.toPx(200)
            }
        }
    }
}
