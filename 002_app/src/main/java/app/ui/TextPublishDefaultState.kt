/*
 * Immutable view model state for the text publish screen. It holds the input text, keyboard
 * height, content and last-content flags, the shoot flag, the publish model and the entry params.
 * Every field has a default, so a fresh state needs no arguments. Changes are made through copy,
 * as the watcher and keyboard listener do.
 */
package app.ui

import com.ss.android.ugc.aweme.friendstab.ui.input.model.TextPublishModel

/**
 * 文本发布默认状态
 */
data class TextPublishDefaultState(
    val inputText: String = "", // 输入文本
    val softKeyBoardHeight: Int = 0, // 软键盘高度
    val hasValidContent: Boolean = false, // 是否包含有效内容
    val isHasLastContent: Boolean = false, // 是否存在上次操作内容
    val hasMobShoot: Boolean = false, // 是否打点
    val textPublishModel: TextPublishModel? = null, // 文本发布模型
    val params: PublishEvent? = null, // 入参
) : ViewModelState {

    /**
     * Two states are equal only when all seven fields match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TextPublishDefaultState) return false

        if (inputText != other.inputText) return false
        if (softKeyBoardHeight != other.softKeyBoardHeight) return false
        if (hasValidContent != other.hasValidContent) return false
        if (isHasLastContent != other.isHasLastContent) return false
        if (hasMobShoot != other.hasMobShoot) return false
        if (textPublishModel != other.textPublishModel) return false
        if (params != other.params) return false

        return true
    }

    /**
     * The fields are folded in declaration order with multiplier 31, and a null field counts as 0.
     * Equal states therefore always hash alike, matching equals.
     */
    override fun hashCode(): Int {
        var result = inputText.hashCode()
        result = 31 * result + softKeyBoardHeight
        result = 31 * result + hasValidContent.hashCode()
        result = 31 * result + isHasLastContent.hashCode()
        result = 31 * result + hasMobShoot.hashCode()
        result = 31 * result + (textPublishModel?.hashCode() ?: 0)
        result = 31 * result + (params?.hashCode() ?: 0)
        return result
    }

    /**
     * It prints under the name TextPublishVMState rather than the class name.
     */
    override fun toString(): String {
        return "TextPublishVMState(inputText=$inputText, softKeyBoardHeight=$softKeyBoardHeight, hasValidContent=$hasValidContent, isHasLastContent=$isHasLastContent, hasMobShoot=$hasMobShoot, textPublishModel=$textPublishModel, params=$params)"
    }

}
