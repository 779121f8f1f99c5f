/*
 * Restart lambda for the status section. It re-invokes statusSection with the captured tag, result
 * and Modifier2, giving the captured changed flags with the lowest bit forced on. The changed
 * argument passed to invoke is unboxed and ignored.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.ss.android.ugc.aweme.aime.network.AIGCTaskResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class TaskStateRetryAction extends Lambda implements Function2<Composer, Integer, Unit> {
    public final TaskAdapter adapter;
    public final Integer tag;
    public final AIGCTaskResult result;
    public final Modifier2 state;
    public final int flags;

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        ((Number) changed).intValue();
        // Restarts the composable with the recorded arguments.
        adapter.statusSection(tag, result, state, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
        return Unit.INSTANCE;
    }

    /**
     * changedFlags is kept exactly as given, and the force bit is added only at invoke time; for
     * example, 4 is stored and 5 is passed on.
     */
    public TaskStateRetryAction(TaskAdapter taskAdapter, Integer tagValue, AIGCTaskResult taskResult, Modifier2 modifier2, int changedFlags) {
        super(2);
        adapter = taskAdapter;
        tag = tagValue;
        result = taskResult;
        state = modifier2;
        flags = changedFlags;
    }
}
