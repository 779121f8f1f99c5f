package app.ui

import Y.BoundaryEmitCollector
import com.ss.android.ugc.profile.business.ur.school.findschoolfriends.schoolusers.SchoolUsersListFragment

/**
 * Collects the save-campus result of the fragment's container ability into [fragment];
 * does nothing when there is no ability or no result flow.
 */
internal suspend fun schoolCampusResultCoroutine(fragment: SchoolUsersListFragment) {
    // Suspends while collecting; returns at once when containerAbility() or its tabSignal is null.
    fragment.containerAbility()?.tabSignal?.collect(BoundaryEmitCollector(fragment, 115))
}
