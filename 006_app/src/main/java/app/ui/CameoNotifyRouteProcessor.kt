/*
 * Routes "cameo" notification taps for the "ai_theater" business to the AI theater profile page.
 * route() runs synchronous guards in order (Activity, profile service, feature flag,
 * LifecycleOwner), and each failed guard returns rejected with its own reason code. Once all
 * guards pass, it launches a coroutine in the activity's lifecycleScope and returns completed at
 * once. That coroutine reads the current cameo state and calls either dispatchCameoReady or
 * dispatchCameoPush. Both build a ProfileRoute and call openProfilePage.
 */
package app.ui

import android.app.Activity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.ss.android.ugc.aweme.theater.common.AITheaterCameoItemInfoModel
import com.ss.android.ugc.aweme.theater.common.AITheaterProfileEventModel
import com.ss.android.ugc.aweme.theater.common.ProfileCustomConfig
import com.ss.android.ugc.aweme.theater.profile.notify.route.CameoNotifyRoutePayload
import com.ss.android.ugc.aweme.theater.service.AITheaterProfileService
import kotlinx.coroutines.launch

/**
 * Cameo 通知路由处理器项
 *
 * <p>处理 AI 剧场 Cameo 的通知路由：
 * 1. 拿到 context（Activity）
 * 2. 找到 AITheaterProfileService
 * 3. 调用 Service 进行页面跳转
 */
class CameoNotifyRouteProcessor : RouteProcessor<CameoNotifyRoutePayload> {

    override fun getRouteTypes() = listOf("cameo")

    override fun getPayloadClass() = CameoNotifyRoutePayload::class.java

    override fun getBusinessType() = "ai_theater"

    override fun route(context: DispatchContext, payload: CameoNotifyRoutePayload): RoutingResult {
        // A null result stops routing with reason no_activity. The Activity is needed both for the
        // toast and as the context passed to openProfilePage.
        val activity = context.context.findActivity()
        if (activity == null) {
            CameoLogger.error("CameoNotifyRouteProcessor", "context is not an Activity, skip routing")
            return rejected("no_activity")
        }

        // 找到 AI 剧场 Service
        val profileService = AITheaterProfileService.getProfileService()
        if (profileService == null) {
            CameoLogger.error("CameoNotifyRouteProcessor", "AITheaterProfileService not found, skip routing")
            return rejected("no_profile_service")
        }

        // When the feature is off, the user sees an offline toast and the route is rejected rather
        // than dropped without notice.
        if (!profileService.getFeatureConfig().isFeatureEnabled()) {
            CameoLogger.info("CameoNotifyRouteProcessor", "AI Theater profile feature disabled, intercept cameo notify route")
            // 弹 toast 提示
            TuxToast(activity).apply {
                setTextRes(R.string.aitheater_new_entry_tip_offline)
                show()
            }
            return rejected("feature_disabled")
        }

        // 在协程中检查角色状态后再决策
        val lifecycleOwner = activity as? LifecycleOwner
        if (lifecycleOwner == null) {
            CameoLogger.error("CameoNotifyRouteProcessor", "activity is not a LifecycleOwner, skip routing")
            return rejected("no_lifecycle_owner")
        }

        // lifecycleScope cancels its coroutines when the activity is destroyed, so the state check
        // and navigation do not run on a dead activity.
        lifecycleOwner.lifecycleScope.launch {
            // 检查角色状态
            val currentState = profileService.getCameoStateManager().currentState()
            // The ready path needs all three conditions: status exactly "active", state is
            // AnchorState.Other, and matching cameoId. For example, status "active" with payload
            // cameoId "a" while the state holds "b" falls to the push path.
            val isDynamicCameoPrepared = payload.status == "active" &&
                currentState is AnchorState.Other &&
                currentState.cameoId == payload.cameoId

            if (isDynamicCameoPrepared) {
                // 动态 Cameo 已准备好
                dispatchCameoReady(activity, payload, true)
            } else {
                // 其他情况
                dispatchCameoPush(activity, payload, false)
            }
        }

        // This is returned before the coroutine runs, so the caller sees completed even when the
        // later dispatch returns early and opens nothing.
        return completed("cameo_async_dispatched")
    }

    companion object {

        private const val ROUTE_FLAGS = 0

        /**
         * 携带当前 Cameo 信息，直接通过 Service 触发页面跳转
         */
        private fun dispatchCameoReady(
            activity: Activity,
            payload: CameoNotifyRoutePayload,
            addVoice: Boolean,
        ) {
            // The service and state are read again because the state can change between the check
            // in route() and this call. If it is no longer Other, no page opens.
            val profileService = AITheaterProfileService.getProfileService() ?: return

            val currentState = profileService.getCameoStateManager().currentState()
            if (currentState !is AnchorState.Other) {
                return
            }

            val cameoInfo = AITheaterCameoItemInfoModel(
                cameoId = currentState.cameoId,
                cameoName = currentState.cameoName,
            )
            // The cameo passed to the page comes from the current state, not the payload. Because
            // route() passes addVoice as true, isRefresh is true whenever the state read here
            // still holds the payload's cameoId.
            val config = ProfileRoute(
                retainStack = true,
                optEntranceToken = "ai_theater_profile_management",
                optCameo = cameoInfo,
                eventModel = AITheaterProfileEventModel(
                    enterFrom = "push_cameo",
                    recallWay = payload.recallWay,
                ),
                isRefresh = addVoice && currentState.cameoId == payload.cameoId,
            )

            // 直接通过 Service 触发页面跳转
            profileService.openProfilePage(activity, config, null, null)
        }

        /**
         * 直接通过 Service 触发页面跳转
         */
        private fun dispatchCameoPush(
            activity: Activity,
            payload: CameoNotifyRoutePayload,
            addVoice: Boolean,
        ) {
            val profileService = AITheaterProfileService.getProfileService() ?: return

            // route() always calls this with addVoice false, so configId is null and
            // showJumpIMDialog is true.
            val configId = if (addVoice) "add_voice" else null

            // Each call makes a fresh log_id through RequestIdGenerator, so two taps on the same
            // push log different ids.
            val config = ProfileRoute(
                retainStack = true,
                eventModel = AITheaterProfileEventModel(
                    enterFrom = "push_cameo",
                    log_id = RequestIdGenerator.newId(),
                    recallWay = payload.recallWay,
                    configId = configId,
                ),
                customConfig = ProfileCustomConfig(
                    showJumpIMDialog = !addVoice,
                ),
            )

            // 直接通过 Service 触发页面跳转
            profileService.openProfilePage(activity, config, null, null)
        }
    }
}
