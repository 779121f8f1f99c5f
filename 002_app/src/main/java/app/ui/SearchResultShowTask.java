/*
 * Builds and sends one "search_result_show" event for a search card, filling it from the feed
 * scope, the card scope, the ability's log parameters, the ad id and an optional rank.
 */
package app.ui;

import com.ss.android.ugc.aweme.search.arch.v2.services.SearchCardMobAbilityImpl;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SearchResultShowTask extends LambdaBase implements Function0 {
    public SearchResultShowTask(SearchCardMobAbilityImpl mobAbility, Map<String, String> needAddedParams, Integer actualRank) {
        super(0);
        this.mobAbility = mobAbility;
        this.needAddedParams = needAddedParams;
        this.actualRank = actualRank;
    }

    @Override
    final public Object invoke() {
        // The event is made without params; every field comes from the steps below.
        SearchResultShowEvent searchResultShowEvent = new SearchResultShowEvent(null);
        SearchCardMobAbilityImpl searchCardMobAbilityImpl = this.mobAbility;
        // Feed-scope data gives the keyword, source, type and optional entry fields.
        SearchFeedInfo feedInfo = (SearchFeedInfo) searchCardMobAbilityImpl.searchContext.getFeedScope().getValue();
        searchResultShowEvent.setSearchKeyword(feedInfo.searchKeyword);
        searchResultShowEvent.setSearchSource(feedInfo.searchSource);
        searchResultShowEvent.setSearchType(feedInfo.searchType);
        // The source tag is set only when non-empty, while the three entry fields below are set
        // whenever they are non-null, even if empty.
        if (StringUtils6.isNotEmpty(feedInfo.sourceTag)) {
            searchResultShowEvent.setSourceTag(feedInfo.sourceTag);
        }
        String enterGroupId = feedInfo.enterGroupId;
        if (enterGroupId != null) {
            searchResultShowEvent.putParam("enter_group_id", enterGroupId);
        }
        String reqSearchEnterFrom = feedInfo.reqSearchEnterFrom;
        if (reqSearchEnterFrom != null) {
            searchResultShowEvent.putParam("req_search_enter_from", reqSearchEnterFrom);
        }
        String reqSearchEnterMethod = feedInfo.reqSearchEnterMethod;
        if (reqSearchEnterMethod != null) {
            searchResultShowEvent.putParam("req_search_enter_method", reqSearchEnterMethod);
        }
        // Both sales banner ids are added only while this flag is off, and each needs a non-empty
        // value.
        if (!ExperimentFlags7.isEnabled()) {
            String enterSalesBannerId = feedInfo.enterSalesBannerId;
            if (!(enterSalesBannerId == null || enterSalesBannerId.length() <= 0)) {
                searchResultShowEvent.putParam("enter_sales_banner_id", enterSalesBannerId);
            }
            String enterSalesBannerProductCardId = feedInfo.enterSalesBannerProductCardId;
            if (!(enterSalesBannerProductCardId == null || enterSalesBannerProductCardId.length() <= 0)) {
                searchResultShowEvent.putParam("enter_sales_banner_product_card_id", enterSalesBannerProductCardId);
            }
        }
        CommentCardInfo value = (CommentCardInfo) searchCardMobAbilityImpl.searchContext.getCardScope().getValue();
        searchResultShowEvent.setCardId(value.cardId);
        searchResultShowEvent.setItemId(value.itemId);
        // The event is passed to the tracker before fillCommon, so the tracker sees it without the
        // common fields.
        SearchTracker.INSTANCE.track(searchResultShowEvent);
        SearchEventHelper.fillCommon(searchResultShowEvent, value, null);
        Map<String, String> extraParams = searchCardMobAbilityImpl.logParams;
        // Only one map is applied: logParams when present, and extraParams only when logParams is
        // null.
        boolean needPutExtraParams = extraParams != null;
        if (needPutExtraParams) {
            searchResultShowEvent.eventParams.putAll(extraParams);
        } else {
            extraParams = searchCardMobAbilityImpl.extraParams;
            if (extraParams != null) {
                searchResultShowEvent.eventParams.putAll(extraParams);
            }
        }
        if (TrackingFlags.isEnabled()) {
            // The result and list item ids come from the event params after fillCommon and the
            // extra params, so either may have set them.
            TrackingUtils.attach(searchResultShowEvent, searchCardMobAbilityImpl.searchTag, searchResultShowEvent.eventParams.get("search_result_id"), searchResultShowEvent.eventParams.get("list_item_id"));
        }
        AdIdMobHelper.putAdIdToEvent(searchCardMobAbilityImpl.aweme, searchResultShowEvent);
        // Logged before needAddedParams and actual_rank are applied, so the log omits them while
        // the sent event carries them.
        MobLogger.log(searchResultShowEvent);
        searchResultShowEvent.setParams(this.needAddedParams);
        if (ExperimentFlags8.isEnabled()) {
            int intValue;
            Integer rank = this.actualRank;
            if (rank != null) {
                intValue = rank.intValue();
            } else {
                // A missing rank is sent as -1.
                intValue = -1;
            }
            searchResultShowEvent.putInt(intValue, "actual_rank");
        }
        searchResultShowEvent.send();
        return Unit.INSTANCE;
    }

    public final SearchCardMobAbilityImpl mobAbility;
    public final Map<String, String> needAddedParams;
    public final Integer actualRank;
}
