/*
 * Holds static lambda bodies, each of which takes its CapturedLambda3 capture and the lambda
 * argument and casts `primary` and `secondary` to the types that body needs, so a capture built
 * with other types fails with a ClassCastException. Three bodies rebuild an AddressEditState from
 * its input items and return the copy. Others fill a LaneParams with tracking keys, forward a
 * value with a fragment's arguments or an activity's extras to a captured two-argument function,
 * push a verified address into the edit view model, or wire an Assembler. No body keeps state of
 * its own; only invoke70 writes back to a captured holder that later calls read.
 */
package kotlin.jvm.internal

import app.ui.ActivityHost
import app.ui.MapUtils2
import app.ui.LambdaBase
import app.ui.EmptyList
import app.ui.ListUtils3
import app.ui.BooleanRef
import app.ui.JsonUtils3
import app.ui.BoolBoxer
import app.ui.AdapterContext
import app.ui.SwitchAccessory
import app.ui.InputItemState
import app.ui.AddressInputTracker
import app.ui.InputItemEmptyCheck
import app.ui.AutoFillResult
import app.ui.KeyValueItem
import app.ui.AddressInputHelper
import app.ui.DistrictListHolder
import android.view.View
import android.widget.CompoundButton
import androidx.fragment.app.Fragment

import com.bytedance.assem.arch.core.Assembler
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.ecommerce.base.address.dto.AddressVerifyData
import com.ss.android.ugc.aweme.ecommerce.base.address.dto.Rule
import com.ss.android.ugc.aweme.ecommerce.base.address.edit.AddressEditFragment
import com.ss.android.ugc.aweme.ecommerce.base.address.edit.AddressEditState
import com.ss.android.ugc.aweme.ecommerce.base.address.edit.AddressEditViewModel
import com.ss.android.ugc.aweme.ecommerce.base.address.edit.viewholder.AddressToCandidateItemViewHolder
import com.ss.android.ugc.aweme.ecommerce.base.address.edit.viewholder.PhoneInputItemViewHolder
import com.ss.android.ugc.aweme.ecommerce.base.address.edit.viewholder.SwitchInputItemViewHolder
import com.ss.android.ugc.aweme.ecommerce.base.widget.regionpicker.adapter.RegionAdapter
import com.ss.android.ugc.aweme.ecommerce.base.widget.regionpicker.fragment.DistrictFragment
import com.ss.android.ugc.aweme.ecommerce.base.widget.regionpicker.fragment.DistrictPage
import com.ss.android.ugc.aweme.ecommerce.base.widget.regionpicker.model.District
import com.ss.android.ugc.aweme.ecommerce.base.widget.regionpicker.viewmodel.DistrictPickerState
import com.ss.android.ugc.aweme.ecommerce.slark.api.data.LaneParams
import com.ss.android.ugc.aweme.ecommerce.tts.addressedit.us.PUDOAddressEditStrategyService
import com.ss.android.ugc.aweme.explore.topic.ExploreTopicGeneralFeedFragment
import com.ss.android.ugc.aweme.explore.topic.ExploreTopicMainFeedFragment
import online.lihon.tiktok.R

import java.util.ArrayList

import kotlin.Pair
import kotlin.Unit
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2

// Part 7 of the class CapturedLambda3. This part holds lambda bodies that
// update address-edit state, fill address fields, report tracking parameters and handle
// district picking and assembler callbacks. Members declared in other parts include:
//   fun invoke(o: Any?): Any?
//   intentLancetGetExtras
open class CapturedLambda3(
    @JvmField var primary: Any?,
    @JvmField var secondary: Any?,
    private val id: Int
) : LambdaBase(), Function1<Any?, Any?> {

    companion object {

        /**
         * Gives name items that passed validation the captured AutoFillResult. Example: with
         * config "first_name,last_name", a name item with no validation error gets the
         * AutoFillResult. A name item that has an error, or a non-name item whose key is listed,
         * is copied with a null in that slot. Any other item is kept as is.
         */
        @JvmStatic
        fun invoke52(capture: CapturedLambda3, value: Any?): Any? {
            val state = value as AddressEditState
            val client = (capture.primary as AddressEditViewModel).aimeRepository
            // The split keeps each token exactly as written, so a space after a comma stays in the
            // token and that token will not equal a key.
            var keepKeys = client?.config?.concatenateNameKeys?.split(",")
            // If the repository, its config or the key string is null, no item matches the key
            // list, and only the name-item branch can change items.
            if (keepKeys == null) {
                keepKeys = EmptyList.INSTANCE
            }
            // The new list has one entry per input item, in source order.
            val candidates = ArrayList<InputItemState>()
            val inputItems = (capture.primary as AddressEditViewModel).getInputItems()
            // With no input items the loop is skipped, and the state gets an empty list in place
            // of its old one.
            if (inputItems != null) {
                val vm = capture.primary as AddressEditViewModel
                val autoFill = capture.secondary as AutoFillResult
                for (item in inputItems) {
                    if (vm.isNameItem(item.dto.key)) {
                        val result = item.validationResult
                        // A name item whose validation result reports an error falls through to
                        // the key-list check instead of taking the autofill value.
                        if (result == null || !result.hasError()) {
                            candidates.add(
                                InputItemState.copyWith(
                                    item,
                                    null,
                                    autoFill,
                                    false,
                                    null,
                                    null,
                                    null,
                                    16379,
                                ),
                            )
                            // Skipping the key-list check keeps a name item that is also in the
                            // key list from being added twice.
                            continue
                        }
                    }
                    // This branch sees non-name items and name items with validation errors. It
                    // copies them with the same mask and flag as above but with a null where the
                    // autofill result went.
                    if (ListUtils3.contains(item.dto.key, keepKeys)) {
                        candidates.add(
                            InputItemState.copyWith(
                                item,
                                null,
                                null,
                                false,
                                null,
                                null,
                                null,
                                16379,
                            ),
                        )
                    } else {
                        // Items outside both cases go into the list as the same instance, not a
                        // copy.
                        candidates.add(item)
                    }
                }
            }
            // All fields but the seventh are passed back unchanged. The seventh takes the rebuilt
            // list, which is the same slot invoke58 fills with its rows.
            return state.copy(
                state.inputItemFirstTimeLoadingStatus,
                state.changeRegionLoadingStatus,
                state.deleteLoadingStatus,
                state.saveLoadingStatus,
                state.previewLoadingStatus,
                state.pudoAddressVO,
                candidates,
                state.inputItemPreviewVOList,
                state.emailHintVisible,
                state.privacyPolicyStatement,
                state.showExceptionUX,
                state.addressRightStatement,
                state.addressTopBenefits,
                state.isAllKeyItemFilled,
                state.editDeliveryInstruction,
                state.scrollerPos,
                state.noticeBubbles,
                state.topText,
                state.changeOrderData,
                state.clientConfig,
                state.toastMessage,
                state.locationPermissionStatus,
                state.recommendCandInputData,
                state.currentLocation,
                state.isClickUseLocation,
                state.hasFineLocationPermission,
                state.autoFillLocation,
                state.needToastGetLocationError,
                state.isUseMyLocationLoading,
                state.isDontKnowZipCode,
            )
        }

        /**
         * Works like invoke52, but with the address key list from config and with isAddressItem
         * choosing which items take the captured AutoFillResult. An address item with a validation
         * error falls through to the key-list check.
         */
        @JvmStatic
        fun invoke53(capture: CapturedLambda3, value: Any?): Any? {
            val state = value as AddressEditState
            val client = (capture.primary as AddressEditViewModel).aimeRepository
            // A null repository, config or key string leaves the key list empty, so only address
            // items without errors can change.
            var keepKeys = client?.config?.concatenateAddressKeys?.split(",")
            if (keepKeys == null) {
                keepKeys = EmptyList.INSTANCE
            }
            val candidates = ArrayList<InputItemState>()
            val inputItems = (capture.primary as AddressEditViewModel).getInputItems()
            if (inputItems != null) {
                val vm = capture.primary as AddressEditViewModel
                val autoFill = capture.secondary as AutoFillResult
                for (item in inputItems) {
                    if (vm.isAddressItem(item.dto.key)) {
                        val result = item.validationResult
                        if (result == null || !result.hasError()) {
                            candidates.add(
                                InputItemState.copyWith(
                                    item,
                                    null,
                                    autoFill,
                                    false,
                                    null,
                                    null,
                                    null,
                                    16379,
                                ),
                            )
                            // Skipping the key-list check keeps an address item that is also
                            // listed from being added a second time.
                            continue
                        }
                    }
                    if (ListUtils3.contains(item.dto.key, keepKeys)) {
                        candidates.add(
                            InputItemState.copyWith(
                                item,
                                null,
                                null,
                                false,
                                null,
                                null,
                                null,
                                16379,
                            ),
                        )
                    } else {
                        candidates.add(item)
                    }
                }
            }
            return state.copy(
                state.inputItemFirstTimeLoadingStatus,
                state.changeRegionLoadingStatus,
                state.deleteLoadingStatus,
                state.saveLoadingStatus,
                state.previewLoadingStatus,
                state.pudoAddressVO,
                candidates,
                state.inputItemPreviewVOList,
                state.emailHintVisible,
                state.privacyPolicyStatement,
                state.showExceptionUX,
                state.addressRightStatement,
                state.addressTopBenefits,
                state.isAllKeyItemFilled,
                state.editDeliveryInstruction,
                state.scrollerPos,
                state.noticeBubbles,
                state.topText,
                state.changeOrderData,
                state.clientConfig,
                state.toastMessage,
                state.locationPermissionStatus,
                state.recommendCandInputData,
                state.currentLocation,
                state.isClickUseLocation,
                state.hasFineLocationPermission,
                state.autoFillLocation,
                state.needToastGetLocationError,
                state.isUseMyLocationLoading,
                state.isDontKnowZipCode,
            )
        }

        /**
         * Calls the captured two-argument function with the lambda's value and the captured
         * fragment's arguments, and returns what it returns.
         */
        @JvmStatic
        fun invoke54(capture: CapturedLambda3, value: Any?): Any? {
            val create = capture.primary as Function2<Any?, Any?, Any?>
            val fragment = capture.secondary as Fragment
            return create.invoke(value, fragment.arguments)
        }

        /**
         * Like invoke54, but the second argument is the extras read from the captured host's
         * intent.
         */
        @JvmStatic
        fun invoke55(capture: CapturedLambda3, value: Any?): Any? {
            val create = capture.primary as Function2<Any?, Any?, Any?>
            val host = capture.secondary as ActivityHost
            return create.invoke(value, intentLancetGetExtras(host.intent))
        }

        /**
         * Runs when the user accepts a verified address. It sets the view model's live state
         * holder to "update", reports the event, notifies the address helper, and copies the
         * verified address into the view model. The tracking report and the notify step happen
         * even when the later null checks stop the view model update.
         */
        @JvmStatic
        fun invoke56(capture: CapturedLambda3, value: Any?): Any? {
            (capture.primary as AddressEditFragment).getViewModel().liveStateHolder = "update"
            AddressInputTracker.reportBoxEvent(
                "update_address_format",
                "update",
                null,
                null,
                (capture.primary as AddressEditFragment).buildTrackParams(),
            )
            val model = (capture.primary as AddressEditFragment).getViewModel()
            val state = model.currentState() as AddressEditState
            // Passes the verified shipping address with the input item list as it is now, before
            // refreshInputItems below rebuilds it.
            AddressInputHelper.notifyAddressItems(
                (capture.secondary as AddressVerifyData).shippingAddress,
                state.inputItemVOList,
                null,
            )
            val viewModel = (capture.primary as AddressEditFragment).getViewModel()
            val shippingAddress = (capture.secondary as AddressVerifyData).shippingAddress
            // Without a shipping address or a repository, the view model keeps its current
            // address, districts and address base, and no refresh is started.
            if (shippingAddress != null) {
                val data = viewModel.aimeRepository
                if (data != null) {
                    viewModel.currentAddress = shippingAddress
                    val districts = shippingAddress.districts
                    // A null or empty district list keeps the current selected and original
                    // districts. Otherwise both are set to the same list reference.
                    if (districts != null && !districts.isEmpty()) {
                        viewModel.selectedDistricts = shippingAddress.districts
                        viewModel.originDistricts = shippingAddress.districts
                    }
                    val addressBase = shippingAddress.addressBase
                    // A null address base leaves the previous one in place rather than clearing
                    // it.
                    if (addressBase != null) {
                        viewModel.addressBase = addressBase
                    }
                    // The refresh runs last, so it sees the address, districts and address base
                    // set just above.
                    viewModel.refreshInputItems(data, null, true, true)
                }
            }
            return Unit
        }

        /**
         * Collects the address once, then checks each captured key against that one snapshot.
         * Every check in the loop therefore sees the address as it stood before the loop began. An
         * empty key list runs no checks.
         */
        @JvmStatic
        fun invoke57(capture: CapturedLambda3, value: Any?): Any? {
            val all = AddressEditViewModel.collectAddress(capture.primary as AddressEditViewModel)
            val keys = capture.secondary as List<String>
            for (key in keys) {
                val vm = capture.primary as AddressEditViewModel
                // The key is passed both as the first and the third argument, and each call gets a
                // new ViewModelLambda that captures the view model and that key.
                vm.checkInputItem(key, all, key, null, null, null, ViewModelLambda(vm, key, 3))
            }
            return Unit
        }

        /**
         * Maps each input row through the captured reducer when a key-value entry with the same
         * key exists. The row count and order stay the same. A null reducer result keeps the
         * original row.
         */
        @JvmStatic
        fun invoke58(capture: CapturedLambda3, value: Any?): Any? {
            val state = value as AddressEditState
            val rows = ArrayList<InputItemState>()
            val items = state.inputItemVOList
            val inputList = capture.primary as List<KeyValueItem?>?
            val reduce = capture.secondary as Function2<InputItemState, KeyValueItem, InputItemState?>
            for (row in items) {
                var mapped = row
                // A null list of key-value entries leaves every row as it was.
                if (inputList != null) {
                    val iterator = inputList.iterator()
                    var match: KeyValueItem? = null
                    var found = false
                    // The search is linear and stops at the first equal key, so when keys repeat
                    // only the first entry is used. A list of n rows and m entries costs up to n·m
                    // comparisons.
                    while (iterator.hasNext()) {
                        val kv = iterator.next()
                        val key = row.dto.key
                        val kvKey = kv?.key
                        // A null entry yields a null key. If the row's key is also null it matches
                        // here, but the match is null and the check below drops it, so the row
                        // stays unchanged.
                        if (key == kvKey) {
                            match = kv
                            found = true
                            break
                        }
                    }
                    if (found && match != null) {
                        val kv = match
                        val x = reduce.invoke(row, kv)
                        if (x != null) {
                            mapped = x
                        }
                    }
                }
                rows.add(mapped)
            }
            // Only the seventh copy argument changes, to the mapped rows. All other fields are
            // passed back as read.
            return state.copy(
                state.inputItemFirstTimeLoadingStatus,
                state.changeRegionLoadingStatus,
                state.deleteLoadingStatus,
                state.saveLoadingStatus,
                state.previewLoadingStatus,
                state.pudoAddressVO,
                rows,
                state.inputItemPreviewVOList,
                state.emailHintVisible,
                state.privacyPolicyStatement,
                state.showExceptionUX,
                state.addressRightStatement,
                state.addressTopBenefits,
                state.isAllKeyItemFilled,
                state.editDeliveryInstruction,
                state.scrollerPos,
                state.noticeBubbles,
                state.topText,
                state.changeOrderData,
                state.clientConfig,
                state.toastMessage,
                state.locationPermissionStatus,
                state.recommendCandInputData,
                state.currentLocation,
                state.isClickUseLocation,
                state.hasFineLocationPermission,
                state.autoFillLocation,
                state.needToastGetLocationError,
                state.isUseMyLocationLoading,
                state.isDontKnowZipCode,
            )
        }

        /**
         * Fills tracking params for a candidate input box. A null item key becomes "", and
         * input_method is written as "".
         */
        @JvmStatic
        fun invoke59(capture: CapturedLambda3, value: Any?): Any? {
            val lane = value as LaneParams
            lane.plusAssign("page_name", "shipping_address")
            lane.plusAssign("input_box_name", (capture.primary as InputItemState).dto.key ?: "")
            lane.plusAssign("input_method", "")
            val last = (capture.secondary as AddressToCandidateItemViewHolder).getViewModel().lifecycleHelper
            // With no lifecycle helper, previous_page is written as null rather than being left
            // out.
            val previous = if (last != null) MapUtils2.toMap(last) else null
            lane.plusAssign("previous_page", previous?.get("previous_page"))
            return Unit
        }

        /**
         * Reports whether the item type in `value` matches type code 6 for the captured adapter
         * context. The value may be any Number and is truncated by toInt.
         */
        @JvmStatic
        fun invoke6(capture: CapturedLambda3, value: Any?): Any? {
            val item = value as Number
            return (capture.primary as PUDOAddressEditStrategyService).isItemOfType(
                item.toInt(),
                6,
                capture.secondary as AdapterContext,
            )
        }

        /**
         * Fills tracking params for the phone input box. page_show_type is "full_screen" when the
         * view model's fullScreen flag is set and "seven_screen" otherwise.
         */
        @JvmStatic
        fun invoke60(capture: CapturedLambda3, value: Any?): Any? {
            val lane = value as LaneParams
            lane.plusAssign("input_box_name", (capture.primary as InputItemState).dto.key ?: "")
            lane.plusAssign(
                "page_show_type",
                if ((capture.secondary as PhoneInputItemViewHolder).getViewModel().fullScreen) {
                    "full_screen"
                } else {
                    "seven_screen"
                },
            )
            // source_previous_page is null when isRefine is null, when its track params are null,
            // or when the parsed map lacks "previous_page".
            var source: Map<String, Any?>? = null
            val refine = (capture.secondary as PhoneInputItemViewHolder).getViewModel().isRefine
            val trackParams = if (refine != null) refine.trackParams else null
            val parsed = if (trackParams != null) JsonUtils3.parseToMap(trackParams) else null
            source = parsed
            lane.plusAssign("source_previous_page", source?.get("previous_page"))
            val triggerRefine = (capture.secondary as PhoneInputItemViewHolder).getViewModel().isRefine
            // trigger_event is written as null rather than left out when isRefine is null.
            lane.plusAssign("trigger_event", if (triggerRefine != null) triggerRefine.triggerEvent else null)
            lane.plusAssign("input_method", "normal")
            return Unit
        }

        /**
         * Fills tracking params for the set-default switch. button_type shows the switch
         * accessory's isDefault state at the time the params are built.
         */
        @JvmStatic
        fun invoke61(capture: CapturedLambda3, value: Any?): Any? {
            val lane = value as LaneParams
            lane.plusAssign("button_name", "set_default")
            lane.plusAssign(
                "button_type",
                if ((capture.primary as SwitchAccessory).isDefault()) "set_default" else "cancel_default",
            )
            lane.plusAssign(
                "page_show_type",
                if ((capture.secondary as SwitchInputItemViewHolder).getViewModel().fullScreen) {
                    "full_screen"
                } else {
                    "seven_screen"
                },
            )
            // Reads the refine track params the same way as invoke60, so any null link in the
            // chain gives a null source_previous_page.
            var source: Map<String, Any?>? = null
            val refine = (capture.secondary as SwitchInputItemViewHolder).getViewModel().isRefine
            val trackParams = if (refine != null) refine.trackParams else null
            val parsed = if (trackParams != null) JsonUtils3.parseToMap(trackParams) else null
            source = parsed
            lane.plusAssign("source_previous_page", source?.get("previous_page"))
            val triggerRefine = (capture.secondary as SwitchInputItemViewHolder).getViewModel().isRefine
            lane.plusAssign("trigger_event", if (triggerRefine != null) triggerRefine.triggerEvent else null)
            return Unit
        }

        /**
         * Like invoke61, but it also writes is_fullscreen as "1" or "0" from the same fullScreen
         * flag that picks page_show_type.
         */
        @JvmStatic
        fun invoke62(capture: CapturedLambda3, value: Any?): Any? {
            val lane = value as LaneParams
            lane.plusAssign("button_name", "set_default")
            lane.plusAssign(
                "button_type",
                if ((capture.primary as SwitchAccessory).isDefault()) "set_default" else "cancel_default",
            )
            lane.plusAssign(
                "is_fullscreen",
                if ((capture.secondary as SwitchInputItemViewHolder).getViewModel().fullScreen) "1" else "0",
            )
            lane.plusAssign(
                "page_show_type",
                if ((capture.secondary as SwitchInputItemViewHolder).getViewModel().fullScreen) {
                    "full_screen"
                } else {
                    "seven_screen"
                },
            )
            var source: Map<String, Any?>? = null
            val refine = (capture.secondary as SwitchInputItemViewHolder).getViewModel().isRefine
            val trackParams = if (refine != null) refine.trackParams else null
            val parsed = if (trackParams != null) JsonUtils3.parseToMap(trackParams) else null
            source = parsed
            lane.plusAssign("source_previous_page", source?.get("previous_page"))
            val triggerRefine = (capture.secondary as SwitchInputItemViewHolder).getViewModel().isRefine
            lane.plusAssign("trigger_event", if (triggerRefine != null) triggerRefine.triggerEvent else null)
            // The track helper's params for the fixed key are added last, after the keys written
            // above.
            lane.putAll(
                (capture.secondary as SwitchInputItemViewHolder).getViewModel().trackHelper.buildParams(
                    "c3631.d5885",
                ),
            )
            return Unit
        }

        /**
         * Same forwarding as invoke54, with the captured fragment's arguments as the second
         * argument.
         */
        @JvmStatic
        fun invoke63(capture: CapturedLambda3, value: Any?): Any? {
            val create = capture.primary as Function2<Any?, Any?, Any?>
            val fragment = capture.secondary as Fragment
            return create.invoke(value, fragment.arguments)
        }

        /**
         * Syncs one district row's check button with the picker state. It is checked only when the
         * selected district's geoNameId equals this row's district's geoNameId.
         */
        @JvmStatic
        fun invoke64(capture: CapturedLambda3, value: Any?): Any? {
            val state = value as DistrictPickerState
            val radio = (capture.primary as RegionAdapter.DistrictViewHolder).itemView.findViewById<CompoundButton>(
                R.id.tov,
            )
            val selected = state.selectedDistrict
            // When nothing is selected the left side is null, so the button is unchecked unless
            // the row's geoNameId is null too.
            radio.isChecked = selected?.geoNameId == (capture.secondary as District).geoNameId
            return Unit
        }

        /**
         * Reports how many districts the list holds and the view model's darkTextColors value as
         * drop_down_list_area.
         */
        @JvmStatic
        fun invoke65(capture: CapturedLambda3, value: Any?): Any? {
            val lane = value as LaneParams
            val items = capture.primary as List<*>
            val fragment = capture.secondary as DistrictFragment
            lane.plusAssign("item_num", items.size)
            lane.plusAssign("drop_down_list_area", fragment.getViewModel().darkTextColors)
            return Unit
        }

        /**
         * Marks the page as built, then selects the first position whose item index equals
         * `value`.
         */
        @JvmStatic
        fun invoke66(capture: CapturedLambda3, value: Any?): Any? {
            val page = capture.primary as DistrictPage
            // The flag is set before the search, so it stays true even when no item matches and
            // nothing is selected.
            page.buildFlag = true
            val items = (capture.secondary as DistrictListHolder).featureEnabledCache.items
            // The size is read once before the loop, and items are read through ListProtector.get
            // by position.
            val limit = items.size
            var index = 0
            while (index < limit) {
                // The match uses `==` against the untyped value, so the first equal index wins and
                // the loop stops there.
                if (ListProtector.get(items, index).index == value) {
                    page.selectPosition(index)
                    break
                }
                index++
            }
            return Unit
        }

        /**
         * Same forwarding as invoke54: the value plus the captured fragment's arguments.
         */
        @JvmStatic
        fun invoke67(capture: CapturedLambda3, value: Any?): Any? {
            val create = capture.primary as Function2<Any?, Any?, Any?>
            val fragment = capture.secondary as Fragment
            return create.invoke(value, fragment.arguments)
        }

        /**
         * Same forwarding as invoke54: the value plus the captured fragment's arguments.
         */
        @JvmStatic
        fun invoke68(capture: CapturedLambda3, value: Any?): Any? {
            val create = capture.primary as Function2<Any?, Any?, Any?>
            val fragment = capture.secondary as Fragment
            return create.invoke(value, fragment.arguments)
        }

        /**
         * Fills tracking params for a failed district load. fail_reason is the captured
         * throwable's message, which may be null, and is_retry is always false.
         */
        @JvmStatic
        fun invoke69(capture: CapturedLambda3, value: Any?): Any? {
            val lane = value as LaneParams
            lane.plusAssign("is_success", "0")
            lane.plusAssign("fail_reason", (capture.primary as Throwable).message)
            val fragment = capture.secondary as DistrictFragment
            lane.plusAssign("is_retry", BoolBoxer.box(false))
            // Duration is the wall-clock milliseconds since the fragment's start time. Example: a
            // start time of 1000 and a current time of 1350 give 350.
            lane.plusAssign("duration", System.currentTimeMillis() - fragment.startTime)
            return Unit
        }

        /**
         * Like invoke6, but it checks the item type against code -100.
         */
        @JvmStatic
        fun invoke7(capture: CapturedLambda3, value: Any?): Any? {
            val item = value as Number
            return (capture.primary as PUDOAddressEditStrategyService).isItemOfType(
                item.toInt(),
                -100,
                capture.secondary as AdapterContext,
            )
        }

        /**
         * Checks one input item for an empty value and returns an AutoFillResult holding an error
         * message, or null when the item is filled or is skipped.
         */
        @JvmStatic
        fun invoke70(capture: CapturedLambda3, value: Any?): Any? {
            val state = value as InputItemState
            var result: AutoFillResult? = null
            // The BooleanRef is shared across calls. While its element is false each item is
            // checked. Once a call sets it to true, every later call returns null without
            // checking, so results stop after the first item that InputItemEmptyCheck does not
            // pass.
            if (!(capture.primary as BooleanRef).element) {
                var message: String? = null
                var rule: Rule? = null
                val rules = state.dto.rules
                if (rules != null) {
                    val iterator = rules.iterator()
                    // Takes the first rule whose regex is null or blank. Its error text becomes
                    // the empty-value message, and the message stays null when no such rule
                    // exists.
                    while (iterator.hasNext()) {
                        val candidate = iterator.next()
                        val regex = candidate.regex
                        if (regex == null || regex.isBlank()) {
                            rule = candidate
                            break
                        }
                    }
                }
                var keyValue: Any? = state.inputValue
                val key = state.dto.key
                // For a phone key a value that is not a Pair becomes null, so it counts as empty.
                if (key == "phone" || key == "alternate_phone") {
                    // phone values are held as a pair whose second part is the number
                    keyValue = (keyValue as? Pair<*, *>)?.second
                }
                // Only null or a zero-length String counts as empty. A blank String such as " "
                // and any non-String value count as filled. Example: a phone pair whose second
                // part is "" is empty.
                val filled = keyValue != null && (keyValue !is String || keyValue.length != 0)
                if (!filled) {
                    if (rule != null) {
                        message = rule.error
                    }
                    // Only an empty item gets a result. A filled item leaves `result` null, and
                    // that null is what reaches InputItemEmptyCheck below.
                    result = AutoFillResult(
                        message,
                        null,
                        false,
                        null,
                        null,
                        30,
                    )
                }
                (capture.primary as BooleanRef).element = !InputItemEmptyCheck.isPassed(result)
            }
            return result
        }

        /**
         * Wires the general topic feed fragment into the assembler. The scope is assembled first,
         * with a DispatchLambda10 that captures the fragment. The view is assembled second, with
         * an AddressEditLambda that captures the captured view.
         */
        @JvmStatic
        fun invoke71(capture: CapturedLambda3, value: Any?): Any? {
            val assemblerHolder = value as Assembler
            val fragment = capture.primary as ExploreTopicGeneralFeedFragment
            assemblerHolder.assembleScope(
                fragment,
                DispatchLambda10(fragment, 138),
            )
            // `primary` is cast again, so `activity` and `fragment` refer to the same object.
            val activity = capture.primary as ExploreTopicGeneralFeedFragment
            val view = capture.secondary as View
            assemblerHolder.assembleView(activity, AddressEditLambda(view, 241))
            return Unit
        }

        /**
         * Same wiring as invoke71, but for the main topic feed fragment, with its own lambda
         * codes.
         */
        @JvmStatic
        fun invoke72(capture: CapturedLambda3, value: Any?): Any? {
            val assemblerHolder = value as Assembler
            val fragment = capture.primary as ExploreTopicMainFeedFragment
            assemblerHolder.assembleScope(
                fragment,
                DispatchLambda10(fragment, 139),
            )
            // `primary` is cast again, so `activity` and `fragment` refer to the same object.
            val activity = capture.primary as ExploreTopicMainFeedFragment
            val view = capture.secondary as View
            assemblerHolder.assembleView(activity, AddressEditLambda(view, 242))
            return Unit
        }

    }

}
