/*
 * Group-detail avatar component: it gets a GroupDetailViewModel through an AssemVM factory, sets a
 * click listener on whatever view getAvatarRootView returns, and subscribes to the view model's
 * avatar event so that state changes reach the avatar.
 */
package com.ss.android.ugc.aweme.chatdetail.redesign.detailpage.assem

import app.ui.AssemEventBinder
import app.ui.AssemVMFactory
import app.ui.AvatarEventKey
import app.ui.AvatarVmOwner
import app.ui.DslBuilderHolder
import app.ui.NoopComponentMarker
import app.ui.ViewUtils
import com.ss.android.ugc.aweme.chatdetail.redesign.detailpage.viewmodel.group.GroupDetailViewModel
import com.ss.android.ugc.aweme.im.sdk.chatdetail.redesign.detailpage.assem.common.ChatDetailAvatarAssem
import Y.AObjectS86S0100000_21_I1
import app.ui.click.AbS61S0100000_21_I1
import kotlin.jvm.internal.AwS586S0100000_21_I1

open class GroupDetailAvatarAssem : ChatDetailAvatarAssem() {

    // AssemVM（GroupDetailViewModel）
    val vm: GroupDetailViewModel by AssemVMFactory.create(
        this,
        AssemVMFactory.resolveKey(this, GroupDetailViewModel::class),
        NoopComponentMarker,
        DslBuilderHolder.defaultBuilder,
        AObjectS86S0100000_21_I1(GroupDetailViewModel::class, 37),
        AvatarVmOwner,
        null,
        true
    )

    /**
     * The label is fixed, and because it is final, subclasses keep this value.
     */
    final override fun getAvatarLabel(): String {
        return "new_group_detail"
    }

    /**
     * Uses getAvatarRootView rather than a fixed view, so a subclass that overrides it gets the
     * click listener on its own view.
     */
    override fun initAvatarView() {
        val view = getAvatarRootView()
        ViewUtils.bindClickListener(AbS61S0100000_21_I1(this, 4), view)
    }

    override fun bindAvatarState() {
        AssemEventBinder.selectSubscribe(this, vm, AvatarEventKey, null, AwS586S0100000_21_I1(this, 35), 6)
    }

}
