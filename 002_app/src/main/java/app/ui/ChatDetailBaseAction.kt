package app.ui

import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser
import com.ss.android.ugc.aweme.im.sdk.chatdetail.refactor.viewmodel.BaseActionViewModel
import kotlin.jvm.internal.AFwS187S0000000_21_I1
import kotlin.jvm.internal.AwS524S0100000_21_I1
import kotlin.jvm.internal.AwS57S0010000_21_I1
import kotlin.jvm.internal.AwS586S0100000_21_I1

abstract class ChatDetailBaseAction(
    user: IMUser,
    b: Boolean,
    val actionModel: ActionHost4
) : ActionItemBase<BaseActionViewModel<*>>(
    actionModel = actionModel,
    modeler = AwS524S0100000_21_I1(user, 1422),
    model = AwS586S0100000_21_I1(user, 268),
    visibilityProvider = AwS57S0010000_21_I1(b, 2),
    updateUser = AFwS187S0000000_21_I1.`get$arr$`(376),
    updateEnable = AFwS187S0000000_21_I1.`get$arr$`(377)
) {
    final override fun getModel(): ActionHost4 = actionModel
}
