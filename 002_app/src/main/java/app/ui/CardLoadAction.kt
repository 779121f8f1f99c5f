/*
 * Adapts a card preview request to ActionTask2: start() forwards each constructor value to
 * PreviewLauncher.launch, which reports the result through onLoaded.
 */
package app.ui

import android.content.Context

class CardLoadAction(
    val context: Context,
    val roomId: String,
    val source: Int,
    val schema: String,
    val productId: String,
    val cardType: String,
    val onLoaded: (String) -> Unit
) : ActionTask2 {
    /**
     * Never reassigned, so launch always receives a null preview card.
     */
    val previewCard: PreviewCard? = null

    override fun start() {
        PreviewLauncher.launch(
            context = context,
            roomId = roomId,
            source = source,
            schema = schema,
            productId = productId,
            cardType = cardType,
            previewCard = previewCard,
            onLoaded = onLoaded
        )
    }

    override fun stop() {
    }
}
