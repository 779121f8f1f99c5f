/*
 * Declares the sticker operations a commerce tools service offers the short video editor: creating
 * and looking up sticker handlers, binding an edit model, building sticker parameters and results,
 * adding an effect as a sticker, updating or clearing sticker state, and checking whether an input
 * or edit model is supported.
 */
package com.ss.android.ugc.aweme.commerce.tools.sticker.service

import aigc.AigcTaskHelper

import com.ss.android.ugc.aweme.commerce.tools.sticker.IBEStickerHandler
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.effectmanager.effect.model.Effect

import shared.ActivityHost
import app.ui.EditorState4
import shared.StickerBuildInput
import shared.StickerEditInput
import shared.StickerHost
import shared.StickerParams
import shared.StickerResult

import sticker.StickerComponent

interface ICommerceToolsStickerService {
    fun createStickerHandler(host: AigcTaskHelper): StickerComponent

    fun bindEditModel(initiator: EditorState4, model: VideoPublishEditModel)

    /**
     * panelPresenter is passed as a function rather than a value, so an implementation can read
     * the presenter when it needs it instead of at call time.
     */
    fun buildStickerParams(
        impl: ActivityHost,
        panelPresenter: () -> Any?,
        context: ShortVideoContext,
    ): StickerParams

    fun addEffectSticker(
        stickerHost: StickerHost,
        context: ShortVideoContext,
        effect: Effect,
        updateStickerEditor: Boolean,
        showGlobalAfterAdd: Boolean,
        showTrayAfterAdd: Boolean,
    )

    /**
     * Only needRemoveSticker is required; stickerId, stickerText and manualSticker may each be
     * null, so a caller can send part of the state.
     */
    fun updateStickerState(
        context: ShortVideoContext,
        needRemoveSticker: Boolean,
        stickerId: String?,
        stickerText: String?,
        manualSticker: Boolean?,
    )

    /**
     * The return type is nullable, so callers must handle the case where no handler exists for
     * this host and context.
     */
    fun getStickerHandler(activityHost: ActivityHost, context: ShortVideoContext): IBEStickerHandler?
    fun clearStickers(context: ShortVideoContext)
    /**
     * currentStickers is star-projected, so this contract does not fix the element type.
     */
    fun buildStickerResult(
        context: ShortVideoContext,
        builder: StickerBuildInput,
        currentStickers: List<*>
    ): StickerResult

    fun applyStickerId(stickerId: String)
    fun setStickerPath(path: String)
    fun isInputSupported(input: StickerEditInput): Boolean
    fun isEditModelSupported(model: VideoPublishEditModel): Boolean
}
