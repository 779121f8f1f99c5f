/*
 * Suspend lambda that checks three gates in order: the preloadEnabled value, the experiment flag,
 * then a compareAndSet on preloadStarted. Only when all three pass does it load each class in
 * PreloadTargets.assemClasses without initializing it. Each early exit, and the normal end, closes
 * the trace marker and returns Unit. create stores the receiver it is given in scope on a new
 * instance, and invoke creates and runs that instance at once.
 */
package app.ui;

import com.ss.android.ugc.aweme.tako.experiment.TakoEnterMethodListExperiment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.CoroutineScope;

@CoroutineDebugMetadata(c = "com.ss.android.ugc.aweme.tako.preload.TakoViewPreload$preloadBaseAssemSubclassesAsync$1", f = "TakoViewPreload.kt", l = {}, m = "invokeSuspend")
public final class TakoPreloadCoroutine extends SuspendLambda implements Function2 {
    public Object scope;

    public TakoPreloadCoroutine(Continuation<? super TakoPreloadCoroutine> continuation) {
        super(2, (Continuation) continuation);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        TakoPreloadCoroutine takoPreloadCoroutine = new TakoPreloadCoroutine((Continuation) continuation);
        takoPreloadCoroutine.scope = obj;
        return (Continuation<Unit>) (Continuation) takoPreloadCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((CoroutineScope) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("TakoViewPreload@2e88.preloadBaseAssemSubclassesAsync$1");
        CoroutineIntrinsics.coroutineSuspended();
        ResultChecks.throwOnFailure(obj);
        try {
            if (!((Boolean) TakoViewPreload.preloadEnabled.getValue()).booleanValue()) {
                Unit unit = Unit.INSTANCE;
                TraceLogger.end("TakoViewPreload@2e88.preloadBaseAssemSubclassesAsync$1");
                return unit;
            }
            TakoChatPageHelper.INSTANCE.getClass();
            if (!TakoEnterMethodListExperiment.isEnabled(false)) {
                Unit unit2 = Unit.INSTANCE;
                TraceLogger.end("TakoViewPreload@2e88.preloadBaseAssemSubclassesAsync$1");
                return unit2;
            }
            // compareAndSet lets only the first run that reaches this point do the loading. Any
            // later or concurrent run finds the flag already true and returns.
            if (!TakoChatPageHelper.preloadStarted.compareAndSet(false, true)) {
                Unit unit3 = Unit.INSTANCE;
                TraceLogger.end("TakoViewPreload@2e88.preloadBaseAssemSubclassesAsync$1");
                return unit3;
            }
            for (AssemClass assemClass : PreloadTargets.assemClasses) {
                // Passing false to Class.forName loads the class without running its static
                // initializers, using the class loader of the assem class itself.
                Class.forName(ClassNameResolver.toJavaClass(assemClass).getName(), false, ClassNameResolver.toJavaClass(assemClass).getClassLoader());
            }
            Result2.constructor_impl(Unit.INSTANCE);
        } catch (Throwable th) {
            Result2.constructor_impl(new ResultFailure(th));
        }
        Unit unit4 = Unit.INSTANCE;
        TraceLogger.end("TakoViewPreload@2e88.preloadBaseAssemSubclassesAsync$1");
        return unit4;
    }
}
