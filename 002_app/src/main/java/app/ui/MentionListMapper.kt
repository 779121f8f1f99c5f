/*
 * Rebuilds a mention list item by item inside a trace section. An empty placeholder becomes a
 * no-search-result item, group and member rows are recreated from their underlying data, and every
 * other item passes through unchanged.
 */
package app.ui

import online.lihon.tiktok.R

class MentionListMapper(val items: List<ListItem2>) {
    fun mapItems(): List<ListItem2> {
        TraceLogger.beginSection("MentionListAssem@54ee.onViewCreated$10\$1")
        val list = mapListItems(items) {
            if (it is EmptyListItem) {
                EmptyListItem<NormalEmptyListItem>(NormalEmptyListItem(R.drawable.png_no_search_result, "R.string.im_web_view_keep_text"))
            } else {
                when (it) {
                    is GroupItem -> GroupItem(DialogueParticipantInfo.from(it.info))
                    is MemberListItem -> MemberListItem(it.memberItem.imMember)
                    else -> it
                }
            }
        }
        // This label must match the beginSection label, or the trace sections will not pair.
        TraceLogger.endSection("MentionListAssem@54ee.onViewCreated$10\$1")
        return list
    }
}
