/*
 * Builds and updates a gift panel tip row: a send-to line split around the target user's avatar,
 * plus optional rank and score labels. createView inflates the layout, binds the views and fills
 * in a rank-0 default. It then subscribes to TakeTheStageGiftPanelChannel, whose GiftPanelTipState
 * values flow into setupView. setupView sets rank and score visibility before calling
 * updateSendTo, which measures only visible views to decide how wide the two send-to text parts
 * may be. onPanelShown re-applies the channel's current state only after setupView has hidden the
 * tip.
 */
package app.ui

import app.listener.UserClickListener
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.lifecycle.LifecycleOwner
import com.bytedance.android.live.base.model.user.User
import com.bytedance.android.live.gift.IGiftService
import com.bytedance.android.live.liveinteract.api.event.TakeTheStageGiftPanelChannel
import com.bytedance.android.livesdkapi.host.user.IHostPad
import com.bytedance.ies.sdk.datachannel.DataChannel
import online.lihon.tiktok.R

class TakeTheStageGiftPanelLeaf(
    context: Context,
    currentSubIndex: Int,
    val lifecycleOwner: LifecycleOwner,
    val dataChannel: DataChannel,
    val user: User,
    val theme: GiftPanelTheme?,
) : BaseGiftPanelLeaf(context, currentSubIndex) {
    var tipRoot: View? = null
    var sendToText: StyledTextView? = null
    var sendToLayout: LinearLayout? = null
    var sendToStartText: StyledTextView? = null
    var sendToEndText: StyledTextView? = null
    var sendToAvatar: AvatarImageView4? = null
    var rankContainer: View? = null
    var rankText: StyledTextView? = null
    var scoreLabel: StyledTextView? = null
    var scoreValue: StyledTextView? = null
    /**
     * When true, updateSendTo counts rank and score as zero width, and setupView hides them.
     */
    var isStyleV3: Boolean = false
    /**
     * Starts true, so onPanelShown does nothing until setupView has set this to false.
     */
    var isTipShown: Boolean = true

    override fun onPanelShown() {
        if (!isTipShown) {
            // Set before setupView runs; setupView may turn it back to false if the state still
            // hides the tip.
            isTipShown = true
            (dataChannel.get(TakeTheStageGiftPanelChannel::class.java) as GiftPanelTipState?)?.let {
                setupView(it)
            }
        }
    }

    override fun createView(context: Context, container: ViewGroup, inflater: LayoutInflater): Pair<View, ConstraintLayoutParams?> {
        // Inflated without attaching to the container; the root is returned with null layout
        // params.
        val root = ViewHooks.inflate(ViewHooks.layoutInflaterFrom(context), R.layout.i4a, container, false)
        tipRoot = root.findViewById(R.id.n5p)

        sendToText = root.findViewById(R.id.tv_gift_panel_tip_send_to)

        sendToLayout = root.findViewById(R.id.tv_gift_panel_tip_send_to_layout)

        sendToStartText = root.findViewById(R.id.tv_gift_panel_tip_send_to_start)

        sendToEndText = root.findViewById(R.id.tv_gift_panel_tip_send_to_end)

        sendToAvatar = root.findViewById(R.id.tv_gift_panel_tip_send_to_avatar)

        rankContainer = root.findViewById(R.id.ndy)
        rankText = root.findViewById(R.id.tv_gift_panel_tip_rank)

        scoreLabel = root.findViewById(R.id.gf8)

        scoreValue = root.findViewById(R.id.tv_gift_panel_tip_score)

        // rankLabelFor(0) yields "0", so the score views start hidden and the score text shows a
        // formatted zero.
        val rankStr = rankLabelFor(0)
        rankText?.let { rankText -> rankText.text = rankStr }
        setScoreVisible(rankStr != "0")
        scoreValue?.let { scoreValue -> scoreValue.text = ScoreFormatter.format(0L) }


        user.avatarThumb?.urls?.let { avatarUrls ->
            val avatarRequest = ImageLoader.create().setUrls(avatarUrls)
            avatarRequest.autoPlay = true
            avatarRequest.placeholderResId = R.drawable.eqb
            avatarRequest.into(sendToAvatar)
        }

        // Lays out the send-to line once with rank and score 0, before any channel state arrives.
        updateSendTo(0, 0, user)

        tipRoot?.let {
           ViewHooks.setOnClickListener(UserClickListener(user, 296), it)
        }

        val palette = theme
        if (palette != null) {
            // Shape 0 is GradientDrawable.RECTANGLE, with 18dp rounded corners in the theme's
            // background color.
            tipRoot?.let { tipView -> tipView.background = GradientDrawable().apply { shape = 0; cornerRadius = DpConverter.dp2px(18).toFloat(); setColor(palette.backgroundColor) } }
        }

        // Tied to lifecycleOwner, so updates stop with that lifecycle; values that are not
        // GiftPanelTipState are ignored.
        dataChannel.observe(this@TakeTheStageGiftPanelLeaf.lifecycleOwner, TakeTheStageGiftPanelChannel::class.java) { state ->
            if (state is GiftPanelTipState) { setupView(state) }
        }

        return root to null
    }

    fun setRankVisible(visible: Boolean) {
        if (visible) ViewUtils.show(rankContainer) else ViewUtils.hide(rankContainer)
        if (visible) ViewUtils.show(rankText) else ViewUtils.hide(rankText)
    }

    fun setScoreVisible(visible: Boolean) {
        if (visible) ViewUtils.show(scoreLabel) else ViewUtils.hide(scoreLabel)
        if (visible) ViewUtils.show(scoreValue) else ViewUtils.hide(scoreValue)
    }

    fun updateSendTo(rank: Long, score: Long, user: User) {
        // The split layout replaces the plain text even when the format lacks the marker and the
        // method returns early.
        sendToText?.let { ViewUtils.hide(it) }
        sendToLayout?.let { ViewUtils.show(it) }
        val fullTextFormat = ResourceUtils.getFormattedString(2131853485, UserNameFormatter2.getDisplayName(user))
        val markIdx = fullTextFormat.indexOf("{avatar}", startIndex = 0, ignoreCase = false)
        // Without an "{avatar}" marker the start and end texts keep whatever they showed before.
        if (markIdx < 0) { return }
        val leftStr = fullTextFormat.substring(0, markIdx).trim()
        val rightStr = fullTextFormat.substring(markIdx + "{avatar}".length, fullTextFormat.length).trim()
        val margin = ResourceUtils.getDimensionPixelSize(R.dimen.b34)
        // On a pad the row may use 70% of the gift panel width minus the margin; elsewhere it gets
        // half the screen width.
        val availableWidth = if (ServiceLocator7.getService(IHostPad::class.java).isPad) (ServiceLocator7.getService(IGiftService::class.java).panelWidthInPad * 0.7 - margin).toInt() else ScreenUtils6.getScreenWidth(context) / 2
        val totalOffset = margin + ResourceUtils.getDimensionPixelSize(R.dimen.b35) * 2 + ResourceUtils.getDimensionPixelSize(R.dimen.b33)
        // Measures the label for the incoming rank rather than the text currently shown, so the
        // width matches what setupView sets.
        val rankWidth = if (isStyleV3 || rankText == null || !ViewUtils.isVisible(rankText!!)) 0f else rankText!!.paint?.measureText(rankLabelFor(rank)) ?: 0f
        val rankContainerWidth = if (isStyleV3 || rankContainer == null || !ViewUtils.isVisible(rankContainer!!)) 0 else ResourceUtils.getDimensionPixelSize(R.dimen.b37) * 2 + ResourceUtils.getDimensionPixelSize(R.dimen.b38)
        val scoreLabelWidth = if (isStyleV3 || scoreLabel == null || !ViewUtils.isVisible(
                scoreLabel!!
            )
        ) 0f else scoreLabel!!.paint.measureText(scoreLabel!!.text.toString()) + ResourceUtils.getDimensionPixelSize(R.dimen.b37) * 2
        val scoreValueWidth = if (isStyleV3 || scoreValue == null || !ViewUtils.isVisible(scoreValue!!)) 0f else scoreValue!!.paint?.measureText(ScoreFormatter.format(score)) ?: 0f
        val clipPadding = ResourceUtils.getDimensionPixelSize(R.dimen.b36).toFloat()
        // Example: available 540, offset 100, V3 style so rank and score count 0, clip padding 10
        // → 430 px left for the two text parts.
        var availableContentWidth = availableWidth - totalOffset - rankWidth - rankContainerWidth - scoreLabelWidth - scoreValueWidth - clipPadding
        // Index 0 is the text left of the avatar, index 1 the text right of it; only the left part
        // gets the color span.
        for ((index, pair) in listOf(sendToStartText to leftStr, sendToEndText to rightStr).withIndex()) {
            val (textView, textContentStr) = pair
            var contentStr = textContentStr
            val partTextWidth = textView?.paint?.measureText(contentStr) ?: 0f
            if (partTextWidth > availableContentWidth) {
                // Continuing the example: with 430 px available, a 300 px left part fits and
                // leaves 430 - 310 = 120 px, so a 200 px right part is ellipsized here to 120 px.
                contentStr = TextUtils.ellipsize(contentStr, textView?.paint, availableContentWidth, TextUtils.TruncateAt.END).toString()
                textView?.let { textView ->
                    val contentText = if (index == 0) SpannableStringBuilder(contentStr).apply {
                        try {
                            // Colors the first two characters; flag 33 is
                            // SPAN_EXCLUSIVE_EXCLUSIVE.
                            setSpan(ForegroundColorSpan(ResourceUtils.getColor(R.color.a35)), 0, 2, 33)
                        } catch (e: Throwable) {
                            // The text may be shorter than the highlighted range.
                        }
                    } else contentStr
                    textView.setText(contentText)
                }
                // Once a part has been cut, any later part is ellipsized against zero width.
                availableContentWidth = 0f
            } else {
                textView?.let { textView ->
                    val contentText = if (index == 0) SpannableStringBuilder(textContentStr).apply {
                        try {
                            setSpan(ForegroundColorSpan(ResourceUtils.getColor(R.color.a35)), 0, 2, 33)
                        } catch (e: Throwable) {
                            // The text may be shorter than the highlighted range.
                        }
                    } else textContentStr
                    textView.setText(contentText)
                }
                // The clip padding is also taken as the gap between the two parts.
                availableContentWidth -= (partTextWidth + clipPadding)
            }
            textView?.let { textView ->
                ViewHooks.setVisibility(if (textView.text.isNullOrEmpty()) 8 else 0, textView)
            }
        }
    }

    fun setupView(state: GiftPanelTipState) {
        // Stored before updateSendTo runs, because its width math reads this flag.
        isStyleV3 = state.isStyleV3
        Logger13.log("TakeTheStageGiftPanelLeaf", "setupView. isStyleV3=$isStyleV3")
        val visible = state.visible

        if (isStyleV3) {
            setRankVisible(false)
            setScoreVisible(false)
            isTipShown = false
        } else if (visible) {
            setRankVisible(true)
            setScoreVisible(true)
            val rankStr = rankLabelFor(state.rank)
            rankText?.let { rankText -> rankText.text = rankStr }
            setScoreVisible(rankStr != "0")

            scoreValue?.let { scoreValue -> scoreValue.text = ScoreFormatter.format(state.score) }
            isTipShown = true
        } else {
            setRankVisible(false)
            setScoreVisible(false)
            isTipShown = false
        }
        val u = user

        // Runs after the visibility changes, since updateSendTo skips widths of hidden views.
        updateSendTo(state.rank, state.score, u)
    }

    companion object {

        /**
         * Ranks 1 to 4 map to their own string resources; any other value, including 0 and
         * negatives, maps to "0". Callers treat "0" as no rank.
         */
        @JvmStatic
        fun rankLabelFor(r: Long): String {
            val rankStr = when (r) {
                1L -> ResourceUtils.getString(2131855117)
                2L -> ResourceUtils.getString(2131855118)
                3L -> ResourceUtils.getString(2131855119)
                4L -> ResourceUtils.getString(2131855120)
                else -> "0"
            }
            return rankStr
        }
    }
}
