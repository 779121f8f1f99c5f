/*
 * Builds store links that carry an install referrer, opens them through an intent pinned to the
 * Play Store package, and reports installs and half-page results. getMarketUrl reads the detail
 * holder and the base-info holder to assemble its URL. reportInstall writes pid and amp to the
 * app's own content provider, but only while the referrer flag is on. Each report method fills
 * event params and logs a general event, plus an inbox event for the inbox scene when that flag is
 * on.
 */
package app.ui

import android.content.ContentValues
import android.content.Intent
import android.net.Uri
import com.bytedance.mt.protector.impl.UriProtector
import org.json.JSONObject

object GooglePlayReferrer {

    /**
     * Returns the intent without starting it; because of the package restriction, starting it
     * throws if the Play Store app is not installed.
     */
    fun buildMarketIntent(callerId: String, url: String): Intent {
        return Intent(Intent.ACTION_VIEW, UriProtector.parse(url))
            .setPackage("com.android.vending")
            .putExtra("overlay", true)
            .putExtra("callerId", callerId)
    }

    /**
     * Example: with fallback blank and a detail whose pid matches but whose entry differs, that
     * detail's androidPageId is used. Base "B" plus page id "abc" gives "Babc", and then referrer
     * "pid=1&amp_extra=2" is appended as one encoded query parameter unless the URL already has a
     * non-empty referrer.
     */
    fun getMarketUrl(pid: String, amp: String, scene: String, fallback: String?): String {
        // Prefer an explicit page id, then the detail matching pid and entry, then any detail matching pid
        val url = fallback?.takeIf { it.isNotBlank() } ?: run {
            val details = GooglePlayDetailHolder.detailsLazy.value
            val exact = details.firstOrNull { it.pid == pid && it.entry == scene }?.androidPageId
            exact ?: (details.firstOrNull { it.pid == pid }?.androidPageId ?: "")
        }

        val base = BaseInfoConfigHolder.getBaseInfoConfig().marketUrl
        val baseWithId = if (url.isNotEmpty()) base + url else base

        // A parse failure counts as having no referrer, so the method goes on to add one instead
        // of failing.
        val hasReferrer = runCatching {
            !UriProtector.parse(baseWithId).getQueryParameter("referrer").isNullOrEmpty()
        }.getOrDefault(false)
        // An existing referrer is kept as is, and the pid and amp passed in are dropped.
        if (hasReferrer) return baseWithId

        // pid and amp go in unescaped, so they form a nested query inside the referrer value;
        // appendQueryParameter then encodes the whole string once.
        val referrer = "pid=$pid&amp_extra=$amp"
        return runCatching {
            UriProtector.parse(baseWithId).buildUpon()
                .appendQueryParameter("referrer", referrer).build().toString()
        }.getOrElse {
            // The URI could not be rebuilt, so the referrer is appended by hand
            val encoded = Uri.encode(referrer)
            // Example: "a?x=1" gets "&", "a?" gets nothing, and "a" gets "?".
            val sep = if (baseWithId.endsWith("?") || baseWithId.endsWith("&")) ""
            else if (baseWithId.contains("?")) "&" else "?"
            return buildString { append(baseWithId).append(sep).append("referrer=").append(encoded) }
        }
    }

    /**
     * Inserts one row holding pid and amp_extra into a provider whose authority is the app's
     * package name plus a fixed suffix, going through the launcher's insert helper with a
     * certificate token.
     */
    fun reportInstall(pid: String, amp: String) {
        if (!ReferrerEnabledHolder.enabledLazy.value) return
        val context = AppContextProvider.getContext()
        val providerUri = UriProtector.parse("""content://${context.applicationInfo.packageName}.provider.ttreferrer""")
        ContentValues().let {
            it.put("pid", pid)
            it.put("amp_extra", amp)
            ActivityResultLauncher.insert(
                context.contentResolver, providerUri, it,
                CertToken("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KOatbpDAkjHjFSuq22giEB6dVYCwgf0IJB7fQClw7IVUBN3nevMhBanHYVLQDVHZ8k4gmS2HV6nnWfBvdtEf9R0K5Z9IKpDTmlEVDdCcsiQz+5KJUaDnSfVrI7A=", null)
            )
        }
    }

    /**
     * When ext is non-empty it must be a JSON object string; otherwise JSONObject throws, and the
     * exception escapes before any event is logged.
     */
    fun reportHalfPageShowResult(result: String, scene: String?, reason: String?, ext: String?) {
        val params = EventParams3().apply {
            putString("result", result)
            scene?.let { putString("scene", it) }
            reason?.let { putString("error_reason", it) }
            if (!ext.isNullOrEmpty()) {
                val json = JSONObject(ext)
                JsonMapConverter.toMap(json).forEach { (k, v) ->
                    val key = k as? String
                    // Non-string keys are skipped. The numeric and object setters take the value
                    // first and the key second, unlike putString, and Booleans or nested values
                    // fall through to putObject.
                    if (key != null) when (v) {
                        is String -> putString(key, v)
                        is Int -> putInt(v, key)
                        is Long -> putLong(v, key)
                        is Double -> putDouble(v, key)
                        is Float -> putFloat(v, key)
                        else -> putObject(v, key)
                    }
                }
            }
        }
        // For the inbox scene with its flag on, the same params are logged twice: once under the
        // inbox event and once under the general one.
        if (scene == "tiktok_inbox" && InboxNoticeFlagHolder.isInboxNoticeEnabled()) {
            EventLogger2.logEvent("inbox_half_page_show_result", params.values)
        }
        EventLogger2.logEvent("lemon8_ug_half_page_show_result", params.values)
    }

    /**
     * Each optional field is added only when it is non-null, so an unknown flag is absent from the
     * event rather than false; type is always "router".
     */
    fun reportSceneError(
        scene: String,
        subType: String,
        message: String? = null,
        isSchemeMiss: Boolean? = null,
        isPidMiss: Boolean? = null,
        isAmpMiss: Boolean? = null,
        scheme: String? = null
    ) {
        val params = EventParams3().apply {
            putEncoded("scene", scene)
            putEncoded("type", "router")
            putEncoded("subType", subType)
            message?.let { putString("msg", it) }
            isSchemeMiss?.let { putBoolean(it, "is_schema_miss") }
            isPidMiss?.let { putBoolean(it, "is_pid_miss") }
            isAmpMiss?.let { putBoolean(it, "is_amp_extra_miss") }
            scheme?.let { putString("schema", it) }
        }
        if (scene == "tiktok_inbox" && InboxNoticeFlagHolder.isInboxNoticeEnabled()) {
            EventLogger2.logEvent("lemon8_notice_scene_error", params.values)
        }
        EventLogger2.logEvent("lemon8_ug_scene_error", params.values)
    }
}
