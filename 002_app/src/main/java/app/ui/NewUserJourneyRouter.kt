package app.ui

import android.content.Intent
import com.bytedance.mt.protector.impl.UriProtector
import com.bytedance.router.monitor.RouterPageMonitor
import com.ss.android.ugc.aweme.deeplink.IDeepLinkService
import com.ss.android.ugc.aweme.deeplink.IDeeplinkSdkService
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.journey.events.ExitDeeplinkEvent
import java.util.Random
import kotlin.jvm.internal.AFwS182S0000000_18_I1
import kotlin.jvm.internal.AwS426S0200000_30_I1

object NewUserJourneyRouter {

    fun routeNewUserJourney(activity: BaseActivity, intent: Intent, onComplete: (() -> Unit)?) {
        val (targetIntent, useSplash) = buildTargetIntent(activity, intent) ?: return

        targetIntent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
        targetIntent.action = Intent.ACTION_VIEW

        val dataUrl = UrlBuilder(intent.data.toString())
        dataUrl.addParam("random", Random(1000L).toString())
        targetIntent.data = UriProtector.parse(dataUrl.build())
        targetIntent.putExtras(intent)

        targetIntent.putExtra("new_user_journey", true)
        targetIntent.putExtra("inner_from", "new_user_journey")
        targetIntent.putExtra("saf_scene", "saf_nuj_second")
        targetIntent.putExtra("pre_create_main", false)

        if (intent.getBooleanExtra("from_task", false)) {
            ActivityStarter.startActivity(
                -1,
                targetIntent,
                activity,
                CallSiteInfo(
                    "dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KOCndo3A2SvpG2/ayDLBWTINC+BWmG8c6i2CpOMsP0q/EJaCJVYFjq9zNVdtyLxMeSs0FxHfXDtHL7Lr33M45evse3Ns0dZlQxvOD42dxAviNhHCqUJswiRpnJ1YpOFV6hJ+HLoF7hTLtmi1XW1Dc2gOPgCaQ9Fhay8v/YjOd+otrX/UTUCKG/YQr/5cL9OOuPJ9Wj2/W+fr",
                    null
                )
            )
            onComplete?.invoke()
        } else {
            ViewExposureUtil.mark("b2993", null)
            ViewBindHelper.record("nuj_deeplink", AFwS182S0000000_18_I1.`get$arr$`(432), 62)
            val hostIntent = activity.intent
            hostIntent.putExtras(intent)
            hostIntent.putExtra("new_user_journey", true)
            hostIntent.putExtra("inner_from", "new_user_journey")
            hostIntent.putExtra("saf_scene", "saf_nuj_second")
            hostIntent.putExtra("pre_create_main", false)
            LaunchMonitor.instance.markDeeplink()
            pluggableSpi(IDeeplinkSdkService::class.java)?.setSdkConfig("saf_nuj_second")
            if (DeeplinkSdkFlag.valueLazy.value as Boolean) {
                pluggableSpi(IDeeplinkSdkService::class.java)?.let { sdk ->
                    val afterDeeplink = AwS426S0200000_30_I1(activity, onComplete, 36)
                    sdk.openDeeplink(
                        activity, targetIntent, useSplash,
                        ExperimentEntry3(
                            shouldLogEntrance = true,
                            scene = "saf_nuj_second",
                            afterDeeplink = afterDeeplink
                        )
                    )
                }
            } else {
                RouterPageMonitor.INSTANCE.dispatcher.dispatchActivityOpReached(
                    activity,
                    targetIntent,
                    "Activity_startActivityForResult_2"
                )
                IntentGuard.prepare(targetIntent, activity)
                ActivityStarter.startActivityForResult(
                    123,
                    targetIntent,
                    activity,
                    CallSiteInfo(
                        "dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KOCndo3A2SvpG2/ayDLBWTINC+BWmG8c6i2CpOMsP0q/EJaCJVYFjq9VC2RMx5x/QDUJLDuwKxQ29ifqWgc5jfQtdILgQeepOJMGbzVa5ydfO9xnEZUDeBgSgA+RQGyDl+LoY0AhyAJOn6wSqUz+8b4MLn3sYH3YrYcpfIwHaHOm3awlzLbD81kswWCIsqujAoAzhJ0st0aMbqL1BSFpx2l1It7+kcNiivKlhcfOYGU8xETpa+8poWD/nHb0yNFW3WE3tYi2Pimd8cZubkKE5/WA0rCatUGHvXi9Abu5E9PfwO0JoDVArjZklxsRhFOTbqgFIY8/54JCyJIxqC+1CRzbVNbJZ1dqBpWIcV2FSQc=",
                        null
                    )
                )
            }
        }

        // Report how the deeplink left the new user journey
        val event: BaseEvent = ExitDeeplinkEvent()
        event.put(intent.data?.authority ?: "", "deeplink_uri")
        event.put(if (intent.getBooleanExtra("from_task", false)) 1 else 0, "is_from_task")
        val ugdpId = intent.data?.let {
            UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(it, "ugdp_id")
        } ?: ""
        event.put(ugdpId, "ugdp_id")
        event.post()

        val outputId = intent.data?.let {
            UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(it, "ugdp_id")
        } ?: ""
        if (StringChecks.isNotEmpty(outputId)) {
            val params = ParamsBuilder()
            params.params.put("ugdp_id", outputId)
            EventReporter.report("deep_link_nuj_output", params.build())
        }
    }

    private fun buildTargetIntent(activity: BaseActivity, intent: Intent): Pair<Intent, Boolean>? {
        val deepLinkService = pluggableSpi(IDeepLinkService::class.java)
        val isBlockedScheme = deepLinkService != null &&
            deepLinkService.isBlockedScheme(intent.data?.scheme)

        return if (isBlockedScheme) {
            val blockedClass = ComponentLoader.instance.findComponent("DeeplinkComponent") ?: return null
            val blockedIntent = Intent(activity, blockedClass)
            blockedIntent to false
        } else {
            val homeClass = ComponentLoader.instance.homeComponent() ?: return null
            val homeIntent = Intent(activity, homeClass)
            homeIntent to true
        }
    }
}
