/*
 * Builds and shows a retention dialog for a hybrid page. loadPopupConfig derives the dialog config
 * from the page URL, either by looking up an id from the query in the container settings or by
 * decoding an inline JSON query value, and sets up the event logger as it goes. tryShowPopup
 * checks the container switch and a shared frequency counter, then passes a Context to showPopup,
 * which builds the dialog. eventTracker is set only by loadPopupConfig, so no tracking happens
 * until that has run.
 */
package app.ui

import android.content.Context
import com.bytedance.hybrid.spark.SparkContext
import com.bytedance.hybrid.spark.page.SparkActivity
import com.bytedance.hybrid.spark.page.SparkPopup
import com.bytedance.mt.protector.impl.UriProtector
import com.ss.android.ugc.aweme.pipo.hybrid.retention.PipoRetentionButtonConfig
import com.ss.android.ugc.aweme.pipo.hybrid.retention.PipoRetentionPopupConfig
import com.ss.android.ugc.aweme.pipo.hybrid.settings.PipoRetentionFreqControl
import java.net.URLDecoder
import kotlin.jvm.internal.AwS218S0300000_27_I1

class RetentionPopupManager {
    /**
     * Replaced by loadPopupConfig for the current page URI. While it is null, the track calls in
     * onButtonTap and showPopup do nothing.
     */
    var eventTracker: RetentionEventLogger? = null

    fun loadPopupConfig(sparkContext: SparkContext?): PipoRetentionPopupConfig? {
        return try {
            val config = RetentionSettings.containerConfig()
            // Returning here, before the URL is read, leaves any previous eventTracker in place.
            if (!config.enable) return null

            val pageUrl = sparkContext?.LJIJI()
            // The URL is parsed only when both the context and its URL exist. A null pageUri skips
            // both query lookups, so the method ends with null.
            val pageUri = if (sparkContext != null && pageUrl != null) UriParser2.parseUri(pageUrl, "parsePipoRetentionPopup") else null
            // Replaced on every enabled call, even when no config is found in the end.
            eventTracker = RetentionEventLogger(pageUri)

            var popupId: String? = null
            if (pageUri != null) {
                popupId = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(
                    pageUri,
                    "pipo_retention_popup",
                )
            }
            // A named popup wins. If the id matches an entry in config.configs, its texts are
            // resolved as string resources and returned. An id with no matching entry falls
            // through to the JSON parameter.
            if (StringUtils11.isNotEmpty(popupId)) {
                val popups = config.configs
                popups?.get(popupId!!)?.let { popup ->
                    return PipoRetentionPopupConfig(
                        resolveString(popup.titleText),
                        resolveString(popup.contentText),
                        popup.primaryButton?.let { btn ->
                            PipoRetentionButtonConfig(
                                resolveString(btn.btnText),
                                btn.actionType,
                            )
                        },
                        popup.secondaryButton?.let { btn ->
                            PipoRetentionButtonConfig(
                                resolveString(btn.btnText),
                                btn.actionType,
                            )
                        },
                    )
                }
            }

            var json: String? = null
            if (pageUri != null) {
                json = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(
                    pageUri,
                    "pipo_retention_popup_json",
                )
            }
            // Missing or empty JSON means no popup. Texts taken from JSON are used as given and
            // are not looked up as resources.
            if (json.isNullOrEmpty()) return null
            // The value is URL-decoded before parsing. Bad encoding or bad JSON throws, and the
            // catch below turns that into null.
            val decoded = URLDecoder.decode(json, "UTF-8")
            JsonParser2.fromJson(decoded, PipoRetentionPopupConfig::class.java)
        } catch (throwable: Throwable) {
            Logger5.log(throwable)
            ErrorLogger6.logError(ErrorLogger6.TAG, "214", throwable)
            null
        }
    }

    /**
     * CONTINUE and any unknown action type only dismiss the dialog. FINISH also closes the hosting
     * page through closeable. The tap is tracked after dismissal, keyed by its action type.
     */
    fun onButtonTap(button: PipoRetentionButtonConfig, dialogShower: DialogShower, closeable: Closeable2) {
        when (button.actionType) {
            RetentionActionType.CONTINUE.value -> dialogShower.dismiss(null)
            RetentionActionType.FINISH.value -> {
                dialogShower.dismiss(null)
                closeable.close()
            }

            else -> dialogShower.dismiss(null)
        }
        eventTracker?.track("button_tap", button.actionType)
    }

    /**
     * Returns true only when showPopup was reached. The frequency check runs before the context
     * lookup. So a call that counts toward the limit can still return false when closeable is
     * neither a SparkPopup nor a SparkActivity.
     */
    fun tryShowPopup(closeable: Closeable2, config: PipoRetentionPopupConfig, source: String?): Boolean {
        return try {
            val containerConfig = RetentionSettings.containerConfig()
            if (!containerConfig.enable) return false

            val freqControl = containerConfig.freqControl
            if (freqControl != null && checkFreqLimit(freqControl)) {
                return false
            }

            // A SparkActivity is itself the Context. A SparkPopup supplies the context it holds.
            val context: Context? = when (closeable) {
                is SparkPopup -> (closeable as SparkPopup).context
                is SparkActivity -> closeable
                else -> null
            }
            if (context != null) {
                showPopup(context, closeable, config, source)
                true
            } else {
                false
            }
        } catch (throwable: Throwable) {
            Logger5.log(throwable)
            ErrorLogger6.logError(ErrorLogger6.TAG, "215", throwable)
            false
        }
    }

    /**
     * Calling this directly skips the enable switch and the frequency limit. The "shown" event
     * carries the caller's source string.
     */
    fun showPopup(context: Context, closeable: Closeable2, config: PipoRetentionPopupConfig, source: String?) {
        val builder = DialogBuilder3(context)
        builder.setTitle(config.titleText)
        builder.setMessage(config.contentText)
        builder.cancelable = false
        DialogHelper3.bind(builder, AwS218S0300000_27_I1(config, this, closeable, 9))
        DialogShower(builder).show()
        eventTracker?.track("shown", source = source)
    }

    companion object {
        // Returns true once the popup has been shown timesLimit times within the last `within` seconds.
        fun checkFreqLimit(control: PipoRetentionFreqControl): Boolean {
            val intervalSec = control.within
            // A missing or non-positive window or limit turns throttling off, and the counter is
            // left untouched.
            if (intervalSec == null || intervalSec <= 0) return false

            val limit = control.timesLimit
            if (limit == null || limit <= 0) return false

            val lastTimeMillis = FreqCounterState.windowStartMillis
            val lastCount = FreqCounterState.count
            // A zero start time marks an unused counter. The first call starts a window with count
            // 1 and allows the show.
            if (lastTimeMillis == 0L) {
                FreqCounterState.windowStartMillis = System.currentTimeMillis()
                FreqCounterState.count = 1
                return false
            }

            val nowMillis = System.currentTimeMillis()
            // Example: within = 60 and the last recorded call was 61 s ago. Since 61000 > 60000,
            // the counter restarts at 1 and the show is allowed.
            if (nowMillis - lastTimeMillis > intervalSec * 1000) {
                FreqCounterState.windowStartMillis = nowMillis
                FreqCounterState.count = 1
                return false
            }

            // Example: timesLimit = 3. Three allowed calls inside the window bring count to 3, so
            // the fourth call is refused and nothing is updated.
            if (lastCount >= limit) return true

            // Each allowed call moves windowStartMillis to now. The window is therefore measured
            // from the most recent allowed call, not the first one.
            FreqCounterState.windowStartMillis = nowMillis
            FreqCounterState.count++
            return false
        }

        // Treats the value as a string resource name and returns its localized text.
        fun resolveString(value: String?): String? {
            // Null and empty values come back unchanged. If the resource lookup throws, the result
            // is null rather than the raw value.
            if (value == null || value.isEmpty()) return value
            return try {
                val id = ViewUtils.getIdentifier(
                    ResourceStrings3.resources(),
                    value,
                    "string",
                    DebugConfig2.resourcePackage(),
                )
                ResourceStrings3.resources().getString(id)
            } catch (throwable: Throwable) {
                Logger5.log(throwable)
                ErrorLogger6.logError(ErrorLogger6.TAG, "214", throwable)
                null
            }
        }
    }
}
