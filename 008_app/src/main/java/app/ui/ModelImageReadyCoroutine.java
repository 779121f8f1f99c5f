/*
 * Predicate coroutine that takes an (Effect, String) pair and returns true when the Effect, the
 * pair's first element, is non-null; the String is not read. create stores the incoming pair on a
 * fresh instance and invoke runs the body on it, so each call checks only its own pair.
 */
package app.ui;

import com.ss.android.ugc.effectmanager.effect.model.Effect;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@CoroutineDebugInfo(c = "com.bytedance.effectcreatormobile.creatortiktok.aieffect.component.preset.AIEffectPresetEditPageComponent$waitModelImageReadyIfNeed$pair$1", f = "AIEffectPresetEditPageComponent.kt", l = {}, m = "invokeSuspend")
public final class ModelImageReadyCoroutine extends SuspendLambda implements Function2<Pair<? extends Effect, ? extends String>, Continuation<? super Boolean>, Object> {
    // Holds the argument given to create, kept as Object and cast back to Pair in invokeSuspend.
    public Object pair;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ModelImageReadyCoroutine) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("AIEffectPresetEditPageComponent@a788.waitModelImageReadyIfNeed$pair$1");
        IntrinsicsJvm.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(obj);
        // For example, a pair with an effect and "x" gives true, while (null, "x") gives false. A
        // null pair itself would throw on getFirst.
        Boolean z = ((Pair) this.pair).getFirst() != null;
        TraceLogger.end("AIEffectPresetEditPageComponent@a788.waitModelImageReadyIfNeed$pair$1");
        return z;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        ModelImageReadyCoroutine modelImageReadyCoroutine = new ModelImageReadyCoroutine((Continuation<? super ModelImageReadyCoroutine>) continuation);
        modelImageReadyCoroutine.pair = obj;
        return modelImageReadyCoroutine;
    }

    public ModelImageReadyCoroutine(Continuation<? super ModelImageReadyCoroutine> continuation) {
        super(2, continuation);
    }
}
