/*
 * Fetches the upload auth config like effectIconAuthConfigTask, but traced under its own label,
 * returning it untyped.
 */
package app.ui

suspend fun uploadAuthKeyTask(): Any? {
    TraceLogger.begin("MobileEffectUtilKt@ccb6.uploadImage\$2\$authKeyDeferred\$1")
    val resolveEffectHint = EffectParamsResolver.fetchUploadAuthConfig()
    TraceLogger.end("MobileEffectUtilKt@ccb6.uploadImage\$2\$authKeyDeferred\$1")
    return resolveEffectHint
}
