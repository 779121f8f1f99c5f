/*
 * Runs as a no-argument function that builds a video pick intent from the presenter's sticker and
 * effect. It then adds length and duration extras, prepares the presenter's scene and starts
 * navigation. The effect decides which form of intent is built. The duration is always attached,
 * while a maximum cut length is added only when it is positive.
 */
package app.ui

import android.content.Intent
import com.ss.android.ugc.aweme.sticker.types.ar.backgroundvideo.BackgroundVideoStickerPresenter
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.AwS635S0100000_40_I1

class PickVideoLauncher(
    val presenter: BackgroundVideoStickerPresenter,
    val pickSource: String,
    val duration: Long
) : Function0<Unit> {
    override fun invoke() {
        val presenter = this.presenter
        // Effects with a video picker config get the new background video pipeline extras
        val intent: Intent = if (EffectHelper.isVideoPickerEffect(presenter.effect)) {
            presenter.intentFactory.buildIntent(
                presenter.stickerId, this.pickSource, null, EffectHelper.getExtraParam(presenter.effect, "video_picker", "video_path"),
                EffectHelper.getVideoPath(presenter.effect).also {
                    // On this branch only, the effect's video path is saved to
                    // presenter.resultPath at the moment it is passed to buildIntent.
                    presenter.resultPath = it
                }, presenter.effect?.let { EffectFilter.isAigcEffect(it) }, presenter.effect
            ).apply {
                putExtra("is_new_background_video_pipeline", true)
                putExtra(
                    "key_is_camera_green_screen_pick_material",
                    EffectTagChecker.isGreenScreenPick(presenter.effect)
                )
                val effect = presenter.effect
                // This is false when the effect is null, while the matching buildIntent argument
                // above is null in that case.
                putExtra(
                    "extra_is_effect_aigc_v2v",
                    effect != null && EffectFilter.isAigcEffect(effect)
                )
            }
        } else {
            val stickerId = presenter.stickerId
            val str = this.pickSource
            val effect = presenter.effect
            // Other effects pass no extra param or video path and get none of the pipeline extras.
            presenter.intentFactory.buildIntent(stickerId, str, null, null, null,
                if (effect != null) EffectFilter.isAigcEffect(effect) else null, presenter.effect
            )
        }
        val maxLength = presenter.cutVideoMaxLength()
        // Null, zero or negative lengths leave the extra out; for example, 15000 is added but 0 is
        // not.
        if (maxLength != null && maxLength > 0L) {
            intent.putExtra("cut_video_max_length", maxLength)
        }
        intent.putExtra("original_video_duration", this.duration)
        // The scene is prepared before the intent is dispatched or navigated.
        presenter.sceneController.prepare()
        val activity = presenter.activity
        // The same intent goes to the router first and then to Navigator, along with a callback
        // built from the presenter.
        IntentRouter.getInstance().dispatch(presenter.activity, intent)
        Navigator.navigate(activity, intent, AwS635S0100000_40_I1(presenter, 0))
    }
}
