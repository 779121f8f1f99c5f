/*
 * Provides an anchor presenter in which every method does nothing. bind keeps no state, the name
 * and description getters return null, and createIconView returns no view, so no entrance is shown
 * and no event is sent.
 */
package app.ui

import android.content.Context
import android.view.View
import com.ss.android.ugc.aweme.base.model.UrlModel
import com.ss.android.ugc.aweme.feed.model.Aweme

class EmptyAnchorController : CampusAnchorPresenter {

    /**
     * Discards its arguments, so the later calls have no item or anchor type to act on.
     */
    override fun bind(aweme: Aweme?, anchorType: AnchorType, enterFrom: String) {
    }

    override fun getName(): String? = null

    override fun getDescription(): String? = null

    override fun reportEntranceShow(
        view: View?,
        param: ParamBuilder?,
        action: ((ParamBuilder) -> Unit)?
    ) {
    }

    override fun openAnchor(
        view: View?,
        isExpand: Boolean,
        param: ParamBuilder?,
        action: ((ParamBuilder) -> Unit)?
    ) {
    }

    override fun openDetail(
        context: Context,
        view: View?,
        isExpand: Boolean,
        param: ParamBuilder?,
        action: ((ParamBuilder) -> Unit)?
    ) {
    }

    override fun createIconView(context: Context, icon: UrlModel?, action: ((View) -> Unit)?): View? =
        null
}
