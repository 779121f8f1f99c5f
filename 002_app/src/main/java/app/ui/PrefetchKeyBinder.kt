/*
 * Reads the prefetch key from a Lynx view's url and binds it to the view; the call ends early if
 * the view is not a Lynx view or there is no url or key.
 */
package app.ui

import com.lynx.tasm.LynxView

class PrefetchKeyBinder : BaseSchemaTask() {
    override fun onBind(kitView: KitView?, url: String?) {
        if (kitView !is LynxView) return
        val prefetchKey = url?.let {
            UrlHelper.queryParameter(UrlHelper.parse(it), "ec_native_prefetch_key")
        } ?: return

        DebugLog3.log()
        LynxDataCenter.boundKeys[kitView] = prefetchKey
        val wasPending = LynxDataCenter.pendingViews.remove(kitView) != null
        // A view that was waiting for its key gets the data right away.
        if (LazyConfigItem389.setting.value as Boolean && wasPending) {
            // The binding is removed before applying, so a later restore callback finds no key for
            // this view.
            LynxDataCenter.boundKeys.remove(kitView)
            LynxDataCenter.applyData(kitView, prefetchKey)
        }
    }
}
