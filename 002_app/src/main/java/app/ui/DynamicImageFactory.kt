/*
 * Builds an image view for an activity from a JSON config that holds light and dark link pairs.
 * createImageView uses hasLinks to see which pairs exist. If both the static and animated pairs
 * exist, it returns a DynamicImageHolder that stores both URLs and loads the secondary one under a
 * fresh request id. If only one pair exists, it returns a SmartImageView bound to a single
 * request. resolveUrl picks the dark or light key and prefixes non-HTTP values, and
 * replaceTitleSymbols applies a substitution map from the config.
 */
package app.ui

import android.app.Activity
import android.graphics.Bitmap
import android.view.View
import android.webkit.URLUtil
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.mt.protector.impl.UriProtector
import kotlin.jvm.internal.AwS140S0110000_38_I1
import kotlin.jvm.internal.AwS434S0200000_38_I1
import org.json.JSONObject

object DynamicImageFactory {

    fun createImageView(activity: Activity, config: JSONObject): View? {
        val isDarkMode = DarkModeChecker.isDarkMode(activity)
        val hasStatic = hasLinks("static_light_webp_link", "static_dark_webp_link", config)
        val hasAnimated = hasLinks("animated_light_webp_link", "animated_dark_webp_link", config)

        val staticUrlProvider = AwS140S0110000_38_I1(config, isDarkMode, 5)
        val animatedUrlProvider = AwS140S0110000_38_I1(config, isDarkMode, 4)

        // Branch order matters: with both pairs you get the holder, static is preferred over
        // animated, and with neither pair the result is null.
        return when {
            hasStatic && hasAnimated -> {
                DynamicImageHolder(activity).also { dynamicView ->
                    val primaryUrl = staticUrlProvider.invoke()
                    val secondaryUrl = animatedUrlProvider.invoke()
                    val onReadyCallback = AwS434S0200000_38_I1(dynamicView, activity, 53)

                    dynamicView.primaryUrl = primaryUrl
                    dynamicView.secondaryUrl = secondaryUrl
                    dynamicView.onReady = onReadyCallback
                    dynamicView.ready = false
                    // failed is preset from whether the secondary URL is empty, before any load
                    // starts.
                    dynamicView.failed = secondaryUrl.isEmpty()
                    // Bumping latestId makes earlier callbacks stale. For example, if latestId was
                    // 2, this request uses 3, and a late result for 2 is ignored.
                    val requestId = dynamicView.latestId + 1
                    dynamicView.latestId = requestId

                    // Stops any animation still running from a previous load on this holder.
                    dynamicView.animatable?.let{ it ->
                        if (it.isRunning) {
                            it.stop()
                        }
                    }
                    ViewUtils.setVisibility(0, dynamicView.viewId)

                    // An empty secondary URL skips loading and marks this request failed right
                    // away.
                    if (secondaryUrl.isEmpty()) {
                        dynamicView.markFailed(requestId)
                    } else {
                        ImageLoader.get().load(
                            UriProtector.parse(secondaryUrl),
                            DynamicResultCallback<Any?>(requestId, dynamicView)
                        )
                    }
                }
            }

            hasStatic -> {
                val url = staticUrlProvider.invoke()
                SmartImageView(activity).apply {
                    val request = ImageLoader.request(url)
                    request.bitmapConfig = Bitmap.Config.ARGB_8888
                    request.scaleType = ScaleType2.FIT_CENTER
                    request.autoPlay = true
                    request.into(this)
                    ViewUtils.bind(request)
                }
            }

            hasAnimated -> {
                val url = animatedUrlProvider.invoke()
                SmartImageView(activity).apply {
                    val request = ImageLoader.request(url)
                    request.bitmapConfig = Bitmap.Config.ARGB_8888
                    request.scaleType = ScaleType2.FIT_CENTER
                    request.autoPlay = true
                    request.into(this)
                    ViewUtils.bind(request)
                }
            }

            else -> null
        }
    }

    fun resolveUrl(prefix: String, config: JSONObject, keyTemplate: String, isDarkMode: Boolean): String {
        // Dark mode reads the keyTemplate key; otherwise the prefix key is read.
        val key = if (isDarkMode) keyTemplate else prefix
        val url = config.optString(key)
        // Absolute http or https values are returned unchanged. Any other value, including the
        // empty string optString gives for a missing key, gets dynamicKeys prepended.
        return if (URLUtil.isHttpUrl(url) || URLUtil.isHttpsUrl(url)) {
            url
        } else {
            (DynamicConfigKeys.dynamicKeys.value as String) + url
        }
    }

    fun hasLinks(first: String, second: String, config: JSONObject): Boolean {
        // A pair counts only if both keys are non-empty, so a lone light or dark link is treated
        // as absent.
        return config.optString(first).length > 0 && config.optString(second).length > 0
    }

    fun replaceTitleSymbols(title: String?, config: JSONObject?): String? {
        // Without a symbols object, the title is returned as is, even if null. With symbols, a
        // null or empty title yields null.
        val symbols = config?.optJSONObject("title_replacement_symbol") ?: return title
        if (title != null && title.isNotEmpty()) {
            var result: String = title
            // Each replacement works on the previous result in key order. For example, {"[x]":"y"}
            // turns "a[x]" into "ay".
            for (key in symbols.keys().asSequence()) {
                result = result.replace(key, symbols.optString(key))
            }
            return result
        }
        return null
    }
}
