/*
 * Coroutine body that hands the unzip path of a fetched effect to a callback wrapped in an
 * EffectPathModel, then returns Unit. It reads the captured response, falls back to an empty path
 * when any link in the chain is missing, and invokes the callback exactly once.
 */
package app.ui;

import com.ss.android.ugc.effectmanager.effect.model.Effect;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

@CoroutineMetadata(c="com.bytedance.effectcreatormobile.effectimgcreator.publish.imgpage.controller.EffectImgIconEditController$fetchEffect$1$1", f="EffectImgIconEditController.kt", l={}, m="invokeSuspend")
public final class FetchEffectTask extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final Function1<EffectPathModel, Unit> callback;
    public final DataResult<Effect> response;

    public FetchEffectTask(Function1<? super EffectPathModel, Unit> callback, DataResult<Effect> response, Continuation<? super FetchEffectTask> c) {
        super(2, c);
        // The cast narrows the callback's declared input type; this class only ever passes it an
        // EffectPathModel.
        this.callback = (Function1<EffectPathModel, Unit>) callback;
        this.response = response;
    }

    @Override
    public final Object invoke(CoroutineScope p1, Continuation<? super Unit> p2) {
        return ((FetchEffectTask)this.create(p1, p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        TraceLogger.begin("EffectImgIconEditController@c62e.fetchEffect$1$1");
        CoroutineSingletons.getCOROUTINE_SUSPENDED();
        ResultUtils.throwOnFailure($result);
        Function1<EffectPathModel, Unit> function1 = this.callback;
        DataResult<Effect> $this$data$iv = this.response;
        Effect data;
        String unzipPath;
        // A null response, null data or null unzip path all give an empty string, so the callback
        // always gets a non-null path; for example, a response with data but no unzip path yields
        // an EffectPathModel built from "".
        if ($this$data$iv == null || (data = (Effect)$this$data$iv.data) == null || (unzipPath = data.getUnzipPath()) == null) {
            unzipPath = "";
        }
        function1.invoke(new EffectPathModel(unzipPath));
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("EffectImgIconEditController@c62e.fetchEffect$1$1");
        return unit;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return new FetchEffectTask(this.callback, this.response, (Continuation)completion);
    }
}
