/*
 * Applies the result of a review-translation request to one of four review view models, chosen by
 * index. An instance captures the view model, the review's id, its list position, the review
 * object and a translated flag, and accept routes the response to the static handler for that
 * index. A handler acts only when the response has status code 0 and non-empty translated content.
 * It then stores that text in the view model's translationCache under reviewId and writes a copy
 * of the review, carrying the flag and the text, back at position. Any other response leaves both
 * the cache and the list untouched.
 */
package Y;

import app.ui.Consumer2;
import app.ui.ListItem2;
import app.ui.ListState2;
import app.ui.StringUtils4;
import app.ui.TraceLogger;

import com.ss.android.ugc.aweme.poi.detail.reviews.PoiDetailReviewsViewModel;
import com.ss.android.ugc.aweme.poi.reviews.PoiReviewsApi;
import com.ss.android.ugc.aweme.poi.reviews.landing.viewmodel.PoiReviewsFoldedReviewsSheetViewModel;
import com.ss.android.ugc.aweme.poi.reviews.landing.viewmodel.PoiReviewsListViewModel;
import com.ss.android.ugc.aweme.poi.reviews.tab.viewmodel.PoiCommentReviewListVM;

/**
 * All state lives in public, non-final fields (except index) that the handlers read only when
 * accept runs, so the values used are those present at callback time, not necessarily those passed
 * to the constructor.
 */
public class PoiReviewTranslateConsumer implements Consumer2 {

    /**
     * Selects the handler in accept and the view model class the handler casts to: 0 detail, 1
     * folded-reviews sheet, 2 reviews list, 3 comment review list; any other value makes accept do
     * nothing.
     */
    public final int index;
    /**
     * Must be an instance of the view model class that matches index, since each handler casts it
     * without checking; a mismatch only surfaces as a ClassCastException once a successful
     * response arrives.
     */
    public Object viewModel;
    /**
     * Key under which the translated text is stored in the view model's translationCache.
     */
    public String reviewId;
    /**
     * Index in the view model's list whose item is replaced by the translated copy of the review.
     */
    public int position;
    /**
     * Expected to be a PoiReviewsApi.PoiReviewModel; it supplies every argument of the copy except
     * the translated flag and the translated text.
     */
    public Object review;
    /**
     * Passed unchanged into the copy as the review's translated flag; no handler derives it from
     * the response.
     */
    public boolean isTranslated;

    /**
     * Stores every argument as given, with no validation, so a null viewModel or review only fails
     * later, inside a handler, after the response passes the status and content checks.
     */
    public PoiReviewTranslateConsumer(Object viewModel, String reviewId, int position, Object review, boolean isTranslated, int index) {
        this.index = index;
        this.viewModel = viewModel;
        this.reviewId = reviewId;
        this.position = position;
        this.review = review;
        this.isTranslated = isTranslated;
    }

    /**
     * Handler for index 0: after the shared checks it caches the text and replaces the item
     * through PoiDetailReviewsViewModel.updateReviewAt.
     */
    public static final void translateDetail(PoiReviewTranslateConsumer self, Object response) {
        // No branch returns early, so when nothing throws, the trace section opened here is always
        // closed by the matching end call at the bottom, whether or not the view changed.
        TraceLogger.begin("PoiDetailReviewsViewModel@8a8c.translate$1");
        PoiReviewsApi.TranslationResponse result = (PoiReviewsApi.TranslationResponse) response;
        // A null response, a null statusCode or any non-zero status skips both the cache and the
        // list update. The null checks come first so that unboxing statusCode for the comparison
        // cannot throw; for example, statusCode 3 leaves the view exactly as it was.
        if (result != null && result.statusCode != null && result.statusCode == 0) {
            String content = result.translatedContent;
            // The translated content must also pass StringUtils4.isNotEmpty, so a success status
            // that carries no usable text leaves the original review in place and caches nothing.
            if (StringUtils4.isNotEmpty(content)) {
                ((PoiDetailReviewsViewModel) self.viewModel).translationCache.put(self.reviewId, content);
                ((PoiDetailReviewsViewModel) self.viewModel).updateReviewAt(
                    self.position,
                    ((PoiReviewsApi.PoiReviewModel) self.review).copy(
                        ((PoiReviewsApi.PoiReviewModel) self.review).poiId,
                        ((PoiReviewsApi.PoiReviewModel) self.review).reviewId,
                        ((PoiReviewsApi.PoiReviewModel) self.review).author,
                        ((PoiReviewsApi.PoiReviewModel) self.review).content,
                        ((PoiReviewsApi.PoiReviewModel) self.review).basicInfo,
                        ((PoiReviewsApi.PoiReviewModel) self.review).statistics,
                        ((PoiReviewsApi.PoiReviewModel) self.review).userStatus,
                        ((PoiReviewsApi.PoiReviewModel) self.review).source,
                        ((PoiReviewsApi.PoiReviewModel) self.review).brandName,
                        ((PoiReviewsApi.PoiReviewModel) self.review).brandLogo,
                        ((PoiReviewsApi.PoiReviewModel) self.review).darkModeBrandLogo,
                        ((PoiReviewsApi.PoiReviewModel) self.review).externalUrl,
                        ((PoiReviewsApi.PoiReviewModel) self.review).status,
                        ((PoiReviewsApi.PoiReviewModel) self.review).serverParam,
                        ((PoiReviewsApi.PoiReviewModel) self.review).isAnonymous,
                        ((PoiReviewsApi.PoiReviewModel) self.review).hasFoldedReviews,
                        ((PoiReviewsApi.PoiReviewModel) self.review).verifiedDisplay,
                        ((PoiReviewsApi.PoiReviewModel) self.review).translatable,
                        self.isTranslated,
                        content,
                        ((PoiReviewsApi.PoiReviewModel) self.review).displayStyle,
                        ((PoiReviewsApi.PoiReviewModel) self.review).expanded,
                        ((PoiReviewsApi.PoiReviewModel) self.review).logExtra,
                        ((PoiReviewsApi.PoiReviewModel) self.review).trackParams,
                        ((PoiReviewsApi.PoiReviewModel) self.review).tags,
                        ((PoiReviewsApi.PoiReviewModel) self.review).position,
                        ((PoiReviewsApi.PoiReviewModel) self.review).requestId,
                        ((PoiReviewsApi.PoiReviewModel) self.review).extra
                    )
                );
            }
        }
        TraceLogger.end("PoiDetailReviewsViewModel@8a8c.translate$1");
    }

    /**
     * Handler for index 1: same checks and copy as the other handlers, but it writes through the
     * sheet's reviewListState object directly rather than through a view model method.
     */
    public static final void translateFolded(PoiReviewTranslateConsumer self, Object response) {
        TraceLogger.begin("PoiReviewsFoldedReviewsSheetViewModel@7c66.translate$1");
        PoiReviewsApi.TranslationResponse result = (PoiReviewsApi.TranslationResponse) response;
        if (result != null && result.statusCode != null && result.statusCode == 0) {
            String content = result.translatedContent;
            // Only non-empty text reaches the cache, so a later lookup by reviewId never finds an
            // entry written from an empty response.
            if (StringUtils4.isNotEmpty(content)) {
                ((PoiReviewsFoldedReviewsSheetViewModel) self.viewModel).translationCache.put(self.reviewId, content);
                // reviewListState is read after the cache write, so when it is null the
                // translation is still cached for reviewId but no list item is replaced.
                ListState2<ListItem2> list = ((PoiReviewsFoldedReviewsSheetViewModel) self.viewModel).reviewListState;
                if (list != null) {
                    // setItemAt puts a new PoiReviewModel built by copy at position; the original
                    // review object serves only as the source of field values.
                    list.setItemAt(
                        self.position,
                        ((PoiReviewsApi.PoiReviewModel) self.review).copy(
                            ((PoiReviewsApi.PoiReviewModel) self.review).poiId,
                            ((PoiReviewsApi.PoiReviewModel) self.review).reviewId,
                            ((PoiReviewsApi.PoiReviewModel) self.review).author,
                            ((PoiReviewsApi.PoiReviewModel) self.review).content,
                            ((PoiReviewsApi.PoiReviewModel) self.review).basicInfo,
                            ((PoiReviewsApi.PoiReviewModel) self.review).statistics,
                            ((PoiReviewsApi.PoiReviewModel) self.review).userStatus,
                            ((PoiReviewsApi.PoiReviewModel) self.review).source,
                            ((PoiReviewsApi.PoiReviewModel) self.review).brandName,
                            ((PoiReviewsApi.PoiReviewModel) self.review).brandLogo,
                            ((PoiReviewsApi.PoiReviewModel) self.review).darkModeBrandLogo,
                            ((PoiReviewsApi.PoiReviewModel) self.review).externalUrl,
                            ((PoiReviewsApi.PoiReviewModel) self.review).status,
                            ((PoiReviewsApi.PoiReviewModel) self.review).serverParam,
                            ((PoiReviewsApi.PoiReviewModel) self.review).isAnonymous,
                            ((PoiReviewsApi.PoiReviewModel) self.review).hasFoldedReviews,
                            ((PoiReviewsApi.PoiReviewModel) self.review).verifiedDisplay,
                            ((PoiReviewsApi.PoiReviewModel) self.review).translatable,
                            self.isTranslated,
                            content,
                            ((PoiReviewsApi.PoiReviewModel) self.review).displayStyle,
                            ((PoiReviewsApi.PoiReviewModel) self.review).expanded,
                            ((PoiReviewsApi.PoiReviewModel) self.review).logExtra,
                            ((PoiReviewsApi.PoiReviewModel) self.review).trackParams,
                            ((PoiReviewsApi.PoiReviewModel) self.review).tags,
                            ((PoiReviewsApi.PoiReviewModel) self.review).position,
                            ((PoiReviewsApi.PoiReviewModel) self.review).requestId,
                            ((PoiReviewsApi.PoiReviewModel) self.review).extra
                        )
                    );
                }
            }
        }
        TraceLogger.end("PoiReviewsFoldedReviewsSheetViewModel@7c66.translate$1");
    }

    /**
     * Handler for index 2: same flow as the detail handler, writing back through
     * PoiReviewsListViewModel.listSetItemAt.
     */
    public static final void translateList(PoiReviewTranslateConsumer self, Object response) {
        TraceLogger.begin("PoiReviewsListViewModel@e0d9.translate$1");
        PoiReviewsApi.TranslationResponse result = (PoiReviewsApi.TranslationResponse) response;
        // Example: statusCode 0 with text T for reviewId r at position 5 puts r→T in the cache and
        // then replaces item 5 with the copy; statusCode null stops here.
        if (result != null && result.statusCode != null && result.statusCode == 0) {
            String content = result.translatedContent;
            // The copy keeps every field of review unchanged except the two arguments that follow
            // translatable, which become isTranslated and the newly translated content.
            if (StringUtils4.isNotEmpty(content)) {
                ((PoiReviewsListViewModel) self.viewModel).translationCache.put(self.reviewId, content);
                ((PoiReviewsListViewModel) self.viewModel).listSetItemAt(
                    self.position,
                    ((PoiReviewsApi.PoiReviewModel) self.review).copy(
                        ((PoiReviewsApi.PoiReviewModel) self.review).poiId,
                        ((PoiReviewsApi.PoiReviewModel) self.review).reviewId,
                        ((PoiReviewsApi.PoiReviewModel) self.review).author,
                        ((PoiReviewsApi.PoiReviewModel) self.review).content,
                        ((PoiReviewsApi.PoiReviewModel) self.review).basicInfo,
                        ((PoiReviewsApi.PoiReviewModel) self.review).statistics,
                        ((PoiReviewsApi.PoiReviewModel) self.review).userStatus,
                        ((PoiReviewsApi.PoiReviewModel) self.review).source,
                        ((PoiReviewsApi.PoiReviewModel) self.review).brandName,
                        ((PoiReviewsApi.PoiReviewModel) self.review).brandLogo,
                        ((PoiReviewsApi.PoiReviewModel) self.review).darkModeBrandLogo,
                        ((PoiReviewsApi.PoiReviewModel) self.review).externalUrl,
                        ((PoiReviewsApi.PoiReviewModel) self.review).status,
                        ((PoiReviewsApi.PoiReviewModel) self.review).serverParam,
                        ((PoiReviewsApi.PoiReviewModel) self.review).isAnonymous,
                        ((PoiReviewsApi.PoiReviewModel) self.review).hasFoldedReviews,
                        ((PoiReviewsApi.PoiReviewModel) self.review).verifiedDisplay,
                        ((PoiReviewsApi.PoiReviewModel) self.review).translatable,
                        self.isTranslated,
                        content,
                        ((PoiReviewsApi.PoiReviewModel) self.review).displayStyle,
                        ((PoiReviewsApi.PoiReviewModel) self.review).expanded,
                        ((PoiReviewsApi.PoiReviewModel) self.review).logExtra,
                        ((PoiReviewsApi.PoiReviewModel) self.review).trackParams,
                        ((PoiReviewsApi.PoiReviewModel) self.review).tags,
                        ((PoiReviewsApi.PoiReviewModel) self.review).position,
                        ((PoiReviewsApi.PoiReviewModel) self.review).requestId,
                        ((PoiReviewsApi.PoiReviewModel) self.review).extra
                    )
                );
            }
        }
        TraceLogger.end("PoiReviewsListViewModel@e0d9.translate$1");
    }

    /**
     * Handler for index 3: identical flow for PoiCommentReviewListVM, caching by reviewId and
     * writing back through its listSetItemAt.
     */
    public static final void translateComment(PoiReviewTranslateConsumer self, Object response) {
        TraceLogger.begin("PoiCommentReviewListVM@4feb.translate$1");
        PoiReviewsApi.TranslationResponse result = (PoiReviewsApi.TranslationResponse) response;
        if (result != null && result.statusCode != null && result.statusCode == 0) {
            String content = result.translatedContent;
            // As in the other handlers, the cache write comes before the list update, and both
            // happen only when the text is non-empty.
            if (StringUtils4.isNotEmpty(content)) {
                ((PoiCommentReviewListVM) self.viewModel).translationCache.put(self.reviewId, content);
                ((PoiCommentReviewListVM) self.viewModel).listSetItemAt(
                    self.position,
                    ((PoiReviewsApi.PoiReviewModel) self.review).copy(
                        ((PoiReviewsApi.PoiReviewModel) self.review).poiId,
                        ((PoiReviewsApi.PoiReviewModel) self.review).reviewId,
                        ((PoiReviewsApi.PoiReviewModel) self.review).author,
                        ((PoiReviewsApi.PoiReviewModel) self.review).content,
                        ((PoiReviewsApi.PoiReviewModel) self.review).basicInfo,
                        ((PoiReviewsApi.PoiReviewModel) self.review).statistics,
                        ((PoiReviewsApi.PoiReviewModel) self.review).userStatus,
                        ((PoiReviewsApi.PoiReviewModel) self.review).source,
                        ((PoiReviewsApi.PoiReviewModel) self.review).brandName,
                        ((PoiReviewsApi.PoiReviewModel) self.review).brandLogo,
                        ((PoiReviewsApi.PoiReviewModel) self.review).darkModeBrandLogo,
                        ((PoiReviewsApi.PoiReviewModel) self.review).externalUrl,
                        ((PoiReviewsApi.PoiReviewModel) self.review).status,
                        ((PoiReviewsApi.PoiReviewModel) self.review).serverParam,
                        ((PoiReviewsApi.PoiReviewModel) self.review).isAnonymous,
                        ((PoiReviewsApi.PoiReviewModel) self.review).hasFoldedReviews,
                        ((PoiReviewsApi.PoiReviewModel) self.review).verifiedDisplay,
                        ((PoiReviewsApi.PoiReviewModel) self.review).translatable,
                        self.isTranslated,
                        content,
                        ((PoiReviewsApi.PoiReviewModel) self.review).displayStyle,
                        ((PoiReviewsApi.PoiReviewModel) self.review).expanded,
                        ((PoiReviewsApi.PoiReviewModel) self.review).logExtra,
                        ((PoiReviewsApi.PoiReviewModel) self.review).trackParams,
                        ((PoiReviewsApi.PoiReviewModel) self.review).tags,
                        ((PoiReviewsApi.PoiReviewModel) self.review).position,
                        ((PoiReviewsApi.PoiReviewModel) self.review).requestId,
                        ((PoiReviewsApi.PoiReviewModel) self.review).extra
                    )
                );
            }
        }
        TraceLogger.end("PoiCommentReviewListVM@4feb.translate$1");
    }

    // Dispatches to the view model variant this instance was created for.
    @Override
    public final void accept(Object response) {
        // The switch has no default branch, so an index outside 0–3 drops the response without
        // updating, caching or tracing anything.
        switch (this.index) {
            case 0:
                translateDetail(this, response);
                break;
            case 1:
                translateFolded(this, response);
                break;
            case 2:
                translateList(this, response);
                break;
            case 3:
                translateComment(this, response);
                break;
        }
    }
}
