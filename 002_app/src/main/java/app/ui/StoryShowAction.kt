/*
 * Handles the share-to-story cell being shown by asking a share sender to query the cell's aweme
 * under the "share_to_story_show" key. The aweme comes from the share package of the cell's share
 * panel source, and the package's "enter_from" extra must exist; if the source, package, aweme or
 * extra is missing, nothing is queried.
 */
package app.ui

import com.ss.android.ugc.aweme.internalshare.impl.refactor.cell.SharePanelShareToStoryPowerCell
import kotlin.jvm.internal.AwS125S1100000_29_I1

class StoryShowAction(
    private val cell: SharePanelShareToStoryPowerCell
) : LambdaBase(0), Function0<Unit> {

    override fun invoke() {
        val source = cell.sharePanelSource
        val basePackage = source?.sharePackage
        val aweme = basePackage?.let { pkg ->
            AwemeHelper.instance.getAweme(pkg)
        } ?: return
        val sharePackage = basePackage ?: return
        val enterFrom = sharePackage.extras.getString("enter_from") ?: return
        // The sender is cached on the cell unless the lazy holder is in use
        val sender = if (cell.mode < 0) {
            cell.placeholderIcon.value as AwemeShareSender
        } else {
            cell.delegate ?: run {
                val created = ExperimentManager.instance.createShareSender()
                cell.delegate = created
                created
            }
        }
        // The object passed with the query carries the cell and the enter_from value.
        sender.query(aweme, "share_to_story_show", AwS125S1100000_29_I1(cell, enterFrom, 15))
    }
}
