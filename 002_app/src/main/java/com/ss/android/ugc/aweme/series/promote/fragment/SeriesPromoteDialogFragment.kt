/*
 * Shows a series promotion dialog. onCreateView inflates the layout, checks that each required
 * child view exists and wraps them in a SeriesPromoteDialogBinding. onViewCreated then wires the
 * close and action buttons, loads a cover image that depends on dark mode, and logs a show event.
 * Set title, enterFrom and authorId before the view is created, because onViewCreated reads each
 * of them only once.
 */
package com.ss.android.ugc.aweme.series.promote.fragment

import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.ViewTreeViewModelStoreOwner
import app.ui.ActionButton2
import app.ui.ActivityBinder
import app.ui.BaseActivity
import app.ui.DarkModeChecker
import app.ui.ImageLoader
import app.ui.MiniDramaETInjectServiceHolder
import app.ui.NavActionsBuilder
import app.ui.NavBarProvider
import app.ui.ParamBuilder
import app.ui.SeriesPromoteDialogBinding
import app.ui.ViewFinder
import app.ui.ViewUtils
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.aweme.experiment.PaidContentImageSettings
import com.ss.android.ugc.aweme.service.MiniDramaETInjectService
import online.lihon.tiktok.R
import Y.ACListenerS105S0200000_24_I1
import Y.ACListenerS151S0100000_24_I1

class SeriesPromoteDialogFragment : Fragment(), NavBarProvider {
    /**
     * Assigned only in onCreateView, after all five child lookups succeed, and stays null
     * otherwise; every use goes through safe calls.
     */
    @JvmField
    var binding: SeriesPromoteDialogBinding? = null
    @JvmField
    var dismissAction: (() -> Unit)? = null

    /**
     * Used as the action button's text in onViewCreated.
     */
    @JvmField
    var title: String? = null
    /**
     * Sent as the enter_from parameter of the show event.
     */
    @JvmField
    var enterFrom: String? = null
    /**
     * Sent as the author_id parameter of the show event.
     */
    @JvmField
    var authorId: String? = null

    override fun onViewCreated(view: android.view.View, savedInstanceState: android.os.Bundle?) {
        // The close handler receives this fragment, so the click can reach its state.
        binding?.closeView?.let { ViewUtils.setClickHandler(it, ACListenerS151S0100000_24_I1(this, 94)) }

        val binding = binding
        binding?.contentLayout?.let { ViewUtils.setVisibility(8, it) }

        // If context is null, the comparison with true is false, so the light image is used.
        val imageUrl = if (context?.let { DarkModeChecker.isDarkMode(it) } == true) {
            PaidContentImageSettings.get().seriesPromoteDialogImage.dark
        } else {
            PaidContentImageSettings.get().seriesPromoteDialogImage.light
        }
        binding?.coverImage?.let { image ->
            val request = ImageLoader.load(imageUrl)
            request.into(image)
            ViewUtils.bindImage(request)
        }

        binding?.actionButton?.let { actionButton ->
            actionButton.setText(title)
            ViewUtils.setButtonClick(actionButton, ACListenerS105S0200000_24_I1(this, actionButton, 36))
        }

        // The show event is logged only when the service holder returns a service; otherwise
        // nothing is sent.
        val eventParams = ParamBuilder()
        eventParams.append("enter_from", enterFrom)
        eventParams.append("author_id", authorId)
        val service: MiniDramaETInjectService? = MiniDramaETInjectServiceHolder.get()
        service?.onEventV3("show_info_show_off_series", eventParams.map)
    }

    override fun onCreateView(layoutInflater: android.view.LayoutInflater, viewGroup: android.view.ViewGroup?, bundle: android.os.Bundle?): android.view.View? {
        val view = ViewUtils.inflate(layoutInflater, R.layout.biz, viewGroup, false)
        // missingId always holds the ID of the lookup in progress, so a failed lookup names that
        // view in the exception. For example, if t9p is found but t9q is not, the message names
        // t9q.
        var missingId = R.id.t9p
        val closeView = ViewFinder.findChildViewById(R.id.t9p, view) as TuxIconView?
        if (closeView != null) {
            missingId = R.id.t9q
            val actionButton = ViewFinder.findChildViewById(R.id.t9q, view) as ActionButton2?
            if (actionButton != null) {
                missingId = R.id.t9r
                val coverImage = ViewFinder.findChildViewById(R.id.t9r, view) as SmartImageView?
                if (coverImage != null) {
                    missingId = R.id.t9s
                    val contentLayout = ViewFinder.findChildViewById(R.id.t9s, view) as LinearLayout?
                    if (contentLayout != null) {
                        missingId = R.id.t9t
                        // This fifth view is only checked for presence and is not stored in the
                        // binding.
                        if (ViewFinder.findChildViewById(R.id.t9t, view) != null) {
                            val root = view as ConstraintLayout
                            this.binding = SeriesPromoteDialogBinding(root, closeView, actionButton, coverImage, contentLayout)
                            // Make this fragment the lifecycle, view model store and saved state owner of the view tree
                            runCatching {
                                ViewTreeLifecycleOwner.set(root, viewLifecycleOwner)
                                ViewTreeViewModelStoreOwner.set(root, this)
                                root.setTag(R.id.view_tree_saved_state_registry_owner, this)
                                ActivityBinder.bind(activity as? BaseActivity)
                            }
                            return root
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups above returned null.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * Returns null, so this fragment supplies no nav action scope.
     */
    override fun getBindingScope(): NavActionsBuilder? {
        return null
    }

    companion object {
        const val _pnsPageId = "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZjYpOyY2O2s8OyA+JzEpHELIOSZykhKSIhLCEnZhYpOyY2OxU+JiI8PCAIIC4/JyIKOy40JSAiPQ=="
    }
}
