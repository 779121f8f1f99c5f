/*
 * Holds what the completion toast and result logging need: a key-value repo and a per-user key
 * marking that the toast was shown. It also keeps the request start time used for duration logging
 * and a cached smart-trim view model. The key and view model come from a LazyValue when lazyMode
 * is negative; otherwise they are cached in a nullable field on first call.
 */
package app.ui

import com.bytedance.keva.Keva
import com.ss.android.ugc.gamora.editorpro.capabilities.video.smarttrim.SmartTrimViewModel

internal class SmartTrimToastState(val panel: SmartTrimPanel) {

    private var toastKey: String? = null
    private var viewModel: SmartTrimViewModel? = null

    val lazyMode: Int = FeatureFlags9.initMode

    /**
     * May be null; callers check before reading or storing.
     */
    val repo: Keva? = Keva.getRepo("ep_smart_trim_toast_repo")
    /**
     * Stays 0 until applySmartTrim stamps it just before the request.
     */
    var startTimeMillis: Long = 0L

    private val lazyToastKey: LazyValue<String>? = if (lazyMode < 0) {
        LazyFactory.create<String> {
            val userId = ServiceLocator.get().getAccountService().getCurrentUserID()
            StringBuilderUtils.toString(StringBuilderUtils.get().append("ep_smart_trim_complete_toast_show_").append(userId))
        }
    } else null

    private val lazyViewModel: LazyValue<SmartTrimViewModel>? = if (lazyMode < 0) {
        LazyFactory.create<SmartTrimViewModel> {
            ViewModelStore2.get(SmartTrimViewModel::class.java) as SmartTrimViewModel
        }
    } else null

    /**
     * The key is the prefix plus the current user ID, so each account has its own flag. It is
     * computed once per instance, so a later account switch doesn't change it here.
     */
    fun getToastKey(): String {
        return if (lazyMode < 0) {
            lazyToastKey!!.getValue()
        } else {
            var key = toastKey
            if (key == null) {
                val userId = ServiceLocator.get().getAccountService().getCurrentUserID()
                key = StringBuilderUtils.toString(StringBuilderUtils.get().append("ep_smart_trim_complete_toast_show_").append(userId))
                toastKey = key
            }
            key
        }
    }

    fun getViewModel(): SmartTrimViewModel {
        return if (lazyMode < 0) {
            lazyViewModel!!.getValue()
        } else {
            var vm = viewModel
            if (vm == null) {
                vm = ViewModelStore2.get(SmartTrimViewModel::class.java) as SmartTrimViewModel
                viewModel = vm
            }
            vm
        }
    }
}
