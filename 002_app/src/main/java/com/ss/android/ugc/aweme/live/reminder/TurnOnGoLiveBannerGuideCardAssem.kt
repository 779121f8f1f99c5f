/*
 * Shows a guide card in a chat room that asks the user to turn on go-live notifications. It must
 * sit under a ChatRoomScope. onViewCreated styles the card and fills in its icon and texts. It
 * wires a dismiss button that hides the card and an action button that inserts a type-54 fake
 * message into the current conversation, then launches OnViewCreatedAction. Session data comes
 * from the ChatContext view model. featureValue, read once, decides how getSessionInfo caches it.
 * The bind hooks are empty, so the card's content does not depend on any bound item.
 */
package com.ss.android.ugc.aweme.live.reminder

import android.view.View
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import app.ui.ActionButton2
import app.AssemBindable
import app.AssemViewModelLazy
import app.ui.ChatContext
import app.ui.ColorPalette
import app.CoroutineLauncher
import app.ui.Dispatchers2
import app.ui.FakeMsgBuilder
import app.ui.FeatureFlags52
import app.ui.GradientDrawableBuilder
import app.ui.OnViewCreatedAction
import app.ui.ScopeChecker
import app.ui.ScopeProvider
import app.ui.ViewHolder2
import app.ui.ViewModelFactory
import app.ViewUtils
import com.bytedance.assem.arch.reused.ReusedUISlotAssem
import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.im.chatroom.api.model.SessionInfo
import com.ss.android.ugc.aweme.im.common.scope.ChatRoomScope
import com.ss.android.ugc.aweme.im.messagelist.api.fake.message.FakeMsgOperatorService
import online.lihon.tiktok.R

class TurnOnGoLiveBannerGuideCardAssem : ReusedUISlotAssem<TurnOnGoLiveBannerGuideCardAssem>(), AssemBindable, ScopeProvider {
    @JvmField
    var cachedSession: SessionInfo? = null

    /**
     * Read once at construction. A negative value sends getSessionInfo to fallbackSession; any
     * other value uses the cachedSession path.
     */
    @JvmField
    val featureValue: Int = FeatureFlags52.value

    /**
     * Supplies the ChatContext view model; it is obtained on first access of value, not at
     * construction.
     */
    @JvmField
    val sessionProvider = AssemViewModelLazy(checkSupervisorPrepared(), ViewModelFactory(this, ChatContext::class.java, null))

    // Only used when the feature value is negative.
    @JvmField
    val fallbackSession: Lazy<SessionInfo?>? =
        if (featureValue < 0) lazy { (sessionProvider.value as ChatContext?)?.sessionInfo } else null

    /**
     * Each view lookup runs on first access of value, so it must not happen before rootView is
     * inflated. A missing id gives null, and the code treats null as "skip this view".
     */
    @JvmField
    val bannerView: Lazy<View?> = lazy { rootView.findViewById<View>(R.id.coj) }

    @JvmField
    val iconView: Lazy<TuxIconView?> = lazy { rootView.findViewById<TuxIconView>(R.id.guide_card_icon) }

    @JvmField
    val titleLabel: Lazy<TextView?> = lazy { rootView.findViewById<TextView>(R.id.ne3) }

    @JvmField
    val subtitleLabel: Lazy<TextView?> = lazy { rootView.findViewById<TextView>(R.id.ei5) }

    @JvmField
    val leftButton: Lazy<View?> = lazy { rootView.findViewById<View>(R.id.guide_card_left_button) }

    @JvmField
    val actionButton: Lazy<ActionButton2?> = lazy { rootView.findViewById<ActionButton2>(R.id.ia) }

    /**
     * Does nothing if the ChatContext or its sessionInfo is null, or if no FakeMsgOperatorService
     * is available. Otherwise it inserts a fake message with a fixed uuid and type 54 into the
     * session's conversation.
     */
    fun sendFakeMessage() {
        val chatContext = sessionProvider.value as ChatContext?
        if (chatContext != null) {
            val info = chatContext.sessionInfo
            if (info != null) {
                val fakeMsgBuilder = FakeMsgBuilder()
                fakeMsgBuilder.uuid = "turn_on_go_live_notification_guide_card_fake_msg_uuid"
                fakeMsgBuilder.setType(54)
                fakeMsgBuilder.setContext(context)
                val fakeMsgOperatorService = pluggableSpi(FakeMsgOperatorService::class.java)
                fakeMsgOperatorService?.insertFakeMessage(info.conversationId, fakeMsgBuilder, info.uuid, null)
            }
        }
    }

    /**
     * With a negative featureValue, Lazy computes the result once and keeps it, even when it is
     * null. Otherwise only a non-null result is cached. For example, with featureValue 0, a first
     * call that finds no session returns null, and the next call reads ChatContext again. With
     * featureValue -1, that first null is returned forever.
     */
    fun getSessionInfo(): SessionInfo? {
        if (featureValue < 0) {
            return fallbackSession!!.value
        }
        var sessionInfo = cachedSession
        if (sessionInfo == null) {
            val chatContext = sessionProvider.value as ChatContext?
            sessionInfo = chatContext?.sessionInfo
            cachedSession = sessionInfo
        }
        return sessionInfo
    }

    override fun onRecycle() {
    }

    override fun onPreBind(obj: Any?) {
    }

    /**
     * Accepts any object; onBind, onPreBind and onBindPayloads are empty, so binding never changes
     * the card.
     */
    override fun canBind(obj: Any?): Boolean {
        return true
    }

    override fun checkParentScope() {
        // Requires a ChatRoomScope parent, the same class that getParentScopes reports.
        ScopeChecker.check(this, arrayOf<Class<*>>(ChatRoomScope::class.java))
    }

    override fun onBindPayloads(viewHolder: ViewHolder2, list: List<Any?>) {
    }

    override fun getLayoutId(): Int {
        return R.layout.cvm
    }

    /**
     * Builds a new list on each call, so callers may change it without affecting this assem.
     */
    override fun getParentScopes(): List<Class<*>> {
        val arrayList = ArrayList<Class<*>>()
        arrayList.add(ChatRoomScope::class.java)
        return arrayList
    }

    override fun onBind(obj: Any?) {
    }

    override fun onViewCreated(view: View) {
        // Backgrounds are applied only when the banner view exists. The banner uses attribute a25,
        // and both buttons use a04.
        if (bannerView.value != null) {
            val banner = bannerView.value
            if (banner != null) {
                val gradientDrawableBuilder = GradientDrawableBuilder()
                gradientDrawableBuilder.colorAttr = R.attr.a25
                gradientDrawableBuilder.palette = ColorPalette.DEFAULT
                banner.background = gradientDrawableBuilder.build(view.context)
            }
            val button = actionButton.value
            if (button != null) {
                val gradientDrawableBuilder2 = GradientDrawableBuilder()
                gradientDrawableBuilder2.colorAttr = R.attr.a04
                gradientDrawableBuilder2.palette = ColorPalette.DEFAULT
                button.background = gradientDrawableBuilder2.build(view.context)
            }
            val left = leftButton.value
            if (left != null) {
                val gradientDrawableBuilder3 = GradientDrawableBuilder()
                gradientDrawableBuilder3.colorAttr = R.attr.a04
                gradientDrawableBuilder3.palette = ColorPalette.DEFAULT
                left.background = gradientDrawableBuilder3.build(view.context)
            }
        }
        val icon = iconView.value
        icon?.setIconRes(R.raw.icon_bitmap_horn)
        val title = titleLabel.value
        if (title != null) {
            title.text = context?.getString(R.string.iik)
        }
        val subtitle = subtitleLabel.value
        if (subtitle != null) {
            subtitle.text = context?.getString(R.string.iij)
        }
        // ActionButton2 is assigned to a TextView, so its label is set through the TextView text
        // property.
        val buttonText: TextView? = actionButton.value
        if (buttonText != null) {
            buttonText.text = context?.getString(R.string.iii)
        }
        val leftClickView = leftButton.value
        if (leftClickView != null) {
            // Dismissing only sets the root to GONE; nothing shown here makes it visible again.
            ViewUtils.bindClickListener({ rootView.visibility = View.GONE }, leftClickView)
        }
        val actionClickView: View? = actionButton.value
        if (actionClickView != null) {
            // The card stays visible after the action; only the fake message is sent.
            ViewUtils.bindClickListener({ sendFakeMessage() }, actionClickView)
        }
        // Runs in lifecycleScope, so the action is cancelled when that lifecycle is destroyed.
        CoroutineLauncher.launch(lifecycleScope, Dispatchers2.dispatcher, null, OnViewCreatedAction(this, null), 2)
    }

    override fun unBind() {
    }
}
