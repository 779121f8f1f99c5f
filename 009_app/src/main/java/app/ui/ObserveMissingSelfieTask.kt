/*
 * Opens a profiling section and collects the feature API's selfie-missing flow into a
 * MissingSelfieCollector that reports to onResult.
 */
package app.ui

class OBSERVEMISSINGSELFIETASK(val onResult: (Boolean) -> Unit) {

    public suspend fun execute() {
        CpuMaxTask.beginSection("AvatarDuoIntroImageView@5cc9.observeMissingSelfie\$1")
        val flow = AiMojiFeature.getApi().getSelfieMissingFlow(null, false)
        flow.collect(MissingSelfieCollector(onResult))
    }
}
