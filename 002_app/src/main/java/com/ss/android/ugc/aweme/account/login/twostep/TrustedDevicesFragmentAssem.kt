/*
 * Shows the trusted device list and drives a loading dialog from the view model's async state. The
 * view model comes from AssemVMFactory under its class name and is exposed through zr(), and vr()
 * exposes the list view. onViewCreated sets a vertical layout, subscribes to the authDevices and
 * removal states, and only then calls loadDevices(true). In both subscriptions a loading state
 * shows the dialog, and an error or a result hides it. showAuthDevices switches between the list
 * and empty containers, and onDestroy dismisses the dialog.
 */
package com.ss.android.ugc.aweme.account.login.twostep

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.ActionButton2
import app.ui.AssemVMFactory
import app.ui.DefaultVMArgsHandler
import app.ui.DefaultVMScope
import app.ui.ListConfig
import app.ui.LoadingDialog
import app.ui.PowerListView
import app.ui.StatusView
import app.ui.SubscriptionConfigs
import app.ui.TrustedDevicesState
import app.ui.VMArgsHandler
import app.ui.ViewUtils
import app.ui.applyPadding
import com.bytedance.ext_power_list.UIListContentAssem
import online.lihon.tiktok.R

class TrustedDevicesFragmentAssem : UIListContentAssem<TrustedDevicesFragmentViewModel>() {

    /**
     * Runs once when the object is built; keyFactory returns the view model class's full name,
     * which serves as the lookup key in the default owner and scope.
     */
    private val vm: TrustedDevicesFragmentViewModel by run {
        val scope = DefaultVMScope
        val viewModelClass = TrustedDevicesFragmentViewModel::class
        val argsHandler: VMArgsHandler = DefaultVMArgsHandler
        val keyFactory = { viewModelClass.java.name }
        AssemVMFactory.create(
            this,
            AssemVMFactory.defaultOwner(this, viewModelClass),
            scope,
            argsHandler,
            keyFactory,
            { this },
            null,
            true
        )
    }

    override fun zr(): TrustedDevicesFragmentViewModel = vm

    /**
     * Each of these lazy views reads the view of LJJIZ() through requireView on first access, so
     * none may be touched before that view exists.
     */
    val placeholderView: StatusView by lazy { LJJIZ().requireView().findViewById<StatusView>(R.id.layout) }

    private val recyclerView: PowerListView by lazy { LJJIZ().requireView().findViewById<PowerListView>(R.id.list) }

    override fun vr(): PowerListView = recyclerView

    private val emptyTextView: ActionButton2 by lazy { LJJIZ().requireView().findViewById<ActionButton2>(R.id.emptyView) }
    private val emptyContainer: View by lazy { LJJIZ().requireView().findViewById<View>(R.id.emptyContainer) }
    private val listContainer: View by lazy { LJJIZ().requireView().findViewById<View>(R.id.recyclerViewContainer) }

    /**
     * Built from LJJIZ().context the first time it is shown, hidden or dismissed.
     */
    val loadingDialog by lazy { LoadingDialog(LJJIZ().context) }

    override fun wr(): ListConfig = ListConfig()

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        vr().layoutManager = LinearLayoutManager(LJJIZ().context)

        // Error and loading lambdas drive the dialog directly; a successful response goes to
        // showAuthDevices, which also hides the dialog.
        zr().asyncSubscribe(
            TrustedDevicesState::authDevices,
            SubscriptionConfigs.defaultConfig(),
            { _: Throwable -> loadingDialog.hide() },
            { loadingDialog.show() },
            { response: AuthDeviceResponse? -> showAuthDevices(response) }
        )

        // The removal result value is ignored; success, like failure, only hides the dialog.
        zr().asyncSubscribe(
            TrustedDevicesState::removal,
            SubscriptionConfigs.defaultConfig(),
            { _: Throwable -> loadingDialog.hide() },
            { loadingDialog.show() },
            { _: Any? -> loadingDialog.hide() }
        )

        // Called after both subscriptions are in place, so the Loading and Success states that
        // loadDevices sets reach them.
        zr().loadDevices(true)
    }

    fun showAuthDevices(resp: AuthDeviceResponse?) {
        loadingDialog.hide()
        // True when resp, its data or auth_device is null, or the list is empty; for example, data
        // with auth_device = [] counts as empty and shows emptyContainer.
        val isEmpty = resp?.data?.auth_device.isNullOrEmpty()
        ViewUtils.setVisibility(if (isEmpty) View.GONE else View.VISIBLE, listContainer)
        ViewUtils.setVisibility(if (isEmpty) View.VISIBLE else View.GONE, emptyContainer)

        // Whatever isEmpty is, the button is always shown and the placeholder always hidden.
        ViewUtils.setVisibility(View.VISIBLE, emptyTextView)
        ViewUtils.setVisibility(View.GONE, placeholderView)
        with(emptyTextView) {
            // Falls back to an empty label if the button has no context.
            text = context?.getString(R.string.aweme_remove_all_devices) ?: ""
            // Wider side and bottom spacing when there is no device to list.
            val horizontal = if (isEmpty) 67 else 32
            // Empty list gives padding (67, 0, 67, 200); a non-empty one gives (32, 0, 32, 50).
            val bottom = if (isEmpty) 200 else 50
            applyPadding(horizontal, 0, horizontal, bottom)

            ViewUtils.setOnClickListener(this, View.OnClickListener { })
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dismisses only if the dialog is showing, so the dialog does not outlive the destroyed
        // host.
        ViewUtils.dismissIfShowingSafely(loadingDialog)
    }
}
