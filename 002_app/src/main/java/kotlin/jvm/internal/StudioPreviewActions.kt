/*
 * Bundles eight no-argument studio actions into one Function0, chosen by kind in invoke(). They
 * cover leaving or discarding a recording (0), running a callback now or posting it to a view (1,
 * 2), binding an effect icon (3), selecting a material key on a RetryController (4 to 6), and
 * starting the preview player (7). target and payload are untyped slots filled by the constructor
 * used, and keepRecording switches a different choice in each kind. Kind 0 returns true, other
 * handled kinds return Unit, and unknown kinds return null.
 */
package kotlin.jvm.internal

import app.ui.EffectHolder7
import app.ui.ImageLoaderUtils
import app.ui.IntRef
import app.ui.ItemSelectionHandler
import app.ui.LambdaBase
import app.ui.MaterialHolderA
import app.ui.MaterialHolderB
import app.ui.MaterialHolderC
import app.ui.NlePreviewPlayer
import app.ui.RecordingGate
import app.ui.RetryController
import app.ui.SettingsManager2
import app.ui.TextStickerEditView2

import app.tasks.LambdaRunnable

import android.graphics.Bitmap
import android.text.TextUtils

import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.ies.nle.editor_jni.NLEPlayerPreviewMode
import com.ss.android.ugc.aweme.effect.EffectModel
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.specact.api.ISpecActService

import kotlin.jvm.functions.Function0

// kind selects which action invoke() runs
class StudioPreviewActions private constructor(
    val kind: Int, var target: Any?,
    var payload: Any?,
    var keepRecording: Boolean,
) : LambdaBase(0), Function0<Any?> {

    constructor(holder: EffectHolder7, model: EffectModel, keep: Boolean, kind: Int) : this(kind, holder, model, keep)

    constructor(controller: RetryController, holder: MaterialHolderA, keep: Boolean, kind: Int) : this(kind, controller, holder, keep)

    constructor(controller: RetryController, holder: MaterialHolderB, keep: Boolean, kind: Int) : this(kind, controller, holder, keep)

    constructor(
        controller: RetryController,
        holder: MaterialHolderC,
        keep: Boolean,
        kind: Int
    ) : this(kind, controller, holder, keep)

    /**
     * Kind 7 layout: the optional callback goes to target and the player to payload.
     */
    constructor(
        function: Function0<Unit?>,
        player: NlePreviewPlayer,
        keep: Boolean,
        kind: Int
    ) : this(kind, function, player, keep)

    /**
     * The view is stored as target and the function as payload, the reverse of the parameter
     * order, matching what postOrRun reads.
     */
    constructor(
        keep: Boolean,
        view: TextStickerEditView2,
        function: Function0<Unit?>,
        kind: Int
    ) : this(kind, view, function, keep)

    constructor(keep: Boolean, handler: ItemSelectionHandler, ref: IntRef, kind: Int) : this(kind, handler, ref, keep)

    /**
     * The setting is read with a default of 0. The recorder is discarded, followed by an exit with
     * true, only when the gate is off, the setting is exactly 1 and keepRecording is false. Every
     * other combination exits and closes the recording instead.
     */
    private fun discardRecording(): Any? {
        if (RecordingGate.isEnabled() || SettingsManager2.getInstance().getIntValue(
                31744,
                0,
                "studio_record_discard_opt",
                true
            ) != 1 || keepRecording
        ) {
            // ISpecActService, when registered, is told of the exit only on this path.
            val service = pluggableSpi(ISpecActService::class.java)
            if (service != null) service.onRecordExit()
            (target as ItemSelectionHandler).exitRecording((payload as IntRef).element, false)
            (target as ItemSelectionHandler).closeRecording()
        } else {
            (target as ItemSelectionHandler).recorder.discard()
            (target as ItemSelectionHandler).exitRecording((payload as IntRef).element, true)
        }
        // Returns true whichever path ran.
        return true
    }

    /**
     * With keepRecording the callback is wrapped with code (61 or 62 from invoke) and posted to
     * the view, so it runs later; otherwise it runs synchronously here.
     */
    private fun postOrRun(code: Int): Any? {
        if (keepRecording) HandlerHook.viewPost(
            target as TextStickerEditView2,
            LambdaRunnable(payload as Function0<*>, code)
        )
        else (payload as Function0<*>).invoke()
        return Unit
    }

    private fun applyEffectIcon(): Any? {
        val imageTarget = (target as EffectHolder7).buildFlag
        // Nothing is bound when the holder has no buildFlag. An empty icon URL binds a null
        // request, and keepRecording is passed through to bindImage.
        if (imageTarget != null) {
            val iconUrl = (payload as EffectModel).iconUrl
            val config = Bitmap.Config.RGB_565
            val keep = keepRecording
            ImageLoaderUtils.bindImage(
                imageTarget,
                if (!TextUtils.isEmpty(iconUrl)) ImageLoaderUtils.createRequest(
                    config,
                    iconUrl
                ) else null, null, keep, null
            )
        }
        return Unit
    }

    /**
     * Kinds 4 to 6 differ only in which key the holder supplies; keepRecording is the first select
     * argument and the third is null.
     */
    private fun applyMaterialA(): Any? {
        val controller = target as RetryController
        val s = (payload as MaterialHolderA).editPreviewApi.key
        controller.select(keepRecording, s, null)
        return Unit
    }

    private fun applyMaterialB(): Any? {
        val controller = target as RetryController
        val s = (payload as MaterialHolderB).avatarView.key
        controller.select(keepRecording, s, null)
        return Unit
    }

    private fun applyMaterialC(): Any? {
        val controller = target as RetryController
        val s = (payload as MaterialHolderC).diContainer
        controller.select(keepRecording, s, null)
        return Unit
    }

    /**
     * The callback runs first. Fill mode is then set to FILL when a preview holder, session and
     * media runtime exist, and playback starts only with keepRecording and an available player
     * API.
     */
    private fun startPreview(): Any? {
        val callback = target as Function0<*>?
        callback?.invoke()
        val previewHolder = (payload as NlePreviewPlayer).editor().previewHolder()
        if (previewHolder != null) {
            val session = previewHolder.session
            if (session != null) session.mediaRuntimeApi?.setPreviewFillMode(
                NLEPlayerPreviewMode.FILL
            )
        }
        if (keepRecording) {
            val playHolder = (payload as NlePreviewPlayer).editor().previewHolder()
            if (playHolder != null) {
                val session = playHolder.session
                if (session != null) session.playerApi?.play()
            }
        }
        return Unit
    }

    override fun invoke(): Any? = when (kind) {
        0 -> discardRecording()
        1 -> postOrRun(61)
        2 -> postOrRun(62)
        3 -> applyEffectIcon()
        4 -> applyMaterialA()
        5 -> applyMaterialB()
        6 -> applyMaterialC()
        7 -> startPreview()
        else -> null
    }
}
