/*
 * Looks up IKMPPushService and, only when it exists and reports clearing enabled, initializes
 * PushForegroundClearHelper right away and again on every lifecycle event from ActivityProvider2.
 * Any throwable during setup is reported under a fixed tag instead of propagating.
 */
package app.ui

import android.content.Context
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.tiktok.kmp.push.clear.IKMPPushService
import kotlin.jvm.functions.Function0

class PushForegroundClearSetup(val context: Context) : Function0<Unit> {
    override fun invoke() {
        try {
            val pushService = pluggableSpi(IKMPPushService::class.java)
            if (pushService != null && pushService.isClearEnabled()) {
                val activityProvider = ActivityProvider2.getInstance().lifecycleEvents()
                // The subscription is registered before the direct init, so later lifecycle events
                // repeat the init whatever the event content.
                activityProvider.subscribe(Consumer2<Any> { PushForegroundClearHelper.init(context) })
                PushForegroundClearHelper.init(context)
            }
        } catch (throwable: Throwable) {
            ErrorLogger.report(throwable, "PushForegroundClear_setup_async")
        }
    }
}
