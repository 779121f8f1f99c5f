/*
 * Handles qualification effects on the front onboarding page by logging the response and then
 * routing the user by its servicePlusOptInStatus. Status 5 routes to the continue step, 1 opens
 * the management page, and 4 or a revoke block opens the industry block page. Any other result
 * shows the fallback view. Only OptInQualificationEffect is handled; other effects and failed
 * qualifications return Unit.INSTANCE after at most the fromCache log line.
 */
package app.ui;

import com.bytedance.android.livesdk.chatroom.api.UpsellRevokeInfo;
import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.onboarding.fragment.PcsOnboardingStepFragment;
import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.onboarding.fragment.stateful.PcsOnboardingFrontFragment;
import com.bytedance.assem.arch.viewModel.AssemViewModel;
import com.google.gson.Gson;

import kotlin.Unit;

import online.lihon.tiktok.R;

import webcast.api.sub.SMBOptInQualificationResponse;

/**
 * Keeps only the fragment; each emit reads everything else from the effect and from the fragment's
 * view model.
 */
public final class OptInFrontEffectCollector<T> implements FlowCollector {
    public final PcsOnboardingFrontFragment fragment;

    public OptInFrontEffectCollector(PcsOnboardingFrontFragment pcsOnboardingFrontFragment) {
        this.fragment = pcsOnboardingFrontFragment;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        OptInEffect effect = (OptInEffect) obj;
        if (effect instanceof OptInQualificationEffect) {
            // The fromCache flag is logged for every qualification effect, failed ones included,
            // because this runs before the success check.
            StringBuilder sb = StringBuilderUtils.newBuilder().append("OptInQualificationResult effect.isFromCache=");
            OptInQualificationEffect qualificationEffect = (OptInQualificationEffect) effect;
            PcsLogger.log(StringBuilderUtils.build(sb.append(qualificationEffect.fromCache)));
            if (qualificationEffect.success) {
                SMBOptInQualificationResponse.ResponseData responseData = qualificationEffect.data;
                PcsOnboardingFrontFragment pcsOnboardingFrontFragment = this.fragment;
                AssemViewModel viewModel = pcsOnboardingFrontFragment.getViewModel();
                boolean z = qualificationEffect.fromCache;
                // The state is replaced with a FromCacheState only while aiLivePhotoApi is null;
                // once it holds a value, later effects leave the state unchanged.
                Boolean boolValueOf = ((FormState) viewModel.getState()).aiLivePhotoApi;
                if (boolValueOf != null) {
                    boolValueOf.booleanValue();
                } else {
                    viewModel.setState(new FromCacheState(z));
                }
                StringBuilder sb2 = StringBuilderUtils.newBuilder();
                sb2.append("OptInQualificationResult isFromCache=");
                // The value logged under the isFromCache label is getLoadState(), read after the
                // state update above.
                sb2.append(pcsOnboardingFrontFragment.getLoadState());
                PcsLogger.log(StringBuilderUtils.build(sb2));
                PcsOnboardingStepFragment stepFragment = this.fragment;
                StringBuilder sb3 = StringBuilderUtils.newBuilder();
                sb3.append("ServiceOptIn requestOptinQualification response show_entrance=");
                String showEntrance = stepFragment.getViewModel().getPageParams().getShowEntrance();
                if (showEntrance == null) {
                    showEntrance = "";
                }
                sb3.append(showEntrance);
                sb3.append(", qualification=");
                sb3.append(ViewUtils3.isTrue(responseData != null ? Boolean.valueOf(responseData.qualification) : null) ? 1 : 0);
                sb3.append(", revoke_reason=");
                UpsellRevokeInfo upsellRevokeInfo = responseData != null ? responseData.revokeInfo : null;
                int i = upsellRevokeInfo != null ? upsellRevokeInfo.revokeReason : 0;
                sb3.append(i);
                sb3.append(", inferred_industry_type=");
                // Inferred industry type is logged as 0 when there is no response, and both
                // boolean fields are logged as 1 or 0.
                sb3.append(responseData != null ? responseData.inferredIndustryType : 0);
                sb3.append(", has_industry_selection=");
                sb3.append(ViewUtils3.isTrue(responseData != null ? Boolean.valueOf(responseData.hasValidatedIndustryLabel) : null) ? 1 : 0);
                PcsLogger.log(StringBuilderUtils.build(sb3));
                PcsOnboardingFrontFragment pcsOnboardingFrontFragment2 = this.fragment;
                String target;
                // The target label mirrors the routing below check for check, with "none" standing
                // for the fallback view, so both ladders must keep the same order. A null response
                // reaches isBlockedByRevoke with null.
                if (responseData != null && responseData.servicePlusOptInStatus == 5) {
                    target = "continue";
                } else if (responseData != null && responseData.servicePlusOptInStatus == 1) {
                    target = "management_page";
                } else if (responseData != null && responseData.servicePlusOptInStatus == 4) {
                    target = "block_industry_page";
                } else if (!pcsOnboardingFrontFragment2.isBlockedByRevoke(responseData)) {
                    target = "none";
                } else {
                    target = "block_industry_page";
                }
                StringBuilder sb4 = StringBuilderUtils.newBuilder();
                sb4.append("ServiceOptIn requestOptinQualification redirect show_entrance=");
                String showEntrance1 = pcsOnboardingFrontFragment2.getViewModel().getPageParams().getShowEntrance();
                if (showEntrance1 == null) {
                    showEntrance1 = "";
                }
                sb4.append(showEntrance1);
                sb4.append(", qualification=");
                sb4.append(ViewUtils3.isTrue(responseData != null ? Boolean.valueOf(responseData.qualification) : null) ? 1 : 0);
                sb4.append(", revoke_reason=");
                UpsellRevokeInfo upsellRevokeInfo1 = responseData != null ? responseData.revokeInfo : null;
                int i1 = upsellRevokeInfo1 != null ? upsellRevokeInfo1.revokeReason : 0;
                sb4.append(i1);
                sb4.append(", inferred_industry_type=");
                sb4.append(responseData != null ? responseData.inferredIndustryType : 0);
                sb4.append(", has_industry_selection=");
                sb4.append(ViewUtils3.isTrue(responseData != null ? Boolean.valueOf(responseData.hasValidatedIndustryLabel) : null) ? 1 : 0);
                sb4.append(", target=");
                sb4.append(target);
                PcsLogger.log(StringBuilderUtils.build(sb4));
                PcsOnboardingFrontFragment pcsOnboardingFrontFragment3 = this.fragment;
                StringBuilder sb5 = StringBuilderUtils.newBuilder();
                sb5.append("show_entrance=");
                String showEntrance2 = pcsOnboardingFrontFragment3.getViewModel().getPageParams().getShowEntrance();
                if (showEntrance2 == null) {
                    showEntrance2 = "";
                }
                // One show_entrance string is built up front, and only the status-5 route uses it.
                String strBuild = StringBuilderUtils.build(sb5.append(showEntrance2));
                if (responseData != null && responseData.servicePlusOptInStatus == 5) {
                    // Unlike the two redirects below, the status-5 route stays inside this
                    // fragment's step container and does not call navigateNext.
                    pcsOnboardingFrontFragment3.onInputChanged("service_plus_onboarding_continue_page");
                    PcsOnboardingStepFragment.routeStep(pcsOnboardingFrontFragment3, R.id.qby, R.id.a55, strBuild);
                } else if (responseData != null && responseData.servicePlusOptInStatus == 1) {
                    Gson gson = PcsOnboardingUrlBuilder.GSON;
                    PcsOnboardingUrlBuilder.openManagementPage(pcsOnboardingFrontFragment3.getViewModel().getPageParams(), false);
                    pcsOnboardingFrontFragment3.onInputChanged("service_plus_management_page");
                    pcsOnboardingFrontFragment3.navigateNext();
                } else {
                    // Status 4 is tested first, so isBlockedByRevoke runs only for statuses other
                    // than 5, 1 and 4.
                    boolean z2 = (responseData != null && responseData.servicePlusOptInStatus == 4) || pcsOnboardingFrontFragment3.isBlockedByRevoke(responseData);
                    if (z2) {
                        Gson gson = PcsOnboardingUrlBuilder.GSON;
                        PcsOnboardingUrlBuilder.openIndustryBlockPage(pcsOnboardingFrontFragment3.getViewModel().getPageParams());
                        pcsOnboardingFrontFragment3.onInputChanged("service_plus_block_industry_page");
                        pcsOnboardingFrontFragment3.navigateNext();
                    } else {
                        // Whether or not the user qualifies, a response with no redirecting status
                        // and no revoke block ends here, which matches the "none" label.
                        pcsOnboardingFrontFragment3.showFallback();
                    }
                }
            }
        }
        return Unit.INSTANCE;
    }
}
