/*
 * Shows or hides the top and bottom decoration views of a search media card as the shared play
 * state changes. onViewCreated finds both views by id and subscribes to isPlaying on
 * SearchMediaPlayStateVM. onBind stores the card's collapsed and decoration flags and hides both
 * views, so a newly bound card starts hidden until the next play-state change. While playing, only
 * the bottom view can show, and only when decoration is visible and the card is not collapsed.
 */
package com.ss.android.ugc.aweme.search.arch.v2.protocol.card.components.mediaplayer.components.common.ui

import android.view.View
import androidx.core.view.isVisible
import app.ui.AnchorCardInfo2
import app.ui.AssemBindable
import app.ui.AssemVMFactory
import app.ui.DslBuilderHolder
import app.ui.SimplePlayState
import app.ui.ViewHolder2
import app.ui.ViewModelLazyFactory
import app.ui.ViewModelScope
import app.ui.hideView
import app.ui.selectSubscribe
import com.bytedance.assem.arch.reused.ReusedUIContentAssem
import com.ss.android.ugc.aweme.search.arch.v2.protocol.card.components.mediaplayer.ui.SearchMediaAssem
import com.ss.android.ugc.aweme.search.arch.v2.protocol.card.components.mediaplayer.viewmodel.SearchMediaPlayStateVM

/**
 * [SearchMediaDecorationVisibilityAssem]
 *
 * 监听播放状态改变，控制边缘区域 View 的显示
 *
 */
class SearchMediaDecorationVisibilityAssem : ReusedUIContentAssem<SearchMediaDecorationVisibilityAssem>(),
    AssemBindable {

    private var topDecorationView: View? = null
    private var bottomDecorationView: View? = null
    /**
     * Copied from the bound card in onBind and read later inside the isPlaying subscription.
     */
    private var collapsed: Boolean = false
    private var decorationVisible: Boolean = false

    private val playStateVMDelegate = run {
        val modelClass = SearchMediaPlayStateVM::class
        ViewModelLazyFactory.create(
            this,
            AssemVMFactory.ownerOf(this, modelClass),
            DslBuilderHolder,
            ViewModelScope.DEFAULT,
            { modelClass.java.name },
            null,
            { it }
        )
    }

    private val playStateVM: SearchMediaPlayStateVM by playStateVMDelegate

    init {
        checkSupervisorPrepared()
    }

    override fun Qh() {

    }

    override fun dh(T: ViewHolder2, list: List<Any?>) {
        // The view holder is passed straight to onBind, which casts its argument to
        // AnchorCardInfo2.
        onBind(T)
    }

    override fun Yc(T: Any?) {

    }

    override fun onBind(data: Any?) {
        data as AnchorCardInfo2
        collapsed = data.isCollapsed()
        decorationVisible = data.isDecorationVisible()
        // Both views start hidden, so the previous item's decoration does not carry over to a
        // reused view.
        hideView(topDecorationView)
        hideView(bottomDecorationView)
    }

    override fun bb(data: Any?): Boolean = true
    override fun unBind() {

    }

    override fun onViewCreated(view: View) {
        topDecorationView = view.findViewById(SearchMediaAssem.TOP_DECORATION_ID)
        bottomDecorationView = view.findViewById(SearchMediaAssem.BOTTOM_DECORATION_ID)

        selectSubscribe(playStateVM, SimplePlayState::isPlaying) { isPlaying ->
            if (isPlaying) {
                // Playing hides the top view in every case; the bottom view stays only for a
                // visible, uncollapsed decoration.
                topDecorationView?.isVisible = false
                bottomDecorationView?.isVisible = decorationVisible && !collapsed
            } else if (decorationVisible) {
                topDecorationView?.isVisible = true
                bottomDecorationView?.isVisible = !collapsed
            }
        }
    }

    override fun ar(view: View) {

    }


}
