/*
 * Suspend block that reports a failed lookup of districts to a (Boolean, DistrictsDTO) callback.
 * invoke calls create to get a new instance holding the same callback and bound to the given
 * continuation, then runs invokeSuspend with Unit. That step invokes the callback with false and
 * null inside TraceLogger begin and end marks and returns Unit.
 */
package app.ui;

import com.ss.android.ugc.aweme.pipo.cashier.common.address.DistrictsDTO;

import X._03X3;
import X._03X7;
import X._03Y4;
import X._03aS;
import X._0ACI;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@_0ACI(c = "com.ss.android.ugc.aweme.pipo.cashier.common.address.AddressHelper$getDistricts$openInfoCollectGuideExceptionHandler$1$1", f = "AddressHelper.kt", l = {}, m = "invokeSuspend")
public final class DistrictsCallbackCoroutine extends _03X7 implements Function2 {
    public final Function2<Boolean, DistrictsDTO, Unit> callback;

    public DistrictsCallbackCoroutine(Function2<? super Boolean, ? super DistrictsDTO, Unit> function2, _03X3<? super DistrictsCallbackCoroutine> continuation) {
        super(2, (_03X3) continuation);
        // The cast drops the wildcard bounds so that the stored function can be called with
        // concrete Boolean and DistrictsDTO arguments.
        this.callback = (Function2<Boolean, DistrictsDTO, Unit>) function2;
    }

    @Override
    public final _03X3<Unit> create(Object obj, _03X3<?> continuation) {
        // Every run gets its own instance, and the scope passed in is dropped.
        return (_03X3<Unit>) (_03X3) new DistrictsCallbackCoroutine(this.callback, (_03X3) continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((DistrictsCallbackCoroutine) (Object) create(coroutineScope, (_03X3) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("AddressHelper@93b4.getDistricts$openInfoCollectGuideExceptionHandler$1$1");
        _03Y4.LJFF();
        _03aS.LIZIZ(obj);
        // False is always paired with a null DistrictsDTO here, so the receiver must handle a
        // missing result.
        this.callback.invoke(false, null);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("AddressHelper@93b4.getDistricts$openInfoCollectGuideExceptionHandler$1$1");
        return unit;
    }
}
