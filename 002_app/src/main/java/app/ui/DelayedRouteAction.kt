/*
 * Defers a route step as a no-argument function. When invoked, it first reports failure through
 * the optional callback, then posts a zero-delay task to the main handler. That task carries the
 * context, creation config, open callback and route intent.
 */
package app.ui

import android.content.Context
import com.bytedance.router.OpenResultCallback
import com.bytedance.router.RouteIntent
import com.ss.android.ugc.aweme.composer.model.CreationConfigModelCompat
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.AwS139S0400000_31_I1

class DelayedRouteAction(
    val callback: ActionCallbacks?,
    val context: Context,
    val compat: CreationConfigModelCompat,
    val openCallback: OpenResultCallback,
    val intent: RouteIntent
) : Function0<Unit> {
    override fun invoke() {
        callback?.onFail?.invoke()
        MainHandler.postDelayed(0L, AwS139S0400000_31_I1(
            context,
            compat,
            openCallback,
            intent,
            3
        ))
    }
}
