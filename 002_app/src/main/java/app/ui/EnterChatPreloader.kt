package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.im.saas.host.api.feature.feed.FeedFeature
import com.ss.android.ugc.playerkit.simapicommon.model.SimVideoUrlModel
import kotlin.jvm.internal.AFwS163S0000000_37_I1
import kotlin.jvm.internal.AwS540S0100000_37_I1

class EnterChatPreloader {

    var cache: SafeSet<String>? = null
    val featureFlag: Int = PreloadFlagConfig.flag
    val fallbackLazy: LazyValue<*>? = if (featureFlag < 0) {
        LazyX.create(AFwS163S0000000_37_I1.`get$arr$`(441))
    } else {
        null
    }
    val lazyFirst: LazyValue<*> = LazyX.create(AwS540S0100000_37_I1(this, 1197))
    val lazySecond: LazyValue<*> = LazyX.create(AwS540S0100000_37_I1(this, 1196))

    fun getAidCache(): SafeSet<String> {
        if (featureFlag < 0) {
            return fallbackLazy!!.value as SafeSet<String>
        }
        var cacheInstance = this.cache
        if (cacheInstance == null) {
            cacheInstance = SafeSet()
            this.cache = cacheInstance
        }
        return cacheInstance
    }

    /**
     * 预下载
     */
    fun preload(aweme: Aweme, forceCache: Boolean?) {
        if (!PreloadSwitch.isEnabled()) return
        val session: ResourceSession = ResourceSessionProvider.get() ?: return
        val hasCache = if (forceCache != null) {
            forceCache
        } else {
            val model: SimVideoUrlModel? =
                FeedFeature.Companion.get()?.getVideoUrlModel(aweme)
            DownloadManager.get().isCache(model)
        }

        if (!hasCache) {
            session.record(
                PredictScene.PREDICT_AWEME_VIDEO_PRELOAD,
                "online",
                aweme.aid
            )
            getAidCache().add(aweme.aid)
            session.commit(null, true)
        }
    }

    companion object {
        @JvmField
        val instance: LazyValue<EnterChatPreloader> =
            LazyX.create(AFwS163S0000000_37_I1.`get$arr$`(440))  // 延迟初始化单例
    }
}
