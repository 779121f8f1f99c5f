/*
 * Builds the parameter object for a generation request from a snapshot of the editor timeline.
 * buildGenerationParameters deep-clones the node returned by the supplied provider and passes the
 * clone to buildUsableAssets, which turns main-track and then video-track slots into MediaAsset
 * entries and reports how many slots it dropped for each reason. It then resolves a text map,
 * either rebuilt or reused from the PovTextRegistry caches, and gathers the remaining fields from
 * experiment settings, uploader values and options. Every early exit reports a PreGenerationResult
 * through reportResult and returns null, so a non-null result always carries at least one usable
 * asset.
 */
package app.ui

import android.os.SystemClock
import com.bytedance.ies.nle.editor_jni.NLEModel
import com.bytedance.ies.nle.editor_jni.NLENode
import com.bytedance.ies.nle.editor_jni.NLEResType
import com.bytedance.ies.nle.editor_jni.NLESegmentVideo
import com.bytedance.ies.nle.editor_jni.NLETrack
import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.bytedance.ies.nle.editor_jni.NLETrackType
import com.bytedance.mt.protector.impl.UriProtector
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel

object GenerationContextFactory {
    const val INITIAL_FRAME_COUNT = 0

    /**
     * Returns null in two cases, each after reporting a result: the model has no main track, or
     * every slot was dropped. Each dropped slot raises exactly one counter, chosen by the first
     * check it fails, so the usable asset count plus all counters equals slotCount.
     */
    fun buildUsableAssets(model: NLEModel): MediaAssetList? {
        var missingVideoSegmentCount = 0
        var missingResourceCount = 0
        var missingSlotIdentityCount = 0
        var missingSourceCount = 0
        var unsupportedResourceCount = 0
        var invalidEffectiveRangeCount = 0

        // Called once per kept asset with the file's duration, width and height, and its result
        // becomes aspectRatio.
        val source = FromMetadataReference(MetadataFormatter)
        val mainTrack = model.mainTrack
        // Typed Any so that it can hold either the PovNoOpCallbacks marker for a missing main
        // track or a FrameInputBundle; the when below dispatches on which one it is.
        val snapshot: Any = if (mainTrack == null) {
            PovNoOpCallbacks
        } else {
            // Main track slots first, then the slots of the picture-in-picture tracks
            val entries = buildList<TrackSlotEntry> {
                addAll(mainTrack.sortedSlots.map { TrackSlotEntry(it, TrackKind.MAIN) })
                // Video tracks are ordered by z-order descending, then by timeline index
                // descending. Within each track, slots are ordered by start time and then end
                // time.
                model.tracks
                    .filter { it.kind == NLETrackType.VIDEO }
                    .sortedWith(compareByDescending<NLETrack>(NLETrack::getZOrder).thenByDescending(NLETrack::getTimelineIndex))
                    .forEach { track ->
                        addAll(track.sortedSlots
                            .sortedWith(compareBy<NLETrackSlot>(NLETrackSlot::getStartTime).thenBy(NLETrackSlot::getEndTime))
                            .map { TrackSlotEntry(it, TrackKind.PIP) })
                    }
            }
            // The index counts dropped entries too, so slotIndex can have gaps: if entries 0, 1
            // and 2 exist and entry 1 is dropped, the assets get slotIndex 0 and 2.
            val assets = entries.mapIndexedNotNull { index, entry ->
                val slot = entry.slot
                val segment = NLESegmentVideo.dynamicCast(slot.mainSegment)
                if (segment == null) {
                    missingVideoSegmentCount++
                    return@mapIndexedNotNull null
                }
                val file = segment.avFile
                if (file == null) {
                    missingResourceCount++
                    return@mapIndexedNotNull null
                }
                val mediaId = slot.uuid
                if (mediaId.isNullOrBlank()) {
                    missingSlotIdentityCount++
                    return@mapIndexedNotNull null
                }
                val resourceUri = file.resourceFile
                if (resourceUri.isNullOrBlank()) {
                    missingSourceCount++
                    return@mapIndexedNotNull null
                }
                val resourceType = file.resourceType
                if (resourceType == null) {
                    unsupportedResourceCount++
                    return@mapIndexedNotNull null
                }
                // A null type and any type other than IMAGE or VIDEO both raise
                // unsupportedResourceCount.
                val mediaSource = when (resourceType) {
                    NLEResType.IMAGE -> ImageSource(ImageUri(UriProtector.parse(resourceUri)))
                    NLEResType.VIDEO -> VideoMediaSource(UriProtector.parse(resourceUri))
                    else -> {
                        unsupportedResourceCount++
                        return@mapIndexedNotNull null
                    }
                }
                // Only video assets carry a clip range. For example, a clip start of 2000000 and a
                // clip end of 5000000 give AssetTimeRange(2000000, 3000000). A negative start, or
                // an end at or before the start, drops the slot. Images always get a zero range.
                val timeRange = if (file.resourceType == NLEResType.VIDEO) {
                    val startUs = segment.timeClipStart
                    val durationUs = segment.timeClipEnd - segment.timeClipStart
                    if (startUs < 0L || durationUs <= 0L) {
                        invalidEffectiveRangeCount++
                        return@mapIndexedNotNull null
                    }
                    AssetTimeRange(startUs, durationUs)
                } else {
                    AssetTimeRange(0L, 0L)
                }
                file.resourceId?.isNotBlank()
                MediaAsset(
                    slotIndex = index,
                    source = mediaSource,
                    effectiveRange = timeRange,
                    aspectRatio = source(file.duration, file.width, file.height),
                    kind = entry.kind
                )
            }
            // slotCount is entries.size, so it includes every slot that was dropped.
            FrameInputBundle(
                MediaAssetList(assets),
                Diagnostics(
                    slotCount = entries.size,
                    missingVideoSegmentCount = missingVideoSegmentCount,
                    missingResourceCount = missingResourceCount,
                    missingSlotIdentityCount = missingSlotIdentityCount,
                    missingSourceCount = missingSourceCount,
                    unsupportedResourceCount = unsupportedResourceCount,
                    invalidEffectiveRangeCount = invalidEffectiveRangeCount
                )
            )
        }
        // A missing main track reports MAIN_TRACK_UNAVAILABLE. Any value that is neither a marker
        // nor a FrameInputBundle throws.
        when (snapshot) {
            PovNoOpCallbacks -> {
                reportResult(PreGenerationResult.MAIN_TRACK_UNAVAILABLE)
                return null
            }
            PovNoOpListeners -> {
                reportResult(PreGenerationResult.UNSUPPORTED_CREATION_PATH)
                return null
            }
            is FrameInputBundle -> Unit
            else -> throw NoWhenBranchMatchedException()
        }
        val assetSnapshot = snapshot as FrameInputBundle
        val diagnostics = assetSnapshot.diagnostics
        // Sent before the emptiness check, so this event also fires when the method goes on to
        // return null for having no usable assets.
        PovAnalytics.report(
            "pre_generation_asset_snapshot",
            "slot_count" to diagnostics.slotCount,
            "usable_asset_count" to assetSnapshot.assets.assets.size,
            "missing_video_segment_count" to diagnostics.missingVideoSegmentCount,
            "missing_resource_count" to diagnostics.missingResourceCount,
            "missing_slot_identity_count" to diagnostics.missingSlotIdentityCount,
            "missing_source_count" to diagnostics.missingSourceCount,
            "unsupported_resource_count" to diagnostics.unsupportedResourceCount,
            "invalid_effective_range_count" to diagnostics.invalidEffectiveRangeCount
        )
        val usableAssets = assetSnapshot.assets
        if (usableAssets.assets.isEmpty()) {
            reportResult(PreGenerationResult.NO_USABLE_VISUAL_ASSETS)
            return null
        }
        return usableAssets
    }

    /**
     * Every pre-generation exit reason passes through this one event name, with the enum as its
     * result value.
     */
    fun reportResult(result: PreGenerationResult) {
        PovAnalytics.report("pre_generation_parameters", "result" to result)
    }

    /**
     * Returns null after reporting why if there is no node, if the clone is not an NLEModel, or if
     * there are no usable assets. Otherwise it assembles the parameters from the cloned model and
     * the resolved text map.
     */
    fun buildGenerationParameters(
        publishEditModel: VideoPublishEditModel,
        nleEditorContext: () -> NLENode?,
        contextCallback: ContextCallback,
        options: GenerationOptions,
        panelText: String?,
        allowSessionReuse: Boolean
    ): PovGenerationParameters? {
        // Captured before any work is done and passed on as the build start time.
        val buildStartedAtMs = SystemClock.elapsedRealtime()
        val currentNode = nleEditorContext()
        if (currentNode == null) {
            reportResult(PreGenerationResult.NLE_MODEL_UNAVAILABLE)
            return null
        }
        // From here on the clone is used for asset building and stored in the parameters, while
        // the provider's node itself is not used.
        val nleEditor = NLEModel.dynamicCast(currentNode.deepClone())
        if (nleEditor == null) {
            reportResult(PreGenerationResult.NLE_SNAPSHOT_FAILED)
            return null
        }
        val usableAssets = buildUsableAssets(nleEditor) ?: return null
        // When the reuse policy is off, the map is always rebuilt without panel text and stored.
        // When it is on, AI panel text selects the cache stored for that text, session reuse
        // selects the session cache, and otherwise nothing is reused. For example, panelText "x"
        // that is not AI, with allowSessionReuse false, forces a rebuild with "x", and that map is
        // stored.
        val textCache = if (!ContextReusePolicy.isEnabled()) {
            val calculatedTextMap = PovTextRegistry.buildTextMap(publishEditModel, null, null, false)
            PovTextRegistry.putTextMap(publishEditModel, calculatedTextMap)
            calculatedTextMap
        } else {
            // Each cache read holds the lock of the map it reads.
            val cachedTextMap = synchronized(PovTextRegistry.extraTexts) { PovTextRegistry.extraTexts[publishEditModel] }
            val isPanelTextAi = PovTextRegistry.isPanelTextAi(publishEditModel, panelText)
            val panelTextCache = panelText?.let {
                synchronized(PovTextRegistry.nestedTextMaps) { PovTextRegistry.nestedTextMaps[publishEditModel]?.get(it) }
            }
            val reusedTextCache = when {
                isPanelTextAi -> panelTextCache
                allowSessionReuse -> cachedTextMap
                else -> null
            }
            PovAnalytics.report(
                "generation_context_reuse",
                "has_session_context" to (cachedTextMap != null),
                "has_ai_text_context" to (panelTextCache != null),
                "has_panel_text" to (panelText != null),
                "panel_has_input" to !panelText.isNullOrBlank(),
                "panel_text_is_ai" to isPanelTextAi,
                "reused" to (reusedTextCache != null)
            )
            reusedTextCache ?: PovTextRegistry.buildTextMap(publishEditModel, panelText, panelText, true).also {
                PovTextRegistry.putTextMap(publishEditModel, it)
            }
        }
        // Calls the provider again, so the value it produces may come from a newer node than
        // nleEditor.
        val timelineCallbackWarmup = PovDeferredValue({ nleEditorContext()?.deepClone() }, publishEditModel)
        // Falls back to true when the setting can't be read
        val isPinKeyUpgrade = if (PovFeatureGate.isEnabled()) {
            // Always false when PovFeatureGate is off.
            runCatching {
                ExperimentSettings.getInstance().getBooleanValue(31744, "ai_text_pov_refresh_based_on_assets", true, true)
            }.getOrDefault(true)
        } else {
            false
        }
        val policyEnabled = ContextReusePolicy.isEnabled()
        val session = SessionIdResolver.resolve(publishEditModel)
        val count = PovUploader.maxRetries.value
        // Only a flag of 0 selects DIRECT_MULTIMODAL; every other value selects
        // description-then-generation.
        val type = if (PovUploader.generateTypeFlag.value == 0) {
            GenerationStrategy.DIRECT_MULTIMODAL
        } else {
            GenerationStrategy.DESCRIPTION_THEN_GENERATION
        }
        val scene = PovUploader.sceneKey.value
        // Falls back to "seed" when the setting can't be read or is blank
        val desc = runCatching {
            ExperimentSettings.getInstance().getStringValue(31744, "ai_text_pov_model_scene", "seed", true)
        }.getOrDefault("seed").takeIf { it.isNotBlank() } ?: "seed"
        val gateVariant = options.gateVariant
        val mockConfigured = MockGenerationConfig.enabled.value
        // Mock mode needs both the UPGRADED variant and a configured value of exactly true, so a
        // null configured value counts as off.
        val mock = gateVariant == GateVariant.UPGRADED && mockConfigured == true
        val flag = if (mock) GenerationMode.DETERMINISTIC_MOCK else GenerationMode.PRODUCTION
        // The keys of the resolved text map are passed on as their own argument.
        val id = textCache.keys
        // Null unless options.auxEnabled is set.
        val bridge = if (options.auxEnabled) GenerationContextAux(publishEditModel, null) else null
        // The arguments are positional, so their order must match the constructor's parameter
        // order.
        return PovGenerationParameters(
            timelineCallbackWarmup,
            options,
            usableAssets,
            isPinKeyUpgrade,
            policyEnabled,
            nleEditor,
            session,
            count,
            type,
            scene,
            desc,
            textCache,
            id,
            flag,
            contextCallback,
            buildStartedAtMs,
            bridge
        )
    }
}
