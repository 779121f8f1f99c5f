/*
 * Restart lambda for the result section. It re-invokes resultSection with the captured result, and
 * the changed argument passed to invoke is unboxed but not used.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.ss.android.ugc.aweme.aime.network.AIGCTaskResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class TaskResultRetryAction extends Lambda implements Function2<Composer, Integer, Unit> {
    public final TaskAdapter adapter;
    public final AIGCTaskResult result;
    public final int flags;

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        ((Number) changed).intValue();
        // Here the flags go last, after the composer, and get the lowest bit forced on; for
        // example, 2 becomes 3.
        adapter.resultSection(result, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
        return Unit.INSTANCE;
    }

    public TaskResultRetryAction(TaskAdapter taskAdapter, AIGCTaskResult taskResult, int changedFlags) {
        super(2);
        adapter = taskAdapter;
        result = taskResult;
        flags = changedFlags;
    }
}
