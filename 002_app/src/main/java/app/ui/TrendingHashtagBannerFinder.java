/*
 * Finds the first related banner of type MUSIC_TRENDING_HASHTAG in a music detail, which must not
 * be null.
 */
package app.ui;

import com.ss.android.ugc.aweme.music.model.MDPRelatedBanner;
import com.ss.android.ugc.aweme.music.model.MDPRelatedBannerType;
import com.ss.android.ugc.aweme.music.model.MusicDetail;

import java.util.Iterator;
import java.util.List;

public final class TrendingHashtagBannerFinder {
    public static MDPRelatedBanner findTrendingHashtagBanner(MusicDetail musicDetail) {
        List<MDPRelatedBanner> list = musicDetail.relatedBanners;
        Object obj = null;
        // A null or empty banner list returns null at once.
        if (list == null || list.isEmpty()) {
            return null;
        }
        // The loop stops at the first match. Example: [TEMPLATE, MUSIC_TRENDING_HASHTAG] returns
        // the element at index 1, and a list with no such banner returns null.
        Iterator it = list.iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            Object next = it.next();
            if (((MDPRelatedBanner) next).getBannerType() == MDPRelatedBannerType.MUSIC_TRENDING_HASHTAG) {
                obj = next;
                break;
            }
        }
        return (MDPRelatedBanner) obj;
    }
}
