/*
 * Builds event parameters for a live-photo component from the Aweme item, the Cancellable config
 * and the component key. It can also send them through ReportHelper3, and it returns params.values
 * after attaching the item info. The config supplies enter_from, scene, avoid type, extra params
 * and the preload list. When both key and config are null, an early path sets should_preload to
 * "0" and skips those lookups.
 */
package app.ui

import android.text.TextUtils
import android.view.View
import com.bytedance.android.btm.api.BtmSDK
import com.bytedance.android.btm.api.model.PageFinder
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.authorUid
import com.ss.android.ugc.aweme.feed.model.awemePosition
import com.ss.android.ugc.aweme.feed.model.genreType

object LivePhotoReportBuilder {

    fun buildReportParams(
        scene: String?,
        key: String?,
        componentType: String?,
        aweme: Aweme?,
        config: Cancellable?,
        anchorView: View?,
        doReport: Boolean,
    ): Map<*, *> {
        val enterFrom = if (config != null) config.getEventType() else null
        val sceneName = if (config != null) config.getScene() else null
        // An empty or null genre falls back to "video".
        var genreType = if (!TextUtils.isEmpty(if (aweme != null) aweme.genreType else null)) {
            if (aweme != null) aweme.genreType else null
        } else {
            "video"
        }
        val params = EventParams3()

        val isHitFcp = HitSceneChecker.isHitScene(sceneName)
        // hit_fcp is 1 when HitSceneChecker matches the config's scene, otherwise 0.
        params.putInt(if (isHitFcp) 1 else 0, "hit_fcp")
        params.putEncoded("scene", sceneName)
        params.putEncoded("enter_from", enterFrom)
        params.putEncoded("group_id", if (aweme != null) aweme.getAid() else null)
        params.putEncoded("author_id", if (aweme != null) aweme.authorUid else null)
        params.putEncoded("component_key", key)
        params.putEncoded("component_type", ComponentReportUtils.getComponentType(componentType))
        params.putObject(if (aweme != null) aweme.getAwemeType() else null, "aweme_type")
        params.putEncoded("aweme_genres", genreType)
        params.putEncoded("enter_method", "video")
        // Without an aweme, position is -1.
        val awemePos = if (aweme != null) aweme.awemePosition else -1
        params.putInt(awemePos, "position")

        val avoidType = if (config != null) config.getAvoidType(key) else null
        // A missing avoid type is sent as an empty string, not omitted.
        params.putEncoded("component_avoid_type", avoidType ?: "")

        if (key != null) {
            if (config != null) {
                val extraParams = config.getExtraParams(key, scene)
                if (extraParams != null) {
                    // Extra params are only read when both key and config are present; each entry
                    // is added after the standard fields.
                    for ((k0, v0) in extraParams) {
                        val k = k0 as? String
                        // a "btm" entry expands into the BtmSDK report params
                        if (k == "btm") {
                            // A "btm" entry is replaced by the BtmSDK params built from its value
                            // and the page found from anchorView; each value is stored as its
                            // string form.
                            val map = BtmSDK.createReportParams((v0 as? String).toString(), PageFinder.via(anchorView))
                            for ((key2, value2) in map) {
                                params.putString(key2 as String?, value2.toString())
                            }
                        } else {
                            params.putString(k0, v0)
                        }
                    }
                }
            }
        } else if (config == null) {
            // Reached only when key and config are both null; a non-null config with a null key
            // goes on to the preload check below.
            params.putEncoded("should_preload", "0")
            return if (doReport) {
                ReportHelper3.reportStats(params, if (aweme != null) aweme.getAid() else null, key)
                ComponentReportUtils.attachAwemeInfo(params, aweme)
                val out: Map<*, *> = params.values
                out
            } else {
                ComponentReportUtils.attachAwemeInfo(params, aweme)
                val out: Map<*, *> = params.values
                out
            }
        }

        val preloadConfig = if (config != null) config.getPreloadConfig() else null
        // The flag is "1" only when a preload list exists and ListUtils3.contains returns true for
        // the key.
        val shouldPreloadFlag = if (preloadConfig != null && ListUtils3.contains(key, preloadConfig) == true) "1" else "0"
        params.putEncoded("should_preload", shouldPreloadFlag)

        // As in the early path, doReport only decides whether reportStats runs, and it runs before
        // attachAwemeInfo; the map returned is params.values either way.
        if (doReport) {
            ReportHelper3.reportStats(params, if (aweme != null) aweme.getAid() else null, key)
            ComponentReportUtils.attachAwemeInfo(params, aweme)
            val out: Map<*, *> = params.values
            return out
        } else {
            ComponentReportUtils.attachAwemeInfo(params, aweme)
            val out: Map<*, *> = params.values
            return out
        }
    }

    const val DEFAULT_VALUE: Int = 0
}
