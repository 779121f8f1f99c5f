/*
 * Builds the right-hand title bar slot of a group chat as one tinted icon that opens the chat
 * settings page for the current session. Session info is read lazily from the SessionInfoState
 * provider. onViewCreated wires the click handler and subscribes the icon's visibility to group
 * chat state. For sessions in preview mode it also subscribes to preview state, and because both
 * subscriptions write the same icon, whichever emits last decides whether it shows.
 */
package com.ss.android.ugc.aweme.titlebar

import app.ui.AssemConfig
import app.ui.AssemEventBinder
import app.ui.AssemLazyConfig
import app.ui.AssemLazyValue
import app.ui.AssemViewModelFactory
import app.ui.GroupChatStateProperty
import app.ui.GroupChatVMArgs
import app.ui.LazyFactory
import app.ui.LazyFactory4
import app.ui.LazyValue
import app.ui.MockedConvVMArgs
import app.ui.PreviewModeStateProperty
import app.ui.PreviewModeVMArgs
import app.ui.SessionInfoState
import app.ui.StateProviderFactory
import app.ui.StringResolver3
import app.ui.ViewUtils

import android.view.View

import com.bytedance.assem.arch.view.UISlotAssem
import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.aweme.group.MockedConvVM
import com.ss.android.ugc.aweme.im.chatroom.api.model.SessionInfo
import com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.group.GroupChatVM
import com.ss.android.ugc.aweme.publicgroup.preview.ChatPreviewModeVM

import online.lihon.tiktok.R

/**
 * 群聊的右侧TitleBarAssem
 * 预览模式下额外订阅预览状态
 */
class GroupTitleBarRightAssem : UISlotAssem() {

    /**
     * Resolved through StateProviderFactory on first read of value, so the two lazies below touch
     * session state only when they are first used.
     */
    private val sessionInfoVM = AssemLazyValue<SessionInfoState>(
        checkSupervisorPrepared(),
        StateProviderFactory(this, SessionInfoState::class.java, null)
    )
    /**
     * Read by the click handler and the preview check, both of which cast the result to
     * SessionInfo, so it must be non-null by the time the view is created.
     */
    private val sessionInfoLazy: LazyValue = LazyFactory4.create {
        sessionInfoVM.value.sessionInfo
    }
    private val sessionInfoProvider: LazyValue = LazyFactory4.create {
        sessionInfoVM.value
    }

    /**
     * The run block calls the factory while the instance is constructed and uses its result as the
     * property delegate; the key lambda supplies the VM class name.
     */
    private val groupChatVM: GroupChatVM by run {
        val vmClass = GroupChatVM::class
        AssemViewModelFactory.create(
            this,
            AssemViewModelFactory.scopeOf(this, vmClass),
            AssemConfig.DEFAULT,
            AssemLazyConfig.DEFAULT,
            { vmClass.java.name },
            GroupChatVMArgs.INSTANCE,
            null,
            true
        )
    }
    private val mockedConvVM: MockedConvVM by run {
        val vmClass = MockedConvVM::class
        AssemViewModelFactory.create(
            this,
            AssemViewModelFactory.scopeOf(this, vmClass),
            AssemConfig.DEFAULT,
            AssemLazyConfig.DEFAULT,
            { vmClass.java.name },
            MockedConvVMArgs.INSTANCE,
            null,
            true
        )
    }
    /**
     * Subscribed only when the session is in preview mode.
     */
    private val previewModeVM: ChatPreviewModeVM by run {
        val vmClass = ChatPreviewModeVM::class
        AssemViewModelFactory.create(
            this,
            AssemViewModelFactory.scopeOf(this, vmClass),
            AssemConfig.DEFAULT,
            AssemLazyConfig.DEFAULT,
            { vmClass.java.name },
            PreviewModeVMArgs.INSTANCE,
            null,
            true
        )
    }
    /**
     * Looks the icon up in containerView on first access, so it must not be read before the layout
     * is inflated.
     */
    private val tipIconView: LazyValue = LazyFactory.create {
        containerView.findViewById<TuxIconView>(R.id.ib7)
    }

    override fun getLayoutId(): Int {
        return R.layout.cuj
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        // Both subscription callbacks reuse this same lazily found icon, so they and the click
        // handler all act on one view.
        val iconView = tipIconView.value as TuxIconView
        iconView.setTintColor(StringResolver3.resolveColor(R.attr.a2a))
        ViewUtils.setVisibility(View.VISIBLE, iconView)
        iconView.contentDescription = StringResolver3.resolveString(R.string.mi1)
        // The session info is read when the click happens, not when the listener is set.
        ViewUtils.setOnClickListener({
            defaultChatSettingsNavigation().navigateSettingsPage(
                ctx,
                sessionInfoLazy.value as SessionInfo
            )
        }, iconView)
        // 订阅群聊状态
        AssemEventBinder.subscribe(this, groupChatVM, GroupChatStateProperty.INSTANCE, null, { state ->
            ViewUtils.setVisibility(
                if (state == true) View.GONE else View.VISIBLE,
                tipIconView.value as TuxIconView
            )
        }, 6)
        // 仅预览模式下订阅预览状态
        if ((sessionInfoLazy.value as SessionInfo).isPreviewMode) {
            // The preview-mode check runs once, at view creation, so a session that enters preview
            // mode later gets no preview subscription; true hides the icon, and false or null
            // shows it.
            AssemEventBinder.subscribe(this, previewModeVM, PreviewModeStateProperty.INSTANCE, null, { state ->
                ViewUtils.setVisibility(
                    if (state == true) View.GONE else View.VISIBLE,
                    tipIconView.value as TuxIconView
                )
            }, 6)
        }
    }

}
