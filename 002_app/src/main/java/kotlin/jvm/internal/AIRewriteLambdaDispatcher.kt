/*
 * Static handlers that each take a dispatcher instance and one untyped argument, and act on the
 * two values the instance has captured. Each handler casts capturedFirst and capturedSecond to the
 * types it needs at every use, so a slot holding the wrong type fails with ClassCastException at
 * the first cast. The handlers fill analytics parameters and an invite-selection config, react to
 * voice-change stream events, and copy UI state objects with new fields. Others show a guide popup
 * sheet, replay scene lifecycle callbacks, forward sticker moves and build a crop preview
 * component. The voice-change handlers share a fixed order: set the task's flags, report elapsed
 * time, then stop and sometimes release the task.
 */
package kotlin.jvm.internal

import app.runnable.PresenterRunnable
import android.os.Bundle
import android.os.SystemClock
import android.text.Editable
import androidx.appcompat.widget.AppCompatImageView
import app.gesture.MoveGestureDetector
import app.ui.ActivityResolver
import app.ui.AddYoursRecordComponent
import app.ui.AIPlaygroundComponent
import app.ui.AIPlaygroundState
import app.ui.AudioComponentApi
import app.ui.BaseComponent
import app.ui.BioEditMode
import app.ui.BioState
import app.ui.CanvasCropPreview
import app.ui.CheckedHolder
import app.ui.ComponentRegistry2
import app.ui.CountBinding
import app.ui.DefaultItemTag
import app.ui.DefaultStickerController
import app.ui.DiContainer
import app.ui.EffectResolver2
import app.ui.EventParams3
import app.ui.GestureListener
import app.ui.GuidePopupEvent
import app.ui.HostActivity
import app.ui.InviteSelectionConfig
import app.ui.LambdaBase
import app.ui.LifecycleState
import app.ui.ListUtils3
import app.ui.MainDispatcher4
import app.ui.MapUtils2
import app.ui.MediaCellDefaults
import app.ui.PrivacyModuleInitializer
import app.ui.RecordAddYoursInviteFriendsCoroutine
import app.ui.SceneBinder
import app.ui.SheetBuilder
import app.ui.StringBuilderUtils
import app.ui.TemplateTracker
import app.ui.ToastHelper10
import app.ui.VcEvent
import app.ui.VcLogger
import app.ui.VcReporter
import app.ui.VcUiState
import app.ui.ViewUtils
import com.bytedance.tux.sheet.sheet.TuxSheet
import com.ss.android.ugc.aweme.SAFFragmentRootScene
import com.ss.android.ugc.aweme.creative.model.editorpro.aigc.AIGenerationType
import com.ss.android.ugc.aweme.creative.model.photomode.GenItem
import com.ss.android.ugc.aweme.services.uikit.CreativeToastBuilder
import com.ss.android.ugc.aweme.shortvideo.edit.audioedit.voicechange.vcstream.svc.SVCTask
import com.ss.android.ugc.aweme.shortvideo.image.desc.DescIdeasModule
import com.ss.android.ugc.aweme.tools.sticker.core.BaseStickerModel
import com.ss.android.ugc.aweme.tools.sticker.core.StickerModel
import com.ss.android.ugc.aweme.tools.sticker.core.addyours.AddYoursStickerModel
import com.ss.android.ugc.gamora.editorpro.capabilities.video.crop.VideoCropCanvasRootScene
import com.ss.android.ugc.gamora.recorder.voicechange.slideslip.SlideSlipVoiceChangePresenter
import com.ss.android.ugc.profile.business.ur.ui.ProfileEditBioViewModel
import com.ss.android.ugc.tiktok.pns.privacy.setting.activitystatus.ActivityStatusV2GuidePopupSheet
import online.lihon.tiktok.R

/**
 * A one-argument function object holding two captured slots and a kind number. The companion
 * handlers receive the instance itself and read the slots, so the caller must pair each instance
 * with the handler whose casts match what the slots hold.
 */
open class AIRewriteLambdaDispatcher(first: CountBinding, val kind: Int) :
    LambdaBase(1), Function1<Any?, Any?> {

    /**
     * The constructor's CountBinding is only the starting value. Handlers cast this slot to
     * GenItem, StickerModel, presenters, view models, callbacks and more, so it must hold the
     * right type before the matching handler runs.
     */
    var capturedFirst: Any? = first
    /**
     * Starts as MediaCellDefaults, but handlers cast it to DescIdeasModule, SVCTask, Bundle,
     * HostActivity and others, so it must be set to the expected type first.
     */
    var capturedSecond: Any? = MediaCellDefaults

    /**
     * No handler caches a cast. Each reads the slot again at every use, so the slots must not
     * change while a handler runs.
     */
    companion object {
        @JvmStatic
        fun invokeAt0(i: AIRewriteLambdaDispatcher, p: Any?): Any? {
            // The argument must be an EventParams3. The same object is filled in place and
            // returned, so the caller gets back the params it passed.
            val param = p as EventParams3
            // Adds one to the item position, so position 0 is recorded as 1 and position 4 as 5.
            param.put(
                (i.capturedFirst as GenItem).position + 1,
                "inspired_template_cnt"
            )
            // Records the character count of the item text; an empty text records 0.
            param.put(
                (i.capturedFirst as GenItem).text.length,
                "inspired_template_text_length"
            )
            // Source and scene both come from the same DescIdeasModule, so both fields describe
            // one module.
            TemplateTracker.addIdeaSource(
                param,
                (i.capturedSecond as DescIdeasModule).ideaSource()
            )
            TemplateTracker.addIdeaScene(
                param,
                (i.capturedSecond as DescIdeasModule).ideaScene()
            )
            // The result is the argument itself, not a copy.
            return param
        }

        /**
         * Runs exactly the same steps and keys as invokeAt0. A change to one should be made to
         * both so the two report alike.
         */
        @JvmStatic
        fun invokeAt1(i: AIRewriteLambdaDispatcher, p: Any?): Any? {
            val param = p as EventParams3
            param.put(
                (i.capturedFirst as GenItem).position + 1,
                "inspired_template_cnt"
            )
            param.put(
                (i.capturedFirst as GenItem).text.length,
                "inspired_template_text_length"
            )
            TemplateTracker.addIdeaSource(
                param,
                (i.capturedSecond as DescIdeasModule).ideaSource()
            )
            TemplateTracker.addIdeaScene(
                param,
                (i.capturedSecond as DescIdeasModule).ideaScene()
            )
            return param
        }

        /**
         * Fills an InviteSelectionConfig in place from a captured sticker and an
         * AddYoursRecordComponent. The result is Unit, not the config.
         */
        @JvmStatic
        fun invokeAt10(i: AIRewriteLambdaDispatcher, p: Any?): Any {
            val params = p as InviteSelectionConfig
            // The safe cast to AddYoursStickerModel gives null for a null sticker or another
            // sticker type, so the topic id falls back to 0L and the title to an empty string. A
            // non-null value that is not a StickerModel still throws at the first cast.
            params.extras = MapUtils2.pairsToMap(
                Pair(
                    "topic_id",
                    ((i.capturedFirst as StickerModel?) as? AddYoursStickerModel)?.topicID ?: 0L
                ),
                Pair(
                    "extra_topic_title",
                    ((i.capturedFirst as StickerModel?) as? AddYoursStickerModel)?.topicText ?: ""
                ),
                Pair(
                    "enter_from",
                    "video_shoot_page"
                ),
                Pair(
                    "enter_method",
                    "creation_add_yours_sticker"
                ),
                Pair(
                    "extra_previous_page",
                    (i.capturedSecond as AddYoursRecordComponent).shortVideoContext.enterFrom
                )
            )
            // When resolveExtras gives null, the elvis operator stores an empty list, so
            // preSelectedUser is never left null by this handler.
            params.preSelectedUser = ListUtils3.resolveExtras(
                (i.capturedSecond as AddYoursRecordComponent).shortVideoContext.creativeModel.stickerModel.addYoursStickerExtras
            )?.addYoursInvitees ?: emptyList()
            // The selection callback is a new coroutine object bound to the same record component,
            // created with a null second argument.
            params.onSelected = RecordAddYoursInviteFriendsCoroutine(
                i.capturedSecond as AddYoursRecordComponent,
                null
            )
            return Unit
        }

        /**
         * Handles voice-change stream events for a presenter and task pair. Only the four failure
         * states and the play-finished state do anything; any other state falls through and
         * returns Unit.
         */
        @JvmStatic
        fun invokeAt100(i: AIRewriteLambdaDispatcher, p: Any?): Any {
            val data = p as VcEvent
            when (data.state) {
                "EVENT_VC_WEBSOCKET_CONNECT_FAILED", "EVENT_SDK_FAILED", "EVENT_SERVER_FAILED", "EVENT_VC_FAILED" -> {
                    // Every failure state writes the same log text, so the log alone does not tell
                    // which of the four occurred.
                    VcLogger.logInfo<SlideSlipVoiceChangePresenter>(
                        i.capturedFirst as SlideSlipVoiceChangePresenter,
                        "observeResultStateLiveData { EVENT_SERVER_FAILED, EVENT_VC_FAILED, EVENT_VC_WEBSOCKET_CONNECT_FAILED}",
                        null,
                        2,
                        null
                    )
                    // The activity is looked up twice: once as the toast host and once for the
                    // resources that supply the message string.
                    val activity = ActivityResolver.getActivity(
                        i.capturedFirst as SlideSlipVoiceChangePresenter
                    )
                    val builder = CreativeToastBuilder()
                    builder.message(
                        ActivityResolver.getActivity(
                            i.capturedFirst as SlideSlipVoiceChangePresenter
                        ).resources.getString(
                            2131827326
                        )
                    )
                    // After the toast, the failure path swaps the voice-activity finish callback,
                    // updates the presenter state, clears isRequesting and returns the preview to
                    // STATE_PREVIEW_SPEAK. Only then is the task marked finished.
                    ToastHelper10.show(activity, 3066, builder)
                    (i.capturedFirst as SlideSlipVoiceChangePresenter).vadService.callbacks.onFinished =
                        EditorActionDispatcher.`getArr`(346)
                    (i.capturedFirst as SlideSlipVoiceChangePresenter).updateState(
                        BoundLambda2(
                            i.capturedFirst as SlideSlipVoiceChangePresenter,
                            727
                        )
                    )
                    (i.capturedFirst as SlideSlipVoiceChangePresenter).isRequesting = false
                    (i.capturedFirst as SlideSlipVoiceChangePresenter).setPreviewState(
                        "STATE_PREVIEW_SPEAK"
                    )
                    (i.capturedSecond as SVCTask).isFinished = true
                    // Elapsed time is the current wall clock minus the task start, so a start of
                    // 1000 and a now of 4500 report 3500. False marks the run as failed. The
                    // report comes before stop and release, while the task is still readable.
                    VcReporter.reportResult(
                        (i.capturedFirst as SlideSlipVoiceChangePresenter).shortVideoContext,
                        EffectResolver2.findEffect(
                            (i.capturedFirst as SlideSlipVoiceChangePresenter).currentVoiceEffect
                        ),
                        System.currentTimeMillis() - (i.capturedSecond as SVCTask).startTime,
                        false
                    )
                    (i.capturedSecond as SVCTask).stop()
                    (i.capturedSecond as SVCTask).release()
                }
                "EVENT_VC_PLAY_FINISHED" -> {
                    // On a normal end, the preview state is reset first. The finish callback and
                    // presenter state then get different values from those used in the failure
                    // branch.
                    VcLogger.logInfo<SlideSlipVoiceChangePresenter>(
                        i.capturedFirst as SlideSlipVoiceChangePresenter,
                        "vad observeResultStateLiveData { EVENT_VC_PLAY_FINISHED }",
                        null,
                        2,
                        null
                    )
                    (i.capturedFirst as SlideSlipVoiceChangePresenter).setPreviewState(
                        "STATE_PREVIEW_SPEAK"
                    )
                    (i.capturedFirst as SlideSlipVoiceChangePresenter).vadService.callbacks.onFinished =
                        EditorActionDispatcher.`getArr`(345)
                    (i.capturedFirst as SlideSlipVoiceChangePresenter).updateState(
                        BoundLambda2(
                            i.capturedFirst as SlideSlipVoiceChangePresenter,
                            726
                        )
                    )
                    (i.capturedFirst as SlideSlipVoiceChangePresenter).isRequesting = false
                    (i.capturedSecond as SVCTask).isFinished = true
                    // True marks the run as successful, with elapsed time computed the same way as
                    // in the failure branch.
                    VcReporter.reportResult(
                        (i.capturedFirst as SlideSlipVoiceChangePresenter).shortVideoContext,
                        EffectResolver2.findEffect(
                            (i.capturedFirst as SlideSlipVoiceChangePresenter).currentVoiceEffect
                        ),
                        System.currentTimeMillis() - (i.capturedSecond as SVCTask).startTime,
                        true
                    )
                    // The task is handed to finishPlayback and then stopped. This branch does not
                    // call release, unlike the failure branch.
                    SVCTask.finishPlayback(i.capturedSecond as SVCTask)
                    (i.capturedSecond as SVCTask).stop()
                }
            }
            return Unit
        }

        /**
         * Logs every incoming event, then moves the preview through staged schedulePreviewDelay
         * calls. The arguments grow 0 and 20 while connecting, 40 when connected, 60 when started
         * and 80 on the first packet, and failures pass -1.
         */
        @JvmStatic
        fun invokeAt101(i: AIRewriteLambdaDispatcher, p: Any?): Any {
            val data = p as VcEvent
            // The message is built from a pooled builder: the state prefix plus the event's string
            // form. The release call returns the finished text.
            VcLogger.logInfo<SlideSlipVoiceChangePresenter>(
                i.capturedFirst as SlideSlipVoiceChangePresenter,
                StringBuilderUtils.release(
                    StringBuilderUtils.obtain().append("changevc LISTENER state = ").append(data)
                ),
                null,
                2,
                null
            )
            // Connecting sets isConnecting before the two delay calls. The first-packet case
            // clears isConnecting and sets hasFirstPacket, so those two flags track the connection
            // stage.
            when (data.state) {
                "EVENT_VC_WEBSOCKET_CONNECTING" -> {
                    (i.capturedSecond as SVCTask).isConnecting = true
                    (i.capturedFirst as SlideSlipVoiceChangePresenter).schedulePreviewDelay(
                        0
                    )
                    (i.capturedFirst as SlideSlipVoiceChangePresenter).schedulePreviewDelay(
                        20
                    )
                }
                "EVENT_VC_WEBSOCKET_CONNECTED" -> {
                    (i.capturedFirst as SlideSlipVoiceChangePresenter).schedulePreviewDelay(
                        40
                    )
                }
                "EVENT_VC_STARTED" -> {
                    (i.capturedFirst as SlideSlipVoiceChangePresenter).schedulePreviewDelay(
                        60
                    )
                }
                "EVENT_VC_PLAY_FINISHED" -> {
                    // Here the task's playState is made inactive after the report and the preview
                    // reset, and before finishPlayback and stop. The task is not released.
                    VcLogger.logInfo<SlideSlipVoiceChangePresenter>(
                        i.capturedFirst as SlideSlipVoiceChangePresenter,
                        "VC change, observeResultStateLiveData { EVENT_VC_PLAY_FINISHED }",
                        null,
                        2,
                        null
                    )
                    (i.capturedSecond as SVCTask).isFinished = true
                    VcReporter.reportResult(
                        (i.capturedFirst as SlideSlipVoiceChangePresenter).shortVideoContext,
                        EffectResolver2.findEffect(
                            (i.capturedFirst as SlideSlipVoiceChangePresenter).currentVoiceEffect
                        ),
                        System.currentTimeMillis() - (i.capturedSecond as SVCTask).startTime,
                        true
                    )
                    (i.capturedFirst as SlideSlipVoiceChangePresenter).setPreviewState(
                        "STATE_PREVIEW_SPEAK"
                    )
                    (i.capturedSecond as SVCTask).playState.active =
                        false
                    SVCTask.finishPlayback(i.capturedSecond as SVCTask)
                    (i.capturedSecond as SVCTask).stop()
                }
                "EVENT_VC_GET_RESULT_RECEIVE_FIRST_PACKET" -> {
                    (i.capturedSecond as SVCTask).isConnecting = false
                    (i.capturedSecond as SVCTask).hasFirstPacket = true
                    (i.capturedFirst as SlideSlipVoiceChangePresenter).schedulePreviewDelay(
                        80
                    )
                    // Posts the presenter runnable through MainDispatcher4 with a 100L delay, so
                    // it runs after this handler returns, not inline.
                    ViewUtils.postDelayed(
                        100L,
                        MainDispatcher4,
                        PresenterRunnable(i.capturedFirst as SlideSlipVoiceChangePresenter as Any, 118)
                    )
                }
                "EVENT_SERVER_FAILED", "EVENT_VC_WEBSOCKET_CONNECT_FAILED" -> {
                    (i.capturedFirst as SlideSlipVoiceChangePresenter).schedulePreviewDelay(
                        -1
                    )
                    // Both failure branches run the same steps: delay -1, toast, mark finished,
                    // report false, reset preview, then stop and release. They differ only in
                    // which states they match.
                    val activity = ActivityResolver.getActivity(
                        i.capturedFirst as SlideSlipVoiceChangePresenter
                    )
                    val builder = CreativeToastBuilder()
                    builder.message(
                        ActivityResolver.getActivity(
                            i.capturedFirst as SlideSlipVoiceChangePresenter
                        ).resources.getString(
                            2131827326
                        )
                    )
                    ToastHelper10.show(activity, 3066, builder)
                    (i.capturedSecond as SVCTask).isFinished = true
                    // The task is marked finished before the report, and stopped and released
                    // after it, in the same order in every failure path of this handler.
                    VcReporter.reportResult(
                        (i.capturedFirst as SlideSlipVoiceChangePresenter).shortVideoContext,
                        EffectResolver2.findEffect(
                            (i.capturedFirst as SlideSlipVoiceChangePresenter).currentVoiceEffect
                        ),
                        System.currentTimeMillis() - (i.capturedSecond as SVCTask).startTime,
                        false
                    )
                    (i.capturedFirst as SlideSlipVoiceChangePresenter).setPreviewState(
                        "STATE_PREVIEW_SPEAK"
                    )
                    (i.capturedSecond as SVCTask).stop()
                    (i.capturedSecond as SVCTask).release()
                }
                "EVENT_VC_FAILED", "EVENT_SDK_FAILED" -> {
                    (i.capturedFirst as SlideSlipVoiceChangePresenter).schedulePreviewDelay(
                        -1
                    )
                    // Identical to the branch above for the VC and SDK failure states.
                    val activity = ActivityResolver.getActivity(
                        i.capturedFirst as SlideSlipVoiceChangePresenter
                    )
                    val builder = CreativeToastBuilder()
                    builder.message(
                        ActivityResolver.getActivity(
                            i.capturedFirst as SlideSlipVoiceChangePresenter
                        ).resources.getString(
                            2131827326
                        )
                    )
                    ToastHelper10.show(activity, 3066, builder)
                    (i.capturedSecond as SVCTask).isFinished = true
                    VcReporter.reportResult(
                        (i.capturedFirst as SlideSlipVoiceChangePresenter).shortVideoContext,
                        EffectResolver2.findEffect(
                            (i.capturedFirst as SlideSlipVoiceChangePresenter).currentVoiceEffect
                        ),
                        System.currentTimeMillis() - (i.capturedSecond as SVCTask).startTime,
                        false
                    )
                    (i.capturedFirst as SlideSlipVoiceChangePresenter).setPreviewState(
                        "STATE_PREVIEW_SPEAK"
                    )
                    (i.capturedSecond as SVCTask).stop()
                    (i.capturedSecond as SVCTask).release()
                }
            }
            return Unit
        }

        /**
         * Ignores its argument and always runs the failure steps: toast, mark finished, report
         * false, reset preview, then stop and release.
         */
        @JvmStatic
        fun invokeAt102(i: AIRewriteLambdaDispatcher, p: Any?): Any {
            val activity = ActivityResolver.getActivity(
                i.capturedFirst as SlideSlipVoiceChangePresenter
            )
            val builder = CreativeToastBuilder()
            builder.message(
                ActivityResolver.getActivity(
                    i.capturedFirst as SlideSlipVoiceChangePresenter
                ).resources.getString(
                    2131827326
                )
            )
            ToastHelper10.show(activity, 3066, builder)
            (i.capturedSecond as SVCTask).isFinished = true
            VcReporter.reportResult(
                (i.capturedFirst as SlideSlipVoiceChangePresenter).shortVideoContext,
                EffectResolver2.findEffect(
                    (i.capturedFirst as SlideSlipVoiceChangePresenter).currentVoiceEffect
                ),
                System.currentTimeMillis() - (i.capturedSecond as SVCTask).startTime,
                false
            )
            (i.capturedFirst as SlideSlipVoiceChangePresenter).setPreviewState(
                "STATE_PREVIEW_SPEAK"
            )
            (i.capturedSecond as SVCTask).stop()
            (i.capturedSecond as SVCTask).release()
            return Unit
        }

        /**
         * Follows invokeAt100 for the same states. It does not touch the voice-activity callback,
         * the presenter state or isRequesting, and it resets the preview before marking the task
         * finished.
         */
        @JvmStatic
        fun invokeAt103(i: AIRewriteLambdaDispatcher, p: Any?): Any {
            val data = p as VcEvent
            when (data.state) {
                "EVENT_VC_WEBSOCKET_CONNECT_FAILED", "EVENT_SDK_FAILED", "EVENT_SERVER_FAILED", "EVENT_VC_FAILED" -> {
                    VcLogger.logInfo<SlideSlipVoiceChangePresenter>(
                        i.capturedFirst as SlideSlipVoiceChangePresenter,
                        "observeResultStateLiveData { EVENT_SERVER_FAILED, EVENT_VC_FAILED, EVENT_VC_WEBSOCKET_CONNECT_FAILED}",
                        null,
                        2,
                        null
                    )
                    val activity = ActivityResolver.getActivity(
                        i.capturedFirst as SlideSlipVoiceChangePresenter
                    )
                    val builder = CreativeToastBuilder()
                    builder.message(
                        ActivityResolver.getActivity(
                            i.capturedFirst as SlideSlipVoiceChangePresenter
                        ).resources.getString(
                            2131827326
                        )
                    )
                    // The toast is shown before the task is marked finished and reported. Stop and
                    // release come last.
                    ToastHelper10.show(activity, 3066, builder)
                    (i.capturedFirst as SlideSlipVoiceChangePresenter).setPreviewState(
                        "STATE_PREVIEW_SPEAK"
                    )
                    (i.capturedSecond as SVCTask).isFinished = true
                    VcReporter.reportResult(
                        (i.capturedFirst as SlideSlipVoiceChangePresenter).shortVideoContext,
                        EffectResolver2.findEffect(
                            (i.capturedFirst as SlideSlipVoiceChangePresenter).currentVoiceEffect
                        ),
                        System.currentTimeMillis() - (i.capturedSecond as SVCTask).startTime,
                        false
                    )
                    (i.capturedSecond as SVCTask).stop()
                    (i.capturedSecond as SVCTask).release()
                }
                "EVENT_VC_PLAY_FINISHED" -> {
                    VcLogger.logInfo<SlideSlipVoiceChangePresenter>(
                        i.capturedFirst as SlideSlipVoiceChangePresenter,
                        "observeResultStateLiveData { EVENT_VC_PLAY_FINISHED }",
                        null,
                        2,
                        null
                    )
                    (i.capturedFirst as SlideSlipVoiceChangePresenter).setPreviewState(
                        "STATE_PREVIEW_SPEAK"
                    )
                    (i.capturedSecond as SVCTask).isFinished = true
                    VcReporter.reportResult(
                        (i.capturedFirst as SlideSlipVoiceChangePresenter).shortVideoContext,
                        EffectResolver2.findEffect(
                            (i.capturedFirst as SlideSlipVoiceChangePresenter).currentVoiceEffect
                        ),
                        System.currentTimeMillis() - (i.capturedSecond as SVCTask).startTime,
                        true
                    )
                    // A normal end calls finishPlayback and stop, but not release, matching the
                    // other play-finished branches.
                    SVCTask.finishPlayback(i.capturedSecond as SVCTask)
                    (i.capturedSecond as SVCTask).stop()
                }
            }
            return Unit
        }

        /**
         * Builds the list shown in the panel and refreshes the presenter's stored items. For
         * captured items a and b, the panel list becomes DefaultItemTag, a, b, while voiceItems
         * becomes a and b.
         */
        @JvmStatic
        fun invokeAt104(i: AIRewriteLambdaDispatcher, p: Any?): Any {
            val data = p as VcUiState
            val effectList = ArrayList<Any?>()
            // The unchecked cast does not check elements; a list of the wrong element type passes
            // here.
            val itemsTmp1 = i.capturedFirst as List<Nothing>
            val presenter = i.capturedSecond as SlideSlipVoiceChangePresenter
            // The default item always leads the list shown in the panel.
            effectList.add(DefaultItemTag)
            // The display list is filled before voiceItems is cleared, so it keeps its items even
            // if the captured list and voiceItems are one object.
            effectList.addAll(itemsTmp1)
            presenter.voiceItems.run {
                clear()
                addAll(itemsTmp1)
            }
            // Returns a new state with only voiceItemList replaced; the incoming state object is
            // left as is.
            return data.copy(
                voiceItemList = effectList
            )
        }

        /**
         * Both originData and editType are set from the same Editable through toBioText, so after
         * this copy the stored original equals the current edit. The mode returns to NORMAL;
         * toBioText runs twice.
         */
        @JvmStatic
        fun invokeAt105(i: AIRewriteLambdaDispatcher, p: Any?): Any {
            val data = p as BioState
            return data.copy(
                originData = (i.capturedFirst as ProfileEditBioViewModel).toBioText(i.capturedSecond as Editable),
                editType = (i.capturedFirst as ProfileEditBioViewModel).toBioText(i.capturedSecond as Editable),
                editMode = BioEditMode.NORMAL
            )
        }

        /**
         * Records the popup as shown, builds a sheet holding a new
         * ActivityStatusV2GuidePopupSheet, and shows it on the captured activity's fragment
         * manager.
         */
        @JvmStatic
        fun invokeAt106(i: AIRewriteLambdaDispatcher, p: Any?): Any {
            val e = p as GuidePopupEvent
            // The show is recorded for the event's popupKey before the sheet is built or shown.
            PrivacyModuleInitializer.getPopupManager().recordShow(e.popupKey, null, false)
            val popupSheet = ActivityStatusV2GuidePopupSheet()
            val builder = SheetBuilder(false)
            val tuxSheet: TuxSheet = builder.sheet
            // The sheet and its content fragment reference each other: the sheet holds the
            // fragment as content, and the fragment holds the sheet as its host.
            tuxSheet.contentFragment = popupSheet
            popupSheet.hostSheet = tuxSheet
            popupSheet.event = e
            // A fresh Bundle is always used. When the captured bundle is null, the fragment gets
            // empty arguments; otherwise the captured entries are copied in.
            popupSheet.arguments = Bundle().also { bundle ->
                (i.capturedFirst as Bundle?)?.let { data ->
                    ViewUtils.putAll(bundle, data)
                }
            }
            // The tag lets the fragment manager find this sheet later by name.
            tuxSheet.show(
                (i.capturedSecond as HostActivity).getSupportFragmentManager(),
                "activity_v2_guide_popup"
            )
            return Unit
        }

        /**
         * Connects a SceneBinder to a scene's lifecycle host. If the scene has already reached
         * CREATED, the binder's creation callbacks are first replayed with the captured saved
         * state.
         */
        @JvmStatic
        fun invokeAt107(i: AIRewriteLambdaDispatcher, p: Any?): Any {
            val scene = p as SAFFragmentRootScene
            // Identity comparison, so only the exact CREATED instance triggers the replay.
            if (scene.mState === LifecycleState.CREATED) {
                // In the CREATED state a missing host throws IllegalArgumentException, and no
                // callbacks are replayed or added.
                val mm = scene.lifecycleHost
                    ?: throw IllegalArgumentException("Required value was null.")
                val binder = i.capturedFirst as SceneBinder
                val savedState = i.capturedSecond as Bundle?
                binder.run {
                    // Replays in lifecycle order: create, then view created, then activity
                    // created, each with the same possibly null saved state.
                    onCreate(mm, savedState)
                    onViewCreated(mm, savedState)
                    onActivityCreated(mm, savedState)
                }
            }
            // Runs in every state. A null host outside CREATED skips registration with no error.
            scene.lifecycleHost?.addCallbacks(i.capturedFirst as SceneBinder)
            return Unit
        }

        /**
         * Forwards the current sticker's id, the detector's last x and y, and the unrotated
         * visible rect to the listener.
         */
        @JvmStatic
        fun invokeAt108(i: AIRewriteLambdaDispatcher, p: Any?): Any {
            val o = p as GestureListener
            // currentSticker is called again for each field, so the values come from one sticker
            // only if it does not change during this handler.
            val id = ((i.capturedFirst as DefaultStickerController).currentSticker().model as BaseStickerModel).id
            val lastX = (i.capturedSecond as MoveGestureDetector).lastX
            val lastY = (i.capturedSecond as MoveGestureDetector).lastY
            val visibleRect =
                ((i.capturedFirst as DefaultStickerController).currentSticker().model as BaseStickerModel).visibleRectWithoutRotation
            ((i.capturedFirst as DefaultStickerController).currentSticker().model as BaseStickerModel).rotation
            o.onStickerMoved(id, lastX, lastY, visibleRect)
            return Unit
        }

        /**
         * Builds a CanvasCropPreview from the container and two views of the captured scene,
         * registers it, and returns it.
         */
        @JvmStatic
        fun invokeAt109(i: AIRewriteLambdaDispatcher, p: Any?): Any {
            val data = p as DiContainer
            // The start time is taken before construction, so afterInit receives a time that
            // covers building and registering the component.
            val assemStartTime = SystemClock.uptimeMillis()
            // requireViewById looks up each view, and the second view is cast to
            // AppCompatImageView, so a different view type throws here.
            val component: BaseComponent<AudioComponentApi> = CanvasCropPreview(
                data,
                (i.capturedSecond as VideoCropCanvasRootScene).requireViewById(R.id.sqi),
                (i.capturedSecond as VideoCropCanvasRootScene).requireViewById(R.id.sqk) as AppCompatImageView
            )
            (i.capturedFirst as ComponentRegistry2).register(component)
            // Called after register, so the component is already in the registry when afterInit
            // runs.
            component.`afterInit$als_release`(assemStartTime)
            return component
        }

        /**
         * Ignores its argument. Builds a new state from the captured generation type and the
         * component's current items, passing 6 as the last argument.
         */
        @JvmStatic
        fun invokeAt11(i: AIRewriteLambdaDispatcher, p: Any?): Any? {
            return AIPlaygroundState(
                i.capturedFirst as AIGenerationType,
                ((i.capturedSecond as AIPlaygroundComponent).getState() as AIPlaygroundState).items,
                6
            )
        }

        /**
         * Passes the checkbox's current checked value to the captured callback. A null callback
         * means nothing is called, and the result is still Unit.
         */
        @JvmStatic
        fun invokeAt110(i: AIRewriteLambdaDispatcher, p: Any?): Any {
            (i.capturedFirst as ((Boolean) -> Unit)?)?.invoke((i.capturedSecond as CheckedHolder).checkBox.isChecked)
            return Unit
        }

        /**
         * Same steps as invokeAt110, reading the same checkbox and callback slots.
         */
        @JvmStatic
        fun invokeAt111(i: AIRewriteLambdaDispatcher, p: Any?): Any {
            (i.capturedFirst as ((Boolean) -> Unit)?)?.invoke((i.capturedSecond as CheckedHolder).checkBox.isChecked)
            return Unit
        }
    }
}
