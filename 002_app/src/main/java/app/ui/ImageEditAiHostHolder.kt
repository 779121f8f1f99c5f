/*
 * Resolves the comment image-edit AI host through pluggableSpi on every read of aiHost, with no
 * caching, and the result may be null.
 */
package app.ui

import com.ss.android.ugc.aweme.comment.image.api.ICommentImageEditAiHost
import com.ss.android.ugc.aweme.framework.services.pluggableSpi

object ImageEditAiHostHolder {
    @JvmStatic
    val aiHost: ICommentImageEditAiHost?
        get() {
            val serviceInterface = ICommentImageEditAiHost::class.java
            return pluggableSpi(serviceInterface)
        }
}
