/*
 * Four-argument function reference that casts its arguments to a step, a task, a Long delay and a
 * Function1, and forwards them to BaseDirectorV2.showPlaybookAutoStartDialog. It returns that
 * call's result, which the descriptor string declares as a WeakReference, and an argument of the
 * wrong type throws ClassCastException at the cast.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class LoadListener3 extends FunctionReferenceBase implements FourArgFunction {

    public LoadListener3(BaseDirectorV2 director) {
        super(4, director, BaseDirectorV2.class, "showPlaybookAutoStartDialog", "showPlaybookAutoStartDialog(Lcom/bytedance/android/livesdk/model/PlaybookStep;Lcom/bytedance/android/livesdk/entity/PlaybookTask;Ljava/lang/Long;Lkotlin/jvm/functions/Function1;)Ljava/lang/ref/WeakReference;", 0);
    }

    @Override
    public final Object invoke(Object step, Object task, Object timeout, Object cb) {
        PlaybookStep playbookStep = (PlaybookStep) step;
        PlaybookTask playbookTask = (PlaybookTask) task;
        Long timeoutLong = (Long) timeout;
        Function1 function1 = (Function1) cb;
        return ((BaseDirectorV2) this.receiver).showPlaybookAutoStartDialog(playbookStep, playbookTask, timeoutLong, function1);
    }
}
