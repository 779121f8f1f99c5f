/*
 * Bridges panel, recording, playback and typing state between flows and UI components, as static
 * suspend handlers that each take an AssemEmitter and an untyped emitted value. The emit handlers
 * cast target to a ValueCollector, pull one field or a boolean out of the value and emit it
 * onward. The apply handlers cast target to a concrete assem and write the value onto its views or
 * controllers. They pair up: for example, emitRecordData pulls recordData out of a PanelSpec, and
 * applyRecordData renders such a RecordData. target must hold the right type before any handler
 * runs, and the typing-bubble handler keeps the shown fake message on the assem between its add
 * and remove calls.
 */
package Y

import app.ui.AbilityLocator
import app.ui.AssemFragmentUtils
import app.ui.EmojiNotAllowed
import app.ui.EmptyStateMarker
import app.ui.FakeMessage
import app.ui.InputPanelState
import app.ui.ListUtils
import app.ui.LongParser
import app.ui.PanelAction
import app.ui.PanelSpec
import app.ui.PlayState
import app.ui.RecordData
import app.ui.RecordingState
import app.ui.StringBuilderUtils
import app.ui.TimedItem
import app.ui.ValueCollector
import com.ss.android.ugc.aweme.im.chatroom.input.components.record.RecordFieldAssem
import com.ss.android.ugc.aweme.im.messagelist.api.fake.message.ChatRoomFakeMsgOperatorAbility
import com.ss.android.ugc.aweme.im.messagelist.protocols.SingleChatTypingBubbleAssem
import com.ss.android.ugc.aweme.im.quickchat.ui.IMUnifiedQuickInputDialogFragment
import com.ss.android.ugc.aweme.im.quickchat.ui.assem.IMQuickMessageInputAssem

/**
 * Collectors that forward input panel, recording, playback and typing state
 * to downstream collectors or onto the assembled views held in [target].
 */
open class AssemEmitter : ValueCollector {

    /**
     * Every handler casts this field to the type it needs, so a null or mismatched target makes
     * the cast throw before any work is done.
     */
    @JvmField
    var target: Any? = null

    companion object {

        /**
         * Maps the panel state of the emitted [PanelSpec] to a [RecordingState].
         */
        @JvmStatic
        suspend fun emitRecordingState(emitter: AssemEmitter, value: Any?) {
            val collector = emitter.target as ValueCollector
            // The when is an exhaustive expression over InputPanelState: HIDDEN, NORMAL, PRESSED
            // and DISABLED all become RECORDING, LOCKED stays LOCKED, and RECORD_FINISHED becomes
            // RECORD_LIMIT_REACHED. A new enum entry would fail to compile here until it is
            // mapped.
            val recordingState = when ((value as PanelSpec).state) {
                InputPanelState.HIDDEN, InputPanelState.NORMAL, InputPanelState.PRESSED, InputPanelState.DISABLED ->
                    RecordingState.RECORDING
                InputPanelState.LOCKED -> RecordingState.LOCKED
                InputPanelState.RECORD_FINISHED -> RecordingState.RECORD_LIMIT_REACHED
            }
            collector.emit(recordingState)
        }

        /**
         * Restarts or locks the record progress for the emitted [InputPanelState].
         */
        @JvmStatic
        suspend fun applyPanelState(emitter: AssemEmitter, value: Any?) {
            val state = value as InputPanelState
            val assem = emitter.target as RecordFieldAssem
            when (state) {
                InputPanelState.HIDDEN, InputPanelState.DISABLED, InputPanelState.NORMAL, InputPanelState.PRESSED, InputPanelState.RECORD_FINISHED -> {
                    // The bar is stopped before it is started, so each non-locked state,
                    // RECORD_FINISHED included, restarts the progress.
                    assem.progressBar?.stop()
                    assem.progressBar?.start()
                }

                // LOCKED only locks the bar; it does not restart it.
                InputPanelState.LOCKED -> assem.progressBar?.lock()
            }
        }

        /**
         * Streams [PanelSpec.state] values out of the emitter.
         */
        @JvmStatic
        suspend fun emitPanelState(emitter: AssemEmitter, value: Any?) {
            val collector = emitter.target as ValueCollector
            val state = (value as PanelSpec).state
            collector.emit(state)
        }

        /**
         * Pushes the formatted record duration labels and progress onto [RecordFieldAssem].
         */
        @JvmStatic
        suspend fun applyRecordData(emitter: AssemEmitter, value: Any?) {
            val data = value as RecordData
            val assem = emitter.target as RecordFieldAssem
            // The primary and secondary labels both get text formatted from the same duration, so
            // they always show the same value.
            val view = assem.durationText
            if (view != null) {
                view.text = assem.formatDuration(data.duration)
            }
            val secondView = assem.secondaryDurationText
            if (secondView != null) {
                secondView.text = assem.formatDuration(data.duration)
            }
            // When no description is produced, both views keep whatever contentDescription they
            // had before.
            val description = assem.durationDescription(data.duration)
            if (description != null) {
                assem.durationText?.contentDescription = description
                assem.secondaryDurationText?.contentDescription = description
            }
            try {
                // The labels are already updated before this call, so a thrown progress update
                // still leaves the text current. Only Exception is caught; Errors still propagate.
                assem.progressBar?.update(data.progress)
            } catch (e: Exception) {
                // a failing progress update must not break the collector
            }
        }

        /**
         * Streams [PanelSpec.recordData] values out of the emitter.
         */
        @JvmStatic
        suspend fun emitRecordData(emitter: AssemEmitter, value: Any?) {
            val collector = emitter.target as ValueCollector
            val recordData = (value as PanelSpec).recordData
            collector.emit(recordData)
        }

        /**
         * Renders the emitted waveform samples.
         */
        @JvmStatic
        suspend fun applyWaveform(emitter: AssemEmitter, value: Any?) {
            // The cast checks only that the value is a List; the Float element type is not
            // verified at runtime.
            @Suppress("UNCHECKED_CAST")
            val samples = value as List<Float>
            (emitter.target as RecordFieldAssem).waveform?.set(samples)
        }

        /**
         * Streams the waveform samples of [PanelSpec.playback] out of the emitter.
         */
        @JvmStatic
        suspend fun emitWaveform(emitter: AssemEmitter, value: Any?) {
            val collector = emitter.target as ValueCollector
            // The declared type makes the playback samples flow as List<Float>, which is what
            // applyWaveform casts back to.
            val samples: List<Float> = (value as PanelSpec).playback.samples
            collector.emit(samples)
        }

        /**
         * Updates the playback duration label with the emitted value.
         */
        @JvmStatic
        suspend fun applyPlaybackDuration(emitter: AssemEmitter, value: Any?) {
            // Any Number is accepted and truncated with toInt, e.g. 1500.9 becomes 1500. A Long
            // outside the Int range wraps.
            val duration = (value as Number).toInt()
            val assem = emitter.target as RecordFieldAssem
            val view = assem.playbackDurationText
            if (view != null) {
                view.text = assem.formatDuration(duration)
            }
            // As with the record labels, a null description leaves the existing contentDescription
            // in place.
            val description = assem.durationDescription(duration)
            if (description != null) {
                assem.playbackDurationText?.contentDescription = description
            }
        }

        /**
         * Streams the playback duration of [PanelSpec.playback] out of the emitter.
         */
        @JvmStatic
        suspend fun emitPlaybackDuration(emitter: AssemEmitter, value: Any?) {
            val collector = emitter.target as ValueCollector
            // The Int emitted here is read by applyPlaybackDuration through the Number cast.
            val duration: Int = (value as PanelSpec).playback.durationMs
            collector.emit(duration)
        }

        /**
         * Emits whether the value is an [EmojiNotAllowed].
         */
        @JvmStatic
        suspend fun emitIsNotAllowed(emitter: AssemEmitter, value: Any?) {
            val collector = emitter.target as ValueCollector
            // This emits true only for an EmojiNotAllowed instance; any other value, null
            // included, emits false.
            collector.emit(value is EmojiNotAllowed)
        }

        /**
         * Pushes the playback progress fraction onto the waveform.
         */
        @JvmStatic
        suspend fun applyPlaybackProgress(emitter: AssemEmitter, value: Any?) {
            // The fraction is passed through unchanged, e.g. 0.25 for a quarter of playback.
            val progress = (value as Number).toFloat()
            (emitter.target as RecordFieldAssem).waveform?.setProgress(progress)
        }

        /**
         * Streams the playback progress of [PanelSpec.playback] out of the emitter.
         */
        @JvmStatic
        suspend fun emitPlaybackProgress(emitter: AssemEmitter, value: Any?) {
            val collector = emitter.target as ValueCollector
            val progress: Float = (value as PanelSpec).playback.progress
            collector.emit(progress)
        }

        /**
         * Switches the play icon for the emitted [PlayState].
         */
        @JvmStatic
        suspend fun applyPlayState(emitter: AssemEmitter, value: Any?) {
            val state = value as PlayState
            val animator = (emitter.target as RecordFieldAssem).iconSwitcher
            if (animator != null) {
                // Child 0 is shown for NONE and PAUSED, child 1 for PLAYING. When the switcher is
                // null, nothing changes.
                animator.displayedChild = when (state) {
                    PlayState.NONE, PlayState.PAUSED -> 0
                    PlayState.PLAYING -> 1
                }
            }
        }

        /**
         * Streams [PanelSpec.playState] values out of the emitter.
         */
        @JvmStatic
        suspend fun emitPlayState(emitter: AssemEmitter, value: Any?) {
            val collector = emitter.target as ValueCollector
            val playState = (value as PanelSpec).playState
            collector.emit(playState)
        }

        /**
         * Streams [PanelSpec.flag] values out of the emitter.
         */
        @JvmStatic
        suspend fun emitFlag(emitter: AssemEmitter, value: Any?) {
            val collector = emitter.target as ValueCollector
            val flag: Boolean = (value as PanelSpec).flag
            collector.emit(flag)
        }

        /**
         * Shows a fake typing message for the emitted [TimedItem], or removes it when the item is null.
         */
        @JvmStatic
        suspend fun applyTypingBubble(emitter: AssemEmitter, value: Any?) {
            // A null item selects the removal path below rather than failing the cast.
            val item = value as TimedItem?
            val assem = emitter.target as SingleChatTypingBubbleAssem
            if (item != null) {
                // If no ChatRoomFakeMsgOperatorAbility is found for the assem's owner, nothing is
                // shown and typingMessage keeps its previous value.
                val ability = AbilityLocator.find(
                    AbilityLocator.ownerOf(assem),
                    ChatRoomFakeMsgOperatorAbility::class.java,
                    null
                )
                if (ability != null) {
                    val message = FakeMessage()
                    // The id is used twice: parsed into the message id and appended to the key, so
                    // id "42" yields the key "typing,42".
                    message.messageId = LongParser.parse(item.id)
                    message.setType(8)
                    message.key = StringBuilderUtils.release(StringBuilderUtils.obtain().append("typing,").append(item.id))
                    val extra = item.extra
                    // Extra is only assigned when present, so a null extra leaves the
                    // FakeMessage's own default.
                    if (extra != null) {
                        message.extra = extra
                    }
                    // The message is stored before it is added so that a later null item can
                    // remove this same instance.
                    assem.typingMessage = message
                    ability.addFakeMessage(message, null)
                }
            } else {
                val message = assem.typingMessage
                if (message != null) {
                    // Removal looks the ability up again instead of keeping the one used for
                    // adding.
                    val ability = AbilityLocator.find(
                        AbilityLocator.ownerOf(assem),
                        ChatRoomFakeMsgOperatorAbility::class.java,
                        null
                    )
                    ability?.removeFakeMessage(message, null)
                }
                // This is cleared even when the ability lookup fails, so the reference is dropped
                // either way.
                assem.typingMessage = null
            }
        }

        /**
         * Emits the item picked from the emitted list.
         */
        @JvmStatic
        suspend fun emitSelectedItem(emitter: AssemEmitter, value: Any?) {
            val collector = emitter.target as ValueCollector
            // The value must be a List or the cast throws. Whatever pick returns, null included,
            // is emitted unchanged.
            val item = ListUtils.pick(value as List<*>)
            collector.emit(item)
        }

        /**
         * Emits whether the emitted panel state differs from [InputPanelState.NORMAL].
         */
        @JvmStatic
        suspend fun emitIsNotNormal(emitter: AssemEmitter, value: Any?) {
            val collector = emitter.target as ValueCollector
            // Equality is against the enum constant, so null or any non-NORMAL state emits true.
            collector.emit(value != InputPanelState.NORMAL)
        }

        /**
         * Dispatches the emitted [PanelAction] onto the quick-chat dialog fragment.
         */
        @JvmStatic
        suspend fun applyPanelAction(emitter: AssemEmitter, value: Any?) {
            val action = value as PanelAction
            // The action is only handled when the assem's fragment is an
            // IMUnifiedQuickInputDialogFragment; otherwise it is dropped silently.
            val fragment = AssemFragmentUtils.fragmentOf(emitter.target as IMQuickMessageInputAssem)
            if (fragment is IMUnifiedQuickInputDialogFragment) {
                fragment.handlePanelAction(action)
            }
        }

        /**
         * Forwards the emitted flag to the quick-chat input controller.
         */
        @JvmStatic
        suspend fun applyActiveFlag(emitter: AssemEmitter, value: Any?) {
            val flag = value as Boolean
            // The controller is read when each value arrives, so a flag emitted while it is still
            // null is lost rather than queued.
            val controller = (emitter.target as IMQuickMessageInputAssem).inputController.value
            if (controller != null) {
                controller.setActive(flag)
            }
        }

        /**
         * Emits whether the value differs from [EmptyStateMarker.EMPTY].
         */
        @JvmStatic
        suspend fun emitIsNotEmpty(emitter: AssemEmitter, value: Any?) {
            val collector = emitter.target as ValueCollector
            // Only the EMPTY marker itself emits false; null or any other value emits true.
            collector.emit(value != EmptyStateMarker.EMPTY)
        }
    }
}
