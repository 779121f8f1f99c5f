/*
 * Shows the generating state, which starts a loading panel on bind and ignores the data.
 */
package app.ui

import android.content.Context
import android.view.View

import online.lihon.tiktok.R

class GeneratingStyleView(context: Context, parent: AIGroupShotCardView) :
    AIGroupShotStyle<GeneratingStyleData> {

    /**
     * Found through the parent card on the first bind, once showStyle has put this view into it.
     */
    private val loadingController by lazy {
        parent.findViewById<CaptionLoadingPanel>(R.id.cse)
    }
    override val view: View = inflate(getLayoutInflater(context), R.layout.cxa, parent, false)

    override fun bind(data: CardStyleData) {
        loadingController.startLoading()
    }
}
