/*
 * Runs loadIconBitmap on the IO dispatcher between trace enter and exit markers and returns its
 * result unchanged. A timeout therefore arrives as a TIMEOUT result rather than as an exception.
 */
package app.ui

import android.graphics.Bitmap
import com.bytedance.effectcreatormobile.effectimgcreator.publish.crop.EffectImgPictureCropFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun EffectImgPictureCropFragment.fetchIconBitmap(): BitmapResult<Bitmap> {
    TraceMethod.enter("EffectImgPictureCropFragment@16c2.onApplyEffectChecked\$1\$1\$iconBMResultDeferred\$1")
    val bitmapResult = withContext(Dispatchers.IO) { loadIconBitmap() }
    TraceMethod.methodExit("EffectImgPictureCropFragment@16c2.onApplyEffectChecked\$1\$1\$iconBMResultDeferred\$1")
    return bitmapResult
}
