/*
 * Turns opt-in effects from the onboarding flow into navigation on the continue page. A successful
 * qualification effect is routed by its servicePlusOptInStatus: 5 opens the page for the current
 * step, 1 opens the management page, and 4 or a blocked industry opens the industry block page.
 * Any other status goes to the front step. A successful steps effect stores the current step in
 * the view model, and a later status-5 qualification effect reads that step to choose its page.
 * Failed effects and effects of other types change nothing, and every path returns Unit.INSTANCE.
 */
package app.ui;

import com.bytedance.android.livesdk.chatroom.api.SMBOptInStep;
import com.bytedance.android.livesdk.chatroom.api.UpsellRevokeInfo;
import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.onboarding.fragment.PcsOnboardingStepFragment;
import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.onboarding.fragment.showcase.PcsOnboardingContinueFragment;
import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.onboarding.viewmodel.PcsOnboardingVM;
import com.bytedance.assem.arch.viewModel.AssemViewModel;
import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;

import online.lihon.tiktok.R;

import webcast.api.sub.SMBOptInQualificationResponse;

/**
 * Keeps no state apart from the fragment, so each emit call works only from the effect and the
 * fragment's current view model.
 */
public final class OptInContinueEffectCollector<T> implements FlowCollector {
    /**
     * Fragment whose view model, logging and navigation each effect drives; it is set once in the
     * constructor.
     */
    public final PcsOnboardingContinueFragment fragment;

    public OptInContinueEffectCollector(PcsOnboardingContinueFragment pcsOnboardingContinueFragment) {
        this.fragment = pcsOnboardingContinueFragment;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        // The cast requires every emitted object to be an OptInEffect; anything else throws
        // ClassCastException before any branch runs.
        OptInEffect effect = (OptInEffect) obj;
        // Counter used only by the steps branch, where it ends as the current step index.
        int i = 0;
        if (effect instanceof OptInQualificationEffect) {
            OptInQualificationEffect qualificationEffect = (OptInQualificationEffect) effect;
            // A failed qualification effect falls through with no logging and no navigation.
            if (qualificationEffect.success) {
                SMBOptInQualificationResponse.ResponseData responseData = qualificationEffect.data;
                PcsOnboardingContinueFragment.logOptinQualificationResponse(true, 0, responseData);
                PcsOnboardingContinueFragment pcsOnboardingContinueFragment2 = this.fragment;
                String target;
                // The target label is only logged, and it mirrors the routing ladder further down
                // in the same order, so changing one without the other makes the log disagree with
                // the page actually shown. A null response fails every status test and is handed
                // to shouldBlockIndustry.
                if (responseData != null && responseData.servicePlusOptInStatus == 5) {
                    target = "next_step";
                } else if (responseData != null && responseData.servicePlusOptInStatus == 1) {
                    target = "management_page";
                } else if (responseData != null && responseData.servicePlusOptInStatus == 4) {
                    target = "block_industry_page";
                } else if (!pcsOnboardingContinueFragment2.shouldBlockIndustry(responseData)) {
                    target = "front";
                } else {
                    target = "block_industry_page";
                }
                StringBuilder sb = StringBuilderUtils.newBuilder();
                sb.append("OnboardingContinuationPage requestOptinQualification redirect show_entrance=");
                // A missing show entrance is logged as an empty string rather than null.
                String showEntrance = pcsOnboardingContinueFragment2.getViewModel().getPageParams().getShowEntrance();
                if (showEntrance == null) {
                    showEntrance = "";
                }
                sb.append(showEntrance);
                sb.append(", qualification=");
                // Qualification is written as 1 or 0; with no response, null is passed to
                // ViewUtils3.isTrue.
                sb.append(ViewUtils3.isTrue(responseData != null ? Boolean.valueOf(responseData.qualification) : null) ? 1 : 0);
                sb.append(", revoke_reason=");
                UpsellRevokeInfo upsellRevokeInfo = responseData != null ? responseData.revokeInfo : null;
                // Revoke reason is logged as 0 when there is no response or no revoke info.
                int i2 = upsellRevokeInfo != null ? upsellRevokeInfo.revokeReason : 0;
                sb.append(i2);
                sb.append(", target=");
                sb.append(target);
                PcsLogger.log(StringBuilderUtils.build(sb));
                if (responseData != null && responseData.servicePlusOptInStatus == 5) {
                    PcsOnboardingContinueFragment pcsOnboardingContinueFragment3 = this.fragment;
                    // Status 5 resumes at the step that the steps branch stored in debugScoreView.
                    // If no steps effect has set it yet, or its type is null, the flag is still
                    // set and the holder still reset, but no page is shown.
                    pcsOnboardingContinueFragment3.getViewModel().delegatedProperties = true;
                    PlaybookButtonHolder playbookHolder = pcsOnboardingContinueFragment3.getPlaybookHolder();
                    if (playbookHolder != null) {
                        playbookHolder.reset();
                    }
                    SMBOptInStep sMBOptInStep = pcsOnboardingContinueFragment3.getViewModel().debugScoreView;
                    if (sMBOptInStep != null) {
                        Integer num = sMBOptInStep.type;
                        if (num != null) {
                            // Each step type opens its own page; unknown types stay on this page
                            int stepId;
                            // Example: a step of type 8 maps to R.id.a4v and is shown in container
                            // R.id.qbw, while types 5, 6, 7 or anything above 9 return before
                            // showStep is reached.
                            if (num.intValue() == 1) {
                                stepId = R.id.a4u;
                            } else if (num.intValue() == 2) {
                                stepId = R.id.a4w;
                            } else if (num.intValue() == 3) {
                                stepId = R.id.a4x;
                            } else if (num.intValue() == 4) {
                                stepId = R.id.a4s;
                            } else if (num.intValue() == 8) {
                                stepId = R.id.a4v;
                            } else {
                                if (num.intValue() != 9) {
                                    return Unit.INSTANCE;
                                }
                                stepId = R.id.a4r;
                            }
                            StringBuilder sb3 = StringBuilderUtils.newBuilder();
                            sb3.append("show_entrance=");
                            String showEntrance2 = pcsOnboardingContinueFragment3.getViewModel().getPageParams().getShowEntrance();
                            if (showEntrance2 == null) {
                                showEntrance2 = "";
                            }
                            // The last argument is the "show_entrance=" string with the entrance
                            // value appended; the two nulls are passed through to showStep as they
                            // stand.
                            pcsOnboardingContinueFragment3.showStep(R.id.qbw, stepId, null, null, StringBuilderUtils.build(sb3.append(showEntrance2)));
                        }
                    }
                } else if (responseData != null && responseData.servicePlusOptInStatus == 1) {
                    Gson gson = PcsOnboardingUrlBuilder.GSON;
                    // Status 1 follows the same three steps as the block branch below: open the
                    // target page from the page params, post a PageRedirectAction naming it, then
                    // call navigateNext on the fragment.
                    PcsOnboardingUrlBuilder.openManagementPage(pcsOnboardingContinueFragment2.getViewModel().getPageParams(), false);
                    PcsOnboardingContinueFragment pcsOnboardingContinueFragment4 = this.fragment;
                    pcsOnboardingContinueFragment4.postAction(new PageRedirectAction("service_plus_management_page", pcsOnboardingContinueFragment4));
                    pcsOnboardingContinueFragment2.navigateNext();
                } else {
                    // This is reached only for statuses other than 5 and 1. Status 4, or
                    // shouldBlockIndustry returning true, sends the user to the block page;
                    // anything else routes to the R.id.a4t step inside R.id.qbw.
                    if (!(responseData != null && responseData.servicePlusOptInStatus == 4) && !pcsOnboardingContinueFragment2.shouldBlockIndustry(responseData)) {
                        PcsOnboardingContinueFragment pcsOnboardingContinueFragment5 = this.fragment;
                        StringBuilder sb4 = StringBuilderUtils.newBuilder();
                        sb4.append("show_entrance=");
                        String showEntrance3 = pcsOnboardingContinueFragment2.getViewModel().getPageParams().getShowEntrance();
                        if (showEntrance3 == null) {
                            showEntrance3 = "";
                        }
                        String strBuild = StringBuilderUtils.build(sb4.append(showEntrance3));
                        PcsOnboardingStepFragment.routeStep(pcsOnboardingContinueFragment5, R.id.qbw, R.id.a4t, strBuild);
                    } else {
                        Gson gson = PcsOnboardingUrlBuilder.GSON;
                        PcsOnboardingUrlBuilder.openIndustryBlockPage(pcsOnboardingContinueFragment2.getViewModel().getPageParams());
                        PcsOnboardingContinueFragment pcsOnboardingContinueFragment6 = this.fragment;
                        pcsOnboardingContinueFragment6.postAction(new PageRedirectAction("service_plus_block_industry_page", pcsOnboardingContinueFragment6));
                        pcsOnboardingContinueFragment2.navigateNext();
                    }
                }
            }
        } else if (effect instanceof OptInStepsEffect) {
            OptInStepsEffect stepsEffect = (OptInStepsEffect) effect;
            // A failed steps effect, like a failed qualification effect, changes nothing.
            if (stepsEffect.success) {
                PcsOnboardingContinueFragment pcsOnboardingContinueFragment7 = this.fragment;
                // The progress response is logged with 0 and true before the list is checked, so
                // an empty list is logged the same way.
                PcsOnboardingContinueFragment.logSmbOptInProgressResponse(0, true);
                if (!stepsEffect.steps.isEmpty()) {
                    AssemViewModel viewModel = pcsOnboardingContinueFragment7.getViewModel();
                    boolean z = stepsEffect.fromCache;
                    // The state is replaced with a StepsState built from fromCache only while
                    // changeAvatarApi is null; once it holds a value, later effects leave the
                    // state unchanged.
                    Boolean boolValueOf2 = ((FormState) viewModel.getState()).changeAvatarApi;
                    if (boolValueOf2 != null) {
                        boolValueOf2.booleanValue();
                    } else {
                        viewModel.setState(new StepsState(z));
                    }
                    PcsOnboardingContinueFragment pcsOnboardingContinueFragment8 = this.fragment;
                    // StepsLoadedAction is posted before the current step index is computed below.
                    pcsOnboardingContinueFragment8.postAction(new StepsLoadedAction(pcsOnboardingContinueFragment8));
                    PcsOnboardingVM vm = pcsOnboardingContinueFragment7.getViewModel();
                    // The cast on the next line requires SafeListWrapper.wrap to return an
                    // ArrayList; any other List type throws ClassCastException.
                    List<SMBOptInStep> listWrap = SafeListWrapper.wrap(stepsEffect.steps, false);
                    // Index of the first unfinished step, or the last step when all are finished
                    Iterator<SMBOptInStep> it = ((ArrayList) listWrap).iterator();
                    while (true) {
                        if (it.hasNext()) {
                            if (!it.next().isCompleted) {
                                break;
                            } else {
                                i++;
                            }
                        } else {
                            i = -1;
                            break;
                        }
                    }
                    // Example: steps [done, done, open] stop with i = 2. Steps [done, done]
                    // exhaust the iterator and set i to -1, and this line turns that into 1, the
                    // last index.
                    if (i == -1) {
                        i = listWrap.size() - 1;
                    }
                    vm.currentStepIndex = i;
                    // This guard matters only when the wrapped list is empty, where size() - 1 is
                    // -1; in that case debugScoreView keeps its previous value.
                    if (i != -1) {
                        // The status-5 qualification branch later reads this step to pick the page
                        // it shows.
                        vm.debugScoreView = (SMBOptInStep) ListProtector.get(listWrap, i);
                    }
                } else {
                    Gson gson = PcsOnboardingUrlBuilder.GSON;
                    // An empty step list is treated like status 1: management page, redirect
                    // action, then navigateNext.
                    PcsOnboardingUrlBuilder.openManagementPage(pcsOnboardingContinueFragment7.getViewModel().getPageParams(), false);
                    PcsOnboardingContinueFragment pcsOnboardingContinueFragment9 = this.fragment;
                    pcsOnboardingContinueFragment9.postAction(new PageRedirectAction("service_plus_management_page", pcsOnboardingContinueFragment9));
                    pcsOnboardingContinueFragment7.navigateNext();
                }
            }
        }
        return Unit.INSTANCE;
    }
}
