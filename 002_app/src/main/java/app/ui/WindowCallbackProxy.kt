/*
 * Invocation handler behind the Window.Callback proxies that HotSpotInspector installs: it reports
 * the hot spot under each touch-down, then passes every call on to the wrapped callback.
 */
package app.ui

import android.view.MotionEvent
import android.view.Window
import java.lang.reflect.InvocationHandler
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method

class WindowCallbackProxy(
    val callback: Window.Callback
) : InvocationHandler {

    override fun invoke(proxy: Any?, method: Method, args: Array<out Any?>?): Any? {
        // Only a single-argument dispatchTouchEvent with ACTION_DOWN triggers a lookup, using raw
        // screen coordinates to match describe. A touch outside all targets leaves the last
        // description in place.
        if (method.name == "dispatchTouchEvent" && args != null && args.size == 1) {
            val event = args[0] as? MotionEvent
            if (event != null && event.actionMasked == MotionEvent.ACTION_DOWN) {
                HotSpotInspector.describe(event.rawX.toInt(), event.rawY.toInt())?.let {
                    HotSpotInspector.lastDescription = it
                    HotSpotInspector.onDescriptionChanged?.invoke(it)
                }
            }
        }
        return try {
            // 复制参数后转发给原始回调
            MethodInvoker.invoke(
                method,
                callback,
                if (args == null) arrayOf<Any?>() else args.copyOf(),
                InvokeContext(
                    "dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KOmnbpLL0iZaN6fNZn8f2Oa3m2KRuVvPKxZwcW6UF6AbA6AsuLYYHLDiyLV7o1xXpHah2Q4nrxz971+QBbzAn0c4kn/sTlr8UXb2p5Uu0IgNxlURHJgowr/5LmR01QiJ5UslKpAYttcRd2XzktN0VVF6m/wNw5w822+C5DAaFGcnCJBx75U8bNg=",
                    null
                )
            )
        } catch (error: InvocationTargetException) {
            // The callback's own exception is rethrown, or the wrapper itself if it has no cause.
            throw error.cause ?: error
        }
    }
}
