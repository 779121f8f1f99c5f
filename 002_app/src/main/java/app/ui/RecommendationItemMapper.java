/*
 * Builds AnimatableSlot lists for recommendation slots. createLoadingItems returns six placeholder
 * slots. mapItems turns each UcpRecommendationItem into a slot whose key comes from resolveSlotKey
 * and whose rating flag comes from hasRating.
 */
package app.ui;

import com.ss.android.ugc.aweme.commercialize.ucp.api.model.PdpSupplementData;
import com.ss.android.ugc.aweme.commercialize.ucp.api.model.SupplementReview;
import com.ss.android.ugc.aweme.commercialize.ucp.impl.data.recommend.model.UcpRecommendationItem;

import java.util.ArrayList;
import java.util.List;

import kotlin.text.b0;

public final class RecommendationItemMapper {
    public static List createLoadingItems() {
        // Produces keys loading_0 through loading_5, each with its index equal to its position;
        // the do-while runs exactly six times.
        ArrayList arrayList = new ArrayList(6);
        int i = 0;
        do {
            StringBuilder sb = StringBuilderUtils.obtain();
            sb.append("loading_");
            sb.append(i);
            arrayList.add(new AnimatableSlot(StringBuilderUtils.build(sb), i, true, true, false));
            i++;
        } while (i < 6);
        return arrayList;
    }

    public static List mapItems(List list) {
        ArrayList arrayList = new ArrayList(CollectionUtils.collectionSizeOrDefault(list, 10));
        int index = 0;
        for (Object next : list) {
            int nextIndex = index + 1;
            // index turns negative only after int overflow, which needs more than
            // Integer.MAX_VALUE items; that case goes to ListUtils.throwIndexOverflow.
            if (index < 0) {
                ListUtils.throwIndexOverflow();
                throw null;
            }
            UcpRecommendationItem ucpRecommendationItem = (UcpRecommendationItem) next;
            // The slot index is the list position. For example, the third item gets index 2, and
            // if neither of its ids is usable its key is seed_2.
            String slotKey = resolveSlotKey(ucpRecommendationItem, index);
            boolean hasRating = hasRating(ucpRecommendationItem);
            arrayList.add(new AnimatableSlot(slotKey, index, true, hasRating, false));
            index = nextIndex;
        }
        return arrayList;
    }

    public static boolean hasRating(UcpRecommendationItem item) {
        PdpSupplementData pdpSupplementData = item.pdpSupplementData;
        // A missing pdpSupplementData or review leaves both starStr and the review star null, so
        // only item.rating is left to parse.
        SupplementReview supplementReview = pdpSupplementData != null ? pdpSupplementData.review : null;
        String starStr = supplementReview != null ? supplementReview.starStr : null;
        // The review's star wins; the item's own rating is the fallback
        Double rating = supplementReview != null ? supplementReview.star : null;
        if (rating == null) {
            rating = item.rating;
        }
        // True exactly when ImageUrls.parseRating returns a summary for the chosen starStr and
        // rating.
        return ImageUrls.parseRating(starStr, rating) != null;
    }

    public static String resolveSlotKey(UcpRecommendationItem item, int index) {
        String uniqueId = item.getUniqueId();
        // When b0.LJJJJIZL holds for uniqueId, getId is tried next; when it also holds for that
        // id, the position-based seed_ key is used, so the result is never null.
        if (b0.LJJJJIZL(uniqueId)) {
            uniqueId = item.getId();
            if (b0.LJJJJIZL(uniqueId)) {
                StringBuilder sb = StringBuilderUtils.obtain();
                sb.append("seed_");
                sb.append(index);
                uniqueId = StringBuilderUtils.build(sb);
            }
        }
        return uniqueId;
    }
}
