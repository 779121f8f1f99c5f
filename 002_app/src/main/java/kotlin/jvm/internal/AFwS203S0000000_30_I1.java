/*
 * Holds small static functions that each take an unused instance of this class plus one input
 * object. They build changed copies of UI state objects, write analytics parameters into a
 * passed-in map-like object, answer yes/no tests, configure views, bindings or dialogs, or call a
 * lifecycle method on the input. Most functions cast the input to one expected type first, so a
 * wrong type fails with ClassCastException before anything else runs. The state functions never
 * mutate their input; they hand it to the state class's static copy method with one or two
 * replaced values. The only static field any of them writes is SettingsHolder4.disabled, in
 * invoke$44.
 */
package kotlin.jvm.internal;
import app.ui.LambdaBase;
import app.ui.KClassResolver;
import app.ui.EventTracker2;
import app.ui.DpConverter;
import app.ui.AssemBinding;
import app.ui.ParamBuilder;
import app.ui.DimenUtils;
import app.ui.ListItem2;
import app.ui.ValueHolder5;
import app.ui.SettingsHolder4;
import app.ui.EventParams4;
import app.ui.DialogBuilder4;
import app.ui.LoadState7;
import app.ui.ListState7;
import app.ui.FlowAbility;
import app.ui.JourneyHost;
import app.ui.EditState6;
import app.ui.FilterState3;
import app.ui.SearchState4;
import app.ui.PronounState;
import app.ui.InitialState2;
import app.ui.LoadStatus11;
import app.ui.DetailState3;
import app.ui.LoadState31;
import app.ui.ArchiveSettingPageState;
import app.ui.IapProductLine;

import android.text.InputFilter;
import android.view.View;
import android.view.ViewGroup;
import com.ss.android.ugc.aweme.ecommerce.base.address.map.AddressMapDetailState;
import com.ss.android.ugc.aweme.ecommerce.base.widget.regionpicker.model.District;
import com.ss.android.ugc.aweme.ecommerce.search.page.mix.MixFloatingLayerAssem;
import com.ss.android.ugc.aweme.ecommerce.slark.api.data.LaneParams;
import com.ss.android.ugc.profile.business.live.notificationlive.ui.NotificationChoiceState;
import com.ss.android.ugc.profile.business.live.notificationpost.PostNotificationStatus;
import com.ss.android.ugc.profile.business.ur.following.ui.viewholder.jedi.RelationStatusViewHolder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

// Lambda bodies merged into one class: they copy state objects, fill event parameters
// and create view holders.
public class AFwS203S0000000_30_I1 extends LambdaBase implements Function1 {

    /**
     * The instance parameter is ignored here and in every other function of this class; only the
     * input drives the result. The other state fields come from whatever InitialState2.copy keeps.
     */
    public static final Object invoke$389(AFwS203S0000000_30_I1 instance, Object input) {
        return InitialState2.copy((InitialState2) input, LoadStatus11.LOADING);
    }

    /**
     * Mutates the passed EventParams4 in place and returns Unit, so the caller keeps using its own
     * params object after this runs.
     */
    public static final Object invoke$39(AFwS203S0000000_30_I1 instance, Object input) {
        ((EventParams4) input).put("login_input_box_type", "email");
        return Unit.INSTANCE;
    }

    /**
     * Same shape as invoke$389 but with LoadStatus11.FAILED, so the two can be swapped by status
     * alone.
     */
    public static final Object invoke$390(AFwS203S0000000_30_I1 instance, Object input) {
        return InitialState2.copy((InitialState2) input, LoadStatus11.FAILED);
    }

    public static final Object invoke$391(AFwS203S0000000_30_I1 instance, Object input) {
        // COMPLTETE is used exactly as the enum constant is named; renaming it here alone would
        // not compile.
        return InitialState2.copy((InitialState2) input, LoadStatus11.COMPLTETE);
    }

    public static final Object invoke$392(AFwS203S0000000_30_I1 instance, Object input) {
        ((ViewGroup.MarginLayoutParams) input).setMarginEnd(DimenUtils.roundToInt(DpConverter.dpToPx(12)));
        return Unit.INSTANCE;
    }

    public static final Object invoke$393(AFwS203S0000000_30_I1 instance, Object input) {
        // Returns false only for InputFilter.LengthFilter and its subclasses; any other filter
        // gives true, and so does a null input, because instanceof is false for null.
        return !(input instanceof InputFilter.LengthFilter);
    }

    public static final Object invoke$394(AFwS203S0000000_30_I1 instance, Object input) {
        AssemBinding binding = (AssemBinding) input;
        // Both fields are written on the same binding object, pairing the assem class with the
        // container view id it is placed into.
        binding.assemClass = KClassResolver.getKClass(MixFloatingLayerAssem.class);
        binding.containerId = online.lihon.tiktok.R.id.vjo;
        return Unit.INSTANCE;
    }

    public static final Object invoke$395(AFwS203S0000000_30_I1 instance, Object input) {
        // Unboxes and reboxes the same value, so it acts as an identity test; a null input throws
        // NullPointerException on unboxing.
        return ((Boolean) input).booleanValue();
    }

    public static final Object invoke$396(AFwS203S0000000_30_I1 instance, Object input) {
        ((Boolean) input).booleanValue();
        return Boolean.TRUE;
    }

    public static final Object invoke$397(AFwS203S0000000_30_I1 instance, Object input) {
        // Identical to invoke$395.
        return ((Boolean) input).booleanValue();
    }

    public static final Object invoke$398(AFwS203S0000000_30_I1 instance, Object input) {
        ((Boolean) input).booleanValue();
        return Boolean.FALSE;
    }

    public static final Object invoke$399(AFwS203S0000000_30_I1 instance, Object input) {
        ((Boolean) input).booleanValue();
        return Boolean.TRUE;
    }

    public static final Object invoke$4(AFwS203S0000000_30_I1 instance, Object input) {
        ((LaneParams) input).plusAssign("module_name", "free_gift");
        return Unit.INSTANCE;
    }

    public static final Object invoke$40(AFwS203S0000000_30_I1 instance, Object input) {
        EventParams4 params = (EventParams4) input;
        // Two entries are written in order onto the same params object; invoke$43, invoke$46 and
        // invoke$47 do exactly the same.
        params.put("login_input_box_type", "email");
        params.put("login_signup", "signup");
        return Unit.INSTANCE;
    }

    public static final Object invoke$400(AFwS203S0000000_30_I1 instance, Object input) {
        ((Boolean) input).booleanValue();
        return Boolean.FALSE;
    }

    public static final Object invoke$401(AFwS203S0000000_30_I1 instance, Object input) {
        // The input is never read; each call builds a fresh ParamBuilder and fires the event
        // itself rather than returning data.
        ParamBuilder params = new ParamBuilder();
        // ParamBuilder takes the value first and the key second, so 0 here is stored under
        // error_type.
        params.putInt(0, "error_type");
        params.putInt(0, "click_value");
        params.putObject(IapProductLine.PRODUCT_LINE, "product_line");
        // The event goes out with params.values, the map the put calls above filled.
        EventTracker2.onEvent("click_payment_error_prompt", params.values);
        return Unit.INSTANCE;
    }

    public static final Object invoke$402(AFwS203S0000000_30_I1 instance, Object input) {
        ParamBuilder params = new ParamBuilder();
        // Differs from invoke$401 only in error_type, 1 instead of 0; click_value and product_line
        // are the same.
        params.putInt(1, "error_type");
        params.putInt(0, "click_value");
        params.putObject(IapProductLine.PRODUCT_LINE, "product_line");
        EventTracker2.onEvent("click_payment_error_prompt", params.values);
        return Unit.INSTANCE;
    }

    public static final Object invoke$403(AFwS203S0000000_30_I1 instance, Object input) {
        ViewGroup group = (ViewGroup) input;
        // Each call wraps the given parent ViewGroup in a new RelationStatusViewHolder; invoke$404
        // and invoke$405 are identical.
        return new RelationStatusViewHolder(group);
    }

    public static final Object invoke$404(AFwS203S0000000_30_I1 instance, Object input) {
        ViewGroup group = (ViewGroup) input;
        return new RelationStatusViewHolder(group);
    }

    public static final Object invoke$405(AFwS203S0000000_30_I1 instance, Object input) {
        ViewGroup group = (ViewGroup) input;
        return new RelationStatusViewHolder(group);
    }

    public static final Object invoke$406(AFwS203S0000000_30_I1 instance, Object input) {
        // Passes a new ValueHolder5 wrapping TRUE as the tenth argument and 3839 as the last;
        // invoke$407 places its holder in the fifth slot and ends with 4079 instead.
        return EditState6.copy((EditState6) input, null, null, null, 0, null, false, false, false, new ValueHolder5<>(Boolean.TRUE), null,
                null, null, 3839);
    }

    public static final Object invoke$407(AFwS203S0000000_30_I1 instance, Object input) {
        return EditState6.copy((EditState6) input, null, null, null, 0, new ValueHolder5<>(Boolean.TRUE), false, false, false, null, null,
                null, null, 4079);
    }

    public static final Object invoke$408(AFwS203S0000000_30_I1 instance, Object input) {
        // invoke$408 and invoke$409 share the last value 3967 and differ only in the ninth
        // argument, false here and true in invoke$409.
        return EditState6.copy((EditState6) input, null, null, null, 0, null, false, false, false, null, null, null, null, 3967);
    }

    public static final Object invoke$409(AFwS203S0000000_30_I1 instance, Object input) {
        return EditState6.copy((EditState6) input, null, null, null, 0, null, false, false, true, null, null, null, null, 3967);
    }

    public static final Object invoke$41(AFwS203S0000000_30_I1 instance, Object input) {
        ((EventParams4) input).put("login_input_box_type", "email");
        return Unit.INSTANCE;
    }

    public static final Object invoke$410(AFwS203S0000000_30_I1 instance, Object input) {
        // invoke$410 and invoke$411 differ only in the fourth argument, false here and true there,
        // with the same final 7.
        return SearchState4.copy((SearchState4) input, null, null, 0, false, 7);
    }

    public static final Object invoke$411(AFwS203S0000000_30_I1 instance, Object input) {
        return SearchState4.copy((SearchState4) input, null, null, 0, true, 7);
    }

    public static final Object invoke$412(AFwS203S0000000_30_I1 instance, Object input) {
        // invoke$412 and invoke$413 differ only in the third argument, false here and true there.
        return PronounState.copy((PronounState) input, null, false, false, 3);
    }

    public static final Object invoke$413(AFwS203S0000000_30_I1 instance, Object input) {
        return PronounState.copy((PronounState) input, null, false, true, 3);
    }

    public static final Object invoke$414(AFwS203S0000000_30_I1 instance, Object input) {
        // A new ArrayList is made on each call, so copies produced by separate calls never share
        // one list instance; invoke$417 and invoke$418 are the same.
        return EditState6.copy((EditState6) input, null, null, null, 0, null, false, false, false, null, null, new ArrayList<>(), null,
                2559);
    }

    public static final Object invoke$415(AFwS203S0000000_30_I1 instance, Object input) {
        // Sets the fourth argument to true with final value 7, while invoke$416 sets the second to
        // true with final value 13.
        return FilterState3.copy((FilterState3) input, null, false, false, true, 7);
    }

    public static final Object invoke$416(AFwS203S0000000_30_I1 instance, Object input) {
        return FilterState3.copy((FilterState3) input, null, true, false, false, 13);
    }

    public static final Object invoke$417(AFwS203S0000000_30_I1 instance, Object input) {
        return EditState6.copy((EditState6) input, null, null, null, 0, null, false, false, false, null, null, new ArrayList<>(), null,
                2559);
    }

    public static final Object invoke$418(AFwS203S0000000_30_I1 instance, Object input) {
        return EditState6.copy((EditState6) input, null, null, null, 0, null, false, false, false, null, null, new ArrayList<>(), null,
                2559);
    }

    public static final Object invoke$419(AFwS203S0000000_30_I1 instance, Object input) {
        ((DialogBuilder4) input).setTitle(2131860543, null);
        return Unit.INSTANCE;
    }

    public static final Object invoke$42(AFwS203S0000000_30_I1 instance, Object input) {
        ((EventParams4) input).put("login_input_box_type", "email");
        return Unit.INSTANCE;
    }

    public static final Object invoke$420(AFwS203S0000000_30_I1 instance, Object input) {
        ((DialogBuilder4) input).setTitle(2131860546, null);
        return Unit.INSTANCE;
    }

    public static final Object invoke$421(AFwS203S0000000_30_I1 instance, Object input) {
        // Returns true when the district lacks a usable name or geo id.
        District district = (District) input;
        String name = district.name;
        boolean incomplete = false;
        String geoNameId;
        // Checks run left to right and stop at the first true one, so geoNameId is read only when
        // name is non-null and non-blank. Example: name "North" with geoNameId " " reaches the
        // last test, isBlank is true, and the result is true; name "" stops at the second test.
        if (name == null || StringsKt.isBlank(name) || (geoNameId = district.geoNameId) == null || StringsKt.isBlank(geoNameId)) {
            incomplete = true;
        }
        return incomplete;
    }

    public static final Object invoke$422(AFwS203S0000000_30_I1 instance, Object input) {
        // Identity function: hands the input back unchanged, including null.
        return input;
    }

    public static final Object invoke$423(AFwS203S0000000_30_I1 instance, Object input) {
        // Ignores the input and returns Unit; invoke$424 is the same.
        return Unit.INSTANCE;
    }

    public static final Object invoke$424(AFwS203S0000000_30_I1 instance, Object input) {
        return Unit.INSTANCE;
    }

    public static final Object invoke$425(AFwS203S0000000_30_I1 instance, Object input) {
        // Yields true only when the first page holds fewer than two items and the load-more data
        // holds none.
        NotificationChoiceState state = (NotificationChoiceState) input;
        List<ListItem2> list = (List) state.getListState().getRefresh().getData();
        boolean almostEmpty = false;
        // A null refresh list counts like a short one. Example: refresh with 1 item and empty
        // load-more gives true; refresh with 1 item and 3 load-more items gives false; refresh
        // with 2 items gives false without reading load-more.
        if (list == null || list.size() < 2) {
            Collection<ListItem2> collection = (Collection) state.getListState().getLoadMore().getData();
            if (collection == null || collection.isEmpty()) {
                almostEmpty = true;
            }
        }
        return almostEmpty;
    }

    public static final Object invoke$426(AFwS203S0000000_30_I1 instance, Object input) {
        ((DialogBuilder4) input).setTitle(2131831156, null);
        return Unit.INSTANCE;
    }

    public static final Object invoke$427(AFwS203S0000000_30_I1 instance, Object input) {
        ((DialogBuilder4) input).setTitle(2131831156, null);
        return Unit.INSTANCE;
    }

    public static final Object invoke$428(AFwS203S0000000_30_I1 instance, Object input) {
        ((DialogBuilder4) input).setTitle(2131831156, null);
        return Unit.INSTANCE;
    }

    public static final Object invoke$429(AFwS203S0000000_30_I1 instance, Object input) {
        AddressMapDetailState state = (AddressMapDetailState) input;
        // Every field except the page state is read from the same state and passed back, so only
        // the page state changes to LOADING.
        return state.copy(LoadState31.LOADING, state.mapLocationVO, state.inputItemVOList, state.isReturnFromAssociate,
                state.saveLoadingStatus);
    }

    public static final Object invoke$43(AFwS203S0000000_30_I1 instance, Object input) {
        // Same as invoke$40.
        EventParams4 params = (EventParams4) input;
        params.put("login_input_box_type", "email");
        params.put("login_signup", "signup");
        return Unit.INSTANCE;
    }

    public static final Object invoke$430(AFwS203S0000000_30_I1 instance, Object input) {
        AddressMapDetailState state = (AddressMapDetailState) input;
        // Same as invoke$429 but with FAILED; invoke$431 is identical to this one.
        return state.copy(LoadState31.FAILED, state.mapLocationVO, state.inputItemVOList, state.isReturnFromAssociate,
                state.saveLoadingStatus);
    }

    public static final Object invoke$431(AFwS203S0000000_30_I1 instance, Object input) {
        AddressMapDetailState state = (AddressMapDetailState) input;
        return state.copy(LoadState31.FAILED, state.mapLocationVO, state.inputItemVOList, state.isReturnFromAssociate,
                state.saveLoadingStatus);
    }

    public static final Object invoke$432(AFwS203S0000000_30_I1 instance, Object input) {
        AddressMapDetailState state = (AddressMapDetailState) input;
        // Keeps the current pageState and replaces only the last value with 0.
        Integer integer = 0;
        return state.copy(state.pageState, state.mapLocationVO, state.inputItemVOList, state.isReturnFromAssociate,
                integer);
    }

    public static final Object invoke$433(AFwS203S0000000_30_I1 instance, Object input) {
        AddressMapDetailState state = (AddressMapDetailState) input;
        // Changes two values at once: page state becomes CLOSE and the last value becomes -1.
        LoadState31 pageState = LoadState31.CLOSE;
        Integer integer = -1;
        return state.copy(pageState, state.mapLocationVO, state.inputItemVOList, state.isReturnFromAssociate, integer);
    }

    public static final Object invoke$434(AFwS203S0000000_30_I1 instance, Object input) {
        AddressMapDetailState state = (AddressMapDetailState) input;
        // Keeps pageState and sets the last value to 2; invoke$435 does the same.
        Integer integer = 2;
        return state.copy(state.pageState, state.mapLocationVO, state.inputItemVOList, state.isReturnFromAssociate,
                integer);
    }

    public static final Object invoke$435(AFwS203S0000000_30_I1 instance, Object input) {
        AddressMapDetailState state = (AddressMapDetailState) input;
        Integer integer = 2;
        return state.copy(state.pageState, state.mapLocationVO, state.inputItemVOList, state.isReturnFromAssociate,
                integer);
    }

    public static final Object invoke$436(AFwS203S0000000_30_I1 instance, Object input) {
        // Same test as invoke$425 but on a PostNotificationStatus: true only if refresh data is
        // null or under two items and load-more data is null or empty.
        PostNotificationStatus status = (PostNotificationStatus) input;
        List<ListItem2> list = (List) status.getListState().getRefresh().getData();
        boolean almostEmpty = false;
        if (list == null || list.size() < 2) {
            Collection<ListItem2> collection = (Collection) status.getListState().getLoadMore().getData();
            if (collection == null || collection.isEmpty()) {
                almostEmpty = true;
            }
        }
        return almostEmpty;
    }

    public static final Object invoke$437(AFwS203S0000000_30_I1 instance, Object input) {
        // invoke$437 and invoke$438 differ only in the second argument, false here and true there,
        // both ending with 13.
        return ArchiveSettingPageState.copy((ArchiveSettingPageState) input, null, false, null, null, 13);
    }

    public static final Object invoke$438(AFwS203S0000000_30_I1 instance, Object input) {
        return ArchiveSettingPageState.copy((ArchiveSettingPageState) input, null, true, null, null, 13);
    }

    public static final Object invoke$439(AFwS203S0000000_30_I1 instance, Object input) {
        // Wraps Unit in a new ValueHolder5 on each call and ends with 11 instead of 13; invoke$440
        // and invoke$441 are identical.
        return ArchiveSettingPageState.copy((ArchiveSettingPageState) input, null, false, new ValueHolder5<>(Unit.INSTANCE), null, 11);
    }

    public static final Object invoke$44(AFwS203S0000000_30_I1 instance, Object input) {
        // Unboxing happens before the write, so a null input throws and leaves
        // SettingsHolder4.disabled untouched.
        boolean booleanValue = (Boolean) input;
        // Writes a static field, so every reader of SettingsHolder4.disabled sees the result: true
        // input stores false, false input stores true.
        SettingsHolder4.disabled = !booleanValue;
        return Unit.INSTANCE;
    }

    public static final Object invoke$440(AFwS203S0000000_30_I1 instance, Object input) {
        return ArchiveSettingPageState.copy((ArchiveSettingPageState) input, null, false, new ValueHolder5<>(Unit.INSTANCE), null, 11);
    }

    public static final Object invoke$441(AFwS203S0000000_30_I1 instance, Object input) {
        return ArchiveSettingPageState.copy((ArchiveSettingPageState) input, null, false, new ValueHolder5<>(Unit.INSTANCE), null, 11);
    }

    public static final Object invoke$442(AFwS203S0000000_30_I1 instance, Object input) {
        // Same filter test as invoke$393; invoke$443 and invoke$462 match it too.
        return !(input instanceof InputFilter.LengthFilter);
    }

    public static final Object invoke$443(AFwS203S0000000_30_I1 instance, Object input) {
        return !(input instanceof InputFilter.LengthFilter);
    }

    public static final Object invoke$444(AFwS203S0000000_30_I1 instance, Object input) {
        // The ListState7 functions pass the input, null, an int from 0 to 5 and a final 3,
        // differing only in that int: 1 here and in invoke$449 and invoke$453.
        return ListState7.copy((ListState7) input, null, 1, 3);
    }

    public static final Object invoke$445(AFwS203S0000000_30_I1 instance, Object input) {
        // Uses 4; no other ListState7 function here passes 4.
        return ListState7.copy((ListState7) input, null, 4, 3);
    }

    public static final Object invoke$446(AFwS203S0000000_30_I1 instance, Object input) {
        // Uses 0, as do invoke$451 and invoke$454.
        return ListState7.copy((ListState7) input, null, 0, 3);
    }

    public static final Object invoke$447(AFwS203S0000000_30_I1 instance, Object input) {
        // Uses 2, as do invoke$452 and invoke$455.
        return ListState7.copy((ListState7) input, null, 2, 3);
    }

    public static final Object invoke$448(AFwS203S0000000_30_I1 instance, Object input) {
        // Uses 3; no other ListState7 function here passes 3.
        return ListState7.copy((ListState7) input, null, 3, 3);
    }

    public static final Object invoke$449(AFwS203S0000000_30_I1 instance, Object input) {
        return ListState7.copy((ListState7) input, null, 1, 3);
    }

    public static final Object invoke$45(AFwS203S0000000_30_I1 instance, Object input) {
        ((EventParams4) input).put("login_input_box_type", "email");
        return Unit.INSTANCE;
    }

    public static final Object invoke$450(AFwS203S0000000_30_I1 instance, Object input) {
        // Uses 5; no other ListState7 function here passes 5.
        return ListState7.copy((ListState7) input, null, 5, 3);
    }

    public static final Object invoke$451(AFwS203S0000000_30_I1 instance, Object input) {
        return ListState7.copy((ListState7) input, null, 0, 3);
    }

    public static final Object invoke$452(AFwS203S0000000_30_I1 instance, Object input) {
        return ListState7.copy((ListState7) input, null, 2, 3);
    }

    public static final Object invoke$453(AFwS203S0000000_30_I1 instance, Object input) {
        return ListState7.copy((ListState7) input, null, 1, 3);
    }

    public static final Object invoke$454(AFwS203S0000000_30_I1 instance, Object input) {
        return ListState7.copy((ListState7) input, null, 0, 3);
    }

    public static final Object invoke$455(AFwS203S0000000_30_I1 instance, Object input) {
        return ListState7.copy((ListState7) input, null, 2, 3);
    }

    public static final Object invoke$456(AFwS203S0000000_30_I1 instance, Object input) {
        ((DialogBuilder4) input).setTitle(2131829781, null);
        return Unit.INSTANCE;
    }

    public static final Object invoke$457(AFwS203S0000000_30_I1 instance, Object input) {
        // Ignores the input, even null, and returns a constant; invoke$457 and invoke$459 give
        // TRUE, invoke$458 and invoke$460 give FALSE.
        return Boolean.TRUE;
    }

    public static final Object invoke$458(AFwS203S0000000_30_I1 instance, Object input) {
        return Boolean.FALSE;
    }

    public static final Object invoke$459(AFwS203S0000000_30_I1 instance, Object input) {
        return Boolean.TRUE;
    }

    public static final Object invoke$46(AFwS203S0000000_30_I1 instance, Object input) {
        EventParams4 params = (EventParams4) input;
        params.put("login_input_box_type", "email");
        params.put("login_signup", "signup");
        return Unit.INSTANCE;
    }

    public static final Object invoke$460(AFwS203S0000000_30_I1 instance, Object input) {
        return Boolean.FALSE;
    }

    public static final Object invoke$461(AFwS203S0000000_30_I1 instance, Object input) {
        // Intrinsics.areEqual handles nulls, so a view with no tag gives false instead of
        // throwing; only a tag equal to "BorderView" gives true.
        return Intrinsics.areEqual(((View) input).getTag(), "BorderView");
    }

    public static final Object invoke$462(AFwS203S0000000_30_I1 instance, Object input) {
        return !(input instanceof InputFilter.LengthFilter);
    }

    public static final Object invoke$463(AFwS203S0000000_30_I1 instance, Object input) {
        EventParams4 params = (EventParams4) input;
        // Writes platform and help_login, unlike the login_input_box_type functions; invoke$465 is
        // identical.
        params.put("platform", "email");
        params.put("help_login", "password_instead");
        return Unit.INSTANCE;
    }

    public static final Object invoke$464(AFwS203S0000000_30_I1 instance, Object input) {
        ((DialogBuilder4) input).setTitle(2131829781, null);
        return Unit.INSTANCE;
    }

    public static final Object invoke$465(AFwS203S0000000_30_I1 instance, Object input) {
        EventParams4 params = (EventParams4) input;
        params.put("platform", "email");
        params.put("help_login", "password_instead");
        return Unit.INSTANCE;
    }

    public static final Object invoke$466(AFwS203S0000000_30_I1 instance, Object input) {
        // Replaces the load state with LOADING and passes null and 6 for the rest; invoke$467 and
        // invoke$468 are identical except for FAILED.
        return DetailState3.copy((DetailState3) input, LoadState7.LOADING, null, 6);
    }

    public static final Object invoke$467(AFwS203S0000000_30_I1 instance, Object input) {
        return DetailState3.copy((DetailState3) input, LoadState7.FAILED, null, 6);
    }

    public static final Object invoke$468(AFwS203S0000000_30_I1 instance, Object input) {
        return DetailState3.copy((DetailState3) input, LoadState7.FAILED, null, 6);
    }

    public static final Object invoke$469(AFwS203S0000000_30_I1 instance, Object input) {
        ((FlowAbility) input).onStop();
        return Unit.INSTANCE;
    }

    public static final Object invoke$47(AFwS203S0000000_30_I1 instance, Object input) {
        // Same as invoke$40.
        EventParams4 params = (EventParams4) input;
        params.put("login_input_box_type", "email");
        params.put("login_signup", "signup");
        return Unit.INSTANCE;
    }

    public static final Object invoke$470(AFwS203S0000000_30_I1 instance, Object input) {
        ((FlowAbility) input).onStop();
        return Unit.INSTANCE;
    }

    public static final Object invoke$471(AFwS203S0000000_30_I1 instance, Object input) {
        ((FlowAbility) input).onStart();
        return Unit.INSTANCE;
    }

    public static final Object invoke$472(AFwS203S0000000_30_I1 instance, Object input) {
        ((FlowAbility) input).onComplete();
        return Unit.INSTANCE;
    }

    public static final Object invoke$473(AFwS203S0000000_30_I1 instance, Object input) {
        ((JourneyHost) input).dismiss();
        return Unit.INSTANCE;
    }

    public static final Object invoke$474(AFwS203S0000000_30_I1 instance, Object input) {
        // Same tag test as invoke$461: only a tag equal to "BorderView" gives true.
        return Intrinsics.areEqual(((View) input).getTag(), "BorderView");
    }
}
