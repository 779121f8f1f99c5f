/*
 * Resolves resource ids for the editor and returns a request handle, picking a download route from
 * the template type that typeSupplier reports. CUT_SAME and PUGC_TEMPLATE types, plus UGC_TEMPLATE
 * and AI_ALIVE_TEMPLATE when async render is on, go through the editor resource type's fetch with
 * a SingleDownloadCallback adapter kept in callbacks. Other types go to fetchFallback, which tries
 * a downloader service, then a Davinci URS engine fetch, then a direct SmartMovie JNI call. When
 * the callback fix setting is on, the caller's callback is first wrapped in a SequencedCallback
 * carrying the current requestIdCounter value.
 */
package app.ui

import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.ies.nle.editor_jni.NLEResourceCallback
import com.bytedance.ies.nle.editor_jni.NLEResourceManager
import com.bytedance.ies.nle.editor_jni.NLESingleResourceDownloadCallback
import com.bytedance.ies.smartmovie.jni.SmartMovie
import com.bytedance.ies.smartmovie.jni.SmartMovieJniJNI
import com.ss.android.ugc.aweme.cktemplate.resource.ITemplateResourceDownloaderService
import java.util.Collections
import java.util.concurrent.atomic.AtomicLong

/**
 * typeSupplier is called again on every fetch, so the route can change between calls.
 */
class AutoCutResourceManager(@JvmField val typeSupplier: () -> Int) : NLEResourceManager() {

    /**
     * Read once at construction. Besides choosing the set type below, it also lets UGC_TEMPLATE
     * and AI_ALIVE_TEMPLATE take the editor fetch route.
     */
    @JvmField
    val synchronizedCallbacks =
        AsyncRenderSettings.isEnabled()

    // Synchronized only when the async render route may call back from other threads
    @JvmField
    val callbacks: MutableSet<NLESingleResourceDownloadCallback> = if (synchronizedCallbacks) {
        Collections.synchronizedSet(mutableSetOf())
    } else {
        mutableSetOf()
    }
    /**
     * Read once at construction and defaults to true. When true, each non-null callback is wrapped
     * in a SequencedCallback.
     */
    @JvmField
    val callbackFixEnabled = SettingsManager2.getInstance()
        .getBooleanValue(31744, "template_autocut_async_render_callback_fix", true, true)
    /**
     * Only read with get here. Its current value is what goes into each SequencedCallback.
     */
    @JvmField
    val requestIdCounter = AtomicLong(0L)

    /**
     * A null id returns null without logging or calling back. Otherwise the result is either a
     * timestamp handle or a key from the fallback route.
     */
    override fun fetchResource(resourceId: String?, callback: NLEResourceCallback?): String? {
        if (resourceId == null) {
            return null
        }

        val threadName = ThreadCompat.currentThread().name
        TemplateLog.info(
            LogCategory.DEFAULT,
            "AutoCutNLEResourceManagerImpl",
            "ASYNC_RENDER: [fetchResource] ENTER resourceId=$resourceId, thread=$threadName"
        )
        try {
            EditorResourceManager.ensureInitialized(null)
            val type = typeSupplier()
            val requestId = requestIdCounter.get()
            // A null callback stays null even when the fix is enabled, because there is nothing to
            // wrap.
            val guardedCallback: NLEResourceCallback? = if (callbackFixEnabled && callback != null) {
                SequencedCallback(this, requestId, callback)
            } else {
                callback
            }
            // For example, CUT_SAME always takes the editor route, while UGC_TEMPLATE falls back
            // unless synchronizedCallbacks is true.
            if (!(type == TemplateType.CUT_SAME.value || type == TemplateType.PUGC_TEMPLATE.value || (synchronizedCallbacks && (type == TemplateType.UGC_TEMPLATE.value || type == TemplateType.AI_ALIVE_TEMPLATE.value)))) {
                return fetchFallback(guardedCallback, type, resourceId)
            }

            val callbackAdapter = SingleDownloadCallback(type, guardedCallback, this)
            // The adapter is added before fetch is called, so the set already holds it if the
            // fetch calls back at once.
            callbacks.add(callbackAdapter)
            TemplateLog.info(
                LogCategory.DEFAULT,
                "AutoCutNLEResourceManagerImpl",
                "ASYNC_RENDER: [fetchResource] before fetch, type=$type resourceId=$resourceId, callbackSetSize=${callbacks.size}"
            )
            EditorResourceManager.getResType(type).fetch(resourceId, callbackAdapter)
            TemplateLog.info(
                LogCategory.DEFAULT,
                "AutoCutNLEResourceManagerImpl",
                "ASYNC_RENDER: [fetchResource] after fetch dispatched, type=$type resourceId=$resourceId"
            )
            // The handle is a nanoTime string, not a key the fetch itself produced.
            return System.nanoTime().toString()
        } catch (e: Throwable) {
            TemplateLog.error(
                LogCategory.DEFAULT,
                "AutoCutNLEResourceManagerImpl",
                "ASYNC_RENDER: [fetchResource] THROW resourceId=$resourceId, thread=$threadName",
                e
            )
            // The error is rethrown after logging, so callers still see the failure.
            throw e
        }
    }

    /**
     * Tries the routes in a fixed order: the downloader service if it exists and is enabled, then
     * the URS engine if the functionality flag is set, and otherwise the SmartMovie JNI call.
     */
    fun fetchFallback(
        guardedCallback: NLEResourceCallback?,
        type: Int,
        resourceId: String
    ): String {
        val resourceDownloader: ITemplateResourceDownloaderService? = TemplateDownloaderHolder.templateResourceDownloader
        if (resourceDownloader != null && resourceDownloader.isEnabled()) {
            resourceDownloader.download(
                    resourceId,
                    ServiceDownloadCallback(type, guardedCallback, this)
            )
            return System.nanoTime().toString()
        } else if (AutoCutNleFlag.isFunctionalityEnabled) {
            val davinciUrsCallback = DavinciUrsCallback(type, guardedCallback, this)
            TemplateLog.info(LogCategory.DEFAULT, "SmartMovieApiExt", "fetchDavinciUrs urs=$resourceId")
            val smartMovieExt = SmartMovieApi.smartMovieExt
            if (smartMovieExt == null) {
                TemplateLog.warn(LogCategory.DEFAULT, "SmartMovieApiExt", "fetchDavinciUrs failed: not initialized")
                // Returns an empty handle, and the callback is not passed anywhere on this path.
                return ""
            }
            TemplateLog.info(LogCategory.DEFAULT, "SmartMovieExt", "fetchDavinciUrs urs=$resourceId")
            return smartMovieExt.engine.fetchEffectByUrs(resourceId, davinciUrsCallback)
        } else {
            val downloadCallback = SmartMovieDownloadCallback(type, guardedCallback, this)
            val holder = SmartMovieManager.getSmartMovieHolder()
            val callbackHolder = DownloadCallbackHolder(downloadCallback)
            val movie: SmartMovie = holder.smartMovie
            // Passes the callback's native pointer alongside the Java object to the native fetch.
            val requestKey: String = SmartMovieJniJNI.SmartMovie_fetchDavinciUrs(
                movie.swigCPtr,
                movie,
                resourceId,
                NLESingleResourceDownloadCallback.getCPtr(downloadCallback),
                downloadCallback
            )
            // The callback is stored in the holder's callbackMap under the key the native call
            // returned.
            holder.callbackMap.put(requestKey, callbackHolder.callback)
            return requestKey
        }
    }

    companion object {
        /**
         * Runs the task through [MainThreadExecutor4] when the ANR fix switch is on, otherwise runs it in place.
         */
        @JvmStatic
        fun Runnable.safeDispatchToMainThreadIfAsset() {
            SettingsManager.getInstance()
            if (SettingsManager.getBooleanValue("template_async_render_anr_fix_switch", false)) {
                MainThreadExecutor4.asyncRun({run()})
            } else {
                run()
            }
        }
    }
}
