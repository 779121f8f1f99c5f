/*
 * Drives a suggestion strip for a text sticker editor. When the host panel has a pending
 * suggestion, show hides every child of the container, adds a list of randomly picked suggestions
 * at a fixed 91dp height, and saves the old height and visibilities. One shared text watcher
 * follows a single edit field at a time, and the pending edit bubble is preferred over the text
 * view. show wires everything up and reset unwires it. restoreLayout is the one undo path shared
 * by hide, reset, refreshSuggestion and the toolbar callbacks.
 */
package app.ui

import android.view.View
import android.view.ViewGroup
import android.view.animation.PathInterpolator
import kotlin.random.Random
import online.lihon.tiktok.R

class TextPovPresenter(val container: ViewGroup, val host: AyHost) : TextPanelListener(host), TextToolbarTool {
    var textView: StickerTextView2? = null
    var stylePanel: AddYoursIconView? = null
    var anchorView: View? = null
    /**
     * This edit bubble is set through setInput. While it is non-null, it takes precedence over the
     * text view wherever the active field is looked up.
     */
    var pendingInput: EditBubbleView? = null
    /**
     * This is the field the watcher is attached to; null means no watcher is bound, which the list
     * view and toolbar lambdas read.
     */
    var currentEditText: DanmakuEditText? = null
    var suggestionPanel: TextPovListView? = null
    /**
     * Holds the container height captured just before the strip resizes it; restoreLayout puts it
     * back.
     */
    var savedHeight = 0
    var lastText: String? = null
    /**
     * Cleared at the start of show; set by hide and refreshSuggestion.
     */
    var dismissed = false
    var suggestionShown = false
    var active = false
    var suppressTextChanges = false
    var toolbarController: StickerTipController? = null
    /**
     * Records that show turned automatic text sizing off, so a later show without a shown
     * suggestion turns it back on once.
     */
    var autoSizeDisabled = false
    /**
     * A negative value selects the lazily created text view; zero or above uses the textView field
     * that getEditText fills on demand.
     */
    val featureFlag = FeatureFlags52.textViewMode
    val lazyTextView: Lazy<StickerTextView2?>? =
        if (featureFlag < 0) lazy { (getService(TextSizeService::class) as TextSizeService?)?.getTextView() } else null
    /**
     * Stores each container child's visibility from before the strip hid it; insertion order keeps
     * the restore in child order.
     */
    val savedVisibilities: MutableMap<View, Int> = LinkedHashMap()
    val clipStates: MutableList<ClipState> = ArrayList()
    val textWatcher = SwitchingTextWatcher2(this, 19)

    /**
     * Does anything only while the strip is attached: it marks the strip shown and dismissed,
     * hides the toolbar tip and tears the strip down through restoreLayout.
     */
    override fun refreshSuggestion() {
        if (suggestionPanel != null) {
            suggestionShown = true
            toolbarController?.showTip(false, false)
            dismissed = true
            restoreLayout()
        }
    }

    override val iconRes: Int?
        get() =
            if (host.textPovPanel?.isSuggestionShown() == true) {
                R.raw.icon_pen_star_fill
            } else {
                null
            }

    override val titleRes: Int?
        get() =
            if (host.textPovPanel?.isSuggestionShown() == true) {
                2131826036
            } else {
                2131830137
            }

    /**
     * Tears down the strip and hands control to the host entrance. The focus lambda captures the
     * field looked up before onClose runs, so the entrance later refocuses that same field.
     */
    fun hide(pauseTimeline: Boolean, guideStyle: GuideStyle) {
        this.updateTextColor()
        this.restoreLayout()
        dismissed = true
        if (pauseTimeline) {
            host.textPovPanel?.pauseTimeline()
        }
        host.textPovPanel?.hideSuggestion()
        val entrancePosition = guideStyle.entrancePosition
        if (entrancePosition != null) {
            host.textPovPanel?.showEntrance(entrancePosition)
        }
        val editText: DanmakuEditText? = pendingInput ?: getEditText()
        host.callbacks.onClose.invoke()
        host.textPovPanel?.bindEntrance(host.editState.model, { editText?.requestFocus() }, guideStyle)
    }

    override fun setAnchorView(view: View?) {
        this.anchorView = view
    }

    /**
     * While active, the else branch returns early, so the icon text changes only when a suggestion
     * is shown.
     */
    override fun setStylePanel(pb: AddYoursIconView?) {
        stylePanel = pb
        if (active) {
            val iconText =
                if (host.textPovPanel
                    ?.isSuggestionShown() == true
                ) {
                    2131826036
                } else {
                    return
                }
            pb?.setIconText(iconText)
        }
    }

    /**
     * Detaches the watcher from the old field and clears lastText so the next bind rereads the
     * text; rebinding happens at once only while active.
     */
    override fun setInput(xb: EditBubbleView?) {
        val view = currentEditText
        if (view != null) {
            view.removeTextChangedListener(this.textWatcher)
        }
        this.currentEditText = null
        this.lastText = null
        this.pendingInput = xb
        if (active) {
            this.bindTextWatcher()
        }
    }

    /**
     * When the service yields null, the cached path retries on the next call, while the lazy path
     * keeps its first result, even if that is null.
     */
    fun getEditText(): StickerTextView2? {
        if (featureFlag >= 0) {
            var view = this.textView
            if (view == null) {
                view = (getService(TextSizeService::class) as TextSizeService?)?.getTextView()
                this.textView = view
            }
            return view
        }
        return this.lazyTextView?.value
    }

    /**
     * Shows the style panel and anchor, binds the watcher, toggles auto text sizing by whether a
     * suggestion is shown, wires and seeds the host panel, and only then may build the strip.
     */
    override fun show() {
        active = true
        dismissed = false
        val panelView = stylePanel
        if (panelView != null) {
            val visibility = panelView.visibility
            panelView.visibility = 0
            VisibilityTracker.onVisibilityChanged(visibility, 0, panelView)
        }
        val anchor = anchorView
        if (anchor != null) {
            ViewUtils.setVisibility(0, anchor)
        }
        this.bindTextWatcher()
        if (host.textPovPanel?.isSuggestionShown() == true) {
            val editText: StickerTextView2? = getEditText()
            if (editText != null) {
                editText.setUseAutoTextSize(false)
            }
            autoSizeDisabled = true
            getToolbarController().setWrapped(true)
        } else if (autoSizeDisabled) {
            val editText: StickerTextView2? = getEditText()
            if (editText != null) {
                editText.setUseAutoTextSize(true)
            }
            autoSizeDisabled = false
        }
        host.textPovPanel?.setTextWatcher(DanmakuTriggerModel(this))
        host.textPovPanel?.setListener(TextFontItem(this))
        val panel = host.textPovPanel
        if (panel != null) {
            val input: DanmakuEditText? = pendingInput ?: getEditText()
            val editable = if (input != null) {
                EditTextUtils.getText(
                    input,
                    CallInfo(
                        "dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KP6nbJPdkiEQrAYo38If7d/GKSULBhVsNGBXO+rPzzfHDhAfLGdpl2zeC0wG5p0siP4PAtV6LVvki9Yr1ly667l256dtOCyDcXCMkg==",
                        null
                    )
                )
            } else {
                null
            }
            panel.setInputText(editable?.toString())
        }
        val suggestions: List<LongTextItem> = host.textPovPanel?.getSuggestions() ?: emptyList()
        // The strip is built at most once per attachment, because suggestionPanel stays non-null
        // until restoreLayout removes it.
        if (this.active && !this.dismissed && this.suggestionPanel == null) {
            if (host.textPovPanel?.hasPendingSuggestion() == true) {
                // Pick one random non-blank candidate from every group that offers more than one
                val candidates = ArrayList<TextPovTrackingItem>()
                for (group in suggestions) {
                    val texts = group.candidates.filter { !it.isBlank() }
                    // Groups with zero or one non-blank candidate are skipped; e.g. candidates
                    // "a", " ", "b" leave two texts, so either "a" or "b" is chosen.
                    if (texts.size > 1) {
                        val text = texts.randomOrNull(Random.Default)
                        if (text != null) {
                            candidates.add(TextPovTrackingItem(text, group.title, 0))
                        }
                    }
                }
                // Renumbers the picks from 1 in group order, replacing the placeholder 0; e.g.
                // three picks get positions 1, 2 and 3.
                val items = candidates.mapIndexed { index, item -> TextPovTrackingItem(item.text, item.title, index + 1) }
                // With no picks, show returns before touching the layout, so there is nothing to
                // restore.
                if (items.isEmpty()) {
                    return
                }
                // The height and every child's visibility are saved before any change, so
                // restoreLayout can undo them exactly; 8 is View.GONE.
                this.savedHeight = container.layoutParams.height
                this.savedVisibilities.clear()
                val childCount = container.childCount
                for (i in 0 until childCount) {
                    val child = this.container.getChildAt(i)
                    this.savedVisibilities.put(child, child.visibility)
                    ViewUtils.setVisibility(8, child)
                }
                // The first lambda tells the list whether a watcher is bound; the apply, show and
                // refresh callbacks route back into this presenter.
                val listView = TextPovListView(
                    this.container.context,
                    items,
                    { currentEditText != null },
                    SuggestionApplyFunction(this),
                    SuggestionShowFunction(this),
                    { refreshSuggestion() }
                )
                this.container.addView(
                    listView,
                    ViewGroup.LayoutParams(-1, MathUtils.round(DimensionUtils.dpToPx(91)))
                )
                val group = this.container
                val layoutParams = group.layoutParams
                // The container shrinks to the strip's own 91dp height; the strip fills the
                // parent's width (-1 is MATCH_PARENT).
                layoutParams.height = MathUtils.round(DimensionUtils.dpToPx(91))
                ViewUtils.setLayoutParams(layoutParams, group)
                container.requestLayout()
                this.suggestionPanel = listView
                this.suggestionShown = true
                toolbarController?.showTip(false, false)
            }
        }
    }

    /**
     * Undoes show: it clears active first, restores the layout, unwires the host panel, toolbar
     * and watcher, then drops both the bound input and the pending input.
     */
    override fun reset() {
        this.active = false
        this.updateTextColor()
        this.restoreLayout()
        host.textPovPanel?.clearInput()
        host.textPovPanel?.setTextWatcher(null)
        host.textPovPanel?.setListener(null)
        this.toolbarController?.showTip(false, false)
        this.toolbarController?.setWrapped(false)
        this.currentEditText?.removeTextChangedListener(this.textWatcher)
        this.currentEditText = null
        this.lastText = null
        this.pendingInput = null
    }

    override fun hideFromToolbar() {
        this.hide(false, GuideStyle.TOOLBAR)
    }

    /**
     * Moves the shared watcher to the active field. It returns early when no field exists or the
     * field is already bound, so the listener is never added twice. lastText is seeded with the
     * current text, or with empty text when there is none.
     */
    fun bindTextWatcher() {
        val editText: DanmakuEditText = this.pendingInput ?: getEditText() ?: return
        val current = currentEditText
        if (current === editText) {
            return
        }
        current?.removeTextChangedListener(this.textWatcher)
        lastText = null
        this.currentEditText = editText
        val editable = EditTextUtils.getText(
            editText,
            CallInfo(
                "dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KP6nbJPdkiEQrAYo38If7d/GKSULBhVsNGBXO+rPzzfHDhAfLGdpl2zeC0wG5p0siP4PAtV6LVvki9gx8VW29Kh39qdqOD+FVYKyKOIqgA==",
                null
            )
        )
        lastText = editable?.toString() ?: ""
        editText.addTextChangedListener(this.textWatcher)
    }

    /**
     * Creates the controller on first call and reuses it afterwards; the earlier
     * toolbarController?. calls do nothing until this has run.
     */
    fun getToolbarController(): StickerTipController {
        var controller = this.toolbarController
        if (controller == null) {
            controller = StickerTipController(
                container,
                { currentEditText == null },
                { refreshSuggestion() },
                { hideFromToolbar() },
                { restoreLayout() }
            )
            this.toolbarController = controller
        }
        return controller
    }

    fun restoreClipStates() {
        for (state in this.clipStates) {
            state.view.setClipChildren(state.clipChildren)
            state.view.setClipToPadding(state.clipToPadding)
        }
        this.clipStates.clear()
    }

    fun updateTextColor() {
        val panelView = stylePanel
        if (panelView != null) {
            panelView.setIconText(
                if (host.textPovPanel?.isSuggestionShown() == true) 2131826036 else 2131830137
            )
        }
    }

    /**
     * Returns at once when no strip is attached, so repeated calls do nothing. Otherwise it
     * cancels animations, resets translation, restores each saved visibility and the saved height,
     * then the clip states.
     */
    fun restoreLayout() {
        val panel = suggestionPanel ?: return
        panel.animate().cancel()
        ViewUtils.removeView(panel, this.container)
        this.suggestionPanel = null
        for ((view, visibility) in this.savedVisibilities) {
            view.animate().cancel()
            ViewUtils.setTranslationY(view, 0.0f)
            ViewUtils.setVisibility(visibility, view)
        }
        this.savedVisibilities.clear()
        val group = this.container
        val layoutParams = group.layoutParams
        layoutParams.height = savedHeight
        ViewUtils.setLayoutParams(layoutParams, group)
        container.requestLayout()
        this.restoreClipStates()
    }

    companion object {
        /**
         * Both are cubic Bezier easing curves: the first eases in and the second eases out.
         */
        val FAST_OUT_INTERPOLATOR = PathInterpolator(0.4f, 0.0f, 1.0f, 1.0f)
        val SLOW_OUT_INTERPOLATOR  = PathInterpolator(0.0f, 0.0f, 0.2f, 1.0f)
    }
}
