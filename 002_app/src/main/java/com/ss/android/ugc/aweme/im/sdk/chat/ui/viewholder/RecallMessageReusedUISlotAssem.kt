/*
 * Shows the recall notice for one chat message in a reused slot: either a recall line with an
 * optional re-edit link, or a line naming the contact who recalled it. onBind picks the path from
 * the value MessageUpdater.getText returns. One path goes through bindRecallText and the other
 * through bindSenderName, and both end in bindHint. bindHint reports a show event once per uuid
 * through ReEditViewModel, and it shows the hint only for the message whose id matches
 * highlightMsgId, which onViewCreated sets. For re-edit, a countdown job per uuid in
 * reEditViewModel updates state when the deadline passes, and unBind cancels the contact lookup
 * and disposes the event subscription.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.ui.viewholder

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.view.View
import android.widget.TextView

import androidx.lifecycle.lifecycleScope

import app.ui.AssemBindable
import app.ui.AssemVMFactory
import app.ui.AttrResolver
import app.ui.ChatContext
import app.ui.ChatMessage
import app.ui.ChatSessionType
import app.ui.ContactApiProvider
import app.ui.ContextHolder
import app.ui.ContextLookup
import app.ui.CoroutineJob
import app.ui.DefaultVMScope
import app.ui.FragmentFinder
import app.ui.LinkMovementHelper
import app.ui.MessageRepository
import app.ui.MessageType
import app.ui.MessageUpdater
import app.ui.MessageUtils
import app.ui.MessageWrapper
import app.ui.ReEditInitializer
import app.ui.RecallEventSelector
import app.ui.RecallExperiment
import app.ui.RecallLinkSpan
import app.ui.RecallLookup
import app.ui.RecallLookupCallback
import app.ui.RecallMsgInitializer
import app.ui.RtlUtils
import app.ui.ServiceLocator
import app.ui.StyledTextView
import app.ui.SubscribeHelper
import app.ui.Subscription
import app.ui.VMStoreProducers
import app.ui.ViewHolder
import app.ui.ViewUtils
import app.ui.WallpaperBackgroundHelper

import com.bytedance.assem.arch.reused.ReusedUISlotAssem
import com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.recallmessage.ReEditViewModel
import com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.recallmessage.RecallMsgViewModel

import kotlin.jvm.internal.AwS117S1100000_21_I1
import kotlin.jvm.internal.AwS45S1000000_21_I1
import kotlin.jvm.internal.AwS524S0100000_21_I1
import kotlin.jvm.internal.AwS586S0100000_21_I1

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import online.lihon.tiktok.R

class RecallMessageReusedUISlotAssem : ReusedUISlotAssem<RecallMessageReusedUISlotAssem>(), AssemBindable {

    /**
     * Read only in onViewCreated, to get the message id whose hint should be shown.
     */
    private val recallMsgViewModel: RecallMsgViewModel by AssemVMFactory.createVMLazy(
        this,
        AssemVMFactory.ownerProducer(this, RecallMsgViewModel::class),
        DefaultVMScope,
        VMStoreProducers.DEFAULT,
        { RecallMsgViewModel::class.java.name },
        RecallMsgInitializer,
        null,
        true
    )

    /**
     * Holds the per-uuid state used here: impressedIds decides whether the edit link is offered,
     * reportedIds stops repeat reports, and countdownJobs keeps one expiry job per uuid.
     */
    val reEditViewModel: ReEditViewModel by AssemVMFactory.createVMLazy(
        this,
        AssemVMFactory.ownerProducer(this, ReEditViewModel::class),
        DefaultVMScope,
        VMStoreProducers.DEFAULT,
        { ReEditViewModel::class.java.name },
        ReEditInitializer,
        null,
        true
    )

    /**
     * Its value may be null; bindSenderName then skips the async lookup and bindHint skips
     * reporting.
     */
    private val chatSessionHolder = ContextHolder<ChatContext>(
        checkSupervisorPrepared(),
        ContextLookup(this, ChatContext::class.java, null)
    )

    private val recallTextViewLazy = lazy(AwS524S0100000_21_I1(this, 411))

    private val hintViewLazy = lazy(AwS524S0100000_21_I1(this, 410))

    /**
     * At most one contact lookup runs at a time: a new lookup or unBind cancels the pending one.
     */
    private var lookupJob: CoroutineJob? = null

    /**
     * Disposed before each new subscribe and in unBind, so a reused slot listens for only the
     * message it currently shows.
     */
    private var subscription: Subscription? = null

    private var recalledMessage: ChatMessage? = null

    /**
     * Zero unless the recall view model's resumeFlag was set; bindHint compares each msgId against
     * it.
     */
    private var highlightMsgId = 0L

    val recallTextView: StyledTextView
        get() = recallTextViewLazy.value as StyledTextView

    override fun getLayoutId(): Int = R.layout.cpm

    override fun onBind(data: Any) {
        // Binding fails with a ClassCastException if data is not a MessageWrapper.
        val wrapper = data as MessageWrapper
        val msg = wrapper.item.message
        val senderUid = MessageUpdater.getText(msg)

        // An empty value with a recallable message, or a value equal to ChatSessionType.current,
        // takes the re-edit path; any other non-empty value is shown as the sender, and an empty
        // value on a non-recallable message falls back to msg.sender.
        if ((senderUid.isEmpty() && MessageUtils.isRecallable(msg)) || senderUid == ChatSessionType.current) {
            reEditViewModel
            // Recalled text messages may still be re-edited until the deadline given by the repository.
            val reEditDeadline: Long? = if (RecallExperiment.isEnabled() && msg.isRecalled && MessageUtils.isRecallable(msg)) {
                val msgType = msg.msgType
                if (msgType == MessageType.MESSAGE_TYPE_TEXT.value
                    || msgType == MessageType.LEGACY_MESSAGE_TYPE_TEXT.value
                ) {
                    // A deadline already in the past becomes null, so no link is offered: a
                    // deadline of 10000 is kept at time 9000 but dropped at time 11000.
                    ServiceLocator.get(MessageRepository)?.getReEditDeadline(msg)
                        ?.takeIf { System.currentTimeMillis() <= it }
                } else null
            } else null
            // The link is offered only while a deadline exists and the uuid is not yet in
            // impressedIds; isRecalled false lets bindHint report.
            bindRecallText(
                msg,
                if (reEditDeadline == null) false else !reEditViewModel.vmState.impressedIds.contains(msg.uuid),
                false
            )
            if (reEditDeadline != null) {
                recalledMessage = msg
                val reEditModel = reEditViewModel
                val uuid = msg.uuid
                // An empty uuid skips both the countdown and the subscription key lookup.
                if (uuid.isNotEmpty()) {
                    // Cancels an earlier timer for the same uuid, so rebinding does not stack
                    // timers.
                    reEditModel.countdownJobs[uuid]?.cancel(null)
                    // If the deadline is 5000 ms away, the job sleeps 5000 ms, then removes itself
                    // and updates state; if time ran out between the check and here, state is
                    // updated at once.
                    val remaining = reEditDeadline - System.currentTimeMillis()
                    if (remaining >= 0L && remaining > 0L) {
                        // Runs in the view model's scope and unBind does not cancel it; only a
                        // later bind of the same uuid replaces it.
                        reEditModel.countdownJobs[uuid] = reEditModel.assemVMScope.launch {
                            delay(remaining)
                            reEditModel.countdownJobs.remove(uuid)
                            reEditModel.setStateImmediate(AwS45S1000000_21_I1(uuid, 2))
                        }
                    } else {
                        reEditModel.countdownJobs.remove(uuid)
                        reEditModel.setStateImmediate(AwS45S1000000_21_I1(uuid, 2))
                    }
                }
                subscription?.dispose()
                subscription = SubscribeHelper.subscribe(
                    this,
                    reEditViewModel,
                    RecallEventSelector,
                    null,
                    AwS586S0100000_21_I1(msg, 191)
                )
            }
        } else if (senderUid.isNotEmpty()) {
            bindSenderName(msg, senderUid)
        } else {
            bindSenderName(msg, msg.sender.toString())
        }
        // Applied on every path, after the text is set.
        RtlUtils.applyPadding(contentView, paddingDp = wrapper.layout.paddingDp)
    }

    override fun onViewCreated(view: View) {
        // startTime is used only when resumeFlag is set; otherwise 0.
        recallMsgViewModel.vmState.let { state ->
            highlightMsgId = state.startTime.takeIf { state.resumeFlag } ?: 0
        }
        val fragment = FragmentFinder.findFragment(view)
        WallpaperBackgroundHelper.applyWallpaperBackground(recallTextView, fragment)
        WallpaperBackgroundHelper.applyWallpaperBackground(hintViewLazy.value as View, fragment)
    }

    override fun unBind() {
        // recalledMessage is cleared too, so state from the old message does not carry into the
        // next bind of this reused slot.
        lookupJob?.cancel(null)
        subscription?.dispose()
        subscription = null
        recalledMessage = null
    }

    /**
     * Accepts any data, including null.
     */
    override fun isSupported(data: Any?): Boolean {
        return true
    }

    override fun onRecycle() {
    }

    override fun onDataChanged(data: Any?) {
    }

    /**
     * Payloads are ignored; every partial update is a full rebind.
     */
    override fun bindWithPayloads(item: ViewHolder, payloads: List<Any>) {
        onBind(item)
    }

    fun bindRecallText(msg: ChatMessage, canReEdit: Boolean, isRecalled: Boolean) {
        ViewUtils.setVisibility(recallTextView, View.VISIBLE)
        if (canReEdit) {
            val editText = getAssemView().context.getString(R.string.IMC_secretaries_edit_now)
            val plainText = getAssemView().context.getString(R.string.IMC_recall_edit_resend_text, editText)
            // If the formatted string does not contain the edit text, the text is shown plain with
            // no link.
            val start = plainText.indexOf(editText)
            if (start < 0) {
                recallTextView.setText(plainText)
                recallTextView.setMovementMethod(null)
            } else {
                val spannable = SpannableStringBuilder(plainText)
                // Falls back to 0 if the attribute does not resolve.
                val colorPrimary = AttrResolver.resolveIntAttr(R.attr.a2g, getAssemView().context) ?: 0
                val linkSpan = RecallLinkSpan(this, msg, colorPrimary)
                // With the edit text starting at 8 and 8 characters long, the span covers 8 to 16
                // (end exclusive).
                val end = editText.length + start
                // A failing setSpan is swallowed, so the text is still shown, just without the
                // link.
                spannable.runCatching {
                    setSpan(
                        linkSpan,
                        start,
                        end,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
                recallTextView.setText(spannable)
                // Needed for the span to receive clicks; the other branches reset it to null so a
                // reused view does not keep a stale link handler.
                recallTextView.setMovementMethod(LinkMovementHelper)
            }
        } else {
            // The text for a message that can't be edited depends on the recall experiment.
            recallTextView.setText(
                if (RecallExperiment.isEnabled()) getAssemView().context.getString(R.string.IMChat_cannot_be_edit_prevFw)
                else getAssemView().context.getString(R.string.IMC_recall_text)
            )
            recallTextView.setMovementMethod(null)
        }
        ViewUtils.invalidateView(recallTextView)

        bindHint(msg, canReEdit, isRecalled)
    }

    /**
     * Always reports as the plain "unsent_message" event, since canReEdit is passed as false.
     */
    fun showPlainText(msg: ChatMessage, text: String) {
        ViewUtils.setVisibility(recallTextView, View.VISIBLE)
        recallTextView.setText(text)
        recallTextView.setMovementMethod(null)
        ViewUtils.invalidateView(recallTextView)
        bindHint(msg, false, false)
    }

    fun bindSenderName(msg: ChatMessage, uid: String) {
        val contactProvider = ContactApiProvider.get()?.contactRepository
        // Queries only the local database; a missing provider or a cache miss gives null and
        // triggers the async lookup below.
        val contact = contactProvider?.queryContact(uid, "", "im_local_db")
        val textResId = if (RecallExperiment.isEnabled()) {
            R.string.IMChat_recall_text
        } else {
            2131831729
        }
        // A missing or blank display name shows the unknown-user string instead.
        val displayName = contact?.displayName?.takeIf { it.isNotBlank() }
            ?: getAssemView().context.getString(R.string.IM_unknow_Prev)
        showPlainText(msg, getAssemView().context.getString(textResId, displayName))
        if (contact == null) {
            // Contact is not cached locally; resolve it asynchronously and refresh the text.
            val callback = RecallLookupCallback(this, msg, textResId)
            // Without a session the fallback text stays and no lookup runs.
            val session = chatSessionHolder.value ?: return
            lookupJob?.cancel(null)
            // Tied to lifecycleScope, so the lookup does not outlive the owner's lifecycle.
            lookupJob = RecallLookup.lookup(session.sessionInfo, msg, callback, lifecycleScope)
        }
    }

    fun bindHint(msg: ChatMessage, canReEdit: Boolean, isRecalled: Boolean) {
        // Reporting happens only when isRecalled is false.
        if (!isRecalled) {
            val session = chatSessionHolder.value
            if (session != null) {
                val model = reEditViewModel
                val info = session.sessionInfo
                val uuid = msg.uuid
                // Report each recalled message only once.
                if (uuid.isNotEmpty() && !model.vmDispatcher.state.reportedIds.contains(uuid)) {
                    // The uuid is marked reported before the event is sent, so binds that follow
                    // skip it even if the report is still running.
                    model.setStateImmediate(AwS45S1000000_21_I1(uuid, 5))
                    val event = if (canReEdit) "unsent_message_with_edit" else "unsent_message"
                    model.reportRecallShow(info, AwS117S1100000_21_I1(info, event, 3))
                }
            }
        }
        (hintViewLazy.value as TextView).text = if (RecallExperiment.config.value.oneHourRecallWindow) {
            getAssemView().context.getString(R.string.IMC_secretaries_unsend_okr)
        } else {
            getAssemView().context.getString(R.string.IMC_secretaries_unsend_ok)
        }
        // Only the message whose msgId equals highlightMsgId shows the hint; with highlightMsgId
        // 0, only a message with id 0 would match.
        val visibility = if (msg.msgId != highlightMsgId) {
            View.GONE
        } else {
            View.VISIBLE
        }
        ViewUtils.setVisibility(hintViewLazy.value as StyledTextView, visibility)
    }
}
