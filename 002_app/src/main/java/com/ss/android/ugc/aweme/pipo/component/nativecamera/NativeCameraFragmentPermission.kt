/*
 * A permission prompt fragment shown before camera access. It inflates its layout, binds the
 * lifecycle and view-model owners to the view, and wires two buttons. The back button logs an exit
 * event and removes this fragment through its parent manager. The grant button logs a request
 * event and hands control to permissionCallback, which NativeCameraMainFragment sets to relaunch
 * the camera permission request.
 */
package com.ss.android.ugc.aweme.pipo.component.nativecamera

import app.ui.ActionButton2
import app.ui.ActivityBinder
import app.ui.ActivityHost
import app.ui.EventLogger
import app.ui.ViewUtils
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.ViewTreeViewModelStoreOwner
import com.bytedance.ies.foundation.fragment.BaseFragment
import com.bytedance.tux.icon.TuxIconView
import online.lihon.tiktok.R

class NativeCameraFragmentPermission : BaseFragment() {
    /**
     * The owner sets this before the grant button is tapped; while it is null, a tap only logs the
     * event.
     */
    var permissionCallback: (() -> Unit)? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view: View? = ViewUtils.inflate(inflater, R.layout.e28, container, false)
        // Attach the view-tree owners to the inflated view
        runCatching {
            // runCatching swallows any failure while binding, so the view is still returned even
            // if binding throws.
            if (view != null) {
                ViewTreeLifecycleOwner.set(view, viewLifecycleOwner)
                ViewTreeViewModelStoreOwner.set(view, this)
                view.setTag(R.id.view_tree_saved_state_registry_owner, this)
                ActivityBinder.bind(activity as? ActivityHost)
            }
        }
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val btnBack = view.findViewById<TuxIconView>(R.id.rco)
        val btnGrantPermission = view.findViewById<ActionButton2>(R.id.rci)

        btnGrantPermission.setLeftIconVisible(true)
        btnGrantPermission.setBackgroundRadius(10)

        btnBack.setIconRes(R.raw.icon_chevron_left_ltr)
        btnBack.setTintColor(R.attr.b5n)

        ViewUtils.setClickListener(btnBack) {
            EventLogger.log(
                "camera_permission_page_exit",
                mapOf()
            )
            parentFragmentManager.beginTransaction().remove(this@NativeCameraFragmentPermission)
                .commit()
        }

        ViewUtils.setActionListener(btnGrantPermission) {
            EventLogger.log(
                "camera_permission_request",
                mapOf()
            )
            permissionCallback?.invoke()
        }
    }

    companion object {
        const val _pnsPageId = "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZjUlOSB9KyohOSA9LSs4ZyEyHELIOSPCw6LCwyJSA+KGEdKTElPyoQKSgpOy4VOiQrJCo9PBUpOyI6OzYlJiE="
    }
}
