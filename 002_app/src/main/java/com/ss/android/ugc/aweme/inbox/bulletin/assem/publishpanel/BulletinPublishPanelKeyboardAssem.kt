package com.ss.android.ugc.aweme.inbox.bulletin.assem.publishpanel

import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import app.ui.AssemScope
import app.ui.AssemVMFactory
import app.ui.ChatSessionState
import app.ui.CoroutineLauncher
import app.ui.DefaultVMArgs
import app.ui.DefaultVMScope
import app.ui.EmojiType
import app.ui.KeyboardLaunchBlock
import app.ui.KeyboardVmEvent
import app.ui.PublishKeyboardStateInit
import app.ui.Reflection
import app.ui.StickerPanelConfig
import app.ui.StickerPanelHost
import app.ui.StickerPanelPrimaryEvent
import app.ui.StickerPanelSecondaryEvent
import app.ui.SubscribeHelper
import app.ui.ViewModelKeyFactory
import app.ui.ViewModelLazy
import app.ui.ViewModelLifecycleBinder
import app.ui.ViewModelOwners
import app.ui.ViewModelScopeConfig
import com.ss.android.ugc.aweme.im.assem.BasePanelContainerAssem
import com.ss.android.ugc.aweme.im.sticker.api.viewmodel.IMStickerPanelEventViewModel
import com.ss.android.ugc.aweme.inbox.bulletin.viewmodel.publishpanel.BulletinPublishPanelViewModel
import java.util.Collections
import kotlin.jvm.internal.AFwS177S0000000_15_I1
import kotlin.jvm.internal.AwS14S0010000_15_I1
import kotlin.jvm.internal.AwS417S0200000_21_I1
import kotlin.jvm.internal.AwS518S0100000_15_I1
import kotlin.jvm.internal.AwS580S0100000_15_I1
import lambdas.VmClassProvider
import online.lihon.tiktok.R

class BulletinPublishPanelKeyboardAssem : BasePanelContainerAssem(), ChatSessionState {

    val bulletinPublishEditVM: BulletinPublishPanelViewModel by run {
        val viewModelClass = Reflection.kotlinClass(BulletinPublishPanelViewModel::class.java)
        AssemVMFactory.createLazy(
            this,
            AssemVMFactory.ownerKey(this, viewModelClass),
            DefaultVMArgs.INSTANCE,
            DefaultVMScope.INSTANCE,
            VmClassProvider(viewModelClass, 163),
            PublishKeyboardStateInit.INSTANCE,
            null,
            true
        )
    }

    val stickerPanelVm: ViewModelLazy<IMStickerPanelEventViewModel>

    init {
        val ownerProducer = AwS518S0100000_15_I1(this, 481)
        val viewModelClass = Reflection.kotlinClass(IMStickerPanelEventViewModel::class.java)
        val extrasProducer = AFwS177S0000000_15_I1.`get$arr$`(188)
        val hostProducer = AwS518S0100000_15_I1(this as AssemScope, 480)
        val scopeConfig = ViewModelScopeConfig(this, true, true)
        val lifecycleBinder = ViewModelLifecycleBinder(this)
        stickerPanelVm = ViewModelLazy(
            viewModelClass,
            ownerProducer,
            ViewModelKeyFactory(),
            AssemVMFactory.hostOf(this),
            ViewModelOwners.of(this),
            extrasProducer,
            hostProducer,
            scopeConfig,
            lifecycleBinder
        )
    }

    override fun getState(): Int = 0
    override fun setState2(state: Int) {}
    override fun setMode(mode: Int) {}

    fun publishVm(): BulletinPublishPanelViewModel = bulletinPublishEditVM

    override fun getCount(): Int? {
        return null
    }

    override fun requestKeyboard() {
        publishVm().setState(AwS14S0010000_15_I1(true, 44))
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        val panelConfig = StickerPanelConfig(
            Collections.singletonList(EmojiType.SYSTEM_EMOJI), false, false,
            R.attr.v1, R.attr.v1, null, null, null, null,
            hashCode().toString(), false, false, null, null, null, false, null, null, null, null, null, false,
            null, null, null, null, null, null, null, null, null, null, null, false, null, false, null, null, null,
            null, null, false, false, null, null, -1562, 131071
        )
        val group = containerView() as ViewGroup
        // creates the lifecycle scope before the panel is attached
        lifecycleScope
        val panelSetup = AwS417S0200000_21_I1(this, panelConfig, 22)
        StickerPanelHost.attach(group, panelSetup)
        CoroutineLauncher.launch(lifecycleScope, null, null, KeyboardLaunchBlock(this, null), 3)
        SubscribeHelper.selectSubscribe(
            this, stickerPanelVm.value, StickerPanelPrimaryEvent.INSTANCE, null,
            AwS580S0100000_15_I1(this, 197), 6
        )
        SubscribeHelper.selectSubscribe(
            this, stickerPanelVm.value, StickerPanelSecondaryEvent.INSTANCE, null,
            AwS580S0100000_15_I1(this, 198), 6
        )
        SubscribeHelper.selectSubscribe(this, publishVm(), KeyboardVmEvent.INSTANCE, null, AwS580S0100000_15_I1(this, 199), 6)
    }

    override fun getTimestamp(): Long {
        return 0L
    }

    override fun setTimestamp(timestamp: Long) {
    }

    override fun setFlags(flags: Int) {}


}
