/*
 * Runs after an upload returns a URI. It builds the recommended-description request, stores it in
 * the shared task holder and sends it with whatever time is left of a 30-second budget. A null or
 * empty URI instead stops music, shows the music panel and reports NO_RESULT_RETURN. Success and
 * error go to RecommendDescSuccess and RecommendDescError, and the subscription is added to the
 * holder's disposables.
 */
package app.ui

import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.gamora.editor.sticker.inspiration.api.RecommendDescRequestBody
import com.ss.android.ugc.gamora.editor.sticker.inspiration.api.RecommendDescResponse
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.AwS227S0300000_36_I1

class RecommendDescUploadCallback(
    publishPageLambda: AwS227S0300000_36_I1,
    val startTimeMillis: Long,
    val requestState: PublishTaskHolder,
    val videoPath: String,
    val musicTitle: String,
    val publishModel: VideoPublishEditModel,
    val promptText: String?,
    val clipList: List<String>,
    val onDescription: (RecommendDescResponse) -> Unit
) : (String?) -> Unit {
    val onResult: (LabelResultCode) -> Unit = publishPageLambda

    override fun invoke(uri: String?) {
        // Nothing is requested on this path, so the music and panel are restored before reporting.
        if (uri == null || uri.isEmpty()) {
            ServiceLocator5.get().publishService.publishLogger().log("ai_tip", "ai_tip upload_task error uri is empty")
            MusicServiceHolder.instance.musicService.stopMusic()
            MusicPanel.setPanelVisible(true)
            onResult(LabelResultCode.NO_RESULT_RETURN)
            return
        }
        
        // Time already spent since startTimeMillis. Example: after 8000 ms the request gets a
        // timeout of 22000 ms.
        val elapsed = System.currentTimeMillis() - startTimeMillis
        val prompt = PublishTaskHolder.buildPrompt(videoPath, musicTitle)
        val sourceText = TextSourceFactory.create(publishModel).text()
        // Source text is cut to at most 400 characters: a 250-character text is kept whole, and a
        // 600-character one is cut to 400.
        val truncatedText = sourceText.substring(0, Math.min(sourceText.length, 400))
        // Without an explicit prompt, the prompt type from settings is sent as JSON
        val promptType = promptText ?: SettingsManager2.getSettings().getInt(
            31744, 
            0, 
            "studio_ai_copy_writing_prompt_type", 
            true
        ).toString().let { """{"prompt_type":$it}""" }
        
        val request = RecommendDescRequestBody(uri, prompt, truncatedText, promptType, "", true)
        // Clip list, request and model are stored on the holder before the call starts.
        requestState.clipPaths = clipList
        requestState.requestBody = request
        requestState.bindModel(publishModel)
        
        val client = RecommendDescClient()
        val requestStartTime = System.currentTimeMillis()
        // This length leaves out the title, unlike the sum used in the error handler.
        val textLength = request.texts.length + request.description.length
        ServiceLocator5.get().publishService.publishLogger()
            .log("ai_tip", "ai_tip request photo_text_description/generate start")
        // Time already spent since startTimeMillis is taken off the 30 s timeout
        val result = client.fetchRetrofitApi().generate(request)
            .timeout(30000L - elapsed, TimeUnit.MILLISECONDS)
            .subscribeOn(SchedulerProvider.get())
            .observeOn(_04Fx.LIZIZ())
            .subscribe(
                RecommendDescSuccess(
                    onDescription,
                    publishModel,
                    elapsed,
                    requestStartTime,
                    textLength,
                    onResult
                ),
                RecommendDescError(
                    onResult,
                    publishModel,
                    elapsed,
                    requestStartTime,
                    textLength
                )
            )
        
        // The holder's disposables keep the subscription.
        requestState.disposables.add(result)
    }
}
