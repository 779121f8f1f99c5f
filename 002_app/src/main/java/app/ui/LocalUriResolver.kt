/*
 * Converts a ContainerResolveResult into a URI string and passes it back only through uriRef,
 * since invoke itself always returns null.
 */
package app.ui

import android.net.Uri
import java.io.File
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

/**
 * 将资源加载结果转换为 file:// 或 asset:// URI 并写入 [uriRef]；无本地路径时写入 null。
 */
class LocalUriResolver(
    @JvmField val uriRef: Ref.ObjectRef<String?>
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        val result = p1 as ContainerResolveResult
        val bundle = result.bundleSource?.bundle

        val localPath = when (bundle) {
            is File -> bundle.absolutePath
            else -> result.fallbackPath
        }

        uriRef.element = if (localPath != null) {
            // Asset sources, and any path containing offline, become an asset URI with an empty
            // authority. Every other path becomes a file URI built from FileWrapper.
            if (result.sourceType == "assets" || localPath.contains("offline")) {
                Uri.Builder().scheme("asset").authority("").path(localPath).build().toString()
            } else {
                Uri.fromFile(FileWrapper(localPath)).toString()
            }
        } else {
            null
        }
        return null
    }
}
