/*
 * Builds the LazyColumn items: one per element of the task list, with a null key so rows are keyed
 * by position. Each row's content type comes from SwitchLambda and its body is TaskItemRowContent.
 * Because the size is read from the state here, assigning a new list changes the row count.
 */
package app.ui;

import android.content.Context;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TaskListBuilder extends LambdaBase implements Function1<LazyListScope, Unit> {
    public final Context context;
    public final TextClipboard clipboard;

    public final AiselfDebugScene scene;
    public final MutableState<List<TaskInfo>> taskList;

    public TaskListBuilder(Context context, MutableState taskList, TextClipboard textClipboard, AiselfDebugScene aiselfDebugScene) {
        super(1);
        this.taskList = taskList;
        this.scene = aiselfDebugScene;
        this.clipboard = textClipboard;
        this.context = context;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Unit invoke(LazyListScope lazyListScope) {
        lazyListScope.items(((List) this.taskList.getValue()).size(), null, (Function1) SwitchLambda.getLambda(120), new ComposableLambda(true, -1835003801, new TaskItemRowContent(this.context, this.taskList, this.clipboard, this.scene)));
        return Unit.INSTANCE;
    }
}
