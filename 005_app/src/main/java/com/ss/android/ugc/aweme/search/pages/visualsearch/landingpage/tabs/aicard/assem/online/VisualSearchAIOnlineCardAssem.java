/*
 * Online AI card variant that fixes the card type to VISUAL_ONLINE_AI_CARD and supplies click
 * logging and entry parameters. On a button click it clears the request view model's loading flag,
 * turns auto-play off and refreshes it through the located auto-play ability, then logs a result
 * click. That log merges the view-model state's feature cache with the button type, the session id
 * and the abase id. getEnterParams turns a FeedConfig2 into an ordered parameter map.
 */
package com.ss.android.ugc.aweme.search.pages.visualsearch.landingpage.tabs.aicard.assem.online;

import common.AbilityLocator;
import app.ui.AssemState2;
import app.ui.CardData3;
import app.ui.CardType3;
import app.ui.ExperimentFlags7;
import common.FeedConfig2;
import common.ParamsEnricher;
import app.ui.SearchSessionHolder;

import com.bytedance.assem.arch.viewModel.AssemViewModel;
import com.ss.android.ugc.aweme.search.pages.visualsearch.landingpage.tabs.generaltab.ability.IVisualSearchAutoPlayAbility;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public final class VisualSearchAIOnlineCardAssem extends VisualSearchOnlineCardAssem {
    public VisualSearchAIOnlineCardAssem() {
        super(CardType3.VISUAL_ONLINE_AI_CARD);
    }

    @Override
    public final void onButtonClick(Integer num, String str, Map<String, ? extends Object> map) {
        // The loading flag is cleared before auto-play changes, so the refresh sees a request that
        // is no longer loading.
        getRequestVM().setLoadingFlag(false);
        // The auto-play ability may be absent from the located scope, and then both auto-play
        // steps are skipped.
        IVisualSearchAutoPlayAbility iVisualSearchAutoPlayAbility = (IVisualSearchAutoPlayAbility) AbilityLocator.find(AbilityLocator.locate(this), IVisualSearchAutoPlayAbility.class, (String) null);
        if (iVisualSearchAutoPlayAbility != null) {
            iVisualSearchAutoPlayAbility.setAutoPlayEnabled(false);
        }
        IVisualSearchAutoPlayAbility iVisualSearchAutoPlayAbility2 = (IVisualSearchAutoPlayAbility) AbilityLocator.find(AbilityLocator.locate(this), IVisualSearchAutoPlayAbility.class, (String) null);
        if (iVisualSearchAutoPlayAbility2 != null) {
            iVisualSearchAutoPlayAbility2.refreshAutoPlay();
        }
        // Feature cache read from the current state of the request view model and passed as the
        // first argument of the click log.
        Map map2 = ((AssemState2) ((AssemViewModel) getRequestVM()).getState()).featureEnabledCache;
        // LinkedHashMap keeps insertion order, so logged parameters appear in the order they are
        // put.
        HashMap<String, Object> hashMap = new LinkedHashMap<>();
        hashMap.put("button_type", str);
        String sessionId = SearchSessionHolder.getSessionId();
        // The session key is left out entirely when there is no active search session.
        if (sessionId != null) {
            hashMap.put("end_to_end_search_session_id", sessionId);
        }
        CardData3 cardData3 = this.cardData;
        String abaseId = cardData3 != null ? cardData3.abaseId : null;
        // abase_id is always present and falls back to "" when no card is bound or the card has no
        // id.
        if (abaseId == null) {
            abaseId = "";
        }
        hashMap.put("abase_id", abaseId);
        ParamsEnricher.logResultClick(map2, hashMap);
    }

    @Override
    public final Map<String, Object> getEnterParams(FeedConfig2 feedConfig2) {
        HashMap<String, Object> hashMap = new LinkedHashMap<>();
        String str = "";
        String enterMethod;
        // enter_method and enter_from_channel are always written. For example, a null config
        // yields exactly {enter_method: "", enter_from_channel: ""}.
        if (feedConfig2 == null || (enterMethod = feedConfig2.enterMethod) == null) {
            enterMethod = "";
        }
        hashMap.put("enter_method", enterMethod);
        if (feedConfig2 != null) {
            String enterFromChannel = feedConfig2.enterFromChannel;
            if (enterFromChannel != null) {
                str = enterFromChannel;
            }
        }
        hashMap.put("enter_from_channel", str);
        // These three keys are added only when their config value is non-null.
        if (feedConfig2 != null) {
            String str2 = feedConfig2.enterGroupId;
            if (str2 != null) {
                hashMap.put("enter_group_id", str2);
            }
            String str3 = feedConfig2.reqSearchEnterFrom;
            if (str3 != null) {
                hashMap.put("req_search_enter_from", str3);
            }
            String str4 = feedConfig2.reqSearchEnterMethod;
            if (str4 != null) {
                hashMap.put("req_search_enter_method", str4);
            }
        }
        // Banner ids are sent only while the experiment flag is off, and an empty id is treated
        // like a missing one.
        if (!ExperimentFlags7.isEnabled() && feedConfig2 != null) {
            String str5 = feedConfig2.enterSalesBannerId;
            if (str5 != null && str5.length() > 0) {
                hashMap.put("enter_sales_banner_id", str5);
            }
            String str6 = feedConfig2.enterSalesBannerProductCardId;
            if (str6 != null && str6.length() > 0) {
                hashMap.put("enter_sales_banner_product_card_id", str6);
            }
        }
        return hashMap;
    }
}
