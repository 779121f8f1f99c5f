/*
 * Packs four unrelated one-argument callbacks into one class, and the constant passed as the last
 * constructor argument picks which body invoke runs. Each constructor writes its captured values
 * into the same four shared fields, so what a field holds depends on the variant. Variant 0 copies
 * address-edit tracking data into lane parameters, variant 1 sets up a dialog's two buttons,
 * variant 2 starts one-click login and reports the prompt click, and variant 3 logs a verification
 * click and opens the account settings route. invoke casts the fields to the types its variant
 * expects, so pairing a variant with the wrong constructor fails with ClassCastException.
 */
package kotlin.jvm.internal;

import app.ui.DialogBuilder4;
import app.ui.DialogHolder3;
import app.ui.DismissablePopup;
import app.ui.EventTracker2;
import app.ui.AppEventTracker;
import app.ui.ActivityUnwrapper;
import app.ui.AdEventReporter;
import app.ui.OneClickLoginScene;
import app.ui.LambdaBase;
import app.ui.ElementRef;
import app.ui.MapUtils2;
import app.ui.HostActivity;
import app.ui.UnknownStateException;
import app.ui.VerifyType;
import app.ui.EventSession;
import app.ui.SettingsNavigator;
import app.ui.PhoneFormatter;

import android.app.Activity;

import com.bytedance.router.SmartRoute;
import com.bytedance.router.SmartRouter;
import com.ss.android.ugc.aweme.account.oneclicklogin.IOneClickLoginService;
import com.ss.android.ugc.aweme.ecommerce.base.address.dto.CandInputDataOptions;
import com.ss.android.ugc.aweme.ecommerce.base.address.edit.AddressEditViewModel;
import com.ss.android.ugc.aweme.ecommerce.slark.api.data.LaneParams;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;

import java.util.HashMap;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public class AwS17S1201000_30_I1 extends LambdaBase implements Function1 {
    // Selects which lambda body invoke runs.
    public final int lambdaInt0;
    /**
     * Holds the item number in variant 0, the first argument to setPrimaryAction in variant 1, the
     * value given to logPromptClick in variant 2 and the show index in variant 3.
     */
    public int mValueInt0;
    public String mTargetString;
    public Object mValueObject;
    public Object mTargetObject;

    /**
     * Matches variant 1: invoke casts mValueObject to Function0 and mTargetObject to
     * DismissablePopup.
     */
    public AwS17S1201000_30_I1(int valueInt, String target, Function0 pending, DismissablePopup callback, int variant) {
        super(1);
        this.lambdaInt0 = variant;
        mValueInt0 = valueInt;
        mTargetString = target;
        mValueObject = pending;
        mTargetObject = callback;
    }

    /**
     * Matches variant 3: invoke casts mValueObject to HostActivity and mTargetObject to
     * VerifyType.
     */
    public AwS17S1201000_30_I1(HostActivity activity, String status, int index, VerifyType verifyType, int variant) {
        super(1);
        this.lambdaInt0 = variant;
        mValueObject = activity;
        mTargetString = status;
        mValueInt0 = index;
        mTargetObject = verifyType;
    }

    /**
     * Matches variant 0: invoke casts mValueObject to AddressEditViewModel and mTargetObject to
     * CandInputDataOptions.
     */
    public AwS17S1201000_30_I1(AddressEditViewModel viewModel, String status, int index, CandInputDataOptions options, int variant) {
        super(1);
        this.lambdaInt0 = variant;
        mValueObject = viewModel;
        mTargetString = status;
        mValueInt0 = index;
        mTargetObject = options;
    }

    /**
     * Matches variant 2: invoke casts mValueObject to ElementRef and mTargetObject to Activity.
     */
    public AwS17S1201000_30_I1(String method, int level, ElementRef elementRef, Activity activity, int variant) {
        super(1);
        this.lambdaInt0 = variant;
        mTargetString = method;
        mValueInt0 = level;
        mValueObject = elementRef;
        mTargetObject = activity;
    }

    @Override
    public final Object invoke(Object arg) {
        // Known variants return Unit.INSTANCE after their side effects; any other value falls
        // through and returns null.
        switch (this.lambdaInt0) {
            case 0:
                LaneParams params = (LaneParams) arg;
                AddressEditViewModel addressViewModel = (AddressEditViewModel) mValueObject;
                HashMap trackParams = addressViewModel.trackParams;
                // When the view model has no track map, the key is still added with a null value
                // rather than left out.
                params.plusAssign("previous_page", trackParams != null ? trackParams.get("previous_page") : null);
                params.plusAssign("is_fullscreen", addressViewModel.isFullscreen ? 1 : 0);
                params.plusAssign("fill_type", addressViewModel.fillType.type());
                params.plusAssign("page_name", addressViewModel.getPageName());
                HashMap entranceParams = addressViewModel.trackParams;
                params.plusAssign("entrance_info", entranceParams != null ? entranceParams.get("entrance_info") : null);
                // A null name is sent as an empty string, so drop_down_list_name is always
                // present.
                params.plusAssign("drop_down_list_name", mTargetString == null ? "" : mTargetString);
                params.plusAssign("item_num", mValueInt0);
                // areEqual accepts null, so a null name skips this step. The report is added only
                // for the "address" list and only when it is non-null; a name such as "city" adds
                // no such key.
                if (Intrinsics.areEqual(mTargetString, "address")) {
                    String report = ((CandInputDataOptions) mTargetObject).report;
                    if (report != null) {
                        params.plusAssign("sever_data_report", report);
                    }
                }
                return Unit.INSTANCE;
            case 1:
                DialogBuilder4 dialogBuilder = (DialogBuilder4) arg;
                // The dialog is made cancelable before its actions are attached.
                dialogBuilder.cancelable = true;
                // The primary action gets a new callback that captures the target string, the
                // pending function and the popup. The secondary action captures only the popup.
                dialogBuilder.setPrimaryAction(mValueInt0, new AwS95S1200000_30_I1(mTargetString, (Function0) mValueObject, (DismissablePopup) mTargetObject, 17));
                dialogBuilder.setSecondaryAction(2131831154, new AwS564S0100000_30_I1((DismissablePopup) mTargetObject, 459));
                return Unit.INSTANCE;
            case 2:
                AdEventReporter.logPromptClick(mValueInt0, mTargetString, true);
                // The scene is read from the ElementRef's element at call time, so that element
                // must already be set when invoke runs.
                ServiceManager.get().getService(IOneClickLoginService.class).startOneClickLogin(false, (OneClickLoginScene) ((ElementRef) mValueObject).element, mTargetString, "popup", AFwS155S0000000_30_I1.get$arr$(884), new AwS549S0100000_15_I1((Activity) mTargetObject, 652));
                EventSession session = AppEventTracker.tracker.getSession();
                String method = mTargetString;
                // With a saved account the event carries the encoded method string as extra data;
                // otherwise the same event id and name are reported without it.
                if (session.hasSavedAccount()) {
                    session.reportWithExtra("91", PhoneFormatter.encode(method), "oneClickLogin_promptModal_save_androidCTA", true);
                } else {
                    session.reportEvent("91", "oneClickLogin_promptModal_save_androidCTA", true);
                }
                return Unit.INSTANCE;
            case 3:
                ((DialogHolder3) arg).acknowledged = true;
                HostActivity hostActivity = (HostActivity) mValueObject;
                VerifyType verifyType = (VerifyType) mTargetObject;
                String verifyTypeName;
                // Only EMAIL and PHONE map to a name. Any other value throws UnknownStateException
                // before the event is logged or the route is opened.
                switch (verifyType) {
                    case EMAIL:
                        verifyTypeName = "email";
                        break;
                    case PHONE:
                        verifyTypeName = "phone";
                        break;
                    default:
                        throw new UnknownStateException();
                }
                // show_index is the index as text, for example 2 becomes "2"; status is always
                // "1".
                EventTracker2.logEvent("verify_pii_page_click", MapUtils2.mapOf(
                        new Pair<>("enter_from", mTargetString),
                        new Pair<>("enter_method", "normal"),
                        new Pair<>("show_index", String.valueOf(mValueInt0)),
                        new Pair<>("click", "update"),
                        new Pair<>("verify_type", verifyTypeName),
                        new Pair<>("status", "1")));
                // The route is built on the unwrapped host activity and carries four parameters,
                // including is_from_prompt, before open() is called.
                SmartRoute route = SmartRouter.buildRoute(ActivityUnwrapper.unwrap(hostActivity), "//account/setting/self");
                route.withParam("IS_ACCOUNT_INFO", true);
                route.withParam("enter_method", "normal");
                route.withParam("enter_from", mTargetString);
                route.withParam("is_from_prompt", true);
                route.open();
                // The prompt is marked shown for this verify type only after the route has opened,
                // and then a "94" negative event is reported.
                SettingsNavigator.markPromptShown(verifyType);
                AppEventTracker.tracker.getSession().reportEvent("94", "negative", false);
                return Unit.INSTANCE;
        }
        return null;
    }
}
