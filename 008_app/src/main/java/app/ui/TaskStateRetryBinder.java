/*
 * Restart lambda for the status section. It re-invokes statusSection with the captured tag, result
 * and Modifier2, and ignores the changed value it is called with apart from unboxing it.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.ss.android.ugc.aweme.aime.network.AIGCTaskResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class TaskStateRetryBinder extends Lambda implements Function2<Composer, Integer, Unit> {
    public final TaskAdapter adapter;
    public final Integer tag;
    public final AIGCTaskResult result;
    public final Modifier2 state;
    public final int flags;

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        ((Number) changed).intValue();
        // The captured flags get the lowest bit forced on before updateChangedFlags; for example,
        // 8 becomes 9.
        adapter.statusSection(tag, result, state, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
        return Unit.INSTANCE;
    }

    public TaskStateRetryBinder(TaskAdapter taskAdapter, Integer tagValue, AIGCTaskResult taskResult, Modifier2 modifier2, int changedFlags) {
        super(2);
        adapter = taskAdapter;
        tag = tagValue;
        result = taskResult;
        state = modifier2;
        flags = changedFlags;
    }
}
