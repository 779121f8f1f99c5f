/*
 * Gives the host access to the user's delivery addresses: it loads the reachable addresses, picks
 * one to expose as a snapshot, warms caches, and opens the address selection page.
 * getDefaultAddressSnapshot and hasAddresses both go through fetchReachableAddresses, which turns
 * an Rx request into a suspending call. Both openAddressSelect variants store the caller's
 * callback and register eventListener for the select and change events before they start the page.
 * On any failure, clearCallbacks removes both. toSnapshot flattens a ReachableAddress into a
 * HostAddressSnapshot and splits the phone into a header and a number.
 */
package com.ss.android.ugc.aweme.ecommerce.core.services

import android.content.Context
import com.bytedance.ies.abmock.SettingsManager
import com.ss.android.ugc.aweme.ecommerce.api.model.Response
import com.ss.android.ugc.aweme.ecommerce.base.address.AddressPageStarter
import com.ss.android.ugc.aweme.ecommerce.base.address.api.AddressApi
import com.ss.android.ugc.aweme.ecommerce.base.address.dto.AddressListData
import com.ss.android.ugc.aweme.ecommerce.base.delivery.repo.dto.ReachableAddress
import com.ss.android.ugc.aweme.ecommerce.service.HostAddressSnapshot
import com.ss.android.ugc.aweme.ecommerce.service.IECommerceAddressSelectCallback
import com.ss.android.ugc.aweme.ecommerce.service.IECommerceAddressService
import com.ss.android.ugc.aweme.ecommerce.service.IEventCenter
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import common.ABSettings
import common.AddressCache
import common.AddressEventListener
import common.AddressResponseObserver
import app.ui.AddressSelectCallback
import common.ComputationScheduler
import common.FeatureFlags
import common.ResponseHolder
import common.UrlBuilder
import io.reactivex.disposables.Disposable
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

class ECAddressService : IECommerceAddressService {

    /**
     * The address is picked in this order: the cached selected id (matched against either id or
     * addressId), then the entry flagged addressDefaultSelect, then the address marked default,
     * then the first entry. An empty list returns null.
     */
    override suspend fun getDefaultAddressSnapshot(): HostAddressSnapshot? {
        val reachableAddresses = fetchReachableAddresses()
        if (reachableAddresses.isEmpty()) return null

        val cachedSelectedId = AddressCache.selectedAddressId
        if (cachedSelectedId != null) {
            val selectedReachableAddress = reachableAddresses.find {
                it.address?.id == cachedSelectedId || it.address?.addressId == cachedSelectedId
            }
            if (selectedReachableAddress != null) {
                // isSelected follows addressDefaultSelect, not the fact that the entry matched the
                // cached id.
                return selectedReachableAddress.toSnapshot(selectedReachableAddress.addressDefaultSelect == true)
            }
        }
        val targetReachableAddress = reachableAddresses.find { it.addressDefaultSelect == true }
            ?: reachableAddresses.find { it.address?.isDefault() == true }
            ?: reachableAddresses.firstOrNull()
            ?: return null

        // This can still return null when the chosen entry carries no address.
        return targetReachableAddress.toSnapshot(targetReachableAddress.addressDefaultSelect == true)
    }

    override suspend fun hasAddresses(): Boolean {
        return fetchReachableAddresses().isNotEmpty()
    }

    /**
     * Both requests are launched in GlobalScope on the IO dispatcher, so preloadData returns at
     * once and the work is not tied to any caller's lifecycle. The has-address request runs only
     * when the setting is on, and it is off by default.
     */
    override fun preloadData() {
        if (SettingsManager.getInstance().getBoolean("ecom_enable_has_address_req", false)) {
            GlobalScope.launch(Dispatchers.IO) { hasAddressRequest() }
        }
        GlobalScope.launch(Dispatchers.IO) { preloadAddressList() }
    }

    override fun openAddressSelect(
        context: Context,
        callback: AddressSelectCallback
    ): Boolean {
        // The callback is stored before registration so that clearCallbacks can drop it if
        // registration or the page launch fails.
        addressSelectCallback = callback
        // Unregistering first keeps the same listener from being registered twice when the page is
        // opened again.
        eventCenter?.unregister("ec_address_select", eventListener)
        eventCenter?.unregister("ec_address_change", eventListener)
        // A registration counts as successful only when eventCenter is non-null and register
        // returns non-null. If either of the two fails, everything is cleared and false is
        // returned.
        val sub1 = eventCenter?.register("ec_address_select", eventListener) != null
        val sub2 = eventCenter?.register("ec_address_change", eventListener) != null
        if (!sub1 || !sub2) {
            clearCallbacks()
            return false
        }
        // Any throwable from starting the page is caught, the callbacks are cleared, and false is
        // returned.
        return try {
            AddressPageStarter.openAddressList(
                context,
                null,
                null,
                extra = "{\"previous_page\":\"ucp_checkout\",\"enter_from\":\"ucp_impl\"}",
                openESelectScene = true,
                pageType = 6,
                isEditMode = false,
                sourceType = 13
            )
            true
        } catch (_: Throwable) {
            clearCallbacks()
            false
        }
    }

    override fun openAddressSelectWithUrl(
        context: Context,
        url: String?,
        callback: AddressSelectCallback
    ): Boolean {
        addressSelectCallback = callback
        eventCenter?.unregister("ec_address_select", eventListener)
        eventCenter?.unregister("ec_address_change", eventListener)
        val sub1 = eventCenter?.register("ec_address_select", eventListener) != null
        val sub2 = eventCenter?.register("ec_address_change", eventListener) != null
        if (!sub1 || !sub2) {
            clearCallbacks()
            return false
        }
        return try {
            // A null or blank url passes null to the starter instead of a built URL.
            val finalUrl = if (!url.isNullOrBlank()) {
                UrlBuilder.build { url }
            } else null
            AddressPageStarter.openAddressListWithUrl(
                context,
                finalUrl,
                "{\"previous_page\":\"ucp_checkout\",\"enter_from\":\"ucp_impl\"}",
                openESelectScene = true,
                sourceType = 13,
                isEditMode = false
            )
            true
        } catch (_: Throwable) {
            clearCallbacks()
            false
        }
    }

    /**
     * How this getter resolves the value depends on spiLoadMode.
     */
    var eventCenter: IEventCenter? = null
        get() {
            // A negative mode resolves the event center lazily instead of caching it in the field.
            if (spiLoadMode < 0) {
                // In this mode the backing field is never written, and each read goes through the
                // lazy value.
                return eventCenterLazy!!.value
            }
            // The first read loads the service and caches it in the field for later reads.
            return field ?: pluggableSpi(IEventCenter::class.java).also { field = it }
        }

    /**
     * Property initializers run in declaration order, so this value is set before eventCenterLazy
     * reads it.
     */
    val spiLoadMode: Int = FeatureFlags.spiLoadMode

    val eventCenterLazy = if (spiLoadMode < 0) {
        lazy { pluggableSpi(IEventCenter::class.java) }
    } else null

    /**
     * The listener is built with this service instance.
     */
    val eventListener = AddressEventListener(this)
    var addressSelectCallback: IECommerceAddressSelectCallback? = null

    fun clearCallbacks() {
        addressSelectCallback = null
        eventCenter?.unregister("ec_address_select", eventListener)
        eventCenter?.unregister("ec_address_change", eventListener)
    }

    /**
     * A cancellable coroutine wraps the Rx call. The observer receives both the disposable holder
     * and the continuation, and cancellation disposes whatever subscription has been stored in the
     * holder by then.
     */
    suspend fun fetchReachableAddresses(): List<ReachableAddress> {
        val response = suspendCancellableCoroutine<ResponseHolder> { continuation ->
            val disposableRef = Ref.ObjectRef<Disposable?>()
            continuation.invokeOnCancellation { disposableRef.element?.dispose() }
            AddressApi.getService(null)
                .LJLI(ComputationScheduler.get())
                .LIZ(AddressResponseObserver(disposableRef, continuation))
        }
        // Missing data or a missing addressList yields an empty list.
        val data = (response.body as Response<*>).data as AddressListData?
        return data?.addressList.orEmpty()
    }

    companion object {
        @JvmStatic
        fun ReachableAddress.toSnapshot(isDefault: Boolean): HostAddressSnapshot? {
            // An entry without an address produces no snapshot.
            val delivery = address ?: return null
            // A null reachable flag counts as reachable.
            val isReachable = reachable != false

            val tempPhone = delivery.getFieldValue("plain_phone") ?: ""
            // plain_phone is preferred, and a blank value falls back to phone before trimming.
            val phone = tempPhone.ifBlank { delivery.getFieldValue("phone") ?: "" }.trim()
            val (phoneHeader, plainPhone) = when {
                // For example, "(+1) 555 1234" splits at the first ")" into "(+1" and " 555 1234",
                // which gives header "+1" and number "555 1234".
                phone.startsWith("(") && phone.contains(")") ->
                    phone.split(")", limit = 2).run {
                        Pair(
                            firstOrNull()?.replace("(", "")?.trim().orEmpty(),
                            getOrNull(1)?.trim().orEmpty()
                        )
                    }
                // For example, "+44  20 7946" gives header "+44" and number "20 7946"; dropping
                // blank pieces collapses repeated spaces.
                phone.startsWith("+") ->
                    phone.split(" ").filter { it.isNotBlank() }.run {
                        Pair(
                            firstOrNull().orEmpty(),
                            drop(1).joinToString(" ")
                        )
                    }
                else -> Pair("", phone)
            }

            // When the setting is on, only the region code is used. Otherwise phone_region_code is
            // used, falling back to the region code when it is null or blank.
            val regionCode = if (ABSettings.useRegionCode.value) {
                delivery.region?.code.orEmpty().also {
                    // The built message is not used.
                    "[ECAddressService] address.toSnapshot useRegionCode countryCode=$it region=${delivery.region?.code} phoneRegion=${delivery.getFieldValue("phone_region_code")}"
                }
            } else {
                delivery.getFieldValue("phone_region_code")?.ifBlank {
                    delivery.region?.code.orEmpty()
                } ?: delivery.region?.code.orEmpty()
            }

            return HostAddressSnapshot(
                id = delivery.id?.takeIf { id -> id.isNotBlank() } ?: delivery.addressId ?: "",
                firstName = delivery.getFieldValue("first_name") ?: "",
                lastName = delivery.getFieldValue("last_name") ?: "",
                addressLine = delivery.getFieldValue("address") ?: "",
                addressDetail = delivery.getFieldValue("address_detail") ?: "",
                geoL3 = delivery.getFieldValue("geo_l3") ?: "",
                geoL1 = delivery.getFieldValue("geo_l1") ?: "",
                zipcode = delivery.getFieldValue("zipcode") ?: "",
                countryCode = regionCode,
                phoneHeader = phoneHeader,
                plainPhone = plainPhone,
                email = delivery.getFieldValue("email") ?: "",
                isDefault = delivery.isDefault(),
                deliveryInstruction = delivery.getFieldValue("delivery_instruction"),
                isReachable = isReachable,
                isSelected = isDefault
            )
        }
    }
}
