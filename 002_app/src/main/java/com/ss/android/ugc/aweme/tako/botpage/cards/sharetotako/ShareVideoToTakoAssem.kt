/*
 * Builds the card for sharing a video to the bot page, on top of the input and header views from
 * TakoSendBaseAssem. onViewCreated hooks the not-sent view's click to shareToTako. onBind pushes
 * the send state into that view, remembers the bot from the current AI account and adapts the
 * layout to whether there is content. shareToTako either hands the common params to a message
 * ability that is still loading, or passes them with the remembered bot to ToastHelper11.share.
 */
package com.ss.android.ugc.aweme.tako.botpage.cards.sharetotako

import android.app.Activity
import android.view.View
import shared.AbilityLocator
import app.ui.AssemUtils
import shared.ConstraintLayoutParams
import app.ui.DpConverter
import app.ui.FeatureFlags52
import shared.LazyFactory
import shared.LazyValue
import shared.MapUtils2
import app.ui.NotSentMessageView
import app.ui.ShareVideoAssemData
import app.ui.StringUtils4
import shared.TakoHeaderView
import shared.TakoInputView
import app.ui.ToastHelper11
import shared.ViewUtils
import com.ss.android.ugc.aweme.tako.botpage.cards.base.TakoSendBaseAssem
import com.ss.android.ugc.aweme.tako.botpage.vm.ability.IMessageAbility
import com.ss.android.ugc.aweme.tako.ccl.model.api.Message
import com.ss.android.ugc.aweme.tako.model.AIBotInfo
import com.ss.android.ugc.aweme.tako.signal.ITakoContextAbility
import online.lihon.tiktok.R

final class ShareVideoToTakoAssem : TakoSendBaseAssem<ShareVideoAssemData>() {

    /**
     * Null until onViewCreated runs, and stays null if the layout has no such view; every use goes
     * through a safe call.
     */
    private var notSentView: NotSentMessageView?= null

    /**
     * Set only when an account is present at bind time, so a bind without one keeps the earlier
     * bot; shareToTako falls back to an empty AIBotInfo.
     */
    private var botInfo: AIBotInfo?= null

    private var cachedMessageAbility: IMessageAbility? = null

    // A negative mode resolves the ability lazily, otherwise it is looked up once and cached
    private val abilityMode: Int = FeatureFlags52.lazyAbilityMode

    /**
     * Non-null only in lazy mode, the one case the getter dereferences it; it must stay below
     * abilityMode, since property initializers run top to bottom.
     */
    private val lazyMessageAbility: LazyValue<IMessageAbility?>? = if (abilityMode < 0) {
        LazyFactory.create {
            AbilityLocator.find(AbilityLocator.scopeOf(this), IMessageAbility::class.java, null)
        }
    } else {
        null
    }

    private val messageAbility: IMessageAbility?
        get() {
            if (abilityMode < 0) {
                return lazyMessageAbility!!.value
            }
            // In cached mode a null result is not remembered, so the locator is asked again on
            // each access until it finds the ability.
            var ability = cachedMessageAbility
            if (ability == null) {
                ability = AbilityLocator.find(AbilityLocator.scopeOf(this), IMessageAbility::class.java, null)
                cachedMessageAbility = ability
            }
            return ability
        }

    override val inputView: TakoInputView get() = requireView().findViewById(R.id.blf)

    override val headerView: TakoHeaderView get() = requireView().findViewById(R.id.vqp)

    override val layoutId: Int get() = R.layout.fup

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        val extraView = view.findViewById<NotSentMessageView>(R.id.p01)
        notSentView = extraView
        extraView?.setOnNotSentClickCallback { activity, message ->
            shareToTako(activity, message)
        }
        AssemUtils.launch(this, null) {
        }
    }

    override fun onBind(data: ShareVideoAssemData) {
        super.onBind(data)
        notSentView?.bind(data.sendState)
        val contextAbility =
            AbilityLocator.find(AbilityLocator.scopeOf(this), ITakoContextAbility::class.java, null)
        val aiAccount = contextAbility?.getAccountFlow()?.current()
        if (aiAccount != null) {
            botInfo = AIBotInfo(
                botId = aiAccount.botId,
                botName = aiAccount.botName ?: "",
                botType = aiAccount.botType
            )
        }

        // The card is shown only when contentHolder has text.
        cardView?.let {
            ViewUtils.setVisibility(
                if (StringUtils4.isNotNullOrEmpty(data.contentHolder)) View.VISIBLE else View.GONE,
                it
            )
        }
        cardView?.updatePadding(null, DpConverter.dpToPx(5.0f), null, null)
        // With no content the card is gone, so the header is tied top and bottom to f41, which
        // centers it vertically on that view.
        if (data.contentHolder.isNullOrEmpty()) {
            val header = requireView().findViewById<TakoHeaderView>(R.id.vqp)
            val layoutParams = header.layoutParams as ConstraintLayoutParams
            layoutParams.topToTop = R.id.f41
            layoutParams.bottomToBottom = R.id.f41
            ViewUtils.setLayoutParams(header, layoutParams)
        }
    }

    fun shareToTako(activity: Activity, message: Message) {
        val extra =
            AbilityLocator.find(AbilityLocator.scopeOf(this), ITakoContextAbility::class.java, null)
                ?.getCommonParams()
                ?: MapUtils2.emptyMap()
        // While the ability is loading, the params are attached to the message and the share is
        // skipped.
        if (messageAbility?.isLoading() == true) {
            messageAbility?.updateExtra(message, extra)
            return
        }

        ToastHelper11.share(
            activity,
            contentView,
            extra,
            botInfo ?: AIBotInfo(),
        )
    }
}
