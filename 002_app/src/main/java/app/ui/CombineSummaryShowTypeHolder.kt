/*
 * Decides whether the combine summary shows. It uses an experiment model read through a lazy
 * holder, with a fallback whose allow list and type are both null.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.core.ab.EcCombineSummaryShowTypeModel

object CombineSummaryShowTypeHolder {

    private val defaultModel = EcCombineSummaryShowTypeModel(
        allowList = null,
        type = null,
    )

    private val modelLazy: Lazy<EcCombineSummaryShowTypeModel> =
        LazyFactory.create { SecUserApi.getABTestExperimentModel(defaultModel) }

    fun shouldShowCombineSummary(getCombineSummaryHadConfirmed: String?): Boolean {
        // A null id always hides the summary. Otherwise type must be 1, and a non-empty allow list
        // must also contain the id.
        val modelId = getCombineSummaryHadConfirmed ?: return false
        // A null or empty allow list applies no id filter, so with type 1 any non-null id shows.
        return if (modelLazy.value.allowList?.isNotEmpty() == true) {
            modelLazy.value.allowList?.contains(modelId) == true &&
                    modelLazy.value.type == 1
        } else {
            modelLazy.value.type == 1
        }
    }
}
