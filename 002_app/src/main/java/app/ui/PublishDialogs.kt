/*
 * Builds dialogs and shows them immediately through DialogShower. The function passed in runs only
 * from the confirm action, after the model has been updated.
 */
package app.ui

import android.content.Context

import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel

import kotlin.jvm.functions.Function0

object PublishDialogs {

    fun showConfirmDialog(context: Context, model: VideoPublishEditModel, function: Function0<*>) {
        DialogShower(
            DialogBuilder(context).apply {
                setTitleRes(2131850279)
                setMessageRes(2131860849)
                DialogHelper.setConfirmAction(this) { _, _ ->
                    model.automaticlyClose = true
                    function()
                }
            },
        ).show()
    }

    fun showAlternateDialog(
        context: Context,
        audioEffectApi: AudioEffectApi,
        previewApi: EditPreviewApi,
        model: VideoPublishEditModel,
        function: Function0<*>
    ) {
        DialogShower(
            DialogBuilder(context).apply {
                setMessageRes(2131860844)
                DialogHelper.setConfirmAction(this) { _, _ ->
                    audioEffectApi.cancelRecord()
                    previewApi.previewPlayer.pause()
                    model.canceled = false
                    function.invoke()
                }
            },
        ).show()
    }
}
