package com.ss.android.ugc.aweme.tako.botpage.bottombox.inputv2.shortcuts

import app.Ability
import app.ShortcutItem
import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoStandardRatio

/**
 * 图片快捷操作 Ability
 */
interface IImageShortcutsAbility : Ability {
    /**
     * 设置列表项并控制显示策略
     */
    fun setItems(items: List<ShortcutItem>)

    /**
     * 根据业务条件刷新自身的显示状态
     */
    fun refreshVisibility(isTarget: Boolean)

    /**
     * 展示尺寸选择浮层 Popup
     *
     * @param ratios 比例列表
     * @param selected 当前选中的比例
     * @param holderIndex ViewHolder 在 RV 中的适配索引
     * @param onSelected 尺寸选中回调
     * @param onDismiss Popup 消失回调
     */
    fun showRatioPopup(
        ratios: List<TakoStandardRatio>,
        selected: TakoStandardRatio?,
        holderIndex: Int,
        onSelected: (TakoStandardRatio) -> Unit,
        onDismiss: () -> Unit
    )

    /**
     * 设置业务可视化状态
     */
    fun setVisible(visible: Boolean)
}
