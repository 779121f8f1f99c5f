/*
 * Wraps a noticeboard template with its selected flag and supplies list diffing rules. Identity is
 * the noticeboard template id. Equality also covers the template and the flag. getChangePayload
 * reports selection-only and content-only changes so that NoticeboardPictureDelegate can rebind
 * part of a card.
 */
package app.ui

import webcast.data.multi_guest_play.NoticeboardTemplate

class TemplateContentInfoWrapper(
    val content: NoticeboardWrapper,
    @JvmField val isSelected: Boolean
) : DiffItem4<Any> {

    /**
     * Two wrappers are the same row when their noticeboardTemplateId matches, whatever the
     * selection or other fields.
     */
    override fun areItemsTheSame(other: Any): Boolean {
        return other is TemplateContentInfoWrapper &&
                other.content.template.noticeboardTemplateId == content.template.noticeboardTemplateId
    }

    /**
     * Unchanged only when isSameTemplate holds and both flags agree.
     */
    override fun areContentsTheSame(other: Any): Boolean {
        return other is TemplateContentInfoWrapper &&
                content.isSameTemplate(other.content) &&
                other.isSelected == isSelected
    }

    /**
     * When the templates are the same and the flag flipped, returns [SelectedChanged]. Otherwise,
     * when the index and all five id, version and status fields match, returns ContentChanged,
     * plus SelectedChanged if the flag differs. Example: same index and fields, selection true to
     * false gives [ContentChanged, SelectedChanged]. Any other case returns null, which leads to a
     * full bind.
     */
    override fun getChangePayload(other: Any): Any? {
        if (other !is TemplateContentInfoWrapper) return null
        val payloads = mutableListOf<Any>()

        if (content.isSameTemplate(other.content) && other.isSelected != isSelected) {
            payloads.add(SelectedChangedPayload.instance)
            return payloads
        }

        if (content.index == other.content.index) {
            val a = content.template
            val b = other.content.template
            // all of these template fields must match for a content-only change
            val selectors = arrayOf<(NoticeboardTemplate) -> Any?>(
                { it.templateId },
                { it.templateIdV2 },
                { it.version },
                { it.status },
                { it.noticeboardTemplateId }
            )
            val contentIdSame = selectors.all { selector -> selector(a) == selector(b) }

            if (contentIdSame) {
                payloads.add(ContentChangedPayload.instance)
                if (other.isSelected != isSelected) {
                    payloads.add(SelectedChangedPayload.instance)
                }
            }
        }

        return if (payloads.isEmpty()) null else payloads
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TemplateContentInfoWrapper) return false
        return content == other.content && isSelected == other.isSelected
    }

    /**
     * Combines the same two fields that equals compares, so equal wrappers hash alike.
     */
    override fun hashCode(): Int = content.hashCode() * 31 + ViewUtils.booleanToInt(isSelected)

    override fun toString(): String =
        "TemplateContentInfoWrapper(content=$content, isSelected=$isSelected)"
}
