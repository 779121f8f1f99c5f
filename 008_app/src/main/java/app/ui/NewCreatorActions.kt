/*
 * Implements the share, submit, close and edit-hint actions of the new creator preview fragment.
 * startShare guards against reentry with isShareStarted, looks up the share service through the
 * pluggable service lookup, and launches ShareExportCoroutine in the view lifecycle scope.
 * onSubmitClick launches PreviewTitleSubmitCoroutine in the fragment's own scope.
 * showEditHintPanel removes the preview fragment and adds a TTEditHitPanelFragment tagged
 * TTPreviewDraftPanelFragment, passing both flags of a BooleanPair as arguments.
 */
package app.ui

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.bytedance.effectcreatormobile.ckeapi.api.IShare
import com.bytedance.effectcreatormobile.creatortiktok.fragment.edithint.TTEditHitPanelFragment
import com.bytedance.effectcreatormobile.creatortiktok.preview.TTNewCreatorFragment
import com.ss.android.ugc.aweme.effectcreator.IEffectCreatorService
import com.ss.android.ugc.aweme.framework.services.PluggableExtentionKt

class NewCreatorActions(val fragment: TTNewCreatorFragment) : ShareActions2 {

    /**
     * Once a share has been launched, nothing in this class clears the flag; the export coroutine
     * receives this instance.
     */
    var isShareStarted = false

    override fun startShare() {
        if (isShareStarted) {
            return
        }
        isShareStarted = true

        val mainService = PluggableExtentionKt.pluggableSpi(IEffectCreatorService::class.java)
        val shareService: IShare? = mainService?.shareService
        // Clearing the flag on a failed service lookup lets a later call try again.
        if (mainService == null || shareService == null) {
            isShareStarted = false
            return
        }
        val f = fragment
        val arg = f.viewLifecycleOwner
        // The view lifecycle scope ties the export to the fragment's view, so the coroutine is
        // cancelled when that view is destroyed.
        CoroutineLauncher.launch(
            arg.lifecycleScope,
            null,
            null,
            ShareExportCoroutine(f, this, shareService, null),
            3
        )
    }

    override fun onSubmitClick() {
        Logger15.warn("TTNewCreatorFragment", "onSubmit")
        CoroutineLauncher.launch(
            fragment.lifecycleScope,
            null,
            null,
            PreviewTitleSubmitCoroutine(fragment, null),
            3
        )
    }

    override fun onClosePreview() {
        AnalyticsRegistry.get()?.onEvent("canvas_exit_click")
        val viewState = fragment.viewState
        ViewState6.showExitDialog(viewState, null, null, 7)
        Logger15.warn("TTNewCreatorFragment", "closePreviewPage")
    }


    override fun showEditHintPanel(ib: BooleanPair) {
        val fragmentManager = ViewAnimUtils.findFragmentManager(fragment)
        // When no fragment manager is found, no panel is shown and the preview fragment stays.
        if (fragmentManager == null) {
        } else {

            val activeFragment = fragment
            val previewFragment = activeFragment.previewFragment()
            val previewFragment2 = previewFragment
            val ga = fragmentManager.beginTransaction()
            // The preview fragment is removed even when a panel with the tag already exists and no
            // new panel is added.
            ga.remove(previewFragment2)
            ga.commit()

            var modelState = fragment.modelState
            val obj = EditHintPanelCallback(fragmentManager, activeFragment)
            // The tag check keeps repeated calls from stacking a second panel.
            if (fragmentManager.findFragmentByTag("TTPreviewDraftPanelFragment") == null) {
                val ttEditHitPanelFragment = TTEditHitPanelFragment(obj, modelState)
                val bundle = Bundle()
                val str2 = "arg_enable_edit_hint"
                val booleanValue12 = ib.flagA
                bundle.putBoolean(str2, booleanValue12)
                var i = "arg_enable_edit_greenscreen_album"
                val booleanValue02 = ib.flagB
                bundle.putBoolean(i, booleanValue02)
                ttEditHitPanelFragment.arguments = bundle
                val beginTransaction = fragmentManager.beginTransaction()
                i = "TTPreviewDraftPanelFragment"
                beginTransaction.add(R.id.previewpage_root_container, ttEditHitPanelFragment, i)
                // The back-stack entry lets back navigation pop the panel again.
                beginTransaction.addToBackStack(null)

                beginTransaction.commit()
            }
        }
    }
}
