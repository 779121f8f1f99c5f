/*
 * Maps private video messages to their send and receive cells in the skeleton message list and
 * builds the item for each message. Both item builders take the session info from the DM session
 * state, verify it, and build the video component parameter with a camera-enabled flag. That flag
 * is read from the chat room camera view model's state. The camera view model is wired lazily in
 * init according to the configured scope, and an unsupported scope throws during construction.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.ui.viewholder.template.media.protocol.mediarefactor.view.video

import app.ui.AssemConfig
import app.ui.AssemViewModelFactory
import app.ui.ActivityScope
import app.ui.FragmentScope
import app.ui.EmptyCallback
import app.ui.FeedVmOwnerFactory
import app.ui.ViewModelStoreProvider
import app.ui.BoolFragmentAction
import app.ui.TrueFragmentAction
import app.ui.FeedVmExtrasFactory
import app.ui.ChatMessage
import app.ui.FeatureStatus
import app.ui.ViewModelLazyFactory
import app.ui.ChatRoomCameraState
import app.ui.DmSessionState
import app.ui.CellConfig
import app.ui.MessageTypeSet
import app.ui.CellCallback
import app.ui.MessageCellItem
import app.ui.ProtocolAdapter
import app.ui.ShapeStyleFactory
import app.ui.VideoViewCameraHelper
import app.ui.SessionChecks
import app.ui.VideoViewReceiveItem
import app.ui.GameActionType
import app.ui.MessageHandlerCheck
import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.ss.android.ugc.aweme.im.chatroom.api.model.SessionInfo
import com.ss.android.ugc.aweme.im.messagelist.api.cell.MessageListProtocolEnum
import com.ss.android.ugc.aweme.im.sdk.chat.messagelist.skeleton.cell.IMSkeletonLayoutPowerCell
import com.ss.android.ugc.aweme.im.sdk.chat.messagelist.skeleton.protocol.SkeletonMessageListProtocol
import com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.input.camera.ChatRoomCameraVM
import androidx.fragment.app.Fragment

class PrivateVideoViewProtocol(
    fragment: Fragment,
    dmSessionState: DmSessionState?
) : SkeletonMessageListProtocol {
    /**
     * Send items are built as GameActionType, matching the type parameter of the send cell.
     */
    override val sendCellClass: Class<out IMSkeletonLayoutPowerCell<*, GameActionType>> =
        PrivateVideoViewSendPowerCell::class.java

    override val receiveCellClass: Class<out IMSkeletonLayoutPowerCell<*, VideoViewReceiveItem>> =
        PrivateVideoViewReceivePowerCell::class.java
    private val dmSessionState: DmSessionState? = dmSessionState
    private val fragment = fragment

    /**
     * 聊天界面的相机VM
     */
    private val chatroomCameraVM: com.bytedance.assem.arch.viewModel.AssemVMLazy<ChatRoomCameraVM>
    /**
     * Each scope branch wires the lazy view model to a different owner, store and extras:
     * ActivityScope and AssemConfig both use AssemVMLazy but with opposite boolean flags, while a
     * FragmentScope goes through ViewModelLazyFactory.
     */
    init {
        val scope: Any = AssemConfig
        val vmClass = ChatRoomCameraVM::class
        val keyFactory = { vmClass.java.name }
        chatroomCameraVM =
            when (scope) {
                ActivityScope -> {
                    AssemVMLazy(
                        AssemViewModelFactory.vmClassOf(fragment, vmClass),
                        keyFactory,
                        EmptyCallback(),
                        FeedVmOwnerFactory(fragment, true),
                        ViewModelStoreProvider(fragment, true),
                        { fragment },
                        { it },
                        BoolFragmentAction(fragment, true),
                        TrueFragmentAction(fragment, true),
                        FeedVmExtrasFactory(fragment, true)
                    )
                }

                is FragmentScope -> {
                    ViewModelLazyFactory.create(
                        fragment,
                        scope,
                        AssemViewModelFactory.vmClassOf(fragment, vmClass),
                        keyFactory,
                        { fragment },
                        { it },
                        null,
                        null,
                        null
                    )
                }

                // Uses the fragment's default owner and store rather than the feed factories used
                // by the ActivityScope branch.
                AssemConfig -> {
                    AssemVMLazy(
                        AssemViewModelFactory.vmClassOf(fragment, vmClass),
                        keyFactory,
                        EmptyCallback(),
                        AssemViewModelFactory.defaultOwner(fragment),
                        AssemViewModelFactory.defaultStore(fragment),
                        { fragment },
                        { it },
                        BoolFragmentAction(fragment, false),
                        TrueFragmentAction(fragment, false),
                        FeedVmExtrasFactory(fragment, false)
                    )
                }

                else -> throw IllegalArgumentException("Do not support this scope here.")
            }
    }

    private val cameraHelper = VideoViewCameraHelper()

    /**
     * Only the listed message type is accepted by the handler check returned from
     * getMsgHandlerCheck, and the second array is empty.
     */
    private val msgHandlerCheck = MessageTypeSet(intArrayOf(1803), intArrayOf())

    /**
     * Reading the value creates the view model on first use. Both UNKNOWN and SHOW count as
     * enabled, so the camera is treated as available until the state says DISABLED or HIDE.
     */
    fun isCameraEnabled(): Boolean {
        val cameraStateVM = chatroomCameraVM.value
        val cameraFeatureState = (cameraStateVM.getState_2() as ChatRoomCameraState).cameraFeatureStatus
        return when (cameraFeatureState) {
            FeatureStatus.FEATURE_STATUS_UNKNOWN -> true
            FeatureStatus.FEATURE_STATUS_DISABLED -> false
            FeatureStatus.FEATURE_STATUS_SHOW -> true
            FeatureStatus.FEATURE_STATUS_HIDE -> false
        }
    }

    /**
     * The datas list and the position are not used; the item depends only on the message, the
     * session and the camera state.
     */
    override fun createReceiveItem(
        datas: List<Any>,
        message: ChatMessage,
        position: Int,
        callback: CellCallback
    ): MessageCellItem? {
        // Passing false selects the receive-side shape style, whereas createSendItem passes true.
        val shapeStyle = ShapeStyleFactory.create(false).shapeStyle
        val sessionInfo: SessionInfo? = dmSessionState?.sessionInfo
        // Verification runs before the parameter is built, so a null session reaches SessionChecks
        // first.
        SessionChecks.verify(sessionInfo)
        val videoComponentParam = cameraHelper.paramBuilder.build(
            fragment,
            message,
            sessionInfo,
            isCameraEnabled()
        )
        return VideoViewReceiveItem(callback, shapeStyle, videoComponentParam)
    }

    override val interceptOrdering: MessageListProtocolEnum =     MessageListProtocolEnum.PRIVATE_VIDEO_VIEW
    override fun isEnabled(): Boolean =     true

    /**
     * Returns the list unchanged, so this protocol never filters or reorders messages.
     */
    override fun intercept(data: List<Any>): List<Any>?=     data

    override fun createSendItem(
        datas: List<Any>,
        message: ChatMessage,
        position: Int,
        callback: CellCallback
    ): MessageCellItem {
        val shapeStyle = ShapeStyleFactory.create(true).shapeStyle
        val sessionInfo: SessionInfo? = dmSessionState?.sessionInfo
        SessionChecks.verify(sessionInfo)
        val videoComponentParam = cameraHelper.paramBuilder.build(
            fragment,
            message,
            sessionInfo,
            isCameraEnabled()
        )
        return GameActionType(callback, shapeStyle, videoComponentParam)
    }

    /**
     * Wraps this protocol and the lazy message event into the adapter without reading the event
     * here.
     */
    override fun createAdapter(messageEvent: Lazy<*>): ProtocolAdapter?    =     ProtocolAdapter(this as SkeletonMessageListProtocol, messageEvent)
 /**
  * Null on both sides means neither cell gets an extra configuration from this protocol.
  */
 override fun receiveCellConfig(): CellConfig<VideoViewReceiveItem>? = null

    override fun sendCellConfig(): CellConfig<GameActionType>?    = null

    override fun getMsgHandlerCheck(): MessageHandlerCheck? =     msgHandlerCheck


}
