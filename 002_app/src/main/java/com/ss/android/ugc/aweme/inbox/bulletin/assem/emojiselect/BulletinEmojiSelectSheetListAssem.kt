/*
 * Connects the emoji selection sheet's list and category chips to BulletinEmojiViewModel. LJJJJLI
 * wires the views: the RecyclerView gets a scroll listener that reports idle scrolling to
 * listAdapter, and the chips view is looked up once, styled, and given an
 * EmojiChipSelectedListener that holds this assem. onViewCreated initialises the view model and
 * subscribes to its emoji list property, passing each list to listAdapter. Both paths use
 * listAdapter through a safe call, so they do nothing while it is null.
 */
package com.ss.android.ugc.aweme.inbox.bulletin.assem.emojiselect

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.assem.arch.view.UIContentAssem
import com.ss.android.ugc.aweme.inbox.bulletin.viewmodel.BulletinEmojiViewModel
import app.ui.AssemArgsProvider
import app.ui.AssemConfig
import common.AssemViewModelLazy
import common.AttrResolver
import app.ui.ChipsView
import common.EmojiChipSelectedListener
import common.EmojiListAdapter
import common.EmojiListStateProperty
import common.HierarchyDataFinder
import common.HierarchyDataLazy
import common.LazyFactory
import common.Reflection
import app.ui.SelectEmojiHierarchyDataType
import app.ui.SelectVariant
import app.ui.SelectionStyle
import common.StoreOwnerResolver
import app.ui.SubscribeHelper
import common.ViewModelKeyResolver
import app.ui.ViewModelOwnerProvider
import app.ui.WidthRule
import online.lihon.tiktok.R

class BulletinEmojiSelectSheetListAssem : UIContentAssem() {

    /**
     * Caches the chips view after the first lookup in LJJJJLI, so later calls reuse it instead of
     * searching the hierarchy again.
     */
    @JvmField
    var emojiSelectView: ChipsView? = null

    @JvmField
    var listAdapter: EmojiListAdapter? = null

    @JvmField
    val hierarchyData = HierarchyDataLazy(
        checkSupervisorPrepared(),
        HierarchyDataFinder(this, SelectEmojiHierarchyDataType::class.java, "BulletinSelectEmojiSheetHierarchyData")
    )

    @JvmField
    val viewModelLazy = AssemViewModelLazy(
        Reflection.classOf(BulletinEmojiViewModel::class.java),
        { this@BulletinEmojiSelectSheetListAssem.javaClass.name },
        AssemConfig(),
        StoreOwnerResolver.resolve(this),
        ViewModelKeyResolver.resolve(this),
        { this },
        { this@BulletinEmojiSelectSheetListAssem },
        ViewModelOwnerProvider(this, true, true),
        AssemArgsProvider(this)
    )

    /**
     * The RecyclerView is found on the first read of value and then reused; the !! throws if
     * LJJIZ() returns null at that moment.
     */
    @JvmField
    val recyclerView = LazyFactory.create { LJJIZ()!!.findViewById<RecyclerView>(R.id.emoji_list) }

    @JvmField
    var selectedCategory: String = ""

    override fun LJJJJLI() {
        super.LJJJJLI()

        recyclerView.value.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Only the idle state reaches the adapter, so it hears once when a scroll settles,
                // not on every dragging or settling change.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    listAdapter?.onScrollIdle(recyclerView)
                }
            }
        })

        // emoji type切换, 视图只查找一次
        var selectView = emojiSelectView
        if (selectView == null) {
            selectView = LJJIZ()?.findViewById(R.id.db4)
            emojiSelectView = selectView
        }
        // If the id db4 is missing, the chips get no style and no selection listener, and category
        // switching does nothing.
        if (selectView != null) {
            selectView.setVariant(SelectVariant.RECTANGLE)
            selectView.setWidthRule(WidthRule(0, 0, 7))
            // The four selection colours are theme attributes resolved against the chips view's
            // own context, so they follow its theme.
            selectView.setSelectionStyle(
                SelectionStyle(
                    AttrResolver.resolve(R.attr.a0q, selectView.context),
                    AttrResolver.resolve(R.attr.a2a, selectView.context),
                    AttrResolver.resolve(R.attr.a1z, selectView.context),
                    AttrResolver.resolve(R.attr.a2d, selectView.context)
                )
            )
            // The listener is built with this assem, so chip selection changes come back to this
            // assem.
            selectView.setOnSelectedChangeListener(EmojiChipSelectedListener(this))
        }
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        // Reading value creates or fetches the view model, which is initialised before the
        // subscription below is registered.
        viewModelLazy.value.init()
        // Each emitted list replaces the adapter's contents through submitList; emissions that
        // arrive while listAdapter is null are lost.
        SubscribeHelper.selectSubscribe(
            this, viewModelLazy.value, EmojiListStateProperty.INSTANCE, null,
            { emojiList -> listAdapter?.submitList(emojiList) }, 6
        )
    }
}
