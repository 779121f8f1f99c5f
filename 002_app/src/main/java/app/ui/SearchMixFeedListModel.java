/*
 * Serves search awemes from the AwemeListHolder cast from featureEnabledCache. When the survey
 * flags allow, it expands the list so that each aweme's sub-aweme follows it. When the trending
 * flag is on and the owner is a LifecycleOwner, getAwemes also obtains the
 * TrendingMixInFlowViewModel shared for that lifecycle. Because getSearchItems casts the same
 * field to ListAdapterHolder, the stored object must satisfy both casts. release clears the
 * holder's aweme cache before the base release.
 */
package app.ui;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.SharedViewModelProvider;
import androidx.lifecycle.ViewModelProvider;

import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.aweme.common.viewmodel.TrendingMixInFlowViewModel;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.AwemeBizExtKt;
import com.ss.android.ugc.aweme.search.pages.result.topsearch.core.model.SearchMixFeed;
import com.ss.android.ugc.aweme.search.pages.result.topsearch.core.model.SearchMixFeedList;

import java.util.ArrayList;
import java.util.List;

public final class SearchMixFeedListModel extends BaseFeedListModel {
    @Override
    public final void release() {
        AwemeListHolder awemeListHolder = (AwemeListHolder) this.featureEnabledCache;
        // A missing holder skips the cache clear, but the base release still runs.
        if (awemeListHolder != null) {
            awemeListHolder.clearAwemeCache();
        }
        super.release();
    }

    @Override
    public final List<Aweme> getAwemes() {
        Lifecycle lifecycle;
        AwemeListHolder awemeListHolder = (AwemeListHolder) this.featureEnabledCache;
        // The holder must be set here. Unlike release and getSearchItems, this method does not
        // check it for null.
        List<Aweme> awemeList = awemeListHolder.getAwemeList();
        // A null aweme list becomes an empty list, so insertSubAwemes never receives null.
        List mutableList = awemeList != null ? awemeList : new ArrayList();
        mutableList.size();
        OwnerHolder ownerHolder = this.owner;
        if (!TrendingFlags.isEnabled() || !(ownerHolder instanceof LifecycleOwner)) {
            return insertSubAwemes(mutableList);
        }
        lifecycle = ((LifecycleOwner) ownerHolder).getLifecycle();
        ((TrendingMixInFlowViewModel) new SharedViewModelProvider(new ViewModelProvider.NewInstanceFactory()).get(lifecycle, TrendingMixInFlowViewModel.class)).getClass();
        return insertSubAwemes(mutableList);
    }

    @Override
    public final List<SearchMixFeed> getSearchItems() {
        ListAdapterHolder<SearchMixFeed, SearchMixFeedList> listAdapterHolder = (ListAdapterHolder) this.featureEnabledCache;
        if (listAdapterHolder != null) {
            return listAdapterHolder.getItems();
        }
        return null;
    }

    // Places each aweme's sub-aweme directly after it.
    public static List<Aweme> insertSubAwemes(List<Aweme> list) {
        int indexOf;
        // With the flag off, or the survey disabled, the input list itself is returned rather than
        // a copy.
        if (!SurveyFeatureFlags.isEnabled()) {
            return list;
        }
        if (SearchSurveyState.disabled) {
            return list;
        }
        ArrayList arrayList = new ArrayList();
        arrayList.addAll(list);
        // Iterates the original list while inserting into the copy, so inserted sub-awemes are
        // never visited. Example: for [A, B] where A has sub-aweme a, indexOf(A) is 0 and a goes
        // in at 1, giving [A, a, B]. B is then found at 2.
        for (Aweme aweme : list) {
            // Awemes that are themselves sub-awemes are not expanded, and awemes missing from the
            // copy are skipped by the index check.
            if (AwemeBizExtKt.getSubAweme(aweme) != null && !AwemeBizExtKt.isSubAweme(aweme) && (indexOf = arrayList.indexOf(aweme)) >= 0 && indexOf < arrayList.size()) {
                Aweme subAweme = AwemeBizExtKt.getSubAweme(aweme);
                // A null sub-aweme at this point throws IllegalArgumentException instead of
                // inserting null.
                if (subAweme == null) {
                    throw new IllegalArgumentException("Required value was null.");
                }
                ListProtector.add(arrayList, indexOf + 1, subAweme);
            }
        }
        return arrayList;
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
