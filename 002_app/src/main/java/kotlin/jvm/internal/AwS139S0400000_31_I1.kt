/*
 * Bundles eight editor and recording actions into one zero-argument function object. The primary
 * constructor stores four untyped arguments and caseIndex. invoke() casts those arguments to the
 * types the chosen branch expects and calls one private helper. The helpers report and open a
 * record page, launch recording, start a pluggable creation service, auto-add recommended music,
 * launch the record intent with or without reshoot, extract a cover thumbnail, and finish a draft
 * and open the publish page. The argument order at construction must match the order each branch
 * casts, or invoke() throws ClassCastException; a caseIndex outside 0 to 7 makes invoke() return
 * null.
 */
package kotlin.jvm.internal

import android.content.Context
import android.content.Intent
import androidx.lifecycle.LifecycleOwner
import app.ui.BackPressCallback
import app.ui.CoverExtractConfig
import app.ui.CoverExtractor2
import app.ui.EditModelUtils
import app.ui.EditRouter
import app.ui.EditorSession2
import app.ui.EditorState4
import app.ui.ElementRef
import app.ui.ExitTracker
import app.ui.FeatureGate45
import app.ui.LambdaBase
import app.ui.LogConfig4
import app.ui.Logger11
import app.ui.MusicAutoAddEvent
import app.ui.MusicBuzCallback
import app.ui.MusicCapsuleLoader
import app.ui.NavigationCallback
import app.ui.RecordArgs
import app.ui.RecordConfigIntentBuilder
import app.ui.RecordParams
import com.bytedance.ies.nle.editor_jni.NLEEditor
import com.bytedance.router.OpenResultCallback
import com.bytedance.router.RouteIntent
import com.bytedance.scene.navigation.NavigationScene
import com.ss.android.ugc.aweme.composer.model.CreationConfigModelCompat
import com.ss.android.ugc.aweme.creative.model.music.AVMusic
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.music.model.extractAVMusic
import com.ss.android.ugc.aweme.services.AsyncAVService
import com.ss.android.ugc.aweme.services.external.ITangramService
import com.ss.android.ugc.aweme.services.external.ui.RecordConfig
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.aweme.shortvideo.model.MusicModel
import com.ss.android.ugc.aweme.shortvideo.monitor.music.MusicMonitorTaskQueueService
import com.ss.android.ugc.effectmanager.effect.model.Effect

// Several small actions in one Function0; caseIndex picks the one that invoke() runs.
class AwS139S0400000_31_I1(
    private val arg0: Any?,
    private val arg1: Any?,
    private val arg2: Any?,
    private val arg3: Any?,
    private val caseIndex: Int
) : LambdaBase(0), Function0<Any?> {

    // The context is accepted but not kept.
    constructor(
        config: CoverExtractConfig,
        state: EditorState4,
        context: Context,
        owner: LifecycleOwner,
        counterRef: ElementRef,
        caseIndex: Int
    ) : this(config, state, owner, counterRef, caseIndex)

    /**
     * Cases 0 to 5 and 7 return Unit, case 6 returns the thumbnail extractor's result, and any
     * other index returns null.
     */
    override fun invoke(): Any? {
        return when (caseIndex) {
            0 -> openRecordPage(arg0 as EditorSession2, arg1 as RecordParams, arg2 as NavigationScene, arg3 as BackPressCallback)
            1 -> launchRecord(arg0 as EditorSession2, arg1 as RecordParams, arg2 as NavigationScene, arg3 as NavigationCallback)
            2 -> startRecording(arg0 as AsyncAVService, arg1 as RecordArgs, arg2 as RecordConfig.Builder, arg3 as MusicModel)
            3 -> startTangram(arg0 as Context, arg1 as CreationConfigModelCompat, arg2 as OpenResultCallback?, arg3 as RouteIntent?)
            4 -> addRecommendedMusic(arg0 as MusicBuzCallback, arg1 as MusicCapsuleLoader, arg2 as VideoPublishEditModel, arg3 as AVMusic)
            5 -> openRecordIntent(arg0 as RecordConfig, arg1 as RecordConfigIntentBuilder, arg2 as Context, arg3 as Intent)
            // The secondary constructor builds this case, passing config, state, owner and
            // counterRef in exactly the order cast here.
            6 -> processCover(arg0 as CoverExtractConfig, arg1 as EditorState4, arg2 as LifecycleOwner, arg3 as ElementRef)
            7 -> openDraftPublish(arg0 as NLEEditor, arg1 as VideoPublishEditModel, arg2 as Intent, arg3 as Context)
            else -> null
        }
    }

    /**
     * Reports the exit to ExitTracker with the "scan_page" label, then applies params to the
     * session and hands the back-press callback to the scene, in that order.
     */
    private fun openRecordPage(
        session: EditorSession2,
        params: RecordParams,
        scene: NavigationScene,
        callback: BackPressCallback
    ): Any {
        val tracker = ExitTracker
        val id = session.sourceId
        val shootWay = session.recordParams.shootWay
        val effect: Effect? = session.selectedEffect
        var effectId: String? = null
        // effectId is sent only when sourceId is non-empty and an effect is selected; an empty
        // sourceId reports null even if an effect is selected.
        if (id.length > 0) {
            if (effect != null) {
                effectId = effect.getResourceId()
            }
        }
        tracker.report(id, id, shootWay, effectId, "scan_page")
        session.applyParams(params)
        scene.LLLLLZL(callback)
        return Unit
    }

    /**
     * Delegates to the session, passing params, scene and callback through unchanged.
     */
    private fun launchRecord(
        session: EditorSession2,
        params: RecordParams,
        scene: NavigationScene,
        callback: NavigationCallback
    ): Any {
        session.launchRecord(params, scene, callback)
        return Unit
    }

    private fun startRecording(
        service: AsyncAVService,
        args: RecordArgs,
        builder: RecordConfig.Builder,
        model: MusicModel
    ): Any {
        // The record service is looked up through the UI service on every call; the config is
        // built from the builder at the moment recording starts, and true is passed as a constant.
        val uiService = service.uiService()
        val recordService = uiService.recordService()
        recordService.startRecord(args.config, builder.build(), model, true)
        return Unit
    }

    private fun startTangram(
        context: Context,
        compat: CreationConfigModelCompat,
        callback: OpenResultCallback?,
        intent: RouteIntent?
    ): Any {
        // If no ITangramService implementation is available, nothing is started and the callback
        // and route intent go unused.
        val service = pluggableSpi(ITangramService::class.java)
        if (service == null) {
            return Unit
        }

        // The result handler is another case-indexed function object, holding the callback and
        // route intent with case 5.
        service.start(context, compat, "schema", onResult = AwS453S0200000_27_I1(callback, intent, 5))
        return Unit
    }

    private fun addRecommendedMusic(
        callback: MusicBuzCallback,
        loader: MusicCapsuleLoader,
        model: VideoPublishEditModel,
        music: AVMusic
    ): Any {
        val currentMusic = callback.currentMusic()
        val avMusic = extractAVMusic(currentMusic)

        // Music is added only when no current track with a non-blank id exists; a null current
        // track, a null id or an id of only spaces all leave shouldAdd true.
        var shouldAdd = true
        if (avMusic != null) {
            val musicId = avMusic.getMusicId()
            if (musicId != null) {
                if (!musicId.isBlank()) {
                    shouldAdd = false
                }
            }
        }

        if (shouldAdd == true) {
            // The selection source is set before any other change and before the track is
            // attached.
            music.setMusicSelectedFrom("video_capsule_recommend")
            val fullSong = music.getFullSongDetail()
            // Offsets are rewritten only when the track has full-song details and the loader needs
            // a recommendation; otherwise the track is attached with its existing start values.
            if (fullSong != null) {
                val needRecommend = loader.needsMusicRecommend()
                if (needRecommend == true) {
                    val startTime = music.getPreviewStartTime()
                    // The preview start time is multiplied by 1000 and truncated, so 12.5 gives
                    // 12500.
                    val startMs = (startTime * 1000).toInt()
                    music.setMusicStart(startMs)
                    // Cut start and begin time are read back from the music start, so all three
                    // end up equal.
                    val start = music.getMusicStart()
                    music.setMusicStartFromCut(start)
                    val begin = music.getMusicStart()
                    music.setMusicBeginTime(begin)
                }
            }

            // Runs whether or not the offsets were rewritten.
            callback.onMusicAttached(music)

            // When the gate is on, an auto-add event for the edit model is queued on the music
            // monitor task queue.
            val monitorEnabled = FeatureGate45.isEnabled()
            if (monitorEnabled == true) {
                val manager = ServiceManager.get()
                val queueService = manager.getService(MusicMonitorTaskQueueService::class.java)
                queueService.submit(MusicAutoAddEvent(model, "edit_auto_add_music", null, null, 12))
            }

            // A non-null requestState is called as a one-argument function with the music; the
            // unchecked cast throws if it holds any other type.
            val state = loader.requestState
            if (state != null) {
                (state as Function1<Any?, Any?>).invoke(music)
            }
        }

        return Unit
    }

    private fun openRecordIntent(
        config: RecordConfig,
        builder: RecordConfigIntentBuilder,
        context: Context,
        intent: Intent
    ): Any {
        // The reshoot config's enable flag picks a reshoot launch or a normal launch; both pass
        // keepChallenges.
        val reshoot = config.getReshootConfig()
        val enabled = reshoot.getEnableReshoot()

        if (enabled) {
            val keepChallenges = config.getKeepChallenges()
            val reshootConfig = config.getReshootConfig()
            builder.launchReshoot(context, intent, keepChallenges, reshootConfig)
        } else {
            val keepChallenges = config.getKeepChallenges()
            builder.launch(context, intent, keepChallenges)
        }

        return Unit
    }

    private fun processCover(
        config: CoverExtractConfig,
        state: EditorState4,
        owner: LifecycleOwner,
        counterRef: ElementRef
    ): Any? {
        // counterRef.element is read when this case runs, not when the object was built, and 3 is
        // passed as a constant.
        val source = config.source
        val result = CoverExtractor2.extractor.extractTrackedThumbnail(
            source,
            state,
            owner,
            counterRef.element,
            3
        )
        // This is the one branch whose result comes from the helper it calls; the extractor's
        // value is returned as is.
        return result
    }

    private fun openDraftPublish(
        editor: NLEEditor,
        model: VideoPublishEditModel,
        intent: Intent,
        context: Context
    ): Any {
        // The audio-enhance failure message is logged unconditionally, before any other step.
        Logger11.logError(LogConfig4.draft, "[DraftRoute] NLEDraftBuilder fetch audio enhance model failed")

        // The editor is finished before its store is taken and set on the publish model.
        editor.done()

        val store = editor.store()
        model.setNleData(store)

        // Runs after setNleData, so the model attached to the intent already holds the editor's
        // store.
        EditModelUtils.attachToIntent(intent, model)

        val router = EditRouter.get()
        // The publish page is opened only after the model is attached to the intent, and the
        // completion message is logged last.
        router.openVideoPublish(context, intent)

        val msg = "[DraftRoute] openVideoPublishPage done (nleImpl+audioEnhance failed)"
        Logger11.logInfo(LogConfig4.draft, msg)

        return Unit
    }
}
