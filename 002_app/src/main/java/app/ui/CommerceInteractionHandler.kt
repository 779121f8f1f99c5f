package app.ui

import com.bytedance.mt.protector.impl.JSONObjectProtectorUtils
import com.ss.android.ugc.aweme.ability.auto.IAutoADAbility
import com.ss.android.ugc.aweme.ability.pid.IPidAbility
import com.ss.android.ugc.aweme.api.component.interaction.CommerceInteractionComponent
import com.ss.android.ugc.aweme.awemeservice.api.IAwemeService
import com.ss.android.ugc.aweme.commercialize.model.AnoleComponentAppearModel
import com.ss.android.ugc.aweme.commercialize.model.AnoleComponentBusinessAppearModel
import com.ss.android.ugc.aweme.commercialize.model.AnoleComponentModel
import com.ss.android.ugc.aweme.commercialize.model.AutoData
import com.ss.android.ugc.aweme.compliance.api.ComplianceServiceProvider
import com.ss.android.ugc.aweme.ecommerce.service.IECommerceAnchorService
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import kotlin.jvm.internal.AFwS158S0000000_33_I1
import org.json.JSONObject

object CommerceInteractionHandler {

    private const val TAG = "CommerceInteractionComponentEx"

    @JvmField
    val sharedLazy = LazyFactory.lazy(AFwS158S0000000_33_I1.`get$arr$`(626))

    @JvmStatic
    fun handleJsbEvent(ability: CommerceInteractionComponent, event: AnoleJsbPayload, sink: AnoleEventSink?) {
        val data = event.data
        val action = event.action
        when (action) {
            "adNotInterested" -> {
                if (event.business == "homepage_hot" && event.cardType == "gallery_card") {
                    if (LogSwitch.isEnabled()) {
                        val forced = LogSwitch.isTagForced(TAG)
                        if (LogSink.isDebugEnabled() || forced) {
                            LogSink.log(
                                3,
                                TAG,
                                "[handleAnoleCommonJSBDataEvent] gallery_ads, scenario=AD_NOT_INTERESTED",
                                forced
                            )
                        }
                    } else {
                        AppLog.d(TAG, "[handleAnoleCommonJSBDataEvent] gallery_ads, scenario=AD_NOT_INTERESTED")
                    }
                    scrollAndReport(
                        ability,
                        TagPayload2(ScrollTarget3.TO_TOP, "gallery_card_not_interested", true, "homepage_hot")
                    )
                } else {
                    scrollAndReport(
                        ability,
                        TagPayload2(ScrollTarget3.TO_TOP, "psa_card_not_interested", true, "general_search")
                    )
                }
            }
            "haptic_switch" -> {
                val hapticEnabled = data?.let {
                    runCatching { JSONObject(it).optBoolean("haptic_status", false) }.getOrDefault(false)
                } ?: false
                val business = event.business
                val name = event.action
                ability.anoleHost()?.anoleManager?.let { manager ->
                    val payload = JSONObject().apply {
                        put("business", business)
                        put("scenario", name)
                        put("haptic_status", hapticEnabled)
                    }
                    manager.postEvent(HapticStatusEvent(payload))
                }
            }
            "openAutoDisclaimer" -> {
                data?.let {
                    val json = JSONObject(it)
                    val pid = json.optString("pid")
                    val disclaimerType = json.optInt("disclaimerType")
                    val autoData = AutoData(
                        json.optString("text"),
                        null,
                        json.optString("imageUrl"),
                        json.optString("webUrl"),
                        json.optString("openUrl")
                    )
                    val disclaimer = AutoDisclaimerPayload(pid, disclaimerType, autoData, 1)
                    // A negative mode resolves through the lazy delegate; otherwise the ability is looked up once and cached.
                    val autoAdAbility: IAutoADAbility?
                    if (ability.abilityCacheMode < 0) {
                        autoAdAbility = ability.autoAdAbilityLazy.value
                    } else {
                        var cached = ability.autoAdAbilityCache
                        if (cached == null) {
                            cached = AbilityFinder.find(AbilityFinder.scopeOf(ability), IAutoADAbility::class.java, null)
                            ability.autoAdAbilityCache = cached
                        }
                        autoAdAbility = cached
                    }
                    autoAdAbility?.openDisclaimer(disclaimer)
                }
            }
            "sendFCPClickEvent" -> {
                data?.let {
                    val json = JSONObject(it)
                    try {
                        val adData = JSONObjectProtectorUtils.getBoolean(json, "positiveAction")
                        if (event.business == "homepage_hot" && event.cardType == "gallery_card") {
                            val aid = json.optString("aid")
                            AppLog.e(TAG, "[sendFCPClickEvent][gallery] aid=$aid, positiveAction=$adData")
                            val aweme = pluggableSpi(IAwemeService::class.java)?.getAwemeById(aid)
                            if (aweme != null) {
                                FeedbackReporter.report(aweme, "homepage_hot", !adData)
                            } else {
                                AppLog.e(TAG, "[sendFCPClickEvent][gallery] aweme is null.")
                            }
                        } else if (event.business == "homepage_hot" && event.cardType == "ttplus_card") {
                            AppLog.e(
                                TAG,
                                "[sendFCPClickEvent][ttplus] currentAid=${(ability.currentItem?.params as VideoItemParams).aweme.aid}, positiveAction=$adData"
                            )
                            val aweme = (ability.currentItem?.params as VideoItemParams).aweme
                            FeedbackReporter.report(aweme, "homepage_hot", !adData)
                        }
                    } catch (e: Exception) {
                        if (LogSwitch.isEnabled()) {
                            val forced = LogSwitch.isTagForced(TAG)
                            if (LogSink.isDebugEnabled() || forced) {
                                LogSink.log(6, TAG, "[sendFCPClickEvent] positiveAction is null.", forced)
                            }
                        } else {
                            AppLog.e(TAG, "[sendFCPClickEvent] positiveAction is null.")
                        }
                    }
                }
            }
            "ec_single_anchor_did_click" -> {
                val context = ability.interactionContext
                val contentView = sink?.contentView
                if (context != null && contentView != null) {
                    val service = pluggableSpi(IECommerceAnchorService::class.java)
                    if (service != null) {
                        val aweme = (ability.currentItem?.params as VideoItemParams).aweme
                        val model: AnoleComponentModel? = sink?.currentModel()
                        val feedParam = ability.pageParams().feedParam
                        service.onSingleAnchorClick(
                            context,
                            aweme,
                            model,
                            feedParam?.anchorExtra,
                            contentView
                        )
                    }
                }
            }
            "updateBusinessComponentVisible" -> {
                if (data != null && !data.isEmpty()) {
                    val showList = ArrayList<AnoleComponentBusinessAppearModel>()
                    val hideList = ArrayList<AnoleComponentBusinessAppearModel>()
                    try {
                        val appearModel = JsonConverter2.converter().parse(data, AnoleComponentAppearModel::class.java) as AnoleComponentAppearModel?
                        if (appearModel != null) {
                            val visible = appearModel.showBusinessComponents
                            val gone = appearModel.hideBusinessComponents
                            if (!(visible == null || visible.isEmpty()) || !(gone == null || gone.isEmpty())) {
                                if (visible != null) {
                                    showList.addAll(visible)
                                }
                                if (gone != null) {
                                    hideList.addAll(gone)
                                }
                            }
                        }
                    } catch (e: Throwable) {
                    }
                    if (!hideList.isEmpty() || !showList.isEmpty()) {
                        BusinessComponentUtils.dispatch(
                            ability,
                            BusinessVisibility(showList, hideList)
                        )
                    }
                }
            }
            "currentFeIndex" -> {
                data?.let {
                    val pid = JSONObject(it).optString("pid")
                    if (pid != null) {
                        val pidAbility: IPidAbility?
                        if (ability.abilityCacheMode < 0) {
                            pidAbility = ability.pidAbilityLazy.value
                        } else {
                            var cached = ability.pidAbilityCache
                            if (cached == null) {
                                cached = AbilityFinder.find(AbilityFinder.scopeOf(ability), IPidAbility::class.java, null)
                                ability.pidAbilityCache = cached
                            }
                            pidAbility = cached
                        }
                        pidAbility?.updateCurrentPid(pid)
                    }
                }
            }
        }
        if (event.business == "homepage_hot" && event.cardType == "ttplus_card" && event.action != "sendFCPClickEvent") {
            val handler: TtPlusJsbHandler?
            if (ability.abilityCacheMode < 0) {
                handler = ability.ttPlusHandlerLazy.value
            } else {
                var cached = ability.ttPlusHandlerCache
                if (cached == null) {
                    cached = ComplianceServiceProvider.ttPlusService().ttPlusJsbHandler()
                    ability.ttPlusHandlerCache = cached
                }
                handler = cached
            }
            if (handler == null) {
                return
            }
            val context = ability.interactionContext
            val aweme = (ability.currentItem?.params as VideoItemParams).aweme
            handler.handle(context, aweme, event.action, data, JsbCallback(ability))
        }
    }

    @JvmStatic
    fun scrollAndReport(
        ability: CommerceInteractionComponent,
        tagPayload: TagPayload2
    ) {
        when (tagPayload.target) {
            ScrollTarget3.TO_TOP -> ability.viewPagerAbility()?.slideToTop()
            ScrollTarget3.TO_BOTTOM -> ability.viewPagerAbility()?.slideToBottom()
        }
        if (tagPayload.reportDislike) {
            val aweme = (ParamsResolver.resolve(ability) as VideoItemParams).aweme
            val fromTag = tagPayload.fromTag ?: "homepage_hot"
            val tagSource = tagPayload.tagSource
            AppEventBus.post(
                NotInterestedEvent(
                    fromTag,
                    "FUNCTION_FROM_NOT_INTERESTED",
                    tagSource,
                    aweme
                )
            )
        }
    }
}
