/*
 * Styles and wires the group info card of the invite-link page. It gives the card background
 * rounded corners, then subscribes to the shared InviteLinkVM: the action view is disabled while a
 * load runs, a new avatar redraws the background, and the title becomes the title view's content
 * description. A tap on the background shares the link with the "copy" tag. All views are looked
 * up lazily, so this work has to happen in onViewCreated.
 */
package com.ss.android.ugc.aweme.share.invitelink

import android.content.Context
import android.graphics.drawable.StateListDrawable
import android.view.View
import app.ui.AssemArgsInitializer
import app.ui.AssemLazyValue
import app.ui.AssemVMFactory
import app.ui.click.ClickHandler
import app.ui.DimenUtils
import app.ui.DpConverter
import app.ui.DslBuilderHolder
import app.ui.GradientDrawableBuilder
import app.ui.GroupInfoVmConfig
import app.ui.GroupInviteLinkHierarchyData
import app.ui.InviteLinkState
import app.ui.LazyFactory4
import app.ui.LazyValue
import app.ui.LoadingUpdate
import app.ui.NoopComponentMarker
import app.ui.StringResolver3
import app.ui.SubscribeHelper
import com.bytedance.assem.arch.view.UIContentAssem
import com.bytedance.assem.arch.viewModel.AssemVMLazy
import online.lihon.tiktok.R

class InviteLinkGroupInfoAssem : UIContentAssem() {

    /**
     * Kotlin runs property initializers in order, so checkSupervisorPrepared() runs here before
     * the init block further down.
     */
    val argsDelegate: AssemLazyValue<GroupInviteLinkHierarchyData> = AssemLazyValue(
        checkSupervisorPrepared(),
        AssemArgsInitializer(this, GroupInviteLinkHierarchyData::class.java, null)
    )

    /**
     * Each view is found by id in the view returned by LJJIZ() on first .value read; every read
     * happens in onViewCreated.
     */
    private val backgroundView: LazyValue<View> = LazyFactory4.create { LJJIZ().findViewById<View>(R.id.kzz) }
    private val foregroundView: LazyValue<View> = LazyFactory4.create { LJJIZ().findViewById<View>(R.id.b_b) }

    private val titleView: LazyValue<View> = LazyFactory4.create { LJJIZ().findViewById<View>(R.id.kah) }
    private val subtitleView: LazyValue<View> = LazyFactory4.create { LJJIZ().findViewById<View>(R.id.k7c) }

    private val actionView: LazyValue<View> = LazyFactory4.create { LJJIZ().findViewById<View>(R.id.t4) }

    val inviteLinkVMLazy: AssemVMLazy<InviteLinkVM>

    /**
     * Unlike the other assems, this init skips checkSupervisorPrepared, because argsDelegate's
     * initializer above has already called it.
     */
    init {
        val vmClass = InviteLinkVM::class
        inviteLinkVMLazy = AssemVMFactory.create(
            this,
            AssemVMFactory.resolveOwner(this, vmClass),
            NoopComponentMarker.INSTANCE,
            DslBuilderHolder.DEFAULT,
            { vmClass.java.name },
            GroupInfoVmConfig.INSTANCE,
            null,
            true
        )
    }

    val inviteLinkVM: InviteLinkVM
        get() = inviteLinkVMLazy.value

    override fun onViewCreated(rootView: View) {
        super.onViewCreated(rootView)
        // The radius is 8dp converted to pixels and then rounded. At density 2.0 that gives 16px,
        // and so a 16f radius.
        backgroundView.value.background = GradientDrawableBuilder().apply {
            colorAttr = R.attr.a0m
            cornerRadius = DimenUtils.roundToPx(DpConverter.dpToPx(8)).toFloat()
        }.build(backgroundView.value.context)
        // Keeps the action view disabled for as long as pageStatus is LoadingUpdate, and enabled
        // for every other status.
        SubscribeHelper.subscribe(this, inviteLinkVM, InviteLinkState::pageStatus, null) { status ->
            actionView.value.isEnabled = status !is LoadingUpdate
        }
        // Only redraws the background; the avatar value itself is not read here.
        SubscribeHelper.subscribe(this, inviteLinkVM, InviteLinkState::avatar, null) {
            backgroundView.value.invalidate()
        }
        // The title only becomes the content description for accessibility; nothing sets it as
        // visible text here.
        SubscribeHelper.subscribe(this, inviteLinkVM, InviteLinkState::title, null) { title ->
            titleView.value.contentDescription = title
        }
        val foreground = foregroundView.value
        val context: Context = StringResolver3.appContext
        // Replaces the foreground with a StateListDrawable that has no states added.
        foreground.foreground = StateListDrawable()
        val clickTarget = backgroundView.value
        // The background view is both the click target and the view passed to shareInviteLink,
        // whose context opens the share flow and shows the toast.
        ClickHandler.bindClick({
            inviteLinkVM.shareInviteLink(clickTarget, "copy")
        }, clickTarget)
    }
}
