/*
 * Serves a search mix-feed list as awemes. It drops any aweme whose aid is in filteredAids and,
 * when the survey feature is on, passes the remainder through the survey API's filter. Items come
 * from the ListAdapterHolder cast from featureEnabledCache. bindViewHolder binds through the base
 * class, then calls onModelBound. reset clears each item's entrance flags and entry video id
 * before the base reset.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.search.df.api.survey.ISearchSurvey;
import com.ss.android.ugc.aweme.search.pages.result.topsearch.core.model.SearchMixFeed;
import com.ss.android.ugc.aweme.search.pages.result.topsearch.core.model.SearchMixFeedList;
import com.ss.android.ugc.effectmanager.common.ConcurrentHashSet;

import java.util.ArrayList;
import java.util.List;

public final class FilteredSearchMixFeedListModel extends BaseFeedListModel {
    /**
     * A concurrent set of aids that getAwemes leaves out. Items whose aid is in it stay in
     * getSearchItems.
     */
    public final ConcurrentHashSet<String> filteredAids = new ConcurrentHashSet<>();

    // Clears the entrance markers on every item before the base reset.
    @Override
    public final void reset() {
        // With no holder, the item loop is skipped, but the base reset still runs.
        ListAdapterHolder<SearchMixFeed, SearchMixFeedList> listAdapterHolder = (ListAdapterHolder) this.featureEnabledCache;
        if (listAdapterHolder != null) {
            List<SearchMixFeed> items = listAdapterHolder.getItems();
            if (items != null) {
                for (SearchMixFeed feed : items) {
                    feed.setIsEntrance(false);
                    feed.setIsAggregatedVideoHistoryEntrance(false);
                    // The entry video id is cleared to the empty string, not null.
                    feed.setEntryVideoId("");
                }
            }
        }
        super.reset();
    }

    @Override
    public final List<Aweme> getAwemes() {
        ListAdapterHolder listAdapterHolder = (ListAdapterHolder) this.featureEnabledCache;
        // With no holder, extractAwemes receives null. The loop below needs a non-null list back.
        List<Aweme> extractAwemes = ViewConfigHolder.extractAwemes(listAdapterHolder != null ? listAdapterHolder.getItems() : null);
        ArrayList<Aweme> arrayList = new ArrayList<>();
        for (Aweme aweme : extractAwemes) {
            // Example: awemes with aids A, B and C, with filteredAids {B}, give [A, C].
            if (!this.filteredAids.contains(aweme.getAid())) {
                arrayList.add(aweme);
            }
        }
        List<Aweme> mutableList = new ArrayList<>(arrayList);
        // The survey filter applies only when the feature flag is on and the survey state is not
        // disabled. Otherwise the aid-filtered copy is returned as it is.
        if (SurveyFeatureFlags.isEnabled()) {
            if (!SearchSurveyState.disabled) {
                ISearchSurvey survey = SearchSurveyProvider.getSurvey();
                if (survey != null) {
                    SearchSurveyApi surveyApi = survey.getSurveyApi();
                    if (surveyApi != null) {
                        List<Aweme> filtered = surveyApi.filterAwemes(mutableList);
                        // A null result from the survey filter keeps the aid-filtered list.
                        if (filtered != null) {
                            mutableList = filtered;
                        }
                    }
                }
                // Returns a fresh copy, so the caller never holds the list object that the survey
                // API returned.
                return new ArrayList(mutableList);
            }
        }
        return mutableList;
    }

    @Override
    public final List<SearchMixFeed> getSearchItems() {
        ListAdapterHolder listAdapterHolder = (ListAdapterHolder) this.featureEnabledCache;
        if (listAdapterHolder != null) {
            return listAdapterHolder.getItems();
        }
        // Returns null, not an empty list, when no holder is present.
        return null;
    }

    @Override
    public final void bindViewHolder(AwemeDataSourceRegistry awemeDataSourceRegistry) {
        ListAdapterHolder listAdapterHolder = (ListAdapterHolder) awemeDataSourceRegistry;
        super.bindViewHolder(listAdapterHolder);
        // onModelBound runs only after the base binding has finished.
        listAdapterHolder.onModelBound();
    }

    @Override
    public final String getAwemeId(Object obj) {
        FeedItem4 feedItem4 = (FeedItem4) obj;
        // A null item and an item without an aweme both map to the empty string.
        if (feedItem4 == null) {
            return "";
        }
        Aweme aweme = feedItem4.getAweme();
        return aweme != null ? AwemeIdUtils.getId(aweme) : "";
    }
}
