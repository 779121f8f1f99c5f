/*
 * Decides whether an effect exposure counts. It builds a composite key from the creation, page,
 * tab, effect and request, then asks the shared set from `effectShowModel` to mark it. The set is
 * resolved once, through a Kotlin `lazy` or a manual cache picked by `featureFlag`. Each decision
 * is logged with its inputs before being returned.
 */
package app.ui

import com.ss.android.ugc.aweme.creative.model.CreativeModel
import com.ss.android.ugc.aweme.creative.model.EffectShowModel
import com.ss.android.ugc.aweme.utils.ParcelableConcurrentSet

class EffectShowFilter(
    private val effectShowModel: EffectShowModel,
    private val creativeModel: CreativeModel
) : ExportSessionTarget {

    private val featureFlag = FeatureFlags52.lazyInitMode

    /**
     * Null when `featureFlag >= 0`. The `!!` below sits behind the same flag check, so it only
     * runs when this is set.
     */
    private val shownEffectsLazy: Lazy<ParcelableConcurrentSet>? =
        if (featureFlag < 0) lazy { effectShowModel.set } else null

    /**
     * Manual cache used when the flag is not negative.
     */
    private var shownEffects: ParcelableConcurrentSet? = null

    override fun shouldShow(
        effectId: String,
        tabKey: String,
        shootPageKey: String,
        filterType: String,
        requestId: String
    ): Boolean {
        val shownSet = if (featureFlag < 0) {
            shownEffectsLazy!!.value
        } else {
            val existing = shownEffects
            if (existing != null) {
                existing
            } else {
                val created = effectShowModel.set
                shownEffects = created
                created
            }
        }

        // The key is `creationId_shootPage_tab_effect[_filterType]_request`. For example, `"c1"`,
        // `"p"`, `"t"`, `"e"`, `"r"` give `"c1_p_t_e_r"`.
        val sb = StringBuilder()
        sb.append(creativeModel.creativeInfo.creationId)
        sb.append("_")
        sb.append(shootPageKey)
        sb.append("_")
        sb.append(tabKey)
        sb.append("_")
        sb.append(effectId)

        // Only the favorites tab adds `filterType`, so the same favorite effect under different
        // filter types gets distinct keys.
        if (tabKey == "sticker_category:favorite") {
            sb.append("_")
            sb.append(filterType)
        }

        sb.append("_")
        sb.append(requestId)

        // The result is exactly what `markShown` returns for the full key.
        val shouldShow = shownSet.markShown(sb.toString())

        // The log labels `shootPageKey` as `isDefaultOnShootPage` and `filterType` as
        // `customType`.
        Logger11.log(
            LogConfig5.defaultLevel,
            "EffectShowRepo",
            StringBuilder()
                .append("shouldShow, id = ")
                .append(effectId)
                .append(", tabKey = ")
                .append(tabKey)
                .append(", isDefaultOnShootPage = ")
                .append(shootPageKey)
                .append(", customType = ")
                .append(filterType)
                .append(", effectRequestLogId = ")
                .append(requestId)
                .append(", result = ")
                .append(shouldShow)
                .toString()
        )

        return shouldShow
    }
}
