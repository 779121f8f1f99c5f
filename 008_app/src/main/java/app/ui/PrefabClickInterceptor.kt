/*
 * Decides whether a tap on a prefab asset is blocked. A unique effect whose identity is already on
 * the active editor's canvas is blocked with a toast, with two exceptions. The tap passes if that
 * effect is the current one being refined. It also passes if a current effect exists and either
 * the page is active at this position or the current effect shares the item's identity. Every tap
 * that is not blocked selects the page and returns false. A change_style event is reported first
 * when the selection condition holds.
 */
package app.ui

import android.view.View
import com.bytedance.effectcreatormobile.creatortiktok.prefab.PrefabPageFragment
import com.bytedance.effectcreatormobile.editcore.feature.service.CKEffectEditorContext

class PrefabClickInterceptor(val fragment: PrefabPageFragment) : ItemClickListener12 {

    override fun shouldBlockClick(assetItem: AssetItem3, position: Int): Boolean {
        val fragment = this.fragment
        val viewModel = fragment.viewModel

        val pageKey = fragment.pageKey
        val identity = assetItem.identity
        val hasIdentity = identity.isNotEmpty()
        val currentEffect = viewModel.currentEffect
        // An empty identity never matches, so an item without an identity depends on isPageActive
        // alone.
        val isSameIdentity = if (hasIdentity) {
            currentEffect?.getProperty("cke_effect_identity") == identity
        } else {
            false
        }

        // Example: a current effect exists and the position is not active, but its
        // cke_effect_identity equals the item's identity. This is then true, and a duplicate
        // unique effect is let through.
        val hasSelectionOrIdentity = viewModel.currentEffect != null &&
            (viewModel.isPageActive(position, pageKey) || isSameIdentity)

        val effectModel = assetItem.effect
        // A null or non-unique effect, no active editor, an empty canvas, or an identity not found
        // on the canvas all fall through without blocking.
        if (effectModel == null) {
            Logger15.warn("PrefabPageFragment", "blockClickIfUniqueDup effectModel is null return false")
        } else if (!EffectExtras.isUnique(effectModel)) {
            Logger15.warn("PrefabPageFragment", "blockClickIfUniqueDup effectModel not unique return false")
        } else {
            val edit = CKEffectEditorContext.getActiveEditor()
            if (edit == null) {

            } else {
                val canvas = edit.getEffectRecords()
                if (canvas == null || canvas.isEmpty()) {

                } else {
                    val usedIdentity = canvas.any { FeatureUtils.identityOf(it) == assetItem.identity }
                    if (!usedIdentity) {

                    } else {
                        // A unique effect already on the canvas may only be replaced by itself while refining
                        val isCurrentInRefine = fragment.viewModel.isRefine &&
                            fragment.viewModel.currentEffect?.let { FeatureUtils.identityOf(it) } == assetItem.identity
                        if (!isCurrentInRefine && !hasSelectionOrIdentity) {
                            fragment.context?.let { ctx ->
                                ToastUtils.instance.showToast(R.string.cke_effect_comfirm_replace_unique, ctx)
                            }
                            return true
                        }
                    }
                }
            }
        }
        if (hasSelectionOrIdentity) {

            ChangeStyleReporter.report("change_style", false, null, null, fragment.styleId, null, null, false, 238)
        }

        // Every tap that was not blocked above reaches this point, whether or not a report was
        // sent.
        fragment.viewModel.selectPage(position, fragment.pageKey, true)
        return false
    }

    override fun onItemAttached(position: Int, view: View) {}
}
