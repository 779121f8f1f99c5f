/*
 * Block that sets the view model's consult status to SUCCESS, along with the consult result that
 * ConsultResultMapper derives from the response data. create makes a fresh copy holding the same
 * view model and response for a new continuation, and invoke builds that copy and runs
 * invokeSuspend with Unit straight away.
 */
package app.ui;

import com.bytedance.pipo.ttpay.recharge.RechargeViewmodel;
import com.bytedance.pipo.ttpay.recharge.network.ConsultResponse;
import com.ss.android.ugc.aweme.pipo.common.network.model.BaseResponse;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import X._03X3;
import X._03X7;
import X._03Y4;
import X._03aS;
import X._0ACI;

@_0ACI(c = "com.bytedance.pipo.ttpay.recharge.RechargeViewmodel$consultRecharge$2$1$2", f = "RechargeViewmodel.kt", l = {}, m = "invokeSuspend")
public final class ConsultSuccessContinuation extends _03X7 implements Function2 {
    public final RechargeViewmodel viewmodel;
    public final ResponseWrapper<BaseResponse<ConsultResponse>> response;

    public ConsultSuccessContinuation(RechargeViewmodel rechargeViewmodel, ResponseWrapper<BaseResponse<ConsultResponse>> responseWrapper, _03X3<? super ConsultSuccessContinuation> continuation) {
        super(2, (_03X3) continuation);
        this.viewmodel = rechargeViewmodel;
        this.response = responseWrapper;
    }

    @Override
    public final _03X3<Unit> create(Object obj, _03X3<?> continuation) {
        return (_03X3<Unit>) (_03X3) new ConsultSuccessContinuation(this.viewmodel, this.response, (_03X3) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((ConsultSuccessContinuation) (Object) create(obj, (_03X3) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("RechargeViewmodel@cc63.consultRecharge$2$1$2");
        String str = null;
        _03Y4.LJFF();
        _03aS.LIZIZ(obj);
        RechargeViewmodel rechargeViewmodel = this.viewmodel;
        LoadStatus5 loadStatus5 = LoadStatus5.SUCCESS;
        RechargeStatus.Companion.getClass();
        // Requires a non-null response and body, because only data is null-checked here; when data
        // is null, fromValue receives null.
        ConsultResponse consultResponse = this.response.body.data;
        if (consultResponse != null) {
            str = consultResponse.consultResult;
        }
        rechargeViewmodel.updateConsultStatus(loadStatus5, ConsultResultMapper.fromValue(str));
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("RechargeViewmodel@cc63.consultRecharge$2$1$2");
        return unit;
    }
}
