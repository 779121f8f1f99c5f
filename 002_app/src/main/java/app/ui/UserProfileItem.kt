package app.ui

import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser
import java.util.concurrent.atomic.AtomicReference
import kotlin.jvm.internal.AFwS142S0000000_21_I1
import kotlin.jvm.internal.AwS586S0100000_21_I1
import online.lihon.tiktok.R

class UserProfileItem private constructor(
    user: IMUser,
    groupId: String,
    isFixSpam: Boolean,
    userHolder: AtomicReference<IMUser>
) : ActionItem(
    params = ActionItemInfo(
        icon = UserProfileIcon,
        textId = 2131836122,
        iconRes = R.raw.icon_person_fill
    ),
    model = AFwS142S0000000_21_I1.`get$arr$`(754),
    iconClickAction = UserProfileClickAction(user, groupId, userHolder, isFixSpam),
    longClickAction = AwS586S0100000_21_I1(userHolder, 270)
) {
    constructor(user: IMUser, groupId: String, isFixSpam: Boolean) : this(
        user,
        groupId,
        isFixSpam,
        AtomicReference(user)
    )
}
