/*
 * Builds the SCM label banner model from the item's upload misc info, choosing an outlined or
 * filled info icon via RegionHelper; a missing label gives an empty title.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.uploadMiscInfoStruct
import online.lihon.tiktok.R

class ScmLabelModelProvider(
    val aweme: Aweme,
    val card: ScmLabelCard
) : ModelSupplier<ScmTagModel> {
    override fun createModel(): ScmTagModel {
        val iconRes = if (RegionHelper.useOutlinedIcon()) R.raw.icon_info_circle else R.raw.icon_info_circle_fill
        val headIcon = ContainerStyle(null, 0, iconRes, 13)
        val content = aweme.uploadMiscInfoStruct.scmLabelInfo?.content ?: ""

        return ScmTagModel(
            headIcon = headIcon,
            title = content,
            actionBlock = card.actionBlock
        )
    }
}
