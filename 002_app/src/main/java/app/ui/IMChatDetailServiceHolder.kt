/*
 * Resolves the chat detail service once, on the first read of value, and the result may be null.
 */
package app.ui

import com.ss.android.ugc.aweme.im.sdk.chatdetail.api.IMChatDetailService

object IMChatDetailServiceHolder {
    val service: Lazy<IMChatDetailService?> = lazy(IMChatDetailServiceProvider)
}
