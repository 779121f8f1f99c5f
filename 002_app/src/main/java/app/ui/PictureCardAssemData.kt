/*
 * Immutable state for a sent picture card row, with value equality over all six fields. List
 * diffing reuses PictureCardAssemUtil's flags and adds a separate status flag. The template
 * content is extracted again on every read.
 */
package app.ui

import com.ss.android.ugc.aweme.im.message.template.card.PictureCardTemplate

class PictureCardAssemData(
    override val skeletonLayoutData: CellCallback,
    override val backgroundConfig: BackgroundConfig2,
    override val attachments: List<Attachment>,
    override val isRefreshing: Boolean,
    override val msgStatus: Int,
    override val uuid: String
) : PictureCardAssemState, MessageSendState{
    // Diff
    override fun areItemTheSame(other: ListItem2) = DiffItemUtil.sameItem(this, other)
    /**
     * This relies on the equals below, so a change in any field, uuid included, counts as
     * different contents.
     */
    override fun areContentsTheSame(other: ListItem2) = other == this
    override fun getChangePayload(u: ListItem2): Any? {
        // A payload is only computed between two items of this type; any other type gets none.
        if (u !is PictureCardAssemData) return null

        val diff = PictureCardAssemUtil.computeDiff(this, u) ?: return null
        val flags = diff.payload as? ChangeFlags ?: return null

        // An unchanged msgStatus keeps the util's payload as is; a change such as 1 to 2 keeps the
        // other flags and sets statusChanged.
        if (msgStatus == u.msgStatus) return diff
        // 发送状态变化时单独标记
        return diff.copy(payload = flags.copy(statusChanged = true))
    }

    /** 从消息中解析出的 PictureCardTemplate，类型不符时为 null */
    override val content: PictureCardTemplate?
        get() = PictureCardAssemUtil.templateOf(this)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PictureCardAssemData) return false
        return skeletonLayoutData == other.skeletonLayoutData &&
            backgroundConfig == other.backgroundConfig &&
            attachments == other.attachments &&
            isRefreshing == other.isRefreshing &&
            msgStatus == other.msgStatus &&
            uuid == other.uuid
    }

    /**
     * The hash mixes the same fields that equals compares, each step multiplying by 31, so equal
     * items hash alike.
     */
    override fun hashCode(): Int {
        var result = skeletonLayoutData.hashCode()
        result = result * 31 + backgroundConfig.hashCode()
        result = result * 31 + attachments.hashCode()
        result = result * 31 + isRefreshing.hashCode()
        result = result * 31 + msgStatus
        result = result * 31 + uuid.hashCode()
        return result
    }

    override fun toString(): String =
        "PictureCardAssemDataSend(skeletonLayoutData=$skeletonLayoutData, backgroundConfig=$backgroundConfig, attachments=$attachments, isRefreshing=$isRefreshing, msgStatus=$msgStatus, uuid=$uuid)"
}
