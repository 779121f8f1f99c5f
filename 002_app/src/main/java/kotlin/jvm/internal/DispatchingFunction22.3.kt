/*
 * Holds the bodies of two-argument lambdas as static functions. Each function receives the lambda
 * object, casts its bound target to one host type, such as an assem, a cell, a view holder or an
 * activity, and casts the two arguments to the types that host expects. Most bodies read state
 * from the target, call into its view model, abilities or loggers, and return Unit. onAdCardAction
 * is the exception and returns its handler argument. The functions share no state with each other
 * beyond the target object and process-wide helpers such as SugDedupe and the logging utilities.
 */
package kotlin.jvm.internal

import shared.AbilityLocator
import shared.AdEvent
import app.ui.AdEventLogger2
import app.ui.AdEventType
import shared.AdLogContext
import shared.AdShowParams
import app.ui.AgentEventListener
import app.ui.AiAgentHintsHolder
import shared.AssemHost
import app.ui.AutoPlayConfig2
import shared.Composer
import shared.ContainerSugItem
import app.ui.EventReporter39
import shared.FirstScreenInfo
import shared.HeaderItemBinder
import shared.HeaderItemKey
import shared.HeaderItemState
import shared.ItemCreator
import shared.ItemViewModelRegistry
import shared.LambdaBase
import app.ui.LogConfig2
import app.ui.Logger14
import app.ui.Logger30
import app.ui.MessageSender6
import app.ui.MessageUtils2
import shared.MobParamsBuilder
import app.ui.NoValidContentException
import shared.PendingBindTask
import app.ui.PlaybackState2
import shared.QuadFunction
import app.ui.RawAdHandler
import shared.RecomAlbumHost
import app.ui.SendButtonState2
import shared.ShortSpeechException
import shared.StringBuilderUtils
import shared.SugDedupe
import shared.SugInteraction
import app.ui.SugItemData
import shared.SugKeyHelper
import shared.TakoCardViewHolder
import app.ui.UnknownStateException
import app.ui.ValueHolder5
import app.ui.VideoPlayer
import shared.ViewUtils
import app.ui.ViewVisibility4
import shared.VoiceErrorType
import app.ui.VoiceRecorder3
import shared.VoiceWaveListener
import tasks.PostRunnable
import android.animation.ObjectAnimator
import android.content.Context
import android.view.View
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.ies.ugc.aweme.commercialize.compliance.feed.adentry.AdEntryShareSheetFragment
import com.ss.android.ugc.aweme.ad.comment.component.BaseCommerceCommentPowerCell
import com.ss.android.ugc.aweme.base.model.UrlModel
import com.ss.android.ugc.aweme.comment.model.Comment
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.core.page.header.BaseItemViewModel
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.core.page.header.PdpHeaderAssem
import com.ss.android.ugc.aweme.ecommerce.search.vision.record.model.SysRecommendModel
import com.ss.android.ugc.aweme.feed.model.AwemeRawAd
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.search.pages.result.topsearch.tako.SearchTakoSugCardAssem
import com.ss.android.ugc.aweme.structure.api.ICommerceService
import com.ss.android.ugc.aweme.tako.botpage.bottombox.inputv2.inner.IInputInnerAbility
import com.ss.android.ugc.aweme.tako.botpage.bottombox.inputv2.voice.VoiceInputAssem
import com.ss.android.ugc.aweme.tako.botpage.bottombox.vm.BottomInputViewModel
import com.ss.android.ugc.aweme.tako.botpage.cards.ability.TakoCardAbility
import com.ss.android.ugc.aweme.tako.botpage.components.sug.TakoContainerSugAssem
import com.ss.android.ugc.aweme.tako.botpage.components.sug.TakoSugAssem
import com.ss.android.ugc.aweme.tako.botpage.vm.ability.IMessageAbility
import com.ss.android.ugc.aweme.tako.ccl.model.api.BatchUpdateMessage
import com.ss.android.ugc.aweme.tako.ccl.model.api.Message
import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoMixFeed
import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoPassExt
import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoSug
import com.ss.android.ugc.aweme.tako.menuwindow.SquareActionCell
import com.ss.android.ugc.aweme.tako.menuwindow.TakoMenuWindowAssem
import com.ss.android.ugc.aweme.tako.signal.ITakoContextAbility
import com.ss.android.ugc.aweme.tako.vm.TakoFragmentViewModel
import com.ss.android.ugc.profile.business.profile.background.ProfileBgVideoPreviewActivity
import java.lang.ref.Reference
import java.util.Collections

/**
 * Function2 lambda whose static members each hold the body of one bound lambda;
 * [target] is the object the lambda was bound to.
 */
open class DispatchingFunction22 : LambdaBase(), Function2<Any?, Any?, Any?> {
    /**
     * Bound receiver for every static body. Each body casts it to a different type, so a function
     * instance must only be routed to the body that matches what was stored here, or the cast
     * throws ClassCastException.
     */
    @JvmField
    var target: Any? = null

    /**
     * Static entry points taking the lambda instance plus its two raw arguments. Most ignore one
     * argument and use only the second or only the first.
     */
    companion object {

        /**
         * Binds a list of header item states: live view models are updated in place, and missing
         * or collected ones are recreated through the binder's creators. The first argument is
         * unused.
         */
        @JvmStatic
        fun bindHeaderItems(function: DispatchingFunction22, first: Any?, second: Any?): Any? {
            @Suppress("UNCHECKED_CAST")
            val list = second as List<HeaderItemState>
            val assem = function.target as PdpHeaderAssem
            // The binder comes either from the lazy delegate or from a cached instance
            val binder: HeaderItemBinder
            // A negative itemBinderMode selects the lazy delegate. Otherwise a binder is built
            // once from the assem and its page scope, then stored so later calls reuse it.
            if (assem.itemBinderMode < 0) {
                binder = assem.itemBinderLazy.value as HeaderItemBinder
            } else {
                var cached: HeaderItemBinder? = assem.itemBinder
                if (cached == null) {
                    cached = HeaderItemBinder(assem, assem.getPageScope())
                    assem.itemBinder = cached
                }
                binder = cached
            }
            // Items with a null key or a null key id are skipped silently. Items whose id has no
            // registered creator are neither updated nor created.
            for (item in list) {
                val key: HeaderItemKey = item.key ?: continue
                val id: String = key.id ?: continue
                val registry: ItemViewModelRegistry = binder.registry
                // The registry maps ids to references. If the reference still yields a view model,
                // only updateItem runs and creation is skipped.
                val reference: Reference<*>? = registry.references[id]
                if (reference != null) {
                    val model = reference.get() as BaseItemViewModel?
                    if (model != null) {
                        model.updateItem(item)
                        continue
                    }
                }
                // A stale or missing entry is removed before creation, so a cleared reference is
                // never consulted again for this id.
                registry.references.remove(id)
                val creator: ItemCreator? = binder.creators.creators[id]
                if (creator != null) {
                    val task = DispatchingAction(binder, creator, id, item, 1)
                    // Deferred creators are posted through the scheduler wrapped in a
                    // PendingBindTask. Without a scheduler, even deferred creators run
                    // synchronously here.
                    if (binder.scheduler != null && creator.isDeferred()) {
                        binder.scheduler.post(PendingBindTask(binder, task))
                        continue
                    }
                    task.invoke()
                }
            }
            return Unit
        }

        /**
         * Composable-style body for the share sheet. The second argument is a bit mask of change
         * flags and the first is the composer.
         */
        @JvmStatic
        fun showShareSheet(function: DispatchingFunction22, first: Any?, second: Any?): Any? {
            val composer = first as Composer
            // Only the low two bits matter. For mask 2 (2 and 3 = 2) with a skipping composer, the
            // group is skipped. For mask 3, or any mask while not skipping, sheetContent is called
            // with 0.
            if (((second as Number).toInt() and 3) == 2 && composer.isSkipping()) {
                composer.skipToGroupEnd()
            } else {
                (function.target as AdEntryShareSheetFragment).sheetContent(composer, 0)
            }
            return Unit
        }

        /**
         * Reports that a sug item was shown, at most once per item key, and also fires the
         * first-sug event. Neither argument is read.
         */
        @JvmStatic
        fun reportSugShow(function: DispatchingFunction22, first: Any?, second: Any?): Any? {
            val assem = function.target as TakoSugAssem
            // The labelled block lets a duplicate key abandon only the show report. The first-sug
            // event below still runs for duplicates.
            run dedupe@{
                if (assem.reportEnabled) {
                    val key: String? = SugKeyHelper.keyOf(assem.currentItem)
                    // An item without a key cannot be deduplicated, so it is reported on every
                    // call.
                    if (key == null) {
                        (function.target as TakoSugAssem).reportShow()
                    } else {
                        // Membership test and eviction happen under the shared lock, so two
                        // threads cannot both treat the same key as new.
                        synchronized(SugDedupe.LOCK) {
                            val set = SugDedupe.reportedKeys
                            // add returns false for a key already present, which ends the dedupe
                            // block without reporting.
                            if (!set.add(key)) {
                                return@dedupe
                            }
                            // Keep the set of reported keys bounded
                            if (set.size > 200) {
                                // Each add that takes the set past 200 evicts one element, the one
                                // its iterator yields first. After 201 distinct keys the set is
                                // back to 200.
                                val iterator = set.iterator()
                                if (iterator.hasNext()) {
                                    iterator.next()
                                    iterator.remove()
                                }
                            }
                        }
                        (function.target as TakoSugAssem).reportShow()
                        // The timestamp is recorded only after reportShow returns, and only for
                        // keyed items.
                        SugDedupe.record(System.currentTimeMillis(), key)
                    }
                }
            }
            val sugAssem = function.target as TakoSugAssem
            val currentItem: SugItemData? = sugAssem.currentItem
            if (currentItem != null) {
                val sug: TakoSug? = currentItem.sug
                // The first-sug event needs both an item with a sug and the sug flagged as first.
                // Missing mob params or a missing context ability still pass through as null.
                if (sug != null && sug.isFirstSug) {
                    val params: Map<String, String>? = sugAssem.mobParams
                    val ability: ITakoContextAbility? = sugAssem.getContextAbility()
                    val commonParams = ability?.commonParams
                    EventReporter39.mobFirstSugShow(params, commonParams)
                }
            }
            return Unit
        }

        /**
         * Starts the container sug preview. It cancels a running enter animation, refreshes the
         * current message and schedules the rest of the work on the view.
         */
        @JvmStatic
        fun playAnimatedPreview(function: DispatchingFunction22, first: Any?, second: Any?): Any? {
            val view = first as View
            val item = second as ContainerSugItem
            val animator: ObjectAnimator? = (function.target as TakoContainerSugAssem).enterAnimator
            // Cancelling first keeps a still-running enter animation from competing with the
            // preview posted below.
            if (animator != null) {
                ViewUtils.cancelAnimator(animator)
            }
            val ability: TakoCardAbility? = (function.target as TakoContainerSugAssem).getCardAbility()
            val message: Message?
            if (ability != null) {
                message = ability.getCurrentMessage()
                if (message != null) {
                    // Update only the first item of the message
                    val update: BatchUpdateMessage = MessageUtils2.buildItemUpdate(message, Collections.singletonList(0))
                    val messageAbility: IMessageAbility? = (function.target as TakoContainerSugAssem).getMessageAbility()
                    if (messageAbility != null) {
                        // The update is sent only when both a current message and a message
                        // ability exist. Otherwise the step is skipped without error.
                        MessageSender6.updateMessageDefault(messageAbility, update, null, false, null, 14)
                    }
                }
            } else {
                message = null
            }
            // The runnable runs 200 after posting on the view's handler. It receives the assem,
            // item, view and message, where message is null when no card ability was found.
            HandlerHook.viewPostDelay(
                view,
                PostRunnable(function.target as TakoContainerSugAssem, item, view, message, 2),
                200L
            )
            return Unit
        }

        /**
         * Reports a quick-interaction show for the interaction passed as the second argument,
         * unless the current card is of type 107.
         */
        @JvmStatic
        fun reportQuickInteraction(function: DispatchingFunction22, first: Any?, second: Any?): Any? {
            val interaction = second as SugInteraction
            val ability: TakoCardAbility? = (function.target as TakoContainerSugAssem).getCardAbility()
            val message: Message? = ability?.getCurrentMessage()
            val feed: TakoMixFeed? = message?.getMixFeed()
            // A missing ability, message or feed counts as "not 107", so the event still fires in
            // those cases.
            if (feed == null || feed.cardType != 107) {
                val params = MobParamsBuilder.buildDefault(interaction, null, 3)
                val assem = function.target as TakoContainerSugAssem
                // The context ability comes either from the lazy delegate or from a cached lookup
                var contextAbility: ITakoContextAbility?
                if (assem.contextAbilityMode < 0) {
                    contextAbility = assem.contextAbilityLazy.value as ITakoContextAbility?
                } else {
                    contextAbility = assem.contextAbility
                    if (contextAbility == null) {
                        contextAbility = AbilityLocator.find(
                            AbilityLocator.scopeOf(assem),
                            ITakoContextAbility::class.java,
                            null
                        )
                        assem.contextAbility = contextAbility
                    }
                }
                EventReporter39.INSTANCE.mobTikbotQuickInteractionShow(
                    params,
                    contextAbility?.commonParams
                )
            }
            return Unit
        }

        /**
         * Hides the view in the first argument unless the bound card's feed is marked as a big
         * video.
         */
        @JvmStatic
        fun hideView(function: DispatchingFunction22, first: Any?, second: Any?): Any? {
            val view = first as View
            val message: Message? = (function.target as TakoCardViewHolder).cardData.message
            val feed: TakoMixFeed? = message?.getMixFeed()
            val ext: TakoPassExt? = feed?.ext
            // Any null along message, feed or ext leads to hiding. Only isBigVideo == 1 keeps the
            // view as it is.
            if (ext == null || ext.isBigVideo != 1) {
                ViewVisibility4.hide(view)
            }
            return Unit
        }

        /**
         * Ignores both arguments and asks the sug card assem to refresh its cards.
         */
        @JvmStatic
        fun refreshSug(function: DispatchingFunction22, first: Any?, second: Any?): Any? {
            (function.target as SearchTakoSugCardAssem).refreshCards()
            return Unit
        }

        /**
         * Forwards an album click to the host's callback. The first argument is the position and
         * the second is passed through untouched.
         */
        @JvmStatic
        fun searchAlbumClick1(function: DispatchingFunction22, first: Any?, second: Any?): Any? {
            val position = (first as Number).toInt()
            val host = function.target as RecomAlbumHost
            val model: SysRecommendModel? = host.recommendModel
            // Without a recommend model the click is dropped. With one, the callback receives
            // model, item, position and the fixed source tag, in that order.
            if (model != null) {
                (host.onAlbumClick as QuadFunction).invoke(model, second, position, "photo_search_recom_album")
            }
            return Unit
        }

        /**
         * Logs a long press on a hint capsule, then forwards the view to the listener if one is
         * set. The second argument is the pressed text and may be null.
         */
        @JvmStatic
        fun onCapsuleLongClick(function: DispatchingFunction22, first: Any?, second: Any?): Any? {
            val view = first as View
            val text = second as String?
            if (LogConfig2.isEnabled()) {
                val forced = LogConfig2.isTagForced("SearchAIAgentHintsComponent")
                if (Logger30.isDebug() || forced) {
                    Logger30.log(
                        3,
                        "SearchAIAgentHintsComponent",
                        StringBuilderUtils.release(
                            StringBuilderUtils.obtain().append("onCapsuleLongClick: long press on text -> ").append(text)
                        ),
                        forced
                    )
                }
            } else {
                Logger14.d(
                    "SearchAIAgentHintsComponent",
                    StringBuilderUtils.release(
                        StringBuilderUtils.obtain().append("onCapsuleLongClick: long press on text -> ").append(text)
                    )
                )
            }
            // The listener is notified whatever the logging outcome, and nothing happens when it
            // is null.
            val listener: AgentEventListener? = (function.target as AiAgentHintsHolder).listener
            if (listener != null) {
                listener.onLongClick(view)
            }
            return Unit
        }

        /**
         * Maps the send button state held in the second argument onto the voice input assem. Every
         * branch ends by setting voice mode, true only for VOICE_TALK_V2.
         */
        @JvmStatic
        fun onSendButtonStateChanged(function: DispatchingFunction22, first: Any?, second: Any?): Any? {
            val holder = second as ValueHolder5
            val assem = function.target as VoiceInputAssem
            val state = holder.value as SendButtonState2
            when (state) {
                // Both active states enable sending only when there is input, and only if voice is
                // enabled. With voice disabled, the send flag is left untouched.
                SendButtonState2.ACTIVE_SEND,
                SendButtonState2.ACTIVE_SEND_WITH_VOICE_ICON -> {
                    if (assem.isVoiceEnabled()) {
                        assem.setSendEnabled(assem.hasInput())
                    }
                    assem.setVoiceMode(false)
                }

                // EMPTY enables sending when there is input or voice is enabled. It never disables
                // it.
                SendButtonState2.EMPTY -> {
                    if (assem.hasInput() || assem.isVoiceEnabled()) {
                        assem.setSendEnabled(true)
                    }
                    assem.setVoiceMode(false)
                }

                // NOT_ACTIVE_SEND and STOP disable sending only when voice is enabled.
                SendButtonState2.NOT_ACTIVE_SEND,
                SendButtonState2.STOP -> {
                    if (assem.isVoiceEnabled()) {
                        assem.setSendEnabled(false)
                    }
                    assem.setVoiceMode(false)
                }

                // VOICE_TALK_V2 is the one state that switches the assem into voice mode.
                SendButtonState2.VOICE_TALK_V2 -> {
                    if (assem.isVoiceEnabled()) {
                        assem.setSendEnabled(false)
                    }
                    assem.setVoiceMode(true)
                }

                else -> throw UnknownStateException()
            }
            return Unit
        }

        /**
         * Translates a recognition failure from the second argument into a VoiceErrorType and
         * passes it to the wave listener's error callback.
         */
        @JvmStatic
        fun onVoiceError(function: DispatchingFunction22, first: Any?, second: Any?): Any? {
            val holder = second as ValueHolder5?
            val voiceRecorder: VoiceRecorder3? = (function.target as VoiceInputAssem).voiceRecorder
            if (voiceRecorder != null) {
                val voiceWaveListener: VoiceWaveListener? = voiceRecorder.getVoiceWaveListener()
                if (voiceWaveListener != null) {
                    val callback = voiceWaveListener.onError
                    if (callback != null) {
                        // The holder may be null, and so may its value. Both fall through to
                        // COMMON_ERROR, as does any exception type other than the two matched.
                        val error: Any? = holder?.value
                        callback.invoke(
                            when (error) {
                                is NoValidContentException -> VoiceErrorType.UNRECOGNIZED_ERROR
                                is ShortSpeechException -> VoiceErrorType.TOO_SHORT_ERROR
                                else -> VoiceErrorType.COMMON_ERROR
                            }
                        )
                    }
                }
            }
            return Unit
        }

        /**
         * Pushes the playing flag into the bottom input state, then refreshes it. Auto-play is
         * switched off while playing and back on when playback stops.
         */
        @JvmStatic
        fun onVoiceStateChanged(function: DispatchingFunction22, first: Any?, second: Any?): Any? {
            val isPlaying = second as Boolean
            val inputViewModel: BottomInputViewModel = (function.target as VoiceInputAssem).getInputViewModel()
            // setState is given a state function that carries the flag. refreshState runs
            // afterwards so the new flag is already applied.
            inputViewModel.setState(DispatchingBooleanFunction(isPlaying, 25))
            inputViewModel.refreshState()
            val autoPlayConfig: AutoPlayConfig2? = (function.target as VoiceInputAssem).getAutoPlayConfig()
            if (autoPlayConfig != null) {
                autoPlayConfig.setEnabled(!isPlaying)
            }
            return Unit
        }

        /**
         * Logs an ad show for a commerce comment cell. It looks up first-screen data by the cell's
         * commerce key and fires the track and context events.
         */
        @JvmStatic
        fun onAdShow(function: DispatchingFunction22, first: Any?, second: Any?): Any? {
            val itemId = second as String?
            val info: FirstScreenInfo? = ServiceManager.get().getService(ICommerceService::class.java)
                .getFirstScreenRepository()
                .find((function.target as BaseCommerceCommentPowerCell).commerceKey)
            var isSecondScreenAd = false
            // Without first-screen info the count is 0, so every adapter position is compared
            // against 0.
            val firstScreenItemCount: Int = if (info != null) info.getItemCount() else 0
            val currentItemPosition = (function.target as BaseCommerceCommentPowerCell).absoluteAdapterPosition
            val commerceContext: AdLogContext = (function.target as BaseCommerceCommentPowerCell).getCommerceContext()
            val isFirstScreenAd = currentItemPosition <= firstScreenItemCount
            if (currentItemPosition < firstScreenItemCount) {
                isSecondScreenAd = true
            }
            // The tracking URL event fires only when the commerce context provides an AwemeRawAd
            // under that class key. The logAd call below runs either way.
            val provided: Any? = commerceContext.providedContexts[AwemeRawAd::class.java]
            if (provided is AwemeRawAd) {
                val trackUrlList: UrlModel? = provided.trackUrlList
                val creativeId: Long? = provided.creativeId
                val logExtra: String? = provided.logExtra
                DispatchingFunction22(provided, 186)
                AdEventLogger2.logTrackEvent("show", trackUrlList, creativeId, logExtra)
            }
            commerceContext.logAd(AdEventType.SHOW as AdEvent, AdShowParams(isFirstScreenAd, isSecondScreenAd))
            val builder = StringBuilderUtils.obtain().append("onAdShow: cid is ")
            val comment: Comment? = (function.target as BaseCommerceCommentPowerCell).comment
            StringBuilderUtils.release(
                builder.append(comment?.cid).append(", itemId is ").append(itemId)
                    .append(", firstScreenItemCount is ").append(firstScreenItemCount)
                    .append(", currentItemPosition is ").append(currentItemPosition)
            )
            return Unit
        }

        /**
         * Adds one volume sample from the second argument to the recorder's running count and sum.
         * A null holder or a missing recorder is ignored.
         */
        @JvmStatic
        fun onVolumeSample(function: DispatchingFunction22, first: Any?, second: Any?): Any? {
            val holder = second as ValueHolder5?
            if (holder != null) {
                val volume = (holder.value as Number).toFloat()
                val voiceRecorder: VoiceRecorder3? = (function.target as VoiceInputAssem).voiceRecorder
                if (voiceRecorder != null) {
                    // Both fields change under the recorder's monitor, so a reader that also locks
                    // the recorder never sees a count without its matching sum.
                    synchronized(voiceRecorder) {
                        voiceRecorder.sampleCount++
                        voiceRecorder.volumeSum += volume
                    }
                }
            }
            return Unit
        }

        /**
         * Commits pending input when voice capture ends. The first argument is unused and the
         * second is the new active flag.
         */
        @JvmStatic
        fun onVoiceActiveChanged(function: DispatchingFunction22, first: Any?, second: Any?): Any? {
            val active = second as Boolean
            val assem = function.target as VoiceInputAssem
            // The commit needs a true-to-false transition with a send pending. pendingSend is
            // cleared first, so the input is committed once.
            if (assem.wasVoiceActive && !active && assem.pendingSend) {
                assem.pendingSend = false
                val inputAbility: IInputInnerAbility? = assem.getInputAbility()
                if (inputAbility != null) {
                    inputAbility.commitInput()
                }
            }
            (function.target as VoiceInputAssem).wasVoiceActive = active
            return Unit
        }

        /**
         * Handles a seek bar change. The first argument is a fraction of the video and the second
         * tells whether the user caused it.
         */
        @JvmStatic
        fun onVideoSeek(function: DispatchingFunction22, first: Any?, second: Any?): Any? {
            val percent = (first as Number).toFloat()
            val fromUser = second as Boolean
            val player: VideoPlayer? = (function.target as ProfileBgVideoPreviewActivity).player
            val state: PlaybackState2? = player?.playbackState()
            val duration: Long = if (state != null) state.duration.toLong() else 0L
            val activity = function.target as ProfileBgVideoPreviewActivity
            // The duration is stored whenever positive, but onDurationReady fires only the first
            // time, guarded by durationReported.
            if (duration > 0L) {
                activity.videoDuration = duration
                if (!activity.durationReported) {
                    activity.durationReported = true
                    activity.onDurationReady()
                }
            }
            // The preview position is duration times the fraction. For example, duration 10000 and
            // fraction 0.25 give 2500. When the duration is unknown (0), progress is updated with
            // 0 and 0.
            val previewMs = (duration * percent).toLong()
            (function.target as ProfileBgVideoPreviewActivity).updateProgress(previewMs, duration)
            // Programmatic changes, or an unknown duration, only update the progress text and
            // never seek.
            if (fromUser && duration > 0L) {
                val seekActivity = function.target as ProfileBgVideoPreviewActivity
                seekActivity.seekPending = true
                seekActivity.pendingSeek = percent
                // While the user is still dragging, the fraction stays in pendingSeek. Otherwise
                // the player seeks to the fraction scaled to 0–100 (0.25 becomes 25.0) and the
                // pending value is cleared.
                if (!seekActivity.userSeeking) {
                    val seekPlayer: VideoPlayer? = seekActivity.player
                    if (seekPlayer != null) {
                        seekPlayer.seek(percent * 100.0f)
                    }
                    (function.target as ProfileBgVideoPreviewActivity).pendingSeek = null
                }
            }
            return Unit
        }

        /**
         * Binds the target ad to the handler from the first argument when the second is true, and
         * unbinds it otherwise. Unlike the other bodies, it returns the handler.
         */
        @JvmStatic
        fun onAdCardAction(function: DispatchingFunction22, first: Any?, second: Any?): Any? {
            val handler = first as RawAdHandler
            if (second as Boolean) {
                handler.bindAd(function.target as AwemeRawAd?)
                return handler
            }
            handler.unbindAd(function.target as AwemeRawAd?)
            return handler
        }

        /**
         * Stores the loaded list, possibly null, into the fragment view model's state.
         */
        @JvmStatic
        fun onSquareDataLoaded(function: DispatchingFunction22, first: Any?, second: Any?): Any? {
            val list = second as List<*>?
            val cell = function.target as SquareActionCell
            // runCatching discards any exception from resolving the lazy view model or from
            // setState, so a failure leaves the state unchanged without reaching the caller.
            runCatching {
                (cell.fragmentViewModelLazy.value as TakoFragmentViewModel)
                    .setState(DispatchingObjectFunction(list, 835))
            }
            return Unit
        }

        /**
         * Passes the host's context to the menu window view model. When the host has no context,
         * nothing is done.
         */
        @JvmStatic
        fun syncContext(function: DispatchingFunction22, first: Any?, second: Any?): Any? {
            val context: Context? = (first as AssemHost).getHostContext()
            if (context != null) {
                (function.target as TakoMenuWindowAssem).getMenuWindowViewModel().setSyncEnabled(context)
            }
            return Unit
        }

        /**
         * Resets the square actions to a new empty list, but only when the first argument is
         * non-null. As in onSquareDataLoaded, any failure is swallowed.
         */
        @JvmStatic
        fun clearSquareActions(function: DispatchingFunction22, first: Any?, second: Any?): Any? {
            if (first != null) {
                val cell = function.target as SquareActionCell
                runCatching {
                    val viewModel = cell.fragmentViewModelLazy.value as TakoFragmentViewModel
                    val list = ArrayList<Any?>()
                    viewModel.setState(DispatchingObjectFunction(list as List<*>, 834))
                }
            }
            return Unit
        }

        /**
         * Passes 0, which equals View.VISIBLE, together with the menu window's pending view to
         * ViewUtils.setVisibility. When pendingView is null, nothing happens.
         */
        @JvmStatic
        fun clearPendingView(function: DispatchingFunction22, first: Any?, second: Any?): Any? {
            val view: View? = (function.target as TakoMenuWindowAssem).pendingView
            if (view != null) {
                ViewUtils.setVisibility(0, view)
            }
            return Unit
        }
    }
}
