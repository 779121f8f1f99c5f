package com.bytedance.android.live.liveinteract.multiguestv3.main.theme.aitheme.anchor.view.panel

import app.listener.ViewListener
import app.ui.ActionButton3
import app.ui.AiThemeIdle
import app.ui.AiThemePromptAdapter
import app.ui.AiThemePromptUiModel
import app.ui.AiThemeResultState
import app.ui.AiThemeState
import app.ui.AiThemeStatus
import app.ui.AnalyticsReporter6
import app.ui.AnchorDoneEvent
import app.ui.AnchorIdleEvent
import app.ui.AnimatedTextView
import app.ui.CardCarouselView
import app.ui.ColorUtils3
import app.ui.CoroutineLauncher
import app.ui.EditTextUtils
import app.ui.EncodedText
import app.ui.GenerateRetryEvent
import app.ui.GiftRecyclerView
import app.ui.GuestAdapter
import app.ui.IconStyle
import app.ui.LayoutInflaterHelper
import app.ui.LazyFactory2
import app.ui.ListFactory
import app.ui.PanelState22
import app.ui.RecyclerAdapter
import app.ui.RequestEvent
import app.ui.ResourceUtils
import app.ui.SheetConfig4
import app.ui.SheetHost2
import app.ui.SheetTheme
import app.ui.SpaceItemDecoration
import app.ui.SubmitFinishedReference
import app.ui.SubmitFinishedReferenceCopy
import app.ui.ThemeAction
import app.ui.ThemeButtonBinder
import app.ui.ThemeItem2
import app.ui.ThemeStateCollector
import app.ui.UnknownStateException
import app.ui.ViewUtils
import app.ui.ViewUtils4

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.view.inputmethod.InputMethodManager

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager

import com.bytedance.android.live.design.view.icon.LiveIconView
import com.bytedance.android.live.design.view.sheet.LiveSheetFragment
import com.bytedance.android.live.design.view.sheet.SheetOptions
import com.bytedance.android.live.design.widget.LiveEditText
import com.bytedance.android.live.liveinteract.multiguestv3.main.theme.aitheme.anchor.viewmodel.AiThemePanelViewModel
import com.bytedance.tux.skeleton.TuxSkeletonLayout

import kotlin.jvm.internal.AFwS164S0000000_38_I1
import kotlin.jvm.internal.AwS541S0100000_38_I1
import kotlin.jvm.internal.AwS572S0100000_38_I1
import kotlin.jvm.internal.AwS603S0100000_38_I1

import online.lihon.tiktok.R

/**
 * Bottom sheet listing the anchor's AI themes, with the create, apply, remove and regenerate actions.
 */
class AiThemeListDialog : LiveSheetFragment(), SheetHost2 {
    companion object {
        @JvmField
        val _pnsPageId: String = "KyohZy0qPCAoKCEwLWstJyshJywoZyM6PiBiJSYlLSwiPSohKSY4ZyImJDElLjo2OzE6emE+HELIOSKSwiZzs7LSgpZy46PC0pJCp9KSsvISAhZjMlLDh9OCQiLCN9CSwYISo+LQklOjsXISQgJig="

        /** Reports an event; flag 4 of [mask] sends an empty status, flag 8 an empty keyword. */
        @JvmStatic
        fun reportThemeEvent(dialog: AiThemeListDialog, event: String, themeId: Long, keyword: String?, mask: Int) {
            var status: String? = null
            var keywordValue = keyword
            if ((mask and 4) != 0) {
                status = ""
            }
            if ((mask and 8) != 0) {
                keywordValue = ""
            }
            dialog.sendEvent(event, (if (themeId > 0L) (themeId.toString()) else ""), status, keywordValue)
        }
    }

    var dismissCallback: (() -> Unit)? = null
    var showCallback: (() -> Unit)? = null
    var skeletonLayout: TuxSkeletonLayout? = null
    var inflateStub: ViewStub? = null
    var inflatedContent: android.view.View? = null
    var stubButton: ActionButton3? = null
    var stubInflated = false
    var carousel: CardCarouselView? = null
    var keywordsText: AnimatedTextView? = null
    var statusText: AnimatedTextView? = null
    var contentContainer: android.view.View? = null
    var createPanel: android.view.View? = null
    var readyView: android.view.View? = null
    var generatingView: android.view.View? = null
    var themeList: GiftRecyclerView? = null
    var searchView: android.view.View? = null
    var keywordInput: LiveEditText? = null
    var warningPanel: android.view.View? = null
    var warningTitle: AnimatedTextView? = null
    var warningMessage: AnimatedTextView? = null
    var warningIcon: LiveIconView? = null
    var warningShown = false
    var primaryButton: ActionButton3? = null
    var retryButton: ActionButton3? = null
    var confirmButton: ActionButton3? = null
    var applyButton: ActionButton3? = null
    var removeButton: ActionButton3? = null
    var isClosing = false
    var themeOptions: List<ThemeItem2>? = null
    var keyword: String? = null
    var lastStateKey: String? = null
    var lastTips: List<AiThemePromptUiModel>? = null
    var pendingAction: ThemeAction? = null
    var currentState: AiThemeState = AiThemeIdle
    val adapterLazy = LazyFactory2.create(AwS541S0100000_38_I1(this, 44))
    val viewModelLazy = LazyFactory2.create(AFwS164S0000000_38_I1.`get$arr$`(14))
    val sheetItems = LazyFactory2.create(AwS541S0100000_38_I1(this, 43))

    val viewModel: AiThemePanelViewModel
        get() = viewModelLazy.getValue() as AiThemePanelViewModel

    fun bindState(state: AiThemeState, panelState: PanelState22) {
        var resolved: AiThemeState = state
        if ((panelState.isLoading) || panelState.isStale) {
            return
        }
        if (resolved is AiThemeResultState) {
            val selected = resolved.theme
            if (selected != null) {
                val latestTheme = panelState.themes.find { it.id == selected.id }
                if (latestTheme != null && latestTheme != selected) {
                    resolved = AiThemeResultState(latestTheme)
                }
            }
        }
        if (resolved != currentState) {
            currentState = resolved
        }
        val stateTag = when (resolved == AiThemeIdle) {
            true -> "create"
            else -> when (resolved) {
                is AiThemeResultState -> "${resolved.theme.id}_${resolved.theme.status}_${resolved.theme.keyword ?: ""}"
                else -> throw UnknownStateException()
            }
        }
        val stateKey =
            stateTag + "|" + panelState.isBusy + "|" + panelState.isLoading + "|" + panelState.limitInfo.isLimited + "|" + panelState.showWarning + "|" + panelState.signature() + "|" + (panelState.currentKeyword
                ?: "") + "|" + panelState.keyword
        if (stateKey == lastStateKey) {
            return
        }
        lastStateKey = stateKey

        if (resolved == AiThemeIdle) {
            if (panelState.isStale || (panelState.isLoading)) {
                warningPanel?.let { ViewUtils4.setVisible(it, false) }
            } else if (panelState.limitInfo.isLimited) {
                val title = ResourceUtils.getString(2131852725)
                val subtitle = panelState.limitInfo.limitMessage
                    ?.trim()
                    ?.takeIf { it.isNotEmpty() }
                    ?: ResourceUtils.getString(2131852724)
                showWarning(title, subtitle, false)
            } else if (panelState.showWarning) {
                val title = ResourceUtils.getString(2131852727)
                val subtitle = panelState.limitInfo.warningText
                    ?.trim()
                    ?.takeIf { it.isNotEmpty() }
                    ?: ResourceUtils.getString(2131852726)
                showWarning(title, subtitle, true)
                if (!warningShown) {
                    warningShown = true
                    viewModel.dispatch(AnchorDoneEvent)
                }
            } else {
                warningPanel?.let { ViewUtils4.setVisible(it, false) }
            }
            createPanel?.let { ViewUtils4.setVisible(it, true) }
            readyView?.let { ViewUtils4.setVisible(it, false) }
            generatingView?.let { ViewUtils4.setVisible(it, false) }
            themeList?.let { ViewUtils4.setVisible(it, !panelState.limitInfo.isLimited && !panelState.showWarning) }
            keywordsText?.let { ViewUtils4.setVisible(it, false) }
            statusText?.let { ViewUtils4.setVisible(it, false) }
            val sameKeyword = panelState.currentKeyword != null && panelState.keyword == panelState.currentKeyword
            primaryButton?.let {
                ThemeButtonBinder.bind(it, panelState, panelState.keyword.isNotEmpty() && !panelState.isBusy && !panelState.isLoading && !sameKeyword)
            }
            return
        } else if (resolved !is AiThemeResultState) {
            throw UnknownStateException()
        }
        warningPanel?.let { ViewUtils4.setVisible(it, false) }
        val selectedTheme = resolved.theme
        createPanel?.let { ViewUtils4.setVisible(it, false) }
        when (selectedTheme.status) {
            AiThemeStatus.FAILED -> {
                viewModel.dispatch(GenerateRetryEvent(selectedTheme.id))
                readyView?.let { ViewUtils4.setVisible(it, true) }
                generatingView?.let { ViewUtils4.setVisible(it, false) }
                retryButton?.setText(2131844484)
                retryButton?.let {
                    ThemeButtonBinder.bind(it, panelState, !panelState.isLoading)
                }
                bindKeywords(selectedTheme, 2131852721)
                return
            }
            AiThemeStatus.APPLIED -> {
                bindReadyState(
                    selectedTheme,
                    panelState,
                    2131852716,
                    false
                )
                return
            }
            AiThemeStatus.GENERATING, AiThemeStatus.REVIEWING -> {
                readyView?.let { ViewUtils4.setVisible(it, true) }
                generatingView?.let { ViewUtils4.setVisible(it, false) }
                retryButton?.let {
                    it.isEnabled = !panelState.isBusy
                    it.isClickable = !panelState.isBusy
                    it.setAllowClickWhenDisabledCompat(false)
                    it.setText(2131858957)
                }
                bindKeywords(selectedTheme, 2131852723)
                return
            }
            AiThemeStatus.READY -> {
                bindReadyState(selectedTheme, panelState, 2131852716, true)
                return
            }
            else -> throw UnknownStateException()
        }
    }

    fun showWarning(title: String, message: String, showIcon: Boolean) {
        warningPanel?.let { ViewUtils4.setVisible(it, true) }
        warningIcon?.let { ViewUtils4.setVisible(it, showIcon) }
        warningTitle?.setText(title)
        warningTitle?.let { ViewUtils4.setVisible(it, title.isNotEmpty()) }
        warningMessage?.setText(message)
        warningMessage?.let { ViewUtils4.setVisible(it, message.isNotEmpty()) }
    }

    fun bindKeywords(
        selectedTheme: ThemeItem2,
        statusRes: Int?
    ) {
        val keywords = selectedTheme.keyword.orEmpty()
        if (keywords.isEmpty()) {
            keywordsText?.let { ViewUtils4.setVisible(it, false) }
            statusText?.let { ViewUtils4.setVisible(it, false) }
            return
        }
        keywordsText?.text = ResourceUtils.getString(2131852731)
            .replace("{user_keywords}", keywords, false)
        keywordsText?.let { ViewUtils4.setVisible(it, true) }
        if (statusRes == null) {
            statusText?.let { ViewUtils4.setVisible(it, false) }
        } else {
            statusText?.setText(statusRes)
            statusText?.let { ViewUtils4.setVisible(it, true) }
        }
    }

    fun bindReadyState(
        selectedTheme: ThemeItem2,
        panelState: PanelState22,
        statusRes: Int?,
        showApply: Boolean
    ) {
        readyView?.let { ViewUtils4.setVisible(it, false) }
        generatingView?.let { ViewUtils4.setVisible(it, true) }
        bindKeywords(selectedTheme, statusRes)
        applyButton?.let { ViewUtils4.setVisible(it, showApply) }
        removeButton?.let { ViewUtils4.setVisible(it, !showApply) }

        val pending = when {
            panelState.isBusy -> pendingAction
            else -> null.also { pendingAction = null }
        }
        applyButton?.let {
            it.isEnabled = pending != ThemeAction.APPLY
            it.isClickable = !panelState.isBusy
        }
        removeButton?.let {
            it.isEnabled = pending != ThemeAction.REMOVE
            it.isClickable = !panelState.isBusy
        }
        confirmButton?.let {
            ThemeButtonBinder.bind(it, panelState, !panelState.isLoading && pending != ThemeAction.REGENERATE)
        }
    }

    fun bindContent(panelState: PanelState22) {
        val isStale = panelState.isStale && !panelState.isLoading
        val isLoading = panelState.isLoading
        skeletonLayout?.setLoading(isLoading)
        skeletonLayout?.let { ViewUtils4.setVisible(it, isLoading) }
        val showContent = !isLoading && !isStale
        carousel?.let { ViewUtils4.setVisible(it, showContent) }
        contentContainer?.let { ViewUtils4.setVisible(it, showContent) }

        if (isLoading) {
            lastStateKey = null
            keywordsText?.let { ViewUtils4.setVisible(it, false) }
            statusText?.let { ViewUtils4.setVisible(it, false) }
            warningPanel?.let { ViewUtils4.setVisible(it, false) }
            createPanel?.let { ViewUtils4.setVisible(it, false) }
            readyView?.let { ViewUtils4.setVisible(it, false) }
            generatingView?.let { ViewUtils4.setVisible(it, false) }
        }
        if (isStale) {
            // The stale-state view is inflated from its stub the first time it is needed.
            val content = inflatedContent ?: run {
                val stub = inflateStub ?: return
                inflateStub = null
                ViewUtils.inflateViewStub(stub).also { inflatedView ->
                    inflatedContent = inflatedView
                    if (!stubInflated) {
                        stubInflated = true
                        stubButton = inflatedView.findViewById(R.id.axa)
                        stubButton?.let { button ->
                            ViewUtils4.setThrottledClick(500L, button, AwS572S0100000_38_I1(this, 277))
                        }
                    }
                } ?: return
            }
            ViewUtils4.setVisible(content, true)
            lastStateKey = null
            themeOptions = null
            keywordsText?.let { ViewUtils4.setVisible(it, false) }
            statusText?.let { ViewUtils4.setVisible(it, false) }
            warningPanel?.let { ViewUtils4.setVisible(it, false) }
            createPanel?.let { ViewUtils4.setVisible(it, false) }
            generatingView?.let { ViewUtils4.setVisible(it, false) }
            readyView?.let { ViewUtils4.setVisible(it, false) }
            stubButton?.setEnabled(true)
            return
        } else {
            inflatedContent?.let { ViewUtils4.setVisible(it, false) }
        }

        if (!isLoading && !isStale) {
            bindThemes(panelState)
            carousel?.setCreateLimited(panelState.limitInfo.isLimited)
            val debugMatcherView = viewModel.debugMatcherView
            val tips = panelState.promptBundle.tips
            if (lastTips == tips) {
                val promptAdapter = adapterLazy.getValue() as AiThemePromptAdapter
                if (promptAdapter.selectedPrompt != debugMatcherView) {
                    promptAdapter.selectedPrompt = debugMatcherView
                    promptAdapter.updateItems(promptAdapter.buildItems())
                }
            } else {
                lastTips = tips
                val promptAdapter = adapterLazy.getValue() as AiThemePromptAdapter
                if (promptAdapter.prompts != tips || promptAdapter.selectedPrompt != debugMatcherView) {
                    promptAdapter.prompts = tips
                    promptAdapter.selectedPrompt = debugMatcherView
                    promptAdapter.updateItems(promptAdapter.buildItems())
                }
                if (debugMatcherView != null) {
                    themeList?.scrollToPosition(0)
                }
            }
            if (currentState is AiThemeIdle) {
                setKeywordText(panelState.keyword)
            }
            bindState(currentState, panelState)
        }
    }

    fun bindThemes(panelState: PanelState22) {
        if (this.themeOptions == panelState.themes) {
            return
        }
        val themes = panelState.themes
        this.themeOptions = themes
        val items = carousel ?: return
        items.pending = true
        // The idle "create" card always comes first, followed by one card per theme.
        val nextItems = ListFactory.createMutable().apply {
            add(AiThemeIdle)
            themes.forEach { theme ->
                add(AiThemeResultState(theme))
            }
        }.let(ListFactory::copy)
        items.cardAdapter.submitItems(nextItems, SubmitFinishedReference(items), SubmitFinishedReferenceCopy(items))
    }

    fun setKeywordText(keyword: String) {
        if (this.keyword == keyword) {
            return
        }
        this.keyword = keyword
        val input = keywordInput ?: return
        val current = EditTextUtils.getText(
            input,
            EncodedText("dzBzEgAjS8/YVFkiQFyFaHCZkp+e+K86yeeYEJJ97iNZknTVMu//6lsVPlMF/xh3yMjXB9EX+N5cT+mRsEIix6PgUcF2ZyW1eiE02vCKxVP4dYu+RHmrVqxS1cWzbFKvmxFNOd7qNBBHF0lWBj1IAe+ns1L7hv6sHtq7my50+kF1BiOos5cUA7UzWujXkq9ttg==", null)
        )?.toString()
        if (current == keyword) {
            return
        }
        input.setText(keyword)
        val editableLength = EditTextUtils.getText(
            input,
            EncodedText("dzBzEgAjS8/YVFkiQFyFaHCZkp+e+K86yeeYEJJ97iNZknTVMu//6lsVPlMF/xh3yMjXB9EX+N5cT+mRsEIix6PgUcF2ZyW1eiE02vCKxVP4dYu+RHmrVqxS1cWzbFKvmxFNOd7qNBBHF0lWBj1IAe+ns1L7hv6sHtq7my50+kF1BiOos5cUA7UzWujXkq9ttg==", null)
        )?.length ?: 0
        val safePosition = keyword.length.coerceAtMost(editableLength)
        input.setSelection(safePosition)
    }

    fun sendEvent(
        event: String, themeId: String,
        status: String?, keyword: String?
    ) {
        AnalyticsReporter6.report(
            event,
            themeId,
            viewModel.currentSession(),
            status,
            keyword
        )
    }

    fun getCurrentThemeId(): String {
        val selectedTheme = getSelectedTheme() ?: return ""
        val themeId = selectedTheme.id
        if (themeId > 0) return themeId.toString()
        return ""
    }

    fun getSelectedTheme(): ThemeItem2? {
        val themeState = currentState as? AiThemeResultState
            ?: return null
        return themeState.theme
    }

    fun requestGeneration(descriptor: ThemeItem2?) {
        val target = descriptor ?: (currentState as? AiThemeResultState)?.theme
            ?: return
        hideKeyboard()
        val prompt = target.keyword.orEmpty()
        viewModel.dispatch(RequestEvent(target.id, prompt))
    }

    fun hideKeyboard() {
        val target = keywordInput ?: view ?: return
        val inputService =
            context?.let { ViewUtils.getSystemService(it, "input_method") as? InputMethodManager }
        inputService?.hideSoftInputFromWindow(target.windowToken, 0)
        target.clearFocus()
    }

    override fun onCreateContentView(inflater: LayoutInflater, container: ViewGroup?, state: Bundle?): android.view.View {
        return ViewUtils.inflate(LayoutInflaterHelper.wrap(inflater), R.layout.g6h, container, false)
    }

    override fun createHeaderConfig(): SheetConfig4 {
        val sheetConfig4 = SheetConfig4()
        sheetConfig4.setTitle(ResourceUtils.getString(2131852728))
        sheetConfig4.showHandle = false
        sheetConfig4.iconType = IconStyle.MID_CIRCLE_ICON
        val value = sheetItems.getValue()
        sheetConfig4.items = value as ArrayList<*>
        return sheetConfig4
    }

    override fun createSheetOptions(context: Context): SheetOptions {
        val sheetOptions = SheetOptions()
        sheetOptions.draggable = false
        sheetOptions.canceledOnTouchOutside = true
        sheetOptions.setHeightMode(2, null)
        sheetOptions.cornerRadius = ResourceUtils.dp(26.0f).toInt()
        return sheetOptions
    }

    override fun onViewCreated(view: android.view.View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        skeletonLayout = view.findViewById(R.id.axf)
        inflateStub = view.findViewById(R.id.axb)
        carousel = view.findViewById(R.id.ax0)
        keywordsText = view.findViewById(R.id.axr)
        statusText = view.findViewById(R.id.axq)
        contentContainer = view.findViewById(R.id.ax1)
        createPanel = view.findViewById(R.id.ax3)
        readyView = view.findViewById(R.id.axp)
        generatingView = view.findViewById(R.id.axm)
        themeList = view.findViewById(R.id.axh)
        searchView = view.findViewById(R.id.ax7)
        keywordInput = view.findViewById(R.id.axi)
        warningPanel = view.findViewById(R.id.ax4)
        warningTitle = view.findViewById(R.id.ax6)
        warningMessage = view.findViewById(R.id.ax5)
        warningIcon = view.findViewById(R.id.axj)
        primaryButton = view.findViewById(R.id.ax2)
        retryButton = view.findViewById(R.id.axo)
        confirmButton = view.findViewById(R.id.axk)
        applyButton = view.findViewById(R.id.awz)
        removeButton = view.findViewById(R.id.axl)

        carousel?.setOnCardCentered(AwS603S0100000_38_I1(this, 14))
        carousel?.setOnCardClicked(AwS603S0100000_38_I1(this, 15))
        carousel?.setOnUserSlideSettled(AwS603S0100000_38_I1(this, 16))

        themeList?.let { recycler ->
            recycler.layoutManager = LinearLayoutManager(recycler.context, 0, false)
            recycler.adapter = adapterLazy.getValue() as RecyclerAdapter
            recycler.itemAnimator = null
            if (recycler.itemDecorationCount == 0) {
                val space = ResourceUtils.dp(8.0f).toInt()
                recycler.addItemDecoration(SpaceItemDecoration(space))
            }
        }

        val clickListener = ViewListener(this, 105)
        searchView?.let { ViewUtils.bindClickListener(clickListener, it) }
        keywordInput?.let { input ->
            input.setFocusable(false)
            input.setFocusableInTouchMode(false)
            input.setCursorVisible(false)
            input.setShowSoftInputOnFocus(false)
            ViewUtils.bindFocusListener(input, clickListener)
        }

        primaryButton?.let { ViewUtils4.setThrottledClick(500L, it, AwS572S0100000_38_I1(this, 278)) }
        retryButton?.let { ViewUtils4.setThrottledClick(500L, it, AwS572S0100000_38_I1(this, 279)) }
        confirmButton?.let { ViewUtils4.setThrottledClick(500L, it, AwS572S0100000_38_I1(this, 19)) }
        applyButton?.let { ViewUtils4.setThrottledClick(500L, it, AwS572S0100000_38_I1(this, 20)) }
        removeButton?.let { ViewUtils4.setThrottledClick(500L, it, AwS572S0100000_38_I1(this, 21)) }
        warningIcon?.let { ViewUtils4.setThrottledClick(500L, it, AwS572S0100000_38_I1(this, 280)) }

        CoroutineLauncher.launch(viewLifecycleOwner.lifecycleScope, null, null, ThemeStateCollector(this, null), 3)
        bindContent(viewModel.diContainer.value as PanelState22)

        val model = viewModel
        if (!model.pageShown) {
            model.pageShown = true
            val sessionId = (viewModel.diContainer.value as PanelState22).sessionId
            reportThemeEvent(this, "page_show", sessionId ?: 0L, null, 12)
        }
    }

    override fun onSheetDismiss(reason: Int) {
        hideKeyboard()
        (adapterLazy.getValue() as GuestAdapter).clear()
        carousel?.apply {
            stableChild = null
            nowIndex = -1
            pending = false
            cardAdapter.clear()
        }
        if (!isClosing) {
            viewModel.dispatch(AnchorIdleEvent)
        }
        this.dismissCallback?.invoke()
    }

    override fun getBackgroundColor(context: Context): Int {
        return ColorUtils3.resolveColor(R.attr.f4i, context)
    }

    override fun isLight(context: Context): Boolean {
        return false
    }

    override fun getThemeOverlay(context: Context): Int {
        return SheetTheme.defaultOverlay()
    }
}
