/*
 * Bundles a message with its status code, error text, optional response extra and item reference.
 */
package unnamed

import com.ss.android.ugc.aweme.tako.ccl.model.api.Extra
import com.ss.android.ugc.aweme.tako.ccl.model.api.Message

internal data class MessageStatusUpdate(
    val message: Message,
    val statusCode: Int,
    val errorMessage: String,
    val responseExtra: Extra?,
    val commonInfo: ItemRef,
)
