/*
 * Runs the text input of the publish panel. When the view is created, it saves the activity
 * window's soft input mode and switches it to adjust-nothing. It then attaches an emoji panel
 * whose keyboard request sets state on the view model, caps the input length, installs a text
 * watcher and subscribes to three input events. onDestroy puts the saved mode back, so the window
 * change lasts only while this assem lives.
 */
package com.ss.android.ugc.aweme.inbox.bulletin.assem.publishpanel

import android.view.View
import android.view.WindowManager
import app.ui.AssemActivityUtils
import app.ui.AssemVMFactory
import app.ui.DefaultVMArgs
import app.ui.DefaultVMScope
import app.ui.EditTextView
import app.ui.ImServiceProvider
import app.ui.InputFocusEvent
import app.ui.InputSendEvent
import app.ui.InputTextEvent
import app.ui.MaxLengthFilter
import app.ui.PublishInputStateInit
import app.ui.Reflection
import app.ui.SubscribeHelper
import app.ui.SwitchingTextWatcher
import com.bytedance.assem.arch.view.UISlotAssem
import com.ss.android.ugc.aweme.im.ability.RequestKeyboardAbility
import com.ss.android.ugc.aweme.inbox.bulletin.viewmodel.publishpanel.BulletinPublishPanelViewModel
import kotlin.jvm.internal.AwS14S0010000_15_I1
import kotlin.jvm.internal.AwS578S0100000_13_I1
import kotlin.jvm.internal.AwS580S0100000_15_I1
import lambdas.VmClassProvider
import online.lihon.tiktok.R

class BulletinPublishPanelInputAssem : UISlotAssem(){

    override fun getLayoutId(): Int {
        return R.layout.a8a
    }

    val bulletinPublishEditVM: BulletinPublishPanelViewModel by run {
        val viewModelClass = Reflection.kotlinClass(BulletinPublishPanelViewModel::class.java)
        AssemVMFactory.createLazy(
            this,
            AssemVMFactory.ownerKey(this, viewModelClass),
            DefaultVMArgs.INSTANCE,
            DefaultVMScope.INSTANCE,
            VmClassProvider(viewModelClass, 162),
            PublishInputStateInit.INSTANCE,
            null,
            true
        )
    }

    fun publishVm(): BulletinPublishPanelViewModel = bulletinPublishEditVM

    var editText: EditTextView? = null
    /**
     * Holds the window's soft input mode from before onViewCreated changed it. Null means no
     * activity window was found, and then onDestroy leaves the window alone.
     */
    var savedSoftInputMode: Int? = null

    override fun onDestroy() {
        // Runs before super.onDestroy. It is skipped when no mode was saved or when no activity
        // window is reachable at that point.
        savedSoftInputMode?.let { originalMode ->
            AssemActivityUtils.activityOf(this)?.window?.setSoftInputMode(originalMode)
        }
        super.onDestroy()
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        editText = view.findViewById<View>(R.id.das) as EditTextView?
        AssemActivityUtils.activityOf(this)?.window?.let { window ->
            savedSoftInputMode = window.attributes.softInputMode
            // The current mode must be read first so onDestroy can restore it; swapping these two
            // lines would save adjust-nothing instead.
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
        }
        ImServiceProvider.get().getAssembleEmojiPanelService()
            .attachEmojiPanel(this, object : RequestKeyboardAbility {
                override fun requestKeyboard() {
                    publishVm().setState(AwS14S0010000_15_I1(true, 44))
                }
            }, R.id.dau)
        editText?.apply {
            // Assigning filters replaces any filters set earlier on this view. The limit passed is
            // 1000.
            filters = arrayOf(MaxLengthFilter(1000, AssemActivityUtils.contextOf(this@BulletinPublishPanelInputAssem)))
            addTextChangedListener(SwitchingTextWatcher(this@BulletinPublishPanelInputAssem, 11))
        }

        SubscribeHelper.selectSubscribe(this, publishVm(), InputTextEvent.INSTANCE, null, AwS580S0100000_15_I1(this, 195), 6)
        SubscribeHelper.selectSubscribe(this, publishVm(), InputFocusEvent.INSTANCE, null, AwS580S0100000_15_I1(this, 196), 6)
        SubscribeHelper.selectSubscribe(this, publishVm(), InputSendEvent.INSTANCE, null, AwS578S0100000_13_I1(this, 45), 6)
    }


}
