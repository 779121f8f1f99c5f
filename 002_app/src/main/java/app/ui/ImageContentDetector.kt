package app.ui

import com.ss.android.ugc.aweme.sticker.EffectSdkExtra
import com.ss.android.vesdk.VEImageDetectUtils
import kotlin.jvm.internal.AFwS166S0000000_40_I1

class ImageContentDetector : ImageDetector {
    private val featureFlag = FeatureFlags52.flag
    private val lazyHolder = if (featureFlag < 0) LazyFactory.create(AFwS166S0000000_40_I1.`get$arr$`(477)) else null
    private var holder: DetectorHolder? = null

    override fun detectImages(imagePath: String, imageChannels: List<Int>, extra: EffectSdkExtra, callback: DetectCallback?) {
        if (extra.pl.alg.size == 0) return
        val holder = getOrCreateHolder()
        val alg = extra.pl.alg
        val listener = DetectListener2(callback, this)
        // Detection runs one at a time on the shared holder
        synchronized(holder) {
            val utils = VEImageDetectUtils().apply {
                init()
                setDetectImageContentWithNumListener(listener)
                detectImagesContentWithSize(imagePath, imageChannels, alg, 1280, 1280)
                destroy()
            }
            holder.detectUtils = utils
        }
    }

    override fun stopDetection() {
        getOrCreateHolder().detectUtils?.stopDetectImagesContentIfNeed()
    }

    fun getOrCreateHolder(): DetectorHolder {
        if (featureFlag < 0) return lazyHolder!!.value as DetectorHolder
        if (holder == null) holder = DetectorHolder()
        return holder!!
    }
}
