/*
 * Saves the given EditImage through EffectParamsResolver.saveImage between TraceLogger begin and
 * end calls sharing one label, returning the result untyped.
 */
package app.ui

import com.ss.android.ugc.aweme.prop.mobileefffect.EditImage

suspend fun maleIconSaveTask(targetGender: EditImage): Any? {
    TraceLogger.begin("MobileEffectUtilKt@ccb6.uploadImage\$2\$maleIconSaveDeferred\$1")
    val bindAuthHint = EffectParamsResolver.saveImage(targetGender)
    TraceLogger.end("MobileEffectUtilKt@ccb6.uploadImage\$2\$maleIconSaveDeferred\$1")
    return bindAuthHint
}
