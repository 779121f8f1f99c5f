/*
 * Combines a String and a Boolean, in that order, into a kotlin Pair as a three-argument coroutine
 * lambda. invoke unboxes the Boolean, stores both values on a new instance and runs invokeSuspend.
 * invokeSuspend boxes the boolean again and returns the Pair, with no suspension.
 */
package app.ui;

import kotlin.Pair;
import kotlin.Unit;

@CoroutineDebugInfo(c = "com.bytedance.effectcreatormobile.creatortiktok.aieffect.component.preset.AIEffectPresetEditPageComponent$onCreate$3$1", f = "AIEffectPresetEditPageComponent.kt", l = {}, m = "invokeSuspend")
public final class OnCreatePairCoroutine extends SuspendLambda implements Function3<String, Boolean, Continuation<? super Pair<? extends String, ? extends Boolean>>, Object> {
    public Object first;
    public boolean second;

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Because the Boolean is unboxed here, a null second argument throws NullPointerException
        // before any instance is built.
        boolean booleanValue = ((Boolean) obj2).booleanValue();
        OnCreatePairCoroutine onCreatePairCoroutine = new OnCreatePairCoroutine((Continuation) obj3);
        onCreatePairCoroutine.first = obj;
        onCreatePairCoroutine.second = booleanValue;
        return onCreatePairCoroutine.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("AIEffectPresetEditPageComponent@a788.onCreate$3$1");
        IntrinsicsJvm.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(obj);
        Object firstValue = this.first;
        Boolean secondValue = this.second;
        // For example, ("abc", true) yields Pair("abc", true). A null String is not checked and
        // ends up as the Pair's first element.
        Pair pair = new Pair(firstValue, secondValue);
        TraceLogger.end("AIEffectPresetEditPageComponent@a788.onCreate$3$1");
        return pair;
    }

    public OnCreatePairCoroutine(Continuation<? super OnCreatePairCoroutine> continuation) {
        super(3, continuation);
    }
}
