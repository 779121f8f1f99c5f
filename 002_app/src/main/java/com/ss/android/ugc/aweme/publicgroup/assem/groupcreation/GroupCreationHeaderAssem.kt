/*
 * Builds the header of the group creation screen. When the style supplies a header factory, the
 * factory's view replaces the contents of the header container and receives a resolved theme
 * color. The title and subtitle text views follow PublicGroupCreationVM through two subscriptions,
 * each writing the selected value straight into its view.
 */
package com.ss.android.ugc.aweme.publicgroup.assem.groupcreation

import android.view.View
import android.widget.FrameLayout
import app.ui.AssemVMFactory
import app.ui.AttrResolver
import app.ui.ButtonStyleHolder
import app.ui.DefaultVMOwner
import app.ui.HeaderEventConfig
import app.ui.HeaderEventConfig2
import app.ui.SlotDataResolver
import app.ui.SubscribeHelper
import app.ui.SupervisedLazy
import app.ui.VMFactories
import app.ui.ViewStateHelper
import app.ui.ViewUtils
import com.bytedance.assem.arch.view.UISlotAssem
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.publicgroup.vm.PublicGroupCreationVM
import online.lihon.tiktok.R

class GroupCreationHeaderAssem : UISlotAssem() {
    val vm by AssemVMFactory.create(
        this,
        AssemVMFactory.scopeOf(this, PublicGroupCreationVM::class),
        DefaultVMOwner,
        VMFactories.standard,
        { PublicGroupCreationVM::class.java.name },
        { it },
        null,
        true
    )
    val statusHolder by SupervisedLazy(
        checkSupervisorPrepared(),
        SlotDataResolver(this, ButtonStyleHolder::class.java, null)
    )
    val headerContainer by lazy {
        getContentView().findViewById<FrameLayout>(R.id.tem)
    }
    val titleText by lazy {
        getContentView().findViewById<TuxTextView>(R.id.cso)
    }
    val subtitleText by lazy {
        getContentView().findViewById<TuxTextView>(R.id.csm)
    }

    override fun ur(): Int {
        return R.layout.cmm
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        val statusStyleFactory = statusHolder?.shareContext?.styleColors?.headerFactory
        // Uses styleColors.colorAttr when set, else R.attr.a04. The color is 0 when there is no
        // context or the attribute does not resolve.
        val colorId = getContext_2()?.let {
            AttrResolver.resolveColor(statusHolder?.shareContext?.styleColors?.colorAttr ?: R.attr.a04, it) ?: 0
        } ?: 0

        statusStyleFactory?.let { factory ->
            ViewStateHelper.reset(headerContainer)
            ViewUtils.clearChildren(headerContainer)
            val statusView = factory.invoke(headerContainer, colorId)
            statusView?.let {
                headerContainer.addView(it)
            }
            // The title font changes only when a factory has replaced the header.
            titleText.setTuxFont(13)
        }

        SubscribeHelper.selectSubscribe(
            this,
            vm,
            HeaderEventConfig,
            null,
            { title -> titleText.text = title },
            6
        )

        SubscribeHelper.selectSubscribe(
            this,
            vm,
            HeaderEventConfig2,
            null,
            { subtitle -> subtitleText.text = subtitle },
            6
        )
    }

}
