/*
 * Acts as a one-argument callback that ignores its argument, runs an optional completion action
 * and then launches the photo search with the stored context and page parameters.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.ecommerce.search.vision.EComPhotoSearchServiceImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SearchCompletionCallback extends LambdaBase implements Function1 {
    public final Function0<Unit> onComplete;
    public final EComPhotoSearchServiceImpl service;
    public final Context context;
    public final SearchPageParams pageParams;

    public SearchCompletionCallback(Function0<Unit> function0, EComPhotoSearchServiceImpl eComPhotoSearchServiceImpl, Context context, SearchPageParams searchPageParams) {
        super(1);
        this.onComplete = function0;
        this.service = eComPhotoSearchServiceImpl;
        this.context = context;
        this.pageParams = searchPageParams;
    }

    @Override
    public final Object invoke(Object object) {
        Function0<Unit> function0 = this.onComplete;
        // onComplete may be null and is then skipped; when present it always runs before
        // launchSearch, so its effects are in place when the search starts.
        if (function0 != null) {
            function0.invoke();
        }
        this.service.launchSearch(this.context, this.pageParams, null);
        return Unit.INSTANCE;
    }
}
