/*
 * Finds the first related banner of type TEMPLATE in a music detail, which must not be null
 * because its banner list is read directly.
 */
package app.ui;

import com.ss.android.ugc.aweme.music.model.MDPRelatedBanner;
import com.ss.android.ugc.aweme.music.model.MDPRelatedBannerType;
import com.ss.android.ugc.aweme.music.model.MusicDetail;

import java.util.Iterator;
import java.util.List;

public final class RelatedTemplateBannerFinder {
    public static final RelatedTemplateBannerFinder INSTANCE = new RelatedTemplateBannerFinder();

    public static MDPRelatedBanner findTemplateBanner(MusicDetail musicDetail) {
        List<MDPRelatedBanner> list = musicDetail.relatedBanners;
        Object obj = null;
        // A null or empty banner list returns null without iterating.
        if (list == null || list.isEmpty()) {
            return null;
        }
        // The scan stops at the first match. Example: banners [MUSIC_TRENDING_HASHTAG, TEMPLATE,
        // TEMPLATE] return the element at index 1. With no TEMPLATE entry, obj stays null.
        Iterator it = list.iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            Object next = it.next();
            if (((MDPRelatedBanner) next).getBannerType() == MDPRelatedBannerType.TEMPLATE) {
                obj = next;
                break;
            }
        }
        return (MDPRelatedBanner) obj;
    }
}
