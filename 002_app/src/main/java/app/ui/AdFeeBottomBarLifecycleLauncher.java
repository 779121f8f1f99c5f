/*
 * Starts an on-view-created coroutine for the ad fee deduction bottom bar assem whenever it is
 * called with a non-null second argument. The coroutine is launched in the assem's lifecycle
 * scope, so it belongs to that owner's lifecycle.
 */
package app.ui;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;

import com.ss.android.ugc.aweme.ad.feed.adexperience.AdFeeDeductionBottomBarAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AdFeeBottomBarLifecycleLauncher extends LambdaBase implements Function2 {
    public AdFeeBottomBarLifecycleLauncher() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        AdFeeDeductionBottomBarAssem adFeeDeductionBottomBarAssem = (AdFeeDeductionBottomBarAssem) obj;
        // A null second argument skips the launch, and the call still returns Unit.
        if (obj2 != null) {
            LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(adFeeDeductionBottomBarAssem);
            SchedulerDispatcher dispatcher = DispatcherDefaults.SCHEDULER;
            CoroutineLauncher.launch(lifecycleScope, Dispatchers2.DISPATCHER, null, new OnViewCreatedContinuation(adFeeDeductionBottomBarAssem, null), 2);
        }
        return Unit.INSTANCE;
    }
}
