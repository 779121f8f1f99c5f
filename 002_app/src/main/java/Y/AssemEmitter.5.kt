/*
 * Routes values collected from flows into UI and view-model updates. Each static handler in the
 * companion takes an AssemEmitter and a value, casts the emitter's primary field to the receiver
 * type it expects, and then does one of four things: changes views, calls a view model, resumes a
 * continuation, or re-emits a derived value to primary when primary is itself a FlowCollector. The
 * handlers keep no state of their own. The only other state they touch lives on the receiver, such
 * as the share sheet's shown flag and cached maximum height. primary must hold the matching type
 * before a handler runs, or the cast throws ClassCastException.
 */
@file:Suppress("UNCHECKED_CAST")

package Y

import android.view.View
import app.ui.ActionBarDefault
import app.ui.ActionBarEvent
import app.ui.ActionBarRequest
import app.ui.ActionBarSuccess
import app.ui.AnimationConfig2
import app.ui.AnimationOwner
import app.ui.AnimationProperty
import app.ui.AnimationType
import app.ui.AutoCutReporter
import app.ui.AutoCutSuccess
import app.ui.CancellableContinuation2
import app.ui.ChatSourceState
import app.ui.DensityUtils3
import app.ui.EditTextUtils
import app.ui.EmptyStateMarker
import app.ui.EncodedText
import app.ui.ErrorResult3
import app.ui.FloatValue
import app.ui.FlowCollector
import app.ui.HeightTransition
import app.ui.InputPanelState
import app.ui.InputState
import app.ui.ListUtils
import app.ui.LoadingState3
import app.ui.PanelSpec
import app.ui.QuickReplyOpenEvent
import app.ui.RecordState
import app.ui.ScaleXAnimation
import app.ui.ScaleYAnimation
import app.ui.SpringAnimator
import app.ui.ViewUtils
import com.bytedance.assem.arch.view.UISlotAssem
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.ies.nle.editor_jni.LogLevel
import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.aweme.im.actionbar.api.viewmodel.ActionBarViewModel
import com.ss.android.ugc.aweme.im.actionbar.common.display.ActionBarCommonDisplayManagerAssem
import com.ss.android.ugc.aweme.im.actionbar.common.viewmodel.SocialActionBarLightInteractionViewModel
import com.ss.android.ugc.aweme.im.actionbar.viewmodel.ActionBarViewModelImpl
import com.ss.android.ugc.aweme.im.b2c.input.BusinessSingleChatroomInputAssem
import com.ss.android.ugc.aweme.im.chatroom.input.components.inputfield.InputFieldAssem
import com.ss.android.ugc.aweme.im.chatroom.input.components.record.RecordFieldAssem
import com.ss.android.ugc.aweme.im.message.template.component.AvatarDuoTaskStatusComponent
import com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.actionbar.SocialActionBarDataControllerAssem
import com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.actionbar.SocialActionBarDataFetchAssem
import com.ss.android.ugc.aweme.internalshare.impl.sharetouser.ShareToUserSheet
import online.lihon.tiktok.R

/**
 * Typed as a FlowCollector of nullable values. The handlers below take an instance explicitly and
 * read their receiver only from primary.
 */
open class AssemEmitter() : FlowCollector<Any?> {
    // Receiver captured for the emit handlers
    @JvmField
    var primary: Any? = null

    companion object {
        @JvmStatic
        suspend fun applyShareSheetPanelState(self: AssemEmitter, value: Any?) {
            // Quick-reply-open and loading values both count as showing the alternate panel; any
            // other value, null included, shows the normal content.
            val showAlternate = value is QuickReplyOpenEvent || value is LoadingState3
            (self.primary as ShareToUserSheet).avatarView?.findViewById<View>(R.id.dde)?.let {
                // 0 and 8 are View.VISIBLE and View.GONE, so the view under R.id.dde and the
                // alternate panel view are set to opposite visibility.
                ViewUtils.setVisibility(if (!showAlternate) 0 else 8, it)
            }
            (self.primary as ShareToUserSheet).aiLivePhotoApi?.let {
                ViewUtils.setVisibility(if (showAlternate) 0 else 8, it)
            }
            val sheet = self.primary as ShareToUserSheet
            // Layout changes only when the shown state flips, so repeated values of the same kind
            // don't shrink the list a second time.
            if (sheet.alternatePanelShown != showAlternate) {
                // Heights are read from the last measure pass, and a missing view counts as 0.
                val contentHeight = sheet.avatarView?.measuredHeight ?: 0
                val alternateHeight = sheet.aiLivePhotoApi?.measuredHeight ?: 0
                sheet.alternatePanelShown = showAlternate
                if (showAlternate) {
                    // The height the sheet would need: the alternate panel plus whatever the
                    // content view adds above its base height. Example: alternate 600, content 900
                    // and base 500 give 1000.
                    val requiredHeight = alternateHeight + (contentHeight - (sheet.contentBaseHeight.value as Number).toInt())
                    // Negative height mode uses the default max height, else 95% of the screen height (cached)
                    val maxHeight: Int
                    if (sheet.heightMode < 0) {
                        maxHeight = sheet.defaultMaxHeight.value as Int
                    } else {
                        var cached = sheet.cachedMaxHeight
                        if (cached == null) {
                            cached = (DensityUtils3.getScreenHeight(sheet.context) * 0.95f).toInt()
                            sheet.cachedMaxHeight = cached
                        }
                        maxHeight = cached
                    }
                    // Continuing the example, a maxHeight of 950 gives an overflow of 50, so the
                    // list container is set 50 px shorter than its measured height. Nothing
                    // changes when the sheet already fits.
                    val overflow = requiredHeight - maxHeight
                    if (overflow > 0) {
                        sheet.listContainer?.let { layout ->
                            val measuredHeight = layout.measuredHeight
                            val layoutParams = layout.layoutParams
                            val newHeight = measuredHeight - overflow
                            // Clamped so a large overflow sets the height to 0 rather than to a
                            // negative value.
                            layoutParams.height = if (newHeight >= 0) newHeight else 0
                            ViewUtils.setLayoutParams(layout, layoutParams)
                        }
                    }
                } else {
                    val layoutParams = sheet.listContainer?.layoutParams
                    if (layoutParams != null) {
                        // -2 is ViewGroup.LayoutParams.WRAP_CONTENT, which lets the list return to
                        // its natural height when the alternate panel closes.
                        layoutParams.height = -2
                        sheet.listContainer?.let { ViewUtils.setLayoutParams(it, layoutParams) }
                    }
                }
            }
        }

        @JvmStatic
        suspend fun applyActionBarItems(self: AssemEmitter, value: Any?) {
            // Any value that is not an ActionBarEvent throws here; events other than success are
            // ignored.
            val event = value as ActionBarEvent
            if (event is ActionBarSuccess) {
                // Items are set first and then refreshed, with false and the light-interaction
                // view model's current enabled flag.
                val items = event.items
                ((self.primary as SocialActionBarDataControllerAssem).actionBarViewModel.value as ActionBarViewModel).setItems(items)
                ((self.primary as SocialActionBarDataControllerAssem).actionBarViewModel.value as ActionBarViewModel)
                    .refreshItems(
                        false,
                        ((self.primary as SocialActionBarDataControllerAssem).lightInteractionViewModel.value as SocialActionBarLightInteractionViewModel)
                            .enabledState.value as Boolean
                    )
            }
        }

        @JvmStatic
        suspend fun refetchActionBar(self: AssemEmitter, value: Any?) {
            // The value is only cast, so true and false both trigger a fresh fetch.
            value as Boolean
            (self.primary as SocialActionBarDataFetchAssem).fetchData()
        }

        @JvmStatic
        suspend fun emitIsNotNormalPanel(self: AssemEmitter, value: Any?) {
            (self.primary as FlowCollector<Any?>).emit(value != InputPanelState.NORMAL)
        }

        @JvmStatic
        suspend fun refreshInteractionOnTrue(self: AssemEmitter, value: Any?) {
            // Only true resends the interaction for the current chat source taken from the state
            // property; false does nothing.
            if (value as Boolean) {
                val assem = self.primary as SocialActionBarDataFetchAssem
                assem.getActionBarVM().sendInteraction((assem.stateProperty.value.state as ChatSourceState).source)
            }
        }

        @JvmStatic
        suspend fun refreshInteractionOnKnownStatus(self: AssemEmitter, value: Any?) {
            // Any status other than UNKNOWN, null included, resends the interaction.
            if (value != AvatarDuoTaskStatusComponent.UNKNOWN) {
                val assem = self.primary as SocialActionBarDataFetchAssem
                assem.getActionBarVM().sendInteraction((assem.stateProperty.value.state as ChatSourceState).source)
            }
        }

        @JvmStatic
        suspend fun resumeOnAutoCutRestored(self: AssemEmitter, value: Any?) {
            // Success resumes the suspended restore with Unit. An error is only logged, so this
            // handler leaves the continuation suspended in that case.
            if (value is AutoCutSuccess) {
                AutoCutReporter.log(LogLevel.LEVEL_INFO, "draft restore AutoCutRes success")
                val continuation = self.primary as CancellableContinuation2<Unit>
                continuation.resumeWith(Result.success(Unit))
            } else if (value is ErrorResult3) {
                AutoCutReporter.log(LogLevel.LEVEL_INFO, "draft restore AutoCutRes onFailure")
            }
        }

        @JvmStatic
        suspend fun animateSendButtonScale(self: AssemEmitter, value: Any?) {
            // Maps a progress value to a scale: 0 gives 0.8, 0.5 gives 0.9 and 1 gives about 1.0.
            // Values outside 0..1 go past that range.
            val floatValue = (value as Number).toFloat()
            val context = (self.primary as TuxIconView).context
            val iconView = self.primary as TuxIconView
            val scale = floatValue * 0.19999999f + 0.8f
            // Both axes animate from the icon's current scale to the target, so a value that
            // arrives mid-animation continues from where the icon is.
            val properties = ListUtils.listOf(
                AnimationProperty("SendBtnScaleX", ScaleXAnimation((self.primary as TuxIconView).scaleX, scale)),
                AnimationProperty("SendBtnScaleY", ScaleYAnimation((self.primary as TuxIconView).scaleY, scale))
            )
            // The two FloatValue constants configure the spring passed in AnimationConfig2;
            // start(true) is called right after the animator is built.
            SpringAnimator(
                context,
                iconView,
                AnimationConfig2(AnimationType.SPRING, AnimationOwner(FloatValue(3947.84f), FloatValue(125.66f)), properties),
                false
            ).start(true)
        }

        /**
         * true for any value except the EMPTY marker, null included.
         */
        @JvmStatic
        suspend fun emitIsNotEmptyMarker(self: AssemEmitter, value: Any?) {
            (self.primary as FlowCollector<Any?>).emit(value != EmptyStateMarker.EMPTY)
        }

        @JvmStatic
        suspend fun emitIsNonNull(self: AssemEmitter, value: Any?) {
            (self.primary as FlowCollector<Any?>).emit(value != null)
        }

        /**
         * Emits true only for LoadingState3 values.
         */
        @JvmStatic
        suspend fun emitIsLoading(self: AssemEmitter, value: Any?) {
            (self.primary as FlowCollector<Any?>).emit(value is LoadingState3)
        }

        @JvmStatic
        suspend fun updateInputVisibleState(self: AssemEmitter, value: Any?) {
            // Writes straight into the chat view model's visible state, so observers of that state
            // react to this value.
            val visible = value as Boolean
            (self.primary as BusinessSingleChatroomInputAssem).getSingleChatInputVM().chatVM().visibleState.value = visible
        }

        @JvmStatic
        suspend fun postInputFieldUpdate(self: AssemEmitter, value: Any?) {
            val enabled = value as Boolean
            // Held as UISlotAssem so its content view can be used for posting.
            val assem: UISlotAssem = self.primary as InputFieldAssem
            // The assem, the enabled flag and 0 are passed to AssemRunnable, which is posted to
            // the content view's message queue instead of running inline.
            HandlerHook.viewPost(assem.getContentView(), AssemRunnable(assem, enabled, 0))
        }

        @JvmStatic
        suspend fun applyViewVisibility(self: AssemEmitter, value: Any?) {
            // true makes the view visible, and false makes it GONE so it takes no layout space.
            ViewUtils.setVisibility(if (value as Boolean) 0 else 8, self.primary as View)
        }

        /**
         * Forwards only the enabled part of the input state.
         */
        @JvmStatic
        suspend fun emitInputEnabled(self: AssemEmitter, value: Any?) {
            (self.primary as FlowCollector<Any?>).emit((value as InputState).enabled)
        }

        @JvmStatic
        suspend fun updateEditText(self: AssemEmitter, value: Any?) {
            // When editText is null, the assem gets null instead of resolved text.
            val assem = self.primary as InputFieldAssem
            val editText = assem.editText
            assem.updateEditText(
                if (editText != null)
                    EditTextUtils.resolveText(
                        editText,
                        EncodedText(
                            "dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KOOlLZzG3SZ8ENR3tcVnhlZmxqPDsdbvrweE1/vCmCyGYlkunUQaAFRfAEpa/oDhZhWa6LRYwF5bLTSBvSPo4oQyKy0xtV56jWlU/lbkWdrxn6P16IKsS8ZjBFaKUI/WOaiLMGscaSv1fqJAAPBr+I07UN8uaCuKoXVi2+bH7pdww081IjYwk9YM",
                            null
                        )
                    )
                else null
            )
        }

        /**
         * Forwards only the text part of the input state.
         */
        @JvmStatic
        suspend fun emitInputText(self: AssemEmitter, value: Any?) {
            (self.primary as FlowCollector<Any?>).emit((value as InputState).text)
        }

        /**
         * Forwards only the progress of the panel spec.
         */
        @JvmStatic
        suspend fun emitPanelProgress(self: AssemEmitter, value: Any?) {
            (self.primary as FlowCollector<Any?>).emit((value as PanelSpec).progress)
        }

        @JvmStatic
        suspend fun submitActionBarRequest(self: AssemEmitter, value: Any?) {
            // Both branches submit the same default request with a zero-length height transition.
            // Only the Boolean flag differs: true when value is null, false otherwise.
            if (value == null) {
                val viewModel = (self.primary as ActionBarCommonDisplayManagerAssem).viewModel
                val request = ActionBarRequest(HeightTransition(0L), ActionBarDefault)
                (viewModel as ActionBarViewModelImpl).submitRequest(request, true)
            } else {
                val viewModel = (self.primary as ActionBarCommonDisplayManagerAssem).viewModel
                val request = ActionBarRequest(HeightTransition(0L), ActionBarDefault)
                (viewModel as ActionBarViewModelImpl).submitRequest(request, false)
            }
        }

        @JvmStatic
        suspend fun applyRecordState(self: AssemEmitter, value: Any?) {
            val state = value as RecordState
            // Returns without effect when the flipper is absent, so no state change or animation
            // happens.
            val flipper = (self.primary as RecordFieldAssem).flipper ?: return
            // Each state shows one flipper child by index 0, 1 or 2. Idle starts the animations,
            // while recording and release-to-cancel end both pulse animators.
            when (state) {
                RecordState.IDLE -> {
                    flipper.displayedChild = 0
                    (self.primary as RecordFieldAssem).startAnimations()
                }
                RecordState.RECORDING -> {
                    flipper.displayedChild = 1
                    val assem = self.primary as RecordFieldAssem
                    assem.pulseAnimator?.end()
                    assem.slowPulseAnimator?.end()
                }
                RecordState.RELEASE_TO_CANCEL -> {
                    flipper.displayedChild = 2
                    val assem = self.primary as RecordFieldAssem
                    assem.pulseAnimator?.end()
                    assem.slowPulseAnimator?.end()
                }
            }
        }
    }
}
