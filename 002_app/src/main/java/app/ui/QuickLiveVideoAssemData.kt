/*
 * Immutable state for a received quick live video row. It adds the nude-filter result and the mask
 * switch to the base content and background diff, so either change forces a content rebind.
 * Equality covers all fields.
 */
package app.ui

import com.ss.android.ugc.aweme.im.message.template.card.BaseTemplate
import com.ss.android.ugc.aweme.im.message.template.card.QuickLiveVideoTemplate

class QuickLiveVideoAssemData(
    override val skeletonLayoutData: CellCallback,
    override val backgroundConfig: BackgroundConfig2,
    override val attachments: List<Attachment>,
    val nudeFilterDiff: NudeFilterDiff,
    val showMediaMask: Boolean
) : QuickLiveMessage,AssemData{
    /**
     * Always false, so it never affects equals, the hash or the refresh part of the diff.
     */
    override val isRefreshing=false
        // Diff
    override fun areItemTheSame(other: ListItem2) = DiffItemUtil.sameItem(this, other)
    override fun areContentsTheSame(other: ListItem2) = other == this
    override fun getChangePayload(u: ListItem2): Any? {
        // Items of any other type get no payload.
        if (u !is QuickLiveVideoAssemData) return null

        val diff = QuickLiveVideoAssemUtil.computeDiff(this, u) ?: return null
        // If the base payload is not ChangeFlags, no payload is returned.
        var flags = diff.payload as? ChangeFlags ?: return null

        // 裸露过滤结果或遮罩开关变化时，把 content 标记为已变更
        if (!flags.contentChanged && (nudeFilterDiff != u.nudeFilterDiff || showMediaMask!=u.showMediaMask)) {
            // Example: flags with contentChanged false and backgroundChanged true, plus a mask
            // toggle, become contentChanged true with the background flag kept; if content was
            // already flagged, the diff is returned unchanged.
            flags = flags.copy(contentChanged = true)
            return diff.copy(payload = flags)
        }
        return diff
    }

    /** 从消息中解析出的 QuickLiveVideoTemplate，类型不符时为 null */
    override val content: QuickLiveVideoTemplate?
        get() = TemplateExtractor.extract(MessageConverter2.convert(this), BaseTemplate::class.java) as? QuickLiveVideoTemplate

    /**
     * The fixed isRefreshing makes that comparison always true, so only the other five fields
     * decide equality.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is QuickLiveVideoAssemData) return false
        return skeletonLayoutData == other.skeletonLayoutData &&
            backgroundConfig == other.backgroundConfig &&
            attachments == other.attachments &&
            isRefreshing == other.isRefreshing &&
            nudeFilterDiff == other.nudeFilterDiff &&
            showMediaMask == other.showMediaMask
    }

    override fun hashCode(): Int {
        var result = skeletonLayoutData.hashCode()
        result = result * 31 + backgroundConfig.hashCode()
        result = result * 31 + attachments.hashCode()
        result = result * 31 + isRefreshing.hashCode()
        result = result * 31 + nudeFilterDiff.hashCode()
        result = result * 31 + showMediaMask.hashCode()
        return result
    }

    override fun toString(): String =
        "QuickLiveVideoAssemDataReceive(skeletonLayoutData=$skeletonLayoutData, backgroundConfig=$backgroundConfig, attachments=$attachments, isRefreshing=$isRefreshing, nudeFilterDiff=$nudeFilterDiff, showMediaMask=$showMediaMask)"

}
