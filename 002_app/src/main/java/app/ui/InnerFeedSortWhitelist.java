/*
 * Produces the set of scene names used for inner-feed sort reporting. The set is read from the
 * settings entry mini_drama_innerfeed_sort_report_scene_whitelist, and the built-in scene list is
 * used when the setting is absent. Entries are normalized through b0.LJLJI, and empty results are
 * dropped.
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;
import com.ss.android.ugc.aweme.series.ab.MiniDramaInnerFeedSortReportSceneWhitelistModel;

import java.util.ArrayList;
import java.util.Set;

import kotlin.text.b0;

public final class InnerFeedSortWhitelist {
    public static final InnerFeedSortWhitelist INSTANCE = new InnerFeedSortWhitelist();
    /**
     * Built-in list of scene names, used both as the settings default and as the fallback when the
     * lookup returns null.
     */
    public static final MiniDramaInnerFeedSortReportSceneWhitelistModel SCENE_WHITELIST_MODEL = new MiniDramaInnerFeedSortReportSceneWhitelistModel(new String[]{"search_result", "dramaCenterCategory", "dramaCenterTreading", "dramaCenterNew", "series_center_all", "series_center_trending", "series_center_trending_top", "series_center_trending_new", "series_center_category", "series_center_new", "series_center_", "series_discover_all", "series_discover_category", "series_discover_trending", "series_discover_trending_top", "series_discover_trending_new", "series_discover_new", "series_discover", "personal_homepage", "personal_homepage_tab", "personal_homepage_history_series", "personal_homepage_favorite_series", "personal_homepage_favortie", "personal_homepage_post_drama", "personal_homepage_like_bottom_banner", "personal_homepage_bottom_banner", "personal_homepage_favorite_post_bottom_banner", "personal_homepage_history_post_bottom_banner", "personal_homepage_like_hot_zone", "personal_homepage_hot_zone", "others_homepage", "others_homepage_post_drama", "others_homepage_post_bottom_banner", "others_homepage_like_bottom_banner", "others_homepage_bottom_banner", "others_homepage_post_hot_zone", "recommended_drama", "homepage_series_bottom_banner", "resume_banner"});

    public static Set loadSceneWhitelist() {
        MiniDramaInnerFeedSortReportSceneWhitelistModel mInnerFeedSortSceneWhitelist = (MiniDramaInnerFeedSortReportSceneWhitelistModel) SettingsManager.getInstance().getValue("mini_drama_innerfeed_sort_report_scene_whitelist", MiniDramaInnerFeedSortReportSceneWhitelistModel.class, SCENE_WHITELIST_MODEL);
        // A null result from settings falls back to the built-in model.
        if (mInnerFeedSortSceneWhitelist == null) {
            mInnerFeedSortSceneWhitelist = SCENE_WHITELIST_MODEL;
        }
        String[] sceneWhitelist = mInnerFeedSortSceneWhitelist.sceneWhitelist;
        if (sceneWhitelist == null) {
            // A model whose array is null yields an empty set.
            sceneWhitelist = new String[0];
        }
        ArrayList collection = new ArrayList(sceneWhitelist.length);
        for (String scene : sceneWhitelist) {
            // Each entry goes through b0.LJLJI and is converted back to a String before filtering.
            collection.add(b0.LJLJI(scene).toString());
        }
        ArrayList arrayList = new ArrayList();
        for (Object next : collection) {
            // Only entries that are non-empty after that step are kept.
            if (((String) next).length() > 0) {
                arrayList.add(next);
            }
        }
        // Returning a Set collapses duplicate names, so repeated configured scenes count once.
        return ListUtils2.toSet(arrayList);
    }
}
