/*
 * Carries the title text for a heading row in the co-host invite list.
 */
package app.ui

data class CoHostInviteListTitleItem(val title: String) : CohostItem()
