/*
 * Supplies the canvas composer's follower config, keyed by the current canvas launcher id with
 * prefill and focus-on-open enabled, and starts a mention prefetch once the composer binding is
 * ready.
 */
package com.ss.android.ugc.aweme.im.ai.canvas.composer.assem

import app.CanvasState
import app.ui.ChatListBinder
import app.ui.ComposerOwner
import app.ComposerSource
import app.ui.EditorImeFollowerFactory
import app.ImeFollowerConfig

import android.view.View

import kotlinx.coroutines.launch

/**
 * 画布 Composer 的 Assem 实现。
 */
internal class AiCanvasComposerAssem : AbstractCanvasComposerAssem() {

    /**
     * Launched in the session host's coroutine scope after onViewCreated's own mention fetch
     * check.
     */
    override fun onComposerReady(binding: ChatListBinder) {
        val session = vm.sessionDelegate
        session.host.coroutineScope().launch { session.prefetchMentions() }
    }

    override fun createBindingConfig(view: View): ImeFollowerConfig {
        // The cast requires canvasState to already hold a CanvasState when the view is created;
        // its launcher id keys the owner.
        val w = ComposerOwner(ComposerSource.COMPOSER, (vm.canvasState.value as CanvasState).launcher.id)
        return ImeFollowerConfig(
            actions = { scope -> w.buildActions(scope, this) },
            followerFactory = EditorImeFollowerFactory(),
            prefill = true,
            focusOnOpen = true,
            owner = w,
            heightSource = null,
            paddingSource = null,
        )
    }

}
