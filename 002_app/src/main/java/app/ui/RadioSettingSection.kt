/*
 * Renders a radio group as a title row followed by one radio row per visible choice, using
 * restriction results for the whole page and for each choice key. Selection goes through
 * beforeEdit: a tap calls updateValue with success and error callbacks, and each row's checked
 * flag comes from its current value. Open hooks let subclasses change checking, badges, titles and
 * visibility without rewriting the loop.
 */
package app.ui

import android.content.Context
import android.view.View
import com.ss.android.ugc.aweme.network.model.BaseResponse
import com.ss.android.ugc.tiktok.tpsc.privacy.business.components.data.BaseSettingDataViewModel

/**
 * 单选区块：先输出分组标题，再为分组中每个可见选项生成一行单选项。
 */
open class RadioSettingSection(
    val pageCtx: PublishItemContext,
    val groupData: PublishItemState
) : SettingSectionBase(pageCtx, groupData.id, groupData.type, null) {

    val defaultTitle: ((Context, String) -> String)? = null

    /**
     * Keyed by choice id in insertion order. getOrPut keeps one tracker per choice across
     * rebuilds, so its holder can be replaced each time.
     */
    val itemRefs: MutableMap<Int, ClickTracker2> = LinkedHashMap()

    fun findDefaultItem(): OptionChoice? = groupData.choices.find { it.id == 1 }

    // 请求进行中时返回待提交的值，否则返回当前值
    fun hasSelectedFor(): Int? {
        val vm: BaseSettingDataViewModel = beforeEdit
        // A null loading flag counts as not loading, so the current value is used.
        return when (vm.isLoading.value) {
            true -> vm.pendingValue
            else -> vm.currentValue.value
        }
    }

    override fun buildItems(context: Context): List<PublishItem> {
        val result = ArrayList<PublishItem>()
        val avails = PrivacyRestrictionResolver.resolve(pageState())
        val pageReadable = avails.allowed
        val pageVisible = avails.visible
        // A hidden page yields an empty list and skips onBuildDone.
        if (!pageVisible) return result

        result.add(
            TitleItem(
                groupData.title.resolve(context),
                groupData.subtitle?.resolve(context) ?: ""
            )
        )
        groupData.choices.forEach { choice ->
            val optionId = choice.id
            val avail = PrivacyRestrictionResolver.resolveKey(OptionKeys.of(pageState(), optionId))
            val rowReadable = avail.allowed
            val rowVisible = avail.visible
            if (!isVisibleFor(optionId, rowVisible)) return@forEach
            val ref = itemRefs.getOrPut(optionId) { ClickTracker2(choice.key, "Radio") }
            // A row is checked only if the stored value equals this choice id. The eighth
            // RadioItem argument is therefore true only for the checked row while beforeEdit is
            // loading.
            val anchor = beforeEdit.currentValue.value == optionId
            val effectiveChecked = isChecked(optionId, anchor)
            val title = decorateTitle(context, choice.title.resolve(context), optionId)
            val desc = decorateSubtitle(context, choice.subtitle?.resolve(context) ?: "", optionId)
            // The badge needs both the page and the row to be allowed. For example, a page that is
            // allowed with a row that is not gives false under the default hook.
            val postReloadRefresh = RadioItem(
                null,
                title,
                desc,
                { view -> onItemClicked(optionId, view) },
                { ref.reportShow(this, optionId) },
                { ref.reportClick(this, optionId) },
                effectiveChecked,
                effectiveChecked && beforeEdit.isLoading.value == true,
                pageReadable && shouldShowBadge(optionId, rowReadable),
                createSheetConfig(pageCtx),
                { ref.reportState(this, effectiveChecked, optionId) }
            )
            ref.holder = postReloadRefresh.holder
            result.add(postReloadRefresh)
        }
        onBuildDone(result)
        return result
    }

    // 以底部弹层方式打开时使用弹层样式
    open fun createSheetConfig(pageCtx: PublishItemContext): PublishItemConfig {
        val config = PublishItemConfig()
        val bundle = pageCtx.arguments
        // The nullable-receiver equals handles null, so a missing bundle or page_type leaves the
        // default style.
        if (bundle?.getString("page_type").equals("sheet", false)) {
            config.style = 12
        }
        return config
    }

    /**
     * Combines the group and choice visibleWhen predicates, each fed the allowed flag of its own
     * restriction key. buildItems does not call it.
     */
    fun isItemVisible(choice: OptionChoice): Boolean {
        val parentAllowed = PrivacyRestrictionResolver.resolve(pageState()).allowed
        val groupOk = groupData.visibleWhen.invoke(parentAllowed)
        val choiceParent =
            PrivacyRestrictionResolver.resolveKey(OptionKeys.of(pageState(), choice.id)).allowed
        return groupOk && choice.visibleWhen.invoke(choiceParent)
    }

    open fun onItemClicked(index: Int, view: View) {
        this.beforeEdit.updateValue(
            index,
            requestExtraFor(index),
            RadioSelectSuccessCallback(this),
            RadioSelectErrorCallback(this)
        )
    }

    open fun isChecked(index: Int, anchor: Boolean): Boolean {
        return anchor
    }

    open fun shouldShowBadge(index: Int, parentAllowed: Boolean): Boolean {
        return parentAllowed
    }

    open fun decorateSubtitle(context: Context, subtitle: CharSequence, index: Int): CharSequence {
        return subtitle
    }

    open fun decorateTitle(context: Context, title: CharSequence, index: Int): CharSequence {
        return title
    }

    open fun isVisibleFor(index: Int, anchor: Boolean): Boolean {
        return anchor
    }

    open fun onSelectedAfterChanged(index: Int, selected: Int, response: BaseResponse) {
    }
}
