/*
 * Builds a radio group from a RadioGroupSpec: an optional section header, then one radio row for
 * each visible option. A row is checked when its option value equals the view model's
 * featureEnabledCache. Tapping a row posts that value to the cache, and the observers set up in
 * observeLiveData then rebuild the list through refresh. Subclasses can change subtitles,
 * availability, clicks, extra info and the final list.
 */
package app.ui

import android.content.Context
import android.view.View
import com.ss.android.ugc.tiktok.tpsc.core.render.components.builtin.setting.SettingItemViewModel

open class RadioGroupSettingItem(
        val config: RadioGroupSpec,
        val host: PublishItemContext) : OptionProvider() {

    val viewModel: SettingItemViewModel by lazy { SettingItemViewModels.obtain(host.viewModelStoreOwner, config.key) }

    /**
     * Maps each option value to the controller of its latest row. A repeated value overwrites the
     * earlier entry, and entries stay in the map after their option becomes hidden.
     */
    val itemsByKey = mutableMapOf<Int, RetryController>()

    override fun observeLiveData() {
        viewModel.featureEnabledCache.observe(host.lifecycleOwner) { refresh() }
        viewModel.enabledState.observe(host.lifecycleOwner) { refresh() }
    }

    final override fun buildItems(context: Context): List<PublishItem> {
        val items = mutableListOf<PublishItem>()

        val available = isAvailable(config.isVisible.invoke(true))
        val visible = config.isEnabled.invoke(true)
        if (available) {
            config.title.getText(context).let {
                if (it.isNotEmpty()) items += SectionHeaderItem(it, config.subtitle?.getText(context) ?: "")
            }

            config.options.forEachIndexed { index, option ->
                if (option.isVisible.invoke(true)) {
                    val value = option.value
                    val item = RetryController(option.key, "Radio").also { itemsByKey[value] = it }
                    // A null cache is treated as -1, so no row is checked unless some option uses
                    // -1 as its value.
                    val isChecked = (viewModel.featureEnabledCache.value ?: -1) == value
                    val summary = option.title.getText(context)
                    val description = option.subtitle?.getText(context) ?: ""
                    val title = getSubtitle(context, description, value)
                    // True only for the checked row while enabledState is true; for example, with
                    // cache 1 and enabledState true, only the option with value 1 is enabled.
                    val enabled = isChecked && viewModel.enabledState.value == true
                    val implPreferenceDividerVisible = visible && option.isEnabled.invoke(true)

                    val radioItem = RadioItem(null, summary, title,
                            { viewModel.featureEnabledCache.postValue(value) },
                            { view: View -> isClickable(value, view) },
                            { view: View -> isClickable(value, view) },
                            isChecked, enabled, implPreferenceDividerVisible,
                            getExtraInfo(),
                            { isChecked && index >= 0 }
                    )
                    item.itemState = radioItem.itemState
                    items += radioItem
                }
            }
        }

        return postProcessItems(items)
    }

    open fun isClickable(featureEnabled: Int, item: View): Boolean {
        return false
    }

    open fun getSubtitle(context: Context, subtitle: CharSequence, featureEnabled: Int): CharSequence {
        return subtitle
    }

    open fun isAvailable(available: Boolean): Boolean {
        return available
    }

    open fun getExtraInfo(): PublishItemConfig? = null

    open fun postProcessItems(items: List<PublishItem>): List<PublishItem> = items
}
