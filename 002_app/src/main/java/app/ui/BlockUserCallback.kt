/*
 * Handles the result of a user lookup for the chat detail page. On success it pushes state built
 * from the user into the view model, stores the user and creates a block controller for that user.
 */
package app.ui

import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser
import com.ss.android.ugc.aweme.im.sdk.common.controller.block.BlockUserController
import detailpage.vm.SingleDetailViewModel
import kotlin.jvm.internal.AwS386S0200000_21_I1
import kotlin.jvm.internal.AwS555S0100000_21_I1

class BlockUserCallback(
    private val activity: HostActivity,
    private val viewModel: SingleDetailViewModel
) : ChatListener2 {
    override fun onSuccess(user: IMUser) {
        viewModel.setState(AwS555S0100000_21_I1(user, 744))
        viewModel.currentUser = user
        // Built after currentUser is assigned, and uses the view model's current groupIdHolder
        // value as prompt text.
        viewModel.blockUserController = BlockUserController(
            activity,
            user,
            "chat_detail",
            "button",
            disabledClickListener = AwS386S0200000_21_I1(activity, viewModel, 203),
            promptText = viewModel.groupIdHolder.value
        )
    }

    /**
     * Failure and finish are both ignored, so a failed lookup leaves the view model unchanged.
     */
    override fun onFailure(throwable: Throwable) {
    }

    override fun onFinish() {}
}
