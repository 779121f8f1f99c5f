/*
 * Serializable filter key: a tab plus nested page-key option lists.
 */
package app.ui

import java.io.Serializable

data class MessageRequestFilterIdentifier(
    val tabType: MessageRequestTab,
    val filterOptions: List<List<PageKeyType>> = emptyList()
) : FilterArgs, Serializable
