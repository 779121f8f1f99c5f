/*
 * Holds many small one-argument callbacks as static methods. They fall into a few groups: state
 * updaters that return a copied UI state with a new load status or value; setters that attach a
 * view component class and a layout container id to a builder; calls that hand a dispatcher a
 * function from a sibling class; parsers that decode a card's JSON payload into a model or null;
 * and trivial functions that return their argument or Unit. No method reads the delegate argument
 * or any shared field. Each result depends only on the passed object, plus application string
 * resources for error text and one tracking call with side effects.
 */
package kotlin.jvm.internal;
import X.LambdaBase;
import X.ClassReferences;
import X.Result2;
import X.ResultFailure;
import X.EmptyItems;
import X.JsonParser2;
import X.AssemBinder;
import X.ActionDispatcher;
import X.AssemBinding;
import X.ComponentBuilder;
import X.ValueHolder5;
import X.AppContextHolder9;
import X.LoadingState2;
import X.DialogBuilder4;
import X.EventType8;
import X.LoadStatus5;
import X.LoadState32;
import X.PinForgotState2;
import X.ErrorState22;
import X.RechargeTracker3;
import X.NavBarUiState;
import X.FilterState4;
import X.MessageRequestListStateV2;
import X.EditState7;
import com.bytedance.pipo.stellar.base.model.CardDO;
import com.bytedance.pipo.stellar.base.model.ContainerCardDO;
import com.bytedance.pipo.stellar.base.model.HorizonLeftRightDO;
import com.bytedance.pipo.stellar.base.model.IconTextCardDO;
import com.bytedance.pipo.stellar.base.model.ImageDO;
import com.ss.android.ugc.aweme.component.phone.change.setting.PhoneSettingAssem;
import com.ss.android.ugc.aweme.component.phone.ttmobile.CollectMobileFromTTAssem;
import com.ss.android.ugc.aweme.component.verify.pin.change.PinChangeViewAssem;
import com.ss.android.ugc.aweme.component.verify.pin.forgot.PinForgotViewAssem;
import com.ss.android.ugc.aweme.component.verify.pin.offline.PinOfflineViewAssem;
import com.ss.android.ugc.aweme.component.verify.pin.set.PinConfirmViewAssem;
import com.ss.android.ugc.aweme.component.verify.pin.set.PinSetViewAssem;
import com.ss.android.ugc.aweme.detailpage.audit.assem.AuditRequestBottomAssem;
import com.ss.android.ugc.aweme.detailpage.audit.assem.AuditRequestNavAssem;
import com.ss.android.ugc.aweme.detailpage.audit.assem.AuditRequestStatusViewAssem;
import com.ss.android.ugc.aweme.ecommerce.ug.mixfeed.guide.ECMixFeedSwipeGuideUiComponent;
import com.ss.android.ugc.aweme.im.chatlist.impl.feature.messagerequest.ui.assem.MessageRequestBottomContainerAssem;
import com.ss.android.ugc.aweme.im.chatlist.impl.feature.messagerequest.ui.assem.MessageRequestLifecycleAssem;
import com.ss.android.ugc.aweme.im.chatlist.impl.feature.messagerequest.ui.assem.MessageRequestNavBarAssem;
import com.ss.android.ugc.aweme.im.chatlist.impl.feature.messagerequest.ui.assem.MessageRequestNoticeAssem;
import com.ss.android.ugc.aweme.im.chatlist.impl.feature.messagerequest.ui.assem.MessageRequestTopBarAssem;
import com.ss.android.ugc.aweme.profile.model.User;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Implements Function1 over Object so callbacks with unrelated parameter types share one
 * signature. The caller must pass the type a method casts to; a wrong type fails with
 * ClassCastException at that cast.
 */
public class AFwS205S0000000_32_I1 extends LambdaBase implements Function1<Object, Object> {

    public static final Object invoke$2(AFwS205S0000000_32_I1 delegate, Object param) {
        // Builds a new EditState7 directly instead of copying one. The edit-user holder is carried
        // over as the same object, and the event slot gets a new holder wrapping EDIT_CLICK. Every
        // call makes a distinct holder, so two clicks yield two different holder objects with
        // equal contents.
        EditState7 state = (EditState7) param;
        ValueHolder5<EventType8> clickEvent = new ValueHolder5<>(EventType8.EDIT_CLICK);
        ValueHolder5<User> editUser = state.editUser;
        return new EditState7(editUser, clickEvent);
    }

    public static final Object invoke$163(AFwS205S0000000_32_I1 delegate, Object param) {
        // Moves the state to LOADING with an empty string in the text argument. The nulls, false
        // and the trailing integer are passed to LoadState32.copy unchanged, and copy alone
        // decides which stored fields they replace.
        return LoadState32.copy((LoadState32) param, LoadStatus5.LOADING, "", null, false, null, null, 36);
    }

    public static final Object invoke$164(AFwS205S0000000_32_I1 delegate, Object param) {
        // Same shape as invoke$163, but with ERROR and a different trailing integer. No message is
        // read from resources here, unlike the ErrorState22 and PinForgotState2 error updaters
        // further down.
        return LoadState32.copy((LoadState32) param, LoadStatus5.ERROR, "", null, false, null, null, 52);
    }

    public static final Object invoke$165(AFwS205S0000000_32_I1 delegate, Object param) {
        AssemBinding binding = (AssemBinding) param;
        // The Java class is converted through ClassReferences.kotlinClass before assignment.
        // containerId is a generated R id naming the layout container; both fields are set before
        // Unit is returned.
        binding.assemClass = ClassReferences.kotlinClass(PhoneSettingAssem.class);
        binding.containerId = online.lihon.tiktok.R.id.r4j;
        return Unit.INSTANCE;
    }

    public static final Object invoke$166(AFwS205S0000000_32_I1 delegate, Object param) {
        // Ignores its argument and returns Unit, so it fits wherever a Function1 is required but
        // no action is wanted; invoke$169, $170 and $195 behave the same.
        return Unit.INSTANCE;
    }

    /**
     * Gives the dispatcher whatever AFwS167S0000000_41_I1.get$arr$ returns for index 50.
     * invoke$171, $177, $182, $185, $186 and $200 follow the same pattern with 51 through 55 and
     * 111.
     */
    public static final Object invoke$167(AFwS205S0000000_32_I1 delegate, Object param) {
        ((ActionDispatcher) param).configure(AFwS167S0000000_41_I1.get$arr$(50));
        return Unit.INSTANCE;
    }

    public static final Object invoke$168(AFwS205S0000000_32_I1 delegate, Object param) {
        AssemBinding binding = (AssemBinding) param;
        binding.assemClass = ClassReferences.kotlinClass(CollectMobileFromTTAssem.class);
        binding.containerId = online.lihon.tiktok.R.id.eec;
        return Unit.INSTANCE;
    }

    public static final Object invoke$169(AFwS205S0000000_32_I1 delegate, Object param) {
        return Unit.INSTANCE;
    }

    // Parses the card's JSON payload; returns null when parsing fails.
    public static Object invoke$17(AFwS205S0000000_32_I1 delegate, Object param) {
        // The cast sits outside the try, so a non-CardDO argument throws ClassCastException to the
        // caller. A null argument passes the cast, and its NullPointerException from getCardData
        // is caught, giving null.
        CardDO cardDO = (CardDO) param;
        Object result;
        // Catching Throwable sends any error in reading or decoding the payload into the failure
        // branch, not just malformed JSON.
        try {
            String cardData = cardDO.getCardData();
            result = JsonParser2.fromJson(cardData, HorizonLeftRightDO.class);
            // After this line, result holds the parsed HorizonLeftRightDO. In the catch branch it
            // instead holds a ResultFailure wrapping the exception, and that variable is what the
            // final check tests.
            Result2.constructor_impl(result);
        } catch (Throwable e) {
            result = new ResultFailure(e);
            Result2.constructor_impl(result);
        }
        // One exit handles both paths: a parsed object is returned as is, and the caught case
        // comes back as null, so callers never receive the caught exception.
        return Result2.isFailure_impl(result) ? null : result;
    }

    public static final Object invoke$170(AFwS205S0000000_32_I1 delegate, Object param) {
        return Unit.INSTANCE;
    }

    public static final Object invoke$171(AFwS205S0000000_32_I1 delegate, Object param) {
        ((ActionDispatcher) param).configure(AFwS167S0000000_41_I1.get$arr$(51));
        return Unit.INSTANCE;
    }

    public static final Object invoke$172(AFwS205S0000000_32_I1 delegate, Object param) {
        // Sets LOADING and passes 0L for the long argument; the trailing integer given to copy
        // decides whether that zero replaces the stored value.
        return ErrorState22.copy((ErrorState22) param, null, null, null, LoadStatus5.LOADING, null, 0L, 55);
    }

    public static final Object invoke$173(AFwS205S0000000_32_I1 delegate, Object param) {
        // The message is read from the application context's resources on each call, so it
        // reflects the configuration current at that moment. invoke$174 and invoke$175 perform the
        // identical update.
        return ErrorState22.copy((ErrorState22) param, null, null, null, LoadStatus5.ERROR,
                AppContextHolder9.appContext().getApplicationContext().getString(2131833362), 0L, 39);
    }

    public static final Object invoke$174(AFwS205S0000000_32_I1 delegate, Object param) {
        return ErrorState22.copy((ErrorState22) param, null, null, null, LoadStatus5.ERROR,
                AppContextHolder9.appContext().getApplicationContext().getString(2131833362), 0L, 39);
    }

    public static final Object invoke$175(AFwS205S0000000_32_I1 delegate, Object param) {
        return ErrorState22.copy((ErrorState22) param, null, null, null, LoadStatus5.ERROR,
                AppContextHolder9.appContext().getApplicationContext().getString(2131833362), 0L, 39);
    }

    public static final Object invoke$176(AFwS205S0000000_32_I1 delegate, Object param) {
        AssemBinding binding = (AssemBinding) param;
        binding.assemClass = ClassReferences.kotlinClass(PinChangeViewAssem.class);
        binding.containerId = online.lihon.tiktok.R.id.caa;
        return Unit.INSTANCE;
    }

    public static final Object invoke$177(AFwS205S0000000_32_I1 delegate, Object param) {
        ((ActionDispatcher) param).configure(AFwS167S0000000_41_I1.get$arr$(52));
        return Unit.INSTANCE;
    }

    public static final Object invoke$178(AFwS205S0000000_32_I1 delegate, Object param) {
        // Unlike the PinForgotState2 error updaters below, this one supplies no text. Any message
        // already in the state is left to how copy treats the null arguments.
        return PinForgotState2.copy((PinForgotState2) param, null, null, null, LoadStatus5.LOADING, null, null, 0L, 119);
    }

    public static final Object invoke$179(AFwS205S0000000_32_I1 delegate, Object param) {
        PinForgotState2 state = (PinForgotState2) param;
        // The string is loaded before copy runs. copy then receives an empty string in the slot
        // before it and this message after it, so two text arguments are supplied together with
        // ERROR.
        String string = AppContextHolder9.appContext().getApplicationContext().getString(2131833362);
        return PinForgotState2.copy(state, null, null, null, LoadStatus5.ERROR, "", string, 0L, 71);
    }

    public static Object invoke$18(AFwS205S0000000_32_I1 delegate, Object param) {
        // Same decode-or-null pattern as invoke$17, targeting IconTextCardDO. A wrong argument
        // type still escapes as ClassCastException because the cast comes before the try.
        CardDO cardDO = (CardDO) param;
        Object result;
        try {
            String cardData = cardDO.getCardData();
            result = JsonParser2.fromJson(cardData, IconTextCardDO.class);
            Result2.constructor_impl(result);
        } catch (Throwable e) {
            result = new ResultFailure(e);
            Result2.constructor_impl(result);
        }
        return Result2.isFailure_impl(result) ? null : result;
    }

    public static final Object invoke$180(AFwS205S0000000_32_I1 delegate, Object param) {
        // Performs exactly the update of invoke$179, resource lookup included.
        PinForgotState2 state = (PinForgotState2) param;
        String string = AppContextHolder9.appContext().getApplicationContext().getString(2131833362);
        return PinForgotState2.copy(state, null, null, null, LoadStatus5.ERROR, "", string, 0L, 71);
    }

    public static final Object invoke$181(AFwS205S0000000_32_I1 delegate, Object param) {
        AssemBinding binding = (AssemBinding) param;
        binding.assemClass = ClassReferences.kotlinClass(PinForgotViewAssem.class);
        binding.containerId = online.lihon.tiktok.R.id.c_q;
        return Unit.INSTANCE;
    }

    public static final Object invoke$182(AFwS205S0000000_32_I1 delegate, Object param) {
        ((ActionDispatcher) param).configure(AFwS167S0000000_41_I1.get$arr$(53));
        return Unit.INSTANCE;
    }

    /**
     * Draws its function from AFwS157S0000000_32_I1 rather than AFwS167S0000000_41_I1. invoke$201
     * and invoke$208 use the same source with indexes 101 and 110.
     */
    public static final Object invoke$183(AFwS205S0000000_32_I1 delegate, Object param) {
        ((ActionDispatcher) param).configure(AFwS157S0000000_32_I1.get$arr$(72));
        return Unit.INSTANCE;
    }

    public static final Object invoke$184(AFwS205S0000000_32_I1 delegate, Object param) {
        AssemBinding binding = (AssemBinding) param;
        binding.assemClass = ClassReferences.kotlinClass(PinOfflineViewAssem.class);
        binding.containerId = online.lihon.tiktok.R.id.c_r;
        return Unit.INSTANCE;
    }

    public static final Object invoke$185(AFwS205S0000000_32_I1 delegate, Object param) {
        ((ActionDispatcher) param).configure(AFwS167S0000000_41_I1.get$arr$(54));
        return Unit.INSTANCE;
    }

    public static final Object invoke$186(AFwS205S0000000_32_I1 delegate, Object param) {
        ((ActionDispatcher) param).configure(AFwS167S0000000_41_I1.get$arr$(55));
        return Unit.INSTANCE;
    }

    public static final Object invoke$187(AFwS205S0000000_32_I1 delegate, Object param) {
        AssemBinding binding = (AssemBinding) param;
        binding.assemClass = ClassReferences.kotlinClass(PinConfirmViewAssem.class);
        binding.containerId = online.lihon.tiktok.R.id.cac;
        return Unit.INSTANCE;
    }

    public static final Object invoke$188(AFwS205S0000000_32_I1 delegate, Object param) {
        AssemBinding binding = (AssemBinding) param;
        binding.assemClass = ClassReferences.kotlinClass(PinSetViewAssem.class);
        binding.containerId = online.lihon.tiktok.R.id.cax;
        return Unit.INSTANCE;
    }

    public static final Object invoke$189(AFwS205S0000000_32_I1 delegate, Object param) {
        AssemBinding binding = (AssemBinding) param;
        binding.assemClass = ClassReferences.kotlinClass(AuditRequestNavAssem.class);
        binding.containerId = online.lihon.tiktok.R.id.bf2;
        return Unit.INSTANCE;
    }

    public static Object invoke$19(AFwS205S0000000_32_I1 delegate, Object param) {
        // Decodes the payload as ImageDO. A payload of another card shape fails or yields whatever
        // the parser produces for ImageDO, and only thrown errors turn into null.
        CardDO cardDO = (CardDO) param;
        Object result;
        try {
            String cardData = cardDO.getCardData();
            result = JsonParser2.fromJson(cardData, ImageDO.class);
            Result2.constructor_impl(result);
        } catch (Throwable e) {
            result = new ResultFailure(e);
            Result2.constructor_impl(result);
        }
        return Result2.isFailure_impl(result) ? null : result;
    }

    public static final Object invoke$190(AFwS205S0000000_32_I1 delegate, Object param) {
        // Fills a ComponentBuilder instead of an AssemBinding but sets the same pair of fields,
        // the component class and its container id; invoke$211 and invoke$213 do likewise.
        ComponentBuilder builder = (ComponentBuilder) param;
        builder.assemClass = ClassReferences.kotlinClass(AuditRequestBottomAssem.class);
        builder.containerId = online.lihon.tiktok.R.id.bev;
        return Unit.INSTANCE;
    }

    public static final Object invoke$191(AFwS205S0000000_32_I1 delegate, Object param) {
        AssemBinding binding = (AssemBinding) param;
        binding.assemClass = ClassReferences.kotlinClass(AuditRequestStatusViewAssem.class);
        binding.containerId = online.lihon.tiktok.R.id.bf4;
        return Unit.INSTANCE;
    }

    /**
     * Returns its argument unchanged without any cast, so any object or null passes through.
     * invoke$193, $196 to $199, $205, $206, $214 and $215 are the same.
     */
    public static Object invoke$192(AFwS205S0000000_32_I1 delegate, Object param) {
        return param;
    }

    public static Object invoke$193(AFwS205S0000000_32_I1 delegate, Object param) {
        return param;
    }

    public static final Object invoke$194(AFwS205S0000000_32_I1 delegate, Object param) {
        AssemBinding binding = (AssemBinding) param;
        binding.assemClass = ClassReferences.kotlinClass(ECMixFeedSwipeGuideUiComponent.class);
        binding.containerId = online.lihon.tiktok.R.id.vir;
        return Unit.INSTANCE;
    }

    public static final Object invoke$195(AFwS205S0000000_32_I1 delegate, Object param) {
        return Unit.INSTANCE;
    }

    public static Object invoke$196(AFwS205S0000000_32_I1 delegate, Object param) {
        return param;
    }

    public static Object invoke$197(AFwS205S0000000_32_I1 delegate, Object param) {
        return param;
    }

    public static Object invoke$198(AFwS205S0000000_32_I1 delegate, Object param) {
        return param;
    }

    public static Object invoke$199(AFwS205S0000000_32_I1 delegate, Object param) {
        return param;
    }

    public static Object invoke$20(AFwS205S0000000_32_I1 delegate, Object param) {
        // invoke$21 has the same body, so both decode the payload as ContainerCardDO and return
        // null on any thrown error.
        CardDO cardDO = (CardDO) param;
        Object result;
        try {
            String cardData = cardDO.getCardData();
            result = JsonParser2.fromJson(cardData, ContainerCardDO.class);
            Result2.constructor_impl(result);
        } catch (Throwable e) {
            result = new ResultFailure(e);
            Result2.constructor_impl(result);
        }
        return Result2.isFailure_impl(result) ? null : result;
    }

    public static final Object invoke$200(AFwS205S0000000_32_I1 delegate, Object param) {
        ((ActionDispatcher) param).configure(AFwS167S0000000_41_I1.get$arr$(111));
        return Unit.INSTANCE;
    }

    public static final Object invoke$201(AFwS205S0000000_32_I1 delegate, Object param) {
        ((ActionDispatcher) param).configure(AFwS157S0000000_32_I1.get$arr$(101));
        return Unit.INSTANCE;
    }

    /**
     * Only configures the builder: it sets an action from a string resource id and the function
     * this class's get$arr$ returns for index 207, then returns Unit.
     */
    public static final Object invoke$202(AFwS205S0000000_32_I1 delegate, Object param) {
        ((DialogBuilder4) param).setAction(2131835946, get$arr$(207));
        return Unit.INSTANCE;
    }

    public static final Object invoke$203(AFwS205S0000000_32_I1 delegate, Object param) {
        // Places a new LoadingState2 in the first argument and leaves the others null. invoke$204
        // puts it in the third argument instead, with a different trailing integer.
        return FilterState4.copy((FilterState4) param, new LoadingState2<>(), null, null, null, null, 510);
    }

    public static final Object invoke$204(AFwS205S0000000_32_I1 delegate, Object param) {
        return FilterState4.copy((FilterState4) param, null, null, new LoadingState2<>(), null, null, 507);
    }

    public static Object invoke$205(AFwS205S0000000_32_I1 delegate, Object param) {
        return param;
    }

    public static Object invoke$206(AFwS205S0000000_32_I1 delegate, Object param) {
        return param;
    }

    public static final Object invoke$207(AFwS205S0000000_32_I1 delegate, Object param) {
        // Fires a tracking event with two fixed strings and ignores its argument, so it can be
        // called with any value, including null.
        RechargeTracker3.track("got_it", "payment_declined");
        return Unit.INSTANCE;
    }

    public static final Object invoke$208(AFwS205S0000000_32_I1 delegate, Object param) {
        ((ActionDispatcher) param).configure(AFwS157S0000000_32_I1.get$arr$(110));
        return Unit.INSTANCE;
    }

    /**
     * Sets only the component class on an AssemBinder. No container id is assigned here or in
     * invoke$212, unlike the AssemBinding and ComponentBuilder setters.
     */
    public static final Object invoke$209(AFwS205S0000000_32_I1 delegate, Object param) {
        ((AssemBinder) param).assemClass = ClassReferences.kotlinClass(MessageRequestLifecycleAssem.class);
        return Unit.INSTANCE;
    }

    public static Object invoke$21(AFwS205S0000000_32_I1 delegate, Object param) {
        CardDO cardDO = (CardDO) param;
        Object result;
        try {
            String cardData = cardDO.getCardData();
            result = JsonParser2.fromJson(cardData, ContainerCardDO.class);
            Result2.constructor_impl(result);
        } catch (Throwable e) {
            result = new ResultFailure(e);
            Result2.constructor_impl(result);
        }
        return Result2.isFailure_impl(result) ? null : result;
    }

    public static final Object invoke$210(AFwS205S0000000_32_I1 delegate, Object param) {
        // Binds MessageRequestNavBarAssem to its container. Together with invoke$209, $211, $212
        // and $213, this sets up the message-request components, each through its own builder
        // type.
        AssemBinding binding = (AssemBinding) param;
        binding.assemClass = ClassReferences.kotlinClass(MessageRequestNavBarAssem.class);
        binding.containerId = online.lihon.tiktok.R.id.kwh;
        return Unit.INSTANCE;
    }

    public static final Object invoke$211(AFwS205S0000000_32_I1 delegate, Object param) {
        ComponentBuilder builder = (ComponentBuilder) param;
        builder.assemClass = ClassReferences.kotlinClass(MessageRequestTopBarAssem.class);
        builder.containerId = online.lihon.tiktok.R.id.ku1;
        return Unit.INSTANCE;
    }

    public static final Object invoke$212(AFwS205S0000000_32_I1 delegate, Object param) {
        ((AssemBinder) param).assemClass = ClassReferences.kotlinClass(MessageRequestNoticeAssem.class);
        return Unit.INSTANCE;
    }

    public static final Object invoke$213(AFwS205S0000000_32_I1 delegate, Object param) {
        ComponentBuilder builder = (ComponentBuilder) param;
        builder.assemClass = ClassReferences.kotlinClass(MessageRequestBottomContainerAssem.class);
        builder.containerId = online.lihon.tiktok.R.id.ktv;
        return Unit.INSTANCE;
    }

    public static Object invoke$214(AFwS205S0000000_32_I1 delegate, Object param) {
        return param;
    }

    public static Object invoke$215(AFwS205S0000000_32_I1 delegate, Object param) {
        return param;
    }

    public static final Object invoke$216(AFwS205S0000000_32_I1 delegate, Object param) {
        // Supplies the shared EmptyItems singleton as the fifth argument rather than a new object.
        // Repeated calls therefore pass the same instance, and the other slots follow copy's
        // handling of nulls.
        return MessageRequestListStateV2.copy((MessageRequestListStateV2) param, null, null, null, null, EmptyItems.INSTANCE, null, 39);
    }

    public static final Object invoke$217(AFwS205S0000000_32_I1 delegate, Object param) {
        // Wraps Boolean.TRUE in a new ValueHolder5 for the sixth argument. Each call creates a
        // distinct holder, as invoke$2 does for its click event.
        return NavBarUiState.copy((NavBarUiState) param, null, null, null, null, null, new ValueHolder5<>(Boolean.TRUE), null, 95);
    }
}
