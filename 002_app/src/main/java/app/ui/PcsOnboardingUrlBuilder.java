/*
 * Builds deep-link URLs and Bundles for the onboarding flow, and opens the management and
 * industry-block pages. The welcome, Q&A and lead-form builders take a base URL, while the
 * AI-service builder reads one from a setting. Each builder falls back to a fixed aweme route when
 * its base is empty, then appends query parameters that include show_entrance; the first three
 * also add is_onboarding=1. The open methods build a URL from page params and hand it, with the
 * current context, to the action handler service.
 */
package app.ui;

import android.content.Context;
import android.os.Bundle;

import com.bytedance.android.live.actionhandler.IActionHandlerService;
import com.bytedance.android.livesdk.comp.api.pcs.data.model.PcsServicePlusOptinPageParams;
import com.bytedance.android.livesdk.livesetting.broadcast.LiveSubscriptionAnchorUrlSetting;
import com.bytedance.android.livesdk.livesetting.broadcast.subscription.SubscribeUpsellLynxUrlSetting;
import com.bytedance.mt.protector.impl.UriProtector;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;

public final class PcsOnboardingUrlBuilder {
    public static final Gson GSON = new Gson();

    // Resolves the three step-bar labels for the given onboarding flow type.
    public static List<String> getStepLabels(int i) {
        List listListOf;
        // Flow types 1 to 6 each pick a fixed trio of string resource ids; any other value,
        // including 0 or a negative, uses the default trio.
        switch (i) {
            case 1:
                listListOf = ListUtils.listOf(new Integer[]{Integer.valueOf(2131858521), Integer.valueOf(2131858526), Integer.valueOf(2131858522)});
                break;
            case 2:
                listListOf = ListUtils.listOf(new Integer[]{Integer.valueOf(2131858523), Integer.valueOf(2131858524), Integer.valueOf(2131858525)});
                break;
            case 3:
                listListOf = ListUtils.listOf(new Integer[]{Integer.valueOf(2131858519), Integer.valueOf(2131858520), Integer.valueOf(2131858526)});
                break;
            case 4:
                listListOf = ListUtils.listOf(new Integer[]{Integer.valueOf(2131858530), Integer.valueOf(2131858531), Integer.valueOf(2131858526)});
                break;
            case 5:
                listListOf = ListUtils.listOf(new Integer[]{Integer.valueOf(2131858532), Integer.valueOf(2131858526), Integer.valueOf(2131858533)});
                break;
            case 6:
                listListOf = ListUtils.listOf(new Integer[]{Integer.valueOf(2131858527), Integer.valueOf(2131858528), Integer.valueOf(2131858529)});
                break;
            default:
                listListOf = ListUtils.listOf(new Integer[]{Integer.valueOf(2131858534), Integer.valueOf(2131858535), Integer.valueOf(2131858536)});
                break;
        }
        // Each id is resolved to its string in order, so the result always holds three labels.
        ArrayList arrayList = new ArrayList(CollectionUtils.sizeHint(listListOf, 10));
        for (Number number : (Iterable<Number>) listListOf) {
            arrayList.add(ResourceUtils.getString(number.intValue()));
        }
        return arrayList;
    }

    /**
     * baseUrl must be non-null, and an empty one is replaced by the default welcome route. For
     * example, isAdding 1 and skuId 42 give is_adding=1 and sku_id=42 beside the fixed
     * is_onboarding=1.
     */
    public static String buildWelcomeUrl(int isAdding, String title, String hintText, long skuId, String showEntrance, String baseUrl) {
        if (baseUrl.length() == 0) {
            baseUrl = "aweme://roma_redirect/?spark_page=smb_lynx_universal_component&page_type=welcome";
        }
        Pair<String, String>[] pairArr = new Pair[6];
        pairArr[0] = new Pair<>("is_adding", String.valueOf(isAdding));
        pairArr[1] = new Pair<>("title", title);
        pairArr[2] = new Pair<>("hint_text", hintText);
        pairArr[3] = new Pair<>("sku_id", String.valueOf(skuId));
        pairArr[4] = new Pair<>("is_onboarding", "1");
        pairArr[5] = new Pair<>("show_entrance", showEntrance);
        return UrlBuilder.build(baseUrl, ListUtils.listOf(pairArr));
    }

    public static String buildQnaUrl(int isAdding, long skuId, String title, String showEntrance, String baseUrl, List questions) {
        if (baseUrl.length() == 0) {
            baseUrl = "aweme://roma_redirect/?spark_page=smb_lynx_universal_component&page_type=suggested_qna";
        }
        Pair<String, String>[] pairArr = new Pair[6];
        pairArr[0] = new Pair<>("is_adding", String.valueOf(isAdding));
        pairArr[1] = new Pair<>("title", title);
        // Questions are mapped by QuestionTransform and joined with commas inside brackets, so two
        // questions become one value shaped like [first,second]; an empty list gives [].
        pairArr[2] = new Pair<>("placeholder_questions", IterableUtils.joinToString$default(questions, ",", "[", "]", 0, null, new QuestionTransform(), 24));
        pairArr[3] = new Pair<>("sku_id", String.valueOf(skuId));
        pairArr[4] = new Pair<>("is_onboarding", "1");
        pairArr[5] = new Pair<>("show_entrance", showEntrance);
        return UrlBuilder.build(baseUrl, ListUtils.listOf(pairArr));
    }

    /**
     * Lead-form links carry is_from_opt_in=1 in place of is_adding and title; an empty baseUrl
     * falls back to the half-screen lead-form route.
     */
    public static String buildLeadFormUrl(long skuId, String showEntrance, String baseUrl) {
        if (baseUrl.length() == 0) {
            baseUrl = "aweme://roma_redirect/?spark_page=smb_lead_form_creation_halfscreen";
        }
        Pair<String, String>[] pairArr = new Pair[4];
        pairArr[0] = new Pair<>("is_from_opt_in", "1");
        pairArr[1] = new Pair<>("sku_id", String.valueOf(skuId));
        pairArr[2] = new Pair<>("is_onboarding", "1");
        pairArr[3] = new Pair<>("show_entrance", showEntrance);
        return UrlBuilder.build(baseUrl, ListUtils.listOf(pairArr));
    }

    /**
     * The parameter order is stepCurrent, showEntrance, stepTotal, so callers must not swap the
     * two ints. For example, step 2 of 3 yields step_bar_current=2 and step_bar_total=3. The page
     * is always forced to the light theme.
     */
    public static String buildAiServiceUrl(int stepCurrent, String showEntrance, int stepTotal, String userId, String anchorId, String enterFrom) {
        String strSmbLynxDmAiService = LiveSubscriptionAnchorUrlSetting.smbLynxDmAiService();
        if (strSmbLynxDmAiService.length() == 0) {
            strSmbLynxDmAiService = "aweme://roma_redirect/?spark_page=smb_lynx_dm_ai_service";
        }
        return UriProtector.parse(strSmbLynxDmAiService).buildUpon().appendQueryParameter("show_entrance", showEntrance).appendQueryParameter("user_id", userId).appendQueryParameter("anchor_id", anchorId).appendQueryParameter("enter_from", enterFrom).appendQueryParameter("upsell_source_page", "onboarding").appendQueryParameter("step_bar_current", String.valueOf(stepCurrent)).appendQueryParameter("step_bar_total", String.valueOf(stepTotal)).appendQueryParameter("force_theme_style", "light").build().toString();
    }

    public static String buildIndustryBlockUrl(PcsServicePlusOptinPageParams params) {
        SubscribeUpsellLynxUrlSetting subscribeUpsellLynxUrlSetting = SubscribeUpsellLynxUrlSetting.INSTANCE;
        // Each field falls back to an empty string, so a null params still builds a URL with blank
        // values.
        String showEntrance = params == null || (showEntrance = params.getShowEntrance()) == null ? "" : showEntrance;
        String anchorId = params == null || (anchorId = params.getAnchorId()) == null ? "" : anchorId;
        String userId = params == null || (userId = params.getAnchorId()) == null ? "" : userId;
        String pcsTrackContext = params == null || (pcsTrackContext = params.getPcsTrackContext()) == null ? "" : pcsTrackContext;
        return subscribeUpsellLynxUrlSetting.getSmbIndustryBlockPage(showEntrance, anchorId, userId, true, true, null, pcsTrackContext, "");
    }

    public static void openIndustryBlockPage(PcsServicePlusOptinPageParams pageParams) {
        String urlIndustryBlockUrl = buildIndustryBlockUrl(pageParams);
        // The context comes from the provider rather than from the caller, so the page opens on
        // whatever context is current at call time.
        Context contextCurrentContext = CurrentContextProvider.currentContext();
        ServiceLocator.get(IActionHandlerService.class).handle(contextCurrentContext, urlIndustryBlockUrl);
    }

    /**
     * params must be non-null, because its getters are called directly. z is forwarded as the
     * setting's last flag, and routeResolved passes false. When no current context exists, the
     * page is not opened.
     */
    public static void openManagementPage(PcsServicePlusOptinPageParams pageParams, boolean z) {
        String urlBuildUpon = SubscribeUpsellLynxUrlSetting.INSTANCE.getSmbManagementPage(pageParams.getShowEntrance(), pageParams.getAnchorId(), pageParams.getSecAnchorId(), pageParams.getAnchorId(), false, pageParams.getPcsTrackContext(), "", z);
        Context contextCurrentContext = CurrentContextProvider.currentContext();
        if (contextCurrentContext != null) {
            ServiceLocator.get(IActionHandlerService.class).handle(contextCurrentContext, urlBuildUpon);
        }
    }

    /**
     * Copies four string fields plus the extra map into a new Bundle; unlike PcsOptinPageLauncher,
     * it includes sec_anchor_id and sets no fragment type.
     */
    public static Bundle buildOptinBundle(PcsServicePlusOptinPageParams params) {
        Bundle bundle = new Bundle();
        ViewUtils.putBundleValue("show_entrance", params.getShowEntrance(), bundle);
        ViewUtils.putBundleValue("anchor_id", params.getAnchorId(), bundle);
        ViewUtils.putBundleValue("sec_anchor_id", params.getSecAnchorId(), bundle);
        ViewUtils.putBundleValue("pcs_track_context", params.getPcsTrackContext(), bundle);
        ViewUtils.putBundleMap(bundle, "extra", params.getExtra());
        return bundle;
    }
}
