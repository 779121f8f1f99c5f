/*
 * Dispatches a callback value to one of two handlers by caseIndex. Case 0 takes a unified privacy
 * config response, and case 1 takes a title-check error. text and callback change meaning by case.
 */
package Y

import X.Consumer2
import X.PrivacyCache
import X.PrivacyCallbacks
import X.StringResUtils
import X.TraceLogger
import X.VerifyException
import X.VerifyResult
import com.ss.android.ugc.tiktok.tpsc.privacy.unifiedconfig.PrivacyUnifiedConfigResponse
import online.lihon.tiktok.R

/**
 * Handles unified privacy config responses and title check errors; [caseIndex] selects the handler.
 */
class PrivacyConfigConsumer(var text: String?, var callback: Any?, val caseIndex: Int) : Consumer2 {
    fun handleUnifiedConfigs(o: Any?) {
        TraceLogger.begin("PrivacyUnifiedConfigDataManager@d221.fetchUnifiedConfigs$3")
        val resp = o as PrivacyUnifiedConfigResponse
        var content = resp.configs
        if (content == null) content = ""
        // A null configs field is treated as empty, and empty content throws instead of reaching
        // the cache, the callback or the listeners.
        if (content.length == 0) throw IllegalStateException("unified config is empty")
        // Cache and storage are written only when text is null and the content differs from the
        // cached copy, so repeated identical responses skip the write.
        if (text == null && content != PrivacyCache.cachedConfigs) { PrivacyCache.cachedConfigs = content; PrivacyCache.storage.putString("unified_page_config", content) }
        val cb = callback as ((Any?) -> Unit)?
        if (cb != null) { cb.invoke(content) }
        for (listener in PrivacyCallbacks.listeners) { listener.onConfigReady(Unit) }
        TraceLogger.end("PrivacyUnifiedConfigDataManager@d221.fetchUnifiedConfigs$3")
    }
    fun handleCheckTitle(o: Any?) {
        TraceLogger.begin("ArticleTitleEditorVM\$Companion@59f.checkTitle$6")
        val err = o as Throwable?
        val msg = if (err is VerifyException) err.verifyResult else StringResUtils.getString(R.string.mvp)
        (callback as (Any?) -> Unit).invoke(VerifyResult(text, false, msg))
        TraceLogger.end("ArticleTitleEditorVM\$Companion@59f.checkTitle$6")
    }
    override fun accept(value: Any) {
        when (caseIndex) { 0 -> handleUnifiedConfigs(value); 1 -> handleCheckTitle(value); }
    }
}
