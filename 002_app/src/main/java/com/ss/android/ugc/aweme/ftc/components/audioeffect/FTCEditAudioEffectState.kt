/*
 * Holds the audio effect edit state: an optional clear action plus a UI container, empty by
 * default.
 */
package com.ss.android.ugc.aweme.ftc.components.audioeffect

import app.ui.AiLiveDismissAction
import app.ui.UiStateContainer
import app.ui.UiStateEmpty

import com.bytedance.ui_component.UiState

data class FTCEditAudioEffectState(
  val clearAudioEffect: AiLiveDismissAction? = null,
  override val ui: UiStateContainer = UiStateEmpty(),
) : UiState(ui)
