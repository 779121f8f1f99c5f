/*
 * Six no-argument callbacks share this one Function0 class, selected by the branch number each
 * constructor takes last. invoke passes control to a static helper that casts the captured primary
 * and secondary objects to that branch's types and uses the boolean flag. The branches log a popup
 * event and request location permission, log the user out and then run a callback, or act on one
 * of two address-edit location bars. The location-bar branches start locating or apply a
 * suggestion, and some of them report the action through the view model's tracker. The V3 branches
 * first read view model state and act only when it reports not locating.
 */
package kotlin.jvm.internal;

import app.ui.HostActivity;
import app.ui.LambdaBase;
import app.ui.EventTracker2;
import app.ui.ParamBuilder;
import app.ui.PopupController3;
import app.ui.LocationAuthManager;
import app.ui.AddressInputTracker;
import app.ui.AddressInputHelper;

import com.ss.android.ugc.aweme.compliance.business.policynotice.routeaction.ConfirmLogoutRouteAction;
import com.ss.android.ugc.aweme.ecommerce.base.address.dto.CandInputData;
import com.ss.android.ugc.aweme.ecommerce.base.address.edit.viewholder.LocationUseBarV2ViewHolder;
import com.ss.android.ugc.aweme.ecommerce.base.address.edit.viewholder.LocationUseBarV3ViewHolder;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Constructors pass arity 0 to the base. The V2 and V3 holder overloads take the same kind of
 * arguments, so only the branch number separates grant from use, and state action from use.
 */
public class AwS94S0210000_30_I1 extends LambdaBase implements Function0 {
    // branch 0: lemon8 intro popup event and LocationAuthManager call
    // branch 1: ConfirmLogoutRouteAction logout, then callback
    // branch 2: LocationUseBarV2ViewHolder "grant" on location sug
    // branch 3: LocationUseBarV2ViewHolder "use" on location sug
    // branch 4: LocationUseBarV3ViewHolder state action when not locating
    // branch 5: LocationUseBarV3ViewHolder "use" on location sug when not locating
    public final int branch;

    // For branch 0: PopupController3 instance
    // For branch 1: ConfirmLogoutRouteAction
    // For branch 2,3: LocationUseBarV2ViewHolder
    // For branch 4,5: LocationUseBarV3ViewHolder
    public Object primary;

    // For branch 0: HostActivity
    // For branch 1: Function0 callback
    // For branch 2,3,4,5: CandInputData
    public Object secondary;

    // Boolean flag passed on by every branch
    public boolean flag;

    /**
     * Used with branch 1, where flag is passed to logoutUser before the callback runs.
     */
    public AwS94S0210000_30_I1(ConfirmLogoutRouteAction confirmLogoutRouteAction, Function0 function0, boolean z, int i) {
        super(0);
        this.branch = i;
        this.primary = confirmLogoutRouteAction;
        this.flag = z;
        this.secondary = function0;
    }

    /**
     * Used with branch 0, where flag is passed to requestPermission.
     */
    public AwS94S0210000_30_I1(PopupController3 popupController3, HostActivity hostActivity, boolean z, int i) {
        super(0);
        this.branch = i;
        this.primary = popupController3;
        this.secondary = hostActivity;
        this.flag = z;
    }

    /**
     * Used with branches 2 and 3, where flag becomes isRec for the address params.
     */
    public AwS94S0210000_30_I1(LocationUseBarV2ViewHolder locationUseBarV2ViewHolder, CandInputData candInputData, boolean z, int i) {
        super(0);
        this.branch = i;
        this.primary = locationUseBarV2ViewHolder;
        this.secondary = candInputData;
        this.flag = z;
    }

    /**
     * Used with branches 4 and 5, where flag is passed on as isRec.
     */
    public AwS94S0210000_30_I1(LocationUseBarV3ViewHolder locationUseBarV3ViewHolder, CandInputData candInputData, boolean z, int i) {
        super(0);
        this.branch = i;
        this.primary = locationUseBarV3ViewHolder;
        this.secondary = candInputData;
        this.flag = z;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // An unknown branch number returns null rather than throwing.
        switch (branch) {
            case 0:
                return invoke$0(this);
            case 1:
                return invoke$1(this);
            case 2:
                return invoke$2(this);
            case 3:
                return invoke$3(this);
            case 4:
                return invoke$4(this);
            case 5:
                return invoke$5(this);
            default:
                return null;
        }
    }

    public static final Object invoke$0(AwS94S0210000_30_I1 lambda) {
        HostActivity activity = (HostActivity) lambda.secondary;
        boolean useFetchLocation = lambda.flag;

        ParamBuilder params = new ParamBuilder();
        // enter_from uses the same page name that is later passed to requestPermission, so the
        // event and the request share one source.
        params.putEncoded("enter_from", "personal_homepage");
        EventTracker2.trackEvent("show_lemon8_intro_popup", params.values);
        // The event is tracked before the permission request, so it is logged even if the request
        // then throws.
        LocationAuthManager.INSTANCE.requestPermission(activity, "personal_homepage", useFetchLocation);
        return Unit.INSTANCE;
    }

    public static final Object invoke$1(AwS94S0210000_30_I1 lambda) {
        boolean logoutAndDeactive = lambda.flag;
        // Logout runs first, so if logoutUser throws, the callback is never invoked.
        ConfirmLogoutRouteAction.logoutUser(logoutAndDeactive);
        Function0 callback = (Function0) lambda.secondary;
        callback.invoke();
        return Unit.INSTANCE;
    }

    public static final Object invoke$2(AwS94S0210000_30_I1 lambda) {
        LocationUseBarV2ViewHolder holder = (LocationUseBarV2ViewHolder) lambda.primary;
        holder.sugShown = true;
        // sugShown is set before locating starts. The report below then records a grant action,
        // using the flag as isRec.
        holder.getViewModel().startLocation(0, ((LocationUseBarV2ViewHolder) lambda.primary).itemView.getContext(), "location_authorization", "location_sug", true, false);
        holder = (LocationUseBarV2ViewHolder) lambda.primary;
        CandInputData candInputData = (CandInputData) lambda.secondary;
        boolean isRec = lambda.flag;
        AddressInputTracker tracker = holder.getViewModel().tracker;
        HashMap<String, Object> params = holder.getViewModel().params;
        tracker.reportInputChange("location_sug", "grant", params, AddressInputHelper.buildAddressParams(candInputData, isRec));
        return Unit.INSTANCE;
    }

    public static final Object invoke$3(AwS94S0210000_30_I1 lambda) {
        LocationUseBarV2ViewHolder holder = (LocationUseBarV2ViewHolder) lambda.primary;
        // The view model is paused, and the static recSource and pendingKey are set before
        // reporting. These statics live on AddressInputTracker, so every holder shares them and
        // the last write wins.
        holder.getViewModel().isPaused = true;
        AddressInputTracker.recSource = "default_rec";
        holder.withState(holder.getViewModel(), new AwS564S0100000_30_I1(holder, 478));
        CandInputData candInputData = (CandInputData) lambda.secondary;
        // A null candidate sets pendingKey to null instead of throwing, and buildAddressParams is
        // still called with that null.
        AddressInputTracker.pendingKey = candInputData != null ? candInputData.key : null;
        holder = (LocationUseBarV2ViewHolder) lambda.primary;
        boolean isRec = lambda.flag;
        AddressInputTracker tracker = holder.getViewModel().tracker;
        HashMap<String, Object> params = holder.getViewModel().params;
        tracker.reportInputChange("location_sug", "use", params, AddressInputHelper.buildAddressParams(candInputData, isRec));
        return Unit.INSTANCE;
    }

    public static final Object invoke$4(AwS94S0210000_30_I1 lambda) {
        LocationUseBarV3ViewHolder holder = (LocationUseBarV3ViewHolder) lambda.primary;
        // The state is queried first, and a call made while locating does nothing.
        Boolean isLocating = (Boolean) holder.withState(holder.getViewModel(), AFwS203S0000000_30_I1.get$arr$(362));
        if (!isLocating) {
            holder = (LocationUseBarV3ViewHolder) lambda.primary;
            // The action itself runs in a second withState call, through another lambda that
            // captures the same holder, candidate and flag.
            holder.withState(holder.getViewModel(), new AwS70S0210000_30_I1((LocationUseBarV3ViewHolder) lambda.primary, (CandInputData) lambda.secondary, lambda.flag, 7));
        }
        return Unit.INSTANCE;
    }

    public static final Object invoke$5(AwS94S0210000_30_I1 lambda) {
        LocationUseBarV3ViewHolder holder = (LocationUseBarV3ViewHolder) lambda.primary;
        Boolean isLocating = (Boolean) holder.withState(holder.getViewModel(), AFwS203S0000000_30_I1.get$arr$(363));
        if (!isLocating) {
            holder = (LocationUseBarV3ViewHolder) lambda.primary;
            // The second argument, true, is captured by the state lambda, and this call happens
            // before the report below.
            holder.withState(holder.getViewModel(), new AwS104S0110000_30_I1(holder, true, 14));
            holder = (LocationUseBarV3ViewHolder) lambda.primary;
            CandInputData candInputData = (CandInputData) lambda.secondary;
            boolean isRec = lambda.flag;
            AddressInputTracker tracker = holder.getViewModel().tracker;
            HashMap<String, Object> params = holder.getViewModel().params;
            // Unlike branch 3, this branch reports GPS params built by buildGpsParams rather than
            // address params.
            tracker.reportInputChange("location_sug", "use", params, AddressInputHelper.buildGpsParams(candInputData, isRec));
        }
        return Unit.INSTANCE;
    }
}
