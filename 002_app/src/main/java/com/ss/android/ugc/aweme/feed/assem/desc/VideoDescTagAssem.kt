/*
 * A reused content assem for the description tag row. In onViewCreated it looks up its text, tag
 * and icon views into nullable fields and styles the tag text with the theme's tag style. It then
 * subscribes to PromotedTagVM and VideoDescVM, choosing each dispatcher from that view model's
 * usedInReusedScene. The bind and unbind hooks have empty bodies, and shouldBind accepts every
 * item.
 */
package com.ss.android.ugc.aweme.feed.assem.desc

import app.ui.AssemVMFactory
import app.ui.AssemVMKeys
import app.ui.AssemVMScopes
import app.ui.DescIconView
import app.ui.DispatcherProvider
import app.ui.FoldScreenMonitorListener
import app.ui.ItemHolder
import app.ui.ReusedAssembler
import app.ui.ReusedVMDelegate
import app.ui.TextStyleUtils
import app.ui.ThemeHolder
import app.ui.ViewStyle

import android.view.View

import com.bytedance.assem.arch.reused.ReusedUIContentAssem
import com.bytedance.tux.input.TuxTextView
import com.bytedance.tux.tag.TuxTag
import com.ss.android.ugc.aweme.feed.assem.desc.commerce.PromotedTagVM

import online.lihon.tiktok.R

@ReusedAssembler
class VideoDescTagAssem : ReusedUIContentAssem<VideoDescTagAssem>(), FoldScreenMonitorListener {

    /**
     * PromotedTagVM comes from the factory delegate, while VideoDescVM below comes from
     * ReusedVMDelegate.
     */
    private val promotedTagVM: PromotedTagVM by AssemVMFactory.createDelegate(
        this,
        AssemVMKeys.defaultKey(this, PromotedTagVM::class),
        null,
        AssemVMScopes.DEFAULT,
        { PromotedTagVM::class.java.name },
        null,
        {},
    )

    val videoDescVM: VideoDescVM by ReusedVMDelegate(this)

    /**
     * These fields stay null until onViewCreated assigns them.
     */
    var primaryTextView: TuxTextView? = null
    var tuxTag: TuxTag? = null
    var secondaryTextView: TuxTextView? = null
    var leftIconView: DescIconView? = null
    var rightIconView: DescIconView? = null

    var tagTextView: TuxTextView? = null

    override fun onViewCreated(view: View) {
        primaryTextView = view.findViewById(R.id.t_6)
        tuxTag = view.findViewById(R.id.zpg)
        secondaryTextView = view.findViewById(R.id.qrz)
        leftIconView = view.findViewById(R.id.qs0)
        rightIconView = view.findViewById(R.id.k49)
        val tagView = view.findViewById<TuxTextView>(R.id.aua)
        tagTextView = tagView
        // The cast throws ClassCastException if the theme's tag style value is not a ViewStyle.
        TextStyleUtils.applyStyle(tagView, ThemeHolder.tagTextStyle.value as ViewStyle)
        val tagVM = promotedTagVM
        // The dispatcher is chosen from each view model's own usedInReusedScene flag, so the two
        // subscriptions can use different dispatchers.
        subscribe(tagVM, DispatcherProvider.forReusedScene(tagVM.usedInReusedScene), null) {}
        val descVM = videoDescVM
        subscribe(descVM, DispatcherProvider.forReusedScene(descVM.usedInReusedScene), null) {}
    }

    override fun onCellDataUnbind() {}

    override fun onCellDataBind(item: Any) {}

    /**
     * Returns true for every item, so no item is filtered out here.
     */
    override fun shouldBind(item: Any): Boolean {
        return true
    }

    override fun onBindPayloads(holder: ItemHolder, payloads: List<*>) {}

    override fun onBind(item: Any) {}

    override fun unBind() {}
}
