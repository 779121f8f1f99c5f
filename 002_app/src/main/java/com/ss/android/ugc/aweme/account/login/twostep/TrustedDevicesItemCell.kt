/*
 * Renders one trusted device row: the device name, a marker and a remove icon. The marker is
 * visible only when the row's device_id matches the id from DeviceRegisterManager. The view model
 * is resolved lazily according to a scope; in the default branch it is keyed by its class name,
 * the same key TrustedDevicesFragmentAssem uses. Tapping the remove icon passes the bound device's
 * user_device_index to removeDevice. The device field is set on each bind and read when the icon
 * is tapped.
 */
package com.ss.android.ugc.aweme.account.login.twostep

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.ui.ActivityScope
import app.ui.AssemHostScope
import app.ui.CustomVMScope
import app.ui.DefaultVMScope
import app.ui.EmptyArgumentsAcceptor
import app.ui.TrustedDeviceItem
import app.ui.VMHost
import app.ui.ViewUtils
import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.bytedance.ies.powerlist.PowerCell
import com.bytedance.tux.icon.TuxIconView
import com.ss.android.deviceregister.DeviceRegisterManager
import online.lihon.tiktok.R

class TrustedDevicesItemCell: PowerCell<TrustedDeviceItem>() {

    // Builds the view model lazy according to the scope it is shared in.
    private val vm: TrustedDevicesFragmentViewModel by run {
        // The when tests ActivityScope, CustomVMScope, DefaultVMScope and then AssemHostScope; the
        // first match decides where the store, lifecycle owner and context come from.
        val scope: Any = DefaultVMScope
        val viewModelClass = TrustedDevicesFragmentViewModel::class
        val host: VMHost = this
        val keyFactory = { viewModelClass.java.name }
        // The initializer hands the state back unchanged.
        val initializer = { state: Any -> state }
        when {
            scope == ActivityScope -> AssemVMLazy(
                { viewModelClass.java },
                keyFactory,
                { this },
                { host.getViewModelStoreOwner() },
                { host.getViewModelStore() },
                { this@TrustedDevicesItemCell },
                initializer,
                { host.getLifecycleOwner() },
                null,
                { host.getHostContext() }
            )
            scope is CustomVMScope -> {
                val ownerProducer = { host.getViewModelStoreOwner() }
                val cellProducer = { this@TrustedDevicesItemCell }
                val classProducer = { viewModelClass.java }
                // Lazy, so resolveHost runs at most once, on the first call from any producer
                // below.
                val resolvedHost = lazy { scope.resolveHost(ownerProducer) }
                AssemVMLazy(
                    classProducer,
                    keyFactory,
                    EmptyArgumentsAcceptor(),
                    { resolvedHost.value.getViewModelStoreOwner() },
                    { resolvedHost.value.getViewModelStore() },
                    cellProducer,
                    initializer,
                    { resolvedHost.value.getLifecycleOwner() },
                    { resolvedHost.value },
                    { resolvedHost.value.getHostContext() }
                )
            }
            scope == DefaultVMScope -> AssemVMLazy(
                { viewModelClass.java },
                keyFactory,
                { this },
                { host.getViewModelStoreOwner() },
                { host.getViewModelStore() },
                { this@TrustedDevicesItemCell },
                initializer,
                { host.getLifecycleOwner() },
                null,
                { host.getHostContext() }
            )
            else -> {
                // Any scope other than the four checked ends in IllegalArgumentException.
                if (scope != AssemHostScope) {
                    throw IllegalArgumentException("Don't support this VMScope: $scope there")
                }
                // Unlike the other branches, this passes the host itself instead of the cell and
                // supplies no lifecycle owner.
                AssemVMLazy(
                    { viewModelClass.java },
                    keyFactory,
                    { this },
                    { host.getViewModelStoreOwner() },
                    { host.getViewModelStore() },
                    { host },
                    initializer,
                    null,
                    null,
                    { host.getHostContext() }
                )
            }
        }
    }

    /**
     * Each view is looked up in itemView on first access and then kept for this cell.
     */
    private val deviceNameView by lazy { itemView.findViewById<TextView>(R.id.device_name_tv) }
    private val currentDeviceView by lazy { itemView.findViewById<View>(R.id.current_device_tv) }
    private val removeIconView by lazy { itemView.findViewById<TuxIconView>(R.id.remove_iv) }
    override fun onBindItemView(item: TrustedDeviceItem) {
        // Kept in a field because the click listener reads it when tapped, so a tap acts on the
        // item bound last.
        device = item.device
        deviceNameView.text = item.device.device_name
        // Compares the string form of device_id with the registered id: device_id 123 against
        // "123" shows the marker, anything else hides it.
        ViewUtils.setVisibility(
            if (item.device.device_id.toString() == DeviceRegisterManager.com_ss_android_deviceregister_DeviceRegisterManager_com_ss_android_ugc_aweme_feed_lancet_AppLogLancet_getDeviceId()) View.VISIBLE else View.GONE,
            currentDeviceView
        )
        // The listener is set again on every bind; while device is null a tap does nothing.
        ViewUtils.bindClick(removeIconView, View.OnClickListener {
            device?.let { vm.removeDevice(it.user_device_index) }
        })
    }

    override fun onCreateItemView(parent: ViewGroup): View {
        // attachToRoot is false: parent only supplies layout params, and the list attaches the
        // view itself.
        return ViewUtils.inflate(ViewUtils.getLayoutInflater(parent.context), R.layout.zw, parent, false)
    }

    /**
     * Null until the first onBindItemView.
     */
    private var device : Device? = null
}
