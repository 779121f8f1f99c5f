package app.listeners

import android.content.Context
import android.view.View
import com.ss.android.ugc.aweme.ui.cell.feed.CollabFeedInvitedCell
import app.ui.ActivityLauncher
import common.ActivityUtils
import common.CollabExitSetting
import app.ui.CollabInvitedListItem
import common.ComposableBlock
import common.DebouncedClickListener
import common.DialogBuilder
import common.DialogHelper
import app.ui.DialogShower
import common.DraftBoxPageHost
import common.DraftDialogActions
import app.ui.DraftHelper
import kotlin.jvm.internal.AFwS138S0000000_17_I1
import kotlin.jvm.internal.AwS17S1101000_17_I1
import kotlin.jvm.internal.AwS208S0300000_17_I1
import kotlin.jvm.internal.AwS293S0300000_17_I1
import kotlin.jvm.internal.AwS520S0100000_17_I1

open class FeedClickListener(
    var owner: Any?,
    var extra: Any?,
    val kind: Int
) : DebouncedClickListener() {

    final override fun onDebouncedClick(view: View) {
        when (kind) {
            0 -> showDraftDialog(view)
            1 -> exitCollab(view)
            else -> super.onDebouncedClick(view)
        }
    }

    fun showDraftDialog(v: View) {
        val helper = owner as DraftBoxPageHost
        val builder = helper.viewModel
        val count = builder?.currentCount?.value ?: 0
        val token = builder?.progressToken?.value ?: 0L
        val ctx = extra as Context
        val from = helper.sceneState?.enterFrom

        val callback1 = AwS520S0100000_17_I1(helper, count, token, 433)
        val callback2 = AFwS138S0000000_17_I1.`get$arr$`(200)
        val callback3 = AFwS138S0000000_17_I1.`get$arr$`(201)

        DraftHelper.reportDialogEvent(count, "show", from)

        val dialogBuilder = DialogBuilder(ctx)
        dialogBuilder.setTitle(ctx.resources.getQuantityString(2131755310, count, count))
        dialogBuilder.setMessage(DraftHelper.getDraftCountText(count, token, ctx, from))
        DialogHelper.setButtons(dialogBuilder, DraftDialogActions(ctx, count, from, callback1, callback2))
        dialogBuilder.setDismissCallback(AwS17S1101000_17_I1(from, count, callback3, 2))

        val dialogManager = DialogShower(dialogBuilder)
        dialogManager.show()
    }

    fun exitCollab(v: View) {
        val collabCell = owner as CollabFeedInvitedCell
        collabCell.reportButtonClick("exit_collab")
        val helper = owner as CollabFeedInvitedCell
        val item = extra as CollabInvitedListItem
        val aweme = item.aweme
        val author = item.author

        helper.reportCollabEvent(aweme, "exit", "", false)

        if (CollabExitSetting.isEnabled() && ActivityUtils.findActivity(helper.itemView.context) != null) {
            val ctx = helper.itemView.context
            val cb = AwS293S0300000_17_I1(helper, aweme, author, 2)
            ActivityLauncher.launch(ctx, ComposableBlock(true, 957381240, cb))
        } else {
            val dialogBuilder = DialogBuilder(helper.itemView.context)
            dialogBuilder.setTitle(helper.itemView.context.getString(2131829267))
            dialogBuilder.setMessage(helper.itemView.context.getString(2131829266))
            DialogHelper.setButtons(dialogBuilder, AwS208S0300000_17_I1(helper, aweme, author, 24))
            val dialogManager = DialogShower(dialogBuilder)
            dialogManager.show()
        }
    }
}
