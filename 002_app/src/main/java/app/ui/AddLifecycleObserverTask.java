/*
 * Creates a new observer on each invoke and attaches it to the stored owner's lifecycle, returning
 * Unit whether or not that succeeded.
 */
package app.ui;

import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.ss.android.ugc.aweme.commercialize.experiment.SlideAdWebPreloadAssemOptimizationExperiment$lazyLoad$1$observer$1;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AddLifecycleObserverTask extends LambdaBase implements Function0 {
    public final LifecycleOwner nullableOwner;

    public AddLifecycleObserverTask(LifecycleOwner lifecycleOwner) {
        super(0);
        this.nullableOwner = lifecycleOwner;
    }

    @Override
    public final Object invoke() {
        LifecycleObserver observer = new SlideAdWebPreloadAssemOptimizationExperiment$lazyLoad$1$observer$1();
        try {
            // No null check here, unlike the coroutine variants; a null owner throws and is caught
            // below.
            this.nullableOwner.getLifecycle().addObserver(observer);
            Result2.constructor_impl(Unit.INSTANCE);
        } catch (Throwable th) {
            // Any throwable is wrapped in a failure result that is then dropped, so invoke never
            // propagates it.
            Result2.constructor_impl(new ResultFailure(th));
        }
        return Unit.INSTANCE;
    }
}
