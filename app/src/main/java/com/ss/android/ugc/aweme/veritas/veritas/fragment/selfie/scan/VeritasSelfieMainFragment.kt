/*
 * Shows an empty FrameLayout with a freshly generated id and, on first creation only, adds the
 * selfie scan fragment into it, passing on this page's own arguments.
 */
package com.ss.android.ugc.aweme.veritas.veritas.fragment.selfie.scan

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment

/** The selfie page (route //pipo/veritas/client/selfie): hosts the selfie step with the route's arguments. */
class VeritasSelfieMainFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context).apply { id = View.generateViewId() }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // After recreation, the child fragment manager restores its fragments itself; adding one
        // here again would put a second scan fragment on the page.
        if (savedInstanceState == null) {
            // commitNow adds the child at once, instead of on a later pass.
            childFragmentManager.beginTransaction().add(view.id, VeritasSelfieScanFragment().apply { arguments = this@VeritasSelfieMainFragment.arguments }).commitNow()
        }
    }
}
