/*
 * Hosts the game area of an instant play card and drives the card's game render. The render is not
 * kept here: gameView looks it up in CardRegistry on each access, using the card id in the shared
 * view model's videoItemParams. It therefore follows whatever the root assem bound, and it is null
 * after unBind. Selecting the holder shows and resumes the render, and unselecting hides and
 * pauses it. The game container is sized to the full screen, and a click on it resumes the render
 * only while the container is shown. trace builds a message with time, thread and identity hashes.
 */
package com.ss.android.ugc.aweme.minis.feed.instantplay.vh

import shared.AssemScopes
import shared.CardEntry
import shared.CardRegistry
import shared.ClickHelper
import shared.GameRender
import shared.InstantPlayCardState
import shared.LogConfig
import shared.PlatformCalls
import app.ui.ScreenUtils3
import shared.assemViewModel
import shared.dispatchBackGesture
import shared.subscribe

import X._03XZ

import android.animation.ValueAnimator
import android.os.SystemClock
import android.view.View
import android.widget.FrameLayout

import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.minis.feed.instantplay.vm.MiniGameInstantPlayViewModel
import com.ss.android.ugc.feed.platform.cell.BaseCellSlotComponent

import online.lihon.tiktok.R

/**
 * Game area of the instant play card; shows and resumes the card's game render while the holder is selected.
 */
class MiniGameInstantPlayContentAssem : BaseCellSlotComponent() {

    /**
     * Uses the class-name key that the root assem also uses, so videoItemParams here is the value
     * set by the root assem's onBind.
     */
    private val viewModelLazy: Lazy<MiniGameInstantPlayViewModel> =
        assemViewModel(MiniGameInstantPlayViewModel::class) { MiniGameInstantPlayViewModel::class.java.name }
    val viewModel: MiniGameInstantPlayViewModel get() = viewModelLazy.value

    val closeView: View? by lazy { findViewById(R.id.ddl) }
    val subtitleView: View? by lazy { findViewById(R.id.ddf) }
    val leftButton: FrameLayout? by lazy { findViewById(R.id.dd4) }
    val rightButton: View? by lazy { findViewById(R.id.dd5) }
    val frameView: View? by lazy { findViewById(R.id.dd9) }
    var gameViewId: Int? = null
    var animator: ValueAnimator? = null
    var boundRender: GameRender? = null

    var gameLoader: _03XZ? = null

    /**
     * Returns null when no params are bound or the aweme has no cardInsertInfo; otherwise the
     * result is whatever the registry holds for that card id.
     */
    fun findCardState(): CardEntry? {
        val params = viewModel.getState_2().videoItemParams ?: return null
        val cardInsertInfo = params.aweme?.cardInsertInfo ?: return null
        return CardRegistry.find(cardInsertInfo.cardId)
    }

    /**
     * Not cached: each access repeats the registry lookup, so the selection callbacks below look
     * the render up once per use.
     */
    val gameView: GameRender?
        get() {
            val b = findCardState()?.render
            return b
        }

    /**
     * The close and subtitle views both send a back gesture to the component with the given id.
     */
    fun setClickListeners(cardRootComponentId: Int) {
        closeView?.let { view ->
            ClickHelper.setOnClick(view) { dispatchBackGesture(cardRootComponentId) }
        }
        subtitleView?.let { view ->
            ClickHelper.setOnClick(view) { dispatchBackGesture(cardRootComponentId) }
        }
    }

    /** Builds a debug message with time, thread and assem identity; the message is not logged. */
    fun trace(message: String) {
        val logLevel = LogConfig.level
        "t=${SystemClock.elapsedRealtime()} thread=${PlatformCalls.currentThread().name} owner=contentAssem id=${System.identityHashCode(this)} $message"
    }

    override fun onBind(data: Any) {
        // 内容视图不需要直接处理数据
    }

    companion object {
        @JvmStatic
        fun describeGame(k: GameRender?): String =
            k?.let { System.identityHashCode(it).toString() } ?: "null"
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        rightButton?.let { view ->
            ClickHelper.setOnClick(view) { }
        }

        frameView?.let { view ->
            ClickHelper.setOnClick(view) { }
        }

        subscribe(viewModel, InstantPlayCardState::isSelected) { }
        subscribe(viewModel, InstantPlayCardState::isScrolling, AssemScopes.viewLifecycle()) { }
        subscribe(viewModel, InstantPlayCardState::materialStr, AssemScopes.viewLifecycle()) { }
        leftButton?.let { leftView ->
            // the game container covers the whole screen
            val layoutParams = leftView.layoutParams
            // The container is resized to the screen width and height before its click handler is
            // set.
            layoutParams.width = ScreenUtils3.screenWidth(leftView.context)
            layoutParams.height = ScreenUtils3.screenHeight(leftView.context)
            PlatformCalls.setLayoutParams(leftView, layoutParams)
            PlatformCalls.bindContainerClick(leftView, View.OnClickListener {
                // isShown is false if the container or any of its ancestors is not visible, so a
                // click on a hidden container does not resume the game.
                if (leftView.isShown) gameView?.resume()
            })
        }
    }

    override fun onHolderSelected(position: Int, aweme: Aweme?) {
        trace("onHolderSelected bound=${describeGame(boundRender)} game=${describeGame(gameView)}")
        // The render is made visible before it is resumed; on unselect it is hidden and then
        // paused, and nothing happens when no render is registered.
        gameView?.setVisibility(true)
        gameView?.resume()
    }

    override fun onHolderUnselected() {
        trace("onHolderUnselected bound=${describeGame(boundRender)} game=${describeGame(gameView)}")
        gameView?.setVisibility(false)
        gameView?.pause()
    }

    override fun layoutId(): Int = R.layout.da8
}
