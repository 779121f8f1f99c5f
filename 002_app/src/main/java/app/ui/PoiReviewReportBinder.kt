/*
 * Shows or hides a review's report control and opens a confirmation dialog for it. attach must run
 * before showReportDialog, because the dialog reads the stored holder. The dialog does nothing
 * until that holder has a review model and a view context. bind shows the control only to the
 * review's author, and only when the review is unrestricted or its restriction is lifted and
 * canReportProvider agrees. In every other case bind hides the control, but it still installs the
 * click listener.
 */
package app.ui

import Y.ACListenerS152S0100000_25_I1
import android.view.View
import com.ss.android.ugc.aweme.poi.reviews.PoiReviewsApi
import kotlin.jvm.internal.AwS390S0200000_25_I1

class PoiReviewReportBinder(
    val contentProvider: () -> ReviewActions?,
    val countProvider: () -> Int,
    val reportAction: () -> Unit,
    val cellActions: ReportCellActions,
) : ReviewTranslatable {

    var viewHolder: ReviewCellHolder? = null
    var createdAt = System.currentTimeMillis()

    fun showReportDialog() {
        if (viewHolder?.reviewModel != null) {
            val context = viewHolder?.itemHolder?.itemView?.context
            if (context != null) {
                val builder = DialogBuilder(context)
                builder.setMessage(context.resources.getString(R.string.cool5))
                DialogActions.addActions(builder, AwS390S0200000_25_I1(context, this, 201))
                DialogShower(builder).show()
            }
        }
    }

    override fun attach(holder: ReviewCellHolder) {
        viewHolder = holder
    }

    override fun bind(model: PoiReviewsApi.PoiReviewModel, list: List<*>) {
        val reportView = cellActions.reportViewProvider() ?: return
        var state = View.GONE

        val author = model.author
        // 仅当前登录用户是评价作者时才显示
        val isAuthor = author?.userId == AccountServices.userService().getCurUserId()
        // Example: the author viewing a restricted review whose restriction is not lifted keeps
        // the state at GONE.
        if (isAuthor &&
            (!ReviewUtils.isRestricted(model) || ReviewUtils.isRestrictionLifted(model)) &&
            cellActions.canReportProvider()
        ) {
            state = View.VISIBLE
        }
        ViewUtils.setVisibility(state, reportView)
        // The touch area grows by 10 on each side even when the view is hidden.
        ViewTouchAreaUtils.expandTouchArea(reportView, 10, 10, 10, 10)
        ViewUtils.bindClickListener(ACListenerS152S0100000_25_I1(this, 162), reportView)
    }

    override fun consumesEvent(): Boolean = false

    override fun onResume(flag: Boolean) {}
}
