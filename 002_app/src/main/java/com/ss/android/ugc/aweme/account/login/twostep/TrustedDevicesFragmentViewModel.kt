/*
 * Holds the state behind the trusted device screen: it loads the device list, removes devices and
 * logs a page-show event. loadDevices marks authDevices as Loading and then reuses the service's
 * previous auth device list status when that status has a device list. Otherwise it requests the
 * list and hands the result to AuthDeviceListContinuation on the UI thread executor. removeDevice
 * marks removal as Loading and passes the request's result to DeviceTaskContinuation on the
 * background executor. onRefresh and onLoadMore only return items already in the list state.
 */
package com.ss.android.ugc.aweme.account.login.twostep

import app.ui.AccountError
import app.ui.AccountEventTracker
import app.ui.AccountServiceProvider
import app.ui.AuthDeviceListContinuation
import app.ui.DeviceTaskContinuation
import app.ui.ErrorActionType
import app.ui.ErrorDisplayType
import app.ui.EventLogger
import app.ui.HierarchyDataInitializer
import app.ui.HierarchyDataLazy
import app.ui.ListState
import app.ui.ListStates
import app.ui.LoadResult
import app.ui.LoadSuccess
import app.ui.Loading
import app.ui.SharedViewState
import app.ui.Success
import app.ui.TaskExecutor
import app.ui.TrustedDeviceItem
import app.ui.TrustedDevicesState
import com.bytedance.ext_power_list.AssemListViewModel
import com.ss.android.ugc.aweme.services.TwoStepVerificationService

class TrustedDevicesFragmentViewModel : AssemListViewModel<TrustedDevicesState, TrustedDeviceItem, Int>() {

    /**
     * Shared data found under the key "trusted_devices_hierarchy_data_key"; enterFrom reads
     * createFrom from it.
     */
    val trustedDevicesHierarchy: SharedViewState by HierarchyDataLazy(
        true,
        HierarchyDataInitializer(this, SharedViewState::class.java, "trusted_devices_hierarchy_data_key")
    )

    /**
     * Read once; a null createFrom becomes "".
     */
    val enterFrom: String by lazy {
        trustedDevicesHierarchy.createFrom ?: ""
    }

    /**
     * The cast throws ClassCastException if the provider returns another type.
     */
    val twoStepService = AccountServiceProvider.INSTANCE.getTwoStepVerificationService() as TwoStepVerificationService

    var devices: List<Device> = ArrayList()
    /**
     * Wraps each device, in order, in one TrustedDeviceItem.
     */
    fun toCellModels(): Collection<TrustedDeviceItem> = devices.map { device ->
        TrustedDeviceItem(device)
    }

    override fun defaultState() = TrustedDevicesState(0)

    override suspend fun onRefresh(): LoadResult<Int> {
        return onLoadMore(0)
    }

    /**
     * page is not used; the current items come back unchanged, or an empty list when the state has
     * none, with no request made.
     */
    override suspend fun onLoadMore(page: Int): LoadResult<Int> {
        val currentState = getState_2()
        val items = ListStates.getItems(currentState) ?: ArrayList()
        return LoadSuccess(items)
    }

    override fun newState(listState: ListState) {

        setState { copy(listState = listState) }

    }

    fun loadDevices(
        sendShow : Boolean
    ){
        // Set immediately so Loading is published before the cached status is checked.
        setStateImmediate { copy(authDevices = Loading()) }
        val previousStatus = twoStepService.getPreviousAuthDeviceListStatus()
        val previousDevices = previousStatus?.data?.auth_device
        // An empty list still counts as cached: auth_device = [] leaves devices empty, emits
        // Success and logs a count of 0. Only a null list, or no previous status at all, takes the
        // request path.
        if (previousDevices != null) {
            devices = previousDevices
            // Writes the same previous status back to the service before Success is emitted.
            twoStepService.setAuthDeviceListStatus(previousStatus)
            withState { setState { copy(authDevices = Success(previousStatus)) } }
            // The show event, with enter_from and trusted_device_cnt, is sent only when sendShow
            // is true; on the request path sendShow goes to the continuation.
            if (sendShow) {
                val source = enterFrom
                val count = devices.size
                val params = AccountEventTracker.newParams()
                params.appendParam("enter_from", source)
                params.appendIntParam(count, "trusted_device_cnt")
                EventLogger.onEvent("trusted_devices_page_show", params.map)
            }
            return
        }
        TwoStepAuthApi.getApi().getAuthDeviceList()
            .continueWith(AuthDeviceListContinuation(this, sendShow), TaskExecutor.UI_THREAD_EXECUTOR, null)
    }

    fun removeDevice(id: Long?) {
        setStateImmediate { copy(removal = Loading()) }
        // A null id becomes the string "null" here.
        val deviceId = id.toString()
        TwoStepAuthApi.getApi().removeAuthDevice(deviceId)
            .continueWith(DeviceTaskContinuation(this, 4), TaskExecutor.BACKGROUND_EXECUTOR, null)
    }

    // Missing code falls back to -2 and a missing message to an empty one.
    fun createError(code: Int? = null, message: String? = null): AccountError =
        AccountError(code ?: -2, message ?: "", ErrorDisplayType.NONE, ErrorActionType.NONE, null, "")
}
