/*
 * Renders the entry card's text: a title view and three LinearLayout lists built from the view
 * model's prosState, consState and tipsState, each entry as a new TuxTextView. Five subscriptions
 * on the main dispatcher feed these views. The whole-state subscription and the contentState
 * subscription both write the same title view, so the later emission decides the text shown. Each
 * list container also gets a layout listener whose registration follows the container's attach
 * state.
 */
package com.ss.android.ugc.aweme.search.arch.v2.protocol.card.components.entrycard.ui

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import app.ui.AssemVMFactory
import app.ui.AttachStateListener
import app.ui.DispatcherProvider
import app.ui.EntryCardAbTest
import app.ui.LayoutTreeListener
import app.ui.ScopeProvider
import app.ui.SubscribeHelper
import app.ui.ViewModelFactory
import app.ui.ViewUtils
import com.bytedance.assem.arch.reused.ReusedUISlotAssem
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.search.arch.v2.protocol.card.components.entrycard.viewmodel.SearchEntranceVM
import online.lihon.tiktok.R

class SearchEntryCardTextAssem : ReusedUISlotAssem<SearchEntryCardTextAssem>() {
    val vm: SearchEntranceVM by AssemVMFactory.create(
        this,
        AssemVMFactory.ownerProvider(this, SearchEntranceVM::class),
        ScopeProvider,
        ViewModelFactory.DEFAULT,
        { SearchEntranceVM::class.java.name },
        { this },
        null,
        true
    )

    override fun dr(): Int = R.layout.f21

    override fun jr(context: Context): Context {
        if (!EntryCardAbTest.isEnabled()) return context

        return LJJIZ().context
    }

    override fun onViewCreated(rootView: View) {
        val swipeContainer = rootView.findViewById<LinearLayout>(R.id.o9_)
        val positiveContainer = rootView.findViewById<LinearLayout>(R.id.o9d)
        val negativeContainer = rootView.findViewById<LinearLayout>(R.id.o8s)
        val feedbackCotainer = rootView.findViewById<LinearLayout>(R.id.o2m)
        val titleTv = rootView.findViewById<TuxTextView>(R.id.tv_content)

        val mContext = rootView.context

        // With no textState the swipe container is hidden and the title is set to null; with one,
        // the container shows and the title comes from textState.
        subscribe(vm, DispatcherProvider.mainDispatcher(), null) { uiState ->
            swipeContainer.visibility = if (uiState.textState == null) View.GONE else View.VISIBLE
            titleTv.text = uiState.textState?.title
        }
        // Lists are rebuilt on every emission: old views are removed first, so null or an empty
        // list leaves the container empty, and two strings give two TuxTextViews in their list
        // order.
        SubscribeHelper.bindEvent(this, vm, { prosState }, DispatcherProvider.mainDispatcher(), { pros ->
            positiveContainer.removeAllViews()
            pros?.forEach { positiveContainer.addView(TuxTextView(mContext).apply { text = it }) }
        }, 4)
        SubscribeHelper.bindEvent(this, vm, { consState }, DispatcherProvider.mainDispatcher(), { cons ->
            negativeContainer.removeAllViews()
            cons?.forEach { negativeContainer.addView(TuxTextView(mContext).apply { text = it }) }
        }, 4)

        SubscribeHelper.bindEvent(this, vm, { tipsState }, DispatcherProvider.mainDispatcher(), { tips ->
            feedbackCotainer.removeAllViews()
            tips?.forEach { feedbackCotainer.addView(TuxTextView(mContext).apply { text = it }) }
        }, 4)

        // This writes the same titleTv as the textState subscription above.
        SubscribeHelper.bindEvent(this, vm, { contentState }, DispatcherProvider.mainDispatcher(), { content ->
            titleTv.text = content
        }, 4)

        for (v in listOf(positiveContainer, negativeContainer, feedbackCotainer)) {
            val layoutListener = LayoutTreeListener(v)
            // Each container gets its own LayoutTreeListener, added at once only if the container
            // is already attached; otherwise the attach listener below handles registration.
            if (v.isAttachedToWindow) {
                ViewUtils.addLayoutListener(v.viewTreeObserver, layoutListener)
            }
            // Re-registers the layout listener as the container attaches and detaches
            v.addOnAttachStateChangeListener(AttachStateListener(v, layoutListener))
        }
    }
}
