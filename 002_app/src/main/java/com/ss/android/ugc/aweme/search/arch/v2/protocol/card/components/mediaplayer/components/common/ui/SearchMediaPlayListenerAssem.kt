/*
 * Connects the card's video player to SearchMediaPlayStateVM. When the view is created, it
 * registers a SearchMediaPlaybackListener built with this assem on the PlayerControlAbility found
 * in its scope, and LJJI removes that same listener. If no ability is found, neither call does
 * anything. onBind resets isPlaying to false, so a reused card does not keep the previous item's
 * playing state.
 */
package com.ss.android.ugc.aweme.search.arch.v2.protocol.card.components.mediaplayer.components.common.ui

import android.view.View
import app.ui.AbilityLocator
import app.ui.AssemBindable
import app.ui.AssemVMFactory
import app.ui.DslBuilderHolder
import app.ui.SearchMediaPlaybackListener
import app.ui.ViewHolder2
import app.ui.ViewModelLazyFactory
import app.ui.ViewModelScope
import com.bytedance.assem.arch.reused.ReusedUIContentAssem
import com.ss.android.ugc.aweme.search.arch.v2.protocol.card.components.mediaplayer.viewmodel.SearchMediaPlayStateVM
import com.ss.android.ugc.aweme.search.arch.v2.services.SearchComponentCenter.Player.PlayerControlAbility

/**
 * [SearchMediaPlayListenerAssem]
 *
 * 监听视频播放器的播放状态
 *
 *
 */
class SearchMediaPlayListenerAssem : ReusedUIContentAssem<SearchMediaPlayListenerAssem>(),
    AssemBindable {

    /**
     * A single instance is kept so that removePlaybackListener receives the same object that was
     * added.
     */
    private val playListener = SearchMediaPlaybackListener(this)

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

    val playStateVM: SearchMediaPlayStateVM by playStateVMDelegate

    override fun onViewCreated(view: View) {
        // Registered once per view creation; a null ability lookup skips registration silently.
        AbilityLocator.findAbility(
            AbilityLocator.scopeOf(this),
            PlayerControlAbility::class.java,
            null
        )?.addPlaybackListener(playListener)
    }

    override fun LJJI() {
        // Looks the ability up again instead of caching it, so removal acts on whatever ability
        // the scope holds at this point.
        AbilityLocator.findAbility(
            AbilityLocator.scopeOf(this),
            PlayerControlAbility::class.java,
            null
        )?.removePlaybackListener(playListener)
    }

    override fun Qh() {

    }

    override fun dh(T: ViewHolder2, list: List<Any?>) {
        onBind(T)
    }

    override fun Yc(T: Any?) {

    }

    override fun onBind(data: Any?) {
        // copy keeps every other field of the state and changes only isPlaying.
        playStateVM.setState { it.copy(isPlaying = false) }
    }

    override fun bb(data: Any?): Boolean = true
    override fun unBind() {

    }
}
