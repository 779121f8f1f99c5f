/*
 * Share-panel channel that opens AI theater creation for an Aweme. buildEnterParams builds fresh
 * launch parameters on every call. Both onShow and onClick dispatch those parameters as events,
 * and only after that does onClick decide whether to launch. A disabled channel still reports the
 * click, then shows a toast instead of launching.
 */
package com.ss.android.ugc.aweme.share.improve.channel

import app.ui.AITheaterServiceLocator
import app.ui.AIGCEntranceParamsBuilder
import app.ui.ActionDispatcher6
import app.ui.CaptionRemixEventType
import app.ui.ContextUtils
import app.ui.CreationEventType
import app.ui.CreationParamsBuilder
import app.ui.IconLoader
import app.ui.ShareContext
import app.ui.ShareDismissedEvent
import app.ui.ShareExtra
import app.ui.ToastBuilder

import android.content.Context

import com.ss.android.ugc.aweme.aigc.quality.mob.definitions.AIGC
import com.ss.android.ugc.aweme.channel.share.model.PureLogicChannel
import com.ss.android.ugc.aweme.creative.model.CreativeInfo
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.theater.service.IAITheaterCreationLauncher

import online.lihon.tiktok.R

class AITheaterRemixChannel(
    val context: Context,
    val aweme: Aweme,
    val refPageName: String,
    val enabled: Boolean
) : PureLogicChannel() {

    /**
     * The consumption model is null when the locator or its provider is missing; the entrance
     * params use refPageName both as a custom ref page name and as refContentLink.
     */
    fun buildEnterParams(): IAITheaterCreationLauncher.EnterParams {
        val consumptionModel = AITheaterServiceLocator.get()?.getConsumptionProvider()?.getConsumptionModel(aweme)
        return IAITheaterCreationLauncher.EnterParams(
            CreativeInfo(),
            null,
            consumptionModel,
            null,
            AIGCEntranceParamsBuilder.build(
                "ai_theater_follow_up",
                AIGC.AICreationSceneName.SHAREPANEL,
                AIGC.RefPageName.Custom(refPageName)
            ).copy(refContentLink = refPageName),
            null
        )
    }

    override fun key() = "ai_remix"

    override fun isDisabled() = !enabled

    override fun getLabel() = context.getString(2131847549)

    override fun getIcon(context: Context?, showRedDot: Boolean) = context?.let {
        // The cast icon is used only when the settings exist and report it enabled; a null
        // anywhere in the chain selects the remix icon.
        val isCast = AITheaterServiceLocator.get()?.getSettings()?.isCastIconEnabled() == true
        val resId = if (isCast) R.raw.icon_cast_fill else R.raw.icon_ai_remix_fill
        IconLoader.load(resId, it)
    }

    override fun onShow(position: Int) {
        val params = buildEnterParams()
        // The show event carries the same params with enterMethod and previousPage cleared, and
        // entranceInfo stays null if it was null.
        ActionDispatcher6.dispatch(
            CaptionRemixEventType,
            CreationParamsBuilder.build(
                params.copy(
                    entranceInfo = params.entranceInfo?.copy(enterMethod = null, previousPage = null)
                )
            )
        ) {}
    }

    override fun onClick(
        shareContext: ShareContext,
        context: Context,
        shareExtra: ShareExtra?
    ): Boolean {
        val params = buildEnterParams()
        ActionDispatcher6.dispatch(
            CreationEventType,
            CreationParamsBuilder.build(params)
        ) {}

        // This check comes after the creation event, so disabled clicks are still reported.
        if (!enabled) {
            val activity = ContextUtils.getActivity(context)
            activity?.let {
                val builder = ToastBuilder(it)
                builder.setText(2131847625)
                builder.show()
            }
            return true
        }

        // If the locator or launcher is missing, the launch is skipped with no message, yet the
        // panel is still dismissed and the click consumed.
        AITheaterServiceLocator.get()?.getCreationLauncher()?.launch(params, context, false)

        shareExtra?.getPanel()?.onDismiss(ShareDismissedEvent())
        return true
    }

    override fun interceptsClick() = true

    override fun isVisible(context: Context, shareContext: ShareContext) = true
}
