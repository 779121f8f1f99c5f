/*
 * Carries four callbacks, each run with a Context, as one ActionProvider value; data-class
 * equality compares all four callbacks.
 */
package app.ui

import android.content.Context
import kotlin.Unit
import kotlin.jvm.functions.Function1

data class RecordFieldAction(
  val onPlayVoiceMessage: Function1<Context, Unit>,
  val onPausePlayingVoiceMessage: Function1<Context, Unit>,
  val onResumePlayVoiceMessage: Function1<Context, Unit>,
  val deleteAndStopRecording: Function1<Context, Unit>
) : ActionProvider
