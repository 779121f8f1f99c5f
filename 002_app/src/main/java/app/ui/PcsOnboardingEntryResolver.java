/*
 * Decides which page to open once an opt-in qualification lookup has ended. It takes a weak
 * context, the page params and a response that may be null. routeResolved first drops the result
 * when the context's activity is finishing or destroyed. It then stores the response's opt-in
 * status in the shared data-channel store. Status 1 opens the management page. Status 4, a revoke
 * reason of 2 or 3, or an active industry cooling-down opens the industry-block page. Anything
 * else launches the opt-in page.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;

import com.bytedance.android.livesdk.chatroom.api.UpsellRevokeInfo;
import com.bytedance.android.livesdk.comp.api.pcs.data.model.PcsServicePlusOptinPageParams;
import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.onboarding.fragment.PcsOnboardingHostFragment;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import webcast.api.sub.SMBOptInQualificationResponse;

public final class PcsOnboardingEntryResolver {
    /**
     * Shared in-flight flag; both the success and the failure callback set it back to false before
     * they post their routing step.
     */
    public static final AtomicBoolean resolving = new AtomicBoolean(false);

    public static void routeResolved(WeakReference<Context> weakReference, PcsServicePlusOptinPageParams pageParams, SMBOptInQualificationResponse.ResponseData responseData) {
        Activity activityFindActivity;
        Context context = weakReference.get();
        // Routing stops only when the context is live, its activity is found, and that activity is
        // finishing or destroyed; a cleared reference or a context with no activity still falls
        // through to the checks below.
        if (context != null && (activityFindActivity = ContextUtils.findActivity(context)) != null && (activityFindActivity.isFinishing() || activityFindActivity.isDestroyed())) {
            PcsLogger.log("PcsOnboardingEntryResolver entry surface gone, dropping resolved open");
            return;
        }
        PcsLogger.log(StringBuilderUtils.toText(StringBuilderUtils.newBuilder().append("PcsOnboardingEntryResolver route resolved_status=").append(responseData != null ? responseData.servicePlusOptInStatus : null)));
        if (responseData != null) {
            Integer servicePlusOptInStatus = responseData.servicePlusOptInStatus;
            PcsDataChannelStoreProvider.obtainStore().optInStatus = servicePlusOptInStatus;
            if (servicePlusOptInStatus != null && servicePlusOptInStatus.intValue() == 1) {
                PcsOnboardingUrlBuilder.openManagementPage(pageParams, false);
                return;
            } else if (servicePlusOptInStatus != null && servicePlusOptInStatus.intValue() == 4) {
                PcsOnboardingUrlBuilder.openIndustryBlockPage(pageParams);
                return;
            }
        }
        List listListOf = ListUtils.listOf(new Integer[]{2, 3});
        UpsellRevokeInfo revokeInfo = responseData != null ? responseData.revokeInfo : null;
        // Reached for a null response or for a status other than 1 and 4; for example, status 2
        // with revoke reason 3 still opens the industry-block page here.
        if (IterableUtils.contains(revokeInfo != null ? revokeInfo.revokeReason : null, listListOf) || (responseData != null && responseData.inBlockIndustryCoolingDown)) {
            PcsOnboardingUrlBuilder.openIndustryBlockPage(pageParams);
            return;
        }
        String str = PcsOnboardingHostFragment._pnsPageId;
        // The weak reference is read afresh here, so a context collected since the first check
        // reaches the launcher as null.
        PcsOptinPageLauncher.launchOptinPage(weakReference.get(), pageParams);
    }
}
