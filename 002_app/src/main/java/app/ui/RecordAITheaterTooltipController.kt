package app.ui

import com.ss.android.ugc.aweme.theater.service.IAITheaterFeatureService
import kotlin.jvm.internal.AFwS141S0000000_20_I1
import kotlin.jvm.internal.AwS122S0110000_20_I1

class RecordAITheaterTooltipController @JvmOverloads constructor(forceShowBanner: Boolean = false) :
    GuideController2 {

    private var theaterSettings: AITheaterSettings? = null

    private var cachedBannerState: ConsumptionModelProvider? = null

    val lazyMode: Int = FeatureFlags9.lazyInitMode

    private val lazyBannerState = if (lazyMode < 0)
        LazyFactory.create(AFwS141S0000000_20_I1.`get$arr$`(315)) else null

    private val lazyTheaterSettings = if (lazyMode < 0)
        LazyFactory.create(AFwS141S0000000_20_I1.`get$arr$`(314)) else null

    val lazyForceShow = LazyFactory.create(AwS122S0110000_20_I1(forceShowBanner, this, 3))

    init {
        Logger6.log(TheaterLogChannel.DEFAULT, "RecordAITheaterTooltipController", StringBuilderUtils.create(StringBuilderUtils.obtain().append("forceShowBanner:").append(forceShowBanner)));
    }

    val bannerState: ConsumptionModelProvider?
        get() {
            return if (lazyMode < 0) lazyBannerState!!.value as ConsumptionModelProvider?
            else {
                return cachedBannerState ?: run {
                    val featureService = IAITheaterFeatureService.load()
                    val provider = featureService?.getConsumptionModelProvider()
                    cachedBannerState = provider
                    provider
                }
            }
        }

    override val tooltipType: GuideType2
        get() = GuideType2.AI_THEATER

    override fun shouldShowBanner(): Boolean {
        return lazyForceShow.value as Boolean
    }

    override fun onStart() {
    }

    override fun onStop() {
    }

}
