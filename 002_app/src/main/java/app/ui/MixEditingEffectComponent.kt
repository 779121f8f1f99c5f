/*
 * Applies a mix-editing effect picked from the material panel to the current edit and keeps the
 * edit model, the NLE track data and the logging records in step with it. applyEffect first stores
 * a deferred apply task on the parent and applies or clears music. It then routes the effect
 * through the parent's EffectTrackSession by kind: client or server effects, video animations, or
 * a plain effect slot spanning the main track. Only when that routing reports success does it tag
 * the template music id, record effect parameters and stamp the effect list with the mix-material
 * origin. The companion functions react to material add, remove and NLE model results by resetting
 * and committing per-asset state in MixEditingModelHelper.
 */
package app.ui

import com.bytedance.ies.nle.editor_jni.NLEModel
import com.bytedance.ies.nle.editor_jni.NLESegmentEffect
import com.ss.android.ugc.aweme.creative.model.music.AVMusic
import com.ss.android.ugc.aweme.music.model.extractAVMusic
import com.ss.android.ugc.effectmanager.effect.model.Effect
import kotlin.jvm.internal.AwS417S0200000_21_I1
import kotlin.jvm.internal.AwS524S0100000_21_I1
import runnables.CallbackRunnable
import runnables.FunctionRunnable
import runnables.ObjectRunnable

class MixEditingEffectComponent(val parent: Callback)
{
    /**
     * Builds a one-line diagnostic string holding the creation id, the draft flag and the NLE data
     * and text sticker summaries that TextStickerDiagnostics produces.
     */
    public fun describeEditModel(): String
    {
        val model = parent.editModel()
        val creative = model.creativeModel
        return "editModel(" +
            "creationId=" + model.creationId +
            ",isDraft=" + creative.draftInfoModel.isDraft + "," +
            TextStickerDiagnostics.describeNleData(model.nleData) + "," +
            TextStickerDiagnostics.describeTextModels(8, creative.stickerModel.textStickerModels) +
            ")"
    }

    /**
     * If the edit view model has no workspace value yet, the function is dropped and is not queued
     * for later.
     */
    public fun runOnEditor(function: () -> Unit)
    {
        val workspaceState = parent.editViewModel().workspace().value ?: return
        workspaceState.postTask(FunctionRunnable(function, 79))
    }

    public fun applyEffect(position: Int, effect: Effect, music: AVMusic?, manual: Boolean)
    {
        val effectCallback = AwS417S0200000_21_I1(effect, this, 87)

        // The setting picks which of the parent's two task fields gets the callback wrapper; each
        // call assigns only one of them, and the other keeps whatever it held before.
        if (SettingsManager2.getInstance().getBoolean(
                31744,
                "studio_edit_hc_effect_et",
                true,
                false
                )
        ) {
            parent.effectApplyTask = ObjectRunnable(AwS524S0100000_21_I1(effectCallback, 1514) as Any, 145)
        } else {
            parent.legacyEffectApplyTask = CallbackRunnable(AwS524S0100000_21_I1(effectCallback, 1515), 93)
        }

        // Given music is applied as MANUAL_SELECT when manual is true, otherwise as EFFECT; with
        // no music passed, clearMusic runs only when the model holds no music either, so an
        // existing track stays.
        if (music != null) {
            val fromType = if (manual) MixMaterialType.MANUAL_SELECT else MixMaterialType.EFFECT
            parent.applyMusic(music, fromType, 0, 0, true)
        } else if (extractAVMusic(parent.editModel().creativeModel.musicBuzModel) == null) {
            parent.clearMusic()
        }

        // applied stays false unless a branch below sets it; with a null session workspace no
        // branch runs, so the method logs a failure and returns.
        var applied = false
        val mixEntry = "edit_page_mix_material"
        val effectItem = EffectListProvider2.createEffectModel(position, effect, "", mixEntry)
        effectItem.selectFrom = mixEntry

        val session = parent.effectSession()
        if (session.workspace != null) {
            // For a non-client effect whose session cache is not ready, prepare is requested with
            // a callback holding the session and effect, and applied is set true as soon as the
            // request is made. Otherwise the edit model is synced first, and success depends only
            // on slotHelper being non-null.
            if (effectItem.isClientEffect() || effectItem.isServerOrCombinedEffect()) {
                if (!effectItem.isClientEffect() && !session.resolveSessionCache().isReady()) {
                    session.resolveSessionCache().prepare(
                        session.activity,
                        session.editModel,
                        AwS417S0200000_21_I1(session, effectItem, 97)
                    )
                    applied = true
                } else {
                    EditModelUtils.syncEditModel(session.editModel)
                    val slotHelper = session.slotHelper
                    applied = if (slotHelper != null) {
                        slotHelper.applyEffect(effectItem, null, null, null)
                        true
                    } else {
                        false
                    }
                }
            } else if (effectItem.isVideoAnimEffect()) {
                if (session.resolveSessionCache().isReady()) {
                    EditModelUtils.syncEditModel(session.editModel)
                    val slotHelper = session.slotHelper
                    val animPair = slotHelper?.addVideoAnimation(effectItem)
                    session.markVideoAnims(effectItem, animPair)
                    applied = animPair != null
                } else {
                    session.resolveSessionCache().prepare(
                        session.activity,
                        session.editModel,
                        AwS417S0200000_21_I1(session, effectItem, 98)
                    )
                    applied = true
                }
            } else {
                // Any other effect gets one slot from 0 to the main track's end. The end time is
                // divided by 1000, truncated and multiplied back, e.g. 15,500,123 becomes 15,500
                // and then 15,500,000. workspace.duration is used, times 1000, when the main track
                // or its end time is null.
                var canApply = false
                val workspace = session.workspace
                if (workspace != null) {
                    val nleModel = NleModelExtractor.getNleModel(workspace)
                    if (nleModel != null) {
                        val mainTrack = nleModel.getMainTrack(true)
                        val baseDuration = mainTrack?.measuredEndTime?.div(1000)?.toInt() ?: workspace.duration
                        val durationMs = baseDuration * 1000L
                        val slotHelper = session.slotHelper
                        val newSlot = slotHelper?.addEffectSlot(effectItem, 0L, durationMs, 100)
                        if (CutSameFeature.isEnabled() && newSlot != null) {
                            // The setting picks "is_from_effect" or "is_from_template", and that
                            // same key is set to "true" on the slot's track, on the slot and on
                            // its main segment when it casts to an effect segment.
                            val markKey = if (
                                SettingsManager2.getInstance().getBoolean(
                                    31744,
                                    "tiktok_mixediting_is_from_effect_mark_fix_enable",
                                    true,
                                    true
                                )
                            ) {
                                "is_from_effect"
                            } else {
                                "is_from_template"
                            }
                            nleModel.getTrackBySlot(newSlot)?.setExtra(markKey, "true")
                            newSlot.setExtra(markKey, "true")
                            NLESegmentEffect.dynamicCast(newSlot.mainSegment)?.setExtra(markKey, "true")
                        }
                        // The history commit and the edit model sync happen whether or not a slot
                        // was created; success depends only on newSlot.
                        val wrapper = NleModelExtractor.getEditorContext(session.workspace)
                        wrapper?.editor?.let { HistoryRecorder.commit(it, true, true) }
                        EditModelUtils.syncEditModel(session.editModel)
                        canApply = newSlot != null
                    }
                }
                applied = canApply
            }
        }

        parent.log("applyNormalEffect(position=$position) , musicId = ${music?.musicId} , musicName = ${music?.name}, success=$applied")
        // On failure nothing below runs: no music id tag, no mob params, no effect list stamping,
        // and the bottom panel stays as it is.
        if (!applied) {
            parent.log("edit effect apply failed, position=$position")
            return
        }

        // Store the music id on the main track when the template has none yet
        val musicSession = parent.effectSession()
        // Each return@run skips only this tagging and not the rest of applyEffect. The passed
        // music's id wins over the model's current music. An existing non-empty template_music_id
        // is never overwritten, and an empty id is never stored.
        run {
            if (!CutSameFeature.isEnabled()) {
                return@run
            }
            val workspace = musicSession.workspace ?: return@run
            val nleModel = NleModelExtractor.getNleModel(workspace) ?: return@run
            val mainTrack = nleModel.getMainTrack(true) ?: return@run
            val templateMusicId = mainTrack.getExtra("template_music_id")
            if (templateMusicId.isNullOrEmpty()) {
                val musicId = music?.musicId
                    ?: extractAVMusic(musicSession.editModel.creativeModel.musicBuzModel)?.musicId
                    ?: return@run
                if (musicId.isNotEmpty()) {
                    mainTrack.setExtra("template_music_id", musicId)
                }
            }
        }

        val currentModel = parent.editModel()
        // Every successful apply appends one record, so repeated applies add duplicates; musicId
        // becomes an empty string when no music was passed.
        val effectMobParams = EffectMobParamsFactory.create(effectItem)
        effectMobParams.musicId = music?.musicId.orEmpty()
        effectMobParams.isMixEditRecommend = true
        currentModel.creativeModel.mixEditingModel.effectMobParamsList.add(effectMobParams)

        val editSession = parent.effectSession()
        val controller = parent.videoController()
        // syncEffects runs before the loop reads effectList. Only entries whose key equals this
        // effect_id receive the music id, which is null without music. Every entry, matching or
        // not, gets this effect's resourceId and the mix-material origin fields.
        controller.syncEffects()
        for (item in editSession.editModel.effectList) {
            if (item.key == effect.effect_id) {
                item.musicId = music?.musicId
            }
            item.resourceId = effect.resourceId
            item.fromMixMaterialPanel = true
            item.selectFrom = "edit_page_mix_material"
            item.entrancePoint = "edit_page_mix_material"
        }

        val shouldSyncSound = SettingsManager2.getInstance().getBoolean(
            31744,
            "studio_enable_mix_editing_effect_apply_sound_sync",
            true,
            false
        )
        // Sound sync needs the setting, non-null music and more than one media entry; a
        // single-media edit never syncs here.
        if (shouldSyncSound && music != null && parent.editModel().mediaModelList.size > 1) {
            parent.musicController().syncMusic(music, null)
        }

        parent.bottomPanel()?.setShowing(false)
    }

    public companion object
    {
        // Resets the asset's state, commits it with a null final argument, then replaces the task
        // in the material adapter. onMaterialRemoved follows the same steps with a different
        // wrapper.
        @JvmStatic
        fun onMaterialAdded(task: AssetHolder, component: MixEditingEffectComponent)
        {
            MixEditingModelHelper.resetState(task.asset.asset_id)
            MixEditingModelHelper.commitState(
                component.parent.editModel(),
                AwS524S0100000_21_I1(component, 1516),
                task.asset.asset_id,
                null
            )

            component.parent.materialAdapter?.replaceAt(task, 2)
        }

        @JvmStatic
        fun onMaterialRemoved(task: AssetHolder, component: MixEditingEffectComponent)
        {
            MixEditingModelHelper.resetState(task.asset.asset_id)
            MixEditingModelHelper.commitState(
                component.parent.editModel(),
                AwS524S0100000_21_I1(component, 1517),
                task.asset.asset_id,
                null
            )

            component.parent.materialAdapter?.replaceAt(task, 2)
        }

        // The alive-template check wins. Otherwise an extra that is not a MusicBoundExtra,
        // including null, gives MANUAL_SELECT; a MusicBoundExtra with no bound music gives
        // AI_TEMPLATE, and one with bound music gives MANUAL_SELECT.
        @JvmStatic
        public fun resolveTemplateType(task: AssetHolder): MixMaterialType
        {
            if (DraftChecker.isAliveTemplate(task.asset)) {
                return MixMaterialType.AI_ALIVE_TEMPLATE
            }

            val musicBound = task.extra as? MusicBoundExtra ?: return MixMaterialType.MANUAL_SELECT
            return if (musicBound.boundMusic == null) {
                MixMaterialType.AI_TEMPLATE
            } else {
                MixMaterialType.MANUAL_SELECT
            }
        }

        // Does nothing when success is false. Otherwise it stores the NLE model and commits a
        // count. For non-algorithm templates the count is countSlots of the stored model; for
        // algorithm templates, or when that yields null, it is mediaCount + currentMediaCount,
        // e.g. 3 + 2 = 5.
        @JvmStatic
        public fun applyNleModel(
            success: Boolean,
            task: AssetHolder,
            component: MixEditingEffectComponent,
            nleModel: NLEModel,
            mediaCount: Int,
            currentMediaCount: Int
        )
        {
            if (!success) {
                return
            }

            MixEditingModelHelper.resetState(task.asset.asset_id)
            component.parent.editModel().nleModel = nleModel

            val parentEditModel = component.parent.editModel()
            val reason = AwS524S0100000_21_I1(component, 1513)
            val assetId = task.asset.asset_id
            val duration = (if (MixEditingTemplateResolver.resolveType(task.asset) != AutoCutTemplateType.ALGORITHM_TEMPLATE) {
                component.parent.editModel().nleModel?.let(EditModelChecks::countSlots)
            } else {
                null
            }) ?: (mediaCount + currentMediaCount)

            MixEditingModelHelper.commitState(parentEditModel, reason, assetId, duration)
        }
    }
}
