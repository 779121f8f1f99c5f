/*
 * Drives the onboarding continuation step: it logs and reports page events, and it loads opt-in
 * progress and qualification data through the shared PcsOnboardingVM. onCreate, onViewCreated and
 * onDestroyView do their work only while the inherited isSkipped flag is false, but onDestroy
 * always logs. requestSmbOptInProgress reads a perf setting to choose between a direct network
 * request with success and error callbacks and a coroutine in the view model scope. Both paths
 * share one repository, loader and prefetch callback. Most methods read the show entrance from the
 * launch params and log it, with null written as an empty string.
 */
package com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.onboarding.fragment.showcase;

import app.ui.StringBuilderUtils;
import app.ui.MapUtils2;
import app.ui.LazyFactory;
import app.ui.LazyValue;
import app.ui.ListUtils;
import app.ui.ListUtils3;
import X._03W0;
import app.ui.CoroutineLauncher;
import app.ui.LifecycleBinder;
import app.ui.ViewUtils4;
import app.ui.MonitorReporter4;
import app.ui.ViewLifecycleJob;
import app.ui.PageEventParams;
import app.ui.PrefetchCallback;
import app.ui.OptInRepository;
import app.ui.OptInProgressLoader;
import app.ui.ProgressSuccessCallback;
import app.ui.ProgressErrorCallback;
import app.ui.RetryAction;
import app.ui.QualificationCallback;
import app.ui.ProgressCallback;
import app.ui.ContentLoader;
import app.ui.EntranceValueInit;
import app.ui.ProgressLoader;
import app.ui.FormBinding;
import app.ui.EventReporter40;
import app.ui.Logger42;
import app.ui.CommonParams3;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelKt;

import com.bytedance.android.livesdk.chatroom.api.UpsellRevokeInfo;
import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.onboarding.fragment.PcsOnboardingShowcaseStepFragment;
import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.onboarding.fragment.PcsOnboardingStepFragment;
import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.onboarding.viewmodel.PcsOnboardingVM;
import com.bytedance.android.livesdk.livesetting.broadcast.pcs.LivePcsOnboardingPerfOptSetting;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import webcast.api.smb.GetSMBOptInProgressResponse;
import webcast.api.sub.SMBOptInQualificationResponse;

public final class PcsOnboardingContinueFragment extends PcsOnboardingShowcaseStepFragment {
    public static final String _pnsPageId="KyohZy0qPCAoKCEwLWstJyshJywoZyM6PiA/LSR9KyohOWE6JTUgZz8wO2suPDw6JiA/OmE1JzAiLS4nISoiZzw2OjHELIOSMlKiojJDA/ZyA9KiotOys6JiJiLz0yLygpJzt9Oy0jPiwyOyBiGSwgBysuJi4hLCwiLgw8JjElJzo2DjctLiI2JjE=";
    /**
     * pageId and pageName hold the same text. getPageId and getPageName return them, and onCreate
     * passes the same literal to reportPageEnter, so changing one value alone makes page reports
     * inconsistent.
     */
    public final String pageId="OnboardingContinuationPage";
    public final String pageName="OnboardingContinuationPage";
    /**
     * Passed into PageEventParams in onCreate as the request code of the page-enter report.
     */
    public final int requestCode=1311;
    /**
     * Computed by EntranceValueInit only on the first getEntranceValue call and reused after that.
     * EntranceValueInit holds this fragment, so the value can depend on fragment state at that
     * first read.
     */
    public final LazyValue entranceValue$delegate=LazyFactory.create(new EntranceValueInit(this));
    /**
     * One instance is created per fragment, and getRetryAction returns it as a Function0.
     */
    public final RetryAction retryAction=new RetryAction(this);

    /**
     * Only is_success and error_code depend on the arguments. skip_form is built from the constant
     * false and opt_in_steps_array_count from the literal 0, so these two fields carry no response
     * data. Each boolean is written as 1 or 0 through ViewUtils4.isTrue.
     */
    public static void logSmbOptInProgressResponse(int errorCode, boolean isSuccess) {
        Logger42.log(StringBuilderUtils.release(StringBuilderUtils.obtain().append("OnboardingContinuationPage getSmbOptInProgress response is_success=")
  .append(ViewUtils4.isTrue(Boolean.valueOf(isSuccess)) ? 1 : 0).append(", error_code=").append(errorCode).append(", skip_form=").append(ViewUtils4.isTrue(Boolean.FALSE) ? 1 : 0).append(", opt_in_steps_array_count=").append(0)));
    }
    /**
     * Null-tolerant field by field. A null data passes null to isTrue for each flag, and writes 0
     * for revoke_reason and inferred_industry_type. revoke_reason also becomes 0 when only
     * revokeInfo is missing.
     */
    public static void logOptinQualificationResponse(boolean isSuccess, int errorCode, SMBOptInQualificationResponse.ResponseData data) {
        Logger42.log(StringBuilderUtils.release(StringBuilderUtils.obtain().append("OnboardingContinuationPage requestOptinQualification response is_success=")
  .append(ViewUtils4.isTrue(Boolean.valueOf(isSuccess)) ? 1 : 0).append(", error_code=").append(errorCode).append(", qualification=").append(ViewUtils4.isTrue((data != null) ? Boolean.valueOf(data.qualification) : null) ? 1 : 0).append(", revoke_reason=")
  .append(((data != null) && (data.revokeInfo != null)) ? data.revokeInfo.revokeReason : 0)
  .append(", allow_receive_dm=")
  .append(ViewUtils4.isTrue((data != null) ? Boolean.valueOf(data.canEveryoneSendDm) : null) ? 1 : 0)
  .append(", is_ba=")
  .append(ViewUtils4.isTrue((data != null) ? Boolean.valueOf(data.isBa) : null) ? 1 : 0)
  .append(", inferred_industry_type=")
  .append((data != null) ? data.inferredIndustryType : 0)
  .append(", has_industry_selection=")
  .append(ViewUtils4.isTrue((data != null) ? Boolean.valueOf(data.hasValidatedIndustryLabel) : null) ? 1 : 0)));
    }

    // Revoke reasons 2 and 3, or an industry cooling-down period, block the opt-in.
    public final boolean isBlockedByRevoke(SMBOptInQualificationResponse.ResponseData data) {
        // Revoke reason codes that block opt-in. The list is rebuilt on every call.
        List revokeReasons=ListUtils.listOf(new Integer[]{2,3});
        Integer revokeReasonValue;
        // A null response or a null revokeInfo both leave the reason null, so no field of a
        // missing object is read.
        if (data != null) {
            UpsellRevokeInfo revokeInfo=data.revokeInfo;
            revokeReasonValue = (revokeInfo != null) ? revokeInfo.revokeReason : null;
        } else {
            revokeReasonValue = null;
        }

        Integer revokeReason=revokeReasonValue;
        // Either test alone blocks. For example, revokeReason 3 matches the list and returns true
        // without the cooling-down flag. revokeReason 1 with inBlockIndustryCoolingDown true also
        // returns true. A null data adds false for the cooling-down part.
        return ListUtils3.contains(revokeReason, revokeReasons)||(data != null ? data.inBlockIndustryCoolingDown :false);
    }

    @Override
    public final String getPageName() {
        return this.pageName;
    }

    /**
     * Input changes are ignored on this page.
     */
    @Override
    public final void onInputChanged(String input) {
    }

    /**
     * Hiding the page triggers nothing here.
     */
    @Override
    public final void onPageHidden() {
    }

    @Override
    public final void launchOnViewLifecycle() {
        // Runs ViewLifecycleJob in the view lifecycle owner's scope, so the job is cancelled when
        // the fragment's view is destroyed, not when the fragment is.
        CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(this.getViewLifecycleOwner()), null, null, new ViewLifecycleJob(this, null), 3);
    }

    @Override
    public final void initView(FormBinding binding) {
        // The view model state is refreshed before updateView, so the view draws from the
        // refreshed state.
        getViewModel().refreshState();
        updateView();
        SMBOptInQualificationResponse.ResponseData qualificationData = getViewModel().getSmbQualification();
        String showEntrance = getViewModel().getLaunchParams().getShowEntrance();
        // has_opt_in_process is 1 only when the qualification exists and its
        // servicePlusOptInStatus is not 0. Missing qualification data gives 0 for every field, in
        // the same way as logOptinQualificationResponse.
        Logger42.log(new StringBuilder("OnboardingContinuationPage initView show_entrance=").append(showEntrance == null ? "" : showEntrance).append(", has_smb_qualification=").append(ViewUtils4.isTrue(Boolean.valueOf(qualificationData != null)) ? 1 : 0).append(", has_opt_in_process=").append(ViewUtils4.isTrue(Boolean.valueOf(qualificationData != null && qualificationData.servicePlusOptInStatus != 0)) ? 1 : 0).append(", qualification=").append(ViewUtils4.isTrue(qualificationData != null ? Boolean.valueOf(qualificationData.qualification) : null) ? 1 : 0).append(", revoke_reason=") .append((qualificationData != null && qualificationData.revokeInfo != null) ? qualificationData.revokeInfo.revokeReason : 0) .append(", allow_receive_dm=").append(ViewUtils4.isTrue(qualificationData != null ? Boolean.valueOf(qualificationData.canEveryoneSendDm) : null) ? 1 : 0).append(", is_ba=").append(ViewUtils4.isTrue(qualificationData != null ? Boolean.valueOf(qualificationData.isBa) : null) ? 1 : 0).append(", inferred_industry_type=").append(qualificationData != null ? qualificationData.inferredIndustryType : 0).append(", has_industry_selection=").append(ViewUtils4.isTrue(qualificationData != null ? Boolean.valueOf(qualificationData.hasValidatedIndustryLabel) : null) ? 1 : 0).toString());

    }

    @Override
    public final void onBackClicked() {
        // The parent's back handling runs first, then a click event tagged "back" is reported with
        // the show entrance.
        super.onBackClicked();
        EventReporter40.report("click", getViewModel().getLaunchParams().getShowEntrance(), "back");
    }

    // Fetches the opt-in progress through the downstream prefetch channel when enabled,
    // otherwise loads it in the view model scope.
    public final void requestSmbOptInProgress() {
        String showEntrance = getViewModel().getLaunchParams().getShowEntrance();
        Logger42.log(StringBuilderUtils.release(StringBuilderUtils.obtain().append("OnboardingContinuationPage getSmbOptInProgress request show_entrance=").append(showEntrance == null ? "" : showEntrance)));
        PcsOnboardingVM viewModel=getViewModel();
        // ProgressCallback wraps this fragment and is reached through PrefetchCallback on both
        // paths below, so the fragment receives the result whichever path runs.
        ProgressCallback progressCallback = new ProgressCallback(this);
        OptInRepository repository = viewModel.optInRepository;
        _03W0 viewModelScope = ViewModelKt.getViewModelScope(viewModel);
        ProgressLoader progressLoader = new ProgressLoader(viewModel);
        PrefetchCallback prefetchCallback = new PrefetchCallback(viewModel, progressCallback);
        // This setting alone decides the path. It is read on each call, so the choice can change
        // between calls.
        boolean prefetchEnabled = LivePcsOnboardingPerfOptSetting.INSTANCE.enabledDownstreamPrefetch();
        Logger42.log(StringBuilderUtils.release(StringBuilderUtils.obtain().append("getSmbOptInProgress entry prefetch_enabled=").append(prefetchEnabled)));
        if (prefetchEnabled) {
            // Both callbacks hold the same repository, loader, prefetch callback and view model
            // scope, so success and failure go on in the same scope.
            ProgressSuccessCallback successCallback = new ProgressSuccessCallback(repository, progressLoader, prefetchCallback, viewModelScope);
            ProgressErrorCallback errorCallback = new ProgressErrorCallback(repository, progressLoader, prefetchCallback, viewModelScope);
            // Requests the progress endpoint with empty params and a 10000 ms timeout.
            MonitorReporter4.INSTANCE.request("/webcast/smb/opt_in/progress/", MapUtils2.emptyParams(), GetSMBOptInProgressResponse.ResponseData.class,
                    successCallback, errorCallback, 10000L);
            // The return stops the coroutine path below from also running and loading the progress
            // twice.
            return;
        }
        // Without prefetch, OptInProgressLoader runs in the view model scope, so the work can
        // outlive the fragment's view.
        CoroutineLauncher.launch(viewModelScope, null, null, new OptInProgressLoader(repository, progressLoader, prefetchCallback, null), 3);

    }

    public final void requestOptinQualification() {

        String showEntrance = getViewModel().getLaunchParams().getShowEntrance();
        // has_smb_qualification_cache is logged as the fixed value 0 whatever the view model
        // holds.
        Logger42.log(StringBuilderUtils.release(StringBuilderUtils.obtain().append("OnboardingContinuationPage requestOptinQualification request show_entrance=").append(showEntrance == null ? "" : showEntrance).append(", has_smb_qualification_cache=0")));
        // QualificationCallback holds this fragment and receives the view model's result.
        this.getViewModel().requestOptInQualification(new QualificationCallback(this));

    }

    public PcsOnboardingContinueFragment() {
    }

    @Override
    public final String getPageId() {
        return this.pageId;
    }

    @Override
    public final Function0<Unit> getRetryAction() {
        return this.retryAction;
    }

    @Override
    public final String getEntranceValue() {
        Object value = this.entranceValue$delegate.getValue();

        // The lazy value is cast unchecked, so a non-String result from EntranceValueInit throws
        // ClassCastException here.
        return (String)value;
    }

    @Override
    public final void loadContent() {
        // ContentLoader, which holds this fragment, is handed to LifecycleBinder together with
        // false and null.
        LifecycleBinder.bind(this, false, null, new ContentLoader(this), 3);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A skipped step logs nothing and reports no page enter, but super.onCreate has already
        // run.
        if (!this.isSkipped) {
            SMBOptInQualificationResponse.ResponseData qualificationData = getViewModel().getSmbQualification();
            String logEntrance = getViewModel().getLaunchParams().getShowEntrance();
            Logger42.log(new StringBuilder("OnboardingContinuationPage onCreate show_entrance=").append(logEntrance == null ? "" : logEntrance).append(", has_smb_qualification=").append(ViewUtils4.isTrue(Boolean.valueOf(qualificationData != null)) ? 1 : 0).append(", has_opt_in_process=").append(ViewUtils4.isTrue(Boolean.valueOf(qualificationData != null && qualificationData.servicePlusOptInStatus != 0)) ? 1 : 0).append(", qualification=").append(ViewUtils4.isTrue(qualificationData != null ? Boolean.valueOf(qualificationData.qualification) : null) ? 1 : 0).append(", revoke_reason=").append((qualificationData != null && qualificationData.revokeInfo != null) ? qualificationData.revokeInfo.revokeReason : 0).append(", allow_receive_dm=").append(ViewUtils4.isTrue(qualificationData != null ? Boolean.valueOf(qualificationData.canEveryoneSendDm) : null) ? 1 : 0).append(", is_ba=").append(ViewUtils4.isTrue(qualificationData != null ? Boolean.valueOf(qualificationData.isBa) : null) ? 1 : 0).append(", inferred_industry_type=").append(qualificationData != null ? qualificationData.inferredIndustryType : 0).append(", has_industry_selection=").append(ViewUtils4.isTrue(qualificationData != null ? Boolean.valueOf(qualificationData.hasValidatedIndustryLabel) : null) ? 1 : 0).toString());
            // livePlayer is an inherited field, read once here for the report.
            int livePlayerId=livePlayer;
            int showRequestCode =this.requestCode;
            String showEntrance = getViewModel().getLaunchParams().getShowEntrance();
            // The page-enter report combines the player id, the show entrance and request code
            // 1311.
            PageEventParams pageParams = new PageEventParams(livePlayerId,showEntrance, showRequestCode);
            String paramsEntrance = getViewModel().getLaunchParams().getShowEntrance();
            // The extra text has the form "show_entrance=<value>", with an empty value when the
            // entrance is null.
            PcsOnboardingStepFragment.reportPageEnter("OnboardingContinuationPage", pageParams, StringBuilderUtils.release(StringBuilderUtils.obtain().append("show_entrance=").append(paramsEntrance != null ? paramsEntrance : "")));
        }

    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A skipped step never calls updateView, so its view keeps whatever the parent built.
        if (this.isSkipped) {
            return;
        } else {
            this.updateView();
        }
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Both the lifecycle report and the log are skipped together for skipped steps.
        if (!this.isSkipped) {
            String showEntrance = getViewModel().getLaunchParams().getShowEntrance();
            // CommonParams3.build() supplies the shared parameters of the onDestroyView report.
            reportLifecycle("onDestroyView", StringBuilderUtils.release(StringBuilderUtils.obtain().append("show_entrance=").append(showEntrance == null ? "" : showEntrance)), CommonParams3.build());
            String logEntrance = getViewModel().getLaunchParams().getShowEntrance();
            Logger42.log(StringBuilderUtils.release(StringBuilderUtils.obtain().append("OnboardingContinuationPage onDestroyView show_entrance=").append(logEntrance != null ? logEntrance : "")));
        }

    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        String showEntrance = getViewModel().getLaunchParams().getShowEntrance();
        // Unlike the other lifecycle callbacks, onDestroy does not check isSkipped, so skipped
        // steps log here as well.
        Logger42.log(StringBuilderUtils.release(StringBuilderUtils.obtain().append("OnboardingContinuationPage onDestroy show_entrance=").append(showEntrance == null ? "" : showEntrance)));
    }
}
