/*
 * Block that sets the view model's consult status to ERROR, together with a consult result mapped
 * from the response data when that data can be reached. create builds a fresh instance with the
 * same view model and response for a new continuation, and invoke builds one and runs
 * invokeSuspend with Unit at once.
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

@_0ACI(c = "com.bytedance.pipo.ttpay.recharge.RechargeViewmodel$consultRecharge$2$1$3", f = "RechargeViewmodel.kt", l = {}, m = "invokeSuspend")
public final class ConsultErrorContinuation extends _03X7 implements Function2 {
    public final RechargeViewmodel viewmodel;
    public final ResponseWrapper<BaseResponse<ConsultResponse>> response;

    public ConsultErrorContinuation(RechargeViewmodel rechargeViewmodel, ResponseWrapper<BaseResponse<ConsultResponse>> responseWrapper, _03X3<? super ConsultErrorContinuation> continuation) {
        super(2, (_03X3) continuation);
        this.viewmodel = rechargeViewmodel;
        this.response = responseWrapper;
    }

    @Override
    public final _03X3<Unit> create(Object obj, _03X3<?> continuation) {
        return (_03X3<Unit>) (_03X3) new ConsultErrorContinuation(this.viewmodel, this.response, (_03X3) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((ConsultErrorContinuation) (Object) create(obj, (_03X3) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("RechargeViewmodel@cc63.consultRecharge$2$1$3");
        String str = null;
        _03Y4.LJFF();
        // obj is the value passed to invokeSuspend, which is Unit when started through invoke.
        _03aS.LIZIZ(obj);
        RechargeViewmodel rechargeViewmodel = this.viewmodel;
        LoadStatus5 loadStatus5 = LoadStatus5.ERROR;
        RechargeStatus.Companion.getClass();
        ResponseWrapper<BaseResponse<ConsultResponse>> responseWrapper = this.response;
        // The response, its body and its data are each checked for null; if any link is null, str
        // stays null and fromValue receives null.
        if (!(responseWrapper == null || (BaseResponse) responseWrapper.body == null || ((ConsultResponse) ((BaseResponse) responseWrapper.body).data) == null)) {
            str = ((ConsultResponse) ((BaseResponse) responseWrapper.body).data).consultResult;
        }
        // The status is ERROR whatever the body holds; only the second argument depends on the
        // response.
        rechargeViewmodel.updateConsultStatus(loadStatus5, ConsultResultMapper.fromValue(str));
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("RechargeViewmodel@cc63.consultRecharge$2$1$3");
        return unit;
    }
}
