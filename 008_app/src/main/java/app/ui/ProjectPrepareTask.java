/*
 * Task entry named project_prepare_task: createInstance supplies a ProjectPrepareWorker, and
 * launchTask launches AMEProjectPrepareWaveTaskRunCoroutine on this task with the model list, this
 * task and the response sink.
 */
package app.ui;

public final class ProjectPrepareTask extends LazyInstanceHolder {

    @Override
    public final TaskBase createInstance() {
        return new ProjectPrepareWorker();
    }

    public final void launchTask(EditModelContainerList editModelContainerList, ResponseSink responseSink) {
        CoroutineLauncher.launch$default(this, null, null, new AMEProjectPrepareWaveTaskRunCoroutine(editModelContainerList, this, responseSink, null), 3);
    }

    @Override
    public final String getTaskName() {
        return "project_prepare_task";
    }
}
