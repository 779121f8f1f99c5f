/*
 * Suspends a coroutine until a receiver for the shortcut-install broadcast resumes it, registering
 * that receiver on the application context. The receiver and the cancellation handler share one
 * BooleanRef, which is set true only after a register call returns.
 */
package app.ui

import android.app.Application
import android.content.Context
import android.content.IntentFilter
import android.os.Build
import com.bytedance.sysoptimizer.ReceiverRegisterCrashOptimizer
import kotlin.jvm.internal.Ref.BooleanRef
import kotlinx.coroutines.suspendCancellableCoroutine

// Registers a receiver for the shortcut-install broadcast and suspends until the receiver resumes the continuation.
private suspend fun awaitBroadcastJob(
    shortcutService: ShortcutService,
    appContext: Context,
    callback: (success: Boolean, error: Throwable?) -> Unit,
) {
    suspendCancellableCoroutine<Unit> { cont ->
        val registered = BooleanRef()
        val receiver = ShortcutInstallReceiver(shortcutService, registered, callback, cont)
        // The handler is attached before registration, so cancellation is covered from the start;
        // it gets the same flag, receiver and context.
        cont.invokeOnCancellation(
            ShortcutReceiverCancellationHandler(shortcutService, registered, appContext, receiver, callback)
        )
        val filter = IntentFilter()
        filter.addAction("com.ss.android.ugc.aweme.shortcut.INSTALL_SHORTCUT")
        // Only an Application context gets a registration; for any other context nothing is
        // registered and the flag stays false.
        if (appContext is Application) {
            // API 33 and above use the plain register call; older versions use the permission
            // variant, and each passes its own flags value.
            if (Build.VERSION.SDK_INT >= 33) {
                ReceiverCompat.register(appContext, receiver, filter, 4)
            } else {
                if (ReceiverRegisterCrashOptimizer.fixedOpen()) {
                    ReceiverRegisterCrashOptimizer.doHWReceiverFix()
                }
                try {
                    ReceiverCompat.registerWithPermission(appContext, receiver, filter, null, null, 2)
                } catch (e: Exception) {
                    if (!ReceiverRegisterCrashOptimizer.fixedOpen()) {
                        throw e
                    }
                    ReceiverRegisterCrashOptimizer.registerReceiver(receiver, filter, null, null)
                }
            }
            // Reached only when one of the register calls returned without throwing.
            registered.element = true
        }
    }
}
