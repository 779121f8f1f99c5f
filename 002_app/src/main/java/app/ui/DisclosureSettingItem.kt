/*
 * Builds at most one disclosure row from a DisclosureSpec and lets subclasses adjust the
 * visibility, checked, enabled and divider flags. When the row is clicked, it opens the spec's
 * schema through the router. Each build copies the new row's itemState onto the RetryController,
 * so the controller reflects the most recent build.
 */
package app.ui

import android.content.Context
import android.view.View

/**
 * 封装了 “展示可点击的箭头样式的内容” 场景的 [DisclosureSpec] 实现。
 */
open class DisclosureSettingItem(
        val spec: DisclosureSpec,
        val host: PublishItemContext
) : OptionProvider() {

    val item = RetryController(spec.key, "Disclosure")

    final override fun buildItems(context: Context): List<PublishItem> {
        val items = mutableListOf<PublishItem>()
        // The spec's visibility lambda is called with true as its default, and isVisible may
        // override the result; when it is false, an empty list is returned.
        if (isVisible(spec.isVisible.invoke(true))) {
            val disclosureItem = DisclosureItem(null, spec.title.getText(context), spec.subtitle?.getText(context) ?: "", "",
                    { view: View -> onItemClick(0, view) }, { view: View -> onItemBind(0, view) },
                    transformChecked(spec.isEnabled.invoke(true)), isEnabledByDefault(), isDefaultChecked(), isDividerVisible(),
                    false, { })
            item.itemState = disclosureItem.itemState
            items += disclosureItem
        }
        return items
    }

    /**
     * 子类可以通过此方法重新定义是否展示当前选项。
     */
    open fun isVisible(visibility: Boolean) = visibility

    open fun isEnabledByDefault(): Boolean = true

    open fun transformChecked(checked: Boolean): Boolean = checked

    open fun isDefaultChecked(): Boolean = false

    open fun isDividerVisible(): Boolean = false

    open fun onItemClick(position: Int, item: View) {
        // Nothing happens if the spec has no schema; a null pageTag is sent as an empty
        // previous_page_tag.
        spec.schema?.let {
            Analytics.getRouter().open(item.context, it, mapOf("previous_page_tag" to (host.pageTag
                    ?: "")), null, null)
        }
    }

    open fun onItemBind(position: Int, item: View) {
    }
}
