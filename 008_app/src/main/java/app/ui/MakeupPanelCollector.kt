/*
 * Drives the panel fragment's loading indicator and error state from GifsUiEvent values. A loading
 * event shows the indicator, records enterTime and enterFrom, and tracks a generation start event.
 * A loaded event hides the indicator and clears the error. An error event hides the indicator, may
 * show a toast, and stores generation errors on the fragment. Any other value only hides the
 * indicator.
 */
package app.ui

import com.bytedance.effectcreatormobile.creatortiktok.makeup.MakeupPanelFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

/**
 * 收集生成事件：切换 loading 状态；loading 时记录进入时间并上报 AI_makeup_asset_generate_start；
 * 失败时按错误类型提示。
 */
class MakeupPanelCollector<T>(
    val service: CoroutineScope,
    val fragment: MakeupPanelFragment,
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // Any value that is not a GifsUiEvent makes this cast throw.
        val ui = value as GifsUiEvent
        when (ui) {
            is GifsLoadingEvent -> {
                fragment.loadingController()?.showLoading()
                fragment.enterTime = System.currentTimeMillis()
                // With no current category, "custom" is stored as enterFrom and also sent in the
                // tracked event.
                val key = fragment.viewModel().currentCategory()?.categoryKey ?: "custom"
                fragment.enterFrom = key
                AnalyticsHolder4.get()?.track(
                    fragment.trackingPage(),
                    "AI_makeup_asset_generate_start",
                    mapOf(Pair("category_key_enter_from", key)),
                )
            }
            is GifsLoadedEvent -> {
                fragment.loadingController()?.hideLoading()
                fragment.setError(null)
            }
            is ErrorState9 -> {
                val err = ui.error
                fragment.loadingController()?.hideLoading()
                val context = fragment.context
                // Without a context no toast is shown, but the error is still stored below.
                if (context != null) {
                    // ERROR_TYPE_3 不弹提示
                    val resId = if (err is AiMakeupGenerationException) {
                        // Generation exceptions other than the three listed types, and all other
                        // errors, fall back to the same string resource.
                        when {
                            err == AiMakeupErrors.ERROR_TYPE_1 -> 2131821102
                            err == AiMakeupErrors.ERROR_TYPE_2 -> 2131821104
                            err == AiMakeupErrors.ERROR_TYPE_3 -> null
                            else -> 2131821224
                        }
                    } else {
                        2131821224
                    }
                    if (resId != null) {
                        ToastUtils2.showToast(fragment.requireContext(), context.getString(resId))
                    }
                }
                // Only generation exceptions reach setError, so other errors leave the fragment's
                // previous error unchanged.
                if (err is AiMakeupGenerationException) {
                    fragment.setError(err)
                }
            }
            else -> {
                fragment.loadingController()?.hideLoading()
            }
        }
    }
}
