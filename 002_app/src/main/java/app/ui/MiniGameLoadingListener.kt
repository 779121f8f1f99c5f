/*
 * Relays mini game loading callbacks to the wrapped MiniGameFragment. A statistics layer change
 * updates the layer and then the native game view's visibility, and pending status reads the
 * fragment's flag. setDebugViewVisible finds the debug container and icon once, keeps them on the
 * fragment, and sets whether they show.
 */
package app.ui

import com.ss.android.ugc.aweme.minis.page.main.fragment.MiniGameFragment

import online.lihon.tiktok.R

class MiniGameLoadingListener(val fragment: MiniGameFragment) : MiniGameLoadingCallback {

    override fun onStatisticsLayerChanged(z: Boolean) {
        fragment.updateStatisticsLayer(z)
        fragment.updateNativeGameViewVisibility()
    }

    /**
     * The checks run in order, and each return ends the method. Debug settings together with z
     * show both views, and a prod client key type hides them whatever z is. In every other case z
     * alone picks the state.
     */
    override fun setDebugViewVisible(z: Boolean) {
        // Both views are looked up again if either is missing; with no content view they stay
        // null, and each later update is skipped by its let.
        if (fragment.container == null || fragment.debugIconView == null) {
            val view = fragment.contentView
            fragment.container = view?.findViewById(R.id.p7x)
            val view2 = fragment.contentView
            fragment.debugIconView = view2?.findViewById(R.id.p7w)
        }
        if (DebugSettings.isEnabled() && z) {
            fragment.container?.let { ViewUtils.setLayoutVisibility(0, it) }
            fragment.debugIconView?.let { ViewUtils.setImageVisibility(0, it) }
            return
        }
        val jsAppModel = fragment.schemaData
        if (jsAppModel == null || jsAppModel.isNativeGame != true) {
            fragment.container?.let { ViewUtils.setLayoutVisibility(8, it) }
            fragment.debugIconView?.let { ViewUtils.setImageVisibility(8, it) }
        }
        val clientKeyType = fragment.minisViewModel?.metaResponse?.value?.data?.clientKeyType
        // The numeric key type is matched against the enum constant's position, so it depends on
        // the enum's declaration order.
        if (clientKeyType != null && clientKeyType.toInt() == ClientKeyType.CLIENT_KEY_TYPE_PROD.ordinal) {
            fragment.container?.let { ViewUtils.setLayoutVisibility(8, it) }
            fragment.debugIconView?.let { ViewUtils.setImageVisibility(8, it) }
            return
        }
        if (z) {
            fragment.container?.let { ViewUtils.setLayoutVisibility(0, it) }
            fragment.debugIconView?.let { ViewUtils.setImageVisibility(0, it) }
        } else {
            fragment.container?.let { ViewUtils.setLayoutVisibility(8, it) }
            fragment.debugIconView?.let { ViewUtils.setImageVisibility(8, it) }
        }
    }

    override fun isPending(): Boolean = fragment.pendingFlag

    override fun onClear() {}
}
