/*
 * Writes an ext map into local storage for one conversation as a two-argument task. invoke builds
 * a copy with create and runs invokeSuspend with Unit. invokeSuspend calls updateLocalExt on the
 * model's ext store with the model's conversationId and the map, then returns Unit.
 */
package app.ui;

import java.util.Map;

import X._03X3;
import X._03X7;
import X._03Y4;
import X._0ACI;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@_0ACI(c = "com.bytedance.ies.im.core.client.ConversationModelImpl$updateLocalExtNoInfoCallback$2", f = "ConversationModelImpl.kt", l = {}, m = "invokeSuspend")
public final class UpdateLocalExtCallback extends _03X7 implements Function2 {
    public final Map<String, String> ext;
    public final ConversationModel model;

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("ConversationModelImpl@4b41.updateLocalExtNoInfoCallback$2");
        _03Y4.LJFF();
        ResultUtils.throwOnFailure(obj);
        // Nothing here wraps the result or the errors, so an exception from getExtStore or
        // updateLocalExt reaches the caller directly and the end trace call is skipped.
        this.model.getExtStore().updateLocalExt(this.model.conversationId, this.ext);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("ConversationModelImpl@4b41.updateLocalExtNoInfoCallback$2");
        return unit;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((UpdateLocalExtCallback) create(obj, (_03X3) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public UpdateLocalExtCallback(ConversationModel convVar, Map<String, String> map, _03X3<? super UpdateLocalExtCallback> continuation) {
        super(2, (_03X3) continuation);
        this.model = convVar;
        this.ext = map;
    }

    @Override
    public final _03X3<Unit> create(Object obj, _03X3<?> continuation) {
        return (_03X3<Unit>) (_03X3) new UpdateLocalExtCallback(this.model, this.ext, (_03X3) continuation);
    }
}
