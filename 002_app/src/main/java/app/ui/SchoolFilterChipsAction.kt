/*
 * Builds a three-chip row from the current school filter (an optional year range and two toggles)
 * and pushes it into the fragment's chip group. The selected chip is the first active filter,
 * checked in the order range, first toggle, second toggle. Listeners are detached before the chips
 * change and rebound afterwards. The list is rebuilt when its length differs from the stored count
 * and patched in place otherwise. The count is then updated.
 */
package app.ui

import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.profile.business.ur.school.findschoolfriends.schoolusers.SchoolUsersListFragment
import kotlin.jvm.functions.Function4
import kotlin.jvm.internal.AwS133S0201000_15_I1
import kotlin.jvm.internal.AwS144S0110000_15_I1
import online.lihon.tiktok.R

internal class SchoolFilterChipsAction(val fragment: SchoolUsersListFragment) : Function4<Int, Pair<Int, Int>?, Boolean, Boolean, Unit> {
    override fun invoke(p1: Int, p2: Pair<Int, Int>?, p3: Boolean, p4: Boolean) {
        val pair = p2
        val yearEnrolledOnly = p3
        val showRealNameOnly = p4
        val fragment = fragment

        // selected chip: the year range first, then the two toggles, -1 when none is active
        val selectedIndex = when {
            // Example: a range with both toggles on still selects 0. No range and no toggles gives
            // -1.
            pair != null -> 0
            yearEnrolledOnly -> 1
            showRealNameOnly -> 2
            else -> -1
        }

        // BUILD new chip list
        val chips = listOf(
            if (pair != null) {
                val context = fragment.context
                // A range (2018, 2022) reads "2018 - 2022", reversed to "2022 - 2018" under
                // right-to-left layout. Without a context the left-to-right order is used.
                ChipItem(
                    text = if (context == null || !RtlUtils.isRtl(context)) {
                        "${pair.first} - ${pair.second}"
                    } else {
                        "${pair.second} - ${pair.first}"
                    },
                    leftIcon = ChipIcon(R.raw.icon_chevron_down_small_fill)
                )
            } else {
                // Without a context every label falls back to an empty string.
                ChipItem(
                    text = fragment.context?.getString(2131848457) ?: "",
                    leftIcon = ChipIcon(R.raw.icon_chevron_down)
                )
            },
            ChipItem(
                text = fragment.context?.getString(2131848459) ?: "",
                leftIcon = ChipIcon(R.raw.icon_list_arrow_down)
            ),
            ChipItem(
                text = fragment.context?.getString(2131829308) ?: ""
            )
        )
        val selection = ChipSelection(
            selectedIndex = selectedIndex,
            chips = chips,
            listeners = mapOf(
                0 to AwS133S0201000_15_I1(selectedIndex, fragment, pair, 0),
                1 to AwS144S0110000_15_I1(yearEnrolledOnly, fragment, 2),
                2 to AwS144S0110000_15_I1(showRealNameOnly, fragment, 1)
            )
        )

        val currentBinder = fragment.chipGroup
        // With no chip group nothing changes, not even the stored chip count.
        if (currentBinder != null) {
            // Clearing both listeners first keeps the rebuild and the selection changes below from
            // reaching the old handlers.
            currentBinder.setOnReselectedListener(null)
            currentBinder.setOnSelectedChangeListener(null)
            if (chips.size != fragment.chipsCount) {
                // lengths differ — rebuild from the new list
                currentBinder.setChips(emptyList())
                currentBinder.setChips(chips)
            } else {
                // same length — update each chip in place
                for ((idx, updated) in chips.withIndex()) {
                    val current = currentBinder.chipAdapter
                    current.getItem(idx)
                    ListProtector.set(current.items, idx, updated)
                    current.notifyItemChanged(idx)
                    // Every patched chip is deselected, so only the target index set below ends up
                    // selected.
                    ChipGroupView.setChipSelected(currentBinder, idx, false)
                }
            }
            fragment.chipsCount = chips.size

            // ensure selected state survives rebind
            val targetIndex = selection.selectedIndex
            // With -1 all chips stay unselected.
            if (targetIndex != -1) {
                ChipGroupView.setChipSelected(currentBinder, targetIndex, true)
            }

            // BIND listeners
            val ls = selection.listeners
            // Reselection and selection changes both dispatch through the same index-to-listener
            // map.
            currentBinder.setOnReselectedListener(ActionDispatcher(ls))
            currentBinder.setOnSelectedChangeListener(ChipSelectListener(ls))
        }
    }
}
