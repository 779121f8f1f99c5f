/*
 * Routes clicks from the address form, region picker, map and identity screens to one of twelve
 * handlers, chosen by the integer kind fixed at construction. Each handler takes the object it
 * acts on from source and a second argument from extra, and casts both to the types it expects, so
 * a listener only works when its kind matches what those two fields hold. Every handler except
 * selectItem returns at once when the clicked view is null. The handlers update view models, show
 * or hide the soft keyboard, move a map camera, open a fragment or validate identity input, and
 * many end by sending a tracking event.
 */
package ecommerce.clicklisteners

import addressform.AddressFormItem
import addressinput.AddressEditItem
import addressinput.AddressInputItem
import android.view.View
import android.view.inputmethod.InputMethodManager
import app.ui.AddressSearchTracker
import app.ui.AddressTracker
import app.ui.BindingViewHolder
import app.ui.ButtonClickEvent
import app.ui.DebouncedOnClickListener
import app.ui.DistrictAdapter
import app.ui.ErrorCode
import app.ui.ErrorReporter
import app.ui.FeatureFlags
import app.ui.FormFieldView
import app.ui.FragmentNavigator
import app.ui.IdentityValidationResult
import app.ui.KeyboardUtils
import app.ui.ListenerRegistry
import app.ui.NavigationTarget
import app.ui.SuggestionAdapter
import app.ui.SuggestionItem
import app.ui.ValidationEvent
import app.ui.ViewBinder
import app.ui.ViewUtils
import com.bytedance.tux.sheet.sheet.TuxSheet
import com.ss.android.ugc.aweme.ecommerce.base.address.AddressPageStarter
import com.ss.android.ugc.aweme.ecommerce.base.address.associate.AddressAssociateFragment
import com.ss.android.ugc.aweme.ecommerce.base.address.dto.AddressLocation
import com.ss.android.ugc.aweme.ecommerce.base.address.dto.Region
import com.ss.android.ugc.aweme.ecommerce.base.address.edit.AddressEditFragment
import com.ss.android.ugc.aweme.ecommerce.base.address.map.AddressMapDetailFragment
import com.ss.android.ugc.aweme.ecommerce.base.address.map.viewholder.AddressDetailItemViewHolder
import com.ss.android.ugc.aweme.ecommerce.base.address.map2.AddressMapDetailFragment2
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.address.identity.AddressIdentityAssem
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.address.identity.AddressIdentityEditFragment
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.IdentityInfoPanel
import com.ss.android.ugc.aweme.ecommerce.base.widget.regionpicker.adapter.RegionAdapter
import com.ss.android.ugc.aweme.ecommerce.base.widget.regionpicker.fragment.DistrictFragment
import com.ss.android.ugc.aweme.ecommerce.base.widget.regionpicker.model.District
import com.ss.android.ugc.aweme.ecommerce.core.ab.ECAddressIdentityConfig

/**
 * 700ms 防抖的点击监听器, 按 `kind` 分派到不同的点击处理逻辑。
 *
 * Kind 0: Set district state
 * Kind 1: Show keyboard
 * Kind 2: Select district item
 * Kind 3: Select suggested region
 * Kind 4: Submit region list
 * Kind 5: Show keyboard for address input
 * Kind 6: Focus edit input
 * Kind 7: Submit identity with validation
 * Kind 8: Move map to location
 * Kind 9: Open address by enter from
 * Kind 10: Select current location
 * Kind 11: Save address edit
 */
open class DebouncedClickListener(
    var source: Any?,
    var extra: Any?,
    val kind: Int,
) : DebouncedOnClickListener(700L) {

    /**
     * Dispatches on kind alone; kinds 0 through 11 call the matching companion handler with this
     * listener, so the handler can read source and extra, and any other kind falls through to the
     * base class. A wrong type in source or extra for the chosen kind makes the handler's cast
     * throw ClassCastException.
     */
    final override fun onClick(view: View?) {
        when (kind) {
            0 -> setDistrictState(this, view)
            1 -> showKeyboard(this, view)
            2 -> selectItem(this, view)
            3 -> selectRegion(this, view)
            4 -> submitRegions(this, view)
            5 -> showKeyboardAddress(this, view)
            6 -> focusEdit(this, view)
            7 -> submitIdentityValidation(this, view)
            8 -> selectMapLocation(this, view)
            9 -> openAddressByEnterFrom(this, view)
            10 -> selectCurrentLocation(this, view)
            11 -> saveAddressEdit(this, view)
            else -> super.onClick(view)
        }
    }

    /**
     * Handlers are static and take the listener as an argument instead of reading this, so each
     * one depends only on the listener's source and extra fields and on the clicked view.
     */
    companion object {
        @JvmStatic
        fun setDistrictState(listener: DebouncedClickListener, view: View?) {
            if (view == null) return
            // Source must be the district row's view holder; its lazily created view model is
            // resolved here, on first use if needed.
            val viewHolder = listener.source as RegionAdapter.DistrictViewHolder
            val viewModel = viewHolder.viewModelLazy.value
            val locality = listener.extra as District
            // Only focusLocality is replaced in the copied state; every other state field keeps
            // its current value.
            viewModel.setState { copy(focusLocality = locality) }
        }

        @JvmStatic
        fun showKeyboard(listener: DebouncedClickListener, view: View?) {
            if (view == null) return
            val formField = listener.source as FormFieldView
            val editText = formField.getInputWithIndicatorFromXml().getEditText()
            val item = listener.extra as AddressFormItem
            val inputManager = ViewUtils.getSystemService(item.contentView.context, "input_method") as InputMethodManager
            // Focus is requested before showSoftInput, because the input method shows the keyboard
            // for the focused view; flag 0 asks for no extra behaviour.
            editText.requestFocus()
            inputManager.showSoftInput(editText, 0)
        }

        @JvmStatic
        fun selectItem(listener: DebouncedClickListener, view: View?) {
            // Unlike the other handlers this one has no null-view guard, so it runs even when view
            // is null.
            val holder = listener.source as BindingViewHolder
            val position = holder.getBindingAdapterPosition()
            // A negative adapter position means the holder is not bound to a row, so the click
            // changes nothing and the callback is not called.
            if (position >= 0) {
                val adapter = listener.extra as DistrictAdapter
                // The adapter records the selection first, so onItemClick sees the row already
                // selected; the callback gets the same position and the item at that position.
                adapter.select(position)
                val onItemClick = adapter.onItemClick
                if (onItemClick != null) {
                    onItemClick(position, adapter.getItem(position))
                }
            }
        }

        @JvmStatic
        fun selectRegion(listener: DebouncedClickListener, view: View?) {
            if (view == null) return
            val adapter = listener.source as SuggestionAdapter
            val onRegionClick = adapter.onRegionClick
            // A null onRegionClick is skipped, but the adapter's own selectRegion below still
            // runs, so the selection changes even with no callback set.
            if (onRegionClick != null) {
                onRegionClick((listener.extra as SuggestionItem).region)
            }
            adapter.selectRegion((listener.extra as SuggestionItem).region)
        }

        @JvmStatic
        fun submitRegions(listener: DebouncedClickListener, view: View?) {
            if (view == null) return
            val fragment = listener.source as DistrictFragment
            // With no current district no list is built and the completion callback is not called,
            // but the click is still tracked below.
            val currentDistrict = fragment.currentDistrict
            if (currentDistrict != null) {
                val regions = mutableListOf<Region>()
                // Parent regions are added first, in the order parRegions holds them, and the
                // current district is added last; for example two parents A and B plus district C
                // give the list A, B, C. A null parRegions adds nothing. Each Region is built with
                // null as its last argument.
                currentDistrict.parRegions?.forEach { parent ->
                    regions.add(
                        Region(
                            parent.name,
                            parent.geoNameId,
                            parent.code,
                            parent.districtKey,
                            parent.longitude,
                            parent.latitude,
                            null,
                        ),
                    )
                }
                regions.add(
                    Region(
                        currentDistrict.name,
                        currentDistrict.geoNameId,
                        currentDistrict.code,
                        currentDistrict.districtKey,
                        currentDistrict.longitude,
                        currentDistrict.latitude,
                        null,
                    ),
                )
                val onComplete = fragment.getOnRegionsSelected()
                // The callback gets the ordered region list together with the current district's
                // addressBase.
                onComplete(regions, currentDistrict.addressBase)
            }
            // Extra must be a View here, because it is the view the tracking event is attached to,
            // not the clicked view; the track parameters come from the fragment.
            ViewBinder.track(listener.extra as View, ButtonClickEvent()) {
                fragment.getTrackParams()
            }
        }

        @JvmStatic
        fun showKeyboardAddress(listener: DebouncedClickListener, view: View?) {
            if (view == null) return
            val formField = listener.source as FormFieldView
            val editText = formField.getInputWithIndicatorFromXml().getEditText()
            val item = listener.extra as AddressInputItem
            val inputManager = ViewUtils.getSystemService(item.contentView.context, "input_method") as InputMethodManager
            editText.requestFocus()
            inputManager.showSoftInput(editText, 0)
        }

        @JvmStatic
        fun focusEdit(listener: DebouncedClickListener, view: View?) {
            if (view == null) return
            val item = listener.source as AddressEditItem
            // In this handler source is the edit item and extra is the field, the reverse of the
            // order used by kinds 1 and 5.
            val inputManager = ViewUtils.getSystemService(item.contentView.context, "input_method") as InputMethodManager
            val formField = listener.extra as FormFieldView
            formField.getEditViewFromXml().requestFocus()
            inputManager.showSoftInput(formField.getEditViewFromXml(), 0)
        }

        @JvmStatic
        fun submitIdentityValidation(listener: DebouncedClickListener, view: View?) {
            if (view == null) return
            val assembler = listener.source as AddressIdentityAssem
            val currentOption = assembler.selectedOption
            // The typed text is upper-cased before anything else, so the regex rules always see
            // upper-case input; a missing input view or text gives an empty string.
            val updatedValue = assembler.inputView?.text?.toString()?.uppercase() ?: ""
            // When no option is selected, copy is skipped and selectedOption stays null, which
            // later gives FAIL_OTHER.
            assembler.selectedOption =
                currentOption?.copy(value = updatedValue)

            if (FeatureFlags.isIdentityTypeSwitchEnabled()) {
                // 按输入长度在 RFC(1) 与 CURP(2) 之间切换证件类型
                val length = assembler.selectedOption?.value?.length ?: 0
                // An input no longer than the configured RFC length resolves to type 1, a longer
                // one to type 2; for example, if rfcLength were 13, a 12-character input gives 1
                // and an 18-character input gives 2. An empty input has length 0 and so always
                // resolves to type 1.
                val resolvedType = if (length <= ECAddressIdentityConfig.get().rfcLength) {
                    1
                } else {
                    2
                }
                val selectedOption = assembler.selectedOption
                // The type, name and hint are replaced from the first option in options with the
                // resolved type; if no option matches, name and hint become null while the type
                // still changes.
                if (selectedOption == null || resolvedType != selectedOption.type) {
                    val matchedOption = assembler.options?.find { option -> option.type == resolvedType }
                    val currentType = assembler.selectedOption
                    assembler.selectedOption = currentType?.copy(
                        type = resolvedType,
                        name = matchedOption?.name,
                        hint = matchedOption?.hint,
                    )
                }
            }

            val viewModel = assembler.viewModelLazy.value
            val selectedOption = assembler.selectedOption
            val value = selectedOption?.value ?: ""
            val validationResult = if (selectedOption != null) {
                val type = selectedOption.type
                // The type is checked in order: null or any value other than 1 or 2 gives
                // FAIL_OTHER, and types 1 and 2 also set the view model's identityType before
                // their checks run.
                if (type == null) IdentityValidationResult.FAIL_OTHER
                else when (type) {
                    1 -> {
                        viewModel.identityType = "rfc"
                        when {
                            // The checks run in sequence and the first failure wins: the exact
                            // configured length, then the whole value against the first rule, then
                            // characters 6 to 9 against the second rule; the substring is reached
                            // only after the length check has passed.
                            value.length != ECAddressIdentityConfig.get().rfcLength -> IdentityValidationResult.FAIL_RFC_1
                            !Regex(ECAddressIdentityConfig.get().rfcRule1).matches(value) ->
                                IdentityValidationResult.FAIL_RFC_2
                            !Regex(ECAddressIdentityConfig.get().rfcRule2)
                                .matches(value.substring(6, 10)) -> IdentityValidationResult.FAIL_RFC_3
                            else -> IdentityValidationResult.SUCCESS
                        }
                    }
                    2 -> {
                        viewModel.identityType = "curp"
                        when {
                            // Same three-step order as the RFC branch, using the CURP length and
                            // CURP rules and the CURP failure codes.
                            value.length != ECAddressIdentityConfig.get().curpLength -> IdentityValidationResult.FAIL_CURP_1
                            !Regex(ECAddressIdentityConfig.get().curpRule1).matches(value) ->
                                IdentityValidationResult.FAIL_CURP_2
                            !Regex(ECAddressIdentityConfig.get().curpRule2)
                                .matches(value.substring(6, 10)) -> IdentityValidationResult.FAIL_CURP_3
                            else -> IdentityValidationResult.SUCCESS
                        }
                    }
                    else -> IdentityValidationResult.FAIL_OTHER
                }
            } else {
                IdentityValidationResult.FAIL_OTHER
            }
            // Both tracking events are sent before the result is acted on, so a click is tracked
            // whether validation passes or fails; the validation event also carries the panel from
            // extra, which may be null.
            ViewBinder.track(view, ButtonClickEvent()) { assembler.getTrackParams() }
            val panel = listener.extra as IdentityInfoPanel?
            ViewBinder.track(view, ValidationEvent()) {
                assembler.getValidationTrackParams(validationResult, panel)
            }

            if (validationResult == IdentityValidationResult.SUCCESS) {
                // On success, a suspended caller waiting on resultContinuation resumes with the
                // selected option; when no caller is waiting, this step is skipped.
                val continuation = assembler.getPanelViewModel().resultContinuation
                if (continuation != null) {
                    val result = assembler.selectedOption
                    continuation.resumeWith(Result.success(result))
                }
                assembler.inputView?.setValidationStatus(0)
                // Success dismisses the sheet only when its parent is an
                // AddressIdentityEditFragment; with any other parent the handler returns after
                // resetting the validation status.
                val parentFragment = assembler.parent as? AddressIdentityEditFragment ?: return
                val pageId = TuxSheet._pnsPageId
                FragmentNavigator.dismiss(parentFragment, NavigationTarget.DEFAULT)
            } else {
                // On failure the error view is shown and the input view gets validation status 3;
                // the sheet stays open, so the user can correct the value and click again.
                val errorView = assembler.getErrorView()
                errorView?.setVisible(true)
                assembler.inputView?.setValidationStatus(3)
            }
        }

        @JvmStatic
        fun selectMapLocation(listener: DebouncedClickListener, view: View?) {
            if (view == null) return
            val fragment = listener.source as AddressMapDetailFragment
            val viewModel = fragment.getViewModel()
            // The location chosen in the view model wins, and the fragment's current location is
            // used only when nothing has been chosen.
            var currentLocation = viewModel.selectedLocation
            if (currentLocation == null) {
                currentLocation = fragment.currentLocation
            }
            // When neither location is known the camera does not move, but the click is still
            // logged below.
            if (currentLocation != null) {
                // The zoom comes from the defaultZoomLevel in extra; when extra or its zoom is
                // null, 19.0f is used.
                val location = listener.extra as AddressLocation?
                AddressMapDetailFragment.moveCamera(fragment, currentLocation, location?.defaultZoomLevel?.toFloat() ?: 19.0f)
            }
            val previousPage = (listener.source as AddressMapDetailFragment).getViewModel().enterParams?.previousPage
            AddressTracker.logClick(previousPage, "select_current_location")
        }

        @JvmStatic
        fun openAddressByEnterFrom(listener: DebouncedClickListener, view: View?) {
            if (view == null) return
            val viewHolder = listener.source as AddressDetailItemViewHolder
            val viewModel = viewHolder.getViewModel()
            // Only the enterFrom values shipping_address and suggested_address_list act; any other
            // value, or null enter params, skips straight to the click log at the end.
            when (viewModel.enterParams?.enterFrom) {
                "shipping_address" -> {
                    val fragment = viewHolder.fragment
                    val containerId = viewModel.enterParams?.containerId
                    // Without a containerId the associate page is neither built nor opened and the
                    // view model is not told.
                    if (containerId != null) {
                        // The same source string is passed twice, and the fragment's
                        // addressCallback is handed on so the new page reports back to the same
                        // receiver.
                        val associateParams = AddressPageStarter.AddressAssociateEnterParams(
                            viewModel.address,
                            viewModel.enterParams?.trackParams,
                            "trajectory_map_for_address",
                            "trajectory_map_for_address",
                            containerId,
                            viewModel.enterParams?.isFullPage,
                            needUpdateDistricts = viewModel.enterParams?.needUpdateDistricts,
                        )
                        val associateFragment = AddressAssociateFragment().apply {
                            enterParams = associateParams
                            addressCallback = fragment?.addressCallback
                        }
                        if (fragment != null) {
                            try {
                                // The three transaction calls run in this order on the host
                                // fragment manager, and the same tag string is passed to both of
                                // the first two; a null manager or transaction skips them.
                                fragment.getHostFragmentManager()?.LJIIJ()?.let { transaction ->
                                    transaction.LIZJ(containerId, associateFragment, "address_associate_fragment")
                                    transaction.LJIIIIZZ("address_associate_fragment")
                                    transaction.LJIIJJI()
                                }
                            } catch (exception: Exception) {
                                // A failing transaction is reported under ERR20008 and not
                                // rethrown, so the view model update below still runs.
                                ErrorReporter.report(ErrorCode.ERR20008, exception, null)
                            }
                        }
                        // The view model is told the associate page opened even when the fragment
                        // was null or the transaction failed.
                        viewModel.withState {
                            viewModel.onAssociatePageOpened(it, associateParams)
                        }
                    }
                }
                "suggested_address_list" -> {
                    (listener.extra as FormFieldView).context
                    val hub = ListenerRegistry.getHub()
                    val address = viewModel.address
                    // Every listener registered in the hub is sent the view model's current
                    // address before the view model records the selection.
                    for (addressListener in hub.listeners) {
                        addressListener.onAddressChanged(address)
                    }
                    viewModel.withState {
                        viewModel.onSuggestedAddressSelected(it)
                    }
                }
            }
            // The click is logged for every enterFrom value, using the previousPage read again
            // from the view model's enter params.
            AddressTracker.logClick(
                (listener.source as AddressDetailItemViewHolder).getViewModel().enterParams?.previousPage,
                "edit_address",
            )
        }

        @JvmStatic
        fun selectCurrentLocation(listener: DebouncedClickListener, view: View?) {
            if (view == null) return
            val fragment = listener.source as AddressMapDetailFragment2
            // Unlike kind 8, this handler uses only the fragment's current location, and the zoom
            // falls back to 19.0f in the same way.
            val currentLocation = fragment.currentLocation
            if (currentLocation != null) {
                val location = listener.extra as AddressLocation?
                AddressMapDetailFragment2.moveCamera(fragment, currentLocation, location?.defaultZoomLevel?.toFloat() ?: 19.0f)
            }
            AddressSearchTracker.logClick(AddressSearchTracker.INSTANCE, "select_current_location")
        }

        @JvmStatic
        fun saveAddressEdit(listener: DebouncedClickListener, view: View?) {
            if (view == null) return
            val fragment = listener.source as AddressEditFragment
            val host = fragment.activity
            // The keyboard is hidden first, and only when the fragment is still attached to an
            // activity.
            host?.let { KeyboardUtils.hideKeyboard(it) }
            val viewModel = fragment.getViewModel()
            // The fields are checked against the current state with false as the second argument;
            // the button event below is posted whatever the check finds.
            viewModel.withState { viewModel.checkFields(it, false) }
            val params = listener.extra as AddressPageStarter.AddressEditEnterParams?
            val eventName = when {
                // The conditions are tried in order: buttonType 1 gives next even for a pickup
                // person, then a pickup person gives confirm, and everything else, including null
                // params, gives save.
                params?.buttonType == 1 -> "next"
                fragment.isPickupPerson -> "confirm"
                else -> "save"
            }
            ButtonClickEvent().post(fragment) {
                fragment.getButtonTrackParams(eventName, params)
            }
        }
    }
}
