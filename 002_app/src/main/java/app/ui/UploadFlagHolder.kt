/*
 * uploadFlag caches FeatureFlag.isFlagOn(), and AudioCopyrightHostCallback checks it before
 * calling handleDetectResult.
 */
package app.ui

object UploadFlagHolder {

    val uploadFlag by lazy { FeatureFlag.isFlagOn() }
}
