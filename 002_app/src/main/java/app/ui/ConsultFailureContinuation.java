/*
 * Block that sets the view model's consult status to ERROR with no consult result. It captures no
 * response, only the view model. create rebuilds it for a new continuation, and invoke creates a
 * copy and runs it at once with Unit.
 */
package app.ui;

import com.bytedance.pipo.ttpay.recharge.RechargeViewmodel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import X._03X3;
import X._03X7;
import X._03Y4;
import X._03aS;
import X._0ACI;

@_0ACI(c = "com.bytedance.pipo.ttpay.recharge.RechargeViewmodel$consultRecharge$2$2$1", f = "RechargeViewmodel.kt", l = {}, m = "invokeSuspend")
public final class ConsultFailureContinuation extends _03X7 implements Function2 {
    public final RechargeViewmodel viewmodel;

    public ConsultFailureContinuation(RechargeViewmodel rechargeViewmodel, _03X3<? super ConsultFailureContinuation> continuation) {
        super(2, (_03X3) continuation);
        this.viewmodel = rechargeViewmodel;
    }

    @Override
    public final _03X3<Unit> create(Object obj, _03X3<?> continuation) {
        return (_03X3<Unit>) (_03X3) new ConsultFailureContinuation(this.viewmodel, (_03X3) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((ConsultFailureContinuation) (Object) create(obj, (_03X3) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("RechargeViewmodel@cc63.consultRecharge$2$2$1");
        _03Y4.LJFF();
        _03aS.LIZIZ(obj);
        // The result argument is null because this block has no response to map one from.
        this.viewmodel.updateConsultStatus(LoadStatus5.ERROR, null);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("RechargeViewmodel@cc63.consultRecharge$2$2$1");
        return unit;
    }
}
