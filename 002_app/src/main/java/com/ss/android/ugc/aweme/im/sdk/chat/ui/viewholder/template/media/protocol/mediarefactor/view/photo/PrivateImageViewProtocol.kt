package com.ss.android.ugc.aweme.im.sdk.chat.ui.viewholder.template.media.protocol.mediarefactor.view.photo

import app.ui.ActivityScope
import app.ui.AssemViewModelFactory
import app.ui.AssemVmHelpers
import app.ui.CameraVmArgs
import app.ui.ChatMessage2
import app.ui.ChatRoomCameraState
import app.ui.DmSessionState
import app.ui.FeatureStatus
import app.ui.FragmentContextSupplier
import app.ui.FragmentLifecycleSupplier
import app.ui.FragmentOwnerSupplier
import app.ui.FragmentSavedStateSupplier
import app.ui.FragmentScope
import app.ui.FragmentStoreSupplier
import app.ui.HierarchyScope
import app.ui.HierarchyVmLazies
import app.ui.ImageDataProvider
import app.ui.LazyValue
import app.ui.MessageHandlerCheck
import app.ui.MessageItem
import app.ui.MessageTypeSet
import app.ui.PayloadCallback
import app.ui.PowerCellDataSource
import app.ui.PrivateImageReceiveItem
import app.ui.PrivateImageSendItem
import app.ui.PropertyRefImpl
import app.ui.ProtocolAdapter
import app.ui.ReflectProperty
import app.ui.ReflectionSupport
import app.ui.SessionInfoGuard
import app.ui.ShapeStyleFactory

import Y.AObjectS94S0100000_29_I1

import androidx.fragment.app.Fragment

import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.ss.android.ugc.aweme.im.chatroom.api.model.SessionInfo
import com.ss.android.ugc.aweme.im.messagelist.api.cell.MessageListProtocolEnum
import com.ss.android.ugc.aweme.im.sdk.chat.messagelist.skeleton.cell.IMSkeletonLayoutPowerCell
import com.ss.android.ugc.aweme.im.sdk.chat.messagelist.skeleton.protocol.SkeletonMessageListProtocol
import com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.input.camera.ChatRoomCameraVM

import kotlin.jvm.internal.AFwS201S0000000_29_I1

class PrivateImageViewProtocol(
    @JvmField val fragment: Fragment,
    @JvmField val chatContext: DmSessionState?
) : SkeletonMessageListProtocol {
    @JvmField
    val sendCellType: Class<out IMSkeletonLayoutPowerCell<*, PrivateImageSendItem>> =
        PrivateImageViewSendPowerCell::class.java

    @JvmField
    val receiveCellType: Class<out IMSkeletonLayoutPowerCell<*, PrivateImageReceiveItem>> =
        PrivateImageViewReceivePowerCell::class.java

    @JvmField
    val cameraVmLazy: AssemVMLazy<ChatRoomCameraVM>

    init {
        val scope: Any = FragmentScope
        val vmClass = ReflectionSupport.kotlinClass(ChatRoomCameraVM::class.java)
        val keyFactory = AObjectS94S0100000_29_I1(vmClass, 228)
        val argsProvider = CameraVmArgs.DEFAULT
        val lazy: AssemVMLazy<ChatRoomCameraVM>
        if (scope == ActivityScope) {
            lazy = AssemVMLazy(
                AssemVmHelpers.keyOf(fragment, vmClass), keyFactory, AssemViewModelFactory(),
                FragmentOwnerSupplier(fragment, true), FragmentStoreSupplier(fragment, true),
                AObjectS94S0100000_29_I1(fragment, 229), argsProvider,
                FragmentLifecycleSupplier(fragment, true), FragmentSavedStateSupplier(fragment, true),
                FragmentContextSupplier(fragment, true)
            )
        } else if (scope is HierarchyScope) {
            val ownerFactory = AObjectS94S0100000_29_I1(fragment, 230)
            lazy = HierarchyVmLazies.create(
                fragment, scope, AssemVmHelpers.keyOf(fragment, vmClass), keyFactory, ownerFactory,
                argsProvider, null, null, null
            )
        } else {
            if (scope != FragmentScope) {
                throw IllegalArgumentException("Do not support this scope here.")
            }
            lazy = AssemVMLazy(
                AssemVmHelpers.keyOf(fragment, vmClass), keyFactory, AssemViewModelFactory(),
                AssemVmHelpers.ownerProviderOf(fragment), AssemVmHelpers.storeProviderOf(fragment),
                AObjectS94S0100000_29_I1(fragment, 231), argsProvider,
                FragmentLifecycleSupplier(fragment, false), FragmentSavedStateSupplier(fragment, false),
                FragmentContextSupplier(fragment, false)
            )
        }
        cameraVmLazy = lazy
    }

    @JvmField
    val imageDataProvider = ImageDataProvider(AFwS201S0000000_29_I1.`get$arr$`(97))

    @JvmField
    val handlerCheck = MessageTypeSet(intArrayOf(1802), AFwS201S0000000_29_I1.`get$arr$`(96))

    @JvmField
    val interceptOrder: MessageListProtocolEnum = MessageListProtocolEnum.PRIVATE_PHOTO_VIEW

    override fun getReceiveCellClass(): Class<out IMSkeletonLayoutPowerCell<*, PrivateImageReceiveItem>> {
        return receiveCellType
    }

    override fun createSendCell(
        list: List<*>,
        bag: ChatMessage2,
        type: Int,
        cb: PayloadCallback
    ): MessageItem {
        val shape = ShapeStyleFactory.create(true).value
        val provider = imageDataProvider
        val fragment = fragment
        val context = chatContext
        val info: SessionInfo? = if (context != null) context.sessionInfo else null
        SessionInfoGuard.check(info)
        val cameraEnabled = isCameraEnabled()
        val imageData = provider.loader.load(fragment, bag, info, cameraEnabled)
        return PrivateImageSendItem(cb, shape, imageData)
    }

    fun isCameraEnabled(): Boolean {
        val lazy = cameraVmLazy
        return when ((lazy.value.getState_2() as ChatRoomCameraState).featureStatus) {
            FeatureStatus.FEATURE_STATUS_UNKNOWN, FeatureStatus.FEATURE_STATUS_SHOW -> true
            FeatureStatus.FEATURE_STATUS_DISABLED, FeatureStatus.FEATURE_STATUS_HIDE -> false
        }
    }

    override fun createCellHolder(l: LazyValue<*>): ProtocolAdapter {
        return ProtocolAdapter(this, l)
    }

    override fun getSendCellClass(): Class<out IMSkeletonLayoutPowerCell<*, PrivateImageSendItem>> {
        return sendCellType
    }

    override fun createReceiveCell(
        list: List<*>,
        bag: ChatMessage2,
        type: Int,
        cb: PayloadCallback
    ): MessageItem {
        val shape = ShapeStyleFactory.create(false).value
        val provider = imageDataProvider
        val fragment = fragment
        val context = chatContext
        val info: SessionInfo? = if (context != null) context.sessionInfo else null
        SessionInfoGuard.check(info)
        val cameraEnabled = isCameraEnabled()
        val imageData = provider.loader.load(fragment, bag, info, cameraEnabled)
        return PrivateImageReceiveItem(cb, shape, imageData)
    }

    override fun getInterceptOrdering(): MessageListProtocolEnum {
        return interceptOrder
    }

    override fun getMsgHandlerCheck(): MessageHandlerCheck {
        return handlerCheck
    }

    override fun intercept(cells: List<*>): List<*> {
        return cells
    }

    override fun isEnabled(): Boolean {
        return true
    }

    override fun getPagingSource(): PowerCellDataSource<PrivateImageSendItem>? {
        return null
    }

    override fun getPagingSourceReceive(): PowerCellDataSource<PrivateImageReceiveItem>? {
        return null
    }

    companion object {
        // Reflection metadata for the delegated properties of this class.
        @JvmField
        val delegatedProperties: Array<ReflectProperty<Any>> = arrayOf<ReflectProperty<Any>>(
            PropertyRefImpl(
                PrivateImageViewProtocol::class.java,
                "chatroomCameraVM",
                "getChatroomCameraVM()Lcom/ss/android/ugc/aweme/im/sdk/chat/ui/base/assems/input/camera/ChatRoomCameraVM;",
                0
            )
        )
    }
}
