/*
 * Maps a TaskState2 to a new ContextProviderImpl built from its primary and secondary contexts; a
 * null state throws.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

final public class PayloadToItemMapper extends LambdaBase implements Function1<TaskState2, ContextProvider6> {
    public PayloadToItemMapper() {
        super(1);
    }

    @Override
    public final ContextProvider6 invoke(TaskState2 taskState) {
        return new ContextProviderImpl(taskState.primaryContext, taskState.secondaryContext);
    }
}
