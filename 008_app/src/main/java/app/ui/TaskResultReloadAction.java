/*
 * Restart lambda for the content section. When invoked with a composer, it calls contentSection
 * again with the captured result and tag. The changed argument passed to invoke is unboxed and
 * then ignored.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.ss.android.ugc.aweme.aime.network.AIGCTaskResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class TaskResultReloadAction extends Lambda implements Function2<Composer, Integer, Unit> {
    public final TaskAdapter adapter;
    public final AIGCTaskResult result;
    public final Integer tag;
    public final int flags;

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        ((Number) changed).intValue();
        TaskAdapter taskAdapter = adapter;
        AIGCTaskResult taskResult = result;
        Integer tagValue = tag;
        // The lowest bit is forced on before updateChangedFlags; for example, captured flags 4
        // become 5. The order is flags, composer, result, tag, unlike the constructor's parameter
        // order.
        taskAdapter.contentSection(RecomposeScopeImplKt.updateChangedFlags(flags | 1), composer, taskResult, tagValue);
        return Unit.INSTANCE;
    }

    public TaskResultReloadAction(int changedFlags, TaskAdapter taskAdapter, AIGCTaskResult taskResult, Integer tagValue) {
        super(2);
        adapter = taskAdapter;
        result = taskResult;
        tag = tagValue;
        flags = changedFlags;
    }
}
