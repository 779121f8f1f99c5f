/*
 * Coroutine body that shows one toast with a fixed string resource and returns Unit without
 * suspending. invoke makes a fresh instance through create, which carries the captured view model,
 * fragment and activity over, and runs invokeSuspend on it with Unit as the resume value.
 * ResultUtils.throwOnFailure sees the resume value before any field is read.
 * ToastHostSettings.useFragment() then picks the toast host.
 */
package app.ui;

import androidx.fragment.app.Fragment;

import com.ss.android.ugc.aweme.search.pages.result.common.ellipsis.core.viewmodel.SearchEllipsisVM;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.BaseContinuation;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.search.pages.result.common.ellipsis.core.viewmodel.SearchEllipsisVM$checkCLAStatus$3", f = "SearchEllipsisVM.kt", l = {}, m = "invokeSuspend")
public final class CheckClaStatusRetrySuspendLambda extends CoroutineLambda implements Function2 {
    public final Fragment fragment;
    public final HostActivity fallbackContext;
    public final SearchEllipsisVM vm;

    @Override
    public final CoroutineContinuation<Unit> create(Object obj, CoroutineContinuation<?> continuation) {
        // The obj argument is dropped; the new instance gets this one's view model, fragment and
        // activity plus the supplied continuation.
        return (CoroutineContinuation<Unit>) (CoroutineContinuation) new CheckClaStatusRetrySuspendLambda(vm, fragment, fallbackContext, (CoroutineContinuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((BaseContinuation) (Object) create(obj, (CoroutineContinuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("SearchEllipsisVM@dbf6.checkCLAStatus$3");
        SuspendIntrinsics.suspendedMarker();
        ResultUtils.throwOnFailure(obj);
        SearchEllipsisVM vm = this.vm;
        Fragment fragment = this.fragment;
        HostActivity fallbackContext = this.fallbackContext;
        // getClass() throws NullPointerException on a null view model, so a missing vm stops the
        // body before any toast is built.
        vm.getClass();
        // The toast is bound to the fragment or to the activity depending on the setting
        ToastBuilder toast;
        if (ToastHostSettings.useFragment()) {
            toast = new ToastBuilder(fragment);
        } else {
            toast = new ToastBuilder(fallbackContext);
        }
        toast.setMessage(2131860645);
        toast.show();
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("SearchEllipsisVM@dbf6.checkCLAStatus$3");
        return unit;
    }

    public CheckClaStatusRetrySuspendLambda(SearchEllipsisVM vm, Fragment fragment, HostActivity activity, CoroutineContinuation<? super CheckClaStatusRetrySuspendLambda> continuation) {
        // Passes 2 with the continuation to CoroutineLambda, matching the two arguments invoke
        // takes.
        super(2, (CoroutineContinuation) continuation);
        this.vm = vm;
        this.fragment = fragment;
        this.fallbackContext = activity;
    }
}
