/*
 * Bundles fourteen unrelated deferred actions from account, security, challenge, profile, interest
 * and caption screens, all sharing one receiver object and one boolean flag. Each constructor
 * stores the screen object and the flag with an id, and invoke() routes by that id to a static
 * handler that casts receiver back to the type it expects. Most handlers return Unit, ids 3 to 5
 * return a Boolean, and id 13 can return null. A switch_id paired with the wrong constructor makes
 * the cast in its handler throw.
 */
package kotlin.jvm.internal;

import app.ui.AICaptionTagView;
import app.ui.AccountEventTracker;
import app.ui.AccountService;
import app.ui.AdEventReporter;
import app.ui.ChangeAction;
import app.ui.ChangeFlowController;
import common.EmptyList;
import common.LambdaBase;
import common.LazyValue;
import app.ui.LinkSource;
import app.ui.Logger16;
import app.ui.PageRouter2;
import app.ui.PasswordCallback;
import app.ui.PerfTracer4;
import app.ui.SecurityTracker;
import app.ui.ServiceLocator3;
import app.ui.VerificationType2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.ss.android.ugc.aweme.ILoginService;
import com.ss.android.ugc.aweme.account.login.rememberaccount.LoginMethodListFragment;
import com.ss.android.ugc.aweme.account.login.twostep.AvailableWaysUserData;
import com.ss.android.ugc.aweme.account.login.twostep.TwoStepVerificationActivityAssem;
import com.ss.android.ugc.aweme.account.login.twostep.TwoStepVerificationManagementActivity;
import com.ss.android.ugc.aweme.account.security.SecurityCheckUpViewModel;
import com.ss.android.ugc.aweme.challenge.ui.ChallengeDetailFragment;
import com.ss.android.ugc.aweme.challenge.viewmodel.ChallengeDetailJediViewModel;
import com.ss.android.ugc.aweme.journey.step.interestselector.InterestSelectionComponentRevampV1;
import com.ss.android.ugc.aweme.services.BasePasswordService;
import com.ss.android.ugc.profile.business.ur.ui.ProfileEditFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Groups several no-argument callbacks; switch_id selects the one that runs.
 */
public class MultiActionLambda2 extends LambdaBase implements Function0 {
    /**
     * Holds the screen object for whichever handler switch_id names; its static type is lost, so
     * each handler re-casts it.
     */
    public Object receiver;
    /**
     * Its meaning depends on the handler: dismiss versus logout for id 0, a fetch argument for id
     * 1, a gate on the availability checks for ids 3 to 5, the tracked switch state for ids 8 to
     * 10, and which text to show for id 13.
     */
    public boolean flag;
    /**
     * Fixed at construction; values 0 to 13 have handlers, and anything else makes invoke() return
     * null.
     */
    public final int switch_id;

    /**
     * Paired with id 0. The flag comes before the receiver here and in two other constructors, so
     * argument order differs between overloads.
     */
    public MultiActionLambda2(boolean isSwitchOn, TwoStepVerificationActivityAssem twoStepVerificationActivityAssem, int id) {
        super(0);
        this.switch_id = id;
        this.flag = isSwitchOn;
        this.receiver = twoStepVerificationActivityAssem;
    }

    public MultiActionLambda2(ChallengeDetailFragment fragment, boolean isLike, int id) {
        super(0);
        this.switch_id = id;
        this.receiver = fragment;
        this.flag = isLike;
    }

    /**
     * Shared by ids 8, 9 and 10, which all read the same view model and track an opening switch
     * when flag is false.
     */
    public MultiActionLambda2(SecurityCheckUpViewModel viewModel, boolean isSwitchOn, int id) {
        super(0);
        this.switch_id = id;
        this.receiver = viewModel;
        this.flag = isSwitchOn;
    }

    /**
     * Shared by ids 11 and 12, which run the same steps.
     */
    public MultiActionLambda2(LoginMethodListFragment fragment, boolean is_on, int id) {
        super(0);
        this.switch_id = id;
        this.receiver = fragment;
        this.flag = is_on;
    }

    public MultiActionLambda2(boolean z, AICaptionTagView aICaptionTagView, int id) {
        super(0);
        this.switch_id = id;
        this.flag = z;
        this.receiver = aICaptionTagView;
    }

    public MultiActionLambda2(InterestSelectionComponentRevampV1 interestSelectionComponentRevampV1, boolean z, int id) {
        super(0);
        this.switch_id = id;
        this.receiver = interestSelectionComponentRevampV1;
        this.flag = z;
    }

    /**
     * Shared by ids 3, 4 and 5.
     */
    public MultiActionLambda2(boolean z, AvailableWaysUserData availableWaysUserData, int id) {
        super(0);
        this.switch_id = id;
        this.flag = z;
        this.receiver = availableWaysUserData;
    }

    public MultiActionLambda2(ProfileEditFragment profileEditFragment, boolean z, int id) {
        super(0);
        this.switch_id = id;
        this.receiver = profileEditFragment;
        this.flag = z;
    }

    public MultiActionLambda2(ChangeFlowController changeFlowController, boolean z, int id) {
        super(0);
        this.switch_id = id;
        this.receiver = changeFlowController;
        this.flag = z;
    }

    /**
     * When flag is true, the hosting activity is finished if it is still present. Otherwise the
     * user is logged out with should_force_logout set and the assem shows loading. Both paths then
     * log an off switch event whose action is dismiss or logout to match, with an empty list and
     * false as the remaining arguments.
     */
    public static final Object handleTwoStepOff(MultiActionLambda2 lambda) {
        TwoStepVerificationActivityAssem assem = (TwoStepVerificationActivityAssem) lambda.receiver;
        boolean dismiss = lambda.flag;
        if (dismiss) {
            Activity activity = assem.getActivity();
            if (activity != null) {
                activity.finish();
            }
        } else {
            ILoginService iLoginService = ServiceLocator3.getLoginService();
            Bundle bundle = new Bundle();
            bundle.putBoolean("should_force_logout", true);
            iLoginService.logout("user_logout", "user_logout", bundle, null);
            assem.startLoading();
        }
        EmptyList tab_requests = EmptyList.INSTANCE;
        String enterFrom = assem.getEnterFrom();
        String action = dismiss ? "dismiss" : "logout";
        AccountEventTracker.logSwitchEvent("off", enterFrom, action, tab_requests, false);

        return Unit.INSTANCE;
    }

    /**
     * Marks the named perf point just before the request. It then resolves the lazily held view
     * model and fetches using detail parameters read fresh from the fragment, passing flag as the
     * last argument.
     */
    public static final Object requestChallengeDetail(MultiActionLambda2 lambda) {
        ChallengeDetailFragment fragment = (ChallengeDetailFragment) lambda.receiver;
        PerfTracer4.mark("cd_start_activity_to_request_net_duration");
        ((ChallengeDetailJediViewModel) ((LazyValue) fragment.viewModelLazy)
                .getValue()).fetchChallengeDetail(fragment.getDetailParam().getCid(), fragment.getDetailParam().getClickReason(), fragment.getDetailParam().getPreviewToken(), fragment.getDetailParam().isHashTag(), lambda.flag);
        return Unit.INSTANCE;
    }

    /**
     * Logs first, then hands flag to the component's static completion helper.
     */
    public static final Object completeInterestSelection(MultiActionLambda2 lambda) {
        Logger16.log("IS_RevampV1", "to call complete()");
        InterestSelectionComponentRevampV1.callSuperCompletePage((InterestSelectionComponentRevampV1) lambda.receiver, lambda.flag);
        return Unit.INSTANCE;
    }

    /**
     * Yields true only when flag is set and has_mobile is exactly Boolean.TRUE, so a null or false
     * has_mobile gives false. When flag is false, the receiver is never read.
     */
    public static Object isMobileAvailable(MultiActionLambda2 lambda) {
        return lambda.flag && Intrinsics.areEqual(((AvailableWaysUserData) lambda.receiver).has_mobile, Boolean.TRUE);
    }

    /**
     * Computes the same result as isMobileAvailable under its own id.
     */
    public static Object isMobileWayAvailable(MultiActionLambda2 lambda) {
        return lambda.flag && Intrinsics.areEqual(((AvailableWaysUserData) lambda.receiver).has_mobile, Boolean.TRUE);
    }

    /**
     * Applies the same flag gate as the mobile checks, but to has_email.
     */
    public static Object isEmailAvailable(MultiActionLambda2 lambda) {
        return lambda.flag && Intrinsics.areEqual(((AvailableWaysUserData) lambda.receiver).has_email, Boolean.TRUE);
    }

    public static final Object updateProfileEdit(MultiActionLambda2 lambda) {
        ((ProfileEditFragment) lambda.receiver).updateEditState(lambda.flag);
        return Unit.INSTANCE;
    }

    /**
     * Resets the controller before logging the unlink with an unknown link source; flag is passed
     * through as the first log argument.
     */
    public static final Object unlinkAccount(MultiActionLambda2 lambda) {
        ChangeFlowController controller = (ChangeFlowController) lambda.receiver;
        controller.reset();
        controller.logAction(lambda.flag, ChangeAction.UNLINK, LinkSource.UNKNOWN);
        return Unit.INSTANCE;
    }

    /**
     * Records PASSKEY as the selected type and tracks the switch with isOpening set to the inverse
     * of flag before acting. With flag true, the view model moves to a fixed state object; with
     * flag false, passkey setup opens only if the weakly held activity in the check-up state is
     * still alive.
     */
    public static final Object openPasskeySetting(MultiActionLambda2 lambda) {
        SecurityCheckUpViewModel viewModel = (SecurityCheckUpViewModel) lambda.receiver;
        boolean enabled = lambda.flag;
        viewModel.selectedType = VerificationType2.PASSKEY;
        String currentVerificationType = viewModel.getCheckUpState().currentVerificationType;
        boolean isOpening = !enabled;
        SecurityTracker.trackSwitch(viewModel.selectedType, currentVerificationType, isOpening);

        if (enabled) viewModel.setState(AddressEditActions.getInstance(305));
        else {
            Activity activity = viewModel.getCheckUpState().activityRef.get();
            if (activity != null) {
                viewModel.passkeyManager.openPasskeySetup(activity, "security_checkup_page");
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Tracks the switch like openPasskeySetting, then opens the change-password flow whatever the
     * flag, provided the weakly held activity still exists. The bundle turns off the success
     * toast.
     */
    public static final Object openChangePassword(MultiActionLambda2 lambda) {
        SecurityCheckUpViewModel viewModel = (SecurityCheckUpViewModel) lambda.receiver;
        viewModel.selectedType = VerificationType2.PASSWORD;
        String currentVerificationType = viewModel.getCheckUpState().currentVerificationType;
        boolean isOpening = !lambda.flag;
        SecurityTracker.trackSwitch(viewModel.selectedType, currentVerificationType, isOpening);

        Activity activity = viewModel.getCheckUpState().activityRef.get();
        if (activity != null) {
            AccountService accountService = AccountService.INSTANCE;
            BasePasswordService basePasswordService = accountService.getPasswordService();
            Bundle bundle = new Bundle();
            bundle.putBoolean("show_success_toast", false);
            basePasswordService.changePassword(activity, "security_checkup_page", "click", bundle, PasswordCallback.INSTANCE);
        }
        return Unit.INSTANCE;
    }

    /**
     * Tracks the switch the same way, then opens the security check-up page through PageRouter2
     * when the activity is still available; flag only affects the tracked value.
     */
    public static final Object openTwoStepVerification(MultiActionLambda2 lambda) {
        SecurityCheckUpViewModel viewModel = (SecurityCheckUpViewModel) lambda.receiver;
        viewModel.selectedType = VerificationType2.TWOSV;
        String currentVerificationType = viewModel.getCheckUpState().currentVerificationType;
        boolean isOpening = !lambda.flag;
        SecurityTracker.trackSwitch(viewModel.selectedType, currentVerificationType, isOpening);

        Context context = viewModel.getCheckUpState().activityRef.get();
        if (context != null) {
            String pageId = TwoStepVerificationManagementActivity._pnsPageId;
            PageRouter2.open(context, "security_checkup_page", null, null, 0, false, null);
        }
        return Unit.INSTANCE;
    }

    /**
     * Refreshes the fragment's method list, then reports only when flag is true.
     */
    public static final Object refreshLoginMethods(MultiActionLambda2 lambda) {
        ((LoginMethodListFragment) lambda.receiver).refreshMethods();
        if (lambda.flag) {
            AdEventReporter.report(true, null);
        }
        return Unit.INSTANCE;
    }

    /**
     * Performs the same steps as refreshLoginMethods under id 12.
     */
    public static final Object reloadLoginMethods(MultiActionLambda2 lambda) {
        LoginMethodListFragment self = (LoginMethodListFragment) lambda.receiver;
        self.refreshMethods();
        if (lambda.flag) {
            AdEventReporter.report(true, null);
        }
        return Unit.INSTANCE;
    }

    /**
     * Picks one of two string resources by flag. Returns Unit after setting the text, but null
     * when tagView is absent, so invoke() can yield either value for id 13.
     */
    public static final Object updateTagText(MultiActionLambda2 lambda) {
        AICaptionTagView captionTagView = (AICaptionTagView) lambda.receiver;
        if (lambda.flag) {
            TextView textView = captionTagView.tagView;
            if (textView != null) {
                textView.setText(2131820737);
                return Unit.INSTANCE;
            }
        } else {
            TextView textView = captionTagView.tagView;
            if (textView != null) {
                textView.setText(2131820738);
                return Unit.INSTANCE;
            }
        }
        return null;
    }

    /**
     * Each case passes this instance to its handler and returns that result unchanged, which may
     * be Unit, a Boolean or null.
     */
    @Override
    public final Object invoke() {
        switch (this.switch_id) {
            case 0:
                return MultiActionLambda2.handleTwoStepOff(this);
            case 1:
                return MultiActionLambda2.requestChallengeDetail(this);
            case 2:
                return MultiActionLambda2.completeInterestSelection(this);
            case 3:
                return MultiActionLambda2.isMobileAvailable(this);
            case 4:
                return MultiActionLambda2.isMobileWayAvailable(this);
            case 5:
                return MultiActionLambda2.isEmailAvailable(this);
            case 6:
                return MultiActionLambda2.updateProfileEdit(this);
            case 7:
                return MultiActionLambda2.unlinkAccount(this);
            case 8:
                return MultiActionLambda2.openPasskeySetting(this);
            case 9:
                return MultiActionLambda2.openChangePassword(this);
            case 10:
                return MultiActionLambda2.openTwoStepVerification(this);
            case 11:
                return MultiActionLambda2.refreshLoginMethods(this);
            case 12:
                return MultiActionLambda2.reloadLoginMethods(this);
            case 13:
                return MultiActionLambda2.updateTagText(this);
        }
        return null;
    }
}
