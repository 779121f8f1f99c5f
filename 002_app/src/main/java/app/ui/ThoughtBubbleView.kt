/*
 * Shows a note as plain text inside a bubble with a small bottom-left tail, using a padded
 * BubbleTextView as the only child. A prompt comes from an optional pluggable resolver. It is
 * handed to the text view and reported as shown only while the text is empty. Mention extras are
 * kept filtered to type 1 and reported as a comma-joined id string. Several NoteView inputs
 * (thought data, enter-from, rich text info, scene) are accepted but have no effect here.
 */
package app.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.ss.android.ugc.aweme.feed.model.story.RichTextInfo
import com.ss.android.ugc.aweme.feed.model.story.StoryNoteDataCollection
import com.ss.android.ugc.aweme.feed.model.story.StoryNoteTextExtra
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.social.thought.view.IThoughtBubblePromptResolver
import com.ss.android.ugc.aweme.social.thought.view.SocialThoughtBaseBubbleBackgroundView
import online.lihon.tiktok.R

/**
 * 想法气泡：在左下角小尾巴的气泡背景上用 [BubbleTextView] 显示正文与 prompt。
 */
class ThoughtBubbleView(
    context: Context,
    attrs: AttributeSet?
) : SocialThoughtBaseBubbleBackgroundView(context, attrs, 0), NoteView {

    companion object {
        private val AUTO_SIZE_STEPS = listOf(13 to 13, 11 to 13)
    }

    /**
     * The setter only stores the value.
     */
    override var enableStarSticker: Boolean = false
        set(value) {
            field = value
        }

    private val contentView = BubbleTextView(context).apply {
        ViewSetterHook.beforeSet(this)
        layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT)
        // Padding is 10dp horizontally and 8dp vertically, for example 30px and 24px at density 3.
        val padH = (10f * getDensity()).toInt()
        val padV = (8f * getDensity()).toInt()
        setPadding(padH, padV, padH, padV)
    }

    /** 解析得到的 prompt 内容，由 [refreshPrompt] 刷新。 */
    private var savedPrompt: String = ""

    /** prompt 开关：resolver 结果的 enabled 为 true 时才置 true。 */
    private var promptEnabled: Boolean = false

    /** 该气泡关联的 mention extra 列表（仅保留 type=1 的项）。 */
    private var mentionExtras: List<StoryNoteTextExtra>? = null

    init {
        setBubbleShape(BubbleShape.BOTTOM_LEFT_SMALL)
        // If the theme attribute cannot be resolved, the fill colour falls back to -1.
        setFillColor(AttrResolver.getColor(R.attr.a08, context) ?: -1)

        // 预留顶部阴影空间，并把气泡整体上移相同高度。
        setReserveShadowOutset(true)
        ViewSetterHook.beforeSet(this)
        // Moves the bubble up by the shadow outset reserved above, so the extra top space does not
        // push the bubble down.
        translationY = -getShadowOutsetTopPx().toFloat()

        addView(contentView)
        // Runs after addView, so the text view already exists when the prompt is first handed to
        // it.
        refreshPrompt()
    }

    override fun setNoteText(
        text: String?,
        richTextInfo: List<RichTextInfo>?
    ) {
        // 气泡只显示纯文本，richTextInfo 在这里不使用。
        contentView.setText(text)
    }

    override fun setContentMaxWidth(maxWidth: Int) {
        contentView.setMaxContentWidth(maxWidth)
    }

    override fun setContentMaxLines(maxLines: Int) {
        contentView.setMaxNumberOfLines(maxLines)
    }

    override fun applyBubbleStyle(scene: ContentScene) {
        setBubbleShape(BubbleShape.BOTTOM_LEFT_SMALL)
        // The scene argument is not read, and every scene gets the same shape, 11 to 61 font
        // bounds, shrink-or-ellipsize overflow and 1.2 line height.
        contentView.setMaxFontSize(61)
        contentView.setOverflowMode(OverflowMode.SHRINK_OR_ELLIPSIZE)
        contentView.setMinFontSize(11f)
        contentView.autoSizeSteps = AUTO_SIZE_STEPS
        contentView.lineHeightRate = 1.2f
    }

    override fun setThoughtData(thoughtData: StoryNoteDataCollection?) {}

    override fun setMentionText(mentionInfo: List<StoryNoteTextExtra>?) {
        // 只保留 type=1 的 extra。
        mentionExtras = mentionInfo?.filter { it.type == 1 }
    }

    fun setEnterFrom(enterFrom: String?) {}

    override fun refreshPrompt() {
        // With no resolver or no result, the prompt becomes "" and is disabled. The prompt is
        // still handed to the text view even when it is disabled.
        val result = pluggableSpi(IThoughtBubblePromptResolver::class.java)
            ?.resolve(context, false)

        savedPrompt = result?.text ?: ""
        promptEnabled = result?.enabled == true

        // 把 prompt 交给 contentView 显示。
        contentView.setPrompt(savedPrompt)
    }

    override val notePromptText: String?
        get() = if (contentView.text.isNullOrEmpty()) savedPrompt else null

    override val contentText: CharSequence?
        get() = contentView.text

    override val mentionUidsString: String?
        get() = mentionExtras?.takeIf { it.isNotEmpty() }?.joinToString(",", transform = StoryTextUserIdFunction())

    override fun hasMentionType(): Boolean =
        mentionExtras?.any { it.type == 1 } == true

    override fun isPromptShown(): Boolean =
        promptEnabled && contentView.text.isNullOrEmpty()

    override fun clearMentions() {
        // 清空正文、恢复 prompt，并重置 mention extras。
        contentView.text = null
        contentView.setPrompt(savedPrompt)
        mentionExtras = null
    }

    override fun asView(): View = this

}
