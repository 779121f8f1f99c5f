/*
 * Runs a Function0 callback through the Function2 invoke path. invoke passes its second argument
 * to create, which builds a fresh instance carrying the same callback and ignores the first
 * argument, then calls invokeSuspend on that instance with Unit. invokeSuspend writes an AlogAopV2
 * enter marker, passes the result to ResultUtils.checkPrerequisite, runs the callback once, then
 * writes the exit marker and returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

@_0ACI(f = "HeaderAdvancedFeatureOrderCenterProtocol.kt", l = {}, m = "invokeSuspend", c = "com.ss.android.ugc.profile.business.commerce.HeaderAdvancedFeatureOrderCenterProtocol$parseDataAndUpdateData$2$1")
public final class HeaderOrderCenterCoroutine extends _03X7 implements Function2 {

    public final Function0<Unit> callback;

    public HeaderOrderCenterCoroutine(final Function0<Unit> callback, final _03X3<? super HeaderOrderCenterCoroutine> continuation) {
        super(2, (_03X3) continuation);
        this.callback = callback;
    }

    @Override
    public final _03X3<Unit> create(final Object value, final _03X3<?> continuation) {
        HeaderOrderCenterCoroutine coroutine = new HeaderOrderCenterCoroutine(callback, (_03X3) continuation);
        return (_03X3<Unit>) (_03X3) coroutine;
    }

    @Override
    public final Object invoke(final Object $this$invoke, final Object p1) {
        return ((HeaderOrderCenterCoroutine) create($this$invoke, (_03X3) p1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        AlogAopV2.enter("HeaderAdvancedFeatureOrderCenterProtocol@ffc7.parseDataAndUpdateData$2$1");
        IntrinsicsJvm.getCOROUTINE_SUSPENDED();
        // Runs before the callback; if it throws, neither the callback nor the exit marker runs.
        ResultUtils.checkPrerequisite(result);
        callback.invoke();
        Unit unit = Unit.INSTANCE;
        AlogAopV2.exit("HeaderAdvancedFeatureOrderCenterProtocol@ffc7.parseDataAndUpdateData$2$1");
        return unit;
    }
}
