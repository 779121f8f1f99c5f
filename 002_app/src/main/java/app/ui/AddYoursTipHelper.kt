package app.ui

import com.bytedance.keva.Keva
import com.ss.android.ugc.aweme.shortvideo.edit.PublishParamsFactory
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import kotlin.jvm.internal.AFwS134S0000000_14_I1
import kotlin.jvm.internal.AFwS161S0000000_36_I1

object AddYoursTipHelper {

    var cachedStore: CachedStickerStore? = null

    private val kevaLazy = LazyFactory.create(AFwS161S0000000_36_I1.`get$arr$`(244))
    val callbackLazy = LazyFactory.create(AFwS134S0000000_14_I1.`get$arr$`(258))
    val slotLazy = LazyFactory.create(AFwS161S0000000_36_I1.`get$arr$`(243))

    fun shouldShowCancelTip(model: VideoPublishEditModel): Boolean {
        val isDraft = model.creativeModel.draftInfoModel.isDraft

        return if (!isDraft &&
            PublishParamsFactory.isDraftEligible(model) &&
            (
                ContentSourceUtils.isTopicSource(model) ||
                    ContentSourceUtils.isMusicSource(model) ||
                    PublishParamsFactory.isAddYours(model)
                )
        ) {
            val config = (AddYoursConfig.lazyValue.value as Number).toInt()
            config != 0 && (kevaLazy.value as Keva).getInt("key_cancel_count", 0) < 3
        } else {
            false
        }
    }
}
