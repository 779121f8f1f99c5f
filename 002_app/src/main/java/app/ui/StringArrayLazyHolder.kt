/*
 * Holds a string list from ArrayHelper.getStringArray built in LazyMode.NONE. A missing resource
 * yields an empty ArrayList.
 */
package app.ui

import android.content.res.Resources

object StringArrayLazyHolder {
    val lazyValue = LazyFactory.createWithMode(LazyMode.NONE) {
        try {
            ArrayHelper.getStringArray("oE:)xzb~Sl/NXBVgEsX%8@9)")
        } catch (e: Resources.NotFoundException) {
            ArrayList<String>(0)
        }
    }
}
