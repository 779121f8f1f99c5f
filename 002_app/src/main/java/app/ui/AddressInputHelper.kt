/*
 * Keeps address-input bookkeeping in one shared object: two key sets, a map from key to
 * AddressInputState, and builders that turn recorded state or candidate data into ordered
 * parameter maps. putInputState records a field's value under its key and can keep the earlier
 * state as its previous entry. buildInputStateParams later reads that pair back, writing previous
 * data under plain keys and current data under "final_" keys. createInputState builds the
 * suggestion fields that putInputState can copy into a stored state.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.address.dto.Address
import com.ss.android.ugc.aweme.ecommerce.base.address.dto.CandInputData

/**
 * 地址输入项处理工具类
 */
object AddressInputHelper {
    /**
     * Keys added by addConfirmedKey, which always adds the same key to pendingKeys as well.
     */
    val confirmedKeys = HashSet<String>()
    val pendingKeys = HashSet<String>()
    /**
     * One state per field key, written by putInputState and read by buildInputStateParams.
     */
    val inputStates = HashMap<String, AddressInputState>()
    /**
     * Keys whose values putInputState stores as null, so they never reach the input_box_detail
     * parameters.
     */
    val sensitiveFieldNames = setOf(
        "name",
        "first_name",
        "last_name",
        "phone",
        "plain_phone",
        "alternate_phone",
        "plain_alternate_phone",
        "email",
        "tax_id"
    )

    fun removePendingKey(key: String?): Boolean {
        return pendingKeys.remove(key)
    }

    fun removeConfirmedKey(key: String?): Boolean {
        return confirmedKeys.remove(key)
    }

    /**
     * Returns null when no state exists for the key. Previous-state entries are inserted before
     * the final_ entries, and the LinkedHashMap keeps that order. A list value such as ["a", "b"]
     * becomes "a, b" through joinToString's default separator.
     */
    fun buildInputStateParams(key: String?): Map<String, Any>? {
        val state = inputStates[key] ?: return null

        val result: MutableMap<String, Any> = LinkedHashMap()

        state.previous?.let { previous ->
            previous.value?.let { value ->
                if (value is List<*>) {
                    result["input_box_detail"] = value.joinToString { it.toString() }
                } else {
                    result["input_box_detail"] = value
                }
            }
            previous.latitudeLongitude?.let { result["latitude_longitude"] = it }
            // All previous extras are copied, so an extras key can overwrite an entry written
            // above it.
            previous.extras?.let { result.putAll(it) }
            previous.sugAddressDetail?.let { result["sug_address_detail"] = it }
        }

        state.value?.let { value ->
            if (value is List<*>) {
                result["final_input_box_detail"] = value.joinToString { it.toString() }
            } else {
                result["final_input_box_detail"] = value
            }
        }
        state.latitudeLongitude?.let { result["final_latitude_longitude"] = it }
        state.extras?.let {
            // Only sug_address_id is taken from the current extras, and it is renamed to
            // final_sug_address_id.
            val addressId = it["sug_address_id"]
            addressId?.let { id -> result["final_sug_address_id"] = id }
        }
        state.sugAddressDetail?.let { result["final_sug_address_detail"] = it }
        state.sugType?.let { result["sug_type"] = it }

        return result
    }

    /**
     * module_type is always set. Unlike createInputState, the coordinates here are joined as
     * "latitude,longitude" without checking either value for null.
     */
    fun buildAddressParams(candInputData: CandInputData?, authorization: Boolean): Map<String, Any> {
        var latLng: String? = null
        val params: MutableMap<String, Any> = LinkedHashMap()
        val addressBlock = candInputData?.address

        if (addressBlock != null) {
            latLng = StringBuilderUtils.release(
                StringBuilderUtils.obtain()
                    .append(addressBlock.latitude)
                    .append(',')
                    .append(addressBlock.longitude)
            )
        }

        params["module_type"] = if (authorization) "with_address_authorization" else "without_address_authorization"
        latLng?.let { params["latitude_longitude"] = it }

        candInputData?.address?.items?.let {
            JsonUtils3.toJson(it)?.let { jsonStr ->
                params["sug_address_detail"] = jsonStr
            }
        }
        // daInfo is merged after the fixed keys, so its entries can replace module_type or
        // latitude_longitude; log_id is written last and wins over daInfo.
        candInputData?.daInfo?.let {
            JsonUtils3.parseMap(it)?.let { map ->
                params.putAll(map)
            }
        }
        candInputData?.logId?.let {
            params["log_id"] = it
        }

        return params
    }

    /**
     * gps_accuracy_level is 0 without authorization; with authorization it is 1 when
     * AddressAuthState reports authorized and 2 otherwise. daInfo is merged last and may override
     * either key.
     */
    fun buildGpsParams(candInputData: CandInputData?, authorization: Boolean): Map<String, Any> {
        val params: MutableMap<String, Any> = LinkedHashMap()
        params["module_type"] = if (authorization) "with_address_authorization" else "without_address_authorization"

        var accuracyLevel = 0
        if (authorization) {
            accuracyLevel = if (AddressAuthState.isAuthorized()) {
                1
            } else {
                2
            }
        }
        params["gps_accuracy_level"] = accuracyLevel

        candInputData?.daInfo?.let {
            JsonUtils3.parseMap(it)?.let { map ->
                params.putAll(map)
            }
        }

        return params
    }

    /**
     * Null keys are ignored here and in addConfirmedKey.
     */
    fun addPendingKey(key: String?) {
        key?.let { pendingKeys.add(it) }
    }

    fun addConfirmedKey(key: String?) {
        key?.let {
            confirmedKeys.add(it)
            pendingKeys.add(it)
        }
    }

    /**
     * Coordinates, extras and formatted items are filled in only for sugType "latitude_longitude"
     * or "map_pin"; for any other type only sugType is set. Coordinates 1.5 and 2.5 become
     * "1.5,2.5" when both are non-null.
     */
    fun createInputState(
        address: Address?,
        sugType: String?,
        extra: Map<String, Any>?
    ): AddressInputState {
        val state = AddressInputState()
        if (sugType == "latitude_longitude" || sugType == "map_pin") {
            var latLng: String? = null
            if (address != null && address.latitude != null && address.longitude != null) {
                latLng = StringBuilderUtils.release(
                    StringBuilderUtils.obtain()
                        .append(address.latitude)
                        .append(',')
                        .append(address.longitude)
                )
            }
            state.latitudeLongitude = latLng
            state.extras = extra
            state.sugAddressDetail = AddressItemsFormatter.formatAddressItems(address)
        }
        state.sugType = sugType
        return state
    }

    /**
     * Does nothing for a null address. Each item reaches the callback as a copy, and the third
     * callback argument is always null.
     */
    fun notifyAddressItems(
        address: Address?,
        items: MutableList<InputItemState>?,
        callback: AsyncStream5<InputItemState, Address, Map<String, Any?>?>?
    ) {
        if (address == null) return

        // 将输入项副本连同地址回调出去
        val notify: (InputItemState) -> Unit = { item ->
            callback?.invoke(item, address, null)
        }

        if (items != null) {
            for (child in items) {
                val innerItems = child.children
                val fragmentType = child.dto.type
                // 类型为-100或-101的项只回调其子项
                if (fragmentType != null && fragmentType == -100 ||
                    (child.dto.type != null && child.dto.type == -101)
                ) {
                    // When such an item's children are not a List, the item is skipped without any
                    // callback.
                    if (innerItems is List<*>) {
                        val filtered = ArrayList<InputItemState>()
                        for (item in innerItems) {
                            if (item is InputItemState) {
                                filtered.add(item)
                            }
                        }
                        for (item in filtered) {
                            notify(item.copy())
                        }
                    }
                    continue
                }
                notify(child.copy())
            }
        }
    }

    /**
     * Does nothing when key or value is null. With replace, the current state becomes the new
     * state's previous and loses its own previous, so the chain is never more than two deep. For
     * example, putting "city" = "A" and then "B" with replace stores value "B" with previous "A".
     * buildInputStateParams then yields input_box_detail "A" and final_input_box_detail "B".
     * Without replace, the existing state is reused.
     */
    fun putInputState(
        key: String?,
        value: Any?,
        existingState: AddressInputState?,
        replace: Boolean
    ) {
        if (key == null || value == null) return
        val newState: AddressInputState
        val currentState = inputStates[key]
        if (replace) {
            currentState?.let { it.previous = null }
            newState = AddressInputState(previous = currentState)
        } else {
            newState = currentState ?: AddressInputState()
        }

        // Every suggestion field is copied from existingState, including nulls, replacing whatever
        // the reused state held.
        existingState?.apply {
            newState.latitudeLongitude = latitudeLongitude
            newState.extras = extras
            newState.sugAddressDetail = sugAddressDetail
            newState.sugType = sugType
        }

        inputStates[key] = newState
        // Sensitive keys are still stored, keeping their suggestion fields, but their value is
        // cleared.
        if (!sensitiveFieldNames.contains(key)) {
            newState.value = value
        } else {
            newState.value = null
        }
    }
}
