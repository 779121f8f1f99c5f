package app.ui

import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.gamora.editor.sticker.inspiration.api.RecommendDescRequestBody
import com.ss.android.ugc.gamora.editor.sticker.inspiration.api.RecommendDescResponse
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.AFwS161S0000000_36_I1

class RecommendDescClient {

    var retrofitApi: RecommendDescApi? = null
    val apiMode: Int = FeatureFlags52.retrofitMode
    // A negative mode takes the API from a lazy instead of the default Retrofit
    val lazyApi = if (apiMode < 0) LazyFactory.create(AFwS161S0000000_36_I1.`get$arr$`(435)) else null

    fun generatePowerText(
        model: VideoPublishEditModel,
        body: RecommendDescRequestBody,
        timeoutMs: Long,
        startTimeMillis: Long,
        flag: Int,
        onResult: (RecommendDescResponse) -> Unit,
        onToast: (LabelResultCode) -> Unit
    ): _02w6 {
        val requestStartMs = System.currentTimeMillis()
        val textLength = body.texts.length + body.description.length + body.title.length
        ServiceLocator5.get().publishService.publishLogger().log("ai_tip", "ai_tip request generatePowerText start")

        return fetchRetrofitApi().generate(body)
            .timeout(timeoutMs, TimeUnit.MILLISECONDS)
            .subscribeOn(SchedulerProvider.get())
            .observeOn(_04Fx.LIZIZ())
            .subscribe(
                RecommendDescPowerSuccess(
                    onResult,
                    model,
                    startTimeMillis,
                    requestStartMs,
                    textLength,
                    flag,
                    body,
                    onToast
                ),
                RecommendDescPowerError(
                    onToast,
                    model,
                    startTimeMillis,
                    requestStartMs,
                    textLength,
                    flag,
                    body
                )
            ) as _02w6
    }

    fun fetchRetrofitApi(): RecommendDescApi {
        if (apiMode >= 0) {
            return retrofitApi ?: ServiceLocator5.get().networkService.createDefaultRetrofit(RecommendDescApi::class.java).also {
                retrofitApi = it
            }
        }
        return lazyApi!!.value as RecommendDescApi
    }
}
