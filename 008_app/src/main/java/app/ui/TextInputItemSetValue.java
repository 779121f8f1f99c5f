/*
 * Coroutine body that keeps a Compose MutableState flag in step with the captured clearOnEmpty
 * value. It passes the captured text to onValueChange only when that flag goes from false to true.
 * The check reads the stored flag before writing it, so the order of those two steps is what
 * detects the change.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import coroutines.BaseContinuation;

@DebugMetadata(c = "com.bytedance.effectcreatormobile.creatortiktok.prefab.edit.PrefabTextEditPageScreenKt$TextInputItem$3$1", f = "PrefabTextEditPageScreen.kt", l = {}, m = "invokeSuspend")
public final class TextInputItemSetValue extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final boolean $clearOnEmpty;
    public final Function1<String, Unit> $onValueChange;
    public final String $text;
    // Remembers the clearOnEmpty value from the previous run. Comparing against it is how a
    // false-to-true change is detected.
    public final MutableState<Boolean> $checked$delegate;
    
    public TextInputItemSetValue(final boolean $clearOnEmpty, final Function1<? super String, Unit> $onValueChange, final String $text, final MutableState<Boolean> $checked$delegate, final Continuation<? super TextInputItemSetValue> continuation) {
        super(2, (Continuation) continuation);
        this.$clearOnEmpty = $clearOnEmpty;
        this.$onValueChange = (Function1<String, Unit>)$onValueChange;
        this.$text = $text;
        this.$checked$delegate = $checked$delegate;
    }
    
    @Override
    public final Continuation<Unit> create(final Object o, final Continuation<?> continuation) {
        return new TextInputItemSetValue(this.$clearOnEmpty, this.$onValueChange, this.$text, this.$checked$delegate, (Continuation<? super TextInputItemSetValue>)continuation);
    }
    
    @Override
    public final Object invoke(final Object o, final Object o1) {
        return ((BaseContinuation) ((BaseContinuation) this).create(o, (Continuation) o1)).invokeSuspend(Unit.INSTANCE);
    }
    
    @Override
    public final Object invokeSuspend(final Object o) {
        TraceLogger.begin("PrefabTextEditPageScreenKt@f833.TextInputItem$3$1");
        CoroutineSingletons.coroutineSuspended();
        ResultUtils.throwOnFailure(o);
        // Notify only when the flag switches on
        if (this.$clearOnEmpty && !(Boolean) this.$checked$delegate.getValue()) {
            this.$onValueChange.invoke(this.$text);
        }
        // Written after the check on every run, including when clearOnEmpty is false. That resets
        // the state, so a later true fires the callback again.
        this.$checked$delegate.setValue(this.$clearOnEmpty);
        final Unit unit = Unit.INSTANCE;
        TraceLogger.end("PrefabTextEditPageScreenKt@f833.TextInputItem$3$1");
        return unit;
    }
}
