/*
 * Coroutine body launched when UsCombinedSkuSnsPeriodChecker finds an enabled SNS period cell with
 * no period chosen. It marks the SNS module highlighted on the order view model, focuses that
 * module and reports the check failure using the checker's tag and source. The body has no
 * suspension points, so invokeSuspend runs straight through once. create builds a fresh copy for
 * each run, and invoke runs that copy.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.osp.bottom.OspBottomViewModel;
import com.ss.android.ugc.aweme.ecommerce.base.osp.vm.OrderSubmitAssemViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@ContinuationMetadata(c = "com.ss.android.ugc.aweme.ecommerce.base.osp.checker.us.combinedsku.UsCombinedSkuSnsPeriodChecker$check$1", f = "UsCombinedSkuSnsPeriodChecker.kt", l = {}, m = "invokeSuspend")
public final class UsCombinedSkuSnsCheckContinuation extends SuspendLambda implements Function2 {
    public final UsCombinedSkuSnsPeriodChecker checker;
    public final String source;
    public final String tag;

    // The second argument becomes tag and the third becomes source, matching the order in which
    // the checker passes check's first and second strings.
    public UsCombinedSkuSnsCheckContinuation(UsCombinedSkuSnsPeriodChecker usCombinedSkuSnsPeriodChecker, String str, String str2, Continuation<? super UsCombinedSkuSnsCheckContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.checker = usCombinedSkuSnsPeriodChecker;
        this.tag = str;
        this.source = str2;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Paired with endSection under the same label below, so the traced section spans the whole
        // body.
        TraceLogger.beginSection("UsCombinedSkuSnsPeriodChecker@5dcc.check$1");
        CoroutineMarkers.suspendedMarker();
        ResultUtils.throwOnFailure(obj);
        OrderSubmitAssemViewModel orderSubmitAssemViewModel = this.checker.orderSubmitViewModel;
        // The flag is set before focusModule and before the failure report, so both happen with
        // the module already marked.
        orderSubmitAssemViewModel.snsModuleHighlighted = true;
        OrderSubmitAssemViewModel.focusModule(orderSubmitAssemViewModel, "sns_module", null, null, 12);
        OspBottomViewModel bottomViewModel = this.checker.bottomViewModel;
        EcTrackUtils.reportCheckFailure(this.tag, this.checker.orderSubmitViewModel, this.source, bottomViewModel, null, false);
        Unit unit = Unit.INSTANCE;
        TraceLogger.endSection("UsCombinedSkuSnsPeriodChecker@5dcc.check$1");
        return unit;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((UsCombinedSkuSnsCheckContinuation) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Copies checker, tag and source into a new instance in the same order, so each run starts
        // from fresh state.
        return (Continuation<Unit>) (Continuation) new UsCombinedSkuSnsCheckContinuation(this.checker, this.tag, this.source, (Continuation) continuation);
    }
}
