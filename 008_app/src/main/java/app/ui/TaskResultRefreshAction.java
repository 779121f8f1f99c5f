/*
 * Restart lambda for the cover section. When invoked with a composer, it calls coverSection again
 * with the captured adapter, result and tag. The changed argument passed to invoke is unboxed but
 * otherwise unused.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.ss.android.ugc.aweme.aime.network.AIGCTaskResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class TaskResultRefreshAction extends Lambda implements Function2<Composer, Integer, Unit> {
    public final TaskAdapter adapter;
    public final Integer tag;
    public final AIGCTaskResult result;
    public final int flags;

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        ((Number) changed).intValue();
        TaskAdapter taskAdapter = adapter;
        Integer tagValue = tag;
        AIGCTaskResult taskResult = result;
        // flags | 1 turns on the lowest bit, which forces the call; for example, captured flags 6
        // become 7 before updateChangedFlags adjusts them. The order here is flags, composer,
        // result, tag.
        taskAdapter.coverSection(RecomposeScopeImplKt.updateChangedFlags(flags | 1), composer, taskResult, tagValue);
        return Unit.INSTANCE;
    }

    public TaskResultRefreshAction(int changedFlags, TaskAdapter taskAdapter, AIGCTaskResult taskResult, Integer tagValue) {
        super(2);
        adapter = taskAdapter;
        tag = tagValue;
        result = taskResult;
        flags = changedFlags;
    }
}
