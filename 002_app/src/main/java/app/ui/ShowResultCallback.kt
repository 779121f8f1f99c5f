/*
 * On each result, binds a new ToastDialog to the stored view with the stored text, display options
 * and the result, passing 0 as the last argument where ShowResultCallbackWithFlag passes 1.
 */
package app.ui

import android.view.View
import kotlin.jvm.internal.AwS0S1231000_34_I1

/**
 * 通用的结果展示回调类
 */
class ShowResultCallback<T>(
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
                0,
            )
        )
    }
}
