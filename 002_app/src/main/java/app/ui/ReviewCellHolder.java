/*
 * Gives a review sub-binder access to its cell: the PowerCell whose itemView it searches for
 * views, the bound model, payload binding, typed extras, and view tracking under a string key.
 */
package app.ui;

import com.bytedance.ies.powerlist.PowerCell;
import com.ss.android.ugc.aweme.poi.reviews.PoiReviewsApi;

public interface ReviewCellHolder {

    PowerCell<PoiReviewsApi.PoiReviewModel> getItemHolder();

    PoiReviewsApi.PoiReviewModel getReviewModel();

    void bindPayload(Object obj);

    <T> T getExtra(String str);

    void trackView(Object obj, String str);
}
