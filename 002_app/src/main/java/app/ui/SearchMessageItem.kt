package app.ui

import kotlin.jvm.internal.AFwS142S0000000_21_I1
import online.lihon.tiktok.R

class SearchMessageItem(scene:String, pageId: String, groupId: String) : ActionItem(
    params = ActionItemInfo(
        icon = SearchIconProvider,
        textId = 2131832929,
        iconRes = R.raw.icon_magnifying_glass_fill,
    ),
    model = AFwS142S0000000_21_I1.`get$arr$`(42),
    iconClickAction = SearchMessageClickAction(groupId, scene, pageId),
    secondaryAction = SearchMessageLongClickAction(groupId, scene, pageId)
)
