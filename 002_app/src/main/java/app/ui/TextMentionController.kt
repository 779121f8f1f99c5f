/*
 * Keeps @-mention spans in a text sticker's edit field in step with the editor's text model and a
 * mention suggestion panel. The constructor sets up the MentionHelper with a callback and, outside
 * legacy mode, attaches a mention listener. onEditStart puts the cursor at the end and runs
 * onTextInput, which goes through limit checks before it shows the panel and commits the mention
 * text. onEditFinish and refreshMentions turn spans into per-line TextMentionModel boxes through
 * buildMentionModels and post them to editorState, setting mentionTextPending for shouldIntercept.
 * getEditText prefers mentionInput over mentionEditText. collectMentionSpans fills mentionSpans,
 * which findSpanAt and findSpanInRange search.
 */
package app.ui

import android.animation.AnimatorSet
import android.text.Editable
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import com.ss.android.ugc.aweme.tools.sticker.core.social.mention.MentionStickerModel
import com.ss.android.ugc.aweme.tools.sticker.core.text.mention.MentionSpanData
import com.ss.android.ugc.aweme.tools.sticker.core.text.model.TextMentionModel

class TextMentionController(
    private val rootView: ViewGroup,
    private val parentView: ViewGroup?,
    private val host: AyHost,
) : TextStickerAbilityPanelAbility(host) {

    /**
     * Resolved from the host on first access. The init block reads it at once, so the host's
     * helper at construction time is the one used from then on.
     */
    val mentionHelper: MentionHelper? by lazy {
        host.mentionHelper
    }

    val mentionEditText: StickerTextView2? by lazy {
        host.getAbility(TextSizeService::class)?.textView
    }

    /**
     * Unlike the nullable lookups around it, the first access throws IllegalArgumentException when
     * the host has no RecommendAyState ability.
     */
    val textEditor: RecommendAyState by lazy {
        host.getAbility(RecommendAyState::class)
            ?: throw IllegalArgumentException("Required value was null.")
    }

    val captionModule: CaptionModule? by lazy {
        host.getAbility(CaptionModule::class)
    }

    /**
     * Holds the ranges of type-0 spans whose text still matches, rebuilt by collectMentionSpans.
     * findSpanAt and findSpanInRange scan it in order.
     */
    private val mentionSpans = ArrayList<MentionRange>(20)
    private var isSpanCollected = false
    /**
     * Set after mention models are posted. shouldIntercept returns true once for it and clears it.
     */
    private var mentionTextPending = false
    private var pendingMention: MentionRange? = null

    /**
     * Belongs to the TextSizeService ability. collectMentionSpans adds to it without clearing it
     * first.
     */
    private val spanList: MutableList<MentionRange>? by lazy {
        host.getAbility(TextSizeService::class)?.mentionRanges
    }

    private val inputHandler: AddYoursView? by lazy {
        host.getAbility(AddYoursView::class)
    }

    private var animator: AnimatorSet? = null
    /**
     * The init block's state callback writes this flag. While it is true, shouldIntercept returns
     * true.
     */
    private var pendingShow: Boolean = false
    /**
     * Input field used while editing. When it is set, getEditText returns it instead of
     * mentionEditText, and onEditFinish sets it back to null.
     */
    var mentionInput: StickerInputEditText? = null

    init {
        // The callback wraps this controller, so the helper can call back into it.
        mentionHelper?.init(rootView, rootView.context, MentionCallback(this))
        if (!host.options.mentionOptions.legacyMode) {
            mentionEditText?.let { editText ->
                editText.setTextMentionListener(MentionInputListenerAdapter(this, editText))
            }
        }
        // The callback copies each Boolean it receives into pendingShow. The host's lifecycle
        // owner and the STARTED state are passed along with it.
        host.stateHub.getState(MentionStateKeys.MENTION).LJIIIZ(
            host.lifecycleOwner, Lifecycle.State.STARTED
        ) { value: Boolean -> pendingShow = value }
    }

    /**
     * Hides the panel first, then saves the current mentions as models into the editor's text
     * model.
     */
    override fun onEditFinish() {
        setPanelVisible(false)
        // buildMentionModels needs the view's layout to measure boxes. With no layout, the saved
        // mention list stays untouched.
        if (mentionEditText?.layout != null) {
            val editText = getEditText()
            if (editText != null) {
                val editable = PrivacyApiProxy.getText(
                    editText,
                    ApiCallToken(
                        "dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KP6nbJPdkiEQrAYo38If7d/GKSULBhVsNGBXO+rPzzfHDhAfLGdpl2zRAVYG4J8Sq+E9FP10LUN5/HWXuUYqyHAseysBX2V3o9ILmCtXu0reuyk8wI2q/A==",
                        null
                    )
                )
                if (editable != null) {
                    val models = buildMentionModels(editable, MentionSpanUtils.getSpans(editable))
                    val mentionList = host.editorState.textModel.mentionList
                    val enableTextTemplate = host.editorState.textModel.textTemplateModel.enableTextTemplate
                    val textStr = host.editorState.textModel.textStr
                    // Template text has no spans: keep the saved mentions still present in the text
                    if (enableTextTemplate && !mentionList.isNullOrEmpty() && models.isEmpty()) {
                        models.addAll(mentionList.filter { model ->
                            val mentionText = model.mentionText
                            !mentionText.isNullOrEmpty() && textStr.contains(mentionText, false)
                        })
                    }
                    // Posts the list even when it is empty, which replaces the saved mentions. For
                    // example, deleting every mention from plain, non-template text clears
                    // mentionList.
                    host.editorState.post({ textModel -> textModel.copy(mentionList = models) }, true)
                    if (models.isNotEmpty()) {
                        mentionTextPending = true
                    }
                }
            }
        }
        // Listeners are detached and mentionInput is cleared last, so getEditText falls back to
        // mentionEditText once editing ends.
        mentionInput?.let { input ->
            input.textMentionListener = null
            input.mentionTextWatcher = null
        }
        mentionInput = null
    }

    override fun onEditStart() {
        if (!host.options.mentionOptions.legacyMode) {
            mentionInput?.let { input ->
                input.setTextMentionListener(InputViewMentionListener(this, input))
            }
        }
        val editText = getEditText()
        if (editText != null) {
            val editable = PrivacyApiProxy.getText(
                editText,
                ApiCallToken(
                    "dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KP6nbJPdkiEQrAYo38If7d/GKSULBhVsNGBXO+rPzzfHDhAfLGdpl2zRAVYG4J8Sq+E9FP10LUN5/HWXpVEXw1I+UDsBRFtFYguxKUPx",
                    null
                )
            )
            if (editable != null) {
                // Moving the cursor to the end makes onTextInput look for a mention at the last
                // offset. For example, text of length 12 gives cursorPos 12.
                editText.setSelection(editable.length)
                onTextInput(editText.selectionStart, editable)
            }
            // The guide is posted only when the saved text model already holds a mention.
            if (StickerUtils2.hasTextMention(host.editorState.textModel)) {
                host.stateHub.post({ it.copy(mentionGuideVisible = true) }, obey = true)
            }
        }
    }

    override fun isPanelVisible(): Boolean {
        return host.stateHub.panelManager.panelView.isVisible
    }

    /**
     * Unlike onEditFinish, this returns without posting when there are no spans or no models come
     * out. In that case the saved list and mentionTextPending are left as they were.
     */
    override fun refreshMentions() {
        mentionEditText?.layout ?: return
        val editText = getEditText() ?: return
        val editable = PrivacyApiProxy.getText(
            editText,
            ApiCallToken(
                "dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KP6nbJPdkiEQrAYo38If7d/GKSULBhVsNGBXO+rPzzfHDhAfLGdpl2zRAVYG4J8Sq+E9FP10LUN5/HWXuUYqyHAseysBX2VmFIo5srXoxXtQsf0BYXpe3ssxk9Zx",
                null
            )
        ) ?: return
        val spans = MentionSpanUtils.getSpans(editable)
        if (spans.size == 0) return
        val models = buildMentionModels(editable, spans)
        if (models.isNotEmpty()) {
            host.editorState.post({ textModel -> textModel.copy(mentionList = models) }, true)
            mentionTextPending = true
        }
    }

    /**
     * The checks run in order. A pending mention commit wins once and is then reset, so the next
     * call falls through to pendingShow and then to the visibility test.
     */
    override fun shouldIntercept(): Boolean {
        if (mentionTextPending) {
            mentionTextPending = false
            return true
        }
        if (pendingShow) return true
        // With the root hidden, this intercepts only if the current text still holds mention
        // spans. A missing edit text gives a null editable, which is passed to getSpans as it is.
        if (rootView.visibility != View.VISIBLE) {
            val editText = getEditText()
            val editable = editText?.let {
                PrivacyApiProxy.getText(
                    it,
                    ApiCallToken(
                        "dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KP6nbJPdkiEQrAYo38If7d/GKSULBhVsNGBXO+rPzzfHDhAfLGdpl2zRAVYG4J8Sq+E9FP10LUN5/HWXvlo8334meysJWWVXs1+7oiIg7cyQenA=",
                        null
                    )
                )
            }
            val spans = MentionSpanUtils.getSpans(editable)
            if (spans.size == 0) return false
        }
        return true
    }

    override fun collectMentionSpans() {
        // Resets state first, so every early return below leaves no recorded ranges.
        isSpanCollected = false
        mentionSpans.clear()
        val editText = getEditText() ?: return
        val editable = PrivacyApiProxy.getText(
            editText,
            ApiCallToken(
                "dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KP6nbJPdkiEQrAYo38If7d/GKSULBhVsNGBXO+rPzzfHDhAfLGdpl2zRAVYG4J8Sq+E9FP10LUN5/HWXv08gykksWDoGRGJL74xpzESjQgGHYwApniBTnw==",
                null
            )
        )
        if (editable == null || editable.length == 0) return
        val spans = MentionSpanUtils.getSpans(editable)
        spans.forEach { item ->
            val start = editable.getSpanStart(item)
            val end = editable.getSpanEnd(item)
            val range = MentionRange(start, end)
            // Drop spans whose text no longer matches the mention
            if (!TextUtils.equals(
                    editable.subSequence(start, end).toString(),
                    item.text
                )
            ) {
                // Removes the span from the editable itself once the user has changed its text.
                // For example, a span now covering "@ann" whose stored text is "@anna" is dropped.
                editable.removeSpan(item)
            } else if (item.type == 0) {
                mentionSpans.add(range)
            }
        }
        spanList?.addAll(mentionSpans)
    }

    /**
     * Returns the editing input while one is attached, otherwise the sticker's text view.
     */
    fun getEditText(): DanmakuEditText? {
        return mentionInput ?: mentionEditText
    }

    /**
     * Each gate below that fails hides the panel and returns: a valid saved mention, a visible
     * keyboard when the check is enabled, no mention text at the cursor, the count limit, the
     * 20-span cap, or helper interception.
     */
    override fun onTextInput(cursorPos: Int, editable: Editable) {
        if (StickerUtils2.isValidMention(host.editorState.textModel)) {
            setPanelVisible(false)
            return
        }
        if (host.options.mentionOptions.enableKeyboardCheck) {
            inputHandler?.let { handler ->
                if (handler.isKeyboardVisible()) {
                    setPanelVisible(false)
                    return
                }
            }
        }
        // No mention text found at the cursor means no mention is being typed, so the panel is
        // hidden.
        val mentionText = MentionSpanUtils.findMentionTextAt(cursorPos, editable) ?: run {
            setPanelVisible(false)
            return
        }
        val checker = MentionLimitChecker.instance
        val trackItems = StickerListUtils.getStickerList(host.editorData)
        val textItems = trackItems.filter { it.stickerType == StickerType.TEXT }
        var totalTextMentions = 0
        textItems.forEach { item ->
            val status = (item as TextStickerItem).textModel
            status.mentionList?.let { mentions -> totalTextMentions += mentions.size }
        }
        val currentTextMentions = host.editorState.textModel.mentionList?.size ?: 0
        // Mentions of the other text stickers; the one being edited is counted by its spans
        val spanCount = totalTextMentions - currentTextMentions
        val spans = getEditText()?.let { editText ->
            PrivacyApiProxy.getText(
                editText,
                ApiCallToken(
                    "dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KP6nbJPdkiEQrAYo38If7d/GKSULBhVsNGBXO+rPzzfHDhAfLGdpl2zRAVYG4J8Sq+E9FP10LUN5/HWXrVow+EkgdjQNQkZBHdW9iyPG604EgeYdMkk=",
                    null
                )
            )
        }
        // Worked example: stickers holding 3 and 2 saved mentions, with the edited one saved at 2,
        // give spanCount 3. Add 4 live spans and 1 mention sticker with a userId, and 8 goes to
        // checkLimit.
        val editingSpanCount = MentionSpanUtils.getSpans(spans).size
        val stickerMentionCount = trackItems.filter { it.stickerType == StickerType.MENTION }
            .map { it as MentionStickerItem }
            .count { (it.getStickerData().model as MentionStickerModel).userId != null }
        val totalCount = spanCount + editingSpanCount + stickerMentionCount
        val activity = rootView.context.toActivity()
        // checkLimit gets the activity and the text-mention source. A true result ends here
        // without changing the panel.
        val isLimitReached = checker.checkLimit(totalCount, activity, MentionSource.TEXT_MENTION)
        if (isLimitReached) return
        val editText = getEditText()
        val currentEditable = editText?.let {
            PrivacyApiProxy.getText(
                it,
                ApiCallToken(
                    "dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KP6nbJPdkiEQrAYo38If7d/GKSULBhVsNGBXO+rPzzfHDhAfLGdpl2zRAVYG4J8Sq+E9FP10LUN5/HWXvk09+FgoZzwAZXhBG4XHsCxalp1sJZ8JCp4WzygRP2o8cmyyl8AvKbqXLRzOIunx1MZhZQFCkw==",
                    null
                )
            )
        }
        val currentSpans = MentionSpanUtils.getSpans(currentEditable)
        // Caps the field being edited at 20 spans, the same number shown in the toast. The panel
        // is hidden before the toast appears.
        if (currentSpans.size >= 20) {
            setPanelVisible(false)
            val toast = ToastBuilder(rootView).apply {
                setMessage(
                    String.format(rootView.context.getString(R.string.ee_mention_text_limit), 20)
                )
            }
            toast.show()
            return
        }
        // If the helper intercepts, it gets a block that hides the panel, and nothing more happens
        // here. With no helper the result is null, and the code falls through to show the panel.
        val interceptor = mentionHelper?.interceptWith { setPanelVisible(false) }
        if (interceptor == true) return
        setPanelVisible(true)
        // Caption mode tags the commit with a biz type; otherwise the biz type is null.
        val bizType = if (captionModule?.isCaptionMode() == true) "caption_mode_click_button"
        else null
        mentionHelper?.onMentionCommit(mentionText, bizType)
    }

    fun setPanelVisible(visible: Boolean) {
        // The target is visible only when the helper is also active. For example, visible=true
        // with an inactive helper gives false, and nothing is posted if the panel is already
        // hidden.
        val shouldShow = visible && mentionHelper?.isActive() == true
        val mgr = host.stateHub.panelManager
        if (mgr.panelView.isVisible == shouldShow) return
        host.stateHub.post(
            { it.copy(mentionVisible = visible) },
            obey = true
        )
    }

    /**
     * Returns the first recorded range for which MentionRange.contains holds. The list stays empty
     * until collectMentionSpans has run.
     */
    fun findSpanAt(cursorPos: Int, spanIdx: Int): MentionRange? {
        mentionSpans.forEach { range ->
            if (range.contains(cursorPos, spanIdx)) {
                return range
            }
        }
        return null
    }

    /**
     * Returns the first recorded range that overlaps start..end, or null.
     */
    fun findSpanInRange(start: Int, end: Int): MentionRange? {
        mentionSpans.forEach { range ->
            if (range.overlaps(start, end)) {
                return range
            }
        }
        return null
    }

    fun buildMentionModels(
        editable: Editable,
        spans: Array<MentionSpanData>,
    ): MutableList<TextMentionModel> {
        // Without a layout no boxes can be measured, so an empty list is returned.
        val layout = mentionEditText?.layout ?: return mutableListOf()
        val models = mutableListOf<TextMentionModel>()
        spans.forEach { span ->
            val textView = mentionEditText ?: return@forEach
            val start = editable.getSpanStart(span)
            val end = editable.getSpanEnd(span)
            val startLine = layout.getLineForOffset(start)
            val endLine = layout.getLineForOffset(end)
            // One model per line the mention covers, with its box in view coordinates
            for (line in startLine..endLine) {
                var lineStart = layout.getLineStart(line)
                var lineEnd = layout.getLineEnd(line) - 1
                if (line == startLine) {
                    lineStart = start
                }
                if (line == endLine) {
                    lineEnd = end
                }
                // Horizontal positions add the start padding and vertical ones the top padding to
                // give view coordinates. The view's width and height are stored with each box.
                val left = textView.paddingStart + layout.getPrimaryHorizontal(lineStart)
                val right = textView.paddingStart + layout.getPrimaryHorizontal(lineEnd)
                // Null ids and names become empty strings. Every per-line model keeps the whole
                // span's start and end offsets.
                val model = TextMentionModel(
                    span.uid ?: "",
                    span.secId ?: "",
                    span.username ?: "",
                    span.nickname ?: "",
                    span.avatarThumb,
                    left.toInt(),
                    layout.getLineTop(line) + textView.paddingTop,
                    right.toInt(),
                    layout.getLineBottom(line) + textView.paddingTop,
                    start,
                    end,
                    span.text,
                    false,
                    textView.width,
                    textView.height
                )
                models.add(model)
            }
        }
        return models
    }
}
