/*
 * Two-argument suspend block that publishes a product list to a WaterfallRecommendationViewModel.
 * invoke calls create, which builds a fresh instance bound to the same view model and stores the
 * first argument in result, then runs that instance's invokeSuspend with Unit. invokeSuspend wraps
 * result in Content2, sets it on productsLiveData within a trace section and returns Unit.
 */
package app.ui;

import com.ss.android.ugc.aweme.commercialize.ucp.impl.ui.components.waterfall.WaterfallRecommendationViewModel;

import java.util.List;

import coroutines.BaseContinuation;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.commercialize.ucp.impl.ui.components.waterfall.WaterfallRecommendationViewModel$loadProducts$1$result$1", f = "WaterfallRecommendationViewModel.kt", l = {}, m = "invokeSuspend")
public final class WaterfallProductsLambda extends SuspendLambda implements Function2 {
    public Object result;
    public final WaterfallRecommendationViewModel viewModel;

    public WaterfallProductsLambda(WaterfallRecommendationViewModel waterfallRecommendationViewModel, Continuation<? super WaterfallProductsLambda> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = waterfallRecommendationViewModel;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        WaterfallProductsLambda lambda = new WaterfallProductsLambda(this.viewModel, (Continuation) continuation);
        lambda.result = obj;
        return (Continuation<Unit>) (Continuation) lambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((BaseContinuation) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("WaterfallRecommendationViewModel@cc92.loadProducts$1$result$1");
        CoroutineIntrinsics.coroutineSuspended();
        // ResultUtils.throwOnFailure runs on the resume value before the LiveData update, so any
        // throw here leaves productsLiveData as it was.
        ResultUtils.throwOnFailure(obj);
        // result is the first invoke argument, so a non-null value that is not a List throws
        // ClassCastException here.
        List list = (List) this.result;
        this.viewModel.productsLiveData.setValue(new Content2(list));
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("WaterfallRecommendationViewModel@cc92.loadProducts$1$result$1");
        return unit;
    }
}
