/*
 * Reacts to changes of observed values for editing and recording screens. Each static handler
 * takes the observer instance and the changed value, casts the stored target to one specific
 * component type, and then updates it. The handlers keep music TTS reference IDs in step with the
 * chosen music, save drafts, re-add stickers, open, refresh and close sticker and effect panels,
 * check effect clicks against mention and sticker limits, and drive the recording bottom tab. The
 * only state they share is the target field. Two handlers register further observers on nested
 * live data, using the same target as lifecycle owner.
 */
package Y

import app.ui.AnimationEvent2
import app.ui.ApplyEffectEvent
import app.ui.ClickNextTracker
import app.ui.ContextUtils2
import app.ui.EditAutoSaveDraftComponent
import app.ui.EditEnvironment
import app.ui.EditModelUtils
import app.ui.EditMusicComponent
import app.ui.EditToolbarComponent
import app.ui.EditToolbarViewModel2
import app.ui.EffectEligibility
import app.ui.EffectSelection
import app.ui.EffectStickerComponent
import app.ui.EventCenter
import app.ui.EventParams3
import app.ui.EventTracker2
import app.ui.ExperimentManager3
import app.ui.JsonParser2
import app.ui.LogTag
import app.ui.LogTags
import app.ui.Logger11
import app.ui.MentionGuard
import app.ui.ObserverOwner
import app.ui.RecordBottomComponent
import app.ui.RemoveEffectEvent
import app.ui.ResourceEffectEvent
import app.ui.SettingsManager2
import app.ui.SlideApi
import app.ui.StickerChecker
import app.ui.StickerKind
import app.ui.StickerPanelComponent
import app.ui.StickerUtils
import app.ui.StringBuilderUtils
import app.ui.StringUtils4
import app.ui.ToastBuilder
import app.ui.ToastMakerCompanion
import app.ui.ValueObserver
import app.ui.VisibilityFlags
import app.ui.draftParamUtil
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.creativex.recorder.sticker.core.BaseStickerPresenter
import com.ss.android.ugc.aweme.creative.model.music.AVMusic
import com.ss.android.ugc.effectmanager.effect.model.Effect
import com.ss.android.ugc.gamora.recorder.bottom.LighteningBottomTabComponent
import com.ss.android.ugc.gamora.recorder.bottom.RecordBottomTabScene

/**
 * Holds one untyped target, and every companion handler casts it to the component it serves.
 * Calling a handler with a target of another type throws ClassCastException.
 */
open class AObjectS233S0100000_20_I1 : ValueObserver {
    /**
     * Exposed as a plain field through JvmField. It starts as null, so any handler that runs
     * before it is assigned fails at its cast.
     */
    @JvmField
    var target: Any? = null

    companion object {
        @JvmStatic
        fun onChanged207(self: AObjectS233S0100000_20_I1, value: Any?) {
            // A null music gives a null musicId, which never equals a non-empty editPreviewApi, so
            // a cleared selection also empties the current TTS IDs.
            val music = value as AVMusic?
            val target = self.target as EditMusicComponent
            // Does nothing while editPreviewApi is empty. For example, if editPreviewApi is "A"
            // and the new music is "B", the IDs are cleared; if the new music is "A", they are
            // rebuilt.
            if (StringUtils4.isNotEmpty(target.editPreviewApi)) {
                if (music?.musicId != target.editPreviewApi) {
                    target.publishEditModel.creativeModel.reuseAwemeTTSAndVCRefIDsModel.curMusicTTSRedIDs = arrayListOf()
                } else {
                    var ttsVid = target.publishEditModel.creativeModel.reuseAwemeTTSAndVCRefIDsModel
                    val ttsVoiceIDs = target.publishEditModel.creativeModel.reuseAwemeTTSAndVCRefIDsModel.ttsVoiceIDs
                    val ttsVoiceRefIDs = target.publishEditModel.creativeModel.reuseAwemeTTSAndVCRefIDsModel.ttsVoiceRefIDs
                    // Starts a fresh list, so the previous curMusicTTSRedIDs is replaced, not
                    // appended to.
                    var arrayList = arrayListOf<String>()
                    // Voice IDs go first and reference IDs follow, with duplicates kept. If both
                    // sources are null, the result is an empty list.
                    if (ttsVoiceIDs != null) {
                        arrayList.addAll(ttsVoiceIDs)
                    }
                    if (ttsVoiceRefIDs != null) {
                        arrayList.addAll(ttsVoiceRefIDs)
                    }
                    ttsVid.curMusicTTSRedIDs = arrayList
                }
            }
        }
        @JvmStatic
        fun onChanged208(self: AObjectS233S0100000_20_I1, value: Any?) {
            val target = self.target as EditMusicComponent
            // The check is "!= true", so both null and false let the refresh run; only an explicit
            // true skips it.
            if (target.publishEditModel.creativeModel.reuseAwemeTTSAndVCRefIDsModel.originMusicRemoveTTS != true) {
                val data1 = target.publishEditModel.creativeModel.reuseAwemeTTSAndVCRefIDsModel.curMusicTTSRedIDs
                // When current TTS IDs exist, the current musicId is stored in editPreviewApi. A
                // later onChanged207 with the same music then rebuilds the IDs instead of clearing
                // them.
                if (data1 != null && !data1.isEmpty()) {
                    target.editPreviewApi = target.publishEditModel.musicId
                }
                // Runs even when the ID list is null or empty.
                target.refreshMusic()
            }
        }
        @JvmStatic
        fun onChanged209(self: AObjectS233S0100000_20_I1, value: Any?) {
            Logger11.logInfo(LogTag.INSTANCE, "EditAutoSaveDraftComponent saveAILiveEvent")
            EditAutoSaveDraftComponent.saveDraftInternal(self.target as EditAutoSaveDraftComponent, false, true)
        }
        @JvmStatic
        fun onChanged21(self: AObjectS233S0100000_20_I1, value: Any?) {
            // Uses a safe cast, so a null or non-Boolean value is treated like false and the
            // refresh is skipped.
            if ((value as? Boolean) == true && StickerUtils.isStickerEnabled((self.target as BaseStickerPresenter).stickerContext.sceneStickers)) {
                (self.target as BaseStickerPresenter).stickerConfig.stickerManager.refresh()
            }
        }
        @JvmStatic
        fun onChanged210(self: AObjectS233S0100000_20_I1, value: Any?) {
            // Uses a hard cast, so a null value throws here.
            val data2 = value as Boolean
            if (!data2) {
                val target = self.target as EditAutoSaveDraftComponent
                // On false, each sticker held in stickerByKey that is missing from
                // infoStickerModel is added back. Two map entries holding the same sticker add it
                // only once, because the second contains check then returns true. If
                // infoStickerModel is null, contains yields null and addSticker is skipped through
                // the safe call.
                var iterator = target.stickerByKey.entries.iterator()
                while (iterator.hasNext()) {
                    val entry = iterator.next()
                    if (target.publishEditModel5.infoStickerModel?.stickers?.contains(entry.value) != true) {
                        target.publishEditModel5.infoStickerModel?.addSticker(entry.value)
                    }
                }
            }
        }
        @JvmStatic
        fun onChanged211(self: AObjectS233S0100000_20_I1, value: Any?) {
            (self.target as StickerPanelComponent).refreshPanel()
        }
        @JvmStatic
        fun onChanged212(self: AObjectS233S0100000_20_I1, value: Any?) {
            // The panel opens only when the setting reads true and the experiment is off.
            if (SettingsManager2.get().getBoolean(31744, "studio_editor_sticker_panel_show_opti", true, false) && !ExperimentManager3.isEnabled()) {
                (self.target as StickerPanelComponent).getStickerPanel().open()
            }
        }
        @JvmStatic
        fun onChanged213(self: AObjectS233S0100000_20_I1, value: Any?) {
            (value as EditToolbarViewModel2?)?.intLiveData?.let {
                val target = self.target as StickerPanelComponent
                it.observe(target, AObjectS233S0100000_20_I1(target, 217))
            }
        }
        @JvmStatic
        fun onChanged214(self: AObjectS233S0100000_20_I1, value: Any?) {
            val data3 = value as Int?
            val target = self.target as StickerPanelComponent
            // Hides only when the received number equals avatarView.
            if (data3 == target.avatarView) {
                target.hideIfNeeded()
            }
        }
        @JvmStatic
        fun onChanged215(self: AObjectS233S0100000_20_I1, value: Any?) {
            (self.target as StickerPanelComponent).getStickerPanel().dismissPanel()
        }
        @JvmStatic
        fun onChanged216(self: AObjectS233S0100000_20_I1, value: Any?) {
            var selection = value as EffectSelection
            (self.target as StickerPanelComponent).getStickerPanel().applyEffect(selection.effect, JsonParser2.parse(selection.extra.data))
        }
        @JvmStatic
        fun onChanged217(self: AObjectS233S0100000_20_I1, value: Any?) {
            // Same check and effect as onChanged214.
            val data4 = value as Int?
            val target = self.target as StickerPanelComponent
            if (data4 == target.avatarView) {
                target.hideIfNeeded()
            }
        }
        @JvmStatic
        fun onChanged218(self: AObjectS233S0100000_20_I1, value: Any?) {
            // A null pair throws at the "!!" operator. Both elements are cast as nullable and
            // passed on unchanged.
            var valueV = value as Pair<*, *>?
            (self.target as EffectStickerComponent).delegatedProperties?.onEffectApplied(valueV!!.first as Effect?, valueV.second as String?)
        }
        @JvmStatic
        fun onChanged219(self: AObjectS233S0100000_20_I1, value: Any?) {
            val sceneContext = (self.target as EffectStickerComponent).sceneContext
            ToastMakerCompanion.makeText(2131827317, 0, sceneContext).show()
        }
        @JvmStatic
        fun onChanged22(self: AObjectS233S0100000_20_I1, value: Any?) {
            // A null value leaves the feedback setting untouched.
            var data5 = value as Boolean?
            if (data5 != null) {
                (self.target as BaseStickerPresenter).mainHandler.feedbackListener?.setFeedbackEnabled(data5)
            }
        }
        @JvmStatic
        fun onChanged220(self: AObjectS233S0100000_20_I1, value: Any?) {
            // Only verifies the target type.
            self.target as EffectStickerComponent
        }
        @JvmStatic
        fun onChanged221(self: AObjectS233S0100000_20_I1, value: Any?) {
            (self.target as EffectStickerComponent).effectPanel.loadData()
        }
        @JvmStatic
        fun onChanged222(self: AObjectS233S0100000_20_I1, value: Any?) {
            (self.target as EffectStickerComponent).effectPanel.refresh()
        }
        @JvmStatic
        fun onChanged223(self: AObjectS233S0100000_20_I1, value: Any?) {
            // Emits Unit as a bare change signal and carries no data.
            var updateData = Unit
            (self.target as EffectStickerComponent).effectPanel.getChangeEvent().onNext(updateData)
        }
        @JvmStatic
        fun onChanged224(self: AObjectS233S0100000_20_I1, value: Any?) {
            var show = value as Boolean?
            val target = self.target as EffectStickerComponent
            // Keeps the previous enterMethod when the scene state holds null.
            target.enterMethod = target.sceneState.getEnterMethod().getValue() as String? ?: target.enterMethod
            target.setPanelVisible(show)
            // setPanelVisible receives the raw value first, so a null value reaches it and then
            // throws here. Showing the panel also records the start time.
            if (show!!) {
                target.effectPanel.show()
                target.startTime = System.currentTimeMillis()
            } else {
                target.effectPanel.hide()
            }
        }
        @JvmStatic
        fun onChanged225(self: AObjectS233S0100000_20_I1, value: Any?) {
            // The pair's first element must be an Effect. The second is an optional String that is
            // forwarded to onEffectClicked.
            var validationData = value as Pair<*, *>
            var validationResult = validationData.first as Effect
            var effectId = validationResult.effectId
            // All three events are posted before any eligibility check, so they go out even when
            // the click is later rejected by a limit.
            EventCenter.post(ApplyEffectEvent(effectId))
            EventCenter.post(RemoveEffectEvent(effectId))
            EventCenter.post(ResourceEffectEvent(validationResult.resourceId))
            val target = self.target as EffectStickerComponent
            // Logs a tracking event for mention stickers only, built from the current edit model.
            if (EffectEligibility.isMentionSticker(validationResult)) {
                var params = EventParams3()
                params.put("enter_from", "video_edit_page")
                params.put("enter_method", "sticker")
                params.put("content_type", EditModelUtils.getContentType(target.editModel))
                params.put("content_source", EditModelUtils.getContentSource(target.editModel))
                params.put("shoot_way", draftParamUtil.getShootWay(target.editModel, null))
                EventTracker2.onEvent("click_video_at", params.map)
            }
            // Effects that apply directly, or any effect while the environment config is enabled,
            // skip both limit checks below.
            if (EffectEligibility.shouldApplyDirectly(validationResult)) {
                target.delegatedProperties?.onEffectClicked(validationResult, validationData.second as String?)
            } else if (EditEnvironment.INSTANCE.config.isEnabled(null)) {
                target.delegatedProperties?.onEffectClicked(validationResult, validationData.second as String?)
            } else {
                // Mention stickers are limited by the number of mentions already in the video.
                if (EffectEligibility.isMentionSticker(validationResult) && MentionGuard.INSTANCE.checkLimit(
                        target.editModel.creativeModel.stickerModel.mentionStickerModel.count { it.getUserId() != null } +
                            target.editModel.creativeModel.stickerModel.textStickerModels.sumOf { it.mentionList?.size ?: 0 },
                        target.sceneContext?.let { ContextUtils2.getActivity(it) },
                        StickerKind.MENTION_STICKER)) {
                    // The count is mention stickers that have a user ID plus all mentions inside
                    // text stickers. For example, with two mention stickers that have user IDs,
                    // one without, and text stickers holding 1 and 2 mentions, the count is 2 + 3
                    // = 5. When checkLimit returns true, the click is dropped.
                    return
                }
                // A limited sticker at its limit shows a toast and is not applied, and the panel
                // stays open. If mActivity is null, nothing is shown.
                if (EffectEligibility.isLimitedSticker(validationResult) && StickerChecker.isLimitReached(target.editModel.creativeModel.stickerModel)) {
                    target.mActivity?.apply {
                        val toastBuilder = ToastBuilder(this)
                        toastBuilder.setMessage(2131837969)
                        toastBuilder.show()
                    }
                } else {
                    // The panel is hidden before the effect is applied.
                    target.effectPanel.hide()
                    target.delegatedProperties?.onEffectClicked(validationResult, validationData.second as String?)
                    return
                }
            }
        }
        @JvmStatic
        fun onChanged226(self: AObjectS233S0100000_20_I1, value: Any?) {
            (self.target as ObserverOwner).onStateChanged()
        }
        @JvmStatic
        fun onChanged227(self: AObjectS233S0100000_20_I1, value: Any?) {
            val target = self.target as EditToolbarComponent
            // Passes the component and this observer to HandlerHook.viewPost for the toolbar view.
            // The work is not done inline.
            HandlerHook.viewPost(target.toolbarView, ARunnableS71S0200000_20_I1(target, self, 15))
        }
        @JvmStatic
        fun onChanged228(self: AObjectS233S0100000_20_I1, value: Any?) {
            // requireNotNull throws IllegalArgumentException when no scene is tagged
            // "RecordBottomTabScene".
            var data7 = value as Int?
            (requireNotNull((self.target as RecordBottomComponent).avatarView.findSceneByTag("RecordBottomTabScene")) as RecordBottomTabScene).updateTabPosition(data7)
        }
        @JvmStatic
        fun onChanged229(self: AObjectS233S0100000_20_I1, value: Any?) {
            // Same lookup and failure rule as onChanged228, but this one updates the tab state
            // instead of the position.
            var data8 = value as Int?
            (requireNotNull((self.target as RecordBottomComponent).avatarView.findSceneByTag("RecordBottomTabScene")) as RecordBottomTabScene).updateTabState(data8)
        }
        @JvmStatic
        fun onChanged23(self: AObjectS233S0100000_20_I1, value: Any?) {
            (self.target as BaseStickerPresenter).updateStickerState(true)
        }
        /**
         * Stores the start time. onChanged231 later stores the stop time on the same view pager.
         */
        @JvmStatic
        fun onChanged230(self: AObjectS233S0100000_20_I1, value: Any?) {
            (self.target as LighteningBottomTabComponent).viewPager.startActionDate = System.currentTimeMillis()
        }
        @JvmStatic
        fun onChanged231(self: AObjectS233S0100000_20_I1, value: Any?) {
            (self.target as LighteningBottomTabComponent).viewPager.stopActionDate = System.currentTimeMillis()
            // Tracking runs after stopActionDate is set, so it sees both timestamps.
            ClickNextTracker.track("click_record_video", (self.target as LighteningBottomTabComponent).viewPager)
        }
        @JvmStatic
        fun onChanged232(self: AObjectS233S0100000_20_I1, value: Any?) {
            // Uses a hard cast, so a null value throws. False does nothing.
            if (value as Boolean) {
                (self.target as LighteningBottomTabComponent).showBottomTab(false)
            }
        }
        @JvmStatic
        fun onChanged233(self: AObjectS233S0100000_20_I1, value: Any?) {
            val event = value as AnimationEvent2
            // Clears any running animation before starting the new one, so the new animation
            // replaces it.
            var data9 = (self.target as LighteningBottomTabComponent).getBottomTabScene()
            var clearAnimation = event.animation
            data9.bottomTabView.clearAnimation()
            data9.bottomTabView.startAnimation(clearAnimation)
        }
        @JvmStatic
        fun onChanged234(self: AObjectS233S0100000_20_I1, value: Any?) {
            // When show is false, the tab is always hidden.
            val data10 = value as VisibilityFlags
            if (data10.show) {
                val target = self.target as LighteningBottomTabComponent
                // "Nothing recorded yet" means exactly 0 ms of recorded duration.
                var showPrepareBtn = target.shortVideoContext.recordedDuration == 0L
                // force overrides everything. Otherwise the tab shows only when nothing is
                // recorded and the camera is in neither retake nor editor-pro record mode. For
                // example, with 1500 ms recorded and force false, nothing changes.
                if (data10.force || showPrepareBtn && !target.shortVideoContext.cameraComponentModel.isRetakeMode && !target.shortVideoContext.cameraComponentModel.isEditorProRecordMode) {
                    target.showBottomTab(true)
                    // Record controls are toggled only while the prepare button view is not shown.
                    if (!target.showPrepareBtnView) {
                        target.setRecordControlsVisible(true)
                    }
                }
            } else {
                val target = self.target as LighteningBottomTabComponent
                target.showBottomTab(false)
                if (!target.showPrepareBtnView) {
                    target.setRecordControlsVisible(false)
                }
            }
        }
        @JvmStatic
        fun onChanged235(self: AObjectS233S0100000_20_I1, value: Any?) {
            (value as SlideApi?)?.stateData?.let {
                val target = self.target as LighteningBottomTabComponent
                // Like onChanged213, but creates the new observer with the number 244 and watches
                // stateData, using the bottom tab component as lifecycle owner.
                it.observe(target, AObjectS233S0100000_20_I1(target, 244))
            }
        }
        @JvmStatic
        fun onChanged236(self: AObjectS233S0100000_20_I1, value: Any?) {
            val data11 = value as Boolean?
            Logger11.log(LogTags.INSTANCE, StringBuilderUtils.build(StringBuilderUtils.obtain().append("LighteningBottomTabComponent Bottom tab is in touching state: ").append(data11)))
            val target = self.target as LighteningBottomTabComponent
            // A null value is logged first and then throws at the "!!" operator.
            if (data11!!) {
                target.touchHandler.onTouchDown(target.getTouchTarget())
            } else {
                target.touchHandler.onTouchUp(target.getTouchTarget())
            }
        }
        @JvmStatic
        fun onChanged237(self: AObjectS233S0100000_20_I1, value: Any?) {
            val data12 = value as String?
            val target = self.target as LighteningBottomTabComponent
            // Because of how the conditions group, "RecordLighteningPhotoAndVideo" always opens
            // the dialog. "RecordLightening" and "record_mode_mv" open it only during a shared AR
            // session.
            if ((target.shortVideoContext.isSharedARSession() && (data12 == "RecordLightening" || data12 == "record_mode_mv")) || data12 == "RecordLighteningPhotoAndVideo") {
                target.showExitSharedARSessionDialog(data12)
            }
        }
    }
}
