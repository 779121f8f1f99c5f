/*
 * Provides the camera button in the feed direct-message reply bar. buildView creates a tinted,
 * padded icon. onViewCreated wires visibility to cameraEntranceVM, copies the selected camera
 * effect into replyVM, and makes clicks start the camera service. When a recorded video is
 * accepted, the callback stores the media id on replyVM and then sends the file path through
 * sendMessageVM. replyVM comes from the parent scope. closeDetailFeedVM, sendMessageVM and
 * cameraEffectVM are activity-scoped, so other assems in the same activity share them.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.feature.reply.feature.feed.assem.camera

import X.ActivityVMLazy
import X.AssemVMConfig
import X.AssemVMHelper
import X.AssemVMOwnerHook
import X.AssemVMScopeHook
import X.AssemVMStateHook
import X.AttrColorResolver
import X.CameraEffectProps
import X.CameraEntranceProps
import X.ChatRoomCameraStateDefaults
import X.CloseDetailFeedProps
import X.DefaultAssemVMFactory
import X.DrawableLoader
import X.FeatureStatus
import X.FeedReplyVM
import X.HostOwnerProvider
import X.IconSpec
import X.ParentScopeVMProvider
import X.SubscriptionConfigs
import X.SupervisorVMLazy
import X.bindClick
import X.dp
import X.setMargin
import X.subscribe
import X.toPx
import android.app.Activity
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.view.View
import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.aweme.im.common.assem.IMUISlotViewAssem
import com.ss.android.ugc.aweme.im.sdk.chat.feature.reply.feature.feed.viewmodel.CloseDetailFeedViewModel
import com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.input.camera.ChatRoomCameraVM
import com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.input.camera.ICameraCallBack
import com.ss.android.ugc.aweme.im.sdk.chat.viewmodel.CameraEffectViewModel
import com.ss.android.ugc.aweme.im.sdk.chat.viewmodel.SendMessageViewModel
import online.lihon.tiktok.R

class FeedDMCameraAssem : IMUISlotViewAssem() {

    /**
     * This is set by a safe cast in onViewCreated. If the slot view is not a TuxIconView, it stays
     * null and no click handler is bound.
     */
    var iconView: TuxIconView? = null

    /**
     * Resolution depends on the supervisor being prepared and takes the view model from the parent
     * scope rather than creating its own.
     */
    val replyVM: FeedReplyVM by SupervisorVMLazy(
        checkSupervisorPrepared(),
        ParentScopeVMProvider(this, FeedReplyVM::class.java, null),
    )

    /**
     * The lazy delegate is built by hand so it can be registered with AssemVMHelper under its
     * owner before it is returned as the delegate. ChatRoomCameraStateDefaults supplies the
     * initial state.
     */
    val cameraEntranceVM: ChatRoomCameraVM by run {
        val vmClass = ChatRoomCameraVM::class
        val ownerProducer = AssemVMHelper.ownerProducer(this, vmClass)
        val lazy = AssemVMLazy(
            ownerProducer,
            { vmClass.java.name },
            DefaultAssemVMFactory(),
            AssemVMHelper.hostProvider(this),
            AssemVMHelper.storeProvider(this),
            { this@FeedDMCameraAssem },
            ChatRoomCameraStateDefaults,
            AssemVMStateHook(this),
            AssemVMOwnerHook(this),
            AssemVMScopeHook(this),
        )
        AssemVMHelper.register(this, ownerProducer, lazy)
        lazy
    }

    private val closeDetailFeedVM: CloseDetailFeedViewModel by run {
        val hostProducer = { this@FeedDMCameraAssem }
        ActivityVMLazy(
            CloseDetailFeedViewModel::class,
            { hostProducer() },
            DefaultAssemVMFactory(),
            AssemVMHelper.hostProvider(this),
            HostOwnerProvider.of(this),
            { it },
            { this@FeedDMCameraAssem },
            AssemVMConfig(this, true, true),
            AssemVMScopeHook(this),
        )
    }

    private val sendMessageVM: SendMessageViewModel by ActivityVMLazy(
        SendMessageViewModel::class,
        null,
        DefaultAssemVMFactory(),
        AssemVMHelper.hostProvider(this),
        HostOwnerProvider.of(this),
        { it },
        { this@FeedDMCameraAssem },
        AssemVMConfig(this, true, true),
        AssemVMScopeHook(this),
    )

    val cameraEffectVM: CameraEffectViewModel by ActivityVMLazy(
        CameraEffectViewModel::class,
        { this@FeedDMCameraAssem },
        DefaultAssemVMFactory(),
        AssemVMHelper.hostProvider(this),
        HostOwnerProvider.of(this),
        { it },
        { this@FeedDMCameraAssem },
        AssemVMConfig(this, true, true),
        AssemVMScopeHook(this),
    )

    var cameraEnabled = true

    /**
     * The callback is created once per assem, so every click passes the same instance to the
     * camera service.
     */
    private val cameraCallback: ICameraCallBack by lazy {
        object : ICameraCallBack {
            override fun onVideoAccepted(activity: Activity, intent: Intent) {
                // The media id is stored only when the intent carries it, and it is stored before
                // the video is sent.
                intent.getStringExtra("current_media_id")?.also { replyVM.currentMediaId = it }
                sendMessageVM.sendVideo(intent.getStringExtra("recorded_video_file_path"))
            }
        }
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        iconView = view as? TuxIconView

        // The status is read once at view creation. Effect subscriptions are made only while it is
        // unknown or shown, so a later change to show adds none.
        if (cameraEntranceVM.state.status == FeatureStatus.FEATURE_STATUS_UNKNOWN || cameraEntranceVM.state.status == FeatureStatus.FEATURE_STATUS_SHOW) {
            subscribe(cameraEffectVM, CameraEffectProps::cameraEffectList) {
            }
            // Each selected effect is mirrored into replyVM.currentCameraEffect for the reply
            // flow.
            subscribe(cameraEffectVM, CameraEffectProps::currentCameraEffect) { cameraEffect ->
                replyVM.currentCameraEffect = cameraEffect
            }
        }
        // Visibility follows entranceShow regardless of the status check above.
        subscribe(cameraEntranceVM, CameraEntranceProps::entranceShow) { show ->
            isVisible = show
        }
        iconView?.bindClick {
            cameraEntranceVM.startCameraService(cameraCallback)
        }
    }

    override fun onViewInflated() {
        super.onViewInflated()
        // The 4dp start margin is applied after inflation, once the slot view exists.
        getSlotView().setMargin(start = 4.dp.toPx())
        subscribe(closeDetailFeedVM, CloseDetailFeedProps::assemClosed, SubscriptionConfigs.mainThread()) {
        }
    }

    override fun buildView(): View {
        // This throws IllegalStateException if the assem has no context yet.
        val hostContext = requireNotNull(context)
        val icon = TuxIconView(hostContext).apply {
            background = DrawableLoader.load(R.drawable.cc4, this.context)
            // SRC_OVER draws the resolved attribute colour over the loaded background drawable.
            backgroundTintMode = PorterDuff.Mode.SRC_OVER
            backgroundTintList = ColorStateList.valueOf(AttrColorResolver.resolve(R.attr.ea))
            val padding = 7.dp.toPx()
            setPadding(padding, padding, padding, padding)
        }
        val iconSpec = IconSpec()
        iconSpec.iconRes = R.raw.icon_camera_fill
        // The 22dp glyph plus 7dp padding on each side gives 22 + 2 × 7 = 36dp of content across
        // each axis.
        iconSpec.width = 22.dp.toPx()
        iconSpec.height = 22.dp.toPx()
        iconSpec.color = AttrColorResolver.resolve(R.attr.er)
        icon.setTuxIcon(iconSpec)
        return icon
    }

}
