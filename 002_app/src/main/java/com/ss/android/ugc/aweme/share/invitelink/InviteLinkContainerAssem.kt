/*
 * Shows or hides a loading dialog for the invite-link page as the shared InviteLinkVM changes its
 * page status. The dialog comes from a lazy value when the preview-style flag is negative, and
 * otherwise from a field that is filled on first use. State subscriptions are registered in
 * onViewCreated and drive the dialog from then on.
 */
package com.ss.android.ugc.aweme.share.invitelink

import android.view.View
import app.ui.AssemVMFactory
import app.ui.ContainerVmConfig
import app.ui.DslBuilderHolder
import app.ui.FeatureFlags9
import app.ui.InviteLinkState
import app.ui.LazyFactory
import app.ui.LazyValue
import app.ui.LoadingDialog3
import app.ui.LoadingUpdate
import app.ui.NoopComponentMarker
import app.ui.SubscribeHelper
import com.bytedance.assem.arch.view.UIContentAssem
import com.bytedance.assem.arch.viewModel.AssemVMLazy

class InviteLinkContainerAssem : UIContentAssem() {

    /**
     * Holds the dialog built by the panel getter when mode is zero or more; it stays null until
     * the first show or dismiss.
     */
    var cachedPanel: LoadingDialog3? = null

    /**
     * Read once at construction; its sign selects which of the two dialog sources the panel getter
     * uses.
     */
    val mode = FeatureFlags9.INVITE_LINK_PREVIEW_STYLE

    val vmLazy: AssemVMLazy<InviteLinkVM>

    init {
        checkSupervisorPrepared()
        val vmClass = InviteLinkVM::class
        vmLazy = AssemVMFactory.create(
            this,
            AssemVMFactory.resolveOwner(this, vmClass),
            NoopComponentMarker.INSTANCE,
            DslBuilderHolder.DEFAULT,
            { vmClass.java.name },
            ContainerVmConfig.INSTANCE,
            null,
            true
        )
    }

    val vm: InviteLinkVM
        get() = vmLazy.value

    // Only created when the style flag asks for a lazily built panel
    private val panelLazy: LazyValue<LoadingDialog3>? =
        if (mode < 0) LazyFactory.create { LoadingDialog3(LJJIZ().context) } else null

    private val sharePanelLazy = LazyFactory.create {
        IMChatGroupLinkSharePanelFactory().create(this)
    }

    private val copyPanelLazy = LazyFactory.create {
        IMChatGroupLinkCopyPanelFactory().create(this)
    }

    /**
     * For example, with mode -1 this returns panelLazy's dialog; with mode 0 the first call builds
     * a dialog and stores it in cachedPanel, and later calls return that same instance.
     */
    val panel: LoadingDialog3
        get() {
            if (mode < 0) {
                return panelLazy!!.value
            }
            return cachedPanel ?: LoadingDialog3(LJJIZ().context).also {
                cachedPanel = it
            }
        }

    override fun onViewCreated(rootView: View) {
        super.onViewCreated(rootView)
        // Any status other than LoadingUpdate dismisses the dialog, including success, error and
        // the initial null status.
        SubscribeHelper.subscribe(this, vm, InviteLinkState::pageStatus, null) { status ->
            if (status is LoadingUpdate) {
                panel.show()
            } else {
                panel.dismiss()
            }
        }
        // The dialog is also dismissed whenever the link share action list changes, whatever its
        // new value.
        SubscribeHelper.subscribe(this, vm, InviteLinkState::linkShareActionList, null) {
            panel.dismiss()
        }
        SubscribeHelper.subscribe(this, vm, InviteLinkState::actionList, null) {
        }
    }
}
