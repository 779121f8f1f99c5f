/*
 * Registers a broadcast receiver through the context, passing the flags only from API level 26,
 * where the overloads that take flags begin; on older devices the flags are dropped and the plain
 * overloads run. Both return what the context's call returns.
 */
package app.ui

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Handler

/** Registers receivers with the export flags where the platform takes them. */
object PermissionUtils {
    @JvmStatic
    fun registerReceiverWithHandler(
        context: Context, receiver: BroadcastReceiver, filter: IntentFilter,
        permission: String?, handler: Handler?, flags: Int
    ): Intent? = if (Build.VERSION.SDK_INT >= 26) {
        context.registerReceiver(receiver, filter, permission, handler, flags)
    } else {
        context.registerReceiver(receiver, filter, permission, handler)
    }

    /**
     * Same API level split, without a permission or handler.
     */
    @JvmStatic
    fun registerReceiver(context: Context, receiver: BroadcastReceiver, filter: IntentFilter, flags: Int): Intent? =
        if (Build.VERSION.SDK_INT >= 26) context.registerReceiver(receiver, filter, flags) else context.registerReceiver(receiver, filter)
}
