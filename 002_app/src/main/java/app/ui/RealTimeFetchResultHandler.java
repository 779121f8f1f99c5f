/*
 * Handles the response of a real-time card fetch. A nonzero result code is reported as 40001;
 * otherwise the JSON is parsed into a RealTimeCardModel, and a parse error is caught and reported
 * as 40002. A card whose insert info has impl type 2 is stamped with realtime, timing and log id,
 * stored as RealTimeCardStore.pendingModel and dispatched as a feed event, and aweme type 105 also
 * starts a spark load. Each return path clears fetchingCardTypes, so those types stop counting as
 * in flight for RealTimeCardFilter.
 */
package app.ui;

import android.app.Activity;

import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.google.gson.n_2;
import com.ss.android.ugc.aweme.feed.lynxcard.dynamic.RealTimeCardModel;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.cardinsert.CardInsertInfo;
import com.ss.android.ugc.aweme.feed.model.cardinsert.CardInsertResultInfo;

import java.util.List;
import java.util.Map;

public final class RealTimeFetchResultHandler extends RealTimeFetchCallback {
    @Override
    public final void onFetchTimingResult(TimingFetchResult result, String timing, n_2 fromJson, Map<String, Object> logExtra) {
        StringBuilder sb = new StringBuilder();
        String content = sb.append("RealTimeCard, onFetchTimingResult: ").append(result.code).toString();
        FcpLogger.info(content);
        String logId = result.logId;
        // A nonzero code skips parsing entirely: code 1, for example, reports 40001 with the
        // server message and then reaches the final clear.
        if (result.code != 0) {
            String typeName = BannerType.SPECIAL_CARD.getTypeName();
            FcpMonitor.reportOutreachParse("outreach_data_parse", timing, typeName, 40001, result.message, logId, null, 136);
        } else {
            Object parseResult;
            // Parsing is wrapped so a bad payload becomes a ResultFailure instead of throwing;
            // parseResult then holds either the model or that failure.
            try {
                parseResult = (RealTimeCardModel) JsonParser.getGson().fromJson(fromJson, RealTimeCardModel.class);
                ResultCompat.constructor_impl(parseResult);
            } catch (Throwable e) {
                parseResult = new ResultFailure(e);
                ResultCompat.constructor_impl(parseResult);
            }
            Throwable exception = ResultCompat.exceptionOrNull_impl(parseResult);
            if (exception != null) {
                String msg = "RealTimeCard, fromJson failed: " + exception;
                FcpLogger.error(msg);
                String typeName2 = BannerType.SPECIAL_CARD.getTypeName();
                String name = exception.getClass().getSimpleName();
                FcpMonitor.reportOutreachParse("outreach_data_parse", timing, typeName2, 40002, "fromJson failed: ".concat(name), logId, null, 136);
            }
            // A failed parse becomes a null model, which falls through to the no valid card
            // content report.
            RealTimeCardModel model = (RealTimeCardModel) (ResultCompat.isFailure_impl(parseResult) ? null : parseResult);
            Aweme feedCard;
            if (model != null) {
                feedCard = model.feedCard;
                CardInsertInfo cardInsertInfo = feedCard != null ? feedCard.getCardInsertInfo() : null;
                // Only impl type 2 is inserted in real time here, and it needs a non-null feedCard
                // from the model.
                if ((cardInsertInfo != null && cardInsertInfo.getCardImplType() == 2) && feedCard != null) {
                    String typeName3 = BannerType.SPECIAL_CARD.getTypeName();
                    FcpReporter.reportCardInsert("outreach_data_parse", timing, typeName3, String.valueOf(feedCard.getCardInsertInfo().getCardType()), null);
                    // The card is tagged before it is stored, so readers of pendingModel see this
                    // fetch's timing and log id.
                    feedCard.getCardInsertInfo().setRealTime(1);
                    feedCard.getCardInsertInfo().setShowTiming(timing);
                    feedCard.getCardInsertInfo().setFetchLogId(logId);
                    // Storing the model here makes RealTimeCardFilter skip fetching this card type
                    // while it waits to be inserted.
                    RealTimeCardStore.pendingModel = model;
                    // For aweme type 105 the tagged timing, card type and log id are passed to
                    // SparkLoadCallback. Without a top activity the spark load is skipped, but the
                    // feed event is still dispatched.
                    if (feedCard.getAwemeType() == 105) {
                        CardInsertInfo info = feedCard.getCardInsertInfo();
                        String showTiming = info != null ? info.getShowTiming() : null;
                        CardInsertInfo info2 = feedCard.getCardInsertInfo();
                        String cardType = info2 != null ? Integer.valueOf(info2.getCardType()).toString() : null;
                        CardInsertInfo info3 = feedCard.getCardInsertInfo();
                        String fetchLogId = info3 != null ? info3.getFetchLogId() : null;
                        BooleanRef sparkLoaded = new BooleanRef();
                        Activity topActivity = TopActivityProvider.topActivity();
                        if (topActivity != null) {
                            SparkLoadCallback SparkLoadCallback = new SparkLoadCallback(model, sparkLoaded, showTiming, cardType, fetchLogId);
                            SparkLoader.load(topActivity, "homepage_hot", feedCard, null, SparkLoadCallback);
                        }
                    }
                    FcpLogger.info("RealTimeCard, load spark");
                    FeedEventDispatcher.dispatch(new FeedCardEvent<>(feedCard));
                    RealTimeCardStore.fetchingCardTypes.clear();
                    return;
                }
                // For other impl types the first insert result decides: a missing list, a missing
                // first entry or a status other than 20000 is reported as 40004.
                List<CardInsertResultInfo> resultInfos = model.cardInsertResults;
                CardInsertResultInfo resultInfo = resultInfos != null ? ListProtector.get(resultInfos, 0) : null;
                if (resultInfo == null || resultInfo.cardInsertStatus != 20000) {
                    StringBuilder sb2 = new StringBuilder();
                    String content2 = sb2.append("RealTimeCard, cardInsertStatus not 20000, card_insert_status: ").append(resultInfo != null ? resultInfo.cardInsertStatus : null).toString();
                    FcpLogger.error(content2);
                    String typeName4 = BannerType.SPECIAL_CARD.getTypeName();
                    StringBuilder append2 = new StringBuilder().append("cardInsertStatus not 20000, card_insert_status: ");
                    List<CardInsertResultInfo> list = model.cardInsertResults;
                    CardInsertResultInfo firstResult = list != null ? ListProtector.get(list, 0) : null;
                    FcpMonitor.reportOutreachParse("outreach_data_parse", timing, typeName4, 40004, append2.append(firstResult != null ? firstResult.cardInsertStatus : null).toString(), logId, null, 136);
                    RealTimeCardStore.fetchingCardTypes.clear();
                    return;
                }
            } else {
                feedCard = null;
            }
            // Reached when the model is null, or when its first status is 20000 but the impl type
            // is not 2. Both cases report 40003 with the card's insert status and impl type, each
            // shown as null when there is no card.
            FcpLogger.error("RealTimeCard, fetch no valid card content");
            CardInsertInfo cardInsertInfo = feedCard != null ? feedCard.getCardInsertInfo() : null;
            FcpMonitor.reportOutreachParse("outreach_data_parse", timing, BannerType.SPECIAL_CARD.getTypeName(), 40003, "no valid card content, cardInsertStatus=" + (cardInsertInfo != null ? cardInsertInfo.getCardInsertStatus() : null) + ", cardImplType=" + (cardInsertInfo != null ? cardInsertInfo.getCardImplType() : null), logId, null, 136);
        }
        // This final clear covers the nonzero-code path and the 40003 path.
        RealTimeCardStore.fetchingCardTypes.clear();
    }
}
