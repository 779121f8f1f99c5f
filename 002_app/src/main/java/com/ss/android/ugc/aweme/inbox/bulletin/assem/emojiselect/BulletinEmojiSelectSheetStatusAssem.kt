/*
 * Shows the emoji selection sheet's status by subscribing, in onViewCreated, to the status
 * property of BulletinEmojiViewModel and passing each value to the StatusView with id db7.
 * getStatusView finds that view lazily and caches it in statusView. An update that arrives before
 * the view can be found is skipped.
 */
package com.ss.android.ugc.aweme.inbox.bulletin.assem.emojiselect

import android.view.View
import com.bytedance.assem.arch.view.UIContentAssem
import com.ss.android.ugc.aweme.inbox.bulletin.viewmodel.BulletinEmojiViewModel
import app.ui.AssemArgsProvider
import app.ui.AssemConfig
import common.AssemViewModelLazy
import common.EmojiStatusProperty
import common.HierarchyDataFinder
import common.HierarchyDataLazy
import common.Reflection
import app.ui.SelectEmojiHierarchyDataType
import common.StatusView
import common.StoreOwnerResolver
import app.ui.SubscribeHelper
import common.ViewModelKeyResolver
import app.ui.ViewModelOwnerProvider
import online.lihon.tiktok.R

class BulletinEmojiSelectSheetStatusAssem : UIContentAssem() {

    @JvmField
    var statusView: StatusView? = null

    @JvmField
    val hierarchyData = HierarchyDataLazy(
        checkSupervisorPrepared(),
        HierarchyDataFinder(this, SelectEmojiHierarchyDataType::class.java, "BulletinSelectEmojiSheetHierarchyData")
    )

    @JvmField
    val viewModelLazy = AssemViewModelLazy(
        Reflection.classOf(BulletinEmojiViewModel::class.java),
        { this@BulletinEmojiSelectSheetStatusAssem.javaClass.name },
        AssemConfig(),
        StoreOwnerResolver.resolve(this),
        ViewModelKeyResolver.resolve(this),
        { this },
        { this@BulletinEmojiSelectSheetStatusAssem },
        ViewModelOwnerProvider(this, true, true),
        AssemArgsProvider(this)
    )

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        // The subscription is registered after the view exists, so getStatusView can find db7 when
        // a status arrives.
        SubscribeHelper.selectSubscribe(
            this, viewModelLazy.value, EmojiStatusProperty.INSTANCE, null,
            { status -> getStatusView()?.setStatus(status) }, 6
        )
    }

    fun getStatusView(): StatusView? {
        var view = statusView
        // A failed lookup is not cached, so every later call searches again until the view is
        // found.
        if (view == null) {
            view = LJJIZ()?.findViewById(R.id.db7)
            statusView = view
        }
        return view
    }
}
