/*
 * Turns a bitmap load result into a drawable callback. Both a null bitmap and a failure deliver
 * null.
 */
package app.ui

import android.content.Context
import android.graphics.Bitmap
import kotlin.jvm.internal.AwS224S0300000_33_I1

class DrawableLoadCallback2(
  private val context: Context,
  private val callback: AwS224S0300000_33_I1
) : BitmapLoadCallback2() {
  override fun onBitmapLoaded(bitmap: Bitmap?) {
    // The drawable is prepared, set to anti-alias and invalidated before it is handed over.
    if (bitmap != null) callback.invoke(
      ResourceBitmapDrawable(
        context.getResources(),
        bitmap
      ).apply { prepare() }.apply { paint.isAntiAlias = true }.apply { invalidateSelf() })
    else callback.invoke(null)
  }

  override fun onFailed(error: Throwable?) {
    callback.invoke(null)
  }
}
