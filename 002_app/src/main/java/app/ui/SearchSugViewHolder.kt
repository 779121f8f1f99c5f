/*
 * Holds the binding and the bound suggestion for a row in SugFragment's list. buildSearchParams
 * turns the bound entity, keyword and position into a SugItemModel, which the fragment uses to
 * report visible items through resultListener.
 */
package app.ui

import androidx.recyclerview.widget.RecyclerView
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.search.model.SearchSugEntity
import com.ss.android.ugc.aweme.services.editeffect.ISearchSugHelper
import online.lihon.tiktok.R

class SearchSugViewHolder(
    val sugItemBinding: SugItemBinding,
    resultListener: SugResultListener?
) : RecyclerView.ViewHolder(sugItemBinding.rootView) {

    var sugEntity: SearchSugEntity? = null
    var sugPosition: Int = DEFAULT_VALUE

    val resultListener: SugResultListener? = resultListener

    /**
     * May be null. The helper feeds the source choice and the behavior info in buildSearchParams.
     */
    val sugHelper: ISearchSugHelper? = pluggableSpi(ISearchSugHelper::class.java)

    val themedContext = ThemeResolver.resolve(itemView.context, true)
    var sugKeyword: String = ""
    /**
     * Starts as screen width minus 32dp; init takes off another 44dp.
     */
    var itemWidth = DensityUtils2.getScreenWidth(itemView.context) -
        DensityUtils2.dpToPx(32f, itemView.context)
    val backgroundBuilder = BackgroundBuilder().apply {
        cornerRadius = DimensionUtils.dp(999)
        colorAttr = R.attr.a0q
    }

    init {
        TouchUtil.setup(itemView, 0f)
        itemWidth -= DensityUtils2.dpToPx(44f, itemView.context)
    }

    fun buildSearchParams(): SugItemModel? {
        val sug = sugEntity ?: return null
        // "editing_effect_sug" only when the helper exists and returns false. A missing helper
        // makes null == false false, so the result is "editing_effect_sug_cache".
        val source = if (sugHelper?.isSugNoCache(sug.cacheStatus) == false) "editing_effect_sug"
        else "editing_effect_sug_cache"
        return SugItemModel(
            source,
            sug.content,
            search_result_id = sug.word?.id,
            search_word = sugKeyword,
            search_position = sugPosition,
            hasReportExposure = true,
            expected_behavior_infos = sugHelper?.sugMobType(sug) ?: "",
            logPb = sug.logPb
        )
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
