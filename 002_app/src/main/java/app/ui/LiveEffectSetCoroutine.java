/*
 * Coroutine body that applies a live effect only when a condition passes. When it passes, an
 * optional hook runs first, the effect is cached under a scene and a label, and then an optional
 * completion hook runs. When it fails, a warning naming conditionLabel is logged instead. Both
 * branches return true, so the caller cannot tell them apart by the result.
 */
package app.ui;

import com.bytedance.android.livesdkapi.depend.model.LiveEffect;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import coroutines.BaseContinuation;

@DebugMetadata(c = "com.bytedance.android.live.effect.LiveEffectController$setEffect$2$2", f = "LiveEffectController.kt", l = {}, m = "invokeSuspend")
public final class LiveEffectSetCoroutine extends SuspendLambda implements Function2 {
    public final Function0<Boolean> condition;
    public final Function1<LiveEffect, Unit> onBeforeApply;
    // Shared holder whose element is read when the body runs, not when the coroutine is created,
    // so a later assignment by the creator is what gets applied.
    public final ObjectRef<LiveEffect> effectRef;
    public final String scene;
    public final String label;
    public final boolean flag;
    public final Function1<LiveEffect, Unit> onApplied;
    public final String conditionLabel;

    public LiveEffectSetCoroutine(Function0<Boolean> function0, Function1<? super LiveEffect, Unit> function1, ObjectRef<LiveEffect> objectRef, String str, String str2, boolean z, Function1<? super LiveEffect, Unit> function12, String str3, Continuation<? super LiveEffectSetCoroutine> continuation) {
        this.condition = function0;
        this.onBeforeApply = (Function1<LiveEffect, Unit>) function1;
        this.effectRef = objectRef;
        this.scene = str;
        this.label = str2;
        this.flag = z;
        this.onApplied = (Function1<LiveEffect, Unit>) function12;
        this.conditionLabel = str3;
        super(2, (Continuation) continuation);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new LiveEffectSetCoroutine(this.condition, this.onBeforeApply, this.effectRef, this.scene, this.label, this.flag, this.onApplied, this.conditionLabel, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((BaseContinuation) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.enter("LiveEffectController@4857.setEffect$2$2");
        SuspendIntrinsics.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        // The condition is evaluated on each run, and hooks and caching happen only when it
        // returns true.
        if (this.condition.invoke().booleanValue()) {
            Function1 function1 = this.onBeforeApply;
            if (function1 != null) {
                function1.invoke(this.effectRef.element);
            }
            String str = this.scene;
            String str2 = this.label;
            // Label fallback is the explicit label, else the effect's own label, else an empty
            // string; for example a null label with an effect labelled "beauty" caches under
            // "beauty". The effect must be non-null here, since getLabel is called on it.
            if (str2 == null) {
                str2 = this.effectRef.element.getLabel();
                if (str2 == null) {
                    str2 = "";
                }
            }
            // Caching happens after onBeforeApply and before onApplied, so the first hook sees the
            // effect before it is stored and the second after.
            EffectCache.cacheEffect(this.effectRef.element, str, str2, this.flag);
            Function1 function12 = this.onApplied;
            if (function12 != null) {
                function12.invoke(this.effectRef.element);
            }
        } else {
            Logger7.warn("LiveEffectController", StringBuilderUtils.build(StringBuilderUtils.create().append("setEffect: applyStickerCondition ").append(this.conditionLabel).append(" failed")));
        }
        Boolean result = true;
        TraceLogger.exit("LiveEffectController@4857.setEffect$2$2");
        return result;
    }
}
