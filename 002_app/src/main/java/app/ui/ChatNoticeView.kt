/*
 * Frame layout that shows a safety notice in a chat, with title and body text, a block button, a
 * mark-safe button and a close button. setNotice stores the session and notice code in both the
 * view and its BottomNoticeViewModel. On its first call it inflates and wires the layout, then
 * makes the view visible and reports prominence analytics. Hiding goes through the NoticeDelegate,
 * which also serves the NoticeHost methods. The session flag that controls the safe-conversation
 * prompt after keyboard dismissal is set to true by mark-safe and reset to false by dismiss.
 */
package app.ui

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.GenericLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.im.chatroom.api.model.SessionInfo
import com.ss.android.ugc.aweme.im.sdk.chat.feature.top.BottomNoticeViewModel
import online.lihon.tiktok.R

class ChatNoticeView(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs, 0), NoticeHost, GenericLifecycleObserver {
    /**
     * Shared by the hide paths and the NoticeHost overrides at the end, so the hidden or bound
     * state lives here rather than in the view.
     */
    private val delegate = NoticeDelegate()
    val viewModel: BottomNoticeViewModel by lazy { BottomNoticeViewModel(context) }
    private val titleTv: TuxTextView by lazy { findViewById(R.id.g5n) }
    private val bodyTv: TuxTextView by lazy { findViewById(R.id.g4z) }
    private val destructiveButton: TuxTextView by lazy { findViewById(R.id.g50) }
    private val markSafeButton: TuxTextView by lazy { findViewById(R.id.g51) }
    private val closeButton: View by lazy { findViewById(R.id.g4y) }
    /**
     * Mirrors viewModel.noticeCode; appyCopyWriting reads this copy to choose its strings.
     */
    private var noticeCode: String? = null
    /**
     * Assigned only at the end of setNotice, so before the first call the button handlers and
     * dismiss see null and skip their session work.
     */
    private var sessionInfo: SessionInfo? = null
    /**
     * Ensures inflation, background setup and click wiring happen once, however often setNotice is
     * called.
     */
    private var inflated = false

    override fun onStateChanged(owner: LifecycleOwner, event: Lifecycle.Event) = Unit

    companion object {
        // Bit 1 notifies the view model, bit 2 resets the keyboard-dismiss flag of the session
        @JvmStatic
        fun dismiss(view: ChatNoticeView, flags: Int) {
            // For example, flags 3 does both steps, flags 2 only resets the session flag, and
            // flags 0 only hides.
            val notifyViewModel = flags and 1 != 0
            val resetSafeConversation = flags and 2 != 0
            // An already gone view returns early, so neither the view model nor the session flag
            // is touched.
            if (view.visibility == View.GONE) return
            if (notifyViewModel) view.viewModel.showNotice(1)
            view.delegate.hide(view)
            if (resetSafeConversation) view.sessionInfo?.showSafeConversationAfterKeyboardDismiss = false
        }
    }

    /**
     * The view model fields are set first because appyCopyWriting and the analytics call read
     * them.
     */
    fun setNotice(sessionInfo: SessionInfo, url: String, position: String) {
        this.viewModel.sessionInfo = sessionInfo
        this.viewModel.noticeCode = url
        this.noticeCode = url
        // Only the first call builds the UI and reports the notice through the view model; later
        // calls just make the view visible again.
        if (!this.inflated) {
            this.inflated = true
            context.inflate(R.layout.cx2, this)
            this.findViewById<View>(R.id.g5o)?.visibility = View.GONE
            this.findViewById<View>(R.id.g59)?.apply {
                // Dark mode gets a rounded background, while light mode builds a gradient drawable
                // from the palette and a theme attribute.
                if (DarkModeHelper.isDarkMode) {
                    applyRoundedBackground(ColorPalette)
                } else {
                    val builder = GradientDrawableBuilder()
                    builder.fillColor = ColorPalette
                    builder.colorAttr = R.attr.a25
                    background = builder.build(context)
                }
                setPadding(0, 0, 0, pxToDp(DimensionUtils.dpToPx(12)))
                (layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
                    setMargins(
                        context,
                        pxToDp(DimensionUtils.dpToPx(12)),
                        0,
                        pxToDp(DimensionUtils.dpToPx(12)),
                        pxToDp(DimensionUtils.dpToPx(12))
                    )
                    // Reassigning the params makes the view request a layout with the new margins.
                    layoutParams = this
                }
            }
            destructiveButton bindClickListener { onDestructiveButtonClicked() }
            markSafeButton bindClickListener { onMarkSafeButtonClicked() }
            closeButton.setOnClickListener { onCloseButtonClicked() }
            // Must run after the click listeners are bound and the notice code is stored, since it
            // picks strings from both.
            appyCopyWriting()
            this.viewModel.reportNotice(1, this.viewModel.noticeCode, false)
            val oldVisibility = visibility
            visibility = View.VISIBLE
            // Passing the old visibility lets the monitor see the actual transition.
            VisibilityMonitor.onVisibilityChanged(oldVisibility, View.VISIBLE, this)
            unbindNotice()
        } else {
            val oldVisibility = visibility
            visibility = View.VISIBLE
            VisibilityMonitor.onVisibilityChanged(oldVisibility, View.VISIBLE, this)
            unbindNotice()
        }
        // Sent on every call when an analytics service exists. isDestroyScene is true only for the
        // safe_conversation_block_notice code, and authorInfo is null unless the session is a
        // B2CRequestBody.
        ProminenceAnalyticsHolder.getAnalytics()?.reportProminence(
            channel = AnalyticsParams.currentChannel(),
            isBlockScene = viewModel.sessionInfo is SafeConversationBlockType,
            noticeCode = url,
            viewScene = position,
            chatType = ChatTypeMapper.toEventChatType(sessionInfo.chatType),
            isDestroyScene = url == "safe_conversation_block_notice",
            authorInfo = (sessionInfo as? B2CRequestBody)?.fromUser
        )
        this.sessionInfo = sessionInfo
    }

    private fun onCloseButtonClicked() {
        delegate.hide(this)
    }

    private fun onDestructiveButtonClicked() {
        (sessionInfo as? B2CRequestBody)?.fromUser?.uid?.let {
            val intent = Intent(context, BlockUserActivity::class.java)
            intent.putExtra("enter_from", "direct_messages_block_sheet")
            intent.putExtra("enter_method", "notice")
            intent.putExtra("user_id", it)
            context.startActivity(intent)
        }
        delegate.hide(this)
    }

    private fun onMarkSafeButtonClicked() {
        delegate.hide(this)
        // Hides first and then sets the session flag that dismiss with bit 2 clears again.
        sessionInfo?.showSafeConversationAfterKeyboardDismiss = true
    }

    private fun appyCopyWriting() {
        // Block-type sessions get their own title and body, and the notice-code checks are
        // skipped.
        if (viewModel.sessionInfo is SafeConversationBlockType) {
            titleTv.setText(R.string.eqz)
            bodyTv.setText(R.string.eqy)
        } else {
            if (noticeCode == "safe_conversation_block_notice") {
                titleTv.setText(R.string.eqo)
                bodyTv.setText(R.string.eqn)
                destructiveButton.setText(R.string.eq1)
                destructiveButton bindClickListener { onDestructiveButtonClicked() }
                if (DmProminenceExperiment.enabled) {
                    markSafeButton.setText(R.string.eq2)
                }
            }
            // With the experiment on, the three report codes reuse the block notice title but use
            // a different body and relabel the mark-safe button.
            if (DmProminenceExperiment.enabled &&
                (noticeCode in setOf(
                        "high_risk_predator_report_notice",
                        "high_risk_report_notice",
                        "predator_report_notice"
                    ))) {
                titleTv.setText(R.string.eqo)
                bodyTv.text = context.getString(R.string.eqm)
                markSafeButton.setText(R.string.eq2)
            }
        }
    }

    override fun unbindNotice() = this.delegate.unbindNotice()

    override fun updateNotice(notice: NoticeData) = this.delegate.updateNotice(notice)

    override fun bindNotice(notice: NoticeData) = this.delegate.bindNotice(notice)

    override fun release() = this.delegate.release()
}
