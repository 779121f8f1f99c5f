/*
 * Holds one snapshot of the progress bar's UI state. Every field defaults to null, so
 * createInitialState yields an empty state, and ImageProgressViewModel replaces fields through
 * copy.
 */
package com.ss.android.ugc.aweme.image.progressbar

import com.bytedance.ui_component.UiState
import com.ss.android.ugc.aweme.creative.model.album.LivePhotoPreviewMode
import kotlin.Pair
import app.ui.AiLiveDismissAction
import ui.DefaultUiStateContainer
import app.ui.FlagWrapper
import app.ui.JediEvent
import ui.UiStateContainer
import ui.ValueHolder

data class ImagesProgressState(
    override val ui: UiStateContainer = DefaultUiStateContainer(),

    val progress: Pair<Int, Float>? = null,
    val updateCount: AiLiveDismissAction? = null,
    val pause: FlagWrapper? = null,

    val stopAutoPlay: AiLiveDismissAction? = null,
    val liveModeChanged: JediEvent<LivePhotoPreviewMode>? = null,
    val resume: AiLiveDismissAction? = null,

    val viewState: FlagWrapper? = null,
    val animViewState: FlagWrapper? = null,
    val bottomMargin: ValueHolder? = null
) : UiState(ui)
