package app.ui

import android.content.Context
import android.util.TypedValue

/** Resolves a theme attribute, or else a plain resource, of the context to its int or colour value; null when neither exists. */
object AttrResolver {
    @JvmStatic
    fun resolveInt(resId: Int, context: Context): Int? {
        val value = TypedValue()
        if (context.theme.resolveAttribute(resId, value, true)) return value.data
        return try {
            context.resources.getValue(resId, value, true)
            value.data
        } catch (e: android.content.res.Resources.NotFoundException) {
            null
        }
    }

    @JvmStatic
    fun resolveColor(resId: Int, context: Context): Int? = resolveInt(resId, context)
}
