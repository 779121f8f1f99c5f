package app.ui

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * Configuration for the sticker panel.
 *
 * @property spanCount Number of columns, 4 unless given
 * @property viewHolderFactory Optional factory for creating custom ViewHolders
 * @property bindHolder Optional function for binding custom ViewHolders
 * @property configure Optional function applied to the list configuration
 */
internal class StickerPanelConfig(
    val spanCount: Int = 4,
    val viewHolderFactory: ((ViewGroup, () -> Unit) -> RecyclerView.ViewHolder)? = null,
    val bindHolder: ((RecyclerView.ViewHolder, StickerListState) -> Unit)? = null,
    val configure: ((ListConfig2) -> Unit)? = null
)
