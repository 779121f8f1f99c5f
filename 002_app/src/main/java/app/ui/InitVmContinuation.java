/*
 * Suspend body of the assem's VM-init step. invoke builds a fresh instance bound to the same assem
 * through create and runs invokeSuspend at once with Unit. The body rethrows any failure in the
 * incoming result, then runs the source state's init callback if both the state and the callback
 * exist. It always returns Unit and never suspends, and the work is wrapped in begin and end trace
 * markers.
 */
package app.ui;

import X._03X3;
import X._03X7;
import X._03Y4;

import com.ss.android.ugc.aweme.subscription.pgc.business.foundation.packagepage.assem.SubPackageMultiMonthAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import coroutines.BaseContinuation;

/**
 * Coroutine body of SubPackageMultiMonthAssem's initVM step: runs the state's init callback if present.
 */
@CoroutineInfo(c = "com.ss.android.ugc.aweme.subscription.pgc.business.foundation.packagepage.assem.SubPackageMultiMonthAssem$initVM$5", f = "SubPackageMultiMonthAssem.kt", l = {}, m = "invokeSuspend")
public final class InitVmContinuation extends _03X7 implements Function2 {

    // Every copy made by create shares this same assem.
    public final SubPackageMultiMonthAssem assem;

    public InitVmContinuation(SubPackageMultiMonthAssem assem, _03X3<? super InitVmContinuation> continuation) {
        super(2, (_03X3) continuation);
        this.assem = assem;
    }

    @Override
    public final _03X3<Unit> create(Object obj, _03X3<?> continuation) {
        // A new instance is created per run, so no label or result state carries over between
        // runs.
        return (_03X3<Unit>) (_03X3) new InitVmContinuation(this.assem, (_03X3) continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        // The scope argument is only passed through create, and the body does not read it.
        return ((BaseContinuation) (Object) create(coroutineScope, (_03X3) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("SubPackageMultiMonthAssem@b35a.initVM$5");
        // The return value is discarded.
        _03Y4.LJFF();
        // A failure in the incoming result is thrown here, before any state is read, so the init
        // callback never runs after an error.
        ResultUtils.throwOnFailure(result);

        // A null source, or a null callback, skips the callback and still returns Unit.
        AssemState5 state = this.assem.getSource();
        if (state != null) {
            Function0<Unit> initCallback = state.initCallback;
            if (initCallback != null) {
                initCallback.invoke();
            }
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("SubPackageMultiMonthAssem@b35a.initVM$5");
        return unit;
    }
}
