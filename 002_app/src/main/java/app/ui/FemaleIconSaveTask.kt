/*
 * Saves the given EditImage through EffectParamsResolver.saveImage inside one trace span and
 * returns the result untyped.
 */
package app.ui

import com.ss.android.ugc.aweme.prop.mobileefffect.EditImage

suspend fun femaleIconSaveTask(targetGender: EditImage): Any? {
    TraceLogger.begin("MobileEffectUtilKt@ccb6.uploadImage\$2\$femaleIconSaveDeferred\$1")
    // This is the same call maleIconSaveTask makes, and only the trace label tells the two apart.
    val bindAuthHint = EffectParamsResolver.saveImage(targetGender)
    TraceLogger.end("MobileEffectUtilKt@ccb6.uploadImage\$2\$femaleIconSaveDeferred\$1")
    return bindAuthHint
}
