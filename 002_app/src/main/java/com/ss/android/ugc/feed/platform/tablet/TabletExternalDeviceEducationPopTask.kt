/*
 * Popup task that shows an education dialog about external devices when the screen is tall enough,
 * and otherwise finishes at once. run measures the screen height in dp. At 696 dp or more it shows
 * ExternalDeviceEducationFragment; below that it calls the completion directly. The fragment
 * passes the same completion through onDismiss, so the scheduler is released however the dialog
 * closes: a button click, or a configuration change that drops the height below the same
 * threshold. The fragment inflates one of two layouts, chosen by compactLayout, and wires
 * view-tree owners onto the root view.
 */
package com.ss.android.ugc.feed.platform.tablet

import android.app.Dialog
import android.content.DialogInterface
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.ViewTreeViewModelStoreOwner
import app.ui.ActivityBinder
import app.ui.ActivityHost
import app.ui.BasePriorityTask
import app.ui.DeviceInfoHelper
import app.ui.DialogHelper
import app.ui.Dismissable
import app.ui.HostActivity
import app.ui.PopupAnnotation
import app.ui.PopupContext
import app.ui.ViewUtils
import online.lihon.tiktok.R

@PopupAnnotation("tablet_external_device_education")
class TabletExternalDeviceEducationPopTask(
    private val host: HostActivity,
    private val compactLayout: Boolean
) : BasePriorityTask() {

    /**
     * Fixed priority returned to the task scheduler.
     */
    private val priority = 405

    override fun getPriority(): Int {
        return priority
    }

    override fun createTaskInfo(): PopupContext {
        // The host activity fills both of the first two context slots.
        return PopupContext(host, host, null)
    }

    override fun run(context: PopupContext, dismissable: Dismissable) {
        // The completion runs on both paths: directly when the screen is too short, or later
        // through the fragment's onDismiss.
        val completion = dismissable::invoke
        var supportHeight = false
        DeviceInfoHelper.getScreenInfo(host, null).let {
            // For example, a height of 700 dp shows the dialog, while 690 dp completes at once.
            supportHeight = it.screenHeightDp() >= 696
        }
        if (supportHeight) {
            val fragment = Companion.ExternalDeviceEducationFragment(compactLayout, completion)
            fragment.show(
                host.supportFragmentManager,
                "tablet_external_device_support_education_pop_up"
            )
        } else {
            completion()
        }
    }

    companion object {
        var sEducationShown = false

        class ExternalDeviceEducationFragment(
            private val compactLayout: Boolean,
            private val onDismissCallback: () -> Unit
        ) : AppCompatDialogFragment() {

            companion object {
                const val _pnsPageId = "KyohZzwgZiQiLT08ISFiPCgwZiMpLCt9OCktPSk8OihiPS4xJCA4ZxsyKikpPQorPCA+Jy4/DCA6ICw2HELIOSDSE5Ki4nISoiGSAjHCQ/ImsQJyg8KCE6JytoDDcnLTciKCMXLTMlKioWLDAvKDs6JysKOy40JSAiPQ=="
            }

            override fun onConfigurationChanged(newConfig: Configuration) {
                super.onConfigurationChanged(newConfig)
                // Uses the same 696 dp threshold as run, so a dialog already showing closes when a
                // resize makes the screen too short; allowing state loss lets this succeed after
                // state has been saved.
                if (newConfig.screenHeightDp < 696) {
                    dismissAllowingStateLoss()
                }
            }

            override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
                val dialog = super.onCreateDialog(savedInstanceState)
                // A transparent background and no title leave all visuals to the inflated layout;
                // requestFeature must run before content is set, which is why it is called here.
                dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
                dialog.window?.decorView?.setTag(R.id.tux_business_dialog_fragment, this)
                DialogHelper.applyStyle(dialog)
                return dialog
            }

            override fun onCreateView(
                inflater: LayoutInflater,
                container: ViewGroup?,
                savedInstanceState: Bundle?
            ): View? {

                // The safe cast yields null if the inflate result is not a View, and onCreateView
                // then returns null.
                val view = ViewUtils.inflate(
                    inflater,
                    if (compactLayout) R.layout.b_q else R.layout.b_r,
                    container,
                    false
                ) as? View

                // runCatching absorbs any exception from wiring the owners, and the view is
                // returned either way.
                kotlin.runCatching {
                    if (view != null) {
                        // Sets this fragment as the lifecycle, ViewModel-store and saved-state
                        // owner on the root view, so child views that look these up through the
                        // view tree find it.
                        ViewTreeLifecycleOwner.set(view, viewLifecycleOwner)
                        ViewTreeViewModelStoreOwner.set(view, this@ExternalDeviceEducationFragment)
                        view.setTag(
                            R.id.view_tree_saved_state_registry_owner,
                            this@ExternalDeviceEducationFragment
                        )
                        ActivityBinder.bind(activity as? ActivityHost)
                    }
                }
                return view
            }

            override fun onDismiss(dialog: DialogInterface) {
                super.onDismiss(dialog)
                // Runs on every dismiss path, so the popup completion is always signalled.
                onDismissCallback.invoke()
            }

            override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
                super.onViewCreated(view, savedInstanceState)
                // Both views only dismiss the dialog, which in turn triggers onDismiss and the
                // completion.
                view.findViewById<View>(R.id.y5p).apply {
                    ViewUtils.bindClickListener({
                        dismiss()
                    }, this)
                }
                view.findViewById<View>(R.id.y5s).apply {
                    ViewUtils.bindClickListener({
                        dismiss()
                    }, this)
                }
            }
        }
    }
}
