/*
 * Holds the continuation state for PackageListViewModel's suspending onRefresh. When resumed, it
 * stores the incoming result, flags itself as resumed, and re-enters onRefresh with itself. The
 * call is wrapped in begin and end trace sections.
 */
package app.ui;

import com.bytedance.android.livesdk.impl.revenue.strategy.panel.common.packages.PackageListViewModel;

@CoroutineDebugInfo(c = "com.bytedance.android.livesdk.impl.revenue.strategy.panel.common.packages.PackageListViewModel", f = "PackageListViewModel.kt", l = {96}, m = "onRefresh")
public final class PackageListRefreshContinuation extends SuspendContinuation {
    // The value delivered on resume, which onRefresh reads back when it continues.
    public Object result;
    // The resume state that onRefresh uses to find where to continue; it is marked below before
    // re-entry.
    public int label;
    public final PackageListViewModel this$0;

    public PackageListRefreshContinuation(PackageListViewModel viewModel, ContinuationCallback<? super PackageListRefreshContinuation> $completion) {
        super((ContinuationCallback) $completion);
        this.this$0 = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object onRefresh$proxy;
        TraceLogger.beginSection("PackageListViewModel@3cda.onRefresh$1");

        this.result = obj;
        // Sign bit tells onRefresh that it is being resumed
        this.label |= Integer.MIN_VALUE;
        // Returns whatever onRefresh returns, which may be the coroutine suspension marker if the
        // call suspends again.
        onRefresh$proxy = this.this$0.onRefresh(this);

        TraceLogger.endSection("PackageListViewModel@3cda.onRefresh$1");
        return onRefresh$proxy;
    }
}
