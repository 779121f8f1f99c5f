/*
 * Fetches the upload auth config from EffectParamsResolver between matching TraceLogger begin and
 * end calls and returns it unchanged as Any?.
 */
package app.ui

suspend fun effectIconAuthConfigTask(): Any? {
    TraceLogger.begin("MobileEffectUtilKt@ccb6.updateEffectNameImage\$2\$iconFileKey\$imageUploadAuthConfigDefer\$1")
    val resolveEffectHint = EffectParamsResolver.fetchUploadAuthConfig()
    TraceLogger.end("MobileEffectUtilKt@ccb6.updateEffectNameImage\$2\$iconFileKey\$imageUploadAuthConfigDefer\$1")
    return resolveEffectHint
}
