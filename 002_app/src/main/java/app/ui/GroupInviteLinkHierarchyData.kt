/*
 * Immutable pair of conversation id and entry source, usable as AddYoursDetailParams.
 */
package app.ui

data class GroupInviteLinkHierarchyData(
    val conversationId: String,
    val enterFrom: String
) : AddYoursDetailParams
