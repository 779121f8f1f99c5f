package app.ui

/**
 * 快捷玩法项数据模型。
 *
 * @param label 玩法标题。
 * @param iconRes 玩法图标资源。
 * @param action 玩法对应的动作类型。
 * @param mobParams mob 参数。
 * @param promptId prompt 标识，可为空。
 */
class QuickPlayItem(
    override val label: String,
    val iconRes: Int,
    val action: QuickPlayActionType,
    val mobParams: Map<String, String>,
    override val promptId: String?
) : PromptOption {
    /**
     * 判断两个列表项是否为同一玩法项（标题与动作类型相同）。
     *
     * @param other 另一个列表项。
     * @return 为同一项时返回 true。
     */
    override fun areItemTheSame(other: ListItem): Boolean {
        // Identity uses only label and action, so a change of icon, mob params or prompt id
        // updates the same row instead of removing and inserting it.
        return other is QuickPlayItem && other.label == label && other.action == action
    }

    /**
     * 比较整个玩法项内容是否一致。
     *
     * @param other 另一个列表项。
     * @return 内容一致时返回 true。
     */
    override fun areContentsTheSame(other: ListItem): Boolean {
        // Delegates to equals, which compares all five fields; with no payload, any difference
        // rebinds the whole row.
        return other is QuickPlayItem && other == this
    }

    /**
     * 返回增量刷新 payload。
     *
     * @param other 另一个列表项。
     * @return 总是返回 null。
     */
    override fun getChangePayload(other: ListItem): Any? = null

    /**
     * 比较两个玩法项对象是否相等。
     *
     * @param other 另一个对象。
     * @return 对象内容一致时返回 true。
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is QuickPlayItem) return false
        if (label != other.label) return false
        if (iconRes != other.iconRes) return false
        if (action != other.action) return false
        if (mobParams != other.mobParams) return false
        if (promptId != other.promptId) return false
        return true
    }

    /**
     * 计算玩法项对象哈希值。
     *
     * @return 对象哈希值。
     */
    override fun hashCode(): Int {
        // Uses the same fields as equals so equal items hash alike; a null prompt id contributes
        // 0.
        var result = label.hashCode()
        result = 31 * result + iconRes
        result = 31 * result + action.hashCode()
        result = 31 * result + mobParams.hashCode()
        result = 31 * result + (promptId?.hashCode() ?: 0)
        return result
    }

    /**
     * 返回玩法项调试文本。
     *
     * @return 包含关键字段的字符串表示。
     */
    override fun toString(): String {
        return "QuickPlayItem(label=$label, iconRes=$iconRes, action=$action, mobParams=$mobParams, promptId=$promptId)"
    }
}
