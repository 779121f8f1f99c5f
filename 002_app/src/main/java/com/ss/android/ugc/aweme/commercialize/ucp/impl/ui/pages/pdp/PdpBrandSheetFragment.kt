/*
 * Shows a brand sheet whose nav bar holds a single close icon that dismisses it. Lifecycle,
 * view-model-store and saved-state owners are attached to both the inflated content view and the
 * dialog's decor view. Dragging of the dialog's bottom sheet is turned off in onStart, and the nav
 * bar background is set to 0.
 */
package com.ss.android.ugc.aweme.commercialize.ucp.impl.ui.pages.pdp

import X.ActivityBinder
import X.ActivityHost
import X.BaseDialog
import X.NavActionsBuilder
import X.NavIconAction
import X.ViewUtils
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.ViewTreeViewModelStoreOwner
import com.bytedance.tux.navigation.TuxNavBar
import com.google.android.material.bottomsheet.BottomSheetBehavior
import online.lihon.tiktok.R

class PdpBrandSheetFragment : BaseBottomSheetFragment() {
    override fun getSheetHeight() = -2

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = ViewUtils.inflate(inflater, R.layout.ief, container, false) as? View
        // Owner wiring and activity binding sit in runCatching, so a failure there still returns
        // the inflated view.
        runCatching {
            if (view != null) {
                ViewTreeLifecycleOwner.set(view, viewLifecycleOwner)
                ViewTreeViewModelStoreOwner.set(view, this)
                view.setTag(R.id.view_tree_saved_state_registry_owner, this)
                ActivityBinder.bind(activity as? ActivityHost)
            }
        }
        return view
    }

    override fun onStart() {
        super.onStart()
        (dialog as? BaseDialog)?.let {
            // The view with id g1i, when present, is treated as the bottom sheet whose behavior is
            // made non-draggable.
            it.findViewById<View>(R.id.g1i)
                ?.let { sheet -> BottomSheetBehavior.from(sheet).isDraggable = false }
        }
        // View-tree owner lookups that start from the dialog window's views resolve to this
        // fragment rather than only the content view.
        dialog?.window?.decorView?.let { decor ->
            ViewTreeLifecycleOwner.set(decor, this)
            ViewTreeViewModelStoreOwner.set(decor, this)
            decor.setTag(R.id.view_tree_saved_state_registry_owner, this)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val navbar = view.findViewById<TuxNavBar>(R.id.pth)
        navbar.setNavActions(NavActionsBuilder().apply {
            setActions(NavIconAction().apply {
                initDefaults()
                iconRes = R.raw.icon_x_mark_small
                setOnClick {
                    dismiss()
                }
            })
        })
        navbar.setNavBackground(0)
    }
    companion object {
        const val _pnsPageId = "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZiYjJCI2OiYlKCM6MiBiPCwjHELIOSZiwhOSN9PSxiOS40LTZiOSsjZhUoOQ0hKSsoGic2LTEKOy40JSAiPQ=="
    }
}
