/*
 * Send-text card for the agent. It gets an IMessageAbility in one of two ways: lazily through
 * LazyFactory when the mode read at construction is negative, or otherwise through AbilityLocator
 * with the result cached. onViewCreated stores the NotSentView and registers its click callback.
 * onBind uses the stored NotSentView, together with the action bar when the AgentFeature flag is
 * on. If onBind runs before onViewCreated, or the view is missing, the NotSentView update is
 * skipped.
 */
package com.ss.android.ugc.aweme.commercialize.chatagent.botpage.cards.send.text

import android.view.View
import app.ui.AbilityLocator
import app.ui.AgentFeature
import app.ui.ChatComponent3
import app.ui.FeatureFlagReader
import app.ui.FeatureFlags52
import app.ui.LazyFactory
import app.ui.LazyValue
import app.ui.NotSentView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.commercialize.chatagent.botpage.cards.base.CommerceAgentSendBaseAssem
import com.ss.android.ugc.aweme.commercialize.chatagent.botpage.vm.ability.IMessageAbility
import kotlin.jvm.internal.AwS536S0100000_33_I1
import kotlin.jvm.internal.AwS562S0100000_28_I1
import kotlin.jvm.internal.AwS567S0100000_33_I1
import online.lihon.tiktok.R

/**
 * @description 智能体发送文本消息卡
 */
class CommerceAgentSendTextAssem : CommerceAgentSendBaseAssem<ChatComponent3>() {

    companion object {
        const val DEFAULT_FLAG = 0
    }

    var messageAbilityCache: IMessageAbility? = null
    var notSentView: NotSentView? = null
    /**
     * The mode is read once, so each instance keeps either the lazy path or the locator path for
     * its whole life.
     */
    val lazyMode = FeatureFlags52.mode
    val messageAbilityLazy: LazyValue? =
        if (lazyMode < 0) LazyFactory.create(AwS536S0100000_33_I1(this, 123)) else null
    val messageAbility: IMessageAbility?
        get() {
            if (lazyMode < 0) {
                return messageAbilityLazy!!.value as IMessageAbility?
            }
            // A null lookup result is not cached, so the lookup runs again on the next access.
            return messageAbilityCache ?: AbilityLocator.getAbility(
                AbilityLocator.getScope(this),
                IMessageAbility::class.java,
                null
            ).also {
                messageAbilityCache = it
            }
        }

    override fun getLayoutId(): Int {
        return R.layout.akw
    }

    override fun onBind(data : ChatComponent3) {
        super.onBind(data)
        val enableEditPreviewMessage = FeatureFlagReader.isEnabled(AgentFeature.current)
        if (enableEditPreviewMessage) {
            // A missing text view is skipped through the safe call.
            view.findViewById<TuxTextView>(R.id.yss)?.setTuxFont(101)
            val tp = actionBarView
            if (tp != null) {
                tp.setup(
                    data.featureEnabledCache.enableFeedback,
                    false,
                    false,
                    view,
                    null,
                    null,
                    null,
                    null
                )
                tp.setUI(AwS562S0100000_28_I1(this, 323))
            }
        }

        // This runs whether the flag is on or off, and the flag is passed so the view gets both
        // cases.
        notSentView?.update(data.editPreviewApi, enableEditPreviewMessage)
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        // The callback is registered only if the layout contains a view with id p01.
        val notSentView = view.findViewById<NotSentView>(R.id.p01)
        this.notSentView = notSentView
        notSentView?.setOnNotSentClickCallback(AwS567S0100000_33_I1(this, 80))
    }
}
