/*
 * Inflates this page's layout and registers the fragment as the lifecycle, view-model-store and
 * saved-state owner of the root view. Once the view exists, it loads a background image into one
 * child view and gives a button a throttled click listener. Both views are looked up on first use
 * and cached in fields, and onDestroyView clears those fields.
 */
package com.bytedance.android.livesdk.interaction.drawguess.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.ViewTreeViewModelStoreOwner
import app.ui.ActionButton3
import app.ui.ActivityBinder
import app.ui.ActivityHost
import app.ui.ImageLoader2
import app.ui.ResourceConfig
import app.ui.ViewUtils
import app.ui.ViewUtils4
import com.bytedance.android.livesdk.ui.BaseFragment
import online.lihon.tiktok.R

class DrawGuessFreeStartFragment : BaseFragment() {

    override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, bundle: Bundle?): View? {
        // The safe cast yields null if inflate returns something other than a View; the owners are
        // then not set and null is returned.
        val view = ViewUtils.inflate(inflater, R.layout.gpl, group, false) as? View
        // Attach the view tree owners; any failure here is swallowed
        runCatching {
            if (view != null) {
                ViewTreeLifecycleOwner.set(view, viewLifecycleOwner)
                ViewTreeViewModelStoreOwner.set(view, this)
                // The saved-state registry owner is stored as a tag under its own id rather than
                // through a setter.
                view.setTag(R.id.view_tree_saved_state_registry_owner, this)
                val activity = activity
                // A host activity that is not an ActivityHost is passed as null.
                ActivityBinder.bind(activity as? ActivityHost)
            }
        }
        return view
    }

    var backgroundView: View? = null

    var actionButton: ActionButton3? = null

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the caches keeps no reference to the destroyed view tree; the next lookup finds
        // the views again in the new one.
        backgroundView = null
        actionButton = null
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        ImageLoader2.load(
            backgroundView ?: this.view?.findViewById<View>(R.id.c4_).also {
                backgroundView = it
            },
            ResourceConfig.of("tiktok_live_basic_resource", "tiktok_live_watch_resource_demand_1"),
            "ttlive_bg_draw_guess_free.png",
        )
        // Clicks closer together than 500 ms are throttled.
        ViewUtils4.setThrottledClickListener(500L, canvas) {

        }
    }

    val canvas: ActionButton3?
        get() = actionButton ?: view?.findViewById<ActionButton3>(R.id.x3a)?.also {
            actionButton = it
        }

    companion object {
        const val _pnsPageId: String = "KyohZy0qPCAoKCEwLWstJyshJywoZyM6PiA/LSR9ISs4LD0yKzElJiHELIOSF9LDctPigmLTY/Zzo6ZgE+KDgUPSA/OgkhLSAfPS4hPAM+KCg+LSs4"
    }
}
