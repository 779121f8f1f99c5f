/*
 * Lazily builds the Retrofit API for story remix prepare info once, on first access, and shares
 * it.
 */
package app.ui

import com.ss.android.ugc.aweme.story.ai.remix.network.StoryRemixPostPrepareInfoApi

/**
 * 故事改编预处理信息 API 持有者。
 */
object StoryRemixPostPrepareInfoApiHolder {
    /**
     * Kotlin's default lazy is synchronized, so concurrent first accesses still build a single
     * instance.
     */
    val api: StoryRemixPostPrepareInfoApi by lazy<StoryRemixPostPrepareInfoApi> {
        RetrofitFactory.getInstance()
            .newBuilder()
            .createMTRetrofit()
            .create(StoryRemixPostPrepareInfoApi::class.java)
    }
}
