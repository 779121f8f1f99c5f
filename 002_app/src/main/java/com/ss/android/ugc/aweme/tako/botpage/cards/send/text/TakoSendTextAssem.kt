/*
 * Renders a sent text message card and handles retrying a message that failed to send.
 * onViewCreated caches the not-sent indicator and an optional card container, and wires the
 * indicator's tap to onRetrySend. onBind refreshes the send status, the cached bot info and the
 * container's visibility for each item. onRetrySend either passes the message to the message
 * ability while that ability reports loading, or calls NotSentMessageHelper with the content view,
 * common params and the cached bot info.
 */
package com.ss.android.ugc.aweme.tako.botpage.cards.send.text

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import app.ui.AbilityLocator
import app.ui.AssemUtils
import app.ui.AvatarView3
import app.ui.BaseMessageItem
import app.ui.CheckableView2
import app.ui.DimenUtils
import app.ui.DpConverter
import app.ui.EmptyList4
import app.ui.ExperimentUtils4
import app.ui.FeatureFlags52
import app.ui.LazyFactory
import app.ui.LazyValue
import app.ui.MapUtils2
import app.ui.NotSentMessageHelper
import app.ui.NotSentMessageView
import app.ui.PlaceholderItem5
import app.ui.StringResolver13
import app.ui.TakoInteractionOptFlag
import app.ui.TakoModel26
import app.ui.ViewVisibility4
import com.ss.android.ugc.aweme.tako.botpage.cards.base.TakoSendBaseAssem
import com.ss.android.ugc.aweme.tako.botpage.vm.ability.IMessageAbility
import com.ss.android.ugc.aweme.tako.ccl.model.api.Message
import com.ss.android.ugc.aweme.tako.model.AIBotInfo
import com.ss.android.ugc.aweme.tako.signal.ITakoContextAbility
import online.lihon.tiktok.R

class TakoSendTextAssem : TakoSendBaseAssem<PlaceholderItem5>() {

    // A negative mode resolves the message ability through a lazy value; otherwise it is looked up on demand and cached.
    val adaptiveMode: Int = FeatureFlags52.abilityLoadMode

    /**
     * Built once at construction and non-null only in the negative mode, so only that path of
     * getMessageAbility3 reads it; the lookup is passed to LazyFactory as a block rather than run
     * here.
     */
    val abilityLazy: LazyValue<IMessageAbility>? =
        if (adaptiveMode < 0) LazyFactory.create<IMessageAbility> {
            AbilityLocator.find<IMessageAbility>(
                AbilityLocator.scopeOf(this@TakoSendTextAssem),
                IMessageAbility::class.java,
                null,
            )
        }
        else null

    /**
     * Picks one of two lookup paths by adaptiveMode. In the non-negative mode a found ability is
     * stored in messageAbility and reused, but a null result is not stored, so the next call looks
     * it up again.
     */
    private fun getMessageAbility3(): IMessageAbility? {
        if (adaptiveMode < 0) {
            return abilityLazy?.getValue() as IMessageAbility?
        }
        var local = messageAbility
        if (local == null) {
            local = AbilityLocator.find<IMessageAbility>(
                AbilityLocator.scopeOf(this),
                IMessageAbility::class.java,
                null,
            )
            messageAbility = local
        }
        return local
    }
    /**
     * Cache filled only by getMessageAbility3; it stays null in the negative mode.
     */
    var messageAbility: IMessageAbility? = null
    var notSentView: NotSentMessageView? = null
    var botInfo: AIBotInfo? = null
    var cardContainer: FrameLayout? = null

    override fun getAvatarView(): AvatarView3? = getItemView().findViewById(R.id.blf)

    override fun getCheckableView(): CheckableView2? = getItemView().findViewById(R.id.vqp)

    override fun getLayoutId(): Int = R.layout.fum

    override fun attachClickListener(view: View, item: BaseMessageItem) {}

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        notSentView = view.findViewById(R.id.p01)
        if (ExperimentUtils4.isEnabled()) {
            notSentView?.let { StringResolver13.setCornerRadius(DimenUtils.toFloat(DpConverter.dpToPx(6)), it) }
        }
        // Each tap retries with the message the indicator reports, using the assem's current
        // activity.
        notSentView?.setOnNotSentClickCallback { message ->
            onRetrySend(currentActivity!!, message)
        }
        cardContainer = view.findViewById(R.id.f3c)
        // Styling happens here only on the high tier, and onBind hides the container on every
        // other tier, so this setup never shows it by itself.
        if (TakoInteractionOptFlag.isOptTierHigh()) {
            AssemUtils.observe(this, null) { }
            cardContainer?.let {
                StringResolver13.applyStyle(EmptyList4.create(), it)
            }
        }
    }

    override fun onBind(cx: PlaceholderItem5) {
        super.onBind(cx)
        // Refreshed on each bind so the indicator reflects this item's send status.
        notSentView?.bind(cx.sendStatus)

        // Build the bot info used when a failed message is handled.
        val tako = AbilityLocator.find<ITakoContextAbility>(
            AbilityLocator.scopeOf(this),
            ITakoContextAbility::class.java,
            null,
        )
        val info: TakoModel26? = tako?.getBotInfoHolder()?.current()
        // With no current bot info, botInfo keeps what an earlier bind set, or stays null, in
        // which case onRetrySend uses a default-constructed AIBotInfo; a null bot name becomes "".
        if (info != null) {
            botInfo = AIBotInfo(info.aiBotId, info.aiBotName ?: "", botType = info.aiBotType)
        }

        // Both conditions must hold: a high tier with an empty promptText still hides the
        // container, and the explicit hide resets a container shown for a previous item.
        if (TakoInteractionOptFlag.isOptTierHigh() && cx.promptText.isNotEmpty()) {
            ViewVisibility4.show(cardContainer)
        } else {
            ViewVisibility4.hide(cardContainer)
        }
    }

    fun onRetrySend(activity: Activity, message: Message) {
        val tako = AbilityLocator.find<ITakoContextAbility>(
            AbilityLocator.scopeOf(this),
            ITakoContextAbility::class.java,
            null,
        )
        // Falls back to an empty map when no Tako context ability is found, so both branches below
        // always receive a map.
        val commonParams = tako?.commonParams ?: MapUtils2.empty()

        // The ability is fetched again inside the branch; in the non-negative mode that second
        // call returns the cached value, in the negative mode it reads the lazy value.
        if (this.getMessageAbility3()?.isLoading() == true) {
            this.getMessageAbility3()?.let { ability ->
                ability.updateExtra(message, commonParams)
            }
        } else {
            NotSentMessageHelper.handle(activity, contentView, commonParams, this.botInfo ?: AIBotInfo())
        }
    }
}
