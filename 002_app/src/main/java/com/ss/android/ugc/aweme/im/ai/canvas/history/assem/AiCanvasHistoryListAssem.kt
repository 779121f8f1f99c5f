/*
 * Builds the history conversation list and keeps it in step with the history VM state. On view
 * creation it clears needsRefresh, asks the gecko channel manager (when one is found) to refresh,
 * then looks up the list, refresh, empty and empty-icon views. It registers the conversation cell
 * type, attaches click, touch and scroll listeners, and subscribes ResultListBinder to a mapped
 * slice of the VM state. saveScrollState goes the other way: it writes the list's current scroll
 * position back into that state.
 */
package com.ss.android.ugc.aweme.im.ai.canvas.history.assem

import app.ui.DrawableBuilder
import app.ui.HistoryListState
import app.ui.HistoryListTouchInterceptor
import app.ui.ListStateMapper
import app.ui.ListStateProvider
import app.ui.ListStateReducer
import app.ui.NoopComponentMarker
import app.ui.PowerListView
import app.ui.ResultListBinder
import app.ui.ScrollStateChanged
import app.ui.SubscriptionConfigs
import app.ui.ViewClickUtils
import app.ui.AssemVMFactory
import app.ui.DslBuilderHolder
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import android.view.View
import android.widget.ImageView
import com.bytedance.assem.arch.view.UIContentAssem
import com.ss.android.ugc.aweme.framework.services.pluggableSpiForReal
import com.ss.android.ugc.aweme.im.ai.canvas.history.AiCanvasHistoryVM
import com.ss.android.ugc.aweme.im.ai.canvas.history.HistoryConversationCell
import com.ss.android.ugc.aweme.im.service.service.IDMGeckoCommonChannelManager
import Y.ChatScrollListener
import app.lambda.VmFactoryLambda
import kotlin.jvm.internal.AwS563S0100000_29_I1
import online.lihon.tiktok.R

/**
 * AiCanvasHistoryListAssem — owns the conversation list of the history page
 * together with its refresh and empty views.
 */
class AiCanvasHistoryListAssem : UIContentAssem() {

    /**
     * Exposed as a plain JVM field; onViewCreated resets it to false every time the view is built.
     */
    @JvmField
    var needsRefresh = false

    /**
     * Resolved lazily through the delegate, keyed by this assem and the VM class, with
     * ListStateProvider as the state provider.
     */
    val vm: AiCanvasHistoryVM by AssemVMFactory.create(
        this,
        AssemVMFactory.keyOf(this, AiCanvasHistoryVM::class),
        NoopComponentMarker,
        DslBuilderHolder.DEFAULT,
        VmFactoryLambda(AiCanvasHistoryVM::class, 77),
        ListStateProvider,
        null,
        true,
    )

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        needsRefresh = false

        // The lookup can return null; refresh is then skipped without any error.
        pluggableSpiForReal(IDMGeckoCommonChannelManager::class.java)?.let { geckoManager ->
            geckoManager.refresh()
        }

        val rv = contentView.findViewById<PowerListView>(R.id.kqe)
        // The refresh, empty and icon views may be absent; each use below is null-guarded or
        // passes the nullable view on.
        val refreshView = contentView.findViewById<View>(R.id.kpw)
        val emptyView = contentView.findViewById<View>(R.id.kpx)
        val emptyIcon = contentView.findViewById<ImageView>(R.id.kpy)

        emptyIcon?.setImageDrawable(
            DrawableBuilder().apply {
                iconRes = R.drawable.n_
            }.build(contentView.context)
        )

        rv.apply {
            // The cell type is registered up front so rows of that type can be created when the
            // binder supplies data.
            registerCell(HistoryConversationCell::class.java)

            emptyView?.let { view ->
                ViewClickUtils.setClickListener(view, AwS563S0100000_29_I1(this@AiCanvasHistoryListAssem, 67))
            }

            addOnItemTouchListener(HistoryListTouchInterceptor(this@AiCanvasHistoryListAssem))

            addOnScrollListener(ChatScrollListener(rv, this@AiCanvasHistoryListAssem, 0))
        }

        val model = vm
        // SubscriptionConfigs is built from the VM's usedInReusedScene flag. The binder receives
        // the list, refresh and empty views plus this assem.
        selectSubscribe(
            model,
            ListStateMapper,
            ListStateReducer,
            SubscriptionConfigs.of(model.usedInReusedScene),
            null,
            ResultListBinder(rv, refreshView, emptyView, this)
        )
    }

    /**
     * Stores the first visible item position and its top offset in the VM state
     * when they differ from the stored ones.
     */
    fun saveScrollState(rv: PowerListView) {
        // Only a LinearLayoutManager can report positions here; with any other layout manager
        // nothing is saved.
        val lm = rv.layoutManager as? LinearLayoutManager ?: return
        val pos = lm.findFirstVisibleItemPosition()
        // NO_POSITION (-1) is returned when no item is visible, for example on an empty list.
        if (pos == RecyclerView.NO_POSITION) return
        // Falls back to an offset of 0 when the item's view cannot be found.
        val topOffset = lm.findViewByPosition(pos)?.top ?: 0
        val model = vm
        if (pos >= 0) {
            val state = model.getState_2() as HistoryListState
            // The state is written only on a real change. If the stored values are (3, -40) and
            // the new ones are (3, -40), nothing is set. If the new ones are (4, 0),
            // ScrollStateChanged(4, 0) is sent.
            if (state.scrollPosition != pos || state.scrollOffset != topOffset) {
                model.setState(ScrollStateChanged(pos, topOffset))
            }
        }
    }
}
