/*
 * Runs as one FlowCollector whose branch number picks one of four collector bodies, and each body
 * casts the four untyped slots to the types it needs. Branch 0 reacts to sticker request states:
 * it either starts a sync job or swaps fresh panel data into the presenter and banner. Branch 1
 * re-renders flagged chat messages and posts setup events when a tracked value changes. Branch 2
 * rewrites a template model and forwards it, saved as a draft, to a downstream collector. Branch 3
 * records a success payload, completes a deferred signal and dispatches each state, and every slot
 * must hold the type its branch casts it to or emit throws ClassCastException.
 */
package Y

import app.ui.AbilityLocator
import app.ui.AccountService2
import app.ui.AnalyticsProvider3
import app.ui.AutoCutExperimentFlags
import app.ui.AutoCutFeatureFlags2
import app.ui.AutoCutVolumeFlags
import app.ui.ActionDispatcher7
import app.ui.CallbackHolder2
import app.ui.ChatMessage2
import app.ui.ChatMessageEvent2
import app.ui.CoroutineLauncher
import app.ui.CoroutineScope
import app.ui.CoroutineScopeFactory
import app.ui.DeferredResult
import app.ui.DownloadContext
import app.ui.DraftPolicy
import app.ui.DraftUtil
import app.ui.EmptyList
import app.ui.FlowCollector
import app.ui.HashUtils
import app.ui.LazyValue
import app.ui.ListUtils3
import app.ui.MixEditingTracker
import app.ui.ObjectRef
import app.ui.PendingState
import app.ui.PreSuccessEvent
import app.ui.PrepareState2
import app.ui.RecommendedStickerBanner
import app.ui.SlotUtils
import app.ui.StickerConverter
import app.ui.StickerPanelData
import app.ui.StickerRequestState
import app.ui.StickerSyncTask
import app.ui.TemplateType
import app.ui.TypingStickerPanelPresenter
import app.ui.UpdateMessageEvent
import app.ui.FakeMsgBuilder

import com.bytedance.assem.arch.view.UIContentAssem
import com.bytedance.ies.nle.editor_jni.NLESegmentVideo
import com.bytedance.ies.nle.editor_jni.NLETemplateModel
import com.bytedance.ies.nle.editor_jni.NLETrack
import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.bytedance.ies.nle.editor_jni.NLETrackType
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.im.common.model.IMGiphyInfo
import com.ss.android.ugc.aweme.im.messagelist.api.ability.ChatroomEventAbility
import com.ss.android.ugc.aweme.im.messagelist.api.ability.MessagePowerListAbility
import com.ss.android.ugc.aweme.im.messagelist.api.fake.message.ChatRoomFakeMsgOperatorAbility
import com.ss.android.ugc.aweme.im.service.analytics.IIMEmojiAnalytics
import com.ss.android.ugc.effectmanager.effect.model.Asset

import java.util.Collections

/**
 * The slots are filled by position, and their meaning differs per branch, so a caller must place
 * each object where the chosen branch reads it.
 */
class AimojiDispatchTask(
        @JvmField var primary: Any?,
        @JvmField var secondary: Any?,
        @JvmField var tertiary: Any?,
        @JvmField var quaternary: Any?,
        @JvmField val branch: Int,
) : FlowCollector<Any?> {

    // The branch selects which collector body this instance runs.
    override suspend fun emit(value: Any?) {
        // A branch outside 0 to 3 matches no case, so the emitted value is silently dropped.
        when (branch) {
            0 -> emitStickerRequest(value)
            1 -> emitElement(value)
            2 -> emitTemplateModel(value)
            3 -> emitPrepareState(value)
        }
    }

    private suspend fun emitStickerRequest(value: Any?) {
        val state = value as StickerRequestState
        // An empty result for a key other than the panel's current key starts a sync, but only if
        // the presenter's previous job is not active, so repeated empty states do not stack jobs.
        if (state.items.isEmpty() && state.key != (primary as StickerPanelData).key) {
            val presenter = secondary as TypingStickerPanelPresenter
            val isRunning = presenter.stickerJob?.isActive == true
            if (!isRunning) {
                // The job is stored on the presenter so that the next emission can check whether
                // it is active and the refresh path below can cancel it.
                presenter.stickerJob = CoroutineLauncher.launch(
                    tertiary as CoroutineScope,
                    null,
                    null,
                    StickerSyncTask(quaternary as RecommendedStickerBanner, presenter, null),
                    3
                )
            }
        }
        // Refreshes only when items arrived for a new key and the state is newer than the shown
        // data; with nothing shown the timestamp is compared against 0, so timestamp 5 passes,
        // while timestamp 3 against a shown 4 is ignored.
        val shouldRefreshPanel = state.items.isNotEmpty() &&
                state.key != (secondary as TypingStickerPanelPresenter).stickerData?.key &&
                state.timestamp > ((secondary as TypingStickerPanelPresenter).stickerData?.timestamp ?: 0L)
        if (shouldRefreshPanel) {
            val keyword = secondary as TypingStickerPanelPresenter
            // The pending sync job and any open popup belong to the old data, so they are
            // cancelled and cleared before that data is replaced.
            keyword.stickerJob?.cancel(null)
            keyword.stickerPopup?.dismiss()
            keyword.stickerPopup = null

            // Report the panel data that is about to be replaced.
            val analytics: IIMEmojiAnalytics? = AnalyticsProvider3.provide()
            // This runs before stickerData is overwritten, so it reports the old label and items;
            // when nothing was shown the label is empty and both lists are null.
            analytics?.reportStickerPanel(
                    keyword.stickerData?.label ?: "",
                    keyword.stickerData?.items?.mapNotNull { item -> StickerConverter.idForReport(item) },
                    keyword.stickerData?.items?.map { item -> StickerConverter.valueForReport(item).toString() },
                    AccountService2.analyticsParams()
            )

            val resolvedPanelData = StickerPanelData(
                    items = state.items,
                    key = state.key,
                    label = state.label,
                    extra = state.extra,
                    source = state.source,
                    timestamp = state.timestamp
            )
            // Later emissions compare their key and timestamp against this stored value.
            keyword.stickerData = resolvedPanelData
            keyword.queryText = HashUtils.toBigIntegerHash(resolvedPanelData.key)
            keyword.matchedKeyword = HashUtils.toMatchHash(resolvedPanelData.key)

            // This is true only if at least one item is an IMGiphyInfo whose source equals 3;
            // items of any other type are ignored.
            keyword.hasGiphyItems = state.items
                    .filterIsInstance<IMGiphyInfo>()
                    .any { it.source == 3 }
            // The selection is rebuilt from scratch from what ListUtils3.take returns for a count
            // of 10, and items with a null selection id are dropped.
            keyword.selectedStickerIds.clear()
            keyword.selectedStickerIds.addAll(
                    ListUtils3.take(resolvedPanelData.items, 10)
                            .mapNotNull { item -> StickerConverter.idForSelection(item) }
            )
            keyword.reportImpression()

            (quaternary as RecommendedStickerBanner).show(
                    stickers = state.items,
                    extra = state.extra,
                    callback = keyword,
                    listener = keyword
            )
        }
    }

    /**
     * Work happens only when the value differs from the one kept in the shared ObjectRef, so
     * repeated equal values do nothing.
     */
    private suspend fun emitElement(value: Any?) {
        val lastState = primary as ObjectRef<Any?>
        if (lastState.element != value) {
            lastState.element = value
            // A PendingState only posts the setup event with an empty list and returns; any other
            // value clears flags, requests an inline fake message and then posts the same event.
            val shouldRefreshAfterState = value !is PendingState
            val contentAssembler = secondary as UIContentAssem
            val messageAbility = (tertiary as LazyValue<MessagePowerListAbility>).value
            val eventAbility = (quaternary as LazyValue<ChatroomEventAbility>).value
            if (!shouldRefreshAfterState) {
                eventAbility?.postEvent(
                        UpdateMessageEvent(
                                ChatMessageEvent2("aimoji setup by MessageListAssem"),
                                EmptyList
                        )
                )
                return
            }

            // A missing ability yields EmptyList, so the loop runs zero times.
            val messages = messageAbility?.messageList() ?: EmptyList
            val messageCount = messages.size
            for (index in 0 until messageCount) {
                val message = ListProtector.get(messages, index) as ChatMessage2
                // Clear the flag in local cache slot 508 and re-render the flagged message.
                if (message.getLocalCache(508) == true) {
                    // The flag is reset before posting, so a later change will not refresh this
                    // message again unless the flag is set anew.
                    message.putLocalCache(508, false)
                    if (eventAbility != null) {
                        val payload = UpdateMessageEvent(
                                ChatMessageEvent2("aimoji refresh"),
                                Collections.singletonList(message)
                        )
                        eventAbility.postEvent(payload)
                    }
                }
            }

            val owner = AbilityLocator.ownerOf(contentAssembler)
            val fakeMessageAbility = AbilityLocator.locate(
                    owner,
                    ChatRoomFakeMsgOperatorAbility::class.java,
                    null
            )
            // The fake message of type 11 is sent only when the owner exposes the ability, and it
            // carries the same fixed uuid on every call.
            if (fakeMessageAbility != null) {
                val builder = FakeMsgBuilder()
                builder.setMsgType(11)
                builder.uuid = "uuid-aimoji-sticker-panel-inline"
                fakeMessageAbility.sendFakeMessage(builder, null)
            }

            if (eventAbility != null) {
                val payload = UpdateMessageEvent(
                        ChatMessageEvent2("aimoji setup by MessageListAssem"),
                        EmptyList
                )
                eventAbility.postEvent(payload)
            }
        }
    }

    private suspend fun emitTemplateModel(value: Any?) {
        // The value must be a Pair of a prepare state and a nullable template; a null template
        // skips all rewriting and forwards the prepare state with a null draft.
        val contentPair = value as Pair<*, *>
        val prepareState = contentPair.first
        val template = contentPair.second as NLETemplateModel?
        var draft: Any? = null
        if (template != null) {
            val style = template.mutableAssetItems as MutableList<NLETrackSlot>
            // The filter keeps only slots whose main segment casts to a video segment; the cast is
            // repeated inside the loop to obtain that segment.
            val videoSlots = style.filter { slot ->
                NLESegmentVideo.dynamicCast(slot.mainSegment) != null
            }
            // Tag each video slot with the original resource type of its file.
            for (slot in videoSlots) {
                val segment = NLESegmentVideo.dynamicCast(slot.mainSegment)
                if (segment != null) {
                    // The tag is the resource type's numeric SWIG value as a string; a missing
                    // file or type leaves the slot untagged.
                    val fileType = segment.getAVFile()
                        ?.getResourceType()
                        ?.swigValue()
                        ?.toString()
                    if (fileType != null) {
                        slot.setExtra("origin_resource_type", fileType)
                    }
                }
            }
            // Drop the background music track.
            if (!AutoCutExperimentFlags.isEnabled()) {
                // Only the first audio track whose biz_extra_type extra is bgm is removed, and
                // only when the experiment flag is off; any later matching track stays.
                val audioTracks = template.tracks
                var bgmTrack: NLETrack? = null
                for (track in audioTracks) {
                    if (ActionDispatcher7.trackType(track) == NLETrackType.AUDIO &&
                            track.getExtra("biz_extra_type") == "bgm") {
                        bgmTrack = track
                        break
                    }
                }
                if (bgmTrack != null) {
                    template.removeTrack(bgmTrack)
                }
            }

            // Both paths resolve the template type the same way, falling back to PUGC_TEMPLATE
            // when the asset maps to nothing; only the flagged path also passes whether the
            // template matches the configured volume.
            if (AutoCutFeatureFlags2.isEnabled()) {
                val hasBgmVolume = SlotUtils.matchesVolume(template, AutoCutVolumeFlags.volume())
                val sourceType = MixEditingTracker.toAssetPanelInfo(tertiary as Asset)
                        ?: TemplateType.PUGC_TEMPLATE
                DraftUtil.updateTemplateType(template, sourceType.value, (tertiary as Asset).getAsset_id(), hasBgmVolume)
            } else {
                val sourceType = MixEditingTracker.toAssetPanelInfo(tertiary as Asset)
                        ?: TemplateType.PUGC_TEMPLATE
                DraftUtil.updateTemplateTypeOnly(template, sourceType.value, (tertiary as Asset).getAsset_id())
            }

            // The template type is resolved a third time here so that it can be applied to the
            // download context together with the draft permission.
            val allowDraft = DraftPolicy.isAllowed(tertiary as Asset)
            val sourceType = MixEditingTracker.toAssetPanelInfo(tertiary as Asset)
                    ?: TemplateType.PUGC_TEMPLATE
            DraftPolicy.applyTo(
                    quaternary as DownloadContext,
                    template,
                    allowDraft,
                    sourceType
            )
            // The draft is produced after every rewrite above, so it reflects the tagged slots and
            // any removed track, and it is then forwarded paired with the original prepare state.
            draft = NLETemplateModel.saveToDraft(template)
        }
        (primary as FlowCollector<Any?>).emit(Pair(prepareState, draft))
    }

    private suspend fun emitPrepareState(value: Any?) {
        val prepareState = value as PrepareState2
        // States that arrive after the scope is no longer alive are dropped, including success
        // events, so neither the signal nor the callback fires.
        if (!CoroutineScopeFactory.isAlive(primary as CoroutineScope)) {
            return
        }
        // The payload is stored in the shared ObjectRef before the signal completes, so code
        // waiting on the signal finds it already set.
        if (prepareState is PreSuccessEvent) {
            val lastPreState = secondary as ObjectRef<Any?>
            lastPreState.element = prepareState.payload
            val signal = tertiary as DeferredResult
            signal.setResult(true)
        }
        val dispatcher = quaternary as CallbackHolder2
        // Every state that passes the alive check is dispatched, success or not, and success
        // handling always happens first.
        dispatcher.dispatch(prepareState)
    }
}
