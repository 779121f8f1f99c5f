/*
 * Receives suggestion entity clicks and suggestion event reports.
 */
package app.ui;

import com.ss.android.ugc.aweme.search.model.SearchSugEntity;

public interface SugResultListener {
    void onSugEntityClick(SearchSugEntity item);

    void onMobEvent(SugMobParam param);
}
