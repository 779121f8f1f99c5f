/*
 * Runs as a non-critical startup task that initializes the VE SDK on invoke and reports success
 * whatever the input.
 */
package app.ui

class VeSdkInitTask : TaskBase2() {
    override val name: String = "ame_task_ve_sdk_init"
    override val isCritical: Boolean = false

    suspend fun initVeSdk(): ExtraConfigHolder {
        VeSdkInitializer.initSdk()
        return ExtraConfigHolder(FetchStatus2.SUCCESS)
    }

    override suspend fun invoke(input: Any?): ExtraConfigHolder {
        return initVeSdk()
    }
}
