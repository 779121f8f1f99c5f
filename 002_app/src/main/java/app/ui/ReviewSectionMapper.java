/*
 * Builds the ReviewInfo for a product page from two sources: supplement data shipped with the
 * product and a separate ReviewsDto. It derives a rating header from the parsed star values, an
 * overview from the summary and keywords, and a preview of up to three reviews, where supplement
 * reviews come first and API reviews are the fallback. It also derives an API load state. When
 * every part is empty and the state is idle, it returns null instead of an empty ReviewInfo.
 */
package app.ui;

import com.ss.android.ugc.aweme.commercialize.ucp.api.model.PdpSupplementData;
import com.ss.android.ugc.aweme.commercialize.ucp.api.model.SupplementReview;
import com.ss.android.ugc.aweme.commercialize.ucp.api.model.SupplementReviewItem;
import com.ss.android.ugc.aweme.commercialize.ucp.impl.data.pdp.dto.ReviewItemDto;
import com.ss.android.ugc.aweme.commercialize.ucp.impl.data.pdp.dto.ReviewsDto;

import java.util.ArrayList;
import java.util.List;

import kotlin.text.b0;
import kotlin.text.v;

public final class ReviewSectionMapper {
    public static final ReviewSectionMapper instance = new ReviewSectionMapper();

    public static ReviewInfo buildReviewSection(PdpSupplementData supplementData, ReviewsDto reviewMeta) {
        ReviewList local;
        ReviewState2 state;
        // Either input may be null, and each level is unwrapped with null checks, so a missing
        // review only leaves the later parts empty.
        SupplementReview review = supplementData != null ? supplementData.review : null;
        String ratStr = review != null ? review.starStr : null;
        Double star = review != null ? review.star : null;
        // A null summary from parseRating means no RatingHeader at all, even if reviewsCount is
        // present.
        RatingSummary summary = ImageUrls.parseRating(ratStr, star);
        boolean hasRatingScore = false;
        // The last header argument is true only when the count is above zero; for example, a count
        // of 0 or null gives false.
        RatingHeader ratingHeader = summary == null ? null : new RatingHeader(summary.score, summary.label, review != null ? review.reviewsCount : null, ImageUrls.formatReviewsCount(review != null ? review.reviewsCount : null), (review != null ? review.reviewsCount : null) != null && review.reviewsCount.intValue() > 0);
        AiOverview aiOverview = null;
        if (review != null) {
            String summaryText = null;
            if (review.summary != null) {
                // The summary is taken from b0.LJLJI's output and kept only if it is non-empty.
                String trim = b0.LJLJI(review.summary).toString();
                if (trim.length() > 0) {
                    summaryText = trim;
                }
            }
            List<String> keywords = review.reviewKeywords;
            if (keywords == null) {
                keywords = EmptyList.INSTANCE;
            }
            ArrayList keywordTags = new ArrayList();
            for (String keyword : keywords) {
                String trimmedKeyword = b0.LJLJI(keyword).toString();
                if (trimmedKeyword.length() > 0) {
                    // Each keyword whose b0.LJLJI output is non-empty becomes a KeywordTag with
                    // fixed colour strings; the others are dropped.
                    keywordTags.add(new KeywordTag(trimmedKeyword, "#1F00B8B9", "#007B7B"));
                }
            }
            // An overview needs a summary or at least one tag; a review count alone never creates
            // one.
            if (summaryText != null || !keywordTags.isEmpty()) {
                Integer reviewsCount = review.reviewsCount;
                String label = null;
                if (reviewsCount != null) {
                    int count = reviewsCount.intValue();
                    // A count label is made only for a positive count, by passing the resolved
                    // string, the {n} placeholder and the count text to v.LJJIII.
                    if (count > 0) {
                        label = v.LJJIII(StringResolver2.getString(2131860115), "{n}", String.valueOf(count), false);
                    }
                }
                aiOverview = new AiOverview(summaryText, null, keywordTags, label, EmptyList.INSTANCE, false);
            }
        }
        // A null review and a null reviews list both become an empty list.
        List<SupplementReviewItem> reviewDtos = review == null ? EmptyList.INSTANCE : review.reviews;
        if (reviewDtos == null) {
            reviewDtos = EmptyList.INSTANCE;
        }
        ArrayList entryReviews = new ArrayList();
        for (SupplementReviewItem reviewItem : reviewDtos) {
            String author = reviewItem.author;
            Double reviewStar = reviewItem.star;
            String starStr = reviewItem.starStr;
            String ts = reviewItem.timestamp;
            String formattedDate = null;
            if (ts != null) {
                String trimmedTsStr = b0.LJLJI(ts).toString();
                if (trimmedTsStr.length() > 0) {
                    // Falls back to the raw trimmed value when it cannot be formatted
                    formattedDate = trimmedTsStr;
                    Long timestamp = LongParser.toLongOrNull(trimmedTsStr);
                    if (timestamp != null) {
                        // Only values accepted by LongParser reach formatTimestamp; for example, a
                        // non-numeric date string is shown as it is.
                        String out = ReviewMapper.formatTimestamp(timestamp);
                        if (out != null) {
                            formattedDate = out;
                        }
                    }
                }
            } else {
                formattedDate = null;
            }
            String areaContent = reviewItem.content;
            ReviewItem item = ReviewMapper.buildReview(reviewStar, author, starStr, formattedDate, reviewItem.getImages(), areaContent);
            // Reviews for which ReviewMapper.buildReview returns null are skipped, so they never
            // count toward the preview.
            if (item != null) {
                entryReviews.add(item);
            }
        }
        List<ReviewItem> previewReviews = ListUtils3.take(entryReviews, 3);
        // An empty preview gives null instead of an empty ReviewList, which keeps the fallback
        // below working.
        ReviewList localReviewList = previewReviews.isEmpty() ? null : new ReviewList(previewReviews, ReviewSource.ENTRY);
        List<ReviewItemDto> apiDtos = reviewMeta != null ? reviewMeta.reviews : null;
        if (apiDtos == null) {
            apiDtos = EmptyList.INSTANCE;
        }
        ArrayList apiReviews = new ArrayList();
        // API reviews are mapped through ReviewMapper.fromDto, dropping null results, and their
        // preview is tagged ReviewSource.API.
        for (ReviewItemDto dto : apiDtos) {
            ReviewItem mapped = ReviewMapper.fromDto(dto);
            if (mapped != null) {
                apiReviews.add(mapped);
            }
        }
        List<ReviewItem> apiPreviewReviews = ListUtils3.take(apiReviews, 3);
        ReviewList apiReviewList = apiPreviewReviews.isEmpty() ? null : new ReviewList(apiPreviewReviews, ReviewSource.API);
        // Supplement reviews win; API reviews are used only when the supplement preview is empty.
        if (localReviewList != null) {
            local = localReviewList;
        } else {
            local = apiReviewList;
        }
        // The state is idle when there is no ReviewsDto, loading when its reviews list is null or
        // empty, and loaded otherwise.
        if (reviewMeta == null) {
            state = IdleReviewState.INSTANCE;
        } else {
            List<ReviewItemDto> apiDtos2 = reviewMeta.reviews;
            if (apiDtos2 == null || apiDtos2.isEmpty()) {
                state = LoadingReviewState.INSTANCE;
            } else {
                EmptyList emptyList = EmptyList.INSTANCE;
                Integer totalVal = reviewMeta.total;
                // total prefers the server count and falls back to the list size; for example, a
                // null total with 4 reviews gives 4.
                int total = totalVal != null ? totalVal.intValue() : reviewMeta.reviews != null ? reviewMeta.reviews.size() : 0;
                Boolean hasMoreVal = reviewMeta.has_more;
                if (hasMoreVal != null) {
                    // has_more defaults to false when absent; hasRatingScore carries that flag
                    // into LoadedReviewState, whose first argument is an empty list.
                    hasRatingScore = hasMoreVal.booleanValue();
                }
                state = new LoadedReviewState(emptyList, total, hasRatingScore);
            }
        }
        // Everything empty together with the idle state happens only when reviewMeta is null and
        // the supplement yields nothing.
        if (ratingHeader == null && aiOverview == null && local == null && (state instanceof IdleReviewState)) {
            return null;
        }
        ReviewInfo draft = new ReviewInfo(ratingHeader, aiOverview, local, state);
        ReviewList reviewListValue = draft.reviewList;
        // The copy swaps any ReviewList with an empty preview for null; the lists built above are
        // already null when empty, so their value is kept.
        ReviewInfo candidate = draft.copy(draft.ratingHeader, draft.aiOverview, (reviewListValue == null || !reviewListValue.previewReviews.isEmpty()) ? reviewListValue : null, draft.apiState);
        // The same all-empty test is applied to the copy; null again means there is no section.
        if (candidate.ratingHeader == null && candidate.aiOverview == null && candidate.reviewList == null && (candidate.apiState instanceof IdleReviewState)) {
            return null;
        }
        return candidate;
    }
}
