/*
 * Decides whether a real-time card fetch for a given timing should be stopped before it is sent.
 * It takes the card types registered for that timing and drops each one that fails a check,
 * reporting every drop to FcpMonitor with its own code. The surviving types replace
 * RealTimeCardStore.fetchingCardTypes and are serialized into fetchParam as a JSON request for the
 * FYP tab. The method returns true to intercept when nothing is registered or nothing survives,
 * and false once the fetch parameter is ready.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.lynxcard.dynamic.RealTimeCardModel;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.cardinsert.CardInsertInfo;
import com.ss.android.ugc.feed.platform.cardinsert.data.CardInsertRequest;
import com.ss.android.ugc.feed.platform.cardinsert.data.CardShowInfo;
import com.ss.android.ugc.feed.platform.cardinsert.data.CardTypeRequest;
import com.ss.android.ugc.feed.platform.cardinsert.data.FeedCardInsertConfig;
import com.ss.android.ugc.feed.platform.panel.viewpager.IViewPagerComponentAbility;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

public final class RealTimeCardFilter implements RealTimeCardInterceptor {
    @Override
    public final boolean shouldIntercept(String timing) {
        // A timing with a missing or empty set of card types is intercepted at once and reported
        // with code 60001.
        Set<Integer> cardTypes = (Set<Integer>) RealTimeCardStore.cardTypesByTiming.get(timing);
        if (cardTypes == null || cardTypes.isEmpty()) {
            FcpLogger.info("RealTimeCard shouldIntercept, before filter, no card type for timing: " + timing);
            FcpMonitor.reportIntercept(MonitorScene.REALTIME_SPECIAL_CARD, "fetch_intercept", timing, null, 60001, "no card type registered for timing: " + timing, null, null, 200);
            return true;
        }

        // The view pager's item at the index returned by LJII gives the group id used for the
        // new-video check; with no pager ability, isNewVideoGroup receives null.
        IViewPagerComponentAbility viewPagerAbility = RealTimeCardStore.viewPagerAbility;
        Aweme aweme = null;
        if (viewPagerAbility != null) {
            int len = viewPagerAbility.LJII();
            aweme = viewPagerAbility.bj(len);
        }
        String groupId = aweme != null ? aweme.getGroupId() : null;
        boolean isNewVideo = RealTimeCardStore.isNewVideoGroup(groupId);
        
        List<Integer> filteredTypes = new ArrayList<>();
        for (Object ct : cardTypes) {
            int cardType = ((Number) ct).intValue();
            // In a new video group a type passes only when the new-video experiment is on and the
            // type is in newVideoIds; with the experiment off, every type is dropped with 60002.
            if (isNewVideo && (!NewVideoExperiment.enabled || !((Set<?>) NewVideoIdsHolder.newVideoIds.getValue()).contains(cardType))) {
                String msg = "RealTimeCard shouldIntercept, is not in new video";
                FcpLogger.info(msg);
                FcpMonitor.reportIntercept(MonitorScene.REALTIME_SPECIAL_CARD, "fetch_intercept", timing, String.valueOf(cardType), 60002, "next aweme consumed", null, null, 192);
                continue;
            }
            // A type equal to the card already parsed and waiting in pendingModel is dropped with
            // 60003, so the same card is not fetched again while it waits to be inserted.
            RealTimeCardModel pendingModel = RealTimeCardStore.pendingModel;
            boolean isSpecialCard = false;
            Aweme feedCard = pendingModel != null ? pendingModel.feedCard : null;
            if (feedCard != null) {
                CardInsertInfo cardInsertInfo = feedCard.getCardInsertInfo();
                if (cardInsertInfo != null && cardInsertInfo.getCardType() == cardType) {
                    isSpecialCard = true;
                }
            }
            if (isSpecialCard) {
                StringBuilder sb = new StringBuilder();
                StringBuilder append = sb.append("RealTimeCard shouldIntercept, filter wait insert card: ");
                String content = append.append(cardType).toString();
                FcpLogger.info(content);
                FcpMonitor.reportIntercept(MonitorScene.REALTIME_SPECIAL_CARD, "fetch_intercept", timing, String.valueOf(cardType), 60003, "card " + cardType + " is waiting to insert", null, null, 192);
                continue;
            }
            // Types still waiting to be consumed, or already in the current fetching list, are
            // skipped as well, with codes 60004 and 60005.
            if (RealTimeCardStore.pendingConsume.containsKey(cardType)) {
                String msg = "RealTimeCard shouldIntercept, filter wait consume card: " + cardType;
                FcpLogger.info(msg);
                FcpMonitor.reportIntercept(MonitorScene.REALTIME_SPECIAL_CARD, "fetch_intercept", timing, String.valueOf(cardType), 60004, "card " + cardType + " is waiting to consume", null, null, 192);
                continue;
            }
            List<Integer> fetchingCardTypes = RealTimeCardStore.fetchingCardTypes;
            if (fetchingCardTypes.contains(cardType)) {
                String msg = "RealTimeCard shouldIntercept, filter wait fetching card: " + cardType;
                FcpLogger.info(msg);
                FcpMonitor.reportIntercept(MonitorScene.REALTIME_SPECIAL_CARD, "fetch_intercept", timing, String.valueOf(cardType), 60005, "card " + cardType + " is waiting to fetch", null, null, 192);
                continue;
            }
            // Scans every show-info entry for a matching cardType. When several match, the last
            // one visited is kept, and when none match the type is dropped with 60006.
            FeedCardInsertConfig cardInsertConfig = CardInsertConfigProvider.getConfig();
            CardShowInfo found = null;
            if (cardInsertConfig != null) {
                Map<Integer, CardShowInfo> cardInfo = cardInsertConfig.cardInfo;
                if (cardInfo != null) {
                    for (Map.Entry<Integer, CardShowInfo> entry : cardInfo.entrySet()) {
                        if (entry.getValue().cardType == cardType) {
                            found = entry.getValue();
                        }
                    }
                }
            }
            if (found == null) {
                String msg = "RealTimeCard shouldIntercept, no show info";
                FcpLogger.info(msg);
                FcpMonitor.reportIntercept(MonitorScene.REALTIME_SPECIAL_CARD, "fetch_intercept", timing, String.valueOf(cardType), 60006, "no show info for cardType: " + cardType, null, null, 192);
                continue;
            }
            // Only STATE_FREQ_SUCCESS keeps the type; any other frequency state is logged and
            // reported with 60007.
            FreqCheckResult freqCheckResultExecute = CardFreqController.checkFrequency(null, cardType, null, found, null);
            if (freqCheckResultExecute == FreqCheckResult.STATE_FREQ_SUCCESS) {
                filteredTypes.add(cardType);
            } else {
                StringBuilder sb = new StringBuilder();
                String content = sb.append("RealTimeCard shouldIntercept, freq check result: ").append(freqCheckResultExecute.getState()).toString();
                FcpLogger.info(content);
                FcpMonitor.reportIntercept(MonitorScene.REALTIME_SPECIAL_CARD, "fetch_intercept", timing, String.valueOf(cardType), 60007, "freq state: " + freqCheckResultExecute.getState(), null, String.valueOf(freqCheckResultExecute.getState()), 64);
            }
        }
        // If every type was dropped the fetch is intercepted, and fetchingCardTypes keeps its
        // previous contents.
        if (filteredTypes.isEmpty()) {
            String msg = "RealTimeCard shouldIntercept, after filter, no card type for timing: " + timing;
            FcpLogger.error(msg);
            return true;
        }
        // The survivors replace the previous fetching list. The 60005 check reads that list on
        // later calls, and RealTimeFetchResultHandler clears it on each return path.
        List<Integer> fetchingCardTypes = RealTimeCardStore.fetchingCardTypes;
        fetchingCardTypes.clear();
        fetchingCardTypes.addAll(filteredTypes);
        // Each request targets the tab registered as FYP, and each CardTypeRequest gets empty
        // strings for its other two arguments.
        int tabId = TabRegistry.getTab("FYP").getId();
        CopyOnWriteArrayList<CardTypeRequest> reqList = new CopyOnWriteArrayList<>();
        if (!filteredTypes.isEmpty()) {
            for (Number it : filteredTypes) {
                reqList.add(new CardTypeRequest(it.intValue(), "", ""));
            }
            if (!reqList.isEmpty()) {
                CardInsertRequest request = new CardInsertRequest(tabId, reqList, 0);
                // For example, survivors [3, 7] produce one CardInsertRequest holding two
                // CardTypeRequest entries, stored as JSON text in fetchParam.
                RealTimeCardStore.fetchParam = String.valueOf(JsonParser.toJson(request));
                String msg = "RealTimeCard, add fetch param: " + RealTimeCardStore.fetchParam;
                FcpLogger.info(msg);
            }
        }
        // Returning false lets the fetch go ahead with the prepared fetchParam.
        return false;
    }
}
