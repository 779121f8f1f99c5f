/*
 * Displays a public group chat onboarding card that tracks the member count toward a target of two
 * more members and switches to a finished layout once that target is reached. onBind loads the
 * stored card status, registers the conversation listener, runs updateOnboardingState, fills the
 * action list and calls refreshCardUi, in that order. onboardingState is shared by these methods
 * and holds the message, the member count and the finished flag; a finished card is saved to
 * OnboardingCardStatusStore so that later binds start finished. unBind and LJJI remove the
 * listener again, onViewCreated sets the drawable backgrounds, and I5 shows a one-time toast for
 * the bound conversation.
 */
package com.ss.android.ugc.aweme.msg

import app.ui.AssemBindable
import app.ui.AssemLazyConfig
import app.ui.AttrResolver
import app.ui.ChatContext
import app.ui.ChatSessionHandler
import app.ui.ColorPalette
import app.ui.ColorUtils
import app.ui.ConstraintLayoutParams
import app.ui.Conversation
import app.ui.ConversationModel
import app.ui.ConversationObserver
import app.ui.DarkModeHelper
import app.ui.DpConverter
import app.ui.GradientDrawableBuilder
import app.ui.ImMessageStore
import app.ui.ImRuntimeBridge
import app.ui.LazyFactory
import app.ui.LazyValue
import app.ui.LazyValue3
import app.ui.ListFactory
import app.ui.MathUtils2
import app.ui.OnboardingActionAdapter
import app.ui.OnboardingActionItem
import app.ui.OnboardingCardState
import app.ui.OnboardingCardStatus
import app.ui.OnboardingCardStatusStore
import app.ui.OnboardingExperiment
import app.ui.OptionalVmLookup
import app.ui.PublicGroupOnboardingCardData
import app.ui.RoundedBackgroundHelper
import app.ui.ServiceLocator15
import app.ui.ShareToCommentHelper
import app.ui.ToastBuilder
import app.ui.ViewHolder2
import app.ui.ViewModelLazyFactory
import app.ui.ViewUtils
import app.ui.click.AssemClickAction

import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bytedance.assem.arch.reused.ReusedUISlotAssem
import com.bytedance.keva.Keva
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.im.chatroom.api.model.SessionInfo

import kotlin.jvm.internal.AwS133S1100000_37_I1
import kotlin.jvm.internal.AwS540S0100000_37_I1

import online.lihon.tiktok.R

class PublicGroupOnboardingCardAssem : ReusedUISlotAssem<PublicGroupOnboardingCardAssem>(), AssemBindable {

    // Below zero, dependencies come from lazy holders instead of fields cached on first use.
    val featureFlag = AssemLazyConfig.mode
    /**
     * Resolves the ChatContext view model, if one exists, and getSessionInfo reads the session
     * from it.
     */
    val sessionViewModel = LazyValue3(checkSupervisorPrepared(), OptionalVmLookup(this, ChatContext::class.java, null))
    /**
     * Cached on first use when featureFlag is not below zero; it stays null while no conversation
     * id is available, so the lookup is tried again on the next call.
     */
    var conversationModel: ConversationModel? = null
    val lazyController: LazyValue<*>? = if (featureFlag < 0) LazyFactory.create(AwS540S0100000_37_I1(this, 684)) else null
    /**
     * Set only at the end of a bind that found a conversation id, and cleared on unbind; I5
     * compares the stored toast key against it.
     */
    var boundConversationId: String? = null

    val cardView: LazyValue<*> = LazyFactory.create(AwS540S0100000_37_I1(this, 683))
    val titleView: LazyValue<*> = LazyFactory.create(AwS540S0100000_37_I1(this, 691))
    val descriptionView: LazyValue<*> = LazyFactory.create(AwS540S0100000_37_I1(this, 690))
    val bodyView: LazyValue<*> = LazyFactory.create(AwS540S0100000_37_I1(this, 687))
    val badgeView: LazyValue<*> = LazyFactory.create(AwS540S0100000_37_I1(this, 688))
    val countText: LazyValue<*> = LazyFactory.create(AwS540S0100000_37_I1(this, 689))
    val actionView: LazyValue<*> = LazyFactory.create(AwS540S0100000_37_I1(this, 686))

    /**
     * Shared by updateOnboardingState, refreshCardUi and onBind, and it outlives rebinds of this
     * assem.
     */
    val onboardingState = OnboardingCardState()
    /**
     * The same observer instance is added and removed, so removeListener can match the earlier
     * addListener.
     */
    val listener: LazyValue<*> = LazyFactory.create(AwS540S0100000_37_I1(this, 685))

    /**
     * Returns a ChatSessionHandler: the lazy holder's value below zero, otherwise the
     * ConversationModel that ImRuntimeBridge finds for the session's conversation id.
     */
    fun getConversationController(): ChatSessionHandler? {
        if (featureFlag < 0) {
            return lazyController!!.value as ChatSessionHandler?
        }
        if (conversationModel == null) {
            val conversationId = getSessionInfo()?.getConversationId()
            conversationModel = conversationId?.let { ImRuntimeBridge.getConversationModel(it) }
        }
        return conversationModel
    }

    /**
     * Returns true only when the member count or the finished flag changed.
     */
    fun updateOnboardingState(bp: Conversation): Boolean {
        val state = onboardingState
        // A finished card has no progress left to track, so the observer detaches itself and
        // reports no change.
        if (state.isFinished) {
            getConversationController()?.removeListener(listener.value as ConversationObserver)
            return false
        }
        val oldMemberCount = state.memberCount
        // Captured before the update so that a change of the flag alone also counts as a change.
        val isFinish = state.isFinished
        val currentMemberCount = bp.getMemberCount()
        // Finished once at least two members besides one are present: 3 members gives coerceIn(2,
        // 0, 2) = 2 and the card is finished, while 2 members gives 1 and it is not.
        state.isFinished = MathUtils2.coerceIn(currentMemberCount - 1, 0, 2) >= 2
        state.memberCount = bp.getMemberCount()

        val finish = state.memberCount != oldMemberCount || isFinish != state.isFinished
        if (state.isFinished) {
            // Persisted under the bound message, so that onBind restores the finished state on a
            // later bind.
            OnboardingCardStatusStore.saveStatus(onboardingState.message, OnboardingCardStatus.ONBOARDING_CARD_STATUS_FINISH)
        }
        return finish
    }

    fun getSessionInfo(): SessionInfo? {
        return (sessionViewModel.value as ChatContext?)?.sessionInfo
    }

    fun refreshCardUi() {
        // When no count is available, both the badge and the count label are hidden with INVISIBLE
        // (4), so they still keep their layout space.
        val count = onboardingState.progressCount()
        if (count == null) {
            ViewUtils.setVisibility(4, badgeView.value as View)
            ViewUtils.updateVisibility(countText.value as TuxTextView, 4)
        } else {
            val context = getContentView().context
            val string = context.getString(2131839866)
            // Fills the template placeholders with the current count and the fixed target of 2.
            var str = string.replace("{num1}", count.toString(), false)
            str = str.replace("{num2}", "2", false)
            (countText.value as TextView).text = str
            // Places the label along the progress track: a count of 1 gives a horizontal bias of
            // 0.5, which is halfway.
            val bias = count.toFloat() / 2
            val lp = (countText.value as View).layoutParams as ConstraintLayoutParams
            lp.horizontalBias = bias
            ViewUtils.setLayoutParams(countText.value as TuxTextView, lp)
            ViewUtils.updateVisibility(countText.value as TuxTextView, 0)
            // The badge only shows once the count is above zero.
            ViewUtils.setVisibility(if (count > 0) 0 else 4, badgeView.value as View)
        }

        if (onboardingState.isFinished) {
            (titleView.value as TextView).setText(2131839865)
            (descriptionView.value as TextView).setText(2131839863)
        } else {
            (titleView.value as TextView).setText(2131839864)
            (descriptionView.value as TextView).setText(2131839862)
        }

        val isFinish = onboardingState.isFinished
        // The action view is GONE (8) until the card is finished, and it gets its click action
        // only then.
        ViewUtils.setVisibility(if (!isFinish) 8 else 0, actionView.value as View)
        if (isFinish) {
            ViewUtils.bindClickListener(AssemClickAction(this, 7), actionView.value as View)
        }
    }

    override fun I5() {
        // A bind that found no conversation id never sets this field, so no toast is handled then.
        val id = boundConversationId ?: return
        val prefs = ShareToCommentHelper.kevaLazy
        val key = "key_posted_toast_conversation_id"
        val str = (prefs.value as Keva).getString(key, null)
        // The key is cleared before the activity lookup, so it is used up even when no activity is
        // found and no toast appears.
        if (str == id) {
            (prefs.value as Keva).storeString(key, null)
            val activity = ViewModelLazyFactory.getActivity(getContentView().context) ?: return
            val builder = ToastBuilder(activity)
            builder.setIcon(R.raw.icon_tick_circle_fill)
            builder.setIconTint(R.attr.a00)
            builder.setMessage(2131829352)
            builder.show()
        } else {
            (prefs.value as Keva).storeString("key_pending_publish_creation_id", null)
        }
    }

    override fun LJJI() {
        // Matches unBind: it detaches the observer and forgets the bound conversation.
        getConversationController()?.removeListener(listener.value as ConversationObserver)
        boundConversationId = null
    }

    override fun Yc(obj: Any?) {
    }

    /**
     * Accepts every item.
     */
    override fun bb(i: Any?): Boolean {
        return true
    }

    override fun dh(vh: ViewHolder2, list: List<Any?>) {
        // Binds the view holder itself, ignoring the payload list.
        onBind(vh)
    }

    override fun dr(): Int {
        return R.layout.cnj
    }

    override fun onBind(data: Any) {
        val pgData = (data as PublicGroupOnboardingCardData)
        val message = pgData.message
        // The status that is read is written back unchanged; a finished status only ever sets
        // isFinished to true and never clears it.
        val status = OnboardingCardStatusStore.getStatus(message)
        val state = onboardingState
        state.message = pgData.message
        if (status == OnboardingCardStatus.ONBOARDING_CARD_STATUS_FINISH) {
            state.isFinished = true
        }
        OnboardingCardStatusStore.saveStatus(message, status)

        val convId = getSessionInfo()?.getConversationId()
        if (convId != null) {
            val store = ServiceLocator15.get(ImMessageStore.KEY)
            val bp = store?.getConversation(convId)
            if (bp != null) {
                // The observer is attached, and the state initialized, only when ImMessageStore
                // knows this conversation.
                getConversationController()?.addListener(listener.value as ConversationObserver)
                updateOnboardingState(bp)
            }

            val cid = getSessionInfo()?.getConversationId()
            if (cid != null) {
                val listRecyclerView = getContentView().findViewById<RecyclerView>(R.id.uxt)
                listRecyclerView.setLayoutManager(LinearLayoutManager(getContentView().context))
                val list = ListFactory.createBuilder<OnboardingActionItem>()
                list.add(OnboardingActionItem(R.raw.icon_person_plus, 2131839868, AwS133S1100000_37_I1(this, cid, 23)))
                list.add(OnboardingActionItem(R.raw.icon_post, 2131839871, AwS133S1100000_37_I1(this, cid, 24)))
                // A third action is added only when the experiment variant equals 1; otherwise the
                // list has two items.
                val i = (OnboardingExperiment.variant.value as Number).toInt()
                if (i == 1) {
                    list.add(OnboardingActionItem(R.raw.icon_bubble_ellipsis_right, 2131839869, AwS133S1100000_37_I1(this, cid, 25)))
                }
                listRecyclerView.setAdapter(OnboardingActionAdapter(ListFactory.build(list)))
            }
            // Runs after updateOnboardingState, so the labels reflect the current member count and
            // finished flag.
            refreshCardUi()
            boundConversationId = convId
        }
    }

    override fun onViewCreated(view: View) {
        val context = getContentView().context
        val radius = ColorPalette.cornerRadius
        // In dark mode the card uses RoundedBackgroundHelper; otherwise it uses a gradient filled
        // from a theme attribute, with the same corner radius.
        if (DarkModeHelper.isDarkMode()) {
            RoundedBackgroundHelper.applyRoundedBackground(cardView.value as View, radius)
        } else {
            val builder = GradientDrawableBuilder()
            builder.colorAttr = R.attr.a25
            builder.radius = radius
            (cardView.value as View).setBackground(builder.build(context))
        }

        val builder2 = GradientDrawableBuilder()
        builder2.colorAttr = R.attr.a0m
        // A 99 dp radius rounds the ends of these views into a pill shape.
        builder2.radius = DpConverter.dpToPx(99)
        (bodyView.value as View).setBackground(builder2.build(context))

        val builder3 = GradientDrawableBuilder()
        builder3.colorAttr = R.attr.oh
        builder3.radius = DpConverter.dpToPx(99)
        (badgeView.value as View).setBackground(builder3.build(context))

        val drawable = GradientDrawable()
        drawable.setShape(GradientDrawable.OVAL)
        val attrColor = AttrResolver.resolveColor(R.attr.a0q, context)
        // Falls back to 0 when the attribute does not resolve; the action circle then uses
        // withAlpha applied to that color with 13.
        val resolvedColor = attrColor?.toInt() ?: 0
        drawable.setColor(ColorUtils.withAlpha(resolvedColor, 13))
        (actionView.value as View).setBackground(drawable)
    }

    override fun unBind() {
        // The listener is removed before the id is cleared, so that getConversationController can
        // still reach the session.
        getConversationController()?.removeListener(listener.value as ConversationObserver)
        boundConversationId = null
    }

    override fun Qh() {
    }
}
