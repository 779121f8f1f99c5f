package app.ui

import android.content.Context
import com.bytedance.router.SmartRoute
import com.bytedance.router.SmartRouter
import com.ss.android.ugc.aweme.im.creative.common.api.model.data.IMCreativeModel

/**
 * IMCreativeLauncherImpl: tryLaunch$1 coroutine.
 * Waits up to 10 seconds for the effect, then opens the IMCreative camera page.
 */
suspend fun CreativeLaunchCoroutine(
    context: Context,
    model: IMCreativeModel,
    launcher: IMCreativeCameraLauncher,
    effectId: String
) {
    TraceLogger.begin("IMCreativeLauncherImpl@1c32.tryLaunch\$1")
    // The result is discarded. A timeout still opens the page, but a download failure throws and
    // skips the route.
    TimeoutUtils.withTimeoutOrNull(10_000L) {
        EffectLaunchCoroutine(launcher, context, effectId)
    }
    val route: SmartRoute = SmartRouter.buildRoute(context, "//im/creative/camera")
    route.withNavArg(model)
    route.open()
    TraceLogger.end("IMCreativeLauncherImpl@1c32.tryLaunch\$1")
}
