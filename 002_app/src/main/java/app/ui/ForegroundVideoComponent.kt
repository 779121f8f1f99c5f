/*
 * Ad component that inflates a fixed layout at construction, reads its component data as a
 * foreground-video model and, when bound, schedules one callback per blockList and resumeList
 * entry. The model is parsed once and reused: through a Lazy when the feature threshold is
 * negative, and through cachedModel otherwise. On the cachedModel path a null result is retried on
 * the next bind. It is always displayable and ready, and never auto-dismisses.
 */
package app.ui

import android.content.Context
import android.view.View
import android.view.ViewGroup
import app.lambda.RunnableLambda34
import com.ss.android.ugc.aweme.commercialize.model.AnoleComponentAppearModel
import com.ss.android.ugc.aweme.commercialize.model.AnoleComponentModel
import com.ss.android.ugc.aweme.component.foregroundvideocomponent.model.AnoleForegroundVideoModel
import online.lihon.tiktok.R
import org.json.JSONException

class ForegroundVideoComponent(model: AnoleComponentModel, componentData: AdComponentData, host: ComponentHost2, context: Context) : AnoleComponent2(model, componentData, host, context) {
    /**
     * Non-null only when lazyFlag is negative, which is the same case in which bindView reads it.
     */
    val modelLazy: Lazy<AnoleForegroundVideoModel?>?
    val lazyFlag = FeatureFlags52.foregroundVideoModelLazyThreshold

    var cachedModel: AnoleForegroundVideoModel? = null

    @Throws(JSONException::class)
    override fun onAppear(appearModel: AnoleComponentAppearModel) {
        super.onAppear(appearModel)
        adLogger().logAd(AdShowEvent) { "onAppear" }
    }

    override fun onDisappear(trackEvent: String) {
        super.onDisappear(trackEvent)
        adLogger().logAd(AdTrackEvent) { "onTrackEvent" }
    }

    override fun isAutoDismiss() = false

    /**
     * Round-trips the component data through JSON to read it as the model; any exception is logged
     * and gives null, so bindView returns before scheduling anything.
     */
    fun parseModel(): AnoleForegroundVideoModel? =
        runCatching {
            JsonParser2.fromJson(JsonParser2.toJson(animTextStickerView.data), AnoleForegroundVideoModel::class.java)
        }.onFailure {
            ErrorLogger3.logError(it)
        }.getOrNull()


    override fun bindView(parent: ViewGroup, callback: ComponentCallback) {
        super.bindView(parent, callback)
        if (!shouldBind()) return

        val dataModel = if (lazyFlag < 0) {
            modelLazy?.value
        } else {
            cachedModel ?: parseModel().also { cachedModel = it }
        } ?: return

        dataModel.blockList?.forEach {
            // Each entry goes through toInt() and serves both as the schedule key, in string form,
            // and as the third argument; blockList and resumeList differ only in the code passed
            // to RunnableLambda34.
            beforeEdit.schedule(it.toInt().toString(), RunnableLambda34(it.toInt(), this, 17), it.toInt())
        }
        dataModel.resumeList?.forEach {
            beforeEdit.schedule(it.toInt().toString(), RunnableLambda34(it.toInt(), this, 18), it.toInt())
        }
    }

    override fun isDisplayable() = true

    override fun getContentView(): View? {
        return addYoursAbility
    }

    override fun isReady(): ComponentReadyState {
        return ComponentReadyState(true, null)
    }

    init {
        // Property initializers run before this block, so lazyFlag already holds the threshold
        // when modelLazy is chosen.
        addYoursAbility = ViewUtils.inflate(ViewUtils.layoutInflater(context), R.layout.p9, availableWidth, false)
        modelLazy = if (lazyFlag < 0) {
            lazy { parseModel() }
        } else {
            null
        }
    }
}
