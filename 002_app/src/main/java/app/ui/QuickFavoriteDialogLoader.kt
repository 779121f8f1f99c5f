/*
 * Receives a collection list response and builds the quick-favorite dialog for it:
 * QuickFavoritePanel when the bubble style experiment value is 1, QuickFavoriteBubbleDialog
 * otherwise. The new dialog is stored in QuickFavoriteManager.dialog, filled and shown, the
 * loading flag is cleared, and a bubble show event is sent.
 */
package app.ui

import X._00bx
import X._02vk
import android.content.Context
import com.ss.android.ugc.aweme.favorites.business.collection.CollectionListResponse
import com.ss.android.ugc.aweme.feed.model.Aweme
import kotlin.jvm.internal.AwS10S1210000_26_I1
import kotlin.jvm.internal.AwS15S1210000_26_I1

class QuickFavoriteDialogLoader<T>(
    private val context: Context,
    private val anchorLocation: IntArray,
    private val enterFrom: String?,
    private val showBubble: Boolean,
    private val aweme: Aweme,
) : _02vk<T> {
    override fun accept(value: T) {
        // _00bx.LIZ and _00bx.LIZIZ bracket the whole body with the same label.
        _00bx.LIZ("QuickFavoriteManager@2914.showQuickFavoriteDialog\$1")
        // value must be a CollectionListResponse; the cast throws otherwise.
        val collections = (value as CollectionListResponse).items
        val bubbleStyle = BubbleStyleExperiment.style

        // Both branches pass the same captured values to the callbacks, and only the trailing
        // numbers differ.
        if ((bubbleStyle.value as Number).toInt() == 1) {
            val onAddClick = AwS10S1210000_26_I1(context, aweme, enterFrom, showBubble, 0)
            val onItemClick = AwS15S1210000_26_I1(context, aweme, enterFrom, showBubble, 0)
            val onMoreClick = AwS10S1210000_26_I1(context, aweme, enterFrom, showBubble, 1)
            QuickFavoriteManager.dialog = QuickFavoritePanel(
                context, anchorLocation, onAddClick, onItemClick, onMoreClick,
                enterFrom, showBubble,
            )
        } else {
            val onAddClick = AwS10S1210000_26_I1(context, aweme, enterFrom, showBubble, 2)
            val onItemClick = AwS15S1210000_26_I1(context, aweme, enterFrom, showBubble, 1)
            val onMoreClick = AwS10S1210000_26_I1(context, aweme, enterFrom, showBubble, 3)
            QuickFavoriteManager.dialog = QuickFavoriteBubbleDialog(
                context, anchorLocation, onAddClick, onItemClick, onMoreClick, enterFrom,
            )
        }

        QuickFavoriteManager.dialog?.setOnDismissListener(QuickFavoriteDismissListener.INSTANCE)
        // Must come before setDragEnabled, because in QuickFavoriteBubbleDialog that call shows
        // the dialog and animates the root view inflated here.
        QuickFavoriteManager.dialog?.setCollections(collections)
        QuickFavoriteManager.dialog?.setDragEnabled(true)
        QuickFavoriteManager.loading = false

        // Style 1 is reported as ver_bubble and anything else as hor_bubble, matching the branch
        // above.
        val bubbleType =
            if ((bubbleStyle.value as Number).toInt() == 1) "ver_bubble" else "hor_bubble"
        FavoriteBubbleShowEvent().apply {
            this.enterFrom = this@QuickFavoriteDialogLoader.enterFrom
            groupId = aweme.aid
            this.bubbleType = bubbleType
            // A null item list is reported as 0 collections.
            collectionCount = collections?.size ?: 0
        }.send()
        _00bx.LIZIZ("QuickFavoriteManager@2914.showQuickFavoriteDialog\$1")
    }
}
