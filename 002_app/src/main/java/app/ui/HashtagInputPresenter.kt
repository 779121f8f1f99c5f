/*
 * Drives a hashtag suggestion panel for a text sticker editor. As the text changes it looks for a
 * hashtag query near the cursor, runs a search on the panel, and shows or hides the panel by
 * writing flags into the shared edit state. Services, the edit text, the panel and the range list
 * come either from lazy values or from nullable caches filled on first use, and `mode` picks one
 * path once. The init block builds the dismiss button, attaches and starts the panel, and
 * registers `refreshHashtagSpans` against the selected panel-state property. `syncHashtagModels`
 * turns spans into per-line rectangles on the sticker model, and `toggleHashtagPanel` snapshots
 * the edit state on show and restores it on hide.
 */
package app.ui

import android.text.Editable
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.aweme.tools.sticker.core.text.model.TextHashtagModel
import online.lihon.tiktok.R

class HashtagInputPresenter(
    val rootView: ViewGroup,
    val stickerContext: StickerEditContext
) : BaseTextEditPresenter(stickerContext) {
    /**
     * In non-negative mode these fields memoize lookups, but a null result is stored as null, so
     * the lookup runs again on the next call.
     */
    var tagServiceCache: TagService? = null
    var hashtagServiceCache: HashtagService? = null
    var hashtagInfoCache: StickerInputEditText? = null
    var hashtagPanelValue: HashtagPanel? = null
    var hashtagEditorValue: HashtagEditFeature? = null
    var hashtagListValue: MutableList<HashtagRange>? = null

    /**
     * Once set through setHandler, getEditText prefers this over the input edit text from
     * TextInputFeature.
     */
    var pendingHandler: HashtagInputEditText? = null

    /**
     * Set by syncHashtagModels when at least one rectangle was produced; the next
     * shouldInterceptBack call consumes it and resets it.
     */
    var hasHashtagSpans = false
    /**
     * When true, shouldInterceptBack returns true regardless of visibility or spans.
     */
    var isSuppressed = false

    /**
     * Holds a copy of the edit state taken when the panel was shown. A non-null value makes the
     * next hide restore that whole snapshot instead of only clearing the showing flag.
     */
    var dismissAnimation: HashtagEditState? = null

    // A negative mode resolves dependencies through the lazies below, otherwise through the caches above.
    val mode: Int = HashtagLazyInitExperiment.value

    /**
     * Each lazy exists only in negative mode and is null otherwise, so every accessor branches on
     * mode before reading it; the lookup runs on first value access, not at construction.
     */
    val tagServiceLazy: LazyValue<TagService?>? =
        if (mode < 0) Lazies.lazy { stickerContext.services.get(StickerServiceProvider::class).getTagService() } else null
    val hashtagServiceLazy: LazyValue<HashtagService?>? =
        if (mode < 0) Lazies.lazy { stickerContext.services.get(StickerServiceProvider::class).hashTagService } else null
    /**
     * Goes through hashtagService(), so in negative mode the panel is created from the same lazily
     * resolved service.
     */
    val hashtagPanelLazy: LazyValue<HashtagPanel?>? =
        if (mode < 0) Lazies.lazy { hashtagService()?.createPanel() } else null
    val hashtagInfoLazy: LazyValue<StickerInputEditText?>? =
        if (mode < 0) Lazies.lazy { stickerContext.getFeature(TextInputFeature::class)?.getInputEditText() } else null
    val hashtagEditorLazy: LazyValue<HashtagEditFeature?>? =
        if (mode < 0) Lazies.lazy { stickerContext.getFeature(HashtagEditFeature::class) } else null
    val hashtagListLazy: LazyValue<MutableList<HashtagRange>?>? =
        if (mode < 0) Lazies.lazy { stickerContext.getFeature(TextInputFeature::class)?.getHashtagRanges() } else null

    /**
     * Ranges of the spans whose covered text still equals their hashtag text, rebuilt by
     * refreshHashtagSpans.
     */
    val hashtagSpans: MutableList<HashtagRange> = ArrayList()

    /**
     * Container the panel attaches to; it is null if rootView has no view with this id.
     */
    var clearContainer: FrameLayout? = rootView.findViewById<FrameLayout>(R.id.jzz)

    init {
        // Configure the dismiss button for hashtags.
        rootView.findViewById<TuxIconView?>(R.id.k50)?.let { dismissButton ->
            val background = RoundRectDrawableBuilder()
            background.cornerRadius = ThemeDimens.getCornerRadius().toFloat()
            background.colorAttr = R.attr.eg
            dismissButton.background = background.build(dismissButton.context)
            dismissButton.setTuxIcon(IconSpec().apply {
                iconRes = R.raw.icon_x_mark
                tintColorAttr = R.attr.er
                // Icon width and height are both 20 dp, rounded to whole pixels.
                width = MathUtils.roundToInt(Dimens.dp(20))
                height = MathUtils.roundToInt(Dimens.dp(20))
            })
            ViewHooks.setOnClickListener(dismissButton) {
                // When dismiss button clicked, hide the hashtag panel.
                toggleHashtagPanel(this, false)
            }
        }

        // Attaching has to happen before prepare and start below; both blocks get the same panel
        // because the accessor memoizes it.
        hashtagPanel()?.let { panel ->
            val container = clearContainer
            rootView.context
            panel.attach(container, HashtagPanelCallback(this), HashtagPanelStateListener(this))
        }
        hashtagPanel()?.let { panel ->
            panel.prepare()
            panel.start()
        }

        KeyboardAdjuster.attach(rootView)
        // The callback rebuilds hashtagSpans from the current text and is tied to the context's
        // lifecycle owner with the STARTED state.
        stickerContext.editState.select(HashtagPanelStateProperty)
            .LJIIIZ(stickerContext.lifecycleOwner, Lifecycle.State.STARTED) {
                refreshHashtagSpans()
            }
    }

    override fun syncHashtagModels() {
        // Hide hashtag panel before collecting the hashtag positions.
        toggleHashtagPanel(this, false)
        // If the view or its layout is null, nothing is written to the sticker model and
        // hasHashtagSpans stays as it was.
        val view: TextView? = hashtagInfo()
        view?.layout?.let { layout ->
            // Collect information about all hashtags now present.
            val hashtags = HashtagSpans.getSpans(getEditText()?.getHookedText(HookCallSite("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KP6nbJPdkiEQrAYo38If7d/GKSULBhVsNGBXO+rPzzfHDhAfLGdpl2zUBUsa/ZEbq+E9FP10LUNj4k4b8+tO7cxipcC3PUjMj14EBmUUVWrjiqHkGP6tAA==", null)))
            val models = ArrayList<TextHashtagModel>()
            hashtags.forEach { span ->
                val editText = getEditText() ?: return@forEach
                // If the text is null, start and end fall back to 0.
                val start = editText.getHookedText(HookCallSite("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KP6nbJPdkiEQrAYo38If7d/GKSULBhVsNGBXO+rPzzfHDhAfLGdpl2zUBUsa/ZEbq+E9FP10LUNj4k4b8+tO7cxipcC3PUjMj14EBmUUVWrjiqHkGP6tAA==", null))?.getSpanStart(span) ?: 0
                val end = editText.getHookedText(HookCallSite("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KP6nbJPdkiEQrAYo38If7d/GKSULBhVsNGBXO+rPzzfHDhAfLGdpl2zUBUsa/ZEbq+E9FP10LUNj4k4b8+tO7cxipcC3PUjMj14EBmUUVWrjiqHkGP6tAA==", null))?.getSpanEnd(span) ?: 0
                // For each hashtag, split into per-line rectangles to highlight on multi-line.
                val startLine = layout.getLineForOffset(start)
                val endLine = layout.getLineForOffset(end)
                var lineIndex = startLine
                while (lineIndex <= endLine) {
                    // Use minus 1 on line end to exclude the line break.
                    val segmentStart = if (lineIndex == startLine) start else layout.getLineStart(lineIndex)
                    val segmentEnd = if (lineIndex == endLine) end else layout.getLineEnd(lineIndex) - 1
                    // Horizontal positions are floats and are truncated to Int when the model is
                    // built; padding moves the rectangles into the edit text's own coordinates.
                    val left = layout.getPrimaryHorizontal(segmentStart) + editText.paddingStart
                    val right = layout.getPrimaryHorizontal(segmentEnd) + editText.paddingStart
                    val top = layout.getLineTop(lineIndex) + editText.paddingTop
                    val bottom = layout.getLineBottom(lineIndex) + editText.paddingTop
                    // Every rectangle model for a span carries that span's full start and end
                    // offsets, not the segment's.
                    models.add(TextHashtagModel(
                        span.text?.replace("#", ""),
                        span.hashtagId,
                        left.toInt(),
                        top,
                        right.toInt(),
                        bottom,
                        start,
                        end,
                        null
                    ))
                    lineIndex++
                }
            }
            // Update model with hashtag highlight rectangles.
            stickerContext.stickerModelStore.update({ model ->
                model.apply { hashtagList = models }
            }, true)
            if (models.isNotEmpty()) hasHashtagSpans = true
        }
    }

    /**
     * Moving the selection to the end first means onTextChanged receives the text length as the
     * cursor offset.
     */
    override fun onEditorShown() {
        // Place cursor to end of text and check the text for a hashtag query.
        getEditText()?.let { text ->
            val editable = text.getHookedText(HookCallSite("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KP6nbJPdkiEQrAYo38If7d/GKSULBhVsNGBXO+rPzzfHDhAfLGdpl2zUBUsa/ZEbq+E9FP10LUNj4k4b7/xz5ut0k8yqKH/+oLAitc/h", null))
            editable?.let {
                text.setSelection(it.length)
                onTextChanged(text.selectionStart, it)
            }
            val model = stickerContext.stickerModelStore.state
            if (!TextStickerModels.isHashtagSticker(model)) {
                val hashtagList = model.hashtagList
                // This return leaves onEditorShown itself, so hasHashtag is set only for hashtag
                // stickers or models that already hold hashtag rectangles.
                if (hashtagList == null || hashtagList.isEmpty()) return
            }
            stickerContext.editState.update({ it.copy(hasHashtag = true) }, true)
        }
    }

    /**
     * The one-shot flag is checked first and reset, so a repeated back press falls through to the
     * later checks.
     */
    override fun shouldInterceptBack(): Boolean {
        // Intercept back press once after hashtag highlights were collected.
        if (hasHashtagSpans) {
            hasHashtagSpans = false
            return true
        }
        if (isSuppressed) return true
        // While the panel is hidden, only intercept if the text still holds hashtags.
        if (rootView.visibility != View.VISIBLE) {
            val spans = HashtagSpans.getSpans(getEditText()?.getHookedText(HookCallSite("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KP6nbJPdkiEQrAYo38If7d/GKSULBhVsNGBXO+rPzzfHDhAfLGdpl2zUBUsa/ZEbq+E9FP10LUNj4k4b9PdY+sdsuNyiNUHsvrhzkR3pLE6YXBA=", null)))
            if (spans.isEmpty()) return false
        }
        return true
    }

    /**
     * For empty text, hashtagSpans stays empty and the range list is left unchanged.
     */
    override fun refreshHashtagSpans() {
        // Rebuild list of spans from current text.
        hashtagSpans.clear()
        getEditText()?.let { text ->
            text.getHookedText(HookCallSite("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KP6nbJPdkiEQrAYo38If7d/GKSULBhVsNGBXO+rPzzfHDhAfLGdpl2zUBUsa/ZEbq+E9FP10LUNj4k4b9eJE7/BmnsmwNFv+cM1+LVO3D+rOJhkBksCRKg==", null))?.let { editable: Editable ->
                if (editable.isEmpty()) return@let
                HashtagSpans.getSpans(editable).forEach { span ->
                    val start = editable.getSpanStart(span)
                    val end = editable.getSpanEnd(span)
                    val hashtagEntity = HashtagRange(start, end)
                    val spanText = editable.subSequence(start, end).toString()
                    // For example, a span whose text is "#cat" but whose range now covers "#ca"
                    // after a deletion is removed instead of recorded.
                    if (spanText != span.text) {
                        // The text under the span no longer matches the hashtag, so drop the span.
                        editable.removeSpan(span)
                    } else {
                        hashtagSpans.add(hashtagEntity)
                    }
                }
                val ranges = if (mode < 0) {
                    hashtagListLazy?.value
                } else {
                    hashtagListValue ?: (stickerContext.getFeature(TextInputFeature::class)?.getHashtagRanges()).also {
                        hashtagListValue = it
                    }
                }
                // Ranges are appended to the list obtained from TextInputFeature; this method
                // never clears that list.
                ranges?.addAll(hashtagSpans)
            }
        }
    }

    fun hashtagService(): HashtagService? {
        return if (mode < 0) {
            hashtagServiceLazy?.value
        } else {
            hashtagServiceCache ?: (stickerContext.services.get(StickerServiceProvider::class).hashTagService).also {
                hashtagServiceCache = it
            }
        }
    }

    /**
     * The handler from setHandler wins; otherwise the edit text comes from TextInputFeature.
     */
    fun getEditText(): BaseEditText? {
        return pendingHandler ?: hashtagInfo()
    }

    fun tagService(): TagService? {
        return if (mode < 0) {
            tagServiceLazy?.value
        } else {
            tagServiceCache ?: (stickerContext.services.get(StickerServiceProvider::class).getTagService()).also {
                tagServiceCache = it
            }
        }
    }

    /**
     * Returning true here makes onTextChanged return early and turns a show request in
     * toggleHashtagPanel into a hide. A disabled hashtag model gives true, a disabled config gives
     * false, and otherwise the result is true only if the editor feature exists and is active.
     */
    fun isHashtagPanelVisible(): Boolean {
        if (TextStickerModels.isHashtagDisabled(stickerContext.stickerModelStore.state)) return true
        if (!stickerContext.editConfig.hashtagConfig.enabled) return false
        val editor: TextEditFeature? = if (mode < 0) {
            hashtagEditorLazy?.value
        } else {
            hashtagEditorValue ?: stickerContext.getFeature(HashtagEditFeature::class).also {
                hashtagEditorValue = it
            }
        }
        return editor != null && editor.isActive()
    }

    fun hashtagInfo(): StickerInputEditText? {
        return if (mode < 0) {
            hashtagInfoLazy?.value
        } else {
            hashtagInfoCache ?: (stickerContext.getFeature(TextInputFeature::class)?.getInputEditText()).also {
                hashtagInfoCache = it
            }
        }
    }

    override fun setHandler(handler: HashtagInputEditText) {
        pendingHandler = handler
    }

    /**
     * The first argument is used as the cursor offset for the query lookup; an empty or null query
     * hides the panel.
     */
    override fun onTextChanged(textLength: Int, editable: Editable) {
        // Decide whether to show hashtag-suggestion panel as user edits text.
        if (isHashtagPanelVisible()) return
        val query = HashtagSpans.findQuery(textLength, editable)
        if (!query.isNullOrEmpty()) {
            hashtagPanel()?.search(query)
            toggleHashtagPanel(this, true)
        } else {
            toggleHashtagPanel(this, false)
        }
    }

    fun hashtagPanel(): HashtagPanel? {
        return if (mode < 0) {
            hashtagPanelLazy?.value
        } else {
            hashtagPanelValue ?: (hashtagService()?.createPanel()).also {
                hashtagPanelValue = it
            }
        }
    }

    companion object {
        /**
         * A show request that isHashtagPanelVisible() rejects takes the hide path. A show while
         * rootView is already visible changes nothing. Otherwise the tag popup is dismissed before
         * the state snapshot is taken.
         */
        fun toggleHashtagPanel(presenter: HashtagInputPresenter, show: Boolean) {
            if (show && !presenter.isHashtagPanelVisible()) {
                if (presenter.rootView.visibility == View.VISIBLE) return
                presenter.tagService()?.getPopup()?.dismiss()
                // Remember the edit state so it can be restored when the panel hides.
                presenter.dismissAnimation = presenter.stickerContext.editState.state.copy()
                presenter.stickerContext.editState.update({ it.copy(isHashtagPanelShowing = true) }, true)
            } else {
                if (presenter.dismissAnimation == null) {
                    presenter.stickerContext.editState.update({ it.copy(isHashtagPanelShowing = false) }, true)
                }
                // The restored snapshot is the state from before the show, so its
                // isHashtagPanelShowing value comes back with it.
                presenter.dismissAnimation?.let { saved ->
                    presenter.stickerContext.editState.update({ saved }, true)
                    presenter.dismissAnimation = null
                }
            }
        }
    }
}
