/*
 * Shows the adding-photo state, which starts a loading panel on bind and ignores the data.
 */
package app.ui

import android.content.Context
import android.view.View

import online.lihon.tiktok.R

class AddingPhotoStyleView(context: Context, parent: AIGroupShotCardView) :
    AIGroupShotStyle<AddingPhotoStyleData> {
    /**
     * Looked up in the parent card, not in this view; the lookup runs on the first bind, after
     * showStyle has attached this view.
     */
    private val loadingController by lazy {
        parent.findViewById<CaptionLoadingPanel>(R.id.cse)
    }
    override val view: View = inflate(getLayoutInflater(context), R.layout.cx7, parent, false)
    override fun bind(data: CardStyleData) {
        loadingController.startLoading()
    }
}
