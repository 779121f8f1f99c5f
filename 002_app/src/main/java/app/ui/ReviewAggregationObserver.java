/*
 * Two-argument function that passes a list of aggregation results to every AggregationCallback
 * held in the view model's aiLivePhotoApi list. The second argument is an index that is unboxed
 * but otherwise unused.
 */
package app.ui;

import com.ss.android.ugc.aweme.search.pages.result.topsearch.reviewaggregation.vm.SearchReviewAggregationDetailVideoVM;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ReviewAggregationObserver extends LambdaBase implements Function2 {
    public final SearchReviewAggregationDetailVideoVM viewModel;

    public ReviewAggregationObserver(SearchReviewAggregationDetailVideoVM searchReviewAggregationDetailVideoVM) {
        super(2);
        this.viewModel = searchReviewAggregationDetailVideoVM;
    }

    @Override
    public final Object invoke(Object list, Object index) {
        List aggregationPhotos = (List) list;
        ((Number) index).intValue();
        // The view model's aiLivePhotoApi field is cast to an ArrayList whose elements are treated
        // as AggregationCallback.
        for (AggregationCallback next : (ArrayList<AggregationCallback>) (ArrayList) this.viewModel.aiLivePhotoApi) {
            // A null list notifies no callback, though the loop still walks every entry.
            if (aggregationPhotos != null) {
                next.onResults(aggregationPhotos);
            }
        }
        return Unit.INSTANCE;
    }
}
