/*
 * Contract between a review list and its cells: click and toggle callbacks that receive the
 * affected PoiReviewModel, refresh and load-more hooks, page opening, log parameter building, and
 * getters for page, POI, request and log identifiers.
 */
package app.ui;

import com.bytedance.android.btm.api.model.PageFinder;
import com.ss.android.ugc.aweme.poi.reviews.PoiReviewsApi;

import org.json.JSONObject;

public interface ReviewActions {
    boolean isEnabled();

    void setLogPrefix(String str);

    String getEnterFrom();

    String getPoiId();

    void onReviewClicked(PoiReviewsApi.PoiReviewModel poiReviewModel);

    String getPreviousPage();

    boolean containsReview(String str);

    String getEnterMethod();

    boolean isVisible();

    void onLikeClicked(PoiReviewsApi.PoiReviewModel poiReviewModel);

    void onLikeChanged(PoiReviewsApi.PoiReviewModel poiReviewModel, boolean checked);

    String getLogId();

    boolean openPage(PageFinder pageFinder, AbilityHost abilityHost, String str);

    void onMoreClicked(PoiReviewsApi.PoiReviewModel poiReviewModel);

    void onAvatarClicked(PoiReviewsApi.PoiReviewModel poiReviewModel);

    /**
     * ReviewTranslateCellImpl calls this while binding a review that has translated content,
     * passing the inverse of the model's current wantTranslate flag.
     */
    void translateReview(PoiReviewsApi.PoiReviewModel poiReviewModel, boolean wantTranslate);

    void onRefresh();

    void onReviewShown(PoiReviewsApi.PoiReviewModel poiReviewModel);

    void onHelpfulChanged(PoiReviewsApi.PoiReviewModel poiReviewModel, boolean checked);

    JSONObject buildLogParams(EnterParams4 enterParams, AbilityHost abilityHost);

    String getPageName();

    void setSource(String str);

    String getRequestId();

    void onExpandChanged(PoiReviewsApi.PoiReviewModel poiReviewModel, boolean expanded);

    void onLoadMore();
}
