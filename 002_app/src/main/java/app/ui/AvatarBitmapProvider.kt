/*
 * Returns the caller's avatar bitmap for targets naming Avatar.png, and a bundled drawable for
 * every other target.
 */
package app.ui

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import online.lihon.tiktok.R

class AvatarBitmapProvider(
    private val context: Context,
    private val bitmapSupplier: () -> Bitmap?
) : BitmapProvider {
    override fun resolve(target: AnimBitmapTarget): Bitmap? {
        val isAvatarTarget = target.primaryName == "Avatar.png" || target.fallbackName == "Avatar.png"
        val avatar = bitmapSupplier()
        // A null or recycled avatar also falls back to the drawable, and a decode failure returns
        // null.
        if (isAvatarTarget && avatar != null && !avatar.isRecycled) {
            return avatar
        }
        return runCatching {
            BitmapFactory.decodeResource(context.resources, R.drawable.c85)
        }.getOrNull()
    }
}
