/*
 * Shows the empty suggested-accounts page: RecFriendsVM recommendations are rendered through a
 * ChunkAdapter into a PowerListView, and a hidden status view is placed below the rendered rows.
 * bindStateObservers attaches the adapter once and, on each recs change, stores the row count and
 * recomputes the status margin. setupViews tells the VM to switch to suggested accounts.
 * setupStatusView, run on configuration changes, rebuilds the status model and registers layout
 * listeners that recompute the margin; onDestroy removes the layout-change listener.
 */
package com.ss.android.ugc.aweme.relation.ffp.ui

import android.content.res.Configuration
import android.view.View
import android.view.ViewTreeObserver
import app.ui.AppContextHolder
import app.ui.BottomMarginConfig
import app.ui.ChunkAdapter
import app.ui.DimenUtils
import app.ui.DpConverter
import app.ui.DrawableBuilder
import app.ui.PowerListView
import app.ui.StatusModel
import app.ui.StatusView
import app.ui.SubscribeHelper
import app.ui.SubscriptionConfigs
import app.ui.ViewUtils
import app.ui.ViewVisibility
import app.ui.assemViewModel
import com.ss.android.ugc.aweme.relation.ffp.vm.RecFriendsState
import com.ss.android.ugc.aweme.relation.ffp.vm.RecFriendsVM
import online.lihon.tiktok.R

class RecFriendsEmptyFragment : FFPBaseFragment() {

    companion object {
        const val _pnsPageId = "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZjcpJS4nISoiHELIOSZyk1OGs5IGEBLSYKOyY2JiE/DCIjPDwKOy40JSAiPQ=="
    }

    override val layoutId: Int
        get() = R.layout.cbs

    /**
     * ViewModel keyed by assemblerId(); the state initializer returns the incoming state
     * unchanged.
     */
    private val recFriendsVM: RecFriendsVM by assemViewModel(
        RecFriendsVM::class,
        keyProvider = {
            assemblerId()
        },
        stateInitializer = {
            this
        }
    )

    /**
     * Lazy because it needs the view; hidden on first access until updateTopMargin shows it.
     */
    val statusView: StatusView by lazy {
        requireView().findViewById<StatusView>(R.id.x73).also {
            ViewUtils.setVisibility(View.GONE, it)
        }
    }

    /**
     * Rows from the last render; while 0, updateTopMargin leaves the status view hidden.
     */
    var rowCount = 0

    /**
     * Kept so onDestroy can remove the same listener.
     */
    var layoutChangeListener: View.OnLayoutChangeListener? = null

    val powerList: PowerListView by lazy {
        requireView().findViewById(R.id.f3g)
    }

    val chunkAdapter = ChunkAdapter()

    init {
        ViewVisibility.getScreenHeight(AppContextHolder.get())
    }

    /**
     * Pixel height added per rendered row.
     */
    val topSpacing = DimenUtils.round(DpConverter.dp2px(56))

    val bottomSpacing = DimenUtils.round(DpConverter.dp2px(52))

    val pageName = "empty_find_friends_page"

    override fun bindStateObservers() {
        ViewUtils.setVisibility(View.VISIBLE, powerList)
        // Guards against adding the adapter twice when observers are bound again.
        if (powerList.allChunks.isEmpty()) {
            powerList.addChunk(chunkAdapter)
        }

        // 每次都把数据渲染成视图
        SubscribeHelper.selectSubscribe(this, recFriendsVM, RecFriendsState::recs, SubscriptionConfigs.unique()) { recs ->
            rowCount = chunkAdapter.render(recs)
            updateTopMargin()
        }
    }

    override fun setupViews(view: View) {
        recFriendsVM.setState {
            updateStatusToSuggestedAccounts()
        }
    }

    fun updateTopMargin() {
        // Skips until the list is laid out and has rows. Example: screen 2000 px, rowCount 3,
        // topSpacing 112, bottomSpacing 104 gives 140 + 336 + 104 = 580 px.
        if (powerList.height > 0 && rowCount > 0) {
            // Status view sits below the rendered rows plus 7% of the screen height
            val padding = ViewVisibility.getScreenHeight(AppContextHolder.get()) * 0.07f + rowCount * topSpacing + bottomSpacing
            statusView.setTopMargin(padding)
            ViewUtils.setVisibility(View.VISIBLE, statusView)
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        setupStatusView()
    }

    fun setupStatusView() {
        val context = context
        if (context != null) {
            statusView.run {
                ViewUtils.setVisibility(View.GONE, this)

                val statusModel = StatusModel()
                val drawable = DrawableBuilder().apply {
                    resId = R.drawable.n8
                }.build(context)

                statusModel.imageRes = 0
                statusModel.image = drawable
                statusModel.desc = getString(R.string.lfn)
                // The enabled config uses a smaller image, 106x78 dp instead of 130x96 dp.
                if (!BottomMarginConfig.enabled) {
                    statusModel.imageWidth = DimenUtils.round(DpConverter.dp2px(130))
                    statusModel.imageHeight = DimenUtils.round(DpConverter.dp2px(96))
                } else {
                    statusModel.imageWidth = DimenUtils.round(DpConverter.dp2px(106))
                    statusModel.imageHeight = DimenUtils.round(DpConverter.dp2px(78))
                }

                setStatus(statusModel)
            }
        }

        // Recomputes only when the top edge actually moved.
        layoutChangeListener = View.OnLayoutChangeListener { _, _, top, _, _, _, oldTop, _, _ ->
            if (top - oldTop != 0) updateTopMargin()
        }
        statusView.addOnLayoutChangeListener(layoutChangeListener)

        ViewUtils.addGlobalLayoutListener(
            powerList.viewTreeObserver,
            object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // Removes itself so it fires once per registration; the 10 ms delay lets
                    // layout settle before measuring.
                    powerList.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    powerList.postDelayed({
                        updateTopMargin()
                    }, 10)
                }
            }
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes the listener stored by the last setupStatusView call and clears the reference.
        layoutChangeListener?.let { statusView.removeOnLayoutChangeListener(it) }
        layoutChangeListener = null
    }

}
