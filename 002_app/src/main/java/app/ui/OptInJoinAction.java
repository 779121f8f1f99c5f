/*
 * Handles the join action on the front page: it reads the stored qualification response and sends
 * the user on accordingly. Statuses 5, 1 and 4 and a revoke block route as on the front page.
 * Otherwise a qualified user either opens industry selection, native or web depending on a
 * setting, or, when a fixed industry is already set, is blocked or has the page hidden. An
 * unqualified user gets a not-qualified sheet or the opt-in form, chosen by the first
 * qualification info type. Qualified users also start an ad-token task, and the join click is
 * logged only on these last paths.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;

import com.bytedance.android.live.actionhandler.IActionHandlerService;
import com.bytedance.android.live.browser.IHybridContainerService;
import com.bytedance.android.livesdk.chatroom.api.IndustrySelection;
import com.bytedance.android.livesdk.comp.api.pcs.data.model.PcsServicePlusOptinPageParams;
import com.bytedance.android.livesdk.comp.api.pcs.data.setting.LivePcsNativeIndustrySelectSetting;
import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.onboarding.fragment.stateful.PcsOnboardingFrontFragment;
import com.bytedance.android.livesdk.livesetting.broadcast.subscription.SubscribeUpsellLynxUrlSetting;
import com.bytedance.android.livesdk.userservice.UserService;
import com.bytedance.router.monitor.RouterPageMonitor;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import online.lihon.tiktok.R;

import webcast.api.sub.SMBOptInQualificationInfo;
import webcast.api.sub.SMBOptInQualificationResponse;

/**
 * Keeps only the fragment; invoke reads the qualification response from the view-model state at
 * call time.
 */
public final class OptInJoinAction extends LambdaBase implements Function0 {
    public final PcsOnboardingFrontFragment fragment;

    public OptInJoinAction(PcsOnboardingFrontFragment pcsOnboardingFrontFragment) {
        super(0);
        this.fragment = pcsOnboardingFrontFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        String str;
        String str3;
        PcsOnboardingFrontFragment pcsOnboardingFrontFragment = this.fragment;
        // A missing response is replaced by a default-constructed ResponseData, so every later
        // check runs against its default field values instead of a null.
        SMBOptInQualificationResponse.ResponseData responseData = ((FormState) pcsOnboardingFrontFragment.getViewModel().getState()).qualificationResponse;
        if (responseData == null) {
            responseData = new SMBOptInQualificationResponse.ResponseData();
        }
        int i = responseData.servicePlusOptInStatus;
        // The target label is only logged and is finer than the routing below:
        // hasValidatedIndustryLabel and needsIdentity change the label but never the route.
        // Example: status 0, qualified and no validated label logs fe_industry_selection, yet the
        // page actually opened depends on industrySelection.
        if (i == 5) {
            str = "continue";
        } else if (i == 1) {
            str = "management_page";
        } else if (i != 4 && !pcsOnboardingFrontFragment.isBlockedByRevoke(responseData)) {
            if (!responseData.qualification) {
                str = "not_qualified_popup";
            } else if (!responseData.hasValidatedIndustryLabel) {
                str = "fe_industry_selection";
            } else {
                SMBOptInQualificationResponse.ResponseData qualificationData = pcsOnboardingFrontFragment.getViewModel().getQualificationData();
                str = (qualificationData == null || !StepUtils.needsIdentity(qualificationData)) ? "config" : "identity";
            }
        } else {
            str = "block_industry_page";
        }
        PcsLogger.log(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("ServiceOptIn onJoin qualification=").append(ViewUtils3.isTrue(Boolean.valueOf(responseData.qualification)) ? 1 : 0).append(", hasValidatedIndustryLabel=").append(responseData.hasValidatedIndustryLabel).append(", target=").append(str)));
        StringBuilder sb2 = StringBuilderUtils.newBuilder();
        sb2.append("show_entrance=");
        String showEntrance = pcsOnboardingFrontFragment.getViewModel().getPageParams().getShowEntrance();
        if (showEntrance == null) {
            showEntrance = "";
        }
        String strBuild = StringBuilderUtils.build(sb2.append(showEntrance));
        // Routing re-reads the status and checks it in the same order as the label: 5, 1, 4, then
        // the revoke block.
        int i2 = responseData.servicePlusOptInStatus;
        if (i2 == 5) {
            // Status 5 shows the continue step in the fragment's own pageContainer instead of
            // redirecting, so navigateNext is not called.
            pcsOnboardingFrontFragment.showStep(pcsOnboardingFrontFragment.pageContainer, R.id.a55, null, null, strBuild);
        } else if (i2 == 1) {
            Gson gson = PcsOnboardingUrlBuilder.GSON;
            PcsOnboardingUrlBuilder.openManagementPage(pcsOnboardingFrontFragment.getViewModel().getPageParams(), false);
            pcsOnboardingFrontFragment.onInputChanged("service_plus_management_page");
            pcsOnboardingFrontFragment.navigateNext();
        } else if (i2 == 4) {
            Gson gson = PcsOnboardingUrlBuilder.GSON;
            PcsOnboardingUrlBuilder.openIndustryBlockPage(pcsOnboardingFrontFragment.getViewModel().getPageParams());
            pcsOnboardingFrontFragment.onInputChanged("service_plus_block_industry_page");
            pcsOnboardingFrontFragment.navigateNext();
        } else if (pcsOnboardingFrontFragment.isBlockedByRevoke(responseData)) {
            Gson gson = PcsOnboardingUrlBuilder.GSON;
            PcsOnboardingUrlBuilder.openIndustryBlockPage(pcsOnboardingFrontFragment.getViewModel().getPageParams());
            pcsOnboardingFrontFragment.onInputChanged("service_plus_block_industry_page");
            pcsOnboardingFrontFragment.navigateNext();
        } else {
            if (responseData.qualification) {
                IndustrySelection industrySelection = responseData.industrySelection;
                // The labeled block lets each outcome break straight to the ad-token task after
                // it, so that task runs on every qualified path, the block-page redirect included.
                selection:
                {
                    // A null selection or an industry id of 0 is treated as no selection and goes
                    // straight to the selection page.
                    if (industrySelection != null && industrySelection.industryId != 0L) {
                        if (industrySelection == null) {
                            pcsOnboardingFrontFragment.onPageHidden();
                            break selection;
                        }
                        // An industry that cannot be reselected either blocks the user or skips the selection page
                        if (!industrySelection.canReselect) {
                            // Risk level 2 is the only value that redirects to the block page; any
                            // other level hides the page through onPageHidden.
                            if (industrySelection.riskLevel == 2) {
                                Gson gson = PcsOnboardingUrlBuilder.GSON;
                                PcsOnboardingUrlBuilder.openIndustryBlockPage(pcsOnboardingFrontFragment.getViewModel().getPageParams());
                                pcsOnboardingFrontFragment.onInputChanged("service_plus_block_industry_page");
                                pcsOnboardingFrontFragment.navigateNext();
                                break selection;
                            }
                            pcsOnboardingFrontFragment.onPageHidden();
                            break selection;
                        }
                    }
                    // Without a context nothing is opened, but control still falls through to the
                    // ad-token task.
                    Context context2 = pcsOnboardingFrontFragment.getContext();
                    if (context2 != null) {
                        Gson gson = PcsOnboardingUrlBuilder.GSON;
                        PcsServicePlusOptinPageParams pageParams = pcsOnboardingFrontFragment.getViewModel().getPageParams();
                        // When the setting is true, the native selection screen is opened; when
                        // false, the web page built from the upsell URL setting is opened in the
                        // hybrid container.
                        if (LivePcsNativeIndustrySelectSetting.INSTANCE.getValue()) {
                            String showEntrance3 = pageParams.getShowEntrance();
                            if (showEntrance3 == null) {
                                showEntrance3 = "";
                            }
                            // The intent carries only the show entrance from the page params, and
                            // it is reported to the router page monitor before it is started.
                            Intent intentCreate = IntentFactory.create(context2, showEntrance3, true, false, false, false, 236);
                            Intent intent = intentCreate;
                            RouterPageMonitor.INSTANCE.getDispatcher().dispatchActivityOpReached(context2, intent, "Context_startActivity_1");
                            IntentLauncher.launch(intentCreate, context2);
                            EditTextUtils.startActivityEncoded(context2, intentCreate, new EncodedText("dzBzEgAjS8/YVFkiQFyFaHCZkp+e+K86yefFGJAl6CV0TNJrjFT+VGtwrDPgFrNfxjCwZSePE4qAkAHkvhoPDXzszdkRe7BLFK2FcFirciR2swhp6NqAKcCLyzHNZtDCsxlyxEetG/jvaL5YfEyYzqwhQFHKmLOyTo7W8cFg6QC+/vGeoS7TKhyIU8b+/69/KmBwhS+nm8Vo+09mcKs8UUdlctzVQqtO6Youz0EblLa6MTPol2rzlTPrb6r/BkIgef0yusMhpcO2xAaR+y+peQEMs0XtoVqeVBBme4IbE4RZXEbqrJildZ7GxNdT/5EBV6pwWPIdVNDcO9zGod7qqOEU4YRAh0jondP4UDxKfeeUfFvFD39yOSL0XOwlBgufoYwVPEIbZ+WOVNUr3EIXVAWZxCbrYxft6K+9wFg5M8gif06URhFxjdptgIo8Aokeb9zMfoJDTaqo6XMYiCFWyskpWw==", null));
                        } else {
                            StringBuilder sb4 = StringBuilderUtils.newBuilder();
                            HashMap<String, String> extra = pageParams.getExtra();
                            // The ad_ttclid extra goes to the selection callback and defaults to
                            // an empty string when the extras map or the key is missing.
                            if (extra == null || (str3 = extra.get("ad_ttclid")) == null) {
                                str3 = "";
                            }
                            SubscribeUpsellLynxUrlSetting subscribeUpsellLynxUrlSetting = SubscribeUpsellLynxUrlSetting.INSTANCE;
                            String showEntrance4 = pageParams.getShowEntrance();
                            if (showEntrance4 == null) {
                                showEntrance4 = "";
                            }
                            String str4 = showEntrance4;
                            String anchorId = pageParams.getAnchorId();
                            if (anchorId == null) {
                                anchorId = "";
                            }
                            String str5 = anchorId;
                            String anchorId2 = pageParams.getAnchorId();
                            if (anchorId2 == null) {
                                anchorId2 = "";
                            }
                            String str6 = anchorId2;
                            String pcsTrackContext = pageParams.getPcsTrackContext();
                            if (pcsTrackContext == null) {
                                pcsTrackContext = "";
                            }
                            String industrySelection2 = subscribeUpsellLynxUrlSetting.getSmbIndustrySelection(str4, str5, str6, true, true, pcsTrackContext, new IndustrySelectionCallback(str3));
                            sb4.append(industrySelection2);
                            sb4.append("&force_theme_style=light");
                            ServiceLocator3.get(IHybridContainerService.class).openUrl(context2, StringBuilderUtils.build(sb4), null);
                        }
                    }
                }
                // Missing ad_token or ad_params values are sent to the task as empty strings.
                String adToken = pcsOnboardingFrontFragment.getViewModel().getPageParams().getExtra().get("ad_token");
                String strBuild4 = adToken == null ? "" : adToken;
                String adParams = pcsOnboardingFrontFragment.getViewModel().getPageParams().getExtra().get("ad_params");
                AsyncTasks.execute(new AdTokenParams<>(strBuild4, adParams != null ? adParams : ""));
            } else {
                Gson gson = PcsOnboardingUrlBuilder.GSON;
                PcsServicePlusOptinPageParams pageParams2 = pcsOnboardingFrontFragment.getViewModel().getPageParams();
                ShowFormAction showFormAction = new ShowFormAction(pcsOnboardingFrontFragment);
                // The sheet-or-form choice uses the type of the first qualification info; it stays
                // 0 when the list is null or firstOrNull yields null.
                int i3 = 0;
                List<SMBOptInQualificationInfo> list = responseData.qualificationInfo;
                if (list != null) {
                    SMBOptInQualificationInfo qualificationInfo = ListUtils2.firstOrNull(list);
                    if (qualificationInfo != null) {
                        i3 = qualificationInfo.type;
                    }
                }
                // This branch takes its context from MainThreadExecutor3.currentContext() rather
                // than from the fragment.
                Context context = MainThreadExecutor3.currentContext();
                // Example: no qualification info gives type 0 and opens the not-qualified sheet,
                // while type 4 or higher runs the form action and then opens the opt-in URL.
                if (i3 <= 3) {
                    SubscribeUpsellLynxUrlSetting subscribeUpsellLynxUrlSetting2 = SubscribeUpsellLynxUrlSetting.INSTANCE;
                    UserInfo3 userInfo3User = UserService.getInstance().user();
                    // The current user id is sent as a decimal string, or null when UserService
                    // returns no user.
                    String notQualifiedSheet = subscribeUpsellLynxUrlSetting2.getSMBOptInNotQualifiedSheet("serviceplus", "service_plus", userInfo3User != null ? Long.valueOf(userInfo3User.getCurrentUserId()).toString() : null);
                    ServiceLocator3.get(IActionHandlerService.class).handle(context, notQualifiedSheet);
                } else {
                    showFormAction.invoke();
                    String optinUrl = PcsOnboardingUrlBuilder.buildOptinUrl(pageParams2);
                    ServiceLocator3.get(IActionHandlerService.class).handle(context, optinUrl);
                }
            }
            // Logged for qualified and unqualified users once their page has been handled, but
            // never after the status or revoke redirects above.
            pcsOnboardingFrontFragment.logButtonClick("join");
        }
        return Unit.INSTANCE;
    }
}
