/*
 * Shows a confirmation dialog for blocking or unblocking one IM user, then runs the block request
 * on an IO coroutine and applies the returned status to the shared IMUser and the caller's
 * callbacks. When user.isBlock is set, showBlockDialog builds the unblock dialog, whose confirm
 * path is blockUserById then blockAsync. Otherwise it builds the block dialog, whose confirm path
 * is syncBlockStatus. Both request paths end in handleBlockResponse, then setBlockState.
 * onBlockingChanged is set to true when a request starts and false when setBlockState finishes or
 * a dialog is dismissed.
 */
package com.ss.android.ugc.aweme.im.sdk.common.controller.block

import android.app.Activity
import android.content.res.Configuration
import app.ui.AccountService2
import app.ui.ActivityTracker3
import app.ui.BlockConfig
import app.ui.CellLifecycleCallback
import app.ui.DialogBuilder3
import app.ui.DialogHelper3
import app.ui.DialogShower
import app.ui.GroupAccessType
import app.ui.GroupInfoHelper
import app.ui.ToastBuilder
import com.ss.android.ugc.aweme.im.IMProxy
import com.ss.android.ugc.aweme.im.common.block.IBlockSystemMsgManager
import com.ss.android.ugc.aweme.im.common.model.BlockResponse
import com.ss.android.ugc.aweme.im.contacts.api.IMContactApi
import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser
import com.ss.android.ugc.aweme.im.service.analytics.IImImproveBlockExperienceAnalytics
import com.ss.android.ugc.aweme.im.service.service.IBlockUserController
import com.ss.android.ugc.aweme.publicgroup.data.GroupAccessCriteria
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 屏蔽用户操作，弹窗提示是否确认屏蔽 or 取消屏蔽
 */
class BlockUserController(
    val activity: Activity,
    val user: IMUser,
    val scene: String,
    val pageId: String,
    val onBlocked: () -> Unit = {},
    val onUserUpdated: (newUser: IMUser) -> Unit = {},
    val onBlockingChanged: (blocking: Boolean) -> Unit = {},
    val groupId: String? = null,
    val groupCriteriaId: String? = null,
    val extraInfo: String? = null
) : CellLifecycleCallback, IBlockUserController {

    // Holds the most recently shown dialog so onConfigurationChanged can dismiss it; each
    // showBlockDialog call replaces it.
    var dialog: DialogShower? = null

    val userName: String by lazy {
        user.displayName
    }

    // Computed once on first use, so later follow changes, such as setBlockState clearing both
    // fields, do not change it. Only followStatus 0 with followerStatus 1 gives the first text;
    // any other pair gives the second.
    val messageText: String by lazy {
        if (user.followStatus == 0 && user.followerStatus == 1) {
            "关注"
        } else {
            "互相关注"
        }
    }

    // Runs at construction, so every controller is registered with its activity as a
    // CellLifecycleCallback.
    init {
        ActivityTracker3.register(activity, this)
    }

    override fun showBlockDialog(onBlock: () -> Unit, onUnblock: () -> Unit) {
        if (user.isBlock) {
            val builder = DialogBuilder3(activity)
            builder.setMessage(activity.getString(2131836857, userName, messageText))
            builder.setTitle(activity.getString(2131836855, userName))
            // Confirming calls onUnblock first, then sends block status 0 through blockUserById.
            DialogHelper3.positive(builder) {
                onUnblock()
                blockUserById()
            }
            builder.cancelable = false
            // Closing this dialog resets the blocking flag but reports no cancel event, unlike the
            // block dialog's onBlockingFinished.
            builder.onDismiss {
                onBlockingChanged(false)
            }
            dialog = DialogShower(builder).also { it.show() }
            IImImproveBlockExperienceAnalytics.get()?.reportUnblockDialog(
                scene, pageId, groupId, groupCriteriaId, AccountService2.getCommonParams()
            )
        } else {
            // Group scenes use a message with only the user name; other scenes also pass
            // messageText.
            val message =
                if (isGroupScene()) activity.getString(2131836279, userName) else activity.getString(
                    2131836850, userName, messageText
                )
            var title = 0
            when (scene) {
                "fan_group_setting" -> {
                    val criteria: GroupAccessCriteria? =
                        GroupInfoHelper.getAccessCriteria(groupCriteriaId).firstOrNull()
                    // With no criteria for groupCriteriaId, type 0 is passed to fromValue, so only
                    // a SUBSCRIPTION result picks the first fan-group title.
                    val type = criteria?.accessCriteriaType ?: 0
                    title = if (GroupAccessType.fromValue(type) == GroupAccessType.SUBSCRIPTION) 2131830639 else 2131830640
                }
                "group_detail_page", "group_setting" -> title = 2131836280
                else -> title = 2131836844
            }
            val builder = DialogBuilder3(activity)
            builder.setMessage(message)
            builder.setTitle(title)
            DialogHelper3.positive(builder) {
                onBlock()
                // The block confirmation runs syncBlockStatus, which handles whatever status
                // fetchBlockStatus returns for user.uid.
                syncBlockStatus()
            }
            builder.cancelable = false
            // Closing the block dialog resets the flag and reports a block-cancel event through
            // onBlockingFinished.
            builder.onDismiss {
                onBlockingFinished()
            }
            dialog = DialogShower(builder).also { it.show() }
            IImImproveBlockExperienceAnalytics.get()?.reportBlockDialog(AccountService2.getCommonParams()
                , getFollowRelation(user), scene, pageId, groupId, groupCriteriaId, extraInfo)
        }
    }

    override fun syncBlockStatus() {
        // The two launches are separate scopes, so the main-thread flag update and the IO request
        // are not ordered against each other.
        CoroutineScope(Dispatchers.Main).launch {
            onBlockingChanged(true)
        }
        CoroutineScope(Dispatchers.IO).launch {
            handleBlockResponse(BlockUserOperation.fetchBlockStatus(user.uid))
        }
    }

    // blockStatus goes straight to sendBlockSetting; blockUserById passes 0.
    fun blockAsync(blockStatus: Int, uid: String?, fromWhere: String?) {
        CoroutineScope(Dispatchers.Main).launch {
            startBlocking()
        }
        CoroutineScope(Dispatchers.IO).launch {
            handleBlockResponse(BlockUserOperation.sendBlockSetting(uid, blockStatus, fromWhere))
        }
    }

    fun onBlockingFinished() {
        onBlockingChanged(false)
        IImImproveBlockExperienceAnalytics.get()?.reportBlockCancel(
            scene, pageId, user.uid ?: "", groupId, groupCriteriaId, extraInfo,
            getFollowRelation(user), AccountService2.getCommonParams()
        )
    }

    fun startBlocking() {
        onBlockingChanged(true)
        IImImproveBlockExperienceAnalytics.get()?.reportBlockStart(AccountService2.getCommonParams(), scene, pageId,
            groupId, groupCriteriaId, false)
    }

    fun blockUserById() {
        val formatter = IMContactApi.get()?.getNameFormatter()
        // fromWhere is the user's formatted name, or null when the contact API or its formatter is
        // missing.
        blockAsync(0, user.uid, formatter?.format(user))
    }

    suspend fun handleBlockResponse(response: BlockResponse) {
        // Runs on the IO coroutine: 1 takes the blocked path and 0 the unblocked path, while any
        // other value changes no state and shows no toast.
        if (response.blockStaus == 1) {
            clearBlockMessage()
        } else if (response.blockStaus == 0) {
            withContext(Dispatchers.Main) {
                showBlockToast(0, activity)
            }
            setBlockState(false)
        }
    }

    suspend fun clearBlockMessage() {
        withContext(Dispatchers.Main) {
            showBlockToast(1, activity)
        }
        // Messages are cleared only for a non-null uid; the blocked state is set either way.
        user.uid?.let {
            IBlockSystemMsgManager.instance?.clearMessage(it)
        }
        setBlockState(true)
    }

    // Mutates the shared IMUser in place on the calling IO thread. Blocking zeroes both follow
    // fields, so getFollowRelation returns 0 afterwards.
    suspend fun setBlockState(blocked: Boolean) {
        user.isBlock = blocked
        user.blockStatus = if (blocked) 1 else 0
        if (blocked) {
            user.followStatus = 0
            user.followerStatus = 0
        }
        IMProxy.get().imUserService.updateIMUserBlockState(user.uid, blocked)
        // On the main thread, onUserUpdated runs first, then onBlockingChanged(false), then
        // onBlocked for a block only.
        withContext(Dispatchers.Main) {
            onUserUpdated(user)
            onBlockingChanged(false)
            if (blocked) {
                onBlocked()
            }
        }
    }

    // 0: unblocked, 1: blocked, anything else shows the generic error text
    fun showBlockToast(blockStatus: Int, target: Activity?) {
        // The text always comes from the controller's activity; a null target still builds the
        // text but shows nothing.
        val text = when (blockStatus) {
            -1 -> {
                activity.getString(2131836600)
            }

            0 -> {
                activity.getString(2131836852, userName)
            }

            1 -> {
                activity.getString(2131836858, userName)
            }

            else -> {
                activity.getString(2131836600)
            }
        }
        if (target != null) {
            val toast = ToastBuilder(target)
            toast.setText(text)
            toast.show()
        }
    }

    override fun onConfigurationChanged(activity: Activity, newConfig: Configuration) {
        // The safe call on dialog skips dismissal when no dialog has been shown yet.
        if (dialog?.isShowing() == true) {
            dialog?.dismiss(null)
        }
    }

    // These scenes also choose the name-only block message and the group titles in
    // showBlockDialog.
    fun isGroupScene(): Boolean =
        listOf("group_detail_page", "group_setting", "fan_group_setting").contains(scene)

    companion object {
        @JvmField
        val blockConfig: Lazy<BlockConfig> = lazy { BlockConfig() }

        // Follower status wins only when the other side follows but the user does not
        @JvmStatic
        fun getFollowRelation(user: IMUser): Int {
            // For example, followStatus 0 with followerStatus 1 returns 1, followStatus 1 returns
            // 1, and 0 with 0 returns 0.
            if (user.followStatus == 0 && user.followerStatus == 1) {
                return user.followerStatus
            }
            return user.followStatus
        }
    }

    class Factory : IBlockUserController.Factory {
        /**
         * extraInfo is not passed, so controllers built here report a null extraInfo in analytics.
         */
        override fun createController(
            activity: Activity,
            user: IMUser,
            scene: String,
            pageId: String,
            onBlock: () -> Unit,
            onUpdate: (newUser: IMUser) -> Unit,
            onBlocking: (blocking: Boolean) -> Unit,
            groupId: String?,
            groupCriteriaId: String?
        ) = BlockUserController(
            activity,
            user,
            scene,
            pageId,
            onBlock,
            onUpdate,
            onBlocking,
            groupId,
            groupCriteriaId
        )
    }
}
