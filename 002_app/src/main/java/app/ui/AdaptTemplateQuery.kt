package app.ui

import android.content.res.Resources

import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.ecommerce.image.adapt.EcomImageXConfigAdaptTemplate
import com.ss.android.ugc.aweme.ecommerce.image.adapt.EcomImageXConfigAdaptTemplateResult

import kotlin.jvm.internal.AFwS164S0000000_38_I1
import kotlin.jvm.internal.AwS541S0100000_38_I1

class AdaptTemplateQuery(
    val screenWidth: Int?,
    val screenAdaptType: String?,
    val screenWidthStages: List<Int>?,
    val adaptTemplates: Map<String, EcomImageXConfigAdaptTemplate>?,
    val configScreenWidthStages: List<Int>?,
) : TemplateQuery {
    val widthScale = LazyFactory.create(AwS541S0100000_38_I1(this, 478))
    val defaultWidthStage = LazyFactory.create(AwS541S0100000_38_I1(this, 477))

    override fun resolveDefaultWidth(): Int {
        return (widthScale.value as Number).toInt()
    }

    fun scaleWidth(suffix: ImageSuffix, value: Float?, skipScale: Boolean): Int? =
        when {
            value != null && !skipScale -> when (suffix) {
                ImageSuffix.RPX -> MathUtils.roundToInt(value * (defaultWidthStage.value as Number).toInt() / 750)
                ImageSuffix.DP -> value.dpToPx() * (defaultWidthStage.value as Number).toInt() / ImageUrlBuilder2.width()
                else -> value.toInt()
            }
            suffix == ImageSuffix.RPX && value != null -> MathUtils.roundToInt(value * Resources.getSystem().displayMetrics.widthPixels / 750)
            suffix == ImageSuffix.DP && value != null -> value.dpToPx()
            value != null -> value.toInt()
            else -> null
        }

    override fun buildTemplateResults(): Map<String, EcomImageXConfigAdaptTemplateResult>? =
        adaptTemplates?.map { (key, value) ->
            key to EcomImageXConfigAdaptTemplateResult(
                template = value.template,
                url = value.qualityStages?.let { stages ->
                    val stageList = configScreenWidthStages
                        ?: AdaptSizeGlobals.bean.configScreenWidthStages
                    val index = if (stageList == null) {
                        resolveDefaultWidth()
                    } else {
                        val templateType =
                            screenAdaptType?.findAdaptTypeByValue() ?: defaultAdaptType.value
                        val stageWidth = screenWidth ?: ImageUrlBuilder2.width()
                        val actualWidth = if (stageWidth in stageList) {
                            stageWidth
                        } else {
                            AdaptStageCalculator.selectStage(
                                templateType,
                                stageWidth,
                                stageList,
                                null,
                                null,
                            )
                        }
                        stageList.indexOf(actualWidth)
                    }
                    // Out-of-range indices fall back to the last quality stage
                    (if (index in 0 until stages.size) ListProtector.get(stages, index) else stages.last()) as String?
                },
            )
        }?.toMap()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        else if (other !is AdaptTemplateQuery) return false

        return true &&
            screenAdaptType == other.screenAdaptType &&
            screenWidthStages == other.screenWidthStages &&
            configScreenWidthStages == other.configScreenWidthStages &&
            adaptTemplates == other.adaptTemplates &&
            screenWidth == other.screenWidth
    }

    override fun hashCode(): Int {
        return 31 * (31 * (31 * (31 * (screenAdaptType?.hashCode() ?: 0) + (screenWidthStages?.hashCode() ?: 0)) + (configScreenWidthStages?.hashCode() ?: 0)) + (adaptTemplates?.hashCode() ?: 0)) + (screenWidth?.hashCode() ?: 0)
    }

    override fun toString(): String = "EcomSizeAdaptTemplateQuery(" +
        "screenAdaptType=$screenAdaptType, " +
        "screenWidthStages=$screenWidthStages, " +
        "configScreenWidthStages=$configScreenWidthStages, " +
        "adaptTemplates=$adaptTemplates, " +
        "screenWidth=$screenWidth)"

    companion object {
        val defaultAdaptType = LazyFactory.create(AFwS164S0000000_38_I1.`get$arr$`(200))
        val emptyQuery = AdaptTemplateQuery(null, null, null, null, null)
    }
}
