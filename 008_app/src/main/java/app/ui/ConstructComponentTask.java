/*
 * Task entry named construct_component_task: createInstance supplies a ConstructComponentService,
 * and launchTask launches ConstructComponentRunCoroutine on this task with the model list and
 * response sink.
 */
package app.ui;

public final class ConstructComponentTask extends LazyInstanceHolder {

    @Override
    public final TaskBase createInstance() {
        return new ConstructComponentService();
    }

    public final void launchTask(EditModelContainerList editModelContainerList, ResponseSink responseSink) {
        CoroutineLauncher.launch$default(this, null, null, new ConstructComponentRunCoroutine(editModelContainerList, responseSink, this, null), 3);
    }

    @Override
    public final String getTaskName() {
        return "construct_component_task";
    }
}
