/*
 * Composable content lambda that shows the task's content section, passing an item picked from the
 * task info's results together with its status, unless Compose says this call can be skipped.
 */
package app.ui;

import androidx.compose.runtime.Composer;

import com.ss.android.ugc.aweme.aime.network.AIGCTaskResult;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class TaskStateBinder extends Lambda implements Function2<Composer, Integer, Unit> {
    public final TaskAdapter adapter;
    public final TaskState state;

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        // Skip recomposition when nothing changed.
        if ((((Number) changed).intValue() & 3) == 2 && composer.getSkipping()) {
            // Reached only when the low two bits of changed equal 2 and the composer is skipping.
            // For example, changed 6 gives 6 & 3 = 2 and can skip, while 3 gives 3 and always
            // recomposes.
            composer.skipToGroupEnd();
        } else {
            TaskAdapter taskAdapter = adapter;
            List<AIGCTaskResult> results = state.taskInfo.results;
            // A null results list passes null as the result. The flags argument is 0 here, unlike
            // the restart lambdas that pass captured flags.
            taskAdapter.contentSection(0, composer, results != null ? (AIGCTaskResult) ListUtils3.pickItem(results) : null, state.taskInfo.status);
        }
        return Unit.INSTANCE;
    }

    public TaskStateBinder(TaskAdapter taskAdapter, TaskState taskState) {
        super(2);
        adapter = taskAdapter;
        state = taskState;
    }
}
