/*
 * Listens to a Spark bind page; when it closes, reports code 2 with no message to statusCallback,
 * unless the shared cancelledRef flag already reads true.
 */
package app.ui

import com.bytedance.hybrid.spark.page.SparkActivity
import kotlin.jvm.internal.Ref

class BindPageCallback(
    val cancelledRef: Ref.BooleanRef,
    val statusCallback: PayCallbackInfo,
) : SparkCallback {
    override fun onPageLoaded(activity: SparkActivity, url: String) {
        // 仅构建页面信息，此处不执行
        val pageLoadedInfo = { "page: $url activity: $activity handled: ${cancelledRef.element}" }
    }

    override fun onPageClosed() {
        // 结果未处理时关闭页面，回调取消
        if (!cancelledRef.element) {
            statusCallback.onResult(2, null)
        }
    }
}
