package kotlin.jvm.internal;
import app.ui.BindingParams;
import app.ui.AutoRotationState;
import app.ui.BottomSheetConfig;
import app.ui.CellParams;
import app.ui.CopyrightCheckToggler;
import app.ui.MessageDialogBuilder;
import app.ui.EventParamsBuilder;
import app.ui.FeatureFlags;
import app.ui.FlagResolver;
import app.ui.GroupItemViewHolder;
import app.ui.InputItemState;
import app.ui.LambdaBase;
import app.ui.LiveNotifyTracker;
import app.ui.PendingActionHolder;
import app.ui.TracingHolder;

import android.text.InputFilter;
import android.view.ViewGroup;
import com.ss.android.ugc.aweme.ecommerce.base.address.dto.Rule;
import com.ss.android.ugc.aweme.ecommerce.base.address.edit.AddressEditState;
import com.ss.android.ugc.aweme.ecommerce.base.address.edit.viewholder.AddressEditCategoryHolder;
import com.ss.android.ugc.aweme.ecommerce.base.address.edit.viewholder.AgreementCheckBoxViewHolder;
import com.ss.android.ugc.aweme.ecommerce.base.address.edit.viewholder.DescItemViewHolder;
import com.ss.android.ugc.aweme.ecommerce.slark.api.data.LaneParams;
import com.ss.android.ugc.aweme.ecommerce.tts.addressedit.us.vh.USHint2ViewHolder;
import com.ss.android.ugc.aweme.ecommerce.tts.addressedit.us.vh.USHintTextOnlyViewHolder;
import com.ss.android.ugc.aweme.ecommerce.tts.addressedit.us.vh.USHintViewHolder;
import com.ss.android.ugc.aweme.nxet.ITracingService;

import java.util.ArrayList;
import java.util.Iterator;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

// Holds the bodies of merged lambdas; invoke(Object) dispatches to them.
public class AddressEditActions extends LambdaBase implements Function1 {

    public static final Object toggleEnabled(AddressEditActions instance, Object value) {
        AutoRotationState state;
        state = (AutoRotationState) value;
        boolean enabled = state.enabled;
        if (enabled) {
            CopyrightCheckToggler.INSTANCE.getClass();
            CopyrightCheckToggler.disable();
            state = AutoRotationState.copy(state, false, null, null, false, null, false, false, false, false, null, false, 129022);
        } else {
            CopyrightCheckToggler.INSTANCE.getClass();
            CopyrightCheckToggler.enable();
            state = AutoRotationState.copy(state, true, null, null, false, null, false, false, false, false, null, false, 131070);
        }
        return state;
    }

    public static final Object resolveToggled(AddressEditActions instance, Object value) {
        AutoRotationState state;
        state = (AutoRotationState) value;
        return FlagResolver.resolve(state, !state.enabled);
    }

    /**
     * Treats a missing error and a whitespace-only error the same way. For example, null, "" and "
     * " all give true, and "Required" gives false. The primitive result is autoboxed to Boolean to
     * fit the Object return.
     */
    public static final Object isRuleErrorBlank(AddressEditActions instance, Object value) {
        String error;
        error = ((Rule) value).error;
        return error == null || StringsKt.isBlank(error);
    }

    /**
     * Turns empty input into null. Null, "" or whitespace-only text returns null. Any other string
     * is returned as the same object, not trimmed, so " a " comes back with its spaces.
     */
    public static final Object nonBlankOrNull(AddressEditActions instance, Object value) {
        String text;
        text = (String) value;
        if (text != null && !StringsKt.isBlank(text)) {
            return text;
        }
        return null;
    }

    /**
     * Ignores value entirely and always yields the shared Boolean.FALSE constant.
     */
    public static final Object alwaysFalse(AddressEditActions instance, Object value) {
        return Boolean.FALSE;
    }

    /**
     * Mutates the builder it is given by adding three fixed key/value pairs in order. It returns
     * Unit, so callers must read the parameters from the builder itself, not from the result.
     */
    public static final Object addEmailSignupParams(AddressEditActions instance, Object value) {
        EventParamsBuilder params;
        params = (EventParamsBuilder) value;
        params.put("platform", "email");
        params.put("login_signup", "signup");
        params.put("login_instead_name", "use_phone_instead");
        return Unit.INSTANCE;
    }

    /**
     * Passes null in the showExceptionUX slot, the eleventh argument, and copies every other
     * field. Because copy is positional, the argument order must match its parameter list exactly.
     * Swapping two fields of the same type would still compile and silently corrupt state.
     */
    public static final Object clearShowExceptionUx(AddressEditActions instance, Object value) {
        AddressEditState state;
        state = (AddressEditState) value;
        return state.copy(state.inputItemFirstTimeLoadingStatus, state.changeRegionLoadingStatus,
                state.deleteLoadingStatus, state.saveLoadingStatus, state.previewLoadingStatus, state.pudoAddressVO,
                state.inputItemVOList, state.inputItemPreviewVOList, state.emailHintVisible,
                state.privacyPolicyStatement, null, state.addressRightStatement, state.addressTopBenefits,
                state.isAllKeyItemFilled, state.editDeliveryInstruction, state.scrollerPos, state.noticeBubbles,
                state.topText, state.changeOrderData, state.clientConfig, state.toastMessage,
                state.locationPermissionStatus, state.recommendCandInputData, state.currentLocation,
                state.isClickUseLocation, state.hasFineLocationPermission, state.autoFillLocation,
                state.needToastGetLocationError, state.isUseMyLocationLoading, state.isDontKnowZipCode);
    }

    /**
     * Sets the save status to 2 and keeps all other fields. markSaveLoading and updateSaveLoading
     * produce the same result. The status is boxed as an Integer to fit the copy parameter.
     */
    public static final Object setSaveLoading(AddressEditActions instance, Object value) {
        AddressEditState state;
        state = (AddressEditState) value;
        Integer saveStatus = 2;
        return state.copy(state.inputItemFirstTimeLoadingStatus, state.changeRegionLoadingStatus,
                state.deleteLoadingStatus, saveStatus, state.previewLoadingStatus, state.pudoAddressVO,
                state.inputItemVOList, state.inputItemPreviewVOList, state.emailHintVisible,
                state.privacyPolicyStatement, state.showExceptionUX, state.addressRightStatement,
                state.addressTopBenefits, state.isAllKeyItemFilled, state.editDeliveryInstruction, state.scrollerPos,
                state.noticeBubbles, state.topText, state.changeOrderData, state.clientConfig, state.toastMessage,
                state.locationPermissionStatus, state.recommendCandInputData, state.currentLocation,
                state.isClickUseLocation, state.hasFineLocationPermission, state.autoFillLocation,
                state.needToastGetLocationError, state.isUseMyLocationLoading, state.isDontKnowZipCode);
    }

    /**
     * Passes the same placeholder arguments as copyInputItem, and only the trailing integer
     * differs (8191 here, 16383 there). Any difference in the result therefore comes from that
     * integer alone, so check copyWith before changing it.
     */
    public static final Object resetInputItem(AddressEditActions instance, Object value) {
        InputItemState item;
        item = (InputItemState) value;
        return InputItemState.copyWith(item, null, null, false, null, null, null, 8191);
    }

    /**
     * Returns value as given with no cast, so any type, null included, passes through.
     * passThrough, returnInput and unchanged behave the same way.
     */
    public static final Object identity(AddressEditActions instance, Object value) {
        return value;
    }

    /**
     * Same pass-through behaviour as identity: no cast and no copy.
     */
    public static final Object passThrough(AddressEditActions instance, Object value) {
        return value;
    }

    /**
     * Each call builds a new holder on the given parent, so holders are never shared between
     * calls. newCategoryHolder does the same.
     */
    public static final Object createCategoryHolder(AddressEditActions instance, Object value) {
        ViewGroup parent;
        parent = (ViewGroup) value;
        return new AddressEditCategoryHolder(parent);
    }

    /**
     * Behaves exactly like createCategoryHolder.
     */
    public static final Object newCategoryHolder(AddressEditActions instance, Object value) {
        ViewGroup parent;
        parent = (ViewGroup) value;
        return new AddressEditCategoryHolder(parent);
    }

    /**
     * Pass-through with no cast, like identity.
     */
    public static final Object returnInput(AddressEditActions instance, Object value) {
        return value;
    }

    /**
     * Pass-through with no cast, like identity.
     */
    public static final Object unchanged(AddressEditActions instance, Object value) {
        return value;
    }

    /**
     * Adds two fixed toast entries to the LaneParams passed in, using plusAssign, and returns
     * Unit. The change is visible only through that object.
     */
    public static final Object addFreeShippingParams(AddressEditActions instance, Object value) {
        LaneParams addFreeShippingParams;
        addFreeShippingParams = (LaneParams) value;
        addFreeShippingParams.plusAssign("toast_name", "free_shipping");
        addFreeShippingParams.plusAssign("toast_type", "user_rights_banner");
        return Unit.INSTANCE;
    }

    /**
     * Sets the dialog message from a fixed resource id, passing null as the second argument. It
     * mutates the builder in place and returns Unit.
     */
    public static final Object setDialogMessage(AddressEditActions instance, Object value) {
        Unit unit;
        MessageDialogBuilder builder;
        builder = (MessageDialogBuilder) value;
        builder.setMessage(2131829781, null);
        unit = Unit.INSTANCE;
        return unit;
    }

    /**
     * Sets the save status to 0 and keeps all other fields. resetSaveStatus gives an identical
     * result.
     */
    public static final Object setSaveIdle(AddressEditActions instance, Object value) {
        AddressEditState state;
        state = (AddressEditState) value;
        Integer saveStatus = 0;
        return state.copy(state.inputItemFirstTimeLoadingStatus, state.changeRegionLoadingStatus,
                state.deleteLoadingStatus, saveStatus, state.previewLoadingStatus, state.pudoAddressVO,
                state.inputItemVOList, state.inputItemPreviewVOList, state.emailHintVisible,
                state.privacyPolicyStatement, state.showExceptionUX, state.addressRightStatement,
                state.addressTopBenefits, state.isAllKeyItemFilled, state.editDeliveryInstruction, state.scrollerPos,
                state.noticeBubbles, state.topText, state.changeOrderData, state.clientConfig, state.toastMessage,
                state.locationPermissionStatus, state.recommendCandInputData, state.currentLocation,
                state.isClickUseLocation, state.hasFineLocationPermission, state.autoFillLocation,
                state.needToastGetLocationError, state.isUseMyLocationLoading, state.isDontKnowZipCode);
    }

    /**
     * Sets the save status to 2, the same result as setSaveLoading and updateSaveLoading.
     */
    public static final Object markSaveLoading(AddressEditActions instance, Object value) {
        AddressEditState state;
        state = (AddressEditState) value;
        Integer saveStatus = 2;
        return state.copy(state.inputItemFirstTimeLoadingStatus, state.changeRegionLoadingStatus,
                state.deleteLoadingStatus, saveStatus, state.previewLoadingStatus, state.pudoAddressVO,
                state.inputItemVOList, state.inputItemPreviewVOList, state.emailHintVisible,
                state.privacyPolicyStatement, state.showExceptionUX, state.addressRightStatement,
                state.addressTopBenefits, state.isAllKeyItemFilled, state.editDeliveryInstruction, state.scrollerPos,
                state.noticeBubbles, state.topText, state.changeOrderData, state.clientConfig, state.toastMessage,
                state.locationPermissionStatus, state.recommendCandInputData, state.currentLocation,
                state.isClickUseLocation, state.hasFineLocationPermission, state.autoFillLocation,
                state.needToastGetLocationError, state.isUseMyLocationLoading, state.isDontKnowZipCode);
    }

    /**
     * Builds a new list of the same size and order as inputItemVOList. Only items whose key is
     * "address_searchbar" are replaced, by copies with text set to ""; the other items keep their
     * original references. For example, [name, searchbar, zip] becomes [name, searchbar′, zip].
     * The original list is never modified, and the new list is passed in the seventh copy slot.
     */
    public static final Object clearSearchbarInputs(AddressEditActions instance, Object value) {
        AddressEditState state;
        state = (AddressEditState) value;
        ArrayList arrayList = new ArrayList();
        Iterator iterator = state.getInputItemVOList().iterator();
        while (iterator.hasNext()) {
            InputItemState inputItemState = (InputItemState) iterator.next();
            // Intrinsics.areEqual is null-safe, so an item with a null key is simply left
            // unmatched instead of throwing.
            boolean isSearchbar = Intrinsics.areEqual(inputItemState.dto.key, "address_searchbar");
            arrayList.add(isSearchbar ? InputItemState.copyWith(inputItemState, "", null, false, null, null, null, 16381) : inputItemState);
        }
        return state.copy(state.inputItemFirstTimeLoadingStatus, state.changeRegionLoadingStatus,
                state.deleteLoadingStatus, state.saveLoadingStatus, state.previewLoadingStatus, state.pudoAddressVO,
                arrayList, state.inputItemPreviewVOList, state.emailHintVisible, state.privacyPolicyStatement,
                state.showExceptionUX, state.addressRightStatement, state.addressTopBenefits, state.isAllKeyItemFilled,
                state.editDeliveryInstruction, state.scrollerPos, state.noticeBubbles, state.topText,
                state.changeOrderData, state.clientConfig, state.toastMessage, state.locationPermissionStatus,
                state.recommendCandInputData, state.currentLocation, state.isClickUseLocation,
                state.hasFineLocationPermission, state.autoFillLocation, state.needToastGetLocationError,
                state.isUseMyLocationLoading, state.isDontKnowZipCode);
    }

    /**
     * Copies the item with trailing integer 16383. This differs from resetInputItem only in that
     * integer, and from the searchbar reset in clearSearchbarInputs, which uses 16381 and passes
     * "".
     */
    public static final Object copyInputItem(AddressEditActions instance, Object value) {
        InputItemState item;
        item = (InputItemState) value;
        return InputItemState.copyWith(item, null, null, false, null, null, null, 16383);
    }

    /**
     * Each call builds a new DescItemViewHolder on the supplied parent.
     */
    public static final Object createDescItemHolder(AddressEditActions instance, Object value) {
        ViewGroup parent;
        parent = (ViewGroup) value;
        return new DescItemViewHolder(parent);
    }

    /**
     * Sets the delete status to 0 and keeps all other fields, including save status.
     */
    public static final Object setDeleteIdle(AddressEditActions instance, Object value) {
        AddressEditState state;
        state = (AddressEditState) value;
        Integer deleteStatus = 0;
        return state.copy(state.inputItemFirstTimeLoadingStatus, state.changeRegionLoadingStatus, deleteStatus,
                state.saveLoadingStatus, state.previewLoadingStatus, state.pudoAddressVO, state.inputItemVOList,
                state.inputItemPreviewVOList, state.emailHintVisible, state.privacyPolicyStatement,
                state.showExceptionUX, state.addressRightStatement, state.addressTopBenefits, state.isAllKeyItemFilled,
                state.editDeliveryInstruction, state.scrollerPos, state.noticeBubbles, state.topText,
                state.changeOrderData, state.clientConfig, state.toastMessage, state.locationPermissionStatus,
                state.recommendCandInputData, state.currentLocation, state.isClickUseLocation,
                state.hasFineLocationPermission, state.autoFillLocation, state.needToastGetLocationError,
                state.isUseMyLocationLoading, state.isDontKnowZipCode);
    }

    /**
     * Sets the delete status to 2. markDeleteLoading gives an identical result.
     */
    public static final Object setDeleteLoading(AddressEditActions instance, Object value) {
        AddressEditState state;
        state = (AddressEditState) value;
        Integer deleteStatus = 2;
        return state.copy(state.inputItemFirstTimeLoadingStatus, state.changeRegionLoadingStatus, deleteStatus,
                state.saveLoadingStatus, state.previewLoadingStatus, state.pudoAddressVO, state.inputItemVOList,
                state.inputItemPreviewVOList, state.emailHintVisible, state.privacyPolicyStatement,
                state.showExceptionUX, state.addressRightStatement, state.addressTopBenefits, state.isAllKeyItemFilled,
                state.editDeliveryInstruction, state.scrollerPos, state.noticeBubbles, state.topText,
                state.changeOrderData, state.clientConfig, state.toastMessage, state.locationPermissionStatus,
                state.recommendCandInputData, state.currentLocation, state.isClickUseLocation,
                state.hasFineLocationPermission, state.autoFillLocation, state.needToastGetLocationError,
                state.isUseMyLocationLoading, state.isDontKnowZipCode);
    }

    /**
     * Sets the delete status to -1, a third value beside the 0 and 2 used by the neighbouring
     * delete transitions.
     */
    public static final Object setDeleteFailed(AddressEditActions instance, Object value) {
        AddressEditState state;
        state = (AddressEditState) value;
        Integer deleteStatus = -1;
        return state.copy(state.inputItemFirstTimeLoadingStatus, state.changeRegionLoadingStatus, deleteStatus,
                state.saveLoadingStatus, state.previewLoadingStatus, state.pudoAddressVO, state.inputItemVOList,
                state.inputItemPreviewVOList, state.emailHintVisible, state.privacyPolicyStatement,
                state.showExceptionUX, state.addressRightStatement, state.addressTopBenefits, state.isAllKeyItemFilled,
                state.editDeliveryInstruction, state.scrollerPos, state.noticeBubbles, state.topText,
                state.changeOrderData, state.clientConfig, state.toastMessage, state.locationPermissionStatus,
                state.recommendCandInputData, state.currentLocation, state.isClickUseLocation,
                state.hasFineLocationPermission, state.autoFillLocation, state.needToastGetLocationError,
                state.isUseMyLocationLoading, state.isDontKnowZipCode);
    }

    /**
     * Sets the delete status to 2, the same as setDeleteLoading.
     */
    public static final Object markDeleteLoading(AddressEditActions instance, Object value) {
        AddressEditState state;
        state = (AddressEditState) value;
        Integer deleteStatus = 2;
        return state.copy(state.inputItemFirstTimeLoadingStatus, state.changeRegionLoadingStatus, deleteStatus,
                state.saveLoadingStatus, state.previewLoadingStatus, state.pudoAddressVO, state.inputItemVOList,
                state.inputItemPreviewVOList, state.emailHintVisible, state.privacyPolicyStatement,
                state.showExceptionUX, state.addressRightStatement, state.addressTopBenefits, state.isAllKeyItemFilled,
                state.editDeliveryInstruction, state.scrollerPos, state.noticeBubbles, state.topText,
                state.changeOrderData, state.clientConfig, state.toastMessage, state.locationPermissionStatus,
                state.recommendCandInputData, state.currentLocation, state.isClickUseLocation,
                state.hasFineLocationPermission, state.autoFillLocation, state.needToastGetLocationError,
                state.isUseMyLocationLoading, state.isDontKnowZipCode);
    }

    /**
     * Each call builds a new AgreementCheckBoxViewHolder on the supplied parent.
     */
    public static final Object createAgreementCheckBoxHolder(AddressEditActions instance, Object value) {
        ViewGroup parent;
        parent = (ViewGroup) value;
        return new AgreementCheckBoxViewHolder(parent);
    }

    /**
     * Passes null as the holder's second constructor argument, so nothing beyond the parent is
     * supplied here.
     */
    public static final Object createGroupItemHolder(AddressEditActions instance, Object value) {
        ViewGroup parent;
        parent = (ViewGroup) value;
        return new GroupItemViewHolder(parent, null);
    }

    /**
     * Adds a single key marking the input box as phone. putPhoneInputType writes the same pair.
     */
    public static final Object addPhoneInputType(AddressEditActions instance, Object value) {
        EventParamsBuilder params;
        params = (EventParamsBuilder) value;
        params.put("login_input_box_type", "phone");
        return Unit.INSTANCE;
    }

    /**
     * Each call builds a new USHintViewHolder on the supplied parent.
     */
    public static final Object createUsHintHolder(AddressEditActions instance, Object value) {
        ViewGroup parent;
        parent = (ViewGroup) value;
        return new USHintViewHolder(parent);
    }

    /**
     * Each call builds a new USHintTextOnlyViewHolder on the supplied parent.
     */
    public static final Object createUsHintTextOnlyHolder(AddressEditActions instance, Object value) {
        ViewGroup parent;
        parent = (ViewGroup) value;
        return new USHintTextOnlyViewHolder(parent);
    }

    /**
     * Sets the save status to 2, matching setSaveLoading and markSaveLoading.
     */
    public static final Object updateSaveLoading(AddressEditActions instance, Object value) {
        AddressEditState state;
        state = (AddressEditState) value;
        Integer saveStatus = 2;
        return state.copy(state.inputItemFirstTimeLoadingStatus, state.changeRegionLoadingStatus,
                state.deleteLoadingStatus, saveStatus, state.previewLoadingStatus, state.pudoAddressVO,
                state.inputItemVOList, state.inputItemPreviewVOList, state.emailHintVisible,
                state.privacyPolicyStatement, state.showExceptionUX, state.addressRightStatement,
                state.addressTopBenefits, state.isAllKeyItemFilled, state.editDeliveryInstruction, state.scrollerPos,
                state.noticeBubbles, state.topText, state.changeOrderData, state.clientConfig, state.toastMessage,
                state.locationPermissionStatus, state.recommendCandInputData, state.currentLocation,
                state.isClickUseLocation, state.hasFineLocationPermission, state.autoFillLocation,
                state.needToastGetLocationError, state.isUseMyLocationLoading, state.isDontKnowZipCode);
    }

    /**
     * Each call builds a new USHint2ViewHolder on the supplied parent.
     */
    public static final Object createUsHint2Holder(AddressEditActions instance, Object value) {
        ViewGroup parent;
        parent = (ViewGroup) value;
        return new USHint2ViewHolder(parent);
    }

    /**
     * Sets the save status to 0, matching setSaveIdle.
     */
    public static final Object resetSaveStatus(AddressEditActions instance, Object value) {
        AddressEditState state;
        state = (AddressEditState) value;
        Integer saveStatus = 0;
        return state.copy(state.inputItemFirstTimeLoadingStatus, state.changeRegionLoadingStatus,
                state.deleteLoadingStatus, saveStatus, state.previewLoadingStatus, state.pudoAddressVO,
                state.inputItemVOList, state.inputItemPreviewVOList, state.emailHintVisible,
                state.privacyPolicyStatement, state.showExceptionUX, state.addressRightStatement,
                state.addressTopBenefits, state.isAllKeyItemFilled, state.editDeliveryInstruction, state.scrollerPos,
                state.noticeBubbles, state.topText, state.changeOrderData, state.clientConfig, state.toastMessage,
                state.locationPermissionStatus, state.recommendCandInputData, state.currentLocation,
                state.isClickUseLocation, state.hasFineLocationPermission, state.autoFillLocation,
                state.needToastGetLocationError, state.isUseMyLocationLoading, state.isDontKnowZipCode);
    }

    /**
     * Stops tracing under the config's tracingKey, but only when TracingHolder returns a service.
     * When the service is null it does nothing and still returns Unit, so callers cannot tell
     * whether tracing was stopped.
     */
    public static final Object endTracing(AddressEditActions instance, Object value) {
        BottomSheetConfig config;
        config = (BottomSheetConfig) value;
        ITracingService service = TracingHolder.getService();
        if (service != null) {
            service.stopTracing(config.tracingKey);
        }
        return Unit.INSTANCE;
    }

    /**
     * Ignores value and always reports the fixed pair "live"/"show" through LiveNotifyTracker.
     */
    public static final Object trackLiveShow(AddressEditActions instance, Object value) {
        LiveNotifyTracker.track("live", "show");
        return Unit.INSTANCE;
    }

    /**
     * Sets the message from resource id 2131838105. applySharedMessage and showSharedMessage make
     * the identical call.
     */
    public static final Object setSharedMessage(AddressEditActions instance, Object value) {
        Unit unit;
        MessageDialogBuilder builder;
        builder = (MessageDialogBuilder) value;
        builder.setMessage(2131838105, null);
        unit = Unit.INSTANCE;
        return unit;
    }

    /**
     * Same message call as setSharedMessage.
     */
    public static final Object applySharedMessage(AddressEditActions instance, Object value) {
        Unit unit;
        MessageDialogBuilder builder;
        builder = (MessageDialogBuilder) value;
        builder.setMessage(2131838105, null);
        unit = Unit.INSTANCE;
        return unit;
    }

    /**
     * Same message call as setSharedMessage.
     */
    public static final Object showSharedMessage(AddressEditActions instance, Object value) {
        Unit unit;
        MessageDialogBuilder builder;
        builder = (MessageDialogBuilder) value;
        builder.setMessage(2131838105, null);
        unit = Unit.INSTANCE;
        return unit;
    }

    /**
     * Adds the phone input-box type and the signup marker, two pairs in this order, on the builder
     * passed in.
     */
    public static final Object addPhoneSignupParams(AddressEditActions instance, Object value) {
        EventParamsBuilder params;
        params = (EventParamsBuilder) value;
        params.put("login_input_box_type", "phone");
        params.put("login_signup", "signup");
        return Unit.INSTANCE;
    }

    /**
     * Reads the static pending action once and runs it if present. It then clears the holder
     * whatever happened, so a non-null action runs at most once per assignment. An action stored
     * by the callback itself during invoke is wiped by that clear. If invoke throws, the clear is
     * skipped and the action stays pending.
     */
    public static final Object runPendingAction(AddressEditActions instance, Object value) {
        Function0<Unit> function0;
        function0 = PendingActionHolder.pendingAction;
        if (function0 != null) {
            function0.invoke();
        }
        PendingActionHolder.pendingAction = null;
        return Unit.INSTANCE;
    }

    /**
     * Returns true for anything that is not an InputFilter.LengthFilter, and also for null, since
     * instanceof is false on null. As a predicate it keeps every filter except length filters.
     */
    public static final Object isNotLengthFilter(AddressEditActions instance, Object value) {
        return !(value instanceof InputFilter.LengthFilter);
    }

    /**
     * Copies BindingParams with trailing integer 16777199. resetBindingOption and
     * dropBindingOption make the identical call, so all three return equal results.
     */
    public static final Object clearBindingOption(AddressEditActions instance, Object value) {
        BindingParams params;
        params = (BindingParams) value;
        return BindingParams.copy(params, null, null, false, null, null, false, null, false, false, null, false, false, 16777199);
    }

    /**
     * Copies CellParams with placeholder arguments and trailing integer 65531, which decides what
     * the copy changes.
     */
    public static final Object clearCellFlag(AddressEditActions instance, Object value) {
        CellParams params;
        params = (CellParams) value;
        return CellParams.copy(params, null, false, false, false, 65531);
    }

    /**
     * Uses trailing integer 16776703. resetBindingSelection matches it, and applyFeatureFlag and
     * applyFeatureVariantFlag use the same integer but replace the sixth argument.
     */
    public static final Object clearBindingSelection(AddressEditActions instance, Object value) {
        BindingParams params;
        params = (BindingParams) value;
        return BindingParams.copy(params, null, null, false, null, null, false, null, false, false, null, false, false, 16776703);
    }

    /**
     * Identical call to clearBindingOption.
     */
    public static final Object resetBindingOption(AddressEditActions instance, Object value) {
        BindingParams params;
        params = (BindingParams) value;
        return BindingParams.copy(params, null, null, false, null, null, false, null, false, false, null, false, false, 16777199);
    }

    /**
     * Identical call to clearBindingSelection.
     */
    public static final Object resetBindingSelection(AddressEditActions instance, Object value) {
        BindingParams params;
        params = (BindingParams) value;
        return BindingParams.copy(params, null, null, false, null, null, false, null, false, false, null, false, false, 16776703);
    }

    /**
     * Reads FeatureFlags.isFeatureEnabled() at call time and passes it in the sixth slot,
     * alongside the same integer as clearBindingSelection. Its result can therefore change between
     * calls as the flag changes.
     */
    public static final Object applyFeatureFlag(AddressEditActions instance, Object value) {
        BindingParams params;
        params = (BindingParams) value;
        return BindingParams.copy(params, null, null, false, null, null, FeatureFlags.isFeatureEnabled(), null, false, false, null, false, false, 16776703);
    }

    /**
     * Identical call to clearBindingOption.
     */
    public static final Object dropBindingOption(AddressEditActions instance, Object value) {
        BindingParams params;
        params = (BindingParams) value;
        return BindingParams.copy(params, null, null, false, null, null, false, null, false, false, null, false, false, 16777199);
    }

    /**
     * Same as applyFeatureFlag except that the sixth argument comes from
     * isFeatureVariantEnabled().
     */
    public static final Object applyFeatureVariantFlag(AddressEditActions instance, Object value) {
        BindingParams params;
        params = (BindingParams) value;
        return BindingParams.copy(params, null, null, false, null, null, FeatureFlags.isFeatureVariantEnabled(), null, false, false, null, false, false, 16776703);
    }

    /**
     * Writes the same single pair as addPhoneInputType.
     */
    public static final Object putPhoneInputType(AddressEditActions instance, Object value) {
        EventParamsBuilder params;
        params = (EventParamsBuilder) value;
        params.put("login_input_box_type", "phone");
        return Unit.INSTANCE;
    }
}
