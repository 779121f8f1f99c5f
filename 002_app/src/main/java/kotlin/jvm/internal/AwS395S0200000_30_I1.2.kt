/*
 * Holds two untyped captured values, primary and secondary, in an open class that extends
 * LambdaBase and implements Function1, so an instance can stand in wherever a one-argument
 * callback is expected. The companion object carries static handlers that each take such an
 * instance plus the callback argument and cast the two slots to the concrete types they need. Each
 * handler either performs side effects and returns Unit, or returns a new value such as a copied
 * state or a boolean. The handlers cover address-form region switching and item type checks, list
 * and delivery-instruction state copies, event parameter reporting, account unbind results and
 * dialog setup. Handlers share nothing except the slots of the instance passed in, so each slot
 * must hold the type its handler casts to, or a ClassCastException is thrown.
 */
package kotlin.jvm.internal

import app.ui.AccountService
import app.ui.ActionTask2
import app.ui.ActivityRelationHost
import app.ui.ActivityResultHandler
import app.ui.AdapterContext
import app.ui.AdapterSource
import app.ui.AddressEditSnapshot
import app.ui.AddressPopupConfigProvider
import app.ui.ArrayHolder
import app.ui.BindMobileCallback
import app.ui.BindingParams
import app.ui.ContextOwners
import app.ui.CoroutineLauncher
import app.ui.CreatorToolsData
import app.ui.DeliveryInstructionPresenter
import app.ui.DeliveryInstructionSelection
import app.ui.DetailAwemeBaseViewHolder
import app.ui.DialogBuilder4
import app.ui.DialogBuilder7
import app.ui.DialogHolder3
import app.ui.ElementHolder
import app.ui.ErrorHandler17
import app.ui.EventLogger
import app.ui.EventMapBuilder
import app.ui.EventParamsBuilder
import app.ui.HostActivity
import app.ui.InputItemState
import app.ui.LambdaBase
import app.ui.LoginLogger
import app.ui.MainDispatcher
import app.ui.PersonalizedNujHelper
import app.ui.TucEventHandler
import app.ui.UpdateRegionCoroutine
import adapters.CreatorToolsListener
import ecommerce.clicklisteners.KevaStore

import android.app.Activity
import com.bytedance.jedi.arch.NestedState
import com.bytedance.jedi.arch.ext.list.ListState
import com.bytedance.jedi.arch.ext.list.ListViewModel
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.compliance.business.kidsmode.KidsRelaunchPopup
import com.ss.android.ugc.aweme.creatortools.CreatorToolsActivity
import com.ss.android.ugc.aweme.ecommerce.base.address.dto.InputItemDTO
import com.ss.android.ugc.aweme.ecommerce.base.address.dto.InputItemData
import com.ss.android.ugc.aweme.ecommerce.base.address.dto.Region
import com.ss.android.ugc.aweme.ecommerce.base.address.edit.AddressEditState
import com.ss.android.ugc.aweme.ecommerce.base.address.edit.AddressEditViewModel
import com.ss.android.ugc.aweme.ecommerce.base.address.edit.DefaultAddressEditStrategyService
import com.ss.android.ugc.aweme.ecommerce.base.address.edit.delivery.DeliveryInstructionFragment
import com.ss.android.ugc.aweme.ecommerce.base.address.edit.delivery.DeliveryInstructionState
import com.ss.android.ugc.aweme.ecommerce.base.address.edit.delivery.DeliveryInstructionViewModel
import com.ss.android.ugc.aweme.ecommerce.base.widget.regionpicker.fragment.DistrictFragment
import com.ss.android.ugc.aweme.ecommerce.slark.api.data.LaneParams
import com.ss.android.ugc.aweme.services.IArticleModeRssService
import com.ss.android.ugc.tiktok.tuc.model.TUCProcessData
import kotlin.jvm.functions.Function1

/**
 * Both fields start null and are assigned from outside; the companion handlers are the only
 * readers shown, and each gives the pair its own meaning.
 */
open class AwS395S0200000_30_I1 : LambdaBase, Function1<Any?, Any?> {
    /**
     * Exposed as a plain JVM field; depending on the handler it holds, for example, a Region, a
     * MutableMap, a TucEventHandler or an Activity.
     */
    @JvmField
    var primary: Any? = null

    /**
     * Often the collaborator a handler reports to, such as an AddressEditViewModel or an
     * ErrorHandler17; several handlers cast it as nullable and then skip the call when it is null.
     */
    @JvmField
    var secondary: Any? = null

    /**
     * Every handler here takes the captured instance first and the invoked argument second, and
     * returns Any so the result fits Function1.
     */
    companion object {
        /**
         * Switches the address form to the Region in primary, using secondary as the
         * AddressEditViewModel and the argument as the current AddressEditState. Unless the popup
         * config's regionSelectPageStyle is 1, the current form is cached under the old region id,
         * and a cached snapshot for the new region is restored without a fetch; in every other
         * case UpdateRegionCoroutine loads the new region.
         */
        @JvmStatic
        fun applyRegionSelection(captured: AwS395S0200000_30_I1, regionObj: Any?): Any {
            val state = regionObj as AddressEditState
            val region = captured.primary as Region
            // isNullOrBlank is also true for null, so a null or whitespace-only id ends the
            // handler before the view model is touched.
            if (region.geoNameId.isNullOrBlank()) return Unit
            // Ids are compared rather than Region objects, so picking the region that is already
            // selected is a no-op; a null current selection never equals a non-blank id, so the
            // first pick always proceeds.
            if (region.geoNameId != (captured.secondary as AddressEditViewModel).selectedRegion?.geoNameId) {
                (captured.secondary as AddressEditViewModel).pendingRegion = null
                // Style 1 skips both caching and restoring and goes straight to the coroutine
                // launch below.
                if (AddressPopupConfigProvider.getAddressPopupConfig().regionSelectPageStyle != 1) {
                    val viewModel = captured.secondary as AddressEditViewModel
                    // Remember the form of the region being left so it can be restored later
                    val selectedRegion = viewModel.selectedRegion
                    // With no current region or no id there is no key to cache under, so only the
                    // lookup for the new region runs.
                    if (selectedRegion != null) {
                        val regionId = selectedRegion.geoNameId
                        if (regionId != null) {
                            val states = viewModel.addressStates
                            // Items come from the state argument, while config and data come from
                            // the view model, so the snapshot pairs the visible form with the view
                            // model's current settings.
                            val inputItems = state.inputItemVOList
                            val clientConfig = viewModel.clientConfig
                            val inputItemData = viewModel.inputItemData
                            val privacyPolicy = inputItemData?.privacyPolicyStatement
                            val addressLocation = inputItemData?.addressLocation
                            val rightsInfo = inputItemData?.addressRight
                            val deliveryInstruction = inputItemData?.deliveryInstruction
                            val addressBase = viewModel.addressBase
                            val regionSelections = inputItemData?.regionSelections
                            // Replaces any earlier snapshot under the same id, so leaving a region
                            // twice keeps only the latest form.
                            states[regionId] = AddressEditSnapshot(inputItems, clientConfig, privacyPolicy, addressLocation, rightsInfo, deliveryInstruction, addressBase, regionSelections)
                        }
                    }
                    val map = (captured.secondary as AddressEditViewModel).addressStates
                    // Looked up by the new region's id; when nothing is cached for it, control
                    // falls through to the coroutine launch.
                    val snapshot = map[(captured.primary as Region).geoNameId]
                    if (snapshot != null) {
                        val viewModel2 = captured.secondary as AddressEditViewModel
                        // The region is read back from the snapshot's item whose dto key is
                        // "region"; it becomes null when no item has that key.
                        viewModel2.selectedRegion = snapshot.inputItems.firstOrNull { it.dto.key == "region" }?.payload as Region?
                        val clientConfig = snapshot.clientConfig
                        viewModel2.clientConfig = clientConfig
                        if (clientConfig != null) {
                            val enableDistrictTab = clientConfig.enableDistrictTab
                            if (enableDistrictTab != null) {
                                // Stored only when the config carries a flag, so a null flag
                                // leaves the previously stored value unchanged.
                                KevaStore.keva.storeBoolean("enable_district_tab", enableDistrictTab == true)
                            }
                        }
                        viewModel2.addressBase = snapshot.addressBase
                        val snapshotItems = snapshot.inputItems
                        // Rebuilds the plain DTO list from the stored item states in their
                        // original order.
                        val newInputItems = ArrayList<InputItemDTO>()
                        val iterator = snapshotItems.iterator()
                        while (iterator.hasNext()) {
                            newInputItems.add((iterator.next() as InputItemState).dto)
                        }
                        val privacyPolicy2 = snapshot.privacyPolicy
                        val addressLocation2 = snapshot.addressLocation
                        val rightsInfo = snapshot.addressRights
                        val deliveryInstruction2 = snapshot.deliveryInstruction
                        val regionSelections2 = snapshot.regionSelections
                        // The snapshot fills the first eight arguments, with region and config
                        // read back from the view model just updated; the last eight are null.
                        val data = InputItemData(newInputItems, viewModel2.selectedRegion, viewModel2.clientConfig, privacyPolicy2, addressLocation2, rightsInfo, deliveryInstruction2, regionSelections2, null, null, null, null, null, null, null, null)
                        viewModel2.inputItemData = data
                        // Returning here skips the coroutine, so restoring a cached region
                        // triggers no reload.
                        viewModel2.setState(AwS564S0100000_30_I1(snapshot, 692))
                        return Unit
                    }
                }
                val viewModel3 = captured.secondary as AddressEditViewModel
                // Reached when the style is 1 or no snapshot exists for the new region.
                CoroutineLauncher.launch(viewModel3, MainDispatcher, UpdateRegionCoroutine(viewModel3, captured.primary as Region, null))
            }
            return Unit
        }

        /**
         * Converts the argument to Int and asks the DefaultAddressEditStrategyService in primary
         * whether it matches type 2 for the AdapterSource in secondary; the boolean is the
         * callback result, and a non-Number argument throws.
         */
        @JvmStatic
        fun itemTypeCheck2(captured: AwS395S0200000_30_I1, itemType: Any?): Any {
            val type = (itemType as Number).toInt()
            return (captured.primary as DefaultAddressEditStrategyService).isItemOfType(type, 2, captured.secondary as AdapterSource?)
        }

        /**
         * Same check as itemTypeCheck2, against type 23.
         */
        @JvmStatic
        fun itemTypeCheck23(captured: AwS395S0200000_30_I1, itemType: Any?): Any {
            val type = (itemType as Number).toInt()
            return (captured.primary as DefaultAddressEditStrategyService).isItemOfType(type, 23, captured.secondary as AdapterSource?)
        }

        /**
         * Same check as itemTypeCheck2, against type 14.
         */
        @JvmStatic
        fun itemTypeCheck14(captured: AwS395S0200000_30_I1, itemType: Any?): Any {
            val type = (itemType as Number).toInt()
            return (captured.primary as DefaultAddressEditStrategyService).isItemOfType(type, 14, captured.secondary as AdapterSource?)
        }

        /**
         * Stores the argument in the map from primary under the key from secondary, replacing any
         * earlier value for that key.
         */
        @JvmStatic
        fun mapPut(captured: AwS395S0200000_30_I1, value: Any?): Any {
            val map = captured.primary as MutableMap<Any?, Any?>
            map.put(captured.secondary, value)
            return Unit
        }

        /**
         * Applies the Function1 in primary to the current list and returns a new NestedState whose
         * substate carries the mapped list; nothing is mutated, so the caller decides whether to
         * apply it. payload, refresh and loadMore are kept, and the last copy argument comes from
         * the list view model's a63, called with the old substate and the new list.
         */
        @JvmStatic
        fun updateListState(captured: AwS395S0200000_30_I1, it: Any?): Any {
            val state = it as NestedState<ListState<Any, Any>>
            val mapper = captured.primary as Function1<Any?, Any?>
            val viewModel = captured.secondary as ListViewModel<Any, Any, Any>
            // The mapper must return a List, otherwise the cast throws before any state is built.
            val mappedList = mapper.invoke((state.getSubstate() as ListState<Any, Any>).list) as List<Any>
            val current = state.getSubstate() as ListState<Any, Any>
            val newEmptyState = viewModel.a63(state.getSubstate() as ListState<Any, Any>, mappedList)
            val updatedSubstate = current.copy(current.payload, mappedList, current.refresh, current.loadMore, newEmptyState)
            val newState = state.newSubstate(updatedSubstate)
            return newState
        }

        /**
         * Ignores the argument and forwards the TUCProcessData from secondary, possibly null, to
         * the TucEventHandler in primary.
         */
        @JvmStatic
        fun dispatchProcessDataA(captured: AwS395S0200000_30_I1, it: Any?): Any {
            val handler = captured.primary as TucEventHandler
            handler.dispatchEvent(captured.secondary as TUCProcessData?)
            return Unit
        }

        /**
         * Behaves exactly like dispatchProcessDataA.
         */
        @JvmStatic
        fun dispatchProcessDataB(captured: AwS395S0200000_30_I1, it: Any?): Any {
            val handler = captured.primary as TucEventHandler
            handler.dispatchEvent(captured.secondary as TUCProcessData?)
            return Unit
        }

        /**
         * Logs confirm_relaunch_app_popup, clears dismissInProgress on the DialogHolder3 argument,
         * then sets a new action on the first action of the DialogBuilder7 in secondary.
         */
        @JvmStatic
        fun relaunchPopupConfirmed(captured: AwS395S0200000_30_I1, it: Any?): Any {
            val state = it as DialogHolder3
            val popup = captured.primary as KidsRelaunchPopup
            val eventParams = EventParamsBuilder()
            eventParams.appendValue(PersonalizedNujHelper.isInPersonalizedNuj(), "is_in_personalized_nuj")
            // Reading enterFromLazy.value resolves the lazy on first access, so the logged
            // enter_from is whatever it yields at that moment.
            eventParams.appendParam("enter_from", popup.enterFromLazy.value as String?)
            EventLogger.logEvent("confirm_relaunch_app_popup", eventParams.params)
            state.dismissInProgress = false
            val builder = captured.secondary as DialogBuilder7
            // The action at index 0 receives a new callback built around the KidsRelaunchPopup
            // from primary.
            ListProtector.get(builder.actions, 0).setAction(AwS564S0100000_30_I1(captured.primary as KidsRelaunchPopup?, 703))
            return Unit
        }

        /**
         * A null CreatorToolsData argument does nothing; otherwise a task holding the activity,
         * the entry and the IArticleModeRssService from secondary is dispatched, and a null
         * rssDispatcher skips it silently.
         */
        @JvmStatic
        fun handleRssEntry(captured: AwS395S0200000_30_I1, entryObj: Any?): Any {
            val entry = entryObj as CreatorToolsData?
            if (entry != null) {
                val activity = captured.primary as CreatorToolsActivity
                val dispatcher = activity.rssDispatcher
                dispatcher?.dispatch(
                    AwS221S0300000_30_I1(activity, entry, captured.secondary as IArticleModeRssService?, 45)
                )
            }
            return Unit
        }

        /**
         * Returns a new BindingParams from copyWithDefaults, attaching a CreatorToolsListener over
         * the activity in secondary and the ElementHolder in primary together with fixed flags;
         * the trailing integer is passed through as given.
         */
        @JvmStatic
        fun bindArticleModel(captured: AwS395S0200000_30_I1, model: Any?): Any {
            val params = model as BindingParams?
            val adapterRef = captured.primary as ElementHolder?
            val activity = captured.secondary as CreatorToolsActivity?
            return BindingParams.copyWithDefaults(
                params, null,
                CreatorToolsListener(activity, adapterRef, 112),
                true, null, null, false, null, false, false, null, false, false,
                16777195
            )
        }

        /**
         * The Boolean argument picks the outcome: true logs success and calls onSuccess, false
         * logs the error and calls onError with a new Exception. A null ErrorHandler17 in
         * secondary leaves only the logging, and a non-Boolean argument throws on the cast.
         */
        @JvmStatic
        fun onEmailUnbindResult(captured: AwS395S0200000_30_I1, result: Any?): Any {
            if (result as Boolean) {
                LoginLogger.logEmailUnbindSuccess()
                (captured.secondary as ErrorHandler17?)?.onSuccess(null, true)
            } else {
                LoginLogger.logUnbindEmailError()
                (captured.secondary as ErrorHandler17?)?.onError(Exception("Unbind email failed"), true, null)
            }
            return Unit
        }

        /**
         * Differs from onEmailUnbindResult in that failure logs nothing and passes false as the
         * second onError argument.
         */
        @JvmStatic
        fun onEmailUnbindWorkerResult(captured: AwS395S0200000_30_I1, result: Any?): Any {
            if (result as Boolean) {
                LoginLogger.logEmailUnbindSuccess()
                (captured.secondary as ErrorHandler17?)?.onSuccess(null, true)
            } else {
                (captured.secondary as ErrorHandler17?)?.onError(Exception("unbind email failed"), false, null)
            }
            return Unit
        }

        /**
         * On success it also updates both ActivityRelationHost flags to false before onSuccess;
         * failure logs nothing and passes false to onError.
         */
        @JvmStatic
        fun onPhoneUnbindResult(captured: AwS395S0200000_30_I1, result: Any?): Any {
            if (result as Boolean) {
                LoginLogger.logPhoneUnbindSuccess()
                val relationHost = ActivityRelationHost.instance
                relationHost.primaryFlag().update(false)
                relationHost.secondaryFlag().update(false)
                (captured.secondary as ErrorHandler17?)?.onSuccess(null, true)
            } else {
                (captured.secondary as ErrorHandler17?)?.onError(Exception("unbind phone failed"), false, null)
            }
            return Unit
        }

        /**
         * Same reporting as onEmailUnbindResult, except that success is logged through
         * logPhoneUnbindSuccess.
         */
        @JvmStatic
        fun onEmailUnbindTaskResult(captured: AwS395S0200000_30_I1, result: Any?): Any {
            if (result as Boolean) {
                LoginLogger.logPhoneUnbindSuccess()
                (captured.secondary as ErrorHandler17?)?.onSuccess(null, true)
            } else {
                LoginLogger.logUnbindEmailError()
                (captured.secondary as ErrorHandler17?)?.onError(Exception("Unbind email failed"), true, null)
            }
            return Unit
        }

        /**
         * Adds item_num, the size of the list in primary, and drop_down_list_area from the
         * DistrictFragment's picker state to the LaneParams argument; a list of 5 regions gives
         * item_num 5.
         */
        @JvmStatic
        fun reportDistrictParams(captured: AwS395S0200000_30_I1, paramsObj: Any?): Any {
            val params = paramsObj as LaneParams
            params.plusAssign("item_num", (captured.primary as List<*>).size)
            params.plusAssign("drop_down_list_area", (captured.secondary as DistrictFragment).getPickerState().dropDownArea)
            return Unit
        }

        /**
         * Adds the same keys and values as reportDistrictParams.
         */
        @JvmStatic
        fun reportDistrictParamsCopy(captured: AwS395S0200000_30_I1, paramsObj: Any?): Any {
            val params = paramsObj as LaneParams
            params.plusAssign("item_num", (captured.primary as List<*>).size)
            params.plusAssign("drop_down_list_area", (captured.secondary as DistrictFragment).getPickerState().dropDownArea)
            return Unit
        }

        /**
         * Identical in effect to onEmailUnbindResult.
         */
        @JvmStatic
        fun onEmailUnbindFlowResult(captured: AwS395S0200000_30_I1, result: Any?): Any {
            if (result as Boolean) {
                LoginLogger.logEmailUnbindSuccess()
                (captured.secondary as ErrorHandler17?)?.onSuccess(null, true)
            } else {
                LoginLogger.logUnbindEmailError()
                (captured.secondary as ErrorHandler17?)?.onError(Exception("Unbind email failed"), true, null)
            }
            return Unit
        }

        /**
         * Logs phone success on true; on false it logs through logUnbindEmailError and reports an
         * "Unbind phone failed" exception with true as the second argument.
         */
        @JvmStatic
        fun onPhoneUnbindFlowResult(captured: AwS395S0200000_30_I1, result: Any?): Any {
            if (result as Boolean) {
                LoginLogger.logPhoneUnbindSuccess()
                (captured.secondary as ErrorHandler17?)?.onSuccess(null, true)
            } else {
                LoginLogger.logUnbindEmailError()
                (captured.secondary as ErrorHandler17?)?.onError(Exception("Unbind phone failed"), true, null)
            }
            return Unit
        }

        /**
         * Identical in effect to onEmailUnbindResult.
         */
        @JvmStatic
        fun onEmailUnbindStepResult(captured: AwS395S0200000_30_I1, result: Any?): Any {
            if (result as Boolean) {
                LoginLogger.logEmailUnbindSuccess()
                (captured.secondary as ErrorHandler17?)?.onSuccess(null, true)
            } else {
                LoginLogger.logUnbindEmailError()
                (captured.secondary as ErrorHandler17?)?.onError(Exception("Unbind email failed"), true, null)
            }
            return Unit
        }

        /**
         * Identical in effect to onPhoneUnbindFlowResult.
         */
        @JvmStatic
        fun onPasswordPhoneUnbindResult(captured: AwS395S0200000_30_I1, result: Any?): Any {
            if (result as Boolean) {
                LoginLogger.logPhoneUnbindSuccess()
                (captured.secondary as ErrorHandler17?)?.onSuccess(null, true)
            } else {
                LoginLogger.logUnbindEmailError()
                (captured.secondary as ErrorHandler17?)?.onError(Exception("Unbind phone failed"), true, null)
            }
            return Unit
        }

        /**
         * Adds option_type, option_name and rank for the selection in primary. rank counts only
         * the DeliveryInstructionSelection entries of the state's itemList, so entries of other
         * kinds do not shift it: a list of [other, A, B] with B selected gives rank 1.
         */
        @JvmStatic
        fun reportInstructionRank(captured: AwS395S0200000_30_I1, paramsObj: Any?): Any {
            val params = paramsObj as LaneParams
            params.plusAssign("option_type", "drop_off_location")
            params.plusAssign("option_name", (captured.primary as DeliveryInstructionSelection).instructionOption.daInstruction)
            val selections = (captured.secondary as DeliveryInstructionState).itemList
            val flatMapped = mutableListOf<Any>()
            for (item in selections) {
                if (item is DeliveryInstructionSelection) {
                    flatMapped.add(item)
                }
            }
            // Position among the selectable options only, -1 when absent
            val index = flatMapped.indexOf(captured.primary)
            params.plusAssign("rank", index)
            return Unit
        }

        /**
         * Reports through a new DeliveryInstructionPresenter, passing the fragment from primary
         * and a new instance of this class that captures the selection from secondary and the
         * current state.
         */
        @JvmStatic
        fun showDeliveryInstructions(captured: AwS395S0200000_30_I1, it: Any?): Any {
            val state = it as DeliveryInstructionState
            val fragment = captured.primary as DeliveryInstructionFragment?
            val selected = captured.secondary as DeliveryInstructionSelection?
            DeliveryInstructionPresenter().report(
                fragment,
                AwS395S0200000_30_I1(selected, state, 224)
            )
            return Unit
        }

        /**
         * Returns a copy of the state with the instruction list rebuilt from the InputItemData's
         * deliveryInstruction. The first argument, pageStatus, becomes -1 and the fourth,
         * pageLoaded, becomes true; every other field is carried over.
         */
        @JvmStatic
        fun buildInstructionState(captured: AwS395S0200000_30_I1, it: Any?): Any {
            val state = it as DeliveryInstructionState
            val viewModel = captured.primary as DeliveryInstructionViewModel
            val data = captured.secondary as InputItemData
            val instructions = viewModel.buildInstructionList(data.deliveryInstruction)
            return state.copy(
                -1,
                state.saveLoadingStatus,
                instructions,
                true,
                state.editDeliveryInstruction,
                state.curSelectItem,
                state.scrollerPos,
                state.backEvent,
                state.netEvent,
                state.toast,
                state.logDuration
            )
        }

        /**
         * Returns a copy whose item list is the List in primary and whose curSelectItem is
         * whatever the ElementHolder in secondary holds when this runs; an element that is not a
         * selection throws on the cast.
         */
        @JvmStatic
        fun copyStateWithSelection(captured: AwS395S0200000_30_I1, it: Any?): Any {
            val state = it as DeliveryInstructionState
            val itemList = captured.primary as List<Any>
            val selectionRef = captured.secondary as ElementHolder
            return state.copy(
                state.pageStatus,
                state.saveLoadingStatus,
                itemList,
                state.pageLoaded,
                state.editDeliveryInstruction,
                selectionRef.element as DeliveryInstructionSelection?,
                state.scrollerPos,
                state.backEvent,
                state.netEvent,
                state.toast,
                state.logDuration
            )
        }

        /**
         * Configures the ArrayHolder with margins 32 and 24, makes it non-cancelable and
         * auto-dismissing, then sets its lifecycle owner.
         */
        @JvmStatic
        fun configureArrayHolder(captured: AwS395S0200000_30_I1, holderObj: Any?): Any {
            val holder = holderObj as ArrayHolder
            holder.marginHorizontal = 32
            holder.marginVertical = 24
            holder.cancelable = false
            val host = captured.primary as DetailAwemeBaseViewHolder
            // Prefers the view holder's own lifecycleOwner; only when that is null is one derived
            // from the HostActivity in secondary, and the result is null if both are missing.
            val owner = host.lifecycleOwner ?: (captured.secondary as HostActivity?)?.let { activity ->
                ContextOwners.toLifecycleOwner(activity)
            }
            holder.lifecycleOwner = owner
            holder.autoDismiss = true
            return Unit
        }

        /**
         * Calls the ActivityResultHandler in primary with the activity from secondary, the
         * argument and the constant 1; a null handler makes this a no-op.
         */
        @JvmStatic
        fun invokeCallback(captured: AwS395S0200000_30_I1, it: Any?): Any {
            val cb = captured.primary as ActivityResultHandler?
            cb?.invoke(captured.secondary as Activity?, it, 1)
            return Unit
        }

        /**
         * Logs exit_verify_email_popup before starting verification, so the event is recorded even
         * if verification never completes; the ActionTask2 in secondary is wrapped in a
         * BindMobileCallback for the result.
         */
        @JvmStatic
        fun verifyEmailForLogout(captured: AwS395S0200000_30_I1, it: Any?): Any {
            val eventParams = EventMapBuilder()
            eventParams.appendParam("enter_from", "log_out")
            eventParams.appendParam("exit_method", "verify")
            EventLogger.logEvent("exit_verify_email_popup", eventParams.params)
            AccountService.get().verifyEmail(captured.primary as Activity?, "log_out", null, BindMobileCallback(captured.secondary as ActionTask2?, 24))
            return Unit
        }

        /**
         * Adds two buttons, with 0 and 1 as the first argument, labelled from string resources of
         * the activity in primary. The first button gets a new instance of this class capturing
         * the activity and task, and the second a callback around the task alone.
         */
        @JvmStatic
        fun buildLogoutDialog(captured: AwS395S0200000_30_I1, it: Any?): Any {
            val builder = it as DialogBuilder4
            val activity = captured.primary as Activity
            builder.addButton(0, activity.getString(2131827700), AwS395S0200000_30_I1(captured.primary as Activity?, captured.secondary as ActionTask2?, 230))
            builder.addButton(1, activity.getString(2131827699), AwS564S0100000_30_I1(captured.secondary as ActionTask2?, 740))
            return Unit
        }

        /**
         * Returns true only when the adapter item at the given position, fetched through the
         * AdapterContext in secondary, is an InputItemState whose dto type is 0; any other item
         * kind or a null item gives false, and primary is never read.
         */
        @JvmStatic
        fun isPrimaryAddressItem(captured: AwS395S0200000_30_I1, index: Any?): Any {
            val position = (index as Number).toInt()
            val adapterSource = captured.secondary as AdapterContext
            val item = adapterSource.getItemAt(position, false)
            val inputItemState = item as? InputItemState
            val dto = inputItemState?.dto
            return dto?.type == 0
        }
    }
}
