/*
 * Maps review DTOs to ReviewItem values. fromDto gathers author, star, star text, formatted date,
 * image list and content and hands them to buildReview, which returns null without usable content
 * and otherwise builds a ReviewItem with a random id. formatTimestamp renders second-based
 * timestamps through the shared US-locale DATE_FORMAT.
 */
package app.ui;

import com.ss.android.ugc.aweme.commercialize.ucp.impl.data.pdp.dto.ReviewItemDto;
import com.ss.android.ugc.aweme.commercialize.ucp.impl.data.pdp.dto.ReviewPicsDto;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import kotlin.text.b0;

public final class ReviewMapper {
    public static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("MMMM d, yyyy", Locale.US);

    public static ReviewItem buildReview(Double d, String str, String str2, String str3, List list, String str4) {
        // Content decides whether a review exists: null, or empty after b0.LJLJI, gives no review
        // at all, regardless of rating or images.
        if (str4 == null) {
            return null;
        }
        String trimmedContent = b0.LJLJI(str4).toString();
        if (trimmedContent == null || trimmedContent.length() <= 0) {
            return null;
        }
        RatingInfo ratingInfoBuildRatingInfo = ImageUrls.buildRatingInfo(str2, d);
        // A new random UUID is drawn on every call, so mapping the same DTO twice yields different
        // ids.
        String string = UUID.randomUUID().toString();
        // The author becomes null when it is empty after b0.LJLJI.
        if (str != null) {
            str = b0.LJLJI(str).toString();
            if (str == null || str.length() <= 0) {
                str = null;
            }
        }
        List<String> list2 = list;
        ArrayList arrayList = new ArrayList();
        // list must be non-null; each entry passes through b0.LJLJI, and empty results are
        // dropped.
        for (String str5 : list2) {
            String trimmedImage = b0.LJLJI(str5).toString();
            if (trimmedImage.length() > 0) {
                arrayList.add(trimmedImage);
            }
        }
        return new ReviewItem(string, "", str, ratingInfoBuildRatingInfo != null ? ratingInfoBuildRatingInfo.score : null, ratingInfoBuildRatingInfo != null ? ratingInfoBuildRatingInfo.text : null, str3, trimmedContent, arrayList);
    }

    public static ReviewItem fromDto(ReviewItemDto reviewItemDto) {
        List<String> list;
        String str = reviewItemDto.author;
        Double d = reviewItemDto.star;
        String str2 = reviewItemDto.starStr;
        String strFormatTimestamp = formatTimestamp(reviewItemDto.timestamp);
        String str3 = reviewItemDto.content;
        ReviewPicsDto reviewPicsDto = reviewItemDto.pics;
        return buildReview(d, str, str2, strFormatTimestamp, (reviewPicsDto == null || (list = reviewPicsDto.image) == null) ? EmptyList.INSTANCE : list, str3);
    }

    public static String formatTimestamp(Long l) {
        // Null or zero yields null; other values are taken as seconds and multiplied by 1000, so
        // 86400 becomes 86,400,000 ms, one day past the epoch, formatted in the default time zone;
        // a formatting exception also gives null.
        if (l != null && l.longValue() != 0) {
            try {
                return DATE_FORMAT.format(new Date(l.longValue() * 1000));
            } catch (Exception unused) {
            }
        }
        return null;
    }
}
