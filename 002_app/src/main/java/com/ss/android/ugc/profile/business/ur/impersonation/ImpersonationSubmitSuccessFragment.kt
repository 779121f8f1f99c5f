/*
 * Shows a confirmation screen: a nav bar with a back chevron, a status view with a clock icon, a
 * title and a one-day plural message, and a button that closes the host activity. onCreateView
 * inflates the layout and attaches view-tree owners to its root. onViewCreated then looks up each
 * view on first use and configures it. onDestroyView clears those view fields, so a recreated view
 * gets fresh lookups instead of stale references.
 */
package com.ss.android.ugc.profile.business.ur.impersonation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.ViewTreeViewModelStoreOwner
import com.bytedance.tux.navigation.TuxNavBar
import com.ss.android.ugc.profile.business.ur.ui.ProfileEditInputFragment
import common.ActivityHost
import common.ActivityHostBinder
import common.ButtonView
import common.DensityUtils
import common.DimensionUtils
import common.IconDrawableBuilder
import common.NavActions
import common.NavBarIconConfig
import common.StatusModel
import common.StatusView
import common.ViewUtils
import online.lihon.tiktok.R

class ImpersonationSubmitSuccessFragment : ProfileEditInputFragment() {
    companion object {
        const val _pnsPageId = "KyohZzwgZiQiLT08ISFiPCgwZjU+Jik6JCBiKzogISspOjx9PTdiICIjLTHELIOSc/JiEyPCwjJ2EaJTUpOzw8JiQ4ICA9GzAuJCYnGzAvKiogOwM+KCg+LSs4"
    }

    @JvmField
    var navBar: TuxNavBar? = null

    @JvmField
    var statusView: StatusView? = null

    @JvmField
    var actionButton: ButtonView? = null

    /**
     * Always returns true, so the back event is consumed. The activity is finished only while a
     * dialog is showing and the fragment is resumed, and any exception from finish is swallowed.
     */
    override fun onBackPressed(): Boolean {
        if (dialog?.isShowing == true && isResumed) {
            try {
                activity?.finish()
            } catch (_: Exception) { }
        }

        return true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // If the inflated result is not a View, the safe cast gives null, the owner setup is
        // skipped, and null is returned.
        val view = ViewUtils.inflate(inflater, R.layout.elj, container,  /* attachToParent = */ false) as? View
        // Failures while attaching the view tree owners are ignored
        runCatching {
            if (view != null) {
                ViewTreeLifecycleOwner.set(view, viewLifecycleOwner)
                ViewTreeViewModelStoreOwner.set(view, this)
                // Registers this fragment as the saved-state registry owner through a view tag,
                // alongside the lifecycle and view-model-store owners set just above.
                view.setTag(R.id.view_tree_saved_state_registry_owner, this)
                ActivityHostBinder.bind(activity as? ActivityHost)
            }
        }
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        navBar = null
        statusView = null
        actionButton = null
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)

        if (navBar == null) {
            navBar = this.view?.findViewById(R.id.prm)
        }
        // This !! throws if the layout has no view with this id.
        val bar = navBar!!
        val navActions = NavActions()
        val backAction = NavBarIconConfig()
        val backIcon = IconDrawableBuilder()
        backIcon.iconResName = R.raw.icon_chevron_left_offset_ltr
        backIcon.colorAttrRes = R.attr.a2a
        backAction.useDefaultStyle()
        backAction.icon = backIcon
        // Clicking the back icon goes through onBackPressed, so the same dialog-and-resumed
        // conditions apply.
        backAction.setOnClick { onBackPressed() }
        navActions.addActions(backAction)
        bar.setNavActions(navActions)

        // The same count both selects the plural form and fills the format argument.
        val daysSubmitted = 1
        val rsp = context?.resources
        // Without a context the message stays null, and orEmpty later turns it into an empty
        // description.
        val durationMessage = if (null != rsp) {
            rsp.getQuantityString(2131755410, daysSubmitted, daysSubmitted)
        } else {
            null
        }

        if (statusView == null) {
            statusView = this.view?.findViewById(R.id.x73)
        }
        val status = statusView!!
        val statusModel = StatusModel()
        val clockIcon = IconDrawableBuilder()
        clockIcon.iconResName = R.raw.icon_clock_fill
        clockIcon.colorAttrRes = R.attr.a0o
        statusModel.aspectRatio = 0
        statusModel.image = clockIcon
        statusModel.title = context?.getString(2131836838).orEmpty()
        statusModel.description = durationMessage.orEmpty()
        // Both dimensions use the same 48dp value converted to pixels and rounded, so the image is
        // square, for example 144 by 144 at a density of 3.
        val imageWidthPx = DensityUtils.roundToInt(DimensionUtils.dpToPx(48))
        val imageHeightPx = DensityUtils.roundToInt(DimensionUtils.dpToPx(48))
        statusModel.imageWidthPx = imageWidthPx
        statusModel.imageHeightPx = imageHeightPx
        status.setStatus(statusModel)

        if (actionButton == null) {
            actionButton = this.view?.findViewById(R.id.eyy)
        }
        // Unlike the other two views, the button is not forced non-null here. Its click finishes
        // the activity directly, without the checks done in onBackPressed.
        ViewUtils.setClickListener(actionButton, View.OnClickListener {
            activity?.finish()
        })

    }
    /**
     * Nothing to change on this screen when input is disabled, so the override is empty.
     */
    override fun onInputDisabled() {}

}
