/*
 * Task entry named main_package_fetch_task: createInstance supplies a MainPackageFetchService, and
 * launchTask launches MainPackageFetchRunCoroutine on this task with the model list, this task and
 * the response sink.
 */
package app.ui;

public final class MainPackageFetchTask extends LazyInstanceHolder {

    @Override
    public final TaskBase createInstance() {
        return new MainPackageFetchService();
    }

    /** 在本任务的协程作用域里启动实际工作。 */
    public final void launchTask(EditModelContainerList editModelContainerList, ResponseSink responseSink) {
        CoroutineLauncher.launch$default(
                this, null, null,
                new MainPackageFetchRunCoroutine(editModelContainerList, this, responseSink, null),
                3);
    }

    @Override
    public final String getTaskName() {
        return "main_package_fetch_task";
    }
}
