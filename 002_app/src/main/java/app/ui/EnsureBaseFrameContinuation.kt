/*
 * Warms up the renderer's editor from two shared mutable references, inside a named trace section.
 */
package app.ui

import android.graphics.Bitmap
import kotlin.jvm.internal.Ref

suspend internal fun FilterThumbLoader.ensureBaseFrame(bitmapRef: Ref.ObjectRef<Bitmap?>, stringRef: Ref.ObjectRef<String?>) {
    TraceLogger.beginSection("EditFilterThumbnailProvider@112d.ensureBaseFrame\$2")
    // Both elements are read here, at call time, and either may be null.
    renderer.warmupEditor(bitmapRef.element, stringRef.element)
    TraceLogger.endSection("EditFilterThumbnailProvider@112d.ensureBaseFrame\$2")
}
