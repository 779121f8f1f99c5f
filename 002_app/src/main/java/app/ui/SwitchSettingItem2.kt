/*
 * Builds at most one switch row from a SwitchSpec. The row is checked when the view model's
 * selected value equals the spec's checkedValue. Changes to featureEnabledCache or enabledState
 * trigger refresh, and subclasses override the transform hooks to replace the text, enabled and
 * checked values.
 */
package app.ui

import android.content.Context
import android.view.View
import com.ss.android.ugc.tiktok.tpsc.core.render.components.builtin.setting.SettingItemViewModel

/**
 * 根据 [SwitchSpec] 构建开关选项的实现。
 *
 * @see SwitchSpecs
 */
open class SwitchSettingItem2(
        val config: SwitchSpec,
        val host: PublishItemContext
) : OptionProvider() {

    val viewModel: SettingItemViewModel by lazy { SettingItemViewModels.obtain(host.viewModelStoreOwner, config.key) }

    val item: RetryController = RetryController(config.key, "Switch")

    override fun observeLiveData() {
        viewModel.featureEnabledCache.observe(host.lifecycleOwner) { refresh() }
        viewModel.enabledState.observe(host.lifecycleOwner) { refresh() }
    }

    final override fun buildItems(context: Context): List<PublishItem> {
        // With an empty cache the selected value defaults to 2, so a spec whose checkedValue is 2
        // shows as checked before any value is posted.
        val checked = transformChecked(getSelectedValue() == config.checkedValue)
        val items = mutableListOf<PublishItem>()
        if (isVisible(config.isVisible.invoke(true))) {
            // The summary slot gets the spec title and the title slot gets the spec subtitle, each
            // passed through its matching transform hook. A click calls handleClick with position
            // 0.
            val switchItem = SwitchItem(null,
                    transformSummary(context, config.title.getText(context)),
                    transformTitle(context, config.subtitle?.getText(context) ?: ""),
                    { refresh() },
                    { view: View -> handleClick(0, view) },
                    { refresh() },
                    transformChecked(checked),
                    viewModel.enabledState.value == true,
                    transformEnabled(config.isEnabled.invoke(true)),
                    false, null, false,
                    { checked }
            )
            item.itemState = switchItem.itemState
            items += switchItem
        }
        return items
    }

    /**
     * 子类可以通过此方法重新定义是否展示当前选项。
     */
    open fun isVisible(visibility: Boolean) = visibility

    open fun transformTitle(context: Context, title: CharSequence): CharSequence = title

    open fun transformSummary(context: Context, title: CharSequence): CharSequence = title

    open fun handleClick(position: Int, item: View) = false

    open fun transformEnabled(enabled: Boolean) = enabled

    open fun transformChecked(checked: Boolean): Boolean = checked

    fun getSelectedValue(): Int = viewModel.featureEnabledCache.value ?: 2
}
