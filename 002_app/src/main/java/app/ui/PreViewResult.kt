/*
 * Holds the view produced by one preview operation, together with its progress state and the
 * request input, and decides whether a later request may take it. The cache checks isValid and
 * isReusable against a probe. A taker then calls applyOptimization, which binds the view to the
 * taker's Context, attaches it and advances the state while adding to the taker's optimization
 * score. Equality and hash depend only on the view.
 */
package app.ui

import adapters.PreViewTask
import android.view.View
import android.webkit.WebView
import com.lynx.tasm.LynxView
import org.json.JSONException
import org.json.JSONObject

class PreViewResult(
    val view: PreloadTask?,
    @Volatile var state: PreViewState,
    val input: PreViewInput?
) : CacheResult {

    override fun isSuccess(): Boolean {
        return view != null && !view.isReleased()
    }

    override fun isValid(probe: CacheProbe): Boolean {
        // Valid only for a non-prefetch probe and a live view whose container has no parent.
        return !probe.prefetch && view != null && !view.isReleased() && view.getContainer().parent == null
    }

    override fun isReusable(probe: CacheProbe): Boolean {
        if (probe.prefetch || view == null || view.isReleased()) return false
        val other = probe.identifier
        if (other is PreViewInput) {
            // With releaseWhenDetached, a detached view is released when TaskExecutor is idle, and
            // isReleased is checked again afterwards. Reuse also needs the view's hybrid context
            // to match the probe's Spark context.
            if (other.releaseWhenDetached && view.getContainer().parent == null && TaskExecutor.isIdle()) {
                view.release()
            }
            return !view.isReleased() && IdentityMatch.matches(view.hybridContext(), other.sparkContext) && view.isReusable()
        } else {
            return false
        }
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is PreViewResult) return false
        // Two results with no view are equal, EMPTY_RESULT included, and hashCode agrees by
        // returning 0 for them.
        return other.view == view
    }

    override fun hashCode(): Int {
        return view?.hashCode() ?: 0
    }


    override fun getExtra(): JSONObject? {
        return null
    }

    fun applyOptimization(operation: PreViewOperation): PreViewResult {
        val probeInput = operation.task.probe.identifier as PreViewInput
        // The taker's original Context is kept before the swap and used for binding and deferred
        // loading.
        val context = probeInput.context
        // 以应用级 Context 替换调用方传入的 Context
        probeInput.context = AppDependencies.instance().appContext()
        view?.let { uiContext ->
            ViewBinder.bind(uiContext, context)

            uiContext.deferLoad(context, probeInput.sparkContext)
            ViewHelper.attach(uiContext as View)
            // Example: a RENDERED result becomes CACHED and adds 2 to the score. If it is taken
            // again later, it is CACHED, so it switches the view to optimization 4 and adds 1 to
            // that taker's score.
            when (state) {
                PreViewState.RENDERED -> {
                    uiContext.setOptimization(2)
                    state = PreViewState.CACHED
                    probeInput.optimizationScore += 2
                }

                PreViewState.LAYOUT -> {
                    // The 3 points and the posted task apply only when the kit view is a LynxView.
                    // Level 2 is set either way, and the state stays LAYOUT.
                    uiContext.getKitView()?.let { view ->
                        if (view is LynxView) {
                            probeInput.optimizationScore += 3
                            TaskExecutor.post(PreViewTask(this, view, 67))
                        }
                    }
                    uiContext.setOptimization(2)
                }

                PreViewState.CACHED -> {
                    uiContext.setOptimization(4)
                    probeInput.optimizationScore += 1
                }

                else -> {
                }
            }
            // The taker's accumulated score is written to Spark stats and, when present, to the
            // view's hybrid-context logs.
            SparkStats.put(probeInput.sparkContext, "opt_pre_layout_status", probeInput.optimizationScore)
            uiContext.hybridContext()?.logs()
                ?.put("opt_pre_layout_status", probeInput.optimizationScore)
        }
        return this
    }

    @Throws(JSONException::class)
    override fun logJson(): JSONObject? {
        // Results without an input, such as EMPTY_RESULT, produce no log.
        val probeInput: PreViewInput = this.input ?: return null
        val json = JSONObject()
        json.put("url", probeInput.probeKey.url)
        json.put("biz", probeInput.biz)
        json.put("mode", probeInput.mode.toString())
        json.put("cache_key", probeInput.cacheKey ?: "")
        json.put("url_part", probeInput.urlPart() ?: "")
        json.put(
            "identifier",
            probeInput.cacheKey ?: probeInput.urlPart() ?: "null"
        )
        json.put("is_tasm", probeInput.optionalFlag)
        json.put("schema", probeInput.sparkContext.schema())
        json.put("pending_load", probeInput.pendingLoad)
        json.put("process_ui_immediately", probeInput.processUiImmediately)
        if (this.view != null) {
            json.put("result_status", true)
            json.put("progress", this.state.name)
            // A KitViewHolder is unwrapped, so view_type reports the inner kit view.
            val target: Any? = if (this.view is KitViewHolder) (this.view as KitViewHolder).getKitView() else this.view
            json.put(
                "view_type",
                when (target) {
                    is LynxView -> "lynx"
                    is WebView -> "web"
                    else -> "unknown"
                }
            )
            json.put("released", this.view.isReleased())
            json.put("optimization", this.view.getOptimization().toString())
        } else {
            json.put("result_status", false)
        }
        return json
    }

}
