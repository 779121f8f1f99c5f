/*
 * Same as ShowResultCallback but passes 1 as the last argument; the result must be an Int or null,
 * since any other type fails the cast with ClassCastException.
 */
package app.ui

import android.view.View
import kotlin.jvm.internal.AwS0S1231000_34_I1

/**
 * 带标志位的结果展示回调类
 */
class ShowResultCallbackWithFlag<T>(
    val view: View,
    val text: String,
    val styleType: Int,
    val showCancel: Boolean,
    val autoMissing: Boolean,
    val useBubble: Boolean,
    val currentId: Boolean?,
) : ResultCallback3 {
    override fun onResult(result: Any?) {
        ViewBinder6.bind(
            view,
            ToastDialog(),
            AwS0S1231000_34_I1(
                text,
                styleType,
                showCancel,
                autoMissing,
                result as Int?,
                useBubble,
                currentId,
                1,
            )
        )
    }
}
