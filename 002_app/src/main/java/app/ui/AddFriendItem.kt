package app.ui

import kotlin.jvm.internal.AFwS142S0000000_21_I1
import kotlin.jvm.internal.AwS95S1000000_21_I1
import online.lihon.tiktok.R

class AddFriendItem(groupId: String) : ActionItem(
    params = ActionItemInfo(
        AddFriendIcon,
        if (GroupTypeUtils.isNotPublicGroupById(groupId)) {
            2131831934
        }else{
            2131831937
        } ,
        R.raw.icon_person_plus_fill
    ),
    model = AFwS142S0000000_21_I1.`get$arr$`(725),
    iconClickAction = AwS95S1000000_21_I1(
        groupId,
        2
    )
)
