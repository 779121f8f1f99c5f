/*
 * Holds a watcher's watermark, its daInfo map and the room id; any of the three may be null.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommercelive.common.biz.us.billboard.model.ECWatcherWaterMark

/**
 * 水印相关状态
 */
data class WaterMarkState(
    val waterMark: ECWatcherWaterMark?,
    val daInfo: Map<String, Any>?,
    val roomId: String?
) {
    /**
     * Prints all three fields, with "null" for missing ones, under a fixed ECWatcherWaterMarkState
     * label.
     */
    override fun toString(): String {
        return "ECWatcherWaterMarkState(" +
                "waterMark=${waterMark}, " +
                "daInfo=${daInfo}, " +
                "roomId=${roomId})"
    }
}
