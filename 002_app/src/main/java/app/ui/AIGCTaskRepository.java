/*
 * Suspending fetches of one task or a filtered batch, plus flows that watch a task set or a single
 * task.
 */
package app.ui;

import java.util.List;

public interface AIGCTaskRepository {
    Object fetchTask(String str, Continuation<? super AigcTask> continuation);

    Object fetchTasks(String str, String str2, Continuation<? super List<AigcTask>> continuation);

    Flow<List<AigcTask>> observeTasks(String str);

    Flow<AigcTask> observeTask(String str);
}
