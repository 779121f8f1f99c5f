/*
 * Holds a text value together with its view and host. Each update pushes the text into the view,
 * but only notifies the host when the string content differs.
 */
package app.ui

import android.text.TextUtils

/**
 * 带描述信息的文本容器
 *
 * 存储文本内容以及与其关联的 View，并管理文本更新时的通知逻辑
 */
class DescribedText {

    /** 关联的 View */
    var view: DescribedView? = null

    var maxLines: Int? = null

    /** 文本内容 */
    var text: CharSequence? = null

    var holder: VerticalScrollHost? = null

    var index: Int = -1

    /**
     * 设置文本内容
     *
     * 如果文本内容发生变化，则通知 holder 进行更新
     *
     * @param newText 新的文本内容
     */
    fun updateText(newText: CharSequence?) {
        val currentText = text
        var changed = false
        val currentTextStr = currentText?.toString()
        val newTextStr = newText?.toString()

        // Strings are compared by content, so a styled copy of "abc" replacing a plain "abc"
        // counts as unchanged. Null replacing null also counts as unchanged.
        if (currentTextStr != newTextStr) {
            changed = true
        }

        val contentDesc = null as String? // 没有单独的描述，新文本非空时用作 contentDescription
        val shouldSetContentDesc = TextUtils.isEmpty(contentDesc) && !TextUtils.isEmpty(newText)

        // Because contentDesc is always null, this reduces to newText being non-empty. Empty or
        // null text leaves the previous description in place.
        if (shouldSetContentDesc) {
            view?.setContentDescription(newText)
        }

        text = newText
        view?.refresh()

        if (changed) {
            holder?.notifyTextChanged()
        }
    }
}
