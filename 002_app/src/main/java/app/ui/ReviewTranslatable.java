/*
 * Contract for a review cell sub-binder: attach to a holder, bind a model with its payload list,
 * report availability, and react to resume visibility.
 */
package app.ui;

import com.ss.android.ugc.aweme.poi.reviews.PoiReviewsApi;

import java.util.List;

public interface ReviewTranslatable{
    void attach(ReviewCellHolder reviewCellHolder);

    void bind(PoiReviewsApi.PoiReviewModel poiReviewModel, List<? extends Object> list);

    boolean isAvailable();

    void onResume(boolean visible);
}
