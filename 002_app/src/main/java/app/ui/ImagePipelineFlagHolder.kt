/*
 * Lazily evaluated true flag, passed as the panel state's minorVersion.
 */
package app.ui

object ImagePipelineFlagHolder {
    val imagePipelineFlag by LazyFactory.create { true }
}
