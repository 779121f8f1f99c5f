/*
 * Attaches the host billboard to a live preview card when the room's hostBoardStatus is 1. Binding
 * initializes the board, listens for host board messages and requests board data for the
 * PREVIEW_CARD scene. Unbinding removes the listener, releases the board with the same scene and
 * params, and clears the content view. Loading adds a ViewerWishesFeedWidget sub-widget when the
 * setting and board are both active, and unloading removes it under the same test. Visibility
 * changes re-show the widget after 200 ms.
 */
package com.ss.android.ugc.aweme.feed.adapter.widget.billboard

import app.ui.BillboardHelper
import app.ui.BillboardMessageListener
import app.ui.BillboardScene
import app.ui.DimenUtils
import app.ui.DpConverter
import app.ui.LiveMessageType
import app.ui.MainThreadExecutor
import app.ui.ScreenUtils
import app.ui.ServiceLocator
import app.ui.StringBuilderUtils
import app.ui.ViewUtils

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer

import com.bytedance.android.live.billboard.IBillboardService
import com.bytedance.android.livesdk.internal.Live
import com.bytedance.android.livesdk.livesetting.gift.LiveViewerWishesBillboardFeedEnableSetting
import com.ss.android.ugc.aweme.feed.adapter.baseviewmodel.LiveWatchPreviewWidget

import online.lihon.tiktok.R

import webcast.data.host_board.DisplayPosition

class LivePreviewBillboardWidget : LiveWatchPreviewWidget() {
    var billboardView: View? = null
    val messageListener = BillboardMessageListener(this)
    /**
     * Read once at construction; onLoad and onUnload both depend on it.
     */
    val featureEnabled = LiveViewerWishesBillboardFeedEnableSetting.enabled()
    var viewerWishesWidget: ViewerWishesFeedWidget?=null

    override fun onBind() {
        // An inactive board returns before the listener is added, but onUnbind still calls
        // removeMessageListener.
        if (!this.isBoardActive()) {
            return
        }
        this.roomState()?.let(BillboardHelper::initBoard)
        StringBuilderUtils.toText(
            StringBuilderUtils.create().append("LivePreviewBillboardWidget#onBind: messageManager=")
                .append(this.roomState()?.messageManager)
        )
        this.roomState()?.messageManager?.addMessageListener(
            LiveMessageType.HOST_BOARD_MESSAGE.intType,
            this.messageListener
        )
        // Same scene and buildBoardParam of the room state as releaseBoard in onUnbind, so the
        // requested board is the one released.
        ServiceLocator.getService(IBillboardService::class.java).getBoardData(
            BillboardScene.PREVIEW_CARD,
            BillboardHelper.buildBoardParam(this.roomState())
        ).observe(this, Observer {
        })
    }

    override fun onInit(contexts: Array<out Any>?) {
    }

    override fun onLoad(contexts: Array<out Any>?) {
        super.onLoad(contexts)
        // Sub-widget manager and ViewerWishesFeedWidget are created only when both conditions
        // hold.
        if (this.featureEnabled && this.isBoardActive()) {
            this.enableSubWidgetManager()
            this.viewerWishesWidget = ViewerWishesFeedWidget()
            this.subWidgetManager?.load(viewerWishesWidget)
        }
    }

    /**
     * True only for a status of exactly 1L; a null room state or struct gives false.
     */
    fun isBoardActive(): Boolean {
        val state = this.roomState()
        return (state?.struct?.hostBoardStatus == 1L)
    }

    override fun onUnload() {
        this.billboardView = null
        // Evaluates the same test as onLoad, but at unload time.
        if (this.featureEnabled && this.isBoardActive()) {
            this.subWidgetManager?.unload(this.viewerWishesWidget)
            this.viewerWishesWidget = null
        }
    }

    fun applyLayoutParams(
        layoutParams: FrameLayout.LayoutParams,
        displayPosition: DisplayPosition?
    ) {
        // Alignment 0 gives 8388611; 1, null or any other value gives 8388613.
        val gravity = when (displayPosition?.alignment) {
            0 -> 8388611
            1 -> 8388613
            else -> 8388613
        }
        layoutParams.gravity = gravity
        // Both horizontal margins are 12, converted through DpConverter and then DimenUtils.
        val marginStart = DimenUtils.toPx(DpConverter.toDp(12))
        layoutParams.setMarginStart(marginStart)
        val marginEnd = DimenUtils.toPx(DpConverter.toDp(12))
        layoutParams.setMarginEnd(marginEnd)
        // Top margin is the converted marginTop (0 without a position), plus converted 126, plus
        // the status bar height, so a marginTop of 20 adds its converted value on top of the fixed
        // offset.
        layoutParams.topMargin = (displayPosition?.let {
            DimenUtils.toPx(DpConverter.toDp(it.marginTop))
        } ?: 0) + DimenUtils.toPx(
            DpConverter.toDp(126)
        ) + ScreenUtils.getStatusBarHeight(this.context)
    }

    override fun getLayoutId(): Int = R.layout.dkv

    override fun onStateChanged(owner: LifecycleOwner, event: Lifecycle.Event) {
        super.onStateChanged(owner, event)
    }

    override fun onUnbind() {
        this.roomState()?.messageManager?.removeMessageListener(this.messageListener)
        Live.liteService?.billboardService
            ?.releaseBoard(BillboardScene.PREVIEW_CARD, BillboardHelper.buildBoardParam(this.roomState()))
        // Clears the content view's children so a later bind starts empty.
        ViewUtils.clearChildren(this.contentView as ViewGroup?)
        this.billboardView = null
    }

    override fun onVisibilityChanged(newVisible: Int) {
        super.onVisibilityChanged(newVisible)
        if (!this.isBoardActive()) {
            return
        }
        // Fixed 200 ms delay, and only for an active board.
        MainThreadExecutor.postDelayed(200L) {
            this@LivePreviewBillboardWidget.show()
        }
    }

    public override fun onHiddenChanged(hidden: Boolean) {
        // hidden true hides the widget and false shows it, without checking board status.
        if (hidden) {
            this.hide()
        } else {
            this.show()
        }
    }
}
