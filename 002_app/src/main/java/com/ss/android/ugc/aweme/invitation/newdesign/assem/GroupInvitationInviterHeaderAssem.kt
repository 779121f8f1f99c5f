/*
 * Shows the inviter header: the inviter's avatar and a line of text with a clickable inviter name.
 * onViewCreated first resolves the invitation, from a lazy value when mode is negative or
 * otherwise from a cached field filled from the ability's groupMetaData. It hides the slot when
 * there is no invitation or when the inviter should not be shown. Otherwise it shows the slot with
 * a rounded background and loads the avatar through a loader that is created once. It then wires
 * the avatar's click listener and the clickable name span.
 */
package com.ss.android.ugc.aweme.invitation.newdesign.assem

import Y.ACListenerS102S0200000_21_I1
import Y.AObjectS86S0100000_21_I1
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.TextView
import app.ui.ActivityAttachedChecker
import app.ui.AssemVMFactory
import app.ui.AssemVMOptions
import app.ui.AssemVMScope
import app.ui.AvatarLoadOptions
import app.ui.AvatarLoaderFactory
import app.ui.ClickTargetView
import app.ui.ClickableSpanHelper
import app.ui.CurrentUserProvider
import app.ui.DpConverter
import app.ui.FeatureFlags52
import app.ui.GradientDrawableBuilder
import app.ui.GroupInvitationAbility
import app.ui.InviteChannel
import app.ui.InviterHeaderVmArgs
import app.ui.LazyFactory
import app.ui.LazyValue3
import app.ui.StringUtils4
import app.ui.ViewModelFactory
import app.ui.ViewUtils
import com.bytedance.assem.arch.view.UISlotAssem
import com.bytedance.lighten.loader.SmartImageView
import com.ss.android.ugc.aweme.im.avatarloader.api.IDMAvatarLoader
import com.ss.android.ugc.aweme.invitation.newdesign.vm.GroupInvitationVM
import com.ss.android.ugc.aweme.publicgroup.data.GroupInvitation
import kotlin.jvm.internal.AwS524S0100000_21_I1
import kotlin.jvm.internal.AwS70S0100100_21_I1
import online.lihon.tiktok.R

class GroupInvitationInviterHeaderAssem : UISlotAssem() {

    /**
     * Cache used when mode is not negative. It is filled the first time the ability yields an
     * invitation and reused afterwards.
     */
    var groupInvitation: GroupInvitation? = null

    /**
     * Created on the first shown header when mode is not negative, then reused for later loads.
     */
    var avatarLoader: IDMAvatarLoader? = null

    /**
     * A negative value selects the lazy-backed invitation and loader. Any other value uses the
     * cached fields.
     */
    val mode: Int = FeatureFlags52.mode

    val stateLazy = LazyValue3(
        checkSupervisorPrepared(),
        ViewModelFactory(this, GroupInvitationAbility::class.java, null),
    )

    val vm: GroupInvitationVM by run {
        val vmClass = GroupInvitationVM::class
        AssemVMFactory.create(
            this,
            AssemVMFactory.ownerFor(this, vmClass),
            AssemVMScope.INSTANCE,
            AssemVMOptions.DEFAULT,
            AObjectS86S0100000_21_I1(vmClass, 382),
            InviterHeaderVmArgs.INSTANCE,
            null,
            true,
        )
    }

    /**
     * Null unless mode is negative. The !! in onViewCreated is reached only in that same case.
     */
    val invitationLazy = if (mode < 0) LazyFactory.create(AwS524S0100000_21_I1(this, 567)) else null

    val avatarViewLazy = LazyFactory.create(AwS524S0100000_21_I1(this, 566))

    val textViewLazy = LazyFactory.create(AwS524S0100000_21_I1(this, 568))

    val avatarLoaderLazy = if (mode < 0) LazyFactory.create(AwS524S0100000_21_I1(this, 565)) else null

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        val invitation: GroupInvitation?
        if (mode < 0) {
            invitation = invitationLazy!!.getValue() as GroupInvitation?
        } else {
            var cached = groupInvitation
            // If the ability or its metadata is missing, the cache stays null and the lookup is
            // tried again on the next call.
            if (cached == null) {
                cached = (stateLazy.getValue() as GroupInvitationAbility?)?.groupMetaData?.invitation
                groupInvitation = cached
            }
            invitation = cached
        }
        // With no invitation at all, the slot is hidden and nothing else is bound.
        if (invitation == null) {
            ActivityAttachedChecker.hide(LJJIZ())
            return
        }
        // The header is shown only for a named inviter who is not the current user
        // and who did not come through the invite-people channel.
        if (StringUtils4.isNotEmpty(invitation.inviterName) &&
            invitation.inviteChannel != InviteChannel.GROUP_INVITE_CHANNEL_INVITE_PEOPLE.value &&
            !CurrentUserProvider.isCurrentUser(invitation.inviterId)
        ) {
            ActivityAttachedChecker.show(LJJIZ())
            val contentView = getContentView()
            // The background has a fill from attr a21, 10dp corners, and a stroke of width 1
            // colored from attr a0q.
            val backgroundBuilder = GradientDrawableBuilder()
            backgroundBuilder.fillColorAttr = R.attr.a21
            backgroundBuilder.cornerRadius = DpConverter.dp(10)
            backgroundBuilder.strokeWidth = 1
            backgroundBuilder.strokeColorAttr = R.attr.a0q
            contentView.background = backgroundBuilder.build(getContentView().context)

            val loader = if (mode < 0) {
                avatarLoaderLazy!!.getValue() as IDMAvatarLoader
            } else {
                // The first call builds a loader bound to the avatar view with the tag
                // "group_join_panel" and stores it, so later calls skip creation.
                avatarLoader ?: AvatarLoaderFactory.get()
                    .createLoader(avatarViewLazy.getValue() as SmartImageView, "group_join_panel")
                    .also { avatarLoader = it }
            }
            // The avatar is requested by the inviter id converted to a string.
            loader.load(invitation.inviterId.toString(), null, AvatarLoadOptions(false, 0, 0, 0, 0, 0, null, 255))
            // The click listener is given this assem and the invitation being shown.
            ViewUtils.setClickListener(
                avatarViewLazy.getValue() as ClickTargetView,
                ACListenerS102S0200000_21_I1(this, invitation, 38),
            )

            val inviterName = invitation.inviterName
            val inviterId = invitation.inviterId
            // The string resource is formatted with inviterName as its argument. The same name is
            // then looked up inside the result so it can be made clickable.
            val content = SpannableString(getContentView().context.getString(2131831928, inviterName))
            // Occurrences of inviterName in the text are given the callback built from inviterId.
            ClickableSpanHelper.applySpans(
                content,
                listOf(inviterName),
                null,
                getContext_2(),
                listOf(AwS70S0100100_21_I1(this, inviterId, 1)),
            )
            val textView = textViewLazy.getValue() as TextView
            // Without LinkMovementMethod, the name span would not respond to taps.
            textView.movementMethod = LinkMovementMethod.getInstance()
            // the span is clickable but has no background; avoid the default press highlight.
            textView.highlightColor = 0
            textView.text = content
            // Returning here stops the final hide from undoing the show on this path.
            return
        }
        // Reached when the name is empty, the channel is invite-people, or the inviter is the
        // current user.
        ActivityAttachedChecker.hide(LJJIZ())
    }

    override fun ur(): Int = R.layout.cm1
}
