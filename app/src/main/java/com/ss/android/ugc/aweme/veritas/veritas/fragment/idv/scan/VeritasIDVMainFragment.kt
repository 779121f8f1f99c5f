/*
 * Wraps the ID capture step. The fragment's view is a FrameLayout with a generated id, and
 * VeritasIDVScanFragment is added into it as a child, taking this fragment's own arguments.
 */
package com.ss.android.ugc.aweme.veritas.veritas.fragment.idv.scan

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment

/** The ID verification's capture page (route //pipo/veritas/client/idv): hosts the capture step with the route's arguments. */
class VeritasIDVMainFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context).apply { id = View.generateViewId() }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Skipped on restore, where the child fragment manager brings the child back.
        if (savedInstanceState == null) {
            childFragmentManager.beginTransaction().add(view.id, VeritasIDVScanFragment().apply { arguments = this@VeritasIDVMainFragment.arguments }).commitNow()
        }
    }
}
