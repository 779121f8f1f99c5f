/*
 * Turns a deep-link Uri into a request and lets the given provider resolve it.
 */
package app.ui

import android.net.Uri
import com.bytedance.effectcreatormobile.creatortiktok.fragment.TTPanelHomeFragment

/** 根据深链 Uri 构造请求并解析出面板输出。 */
internal suspend fun openDeepLinkOutput(uri: Uri?, fragment: TTPanelHomeFragment, output: DeepLinkOutputProvider): DeepLinkOutput? {
            // PanelContext6.get() is read on every call, so each request holds the context current
            // at that moment.
            val request = DeepLinkRequest(
                UriParser.parse(
                    uri
                ), fragment, PanelContext6.get()
            )
            return output.resolve(request)
        }
